// Stand-in for the Baidu location SDK (no location service): only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位客户端。替身不连定位服务：start() 之后（主线程的下一轮消息）取系统记下的最近位置
 * （openGps 时含 GPS，另含网络定位），取较新的一个交给各监听；没有位置或没有定位权限时
 * 交出 locType 为 TypeCriteriaException 的结果。只定位一次。
 */
public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        // One pass from the last known fixes, never repeated, whatever scanSpan is set to.
        handler.post(() -> {
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        int type = BDLocation.TypeCriteriaException;
        try {
            if (option.openGps) {
                best = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                type = BDLocation.TypeGpsLocation;
            }
            Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (network != null && (best == null || network.getTime() > best.getTime())) {
                best = network;
                type = BDLocation.TypeNetWorkLocation;
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null);
        }
        // Coordinates stay Android's WGS84 values; coorType is ignored, unlike the real SDK, which
        // converts to the requested system such as bd09ll.
        return new BDLocation(type, best.getLatitude(), best.getLongitude(), null);
    }
}
