/*
 * Bottom sheet that lists report reasons. The given list is loaded into a ReportAdapter, and a
 * click on an item's child view passes that Report to the caller and closes the sheet. Cancel just
 * closes it.
 */
package com.ixvera.pinkparty.dynamic.dialog

import android.content.Context
import com.ixvera.pinkparty.dynamic.R
import com.ixvera.pinkparty.dynamic.Report
import com.ixvera.pinkparty.dynamic.adapter.ReportAdapter
import com.ixvera.pinkparty.dynamic.databinding.DialogReportBinding
import com.lxj.xpopup.core.BottomPopupView

class ReportDialog(context: Context, var list:List<Report>, private val mCallBack:CallBack) :
    BottomPopupView(context) {
    /**
     * This is declared before binding, but both are lazy. The first access in initView builds
     * binding, then builds the adapter on its RecyclerView.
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
        mAdapter.addNewData(list)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // The cast throws if the adapter's item at this position is not a Report.
            mCallBack.confirm(item as Report)
            dismiss()

        }
        binding.tvCancel.setOnClickListener { dismiss() }

    }

    interface CallBack {
        fun confirm(report:Report)
    }

}
