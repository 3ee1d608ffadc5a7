/*
 * Connects the view fields of DynamicFragment to the views with matching ids inside the given root
 * view, and clears them again in unbind. The constructor needs the inflated layout, because each
 * lookup requires its view to exist with the stated class. Its forty fields cover several content
 * units, a title bar with a search box, a pull-to-refresh container around a scroll view, and two
 * pairs of layout and text views. unbind works only once; after that the binding refuses further
 * calls.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.noscrollviewpager.InsideViewPager;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshFragmentLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledScrollView;
import com.flyco.tablayout.CommonTabLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while it is bound; unbind sets it to null, which marks the binding as
   * released.
   */
  private DynamicFragment target;

  /**
   * Each lookup takes an id, the field description used in its error message and the expected
   * class; it fails if the id is missing from source or the view has a different class.
   */
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    // The first unit is a custom view pager together with the LinearLayout that holds it.
    target.mUnit1Viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit1_viewpager, "field 'mUnit1Viewpager'", InsideViewPager.class);
    target.mFragmentUnit1 = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit1, "field 'mFragmentUnit1'", LinearLayout.class);
    // The second unit has a type selector (a layout and its text), a text input with a search
    // icon, two tab bars from the flyco tab layout library, and two image-with-text blocks.
    target.mLLUnit2Text = Utils.findRequiredViewAsType(source, R.id.ll_select_unit2_type, "field 'mLLUnit2Text'", LinearLayout.class);
    target.mUnit2Text = Utils.findRequiredViewAsType(source, R.id.tv_select_unit2_type, "field 'mUnit2Text'", TextView.class);
    target.mUnit2Edit = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit2_edit, "field 'mUnit2Edit'", EditText.class);
    target.mUnit2EditSearch = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit2_edit_search, "field 'mUnit2EditSearch'", ImageView.class);
    target.mUnit2CommonTab1 = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit2_commontab1, "field 'mUnit2CommonTab1'", CommonTabLayout.class);
    target.mUnit2CommonTab2 = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit2_commontab2, "field 'mUnit2CommonTab2'", CommonTabLayout.class);
    target.llGif = Utils.findRequiredViewAsType(source, R.id.ll_gif, "field 'llGif'", LinearLayout.class);
    target.llAnnualGif = Utils.findRequiredViewAsType(source, R.id.ll_annual_gif, "field 'llAnnualGif'", LinearLayout.class);
    target.mImgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'mImgGif'", ImageView.class);
    target.tvGifName = Utils.findRequiredViewAsType(source, R.id.tv_gif_name, "field 'tvGifName'", TextView.class);
    target.mFragmentUnit2 = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit2, "field 'mFragmentUnit2'", LinearLayout.class);
    // The third unit is a RecyclerView with its root layout, plus an extra relative-layout block;
    // imgRightArrow is bound as a LinearLayout, so the field and the layout view have to keep that
    // type.
    target.mUnit3Root = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit3_recyclerview_root, "field 'mUnit3Root'", LinearLayout.class);
    target.mUnit3RecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit3_recyclerview, "field 'mUnit3RecyclerView'", RecyclerView.class);
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", LinearLayout.class);
    target.mUnit3ExtraRoot = Utils.findRequiredViewAsType(source, R.id.rl_dy_unit3_extra_forms_root, "field 'mUnit3ExtraRoot'", RelativeLayout.class);
    // The fourth unit binds a name, a photo, a title, a date and a reader-count text, with a root
    // layout and a "more" LinearLayout.
    target.mUnit4SchoolRoot = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit4_root_go, "field 'mUnit4SchoolRoot'", LinearLayout.class);
    target.mUnit4SchoolName = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit4_tv, "field 'mUnit4SchoolName'", TextView.class);
    target.mUnit4SchoolPhoto = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit4_photo, "field 'mUnit4SchoolPhoto'", ImageView.class);
    target.mUnit4SchoolTitle = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit4_title, "field 'mUnit4SchoolTitle'", TextView.class);
    target.mUnit4SchoolDate = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit4_date, "field 'mUnit4SchoolDate'", TextView.class);
    target.mUnit4SchoolReadPerson = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_unit4_people, "field 'mUnit4SchoolReadPerson'", TextView.class);
    target.mSchoolRoot = Utils.findRequiredViewAsType(source, R.id.fg_dynamic_unit4_valdatro_school, "field 'mSchoolRoot'", RelativeLayout.class);
    target.mUnit4SchoolMore = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_valdatro_school_more, "field 'mUnit4SchoolMore'", LinearLayout.class);
    // The refresh image and the pull-to-refresh container are bound next to the scroll view they
    // wrap, which fills fragment_dynamic_root.
    target.mRefreshWater = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_unit_refresh_water, "field 'mRefreshWater'", ImageView.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_fragment_dynamic_refresh_container, "field 'mPullToRefreshLayout'", PullToRefreshFragmentLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_root, "field 'mScrollView'", PulledScrollView.class);
    // The title bar has a name, a root layout, a type selector and a search box made of an
    // EditText, a search icon and two nested root layouts.
    target.mFragmentTitleName = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_title_name, "field 'mFragmentTitleName'", TextView.class);
    target.mFragmentTitleRoot = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_title, "field 'mFragmentTitleRoot'", RelativeLayout.class);
    target.mLLTitleBarText = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'mLLTitleBarText'", LinearLayout.class);
    target.mTitleBarText = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTitleBarText'", TextView.class);
    target.mTitleBarEditText = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_edit, "field 'mTitleBarEditText'", EditText.class);
    target.mTitleBarEditTextSearch = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_edit_search, "field 'mTitleBarEditTextSearch'", ImageView.class);
    target.mTitleBarEditTextRoot = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_edit_root, "field 'mTitleBarEditTextRoot'", RelativeLayout.class);
    target.mTitleBarEditTextRootAndRoot = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_edit_root_root, "field 'mTitleBarEditTextRootAndRoot'", LinearLayout.class);
    // Two relative layouts, each paired with the text view it contains.
    target.rlAIRecharge = Utils.findRequiredViewAsType(source, R.id.rl_ai_recharge, "field 'rlAIRecharge'", RelativeLayout.class);
    target.tvAIRecharge = Utils.findRequiredViewAsType(source, R.id.tv_ai_recharge, "field 'tvAIRecharge'", TextView.class);
    target.rlAIConsume = Utils.findRequiredViewAsType(source, R.id.rl_ai_consume, "field 'rlAIConsume'", RelativeLayout.class);
    target.tvAIConsume = Utils.findRequiredViewAsType(source, R.id.tv_ai_consume, "field 'tvAIConsume'", TextView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local first so that this.target can be cleared before the fields
    // are released.
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second call hits the check above and throws
    // instead of running again.
    this.target = null;

    // Every field assigned in the constructor is set to null here, in the same order, so the
    // fragment keeps no views after unbinding; a field added to the constructor needs a matching
    // line here.
    target.mUnit1Viewpager = null;
    target.mFragmentUnit1 = null;
    target.mLLUnit2Text = null;
    target.mUnit2Text = null;
    target.mUnit2Edit = null;
    target.mUnit2EditSearch = null;
    target.mUnit2CommonTab1 = null;
    target.mUnit2CommonTab2 = null;
    target.llGif = null;
    target.llAnnualGif = null;
    target.mImgGif = null;
    target.tvGifName = null;
    target.mFragmentUnit2 = null;
    target.mUnit3Root = null;
    target.mUnit3RecyclerView = null;
    target.imgRightArrow = null;
    target.mUnit3ExtraRoot = null;
    target.mUnit4SchoolRoot = null;
    target.mUnit4SchoolName = null;
    target.mUnit4SchoolPhoto = null;
    target.mUnit4SchoolTitle = null;
    target.mUnit4SchoolDate = null;
    target.mUnit4SchoolReadPerson = null;
    target.mSchoolRoot = null;
    target.mUnit4SchoolMore = null;
    target.mRefreshWater = null;
    target.mPullToRefreshLayout = null;
    target.mScrollView = null;
    target.mFragmentTitleName = null;
    target.mFragmentTitleRoot = null;
    target.mLLTitleBarText = null;
    target.mTitleBarText = null;
    target.mTitleBarEditText = null;
    target.mTitleBarEditTextSearch = null;
    target.mTitleBarEditTextRoot = null;
    target.mTitleBarEditTextRootAndRoot = null;
    target.rlAIRecharge = null;
    target.tvAIRecharge = null;
    target.rlAIConsume = null;
    target.tvAIConsume = null;
  }
}
