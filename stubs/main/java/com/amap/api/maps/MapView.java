// Stand-in for the AMap map SDK's MapView (a native map engine): a plain view that draws the
// markers and the own-position dot around the camera's target on a blank background. Dragging moves
// the camera (its end reported to OnCameraChangeListener); tapping a marker reports it.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.*;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.*;
import android.widget.FrameLayout;

import com.amap.api.maps.model.*;
import com.amap.api.services.core.*;

public class MapView extends FrameLayout {
  private final AMap map = new AMap(this);
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float density = getResources().getDisplayMetrics().density;
  private float downX, downY, lastX, lastY;
  private boolean dragged;

  public MapView(Context context) { this(context, null); }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  public AMap getMap() { return map; }

  public void onCreate(Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey("map.lat")) {
      map.setCamera(new CameraPosition(new LatLng(savedInstanceState.getDouble("map.lat"), savedInstanceState.getDouble("map.lng")),
          savedInstanceState.getFloat("map.zoom"), 0, 0));
    }
  }

  public void onSaveInstanceState(Bundle outState) {
    outState.putDouble("map.lat", map.camera.target.latitude);
    outState.putDouble("map.lng", map.camera.target.longitude);
    outState.putFloat("map.zoom", map.camera.zoom);
  }

  /** No renderer runs, so there is nothing to pause or resume. */
  public void onResume() { }
  public void onPause() { }
  public void onDestroy() { map.destroy(); }

  /** Pixels per degree of longitude at the camera's zoom (256 px show the world at zoom 0). */
  private float scale() { return (float) (256 * density * Math.pow(2, map.camera.zoom) / 360); }

  /**
   * Both axes are linear around the camera's target, with latitude stretched by a single factor
   * taken at that target, and tilt and bearing are ignored; the SDK map uses a Mercator projection
   * and applies tilt and rotation, so points far from the centre land elsewhere there.
   */
  private float screenX(double longitude) {
    return (float) (getWidth() / 2f + (longitude - map.camera.target.longitude) * scale());
  }

  private float screenY(double latitude) {
    double stretch = 1 / Math.cos(Math.toRadians(map.camera.target.latitude));
    return (float) (getHeight() / 2f - (latitude - map.camera.target.latitude) * scale() * stretch);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawColor(0xFFF2EFE9);
    for (Marker m : map.markers) {
      float x = screenX(m.getPosition().longitude), y = screenY(m.getPosition().latitude);
      Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap();
      if (icon != null) {
        canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
      } else {
        paint.setColor(0xFFE53935);
        canvas.drawCircle(x, y, 8 * density, paint);
      }
    }
    if (map.myLocationEnabled && map.myLocationStyle.isMyLocationShowing()) {
      LatLonPoint here = Places.here();
      paint.setColor(0xFF1E88E5);
      canvas.drawCircle(screenX(here.getLongitude()), screenY(here.getLatitude()), 6 * density, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    // Only one-finger dragging pans the map here; pinch zoom, rotation and tilt gestures, which
    // the SDK map handles by default, do nothing.
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = e.getX();
        downY = lastY = e.getY();
        dragged = false;
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
      case MotionEvent.ACTION_MOVE:
        float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        dragged |= Math.abs(e.getX() - downX) > slop || Math.abs(e.getY() - downY) > slop;
        if (dragged) {
          double stretch = 1 / Math.cos(Math.toRadians(map.camera.target.latitude));
          LatLng t = map.camera.target;
          map.setCamera(new CameraPosition(new LatLng(t.latitude + (e.getY() - lastY) / (scale() * stretch),
              t.longitude - (e.getX() - lastX) / scale()), map.camera.zoom, map.camera.tilt, map.camera.bearing));
        }
        lastX = e.getX();
        lastY = e.getY();
        break;
      case MotionEvent.ACTION_UP:
        if (dragged) {
          map.cameraMoveFinished();
        } else {
          for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker m = map.markers.get(i);
            if (Math.hypot(screenX(m.getPosition().longitude) - e.getX(), screenY(m.getPosition().latitude) - e.getY()) < 24 * density) {
              // What onMarkerClick returns is ignored, and the camera never centres on the marker;
              // the SDK does that and opens the info window when the listener returns false.
              map.markerTapped(m);
              break;
            }
          }
        }
        break;
    }
    return true;
  }
}
