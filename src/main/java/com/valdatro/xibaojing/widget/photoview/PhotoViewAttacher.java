/*
 * Gives an ImageView pinch zoom, drag, double-tap zoom and tap callbacks by driving its image
 * matrix. The matrix that is drawn is the fit-centre base matrix followed by a user matrix.
 * Gesture handlers change the user matrix, then checkAndDisplayMatrix shifts it to centre or
 * edge-align the mapped image and pushes the combined matrix to the view. update rebuilds the base
 * matrix and clears the user matrix. onTouch feeds both detectors and decides whether the parent
 * may intercept.
 */
package com.valdatro.xibaojing.widget.photoview;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给ImageView加上缩放和拖动：双指缩放、拖动、双击放大/还原，单击回调点击位置（相对图片的0到1比例），
 * 长按交给ImageView的长按事件。未放大时不拦截父布局（ViewPager）的滑动。
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float DEFAULT_MIN_SCALE = 1.0f;
    private static final float DEFAULT_MAX_SCALE = 3.0f;
    private static final float DOUBLE_TAP_SCALE = 2.0f;

    private final ImageView mImageView;
    // 图片按fitCenter放进控件的矩阵
    private final Matrix mBaseMatrix = new Matrix();
    // 用户缩放、拖动的矩阵
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Reused to hold the base matrix concatenated with the user matrix; each getDrawMatrix call
     * overwrites it.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Reused for the mapped image bounds, so callers of getDisplayRect all get this same instance.
     */
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];
    private float mMinScale = DEFAULT_MIN_SCALE;
    private float mMaxScale = DEFAULT_MAX_SCALE;
    private OnPhotoTapListener mPhotoTapListener;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        // setImageMatrix only has an effect with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Scales only when not already at a limit in the gesture's direction: at the
                // maximum only shrinking is allowed, at the minimum only enlarging.
                if ((scale < mMaxScale || factor < 1f) && (scale > mMinScale || factor > 1f)) {
                    // The clamped target is turned back into a relative factor: scale 2.5, factor
                    // 1.5 and max 3 give target 3 and a postScale of 1.2.
                    float target = Math.max(mMinScale, Math.min(mMaxScale, scale * factor));
                    mSuppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging is ignored during a pinch so the two gestures do not both move the
                // image. The distances are previous minus current position, hence the negation.
                if (!mScaleDetector.isInProgress()) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    checkAndDisplayMatrix();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mImageView.performLongClick();
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null) {
                    RectF displayRect = getDisplayRect();
                    // Taps outside the mapped image, such as in letterbox space, are not reported.
                    if (displayRect != null && displayRect.contains(e.getX(), e.getY())) {
                        // Example: rect left 100, width 400 and tap x 300 give 0.5.
                        float xResult = (e.getX() - displayRect.left) / displayRect.width();
                        float yResult = (e.getY() - displayRect.top) / displayRect.height();
                        mPhotoTapListener.onPhotoTap(mImageView, xResult, yResult);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Any zoom above the minimum goes back to the minimum. Otherwise it zooms to 2x,
                // or to the maximum if that is smaller, around the tap point.
                float target = scale > mMinScale ? mMinScale : Math.min(DOUBLE_TAP_SCALE, mMaxScale);
                mSuppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                checkAndDisplayMatrix();
                return true;
            }
        });
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * 图片或控件大小改变后重新计算，缩放还原
     */
    public void update() {
        Drawable d = mImageView.getDrawable();
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        // Without a drawable or a positive size, the base matrix stays identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        mSuppMatrix.reset();
        checkAndDisplayMatrix();
    }

    private float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // Only the user matrix's X scale is read, which equals the Y scale because every postScale
        // here is uniform. The base fit is excluded, so 1.0 means fitted.
        return mMatrixValues[Matrix.MSCALE_X];
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the intrinsic bounds through the combined matrix to get the image's on-screen
        // bounds.
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /**
     * 图片比控件小时居中，比控件大时不留空边
     */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = mImageView.getWidth();
            int viewHeight = mImageView.getHeight();
            float deltaX = 0;
            float deltaY = 0;
            // Per axis, the image is centred if it fits; otherwise an edge that moved inside the
            // view is pulled back to it. Example: view height 800, image height 600 and top 50
            // give deltaY = 100 - 50 = 50.
            if (rect.height() <= viewHeight) {
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
            if (rect.width() <= viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
            mSuppMatrix.postTranslate(deltaX, deltaY);
        }
        mImageView.setImageMatrix(getDrawMatrix());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // 放大后自己处理拖动，未放大时让ViewPager翻页
        if (v.getParent() != null) {
            // The parent is blocked while zoomed in or with several pointers. At minimum scale
            // with one finger, the parent (such as a ViewPager) may take the swipe.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > mMinScale || ev.getPointerCount() > 1);
        }
        // The scale detector runs first so that isInProgress is current when onScroll runs.
        mScaleDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        // Every event is consumed, so long press reaches the ImageView only through
        // performLongClick above.
        return true;
    }

    /**
     * 单击图片回调，x、y为点击处在图片中的比例位置
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
