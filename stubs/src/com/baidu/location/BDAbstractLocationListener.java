// Stand-in for the Baidu location SDK (no location service): only the members this app calls.
package com.baidu.location;

/**
 * 定位结果回调（主线程）。
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
