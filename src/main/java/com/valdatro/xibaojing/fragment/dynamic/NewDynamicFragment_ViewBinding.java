/*
 * Binds the views of an inflated NewDynamicFragment layout to that fragment's fields, and nulls
 * them again on unbind. The constructor resolves each id under the supplied root view and assigns
 * the results to the fragment in sequence. unbind then uses the stored target once, clearing it
 * first and then each field. It binds many of the same ids as the NewDynamicFragment2 binding, but
 * not rcTodayToDo, xPullLoadMore, tv_today_title, todayDoLayout, lookCompleteLL or the two
 * everyday roots, and it adds three count TextViews and two customer roots.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.cornerImageView.RoundImageView;
import com.valdatro.xibaojing.widget.noscrollviewpager.InsideViewPager;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshFragmentLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledScrollView;

import pl.droidsonroids.gif.GifImageView;

public class NewDynamicFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; null here means the bindings are
     * already gone.
     */
    private NewDynamicFragment target;

    /**
     * Requires source to contain all 31 ids below with matching view types. The first missing or
     * mismatched one makes the constructor throw IllegalStateException, leaving the earlier fields
     * assigned.
     */
    public NewDynamicFragment_ViewBinding(NewDynamicFragment target, View source) {
        this.target = target;

        // Each id is searched for under source, not under the fragment, so the lookup only
        // succeeds once the layout has been inflated and source is its root.
        target.mUnit1Viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit1_viewpager, "field 'mUnit1Viewpager'", InsideViewPager.class);
        target.mFragmentTitleName = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_title_name, "field 'mFragmentTitleName'", TextView.class);
        target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_fragment_dynamic_refresh_container, "field 'mPullToRefreshLayout'", PullToRefreshFragmentLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_root, "field 'mScrollView'", PulledScrollView.class);
        // mRefreshWater is bound after the scroll view here, unlike in the NewDynamicFragment2
        // binding. The order only decides which field is reported when several ids are missing,
        // because the first failure throws.
        target.mRefreshWater = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_unit_refresh_water, "field 'mRefreshWater'", ImageView.class);
        target.mUnit4SchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mUnit4SchoolName'", TextView.class);
        target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
        target.rlSchoolRoot = Utils.findRequiredViewAsType(source, R.id.rl_school_root, "field 'rlSchoolRoot'", RelativeLayout.class);
        target.tvSchoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_school_title, "field 'tvSchoolTitle'", TextView.class);
        target.tvSchoolTime = Utils.findRequiredViewAsType(source, R.id.tv_school_time, "field 'tvSchoolTime'", TextView.class);
        target.tvSchoolCount = Utils.findRequiredViewAsType(source, R.id.tv_school_count, "field 'tvSchoolCount'", TextView.class);
        // Custom classes such as RoundImageView are part of the type check, so replacing them in
        // the layout with a base ImageView breaks binding.
        target.imgSchool = Utils.findRequiredViewAsType(source, R.id.img_school, "field 'imgSchool'", RoundImageView.class);
        target.mUnit4SchoolRoot = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit4_root_go, "field 'mUnit4SchoolRoot'", LinearLayout.class);
        target.rlMoreAssistant = Utils.findRequiredViewAsType(source, R.id.rl_more_assistant, "field 'rlMoreAssistant'", RelativeLayout.class);
        target.rlAssistantRoot = Utils.findRequiredViewAsType(source, R.id.rl_assistant_root, "field 'rlAssistantRoot'", RelativeLayout.class);
        target.tvAssistantTitle = Utils.findRequiredViewAsType(source, R.id.tv_assistant_title, "field 'tvAssistantTitle'", TextView.class);
        target.tvAssistantTime = Utils.findRequiredViewAsType(source, R.id.tv_assistant_time, "field 'tvAssistantTime'", TextView.class);
        target.imgAssistant = Utils.findRequiredViewAsType(source, R.id.img_assistant, "field 'imgAssistant'", RoundImageView.class);
        target.mUnit4AssistantRoot = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_assistant_go, "field 'mUnit4AssistantRoot'", LinearLayout.class);
        target.imgPotOne = Utils.findRequiredViewAsType(source, R.id.img_pot_one, "field 'imgPotOne'", ImageView.class);
        target.imgPotTwo = Utils.findRequiredViewAsType(source, R.id.img_pot_two, "field 'imgPotTwo'", ImageView.class);
        target.imgPotThree = Utils.findRequiredViewAsType(source, R.id.img_pot_three, "field 'imgPotThree'", ImageView.class);
        target.llCustomerRoot = Utils.findRequiredViewAsType(source, R.id.ll_customer_root, "field 'llCustomerRoot'", LinearLayout.class);
        target.imgAnnual = Utils.findRequiredViewAsType(source, R.id.img_annual, "field 'imgAnnual'", GifImageView.class);
        target.llTodayWorkListRoot = Utils.findRequiredViewAsType(source, R.id.ll_today_worklist_root, "field 'llTodayWorkListRoot'", LinearLayout.class);
        // These five count and customer-root views are bound only in this binding, so the layout
        // used with NewDynamicFragment must still carry these ids.
        target.tvTodayUnfinishedWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_today_unfinished_count, "field 'tvTodayUnfinishedWorkCount'", TextView.class);
        target.tvRemindCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_remind_customer_count, "field 'tvRemindCustomerCount'", TextView.class);
        target.tvVisitCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_customer_count, "field 'tvVisitCustomerCount'", TextView.class);
        target.rlRemindCustomerRoot = Utils.findRequiredViewAsType(source, R.id.rl_remind_customer_root, "field 'rlRemindCustomerRoot'", RelativeLayout.class);
        target.rlVisitCustomerRoot = Utils.findRequiredViewAsType(source, R.id.rl_visit_customer_root, "field 'rlVisitCustomerRoot'", RelativeLayout.class);
        // rvApplicationList is the only list bound here; configuring it is left to the fragment.
        target.rvApplicationList = Utils.findRequiredViewAsType(source, R.id.rv_application_list, "field 'rvApplicationList'", RecyclerView.class);
    }

    /**
     * Drops the fragment's references to the views bound above. The fragment must not use these
     * fields afterwards, since they will be null.
     */
    @Override
    public void unbind() {
        NewDynamicFragment target = this.target;
        // Throws on a second call rather than ignoring it, so each binding is released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field first means a later unbind fails, while the fields below are still
        // cleared through the local copy.
        this.target = null;

        // The cleared fields mirror the constructor's assignments one for one. Keep the two lists
        // in step when adding or removing a view.
        target.mUnit1Viewpager = null;
        target.mFragmentTitleName = null;
        target.mPullToRefreshLayout = null;
        target.mScrollView = null;
        target.mRefreshWater = null;
        target.mUnit4SchoolName = null;
        target.rlMore = null;
        target.rlSchoolRoot = null;
        target.tvSchoolTitle = null;
        target.tvSchoolTime = null;
        target.tvSchoolCount = null;
        target.imgSchool = null;
        target.mUnit4SchoolRoot = null;
        target.rlMoreAssistant = null;
        target.rlAssistantRoot = null;
        target.tvAssistantTitle = null;
        target.tvAssistantTime = null;
        target.imgAssistant = null;
        target.mUnit4AssistantRoot = null;
        target.imgPotOne = null;
        target.imgPotTwo = null;
        target.imgPotThree = null;
        target.llCustomerRoot = null;
        target.imgAnnual = null;
        target.llTodayWorkListRoot = null;
        target.tvTodayUnfinishedWorkCount = null;
        target.tvRemindCustomerCount = null;
        target.tvVisitCustomerCount = null;
        target.rlRemindCustomerRoot = null;
        target.rlVisitCustomerRoot = null;
        target.rvApplicationList = null;
    }
}
