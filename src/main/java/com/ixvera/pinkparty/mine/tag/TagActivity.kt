/*
 * Lets the user pick up to three tags and hands them back to the caller. An earlier selection
 * arrives as a Label under the "tags" extra. TagsPresenter fetches the full tag list; when it
 * completes, the matching fetched tags seed the selected adapter and every fetched tag fills the
 * unselected one. Taps move tags between the two lists, and the right title button returns the
 * selection under the same "tags" key.
 */
package com.ixvera.pinkparty.mine.tag

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ixvera.base.utils.ToastUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.mine.Label
import com.ixvera.pinkparty.mine.Tag
import com.ixvera.pinkparty.mine.databinding.ActivityTagBinding
import java.io.Serializable

class TagActivity : BaseActivity<ActivityTagBinding>(), TagsPresenter.CallBack {
    //已选中的列表

    private var mData: Label? = null
    /**
     * Lazy: each adapter attaches to its RecyclerView on first access, which clicks() triggers
     * before any data is loaded.
     */
    private val mSelectTagsAdapter: SelectTagsAdapter by lazy {
        SelectTagsAdapter(binding.recyclerSelected)
    }
    private val mUnSelectTagsAdapter: UnSelectTagsAdapter by lazy {
        UnSelectTagsAdapter(binding.recyclerTagsList)
    }

    private val mPresenter: TagsPresenter by lazy {
        TagsPresenter(this, this)
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        intent?.getSerializableExtra("tags")?.let {
            mData = it as Label
        }
    }

    override fun initViewsAndEvents() {

        initTitle("交友标签")
        initRightTextTitle("确认")
        clicks()
        mPresenter.loadData()
    }

    override fun loadDataComplete(data: ArrayList<Tag>?) {
        // Earlier choices are matched to fetched tags by comparing aid as strings, and the fetched
        // instance is added. This path does not apply the three-tag cap.
        mData?.list?.let {
            for (tag in it) {
                data?.forEach { item ->
                    if (item.aid.toString() == tag.aid.toString()) {
                        mSelectTagsAdapter.addData(item)
                    }
                }
            }
        }
        // The unselected list gets every fetched tag, chosen ones included. A null result leaves
        // it as it was.
        data?.let { mUnSelectTagsAdapter.addNewData(it) }
        binding.recyclerTagsList.visibility =if (mUnSelectTagsAdapter.itemCount <= 0) View.GONE else View.VISIBLE
        binding.tvNoData.visibility =if (mUnSelectTagsAdapter.itemCount <= 0) View.VISIBLE else View.GONE
        //已选择
        showSelected()
    }

    /** The chosen tags, or the no-selection hint when there are none. */
    private fun showSelected() {
        binding.recyclerSelected.visibility =if (mSelectTagsAdapter.itemCount <= 0) View.GONE else View.VISIBLE
        binding.tvSelectedNoData.visibility =if (mSelectTagsAdapter.itemCount <= 0) View.VISIBLE else View.GONE
    }

    override fun onClickEvent(view: View) {

    }

    private fun clicks() {
        setRightTextOnClick {
            // Copies the selection into a new list, so the returned Label does not share the
            // adapter's own list.
            val mlist: ArrayList<Tag> = ArrayList()
            for (t in mSelectTagsAdapter.data) {
                mlist.add(t)
            }
            val mLabel = Label(mlist)
            val intent = Intent()
            intent.putExtra("tags", mLabel as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // The cap is checked before the duplicate check. With three tags chosen, even tapping an
        // already chosen tag shows the toast.
        mUnSelectTagsAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (mSelectTagsAdapter.data.size >= 3) {
                ToastUtils.show(this, "最多只能选择3个")
                return@setOnItemChildClickListener
            }
            val tagEntity = adapter.getItem(i) as Tag
            var mIsHave = false
            for (item in mSelectTagsAdapter.data) {
                if (item.aid == tagEntity.aid) {
                    mIsHave = true
                }
            }
            if (!mIsHave) {
                mSelectTagsAdapter.addData(tagEntity)
                showSelected()
            }
        }

        // Tapping a chosen chip removes the tag at that position.
        mSelectTagsAdapter.setOnItemChildClickListener { adapter, view, i ->
            mSelectTagsAdapter.removeAt(i)
            showSelected()
        }
    }
}
