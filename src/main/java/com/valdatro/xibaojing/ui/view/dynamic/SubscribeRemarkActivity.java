/*
 * Lets the user edit a schedule's remark, capped at 50 characters, and submit it to the server
 * through the update-remark presenter. The starting text and schedule ids arrive as intent extras
 * in initView, and a text watcher keeps mSelectContent, the live counter and the submit button
 * color in step with the input. Submitting sends the token, schedule service id, text and type,
 * and onUpdateRemark closes the screen on status 200. Leaving by the title-bar back view or the
 * back key goes through goBack, which asks for confirmation when the text differs from the
 * starting remark.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleUpdateRemarkPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ScheduleUpdateRemarkImpl;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleUpdateRemarkView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;

public class SubscribeRemarkActivity extends BaseActivity implements ScheduleUpdateRemarkView {

    @BindView(R.id.data_board_chart_come_back_store)
    RelativeLayout mReturn;//返回
    @BindView(R.id.title_name)
    TextView titleName;//标题
    @BindView(R.id.ll_customer_remark)
    LinearLayout llCustomerRemark;
    private UserTable mUserTable;

    /**
     * Shown as the counter's limit; the submit check and the empty-text counter use the literal
     * 50, so all three must change together.
     */
    private int showLength = 50;
    @BindView(R.id.tv_num)
    TextView mNum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_customer_remark)
    TextView tvCustomerRemark;

    public ScheduleUpdateRemarkPresenter mPresenter;

    public String scheduleServiceId;
    public String scheduleType;
    /**
     * mSelectContent tracks the current input; mEditContent keeps the original description so
     * goBack can detect unsaved changes.
     */
    public String mSelectContent="";
    public String mEditContent="";
    public String customerRemark="";
    public boolean isCreate;

    @Override
    protected void initView() {

        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter =new ScheduleUpdateRemarkImpl(this);

        // Both copies start from the same description, so a screen opened with no edits leaves
        // them equal and exits without prompting.
        if (getIntent().getStringExtra("description")!= null) {
            mSelectContent = getIntent().getStringExtra("description");
            mEditContent = getIntent().getStringExtra("description");
        }

        // The read-only customer remark row is shown only when that extra is non-empty.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("customerRemark"))){
            customerRemark = getIntent().getStringExtra("customerRemark");
            tvCustomerRemark.setText(customerRemark);
            llCustomerRemark.setVisibility(View.VISIBLE);
        }else{
            llCustomerRemark.setVisibility(View.GONE);
        }

        scheduleServiceId = getIntent().getStringExtra("scheduleServiceId");
        scheduleType = getIntent().getStringExtra("scheduleType");
        titleName.setText("排班备注");

        mReturn.setOnClickListener((v)->{
            if ((StringUtils.isDoubleClick())) {
                return;
            }
            goBack();

        });


        // Registered before setText below, so the prefilled text runs through the watcher and sets
        // the counter; for example, a 12-character description shows 12/50.
        etRemark.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mSelectContent =  charSequence.toString();
                if (StringUtils.isEmpty(mSelectContent)){
                    tvSubmit.setTextColor(getResources().getColor(R.color.color_gray_da));
                }else {
                    tvSubmit.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())) {
                    if (mNum != null) {

                        mNum.setText(editable.length() + "/" + showLength);
                        // Over the limit the counter changes color, for example 51 characters
                        // shows 51/50; typing is not blocked here, and only submit rejects it.
                        if (editable.length() > showLength) {
                            mNum.setTextColor(Color.parseColor("#df3d3e"));
                        } else {
                            mNum.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }

                } else {
                    if (mNum != null) {
                        mNum.setText("0/50");
                        mNum.setTextColor(Color.parseColor("#ffffff"));
                    }
                }

            }
        });


        etRemark.setText(mSelectContent);
        // When starting text exists, this moves the cursor to its end and lights the submit
        // button.
        if (!StringUtils.isEmpty(mSelectContent)) {
            etRemark.setSelection(mSelectContent.length());
            tvSubmit.setTextColor(getResources().getColor(R.color.white));
        }

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input is ignored silently, and input over 50 characters shows a toast
                // instead of being sent.
                if (StringUtils.isEmpty(mSelectContent)){
                    return;
                }else {
                    if(mSelectContent.length()>50){
                        ToastUtils.showToast(SubscribeRemarkActivity.this,"排班备注不能超过50字");
                        return;
                    }

                }

                if ((StringUtils.isDoubleClick())) {
                    return;
                }

                // The progress dialog stays up until onUpdateRemark stops it.
                startProgressDialog();
                mPresenter.updateDescription(mUserTable.getToken(), scheduleServiceId, mSelectContent,scheduleType);

            }
        });

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here, returning true so the default back handling
        // is skipped; repeat events from a held key go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void goBack(){
        // Any difference from the original description, including clearing it, prompts before
        // finishing; declining in the dialog keeps the screen open.
        if (!mSelectContent.equals(mEditContent)) {

            TextViewDialog dialog = new TextViewDialog(SubscribeRemarkActivity.this);
            dialog.setContent("您的排班备注还未提交，是否确认退出？");
            dialog.show();
            dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                @Override
                public void onClick(boolean isConfirm) {
                    if (isConfirm) {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_subscribe_remark;
    }

    //修改排版备注返回
    @Override
    public void onUpdateRemark(BaseBean baseBean) {
        // The dialog is dismissed before the null check so a null response still clears it.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("SubscribeRemarkActivity获取计划列表请求baseBean为空!!!");
            return;
        }
        // Only status 200 closes the screen; any other status shows the server's message and
        // leaves the text in place for another try.
        if (baseBean.getStatus() == 200) {
            finish();
        } else {
            ToastUtils.showToast(SubscribeRemarkActivity.this,baseBean.getMsg());
        }

    }
}
