/*
 * Shows the signed-in user's medal wall. The header holds the avatar, like count, medal count and
 * ranking, and below it is a three-column grid of medals. initView loads the cached user record
 * and wires up the grid adapter and the presenter. Each onResume asks the presenter for medal data
 * using the user's token. The reply arrives in onMedalInfo, which sends it to updateUI, the login
 * screen or a toast depending on its status. Tapping a medal opens MedalRankActivity for that
 * medal, and the rule, rank and thumbs-up callbacks do nothing here.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.MedalGridAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.extra.MedalInfoBean;
import com.valdatro.xibaojing.ui.model.extra.MedalRankBean;
import com.valdatro.xibaojing.ui.model.extra.RulesBean;
import com.valdatro.xibaojing.ui.presenter.setting.MedalInfoPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.setting.MedalInfoImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.setting.MedalInfoView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;

import java.util.List;

/**
 * @descrption 我的勋章
 */
public class MyMedalActivity extends BaseActivity implements MedalInfoView {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_medal_count)
    TextView tvMedalCount;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.rlc_medal)
    RecyclerView rlcMedal;
    /**
     * Starts as an empty bean and is replaced by the response data on every status-200 reply
     * before it is rendered.
     */
    private MedalInfoBean medalInfoBean = new MedalInfoBean();
    /**
     * Set in initView and read in onResume for the request token, so it must be loaded before the
     * first resume.
     */
    private UserTable mUserTable;
    private MedalInfoPresenter medalInfoPresenter;
    private MedalGridAdapter medalGridAdapter;

    @Override
    protected void initView() {
        super.initView();
        textHeadTitle.setText("我的勋章");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // Only a null avatar takes the else branch; an empty string still goes to Glide, which
        // shows the error drawable if loading fails.
        if (mUserTable.getAvatarapp() != null) {
            // Disk and memory caching are both skipped, so a changed avatar at the same URL is
            // fetched again each time this screen is built.
            Glide.with(this).asBitmap().load(mUserTable.getAvatarapp()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(civAvatar);
        } else {
            civAvatar.setImageDrawable(getResources().getDrawable(R.drawable.icon_default_avatar));
        }

        // Three columns, scrolling vertically, so medals fill rows of three.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rlcMedal.setLayoutManager(manager);

        medalGridAdapter = new MedalGridAdapter(this,R.layout.item_medal_wall);
        rlcMedal.setAdapter(medalGridAdapter);

        // The presenter holds this activity as its MedalInfoView, so its results come back through
        // the callbacks below.
        medalInfoPresenter = new MedalInfoImpl(this);

        medalGridAdapter.setOnItemClickListener(new OnItemClickListener<MedalInfoBean.MedalVOS>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, MedalInfoBean.MedalVOS m, int position) {
                // Ignores a tap that follows another too quickly, so the rank screen is not opened
                // twice.
                if (StringUtils.isDoubleClick()) return;
                // Passes the tapped medal's type and its rank to the rank screen under these extra
                // keys.
                startActivity(new Intent(MyMedalActivity.this, MedalRankActivity.class)
                        .putExtra("medalType", m.getMedalType())
                        .putExtra("rank",m.getRank()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, MedalInfoBean.MedalVOS medalRankBean, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so counts and ranks are fresh after returning from the rank
        // screen.
        medalInfoPresenter.getMedalInfo(mUserTable.getToken());
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_medal;
    }

    @Override
    public void onMedalRule(BaseBean<List<RulesBean>> rulesBeanBaseBean) {

    }

    @Override
    public void onMedalInfo(BaseBean<MedalInfoBean> medalInfoBeanBaseBean) {
        // The progress dialog is dismissed first, whatever the outcome, including a null response.
        stopProgressDialog();
        if (medalInfoBeanBaseBean == null) {
            LogUtils.getInstance().error("请求baseBean为空!!!");
            return;
        }
        // Status 200 renders the data; 401 opens the login screen and shows the message while this
        // activity stays open; any other status only shows the message.
        if (medalInfoBeanBaseBean.getStatus() == 200) {
            medalInfoBean = medalInfoBeanBaseBean.getData();
            updateUI(medalInfoBean);
        } else if (medalInfoBeanBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(MyMedalActivity.this, LoginActivity.class));
            ToastUtils.showToast(this, medalInfoBeanBaseBean.getMsg());
        } else {
            ToastUtils.showToast(this, medalInfoBeanBaseBean.getMsg());
        }
    }

    /**
     * Rank takes priority over beat: rank "5" shows 第5名 and rank "0" shows --. An empty rank with
     * beat "20" shows 前20%, and both empty shows --. Empty counts fall back to 0.
     */
    private void updateUI(MedalInfoBean medalInfoBean) {
        if (medalInfoBean != null) {
            if (!TextUtils.isEmpty(medalInfoBean.getMedalCount())){
                tvMedalCount.setText(medalInfoBean.getMedalCount() + "枚");
            }else{
                tvMedalCount.setText("0枚");
            }
            if (!TextUtils.isEmpty(medalInfoBean.getThumbsUp())){
                tvLikeCount.setText(medalInfoBean.getThumbsUp());
            }else{
                tvLikeCount.setText("0");
            }
            if (!TextUtils.isEmpty(medalInfoBean.getRank())){
                if ("0".equals(medalInfoBean.getRank())){
                    tvRank.setText("--");
                }else{
                    tvRank.setText("第"+medalInfoBean.getRank()+"名");
                }
            }else if (!TextUtils.isEmpty(medalInfoBean.getBeat())){
                if ("0".equals(medalInfoBean.getBeat())){
                    tvRank.setText("--");
                }else{
                    tvRank.setText("前" + medalInfoBean.getBeat() + "%");
                }
            }else{
                tvRank.setText("--");
            }
            // Replaces the grid's contents with the medal list from this response.
            medalGridAdapter.setDatas(medalInfoBean.getMedalVOS());
        }
    }

    @Override
    public void onMedalRank(BaseBean<List<MedalRankBean>> medalRankBeanBaseBean) {

    }

    @Override
    public void thumbsUp(BaseBean baseBean) {

    }
}
