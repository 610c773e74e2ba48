// Stand-in for the AMap location SDK: how fixes are asked for. Without onceLocation, or a purpose
// (which asks for one fix), a fix comes every two seconds until the client stops.
package com.amap.api.location;

public class AMapLocationClientOption {
  public enum AMapLocationMode {Hight_Accuracy}
  public enum AMapLocationPurpose {SignIn}

  AMapLocationPurpose purpose;
  boolean onceLocation;

  /** There is one stand-in position, so mode, freshness and timeout change nothing. */
  public void setLocationMode(AMapLocationMode mode) { }
  public AMapLocationPurpose getLocationPurpose() { return purpose; }

  public void setLocationPurpose(AMapLocationPurpose purpose) { this.purpose = purpose; }
  public void setOnceLocation(boolean once) { onceLocation = once; }
  public void setOnceLocationLatest(boolean latest) { }
  public void setHttpTimeOut(long millis) { }
}
