// Stand-in for the AMap location SDK. There is no GPS or network location here: startLocation
// reports, on the main thread, the stand-in device position (system properties standin.lat /
// standin.lng, by default central Shanghai) with the address of the nearest place in the
// stand-in place list.
package com.amap.api.location;

import android.content.Context;
import android.os.*;

import com.amap.api.services.core.*;

public class AMapLocationClient {
  private static final long INTERVAL = 2000;
  private final Handler main = new Handler(Looper.getMainLooper());
  private AMapLocationListener listener;
  private AMapLocationClientOption option = new AMapLocationClientOption();
  private final Runnable deliver = new Runnable() {
    @Override
    public void run() {
      if (listener != null) listener.onLocationChanged(fix());
      if (!option.onceLocation && option.purpose == null) main.postDelayed(this, INTERVAL);
    }
  };

  public AMapLocationClient(Context context) { }
  public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }
  public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

  public void startLocation() {
    main.removeCallbacks(deliver);
    main.post(deliver);
  }

  public void stopLocation() { main.removeCallbacks(deliver); }

  public void onDestroy() {
    stopLocation();
    listener = null;
  }

  private static AMapLocation fix() {
    LatLonPoint here = Places.here();
    PoiItem place = Places.nearest(here);
    AMapLocation l = new AMapLocation();
    l.setLatitude(here.getLatitude());
    l.setLongitude(here.getLongitude());
    l.setAccuracy(10);
    l.setTime(System.currentTimeMillis());
    l.province = place.getProvinceName();
    l.city = place.getCityName();
    l.district = place.getAdName();
    l.street = place.getSnippet();
    l.cityCode = place.getCityCode();
    l.adCode = place.getAdCode();
    l.aoiName = place.getTitle();
    l.address = l.province + (l.province.equals(l.city) ? "" : l.city) + l.district + l.street;
    return l;
  }
}
