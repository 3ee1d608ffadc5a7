/*
 * Image view the user can drag around the screen, which snaps to the nearer side edge when
 * released. onTouchEvent moves the view by the raw finger delta on each move, clamping it to the
 * screen bounds and keeping it below the status bar. On release, more than 3 px of travel counts
 * as a drag, and the event is consumed so no click fires. Screen width, height and status bar
 * height are read once, at construction.
 */
package com.valdatro.xibaojing.widget.button;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.valdatro.xibaojing.utils.DisplayUtils;

public class DragFloatActionButton extends AppCompatImageView {

    public DragFloatActionButton(Context context) {
        super(context);
        init();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Raw screen coordinates of the last down event.
     */
    private int downX;
    private int downY;

    /**
     * 记录是否拖动事件
     */
    private boolean isDrag;
    private int screenWidth;
    /**
     * 屏宽一半
     */
    private int screenWidthHalf;
    private int screenHeight;

    /**
     * Raw coordinates of the previous touch event, updated on down and on each move.
     */
    private int moveX;
    private int moveY;
    private int statusHeight;


    private void init() {
        screenWidth = DisplayUtils.getScreenWidth(getContext());
        screenWidthHalf = screenWidth / 2;
        screenHeight = DisplayUtils.getScreenHeight(getContext());
        statusHeight = DisplayUtils.getStatusHeight(getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Stops parent containers, such as scrolling lists, from intercepting the move
                // events that follow.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveX = x;
                downX = x;
                moveY = y;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                dx = x - moveX;
                dy = y - moveY;
                // Raw coordinates are used because the view itself moves, which would shift
                // view-relative coordinates between events.
                float desX = getX() + dx;
                float desY = getY() + dy;
                // The clamps compare parent-relative getX and getY against full screen sizes;
                // vertically, the top limit is the status bar height.
                if (desX < 0) {
                    desX = 0;
                } else if (desX > screenWidth - getWidth()) {
                    desX = screenWidth - getWidth();
                }
                if (desY < statusHeight) {
                    desY = statusHeight;
                } else if (getHeight() + desY > screenHeight) {
                    desY = screenHeight - getHeight();
                }
                setX(desX);
                setY(desY);
                moveX = x;
                moveY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Distance between the down point and the last move point; for example, a travel
                // of 3 by 4 px gives 5, which counts as a drag, while a pure tap gives 0.
                int distance = (int) Math.sqrt(Math.pow(moveX - downX, 2) + Math.pow(moveY - downY, 2));
                if (distance > 3) {
                    isDrag = true;
                }
                if (isDrag) {
                    setPressed(false);
                    // The side is chosen by the finger's raw x, not the view's center. xBy moves
                    // by the gap to the right limit, while the left case animates x to 0.
                    if (x >= screenWidthHalf) {
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(200)
                                .xBy(screenWidth - getWidth() - getX()).start();
                    } else {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(200);
                        animator.start();
                    }
                }
                break;
        }
        // After a drag, super is skipped so the release does not perform a click. Otherwise super
        // decides; if the view is not clickable, it returns false on down, and later move events
        // are not delivered to this view.
        return isDrag || super.onTouchEvent(event);
    }

    /**
     * Change in raw coordinates since the previous event, set and used only in ACTION_MOVE.
     */
    int dx = 0;
    int dy = 0;
}
