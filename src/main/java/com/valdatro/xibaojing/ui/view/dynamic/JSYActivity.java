/*
 * Displays reminder counts and a customer total for the signed-in user's scope, and opens the
 * food, sport, recipe, greeting and reminder-list screens. Each onResume asks JSYPresenter for the
 * measurement count and the header image. onWaitRemindMeasure parses the measurement and customer
 * counts and only then requests the weight count, whose callback calls updateUI, so the three
 * strings are filled in that order before they are shown. A sticky JurisdictionSectionBus event
 * sets storeTypeCode, mStoreId and mStaffId, which later requests pass as their scope. For role
 * "4" the floating JurisdictionLimitsView and the customer total are hidden, and the activity then
 * ignores scope events.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionBus;
import com.valdatro.xibaojing.ui.model.dynamic.NewImageBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.JSYPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.JSYImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.JSYView;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.cornerImageView.RoundImageView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class JSYActivity extends BaseActivity implements View.OnClickListener, JSYView {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView mTitleName;
    @BindView(R.id.rl_food_query)
    RelativeLayout rlFoodQuery;
    @BindView(R.id.rl_sport_query)
    RelativeLayout rlSportQuery;
    @BindView(R.id.rl_cookbook)
    RelativeLayout rlCookbook;
    @BindView(R.id.round_imageView)
    RoundImageView roundImageView;
    @BindView(R.id.tv_measure_remind_num)
    TextView tvMeasureRemindNum;
    @BindView(R.id.ll_measure_remind)
    LinearLayout llMeasureRemind;
    @BindView(R.id.tv_weight_remind_num)
    TextView tvWeightRemindNum;
    @BindView(R.id.ll_weight_remind)
    LinearLayout llWeightRemind;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;
    /**
     * Not bound by annotation: initView looks it up with findViewById after EventBus registration,
     * so it is still null if a sticky event is delivered during registration.
     */
    public JurisdictionLimitsView mFloatButton;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private UserTable mUserTable;
    /**
     * Raw count strings from the server. updateUI parses the first two with Double.valueOf, so it
     * must run only after both callbacks have set them.
     */
    private String measureRemindNum, weightRemindNum, customerNum;
    private List<NewImageBean> imageBeanList = new ArrayList<>();
    private JSYPresenter mPresenter;
    public String storeTypeCode;
    /**
     * Scope filters for the reminder requests. After a scope event at most one is non-null, and
     * both null means no staff or store filter is passed.
     */
    public Integer mStoreId = null, mStaffId = null;

    /**
     * Sticky, so the last posted scope is also delivered when the activity registers. Main-thread
     * mode lets the handler touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(JurisdictionSectionBus bus) {
        /*
         * 统计隐身状态Start
         * */
        if (mFloatButton == null || mFloatButton.getVisibility() == View.GONE) {
            // Skips scope changes while the button is absent or hidden. This covers role "4" and a
            // delivery during registration, before initView assigns the button.
            return;
        }
        /*
         * 统计隐身状态End
         * */
        storeTypeCode = bus.storetypeCode;

        startProgressDialog();
        // Type 1 selects a staff member and type 2 a store; any other type clears both. For
        // example, type 2 with id 7 gives mStoreId 7 and mStaffId null.
        if (bus.type == 1) {
            mStaffId = bus.id;
            mStoreId = null;
        } else if (bus.type == 2) {
            mStoreId = bus.id;
            mStaffId = null;

        } else {
            mStoreId = null;
            mStaffId = null;
        }
    }

    @Override
    protected void initView() {
        super.initView();


        // Guards against a second register call, which EventBus rejects for a subscriber that is
        // already registered.
        if (EventBus.getDefault().isRegistered(this) == false) {
            EventBus.getDefault().register(this);
        }
        mTitleName.setText("健数云");

        // 3.界面控件 初始化控件
        initEvent();

        // 4.数据配置
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        // 5.步骤 添加浮动按钮
        mPresenter = new JSYImpl(this);
        mFloatButton = findViewById(R.id.jlv_customer_list_ac_float_action);
        mFloatButton.setActivity(this);
        /*
         * 设置滑动监听
         * */
        setOnTouch();
        /*
         * 统计隐身状态Start
         * */
        if (!"4".equals(mUserTable.getXbrole())) {
            // Roles other than "4" see the floating scope picker and the customer total; for role
            // "4" both are gone.
            mFloatButton.setVisibility(View.VISIBLE);
            tvCustomerNum.setVisibility(View.VISIBLE);
        } else {
            mFloatButton.setVisibility(View.GONE);
            tvCustomerNum.setVisibility(View.GONE);
        }
        /*
         * 统计隐身状态End
         * */

    }

    private void setOnTouch() {
        /**
         * 监听NestedScrollView滚动
         */
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A smaller scrollY means the content moved back up. The button first gets (0, 0),
                // then (2, oldScrollY), or (2, -scrollY) otherwise. For example, 300 to 250 sends
                // (2, 300), and 250 to 300 sends (2, -300).
                if (oldScrollY > scrollY) {
                    mFloatButton.onTouchView(0, 0);
                    mFloatButton.onTouchView(2, oldScrollY);
                } else {
                    mFloatButton.onTouchView(0, 0);
                    mFloatButton.onTouchView(2, -scrollY);
                }
            }

        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_jian_shu_yun;
    }

    private void initEvent() {
        imageBack.setOnClickListener(this);
        roundImageView.setOnClickListener(this);
        rlFoodQuery.setOnClickListener(this);
        rlSportQuery.setOnClickListener(this);
        rlCookbook.setOnClickListener(this);
        llMeasureRemind.setOnClickListener(this);
        llWeightRemind.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Drops the click when StringUtils.isDoubleClick() reports a repeat, so one tap opens at
        // most one screen.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.round_imageView://问候语
                startActivity(new Intent(this, DailySaidActivity.class));
                break;
            case R.id.rl_food_query://食物查询
                startActivity(new Intent(this, QueryFoodActivity.class));
                break;
            case R.id.rl_sport_query://运动查询
                startActivity(new Intent(this, QuerySportActivity.class));
                break;
            case R.id.rl_cookbook://食谱分享
                startActivity(new Intent(this, CookbookShareActivity.class));
                break;
            case R.id.ll_measure_remind://测量提醒
                // The "type" extra picks the list. JSYVisitingActivity uses the weight title only
                // when it reads "weight", so any other value falls back to measurement.
                startActivity(new Intent(this, JSYVisitingActivity.class).putExtra("type", "measure"));
                break;
            case R.id.ll_weight_remind://体重变化提醒
                startActivity(new Intent(this, JSYVisitingActivity.class).putExtra("type", "weight"));
                break;
            default:
                break;
        }
    }

    public void updateUI() {
        // Counts above 99 are capped: "120" parses to 120.0 and shows "99+". Smaller counts go
        // through NewFormatNumberFor0. The customer total is never capped.
        tvMeasureRemindNum.setText(Double.valueOf(measureRemindNum) > 99 ? "99+" : FormatNumberUtils.NewFormatNumberFor0(measureRemindNum));
        tvWeightRemindNum.setText(Double.valueOf(weightRemindNum) > 99 ? "99+" : FormatNumberUtils.NewFormatNumberFor0(weightRemindNum));
        tvCustomerNum.setText("管辖范围共" + FormatNumberUtils.NewFormatNumberFor0(customerNum) + "位顾客");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so counts refresh after sub-screens. The weight
        // request is not sent here; it is chained from onWaitRemindMeasure.
        mPresenter.waitRemindMeasure(mUserTable.getToken(), mStoreId, mStaffId, storeTypeCode);
        mPresenter.getImage(mUserTable.getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so no further scope events reach the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onWaitRemindMeasure(BaseBean bean) {
        stopProgressDialog();
        // Only status 200 with data updates the counts. Status 401 opens LoginActivity and shows
        // the server message; any other status only shows the message. The dialog is stopped first
        // in every case.
        if (bean.getStatus() == 200) {
            if (bean.getData() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(bean.getData().toString());
                    // getString throws if a key is absent, which lands in the catch and skips both
                    // the weight request and updateUI. An empty value is shown as "0".
                    measureRemindNum = TextUtils.isEmpty(jsonObject.getString("waitMeasureCount")) ? "0" : jsonObject.getString("waitMeasureCount");
                    customerNum = TextUtils.isEmpty(jsonObject.getString("customerCount")) ? "0" : jsonObject.getString("customerCount");
                    // Sent only after both strings above are set, so onWaitWeightRemind can call
                    // updateUI with every value present.
                    mPresenter.waitWeightRemind(mUserTable.getToken(), mStoreId, mStaffId, storeTypeCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if (bean.getStatus() == 401) {
            LogUtils.getInstance().error("从JSYActivity进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, bean.getMsg());
        } else {
            ToastUtils.showToast(this, bean.getMsg());
        }
    }

    @Override
    public void onWaitWeightRemind(BaseBean bean) {
        stopProgressDialog();
        if (bean.getStatus() == 200) {
            if (bean.getData() != null) {
                // The data itself is the count, taken in its string form; an empty string becomes
                // "0".
                weightRemindNum = TextUtils.isEmpty(bean.getData().toString()) ? "0" : bean.getData().toString();
                updateUI();
            }

        } else if (bean.getStatus() == 401) {
            LogUtils.getInstance().error("从JSYActivity进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, bean.getMsg());
        } else {
            ToastUtils.showToast(this, bean.getMsg());
        }
    }

    @Override
    public void getImage(BaseBean<List<NewImageBean>> bean) {
        if (bean.getStatus() == 200) {
            if (bean.getData() != null) {
                imageBeanList = bean.getData();
                // Only the first image is shown, and an empty list leaves the view unchanged.
                // DiskCacheStrategy.ALL keeps both the source and the decoded result on disk.
                if (imageBeanList.size() > 0) {
                    Glide.with(this)
                            .asBitmap()
                            .load(imageBeanList.get(0).getImageUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(roundImageView);
                }

            }

        } else if (bean.getStatus() == 401) {
            LogUtils.getInstance().error("从JSYActivity进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, bean.getMsg());
        } else {
            ToastUtils.showToast(this, bean.getMsg());
        }
    }
}
