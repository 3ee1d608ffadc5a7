/*
 * Binds MyMedalActivity's seven annotated view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when an id is absent or the view has a different type. unbind may
 * run only once: target is nulled, so a second call throws IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;

public class MyMedalActivity_ViewBinding implements Unbinder {
  private MyMedalActivity target;

  public MyMedalActivity_ViewBinding(MyMedalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMedalActivity_ViewBinding(MyMedalActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view cannot be found or cast.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvMedalCount = Utils.findRequiredViewAsType(source, R.id.tv_medal_count, "field 'tvMedalCount'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.rlcMedal = Utils.findRequiredViewAsType(source, R.id.rlc_medal, "field 'rlcMedal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMedalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.tvLikeCount = null;
    target.civAvatar = null;
    target.tvMedalCount = null;
    target.tvRank = null;
    target.rlcMedal = null;
  }
}
