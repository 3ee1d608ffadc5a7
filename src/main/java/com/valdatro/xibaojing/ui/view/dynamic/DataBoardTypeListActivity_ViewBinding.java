/*
 * Binds eighteen view fields of DataBoardTypeListActivity to views found by id under a root view,
 * and nulls them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails
 * when an id is absent or the view is not of the stated class, naming the field in its message.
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
import com.valdatro.xibaojing.widget.progress.HorizontalFinishPercentProgressBar;

public class DataBoardTypeListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its null value afterwards marks the bindings as cleared.
     */
    private DataBoardTypeListActivity target;

    /**
     * Roots the lookup at the window's decor view, so the activity's layout must be set first.
     */
    public DataBoardTypeListActivity_ViewBinding(DataBoardTypeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The header ids here carry a _store suffix, so this screen's layout must define those ids
     * rather than the time-chart ones.
     */
    public DataBoardTypeListActivity_ViewBinding(DataBoardTypeListActivity target, View source) {
        this.target = target;

        target.mReturn = Utils.findRequiredViewAsType(source, R.id.data_board_chart_come_back_store, "field 'mReturn'", RelativeLayout.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_name_store, "field 'mTitleName'", TextView.class);
        target.mTitleUnit = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_unit_store, "field 'mTitleUnit'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_date_store, "field 'mDate'", TextView.class);
        target.mStoreOrPersonName = Utils.findRequiredViewAsType(source, R.id.chart_store_or_person_store, "field 'mStoreOrPersonName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.imgDataBoardDwPassengerFlow = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_passenger_flow, "field 'imgDataBoardDwPassengerFlow'", ImageView.class);
        target.llCountTotalWeek = Utils.findRequiredViewAsType(source, R.id.ll_count_total_week, "field 'llCountTotalWeek'", LinearLayout.class);
        target.tvAmountOfCompletion = Utils.findRequiredViewAsType(source, R.id.tv_amount_of_completion, "field 'tvAmountOfCompletion'", TextView.class);
        target.tvTypeNameMonth = Utils.findRequiredViewAsType(source, R.id.tv_type_name_month, "field 'tvTypeNameMonth'", TextView.class);
        target.tvAddressOrPosition = Utils.findRequiredViewAsType(source, R.id.tv_address_or_position, "field 'tvAddressOrPosition'", TextView.class);
        // The layout must declare this package's HorizontalFinishPercentProgressBar at this id, or
        // the typed lookup fails.
        target.hfpFgDataBoardMyNewCustomer = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_new_customer, "field 'hfpFgDataBoardMyNewCustomer'", HorizontalFinishPercentProgressBar.class);
        target.tvFgDataBoardNewCustomerGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_new_customer_goal, "field 'tvFgDataBoardNewCustomerGoal'", TextView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.llCountTotalMonth = Utils.findRequiredViewAsType(source, R.id.ll_count_total_month, "field 'llCountTotalMonth'", LinearLayout.class);
        target.llDataList = Utils.findRequiredViewAsType(source, R.id.ll_data_list, "field 'llDataList'", LinearLayout.class);
        target.llAreaRoot = Utils.findRequiredViewAsType(source, R.id.ll_area_root, "field 'llAreaRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is read and cleared before any field is touched, so a second call hits the
        // IllegalStateException instead of nulling a stale activity.
        DataBoardTypeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; adding or removing a binding means
        // changing both lists.
        target.mReturn = null;
        target.mTitleName = null;
        target.mTitleUnit = null;
        target.mDate = null;
        target.mStoreOrPersonName = null;
        target.tvCount = null;
        target.tvTypeName = null;
        target.imgDataBoardDwPassengerFlow = null;
        target.llCountTotalWeek = null;
        target.tvAmountOfCompletion = null;
        target.tvTypeNameMonth = null;
        target.tvAddressOrPosition = null;
        target.hfpFgDataBoardMyNewCustomer = null;
        target.tvFgDataBoardNewCustomerGoal = null;
        target.tvLine = null;
        target.llCountTotalMonth = null;
        target.llDataList = null;
        target.llAreaRoot = null;
    }
}
