/*
 * Draws a vertical picker by rendering adapter-supplied item views straight onto its canvas,
 * centred on currentItem and shifted by scrollingOffset. Drags from the GestureDetector feed
 * doScroll, which moves the offset and changes the current item each time the offset spans a whole
 * item height. Flings and the final snap run a Scroller that scrollStep advances every 16 ms on a
 * main-thread Handler. justify picks the snap target, and the justifying flag tells scrollStep
 * whether a finished animation was a fling, which still needs a snap, or the snap itself. Item
 * views are cached per position in items and reused through recycle.
 */
package com.valdatro.xibaojing.widget.wheelview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.valdatro.xibaojing.widget.wheelview.adapter.WheelViewAdapter;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelChangedListener;
import com.valdatro.xibaojing.widget.wheelview.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件：当前项显示在中间，上下各显示若干项，可拖动、快速滑动，停下时对齐到最近的一项。
 * 条目View由WheelViewAdapter提供，当前项改变时回调OnWheelChangedListener，
 * 滚动开始和结束时回调OnWheelScrollListener。
 */
public class WheelView extends View {
    // 滚动结束后对齐的时长
    private static final int JUSTIFY_DURATION = 300;
    // 未指定高度时默认显示的条目数
    private static final int DEF_VISIBLE_ITEMS = 5;

    /**
     * Index into the adapter of the item drawn at the centre; scrolling moves it one step per
     * whole item height.
     */
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private boolean isCyclic = false;
    private WheelViewAdapter viewAdapter;

    // 当前项相对中间位置的偏移（像素），向下为正
    private int scrollingOffset;
    /**
     * True from the first scroll or animation until finishScrolling, so listeners get one started
     * and one finished call per gesture.
     */
    private boolean isScrollingPerformed;
    /**
     * Cached height of one item; 0 means not measured yet, and it is reset when the adapter or the
     * view size changes.
     */
    private int itemHeight = 0;

