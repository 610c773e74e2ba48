package com.ixvera.pinkparty.home;

import com.amap.api.maps.model.LatLng;

/**
 * A titled map marker position. LocationDialog stores it as JSON in the marker's title.
 */
public class MapMark {
    private final String title;
    private final LatLng latLng;

    public MapMark(String title, LatLng latLng) {
        this.title = title;
        this.latLng = latLng;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
