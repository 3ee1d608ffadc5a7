/*
 * Encodes a bitmap as PNG bytes. The quality value 100 has no effect, because PNG is lossless.
 */
package com.valdatro.xibaojing.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用的小工具
 */
public class Util {

    /**
     * 图片转PNG字节（用作分享缩略图）
     *
     * @param needRecycle 转完是否回收原图
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compression, because a recycled bitmap's pixels can no
        // longer be read.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
