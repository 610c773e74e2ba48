/*
 * Configures the same one-key login page from an XML layout instead of views built in code.
 * configAuthPage clears earlier XML and view registrations, then registers custom_full_port with a
 * delegate that wires the layout's back and switch buttons once the helper has inflated it.
 * Finally it applies the page-wide AuthUIConfig. The helper, host activity and context come from
 * BaseUIConfig.
 */
package com.ixvera.pinkparty.mine.onekeylogin.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.ixvera.pinkparty.mine.R;
import com.ixvera.pinkparty.mine.login.LoginActivity;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class CustomXmlConfig extends BaseUIConfig {

    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    /**
     * The AuthUIConfig chain here matches the one in CustomViewConfig, except that it sets no
     * login button text.
     */
    @Override
    public void configAuthPage() {
        //先移除先前XML配置，再移除先前的自定义View配置。
        mAuthHelper.removeAuthRegisterXmlConfig();
        // After both removals, the XML layout registered below is the only custom registration on
        // the helper.
        mAuthHelper.removeAuthRegisterViewConfig();
        //自定义授权页布局文件。
        //AbstractPnsViewDelegate对象是实现自定义View事件和控制View行为的代理对象。
        //在回调中findViewById()方法可查找的元素，来自于您自定义的授权界面布局文件。
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Same orientation rule as CustomViewConfig: API level 26 gets BEHIND, and every other
        // level gets sensor portrait.
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, new AbstractPnsViewDelegate() {

                    // Runs once the helper has inflated the layout, so findViewById here looks up
                    // ids inside custom_full_port. Both btn_back and tv_switch must exist in that
                    // layout.
                    @Override
                    public void onViewCreated(View view) {
                        //可在该回调中获取所有在自定义xml中定义的view，用于实现自定义view点击效果
                        //您在layout文件中定义的元素会被打包进这个view(变成参数)，您可以在这里使用findViewById获取到它们，并且写任意的View响应。
                        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Back only closes the one-key page. Unlike the switch button, it
                                // leaves the host activity running.
                                mAuthHelper.quitLoginPage();
                            }
                        });
                        findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Launches LoginActivity with request code 1002, then closes the
                                // one-key page and finishes the host activity, in that order.
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                mActivity.startActivityForResult(intent, 1002);
                                mAuthHelper.quitLoginPage();
                                mActivity.finish();
                            }
                        });
                    }
                }).build());
        //公共配置部分
        //按钮、状态栏等基本信息配置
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
                .setNumberColor(Color.parseColor("#333333"))
                .setNumberSizeDp(32)
                .setSloganTextColor(Color.parseColor("#333333"))
                .setSloganTextSizeDp(12)
                .setSwitchAccTextSizeDp(14)
                .setSwitchAccTextColor(Color.parseColor("#999999"))
                .setSwitchAccText("其他方式登录")
                //修改授权页界面为竖屏
                .setScreenOrientation(screenOrientation)
                //自定义隐私协议条款前后缀 vendor指运营商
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
}
