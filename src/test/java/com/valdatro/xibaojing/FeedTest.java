package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.MainActivity;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;
import com.valdatro.xibaojing.utils.SharedPrefUtils;

import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoRootActivity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.ui.view.jaguarbao.MessageTypeXActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.ImagePagerActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoExtraActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoMessageListXActivity;
import com.valdatro.xibaojing.ui.view.extra.AccountInfoActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.SendMessageXActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.ShareOrAtRangeXActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.TopicListXActivity;

import com.valdatro.xibaojing.widget.imageSelector.ImgSelActivity;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The colleague feed (捷报) and the articles. */
public class FeedTest extends AppTest {

    /** Logs in through the real screens, then opens the job's screen as its caller does. */
    private Device open(String account, String password, Class<? extends Activity> screen) {
        return openAfterLogin(device, account, password, screen);
    }

    static Device openAfterLogin(Device device, String account, String password, Class<? extends Activity> screen) {
        SharedPrefUtils.getInstance().putBooleanValueCommit("firstTime", false);
        // the preferences singleton outlives a test: start logged out, as a new user would
        SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", false);
        try {
            device.launch(SplashActivity.class);
            for (int i = 0; i < 50 && !(device.top() instanceof LoginActivity); i++) {
                device.waitFor(200);
            }
            device.type("edit_account", account).type("edit_password", password)
                    .tap("iv_fm_ex_pass_account_privacy").tap("bt_login");
            for (int i = 0; i < 50 && !(device.top() instanceof MainActivity); i++) {
                device.waitFor(200);
            }
        } catch (RuntimeException mainScreenNotReady) {
            // MainActivity fails under the test until its resources land (first tab, bottom bar); the login is done by then
            for (int i = 0; i < 20; i++) {
                try {
                    ShadowLooper.idleMainLooper();
                    device.waitFor(100);
                } catch (RuntimeException leftOver) {
                    // a failure the broken main screen had queued
                }
            }
        }
        assertTrue(UserTableDao.getInstance(device.top()).getUserTable().getToken().length() > 0);
        for (Intent left; (left = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("LEFT " + left);
        }
        return new Device().launch(screen).waitFor(1200);
    }

    /** Waits (at most 6 s) until the top screen shows the text; answers whether it does. */
    static boolean shows(Device d, String text) {
        for (int i = 0; i < 30 && !d.texts().contains(text); i++) {
            d.waitFor(200);
        }
        if (!d.texts().contains(text)) {
            System.out.println("NOT SHOWN " + text + " on " + d.top() + " " + d.texts());
        }
        return d.texts().contains(text);
    }

    /** Scrolls the screen's list until a row shows the text, as a finger would; answers that row, or null. */
    static View rowWith(Device d, String text) {
        for (int i = 0; i < 30; i++) {
            List<RecyclerView> lists = new ArrayList<>();
            collect(d.top().getWindow().getDecorView(), RecyclerView.class, lists);
            for (RecyclerView list : lists) {
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    list.scrollToPosition(Math.min(i, list.getAdapter().getItemCount() - 1));
                    // lay the list out now, as the next frame would
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                }
            }
            d.waitFor(100);
            for (RecyclerView list : lists) {
                for (int c = 0; c < list.getChildCount(); c++) {
                    if (holds(list.getChildAt(c), text)) {
                        return list.getChildAt(c);
                    }
                }
            }
        }
        System.out.println("NO ROW " + text + " on " + d.top() + " " + d.texts());
        return null;
    }

    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v) && v.isShown()) {
            out.add(type.cast(v));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * In one run (a second login in the same test JVM meets the app's singletons of the
     * first): the feed shows the company's posts, a like counts, an empty post is refused and a
     * share with a photo picked from the device's images is posted and shows in the feed with it; the
     * share names 孙美容, so it shows on her @我的.
     */
    @Test
    public void managerBrowsesLikesAndPostsInTheFeed() {
        Device feed = open("manager", "manager2024", JaguarBaoRootActivity.class);
        assertTrue(shows(feed, "今天给顾客做了肩颈护理，反馈很好。"));
        assertTrue(shows(feed, "本周业绩冲刺，大家加油！"));
        assertTrue(shows(feed, "吴顾问:收到！"));

        feed.tap("ll_jaguar_bao_list_nice").waitFor(800);
        assertEquals("1", ((TextView) feed.find("iv_jaguar_bao_list_nice_number")).getText().toString());

        feed.tap("imageRight").waitFor(800);
        assertEquals(MessageTypeXActivity.class, feed.top().getClass());
        feed.tap("ll_message_type_share_button").waitFor(300);
        assertEquals(SendMessageXActivity.class, feed.top().getClass());

        feed.tap("x_send_message_title_bar_send").waitFor(300);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertTrue(feed.texts(refusal.getWindow().getDecorView()).contains("内容不能为空哦！"));
        refusal.dismiss();
        feed.waitFor(1000); // the send button ignores a second tap within its double-tap guard

        // one photo from the device's images: the add tile opens the picker, a tap picks it, 确定 brings it back
        File photo = photoInStorage();
        feed.hasImages(photo);
        android.widget.AdapterView<?> tiles = (android.widget.AdapterView<?>) feed.find("mgv_send_message_phone_and_camera");
        tiles.performItemClick(tiles.getChildAt(0), 0, tiles.getAdapter().getItemId(0));
        feed.waitFor(800);
        assertEquals(ImgSelActivity.class, feed.top().getClass());
        RecyclerView grid = (RecyclerView) feed.find("rv_img_sel");
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, grid.getTop(), 720, grid.getTop() + 1200); // in its place below the title bar, whose 确定 it must not cover
        grid.findViewHolderForAdapterPosition(1).itemView.performClick(); // the first cell is the camera
        feed.tap("tv_img_sel_confirm").waitFor(300);
        assertEquals(SendMessageXActivity.class, feed.top().getClass());
        assertEquals(photo.getAbsolutePath(), tiles.getAdapter().getItem(0)); // the picked photo's tile, before the add tile

        Activity send = feed.top();
        feed.tap("rl_send_message_select_at").waitFor(1000).type("et_fg_contact_dynamic_list", "孙").waitFor(1000).tapText("孙美容").tapText("提交"); // the share names 孙美容
        feed.type("et_send_message_content", "新到的面膜顾客都说好").tap("x_send_message_title_bar_send");
        for (int i = 0; i < 30 && !send.isFinishing(); i++) {
            feed.waitFor(200);
        }
        assertTrue("not sent: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + ShadowDialog.getLatestDialog(), send.isFinishing());

        Device again = new Device().launch(JaguarBaoRootActivity.class);
        assertTrue(shows(again, "新到的面膜顾客都说好"));
        assertTrue(holds(rowWith(again, "今天给顾客做了肩颈护理，反馈很好。"), "1")); // the post liked above, below the new one
        // the post shows its photo, and the stand-in serves the uploaded picture at the photo's address
        View mine = rowWith(again, "新到的面膜顾客都说好");
        ViewGroup photos = mine.findViewById(again.top().getResources().getIdentifier("ngv_jaguar_bao_list_photo", "id", again.top().getPackageName()));
        assertEquals(1, photos.getChildCount());
        photos.getChildAt(0).performClick();
        again.waitFor(500);
        assertEquals(ImagePagerActivity.class, again.top().getClass());
        List<String> urls = again.top().getIntent().getStringArrayListExtra(ImagePagerActivity.INTENT_IMGURLS);
        assertEquals(1, urls.size());
        assertTrue(urls.get(0).startsWith(backend.base() + "/files/"));
        Bitmap served = BitmapFactory.decodeStream(fetch(urls.get(0)));
        assertEquals(64, served.getWidth());
        assertTrue(atMine(openAfterLogin(new Device(), "beautician2", "beautician2024", JaguarBaoRootActivity.class)).contains("新到的面膜顾客都说好"));
    }

    /** The advisor holds a finger on his comment under a post; confirming the question deletes it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the start command's phone, on whose screen the comment shows
    public void advisorDeletesHisCommentByLongPress() {
        Device feed = open("advisor", "advisor2024", JaguarBaoRootActivity.class);
        assertTrue(rowWith(feed, "吴顾问:收到！") != null);
        // the post is scrolled to the top of its list (a new post may sit above it), and the finger held on the
        // comment's time, below its words, through the window
        List<RecyclerView> lists = new ArrayList<>();
        collect(feed.top().getWindow().getDecorView(), RecyclerView.class, lists);
        for (RecyclerView list : lists) {
            for (int c = 0; c < list.getChildCount(); c++) {
                if (holds(list.getChildAt(c), "吴顾问:收到！")) {
                    ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(list.getChildAdapterPosition(list.getChildAt(c)), 0);
                }
            }
        }
        feed.waitFor(300).hold("tv_jaguar_bao_comment_time_go");
        TextViewDialog ask = (TextViewDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("确认删除吗？", ask.mContent.getText().toString());
        ask.mBtnSure.performClick();
        feed.waitFor(1000);

        feed = new Device().launch(JaguarBaoRootActivity.class).waitFor(1200);
        assertTrue(shows(feed, "本周业绩冲刺，大家加油！"));
        assertFalse(feed.texts().contains("吴顾问:收到！"));
    }

    /** The texts of the @我的 tab's page, after a finger on the tab. */
    private static List<String> atMine(Device d) {
        d.tapText("@我的").waitFor(1000);
        for (androidx.fragment.app.Fragment f : tabPages(d.top())) {
            if (f instanceof com.valdatro.xibaojing.fragment.jaguarbao.JaguarBaoAtMineXFragment) {
                return d.texts(f.getView());
            }
        }
        throw new AssertionError("no @我的 page");
    }

    /** The feed's tab pages: they live in the manager of the root page that holds the tabs. */
    private static List<androidx.fragment.app.Fragment> tabPages(Activity screen) {
        List<androidx.fragment.app.Fragment> pages = new ArrayList<>();
        for (androidx.fragment.app.Fragment root : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            pages.addAll(root.getChildFragmentManager().getFragments());
        }
        return pages;
    }

    /** One picture: a 64×64 PNG in a folder of the device's storage. */
    private static File photoInStorage() {
        try {
            File dir = java.nio.file.Files.createTempDirectory("dcim").toFile();
            File png = new File(dir, "IMG_0001.png");
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.MAGENTA);
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return png;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static java.io.InputStream fetch(String url) {
        try {
            return new java.net.URL(url).openStream();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The manager reads his new feed message, opens a colleague's photo and profile and from it
     * her posts, and picks a topic for a new post from the topic list; the post's @范围 picker shows
     * 暂无数据 over the last search's rows for a colleague search with no match.
     */
    @Test
    public void managerReadsMessagesAndAColleaguesProfile() {
        Device feed = open("manager", "manager2024", JaguarBaoRootActivity.class);
        assertTrue(shows(feed, "1条新信息"));
        feed.tap("ll_jaguar_bao_un_read_message").waitFor(1000);
        assertEquals(JaguarBaoMessageListXActivity.class, feed.top().getClass());
        assertTrue(shows(feed, "收到！"));
        feed.back().waitFor(300);

        // opened again, the feed no longer offers the messages: they were marked read
        feed = new Device().launch(JaguarBaoRootActivity.class).waitFor(1200);
        assertFalse(feed.texts().contains("1条新信息"));
        View post = rowWith(feed, "今天给顾客做了肩颈护理，反馈很好。");
        ViewGroup photos = post.findViewById(feed.top().getResources().getIdentifier("ngv_jaguar_bao_list_photo", "id", feed.top().getPackageName()));
        photos.getChildAt(0).performClick();
        feed.waitFor(500);
        assertEquals(ImagePagerActivity.class, feed.top().getClass());
        feed.back().waitFor(300);

        post = rowWith(feed, "今天给顾客做了肩颈护理，反馈很好。");
        post.findViewById(feed.top().getResources().getIdentifier("ci_jaguar_bao_list_user_avatar", "id", feed.top().getPackageName())).performClick();
        feed.waitFor(1000);
        assertEquals(AccountInfoActivity.class, feed.top().getClass());
        assertTrue(shows(feed, "周美容"));
        feed.tap("ll_ac_account_info_jaguar_go").waitFor(1000);
        assertEquals(JaguarBaoExtraActivity.class, feed.top().getClass());
        assertTrue(shows(feed, "今天给顾客做了肩颈护理，反馈很好。"));
        assertFalse(feed.texts().contains("本周业绩冲刺，大家加油！"));

        Device post2 = new Device().launch(JaguarBaoRootActivity.class).waitFor(800);
        post2.tap("imageRight").waitFor(500).tap("ll_message_type_share_button").waitFor(300);
        post2.tap("rl_send_message_select_topic").waitFor(1000);
        Activity topics = post2.top();
        assertEquals(TopicListXActivity.class, topics.getClass());
        rowWith(post2, "#护理心得#").findViewById(topics.getResources().getIdentifier("ll_item_topic_list_root", "id", topics.getPackageName())).performClick();
        post2.waitFor(500);
        assertEquals(SendMessageXActivity.class, post2.top().getClass());
        assertTrue(((TextView) post2.find("et_send_message_content")).getText().toString().contains("#护理心得#"));

        post2.tap("rl_send_message_select_at").waitFor(1000);
        ShareOrAtRangeXActivity range = (ShareOrAtRangeXActivity) post2.top();
        post2.type("et_fg_contact_dynamic_list", "周").waitFor(1000).type("et_fg_contact_dynamic_list", "无此人").waitFor(1000); // 周美容 listed first; past the rows' double-tap guard
        assertTrue(post2.texts().toString(), post2.texts().contains("暂无数据"));
        // a finger on the last search's row lands on 暂无数据, which lies over it
        View stale = Device.findText(range.getWindow().getDecorView(), "周美容");
        int[] at = new int[2];
        stale.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            range.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        }
        post2.tap("iv_fg_contact_dynamic_list_cross");
        assertTrue(range.mWorkMateTableList.isEmpty());
        assertTrue(post2.texts().contains("林店长"));
    }

    /** In a comment list, the name replied to opens that colleague's profile. */
    @Test
    public void theNameRepliedToOpensThatColleaguesProfile() {
        Activity screen = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        com.valdatro.xibaojing.widget.goodview.CommentListView comments = new com.valdatro.xibaojing.widget.goodview.CommentListView(screen);
        com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean reply =
                new com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean();
        reply.name = "林店长";
        reply.userId = 2L;
        reply.replyName = "周美容";
        reply.replyId = 4L;
        reply.createtime = 0L;
        reply.content = "好的";
        comments.setData(List.of(reply));
        TextView names = comments.findViewById(R.id.comment_name);
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) names.getText()).getSpans(0, names.length(), android.text.style.ClickableSpan.class);
        spans[1].onClick(names);
        assertEquals("4", shadowOf(screen).getNextStartedActivity().getStringExtra("AccountInfoUserId"));
    }

    /** The boss collects a colleague's day report, which has no photo; the 收藏 tab lists it. */
    @Test
    public void bossCollectsADayReportAndFindsItUnderCollected() {
        Device feed = open("boss", "boss2024", JaguarBaoRootActivity.class);
        View report = rowWith(feed, "完成1位顾客护理");
        report.findViewById(feed.top().getResources().getIdentifier("ll_jaguar_bao_list_collect", "id", feed.top().getPackageName())).performClick();
        feed.waitFor(1000).tapText("收藏").waitFor(1500);
        List<String> collected = null;
        for (androidx.fragment.app.Fragment f : tabPages(feed.top())) {
            if (f instanceof com.valdatro.xibaojing.fragment.jaguarbao.JaguarBaoCollectXFragment) {
                collected = feed.texts(f.getView());
            }
        }
        assertTrue(String.valueOf(collected), collected != null && collected.contains("完成1位顾客护理"));
    }
}
