// Stand-in for the face verification SDK. Verification needs the vendor's camera SDK and cloud
// service, which this machine lacks: verify() answers, on the main thread, a response with code
// UNSUPPORTED and no picture.
package com.alipay.face.api;

import android.content.Context;
import android.os.*;

import org.json.*;

import java.util.Map;

public class ZIMFacade {
  private static boolean installed;

  ZIMFacade() { }
  public static void install(Context context) { installed = true; }

  /** The device description the server asks for before it starts a verification. */
  public static String getMetaInfos(Context context) {
    try {
      return new JSONObject().put("deviceType", "android").put("osVersion", Build.VERSION.RELEASE)
          .put("deviceModel", Build.MODEL).put("appName", context.getPackageName())
          .put("faceSdk", installed ? "installed" : "not installed").put("faceSupported", false).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
    ZIMResponse response = new ZIMResponse();
    response.code = ZIMResponse.UNSUPPORTED;
    response.reason = "face verification is not available on this device";
    new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
  }
}
