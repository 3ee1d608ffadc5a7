/*
 * An ImageView that creates a PhotoViewAttacher for itself at construction and re-runs the
 * attacher's update when the drawable or view size changes. It forwards the max scale and tap
 * listener settings to the attacher.
 */
package com.valdatro.xibaojing.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片，手势由PhotoViewAttacher处理。
 */
public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attacher installs itself as the touch listener and switches the scale type to
        // MATRIX.
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setMaxScale(float maxScale) {
        mAttacher.setMaxScale(maxScale);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时设置图片，此时还没有mAttacher
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The base fit depends on view size, so a size change recomputes it and resets any zoom.
        mAttacher.update();
    }
}
