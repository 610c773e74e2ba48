// Stand-in for the AMap map SDK: which map controls show. The plain map draws no controls.
package com.amap.api.maps;

public class UiSettings {
  private boolean zoomControls = true;

  public boolean isZoomControlsEnabled() { return zoomControls; }
  public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
  public void setMyLocationButtonEnabled(boolean enabled) { }
}
