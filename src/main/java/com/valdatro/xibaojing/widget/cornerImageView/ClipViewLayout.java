/*
 * Turns an image Uri into a file path string, treating a Uri without a scheme like a file Uri. Any
 * scheme other than file or content returns null.
 */
package com.valdatro.xibaojing.widget.cornerImageView;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 头像裁剪相关：把裁剪结果的Uri转成文件路径。
 */
public class ClipViewLayout {

    /**
     * 根据Uri获取图片的绝对路径：file://直接取路径，content://从媒体库查询DATA列
     *
     * @return 路径，查不到时为null
     */
    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is requested. A null cursor, an empty result or a missing
            // column all leave data null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed after reading, whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }
}
