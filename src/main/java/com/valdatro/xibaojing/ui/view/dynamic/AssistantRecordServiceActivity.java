/*
 * Shows a "record service" screen that reports how far four parts of a customer's record are
 * filled in, opens each part, and submits everything once enough is done. initView reads the ids
 * from the starting Intent and creates the presenter. onResume then requests the completion state
 * and the project file list each time the screen comes into view, so changes made in the child
 * screens show on return. The presenter answers through onGetFinishState, onGetProjectFileList and
 * onCommitAll, which update the labels, the project file row and the isCommit flag that gates
 * submitting.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantRecordServiceBean;
import com.valdatro.xibaojing.ui.model.dynamic.FileProjectInfoBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantRecordServicePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.AssistantRecordServiceImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantRecordServiceView;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

public class AssistantRecordServiceActivity extends BaseActivity implements View.OnClickListener
        , AssistantRecordServiceView {
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.assistant_record_service_base_info_root)
    LinearLayout mBaseInfoRoot;
    @BindView(R.id.ac_assistant_record_service_base_info)
    TextView mBaseInfoPercent;
    @BindView(R.id.assistant_record_service_follow_record_root)
    LinearLayout mFollowRecordRoot;
    @BindView(R.id.assistant_record_service_follow_record)
    TextView mFollowRecordPercent;
    @BindView(R.id.assistant_record_service_character_tags_root)
    LinearLayout mCharacterTagsRoot;
    @BindView(R.id.assistant_record_service_character_tags)
    TextView mCharacterTagsPercent;
    @BindView(R.id.assistant_record_service_project_file_root)
    LinearLayout mProjectFileRoot;
    @BindView(R.id.assistant_record_service_project_file)
    TextView mProjectFilePercent;
    @BindView(R.id.ac_assistant_record_service_commit)
    TextView mCommit;

    /**
     * Set in initView and used by onResume and the submit click, so initView must have run before
     * either.
     */
    public AssistantRecordServicePresenter mPresenter;
    /**
     * Logged-in user read from the local database; its token is sent with every presenter request.
     */
    public UserTable mUserTable;
    /* 客户Id */
    public String mCustomerId;
    /* 助手界面专用Id */
    public String mAssistantId;
    /* 项目档案Id */
    public String mProjectFileId;
    /**
     * Read from the Intent key "scheduleType" and only passed on to getFinishState.
     */
    public String scheduleType;
    /* 判断是否全部完成的标识 */
    public boolean isCommit = false;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_record_service;
    }

    @Override
    protected void initView() {
        mTitleName.setText("记录服务");
        Intent intent = getIntent();
        mCustomerId = intent.getStringExtra("CustomerId");
        mAssistantId = intent.getStringExtra("AssistantId");
        mProjectFileId = intent.getStringExtra("projectFileId");
        scheduleType = intent.getStringExtra("scheduleType");
        mUserTable  = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new AssistantRecordServiceImpl(this);
        // Submit starts disabled and grey; only a status-200 reply in onGetFinishState can enable
        // it.
        isCommit = false;
        mCommit.setClickable(false);
        mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
        // Setting a click listener makes a view clickable again, so after this mCommit is
        // clickable and the isCommit check in onClick is what blocks early submits.
        initEvent();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Two requests go out on each resume. The dialog shown next is closed by onGetFinishState
        // but not by onGetProjectFileList.
        mPresenter.getFinishState(mUserTable.getToken(),mCustomerId,
                mAssistantId,scheduleType);
        mPresenter.getProjectFileList(mUserTable.getToken(),mProjectFileId);
        startProgressDialog();
    }

    private void initEvent(){
        mReturn.setOnClickListener(this);
        mBaseInfoRoot.setOnClickListener(this);
        mFollowRecordRoot.setOnClickListener(this);
        mCharacterTagsRoot.setOnClickListener(this);
        mProjectFileRoot.setOnClickListener(this);
        mCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Drops a click that StringUtils counts as a repeat, so a quick double tap cannot open a
        // screen twice or submit twice.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.assistant_record_service_base_info_root:
                Intent intent1 = new Intent(this, AssistantBaseInfoActivity.class);
                intent1.putExtra("CustomerId",mCustomerId);
                intent1.putExtra("serviceId ",mProjectFileId);
                startActivity(intent1);
                break;
            case R.id.assistant_record_service_follow_record_root:
                Intent intent2 = new Intent(this, AssistantFollowRecordActivity.class);
                // Tells the child screen whether follow records are done, based on the label text
                // set by onGetFinishState: "待填写" sends "n", and any other text, such as "完成",
                // sends "y".
                if("待填写".equals(mFollowRecordPercent.getText().toString())){
                    intent2.putExtra("finishStateToAssistantFollowRecord",
                            "n");
                }else{
                    intent2.putExtra("finishStateToAssistantFollowRecord",
                            "y");
                }
                intent2.putExtra("CustomerIdToAssistantFollowRecord",
                        mCustomerId);
                intent2.putExtra("AssistantIdToAssistantFollowRecord",
                        mAssistantId);
                startActivity(intent2);
                break;
            case R.id.assistant_record_service_character_tags_root:
                Intent intent3 = new Intent(this, AssistantCharacterTagActivity.class);
                intent3.putExtra("CustomerIdToAssistantCharacterTag",
                        mCustomerId);
                intent3.putExtra("AssistantIdToAssistantCharacterTag",
                        mAssistantId);
                startActivity(intent3);
                break;
            case R.id.assistant_record_service_project_file_root:
                Intent intent4 = new Intent(this, AssistantProjectFileActivity.class);
                // The project file id is passed on under the key "OrderId".
                intent4.putExtra("OrderId",mProjectFileId);
                intent4.putExtra("CustomerId",mCustomerId);
                startActivity(intent4);
                break;
            case R.id.ac_assistant_record_service_commit:
                // While isCommit is false a click does nothing. When it is true, the dialog stays
                // open until onCommitAll closes it.
                if(isCommit){
                    startProgressDialogNoFinish();
                    mPresenter.commitAll(mUserTable.getToken(),mAssistantId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetFinishState(BaseBean<AssistantRecordServiceBean> baseBean) {
        stopProgressDialog();
        // The dialog is already closed, so a null reply still ends the spinner; the labels and
        // button keep their previous state.
        if(baseBean == null){
            LogUtils.getInstance().error("AssistantRecordServiceActivity获取马上记录完成状态请求baseBean为空!!!");
            return;
        }
        if(baseBean.getStatus() == 200){
            // With status 200 but null data, nothing on screen changes.
            if(baseBean.getData() != null){
                if(baseBean.getData().customerInfo != null){
                    // customerInfo is shown as a percentage through FormatNumberFor0, and a null
                    // value shows "完成度0%". It does not affect whether submit is enabled.
                    mBaseInfoPercent.setText("完成度"+ FormatNumberUtils.FormatNumberFor0(baseBean.getData().customerInfo)+"%");
                }else{
                    mBaseInfoPercent.setText("完成度0%");
                }
                // Only the exact value "y" counts as done. Anything else marks follow records as
                // pending and disables submit for now.
                if(!StringUtils.isEmpty(baseBean.getData().records)&&
                        "y".equals(baseBean.getData().records)){
                    mFollowRecordPercent.setText("完成");
                    mFollowRecordPercent.setTextColor(getResources().getColor(R.color.color_status_bar));
                }else{
                    isCommit = false;
                    mCommit.setClickable(false);
                    mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
                    mFollowRecordPercent.setText("待填写");
                    mFollowRecordPercent.setTextColor(getResources().getColor(R.color.color_gray9));
                }
                if(!StringUtils.isEmpty(baseBean.getData().tabs)&&
                        "y".equals(baseBean.getData().tabs)){
                    mCharacterTagsPercent.setText("完成");
                    mCharacterTagsPercent.setTextColor(getResources().getColor(R.color.color_status_bar));
                }else{
                    mCharacterTagsPercent.setText("待填写");
                    mCharacterTagsPercent.setTextColor(getResources().getColor(R.color.color_gray9));
                }
                // The project file label follows archiveFinish; a value other than "y" disables
                // submit here for now.
                if(!StringUtils.isEmpty(baseBean.getData().archiveFinish)&&
                        "y".equals(baseBean.getData().archiveFinish)){
                    mProjectFilePercent.setText("完成");
                    mProjectFilePercent.setTextColor(getResources().getColor(R.color.color_status_bar));
                }else{
                    isCommit = false;
                    mCommit.setClickable(false);
                    mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
                    mProjectFilePercent.setText("待填写");
                    mProjectFilePercent.setTextColor(getResources().getColor(R.color.color_gray9));
                }
                // Runs last, so it decides the final button state whatever the branches above set.
                // It requires tabs and records to be non-empty and not "n", and archive not "n" (a
                // null archive passes). Example: records "y", tabs "y", archive null,
                // archiveFinish "n" shows the project label as "待填写" but enables submit.
                if(!"n".equals(baseBean.getData().archive)&&
                        !StringUtils.isEmpty(baseBean.getData().tabs)&&
                        !"n".equals(baseBean.getData().tabs)&&
                        !StringUtils.isEmpty(baseBean.getData().records)&&
                        !"n".equals(baseBean.getData().records)){
                    isCommit = true;
                    mCommit.setTextColor(getResources().getColor(R.color.color_status_bar));
                    mCommit.setClickable(true);
                }else{
                    isCommit = false;
                    mCommit.setClickable(false);
                    mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
                }
            }
        }else if(baseBean.getStatus() == 401){
            // The login screen is opened without finishing this one, and the server message is
            // shown.
            LogUtils.getInstance().error("从AssistantRecordServiceActivity的onGetFinishState方法进入LoginActivity的401状态码");
            startActivity(new Intent(this,LoginActivity.class));
            ToastUtils.showToast(this,baseBean.getMsg());
        }else{
            // Any other status only shows the server message and leaves the screen as it was.
            ToastUtils.showToast(this,baseBean.getMsg());
        }
    }

    @Override
    public void onCommitAll(BaseBean baseBean) {
        stopProgressDialog();
        if(baseBean == null){
            LogUtils.getInstance().error("AssistantRecordServiceActivity提交所有请求baseBean为空!!!");
            return;
        }
        // Success closes the screen. On any other status the screen stays, so the user can tap
        // submit again.
        if(baseBean.getStatus() == 200){
            finish();
        }else if(baseBean.getStatus() == 401){
            LogUtils.getInstance().error("从AssistantRecordServiceActivity的onCommitAll方法进入LoginActivity的401状态码");
            startActivity(new Intent(this,LoginActivity.class));
            ToastUtils.showToast(this,baseBean.getMsg());
        }else{
            ToastUtils.showToast(this,baseBean.getMsg());
        }
    }

    @Override
    public void onGetProjectFileList(BaseBean<List<FileProjectInfoBean>> baseBean) {
        // Unlike onGetFinishState, this callback never closes the progress dialog.
        if(baseBean == null){
            LogUtils.getInstance().error("AssistantRecordServiceActivity获取助手模块项目档案列表请求baseBean为空!!!");
            return;
        }
        if(baseBean.getStatus() == 200){
            // A null or empty list hides the project file row, and any entry shows it; the entries
            // themselves are not read.
            if(baseBean.getData() == null || baseBean.getData().size() == 0){
                mProjectFileRoot.setVisibility(View.GONE);
                return;
            }
            mProjectFileRoot.setVisibility(View.VISIBLE);
        }else if(baseBean.getStatus() == 401){
            LogUtils.getInstance().error("从AssistantRecordServiceActivity的onGetProjectFileList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this,LoginActivity.class));
            ToastUtils.showToast(this,baseBean.getMsg());
        }else{
            ToastUtils.showToast(this,baseBean.getMsg());
        }
    }
}
