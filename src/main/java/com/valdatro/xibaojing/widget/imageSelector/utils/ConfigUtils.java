/*
 * Builds ImgSelConfig objects that share one look: white button and title text, orange status and
 * title bars, a back icon, the title "图片", and a 1:1, 200 by 200 crop size with cropping turned
 * off. Both overloads pass the same static loader, which hands each path to Glide. The first
 * overload fixes the maximum at 9, turns the camera off and sets the original-size option. The
 * second takes the camera flag and the maximum from the caller and never sets the original-size
 * option, so that option keeps the builder's default.
 */
package com.valdatro.xibaojing.widget.imageSelector.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.imageSelector.ImageLoader;
import com.valdatro.xibaojing.widget.imageSelector.ImgSelConfig;

/**
 * Config配置辅助类
 */
public class ConfigUtils {

    /**
     * Shared by every config built here; Glide loads the path in the given context and places the
     * result into the view.
     */
    private static ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };


    //获取config实例
    public static ImgSelConfig getImageConfig(boolean multiSelect, boolean showOriginal) {
        ImgSelConfig config;


        // The crop size is set even though needCrop is false, and the camera entry is always off
        // in this overload.
        config = new ImgSelConfig.Builder(loader)
                .multiSelect(multiSelect)
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#ff9800"))
                .backResId(R.drawable.x_come_back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#ff9800"))
                .cropSize(1,1,200,200)
                .needCrop(false)
                .needCamera(false)
                .maxNum(9)
                .isShowOriginal(showOriginal)
                .build();
        return config;
    }

    //获取config实例
    public static ImgSelConfig getImageConfig(boolean multiSelect, boolean needCamera,int maxMum) {
        ImgSelConfig config;


        // Unlike the overload above, the camera and the maximum count come from the caller, and
        // isShowOriginal is not called.
        config = new ImgSelConfig.Builder(loader)
                .multiSelect(multiSelect)
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#ff9800"))
                .backResId(R.drawable.x_come_back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#ff9800"))
                .cropSize(1,1,200,200)
                .needCrop(false)
                .needCamera(needCamera)
                .maxNum(maxMum)
                .build();
        return config;
    }
}
