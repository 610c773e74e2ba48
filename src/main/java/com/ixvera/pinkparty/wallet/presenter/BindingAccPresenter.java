/*
 * Sends payout-account requests for the stored Activity and reports each result through a
 * CommonBack. getBindingAcc submits an account's details, adding optional fields only when they
 * are non-empty. bindingAcc posts just the account type and hands back the parsed BindingAccBean.
 * Both map action 1 to "wx". getBindingAcc sends "alipay" for any other value, while bindingAcc
 * sends "alipay" only for 2 and an empty type otherwise.
 */
package com.ixvera.pinkparty.wallet.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.pinkparty.WalletRequestApi;
import com.ixvera.pinkparty.base.interfaces.CommonBack;
import com.ixvera.pinkparty.wallet.bean.BaseBean;
import com.ixvera.pinkparty.wallet.bean.BindingAccBean;

public class BindingAccPresenter{

	private Activity mActivity;

	public BindingAccPresenter(Activity mActivity) {
		this.mActivity = mActivity;
	}

	/**
	 * mTextName and phone are always added, even when null or empty. The other four strings are
	 * added only when StringUtils.isEmpty reports them non-empty.
	 */
	public void getBindingAcc(int action, String mTextName, String phone, String code, String accountId, String idCard, String name,CommonBack<BaseResponse> commonBack){

		ProRequest.RequestBuilder params = ProRequest.get(mActivity)
				.setUrl(WalletRequestApi.getUrl("/api/m3017/645cb3acc5da5"));

		if (!StringUtils.isEmpty(accountId)){
			params.addParam("account_id", accountId);//收款账户ID
		}
		if (!StringUtils.isEmpty(idCard)){
			params.addParam("bank_name", idCard);
		}
		if(!StringUtils.isEmpty(name)){
			params.addParam("bank_namea", name);
		}
		if (!StringUtils.isEmpty(code)){
			params.addParam("code", code);//验证码
		}
		// For example, action 3 sends "alipay" here. is_default is fixed at 0, so an account
		// submitted here is never sent as the default.
		params.addParam("account_type", action == 1 ? "wx" : "alipay")//账户类型alipay，wx
				.addParam("real_name", mTextName)//真实姓名
				.addParam("account", phone)//帐号

				.addParam("is_default", 0)//是否是默认账户0否1是
				.build().postAsync(new ICallback<BaseResponse>() {
					@Override
					public void onSuccess(BaseResponse response) {
						// The whole BaseResponse is forwarded, leaving the caller to read its
						// status.
						if (commonBack!=null) commonBack.getSucc(response);
					}

					@Override
					public void onFail(int i, String s) {
						if (commonBack!=null) commonBack.getError(i,s);
					}
				});
	}

	public void bindingAcc(int action, CommonBack<BindingAccBean> commonBack){

		ProRequest.get(mActivity)
				.setUrl(WalletRequestApi.getUrl("/api/m3017/645cb5d53d759"))
				.addParam("account_type", action == 1 ? "wx" : (action == 2 ? "alipay" : ""))
				.build().postAsync(true, new ICallback<BaseBean<BindingAccBean>>() {
					@Override
					public void onSuccess(BaseBean<BindingAccBean> response) {
						// Only the data payload is forwarded, so the caller receives null when the
						// response carries none.
						commonBack.getSucc(response.data);
					}

					@Override
					public void onFail(int i, String s) {
						if (commonBack!=null){
							commonBack.getError(i,s);
						}
					}
				});
	}

}
