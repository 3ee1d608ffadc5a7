/*
 * Looks up fifteen views of a QueryFoodActivity by resource id and stores them in its fields, then
 * clears those fields again on unbind. A constructor must run before the activity reads the
 * fields. unbind may run only once: it drops its reference to the activity, so a second call finds
 * null and throws.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.scrollview.EnhanceTabLayout;

public class QueryFoodActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private QueryFoodActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup fails.
   */
  public QueryFoodActivity_ViewBinding(QueryFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches under source for the id and casts the result to the given class.
   * ButterKnife's Utils throws IllegalStateException naming the field when a view is missing or of
   * another type, so one absent id stops all binding.
   */
  public QueryFoodActivity_ViewBinding(QueryFoodActivity target, View source) {
    this.target = target;

    target.imgQuery = Utils.findRequiredViewAsType(source, R.id.img_query, "field 'imgQuery'", ImageView.class);
    target.editFood = Utils.findRequiredViewAsType(source, R.id.edit_food, "field 'editFood'", EditText.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.imageDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imageDelete'", ImageView.class);
    target.enhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'enhanceTabLayout'", EnhanceTabLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.tvCautious = Utils.findRequiredViewAsType(source, R.id.tv_cautious, "field 'tvCautious'", TextView.class);
    target.tvNoTouch = Utils.findRequiredViewAsType(source, R.id.tv_no_touch, "field 'tvNoTouch'", TextView.class);
    target.tvNoAdvice = Utils.findRequiredViewAsType(source, R.id.tv_no_advice, "field 'tvNoAdvice'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PulledRecyclerView.class);
    target.prl = Utils.findRequiredViewAsType(source, R.id.prl, "field 'prl'", PullToRefreshScrollLayout.class);
    // A plain View lookup with no cast, so any view type is accepted for viewTabLayoutLine and
    // viewCategoryLine.
    target.viewTabLayoutLine = Utils.findRequiredView(source, R.id.view_tabLayout_line, "field 'viewTabLayoutLine'");
    target.llCategoryRoot = Utils.findRequiredViewAsType(source, R.id.ll_category_root, "field 'llCategoryRoot'", LinearLayout.class);
    target.viewCategoryLine = Utils.findRequiredView(source, R.id.view_category_line, "field 'viewCategoryLine'");
  }

  @Override
  public void unbind() {
    QueryFoodActivity target = this.target;
    // Reading the field into a local first lets it be nulled before the view fields. A null here
    // means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQuery = null;
    target.editFood = null;
    target.imageBack = null;
    target.imageDelete = null;
    target.enhanceTabLayout = null;
    target.tvAll = null;
    target.tvAdvice = null;
    target.tvCautious = null;
    target.tvNoTouch = null;
    target.tvNoAdvice = null;
    target.rvList = null;
    target.prl = null;
    target.viewTabLayoutLine = null;
    target.llCategoryRoot = null;
    target.viewCategoryLine = null;
  }
}
