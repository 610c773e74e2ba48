/*
 * Handles the withdrawal flow: fetching rule content and withdraw types, checking the payment
 * password, submitting a withdrawal, and listing past withdrawals. Each method sends one request
 * with the stored Activity and reports through a CommonBack. The two GET calls forward only
 * non-null data and stay silent otherwise. getMoneyList replaces a missing list with an empty one.
 * The password and withdraw calls pass the full response for the caller to inspect.
 */
package com.ixvera.pinkparty.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.pinkparty.WalletRequestApi;
import com.ixvera.pinkparty.base.bean.ListBean;
import com.ixvera.pinkparty.base.interfaces.CommonBack;
import com.ixvera.pinkparty.wallet.bean.BaseBean;
import com.ixvera.pinkparty.wallet.bean.CheckPassBean;
import com.ixvera.pinkparty.wallet.bean.MoneyListBean;
import com.ixvera.pinkparty.wallet.bean.WithdrawConnetBean;
import com.ixvera.pinkparty.wallet.bean.WithdrawType;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPresenter{
	private Activity mActivity;

	public WithdrawPresenter(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public void getWithdrawRule(CommonBack<WithdrawConnetBean> commonBack){
		// Sent as a GET with aid always set to "9".
		ProRequest.get(mActivity)
				.setUrl(WalletRequestApi.getUrl("/api/m3017/642e2cb564011"))
				.addParam("aid", "9")
				.build().getAsync(new ICallback<BaseBean<WithdrawConnetBean>>() {
					@Override
					public void onSuccess(BaseBean<WithdrawConnetBean> data) {
						if (commonBack!=null){
							// A null body or null data triggers neither getSucc nor getError, so
							// the caller hears nothing back.
							if (data!=null&& data.data!=null){
								commonBack.getSucc(data.data);
							}
						}
					}

					@Override
					public void onFail(int i, String s) {
						commonBack.getError(i,s);
					}
				});
	}

	public void getWithdrawType(CommonBack<WithdrawType> commonBack){
		// Same handling as getWithdrawRule, but no parameters are sent.
		ProRequest.get(mActivity)
				.setUrl(WalletRequestApi.getUrl("/api/m3017/64e0208f653b7"))
				.build().getAsync(new ICallback<BaseBean<WithdrawType>>() {
					@Override
					public void onSuccess(BaseBean<WithdrawType> data) {
						if (commonBack!=null){
							if (data!=null&& data.data!=null){
								commonBack.getSucc(data.data);
							}
						}
					}

					@Override
					public void onFail(int i, String s) {
						commonBack.getError(i,s);
					}
				});
	}
	public void getPasswordCheck(String passward, CommonBack<BaseBean<CheckPassBean>> commonBack){
		// The whole BaseBean is returned, so the caller reads both the status and the
		// CheckPassBean from it.
		ProRequest.get(mActivity)
				.setUrl(WalletRequestApi.getUrl("/api/m3017/5f64a4d364b44"))
				.addParam("password", passward)
				.build().postAsync(new ICallback<BaseBean<CheckPassBean>>() {
					@Override
					public void onSuccess(BaseBean<CheckPassBean> data) {
						if (commonBack!=null){
							commonBack.getSucc(data);
						}
					}

					@Override
					public void onFail(int i, String s) {
						if (commonBack!=null){
							commonBack.getError(i,s);
						}
					}
				});
	}

	public void getWithdraw(String money, String accId,String passward, CommonBack<BaseResponse> commonBack){
		// money goes out unchanged as cash_fee and accId as account_type, together with the
		// payment password. The amount is not checked locally.
		ProRequest.get(mActivity)
				.setUrl(WalletRequestApi.getUrl("/api/m3017/645cb67eba6eb"))
				.addParam("cash_fee", money)
				.addParam("account_type", accId)
				.addParam("pay_password", passward)
				.build().postAsync(new ICallback<BaseResponse>() {
					@Override
					public void onSuccess(BaseResponse response) {
						if (commonBack!=null){
							commonBack.getSucc(response);
						}
					}

					@Override
					public void onFail(int i, String s) {
						commonBack.getError(i,s);
					}
		});
	}
	//提现记录列表
	public void getMoneyList(String start, String end,int page,int listRow, CommonBack<List<MoneyListBean>> commonBack){
		// start and end are sent as start_data and end_data. listRow sets the page size, unlike
		// the fixed 20 in WalletPresenter.
		ProRequest.get(mActivity)
				.setUrl(WalletRequestApi.getUrl("/api/m3017/645f2aa2a4d60"))
				.addParam("start_data", start)
				.addParam("end_data", end)
				.addParam("page", page)
				.addParam("list_rows", listRow)
				.build().postAsync(true,new ICallback<BaseBean<ListBean<MoneyListBean>>>() {
			@Override
			public void onSuccess(BaseBean<ListBean<MoneyListBean>> data) {
				if (commonBack!=null){
					// Either a null data wrapper or a null inner list yields an empty list instead
					// of an error.
					if (data.data!=null &&data.data.getData()!=null){
						commonBack.getSucc(data.data.getData());
					}else {
						commonBack.getSucc(new ArrayList<>());
					}

				}
			}

			@Override
			public void onFail(int i, String s) {
				commonBack.getError(i,s);
			}
		});
	}
}
