// Stand-in for the Baidu location SDK (no location service): only the members this app calls.
package com.baidu.location;

/**
 * 一次定位结果。locType：TypeGpsLocation / TypeNetWorkLocation 表示定位成功，
 * TypeCriteriaException 表示没有可用的位置（无权限或无定位来源）。替身不做地址解析，地址为 null。
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String addrStr;

    BDLocation(int locType, double latitude, double longitude, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
