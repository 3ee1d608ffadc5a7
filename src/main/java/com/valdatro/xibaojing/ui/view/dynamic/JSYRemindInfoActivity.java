/*
 * Shows a customer's reminder records in a vertical list. initView reads the logged-in user's
 * token from the local user table and the "CustomerId" and "type" intent extras. It then requests
 * the list from the weight-reminder endpoint when type is exactly "weight", and from the
 * measurement-reminder endpoint for any other value, including a missing extra. On status 200 the
 * response data replaces the adapter contents. Status 401 opens the login screen and any other
 * status shows the server message. RemindDetailAdapter fills each row from one RemindDetailBean.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.RemindDetailBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.List;

/**
 * 体重提醒和测量提醒的记录列表
 */
public class JSYRemindInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_ac_assistant_remind_info)
    RecyclerView mRecyclerView;
    @BindView(R.id.ac_assistant_remind_info_come_back)
    ImageView mReturn;

    /**
     * Read once in initView; its token goes into both request branches.
     */
    private UserTable mUserTable;
    /**
     * Created in initView before either request is subscribed, so the response callback has an
     * adapter to fill.
     */
    public RemindDetailAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_remind_info;
    }

    @Override
    protected void initView() {
        mReturn.setOnClickListener(this);

        mUserTable = UserTableDao.getInstance(this).getUserTable();
        String customerId = getIntent().getStringExtra("CustomerId");
        String type = getIntent().getStringExtra("type");

        // The adapter and layout manager are attached before the request starts, so setDatas
        // refreshes a list that is already on screen.
        mAdapter = new RemindDetailAdapter(this, R.layout.x_adapter_assistant_remind_info);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The constant is on the left, so a null "type" extra does not throw and instead falls
        // through to the measurement-reminder request.
        if("weight".equals(type)){
            // The token and customer id are put into the request, then decryptJsonObject is called
            // before the endpoint method. The path, RetrofitManager.sKey and the phone type are
            // passed in, and the shared schedulers transformer is composed in before subscribing.
            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", mUserTable.getToken())
                    .put("customerId", customerId)
                    .decryptJsonObject()
                    .weightRemindDetail("health/weightRemind/remindDetailList", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<List<RemindDetailBean>>>() {
                        @Override
                        public void onNext(BaseBean<List<RemindDetailBean>> baseBean) {
                            // A null response is only logged, and the list keeps whatever it
                            // showed before.
                            if (baseBean == null) {
                                LogUtils.getInstance().error("AssistantRemindInfoActivity获取联系记录列表baseBean为空!!!");
                                return;
                            }
                            // Only status 200 touches the adapter. Its data list replaces the rows
                            // as a whole rather than being appended.
                            if (baseBean.getStatus() == 200) {
                                if (mAdapter != null)
                                    mAdapter.setDatas(baseBean.getData());
                            } else if (baseBean.getStatus() == 401) {
                                // On 401 the login screen is started and the message is shown, but
                                // this activity is not finished, so it stays on the back stack.
                                LogUtils.getInstance().error("从AssistantRemindInfoActivity的initView方法进入LoginActivity的401状态码");
                                startActivity(new Intent(JSYRemindInfoActivity.this, LoginActivity.class));
                                ToastUtils.showToast(JSYRemindInfoActivity.this,baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(JSYRemindInfoActivity.this,baseBean.getMsg());
                            }
                        }
                    });
        }else {
            // Handled the same way as the weight branch; only the endpoint path and the service
            // method differ.
            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", mUserTable.getToken())
                    .put("customerId", customerId)
                    .decryptJsonObject()
                    .remindDetail("health/measureRemind/remindDetailList", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<List<RemindDetailBean>>>() {
                        @Override
                        public void onNext(BaseBean<List<RemindDetailBean>> baseBean) {
                            if (baseBean == null) {
                                LogUtils.getInstance().error("AssistantRemindInfoActivity获取联系记录列表baseBean为空!!!");
                                return;
                            }
                            if (baseBean.getStatus() == 200) {
                                if (mAdapter != null)
                                    mAdapter.setDatas(baseBean.getData());
                            } else if (baseBean.getStatus() == 401) {
                                LogUtils.getInstance().error("从AssistantRemindInfoActivity的initView方法进入LoginActivity的401状态码");
                                startActivity(new Intent(JSYRemindInfoActivity.this, LoginActivity.class));
                                ToastUtils.showToast(JSYRemindInfoActivity.this,baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(JSYRemindInfoActivity.this,baseBean.getMsg());
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {

        // Taps that StringUtils.isDoubleClick reports as a repeat are dropped before the view id
        // is checked.
        if (StringUtils.isDoubleClick()) return;

        switch (v.getId()) {
            case R.id.ac_assistant_remind_info_come_back://返回
                finish();
                break;
        }
    }

    /**
     * Binds one RemindDetailBean per row into the layout id given to the constructor. Every branch
     * below sets its view explicitly, because a recycled holder still shows the values from its
     * previous row.
     */
    private class RemindDetailAdapter extends CommonAdapter<RemindDetailBean> {

        public RemindDetailAdapter(Context context, int mLayoutId) {
            super(context, mLayoutId);
        }

        @Override
        public void convert(ViewHolder holder, RemindDetailBean remindDetailBean, int position) {

            // For example, a holder first bound at position 0 has its divider hidden. If it is
            // later reused at position 4, the else branch makes the divider visible again.
            if (position == 0) {//界面重用会存在隐藏横线的问题
                holder.getView(R.id.ac_assistant_remind_info_match_view).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.ac_assistant_remind_info_match_view).setVisibility(View.VISIBLE);
            }

            // Content, role name and staff name are cleared when empty, because row views are reused.
            if (!StringUtils.isEmpty(remindDetailBean.getContent())) {
                ((TextView) holder.getView(R.id.ac_assistant_remind_info_content)).setText(remindDetailBean.getContent());
            } else {
                ((TextView) holder.getView(R.id.ac_assistant_remind_info_content)).setText("");
            }

            // The role name is written into the ..._person_name view, and the staff name below
            // goes into ..._person_job.
            if (!StringUtils.isEmpty(remindDetailBean.getRoleName())) {
                ((TextView) holder.getView(R.id.ac_assistant_remind_info_person_name)).setText(remindDetailBean.getRoleName());
            } else {
                ((TextView) holder.getView(R.id.ac_assistant_remind_info_person_name)).setText("");
            }

            if (!StringUtils.isEmpty(remindDetailBean.getStaffName())) {
                ((TextView) holder.getView(R.id.ac_assistant_remind_info_person_job)).setText(remindDetailBean.getStaffName());
            } else {
                ((TextView) holder.getView(R.id.ac_assistant_remind_info_person_job)).setText("");
            }

            // A null createtime blanks the date. Otherwise CalendarUtils.getTimeDotInTimeStamp
            // formats the timestamp.
            if (remindDetailBean.getCreatetime() != null) {
                ((TextView) holder.getView(R.id.ac_assistant_remind_info_date)).setText(CalendarUtils.getTimeDotInTimeStamp(remindDetailBean.getCreatetime()));
            } else {
                ((TextView) holder.getView(R.id.ac_assistant_remind_info_date)).setText("");
            }

            // All three contact icons are hidden first, so at most one is visible per row and none
            // carries over from a reused row.
            holder.getView(R.id.ac_assistant_remind_info_call_chat).setVisibility(View.GONE);
            holder.getView(R.id.ac_assistant_remind_info_call_phone).setVisibility(View.GONE);
            holder.getView(R.id.ac_assistant_remind_info_call_message).setVisibility(View.GONE);

            // Source 1 shows the chat icon, 3 the phone icon and 2 the message icon; any other
            // source value leaves all three hidden.
            if(remindDetailBean.getSource() == 1){
                holder.getView(R.id.ac_assistant_remind_info_call_chat).setVisibility(View.VISIBLE);
            }else if (remindDetailBean.getSource() == 3){
                holder.getView(R.id.ac_assistant_remind_info_call_phone).setVisibility(View.VISIBLE);
            }else if (remindDetailBean.getSource() == 2){
                holder.getView(R.id.ac_assistant_remind_info_call_message).setVisibility(View.VISIBLE);
            }
        }
    }
}
