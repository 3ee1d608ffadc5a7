/*
 * Binds the views of a LoseWeightActivity layout to the activity's fields, then clears them again.
 * The constructor looks up each view by id in a root view. Where a type is given, it checks the
 * view against that type before storing it in the matching field of the target. unbind later nulls
 * the same fields and drops the target. The layout must be in place before construction, and
 * unbind may run only once, since a second call throws.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.lineChart.JSDataLineChart;
import com.github.mikephil.charting.charts.LineChart;

public class LoseWeightActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind, and that null marks the
     * bindings as already cleared.
     */
    private LoseWeightActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public LoseWeightActivity_ViewBinding(LoseWeightActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every view below is looked up under source, which may be any root holding these ids, not
     * only the decor view.
     */
    public LoseWeightActivity_ViewBinding(LoseWeightActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing or the view has the wrong class, Butter
        // Knife throws, and the quoted field description appears in the error message.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'mReturn'", ImageView.class);
        target.imageRight = Utils.findRequiredViewAsType(source, R.id.imageRight, "field 'imageRight'", ImageView.class);
        target.llDateScaleRoot = Utils.findRequiredViewAsType(source, R.id.ll_date_scale_root, "field 'llDateScaleRoot'", LinearLayout.class);
        target.llSelectDateRoot = Utils.findRequiredViewAsType(source, R.id.ll_select_date_root, "field 'llSelectDateRoot'", LinearLayout.class);
        target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        target.layoutWeek = Utils.findRequiredViewAsType(source, R.id.layout_week, "field 'layoutWeek'", RelativeLayout.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        // Bound as a plain View with no type check, so any view class with this id is accepted;
        // the same holds for the other line fields.
        target.lineWeek = Utils.findRequiredView(source, R.id.line_week, "field 'lineWeek'");
        target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_month, "field 'layoutMonth'", RelativeLayout.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.lineMonth = Utils.findRequiredView(source, R.id.line_month, "field 'lineMonth'");
        target.layoutYear = Utils.findRequiredViewAsType(source, R.id.layout_year, "field 'layoutYear'", RelativeLayout.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.lineYear = Utils.findRequiredView(source, R.id.line_year, "field 'lineYear'");
        target.layoutAnother = Utils.findRequiredViewAsType(source, R.id.layout_another, "field 'layoutAnother'", RelativeLayout.class);
        target.tvAnother = Utils.findRequiredViewAsType(source, R.id.tv_another, "field 'tvAnother'", TextView.class);
        target.lineAnother = Utils.findRequiredView(source, R.id.line_another, "field 'lineAnother'");
        // Both charts are required, so the layout must contain the standard LineChart and the
        // JSDataLineChart even if only one is visible at a time.
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
        target.jsDataLineChart = Utils.findRequiredViewAsType(source, R.id.jsLineChart, "field 'jsDataLineChart'", JSDataLineChart.class);
        target.llNoDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_no_data_root, "field 'llNoDataRoot'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvWeightNum = Utils.findRequiredViewAsType(source, R.id.tv_weight_num, "field 'tvWeightNum'", TextView.class);
        target.tvFatNum = Utils.findRequiredViewAsType(source, R.id.tv_fat_num, "field 'tvFatNum'", TextView.class);
        target.tvBMINum = Utils.findRequiredViewAsType(source, R.id.tv_BMI_num, "field 'tvBMINum'", TextView.class);
        target.tvMuscleNum = Utils.findRequiredViewAsType(source, R.id.tv_muscle_num, "field 'tvMuscleNum'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvFat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'tvFat'", TextView.class);
        target.tvBMI = Utils.findRequiredViewAsType(source, R.id.tv_BMI, "field 'tvBMI'", TextView.class);
        target.tvMuscle = Utils.findRequiredViewAsType(source, R.id.tv_muscle, "field 'tvMuscle'", TextView.class);
        target.layoutWeight = Utils.findRequiredViewAsType(source, R.id.layout_weight, "field 'layoutWeight'", RelativeLayout.class);
        target.layoutBMI = Utils.findRequiredViewAsType(source, R.id.layout_BMI, "field 'layoutBMI'", RelativeLayout.class);
        target.layoutFat = Utils.findRequiredViewAsType(source, R.id.layout_fat, "field 'layoutFat'", RelativeLayout.class);
        target.layoutMuscle = Utils.findRequiredViewAsType(source, R.id.layout_muscle, "field 'layoutMuscle'", RelativeLayout.class);
        // These four views are plain Views, like the date-scale lines above, and are stored
        // without a cast.
        target.lineWeight = Utils.findRequiredView(source, R.id.line_weight, "field 'lineWeight'");
        target.lineBMI = Utils.findRequiredView(source, R.id.line_BMI, "field 'lineBMI'");
        target.lineFat = Utils.findRequiredView(source, R.id.line_fat, "field 'lineFat'");
        target.lineMuscle = Utils.findRequiredView(source, R.id.line_muscle, "field 'lineMuscle'");
        target.tvAllRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_all_record_num, "field 'tvAllRecordNum'", TextView.class);
        target.rlChartRoot = Utils.findRequiredViewAsType(source, R.id.rl_chart_root, "field 'rlChartRoot'", RelativeLayout.class);
        // The failure root and the refresh text are bound together with the chart and no-data
        // roots, so all of these states must exist in the same layout.
        target.llFailureRoot = Utils.findRequiredViewAsType(source, R.id.ll_failure_root, "field 'llFailureRoot'", LinearLayout.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field before the checks on the fields, so a
        // repeated unbind reaches the null check and throws instead of running twice.
        LoseWeightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field in the activity reads null, so any activity code that
        // runs after unbind must not touch these views.
        target.mTitleName = null;
        target.mReturn = null;
        target.imageRight = null;
        target.llDateScaleRoot = null;
        target.llSelectDateRoot = null;
        target.tvSelectDate = null;
        target.layoutWeek = null;
        target.tvWeek = null;
        target.lineWeek = null;
        target.layoutMonth = null;
        target.tvMonth = null;
        target.lineMonth = null;
        target.layoutYear = null;
        target.tvYear = null;
        target.lineYear = null;
        target.layoutAnother = null;
        target.tvAnother = null;
        target.lineAnother = null;
        target.mLineChart = null;
        target.jsDataLineChart = null;
        target.llNoDataRoot = null;
        target.tvNoData = null;
        target.tvWeightNum = null;
        target.tvFatNum = null;
        target.tvBMINum = null;
        target.tvMuscleNum = null;
        target.tvWeight = null;
        target.tvFat = null;
        target.tvBMI = null;
        target.tvMuscle = null;
        target.layoutWeight = null;
        target.layoutBMI = null;
        target.layoutFat = null;
        target.layoutMuscle = null;
        target.lineWeight = null;
        target.lineBMI = null;
        target.lineFat = null;
        target.lineMuscle = null;
        target.tvAllRecordNum = null;
        target.rlChartRoot = null;
        target.llFailureRoot = null;
        target.tvRefresh = null;
    }
}