    // 正在显示的条目View，按条目位置（循环时不取模）保存
    private SparseArray<View> items = new SparseArray<>();
    /**
     * Detached item views handed back to the adapter for reuse; poll passes null when the pool is
     * empty.
     */
    private final LinkedList<View> recycle = new LinkedList<>();
    // 只作为inflate条目布局时的parent，不显示
    private final LinearLayout itemsParent;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Scroller position seen at the previous step; scrollStep applies the difference to doScroll,
     * so it is set to 0 before each fling or snap, both of which start at 0.
     */
    private int lastScrollY;
    private final Handler animationHandler = new Handler(Looper.getMainLooper());
    private final Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            scrollStep();
        }
    };
    /**
     * True while the Scroller runs a snap from justify rather than a fling; stopFling leaves a
     * snap running, and scrollStep uses the flag to decide what follows the end of the animation.
     */
    private boolean justifying = false;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context, new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch during a fling or snap stops it at once so the finger takes over from
                // the current offset; isScrollingPerformed stays true, so no second started
                // callback fires.
                if (isScrollingPerformed) {
                    scroller.forceFinished(true);
                    animationHandler.removeCallbacks(animationTask);
                    justifying = false;
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous minus the current position, so it is negated to give a
                // downward-positive delta matching scrollingOffset.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at 0 with practically no limits; the ends of a non-cyclic wheel
                // are enforced by doScroll calling stopFling instead.
                lastScrollY = 0;
                int maxY = 0x7FFFFFFF;
                int minY = -maxY;
                // Velocity is negated here and scrollStep uses previous minus current, so a
                // downward fling produces positive deltas, the same sign as a downward drag.
                scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
                justifying = false;
                startAnimation();
                return true;
            }
        });
        // With long press on, holding the finger still would make the detector stop reporting
        // later moves, so a drag after a pause would not scroll.
        gestureDetector.setIsLongpressEnabled(false);
        linePaint.setColor(0xFFDDDDDD);
        // Stroke one dp wide, converted to pixels by the screen density.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Views and measurements belong to the old adapter, so the cache, the pool and the item
        // height are all dropped and rebuilt from the new one.
        clearItems();
        recycle.clear();
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        // Cached views are keyed by unwrapped position, whose adapter index changes when wrapping
        // is switched, so they go back to the pool.
        clearItems();
        invalidate();
    }

    /**
     * 背景色，传颜色资源id
     */
    public void setViewBackgroundColor(int colorResId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 直接切换到指定项（无动画），循环时越界的位置会取模，否则越界时不变
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        if (index < 0 || index >= itemCount) {
            if (isCyclic) {
                // Example: with 5 items, -1 becomes ((-1 % 5) + 5) % 5 = 4 and 7 becomes 2; the
                // second modulo is needed because Java's % keeps the sign of the dividend.
                index = ((index % itemCount) + itemCount) % itemCount;
            } else {
                return;
            }
        }
        // Setting the same index does nothing and leaves any scroll offset in place; otherwise the
        // offset is cleared so the new item sits exactly at the centre.
        if (index != currentItem) {
            scrollingOffset = 0;
            changeCurrentItem(index);
            invalidate();
        }
    }

    /**
     * The new index is stored before notifying, so listeners that call getCurrentItem see it;
     * listeners run in the order they were added.
     */
    private void changeCurrentItem(int index) {
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    /**
     * Views are moved to the pool rather than dropped, so the next updateItems can reuse them.
     */
    private void clearItems() {
        for (int i = 0; i < items.size(); i++) {
            recycle.add(items.valueAt(i));
        }
        items.clear();
    }

    /**
     * Measures one adapter view at unspecified height, preferring the current item clamped to the
     * last index, caches the result and puts the view in the pool. If nothing can be measured it
     * returns the view height divided by visibleItems, at least 1 so callers can divide by it;
     * that fallback is not cached. Example: 250 px high with 5 visible items gives 50.
     */
    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            View view = viewAdapter.getItem(Math.min(currentItem, viewAdapter.getItemsCount() - 1), recycle.poll(), itemsParent);
            if (view != null) {
                view.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = view.getMeasuredHeight();
                recycle.add(view);
            }
        }
        if (itemHeight == 0) {
            return Math.max(getHeight() / Math.max(visibleItems, 1), 1);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // 取所有条目中最宽的
            int maxWidth = 0;
            if (viewAdapter != null) {
                for (int i = 0; i < viewAdapter.getItemsCount(); i++) {
                    View view = viewAdapter.getItem(i, recycle.poll(), itemsParent);
                    if (view != null) {
                        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
                        recycle.add(view);
                    }
                }
                // This also pools any views that were on screen, so the next onDraw fetches them
                // again.
                clearItems();
            }
            width = maxWidth + getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Example: items 40 px high, 5 visible and 10 px padding top and bottom give 220,
            // capped by the size under AT_MOST.
            height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Item height is measured against the width, so the cache and views are dropped; the
        // gradient below runs from near-opaque white at the top to clear at mid height, and MIRROR
        // reflects it for the lower half.
        itemHeight = 0;
        clearItems();
        // 上下渐隐
        shadowPaint.setShader(new LinearGradient(0, 0, 0, h / 2f,
                new int[]{0xEEFFFFFF, 0x00FFFFFF}, null, Shader.TileMode.MIRROR));
    }

    /**
     * 准备好可见范围内的条目View，移出范围的回收复用
     */
    private void updateItems(int from, int to) {
        // Keeps views whose position is still inside from..to, pools the rest, then fills the
        // gaps. Positions are unwrapped: in cyclic mode the adapter index is the position modulo
        // the count while the key stays raw, and otherwise positions before 0 or past the end are
        // skipped and stay blank. A null view from the adapter leaves its slot empty.
        SparseArray<View> newItems = new SparseArray<>();
        for (int i = 0; i < items.size(); i++) {
            int position = items.keyAt(i);
            if (position >= from && position <= to) {
                newItems.put(position, items.valueAt(i));
            } else {
                recycle.add(items.valueAt(i));
            }
        }
        int itemCount = viewAdapter.getItemsCount();
        for (int position = from; position <= to; position++) {
            if (newItems.get(position) != null) {
                continue;
            }
            int index = position;
            if (isCyclic) {
                index = ((position % itemCount) + itemCount) % itemCount;
            } else if (position < 0 || position >= itemCount) {
                continue;
            }
            View view = viewAdapter.getItem(index, recycle.poll(), itemsParent);
            if (view != null) {
                newItems.put(position, view);
            }
        }
        items = newItems;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            int h = getItemHeight();
            // half is how many items fit above or below the centre plus one, and one more is added
            // on each side for items partly scrolled in. Example: 250 px high with 50 px items
            // gives half 3, so positions current-4 to current+4 are prepared.
            int half = height / h / 2 + 1;
            int from = currentItem - half - 1;
            int to = currentItem + half + 1;
            updateItems(from, to);
            // Top edge that centres the current item; every other item sits whole item heights
            // away from it, shifted by scrollingOffset.
            int centerTop = (height - h) / 2;
            for (int i = 0; i < items.size(); i++) {
                int position = items.keyAt(i);
                View view = items.valueAt(i);
                // These views never get a parent, so each is measured and laid out by hand to the
                // content width and item height before drawing on the translated canvas.
                view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                view.layout(0, 0, width, h);
                canvas.save();
                canvas.translate(getPaddingLeft(), centerTop + (position - currentItem) * h + scrollingOffset);
                view.draw(canvas);
                canvas.restore();
            }
            // 中间选中区域的上下两条线
            canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
            canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
        }
        // Drawn last so the fade covers the items and the lines.
        canvas.drawRect(0, 0, getWidth(), height, shadowPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when disabled or without an adapter, so they never reach views
        // underneath.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        // Once the finger moves, parents are asked not to intercept, so vertical drags stay with
        // the wheel inside a scrolling container.
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // On release the detector returns true only for a fling, whose animation snaps by itself,
        // so a slow release or a tap is snapped here.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /**
     * Guarded by isScrollingPerformed so repeated calls during one gesture notify listeners only
     * once.
     */
    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        // Redraws even when nothing was scrolling.
        invalidate();
    }

    /**
     * 滚动delta像素，越过半个条目时切换当前项
     */
    private void doScroll(int delta) {
        // count is how many whole items the offset spans; integer division truncates toward zero,
        // so the item changes only when the offset reaches a full item height either way. Example:
        // h 50 and offset 120 at item 5 give count 2, pos 3 and a remaining offset of 20.
        scrollingOffset += delta;
        int h = getItemHeight();
        int count = scrollingOffset / h;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        if (isCyclic && itemCount > 0) {
            pos = ((pos % itemCount) + itemCount) % itemCount;
        } else {
            // Without wrapping, count is clamped to the distance to the first or last item and the
            // rest stays in the offset. Example: at item 1 with h 50 and offset 130, count becomes
            // 1, pos 0 and offset 80, which the cap below cuts to 50.
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            }
        }
        // Saved before the listeners run, since one calling setCurrentItem would reset
        // scrollingOffset midway through this step.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            changeCurrentItem(pos);
        }
        scrollingOffset = offset - count * h;
        if (!isCyclic) {
            // 两端最多拉出一项的距离
            if (currentItem == 0 && scrollingOffset > h) {
                scrollingOffset = h;
                // Hitting the cap ends a fling early; the next scrollStep sees a finished scroller
                // and snaps back.
                stopFling();
            } else if (currentItem == itemCount - 1 && scrollingOffset < -h) {
                scrollingOffset = -h;
                stopFling();
            }
        }
        invalidate();
    }

    /**
     * 快速滑动到头时停下，随后对齐
     */
    private void stopFling() {
        // A running snap is left alone so it can complete its own way back to the centre.
        if (!justifying) {
            scroller.forceFinished(true);
        }
    }

    /**
     * 对齐到最近的一项
     */
    private void justify() {
        if (viewAdapter == null) {
            return;
        }
        // The snap animation starts at 0, so the step baseline is reset to match.
        lastScrollY = 0;
        int offset = scrollingOffset;
        int h = getItemHeight();
        int itemCount = viewAdapter.getItemsCount();
        // True when there is a neighbour on the side the offset points to: a positive offset shows
        // the previous item, so it needs currentItem above 0 or wrapping, and a negative one needs
        // a next item.
        boolean needToIncrease = offset > 0 ? currentItem > 0 || isCyclic : currentItem < itemCount - 1 || isCyclic;
        // Past half an item the target becomes the neighbour. The Scroller moves from 0 to offset
        // and scrollStep applies the negation, so scrollingOffset ends at 0 either way. Example: h
        // 50 and offset 30 with a previous item give -20; adding 20 brings the offset to 50,
        // doScroll moves to the previous item and leaves 0.
        if ((isCyclic || needToIncrease) && Math.abs(offset) > h / 2f) {
            if (offset < 0) {
                offset += h;
            } else {
                offset -= h;
            }
        }
        // A remainder of one pixel or less is zeroed at once rather than animated, which ends the
        // gesture.
        if (Math.abs(offset) > 1) {
            scroller.startScroll(0, 0, 0, offset, JUSTIFY_DURATION);
            justifying = true;
            startAnimation();
        } else {
            scrollingOffset = 0;
            justifying = false;
            finishScrolling();
        }
    }

    private void startAnimation() {
        // Steps start after 16 ms, about one frame at 60 Hz; removing pending steps first keeps a
        // single chain running.
        startScrolling();
        animationHandler.removeCallbacks(animationTask);
        animationHandler.postDelayed(animationTask, 16);
    }

    private void scrollStep() {
        // Advances the Scroller by elapsed time and applies the movement since the last step
        // through doScroll.
        scroller.computeScrollOffset();
        int currY = scroller.getCurrY();
        int delta = lastScrollY - currY;
        lastScrollY = currY;
        if (delta != 0) {
            doScroll(delta);
        }
        // Finished once within a pixel of the target, so no steps are posted for sub-pixel
        // movement.
        if (Math.abs(currY - scroller.getFinalY()) < 1) {
            scroller.forceFinished(true);
        }
        // While running, the next step is posted; a finished fling is followed by a snap, and a
        // finished snap clears the offset and ends scrolling.
        if (!scroller.isFinished()) {
            animationHandler.postDelayed(animationTask, 16);
        } else if (!justifying) {
            // 快速滑动结束后对齐
            justify();
        } else {
            scrollingOffset = 0;
            justifying = false;
            finishScrolling();
        }
    }
}
