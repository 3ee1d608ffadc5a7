/*
 * Connects NewPlanMainActivity to twenty-two views of its layout and later releases them. These
 * are header, banner and plan-section views, including a custom time view and a custom progress
 * bar. Construction resolves every id under a root view and writes the typed result into the
 * matching activity field, so those fields are usable only after binding. unbind may be called at
 * most once: it drops the stored activity and sets the same twenty-two fields back to null,
 * leaving the activity without view references.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.progress.HorizontalFinishPercentOrangeProgressBar;
import com.valdatro.xibaojing.widget.suspendSlideView.TimeSuspendView;

public class NewPlanMainActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; non-null from construction until the first unbind, then null for good.
     */
    private NewPlanMainActivity target;

    @UiThread
    public NewPlanMainActivity_ViewBinding(NewPlanMainActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // hierarchy are found. Call it only after the content view is set, or the first required
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPlanMainActivity_ViewBinding(NewPlanMainActivity target, View source) {
        // Stored before any lookup so that unbind can later reach the same activity to clear its
        // fields.
        this.target = target;

        // A missing id or a view of the wrong class stops binding here with an
        // IllegalStateException that names the field. Fields assigned before the failing line stay
        // set.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        // TimeSuspendView, and HorizontalFinishPercentOrangeProgressBar further down, are checked
        // against these custom classes. The layout must declare exactly these types or their
        // subclasses under these ids.
        target.mFloatTime = Utils.findRequiredViewAsType(source, R.id.tsv_data_board_float_time, "field 'mFloatTime'", TimeSuspendView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvTitleBanner = Utils.findRequiredViewAsType(source, R.id.tv_title_banner, "field 'tvTitleBanner'", TextView.class);
        target.tvTimeBanner = Utils.findRequiredViewAsType(source, R.id.tv_time_banner, "field 'tvTimeBanner'", TextView.class);
        // Section containers are requested as RelativeLayout. Changing such a container in the
        // layout to another ViewGroup type makes binding fail at this cast rather than later.
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
        target.tvTeacherMonth = Utils.findRequiredViewAsType(source, R.id.tv_teacher_month, "field 'tvTeacherMonth'", TextView.class);
        target.tvTeacherPutTime = Utils.findRequiredViewAsType(source, R.id.tv_teacher_put_time, "field 'tvTeacherPutTime'", TextView.class);
        target.rlTeacherPlan = Utils.findRequiredViewAsType(source, R.id.rl_teacher_plan, "field 'rlTeacherPlan'", RelativeLayout.class);
        target.tvMarketingPlanMonth = Utils.findRequiredViewAsType(source, R.id.tv_marketing_plan_month, "field 'tvMarketingPlanMonth'", TextView.class);
        target.tvMarketingPlanPutTime = Utils.findRequiredViewAsType(source, R.id.tv_marketing_plan_put_time, "field 'tvMarketingPlanPutTime'", TextView.class);
        target.rlMarketingPlan = Utils.findRequiredViewAsType(source, R.id.rl_marketing_plan, "field 'rlMarketingPlan'", RelativeLayout.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.imgPlanQuestion = Utils.findRequiredViewAsType(source, R.id.img_plan_question, "field 'imgPlanQuestion'", ImageView.class);
        target.imgPlanAchievement = Utils.findRequiredViewAsType(source, R.id.img_plan_achievement, "field 'imgPlanAchievement'", ImageView.class);
        target.hfpProgress = Utils.findRequiredViewAsType(source, R.id.hfp_progress, "field 'hfpProgress'", HorizontalFinishPercentOrangeProgressBar.class);
        target.tvAdvanceActual = Utils.findRequiredViewAsType(source, R.id.tv_advance_actual, "field 'tvAdvanceActual'", TextView.class);
        target.tvAdvancePlan = Utils.findRequiredViewAsType(source, R.id.tv_advance_plan, "field 'tvAdvancePlan'", TextView.class);
        target.tvAdvanceTotal = Utils.findRequiredViewAsType(source, R.id.tv_advance_total, "field 'tvAdvanceTotal'", TextView.class);
        target.tvPlanProgress = Utils.findRequiredViewAsType(source, R.id.tv_plan_progress, "field 'tvPlanProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target before clearing makes a second unbind throw
        // IllegalStateException instead of silently repeating the work.
        NewPlanMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any code that still reads them, for
        // example a late network callback, would hit a NullPointerException.
        target.imageBack = null;
        target.textHeadTitle = null;
        target.mFloatTime = null;
        target.tvArea = null;
        target.tvTitleBanner = null;
        target.tvTimeBanner = null;
        target.rlBanner = null;
        target.imgBanner = null;
        target.tvTeacherMonth = null;
        target.tvTeacherPutTime = null;
        target.rlTeacherPlan = null;
        target.tvMarketingPlanMonth = null;
        target.tvMarketingPlanPutTime = null;
        target.rlMarketingPlan = null;
        target.tvStoreName = null;
        target.imgPlanQuestion = null;
        target.imgPlanAchievement = null;
        target.hfpProgress = null;
        target.tvAdvanceActual = null;
        target.tvAdvancePlan = null;
        target.tvAdvanceTotal = null;
        target.tvPlanProgress = null;
    }
}
