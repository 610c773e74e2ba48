// Stand-in for the AMap search SDK's reverse geocoding, answered from the stand-in place list (no
// network): the city is the nearest place's. The answer arrives on the main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.*;

import com.amap.api.services.core.*;

public class GeocodeSearch {
  public static final String AMAP = "autonavi";

  public interface OnGeocodeSearchListener {
    void onRegeocodeSearched(RegeocodeResult result, int rCode);

    void onGeocodeSearched(GeocodeResult result, int rCode);
  }

  private OnGeocodeSearchListener listener;

  public GeocodeSearch(Context context) throws AMapException { }
  public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

  public void getFromLocationAsyn(RegeocodeQuery query) {
    RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(Places.nearest(query.getPoint()).getCityName()));
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
    });
  }
}
