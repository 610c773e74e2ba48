// Stand-in for the carrier one-tap login SDK: a view to add to one part (RootViewId) of its login
// page, which is never shown here, so the view is not kept.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
  public static final class RootViewId { public static final int ROOT_VIEW_ID_BODY = 0; }

  public static class Builder {
    public Builder setView(View view) { return this; }
    public Builder setRootViewId(int id) { return this; }
    public Builder setCustomInterface(CustomInterface customInterface) { return this; }
    public AuthRegisterViewConfig build() { return new AuthRegisterViewConfig(); }
  }
}
