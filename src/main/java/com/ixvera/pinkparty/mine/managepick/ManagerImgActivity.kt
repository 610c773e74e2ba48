/*
 * Shows the user's images in a two-column grid loaded by ManagerImgPresenter. Tapping an item that
 * has an imgurl remembers it and starts a crop through AppUtils.crop, passing the isBack flag from
 * the launching intent. When the crop returns, the cropped file path is stored on that item. The
 * item is then returned to the caller as the "data" extra with RESULT_OK, and the screen finishes.
 */
package com.ixvera.pinkparty.mine.managepick

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.ixvera.base.utils.ToastUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.utils.AppUtils
import com.ixvera.pinkparty.mine.ManagerImg
import com.ixvera.pinkparty.mine.databinding.ActivityManagerImgBinding
import com.yalantis.ucrop.UCrop

import java.io.Serializable

class ManagerImgActivity : BaseActivity<ActivityManagerImgBinding>(),
    ManagerImgPresenter.CallBack {
    private val mPresenter by lazy { ManagerImgPresenter(this@ManagerImgActivity, this) }
    /**
     * The adapter's init attaches itself and its grid layout to rvContent, so the first access to
     * mAdapter wires up the list.
     */
    private val mAdapter by lazy { ManangerImgAdapter(binding.rvContent) }
    private var isBack = false
    private var mBean: ManagerImg? = null

    override fun initViewsAndEvents() {
        initTitle("设置图片")
        isBack = intent.getBooleanExtra("isBack", false)
        mPresenter.loadData()
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ManagerImg
            if (!TextUtils.isEmpty(item.imgurl)) {
                // Holds the tapped item across the crop round-trip; a later tap replaces it.
                mBean = item
                AppUtils.crop(this,item.imgurl!!,isBack)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A crop that comes back without a data intent is ignored and the screen stays open.
        if (data == null) return
        // results of the crop screen started by AppUtils.crop
        if (requestCode == 1111 || requestCode == 2222) {
            val uri = UCrop.getOutput(data)
            if (uri == null) {
                ToastUtils.show(this, "裁剪失败")
                return
            } else {
                if (TextUtils.isEmpty(uri.path)) {
                    ToastUtils.show(this, "裁剪失败")
                    return
                }
                // With no remembered item the cropped result is dropped silently.
                if (mBean == null) return;
                // This changes the same object the adapter holds, then sends it back.
                mBean?.waitUploadImg = uri.path

                val intent = Intent()
                intent.putExtra("data", mBean as Serializable?)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Copies into a new list so a null result becomes empty. For example, null gives an itemCount
     * of 0, which hides the grid and shows tvNoData.
     */
    override fun loadDataComplete(data: MutableList<ManagerImg>?) {
        val tempData = mutableListOf<ManagerImg>()
        data?.let { tempData.addAll(it) }
        mAdapter.setList(tempData)
        val isShow = mAdapter.itemCount <= 0
        binding.rvContent.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.tvNoData.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onClickEvent(view: View) {

    }
}
