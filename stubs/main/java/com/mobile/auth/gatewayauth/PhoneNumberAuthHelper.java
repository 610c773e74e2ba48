// Stand-in for the carrier one-tap login SDK. One-tap login needs the carrier's network and the
// vendor service, which this machine does not have: every check and token request answers, on the
// main thread, onTokenFailed with a TokenRet JSON whose code is UNAVAILABLE, so callers fall back to
// their own login screen. The login page is never shown, so its settings are accepted and dropped.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.*;
import android.util.Log;

import org.json.*;

public class PhoneNumberAuthHelper {
  public static final String UNAVAILABLE = "600099";
  private static PhoneNumberAuthHelper instance;
  private final AuthReporter reporter = new AuthReporter();
  private TokenResultListener listener;
  private String sdkInfo;

  public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
    if (instance == null) instance = new PhoneNumberAuthHelper();
    instance.listener = listener;
    return instance;
  }

  public AuthReporter getReporter() { return reporter; }
  public void setAuthSDKInfo(String info) { sdkInfo = info; }
  public void setAuthListener(TokenResultListener listener) { this.listener = listener; }

  private String failure() {
    try {
      return new JSONObject().put("code", UNAVAILABLE)
          .put("msg", "one-tap login is unavailable: no carrier network" + (sdkInfo == null ? ", no SDK key" : "")).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private void fail() {
    String ret = failure();
    if (reporter.loggerEnabled) Log.d("PhoneNumberAuthHelper", ret);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) listener.onTokenFailed(ret);
    });
  }

  public void checkEnvAvailable() { fail(); }
  public void checkEnvAvailable(int type) { fail(); }

  public void accelerateLoginPage(int timeout, PreLoginResultListener preListener) {
    String ret = failure();
    new Handler(Looper.getMainLooper()).post(() -> preListener.onTokenFailed("", ret));
  }

  public void getLoginToken(Context context, int timeout) { fail(); }
  public void setAuthPageUseDayLight(boolean dayLight) { }
  public void expandAuthPageCheckedScope(boolean expand) { }
  public void hideLoginLoading() { }
  public void quitLoginPage() { }
  public void setAuthUIConfig(AuthUIConfig config) { }
  public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) { }
  public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) { }
  public void removeAuthRegisterViewConfig() { }
  public void removeAuthRegisterXmlConfig() { }
}
