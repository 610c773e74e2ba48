// Stand-in for the Tencent location SDK. There is no GPS or network location here: a fix is the
// point given by the system properties standin.lat, standin.lng and standin.city, by default
// central Shanghai.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.*;
import android.util.Log;

public class TencentLocationManager {
  private static TencentLocationManager instance;
  private boolean debuggable;
  private int coordinateType;

  /** The stand-in point is no personal data, so consent changes nothing. */
  public static void setUserAgreePrivacy(boolean agreed) { }

  public static synchronized TencentLocationManager getInstance(Context context) {
    if (instance == null) instance = new TencentLocationManager();
    return instance;
  }

  public void setDebuggable(boolean debuggable) { this.debuggable = debuggable; }
  public int getCoordinateType() { return coordinateType; }
  public void setCoordinateType(int type) { coordinateType = type; }

  /** Returns 0 when the request is accepted; the fix then arrives on the looper (main if null). */
  public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
    TencentLocation location = new TencentLocation(
        Double.parseDouble(System.getProperty("standin.lat", "31.2304")),
        Double.parseDouble(System.getProperty("standin.lng", "121.4737")),
        System.getProperty("standin.city", "上海市"));
    if (debuggable) Log.d("TencentLocationManager", "fix " + location);
    new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> listener.onLocationChanged(location, 0, "OK"));
    return 0;
  }
}
