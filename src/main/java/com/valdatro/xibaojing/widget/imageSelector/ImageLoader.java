/*
 * Contract for showing the image at a path in an ImageView; it extends Serializable, so
 * implementations can be held inside serialized objects.
 */
package com.valdatro.xibaojing.widget.imageSelector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    //加载图片的接口
    void displayImage(Context context,String path, ImageView imageView);
}
