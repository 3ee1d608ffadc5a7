/*
 * Feeds a three-page ViewPager of dashboard cards. Each page inflates the same layout but shows
 * only one of its appointment, stored-value or income sections. Every page fills all three
 * sections from the card bean given through setData, or with zeros when no bean is set, and only
 * the visibility differs. A click on any page opens DataBoardActivity. To show new data, callers
 * set the bean and then call notifyDataSetChanged, which makes getItemPosition report each current
 * page as gone so the pager rebuilds them through instantiateItem.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardCardBean;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;

import java.math.BigDecimal;

public class DynamicPagerAdapter extends PagerAdapter {


	private Activity activity;
	private AnimationDrawable revenueAnimation, appointmentAnimation, advanceAnimation; // 收入 ，预约 ， 储值动画

    /**
     * Read only by instantiateItem, so changing it alone does not redraw pages already built;
     * setData must be followed by notifyDataSetChanged.
     */
    private DataBoardCardBean baseBean;

	public DynamicPagerAdapter(Activity activity) {
        this.activity = activity;
	}

	@Override
    public int getCount() {
        // Fixed at three pages, one per section; instantiateItem maps positions 0, 1 and 2 to
        // appointments, stored value and income.
        return 3;
    }

    @Override
    public boolean	isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as its key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
		// The key object is the page view added in instantiateItem, so it can be removed directly.
		container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
		final ViewHolder holder = new ViewHolder();
		// Each page inflates the full layout with all three sections; the position only decides
		// which root stays visible below.
		View view = View.inflate(activity, R.layout.x_item_fragment_dynamic_viewpager, null);

		//收入
		holder.mIncomeRootView = view.findViewById(R.id.fg_dy_vp_income_total_root);
		holder.mIncomeTotalUnit = view.findViewById(R.id.unit_fg_dy_vp_income_total);
		holder.mIncomeTotal = view.findViewById(R.id.item_fg_dy_vp_income_total);
		holder.mIncomeThingUnit = view.findViewById(R.id.unit_fg_dy_vp_income_thing);
		holder.mIncomeThing = view.findViewById(R.id.item_fg_dy_vp_income_thing);
		holder.mIncomeProjectUnit = view.findViewById(R.id.unit_fg_dy_vp_income_project);
		holder.mIncomeProject = view.findViewById(R.id.item_fg_dy_vp_income_project);
		//预约
		holder.mSubscriberRootView = view.findViewById(R.id.fg_dy_vp_subscriber_total_root);
		holder.mSubscriberTotal = view.findViewById(R.id.item_fg_dy_vp_subscriber_total);
		holder.mWaitingService = view.findViewById(R.id.item_fg_dy_vp_waiting_service);
		holder.mAlreadyService = view.findViewById(R.id.item_fg_dy_vp_already_service);
		holder.mInService = view.findViewById(R.id.item_fg_dy_vp_in_service);
		//储值
		holder.mRetainerRootView = view.findViewById(R.id.fg_dy_vp_retainer_total_root);
		holder.mRetainerTotalUnit = view.findViewById(R.id.unit_fg_dy_vp_retainer_total);
		holder.mRetainerTotal = view.findViewById(R.id.item_fg_dy_vp_retainer_total);
		holder.mLiveMoneyUnit = view.findViewById(R.id.unit_fg_dy_vp_live_money);
		holder.mLiveMoney = view.findViewById(R.id.item_fg_dy_vp_live_money);
		holder.unit1Item2Live = view.findViewById(R.id.unit1_item2_live);
		holder.mHistoryMoneyUnit = view.findViewById(R.id.unit_fg_dy_vp_history_money);
		holder.mHistoryMoney = view.findViewById(R.id.item_fg_dy_vp_history_money);
		holder.unit1Item2Doctor = view.findViewById(R.id.unit1_item2_doctor);

		//更新时间
		holder.tvRefreshTimeExpectIncome = view.findViewById(R.id.tv_refresh_time_expect_income);
		holder.tvRefreshTimeincome = view.findViewById(R.id.tv_refresh_time_income);
		holder.tvRefreshTimeSubscribe = view.findViewById(R.id.tv_refresh_time_subscribe);
		view.setTag(holder);

        // Position 2 shows income, position 0 appointments and position 1 stored value; e.g.
        // position 2 gives 2 + 1 == 3, which shows the income root and hides the other two.
        if (position + 1 == 3) {

			holder.mIncomeRootView.setVisibility(View.VISIBLE);
			holder.mSubscriberRootView.setVisibility(View.GONE);
			holder.mRetainerRootView.setVisibility(View.GONE);
        } else if (position + 1 == 1) {
			holder.mIncomeRootView.setVisibility(View.GONE);
			holder.mSubscriberRootView.setVisibility(View.VISIBLE);
			holder.mRetainerRootView.setVisibility(View.GONE);
        } else if (position + 1 == 2) {
			holder.mIncomeRootView.setVisibility(View.GONE);
			holder.mSubscriberRootView.setVisibility(View.GONE);
			holder.mRetainerRootView.setVisibility(View.VISIBLE);

        }
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

					activity.startActivity(new Intent(activity, DataBoardActivity.class));

			}
		});


		// Every section is filled on every page, including the hidden ones, so the three pages
		// share one code path.
		if (baseBean != null) {
			LogUtils.getInstance().error("数据卡片 可以");
			// An empty or null amount string becomes "0" so the BigDecimal parse gets a number;
			// each helper call writes only the value view.
			formatMoneyAndUnit(TextUtils.isEmpty(baseBean.getRevenueAmount()) ? "0" : baseBean.getRevenueAmount(), holder.mIncomeTotalUnit, holder.mIncomeTotal);
			formatMoneyAndUnit(TextUtils.isEmpty(baseBean.getGoodsSaleAmount()) ? "0" : baseBean.getGoodsSaleAmount(), holder.mIncomeThingUnit, holder.mIncomeThing);
			formatMoneyAndUnit(TextUtils.isEmpty(baseBean.getConsumeProjectsAmount()) ? "0" : baseBean.getConsumeProjectsAmount(), holder.mIncomeProjectUnit, holder.mIncomeProject);
			Long waitingSrviceOrderNum = baseBean.getWaitingSeviceOrderNum();
			Long servicedOrderNum = baseBean.getServicedOrderNum();
			Long inServiceOrderNum = baseBean.getInServiceOrderNum();
			// The appointment total is the sum of the three status counts, e.g. 3 waiting, 5
			// served and 2 in service give 10.
			Long total = waitingSrviceOrderNum + servicedOrderNum + inServiceOrderNum;
			holder.mSubscriberTotal.setText(FormatNumberUtils.FormatNumberFor0(total));
			holder.mWaitingService.setText(FormatNumberUtils.FormatNumberFor0(baseBean.getWaitingSeviceOrderNum()));
			holder.mAlreadyService.setText(FormatNumberUtils.FormatNumberFor0(baseBean.getServicedOrderNum()));
			holder.mInService.setText(FormatNumberUtils.FormatNumberFor0(baseBean.getInServiceOrderNum()));
			// Without an account name the default label is used; otherwise the name gets the
			// currency suffix, e.g. a name X becomes X(元).
			holder.unit1Item2Live.setText(TextUtils.isEmpty(baseBean.getRetainerSmAccountName()) ? "生美(元)" : baseBean.getRetainerSmAccountName() + "(元)");
			holder.unit1Item2Doctor.setText(TextUtils.isEmpty(baseBean.getRetainerEmAccountName()) ? "医美(元)" : baseBean.getRetainerEmAccountName() + "(元)");

			formatMoneyAndUnit(TextUtils.isEmpty(baseBean.getRetainerAmount()) ? "0" : baseBean.getRetainerAmount(), holder.mRetainerTotalUnit, holder.mRetainerTotal);
			formatMoneyAndUnit(TextUtils.isEmpty(baseBean.getRetainerSmAmount()) ? "0" : baseBean.getRetainerSmAmount(), holder.mLiveMoneyUnit, holder.mLiveMoney);
			formatMoneyAndUnit(TextUtils.isEmpty(baseBean.getRetainerEmAmount()) ? "0" : baseBean.getRetainerEmAmount(), holder.mHistoryMoneyUnit, holder.mHistoryMoney);
			// One timestamp is taken so that all three refresh labels show the same time.
			Long aLong = System.currentTimeMillis();
			holder.tvRefreshTimeSubscribe.setText(String.format("更新至%s", DateTimeUtils.formatDateTime3New(aLong)));
			holder.tvRefreshTimeincome.setText(String.format("更新至%s", DateTimeUtils.formatDateTime3New(aLong)));
			holder.tvRefreshTimeExpectIncome.setText(String.format("更新至%s", DateTimeUtils.formatDateTime3New(aLong)));


		} else {
			// With no data every figure is shown as zero, while the refresh-time and account-name
			// labels keep the text from the inflated layout.
			LogUtils.getInstance().error("数据卡片 不可以");
			formatMoneyAndUnit(0, holder.mIncomeTotalUnit, holder.mIncomeTotal);
			formatMoneyAndUnit(0, holder.mIncomeThingUnit, holder.mIncomeThing);
			formatMoneyAndUnit(0, holder.mIncomeProjectUnit, holder.mIncomeProject);
			holder.mSubscriberTotal.setText("0");
			holder.mWaitingService.setText("0");
			holder.mAlreadyService.setText("0");
			holder.mInService.setText("0");
			formatMoneyAndUnit(0, holder.mRetainerTotalUnit, holder.mRetainerTotal);
			formatMoneyAndUnit(0, holder.mLiveMoneyUnit, holder.mLiveMoney);
			formatMoneyAndUnit(0, holder.mHistoryMoneyUnit, holder.mHistoryMoney);
		}


		// The page is attached to the container before it is returned as the pager's key object.
		container.addView(view);
		return view;
    }

	/**
	 * 格式化金额显示，单位控件不做修改
	 * */
	private void formatMoneyAndUnit(String amount, TextView textView, TextView textView2) {
		// Parses the amount into a BigDecimal and passes it to FormatNumberFor1; only the second
		// view receives the result.
		textView2.setText(FormatNumberUtils.FormatNumberFor1(new BigDecimal(amount)));
	}
	/**
	 * The int overload serves the no-data branch and passes the number to FormatNumberFor1 without
	 * any parsing.
	 */
	private void formatMoneyAndUnit(int amount, TextView textView, TextView textView2) {
		textView2.setText(FormatNumberUtils.FormatNumberFor1(amount));
	}

	/**
	 * Holds one page's views; instantiateItem fills it and stores it as the page view's tag.
	 */
	public static class ViewHolder {

		public LinearLayout mIncomeRootView, mSubscriberRootView, mRetainerRootView;
		public TextView mIncomeTotalUnit,
				mIncomeTotal,
				mIncomeThingUnit,
				mIncomeThing,
				mIncomeProjectUnit,
				mIncomeProject,
				mSubscriberTotal,
				mWaitingService,
				mAlreadyService,
				mInService,
				mRetainerTotalUnit,
				mRetainerTotal,
				mLiveMoneyUnit,
				mLiveMoney,
				unit1Item2Live,
				mHistoryMoneyUnit,
				mHistoryMoney,
				unit1Item2Doctor,
				tvRefreshTimeincome,
				tvRefreshTimeExpectIncome,
				tvRefreshTimeSubscribe;

		
	}
	/**
	 * Counts down the pages still to be rebuilt after notifyDataSetChanged; at zero, positions are
	 * reported through the default PagerAdapter behaviour.
	 */
	private int mChildCount = 0;

	@Override
	public int getItemPosition(Object object) {
		// Each of the next getCount() calls returns POSITION_NONE, so the pager destroys and
		// re-instantiates that page with the current bean; e.g. after a notify, three calls use up
		// the count of three and later calls fall back to the default.
		if (mChildCount > 0) {
			mChildCount --;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	  @Override
	  public void notifyDataSetChanged() {
	      // The count is set before the base notify so the getItemPosition calls that the notify
	      // triggers already see it.
	      mChildCount = getCount();
	      super.notifyDataSetChanged();
	  }

	  public void setData(DataBoardCardBean baseBean) {
		// Only stores the bean; existing pages pick it up after a following notifyDataSetChanged.
		this.baseBean = baseBean;
	}
}
