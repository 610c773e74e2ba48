/*
 * Starts payment for an order through one of two endpoints and reports results to an optional
 * IWxZfbBalancePayInfoView. goPayWxpay passes on only the parsed WxPayBean, while goZfbpay hands
 * over the whole MyBaseResponse<String>. Both requests are built from whichever Activity
 * ActivityUtils reports on top at call time, not from the stored context. Every callback is
 * skipped when no view was supplied.
 */
package com.ixvera.pinkparty.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.pinkparty.WalletRequestApi;
import com.ixvera.pinkparty.base.bean.WxPayBean;
import com.ixvera.pinkparty.base.http.MyBaseResponse;
import com.blankj.utilcode.util.ActivityUtils;

public class PayPresenter {
    private Activity context;
    /**
     * Null when the one-argument constructor is used. In that case requests are still sent, but no
     * result reaches any listener.
     */
    private IWxZfbBalancePayInfoView iWxpayInfoView;

    public PayPresenter(Activity context) {
        this.context = context;
    }

    public PayPresenter(Activity context, IWxZfbBalancePayInfoView iWxpayInfoView) {
        this.context = context;
        this.iWxpayInfoView = iWxpayInfoView;
    }


    public void goPayWxpay(String orderNo) {
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(WalletRequestApi.getUrl("/api/m3017/62e335233b477"))
                .addParam("order_sn", orderNo)
                .addParam("wxpaytype", "AppPay")
                .build()
                .postAsync(new ICallback<MyBaseResponse<WxPayBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<WxPayBean> wxPayInfoEntityMyBaseRes) {
                        if (iWxpayInfoView != null) {
                            // Only the data part is passed on, so the view gets null if the
                            // response has none.
                            iWxpayInfoView.goWxpaySuccess(wxPayInfoEntityMyBaseRes.data);
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if (iWxpayInfoView != null) {
                            iWxpayInfoView.goWxpayError(i, s);
                        }
                    }

                });
    }

    /**
     * Listener for both pay calls. Each call reports to exactly one of its own success/error pair:
     * goPayWxpay to the first two methods, goZfbpay to the last two.
     */
    public interface IWxZfbBalancePayInfoView {
        //微信pay
        void goWxpaySuccess(WxPayBean wxPayInfoEntityMyBaseRes);

        void goWxpayError(int i, String msg);

        //支付宝 pay
        void goZfbpaySuccess(MyBaseResponse<String> info);

        void goZfbpayError(int i, String msg);

    }

    public void goZfbpay(String orderNo) {
        // order_config_id is fixed at 13 for every order.
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(WalletRequestApi.getUrl("/api/m3017/62e342a23919c"))
                .addParam("order_sn", orderNo)
                .addParam("order_config_id", 13)
                .build()
                .postAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> response) {
                        if (iWxpayInfoView != null) {
                            // The full response is passed, unlike goPayWxpay, so the view reads
                            // the string from its data itself.
                            iWxpayInfoView.goZfbpaySuccess(response);
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if (iWxpayInfoView != null) {
                            iWxpayInfoView.goZfbpayError(i, s);
                        }
                    }
                });
    }


}
