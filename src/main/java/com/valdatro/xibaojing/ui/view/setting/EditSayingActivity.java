/*
 * Lets the user edit a personal saying and sends it to the server through the business card
 * presenter. initView wires the back button, the save button and a character counter. Both save
 * paths show a progress dialog and call modifySignature with the stored user token.
 * onModifySignature closes the dialog and acts on the reply status, and on success it hands the
 * text back to the caller as the "resultData" extra with RESULT_OK before closing.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.extra.BusinessCardBean;
import com.valdatro.xibaojing.ui.presenter.setting.BusinessCardPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.setting.BusinessCardImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.setting.BusinessCardView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;

/**
 * 描述：编辑个人语录
 */
public class EditSayingActivity extends BaseActivity implements BusinessCardView {

    /**
     * These views are filled from the layout by the matching _ViewBinding class and set back to
     * null when it unbinds.
     */
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.et_saying)
    EditText etSaying;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Holds the token sent with every signature request; it is read once from the local user table
     * in initView.
     */
    private UserTable mUserTable;
    /**
     * Recreated on each back press, so the two button listeners always act on the dialog that was
     * just shown.
     */
    private TextViewDialog textViewDialog;
    private BusinessCardPresenter mPresenter;

    @Override
    protected int initContentView() {
        return R.layout.activity_edit_saying;

    }

    //************************************   初始化   ************************************

    @Override
    protected void initView() {
        super.initView();
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty box there is nothing to lose, so the screen closes at once;
                // otherwise the user is asked whether to save first.
                if (TextUtils.isEmpty(etSaying.getText().toString())) {
                    finish();
                } else {
                    textViewDialog = new TextViewDialog(EditSayingActivity.this);
                    textViewDialog.setContent("是否保存个人语录");
                    textViewDialog.mContent.setGravity(Gravity.CENTER);
                    textViewDialog.setTitle("操作提示");
                    textViewDialog.mBtnSure.setText("是");
                    textViewDialog.mBtnCancel.setText("否");
                    textViewDialog.show();
                    // "No" drops the text and closes. "Yes" sends the same request as the save
                    // button, and the screen then closes only if the reply is 200.
                    textViewDialog.mBtnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            textViewDialog.dismiss();
                            finish();
                        }
                    });
                    textViewDialog.mBtnSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            textViewDialog.dismiss();
                            startProgressDialog();
                            mPresenter.modifySignature(mUserTable
                                    .getToken(), etSaying.getText().toString());
                        }
                    });
                }
            }
        });
        textHeadTitle.setText("编辑个人语录");
        /*用户Table*/
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new BusinessCardImpl(this);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("保存");
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected here with a toast before any request, so this button
                // never sends a blank saying.
                if (TextUtils.isEmpty(etSaying.getText().toString())) {
                    showToast("请填写个人语录");
                } else {
                    startProgressDialog();
                    mPresenter.modifySignature(mUserTable
                            .getToken(), etSaying.getText().toString());
                }
            }
        });
        // Keeps the counter in step with the text as "length/30": typing "hello" shows "5/30", and
        // clearing the box shows "0/30".
        etSaying.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())) {
                    // Guards against a counter that is not bound, such as after the views are
                    // cleared.
                    if (null != tvNum) {
                        tvNum.setText(editable.length() + "/30");

                    }
                } else {
                    if (null != tvNum) {
                        tvNum.setText("0/30");

                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    //************************************   网络请求   ************************************

    @Override
    public void onBusinessCard(BaseBean<BusinessCardBean> baseBean) {

    }

    @Override
    public void onRefreshSignature(BaseBean baseBean) {

    }

    @Override
    public void onModifySignature(BaseBean baseBean) {
        // The progress dialog started by either save path is closed first, so it goes away for
        // every reply, even a null one.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("EditSayingActivity获取列表请求baseBean为空!!!");
            return;
        }
        /*返回成功*/
        if (baseBean.getStatus() == 200) {
            showToast("保存成功");
            // The text is read from the box again here, so the caller gets whatever the box holds
            // when the reply arrives.
            Intent intent = new Intent();
            intent.putExtra("resultData", etSaying.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从EditSayingActivity进入LoginActivity的401状态码");
            startActivity(new Intent(EditSayingActivity.this, LoginActivity.class));
            ToastUtils.showToast(EditSayingActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(EditSayingActivity.this, baseBean.getMsg());
        }
    }
}
