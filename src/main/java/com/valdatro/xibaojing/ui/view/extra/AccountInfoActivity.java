/*
 * Shows one colleague's profile, whose id comes in the AccountInfoUserId extra, and offers back,
 * call and chat actions. The id "0" gives a fixed no-user screen where only back is wired. For any
 * other id the rows are enabled first. The personalCenter endpoint is then queried with the stored
 * user token, and the reply fills the avatar, name, phone, position and department. The raw
 * mobile, id and name are kept in fields that the click handlers read. Calling checks CALL_PHONE
 * first and, if it is missing, asks through PermissionHelper, whose outcome comes back through
 * onRequestPermissionsResult and the annotated methods.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.dao.WorkMateTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AccountInfoBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.MessageTypeEnum;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoExtraActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;

import java.util.List;

public class AccountInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code shared by the request, the result forwarding and the success and fail handlers;
     * all of them must use the same value for the result to reach the handlers.
     */
    public static final int CALL_PHONE_PERMISSION = 0;

    @BindView(R.id.iv_ac_account_info_come_back)
    ImageView mReturn;
    @BindView(R.id.ll_ac_account_info_call_phone)
    LinearLayout mCallPhone;
    @BindView(R.id.ll_ac_account_info_jaguar_go)
    LinearLayout mJaguarGo;
    @BindView(R.id.civ_ac_account_info_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.tv_ac_account_info_account_name)
    TextView mAccountName;
    @BindView(R.id.tv_ac_account_info_account_phone)
    TextView mPhone;
    @BindView(R.id.tv_ac_account_info_account_role)
    TextView mRole;
    @BindView(R.id.tv_ac_account_info_account_department)
    TextView mDepartment;
    /**
     * Stays empty until a 200 reply carries a mobile, and the call row refuses to dial while it is
     * empty.
     */
    public String mAccountMobile = "";
    /**
     * Filled from the reply id as text, and the chat row refuses to open while it is empty.
     */
    public String mAccountId = "";
    /**
     * Name passed to the chat screen; it stays empty if the reply had no username.
     */
    public String mReturnAccountName = "";
    private List<WorkMateTable> mWorkMateTableList;
    /**
     * Logged-in user whose token is sent with the profile request.
     */
    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_account_info;
    }

    @Override
    protected void initView() {
        String AccountInfoUserId = getIntent().getStringExtra("AccountInfoUserId");
        // Comparing from the literal side handles a missing extra: a null id is not "0" and goes
        // to the request branch.
        if ("0".equals(AccountInfoUserId)) {
            mAccountName.setText("无此用户");
            //为true才会触发点击电话
            mCallPhone.setClickable(false);
            // Neither row gets a listener here, so only the back button responds.
            mJaguarGo.setClickable(false);
            mPhone.setText("- -");
            mRole.setText("- -");
            mDepartment.setText("- -");
            //让button监听新的点击事件
            mReturn.setOnClickListener(this);
        } else {
            // The returned instance is not used; the list then comes from the static query.
            WorkMateTableDao.getInstance(this);
            mWorkMateTableList = WorkMateTableDao.queryByUserIdWorkMateList(AccountInfoUserId);
            // Rows become clickable before the reply arrives, so taps during loading rely on the
            // handlers' empty-field checks.
            initEvent();
            mUserTable = UserTableDao.getInstance(this).getUserTable();
            // Builds the request from the token and user id, sends it to friend/personalCenter
            // with the shared key and phone type, and handles the reply in onNext below.
            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                    .put("token", mUserTable.getToken())
                    .put("userId", AccountInfoUserId)
                    .decryptJsonObject()
                    .goPersonalCenter("friend/personalCenter", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<AccountInfoBean>>() {
                        @Override
                        public void onNext(BaseBean<AccountInfoBean> baseBean) {
                            // A null reply is only logged, and the screen keeps its layout
                            // defaults.
                            if (baseBean == null) {
                                LogUtils.getInstance().error("获取数据通讯录同事模块请求baseBean为空!!!");
                                return;
                            }

                            if (baseBean != null && baseBean.getStatus() == 200) {
                                AccountInfoBean data = baseBean.getData();
                                Glide.with(AccountInfoActivity.this)
                                        .asBitmap()
                                        .load(data.getAvatarapp())
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .skipMemoryCache(false)
                                        .placeholder(R.drawable.x_new_x_b_default_avatar)
                                        .error(R.drawable.x_new_x_b_default_avatar)
                                        .into(mAvatar);
                                // Left unchanged when the reply has no id, so tapping chat shows a
                                // toast instead of opening the chat screen.
                                if (data.id != null) {
                                    mAccountId = data.id + "";
                                }
                                if (!StringUtils.isEmpty(data.getUsername())) {
                                    mAccountName.setText(data.getUsername());
                                    mReturnAccountName = data.getUsername();
                                }
                                if (!StringUtils.isEmpty(data.getMobile())) {
                                    // The view shows the formatted number, while the field keeps
                                    // the raw one used in the tel: URI.
                                    mPhone.setText(StringUtils.formatMobileHideAreaCode(data.getMobile()));
                                    mAccountMobile = data.getMobile();
                                } else {
                                    mPhone.setText("- -");
                                }
                                if (!StringUtils.isEmpty(data.getPositionName())) {
                                    mRole.setText(data.getPositionName());
                                } else {
                                    mRole.setText("- -");
                                }
                                if (!StringUtils.isEmpty(data.getDepartmentName())) {
                                    mDepartment.setText(data.getDepartmentName());
                                } else {
                                    mDepartment.setText("- -");
                                }
                            } else if (baseBean != null && baseBean.getStatus() == 401) {
                                // On 401 the login screen is opened and the server message shown;
                                // this screen is not finished.
                                LogUtils.getInstance().error("从AccountInfoActivity的initView方法进入的原因401状态码");
                                startActivity(new Intent(AccountInfoActivity.this, LoginActivity.class));
                                ToastUtils.showToast(AccountInfoActivity.this, baseBean.getMsg());
                            } else if (baseBean != null && baseBean.getStatus() == 400) {
                                ToastUtils.showToast(AccountInfoActivity.this, baseBean.getMsg());
                                //网络超时、请重试
                                mAccountName.setText("网络超时、请重试");
                                //为true才会触发点击电话
                                mCallPhone.setClickable(false);
                                mJaguarGo.setClickable(false);
                                mPhone.setText("- -");
                                mRole.setText("- -");
                                mDepartment.setText("- -");
                            }
                        }
                    });
        }
    }

    private void initEvent() {
        mCallPhone.setClickable(true);
        mJaguarGo.setClickable(true);
        mReturn.setOnClickListener(this);
        mCallPhone.setOnClickListener(this);
        mJaguarGo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap, back included, is dropped when StringUtils.isDoubleClick reports true.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_ac_account_info_come_back:
                finish();
                break;
            case R.id.ll_ac_account_info_call_phone:
                if (StringUtils.isEmpty(mAccountMobile)) {
                    ToastUtils.showToast(AccountInfoActivity.this, "号码为空");
                    return;
                }
                // ACTION_CALL places the call directly rather than opening the dialer, which is
                // why CALL_PHONE is checked.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + mAccountMobile));
                boolean callPermissionMissing = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED;
                if (callPermissionMissing) {
                    // Only CALL_PHONE is checked, but three permissions are asked for. The tap
                    // ends here, and since success() does nothing, the user must tap again once
                    // the permission is granted.
                    PermissionHelper.with(this)
                            .requestCode(CALL_PHONE_PERMISSION)
                            .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CALL_LOG)
                            .request();
                    ToastUtils.showToast(AccountInfoActivity.this, "为了你工作的方便，请你开启电话和通话记录权限");
                    return;
                }
                startActivity(intent);
                break;
            case R.id.ll_ac_account_info_jaguar_go:
                if (StringUtils.isEmpty(mAccountId)) {
                    ToastUtils.showToast(AccountInfoActivity.this, "缺省字段Id");
                    return;
                }
                // Opens the chat screen as type ME with the colleague's id and name taken from the
                // reply.
                Intent goIntent = new Intent(AccountInfoActivity.this, JaguarBaoExtraActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", MessageTypeEnum.ME.getType());
                bundle.putString("userId", mAccountId);
                bundle.putString("userName", mReturnAccountName);
                goIntent.putExtras(bundle);
                startActivity(goIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the outcome to PermissionHelper with the same request code that the success and
        // fail methods below declare.
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_PERMISSION, permissions, "拨打电话的权限");
    }

    /**
     * 监听 CALL_PHONE_PERMISSION 权限申请成功
     */
    @PermissionSucceed(requestCode = CALL_PHONE_PERMISSION)
    private void success() {
    }

    /**
     * 监听 CALL_PHONE_PERMISSION 权限申请失败
     */
    @PermissionFail(requestCode = CALL_PHONE_PERMISSION)
    private void fail() {
        // 再次申请
        PermissionHelper.with(this)
                // 再次申请的时候设置为拨打电话的请求码
                .requestCode(CALL_PHONE_PERMISSION)
                .requestPermission(Manifest.permission.CALL_PHONE)
                .request();
    }
}
