// Stand-in for the Alipay SDK's PayTask. Paying needs the Alipay app or its web gateway, which this
// machine cannot reach: payV2 answers at once that the order was not paid (resultStatus 6001, the
// user left the payment), as the real one does when no payment happens.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.*;

public class PayTask {
  public PayTask(Activity activity) { }

  public Map<String, String> payV2(String orderInfo, boolean showLoading) {
    Map<String, String> result = new HashMap<>();
    result.put("resultStatus", "6001");
    result.put("result", "");
    result.put("memo", "Alipay is not available here; the order was not paid.");
    return result;
  }
}
