/*
 * Takes an amount and a payment choice, creates a recharge order on the server and passes the
 * returned order number to PayPresenter. PayPresenter answers through the IWxZfbBalancePayInfoView
 * callbacks. For Alipay, the order string in the response is paid with PayTask on a worker thread,
 * and the result is read back on the main thread. For WeChat, the returned WxPayBean is turned
 * into a pay request and sent to the WeChat app. Either path ends in paySucc, which is reached
 * from the Alipay result or from a PaySuccessEvent.
 */
package com.ixvera.pinkparty.wallet

import android.os.Handler
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.ixvera.base.utils.StringUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.bean.PayResult
import com.ixvera.pinkparty.base.bean.WalletPayOrderBean
import com.ixvera.pinkparty.base.bean.WxPayBean
import com.ixvera.pinkparty.base.event.PaySuccessEvent
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.wallet.bean.BaseBean
import com.ixvera.pinkparty.wallet.databinding.ActivityRechargeBinding
import com.ixvera.pinkparty.wallet.presenter.PayPresenter
import com.ixvera.share.utils.WXHelper
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe

/**
 * 充值: creates a recharge order for the typed amount and pays it by WeChat or Alipay.
 */
@Route(path = "/wallet/activity_recharge")
class RechargeActivity : BaseActivity<ActivityRechargeBinding>(), PayPresenter.IWxZfbBalancePayInfoView {

    /**
     * The presenter is created lazily, so it is only built when the first order succeeds.
     */
    private val mPresenter by lazy { PayPresenter(this, this) }

    override fun initViewsAndEvents() {
        initTitle("充值")
        binding.tvRecharge.setOnClickListener(this)
        binding.tvAgree.setOnClickListener(this)
        binding.tvService.setOnClickListener(this)
    }

    override fun onClickEvent(view: View?) {
        when (view?.id) {
            // The label flips the agreement box, so tapping the text works like tapping the box.
            R.id.tv_agree -> binding.rbAgree.isChecked = !binding.rbAgree.isChecked
            R.id.tv_service -> WXHelper.shareInstance().toWeChatService(this)
            R.id.tv_recharge -> {
                val money = binding.edtMoney.text.toString().trim()
                // Amounts that parse to zero or less stop here. The trimmed text, not the parsed
                // number, is what gets sent.
                if (StringUtils.toDouble(money) <= 0) {
                    toast("请输入充值金额")
                } else if (!binding.rbAgree.isChecked) {
                    toast("请先阅读并同意充值协议")
                } else {
                    // Alipay is used when its button is checked; otherwise WeChat is used.
                    createOrder(money, if (binding.rbAli.isChecked) "alipay" else "wxpay")
                }
            }
        }
    }

    /** Same order call as PayDialog; order_type 1 is a balance recharge. */
    private fun createOrder(money: String, payType: String) {
        ProRequest.get(this)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/62c803a711123"))
            .addParam("order_type", 1)
            .addParam("payable_money", money)
            .addParam("pay_type", payType)
            .build()
            .postAsync(true, object : ICallback<BaseBean<WalletPayOrderBean>> {
                override fun onSuccess(data: BaseBean<WalletPayOrderBean>?) {
                    // A reply that arrives once the activity is finishing is dropped.
                    if (isFinishing || data == null) return
                    val orderSn = data.data?.order_sn
                    // A failed envelope and a success without an order number are both reported
                    // with the server message.
                    if (!data.isSucc() || orderSn.isNullOrEmpty()) {
                        toast(data.msg)
                    } else if (payType == "alipay") {
                        mPresenter.goZfbpay(orderSn)
                    } else {
                        mPresenter.goPayWxpay(orderSn)
                    }
                }

                override fun onFail(errorCode: Int, msg: String?) {
                    toast(msg)
                }
            })
    }

    override fun goWxpaySuccess(bean: WxPayBean?) {
        if (bean == null) return
        // A false from sendReq is shown as a failure at once. A true only means the request was
        // handed over; the outcome is not known here.
        val api = WXAPIFactory.createWXAPI(this, null)
        api.registerApp("YOUR_WX_APP_ID")
        if (!api.sendReq(bean.toPayReq())) toast("支付失败")
    }

    override fun goWxpayError(i: Int, msg: String?) {
        toast(msg)
    }

    override fun goZfbpaySuccess(info: MyBaseResponse<String>?) {
        // A null response and an empty order string are both reported with the response message,
        // if there is one.
        val orderInfo = info?.data
        if (orderInfo.isNullOrEmpty()) {
            toast(info?.msg)
            return
        }
        // payV2 blocks until Alipay answers, so it runs off the main thread.
        Thread {
            val result = PayTask(this).payV2(orderInfo, true)
            // The result is posted back to the main looper because toast and finish must run on
            // the UI thread.
            Handler(Looper.getMainLooper()).post {
                // Only result status 9000 counts as paid; every other status shows 支付失败.
                if (PayResult(result).getResultStatus() == "9000") paySucc() else toast("支付失败")
            }
        }.start()
    }

    override fun goZfbpayError(i: Int, msg: String?) {
        toast(msg)
    }

    /** WeChat reports a finished payment through this event. */
    @Subscribe
    fun payWxSuccess(event: PaySuccessEvent?) {
        paySucc()
    }

    /**
     * Both payment routes end here, and closing the activity ends the recharge flow.
     */
    private fun paySucc() {
        toast("充值成功")
        finish()
    }
}
