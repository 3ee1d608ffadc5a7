/*
 * Draws a trace line on a map view and relays the engine's animation events for it to a
 * TraceAnimationListener. A constructor adds overlay a to a surface or texture view and records
 * which one in c_3. a(TraceOptions) tags the TraceOverlay with listener f and hands it to task e
 * on executor i.b(), while c(TraceOverlay) fills the overlay with a line built from points that d
 * turns into Mercator GeoPoints. Call a() first so that f exists and messages 65302 and 65303
 * reach handler e; c() undoes that, detaches the overlay and sets the flag that d() reports.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.ag;
import com.baidu.platform.comapi.map.ap;
import com.baidu.platform.comapi.map.ar;
import com.baidu.platform.comapi.util.h;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class c {

    private MapSurfaceView g;
    private MapTextureView h;
    /**
     * Null when the constructor got a null view, so methods that touch it check for null first.
     */
    com.baidu.mapsdkplatform.comapi.map.a.a a;
    com.baidu.mapsdkplatform.comapi.map.d b;
    // 1 = surface view, 2 = texture view
    private int c_3 = 1;
    private b f;
    private TraceAnimationListener d;
    private a e = new a();
    /**
     * Set only by c(); it is volatile so that d() called on another thread sees the write.
     */
    private volatile boolean i_2 = false;

    /**
     * A null view returns early and leaves a, b and both views null, so c() then only unregisters
     * the handlers.
     */
    public c(MapSurfaceView surfaceView) {
        if (surfaceView == null) {
            return;
        }
        this.a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        this.g = surfaceView;
        this.b = surfaceView.getBaseMap();
        surfaceView.addOverlay(this.a);
        this.a.SetOverlayShow(true);
        this.c_3 = 1;
    }

    public c(MapTextureView textureView) {
        if (textureView == null) {
            return;
        }
        this.a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        this.h = textureView;
        this.b = textureView.getBaseMap();
        textureView.addOverlay(this.a);
        this.a.SetOverlayShow(true);
        this.c_3 = 2;
    }

    /**
     * Releases the whole controller through c() when both are non-null, and returns false in every
     * case.
     */
    private boolean a(TraceOverlay t) {
        if (t != null && this.a != null) {
            this.c();
        }
        return false;
    }

    static boolean access$5000(c controller, TraceOverlay t) {
        return controller.a(t);
    }

    /**
     * Empties the overlay first, then submits task f for the trace on executor i.b().
     */
    final void b(TraceOverlay t) {
        if (t != null && this.a != null) {
            this.a.clear();
            i.b().execute(new f(this, t));
        }
    }

    final void c(TraceOverlay t) {
        if (this.a == null || t == null) {
            return;
        }
        boolean ifBuildPointColorIndex = t.isAnimate();
        this.a.a(ifBuildPointColorIndex,
                t.getAnimationTime(),
                t.getAnimationDuration(),
                t.getAnimationType());
        // Line style comes from ap, points come from d, and color and width come from the trace
        // through ar; field c carries isTrackMove.
        ag line = new ag(new ap().a(-15794282).b(14));
        List<GeoPoint> geoPoints = this.d(t);
        line.a(geoPoints);
        ar options = new ar().d(1032).a(t.getColor()).b(t.getWidth());
        line.a(options);
        line.c = t.isTrackMove();
        this.a.a(line);
    }

    /**
     * Converts each point with CoordUtil.ll2mc and keeps the input order; a null trace or null
     * points give null, and an empty list gives an empty list.
     */
    private List<GeoPoint> d(TraceOverlay t) {
        if (t == null || t.getPoints() == null) {
            return null;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        List<GeoPoint> geoPointList = new ArrayList<>();
        for (LatLng coordType : t.getPoints()) {
            GeoPoint tmpGeoList = CoordUtil.ll2mc(coordType);
            geoPointList.add(tmpGeoList);
            boundsBuilder.include(coordType);
        }
        return geoPointList;
    }

    /**
     * Returns the overlay at once, before task e has run; mListener is null if a() has not been
     * called yet.
     */
    public TraceOverlay a(TraceOptions options) {
        if (options == null) {
            return null;
        }
        TraceOverlay traceOverlay = options.getOverlay();
        traceOverlay.mListener = this.f;
        i.b().execute(new e(this, traceOverlay));
        return traceOverlay;
    }

    public void a() {
        this.f = new d(this);
        MessageProxy.registerMessageHandler(65302, this.e);
        MessageProxy.registerMessageHandler(65303, this.e);
    }

    public void a(TraceAnimationListener listener) {
        this.d = listener;
    }

    public void b() {
        if (this.a == null) {
            return;
        }
        this.a.clear();
        this.a.a();
    }

    /**
     * Unregisters both handlers before removing the overlay from the view chosen by c_3, then
     * drops the listener and marks the controller released.
     */
    public void c() {
        MessageProxy.unRegisterMessageHandler(65302, this.e);
        MessageProxy.unRegisterMessageHandler(65303, this.e);
        if (this.c_3 == 1 && this.g != null) {
            this.g.removeOverlay(this.a);
        } else if (this.c_3 == 2 && this.h != null) {
            this.h.removeOverlay(this.a);
        }
        if (this.d != null) {
            this.d = null;
        }
        this.i_2 = true;
    }

    public boolean d() {
        return this.i_2;
    }

    // Forwards engine trace messages (65302: animation progress, 65303: position) to the listener
    private class a extends h {
        a() {
            super(Looper.getMainLooper());
        }

        @Override
        public void a(Message message) {
            // arg1 is progress from 1 to 1000, reported as a percent by integer division, so 555
            // becomes 55; arg2 == 1 signals the finish and is checked separately, so one message
            // can carry both.
            if (message.what == 65302) {
                if (message.arg1 > 0 && message.arg1 <= 1000 &&
                        c.this.d != null) {
                    c.this.d.onTraceAnimationUpdate(message.arg1 / 10);
                }
                if (message.arg2 == 1 && c.this.d != null) {
                    c.this.d.onTraceAnimationFinish();
                }
            } else if (message.what == 65303) {
                if (c.this.d != null) {
                    // Coordinates arrive scaled by 100, so 1234567 becomes 12345.67, and arg2 is
                    // passed first; mc2ll then turns the Mercator point into a LatLng.
                    GeoPoint point = new GeoPoint(message.arg2 / 100.0F,
                            message.arg1 / 100.0F);
                    LatLng position = CoordUtil.mc2ll(point);
                    c.this.d.onTraceUpdatePosition(position);
                }
            }
        }
    }
}
