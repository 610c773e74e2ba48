/*
 * Account-closing wizard in three panels (intro, reason and final check), switched by the
 * tvStartWriteClear, tvWriteNext and tvCheckOk buttons. The reason list is loaded from the server
 * on open, with its first entry preselected. Tapping a row stores it in dataBean and marks it in
 * the adapter. After the confirm dialog, submitClearAccount posts the built reason string and the
 * chosen reason's aid. On success it opens SubmitAccountActivity and closes this screen.
 */
package com.ixvera.housemore.settings

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvera.housemore.settings.adapter.ClearReasonAdapter
import com.ixvera.housemore.settings.bean.ClearReasonBean
import com.ixvera.housemore.settings.databinding.ActivityClearAccountBinding
import com.ixvera.housemore.settings.dialog.ConfirmClearAccountDialog
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.lxj.xpopup.XPopup

class ClearAccountActivity : BaseActivity<ActivityClearAccountBinding>() {

    /**
     * Reason text sent as cancel_reason; its final value is built when tvWriteNext is tapped.
     */
    private var mReason: String? = null
    /**
     * Currently selected reason; it stays null until the reason list has loaded.
     */
    private var dataBean: ClearReasonBean? = null
    private val mAdapter by lazy { ClearReasonAdapter() }

    override fun initViewsAndEvents() {
        initTitle("注销账号")
        binding.rcvReason.layoutManager = LinearLayoutManager(this)
        binding.rcvReason.adapter = mAdapter

        binding.llStartClear.visibility = View.VISIBLE
        clicks()
        clearAccountData()
    }

    private fun clicks() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            dataBean = mAdapter.data[position]
            // Only the row named 其他 (other) shows the free-text box; picking any other row hides
            // the box and empties it.
            if (TextUtils.equals("其他", dataBean!!.name)) {
                binding.llWriteOther.visibility = View.VISIBLE
                mReason = ""
            } else {
                binding.llWriteOther.visibility = View.GONE
                mReason = dataBean!!.name
                binding.edWriteReason.setText("")
            }
            mAdapter.setSelect(position)
        }
        binding.tvStartWriteClear.setOnClickListener {
            binding.llStartClear.visibility = View.GONE
            binding.llWriteClear.visibility = View.VISIBLE
        }
        binding.tvWriteNext.setOnClickListener {
            mReason = binding.edWriteReason.text.toString()
            // Free text is required only for the 其他 row; for other rows the box was emptied when
            // the row was selected.
            if (TextUtils.equals("其他", dataBean?.name) && TextUtils.isEmpty(mReason)) {
                toast("请填写注销原因")
                return@setOnClickListener
            }
            // The sent reason is the row name, a comma, then the typed text; for example, row "A"
            // with nothing typed gives "A,".
            mReason = dataBean?.name + "," + mReason
            binding.llWriteClear.visibility = View.GONE
            binding.llCheckClear.visibility = View.VISIBLE
        }
        binding.tvCheckOk.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(ConfirmClearAccountDialog(this,
                    object : ConfirmClearAccountDialog.Listener {
                        override fun onConfirm() {
                            submitClearAccount()
                        }
                    })).show()
        }
        binding.tvCheckCancel.setOnClickListener {
            finish()
        }

    }

    fun setReasonData(reasonData: List<String>) {
        val listData: MutableList<ClearReasonBean> = ArrayList<ClearReasonBean>()
        for (datum in reasonData) {
            val dataBean = ClearReasonBean()
            dataBean.name = datum
            listData.add(dataBean)
        }
    }

    fun clearAccountData() {
        ProRequest.get(this)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/637c458b131e3"))
            .build()
            .getAsync(object : ICallback<MyBaseResponse<List<ClearReasonBean?>?>> {
                override fun onSuccess(result: MyBaseResponse<List<ClearReasonBean?>?>) {
                    val bean = result.data
                    if (result.isSucc && !bean.isNullOrEmpty()) {
                        // Preselecting the first row keeps dataBean non-null, so a submit works
                        // without any tap; an empty or failed response leaves it null.
                        bean[0]!!.isSelected = true
                        mReason = bean[0]!!.name
                        mAdapter.setList(bean.filterNotNull())
                        dataBean = bean[0]
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {}
            })
    }

    fun submitClearAccount() {
        // Without a loaded reason, nothing is sent.
        if (dataBean == null) return
        val requestBuilder = ProRequest.get(this)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/637c4d70d3aa8"))
            .addParam("cancel_reason", mReason)
        dataBean?.let {
            // cancel_type carries the selected row's aid alongside the text reason.
            requestBuilder.addParam("cancel_type", it.aid)
        }

        requestBuilder.build()
            .postBodyAsync(true, object : ICallback<MyBaseResponse<Boolean?>> {
                override fun onSuccess(result: MyBaseResponse<Boolean?>) {
                    if (result.isSucc) {
                        showToast("提交注销申请成功")
                        openActivity(SubmitAccountActivity::class.java)
                        // Finishing here closes the wizard once SubmitAccountActivity is opened.
                        finish()
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String?) {}
            })
    }

    override fun onClickEvent(view: View) {}
}
