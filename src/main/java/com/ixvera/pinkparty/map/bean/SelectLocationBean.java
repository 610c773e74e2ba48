package com.ixvera.pinkparty.map.bean;

import com.amap.api.services.core.PoiItem;

/**
 * One row of the place list: a searched POI and whether it is the chosen one.
 */
public class SelectLocationBean {
    private PoiItem poiItem;
    private boolean select;

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
