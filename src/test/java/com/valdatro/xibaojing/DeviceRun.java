package com.valdatro.xibaojing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;
import com.valdatro.xibaojing.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The start command's device (see README): points the app at the backend given in -Ddevice.backend,
 * launches the launcher and replays -Ddevice.steps ("tap:id", "hold:id", "text:words", "type:id=text", "swipe:id", "back", "wait:ms",
 * "wechat:code", "sms:id", space separated). A tapped id is looked up in the dialog over the top screen, else in the popup
 * over it, then on the screen. The device has WeChat installed; "wechat:code" is WeChat's answer to the app's sign-in request, and
 * WeChat's sign-in service is the stand-in backend. The phone gets the stand-in's SMS: "sms:id" types into id the
 * last code the stand-in sent, which it answers at its stand-in-only path stand-in/sms. After each step it prints the top activity and its visible
 * texts (and those of a dialog or a popup over it, a new toast, and an intent the app sent to another app) and saves a PNG of the screen, with the popup and the dialog over it, into -Ddevice.screens. Its screen is a common phone's (360×640dp, xxhdpi). Surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DeviceRun {

    @Test
    public void run() throws IOException {
        String backend = System.getProperty("device.backend");
        URLs.switchEnvironment(backend);
        URLs.digitalStoreBaseUrl = backend + "api/";
        WXEntryActivity.WX_API_URL = backend;
        Device.installWeChat();
        // its user has allowed the app the storage (读写权限), phone and SMS that the app asks for
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.SEND_SMS, android.Manifest.permission.READ_SMS,
                android.Manifest.permission.RECEIVE_SMS, android.Manifest.permission.READ_CALL_LOG,
                android.Manifest.permission.READ_PHONE_STATE);
        File screens = new File(System.getProperty("device.screens", "target/screens"));
        screens.mkdirs();

        Device device = new Device().launch(SplashActivity.class).waitFor(1500);
        show(device, "start", screens, 0);
        String[] steps = System.getProperty("device.steps", "").trim().split("\\s+");
        int n = 0;
        for (String step : steps) {
            if (step.isEmpty()) {
                continue;
            }
            String[] kv = step.split(":", 2);
            switch (kv[0]) {
                case "tap":
                    device.tap(kv[1]);
                    break;
                case "hold":
                    device.hold(kv[1]);
                    break;
                case "type":
                    String[] it = kv[1].split("=", 2);
                    device.type(it[0], it[1]);
                    break;
                case "swipe":
                    device.swipe(kv[1]);
                    break;
                case "pull":
                    device.pullUp(kv[1]);
                    break;
                case "text":
                    device.tapText(kv[1]);
                    break;
                case "back":
                    device.back();
                    break;
                case "wechat":
                    device.weChatAnswers(kv[1]);
                    break;
                case "sms":
                    device.type(kv[1], sms(backend));
                    break;
                case "wait":
                    device.waitFor(Long.parseLong(kv[1]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            device.waitFor(300);
            show(device, step, screens, ++n);
        }
    }

    private static android.widget.Toast lastToast;

    private static void show(Device device, String step, File screens, int n) throws IOException {
        Activity top = device.top();
        System.out.println("== " + step + " -> " + top.getClass().getSimpleName());
        for (String text : device.texts()) {
            System.out.println("   " + text);
        }
        android.app.Dialog dialog = device.dialog();
        View over = dialog != null ? dialog.getWindow().getDecorView() : null;
        if (over != null) {
            System.out.println("   dialog: " + device.texts(over));
        }
        View popup = device.popupWindow();
        if (popup != null) {
            System.out.println("   popup: " + device.texts(popup));
        }
        if (device.toOtherApp != null) {
            android.content.Intent other = device.toOtherApp;
            System.out.println("   to another app: " + (other.getAction() != null ? other.getAction() + " " + other.getData()
                    : other.getComponent() != null ? other.getComponent().flattenToShortString() : other.getPackage()));
            device.toOtherApp = null;
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            String words = ShadowToast.getTextOfLatestToast();
            System.out.println("   toast: " + (words != null ? words : String.join(" ", device.texts(lastToast.getView()))));
        }
        View root = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        canvas.drawColor(Math.round((1 - top.getWindow().getAttributes().alpha) * 255) << 24); // the screen as the app dims it (its window's alpha)
        if (popup != null) {
            android.graphics.Rect where = Device.area(popup, root);
            canvas.save();
            canvas.translate(where.left, where.top); // the popup where the window manager places it
            popup.draw(canvas);
            canvas.restore();
        }
        if (over != null) {
            canvas.drawColor(0x66000000); // the dialog's dimmed background, the dialog centred on it
            canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        File png = new File(screens, String.format("%02d-%s.png", n, top.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + png.getPath());
    }

    /** The code of the last SMS the stand-in sent, which the phone receives. */
    private static String sms(String backend) throws IOException {
        try (InputStream in = new URL(backend + "stand-in/sms").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
