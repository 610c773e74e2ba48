// Stand-in for the AMap map SDK: how the device's own position is drawn. The plain map draws it as
// a dot and does not follow it, so type and interval change nothing.
package com.amap.api.maps.model;

public class MyLocationStyle {
  public static final int LOCATION_TYPE_LOCATE = 1;
  private boolean showMyLocation = true;

  public MyLocationStyle myLocationType(int type) { return this; }
  public MyLocationStyle showMyLocation(boolean show) { showMyLocation = show; return this; }
  public MyLocationStyle interval(long millis) { return this; }
  public boolean isMyLocationShowing() { return showMyLocation; }
}
