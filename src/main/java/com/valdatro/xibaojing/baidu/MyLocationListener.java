/*
 * Baidu location callback that copies each fix's latitude, longitude and address into static
 * fields of BaiDuConstants, overwriting the last fix.
 */
package com.valdatro.xibaojing.baidu;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * 百度定位回调：把定位到的经纬度和地址存到BaiDuConstants
 */
public class MyLocationListener extends BDAbstractLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix leaves the stored values unchanged.
        if (location == null) {
            return;
        }
        BaiDuConstants.LATITUDE = location.getLatitude();
        BaiDuConstants.LONGITUDE = location.getLongitude();
        BaiDuConstants.ADDRESS = location.getAddrStr();
    }
}
