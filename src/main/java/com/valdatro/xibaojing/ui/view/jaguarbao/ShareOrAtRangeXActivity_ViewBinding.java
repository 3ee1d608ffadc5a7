/*
 * Finds the eight views of the share, @ or notice range screen in a view tree and stores them in
 * ShareOrAtRangeXActivity's fields. The one-argument constructor searches the window's decor view,
 * and unbind nulls the fields. Each id must exist with the stated class. Unbinding twice throws.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTabFixedWidth;

public class ShareOrAtRangeXActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShareOrAtRangeXActivity target;

  public ShareOrAtRangeXActivity_ViewBinding(ShareOrAtRangeXActivity target) {
    // Needs the content layout already in the window, because the decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShareOrAtRangeXActivity_ViewBinding(ShareOrAtRangeXActivity target, View source) {
    this.target = target;

    // The title bar ids are the same ones the send-message screen binds, so both layouts must keep
    // them.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_send_message_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_send_message_title_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRlCommit = Utils.findRequiredViewAsType(source, R.id.x_send_message_title_bar_send, "field 'mRlCommit'", RelativeLayout.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_send_message_title_bar_send, "field 'mTvCommit'", TextView.class);
    // The tab strip and pager must be these app widget classes, or the lookup fails.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.share_or_at_range_page, "field 'mTab'", PagerSlidingTabFixedWidth.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.share_or_at_range_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mIsAllSelectRoot = Utils.findRequiredViewAsType(source, R.id.share_or_at_all_select_root, "field 'mIsAllSelectRoot'", LinearLayout.class);
    target.mIsAllSelect = Utils.findRequiredViewAsType(source, R.id.share_or_at_range_all_select, "field 'mIsAllSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareOrAtRangeXActivity target = this.target;
    // Nulling the field before clearing the views turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRlCommit = null;
    target.mTvCommit = null;
    target.mTab = null;
    target.mViewPager = null;
    target.mIsAllSelectRoot = null;
    target.mIsAllSelect = null;
  }
}
