// Stand-in for Luban 1.x: only the members this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩：在后台线程把图片缩到长边不超过限制并以 JPEG 写入 缓存目录/luban_disk_cache/，
 * 结果在主线程交给 OnCompressListener。
 * THIRD_GEAR（3）：长边不超过 1280、质量 60；其他档位：保持尺寸、质量 80。
 */
public class Luban {

    public static final int THIRD_GEAR = 3;
    private static final String CACHE_DIR = "luban_disk_cache";

    private final Context context;
    private File file;
    private int gear = THIRD_GEAR;
    private OnRenameListener renameListener;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setRenameListener(OnRenameListener listener) {
        this.renameListener = listener;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.compressListener = listener;
        return this;
    }

    /**
     * 开始压缩：先回调 onStart，压缩在后台线程进行。
     */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (compressListener != null) {
            compressListener.onStart();
        }
        new Thread(() -> {
            try {
                final File result = compress();
                main.post(() -> {
                    if (compressListener != null) {
                        compressListener.onSuccess(result);
                    }
                });
            } catch (final Exception e) {
                main.post(() -> {
                    if (compressListener != null) {
                        compressListener.onError(e);
                    }
                });
            }
        }, "luban").start();
    }

    private File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("不是可解码的图片: " + file);
        }
        int maxSide = gear == THIRD_GEAR ? 1280 : Integer.MAX_VALUE;
        int sampleSize = 1;
        // The stub samples in powers of two, so the result can fall well below the limit. A
        // 3000×2000 photo gives 3000, 1500 and then 750, so sampleSize is 4 and the output is
        // 750×500. Luban works out its own target size instead.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("不是可解码的图片: " + file);
        }

        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录: " + dir);
        }
        String name = renameListener != null ? renameListener.rename(file.getAbsolutePath())
                : String.valueOf(System.currentTimeMillis());
        File out = new File(dir, name + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, gear == THIRD_GEAR ? 60 : 80, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
