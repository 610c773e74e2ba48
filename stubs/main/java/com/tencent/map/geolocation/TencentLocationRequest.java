// Stand-in for the Tencent location SDK: how a fix is asked for.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
  private boolean gpsFirst;
  private int gpsFirstTimeOut;

  public static TencentLocationRequest create() { return new TencentLocationRequest(); }
  public boolean isGpsFirst() { return gpsFirst; }
  public void setGpsFirst(boolean gpsFirst) { this.gpsFirst = gpsFirst; }
  public int getGpsFirstTimeOut() { return gpsFirstTimeOut; }
  public void setGpsFirstTimeOut(int timeOut) { gpsFirstTimeOut = timeOut; }
}
