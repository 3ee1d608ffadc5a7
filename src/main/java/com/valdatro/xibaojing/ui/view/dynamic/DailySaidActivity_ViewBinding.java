/*
 * Looks up DailySaidActivity's six views by id and assigns them to its fields, then sets them back
 * to null on unbind, through ButterKnife's Unbinder.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.noscrollviewpager.InsideViewPager;

public class DailySaidActivity_ViewBinding implements Unbinder {
  private DailySaidActivity target;

  public DailySaidActivity_ViewBinding(DailySaidActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DailySaidActivity_ViewBinding(DailySaidActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // its message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", InsideViewPager.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    target.imgWechatCircle = Utils.findRequiredViewAsType(source, R.id.img_wechat_circle, "field 'imgWechatCircle'", ImageView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
  }

  @Override
  public void unbind() {
    DailySaidActivity target = this.target;
    // A second unbind fails instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes that check fire on any later call.
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.viewpager = null;
    target.imgWechat = null;
    target.imgWechatCircle = null;
    target.imgDownload = null;
  }
}
