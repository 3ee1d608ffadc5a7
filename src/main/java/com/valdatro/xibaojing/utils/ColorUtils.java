/*
 * Color lookups for the app. getColor, getColorArray and getPointColor resolve color resources
 * through the application context, so they need no Activity. getColorArray and getPointColor map
 * the same type codes, where getPointColor's result equals slot 0 of getColorArray for each listed
 * type. getColorFilter builds a matrix filter that paints one flat color while keeping the source
 * alpha.
 */
package com.valdatro.xibaojing.utils;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

import androidx.core.content.ContextCompat;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.MyApplication;

public class ColorUtils {

    public static ColorFilter getColorFilter(int color)
    {
        float r,g,b,a;
        r = (0xff0000 & color) / 65535;
        g = (0xff00 & color) / 255;
        b = 0xff & color;
        a = 1.0f;
        // Every column that reads the source red, green and blue is zero, so the output channels
        // come only from the offsets in the last column. Alpha is the source alpha times a (1.0),
        // so transparent areas stay transparent and everything else takes one flat color.
        float colorChange[] = {
                0.0f, 0.0f, 0.0f, 0.0f, r,
                0.0f, 0.0f, 0.0f, 0.0f, g,
                0.0f, 0.0f, 0.0f, 0.0f, b,
                0.0f, 0.0f, 0.0f, a, 0.0f};
        // The filter holds a fixed 4x5 matrix, so one instance can be reused for every view that
        // needs this color.
        ColorFilter colorFilter = new ColorMatrixColorFilter(colorChange);

        return colorFilter;
    }

    public static int getColor(int colorId){
        return ContextCompat.getColor(MyApplication.getContext(),colorId);
    }

    public static int[] getColorArray(int indexId){
        // Both slots start at 0, so an indexId without a case, such as 1, returns {0, 0}, which as
        // colors are fully transparent.
        int[] selectors = new int[2];
        // Slot 0 holds the primary color of the type and slot 1 its paired color. Cases 5, 6 and 7
        // share one pair.
        switch (indexId){
            case 2:
                selectors[1]=ContextCompat.getColor(MyApplication.getContext(),R.color.color_FF9ADC9A);
                selectors[0]=ContextCompat.getColor(MyApplication.getContext(),R.color.color_FF1CB81C);
                break;
            case 5:
            case 6:
            case 7:
                selectors[0]=ContextCompat.getColor(MyApplication.getContext(),R.color.color_status_bar);
                selectors[1]=ContextCompat.getColor(MyApplication.getContext(),R.color.color_FFFFBE00);
                break;
            case 13:
                selectors[1]=ContextCompat.getColor(MyApplication.getContext(),R.color.color_FFEED0A7);
                selectors[0]=ContextCompat.getColor(MyApplication.getContext(),R.color.color_FFDBA181);
                break;
            case 9:
                selectors[1]=ContextCompat.getColor(MyApplication.getContext(),R.color.color_FFFB9689);
                selectors[0]=ContextCompat.getColor(MyApplication.getContext(),R.color.color_FFFE6753);
                break;
            case 10:
                selectors[1]=ContextCompat.getColor(MyApplication.getContext(),R.color.color_FFD79CFF);
                selectors[0]=ContextCompat.getColor(MyApplication.getContext(),R.color.color_FFB240FF);
                break;
        }
        return selectors;
    }

    public static int getPointColor(int type){
        int colorId;
        // Unlike getColorArray, unknown types fall back here to color_status_bar, the same color
        // used for cases 5 to 7.
        switch (type){
            case 9:
                colorId=R.color.color_FFFE6753;
                break;
            case 2:
                colorId=R.color.color_FF1CB81C;
                break;
            case 13:
                colorId=R.color.color_FFDBA181;
                break;
            case 5:
            case 6:
            case 7:
                colorId=R.color.color_status_bar;
                break;
            case 10:
                colorId=R.color.color_FFB240FF;
                break;
            default:
                colorId=R.color.color_status_bar;
        }

        // Resolves through the application context, so the result follows the app theme rather
        // than any Activity's theme.
        return ContextCompat.getColor(MyApplication.getContext(),colorId);
    }
}
