// Stand-in for the AMap map SDK: a marker on the map.
package com.amap.api.maps.model;

public class Marker {
  private final MarkerOptions options;

  public Marker(MarkerOptions options) { this.options = options; }
  public LatLng getPosition() { return options.getPosition(); }
  public String getTitle() { return options.getTitle(); }
  public BitmapDescriptor getIcon() { return options.getIcon(); }
}
