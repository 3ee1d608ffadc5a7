/*
 * Builds the toast view in code: a vertical, centred layout on a rounded, translucent black
 * background, with the system info icon above white message text. The toast is shown briefly in
 * the middle of the screen.
 */
package com.valdatro.xibaojing.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 屏幕中间带提示图标的Toast
 */
public class IconToastUtils {

    public static void show(Context context, String message) {
        int padding = DisplayUtils.dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC is 204 out of 255, which makes the black about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(DisplayUtils.dip2px(context, 8));
        layout.setBackground(background);

        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_dialog_info);
        layout.addView(icon);

        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        // The 8 dp top padding puts space between the text and the icon above it.
        text.setPadding(0, DisplayUtils.dip2px(context, 8), 0, 0);
        layout.addView(text);

        Toast toast = new Toast(context);
        toast.setView(layout);
        // The toast is centred on screen with no x or y offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
