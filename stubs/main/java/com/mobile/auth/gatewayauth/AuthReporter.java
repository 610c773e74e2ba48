// Stand-in for the carrier one-tap login SDK's reporter: switches the SDK's log lines on or off.
package com.mobile.auth.gatewayauth;

public class AuthReporter {
  boolean loggerEnabled;

  public void setLoggerEnable(boolean enable) { loggerEnabled = enable; }
}
