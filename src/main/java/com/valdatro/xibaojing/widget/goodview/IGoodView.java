/*
 * Default values for a floating text effect: black text of size 16, fading from alpha 1 to 0 while
 * its Y offset goes from 0 to 60, over a duration of 800.
 */
package com.valdatro.xibaojing.widget.goodview;

import android.graphics.Color;

public interface IGoodView {


    /**
     * 文字颜色
     */
    int TEXT_COLOR = Color.BLACK;

    /**
     * 文字大小
     */
    int TEXT_SIZE = 16;

    /**
     * 文字内容
     */
    String TEXT = "";
    /**
     * 开始时的透明度
     */
    float FROM_ALPHA = 1.0f;
    /**
     * 结束时的透明度
     */
    float TO_ALPHA = 0.0f;
    /**
     * 开始时的高度变化
     */
    int FROM_Y_DELTA = 0;
    /**
     * 结束时的高度变化
     */
    int TO_Y_DELTA = 60;

    /**
     * 高度变化
     */
    int DISTANCE = TO_Y_DELTA;
    /**
     * 动画持续时间
     */
    int DURATION = 800;
}
