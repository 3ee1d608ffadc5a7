/*
 * Shows a customer's basic information in a list and lets it be edited and saved. initView reads
 * CustomerId and serviceId from the intent, builds the adapter, and then initEvent fetches the
 * current info and hands it to the adapter. setCommit swaps in the pending key/value map and the
 * commit flag and recolors the commit button. Tapping commit sends the token, customer id, service
 * id and every map entry, and closes the screen on status 200. Leaving by the back key or the
 * title button asks for confirmation while isCommit is true. A house address returned from another
 * screen reaches the adapter through onActivityResult.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AssistantBaseInfoRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.Constants;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantBaseInfoBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;

import java.util.HashMap;
import java.util.Map;

/*
 * 助手-顾客基本信息
 */

public class AssistantBaseInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;//TitleBar文字
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;//TitleBar返回键
    @BindView(R.id.tv_ac_assistant_base_info_commit)
    TextView mCommit;//提交
    @BindView(R.id.rv_ac_assistant_base_info)
    RecyclerView mRecyclerView;


    /**
     * onActivityResult acts only on results carrying this request code.
     */
    public static final int GO_TO_ASSISTANT_HOUSE_SEARCH_REQUEST=0;


    public AssistantBaseInfoRvAdapter mAdapter;//界面adapter
    /**
     * Each entry is added unchanged as a request field on commit. setCommit replaces the whole map
     * rather than merging it.
     */
    public Map<String,String>map=new HashMap<>();//adapter传回的待提交属性集合
    /**
     * Controls the commit button color, the exit confirmation, and whether commit sends anything.
     */
    public boolean isCommit=false;//判断修改的值是否可以提交

   private UserTable mUserTable;//用户属性本地数据库
    private String mCustomerId;//顾客Id
    /**
     * Sent as "" + serviceId, so an absent extra is sent as the text "null".
     */
    private String serviceId;


    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_base_info;
    }

    @Override
    protected void initView() {
        mCustomerId=getIntent().getStringExtra("CustomerId");
        serviceId=getIntent().getStringExtra("serviceId");
        mTitleName.setText("基本信息");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mAdapter=new AssistantBaseInfoRvAdapter(this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Resetting before initCommit makes the button start in the gray, not-submittable state.
        isCommit=false;
        initCommit();
        initEvent();
    }

    /**
     * Keeps the caller's map object itself, so later changes to it also change what commit sends.
     */
    public void setCommit(boolean commit,Map<String,String>m) {
        this.map=m;
        isCommit = commit;
        initCommit();
    }
    private void initCommit(){
        // Status-bar color means commit is allowed; gray9 means it is not.
        if (isCommit){
            mCommit.setTextColor(getResources().getColor(R.color.color_status_bar));
        }else {
            mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
        }
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        // The fetch needs mUserTable, which initView loads before calling initEvent. On 200 the
        // data goes to the adapter; 401 opens the login screen and other statuses only toast.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("customer_id", mCustomerId)
                .decryptJsonObject()
                .goAssistantImmediatelyRecordGetBaseInfo("helper/customerInfo/getCustomerInfo", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<AssistantBaseInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<AssistantBaseInfoBean> baseBean) {
                        if (baseBean == null) {
                            LogUtils.getInstance().error("AssistantBaseInfoActivity获取马上记录获取用户基本信息请求baseBean为空!!!");
                        } else {
                            if (baseBean.getStatus() == 200) {
                                if (mAdapter!=null){
                                    mAdapter.addData(baseBean.getData());
                                }
                            } else if (baseBean.getStatus() == 401) {
                                LogUtils.getInstance().error("从AssistantBaseInfoActivity的initEvent方法进入LoginActivity的401状态码");
                                startActivity(new Intent(AssistantBaseInfoActivity.this, LoginActivity.class));
                                ToastUtils.showToast(AssistantBaseInfoActivity.this, baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(AssistantBaseInfoActivity.this, baseBean.getMsg());
                            }
                        }
                    }

                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, with repeat count 0, goes through goBack and is consumed;
        // held-key repeats fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void goBack(){
        if(isCommit){
            // With unsaved edits the screen closes only when the dialog answer is OK; cancelling
            // keeps the screen and the edits.
            TextViewDialog dialog = new TextViewDialog(this);
            dialog.setContent("您编辑的内容还未提交，退出后将不保存，是否继续退出？");
            dialog.show();
            dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                @Override
                public void onClick(boolean isOk) {
                    if (isOk) {
                        finish();
                    }
                }
            });
        }else{
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and Constants.RESULT_CODE_TO_ASSISTANT_HOUSE_SEARCH must match,
        // and then data is expected to be non-null with the address, longitude and latitude
        // extras.
        if(requestCode==GO_TO_ASSISTANT_HOUSE_SEARCH_REQUEST){
            if(resultCode== Constants.RESULT_CODE_TO_ASSISTANT_HOUSE_SEARCH){
                String detailAddress=data.getStringExtra("DetailAddress");
                String longitude=data.getStringExtra("longitude");
                String latitude=data.getStringExtra("latitude");
                if (mAdapter!=null){
                    mAdapter.setHouseAddress(detailAddress,longitude,latitude);
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                goBack();
                break;
            case R.id.tv_ac_assistant_base_info_commit:
                // Nothing is sent unless both conditions hold; setCommit(true, an empty map), for
                // example, still leaves the button inert.
                if (isCommit&&map.size()>0){
                    RetrofitManager manager= RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                            .put("token",mUserTable.getToken())
                            .put("customer_id",mCustomerId)
                            .put("service_id ",""+serviceId);
                    // Map entries are added after token, customer_id and service_id, one field per
                    // entry.
                    for (String key:map.keySet()){
                        manager.put(key, map.get(key));
                    }
                    manager.decryptJsonObject()
                            .goAssistantImmediatelyRecordSaveBaseInfo("helper/customerInfo/saveCustomerInfo", RetrofitManager.sKey, RetrofitManager.phoneType)
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean o) {
                                    if (o==null){
                                        LogUtils.getInstance().error("AssistantBaseInfoActivity提交用户基本信息请求baseBean为空!!!");
                                    }else {
                                        if (o.getStatus() == 200) {
                                            // A successful save closes the screen without setting
                                            // a result for the caller.
                                            finish();
                                        }else if (o.getStatus() == 401) {
                                            LogUtils.getInstance().error("从AssistantBaseInfoActivity的onClick方法进入LoginActivity的401状态码");
                                            Intent intent = new Intent(AssistantBaseInfoActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            ToastUtils.showToast(AssistantBaseInfoActivity.this,o.getMsg());
                                        }else{
                                            ToastUtils.showToast(AssistantBaseInfoActivity.this, o.getMsg());

                                        }
                                    }
                                }
                            });
                }
                break;

        }
    }
}
