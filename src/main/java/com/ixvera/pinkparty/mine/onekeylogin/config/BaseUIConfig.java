package com.ixvera.pinkparty.mine.onekeylogin.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Styles the one-tap login page. init picks the variant: 6 gives the page built from
 * R.layout.custom_full_port, any other type the page with views added in code.
 */
public abstract class BaseUIConfig {
    public static final int CUSTOM_XML = 6;

    protected Activity mActivity;
    protected Context mContext;
    protected PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity;
        mAuthHelper = authHelper;
    }

    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        if (type == CUSTOM_XML) {
            return new CustomXmlConfig(activity, authHelper);
        }
        return new CustomViewConfig(activity, authHelper);
    }

    /** Registers the page's views and style with the helper; called before each token request. */
    public abstract void configAuthPage();

    /** The "switch to SMS login" text, marginTop dp below the top of the page body. */
    protected View initSwitchView(int marginTop) {
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView switchView = new TextView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
        params.setMargins(0, (int) (marginTop * density), 0, 0);
        switchView.setLayoutParams(params);
        switchView.setGravity(Gravity.CENTER);
        switchView.setText("切换到短信登录");
        switchView.setTextColor(Color.parseColor("#999999"));
        switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return switchView;
    }

    /** Nothing to restore on resume for these pages. */
    public void onResume() {
    }
}
