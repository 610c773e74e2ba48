/*
 * Configures the one-key phone-number login page of PhoneNumberAuthHelper using views built in
 * code rather than an XML layout. configAuthPage first clears any earlier XML and view
 * registrations. It then registers three views, each with its own click handler: a switch button
 * that opens LoginActivity, a small logo and a close button. Finally it applies the page-wide
 * AuthUIConfig. The helper, host activity and context used throughout are inherited from
 * BaseUIConfig.
 */
package com.ixvera.pinkparty.mine.onekeylogin.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.ixvera.pinkparty.mine.R;
import com.ixvera.pinkparty.mine.login.LoginActivity;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.yalantis.ucrop.util.DensityUtil;

public class CustomViewConfig extends BaseUIConfig {

    public CustomViewConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {
        //先移除先前XML配置，再移除先前的自定义View配置。
        mAuthHelper.removeAuthRegisterXmlConfig();
        // Both removals run before any add, so once this method returns only the registrations
        // below are active on the helper.
        mAuthHelper.removeAuthRegisterViewConfig();
        //使用自定义的切换按钮。
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(350))
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // The toast and the LoginActivity launch use mActivity while it is still
                        // alive. Only after that is the one-key page closed and the host activity
                        // finished.
                        Toast.makeText(mContext, "切换到短信登录方式", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        // LoginActivity is started with request code 1002.
                        mActivity.startActivityForResult(intent, 1002);
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                    }
                }).build());

        //自定义手机号LOGO。
        mAuthHelper.addAuthRegistViewConfig("number_logo", new AuthRegisterViewConfig.Builder()
                .setView(initNumberLogoView())
                .setRootViewId(2)
                .setCustomInterface(new CustomInterface() {
                    // Clicks on the logo view do nothing.
                    @Override
                    public void onClick(Context context) {
                    }
                }).build());

        //添加自定义的返回按钮
        mAuthHelper.addAuthRegistViewConfig("back_btn", new AuthRegisterViewConfig.Builder()
                .setView(initBackBtn())
                .setRootViewId(1)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // The close button closes the one-key page and finishes the host activity
                        // without opening another login screen.
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                    }
                }).build());

        //公共配置部分
        //按钮、状态栏等基本信息配置
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // On API level 26 exactly, the portrait request is replaced with
        // SCREEN_ORIENTATION_BEHIND, which takes the orientation of the activity beneath. Every
        // other level gets sensor portrait. The chosen value is passed twice in the chain below.
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // The chained setters style the status bar, background, logo, login button and its label,
        // number and slogan text, switch-account text, privacy clauses and in-page web view
        // colours. setPrivacyState is given false as the starting privacy state, with separate
        // checked and unchecked images.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                //设置状态栏的属性，是否透明、状态栏字体颜色
                .setStatusBarColor(Color.TRANSPARENT)
                .setPageBackgroundDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.icon_login_main_bg))
                .setLightColor(true).setNavHidden(true)
                .setScreenOrientation(screenOrientation)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(20)
                .setLogoImgDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.ic_logo))
                .setLogoWidth(90)
                .setLogoHeight(90)
                // 自定义默认样式登录按钮的背景，文字和文字大小
                .setLogBtnBackgroundDrawable(AppCompatResources.getDrawable(mContext, R.drawable.bg_login_btn))
                .setLogBtnTextSizeDp(16)
                .setLogBtnHeight(44)
                .setLogBtnText("一键登录\\注册")
                .setNumberColor(Color.parseColor("#333333"))
                .setNumberSizeDp(32)
                .setSloganTextColor(Color.parseColor("#333333"))
                .setSloganTextSizeDp(12)
                .setSwitchAccTextSizeDp(14)
                .setSwitchAccTextColor(Color.parseColor("#999999"))
                .setSwitchAccText("其他方式登录")
                .setScreenOrientation(screenOrientation)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyOne("《用户注册协议》", "https://w.app.example/index/index/service")
                .setAppPrivacyTwo("《隐私协议》", "https://w.app.example/index/index/privacy_policy")
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#4177DD"))
                .setPrivacyTextSizeDp(12)
                .setPrivacyState(false)
                .setCheckedImgDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.icon_checkbox_select))
                .setUncheckedImgDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.icon_checkbox_unselect))
                .setWebViewStatusBarColor(Color.WHITE)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)
                .create());
    }

    /**
     * Builds a 30 dp square logo with a 100 dp left margin. dip2px converts each dp value to
     * pixels for this context's density, so at density 3 the view is 90 px square with a 300 px
     * margin.
     */
    private ImageView initNumberLogoView() {
        ImageView numberLogoView = new ImageView(mContext);
        numberLogoView.setImageResource(R.mipmap.ic_logo);
        numberLogoView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(mContext, 30),
                DensityUtil.dip2px(mContext, 30));
        lp2.setMargins(DensityUtil.dip2px(mContext, 100), 0, 0, 0);
        numberLogoView.setLayoutParams(lp2);
        return numberLogoView;
    }

    /**
     * Builds a 20 dp close icon pinned to the parent's left edge, centred vertically, with a 12 dp
     * left inset. Its click handling is attached in configAuthPage.
     */
    private ImageView initBackBtn() {
        ImageView backBtn = new ImageView(mContext);
        backBtn.setImageResource(R.mipmap.ic_close_white_circle);
        backBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(mContext, 20),
                DensityUtil.dip2px(mContext, 20));
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lp.setMargins(DensityUtil.dip2px(mContext, 12), 0, 0, 0);
        backBtn.setLayoutParams(lp);
        return backBtn;
    }
}
