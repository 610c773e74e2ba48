// Stand-in for the AMap map SDK: makes camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.*;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() { }

  public static CameraUpdate newCameraPosition(CameraPosition p) {
    return new CameraUpdate(p.target, p.zoom, p.tilt, p.bearing);
  }

  public static CameraUpdate newLatLng(LatLng target) { return new CameraUpdate(target, null, null, null); }
  public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null, zoom, null, null); }
}
