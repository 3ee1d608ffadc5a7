/*
 * Wires the views of an already inflated NewDynamicFragment2 layout into that fragment's fields
 * and later clears them again. The constructor looks up each view by resource id under the given
 * root view and assigns it straight onto the fragment, and unbind sets the same fields back to
 * null. The two must run in that order, and unbind only once: the stored target is the shared
 * state, and its being null is what marks the bindings as released.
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

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object from the constructor and
 * call unbind when its views go away.
 */
public class NewDynamicFragment2_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled; it is non-null from construction until the first unbind
     * call, and null afterwards.
     */
    private NewDynamicFragment2 target;

    /**
     * source must be the root of a hierarchy that contains every id listed below, such as the view
     * the fragment inflated. The lookups run in order, so if one fails, the fields already
     * assigned stay set and no binding object is returned.
     */
    public NewDynamicFragment2_ViewBinding(NewDynamicFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the requested class. The quoted field name goes into that exception's message, so
        // keep it matching the field when renaming.
        target.mRefreshWater = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_unit_refresh_water, "field 'mRefreshWater'", ImageView.class);
        target.mUnit1Viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit1_viewpager, "field 'mUnit1Viewpager'", InsideViewPager.class);
        target.mFragmentTitleName = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_title_name, "field 'mFragmentTitleName'", TextView.class);
        target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_fragment_dynamic_refresh_container, "field 'mPullToRefreshLayout'", PullToRefreshFragmentLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_root, "field 'mScrollView'", PulledScrollView.class);
        target.mUnit4SchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mUnit4SchoolName'", TextView.class);
        target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
        target.rlSchoolRoot = Utils.findRequiredViewAsType(source, R.id.rl_school_root, "field 'rlSchoolRoot'", RelativeLayout.class);
        target.tvSchoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_school_title, "field 'tvSchoolTitle'", TextView.class);
        target.tvSchoolTime = Utils.findRequiredViewAsType(source, R.id.tv_school_time, "field 'tvSchoolTime'", TextView.class);
        target.tvSchoolCount = Utils.findRequiredViewAsType(source, R.id.tv_school_count, "field 'tvSchoolCount'", TextView.class);
        // RoundImageView and the other custom widgets are requested by their own class, so the
        // layout has to declare that type or a subclass at this id, not a plain ImageView.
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
        // Typed as GifImageView, so a plain ImageView at img_annual would fail the type check and
        // abort the binding.
        target.imgAnnual = Utils.findRequiredViewAsType(source, R.id.img_annual, "field 'imgAnnual'", GifImageView.class);
        target.llTodayWorkListRoot = Utils.findRequiredViewAsType(source, R.id.ll_today_worklist_root, "field 'llTodayWorkListRoot'", LinearLayout.class);
        target.rlEveryDayVSRoot = Utils.findRequiredViewAsType(source, R.id.rl_everyday_vs_root, "field 'rlEveryDayVSRoot'", RelativeLayout.class);
        target.rlEveryDayCompleteRoot = Utils.findRequiredViewAsType(source, R.id.rl_everyday_complete_root, "field 'rlEveryDayCompleteRoot'", RelativeLayout.class);
        // Both lists are bound as RecyclerView only; adapters and layout managers are not set here
        // and are left to the fragment.
        target.rvApplicationList = Utils.findRequiredViewAsType(source, R.id.rv_application_list, "field 'rvApplicationList'", RecyclerView.class);
        target.rcTodayToDo = Utils.findRequiredViewAsType(source, R.id.rc_today_to_do, "field 'rcTodayToDo'", RecyclerView.class);
        // findRequiredView skips the type check and returns a plain View, so xPullLoadMore must be
        // declared as View or a supertype, and any cast to a concrete widget is the fragment's
        // job.
        target.xPullLoadMore = Utils.findRequiredView(source, R.id.x_pull_load_more, "field 'xPullLoadMore'");

        // This is the same untyped lookup, so tv_today_title is never checked to be a TextView
        // here.
        target.tv_today_title = Utils.findRequiredView(source, R.id.tv_today_title, "field 'tv_today_title'");

        target.todayDoLayout = Utils.findRequiredViewAsType(source, R.id.todayDoLayout, "field 'todayDoLayout'", RelativeLayout.class);
        target.lookCompleteLL = Utils.findRequiredViewAsType(source, R.id.lookCompleteLL, "field 'lookCompleteLL'", LinearLayout.class);

    }

    /**
     * Releases the fragment's references to its bound views, so that the fragment no longer keeps
     * that view hierarchy reachable through these fields.
     */
    @Override
    public void unbind() {
        NewDynamicFragment2 target = this.target;
        // A second call finds target null and throws, so calling unbind twice is an error rather
        // than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the view fields are nulled, so the released state is
        // recorded even though the local copy is still used below.
        this.target = null;

        // Every field assigned in the constructor is reset here. A field added there must also be
        // added to this list, or it would keep its view after unbind.
        target.mRefreshWater = null;
        target.mUnit1Viewpager = null;
        target.mFragmentTitleName = null;
        target.mPullToRefreshLayout = null;
        target.mScrollView = null;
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
        target.rlEveryDayVSRoot = null;
        target.rlEveryDayCompleteRoot = null;
        target.rvApplicationList = null;
        target.rcTodayToDo = null;
        target.xPullLoadMore = null;
        target.tv_today_title = null;
        target.todayDoLayout = null;
        target.lookCompleteLL = null;
    }
}
