/*
 * Checks every network response body for the response codes -201 and -202. On either code, the
 * user is logged out and sent back toward login, unless the top activity is already a login
 * screen.
 */
package com.ixvera.pinkparty.intercept;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.network.core.NetworkInterceptor;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.mine.login.LoginActivity;
import com.blankj.utilcode.util.ActivityUtils;

public class TokenInterceptor implements NetworkInterceptor {
    @Override
    public void interceptor(String resultJson) {
        // If parsing fails and returns null, the response is ignored.
        BaseResponse baseResponse = JSONUtils.parseObject(resultJson, BaseResponse.class);
        if (baseResponse != null) {
            if (baseResponse.code == -201 || baseResponse.code == -202) {
                // Matching by class simple name skips any top activity whose name contains
                // "Login", so the logout is not repeated while the user is already signing in.
                if (!ActivityUtils.getTopActivity().getClass().getSimpleName().contains("Login")) {
                    // The order is logout, then checkLogin on the current top activity, then
                    // finishing every activity except LoginActivity.
                    AccountManger.Companion.getInstance().logout();
                    AccountManger.Companion.getInstance().checkLogin(ActivityUtils.getTopActivity());
                    ActivityUtils.finishOtherActivities(LoginActivity.class);
                }
            }
        }
    }
}
