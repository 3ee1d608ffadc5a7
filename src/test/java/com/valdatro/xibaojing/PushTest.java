package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.receiver.MyPhoneReceiver;

import org.greenrobot.eventbus.EventBus;

import com.valdatro.xibaojing.jpush.JPushReceiver;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoExtraActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoRootActivity;
import com.valdatro.xibaojing.wxapi.WXEntryWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** J77/J80: a notification opened from the JPush stand-in routes to its screen. */
public class PushTest extends AppTest {

    /** Delivers an opened notification the way the JPush stand-in does: its action and extra JSON. */
    private void open(String extraJson) {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        opened.putExtra(JPushInterface.EXTRA_EXTRA, extraJson);
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
    }

    /** J77 NOTICE opens the feed's notices, J80 ARTICLE opens the article's web page. */
    @Test
    public void openedNotificationsOpenTheirScreens() {
        Device app = FeedTest.openAfterLogin(device, "manager", "manager2024", JaguarBaoRootActivity.class);

        open("{\"key\":\"NOTICE\"}");
        app.waitFor(1000);
        assertEquals(JaguarBaoExtraActivity.class, app.top().getClass());
        assertTrue(FeedTest.shows(app, "本周业绩冲刺，大家加油！"));

        open("{\"key\":\"ARTICLE\",\"is_share\":\"1\",\"other_url\":\"" + backend.base() + "/h5/articles/1901\","
                + "\"article_categary_name\":\"行业资讯\",\"article_title_name\":\"夏季皮肤护理要点\",\"img_url\":\"\"}");
        app.waitFor(1000);
        assertEquals(WXEntryWebActivity.class, app.top().getClass());
        assertTrue(app.texts().contains("行业资讯"));
    }

    /** J79: the end of a call (state back to idle after the phone-state broadcast) posts the sticky follow-up event. */
    @Test
    public void hangingUpPostsTheFollowUpEvent() {
        EventBus.getDefault().removeStickyEvent(MyPhoneReceiverBus.class);
        Application app = RuntimeEnvironment.getApplication();
        new MyPhoneReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_IDLE);

        assertNotNull(EventBus.getDefault().getStickyEvent(MyPhoneReceiverBus.class));
    }
}
