// Stand-in for UMeng share. Signing in goes through the WeChat app, which is not installed here:
// isInstall answers false and getPlatformInfo answers onError on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.*;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
  private static final int ACTION_INFO = 2;
  private static UMShareAPI instance;
  private UMShareConfig config = new UMShareConfig();

  public static synchronized UMShareAPI get(Context context) {
    if (instance == null) instance = new UMShareAPI();
    return instance;
  }

  public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
    try {
      activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public void setShareConfig(UMShareConfig config) { this.config = config; }

  /** Signs in with the platform and reports the user's profile (e.g. "unionid"). */
  public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      listener.onStart(platform);
      listener.onError(platform, ACTION_INFO, new IllegalStateException(platform + " is not installed"));
    });
  }

  /** Sign-in results come back through the activity; none are started here, so there is nothing to read. */
  public void onActivityResult(int requestCode, int resultCode, Intent data) { }
}
