/*
 * Lists the companies returned for one account on the login screen and completes login for the
 * company the user taps. A tap posts the account and that company's id to login/login. On status
 * 200 it may store the account and password, sends the JPush registration id with the new token to
 * user/loginIn without waiting for a reply, and stores the token, the user record and a success
 * flag. It then resumes push, opens MainActivity and closes the login screens. The account and
 * password come from the constructor; the rows come from addData, which replaces the whole list.
 */
package com.valdatro.xibaojing.adapter.extra;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.Constants;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.extra.LoginBean;
import com.valdatro.xibaojing.ui.model.extra.LoginCompanyBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.MainActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginSelectCompanyRvAdapter extends RecyclerView.Adapter<LoginSelectCompanyRvAdapter.ViewHolder> {

    public Activity mActivity;

    public String mAccount;//登录账号

    public String mPassword;//登录密码

    /**
     * Backing list for the rows; addData replaces it in place and onBindViewHolder reads it by
     * position.
     */
    public List<LoginCompanyBean.LoginCompanyListBean> mList =new ArrayList<LoginCompanyBean.LoginCompanyListBean>();

    /**
     * Holds the same row layout id that onCreateViewHolder inflates.
     */
    public static final int VIEW_TYPE = R.layout.x_adapter_login_select_company;

    public LoginSelectCompanyRvAdapter(Activity activity, String account, String password) {
        mActivity = activity;
        mAccount = account;
        mPassword = password;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView attaches the row itself while
        // layout params still come from parent.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(
                                R.layout.x_adapter_login_select_company, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final LoginCompanyBean.LoginCompanyListBean listBean = mList.get(position);

        // Only the last row hides its divider; the other rows show it again, because recycled
        // views keep their earlier visibility.
        if (position == mList.size()-1){

            holder.mUnderLine.setVisibility(View.GONE);

        }else {

            holder.mUnderLine.setVisibility(View.VISIBLE);
        }

        // The name is set only when it is non-empty.
        if (!StringUtils.isEmpty(listBean.name)) {
            holder.mCompanyName.setText(listBean.name);
        }

        /* 点击条目 */
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns early when StringUtils.isDoubleClick reports a repeat tap, so rapid taps
                // do not send several login requests.
                if (StringUtils.isDoubleClick()) {
                    return;
                }

                //请求登录接口
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("account", mAccount)
                        .put("companyId", "" + listBean.id)
                        .decryptJsonObject()
                        .goPostLogin("login/login", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean<LoginBean>>() {
                            @Override
                            public void onNext(final BaseBean<LoginBean> loginBeanBaseBean) {

                                // Any status other than 200 shows the server message and stops;
                                // nothing is stored and the screen stays open.
                                if (loginBeanBaseBean.getStatus() != 200) {
                                    ToastUtils.showToast(mActivity, loginBeanBaseBean.getMsg());
                                    return;
                                }

                                // The account and password are saved only when
                                // Constants.IS_REMEMBER_LOGIN is set; the password entry uses the
                                // commit variant.
                                if (Constants.IS_REMEMBER_LOGIN) {
                                    //保存用户账号密码
                                    SharedPrefUtils.getInstance()
                                            .putStringValue("loginAccount", mAccount)
                                            .putStringValueCommit("loginPwd", mPassword);
                                }

                                //上传极光推送设备号
                                RetrofitManager.getInstance()
                                        .put("token", loginBeanBaseBean.getData().getToken())
                                        .put("registrationid",TextUtils.isEmpty(SharedPrefUtils.getInstance()
                                                .getStringValue("registrationID", JPushInterface.getRegistrationID(mActivity)))?
                                                JPushInterface.getRegistrationID(mActivity):
                                                SharedPrefUtils.getInstance().getStringValue("registrationID", JPushInterface.getRegistrationID(mActivity)))
                                        .decryptJsonObject()
                                        .goPostDeviceIdForJPush("user/loginIn", RetrofitManager.sKey, RetrofitManager.phoneType)
                                        .compose(RetrofitManager.schedulersTransformer())
                                        .subscribe(new BaseSubscriber<BaseBean>() {

                                            // The registration id sent is the stored
                                            // registrationID preference, or JPushInterface's own
                                            // id when that preference is empty. This reply arrives
                                            // asynchronously, after the code below has already
                                            // stored the session and opened MainActivity.
                                            @Override
                                            public void onNext(BaseBean baseBean) {

                                                if (baseBean == null) {
                                                    LogUtils.getInstance()
                                                            .error("LoginSelectCompanyRvAdapter提供设备号baseBean为空!!!");
                                                    return;
                                                }

                                                // Status 401 returns the user to LoginActivity and
                                                // finishes this activity, and 400 shows the server
                                                // message; other non-200 statuses are ignored.
                                                if (baseBean == null || baseBean.getStatus() != 200) {
                                                    if (baseBean != null && baseBean.getStatus() == 401) {
                                                        LogUtils.getInstance()
                                                                .error("从LoginSelectCompanyRvAdapter的onBindViewHolder方法进入的原因401状态码");
                                                        //进登录页面
                                                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                                        mActivity.finish();
                                                        ToastUtils.showToast(mActivity, baseBean.getMsg());
                                                    } else if (baseBean != null && baseBean.getStatus() == 400) {
                                                        ToastUtils.showToast(mActivity, baseBean.getMsg());
                                                    }
                                                }
                                            }
                                        });


                                //当前登录用户的token
                                SharedPrefUtils.getInstance().putStringValueCommit("LOGIN_TOKEN", loginBeanBaseBean.getData().getToken());
                                //保存用户实体类
                                saveUserEntity(loginBeanBaseBean);
                                //登录成功
                                SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", true);
                                //恢复推送
                                JPushInterface.resumePush(mActivity);
                                //进入主页
                                mActivity.startActivity(new Intent(mActivity,MainActivity.class));
                                //关闭登录页
                                MyApplication.finishActivity(LoginActivity.class);
                                // By this point the token, the user record and the loginSuccess
                                // flag are stored. LoginActivity is closed through MyApplication,
                                // and this activity finishes itself.
                                mActivity.finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Covers request or parsing failures with a generic login-failed
                                // toast; status errors arrive in onNext instead.
                                ToastUtils.showToast(mActivity, "登录失败");
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /* 存放数据源 */
    public void addData(List<LoginCompanyBean.LoginCompanyListBean> dataOne) {

        // Clears before adding, so the list is replaced rather than appended to; dataOne must not
        // be null, and notifyDataSetChanged rebinds all rows.
        if (mList.size() > 0){
            mList.clear();
        }

        mList.addAll(dataOne);
        notifyDataSetChanged();

    }

    /**
     * 将user的信息保存到本地表
     */
    private void saveUserEntity(BaseBean<LoginBean> baseBean) {

        // Copies the LoginBean fields into a new UserTable and adds it through UserTableDao.
        // Fields joined with "" are stored as strings, so a null object among them is stored as
        // the text "null". The account, username, mobile, avatarapp and departmentName are copied
        // as they are.
        UserTable entity = new UserTable();
        LoginBean loginBean = baseBean.getData();

        entity.setId("" + loginBean.getId());
        entity.setAccount(loginBean.getAccount());
        entity.setUsername(loginBean.getUsername());
        entity.setMobile(loginBean.getMobile());
        entity.setAvatarapp(loginBean.getAvatarapp());
        entity.setXbrole("" + loginBean.getXbrole());
        entity.setDepartmentName(loginBean.getDepartmentName());
        entity.setDepartmentId("" + loginBean.getDepartmentId());
        entity.setCompanyName("" + loginBean.getCompanyName());
        entity.setCompanyId("" + loginBean.getCompanyId());
        entity.setPositionName("" + loginBean.getPositionName());
        entity.setAreaName("" + loginBean.getAreaName());
        entity.setToken("" + loginBean.getToken());
        entity.setGuanDataUrl("" + loginBean.getGuanDataUrl());
        UserTableDao.getInstance(mActivity).add(entity);

    }

    /**
     * Looks up the root, name and divider views once per row view, so that binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mRoot;//条目
        public TextView mCompanyName;//公司名称
        public TextView mUnderLine;//下划线

        public ViewHolder(View itemView) {
            super(itemView);

            mRoot = itemView.findViewById(R.id.adapter_login_select_company_root);
            mCompanyName = itemView.findViewById(R.id.adapter_login_select_company_name);
            mUnderLine = itemView.findViewById(R.id.adapter_login_select_company_underline);
        }
    }
}
