/*
 * Connects MeasureResultActivity to its layout: the constructor looks up each view by resource id
 * inside a source view and stores it in the matching activity field, and unbind later sets every
 * one of those fields back to null. The one-argument constructor searches the whole window, so it
 * must run after the activity's content view is set. A binding can be cleared only once; a second
 * unbind throws, because the stored target is already null by then.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.cornerImageView.RoundImageView;
import com.valdatro.xibaojing.widget.lineChart.DashBoardView;

public class MeasureResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private MeasureResultActivity target;

  @UiThread
  public MeasureResultActivity_ViewBinding(MeasureResultActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's view tree when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view, so the ids are searched only inside source and its
   * descendants.
   */
  @UiThread
  public MeasureResultActivity_ViewBinding(MeasureResultActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws, with the quoted field description in the
    // message, if the id is absent from source or the view is not of the given class, so after
    // construction finishes no bound field is null.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'mReturn'", ImageView.class);
    // The view under this id must be a DashBoardView or a subclass of it, otherwise the typed
    // lookup throws.
    target.dashBoardView = Utils.findRequiredViewAsType(source, R.id.dashBoardView, "field 'dashBoardView'", DashBoardView.class);
    target.llWeightRoot = Utils.findRequiredViewAsType(source, R.id.ll_weight_root, "field 'llWeightRoot'", LinearLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvWeightChange = Utils.findRequiredViewAsType(source, R.id.tv_weight_change, "field 'tvWeightChange'", TextView.class);
    target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llIndexRoot = Utils.findRequiredViewAsType(source, R.id.ll_index_root, "field 'llIndexRoot'", LinearLayout.class);
    target.imgUpOrDown = Utils.findRequiredViewAsType(source, R.id.img_up_or_down, "field 'imgUpOrDown'", ImageView.class);
    target.llBgGreenRoot = Utils.findRequiredViewAsType(source, R.id.ll_bg_green_root, "field 'llBgGreenRoot'", LinearLayout.class);
    target.tvChangeRoot = Utils.findRequiredViewAsType(source, R.id.tv_change_root, "field 'tvChangeRoot'", TextView.class);
    target.imgChangeRoot = Utils.findRequiredViewAsType(source, R.id.img_change_root, "field 'imgChangeRoot'", ImageView.class);
    target.llChangeRoot = Utils.findRequiredViewAsType(source, R.id.ll_change_root, "field 'llChangeRoot'", LinearLayout.class);
    target.llTapeRoot = Utils.findRequiredViewAsType(source, R.id.ll_tape_root, "field 'llTapeRoot'", LinearLayout.class);
    target.tvShoulderBreadth = Utils.findRequiredViewAsType(source, R.id.tv_shoulder_breadth, "field 'tvShoulderBreadth'", TextView.class);
    target.tvWaistCircumference = Utils.findRequiredViewAsType(source, R.id.tv_waist_circumference, "field 'tvWaistCircumference'", TextView.class);
    target.tvChest = Utils.findRequiredViewAsType(source, R.id.tv_chest, "field 'tvChest'", TextView.class);
    target.tvHipLine = Utils.findRequiredViewAsType(source, R.id.tv_hip_line, "field 'tvHipLine'", TextView.class);
    // The field name and the id differ here: llToBigPic is bound to ll_pic_root, so renaming
    // either side means editing this line.
    target.llToBigPic = Utils.findRequiredViewAsType(source, R.id.ll_pic_root, "field 'llToBigPic'", LinearLayout.class);
    // The three photo slots repeat one pattern, an image, a time label and a container for each
    // index 1 to 3, and all nine ids must exist in the layout for construction to succeed.
    target.roundImageView1 = Utils.findRequiredViewAsType(source, R.id.round_imageView1, "field 'roundImageView1'", RoundImageView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.rlPic1 = Utils.findRequiredViewAsType(source, R.id.rl_pic1, "field 'rlPic1'", RelativeLayout.class);
    target.roundImageView2 = Utils.findRequiredViewAsType(source, R.id.round_imageView2, "field 'roundImageView2'", RoundImageView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.rlPic2 = Utils.findRequiredViewAsType(source, R.id.rl_pic2, "field 'rlPic2'", RelativeLayout.class);
    target.roundImageView3 = Utils.findRequiredViewAsType(source, R.id.round_imageView3, "field 'roundImageView3'", RoundImageView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rl_pic3, "field 'rlPic3'", RelativeLayout.class);
  }

  /**
   * Releases the view references so the activity keeps no views after teardown; an override must
   * call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeasureResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call sees null and throws instead
    // of nulling the fields again.
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.dashBoardView = null;
    target.llWeightRoot = null;
    target.tvWeight = null;
    target.tvWeightChange = null;
    target.imgMedal = null;
    target.tvDesc = null;
    target.llIndexRoot = null;
    target.imgUpOrDown = null;
    target.llBgGreenRoot = null;
    target.tvChangeRoot = null;
    target.imgChangeRoot = null;
    target.llChangeRoot = null;
    target.llTapeRoot = null;
    target.tvShoulderBreadth = null;
    target.tvWaistCircumference = null;
    target.tvChest = null;
    target.tvHipLine = null;
    target.llToBigPic = null;
    target.roundImageView1 = null;
    target.tvTime1 = null;
    target.rlPic1 = null;
    target.roundImageView2 = null;
    target.tvTime2 = null;
    target.rlPic2 = null;
    target.roundImageView3 = null;
    target.tvTime3 = null;
    target.rlPic3 = null;
  }
}
