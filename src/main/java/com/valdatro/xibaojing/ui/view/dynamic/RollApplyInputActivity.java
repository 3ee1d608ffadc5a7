/*
 * Lets the user submit an operations-analysis request made of a title, a description and a set of
 * chosen stores. When an "applyId" extra is given, it instead shows an existing request read-only.
 * initView picks the mode and asks the presenter for either the request's detail or the store
 * list, and inputStoreList draws either answer as store chips in the flow layout. In edit mode,
 * storeSelectList and storePutList track the chosen stores. setButtonBg allows submission only
 * when the title, the description and at least one store are all present. A successful submit
 * posts a sticky RollApplyBus event and closes the screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.RollApplyBus;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.RollApplyDetailBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollApplyInfoPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.RollApplyInfoImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollApplyInfoView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.textview.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RollApplyInputActivity extends BaseActivity implements RollApplyInfoView {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.mFlowLayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.btn_apply)
    TextView btnApply;

    public UserTable mUserTable;
    private RollApplyInfoPresenter mPresenter;
    private String applyId;
    /**
     * Stores shown as chips; each entry's index matches its flag in storeSelectList.
     */
    private List<RollApplyDetailBean.StoreVOSBean> storeBeanList = new ArrayList<>();
    /**
     * IDs of the selected stores, in list order; joined with commas when the request is submitted.
     */
    private List<String> storePutList = new ArrayList<>();
    /**
     * One selection flag per chip, true meaning selected; refilled from each store's status by
     * inputStoreList.
     */
    private List<Boolean> storeSelectList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_roll_apply_input;
    }

    @Override
    protected void initView() {
        // After the base setup, the keyboard is kept closed on entry, and the window pans rather
        // than resizes when the keyboard opens.
        super.initView();
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        applyId = getIntent().getStringExtra("applyId");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new RollApplyInfoImpl(this);
        // A non-empty applyId selects the read-only detail mode; an empty or absent one selects
        // the new-request form.
        if (!TextUtils.isEmpty(applyId)) {
            //只读
            etTitle.setEnabled(false);
            etContent.setEnabled(false);
            btnApply.setVisibility(View.GONE);
            textHeadTitle.setText("详情");
            startProgressDialog();
            mPresenter.rollApplyDetail(mUserTable.getToken(), applyId);
        } else {
            //可编辑
            btnApply.setEnabled(false);
            // The button was just disabled; only setButtonBg, run by the text watchers and chip
            // taps, can enable it.
            btnApply.setVisibility(View.VISIBLE);
            btnApply.setText("提交");
            textHeadTitle.setText("提交您的运营分析需求");
            startProgressDialog();
            mPresenter.rollStoreList(mUserTable.getToken());
        }
        initEvent();
    }

    /**
     * 初始化事件监听
     */
    private void initEvent() {
        // Each edit of either field rechecks whether the submit button may be enabled.
        etTitle.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonBg();
            }
        });
        etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonBg();
            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: storePutList ["12","15"] builds "12,15,", and cutting the last
                // character gives "12,15". The button is enabled only while storePutList is
                // non-empty, which this trimming relies on.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < storePutList.size(); i++) {
                    sb.append(storePutList.get(i) + ",");
                }
                String listId = sb.substring(0, sb.length() - 1).toString();
                startProgressDialog();
                mPresenter.rollApply(mUserTable.getToken(), etTitle.getText().toString(), etContent.getText().toString(), listId);
            }
        });
    }

    /**
     * Draws one chip per store, colored by whether its status is "1", and records that state in
     * storeSelectList and storePutList. A null or empty list leaves any existing chips in place.
     * storePutList is appended to here, not cleared first.
     */
    private void inputStoreList(List<RollApplyDetailBean.StoreVOSBean> list) {
        storeBeanList = list;
        storeSelectList.clear();
        if (storeBeanList != null && storeBeanList.size() > 0) {
            mFlowLayout.removeAllViews();
            for (int i = 0; i < storeBeanList.size(); i++) {
                RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_apply_store_list, mFlowLayout, false);
                TextView tvStoreName = view.findViewById(R.id.tv_store_name);
                // An empty store name is shown as "--".
                tvStoreName.setText(TextUtils.isEmpty(storeBeanList.get(i).getName()) ? "--" : storeBeanList.get(i).getName());
                if ("1".equals(storeBeanList.get(i).getStatus())) {
                    view.setBackgroundResource(R.drawable.bg_select_store);
                    storeSelectList.add(true);
                    storePutList.add(storeBeanList.get(i).getId());
                } else {
                    view.setBackgroundResource(R.drawable.bg_gray4_c5);
                    storeSelectList.add(false);
                }
                // Chips get a tap handler only in edit mode, so in detail mode the selection shown
                // is the server's and cannot be changed.
                if (TextUtils.isEmpty(applyId)) {
                    final int index = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap flips this chip's flag, then storePutList is rebuilt from all
                            // flags in storeBeanList order. Example: flags [true,false,true] with
                            // a tap on chip 1 become [true,true,true], giving the IDs of stores 0,
                            // 1 and 2.
                            storePutList.clear();
                            if (storeSelectList.get(index)) {
                                view.setBackgroundResource(R.drawable.bg_gray4_c5);
                                storeSelectList.set(index, false);
                            } else {
                                view.setBackgroundResource(R.drawable.bg_select_store);
                                storeSelectList.set(index, true);
                            }
                            for (int i = 0; i < storeSelectList.size(); i++) {
                                if (storeSelectList.get(i)) {
                                    storePutList.add(storeBeanList.get(i).getId());
                                }
                            }
                            // Rechecked because the tap may have selected the first store or
                            // cleared the last one.
                            setButtonBg();
                        }
                    });
                }
                mFlowLayout.addView(view);
            }
        }
    }

    /**
     * Enables the button and gives it the status-bar color only when both text fields are
     * non-empty and at least one store is selected. Any other case disables it and turns it grey.
     */
    private void setButtonBg() {
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            btnApply.setEnabled(false);
            btnApply.setBackgroundColor(getResources().getColor(R.color.color_grey_d9));
        } else if (TextUtils.isEmpty(etContent.getText().toString())) {
            btnApply.setEnabled(false);
            btnApply.setBackgroundColor(getResources().getColor(R.color.color_grey_d9));
        } else {
            if (storePutList != null && storePutList.size() > 0) {
                btnApply.setEnabled(true);
                btnApply.setBackgroundColor(getResources().getColor(R.color.color_status_bar));
            } else {
                btnApply.setEnabled(false);
                btnApply.setBackgroundColor(getResources().getColor(R.color.color_grey_d9));
            }
        }
    }

    @Override
    public void onRollApply(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        // On success a sticky RollApplyBus is posted, which EventBus keeps and also delivers to
        // sticky subscribers that register later; then this screen closes.
        if (baseBean.getStatus() == 200) {
            //发送EventBus
            EventBus.getDefault().postSticky(new RollApplyBus());
            finish();
            ToastUtils.showToast(this, baseBean.getMsg());
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            // A 401 status opens LoginActivity without finishing this screen.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onRollApplyDetail(BaseBean<RollApplyDetailBean> rollApplyDetailBeanBaseBean) {
        stopProgressDialog();
        if (rollApplyDetailBeanBaseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (rollApplyDetailBeanBaseBean.getStatus() == 200) {
            // An empty title or description is shown as "--"; both fields were already disabled in
            // initView for this mode.
            etTitle.setText(TextUtils.isEmpty(rollApplyDetailBeanBaseBean.getData().getName()) ? "--" : rollApplyDetailBeanBaseBean.getData().getName());
            etContent.setText(TextUtils.isEmpty(rollApplyDetailBeanBaseBean.getData().getDescription()) ? "--" : rollApplyDetailBeanBaseBean.getData().getDescription());
            // The detail's stores keep their own status, so only those marked "1" appear selected.
            storeBeanList = rollApplyDetailBeanBaseBean.getData().getStoreVOS();
            inputStoreList(storeBeanList);
        } else if (rollApplyDetailBeanBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, rollApplyDetailBeanBaseBean.getMsg());
        } else {
            ToastUtils.showToast(this, rollApplyDetailBeanBaseBean.getMsg());
        }
    }

    @Override
    public void onRollStoreList(BaseBean<List<RollApplyDetailBean.StoreVOSBean>> listBaseBean) {
        stopProgressDialog();
        if (listBaseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (listBaseBean.getStatus() == 200) {
            storeBeanList = listBaseBean.getData();
            // Every store is marked "1", so in a new request all stores start selected with their
            // IDs in storePutList. A null list skips the loop and is ignored by inputStoreList.
            for (int i = 0; storeBeanList != null && i < storeBeanList.size(); i++) {
                storeBeanList.get(i).setStatus("1");
            }
            inputStoreList(storeBeanList);
        } else if (listBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, listBaseBean.getMsg());
        } else {
            ToastUtils.showToast(this, listBaseBean.getMsg());
        }
    }
}
