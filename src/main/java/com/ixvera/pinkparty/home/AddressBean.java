/*
 * Plain mutable holder filled through setters; nothing is computed or checked, so each field keeps
 * its default, 0.0 or null, until it is set.
 */
package com.ixvera.pinkparty.home;

/**
 * One place found by location or place search: coordinates, name, a description and its
 * province, city and area.
 */
public class AddressBean {
    /**
     * Latitude and longitude start at 0.0, so by value alone an unset position looks the same as a
     * real point at 0,0.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String desc;
    private String province;
    private String city;
    private String area;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
