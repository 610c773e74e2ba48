// Stand-in for the AMap search SDK: the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
  private final String city;

  RegeocodeAddress(String city) { this.city = city; }
  public String getCity() { return city; }
}
