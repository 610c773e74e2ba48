/*
 * A bottom-sheet wheel picker that chooses one `Tag` from `list`. `initData` fills the wheel with
 * each tag's name passed through `StringUtils.transitionValue`, keeping the list order. On
 * confirm, the selected label is matched back to a `Tag` by running the same conversion again, and
 * only a matched tag reaches `CallBack.selectValue`. Cancel and confirm both close the popup.
 */
package com.ixvera.pinkparty.mine.dialog

import android.content.Context
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.Tag
import com.ixvera.pinkparty.mine.databinding.DialogProfessionBinding
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 *  @描述:             职业弹窗
 */
class ProfessionDialog(context: Context,var list:List<Tag>, var mCallBack:CallBack) : BottomPopupView(context) {


    private val binding by lazy { DialogProfessionBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_profession
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // This reads the label shown at the wheel's current position. Its text has to equal
            // one made in `initData` for the lookup below to succeed.
            val selectStr= binding.profession.adapter.getItem(binding.profession.currentItem) as String
            var tag:Tag? = null
            // The loop has no break, so if two tags convert to the same label, the last one in
            // `list` is chosen.
            for (item in list){
                if (StringUtils.transitionValue(this,item.name).toString()==selectStr){
                    tag = item
                }
            }
            // When no tag matches, the callback is skipped, but the popup still closes.
            tag?.let {
                mCallBack.selectValue(tag!!)
            }
            dismiss()
        }
        initData()
    }

    private fun initData() {
        //职业列表
        val professList = mutableListOf<String>()
        // Wheel index i corresponds to `list[i]`, because labels are added in list order.
        for (item in list){
            professList.add(StringUtils.transitionValue(this,item.name).toString())
        }
        val professionAdapter = ArrayWheelAdapter(professList)
        binding.profession.adapter = professionAdapter
        binding.profession.isCyclic=false
    }

    interface CallBack {
        fun selectValue(tag: Tag)
    }
}
