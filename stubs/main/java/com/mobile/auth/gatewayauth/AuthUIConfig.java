// Stand-in for the carrier one-tap login SDK: the look of its login page. The page is never shown
// here (see PhoneNumberAuthHelper), so the settings are accepted and dropped.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

/**
 * Every setter ignores its argument and create() returns an empty config, whereas the SDK's
 * builder keeps each value to style the login page it draws.
 */
public class AuthUIConfig {
  public static class Builder {
    public Builder setAppPrivacyColor(int a, int b) { return this; }
    public Builder setAppPrivacyOne(String a, String b) { return this; }
    public Builder setAppPrivacyTwo(String a, String b) { return this; }
    public Builder setCheckedImgDrawable(Drawable a) { return this; }
    public Builder setLightColor(boolean a) { return this; }
    public Builder setLogBtnBackgroundDrawable(Drawable a) { return this; }
    public Builder setLogBtnHeight(int a) { return this; }
    public Builder setLogBtnText(String a) { return this; }
    public Builder setLogBtnTextSizeDp(int a) { return this; }
    public Builder setLogoHeight(int a) { return this; }
    public Builder setLogoImgDrawable(Drawable a) { return this; }
    public Builder setLogoWidth(int a) { return this; }
    public Builder setNavHidden(boolean a) { return this; }
    public Builder setNumberColor(int a) { return this; }
    public Builder setNumberSizeDp(int a) { return this; }
    public Builder setPageBackgroundDrawable(Drawable a) { return this; }
    public Builder setPrivacyState(boolean a) { return this; }
    public Builder setPrivacyTextSizeDp(int a) { return this; }
    public Builder setScreenOrientation(int a) { return this; }
    public Builder setSloganTextColor(int a) { return this; }
    public Builder setSloganTextSizeDp(int a) { return this; }
    public Builder setStatusBarColor(int a) { return this; }
    public Builder setSwitchAccText(String a) { return this; }
    public Builder setSwitchAccTextColor(int a) { return this; }
    public Builder setSwitchAccTextSizeDp(int a) { return this; }
    public Builder setUncheckedImgDrawable(Drawable a) { return this; }
    public Builder setVendorPrivacyPrefix(String a) { return this; }
    public Builder setVendorPrivacySuffix(String a) { return this; }
    public Builder setWebNavColor(int a) { return this; }
    public Builder setWebNavTextColor(int a) { return this; }
    public Builder setWebNavTextSizeDp(int a) { return this; }
    public Builder setWebViewStatusBarColor(int a) { return this; }
    public AuthUIConfig create() { return new AuthUIConfig(); }
  }
}
