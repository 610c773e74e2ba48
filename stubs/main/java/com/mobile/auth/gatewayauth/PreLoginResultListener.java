// Stand-in for the carrier one-tap login SDK: receives the answer to a pre-login.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
  void onTokenSuccess(String vendor);

  void onTokenFailed(String vendor, String ret);
}
