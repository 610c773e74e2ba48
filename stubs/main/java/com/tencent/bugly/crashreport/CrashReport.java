// Stand-in for Bugly's CrashReport: crash reports would go to the vendor's servers, which no run
// here may reach, so nothing is reported anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
  private CrashReport() { }
  public static void initCrashReport(Context context, String appId, boolean debug) { }
}
