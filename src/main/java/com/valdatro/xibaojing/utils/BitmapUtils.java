/*
 * Bitmap helpers that render a view into a bitmap, decode a resource in a smaller pixel format,
 * download an image over HTTP, and save a bitmap as a JPEG in the app's external files directory.
 * Download and save failures are logged and returned as null instead of being thrown.
 */
package com.valdatro.xibaojing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.valdatro.xibaojing.global.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具
 */
public class BitmapUtils {

    /**
     * 把View按给定宽高画成图片
     */
    public static Bitmap convertViewToBitmap(View view, int width, int height) {
        // ARGB_8888 takes 4 bytes per pixel, so 1080x1920 needs about 8 MB. The view draws at its
        // current layout, and anything outside width by height is cut off.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 以较省内存的方式（RGB_565）读取图片资源
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 takes 2 bytes per pixel instead of 4 and drops transparency, which halves the
        // memory used.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 下载网络图片（需在子线程调用），失败返回null
     */
    public static Bitmap returnBitMap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            try (InputStream is = conn.getInputStream()) {
                // decodeStream returns null when the bytes are not a decodable image, so null can
                // come back here as well as after an IOException.
                return BitmapFactory.decodeStream(is);
            } finally {
                // try-with-resources closes the stream before this finally runs, so the connection
                // is released after the stream, on success and on failure alike.
                conn.disconnect();
            }
        } catch (IOException e) {
            LogUtils.getInstance().error("下载图片失败：" + e);
            return null;
        }
    }

    /**
     * 把图片以JPEG存到应用的外部文件目录下
     *
     * @param fileName 文件名，如"/share_image.jpg"
     * @return 保存后的完整路径，失败返回null
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        // File(parent, child) joins the two parts, so a name with a leading slash such as
        // "/share_image.jpg" still lands inside the directory.
        File file = new File(MyApplication.getContext().getExternalFilesDir(null), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality; an existing file with the same name is
            // overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.getInstance().error("保存图片失败：" + e);
            return null;
        }
    }
}
