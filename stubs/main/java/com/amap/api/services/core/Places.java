// Stand-in for the AMap services' data: the small place list in standin/places.json (name, address,
// province, city, district, city code, area code, lat, lng) that searches,
// reverse geocoding and the location stand-ins answer from, and the stand-in device position
// (system properties standin.lat / standin.lng, by default central Shanghai).
package com.amap.api.services.core;

import org.json.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class Places {
  private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
  private static List<PoiItem> all;

  private Places() { }

  public static synchronized List<PoiItem> all() {
    if (all != null) return all;
    List<PoiItem> list = new ArrayList<>();
    try (InputStream in = Places.class.getResourceAsStream("/standin/places.json")) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
      JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
      for (int i = 0; i < array.length(); i++) {
        JSONObject o = array.getJSONObject(i);
        list.add(new PoiItem("P" + i, new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")), o.getString("n"),
            o.getString("a"), o.getString("p"), o.getString("c"), o.getString("d"), o.getString("cc"), o.getString("ad")));
      }
    } catch (Exception e) {
      throw new IllegalStateException("cannot read standin/places.json", e);
    }
    return all = Collections.unmodifiableList(list);
  }

  public static LatLonPoint here() {
    return new LatLonPoint(Double.parseDouble(System.getProperty("standin.lat", "31.2304")),
        Double.parseDouble(System.getProperty("standin.lng", "121.4737")));
  }

  /** Great-circle distance in metres. */
  public static double distance(LatLonPoint a, LatLonPoint b) {
    double la1 = Math.toRadians(a.getLatitude()), la2 = Math.toRadians(b.getLatitude());
    double dla = la2 - la1, dlo = Math.toRadians(b.getLongitude() - a.getLongitude());
    double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
    return 2 * 6371000 * Math.asin(Math.sqrt(h));
  }

  public static PoiItem nearest(LatLonPoint point) {
    PoiItem best = null;
    for (PoiItem p : all()) {
      if (best == null || distance(point, p.getLatLonPoint()) < distance(point, best.getLatLonPoint())) best = p;
    }
    return best;
  }

  /** A copy of the place with its distance and compass direction from centre. */
  public static PoiItem seenFrom(PoiItem place, LatLonPoint centre) {
    PoiItem p = place.copy();
    p.distance = (int) Math.round(distance(centre, place.getLatLonPoint()));
    double dy = place.getLatLonPoint().getLatitude() - centre.getLatitude();
    double dx = (place.getLatLonPoint().getLongitude() - centre.getLongitude()) * Math.cos(Math.toRadians(centre.getLatitude()));
    double degrees = (Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360;
    p.direction = DIRECTIONS[(int) Math.round(degrees / 45) % 8];
    return p;
  }

  /** Whether the place's name or address holds the keyword (an empty keyword matches all). */
  public static boolean matches(PoiItem p, String keyword) {
    return keyword == null || keyword.isEmpty() || p.getTitle().contains(keyword) || p.getSnippet().contains(keyword);
  }

  /** Whether the place is in the city given by name or city code (an empty city matches all). */
  public static boolean inCity(PoiItem p, String city) {
    return city == null || city.isEmpty() || city.equals(p.getCityName()) || city.equals(p.getCityCode()) || city.equals(p.getAdCode());
  }
}
