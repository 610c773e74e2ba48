/*
 * A bottom-sheet wheel picker for height. `onCreate` wires the cancel and confirm buttons, then
 * `initData` fills the wheel with centimetre labels. On confirm, the label under the wheel is read
 * back and passed to `CallBack.selectValue` twice: once as a bare number string and once as the
 * full label.
 */
package com.ixvera.pinkparty.mine.dialog

import android.content.Context
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.DialogHeightBinding
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 *  @描述:             身高弹窗
 */
class HeightDialog(context: Context,var mCallBack:CallBack) : BottomPopupView(context) {


    private val binding by lazy { DialogHeightBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_height
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // The adapter holds only the strings built in `initData`, so the cast to String holds.
            val selectStr= binding.height.adapter.getItem(binding.height.currentItem) as String
            // Stripping the unit gives two forms of the same choice, e.g. "172cm" becomes value
            // "172" and label "172cm".
            mCallBack.selectValue(selectStr.replace("cm",""),selectStr)
            dismiss()
        }
        initData()
    }

    private fun initData() {
        //身高
        val heightList = mutableListOf<String>()
        // The range is inclusive, which gives 60 entries from "150cm" to "209cm".
        for (i in 150..209){
            heightList.add("${i}" + "cm")
        }
        val heightAdapter = ArrayWheelAdapter(heightList)
        binding.height.adapter = heightAdapter
        // The wheel stops at the first and last entries instead of wrapping around.
        binding.height.isCyclic=false
    }

    interface CallBack {
        fun selectValue(value:String,valueString:String)
    }
}
