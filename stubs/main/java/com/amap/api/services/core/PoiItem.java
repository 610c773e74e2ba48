// Stand-in for the AMap search SDK: one place of a search result. distance (metres) and direction
// (as seen from the search centre) are set by nearby searches, else -1 and "".
package com.amap.api.services.core;

import android.os.*;

public class PoiItem implements Parcelable {
  private final String poiId, title, snippet, provinceName, cityName, adName, cityCode, adCode;
  private final LatLonPoint latLonPoint;
  int distance = -1;
  String direction = "";

  /**
   * The library's public four-argument constructor (id, point, title, snippet) is absent in this
   * stub, so only code in this package can build places.
   */
  PoiItem(String poiId, LatLonPoint point, String title, String snippet, String provinceName,
      String cityName, String adName, String cityCode, String adCode) {
    this.poiId = poiId;
    this.latLonPoint = point;
    this.title = title;
    this.snippet = snippet;
    this.provinceName = provinceName;
    this.cityName = cityName;
    this.adName = adName;
    this.cityCode = cityCode;
    this.adCode = adCode;
  }

  PoiItem copy() {
    return new PoiItem(poiId, latLonPoint, title, snippet, provinceName, cityName, adName, cityCode, adCode);
  }

  public String getTitle() { return title; }

  public String getSnippet() { return snippet; }
  public LatLonPoint getLatLonPoint() { return latLonPoint; }
  public String getProvinceName() { return provinceName; }
  public String getCityName() { return cityName; }

  public String getAdName() { return adName; }
  public String getCityCode() { return cityCode; }
  public String getAdCode() { return adCode; }
  public int getDistance() { return distance; }
  public String getDirection() { return direction; }
  @Override
  public String toString() { return title; }
  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(poiId);
    out.writeDouble(latLonPoint.getLatitude());
    out.writeDouble(latLonPoint.getLongitude());
    out.writeString(title);
    out.writeString(snippet);
    out.writeString(provinceName);
    out.writeString(cityName);
    out.writeString(adName);
    out.writeString(cityCode);
    out.writeString(adCode);
    out.writeInt(distance);
    out.writeString(direction);
  }

  public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
    @Override
    public PoiItem createFromParcel(Parcel in) {
      PoiItem p = new PoiItem(in.readString(), new LatLonPoint(in.readDouble(), in.readDouble()), in.readString(),
          in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
      p.distance = in.readInt();
      p.direction = in.readString();
      return p;
    }

    @Override
    public PoiItem[] newArray(int size) { return new PoiItem[size]; }
  };
}
