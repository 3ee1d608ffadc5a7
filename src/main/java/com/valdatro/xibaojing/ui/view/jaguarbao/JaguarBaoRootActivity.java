/*
 * Hosts the 捷报 module: it puts a JaguarBaoRootXFragment into the fragment container and wires the
 * title bar. The right-hand icon asks the server whether the user may send notices and opens the
 * next screen according to the answer. A user without that permission goes straight to
 * SendMessageXActivity with the share type TYPE_0, and any other answer opens MessageTypeXActivity
 * so the user can pick a type.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.fragment.jaguarbao.JaguarBaoRootXFragment;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.jaguarbao.MessageEnum;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

public class JaguarBaoRootActivity extends BaseActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.imageRight)
    ImageView imageRight;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    private UserTable mUserTable;
    private FragmentTransaction mTransaction;
    /**
     * Taken when the activity object is constructed and reused for the single transaction in
     * initView.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * A fresh fragment is made with the activity, but initView swaps in an instance the fragment
     * manager already holds.
     */
    private JaguarBaoRootXFragment jaguarBaoRootXFragment = new JaguarBaoRootXFragment();


    @Override
    protected int initContentView() {
        return R.layout.activity_jaguar_bao_root;
    }

    @Override
    protected void initView() {
        super.initView();
        //获取用户表
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        textHeadTitle.setText("捷报");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JaguarBaoRootActivity.this.finish();
            }
        });
        imageRight.setVisibility(View.VISIBLE);
        imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission request is only sent when StringUtils.isDoubleClick returns
                // false, so repeated quick taps do not start several requests.
                if (!StringUtils.isDoubleClick()) {
                    getNoticePermission();
                }
            }
        });
        // The fragment manager restores its fragments when the activity is recreated; reusing that
        // instance keeps a second copy from being added to the container.
        for (Fragment f : fragmentManager.getFragments()) {
            if (f instanceof JaguarBaoRootXFragment) jaguarBaoRootXFragment = (JaguarBaoRootXFragment) f;
        }
        // addFragment writes to mTransaction, so it must run between beginTransaction and commit.
        mTransaction = fragmentManager.beginTransaction();
        addFragment(jaguarBaoRootXFragment);
        mTransaction.show(jaguarBaoRootXFragment);
        mTransaction.commit();
    }


    /**
     * 添加界面
     */
    private void addFragment(Fragment fragment) {
        // An already added fragment is only shown by the caller, never added twice.
        if (!fragment.isAdded()) {
            mTransaction.add(R.id.fragment_container, fragment);
        }
    }

    /**
     * 判断该用户在捷报模块是否拥有通知权限.
     */
    private void getNoticePermission() {
        // Sends only the token to friend/isHaveNoticePermit; the data field of the reply carries
        // the answer as a string.
        String token = mUserTable.getToken();
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .decryptJsonObject()
                .goJaguarJudgeNoticePermission("friend/isHaveNoticePermit", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        if (stringBaseBean == null) {
                            LogUtils.getInstance().error("获取该用户在捷报是否有通知权限请求baseBean为空!!!");
                            return;
                        }
                        if (stringBaseBean != null && stringBaseBean.getStatus() == 200) {
                            // "n" skips the type chooser and opens the send screen for the share
                            // type; any other value, null included, opens the chooser.
                            if ("n".equals(stringBaseBean.getData())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", MessageEnum.TYPE_0.getCode());
                                Intent intent = new Intent(JaguarBaoRootActivity.this, SendMessageXActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(JaguarBaoRootActivity.this, MessageTypeXActivity.class));
                            }
                        } else if (stringBaseBean != null && stringBaseBean.getStatus() == 401) {
                            // On 401 the login screen is opened with a plain Intent and the server
                            // message shown.
                            LogUtils.getInstance().error("从JaguarBaoRootXFragment的loadDate方法进入的原因401状态码");
                            startActivity(new Intent(JaguarBaoRootActivity.this, LoginActivity.class));
                            ToastUtils.showToast(JaguarBaoRootActivity.this, stringBaseBean.getMsg());
                        } else if (stringBaseBean != null && stringBaseBean.getStatus() == 400) {
                            // A 400 only shows the server message; other statuses do nothing.
                            ToastUtils.showToast(JaguarBaoRootActivity.this, stringBaseBean.getMsg());
                        }
                    }
                });
    }
}
