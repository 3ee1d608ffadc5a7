/*
 * Drives a fixed three-page dashboard carousel in which every page inflates the same layout but
 * shows only one section: position 0 shows reservation counts, 1 shows pre-received amounts and 2
 * shows revenue amounts. The typed setData overloads store the latest bean and call
 * notifyDataSetChanged. That primes mChildCount so getItemPosition answers POSITION_NONE, and the
 * pager rebuilds each page from the stored beans in instantiateItem. Pages built at positions 1
 * and 2 hand their AnimationDrawable to fields that startAnimation, stopAnimation and
 * disposeAnimation act on. Tapping any page opens DataBoardActivity and records a click event.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardCardBean;
import com.valdatro.xibaojing.ui.model.dynamic.PreReceivedDataBean;
import com.valdatro.xibaojing.ui.model.dynamic.ReservationDataBean;
import com.valdatro.xibaojing.ui.model.dynamic.RevenueDataBean;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.UMEventUtils;

import java.math.BigDecimal;

// 动态-轮播
public class DynamicPagerAdapter2 extends PagerAdapter {
    private Activity activity;
    /**
     * Number of upcoming getItemPosition calls that should still answer POSITION_NONE;
     * notifyDataSetChanged sets it and each such call counts it down.
     */
    private int mChildCount = 0;
    private DataBoardCardBean baseBean;
    private ReservationDataBean reservationDataBean;
    private PreReceivedDataBean preReceivedDataBean;
    private RevenueDataBean revenueDataBean;
    /**
     * Each animation field holds the drawable from the most recently instantiated page at the
     * matching position, and every rebuild of that page replaces the reference.
     */
    private AnimationDrawable appointmentAnimation;
    private AnimationDrawable advanceAnimation;
    private AnimationDrawable revenueAnimation;

    public DynamicPagerAdapter2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Always three pages, even before any bean has arrived; missing beans make the page show
        // zeros.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object for each page is its root view, as returned by instantiateItem.
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ViewHolder holder = new ViewHolder();
        // A fresh view and holder are created on every instantiation; nothing is recycled between
        // pages.
        View view = View.inflate(activity, R.layout.x_item_fragment_dynamic_viewpager2, null);
        holder.mIncomeRootView = view.findViewById(R.id.fg_dy_vp_income_total_root);// 总收入父控件
        holder.mIncomeTotalUnit = view.findViewById(R.id.unit_fg_dy_vp_income_total);// 总收入金额单位
        holder.mIncomeTotal = view.findViewById(R.id.item_fg_dy_vp_income_total);// 总收入金额
        holder.mIncomeThingUnit = view.findViewById(R.id.unit_fg_dy_vp_income_thing);// 产品收入金额单位
        holder.mIncomeThing = view.findViewById(R.id.item_fg_dy_vp_income_thing);// 产品收入金额
        holder.mIncomeProjectUnit = view.findViewById(R.id.unit_fg_dy_vp_income_project);// 项目收入金额单位
        holder.mIncomeProject = view.findViewById(R.id.item_fg_dy_vp_income_project);// 项目收入金额

        holder.mSubscriberRootView = view.findViewById(R.id.fg_dy_vp_subscriber_total_root);// 预约总数父布局
        holder.mSubscriberTotal = view.findViewById(R.id.item_fg_dy_vp_subscriber_total);// 预约总数
        holder.mWaitingService = view.findViewById(R.id.item_fg_dy_vp_waiting_service);// 等待服务的顾客
        holder.mAlreadyService = view.findViewById(R.id.item_fg_dy_vp_already_service);// 已服务的预约总数
        holder.mInService = view.findViewById(R.id.item_fg_dy_vp_in_service);// 服务中

        holder.mRetainerRootView = view.findViewById(R.id.fg_dy_vp_retainer_total_root);// 预收款
        holder.mRetainerTotalUnit = view.findViewById(R.id.unit_fg_dy_vp_retainer_total);// 预收款总金额单位
        holder.mRetainerTotal = view.findViewById(R.id.item_fg_dy_vp_retainer_total);// 预收款总金额
        holder.mLiveMoneyUnit = view.findViewById(R.id.unit_fg_dy_vp_live_money);// 生美单位
        holder.mLiveMoney = view.findViewById(R.id.item_fg_dy_vp_live_money);// 生美
        holder.unit1Item2Live = view.findViewById(R.id.unit1_item2_live);// 生美

        holder.mHistoryMoneyUnit = view.findViewById(R.id.unit_fg_dy_vp_history_money);// 医美单位
        holder.mHistoryMoney = view.findViewById(R.id.item_fg_dy_vp_history_money);// 医美
        holder.unit1Item2Doctor = view.findViewById(R.id.unit1_item2_doctor);

        holder.tvRefreshTimeExpectIncome = view.findViewById(R.id.tv_refresh_time_expect_income);// 预期收入刷新时间
        holder.tvRefreshTimeincome = view.findViewById(R.id.tv_refresh_time_income);// 收入刷新时间
        holder.tvRefreshTimeSubscribe = view.findViewById(R.id.tv_refresh_time_subscribe);//预约刷新时间
        holder.ivAdvance = view.findViewById(R.id.iv_advance_refresh_water);// 预收款刷新动画
        holder.ivRevenue = view.findViewById(R.id.iv_revenue_refresh_water);// 收入刷新动画

        // The cast requires the refresh ImageView in the layout to carry an AnimationDrawable,
        // otherwise a ClassCastException is thrown here.
        if (position == 1) {
            advanceAnimation = (AnimationDrawable) holder.ivAdvance.getDrawable();
        }
        if (position == 2) {
            revenueAnimation = (AnimationDrawable) holder.ivRevenue.getDrawable();

        }
        view.setTag(holder);


        // Every page contains all three sections, and visibility leaves exactly one of them shown
        // for each position.
        if (position == 2) {
            holder.mIncomeRootView.setVisibility(View.VISIBLE);// 总收入父控件
            holder.mSubscriberRootView.setVisibility(View.GONE);// 预约总数父布局
            holder.mRetainerRootView.setVisibility(View.GONE);// 预收款
        } else if (position == 0) {
            holder.mIncomeRootView.setVisibility(View.GONE);// 总收入父控件
            holder.mSubscriberRootView.setVisibility(View.VISIBLE);// 预约总数父布局
            holder.mRetainerRootView.setVisibility(View.GONE);// 预收款
        } else if (position == 1) {
            holder.mIncomeRootView.setVisibility(View.GONE);// 总收入父控件
            holder.mSubscriberRootView.setVisibility(View.GONE);// 预约总数父布局
            holder.mRetainerRootView.setVisibility(View.VISIBLE);// 预收款
        }


        // Every page opens the same screen, whichever section it shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, DataBoardActivity.class));
                UMEventUtils.addClickEvent("dataBoard_click", activity);
            }
        });
        // Fallback for empty amount strings, because new BigDecimal on an empty string throws
        // NumberFormatException; non-numeric, non-empty text still throws.
        String ZERO = "0";
        if (reservationDataBean != null) {
            // The shown total is waiting plus served plus in-service orders, e.g. 4 + 10 + 2 gives
            // 16.
            Long total = reservationDataBean.getWaitingSeviceOrderNum() + reservationDataBean.getServicedOrderNum() + reservationDataBean.getInServiceOrderNum();
            holder.mSubscriberTotal.setText(FormatNumberUtils.FormatNumberFor0(total));
            holder.mWaitingService.setText(FormatNumberUtils.FormatNumberFor0(reservationDataBean.getWaitingSeviceOrderNum()));
            holder.mAlreadyService.setText(FormatNumberUtils.FormatNumberFor0(reservationDataBean.getServicedOrderNum()));
            holder.mInService.setText(FormatNumberUtils.FormatNumberFor0(reservationDataBean.getInServiceOrderNum()));
        } else {
            //预约
            holder.mSubscriberTotal.setText(ZERO);
            holder.mWaitingService.setText(ZERO);
            holder.mAlreadyService.setText(ZERO);
            holder.mInService.setText(ZERO);
        }

        if (preReceivedDataBean != null) {
            // An empty account name falls back to the fixed label; otherwise the name gets the
            // yuan suffix appended.
            holder.unit1Item2Live.setText(TextUtils.isEmpty(preReceivedDataBean.getRetainerSmAccountName()) ? "生美(元)" : preReceivedDataBean.getRetainerSmAccountName() + "(元)");
            holder.unit1Item2Doctor.setText(TextUtils.isEmpty(preReceivedDataBean.getRetainerEmAccountName()) ? "医美(元)" : preReceivedDataBean.getRetainerEmAccountName() + "(元)");
            // 预收款总金额
            formatMoneyAndUnit(TextUtils.isEmpty(preReceivedDataBean.getRetainerAmount()) ? ZERO : preReceivedDataBean.getRetainerAmount(), holder.mRetainerTotalUnit, holder.mRetainerTotal);
            // 预收款-生美
            formatMoneyAndUnit(TextUtils.isEmpty(preReceivedDataBean.getRetainerSmAmount()) ? ZERO : preReceivedDataBean.getRetainerSmAmount(), holder.mLiveMoneyUnit, holder.mLiveMoney);
            // 预收款-医美
            formatMoneyAndUnit(TextUtils.isEmpty(preReceivedDataBean.getRetainerEmAmount()) ? ZERO : preReceivedDataBean.getRetainerEmAmount(), holder.mHistoryMoneyUnit, holder.mHistoryMoney);
        } else {
            // Without a bean, the int overload writes zero through the same formatter.
            formatMoneyAndUnit(0, holder.mRetainerTotalUnit, holder.mRetainerTotal);

            formatMoneyAndUnit(0, holder.mLiveMoneyUnit, holder.mLiveMoney);

            formatMoneyAndUnit(0, holder.mHistoryMoneyUnit, holder.mHistoryMoney);

        }

        if (revenueDataBean != null) {
            // 预期收入
            formatMoneyAndUnit(TextUtils.isEmpty(revenueDataBean.getRevenueAmount()) ? ZERO : revenueDataBean.getRevenueAmount(), holder.mIncomeTotalUnit, holder.mIncomeTotal);
            // 产品收入
            formatMoneyAndUnit(TextUtils.isEmpty(revenueDataBean.getGoodsSaleAmount()) ? ZERO : revenueDataBean.getGoodsSaleAmount(), holder.mIncomeThingUnit, holder.mIncomeThing);
            // 项目收入
            formatMoneyAndUnit(TextUtils.isEmpty(revenueDataBean.getConsumeProjectsAmount()) ? ZERO : revenueDataBean.getConsumeProjectsAmount(), holder.mIncomeProjectUnit, holder.mIncomeProject);
        } else {
            formatMoneyAndUnit(0, holder.mIncomeTotalUnit, holder.mIncomeTotal);
            formatMoneyAndUnit(0, holder.mIncomeThingUnit, holder.mIncomeThing);
            formatMoneyAndUnit(0, holder.mIncomeProjectUnit, holder.mIncomeProject);

        }
        // PagerAdapter requires the page to be added here; destroyItem removes this same view
        // later.
        container.addView(view);
        return view;
    }

    /**
     * Parses the text to BigDecimal before formatting, so callers must pass numeric text; every
     * caller here first replaces empty strings with "0".
     */
    private void formatMoneyAndUnit(String money, TextView unit, TextView amount) {
        amount.setText(FormatNumberUtils.FormatNumberFor1(new BigDecimal(money)));
    }

    private void formatMoneyAndUnit(int money, TextView unit, TextView amount) {
        amount.setText(FormatNumberUtils.FormatNumberFor1(money));
    }

    @Override
    public int getItemPosition(Object object) {
        // After notifyDataSetChanged with a count of 3, the next three calls return POSITION_NONE,
        // so the pager destroys and re-instantiates each page with the current beans. Once the
        // counter reaches zero, the default answer keeps pages as they are.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        // The counter must be primed before the superclass call, because the pager asks
        // getItemPosition for each page during that call.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    public void setData(DataBoardCardBean dataBoardCardBean) {
        // Only stores the bean; unlike the other overloads it does not trigger a page rebuild.
        baseBean = dataBoardCardBean;

    }

    // 预约
    public void setData(ReservationDataBean reservationDataBean) {
        // Each typed setter replaces one bean and rebuilds all three pages, not only the page that
        // displays it.
        this.reservationDataBean = reservationDataBean;
        notifyDataSetChanged();
    }

    // 预收款
    public void setData(PreReceivedDataBean preReceivedDataBean) {
        this.preReceivedDataBean = preReceivedDataBean;
        notifyDataSetChanged();

    }

    // 收入
    public void setData(RevenueDataBean revenueDataBean) {
        this.revenueDataBean = revenueDataBean;
        notifyDataSetChanged();

    }

    /**
     * Positions follow the page order of instantiateItem; a null drawable returns early without
     * notifying the pager.
     */
    public void startAnimation(int position) {
        switch (position) {
            case 0:
                if (appointmentAnimation == null) return;
                appointmentAnimation.start();
                break;
            case 1:
                if (advanceAnimation == null) return;
                advanceAnimation.start();
                break;
            case 2:
                if (revenueAnimation == null) return;
                revenueAnimation.start();
                break;
            default:
        }
        // Calls the superclass directly, so mChildCount is not primed. Unless a rebuild is already
        // pending, pages are kept along with the drawable just started.
        super.notifyDataSetChanged();

    }

    public void stopAnimation(int position) {
        switch (position) {
            case 0:
                if (appointmentAnimation == null) return;
                appointmentAnimation.stop();
                break;
            case 1:
                if (advanceAnimation == null) return;
                advanceAnimation.stop();
                break;
            case 2:
                if (revenueAnimation == null) return;
                revenueAnimation.stop();
                break;
            default:
        }
        // Same direct superclass call as in startAnimation, so stopping does not force pages to be
        // recreated.
        super.notifyDataSetChanged();

    }

    /**
     * Stops and clears all drawables. Until pages at positions 1 or 2 are instantiated again,
     * startAnimation and stopAnimation return without doing anything.
     */
    public void disposeAnimation() {
        if (appointmentAnimation != null) {
            appointmentAnimation.stop();
            appointmentAnimation = null;
        }

        if (advanceAnimation != null) {
            advanceAnimation.stop();
            advanceAnimation = null;
        }

        if (revenueAnimation != null) {
            revenueAnimation.stop();
            revenueAnimation = null;
        }
    }


    /**
     * Holds the looked-up views of one page; instantiateItem attaches it as the page's tag.
     */
    public static class ViewHolder {
        //总收入
        public LinearLayout mIncomeRootView;
        public TextView mIncomeTotalUnit;// 总收入金额单位
        public TextView mIncomeTotal;// 总收入金额
        public TextView mIncomeThingUnit;// 产品收入金额单位
        public TextView mIncomeThing;// 产品收入金额
        public TextView mIncomeProjectUnit;// 项目收入金额单位
        public TextView mIncomeProject;// 项目收入金额
        // 预约
        public LinearLayout mSubscriberRootView;
        public TextView mSubscriberTotal;// 预约总数
        public TextView mWaitingService;// 等待服务的顾客
        public TextView mAlreadyService;// 已服务的预约总数
        public TextView mInService;// 服务中
        //预收款
        public LinearLayout mRetainerRootView;
        public TextView mRetainerTotalUnit;// 预收款总金额单位
        public TextView mRetainerTotal; // 预收款总金额
        public TextView mLiveMoneyUnit;// 生美单位
        public TextView mLiveMoney;// 生美
        public TextView unit1Item2Live;
        public TextView mHistoryMoneyUnit;// 医美单位
        public TextView mHistoryMoney;// 医美
        public TextView unit1Item2Doctor;

        //刷新模块
        public TextView tvRefreshTimeExpectIncome;
        public TextView tvRefreshTimeincome;
        public TextView tvRefreshTimeSubscribe;//预约

        public ImageView ivAppointment;

        /**
         * ivAdvance and ivRevenue supply the drawables for positions 1 and 2.
         */
        public ImageView ivAdvance;

        public ImageView ivRevenue;

    }


}
