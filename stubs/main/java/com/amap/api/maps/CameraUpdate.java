// Stand-in for the AMap map SDK: a change of the camera; unset parts keep their value.
package com.amap.api.maps;

import com.amap.api.maps.model.*;

public class CameraUpdate {
  private final LatLng target;
  private final Float zoom, tilt, bearing;

  CameraUpdate(LatLng target, Float zoom, Float tilt, Float bearing) {
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
  }

  CameraPosition applyTo(CameraPosition p) {
    return new CameraPosition(target != null ? target : p.target, zoom != null ? zoom : p.zoom,
        tilt != null ? tilt : p.tilt, bearing != null ? bearing : p.bearing);
  }
}
