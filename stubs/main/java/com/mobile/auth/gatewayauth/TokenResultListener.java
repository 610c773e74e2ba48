// Stand-in for the carrier one-tap login SDK: receives token answers as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
  void onTokenSuccess(String ret);

  void onTokenFailed(String ret);
}
