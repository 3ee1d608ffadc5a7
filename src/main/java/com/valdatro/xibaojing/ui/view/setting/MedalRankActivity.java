/*
 * Shows the ranking list for one medal type and passes like actions to the server. initView reads
 * the medal type and the user's rank from the intent, sets the matching large icon and builds the
 * list. onResume asks the presenter for that type's ranking each time the screen comes to the
 * front, and onMedalRank fills the adapter with at least three rows. MedalBus events from EventBus
 * become thumbs-up requests, and their replies matter only on failure. The activity registers with
 * the default bus in initView and unregisters in onDestroy.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.MedalRankAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.MedalBus;
import com.valdatro.xibaojing.ui.model.extra.MedalInfoBean;
import com.valdatro.xibaojing.ui.model.extra.MedalRankBean;
import com.valdatro.xibaojing.ui.model.extra.RulesBean;
import com.valdatro.xibaojing.ui.presenter.setting.MedalInfoPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.setting.MedalInfoImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.setting.MedalInfoView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 勋章排名
 */
public class MedalRankActivity extends BaseActivity implements MedalInfoView {

    //************************************   Bind   ************************************

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;




    @BindView(R.id.img_medal_rules)
    ImageView imgMedalRules;
    @BindView(R.id.img_medal_type)
    ImageView imgMedalType;
    @BindView(R.id.img_rank_title)
    ImageView imgRankTitle;
    @BindView(R.id.ll_rank_root)
    LinearLayout llRankRoot;
    @BindView(R.id.rcl_rank)
    RecyclerView rclRank;
    @BindView(R.id.tv_kl_rank)
    TextView tvKlRank;

    /**
     * Medal type code from 1 to 11, taken from the intent with 1 as the default. It chooses the
     * icon and is sent with the rank request and to the rules screen.
     */
    private int medalType = 1;
    private UserTable mUserTable;

    private MedalInfoPresenter medalInfoPresenter;

    private MedalRankAdapter medalRankAdapter;
    /**
     * The user's rank as text, shown only for type 2; it is set to "--" when the intent has no
     * rank or an empty one.
     */
    private String rank = "";

    //************************************   初始化   ************************************

    @Override
    protected int initContentView() {
        return R.layout.activity_madal_rank;
    }

    @Override
    protected void initView() {
        super.initView();
        // Checked first because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)){ EventBus.getDefault().register(this);}
        textHeadTitle.setText("勋章排名");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        medalType = getIntent().getIntExtra("medalType",1);
        // For example, an extra of "15" gives the sentence ending "前15%" for type 2, while a
        // missing extra gives "前--%".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("rank"))){
            rank = getIntent().getStringExtra("rank");
        }else{
            rank = "--";
        }


        imgMedalRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules screen receives the same medalType value this screen was opened with.
                startActivity(new Intent(MedalRankActivity.this,MedalRulesActivity.class).putExtra("medalType",medalType));
            }
        });
        /*用户Table*/
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        medalInfoPresenter = new MedalInfoImpl(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclRank.setLayoutManager(linearLayoutManager);
        medalRankAdapter = new MedalRankAdapter(this, R.layout.item_rank_list);
        rclRank.setAdapter(medalRankAdapter);

        // Only type 2 shows the rank sentence, and every other listed type hides it. A value
        // outside 1 to 11 leaves the icon and the sentence as the layout sets them.
        if (medalType == 1){
            imgMedalType.setImageResource(R.drawable.icon_xk_big);
            tvKlRank.setVisibility(View.GONE);
        }else if (medalType == 2){
            imgMedalType.setImageResource(R.drawable.icon_kl_big);
            tvKlRank.setVisibility(View.VISIBLE);
            tvKlRank.setText("你本月的客流排在公司前"+rank+"%");
        }else if (medalType == 3){
            imgMedalType.setImageResource(R.drawable.icon_ys_big);
            tvKlRank.setVisibility(View.GONE);
        }else if (medalType == 4){
            imgMedalType.setImageResource(R.drawable.icon_xh_big);
            tvKlRank.setVisibility(View.GONE);
        }else if (medalType == 5){
            imgMedalType.setImageResource(R.drawable.icon_kdgj_big);
            tvKlRank.setVisibility(View.GONE);
        }else if (medalType == 6){
            imgMedalType.setImageResource(R.drawable.icon_jsgs_big);
            tvKlRank.setVisibility(View.GONE);
        }else if (medalType == 7){
            imgMedalType.setImageResource(R.drawable.icon_fwns_big);
            tvKlRank.setVisibility(View.GONE);
        }else if (medalType == 8){
            imgMedalType.setImageResource(R.drawable.icon_jxgc_big);
            tvKlRank.setVisibility(View.GONE);
        }else if (medalType == 9){
            imgMedalType.setImageResource(R.drawable.icon_kqdr_big);
            tvKlRank.setVisibility(View.GONE);
        }else if (medalType == 10){
            imgMedalType.setImageResource(R.drawable.icon_gzkr_big);
            tvKlRank.setVisibility(View.GONE);
        }else if (medalType == 11){
            imgMedalType.setImageResource(R.drawable.icon_bfhp_big);
            tvKlRank.setVisibility(View.GONE);
        }

    }

    //************************************   基本功能   ************************************

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true )
    public void onMainEvent(MedalBus medalBus){
        // Runs on the main thread for each MedalBus posted and, being sticky, also for the last
        // sticky one when registering. The user id and like status are sent as strings along with
        // the token.
        medalInfoPresenter.thumbsUp(mUserTable.getToken(), String.valueOf(medalBus.userId), String.valueOf(medalBus.thumbsUpStatus));
    }
    /**
     * Reloads the ranking on every resume, including on return from the rules or login screen, so
     * the list is fetched again after likes sent from it. The dialog is closed in onMedalRank.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startProgressDialog();
        medalInfoPresenter.getMedalRank(mUserTable.getToken(),String.valueOf(medalType));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView, so the destroyed activity gets no further bus
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
//************************************   网络请求   ************************************

    @Override
    public void onMedalInfo(BaseBean<MedalInfoBean> baseBean) {

    }

    @Override
    public void onMedalRank(BaseBean<List<MedalRankBean>> baseBean) {
        // Closed before any check, so the dialog goes away for every reply.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("请求baseBean为空!!!");
            return;
        }
        List<MedalRankBean> medalRankBeans = new ArrayList<>();
        MedalRankBean medalRankBean = new MedalRankBean();
        /*返回成功*/
        if (baseBean.getStatus() == 200) {
            // The server list is padded in place so the adapter always has at least three rows.
            // One item gets two blank beans, and three or more items get none because defaultData
            // is zero or negative and the loop does not run. The blanks are all the same bean
            // instance.
            List<MedalRankBean> InfoBeans = baseBean.getData();
            // 不足三条时用空数据补齐
            int defaultData = 3 - InfoBeans.size();
            for (int i = 0;i < defaultData; i++ ){
                InfoBeans.add(medalRankBean);
            }
            medalRankAdapter.setDatas(InfoBeans);


        } else if (baseBean.getStatus() == 401) {
            // A 401 opens the login screen and leaves the current list as it was.
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(MedalRankActivity.this, LoginActivity.class));
            ToastUtils.showToast(MedalRankActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(MedalRankActivity.this, baseBean.getMsg());
            // Here medalRankBeans is still empty, so three blank rows are shown after the message.
            int defaultData = 3 - medalRankBeans.size();
            for (int i = 0;i < defaultData; i++ ){
                medalRankBeans.add(medalRankBean);
            }
            medalRankAdapter.setDatas(medalRankBeans);

        }
    }

    @Override
    public void onMedalRule(BaseBean<List<RulesBean>> baseBean) {

    }

    @Override
    public void thumbsUp(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("请求baseBean为空!!!");
            return;
        }
        // A 200 reply needs no action. Only failures are reported, and a 401 also sends the user
        // to the login screen.
        if (baseBean.getStatus() != 200) {
            if (baseBean.getStatus() == 401) {
                LogUtils.getInstance().error("进入LoginActivity的401状态码");
                startActivity(new Intent(MedalRankActivity.this, LoginActivity.class));
                ToastUtils.showToast(MedalRankActivity.this, baseBean.getMsg());
            } else {
                ToastUtils.showToast(MedalRankActivity.this, baseBean.getMsg());
            }
        }
    }

}
