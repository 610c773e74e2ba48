/*
 * Shows the user's photo grid. On setup it asks the presenter for data, and the presenter's
 * callback fills the adapter and switches between the grid and an empty-state view. Tapping a
 * photo opens a viewer over every loaded image URL, starting at the tapped one.
 */
package com.ixvera.pinkparty.mine.photos

import android.view.View

import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.utils.ImageShowUtils
import com.ixvera.pinkparty.mine.ManagerImg
import com.ixvera.pinkparty.mine.databinding.ActivityManagerImgBinding

class PhotosImgActivity : BaseActivity<ActivityManagerImgBinding>(), PhotosImgPresenter.CallBack {

    /**
     * Both properties are lazy, so each is created on first use in initViewsAndEvents. Creating
     * the adapter also attaches it to binding.rvContent.
     */
    private val mPresenter: PhotosImgPresenter by lazy { PhotosImgPresenter(this, this) }
    private val mAdapter: PhotoImgAdapter by lazy { PhotoImgAdapter(binding.rvContent) }
    override fun onClickEvent(view: View?) {}

    override fun initViewsAndEvents() {
        initTitle("我的相册")
        mPresenter.loadData()
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            //查看图片和显示
            val images = mutableListOf<String>()
            // The URL list is built in adapter order, so the clicked position points at the same
            // photo in the viewer. A null imgurl becomes the text "null" through the template.
            for (datum in mAdapter.data) {
                images.add("${datum.imgurl}")
            }
            ImageShowUtils.showImage(images, position)
        }
    }

    override fun loadDataComplete(data: List<ManagerImg>?) {
        val data1 = mutableListOf<ManagerImg>()
        data1.addAll(data ?: mutableListOf())
        mAdapter.setList(data1)
        // Null data turns into an empty list. For example, a failed load gives itemCount 0, which
        // hides the grid and shows tvNoData.
        val showNo = mAdapter.itemCount <= 0
        binding.rvContent.visibility = if (showNo) View.GONE else View.VISIBLE
        binding.tvNoData.visibility = if (showNo) View.VISIBLE else View.GONE
    }
}
