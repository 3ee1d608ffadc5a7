/*
 * Shows a four-column grid of entries, each built from an ApplicationBean that holds a label, an
 * icon and its own click action. initView reads the order count and creates the adapter. initData
 * then builds the entry list and hands it to that adapter, so initData depends on initView having
 * run first. A tap on a grid item looks up the bean at the same position in applicationBeanList
 * and runs its listener. Each jump method starts a target activity, and some of them also record a
 * click event through UMEventUtils.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ApplicationListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.ui.model.dynamic.ApplicationBean;
import com.valdatro.xibaojing.ui.view.five.FiveStepCompleteActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.UMEventUtils;
import com.valdatro.xibaojing.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ApplicationCenterActivity extends BaseActivity {
    @BindView(R.id.textHeadTitle)
    TextView tvTitle;
    @BindView(R.id.rv_application_list)
    RecyclerView rvApplicationList;
    @BindView(R.id.imageBack)
    ImageView ivBack;
    private List<ApplicationBean> applicationBeanList;
    private ApplicationListAdapter listAdapter;
    private UserManager userManager;
    /**
     * Taken from the "order_count" intent extra, default 0, and passed into the order entry's bean
     * in initData.
     */
    private int orderCount;

    @Override
    protected int initContentView() {
        return R.layout.activity_application_center;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(StringUtils.getString(R.string.application_center));
        ivBack.setOnClickListener((v -> {
            finish();
        }));
        orderCount = getIntent().getIntExtra("order_count", 0);
        userManager = UserManager.getInstance(this);
        rvApplicationList.setLayoutManager(new GridLayoutManager(this, 4));
        listAdapter = new ApplicationListAdapter(false);
        rvApplicationList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((view, position) -> {
            // The position indexes applicationBeanList, which must be the same list given to the
            // adapter in initData; a bean without a listener makes the tap do nothing.
            View.OnClickListener clickListener = applicationBeanList.get(position).getClickListener();
            if(clickListener != null)
                clickListener.onClick(view);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        applicationBeanList = new ArrayList<>();
        // Seven entries are always added in this order; the eighth is added only when
        // UserManager.isCompanyValdaTroAndExperience() is true.
        applicationBeanList.add(new ApplicationBean("日报", R.drawable.icon_daily_report, v -> {
            jumpToDailyReport();
        }));
        applicationBeanList.add(new ApplicationBean("订单", R.drawable.icon_order, v -> {
            // The order entry uses the constructor that also takes orderCount, which is read in
            // initView.
            jumpToOrder();
        }, orderCount));

        applicationBeanList.add(new ApplicationBean("喜报助手", R.drawable.icon_xibao_assistant, v -> {
            jumpToXibaoAssistant();
        }));

        applicationBeanList.add(new ApplicationBean("喜报学堂", R.drawable.icon_school, v -> {
            jumpToSchool();
        }));

        applicationBeanList.add(new ApplicationBean("体质资料", R.drawable.icon_body_file, v -> {
            jumpToPhysicalFile();
        }));

        applicationBeanList.add(new ApplicationBean("出勤率", R.drawable.icon_attendence, v -> {
            jumpToAttendanceRate();
        }));

        applicationBeanList.add(new ApplicationBean("0预约", R.drawable.icon_zero_appointment, v -> {
            jumpToZeroAppointment();
        }));

        if (UserManager.isCompanyValdaTroAndExperience()) {
            applicationBeanList.add(new ApplicationBean("活动方案", R.drawable.image_programme_activities, v -> {
                jumpToProgrammeActivities();
            }));
        }
        // The list is handed to the adapter only once all entries are added, so the click
        // handler's positions match the grid.
        listAdapter.setData(applicationBeanList);


    }

    private void jumpToPhysicalFile() {
        startActivity(new Intent(this, PhysiqueActivity.class));
    }

    private void jumpToDataStatistics() {
        startActivity(new Intent(this, DataStatisticsActivity.class));
    }

    private void jumpToZeroAppointment() {
        startActivity(new Intent(this, ZeroSubscriberActivity.class));
    }

    private void jumpToAttendanceRate() {
        startActivity(new Intent(this, AttendanceRateActivity.class));
    }

    private void jumpToSchool() {
        startActivity(new Intent(this, DoctorJingSchoolActivity.class));
    }

    private void jumpToXibaoAssistant() {
        startActivity(new Intent(this, DoctorJingAssistantActivity.class));
    }

    private void jumpToOrder() {
        startActivity(new Intent(this, OrderFormActivity.class));
        UMEventUtils.addClickEvent("serviceOrder_click", mContext);
    }

    private void jumpToProgrammeActivities() {
        startActivity(new Intent(this, ProgrammeActivitiesActivity.class));
        UMEventUtils.addClickEvent("activityPlan_click", mContext);
    }
    private void jumpToDailyReport() {
        // Management roles are checked first, so a user who passes both checks gets the store
        // list. Cosmetologists and advisors get the staff list with a
        // "GoToDayReportStaffListActivity" extra set to "DynamicFragment". Any other role opens
        // nothing, but the click event below is still recorded.
        if (userManager.isCLevel() || userManager.isShopManager()) {
            startActivity(new Intent(this, DayReportStoreListActivity.class));
        } else if (userManager.isCosmetologist() || userManager.isAdvisor()){
            Intent intent = new Intent(this, DayReportStaffListActivity.class);
            intent.putExtra("GoToDayReportStaffListActivity", "DynamicFragment");
            startActivity(intent);
        }
        UMEventUtils.addClickEvent("dailyReport_click", mContext);
    }

    private void jumpToFiveStepComplete() {
        startActivity(new Intent(this, FiveStepCompleteActivity.class));
    }
}
