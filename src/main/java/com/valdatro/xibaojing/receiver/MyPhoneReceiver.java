/*
 * Broadcast receiver that logs outgoing calls and, for any other broadcast, attaches a call-state
 * listener through the telephony service. The listener logs each state, posts a sticky
 * MyPhoneReceiverBus(true) event when the line goes idle, then unregisters itself using the
 * TelephonyManager that onReceive stored in tm.
 */
package com.valdatro.xibaojing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class MyPhoneReceiver extends BroadcastReceiver {
    private TelephonyManager tm;
    boolean hasSetListener = false;
    /**
     * Every registration from onReceive uses this one listener, and it removes itself after its
     * first callback, so each registration handles only one state change.
     */
    PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtils.getInstance().error("phone---挂断电话");
                    // Sticky, so a subscriber that registers with EventBus later still receives
                    // the latest idle event.
                    EventBus.getDefault().postSticky(new MyPhoneReceiverBus(true));
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtils.getInstance().error("phone---响铃:来电号码： " + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtils.getInstance().error("phone---接听电话");
                    break;

            }
            if (tm != null) {
                tm.listen(listener, PhoneStateListener.LISTEN_NONE);
            }
        }
    };

    //来去电的广播,发出的广播中 Action 是 android.intent.action.NEW_OUTGOING_CALL
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than the outgoing-call one is treated as an incoming call.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            LogUtils.getInstance().error("phone---拨出电话");
        } else {
            LogUtils.getInstance().error("phone---来电电话");
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Registering here is what makes tm non-null for the listener's unregister step.
            tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
