// Stand-in for the AMap search SDK: the answer to an address-to-point question (none is asked).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
