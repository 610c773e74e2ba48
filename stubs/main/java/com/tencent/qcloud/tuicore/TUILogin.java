// Stand-in for TUIKit's TUILogin: logs in to the IM stand-in (V2TIMManager).
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.*;

public final class TUILogin {
  private TUILogin() { }

  public static void login(String userId, String userSig, V2TIMCallback callback) {
    V2TIMManager.getInstance().login(userId, userSig, callback);
  }

  public static void logout(V2TIMCallback callback) { V2TIMManager.getInstance().logout(callback); }
}
