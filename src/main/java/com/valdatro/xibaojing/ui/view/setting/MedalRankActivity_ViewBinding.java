/*
 * Fills the eight view fields of MedalRankActivity from a view tree and sets them back to null on
 * unbind. The lookups happen in the constructor, and a second unbind throws because the target
 * reference is already cleared.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class MedalRankActivity_ViewBinding implements Unbinder {
    private MedalRankActivity target;

    @UiThread
    public MedalRankActivity_ViewBinding(MedalRankActivity target) {
        // Without a root view, the window's decor view is searched, which holds the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedalRankActivity_ViewBinding(MedalRankActivity target, View source) {
        this.target = target;

        // Every field is required: a missing id or a view of another class fails right away with
        // the field named in the message, instead of leaving a null.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        target.imgMedalRules = Utils.findRequiredViewAsType(source, R.id.img_medal_rules, "field 'imgMedalRules'", ImageView.class);
        target.imgMedalType = Utils.findRequiredViewAsType(source, R.id.img_medal_type, "field 'imgMedalType'", ImageView.class);
        target.imgRankTitle = Utils.findRequiredViewAsType(source, R.id.img_rank_title, "field 'imgRankTitle'", ImageView.class);
        target.llRankRoot = Utils.findRequiredViewAsType(source, R.id.ll_rank_root, "field 'llRankRoot'", LinearLayout.class);
        target.rclRank = Utils.findRequiredViewAsType(source, R.id.rcl_rank, "field 'rclRank'", RecyclerView.class);
        target.tvKlRank = Utils.findRequiredViewAsType(source, R.id.tv_kl_rank, "field 'tvKlRank'", TextView.class);
    }

    @Override
    public void unbind() {
        MedalRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first; it is the flag that makes a second unbind throw.
        this.target = null;

        // Clearing the fields releases the activity's hold on its views even while the activity
        // object stays alive.
        target.imageBack = null;
        target.textHeadTitle = null;
        target.imgMedalRules = null;
        target.imgMedalType = null;
        target.imgRankTitle = null;
        target.llRankRoot = null;
        target.rclRank = null;
        target.tvKlRank = null;
    }
}
