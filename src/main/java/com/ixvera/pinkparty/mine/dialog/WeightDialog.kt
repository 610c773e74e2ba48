/*
 * A bottom-sheet wheel picker for weight. `onCreate` wires cancel and confirm, and then `initData`
 * fills the wheel with kilogram labels. On confirm, the label at the current wheel position goes
 * to `CallBack.selectValue` both with the unit removed and in full.
 */
package com.ixvera.pinkparty.mine.dialog

import android.content.Context
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.databinding.DialogWeightBinding
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 *  @描述:             体重弹窗
 */
class WeightDialog(context: Context,var mCallBack:CallBack) : BottomPopupView(context) {


    private val binding by lazy { DialogWeightBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_weight
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // The cast holds because the adapter holds only the strings built in `initData`.
            val selectStr= binding.weight.adapter.getItem(binding.weight.currentItem) as String
            // For example, "60kg" is passed as value "60" and label "60kg".
            mCallBack.selectValue(selectStr.replace("kg",""),selectStr)
            dismiss()
        }
        initData()
    }

    private fun initData() {
        //体重
        val weightList = mutableListOf<String>()
        // The range is inclusive, giving 76 entries from "35kg" to "110kg".
        for (i in 35..110){
            weightList.add("${i}" + "kg")
        }
        val weightAdapter = ArrayWheelAdapter(weightList)
        binding.weight.adapter = weightAdapter
        // The wheel does not wrap, so scrolling stops at 35kg and at 110kg.
        binding.weight.isCyclic=false
    }

    interface CallBack {
        fun selectValue(value:String,valueStr:String)
    }
}
