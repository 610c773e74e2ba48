// Stand-in for the AMap location SDK: a fix with its address parts (errorCode 0 = success).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
  String country = "中国", province = "", city = "", district = "", street = "", streetNum = "",
      cityCode = "", adCode = "", aoiName = "", address = "";

  AMapLocation() { super("lbs"); }
  /**
   * This stub always returns 0, so every fix reads as a success. The SDK's class reports the error
   * code of each locating attempt.
   */
  public int getErrorCode() { return 0; }
  public String getErrorInfo() { return "success"; }
  public String getLocationDetail() { return "stand-in fix"; }

  public int getLocationType() { return 1; }

  public int getGpsAccuracyStatus() { return 1; }
  public String getCountry() { return country; }
  public String getProvince() { return province; }
  public String getCity() { return city; }
  public String getDistrict() { return district; }
  public String getStreet() { return street; }
  public String getStreetNum() { return streetNum; }
  public String getCityCode() { return cityCode; }
  public String getAdCode() { return adCode; }
  public String getAoiName() { return aoiName; }
  public String getAddress() { return address; }

  /** Outdoors: no building or floor. */
  public String getBuildingId() { return ""; }
  public String getFloor() { return ""; }
}
