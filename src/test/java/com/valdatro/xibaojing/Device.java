package com.valdatro.xibaojing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.ActivityThread;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valdatro.xibaojing.retrofit.RetrofitManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The device's part under Robolectric: starts activities as the system would, taps, types, goes back. */
public class Device {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Each started screen's caller and the intent that started it, to hand its result back. */
    private final Map<Activity, Object[]> callers = new HashMap<>();

    /**
     * The app's calls to the backend run on RxJava's io scheduler or on RetrofitManager's pool of ten, and hand
     * their answer to the main thread when done; these are those schedulers, counting the work queued or running.
     */
    private static final AtomicInteger working = new AtomicInteger();
    private static final Scheduler IO = Schedulers.from(counted(Executors.newCachedThreadPool(Device::daemon)));
    private static final Scheduler POOL = Schedulers.from(counted(Executors.newFixedThreadPool(10, Device::daemon)));
    /** How long a wait goes on past its time for calls to the backend still in flight. */
    private static final long ANSWER_MILLIS = 10000;

    /**
     * Each test gets a new Application, as a new app process would; the app's own singletons live in
     * static fields, so they are let go here, as a new process would start without them.
     */
    public Device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as a phone's, mounted, with its camera folder
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM).mkdirs();
        RxJavaHooks.setOnIOScheduler(io -> IO);
        RetrofitManager.scheduler = POOL;
        forget("com.valdatro.xibaojing.utils.SharedPrefUtils", "sInstance");
        forget("com.valdatro.xibaojing.utils.UserManager", "sInstance");
        forget("com.valdatro.xibaojing.db.dao.UserTableDao", "instance", "tUserTableDao", "dbHelper");
        forget("com.valdatro.xibaojing.db.helper.DBOpenHelper", "instance");
        forget("com.valdatro.xibaojing.retrofit.RetrofitManager", "sRetrofitManager", "sRetrofit", "sOkHttpClient");
        forget("com.valdatro.xibaojing.db.dao.AssistantTemplateTableDao", "instance", "tAssistantTemplateTableDao", "dbHelper", "isAdd");
        for (String dao : new String[] {"WorkMateTableDao", "GroupTableDao", "DepartmentTableDao", "DepartmentStaffTableDao",
                "GroupStaffTableDao", "CommentDao", "GroupAvatarTableDao"}) {
            forget("com.valdatro.xibaojing.db.dao." + dao, "dbHelper");
        }
    }

    private static Executor counted(ExecutorService pool) {
        return task -> {
            working.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    working.decrementAndGet();
                }
            });
        };
    }

    private static Thread daemon(Runnable work) {
        Thread thread = new Thread(work, "device-io");
        thread.setDaemon(true);
        return thread;
    }

    private static void forget(String className, String... fields) {
        try {
            Class<?> type = Class.forName(className);
            for (String name : fields) {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, field.getType() == boolean.class ? Boolean.FALSE : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher activity and lets it settle. */
    public Device launch(Class<? extends Activity> launcher) {
        stack.push(Robolectric.buildActivity(launcher).setup());
        return settle();
    }

    public Activity top() {
        return stack.peek().get();
    }

    /**
     * Lets queued work and network answers run for the given time, and on until the app's calls to the backend
     * have been answered and their answers applied, starting activities as they are asked for.
     */
    public Device waitFor(long millis) {
        return waitUntil(() -> false, millis);
    }

    /** Like waitFor, but stops as soon as the condition holds and the app's calls to the backend have been answered. */
    public Device waitUntil(BooleanSupplier done, long maxMillis) {
        for (long waited = 0; waited < maxMillis && !done.getAsBoolean() || working.get() > 0 && waited < maxMillis + ANSWER_MILLIS; waited += 20) {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return settle();
    }

    /** Taps the view with that id that a finger finds (see touched): a finger's touch at its centre (see touch). */
    public Device tap(String idName) {
        touch(touched(withId(idName), idName), 0);
        return settle();
    }

    /** Holds a finger on the centre of the view with that id that a finger finds (see touched) past the long-press timeout and lifts it (see touch). */
    public Device hold(String idName) {
        touch(touched(withId(idName), idName), ViewConfiguration.getLongPressTimeout() + 100);
        return settle();
    }

    /**
     * Puts a finger on the centre of the view, holds it there for the given time and lifts it, sent through its window
     * as a finger's touches are; a view whose centre lies past a parent (see beyond) is first scrolled to where it
     * shows, as a finger does, and where that parent has no room to show it, the touch goes in through that parent.
     */
    private static void touch(View view, long millis) {
        if (beyond(view) != null) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
        View past = beyond(view);
        View through = past != null ? past : view.getRootView();
        int[] from = new int[2];
        through.getLocationInWindow(from);
        float x = centre(view)[0] - from[0];
        float y = centre(view)[1] - from[1];
        long down = SystemClock.uptimeMillis();
        through.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (long held = 0; held <= millis; held += 20) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        through.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(); // the click the view posts for the lifted finger
    }

    /**
     * What a finger touches for what it looks for: of the views under what a finger reaches (see roots), in view
     * order, the first for which target names a view that shows, has a width and a height and is enabled, its
     * centre across the screen, not beside it (a hidden tab's page, or
     * a pager's next page beside the screen, holds views with the same ids; a list or form runs on below it),
     * and that no other view covers (see cover); on the screen, the popup over it covers what lies under its window.
     */
    private View touched(Function<View, View> target, String what) {
        View[] cover = new View[1];
        for (View root : roots()) {
            View hit = touched(root, target, cover, root == top().getWindow().getDecorView() ? popupWindow() : null);
            if (hit != null) {
                return hit;
            }
        }
        if (cover[0] != null) {
            throw new IllegalArgumentException(what + " lies under " + cover[0].getClass().getSimpleName() + " " + texts(cover[0])
                    + ", which a finger at its centre reaches, on the screen of " + screen());
        }
        throw new IllegalArgumentException("no " + what + " shows enabled, with a size, on the screen of " + screen());
    }

    /** As above under view, with the popup window over it or null; cover[0] gets what covers the first match that a finger would touch but for it. */
    private static View touched(View view, Function<View, View> target, View[] cover, View popup) {
        if (!view.isShown()) {
            return null;
        }
        View hit = target.apply(view);
        if (hit != null && hit.isEnabled() && hit.getWidth() > 0 && hit.getHeight() > 0 && centre(hit)[0] >= 0 && centre(hit)[0] < hit.getRootView().getWidth()) {
            View over = cover(hit, popup);
            if (over == null) {
                return hit;
            }
            cover[0] = cover[0] == null ? over : cover[0];
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            hit = touched(((ViewGroup) view).getChildAt(i), target, cover, popup);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /**
     * What a finger at the view's centre reaches instead of it or a view inside it (see reaches), or null: the
     * popup's window where it lies over that point, else what takes the touch there first. Where the centre lies
     * beyond one of its parents (see beyond), what a finger reaches at that parent's centre instead of it, where the
     * finger scrolls it first.
     */
    private static View cover(View view, View popup) {
        View past = beyond(view);
        if (past != null) {
            return past != view ? cover(past, popup) : null; // none where that parent has no size to scroll
        }
        float[] at = centre(view);
        if (popup != null && area(popup, view.getRootView()).contains((int) at[0], (int) at[1])) {
            return popup;
        }
        View reached = reaches(view.getRootView(), view, at);
        return reached != view ? reached : null;
    }

    /** The first of the view and its parents that its centre lies beyond (a list or form run on past the screen or a bar, which a finger scrolls first), or null. */
    private static View beyond(View view) {
        float[] at = centre(view);
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (!holds(up, at)) {
                return up;
            }
        }
        return null;
    }

    /**
     * What a touch at the window position under from goes to, going down as a touch does: the last-drawn child that
     * shows and holds the point first, then the view itself if it takes the touch (see takes); view as soon as the
     * touch gets to it; null if nothing takes it.
     */
    private static View reaches(View from, View view, float[] at) {
        if (from == view) {
            return view;
        }
        for (int i = from instanceof ViewGroup ? ((ViewGroup) from).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = ((ViewGroup) from).getChildAt(i);
            View reached = child.getVisibility() == View.VISIBLE && holds(child, at) ? reaches(child, view, at) : null;
            if (reached != null) {
                return reached;
            }
        }
        return takes(from, at) ? from : null;
    }

    /** Whether the view takes a finger's touch at the window position itself: it is clickable or long-clickable, or its touch listener takes it. */
    private static boolean takes(View view, float[] at) {
        Object info = ReflectionHelpers.getField(view, "mListenerInfo");
        View.OnTouchListener listener = info == null ? null : ReflectionHelpers.getField(info, "mOnTouchListener");
        int[] from = new int[2];
        view.getLocationInWindow(from);
        return view.isClickable() || view.isLongClickable() || listener != null && view.isEnabled()
                && listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] - from[0], at[1] - from[1], 0));
    }

    /** Where the window manager places the popup's window over the screen's window (root). */
    static android.graphics.Rect area(View popup, View root) {
        android.view.WindowManager.LayoutParams at = (android.view.WindowManager.LayoutParams) popup.getLayoutParams();
        android.graphics.Rect where = new android.graphics.Rect();
        android.view.Gravity.apply(at.gravity, popup.getWidth(), popup.getHeight(), new android.graphics.Rect(0, 0, root.getWidth(), root.getHeight()), at.x, at.y, where);
        return where;
    }

    /** Whether the window position lies on the view. */
    private static boolean holds(View view, float[] at) {
        int[] from = new int[2];
        view.getLocationInWindow(from);
        return at[0] >= from[0] && at[0] < from[0] + view.getWidth() && at[1] >= from[1] && at[1] < from[1] + view.getHeight();
    }

    /** The window position of the view's centre. */
    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** The view with that id; PARENT/ID, the one with id ID inside the view with id PARENT (a screen that repeats ID). */
    private Function<View, View> withId(String idName) {
        String[] ids = idName.split("/", 2);
        int id = id(ids[ids.length - 1]);
        int parent = ids.length > 1 ? id(ids[0]) : View.NO_ID;
        return view -> {
            View up = view;
            while (up != null && parent != View.NO_ID && (up == view || up.getId() != parent)) {
                up = up.getParent() instanceof View ? (View) up.getParent() : null;
            }
            return view.getId() == id && up != null ? view : null;
        };
    }

    /** A view that shows the words. */
    private static Function<View, View> withText(String text) {
        return view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
    }

    /** Types into the field with that id (see withId) that a finger finds (see touched), once the finger has given it the focus. */
    public Device type(String idName, String text) {
        EditText field = (EditText) touched(withId(idName), idName);
        field.requestFocusFromTouch();
        field.setText(text);
        return settle();
    }

    /** Swipes a pager one page on, as a finger would. */
    public Device swipe(String idName) {
        ViewPager pager = (ViewPager) find(idName, roots());
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return settle();
    }

    /** A finger drags up across the view with that id, from its foot to its head, as one pulls a page up (past its end, for more). */
    public Device pullUp(String idName) {
        View view = find(idName, roots());
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() - 1;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 0; step < 40; step++) {
            y -= view.getHeight() / 41f;
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        return settle();
    }

    /** Presses BACK as the phone does: a key down and up through the focused window (a focusable popup or a dialog over the screen, if one shows). */
    public Device back() {
        android.widget.PopupWindow popup = popup();
        android.app.Dialog dialog = dialog();
        View window = popup != null && popup.isFocusable() ? popup.getContentView().getRootView()
                : (dialog != null ? dialog.getWindow() : top().getWindow()).getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle();
    }

    /** Whether a dialog's context is the top screen (one over a screen further down is hidden behind the top). */
    private boolean onTop(android.content.Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == top();
    }

    /** The view with that id in the dialog, the popup or the top screen, the first found in that order. */
    public View find(String idName) {
        return find(idName, windows(false));
    }

    private View find(String idName, List<View> roots) {
        for (View root : roots) {
            View view = root.findViewById(id(idName));
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view " + idName + " on " + screen());
    }

    /** The top screen's name, and the words of a dialog over it, for a refusal. */
    private String screen() {
        android.app.Dialog dialog = dialog();
        return top().getClass().getSimpleName() + (dialog != null ? ", under the dialog " + texts(dialog.getWindow().getDecorView()) : "");
    }

    private int id(String idName) {
        return top().getResources().getIdentifier(idName, "id", top().getPackageName());
    }

    /** What a finger reaches: the dialog over the top screen while one shows (it is modal), else the popup over it, then the screen. */
    private List<View> roots() {
        return windows(true);
    }

    /** The dialog, then the popup that show over the top screen, then the screen; only the dialog, if one shows and it is modal. */
    private List<View> windows(boolean modal) {
        List<View> roots = new ArrayList<>();
        android.app.Dialog dialog = dialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
            if (modal) {
                return roots;
            }
        }
        android.widget.PopupWindow popup = popup();
        if (popup != null) {
            roots.add(popup.getContentView());
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The popup that shows over the top screen (shown from it: its token is the screen's, whatever context built it), or null. */
    private android.widget.PopupWindow popup() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View window = popup != null && popup.isShowing() ? popup.getContentView().getRootView() : null;
        return window != null && ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).token
                == top().getWindow().getDecorView().getApplicationWindowToken() ? popup : null;
    }

    /** The dialog that shows over the top screen, or null. */
    public android.app.Dialog dialog() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && onTop(dialog.getContext()) ? dialog : null;
    }

    /** The first view under root that shows the text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows the text under root as a finger finds it (see touched): a finger's touch at its centre (see touch); false if none. */
    public static boolean tapText(View root, String text) {
        View hit = touched(root, withText(text), new View[1], null);
        if (hit == null) {
            return false;
        }
        touch(hit, 0);
        return true;
    }

    /** Taps what shows the text where a finger reaches (see touched): a finger's touch at its centre (see touch), then lets it answer for a second. */
    public Device tapText(String text) {
        touch(touched(withText(text), text), 0);
        return waitFor(1000);
    }

    /** The phone's media store holds these image files, and the app may read them. */
    public Device hasImages(File... images) {
        MediaStoreImages.images = Arrays.asList(images);
        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return this;
    }

    /** The phone's media store as the image picker queries it: its images with their file path and name. */
    public static class MediaStoreImages extends ContentProvider {
        static List<File> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File image : images) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = MediaStore.Images.Media.DATA.equals(projection[i]) ? image.getAbsolutePath()
                            : MediaStore.Images.Media.DISPLAY_NAME.equals(projection[i]) ? image.getName() : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }

    /** The window of the popup that shows over the top screen, or null. */
    public View popupWindow() {
        android.widget.PopupWindow popup = popup();
        return popup == null ? null : popup.getContentView().getRootView();
    }

    /** The texts that show on the top screen, in view order. */
    public List<String> texts() {
        return texts(top().getWindow().getDecorView());
    }

    /** The texts that show under root (a screen's, a dialog's or a popup's window, or a toast's own view), in view order. */
    public List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) { // going down from root, so what it reaches shows wherever root does
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Hands a finished screen's result to the screen that started it for one, as the system does. */
    private void handBack(Activity finished) {
        Object[] from = callers.remove(finished);
        if (from == null || from[0] == null || ((Activity) from[0]).isFinishing()) {
            return;
        }
        Intent intent = (Intent) from[1];
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        Map<?, ?> requests = ReflectionHelpers.getField(instrumentation, "intentRequestCodeMap");
        Object request = requests.get(new Intent.FilterComparison(intent));
        if (request != null && (int) ReflectionHelpers.getField(request, "requestCode") >= 0) {
            shadowOf((Activity) from[0]).receiveResult(intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
    }

    /** The device gets the WeChat app, as its user installs it. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat answers the app's sign-in request, as the WeChat app sends it: the user agreed and got this code. */
    public Device weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "none";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        return settle();
    }

    private Device settle() {
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            start(next);
        }
        ActivityController<? extends Activity> shown = stack.peek();
        boolean topFinished = shown.get().isFinishing();
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (stack.size() > 1 && controller.get().isFinishing()) {
                stack.remove(controller);
                (controller == shown ? controller.pause().stop() : controller).destroy();
                handBack(controller.get());
            }
        }
        if (topFinished && !top().isFinishing()) {
            stack.peek().restart().resume();
        }
        return this;
    }

    /** The last intent the app sent to another app (the dialer, SMS, a browser), which nothing runs here. */
    public Intent toOtherApp;

    private void start(Intent intent) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            toOtherApp = intent;
            return; // an intent for another app (dialer, browser, share, WeChat): nothing runs it here
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            for (ActivityController<? extends Activity> running : stack) {
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && running.get().getClass() == type) {
                    // a singleTask screen that runs already gets the intent, and the screens above it close
                    for (ActivityController<? extends Activity> above : stack) {
                        if (above == running) {
                            break;
                        }
                        above.get().finish();
                    }
                    running.newIntent(intent);
                    return;
                }
            }
            Activity caller = stack.isEmpty() ? null : top();
            if (caller != null) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
            callers.put(top(), new Object[] {caller, intent});
            ShadowLooper.idleMainLooper();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
