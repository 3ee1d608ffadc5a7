/*
 * Lets the user write a follow-up record for one customer and save it to the server's
 * customer/addRecord endpoint with the "ai" flag set to "1". The customer's name, code and id and
 * a list of selections arrive as intent extras read in initView. Saving requires non-empty text,
 * disables the save button while the request runs, then on success posts a SleepCustomerFilterBus
 * event carrying the selection list and closes the screen. Another icon opens a popup window built
 * for the same customer id.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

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
import com.valdatro.xibaojing.eventbus.SleepCustomerFilterBus;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.popupWindow.CustomerAiPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerAIAddRecordActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_no)
    TextView tvCustomerNo;
    @BindView(R.id.et_record)
    EditText etRecord;
    @BindView(R.id.img_record_list)
    ImageView imgRecordList;

    /**
     * Set from intent extras in initView; customerId is sent with the save request and passed to
     * the popup.
     */
    private String customerCode, customerName, customerId;
    private UserTable mUserTable;
    /**
     * Replaced by the intent extra in initView, which is null when the caller sent none, and
     * forwarded unchanged in the event posted after a save.
     */
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_customer_ai_add_record;
    }

    @Override
    protected void initView() {
        // Runs the base class setup before the fields here are filled.
        super.initView();
        textHeadTitle.setText("小AI-跟进记录");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        customerName = getIntent().getStringExtra("CustomerName");
        customerCode = getIntent().getStringExtra("CustomerCode");
        customerId = getIntent().getStringExtra("CustomerId");
        selectBeanList = (List<CustomerSelectBean>) getIntent().getSerializableExtra("selectBeanList");
        tvCustomerName.setText(customerName);
        tvCustomerNo.setText(customerCode);

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The 400-character limit only triggers a toast on each change past it; the text is not
        // cut and saving is not blocked, so a 401-character record still saves.
        etRecord.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 400) {
                    ToastUtils.showToast(CustomerAIAddRecordActivity.this, "不能超过400字");
                }
            }
        });
        btnRight.setText("保存");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is refused; text made only of spaces still counts as
                // content.
                if (!TextUtils.isEmpty(etRecord.getText().toString())) {
                    // Disabled so a second tap cannot send a duplicate request; it is re-enabled
                    // only on error, since success closes the screen.
                    btnRight.setEnabled(false);
                    // The request carries the token, the customer id, the typed text and the "ai"
                    // flag, and is run through the shared scheduler transformer.
                    RetrofitManager.getInstance()
                            .createReturnManager(BaseApiServer.class)
                            .put("token", mUserTable.getToken())
                            .put("customer_id", customerId)
                            .put("connect_content", etRecord.getText().toString())
                            .put("ai", "1")
                            .decryptJsonObject()
                            .goInGotoServiceCommit("customer/addRecord", RetrofitManager.sKey, RetrofitManager.phoneType)
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean>() {

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    btnRight.setEnabled(true);
                                }

                                @Override
                                public void onNext(BaseBean baseBean) {
                                    ToastUtils.showToast(CustomerAIAddRecordActivity.this,"保存成功");
                                    // The event is posted before finish so subscribers receive the
                                    // selection list while this screen closes.
                                    EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                                    finish();
                                }
                            });
                } else {
                    ToastUtils.showToast(CustomerAIAddRecordActivity.this, "内容不能为空");
                }
            }
        });

        imgRecordList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap, so isShowing is false for it and the popup is
                // shown each time.
                CustomerAiPopupWindow popupWindow = new CustomerAiPopupWindow(CustomerAIAddRecordActivity.this,customerId);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAtLocation(popupWindow.mView,  Gravity.CENTER, 0, 0);
                }
            }
        });
    }
}
