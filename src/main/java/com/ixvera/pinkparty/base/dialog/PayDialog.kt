/*
 * Bottom sheet that lets the user pick a payment method for an order, then creates and pays it.
 * onCreate fills the shared request map with order_type and payable_money, fetches the wallet
 * balance, selects balance payment by default and, for order_type 4, asks for a discount. Each
 * method button sets payType and the "pay_type" entry, and the pay button posts the map to create
 * an order, then branches on payType to balance, WeChat or Alipay payment using the returned
 * order_sn. Alipay's blocking SDK call runs on a worker thread and reports back through mHandler.
 * Balance and Alipay success, and any PaySuccessEvent received through EventBus, end in
 * payWxSuccess, which notifies the listener and dismisses.
 */
package com.ixvera.pinkparty.base.dialog

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alipay.sdk.app.PayTask
import com.ixvera.base.utils.StringUtils
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.R
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.BaseBean
import com.ixvera.pinkparty.base.bean.DiscountBean
import com.ixvera.pinkparty.base.bean.PayResult
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.bean.WalletPayOrderBean
import com.ixvera.pinkparty.base.bean.WxPayBean
import com.ixvera.pinkparty.base.databinding.DialogPayBinding
import com.ixvera.pinkparty.base.event.PaySuccessEvent
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * map is the request body shared by every step. onCreate creates it when null and adds order_type
 * and payable_money, method taps add pay_type, a discount may overwrite payable_money, and
 * goPayOrder sends it. A map passed in by the caller is modified in place. aid is sent to the
 * discount lookup only when non-empty.
 */
