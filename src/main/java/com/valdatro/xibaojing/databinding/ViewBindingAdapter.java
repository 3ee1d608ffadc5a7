package com.valdatro.xibaojing.databinding;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * The app's own binding adapters, called by the generated bindings (for example
 * ItemManualFeeProjectBindingImpl) for the "color" and "imageIcon" attributes.
 */
public class ViewBindingAdapter {

    /**
     * Sets the text colour from a "#RRGGBB" string. The first pass runs before the item is set and
     * passes null, which leaves the colour unchanged.
     */
    @BindingAdapter("color")
    public static void setColor(TextView textView, String color) {
        if (color != null) {
            textView.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Shows a drawable resource. 0 clears the image.
     */
    @BindingAdapter("imageIcon")
    public static void setImageIcon(ImageView imageView, int icon) {
        imageView.setImageResource(icon);
    }
}
