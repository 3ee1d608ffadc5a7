/*
 * Shows the detail of one service record for a customer: basic facts, the service follow-up text,
 * plan follow-up entries and character tags. initView takes the customer and service ids from the
 * intent and sends them with the user's token in one request. On status 200 the reply goes to
 * initBaseBean, which fills each section's container by inflating one row per item. A section
 * whose container ends up with no rows is hidden. A 401 status opens the login screen, and any
 * other status shows the server message as a toast.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantRecordInfoBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.List;

public class AssistantRecordInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.assistant_record_info_come_back)
    ImageView mReturn;//返回
    @BindView(R.id.sv_ac_assistant_record_info_root)
    ScrollView mScrollView;//根
    @BindView(R.id.record_info_base_info_root)
    LinearLayout mBaseInfoRoot;//基本信息根
    @BindView(R.id.record_info_base_info_container)
    LinearLayout mBaseInfoContainer;//基本信息
    @BindView(R.id.record_info_service_follow_record_root)
    LinearLayout mServiceFollowRecordRoot;//服务跟进记录
    @BindView(R.id.record_info_service_follow_record_content)
    TextView mServiceFollowRecordContent;
    @BindView(R.id.record_info_plan_follow_record_root)
    LinearLayout mPlanFollowRecordRoot;//方案跟进记录根
    @BindView(R.id.record_info_plan_follow_record_container)
    LinearLayout mPlanFollowRecordContainer;//方案跟进记录
    @BindView(R.id.assistant_record_info_character_tag_root)
    LinearLayout mCharacterTagRoot;//性格标签根
    @BindView(R.id.assistant_record_info_character_tag_container)
    LinearLayout mCharacterTagContainer;
    /**
     * Read in initView; only its token is used, as the request's token parameter.
     */
    private UserTable mUserTable;
    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_record_info;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The intent keys are "CustomerId" and "AssistantId"; their values are sent as customer_id
        // and service_id, and either may be null if the extra is absent.
        String customerId = intent.getStringExtra("CustomerId");
        String assistantId = intent.getStringExtra("AssistantId");

        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mReturn.setOnClickListener(this);

        // The request is built as key-value pairs, with the reply decoded as JSON. It is posted to
        // "helper/serviceRecord/getRecordInfo" together with the shared key and phone type from
        // RetrofitManager.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("customer_id", customerId)
                .put("service_id", assistantId)
                .decryptJsonObject()
                .goAssistantRecordInfoContent("helper/serviceRecord/getRecordInfo", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<AssistantRecordInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<AssistantRecordInfoBean> baseBean) {
                       if (baseBean == null) {
                            LogUtils.getInstance().error("AssistantRecordInfoActivity获取记录详情请求baseBean为空!!!");
                            return;
                       }
                       // initBaseBean reads data.customer, data.planRecord, data.tabs_add and
                       // data.tabs_liked directly, so a status 200 reply needs non-null data with
                       // all four present.
                       if (baseBean.getStatus() == 200) {
                           initBaseBean(baseBean.getData());
                       } else if (baseBean.getStatus() == 401) {
                           LogUtils.getInstance().error("从AssistantRecordInfoActivity的initView方法进入LoginActivity的401状态码");
                           Intent intent1 = new Intent(AssistantRecordInfoActivity.this, LoginActivity.class);
                           // The login screen opens while this activity stays open, and the toast
                           // shows the server's message.
                           startActivity(intent1);
                           ToastUtils.showToast(AssistantRecordInfoActivity.this, baseBean.getMsg());
                       } else {
                          ToastUtils.showToast(AssistantRecordInfoActivity.this, baseBean.getMsg());
                       }
                    }
                });
    }

    /**
     * Each section is filled first and its visibility is decided afterwards from the container's
     * child count. So a customer whose fields are all empty, or an empty list, hides that whole
     * section.
     */
    private void initBaseBean(AssistantRecordInfoBean data) {
        //基本信息
        initBaseInfo(data.customer);
        if (mBaseInfoContainer.getChildCount() <= 0)
            mBaseInfoRoot.setVisibility(View.GONE);
        else mBaseInfoRoot.setVisibility(View.VISIBLE);
        //服务跟进记录
        if (data.record != null && !StringUtils.isEmpty(data.record.record)) {
            mServiceFollowRecordRoot.setVisibility(View.VISIBLE);
            mServiceFollowRecordContent.setText(data.record.record);
        } else mServiceFollowRecordRoot.setVisibility(View.GONE);
        //方案跟进记录
        initPlanFollowRecord(data.planRecord);
        if (mPlanFollowRecordContainer.getChildCount() <= 0)
            mPlanFollowRecordRoot.setVisibility(View.GONE);
        else mPlanFollowRecordRoot.setVisibility(View.VISIBLE);
        //性格标签
        initCharacterTag(data.tabs_add, data.tabs_liked);
        if (mCharacterTagContainer.getChildCount() <= 0)
            mCharacterTagRoot.setVisibility(View.GONE);
        else mCharacterTagRoot.setVisibility(View.VISIBLE);
    }

    /**
     * The container is cleared first so a repeated call does not duplicate rows. Added tags come
     * first, labelled "新增：", then liked tags, labelled "点赞：". For example, two added tags and one
     * liked tag give three rows, and the first two carry the added label. A tag with an empty name
     * still gets a row, with the content view left at its layout text.
     */
    private void initCharacterTag(List<AssistantRecordInfoBean.AssistantRecordInfoTabDetailBean> tabs_add, List<AssistantRecordInfoBean.AssistantRecordInfoTabDetailBean> tabs_liked) {
        int length = tabs_add.size();
        if (mCharacterTagContainer.getChildCount() > 0) mCharacterTagContainer.removeAllViews();
        for (int i = 0; i < length; i++) {
            View view = View.inflate(getApplicationContext(), R.layout.x_activity_item_character_tag, null);
            TextView tv_item_character_tag_title = view.findViewById(R.id.tv_item_character_tag_title);
            TextView tv_item_character_tag_content = view.findViewById(R.id.tv_item_character_tag_content);
            tv_item_character_tag_title.setText("新增：");
            if (!StringUtils.isEmpty(tabs_add.get(i).name)) tv_item_character_tag_content.setText(tabs_add.get(i).name);
            mCharacterTagContainer.addView(view);
        }
        int length1 = tabs_liked.size();
        for (int i = 0; i < length1; i++) {
            View view = View.inflate(getApplicationContext(), R.layout.x_activity_item_character_tag, null);
            TextView tv_item_character_tag_title = view.findViewById(R.id.tv_item_character_tag_title);
            TextView tv_item_character_tag_content = view.findViewById(R.id.tv_item_character_tag_content);
            tv_item_character_tag_title.setText("点赞：");
            if (!StringUtils.isEmpty(tabs_liked.get(i).name)) tv_item_character_tag_content.setText(tabs_liked.get(i).name);
            mCharacterTagContainer.addView(view);
        }
    }

    /**
     * Clears old rows, then inflates one row per plan record in list order. Each row shows
     * goods_type_desc followed by a colon, then the name and the content. Any empty field leaves
     * its view at the layout's text while the row is still added.
     */
    private void initPlanFollowRecord(List<AssistantRecordInfoBean.AssistantRecordInfoPlanFollowRecordBean> planRecord) {
        int length = planRecord.size();
        if (mPlanFollowRecordContainer.getChildCount() > 0) mPlanFollowRecordContainer.removeAllViews();
        for (int i = 0; i < length; i++) {
            View view = View.inflate(getApplicationContext(), R.layout.x_activity_item_plan_follow_record, null);
            TextView tv_item_plan_follow_record_name = view.findViewById(R.id.tv_item_plan_follow_record_name);
            TextView tv_item_plan_follow_record_project = view.findViewById(R.id.tv_item_plan_follow_record_project);
            TextView item_plan_follow_record_project_content = view.findViewById(R.id.item_plan_follow_record_project_content);
            if (!StringUtils.isEmpty(planRecord.get(i).goods_type_desc)) tv_item_plan_follow_record_name.setText(planRecord.get(i).goods_type_desc + ":");
            if (!StringUtils.isEmpty(planRecord.get(i).name)) tv_item_plan_follow_record_project.setText(planRecord.get(i).name);
            if (!StringUtils.isEmpty(planRecord.get(i).content)) item_plan_follow_record_project_content.setText(planRecord.get(i).content);
            mPlanFollowRecordContainer.addView(view);
        }
    }

    /**
     * Rows are added in the fixed order of the calls below, one for each field that has a value.
     * For each field, Java picks the String or Long overload from that field's declared type.
     */
    private void initBaseInfo(AssistantRecordInfoBean.AssistantRecordInfoBaseDetailBean customer) {
        if (mBaseInfoContainer.getChildCount() > 0) mBaseInfoContainer.removeAllViews();
        setBaseInfo(customer.sex, "性别:");
        setBaseInfo(customer.birthdayChina, "阳历生日:");
        setBaseInfo(customer.age, "年龄:");
        setBaseInfo(customer.constellation, "星座:");
        setBaseInfo(customer.children, "生育情况:");
        setBaseInfo(customer.married, "婚姻情况:");
        setBaseInfo(customer.adress, "住宅地址:");
        setBaseInfo(customer.workUnit, "工作单位:");
        setBaseInfo(customer.education, "学历:");
        setBaseInfo(customer.occupation, "职业:");
        setBaseInfo(customer.annualIncome, "年收入:");
        setBaseInfo(customer.placeOrigin, "籍贯:");
        setBaseInfo(customer.automobileBrand, "常用车辆品牌:");
    }

    /**
     * Text fields: an empty or null value adds no row, so the label never appears without content.
     */
    private void setBaseInfo(String info, String type) {
        if (!StringUtils.isEmpty(info)) {
            View view = View.inflate(getApplicationContext(), R.layout.x_activity_item_base_info, null);
            TextView tv_item_base_info_title = view.findViewById(R.id.tv_item_base_info_title);
            TextView tv_item_base_info_content = view.findViewById(R.id.tv_item_base_info_content);
            tv_item_base_info_title.setText(type);
            tv_item_base_info_content.setText(info);
            mBaseInfoContainer.addView(view);
        }
    }

    /**
     * Long fields: null adds no row, and any other value is shown as a year-month-day date through
     * CalendarUtils.getYearMonthDayInTimeStamp.
     */
    private void setBaseInfo(Long info, String type) {
        if (info != null) {
            View view = View.inflate(getApplicationContext(), R.layout.x_activity_item_base_info, null);
            TextView tv_item_base_info_title = view.findViewById(R.id.tv_item_base_info_title);
            TextView tv_item_base_info_content = view.findViewById(R.id.tv_item_base_info_content);
            tv_item_base_info_title.setText(type);
            tv_item_base_info_content.setText(CalendarUtils.getYearMonthDayInTimeStamp(info));
            mBaseInfoContainer.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        // A second tap that quickly follows the first is dropped, so the back button cannot call
        // finish twice.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.assistant_record_info_come_back:
                finish();
                break;
        }
    }
}
