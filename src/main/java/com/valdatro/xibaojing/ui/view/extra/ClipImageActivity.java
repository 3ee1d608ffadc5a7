/*
 * Crops an image into a square avatar. The caller passes the image's Uri through setData.
 * decodeBitmap reads it at a reduced size, and the screen shows it. On confirm, saveClip takes the
 * centred square, scales it to CLIP_SIZE by CLIP_SIZE, writes it as PNG to a fixed path and
 * returns its file Uri. That Uri goes back with RESULT_OK. Cancel, or a read failure, finishes
 * without setting a result.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.global.Constants;
import com.valdatro.xibaojing.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 头像裁剪：显示调用方以setData传入的图片，确定后取图片中间的正方形，保存为
 * Constants.fileSavePath + Constants.cropFileName，以RESULT_OK返回该文件的Uri。
 */
public class ClipImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 裁剪结果的边长（像素）
     */
    private static final int CLIP_SIZE = 400;

    private ImageView mImage;
    /**
     * Decoded image. It is set once in initView and read by saveClip.
     */
    private Bitmap mBitmap;

    @Override
    protected int initContentView() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected void initView() {
        mImage = findViewById(R.id.iv_clip_image);
        TextView cancel = findViewById(R.id.tv_clip_cancel);
        TextView confirm = findViewById(R.id.tv_clip_confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        // When the image cannot be read, the screen closes straight away. The return stops a null
        // bitmap from being shown.
        mBitmap = decodeBitmap(getIntent().getData());
        if (mBitmap == null) {
            showToast("图片读取失败");
            finish();
            return;
        }
        mImage.setImageBitmap(mBitmap);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_clip_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_clip_confirm) {
            Uri uri = saveClip();
            // When saving fails, the screen stays open, so the user can confirm again or cancel.
            if (uri == null) {
                showToast("图片保存失败");
                return;
            }
            Intent intent = new Intent();
            intent.setData(uri);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 按原图缩小读取，最短边不小于裁剪边长
     */
    private Bitmap decodeBitmap(Uri uri) {
        // No Uri in the intent gives null, and initView closes the screen.
        if (uri == null) return null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass: only the image's width and height are read, and no pixels are allocated.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sampleSize = 1;
            // The sample size doubles while the shorter side would still be at least CLIP_SIZE
            // after the next halving. For 3000x2000: 2000/2=1000 gives 2, 2000/4=500 gives 4,
            // 2000/8=250 stops. The result is 4, which decodes about 750x500.
            while (Math.min(options.outWidth, options.outHeight) / (sampleSize * 2) >= CLIP_SIZE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            LogUtils.getInstance().error("ClipImageActivity读取图片失败：" + e.getMessage());
            return null;
        }
    }

    /**
     * 取中间的正方形缩放到CLIP_SIZE后保存为PNG
     */
    private Uri saveClip() {
        // For 750x500 the side is 500 and the crop starts at x=(750-500)/2=125, y=0. The 500x500
        // square is then scaled to 400x400.
        int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - side) / 2, (mBitmap.getHeight() - side) / 2, side, side);
        Bitmap clip = Bitmap.createScaledBitmap(square, CLIP_SIZE, CLIP_SIZE, true);

        File dir = new File(Constants.fileSavePath);
        // The target directory is created, with any missing parents, before the first save.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is always Constants.cropFileName, so each save overwrites the previous
        // crop.
        File file = new File(dir, Constants.cropFileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            clip.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return Uri.fromFile(file);
        } catch (IOException e) {
            LogUtils.getInstance().error("ClipImageActivity保存图片失败：" + e.getMessage());
            return null;
        }
    }
}
