/*
 * Holds one node of the province/city tree parsed from JSON, with a UI selection flag kept beside
 * the data.
 */
package com.ixvera.base.pickercity;

import java.util.List;

/**
 * A province (with its cities) or a city of assets/city.json.
 */
public class LocalProvinceBean {
    private String name;
    private String region_code;
    /**
     * Child entries of the same type, so one class serves both provinces and their cities.
     */
    private List<LocalProvinceBean> city;
    /**
     * Transient, so Gson neither reads nor writes it; it only carries the picker's selection
     * state.
     */
    private transient boolean isSelected;

    public String getName() {
        return name;
    }

    public String getRegion_code() {
        return region_code;
    }

    public List<LocalProvinceBean> getCity() {
        return city;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
