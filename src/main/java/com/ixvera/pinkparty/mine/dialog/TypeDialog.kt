/*
 * A bottom-sheet wheel picker that chooses one `Tag` from `list`. Each tag's name is shown after
 * `StringUtils.transitionValue`, in list order. Confirm maps the selected label back to its `Tag`
 * by comparing against the same conversion, calls `CallBack.selectValue` only if a match is found,
 * and closes the popup either way.
 */
package com.ixvera.pinkparty.mine.dialog

import android.content.Context
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.Tag
import com.ixvera.pinkparty.mine.databinding.DialogTypeBinding
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 *  @描述:              类型选择弹窗
 */
class TypeDialog(
    context: Context,
    var list: List<Tag>,
    var mCallBack: CallBack
) :
    BottomPopupView(context) {

    private val binding by lazy { DialogTypeBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_type
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // The label at the wheel's current position is the key for the lookup below.
            val selectStr = binding.type.adapter.getItem(binding.type.currentItem) as String
            var tag: Tag? = null
            // Every tag is checked without stopping early, so among tags with equal converted
            // names the last one wins.
            for (item in list) {
                // The comparison uses the same conversion as `initData`, so each label the wheel
                // shows matches at least one tag.
                if (StringUtils.transitionValue(this, item.name) == selectStr) {
                    tag = item
                }
            }
            // If no tag matched, nothing is reported to the caller.
            tag?.let {
                mCallBack.selectValue(it)
            }
            dismiss()
        }
        initData()
    }

    private fun initData() {
        //类型列表
        val typeList = mutableListOf<String>()
        for (item in list) {
            // The position in this list equals the tag's index in `list`.
            typeList.add(StringUtils.transitionValue(this, item.name))
        }
        val professionAdapter = ArrayWheelAdapter(typeList)
        binding.type.adapter = professionAdapter
        binding.type.isCyclic = false
    }

    interface CallBack {
        fun selectValue(tag: Tag)
    }
}
