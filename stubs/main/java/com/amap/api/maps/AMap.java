// Stand-in for the AMap map SDK's map: camera, markers and own-position settings of a plain map
// view (no map engine). Camera moves happen at once; the move's end is reported on the main thread
// after the call returns, as at the end of an animation. The camera starts at the stand-in device
// position.
package com.amap.api.maps;

import android.os.*;

import com.amap.api.maps.model.*;
import com.amap.api.services.core.*;

import java.util.*;

public class AMap {
  public static final String CHINESE = "zh_cn";
  public static final String ENGLISH = "en";
  public static final String LOCAL = "local";

  public interface OnCameraChangeListener {
    void onCameraChange(CameraPosition position);

    void onCameraChangeFinish(CameraPosition position);
  }

  public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

  private final MapView view;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final UiSettings uiSettings = new UiSettings();
  final List<Marker> markers = new ArrayList<>();
  CameraPosition camera;
  MyLocationStyle myLocationStyle = new MyLocationStyle();
  boolean myLocationEnabled;
  private float minZoom = 3;
  private OnCameraChangeListener cameraListener;
  private OnMarkerClickListener markerListener;

  AMap(MapView view) {
    this.view = view;
    LatLonPoint here = Places.here();
    camera = new CameraPosition(new LatLng(here.getLatitude(), here.getLongitude()), 10, 0, 0);
  }

  /** The plain map draws no labels, so the language changes nothing. */
  public void setMapLanguage(String language) { }
  public UiSettings getUiSettings() { return uiSettings; }

  public void setMyLocationStyle(MyLocationStyle style) {
    myLocationStyle = style;
    view.invalidate();
  }

  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
    view.invalidate();
  }

  public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraListener = listener; }
  public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerListener = listener; }

  public void setMinZoomLevel(float zoom) {
    minZoom = zoom;
    setCamera(camera);
  }

  public void clear() {
    markers.clear();
    view.invalidate();
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options);
    markers.add(marker);
    view.invalidate();
    return marker;
  }

  public CameraPosition getCameraPosition() { return camera; }

  public void moveCamera(CameraUpdate update) {
    setCamera(update.applyTo(camera));
    main.post(this::cameraMoveFinished);
  }

  public void animateCamera(CameraUpdate update) { moveCamera(update); }

  void setCamera(CameraPosition p) {
    camera = new CameraPosition(p.target, Math.max(minZoom, Math.min(20, p.zoom)), p.tilt, p.bearing);
    view.invalidate();
    if (cameraListener != null) cameraListener.onCameraChange(camera);
  }

  void cameraMoveFinished() { if (cameraListener != null) cameraListener.onCameraChangeFinish(camera); }
  void markerTapped(Marker marker) { if (markerListener != null) markerListener.onMarkerClick(marker); }

  void destroy() {
    main.removeCallbacksAndMessages(null);
    cameraListener = null;
    markerListener = null;
  }
}
