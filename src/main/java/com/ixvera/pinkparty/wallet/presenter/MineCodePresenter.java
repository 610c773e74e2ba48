/*
 * Requests a verification code for a mobile number and relays the MineCodeResponse, or the error
 * code and message, to the given callback. For types "4", "7" and "8" with a logged-in user, the
 * account's id is also sent as an integer.
 */
package com.ixvera.pinkparty.wallet.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.pinkparty.WalletRequestApi;
import com.ixvera.pinkparty.base.interfaces.CommonBack;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.wallet.bean.MineCodeResponse;

public class MineCodePresenter{

	private Activity mActivity;

	public MineCodePresenter(Activity mActivity) {
		this.mActivity = mActivity;
	}
	public void codeRequest(String mobile, String type, CommonBack<MineCodeResponse> mView) {

		ProRequest.RequestBuilder builder =  ProRequest.get(mActivity)
				.setUrl(WalletRequestApi.getUrl("/api/m3017/5b5bdc44796e8"));

		// Example: type "7" while logged out sends only mobile, type and is_test. Type "7" while
		// logged in adds user_id as well.
		if (("4".equals(type)|| "7".equals(type) || "8".equals(type)) && AccountManger.Companion.getInstance().isLogin()){
			builder.addParam("user_id", StringUtils.toInt(AccountManger.Companion.getInstance().getUserInfo().getId()));
		}
		builder.addParam("mobile", mobile)
				.addParam("type", type)
				.addParam("is_test", "0").build().postAsync(true,new ICallback<MineCodeResponse>() {
						@Override
						public void onSuccess(MineCodeResponse codeBaen) {
							// The callback is used without a null check, so mView must be
							// non-null.
							mView.getSucc(codeBaen);
						}
						@Override
						public void onFail(int i, String s) {
							mView.getError(i, s);
						}
            });
	}
}
