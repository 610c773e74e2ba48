// Stand-in for the carrier one-tap login SDK: sets up a layout added to its login page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
  public abstract void onViewCreated(View view);

  /** The login page is never shown here, so there is no view to find. */
  public View findViewById(int id) { return null; }
}
