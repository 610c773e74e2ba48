package com.ixvera.base.pickercity;

/**
 * The province and city picked in the city dialog; pcd is the text shown.
 */
public class AddressInfo {
    public String proviceName;
    public String province_id;
    public String city_id;
    public String cityName;
    public String pcd;
}
