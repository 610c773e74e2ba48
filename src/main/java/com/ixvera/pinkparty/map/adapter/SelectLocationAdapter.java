/*
 * Renders searched places as rows with a title, an area line and a check mark on the chosen row.
 * setMyLatLng stores the own position and redraws every bound row. convert then measures the
 * distance to each place and puts it in front of the city and area text.
 */
package com.ixvera.pinkparty.map.adapter;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.pinkparty.map.R;
import com.ixvera.pinkparty.map.bean.SelectLocationBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Place list of the map screens: name, distance from the own position once known, city and area,
 * and a check mark on the chosen row.
 */
public class SelectLocationAdapter extends CommonQuickAdapter<SelectLocationBean> {
    /**
     * Null until setMyLatLng is called; while it is null, rows show no distance.
     */
    private LatLng myLatLng;

    public SelectLocationAdapter() {
        super(R.layout.item_select_location);
    }

    public void setMyLatLng(LatLng myLatLng) {
        this.myLatLng = myLatLng;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectLocationBean item) {
        // Each row needs a non-null PoiItem, because it is dereferenced here without a check.
        PoiItem poi = item.getPoiItem();
        holder.setText(R.id.tv_title, poi.getTitle());
        // A null city or area name counts as empty, so the line never contains the text "null".
        String des = (poi.getCityName() == null ? "" : poi.getCityName())
                + (poi.getAdName() == null ? "" : poi.getAdName());
        LatLonPoint point = poi.getLatLonPoint();
        if (myLatLng != null && point != null) {
            float[] meters = new float[1];
            Location.distanceBetween(myLatLng.latitude, myLatLng.longitude,
                    point.getLatitude(), point.getLongitude(), meters);
            // Under 1000 m the distance is truncated to whole meters, so 856.7 gives "856m | "
            // plus the area. Otherwise it shows one decimal in km, so 1530 gives "1.5km".
            des = (meters[0] < 1000 ? (int) meters[0] + "m" : String.format("%.1fkm", meters[0] / 1000))
                    + " | " + des;
        }
        holder.setText(R.id.tv_des, des);
        // INVISIBLE keeps the check mark's space, so the row layout stays the same whether or not
        // it is selected.
        holder.getView(R.id.tv_check).setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
    }
}
