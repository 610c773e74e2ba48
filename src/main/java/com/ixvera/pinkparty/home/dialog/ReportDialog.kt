/*
 * Shows a bottom sheet listing the given Report items. Tapping a child view of a row passes that
 * row's Report to CallBack.confirm and then closes the sheet, while cancel just closes it.
 */
package com.ixvera.pinkparty.home.dialog

import android.content.Context
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.Report
import com.ixvera.pinkparty.home.adapter.ReportAdapter
import com.ixvera.pinkparty.dynamic.databinding.DialogReportBinding
import com.lxj.xpopup.core.BottomPopupView

class ReportDialog(context: Context, private val data: MutableList<Report>, private val mCallBack: CallBack) : BottomPopupView(context) {
    /**
     * Lazy, so binding, which is declared after it, already exists when the adapter is first built
     * in initView.
     */
    private val mAdapter by lazy { ReportAdapter(binding.recyclerView) }
    private val binding by lazy { DialogReportBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_report
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        mAdapter.addNewData(data)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as Report
            mCallBack.confirm(item)
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    interface CallBack {
        fun confirm(report: Report)
    }
}
