/*
 * Immutable settings for the image picker, built through a fluent Builder and passed to the picker
 * activity as a serializable extra. Each Builder setter stores one value and returns the builder,
 * and build copies every value into final fields. Defaults are multi select on, up to 9 images,
 * camera cell shown, no crop, a 1:1 crop aspect with 400 by 400 output, and -1 for status bar
 * color and back icon.
 */
package com.valdatro.xibaojing.widget.imageSelector;

import java.io.Serializable;

/**
 * 图片选择页的配置：单选/多选、最多张数、是否显示拍照、标题栏样式，以及裁剪和原图选项。由Builder创建。
 */
public class ImgSelConfig implements Serializable {
    public final boolean needCrop;
    public final boolean multiSelect;
    /**
     * Upper limit the picker checks before adding to the selection in multi mode.
     */
    public final int maxNum;
    public final boolean needCamera;
    /**
     * -1 leaves the status bar color as the theme sets it.
     */
    public final int statusBarColor;
    /**
     * -1 keeps the default back icon.
     */
    public final int backResId;
    public final String title;
    public final int titleColor;
    public final int titleBgColor;
    public final int btnTextColor;
    public final int aspectX;
    public final int aspectY;
    public final int outputX;
    public final int outputY;
    public final boolean isShowOriginal;
    /**
     * Serialized together with the config, so the object given as loader must be serializable at
     * runtime, or passing the config in an Intent fails.
     */
    public final ImageLoader loader;

    /**
     * Private, so instances come only from Builder.build.
     */
    private ImgSelConfig(Builder builder) {
        this.needCrop = builder.needCrop;
        this.multiSelect = builder.multiSelect;
        this.maxNum = builder.maxNum;
        this.needCamera = builder.needCamera;
        this.statusBarColor = builder.statusBarColor;
        this.backResId = builder.backResId;
        this.title = builder.title;
        this.titleColor = builder.titleColor;
        this.titleBgColor = builder.titleBgColor;
        this.btnTextColor = builder.btnTextColor;
        this.aspectX = builder.aspectX;
        this.aspectY = builder.aspectY;
        this.outputX = builder.outputX;
        this.outputY = builder.outputY;
        this.isShowOriginal = builder.isShowOriginal;
        this.loader = builder.loader;
    }

    public static class Builder implements Serializable {
        private boolean needCrop = false;
        private boolean multiSelect = true;
        private int maxNum = 9;
        private boolean needCamera = true;
        private int statusBarColor = -1;
        private int backResId = -1;
        private String title;
        /**
         * titleColor, titleBgColor and btnTextColor default to 0, which as an ARGB int is fully
         * transparent.
         */
        private int titleColor;
        private int titleBgColor;
        private int btnTextColor;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 400;
        private int outputY = 400;
        private boolean isShowOriginal = false;
        private ImageLoader loader;

        /**
         * The loader is the only required value, so it is taken by the constructor rather than a
         * setter.
         */
        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /**
         * Not range-checked here. A value of 0 or less means no image can be added in multi mode.
         */
        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        /**
         * 裁剪比例和输出大小
         */
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            // Stores all four crop values at once. For example, cropSize(16, 9, 1280, 720) records
            // a 16:9 ratio and a 1280 by 720 output.
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public Builder isShowOriginal(boolean isShowOriginal) {
            this.isShowOriginal = isShowOriginal;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
