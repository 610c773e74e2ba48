// Stand-in for the Tencent location SDK: one location fix.
package com.tencent.map.geolocation;

/**
 * Has only latitude, longitude and city, unlike the SDK's fuller fix.
 */
public class TencentLocation {
  private final double latitude, longitude;
  private final String city;

  TencentLocation(double latitude, double longitude, String city) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.city = city;
  }

  public double getLatitude() { return latitude; }
  public double getLongitude() { return longitude; }
  public String getCity() { return city; }
  @Override
  public String toString() { return "TencentLocation[" + latitude + "," + longitude + " " + city + "]"; }
}
