// Stand-in for the AMap search SDK's input suggestions, answered from the stand-in place list (no
// network): places whose name or address holds the text. They arrive on the main thread, code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.*;

import com.amap.api.services.core.*;

import java.util.*;

public class Inputtips {
  public interface InputtipsListener { void onGetInputtips(List<Tip> tips, int rCode); }

  private final InputtipsQuery query;
  private InputtipsListener listener;

  public Inputtips(Context context, InputtipsQuery query) { this.query = query; }
  public void setInputtipsListener(InputtipsListener listener) { this.listener = listener; }

  public void requestInputtipsAsyn() {
    List<Tip> tips = new ArrayList<>();
    for (PoiItem p : Places.all()) {
      if (Places.matches(p, query.keyword) && (!query.cityLimit || Places.inCity(p, query.city))) {
        tips.add(new Tip(p.getTitle(), p.getAdName() + p.getSnippet(), p.getLatLonPoint()));
      }
    }
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
    });
  }
}
