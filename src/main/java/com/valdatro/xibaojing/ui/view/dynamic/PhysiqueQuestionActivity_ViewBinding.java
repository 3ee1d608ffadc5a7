/*
 * Connects the question screen's views to the activity's fields and sends clicks on eight image
 * views to the activity. The two-argument constructor looks up each required view in the source
 * view and stores it on the activity. For every clickable image it also keeps the view in a
 * private field and attaches a debouncing listener that calls the activity's onClick. unbind
 * reverses this by clearing the fields and listeners, and it can run only once because it nulls
 * the target first.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

/**
 * Holds the bound activity and the eight clickable views so that unbind can detach exactly the
 * listeners the constructor attached.
 */
public class PhysiqueQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live, and unbind uses it as that flag.
   */
  private PhysiqueQuestionActivity target;

  /**
   * Each of these eight fields keeps one clickable image view; the set must match the views given
   * listeners in the constructor, or unbind will miss or fail on one.
   */
  private View view2131558618;

  private View view2131558625;

  private View view2131558632;

  private View view2131558639;

  private View view2131558646;

  private View view2131558653;

  private View view2131558660;

  private View view2131558667;

  public PhysiqueQuestionActivity_ViewBinding(PhysiqueQuestionActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PhysiqueQuestionActivity_ViewBinding(final PhysiqueQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'mReturn'", ImageView.class);
    // The fields come in groups of four for each question n from 1 to 8: container llQn, question
    // text tvQn, clickable image imgn and answer text tvAn.
    target.llQ1 = Utils.findRequiredViewAsType(source, R.id.ll_q1, "field 'llQ1'", LinearLayout.class);
    target.tvQ1 = Utils.findRequiredViewAsType(source, R.id.tv_q1, "field 'tvQ1'", TextView.class);
    // Clickable images are looked up and cast in two steps because the same View is also stored
    // and given a listener; the description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    // Kept so that unbind can remove this listener later.
    view2131558618 = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled,
    // so a double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so one activity handler serves all eight images.
        target.onClick(p0);
      }
    });
    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tv_a1, "field 'tvA1'", TextView.class);
    target.llQ2 = Utils.findRequiredViewAsType(source, R.id.ll_q2, "field 'llQ2'", LinearLayout.class);
    target.tvQ2 = Utils.findRequiredViewAsType(source, R.id.tv_q2, "field 'tvQ2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view2131558625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvA2 = Utils.findRequiredViewAsType(source, R.id.tv_a2, "field 'tvA2'", TextView.class);
    target.llQ3 = Utils.findRequiredViewAsType(source, R.id.ll_q3, "field 'llQ3'", LinearLayout.class);
    target.tvQ3 = Utils.findRequiredViewAsType(source, R.id.tv_q3, "field 'tvQ3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onClick'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    view2131558632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvA3 = Utils.findRequiredViewAsType(source, R.id.tv_a3, "field 'tvA3'", TextView.class);
    target.llQ4 = Utils.findRequiredViewAsType(source, R.id.ll_q4, "field 'llQ4'", LinearLayout.class);
    target.tvQ4 = Utils.findRequiredViewAsType(source, R.id.tv_q4, "field 'tvQ4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onClick'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    view2131558639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvA4 = Utils.findRequiredViewAsType(source, R.id.tv_a4, "field 'tvA4'", TextView.class);
    target.llQ5 = Utils.findRequiredViewAsType(source, R.id.ll_q5, "field 'llQ5'", LinearLayout.class);
    target.tvQ5 = Utils.findRequiredViewAsType(source, R.id.tv_q5, "field 'tvQ5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onClick'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    view2131558646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvA5 = Utils.findRequiredViewAsType(source, R.id.tv_a5, "field 'tvA5'", TextView.class);
    target.llQ6 = Utils.findRequiredViewAsType(source, R.id.ll_q6, "field 'llQ6'", LinearLayout.class);
    target.tvQ6 = Utils.findRequiredViewAsType(source, R.id.tv_q6, "field 'tvQ6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img6, "field 'img6' and method 'onClick'");
    target.img6 = Utils.castView(view, R.id.img6, "field 'img6'", ImageView.class);
    view2131558653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvA6 = Utils.findRequiredViewAsType(source, R.id.tv_a6, "field 'tvA6'", TextView.class);
    target.llQ7 = Utils.findRequiredViewAsType(source, R.id.ll_q7, "field 'llQ7'", LinearLayout.class);
    target.tvQ7 = Utils.findRequiredViewAsType(source, R.id.tv_q7, "field 'tvQ7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img7, "field 'img7' and method 'onClick'");
    target.img7 = Utils.castView(view, R.id.img7, "field 'img7'", ImageView.class);
    view2131558660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvA7 = Utils.findRequiredViewAsType(source, R.id.tv_a7, "field 'tvA7'", TextView.class);
    target.llQ8 = Utils.findRequiredViewAsType(source, R.id.ll_q8, "field 'llQ8'", LinearLayout.class);
    target.tvQ8 = Utils.findRequiredViewAsType(source, R.id.tv_q8, "field 'tvQ8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img8, "field 'img8' and method 'onClick'");
    target.img8 = Utils.castView(view, R.id.img8, "field 'img8'", ImageView.class);
    view2131558667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last binding; tvA8 has no listener because it is not clickable.
    target.tvA8 = Utils.findRequiredViewAsType(source, R.id.tv_a8, "field 'tvA8'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target locally and clears the field before doing any work, so a second unbind
    // call hits the exception instead of clearing twice.
    PhysiqueQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views once unbound.
    target.mTitleName = null;
    target.mReturn = null;
    target.llQ1 = null;
    target.tvQ1 = null;
    target.img1 = null;
    target.tvA1 = null;
    target.llQ2 = null;
    target.tvQ2 = null;
    target.img2 = null;
    target.tvA2 = null;
    target.llQ3 = null;
    target.tvQ3 = null;
    target.img3 = null;
    target.tvA3 = null;
    target.llQ4 = null;
    target.tvQ4 = null;
    target.img4 = null;
    target.tvA4 = null;
    target.llQ5 = null;
    target.tvQ5 = null;
    target.img5 = null;
    target.tvA5 = null;
    target.llQ6 = null;
    target.tvQ6 = null;
    target.img6 = null;
    target.tvA6 = null;
    target.llQ7 = null;
    target.tvQ7 = null;
    target.img7 = null;
    target.tvA7 = null;
    target.llQ8 = null;
    target.tvQ8 = null;
    target.img8 = null;
    target.tvA8 = null;

    // The anonymous listeners capture the final target, so each one is removed to drop that
    // reference before the field is cleared.
    view2131558618.setOnClickListener(null);
    view2131558618 = null;
    view2131558625.setOnClickListener(null);
    view2131558625 = null;
    view2131558632.setOnClickListener(null);
    view2131558632 = null;
    view2131558639.setOnClickListener(null);
    view2131558639 = null;
    view2131558646.setOnClickListener(null);
    view2131558646 = null;
    view2131558653.setOnClickListener(null);
    view2131558653 = null;
    view2131558660.setOnClickListener(null);
    view2131558660 = null;
    view2131558667.setOnClickListener(null);
    view2131558667 = null;
  }
}