class PayDialog(
    context: Context,
    val title: String,
    val order_type: Int,
    val payable_money: String,
    val listener: Listener,
    var map: MutableMap<String, Any>?,
    val confirmBtn: String?,
    val aid: String = ""
) : BottomPopupView(context) {
    /**
     * Leaves map and confirmBtn null, so onCreate builds a fresh map and the pay button keeps the
     * layout's own text; aid stays empty.
     */
    constructor(context: Context, title: String, order_type: Int, payable_money: String, listener: Listener) : this(
        context,
        title,
        order_type,
        payable_money,
        listener,
        null,
        null
    )

    /**
     * Lets the caller pre-fill extra request fields in map while keeping the default pay button
     * text.
     */
    constructor(
        context: Context,
        title: String,
        order_type: Int,
        payable_money: String,
        listener: Listener,
        map: MutableMap<String, Any>?
    ) : this(
        context,
        title,
        order_type,
        payable_money,
        listener,
        map,
        null
    )


    /**
     * Method code read by goPayOrder: 1 tvWeChatPay, 2 tvAliPay, 3 tvWalletPay, 4 tvAliWalletPay,
     * 5 tvWxWalletPay. It stays 0 only until onCreate simulates the balance tap.
     */
    private var payType = 0
    /**
     * Written by goZfbpay before the worker thread starts, and read by payRunnable on that thread.
     */
    private var orderInfo = ""

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay
    }

    /**
     * Bound lazily so the binding is made on first use in onCreate, after popupImplView has been
     * inflated from getImplLayoutId.
     */
    private val binding: DialogPayBinding by lazy { DialogPayBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        // Lets a PaySuccessEvent reach payWxSuccess while the dialog is open; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        // The shorter constructors pass null, so a map is created here; otherwise the puts below
        // would be skipped by the safe calls.
        if (map == null) {
            map = mutableMapOf<String, Any>()
        }
        // A null or empty confirmBtn keeps the button text from the layout.
        if (!TextUtils.isEmpty(confirmBtn)) {
            binding.tvPay.text = confirmBtn
        }
        binding.tvTitle.text = title
        map?.put("order_type", order_type)
        map?.put("payable_money", payable_money)
        binding.tvPrice.text = StringUtils.changTVsize(payable_money, 0.6f)
        // Every click goes through onClick, which dispatches by view id.
        binding.ivClose.setOnClickListener { onClick(this.binding.ivClose) }
        binding.tvPay.setOnClickListener { onClick(this.binding.tvPay) }
        binding.tvAliPay.setOnClickListener { onClick(this.binding.tvAliPay) }
        binding.tvWalletPay.setOnClickListener { onClick(this.binding.tvWalletPay) }
        binding.tvWeChatPay.setOnClickListener { onClick(this.binding.tvWeChatPay) }
        binding.tvAliWalletPay.setOnClickListener { onClick(this.binding.tvAliWalletPay) }
        binding.tvWxWalletPay.setOnClickListener { onClick(this.binding.tvWxWalletPay) }
        // The balance request is asynchronous. The simulated tap then makes balance the default,
        // setting payType 3 and pay_type "balance" before the user can press pay.
        loadData()
        onClick(binding.tvWalletPay)
        // Only order_type 4 asks the server for a discount.
        if (this.order_type == 4) {
            loadDiscountData()
        }
    }

    /**
     * Each method branch sets payType and overwrites pay_type in map, then highlights exactly one
     * of the five buttons with bg_vip_pay and resets the other four to bg_f8f8fa_5, so the last
     * tap wins.
     */
    private fun onClick(view: View) {
        when (view.id) {
            binding.ivClose.id -> dismiss()
            binding.tvPay.id -> {
                goPayOrder()
            }

            binding.tvAliPay.id -> {
                payType = 2
                map?.put("pay_type", "alipay")
                binding.tvAliPay.setBackgroundResource(R.drawable.bg_vip_pay)
                binding.tvWeChatPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvWalletPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvAliWalletPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvWxWalletPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
            }

            binding.tvWeChatPay.id -> {
                payType = 1
                map?.put("pay_type", "wxpay")
                binding.tvAliPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvWeChatPay.setBackgroundResource(R.drawable.bg_vip_pay)
                binding.tvWalletPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvAliWalletPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvWxWalletPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
            }

            binding.tvWalletPay.id -> {
                payType = 3
                map?.put("pay_type", "balance")

                binding.tvAliPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvWeChatPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvWalletPay.setBackgroundResource(R.drawable.bg_vip_pay)
                binding.tvAliWalletPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvWxWalletPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
            }

            binding.tvAliWalletPay.id -> {
                payType = 4
                map?.put("pay_type", "alibalpay")
                binding.tvAliPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvWeChatPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvWalletPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvAliWalletPay.setBackgroundResource(R.drawable.bg_vip_pay)
                binding.tvWxWalletPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
            }

            binding.tvWxWalletPay.id -> {
                payType = 5
                map?.put("pay_type", "wxbalpay")
                binding.tvAliPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvWeChatPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvWalletPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvAliWalletPay.setBackgroundResource(R.drawable.bg_f8f8fa_5)
                binding.tvWxWalletPay.setBackgroundResource(R.drawable.bg_vip_pay)
            }
        }
    }

    /**
     * Asks the server for a discount on this order, passing aid only when it is non-empty.
     */
    private fun loadDiscountData() {
        ProRequest.get(ActivityUtils.getTopActivity())
            .setUrl(BaseRequestApi.getUrl("/api/m3017/645c63d7216ef"))
            .apply {
                if (!TextUtils.isEmpty(aid)) {
                    addParam("aid", aid)
                }
            }
            .build().postBodyAsync(true,
                object : ICallback<BaseBean<DiscountBean>> {
                    override fun onSuccess(data: BaseBean<DiscountBean>?) {
                        data?.data?.let {
                            // Only a positive yh_money changes anything. For example, yh_money "5"
                            // and the_money "95" show the discount row with "-5", show the price
                            // 95, and set payable_money to "95" so the order is created at the
                            // reduced amount.
                            if (StringUtils.toDouble(it.yh_money) > 0) {
                                binding.llDiscount.visibility = View.VISIBLE
                                binding.vDiscount.visibility = View.VISIBLE
                                binding.tvDiscount.text = "-" + it.yh_money
                                binding.tvPrice.text = StringUtils.changTVsize(it.the_money, 0.6f)
                                map?.put("payable_money", it.the_money)
                            }
                        }
                    }

                    // On failure the original price and payable_money stay in effect.
                    override fun onFail(errorCode: Int, msg: String?) {
                    }

                },
            )
    }

    /**
     * Fetches the user's record only to show user_money as the wallet balance, prefixed with ¥; it
     * is not checked before paying.
     */
    private fun loadData() {
        ProRequest.get(ActivityUtils.getTopActivity())
            .setUrl(BaseRequestApi.getUrl("/api/m3017/5c78c4772da97"))
            .build().postBodyAsync(true,
                object : ICallback<BaseBean<UserInfo>> {
                    override fun onSuccess(data: BaseBean<UserInfo>?) {
                        data?.data?.let {
                            binding.tvWallet.text = "¥" + it.user_money
                        }
                    }

                    override fun onFail(errorCode: Int, msg: String?) {
                    }

                },
            )
    }

    /**
     * Creates the order from every entry in map, then uses the returned order_sn to pay with the
     * selected method.
     */
    private fun goPayOrder() {
        ProRequest.get(ActivityUtils.getTopActivity())
            .setUrl(BaseRequestApi.getUrl("/api/m3017/62c803a711123"))
            .addParams(map)
            .build().postAsync(true,
                object : ICallback<BaseBean<WalletPayOrderBean>> {
                    override fun onSuccess(data: BaseBean<WalletPayOrderBean>?) {
                        data?.let {
                            if (it.isSucc()) {
                                // Codes 1 and 5 both go through WeChat, and 2 and 4 both go
                                // through Alipay; only 3 uses the balance endpoint.
                                if (payType == 1 || payType == 5) {
                                    goPayWxpay(it.data?.order_sn)
                                } else if (payType == 2 || payType == 4) {
                                    goZfbpay(it.data?.order_sn)
                                } else if (payType == 3) {
                                    goPayWalletPay(it.data?.order_sn)
                                }
                            }
                        }
                    }

                    override fun onFail(errorCode: Int, msg: String?) {
                    }

                }
            )
    }

    /**
     * Pays the order from the balance. Success needs both isSucc and non-null data, and then it
     * closes the dialog through payWxSuccess directly rather than by event.
     */
    fun goPayWalletPay(order_sn: String?) {
        ProRequest.get(ActivityUtils.getTopActivity())
            .setUrl(BaseRequestApi.getUrl("/api/m3017/6368d2de26ca9"))
            .addParam("order_sn", order_sn)
            .build().postAsync(object : ICallback<BaseBean<Any>> {
                override fun onSuccess(data: BaseBean<Any>?) {
                    data?.let {
                        if (it.isSucc() && data.data != null) {
                            payWxSuccess(null)
                        }
                    }
                }

                override fun onFail(errorCode: Int, msg: String?) {
                }

            })
    }

    /**
     * Requests app-payment parameters for the order, then hands a PayReq built by toPayReq to
     * WeChat through IWXAPI.
     */
    fun goPayWxpay(order_sn: String?) {
        ProRequest.get(ActivityUtils.getTopActivity())
            .setUrl(BaseRequestApi.getUrl("/api/m3017/62e335233b477"))
            .addParam("order_sn", order_sn)
            .addParam("wxpaytype", "AppPay")
            .build().postAsync(object : ICallback<BaseBean<WxPayBean>> {
                override fun onSuccess(data: BaseBean<WxPayBean>?) {
                    data?.data?.let {
                        val api: IWXAPI = WXAPIFactory.createWXAPI(
                            ActivityUtils.getTopActivity(),
                            null
                        )
                        api.registerApp("YOUR_WX_APP_ID")
                        // This only launches WeChat. The dialog closes later only if a
                        // PaySuccessEvent reaches payWxSuccess.
                        api.sendReq(it.toPayReq())
                    }
                }

                override fun onFail(errorCode: Int, msg: String?) {
                }

            })
    }

    /**
     * Requests the Alipay order string for order_sn and starts payRunnable to pay it.
     */
    fun goZfbpay(order_sn: String?) {
        ProRequest.get(ActivityUtils.getTopActivity())
            .setUrl(BaseRequestApi.getUrl("/api/m3017/62e342a23919c"))
            .addParam("order_sn", order_sn)
            .addParam("order_config_id", 13)
            .build().postAsync(object : ICallback<MyBaseResponse<String>> {
                override fun onSuccess(data: MyBaseResponse<String>?) {
                    data?.let {
                        if (data.data != null) {
                            orderInfo = data.data!!
                            // payV2 blocks until payment ends, so it must not run on the thread
                            // that delivers this callback.
                            val payThread = Thread(payRunnable)
                            payThread.start()
                        }
                    }
                }

                override fun onFail(errorCode: Int, msg: String?) {
                }
            })
    }

    /**
     * Runs on the worker thread: calls payV2 with orderInfo and posts the raw result map to
     * mHandler.
     */
    private val payRunnable = Runnable {
        val alipay = PayTask(ActivityUtils.getTopActivity())
        //      此接口为SDK提供的同步支付调用方法，必须在子线程中调用，调用方法会阻塞，直到有结果返回. 调用成功后，支付结果信息将通过result[key]键值的方式返回。
        val result: MutableMap<*, *> = alipay.payV2(orderInfo, true)
        // The toast and dismiss in the result handling touch the UI, so the result is sent to the
        // thread whose Looper the no-argument Handler() captured when the dialog was built.
        val msg = Message()
        msg.obj = result
        mHandler.sendMessage(msg)
    }

    /**
     * 异步通知处理类
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // The message object is the map returned by payV2; PayResult extracts its status.
            val payResult = PayResult(msg.obj as Map<String, String>)
            val resultInfo: String = payResult.getResult()
            val resultStatus: String = payResult.getResultStatus()

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                payWxSuccess(null)
            } else {
                // Any status other than "9000" shows a long failure toast and leaves the dialog
                // open.
                ToastUtils.showLong("支付失败")
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super so no event is delivered to a destroyed dialog.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Inside this class, listener is typed by this nested Listener rather than the package-level
     * one, so callers implement paySucc.
     */
    interface Listener {
        fun paySucc()
    }

    /**
     * Reached from EventBus for a PaySuccessEvent, and called directly with null after balance or
     * Alipay success. It logs, notifies the listener and dismisses.
     */
    @Subscribe
    fun payWxSuccess(event: PaySuccessEvent?) {
        Log.e("api2", "PaySuccessEvent")
        listener?.paySucc()
        dismiss()
    }
}
