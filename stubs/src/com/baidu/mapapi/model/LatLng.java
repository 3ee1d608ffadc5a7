// Stand-in for the Baidu map SDK (no map service): only the members this app calls.
package com.baidu.mapapi.model;

/**
 * 一个经纬度坐标（度）。
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
