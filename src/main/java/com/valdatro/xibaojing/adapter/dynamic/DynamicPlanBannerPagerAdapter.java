/*
 * Shows a banner carousel built from a list of plan entries, one page per entry. Each page
 * inflates its own view, fills in title and time, picks an image by type and forwards taps to the
 * registered listener. setData only swaps the list reference, so the pager sees the new count
 * after notifyDataSetChanged. Through mChildCount and getItemPosition, that call makes every page
 * rebuild.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanIndexBannerBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicPlanBannerPagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<NewPlanIndexBannerBean> list = new ArrayList<>();
    private int mChildCount = 0;
    private OnListener onListener;

    public DynamicPlanBannerPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ViewHolder holder = new ViewHolder();
        View view = View.inflate(activity, R.layout.item_main_plan_banner, null);

        holder.tvTime = view.findViewById(R.id.tv_time_banner);
        holder.tvTitle = view.findViewById(R.id.tv_title_banner);
        holder.imgBanner = view.findViewById(R.id.img_banner);

        holder.tvTitle.setText(list.get(position).getName());
        // An empty or null time shows "--".
        holder.tvTime.setText(TextUtils.isEmpty(list.get(position).getTime()) ? "--" : list.get(position).getTime());
        // Types 0 and 1 pick fixed images; any other type keeps whatever image the layout defines.
        if (list.get(position).getType() == 0) {
            holder.imgBanner.setImageResource(R.drawable.icon_new_plan_banner_marketing);
        } else if (list.get(position).getType() == 1) {
            holder.imgBanner.setImageResource(R.drawable.icon_new_plan_banner_teacher);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read from the list at tap time, not when the page was built;
                // setOnListener must have been called before any tap.
                onListener.onClick(list.get(position));
            }

        });


        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns POSITION_NONE once per page after notifyDataSetChanged; for five banners, the
        // first five calls force each page to be recreated.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    public void setData(List<NewPlanIndexBannerBean> list) {
        // Stores the reference without copying it; call notifyDataSetChanged afterwards so the
        // pager picks up the new count and rebuilds pages.
        this.list = list;
    }


    public static class ViewHolder {
        //总收入
        public LinearLayout mIncomeRootView;
        public TextView tvTime;
        public TextView tvTitle;
        public ImageView imgBanner;
    }

    public interface OnListener {
        public void onClick(NewPlanIndexBannerBean bean);

    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

}
