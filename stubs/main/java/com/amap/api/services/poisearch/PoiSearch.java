// Stand-in for the AMap search SDK's place search, answered from the stand-in place list (no
// network): places whose name or address holds the keyword, in the query's city, and with a bound
// only those within its radius, nearest first; paged by the query. The result arrives on the main
// thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.*;

import com.amap.api.services.core.*;

import java.util.*;

public class PoiSearch {
  public interface OnPoiSearchListener {
    void onPoiSearched(PoiResult result, int rCode);

    void onPoiItemSearched(PoiItem item, int rCode);
  }

  public static class Query {
    final String keyword, type, city;
    int pageSize = 20, pageNum = 1;

    public Query(String keyword, String type, String city) {
      this.keyword = keyword;
      this.type = type;
      this.city = city;
    }

    public void setPageSize(int size) { pageSize = Math.max(1, size); }

      public void setPageNum(int num) { pageNum = Math.max(1, num); }
  }

  public static class SearchBound {
    final LatLonPoint center;
    final int radius;

    public SearchBound(LatLonPoint center, int radiusInMeters) {
      this.center = center;
      this.radius = radiusInMeters;
    }
  }

  private final Query query;
  private SearchBound bound;
  private OnPoiSearchListener listener;

  public PoiSearch(Context context, Query query) throws AMapException { this.query = query; }
  public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }
  public void setBound(SearchBound bound) { this.bound = bound; }

  public void searchPOIAsyn() {
    ArrayList<PoiItem> found = new ArrayList<>();
    for (PoiItem p : Places.all()) {
      if (!Places.matches(p, query.keyword) || !Places.inCity(p, query.city)) continue;
      if (bound == null) found.add(p);
      else if (Places.distance(bound.center, p.getLatLonPoint()) <= bound.radius) found.add(Places.seenFrom(p, bound.center));
    }
    if (bound != null) found.sort(Comparator.comparingInt(PoiItem::getDistance));
    int from = Math.min((query.pageNum - 1) * query.pageSize, found.size());
    int to = Math.min(from + query.pageSize, found.size());
    PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)));
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
    });
  }
}
