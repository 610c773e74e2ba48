// Stand-in for the carrier one-tap login SDK: a layout to add to its login page, which is never
// shown here, so the layout is not kept.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
  public static class Builder {
    public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) { return this; }
    public AuthRegisterXmlConfig build() { return new AuthRegisterXmlConfig(); }
  }
}
