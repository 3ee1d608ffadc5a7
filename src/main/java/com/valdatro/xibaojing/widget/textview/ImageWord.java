package com.valdatro.xibaojing.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * The word of an image button, laid out beside the image that android:labelFor names. A touch on the
 * word does what a touch on the image does (the image's listener, or else that of the nearest parent
 * that listens), and the word shows, hides and moves with the image.
 */
public class ImageWord extends TextView implements ViewTreeObserver.OnPreDrawListener {
    private View image;

    public ImageWord(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            View target = image();
            while (target != null && !target.hasOnClickListeners()) {
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            }
            if (target != null && target.isEnabled()) {
                target.performClick();
            }
        });
    }

    /** The nearest view with the labelFor id, searched from the word's parent outwards. */
    private View image() {
        for (ViewParent p = getParent(); image == null && p instanceof View; p = p.getParent()) {
            image = ((View) p).findViewById(getLabelFor());
        }
        return image;
    }

    @Override
    public boolean onPreDraw() {
        if (image() != null) {
            if (getVisibility() != image.getVisibility()) {
                setVisibility(image.getVisibility());
            }
            setTranslationX(image.getTranslationX());
            setTranslationY(image.getTranslationY());
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }
}
