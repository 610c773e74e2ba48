// Stand-in for the carrier one-tap login SDK: a click on a view added to the login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
  void onClick(Context context);
}
