/*
 * Shows a full-screen dimmed popup with an endlessly looping image carousel and a dial button. The
 * constructor inflates the layout, and initView wires up the pager, adapter, auto-advance task and
 * touch handlers. A Handler posts mLooperTask every 3000 ms to move the pager one page forward.
 * onPagerTouch pauses this while a finger is down and restarts the countdown on release, and
 * dismiss removes the task. The adapter reports an effectively unbounded page count and maps each
 * position onto four fixed images and captions by modulo, so in practice the pager never reaches
 * an end.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ZoomOutPageTransformer;
import com.valdatro.xibaojing.utils.BitmapUtils;
import com.valdatro.xibaojing.widget.cornerImageView.RoundImageView;

public class JsyPopupWindow extends PopupWindow implements MyViewPager.OnViewPagerTouchListener {
    public Context context;
    public View mView;
    public TextView textView;
    public MyViewPager viewPager;
    public MyPagerAdapter myPagerAdapter;
    public OnPopClickListener onPopClickListener;
    /**
     * True while the pager reports a touch in progress. Only onPagerTouch sets it, and mLooperTask
     * reads it to skip advancing.
     */
    private boolean isRunning = false;

    public JsyPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_jsy, null, false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Kept so initView can look up child views and attach the outside-tap handler to the root.
        mView = view;
        initView();
    }

    private void initView() {
        //3,设置外部可以触摸
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_black)));
        // The semi-transparent colour fills the whole MATCH_PARENT window, so the screen behind
        // the content is dimmed.
        setOutsideTouchable(true);
        //5，关联控件
        viewPager = mView.findViewById(R.id.viewPager);
        textView = mView.findViewById(R.id.tv_call_phone);
        myPagerAdapter = new MyPagerAdapter(context);
        //自定义轮播图的移动效果
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setOffscreenPageLimit(myPagerAdapter.getCount());
        viewPager.setAdapter(myPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so neighbouring pages are
        // ready during the zoom-out transition.
        viewPager.setOffscreenPageLimit(3);
        // Starting deep inside the huge page range lets the user swipe backwards as well as
        // forwards; 1024 % 4 is 0, so the first image and captions show first.
        viewPager.setCurrentItem(1024);
        ViewPagerScroller viewPagerScroller = new ViewPagerScroller(context);
        viewPagerScroller.setScrollDuration(1500);
        viewPagerScroller.initViewPagerScroll(viewPager);
        // The popup itself receives touch start and stop from the pager, which lets the
        // auto-advance pause; see onPagerTouch.
        viewPager.setOnViewPagerTouchListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //自动轮播的时长
        mHandler.postDelayed(mLooperTask, 3000);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call
                // itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "13000000000"));
                context.startActivity(intent);
            }
        });

        mView.setOnTouchListener(new View.OnTouchListener() {
            //点击某个位置就隐藏掉这个popWindow
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RelativeLayout relativeLayout = mView.findViewById(R.id.rl_pop);
                int top = relativeLayout.getTop();
                int bottom = relativeLayout.getBottom();
                int left = relativeLayout.getLeft();
                int right = relativeLayout.getRight();
                // x holds the vertical coordinate and y the horizontal one, and the test below
                // compares them the same way: x against top and bottom, y against left and right.
                // For example, with rl_pop spanning top 400 to bottom 1200, a release at vertical
                // 300 dismisses.
                int x = (int) event.getY();
                int y = (int) event.getX();
                // Only a finger release decides; down and move events are ignored. Returning true
                // still consumes every event, so nothing beneath receives them.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (x < top || x > bottom || y < left || y > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    public void setOnCheckBoxDialogListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    /**
     * Created on the thread that constructs the popup, which must have a Looper; the posted task
     * then changes the pager on that thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mLooperTask = new Runnable() {

        @Override
        public void run() {
            // While a finger is on the pager, the page is not changed, but the task keeps
            // rescheduling itself until the popup is dismissed.
            if (!isRunning) {
                // The page shown is the new position % 4. For example, moving from 1027 to 1028
                // wraps back to the first image.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            mHandler.postDelayed(this, 3000);
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
        // The carousel ends with the popup, so the task no longer holds it and its views.
        mHandler.removeCallbacks(mLooperTask);
    }

    @Override
    public void onPagerTouch(boolean touch) {
        // The pager's flag is stored directly: true means a finger is down and advancing pauses.
        isRunning = touch;
        if (isRunning == false) {
            // Removing first keeps a single pending task; posting without it would start a second
            // chain and double the advance rate. The 3000 ms delay restarts from the moment of
            // release.
            mHandler.removeCallbacks(mLooperTask);
            mHandler.postDelayed(mLooperTask, 3000);
        }
    }

    public interface OnPopClickListener {
        void onClick();
    }

    public class MyPagerAdapter extends PagerAdapter {
        private int[] guide_images = {R.drawable.icon_jsy_1, R.drawable.icon_jsy_2, R.drawable.icon_jsy_3, R.drawable.icon_jsy_4};
        private String[] title1 = {"17项数据", "\"每日一说\"", "热量查询", "查询食谱"};
        private String[] title2 = {"实时关注、时刻陪伴", "生动有趣的减肥知识", "轻松应对顾客提问", "带给顾客专业化食谱建议"};
        private Context mContext;

        public MyPagerAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages make the carousel look endless; instantiateItem folds each
            // position onto the four entries by modulo.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the inflated view itself, as returned from instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(mContext, R.layout.item_viewpager_jsy_pop, null);
            RoundImageView imageView = view.findViewById(R.id.imageView);
            TextView title1TextView = view.findViewById(R.id.tv_num);
            TextView title2TextView = view.findViewById(R.id.tv_content);
            // All three arrays have four entries, so one position picks a matching image and
            // caption pair; position 1026 gives index 2 in each.
            imageView.setImageBitmap(BitmapUtils.readBitMap(mContext, guide_images[position % guide_images.length]));
            title1TextView.setText(title1[position % title1.length]);
            title2TextView.setText(title2[position % title2.length]);
            // The page must be added to the container here and removed in destroyItem, because the
            // pager leaves both to the adapter.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
