/*
 * Drives a home dashboard that shows a swipeable data board, a shortcut grid, role-dependent task
 * tiles, two article cards and a stack of customer cards, all filled from presenter callbacks. A
 * pull-down refresh fires several requests at once, and each response callback feeds the shared
 * refreshNum counter. refreshResult ends the refresh as succeeded at seven successes, or as failed
 * on the first error, which lifts the counter to 400. The index response chains
 * loadCompanyPriparams, whose success chains the birthday and next-customer requests, so three of
 * the seven start only after earlier ones succeed. A pull-up loads the other-store and loss-risk
 * cards, counted separately in refreshCustomerNum, and userManager's role checks decide which
 * sections exist at all.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ApplicationListAdapter;
import com.valdatro.xibaojing.adapter.dynamic.AssistantPageVpAdapter;
import com.valdatro.xibaojing.adapter.dynamic.DynamicPagerAdapter2;
import com.valdatro.xibaojing.adapter.dynamic.ZoomOutPageTransformer;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.model.dynamic.ApplicationBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantGetRightTopSuperscriptBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardCardBean;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSchoolBean;
import com.valdatro.xibaojing.ui.model.dynamic.DynamicArticleBean;
import com.valdatro.xibaojing.ui.model.dynamic.FunctionControlBean;
import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerCountBean;
import com.valdatro.xibaojing.ui.model.dynamic.MainCustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderAndAssistantIndexBean;
import com.valdatro.xibaojing.ui.model.dynamic.PreReceivedDataBean;
import com.valdatro.xibaojing.ui.model.dynamic.ReservationDataBean;
import com.valdatro.xibaojing.ui.model.dynamic.RevenueDataBean;
import com.valdatro.xibaojing.ui.model.five.TodayDoData;
import com.valdatro.xibaojing.ui.model.five.TodayDoNumBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.DoctorJingSchoolPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.DynamicFragmentPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewDynamicFragmentPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.AssistantImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DoctorJingSchoolPresenterImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DynamicFragmentPresenterImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.NewDynamicFragmentPresenterImpl;
import com.valdatro.xibaojing.ui.view.dynamic.ApplicationCenterActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantPageActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerLossActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DailyInvitationActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DoctorJingAssistantActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DoctorJingSchoolActivity;
import com.valdatro.xibaojing.ui.view.dynamic.MainCustomerGoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ManualFeeActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ManualFeeProjectActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ScheduleMainActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ScheduleRangeActivity;
import com.valdatro.xibaojing.ui.view.extra.AnnualWebActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.five.FiveStepCompleteActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanDailyAimingActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DoctorJingSchoolView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DynamicFragmentView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewDynamicFragmentView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.UMEventUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.cornerImageView.RoundImageView;
import com.valdatro.xibaojing.widget.noscrollviewpager.InsideViewPager;
import com.valdatro.xibaojing.widget.popupWindow.WxBindingPopupWindow;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshFragmentLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledScrollView;
import com.valdatro.xibaojing.wxapi.WXEntryWebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements four view interfaces so that every presenter calls back into this one fragment. The
 * callbacks share several fields, including refreshNum, refreshCustomerNum, the need-query flags,
 * todayItemsList and departmentNum, and these tie the otherwise separate sections together. Most
 * callbacks follow the same pattern: status 200 counts as a success, 401 opens the login page, and
 * any other result or a null response counts as a failure.
 */
public class NewDynamicFragment2 extends BaseFragment implements DynamicFragmentView, DoctorJingSchoolView, AssistantView, NewDynamicFragmentView {

    /**
     * Scroll container for the whole dashboard; loadMoreResult scrolls it to the bottom once the
     * pulled-up customer cards are shown.
     */
    @BindView(R.id.fragment_dynamic_root)
    PulledScrollView mScrollView;

    @BindView(R.id.prl_fragment_dynamic_refresh_container)
    PullToRefreshFragmentLayout mPullToRefreshLayout;

    /**
     * The drawable must be an AnimationDrawable, because onRefresh and onFinish cast it to start
     * and stop the loading animation. Its visibility follows the refresh: visible while loading
     * and INVISIBLE afterwards.
     */
    @BindView(R.id.iv_dynamic_unit_refresh_water)
    public ImageView mRefreshWater;

    @BindView(R.id.fragment_dynamic_title_name)
    TextView mFragmentTitleName;

    /**
     * Data board pager with three pages. Page 0 is filled on every refresh, while pages 1 and 2
     * fetch their data lazily on first selection.
     */
    @BindView(R.id.fragment_dynamic_unit1_viewpager)
    InsideViewPager mUnit1Viewpager;

    /**
     * The three page indicator dots. onPageSelected gives the selected one the line drawable and
     * the other two the gray dot.
     */
    @BindView(R.id.img_pot_one)
    ImageView imgPotOne;
    @BindView(R.id.img_pot_two)
    ImageView imgPotTwo;
    @BindView(R.id.img_pot_three)
    ImageView imgPotThree;

    /**
     * Card for the latest static article. onGetStaticArticle hides it on any failure, and also
     * when the article's DateTimeUtils.addHalfYear value is already earlier than the current time.
     */
    @BindView(R.id.fragment_dynamic_unit4_root_go)
    LinearLayout mUnit4SchoolRoot;
    //医师学堂
    @BindView(R.id.fragment_dynamic_assistant_go)
    LinearLayout mUnit4AssistantRoot;

    /**
     * Host activity captured in initView. It is the context for the task grid and starts the
     * manual fee pages.
     */
    public Activity mActivity;
    /**
     * Load-more indicator: shown on each pull-down refresh and hidden by loadMoreResult once both
     * pulled-up customer responses are in.
     */
    @BindView(R.id.x_pull_load_more)
    View xPullLoadMore;
    /**
     * Year-report entry image. It is visible only while the current time lies inside the window
     * given by the index response, and clicking it opens the report page with the user id.
     */
    @BindView(R.id.img_annual)
    GifImageView imgAnnual;

    /**
     * Each presenter is created in initView with this fragment as its view, and its results return
     * through the matching on... callbacks below.
     */
    public DynamicFragmentPresenter mPresenter;

    public DoctorJingSchoolPresenter doctorJingSchoolPresenter;

    public AssistantPresenter assistantPresenter;

    /**
     * Holds the customer cards by child index: 0 next customer, 1 birthday within seven days, 2
     * other-store visitor, 3 loss-risk customer. When the six-card builder has run, index 4 is
     * possible recharge and index 5 is possible consumption. The single-card refresh and the
     * show/hide helpers address cards by these indexes.
     */
    @BindView(R.id.ll_customer_root)
    LinearLayout llCustomerRoot;
    public PopupWindow mPopupWindow;
    public NewDynamicFragmentPresenter mNewPresenter;
    /**
     * Last selected board page. initDataBoard reads it once as the pager's starting page.
     */
    public int itemPosition = 0;
    public int itemBannerPosition = 0;

    /**
     * Counts responses in the current pull-down refresh. Each success adds one; the first failure
     * raises the counter to 400, and every later callback adds one more. refreshResult acts only
     * on exactly 7 or exactly 400. For example, 0 to 7 on seven successes finishes with success,
     * while a failure at 2 jumps to 400 and fails, and later successes move it to 401 and 402 with
     * no effect.
     */
    public int refreshNum = 0;
    /**
     * Counts pulled-up customer responses since the last pull-down refresh. A value of 2 means
     * both the other-store and loss-risk cards have arrived. Only onRefresh resets it, so further
     * pull-ups before the next refresh finish at once.
     */
    public int refreshCustomerNum = 0;
    /**
     * Stamps from DateTimeUtils.dateToStamp for today and for six days ahead, sent as the range of
     * the seven-day birthday request.
     */
    private long startTime, endTime;
    @BindView(R.id.tv_school_title)
    TextView tvSchoolTitle;
    @BindView(R.id.tv_school_time)
    TextView tvSchoolTime;
    @BindView(R.id.tv_school_count)
    TextView tvSchoolCount;

    @BindView(R.id.tv_assistant_title)
    TextView tvAssistantTitle;
    @BindView(R.id.tv_assistant_time)
    TextView tvAssistantTime;

    @BindView(R.id.img_school)
    RoundImageView imgSchool;
    @BindView(R.id.img_assistant)
    RoundImageView imgAssistant;

    /**
     * Adapter for the three board pages. It receives schedule, retainer and revenue data through
     * setData and runs the per-page loading animations that onDestroy disposes.
     */
    private DynamicPagerAdapter2 mDynamicPagerAdapter;

    @BindView(R.id.rl_school_root)
    RelativeLayout rlSchoolRoot;
    @BindView(R.id.rl_assistant_root)
    RelativeLayout rlAssistantRoot;

    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rl_more_assistant)
    RelativeLayout rlMoreAssistant;
    @BindView(R.id.tv_school_name)
    TextView mUnit4SchoolName;

    /**
     * Created the first time it is needed in onGetOrderAndAssistantIndex and then reused. Whether
     * it is showing decides, in onResume, whether a binding attempt is made.
     */
    private WxBindingPopupWindow wxBindingPopupWindow;
    /**
     * Logged-in user row. Its token goes with every request, and its company name titles the page.
     */
    private UserTable mUserTable;

    /**
     * Work-list section shown only to roles that are not advisor, cosmetologist or administrator.
     */
    @BindView(R.id.ll_today_worklist_root)
    LinearLayout llTodayWorkListRoot;

    @BindView(R.id.rl_everyday_vs_root)
    RelativeLayout rlEveryDayVSRoot;
    @BindView(R.id.rl_everyday_complete_root)
    RelativeLayout rlEveryDayCompleteRoot;

    @BindView(R.id.tv_today_title)
    View tv_today_title;
    /**
     * Task tile section shown only to advisors and cosmetologists.
     */
    @BindView(R.id.todayDoLayout)
    RelativeLayout todayDoLayout;

    @BindView(R.id.rc_today_to_do)
    RecyclerView rcTodayToDo;
    /**
     * Tile codes in display order, as strings "1" to "6". Each code selects entry code−1 of
     * todayItemsList in convert and a case in todayGotoNextPage.
     */
    private List<String> todayIconSet;

    //接口标记
    private int manualFee = 1;//1为手工费，其他为订单

    /**
     * Built from mUserTable in initView. Its role checks decide section visibility, request choice
     * and navigation targets throughout the class.
     */
    private UserManager userManager;

    @BindView(R.id.rv_application_list)
    RecyclerView rvApplicationList;

    @BindView(R.id.lookCompleteLL)
    LinearLayout lookCompleteLL;
    /**
     * Created only for non-administrators. onGetOrderAndAssistantIndex touches it only behind the
     * same check, where it reads entries 1 and 3.
     */
    private ApplicationListAdapter applicationListAdapter;
    private int xiaoZhi = 0;

    /**
     * Exists only for advisors and cosmetologists. The task-list, invitation and superscript paths
     * that update it are requested or guarded for those roles only.
     */
    private BaseQuickAdapter<String, BaseViewHolder> everydayDoAdapter;
    /**
     * Explanation popup. It is kept in a field so that a second tap replaces it and onDestroy can
     * dismiss it.
     */
    private PopupWindow questionPop;
    private View rootItem;
    /**
     * Six task entries in code order, built by initTodayTodo. Entries 0–3 get badge counts from
     * the superscript response, and entry 4 gets its count from the invitation response.
     */
    private List<TodayDoNumBean> todayItemsList;
    /**
     * Order count from the last successful index response, null until one arrives. It becomes the
     * tab-1 badge in order mode and is passed on to the application centre.
     */
    private Integer orderCount;
    /**
     * Department count from the index response, 0 until known. The other-store and loss-risk
     * cards, indexes 2 and 3, are shown only when it exceeds 1.
     */
    private int departmentNum = 0;

    @Override
    protected int initContentView() {
        return R.layout.fragment_dynamic_new1;
    }

    private long time = System.currentTimeMillis();

    /**
     * needQueryRetainerData and needQueryRevenueData make board pages 1 and 2 fetch only on their
     * first selection after each refresh. onRefresh sets them true and the matching callbacks set
     * them false.
     */
    private boolean needQueryUserScheduleData = true;
    private boolean needQueryRetainerData = true;
    private boolean needQueryRevenueData = true;

    /**
     * On every resume except the first, re-requests the badge counts, the task list and the static
     * article; the refresh started in initView already covers the first resume. If the binding
     * popup is showing, it then tries to bind using the profile stored under "responseInfo".
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstTimeEntered) {
            // The token is read below, so the user row is loaded again if the field is still null.
            if (mUserTable == null) {
                mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
            }
            // Administrators skip both the module badge request and the assistant superscript
            // request.
            if (!userManager.isAdministrator()) {
                //获取模块角标数据
                mPresenter.getOrderAndAssistantIndex(mUserTable.getToken());
                //数智医师消息角标数据
                assistantPresenter.getAssistantGetRightTopSuperscript(mUserTable.getToken(),
                        null, null, null);
            }
            //获取今日任务列表
            if (userManager.isAdvisor() || userManager.isCosmetologist()) {
                mNewPresenter.getFindeDetail();
            }
            //获取数智医师学堂文章
            mPresenter.getStaticArticle(mUserTable.getToken());
        }
        // Cleared after the first pass so that only later resumes reload.
        isFirstTimeEntered = false;

        if (wxBindingPopupWindow != null) {
            if (wxBindingPopupWindow.isShowing()) {
                SharedPrefUtils instance = SharedPrefUtils.getInstance();

                // A JSON profile. onGetOrderAndAssistantIndex clears it just before showing the
                // popup, so an empty value means nothing has been stored since the prompt
                // appeared.
                String responseInfo = instance.getStringValue("responseInfo", "");

                if (!TextUtils.isEmpty(responseInfo)) {
                    String open_id = "";
                    String user_nickname = "";
                    String avatar_url = "";
                    String union_id = "";
                    // getString throws on a missing key, and the catch keeps whatever was read
                    // before that point. Keys are read in the order nickname, headimgurl, openid,
                    // unionid, so if headimgurl is missing both ids stay empty and no binding is
                    // sent.
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo);
                        user_nickname = jsonObject.getString("nickname");
                        avatar_url = jsonObject.getString("headimgurl");
                        open_id = jsonObject.getString("openid");
                        union_id = jsonObject.getString("unionid");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A binding needs both ids; the nickname and avatar may be empty strings.
                    if (!TextUtils.isEmpty(open_id) && !TextUtils.isEmpty(union_id)) {
                        //去绑定微信
                        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                                .put("token", mUserTable.getToken())
                                .put("unionId", union_id)
                                .put("openId", open_id)
                                .put("nickName", user_nickname)
                                .put("thumb", avatar_url)
                                .decryptJsonObject()
                                .goBindingWx("customer/bindWx", RetrofitManager.sKey,
                                        RetrofitManager.phoneType)
                                .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                                .subscribe(new BaseSubscriber<BaseBean>() {
                                    @Override
                                    public void onNext(BaseBean baseBean) {
                                        if (baseBean == null) {
                                            LogUtils.getInstance()
                                                    .error("WxBindingPopupWindow请求baseBean为空!!!");
                                        } else {
                                            // Status 200 with data "y" means this account is
                                            // already bound elsewhere, so the popup stays open for
                                            // another try. Any other 200 closes it and shows the
                                            // server message, and 401 opens the login page.
                                            if (baseBean.getStatus() == 200) {
                                                if ("y".equals(baseBean.getData())) {
                                                    ToastUtils.showToast(getActivity(),
                                                            "该微信已绑定，请更换微信绑定");
                                                } else {
                                                    //绑定成功
                                                    wxBindingPopupWindow.dismiss();
                                                    ToastUtils
                                                            .showToast(getActivity(), baseBean.getMsg());
                                                }
                                            } else if (baseBean.getStatus() == 401) {

                                                LogUtils.getInstance().error(
                                                        "从WxBindingPopupWindow进入LoginActivity的401状态码");

                                                Intent intent = new Intent(getActivity(),
                                                        LoginActivity.class);
                                                getActivity().startActivity(intent);
                                                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                                            } else {
                                                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * 弹出对应说明
     *
     * @param position
     */
    private void showPopupWindowView(int position) {
        // Dismisses any open explanation popup so that repeated taps never stack windows.
        if (questionPop != null) {
            questionPop.dismiss();
            questionPop = null;
        }
        View inflate = View.inflate(getActivity(), R.layout.layout_pop_main_question, null);

        // Full-screen and focusable. Together with the BitmapDrawable background and
        // outside-touchable, a tap outside the content can close it; some platform versions need a
        // background for that.
        questionPop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        questionPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        questionPop.setTouchable(true);
        questionPop.setFocusable(true);
        questionPop.setOutsideTouchable(true);
        questionPop.setBackgroundDrawable(new BitmapDrawable());
        questionPop.showAtLocation(inflate, Gravity.CENTER, 0, 0);

        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        ImageView img_close = inflate.findViewById(R.id.img_close);

        // Position 0 explains the other-store card and position 1 the loss-risk card. Any other
        // value leaves the layout's default text.
        if (position == 0) {
            tv_title.setText("异地客");
            tv_content.setText("顾客预约的门店（同类型），非顾客实际档案的店。对预约的门店称为异店客。");
        } else if (position == 1) {
            tv_title.setText("流失风险客");
            tv_content.setText("顾客预约的门店（同类型），非顾客实际档案的店。对档案店称为流失风险客。");
        }

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionPop.dismiss();
            }
        });
    }

    private boolean isFirstTimeEntered = true;

    @Override
    protected void initView() {
        // Creates the presenters first, because the listeners set up below and the refresh started
        // at the end call into them. Each section is then built according to the user's role, and
        // autoRefresh comes last, after every listener and adapter it feeds exists.
        super.initView();
        mActivity = getActivity();
        mPresenter = new DynamicFragmentPresenterImpl(this);
        //数智医师学堂业务请求接口
        doctorJingSchoolPresenter = new DoctorJingSchoolPresenterImpl(this);
        //医师助手请求接口
        assistantPresenter = new AssistantImpl(this);

        mNewPresenter = new NewDynamicFragmentPresenterImpl(this);

        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        // userManager must exist before the init calls below, since each of them branches on its
        // role checks.
        userManager = UserManager.getInstance(mUserTable);

        mFragmentTitleName.setText(mUserTable.getCompanyName());
        // The school card label is the company name followed by "学堂".
        mUnit4SchoolName.setText(mUserTable.getCompanyName() + "学堂");
        //添加顾客列表项，第4项先隐藏
        addCustomer();
        //刷新监听Listener
        initPullToRefresh();
        //初始化数据看板数据
        initDataBoard();

        initApplications();
        //初始化今日工作
        initTodayWorkList();

        initXibaoEverydayDo();
        //初始化小保及医师学堂
        initXibaoAssistantAndSchool();
        //年度报告
        imgAnnual.setOnClickListener(v -> startActivity(new Intent(getActivity(), AnnualWebActivity.class)
                .putExtra("userId", mUserTable.getId())));

        // Requested last so that the pull-to-refresh listener from initPullToRefresh is already in
        // place.
        mPullToRefreshLayout.autoRefresh();
    }

    private void initPullToRefresh() {
        // Pull down reloads everything counted by refreshNum; pull up loads the two extra customer
        // cards counted by refreshCustomerNum.
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshFragmentLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshFragmentLayout pullToRefreshFragmentLayout) {
                /* 进入加载状态 */
                refreshNum = 0;
                // Seven successes finish this refresh. They are the schedule, static article,
                // index and static page responses requested below, plus loadCompanyPriparams
                // chained from the index response and the birthday and next-customer requests
                // chained from that. The superscript and task-list responses never touch
                // refreshNum.
                mRefreshWater.setVisibility(View.VISIBLE);

                refreshCustomerNum = 0;
                // Resets the pull-up count and hides cards 2 and up, so the other-store and
                // loss-risk cards reappear only after the next pull-up.
                hideCustomer();

                xPullLoadMore.setVisibility(View.VISIBLE);

                // Board pages 1 and 2 will request fresh data the next time they are selected.
                needQueryRetainerData = true;
                needQueryRevenueData = true;

                ((AnimationDrawable) mRefreshWater.getDrawable()).start();
                //获取看板数据
                mNewPresenter.queryUserScheduleData(1, MyApplication.getCurrentTime());
                //获取数智医师学堂文章
                mPresenter.getStaticArticle(mUserTable.getToken());
                //获取模块角标数据
                mPresenter.getOrderAndAssistantIndex(mUserTable.getToken());
                //获取数智医师学堂列表数据
                doctorJingSchoolPresenter.getStaticPage(mUserTable.getToken(), null, "1", "20");
                //数智医师消息角标数据
                assistantPresenter.getAssistantGetRightTopSuperscript(mUserTable.getToken(),
                        null, null, null);

                //获取今日任务列表
                if (userManager.isAdvisor() || userManager.isCosmetologist()) {
                    // The task list exists only for advisors and cosmetologists, matching
                    // initXibaoEverydayDo.
                    mNewPresenter.getFindeDetail();
                }
            }

            @Override
            public void onLoadMore(PullToRefreshFragmentLayout pullToRefreshFragmentLayout) {
                // Once both customer responses have arrived since the last refresh, a further
                // pull-up ends immediately without sending requests.
                if (refreshCustomerNum >= 2) {
                    //加载完毕
                    pullToRefreshFragmentLayout.loadMoreFinishNoDelayed(0);
                    return;
                }
                // Each of these two responses bumps refreshCustomerNum, and loadMoreResult
                // finishes the load when the count reaches 2.
                mNewPresenter.getOneOtherDepartCustomer(mUserTable.getToken());
                mNewPresenter.getOneLossCustomer(mUserTable.getToken());
            }

            // Stops and hides the animation started in onRefresh.
            @Override
            public void onFinish() {
                /* 取消刷新、加载状态 */
                ((AnimationDrawable) mRefreshWater.getDrawable()).stop();
                mRefreshWater.setVisibility(View.INVISIBLE);
                LogUtils.getInstance().debug("加载完成");
            }
        });
    }

    private void initXibaoEverydayDo() {
        // Builds the task tile grid for advisors and cosmetologists only. Other roles hide the
        // section, leaving everydayDoAdapter and todayItemsList null.
        if (!userManager.isAdvisor() && !userManager.isCosmetologist()) {
            todayDoLayout.setVisibility(View.GONE);
        } else {
            todayDoLayout.setVisibility(View.VISIBLE);
            if (userManager.isAdvisor()) {
                // The completion link is shown to advisors but not to cosmetologists.
                lookCompleteLL.setVisibility(View.VISIBLE);
            } else {
                lookCompleteLL.setVisibility(View.GONE);
            }
            lookCompleteLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), FiveStepCompleteActivity.class);
                    // pageType 1 with the user's department, unlike the work-list path in
                    // initTodayWorkList, which sends pageType 0 and no department.
                    intent.putExtra("pageType", 1);
                    intent.putExtra("departId", userManager.getDepartId());
                    intent.putExtra("departName", userManager.getDepartName());
                    startActivity(intent);
                    UMEventUtils.addClickEvent("taskCompletion_click",mContext);
                }
            });
            // todayItemsList must be filled before the adapter binds any tile, because convert
            // looks entries up in it.
            initTodayTodo();
            // Starts empty, so no tiles show until getFindeDetail supplies the server's showSort
            // order.
            todayIconSet = new ArrayList<>();
            everydayDoAdapter =
                    new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_today_to_do,
                            todayIconSet) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder holder, String s) {
                            // The tile string is a 1-based code into todayItemsList; for example
                            // "5" reads entry 4, the daily invitation. Codes must be the numbers 1
                            // to 6.
                            Integer position = Integer.parseInt(s);
                            TodayDoNumBean todayDoNumBean = todayItemsList.get(position - 1);
                            //设置数据
                            holder.setImageDrawable(R.id.iv_everyday_icon,
                                    getResources().getDrawable(todayDoNumBean.getImageDrawable()));
                            holder.setText(R.id.tv_everyday_title, todayDoNumBean.getName());
                            TextView textView = holder.getView(R.id.tv_count);
                            // The badge shows only for positive counts and caps at "99+": 150
                            // shows "99+", 7 shows "7", and 0 hides it. INVISIBLE keeps the
                            // badge's space in the layout.
                            if (todayDoNumBean.getNum() > 0) {
                                textView.setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_count,
                                        (todayDoNumBean.getNum() > 99 ? "99+" :
                                                String.valueOf(todayDoNumBean.getNum())));
                            } else {
                                textView.setVisibility(View.INVISIBLE);
                            }
                        }
                    };
            //设置布局管理器
            rcTodayToDo.setLayoutManager(new GridLayoutManager(mActivity, 2));
            rcTodayToDo.setAdapter(everydayDoAdapter);
            // The click position indexes todayIconSet, so todayGotoNextPage recovers the tile's
            // code from it.
            everydayDoAdapter.setOnItemClickListener((adapter, view, position) -> todayGotoNextPage(position));
            rcTodayToDo.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Adds 5dp on the left and right and 12dp below every tile, including those in
                    // the outer columns.
                    outRect.set(DisplayUtils.dip2px(getActivity(), 5), 0,
                            DisplayUtils.dip2px(getActivity(), 5),
                            DisplayUtils.dip2px(getActivity(), 12));
                }
            });
        }
    }

    private void todayGotoNextPage(int position) {
        Intent intent;
        // Switches on the tile's code rather than its grid position, so it stays correct for any
        // showSort order. An unknown code does nothing.
        switch (todayIconSet.get(position)) {
            case "1":
                //提醒顾客
                startAssistantPageTypeActivity(AssistantPageVpAdapter.remindCustomerType);
                UMEventUtils.addComeInPageEvent("arrivalRemind_click","homepage",mContext);
                break;
            case "2":
                //记录服务
                startAssistantPageTypeActivity(AssistantPageVpAdapter.recordServiceType);
                UMEventUtils.addComeInPageEvent("serviceRecord_click","homepage",mContext);
                break;
            case "3":
                //回访顾客
                startAssistantPageTypeActivity(AssistantPageVpAdapter.visitingCustomerType);
                UMEventUtils.addComeInPageEvent("returnVisit_click","homepage",mContext);
                break;
            case "4":
                //服务备注
                startAssistantPageTypeActivity(AssistantPageVpAdapter.serviceNoteType);
                break;
            case "5":
                //每日邀约
                intent = new Intent(getActivity(), DailyInvitationActivity.class);
                startActivity(intent);
                UMEventUtils.addClickEvent("dailyContact_click",mContext);
                break;
            case "6":
                //每日对标
                goToDailyAiming();
                break;
        }
    }

    //跳转助手模板列表
    private void startAssistantPageTypeActivity(int assistantPageType) {
        Intent intent;
        // Opens the assistant template list for one page type, with empty staff, store and
        // store-type filters.
        intent = new Intent(getActivity(), AssistantPageActivity.class);
        intent.putExtra("assistantPageType", assistantPageType);
        intent.putExtra("assistantStaffId", "");
        intent.putExtra("assistantStoreId", "");
        intent.putExtra("assistantStoreId", "");
        intent.putExtra("storeTypeCode", "");
        startActivity(intent);
    }

    /**
     * 每日VS
     */
    private void goToDailyAiming() {
        // Cosmetologists open their own figures, passing their id, department and name. Every
        // other role opens the page with only the first day of the current month.
        if (userManager.isCosmetologist()) {
            //美容师跳到个人
            startActivity(new Intent(getActivity(), PlanDailyAimingActivity.class)
                    .putExtra("userId", userManager.getId())
                    .putExtra("departId", userManager.getDepartId())
                    .putExtra("userName", userManager.getUserName())
                    .putExtra("currentDate", DateTimeUtils.getFirstDayInMonth()));
        } else {
            startActivity(new Intent(getActivity(), PlanDailyAimingActivity.class)
                    .putExtra("currentDate", DateTimeUtils.getFirstDayInMonth()));
        }
        UMEventUtils.addComeInPageEvent("dailyBenchmarking_click","homepage",mContext);
    }

    /**
     * 小保助手及医生学堂
     */
    private void initXibaoAssistantAndSchool() {
        //学堂更多
        rlMore.setOnClickListener(v -> startActivity(new Intent(getActivity(), DoctorJingSchoolActivity.class)));
        //医师助手
        rlMoreAssistant.setOnClickListener(v -> startActivity(new Intent(getActivity(), DoctorJingAssistantActivity.class)));
    }

    /**
     * 今日工作任务
     */
    private void initTodayWorkList() {
        // Complements the task tiles: advisors and cosmetologists get todayDoLayout,
        // administrators get neither section, and all remaining roles get this one.
        if (userManager.isAdvisor() || userManager.isCosmetologist() || userManager.isAdministrator()) {
            llTodayWorkListRoot.setVisibility(View.GONE);
        } else {
            llTodayWorkListRoot.setVisibility(View.VISIBLE);

            rlEveryDayVSRoot.setOnClickListener(v -> {
                goToDailyAiming();
            });
            //完成情况
            rlEveryDayCompleteRoot.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), FiveStepCompleteActivity.class);
                // pageType 0 with no department, unlike the tile path's pageType 1.
                intent.putExtra("pageType", 0);
                startActivity(intent);
                UMEventUtils.addClickEvent("taskCompletion_click",mContext);
            });
        }
    }

    private void initApplications() {
        // Administrators get no shortcut grid, and applicationListAdapter stays null for them.
        if (userManager.isAdministrator()) {
            rvApplicationList.setVisibility(View.GONE);
        } else {
            rvApplicationList.setVisibility(View.VISIBLE);
            // Entry order matters. onGetOrderAndAssistantIndex rewrites entry 1 (manual fee or
            // order) and entry 3 (assistant badge), and unit2CommonTab1TabSelectListener maps
            // positions 0–4 onto these five entries.
            List<ApplicationBean> tabDatas = new ArrayList<>();
            tabDatas.add(new ApplicationBean("计划", R.drawable.icon_plan));
            tabDatas.add(new ApplicationBean("手工费", R.drawable.icon_manual_fee));
            tabDatas.add(new ApplicationBean("排班", R.drawable.icon_schedule));
            tabDatas.add(new ApplicationBean("助手", R.drawable.icon_assistant));
            tabDatas.add(new ApplicationBean("更多", R.drawable.icon_more));

            applicationListAdapter = new ApplicationListAdapter(false);
            // Five columns, so all five entries fit on one row.
            rvApplicationList.setLayoutManager(new GridLayoutManager(getContext(), 5));
            rvApplicationList.setAdapter(applicationListAdapter);
            applicationListAdapter.setOnItemClickListener(
                    (view, position) -> unit2CommonTab1TabSelectListener(position));
            applicationListAdapter.setData(tabDatas);
        }
    }

    /*初始化顾客列表*/
    private void initDynamicCustomerList(MainCustomerInfoBean bean) {
        // Rebuilds all six cards from one response, replacing whatever children were there. A null
        // bean makes every card show its empty or feature-unavailable text.
        llCustomerRoot.removeAllViews();

        // Cards are built in index order, the same order the single-card refresh and the show/hide
        // helpers assume.
        for (int i = 0; i < 6; i++) {
            View inflate = LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_main_customer_new, null);
            LinearLayout llRoot = inflate.findViewById(R.id.ll_root);
            FrameLayout llTitleRoot = inflate.findViewById(R.id.ll_title_root);
            ImageView ivLabel = inflate.findViewById(R.id.iv_label);
            LinearLayout llRightCountRoot = inflate.findViewById(R.id.ll_count_root);
            RelativeLayout rlCustomerRoot = inflate.findViewById(R.id.rl_customer_root);
            TextView tvTitlle = inflate.findViewById(R.id.tv_title);
            ImageView imgQuestion = inflate.findViewById(R.id.img_question);
            TextView tvUpdateTime = inflate.findViewById(R.id.tv_update_time);
            TextView tvNoData = inflate.findViewById(R.id.tv_no_data);
            LinearLayout llContentRoot = inflate.findViewById(R.id.ll_content_root);
            CircleImageView civAvatar = inflate.findViewById(R.id.civ_avatar);
            TextView tvNamePhone = inflate.findViewById(R.id.tv_name_and_phone);
            TextView tvBirthTag = inflate.findViewById(R.id.tv_birth_tag);
            TextView tvTime = inflate.findViewById(R.id.tv_customer_time);
            LinearLayout llFrom = inflate.findViewById(R.id.ll_customer_from);
            TextView tvFrom = inflate.findViewById(R.id.tv_customer_from);
            ImageView ivFrom = inflate.findViewById(R.id.iv_customer_from);
            TextView tvCount = inflate.findViewById(R.id.tv_customer_count);
            // The birthday card's update stamp shows the day only, while the other timed cards
            // include hours and minutes.
            if (i == 1) {
                tvTitlle.setText("7天内生日");
                ivLabel.setBackgroundResource(R.drawable.label_birthday);
                tvUpdateTime.setText("更新至" + DateTimeUtils.getNowDay("yyyy/MM/dd"));
                imgQuestion.setVisibility(View.GONE);

                if (bean != null && bean.getDay7birth() != null) {
                    tvNoData.setVisibility(View.GONE);
                    llContentRoot.setVisibility(View.VISIBLE);

                    rlCustomerRoot.setOnClickListener(v -> {
                        startActivity(new Intent(getActivity(), CustomerInfoActivity.class)
                                .putExtra("CustomerIdGoToCustomerInfo", bean.getDay7birth().getId() + ""));
                        UMEventUtils.addClickEvent("7dayCustomer_click",mContext);
                    });

                    if (!TextUtils.isEmpty(bean.getDay7birth().getHeadimgurl())) {
                        Glide.with(getActivity()).asBitmap().load(bean.getDay7birth().getHeadimgurl())
                                .into(civAvatar);
                    }
                    String name = "--";
                    String mobile = "--";
                    if (!TextUtils.isEmpty(bean.getDay7birth().getName())) {
                        name = bean.getDay7birth().getName();
                    }
                    if (!TextUtils.isEmpty(bean.getDay7birth().getMobile())) {
                        mobile = StringUtils.formatMobileHideAreaCode(bean.getDay7birth().getMobile());
                    }
                    tvNamePhone.setText(name + "  " + mobile);
                    // The birthday tag is shown only when todayIs is "y".
                    if (!TextUtils.isEmpty(bean.getDay7birth().getTodayIs())
                            && "y".equals(bean.getDay7birth().getTodayIs())) {
                        tvBirthTag.setVisibility(View.VISIBLE);
                    }
                    tvTime.setVisibility(View.VISIBLE);
                    // When both a solar and a lunar birthday exist, the lunar one is written last
                    // and is the one shown.
                    if (!TextUtils.isEmpty(bean.getDay7birth().getBirthday())) {
                        tvTime.setText("阳历" + bean.getDay7birth().getBirthday());
                    }
                    if (!TextUtils.isEmpty(bean.getDay7birth().getBirthdayChian())) {
                        tvTime.setText("阴历" + bean.getDay7birth().getBirthdayChian());
                    }

                    tvCount.setText("其他即将生日的顾客");

                    llRightCountRoot.setOnClickListener(v -> {
                        startActivity(new Intent(getActivity(), MainCustomerGoActivity.class)
                                .putExtra("fromType", "0"));
                        UMEventUtils.addClickEvent("more7days_click",mContext);
                    });
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("近期暂无过生日的顾客");
                }
            } else if (i == 0) {
                ivLabel.setBackgroundResource(R.drawable.label_next_customer);
                tvTitlle.setText("下一位客人");
                tvUpdateTime.setText("更新至" + DateTimeUtils.getNowDay("yyyy/MM/dd HH:mm"));
                imgQuestion.setVisibility(View.GONE);

                // Tapping the card opens the order detail by service code, and the right-hand area
                // opens the full order list.
                if (bean != null && bean.getNextCustomer() != null) {
                    tvNoData.setVisibility(View.GONE);
                    llContentRoot.setVisibility(View.VISIBLE);

                    rlCustomerRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), OrderFormInfoActivity.class)
                                    .putExtra("OrderFormId", bean.getNextCustomer().getServiceCode()));
                            UMEventUtils.addClickEvent("nextCustomer_click",mContext);
                        }
                    });

                    if (!TextUtils.isEmpty(bean.getNextCustomer().getHeadimgurl())) {
                        Glide.with(getActivity()).asBitmap().load(bean.getNextCustomer().getHeadimgurl())
                                .into(civAvatar);
                    }
                    String name = "--";
                    String mobile = "--";
                    if (!TextUtils.isEmpty(bean.getNextCustomer().getName())) {
                        name = bean.getNextCustomer().getName();
                    }
                    if (!TextUtils.isEmpty(bean.getNextCustomer().getMobile())) {
                        mobile = StringUtils.formatMobileHideAreaCode(bean.getNextCustomer().getMobile());
                    }
                    tvNamePhone.setText(name + "  " + mobile);
                    tvTime.setVisibility(View.VISIBLE);
                    // The time is written only when present; otherwise the layout's default text
                    // stays.
                    if (!TextUtils.isEmpty(bean.getNextCustomer().getTime())) {
                        tvTime.setText(bean.getNextCustomer().getTime());
                    }

                    tvCount.setText(getResources().getString(R.string.check_more_customer));
                    llRightCountRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), OrderFormActivity.class)
                                    .putExtra("fromType", "NewDynamicFragment"));
                        }
                    });
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("近期暂无预约的顾客");
                }
            } else if (i == 2) {
                ivLabel.setBackgroundResource(R.drawable.label_customer_from_other_store);
                tvTitlle.setText("异店客到访");
                tvUpdateTime.setText("更新至" + DateTimeUtils.getNowDay("yyyy/MM/dd HH:mm"));
                imgQuestion.setVisibility(View.VISIBLE);
                imgQuestion.setOnClickListener(v -> showPopupWindowView(0));

                if (bean != null && bean.getOtherDepartCustomer() != null) {
                    tvNoData.setVisibility(View.GONE);
                    llContentRoot.setVisibility(View.VISIBLE);

                    rlCustomerRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), OrderFormInfoActivity.class)
                                    .putExtra("OrderFormId", bean.getOtherDepartCustomer().getServiceCode()));
                            UMEventUtils.addClickEvent("otherStore_click",mContext);
                        }
                    });

                    if (!TextUtils.isEmpty(bean.getOtherDepartCustomer().getHeadimgurl())) {
                        Glide.with(getActivity()).asBitmap()
                                .load(bean.getOtherDepartCustomer().getHeadimgurl()).into(civAvatar);
                    }
                    String name = "--";
                    String mobile = "--";
                    if (!TextUtils.isEmpty(bean.getOtherDepartCustomer().getName())) {
                        name = bean.getOtherDepartCustomer().getName();
                    }
                    if (!TextUtils.isEmpty(bean.getOtherDepartCustomer().getMobile())) {
                        mobile = StringUtils.formatMobileHideAreaCode(bean.getOtherDepartCustomer().getMobile());
                    }
                    tvNamePhone.setText(name + "  " + mobile);
                    tvTime.setVisibility(View.VISIBLE);
                    // Missing time and department name fall back to "--", so the row never shows
                    // stale layout text.
                    if (!TextUtils.isEmpty(bean.getOtherDepartCustomer().getTime())) {
                        tvTime.setText(bean.getOtherDepartCustomer().getTime());
                    } else {
                        tvTime.setText("--");
                    }
                    llFrom.setVisibility(View.VISIBLE);
                    ivFrom.setImageResource(R.drawable.icon_house);
                    if (!TextUtils.isEmpty(bean.getOtherDepartCustomer().getFromDepartName())) {
                        tvFrom.setText("来自" + bean.getOtherDepartCustomer().getFromDepartName());
                    } else {
                        tvFrom.setText("来自--");
                    }

                    tvCount.setText(getResources().getString(R.string.check_more_customer_from_other_stores));

                    llRightCountRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), CustomerLossActivity.class)
                                    .putExtra("fromType", "0"));
                            UMEventUtils.addClickEvent("moreOtherStore_click",mContext);
                        }
                    });
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("近期暂无异店客到访");
                }

                // With one department or none, the other-store card stays hidden, so departmentNum
                // should come from the index response before this runs.
                if (departmentNum > 1) {
                    llRoot.setVisibility(View.VISIBLE);
                } else {
                    llRoot.setVisibility(View.GONE);
                }
            } else if (i == 3) {
                ivLabel.setBackgroundResource(R.drawable.label_customer_about_to_lose);
                tvTitlle.setText("流失风险客");
                tvUpdateTime.setText("更新至" + DateTimeUtils.getNowDay("yyyy/MM/dd HH:mm"));
                imgQuestion.setVisibility(View.VISIBLE);
                imgQuestion.setOnClickListener(v -> showPopupWindowView(1));

                if (bean != null && bean.getLossCustomer() != null) {
                    tvNoData.setVisibility(View.GONE);
                    llContentRoot.setVisibility(View.VISIBLE);


                    rlCustomerRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), OrderFormInfoActivity.class)
                                    .putExtra("OrderFormId", bean.getLossCustomer().getServiceCode()));
                            UMEventUtils.addClickEvent("potentialLost_click",mContext);
                        }
                    });

                    if (!TextUtils.isEmpty(bean.getLossCustomer().getHeadimgurl())) {
                        Glide.with(getActivity()).asBitmap()
                                .load(bean.getLossCustomer().getHeadimgurl()).into(civAvatar);
                    }
                    String name = "--";
                    String mobile = "--";
                    if (!TextUtils.isEmpty(bean.getLossCustomer().getName())) {
                        name = bean.getLossCustomer().getName();
                    }
                    if (!TextUtils.isEmpty(bean.getLossCustomer().getMobile())) {
                        mobile = StringUtils.formatMobileHideAreaCode(bean.getLossCustomer().getMobile());
                    }
                    tvNamePhone.setText(name + "  " + mobile);
                    tvTime.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getLossCustomer().getTime())) {
                        tvTime.setText(bean.getLossCustomer().getTime());
                    } else {
                        tvTime.setText("--");
                    }
                    llFrom.setVisibility(View.VISIBLE);
                    ivFrom.setImageResource(R.drawable.icon_house);
                    if (!TextUtils.isEmpty(bean.getLossCustomer().getDepartName())) {
                        tvFrom.setText("预约" + bean.getLossCustomer().getDepartName());
                    } else {
                        tvFrom.setText("预约--");
                    }

                    tvCount.setText(getResources().getString(R.string.check_more_customer_about_to_lose));

                    llRightCountRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), CustomerLossActivity.class)
                                    .putExtra("fromType", "1"));
                            UMEventUtils.addClickEvent("morePotentialLost_click",mContext);
                        }
                    });
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("近期暂无流失风险客");
                }

                // Same department rule as card 2: the loss-risk card shows only when departmentNum
                // exceeds 1.
                if (departmentNum > 1) {
                    llRoot.setVisibility(View.VISIBLE);
                } else {
                    llRoot.setVisibility(View.GONE);
                }
            } else if (i == 4) {
                // The month is read in GMT+8. Calendar.MONTH is zero-based, so March yields 2 and
                // the title reads "3月可能充值".
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                ivLabel.setBackgroundResource(R.drawable.label_may_charge);
                tvTitlle.setText((mCalendar.get(Calendar.MONTH) + 1) + "月可能充值");
                tvUpdateTime.setVisibility(View.GONE);
                imgQuestion.setVisibility(View.GONE);

                // The prediction card needs the flag stored by onLoadCompanyPriparams to equal
                // "y". A missing flag defaults to "n" and shows the feature-unavailable text.
                if ("y".equals(SharedPrefUtils.getInstance().getStringValue("yn_charge_yuce", "n"))) {
                    if (bean != null && bean.getRechargeCustomer() != null) {
                        tvNoData.setVisibility(View.GONE);
                        llContentRoot.setVisibility(View.VISIBLE);

                        rlCustomerRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), CustomerInfoActivity.class)
                                        .putExtra("CustomerIdGoToCustomerInfo", bean.getRechargeCustomer().getId() + ""));
                            }
                        });

                        if (!TextUtils.isEmpty(bean.getRechargeCustomer().getHeadimgurl())) {
                            Glide.with(getActivity()).asBitmap()
                                    .load(bean.getRechargeCustomer().getHeadimgurl()).into(civAvatar);
                        }
                        String name = "--";
                        String mobile = "--";
                        if (!TextUtils.isEmpty(bean.getRechargeCustomer().getName())) {
                            name = bean.getRechargeCustomer().getName();
                        }
                        if (!TextUtils.isEmpty(bean.getRechargeCustomer().getMobile())) {
                            mobile = StringUtils.formatMobileHideAreaCode(bean.getRechargeCustomer().getMobile());
                        }
                        tvNamePhone.setText(name + "  " + mobile);
                        llFrom.setVisibility(View.VISIBLE);
                        ivFrom.setImageResource(R.drawable.icon_money);
                        // The proportion is shown as stored with a percent sign appended; for
                        // example "35" shows "充值概率35%".
                        if (!TextUtils.isEmpty(bean.getRechargeCustomer().getProportion())) {
                            tvFrom.setText("充值概率" + bean.getRechargeCustomer().getProportion() + "%");
                        } else {
                            tvFrom.setText("充值概率--%");
                        }

                        tvCount.setText(getResources().getString(R.string.check_more_customer_tend_to_recharge));

                        llRightCountRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The card title, month included, is passed on so the list page
                                // can show the same label.
                                startActivity(new Intent(getActivity(), MainCustomerGoActivity.class)
                                        .putExtra("fromType", "1")
                                        .putExtra("title", tvTitlle.getText().toString()));
                            }
                        });
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        llContentRoot.setVisibility(View.GONE);
                        tvNoData.setText("近期暂无可能充值的顾客");
                    }
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("您使用的版本暂无此功能，\n可联系喜鹊喜报客服开通！");
                }
            } else {
                // The final branch is index 5, the possible-consumption card. It is built like
                // index 4 but uses the yn_come_yuce flag and fromType "2".
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                ivLabel.setBackgroundResource(R.drawable.label_may_expend);
                tvTitlle.setText((mCalendar.get(Calendar.MONTH) + 1) + "月可能消费");
                tvUpdateTime.setVisibility(View.GONE);
                imgQuestion.setVisibility(View.GONE);

                if ("y".equals(SharedPrefUtils.getInstance().getStringValue("yn_come_yuce", "n"))) {
                    if (bean != null && bean.getConsumeCustomer() != null) {
                        tvNoData.setVisibility(View.GONE);
                        llContentRoot.setVisibility(View.VISIBLE);

                        rlCustomerRoot.setOnClickListener(v -> {
                            startActivity(new Intent(getActivity(), CustomerInfoActivity.class)
                                    .putExtra("CustomerIdGoToCustomerInfo", bean.getConsumeCustomer().getId() + ""));
                        });

                        if (!TextUtils.isEmpty(bean.getConsumeCustomer().getHeadimgurl())) {
                            Glide.with(getActivity()).asBitmap()
                                    .load(bean.getConsumeCustomer().getHeadimgurl()).into(civAvatar);
                        }
                        String name = "--";
                        String mobile = "--";
                        if (!TextUtils.isEmpty(bean.getConsumeCustomer().getName())) {
                            name = bean.getConsumeCustomer().getName();
                        }
                        if (!TextUtils.isEmpty(bean.getConsumeCustomer().getMobile())) {
                            mobile = StringUtils.formatMobileHideAreaCode(bean.getConsumeCustomer().getMobile());
                        }
                        tvNamePhone.setText(name + "  " + mobile);
                        llFrom.setVisibility(View.VISIBLE);
                        ivFrom.setImageResource(R.drawable.icon_money);
                        if (!TextUtils.isEmpty(bean.getConsumeCustomer().getProportion())) {
                            tvFrom.setText("消费概率" + bean.getConsumeCustomer().getProportion() + "%");
                        } else {
                            tvFrom.setText("消费概率--%");
                        }

                        tvCount.setText(getResources().getString(R.string.check_more_customer_tend_to_spend));

                        llRightCountRoot.setOnClickListener(v -> {
                            startActivity(new Intent(getActivity(), MainCustomerGoActivity.class)
                                    .putExtra("fromType", "2")
                                    .putExtra("title", tvTitlle.getText().toString()));
                        });
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        llContentRoot.setVisibility(View.GONE);
                        tvNoData.setText("近期暂无可能消费的顾客");
                    }
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("您使用的版本暂无此功能，\n可联系喜鹊喜报客服开通！");
                }
            }
            // Appended in loop order, so child i is always card i.
            llCustomerRoot.addView(inflate);
        }
    }


    private void unit2CommonTab1TabSelectListener(final int mPosition) {
        // Returns early when StringUtils.isDoubleClick reports a repeated tap.
        if (StringUtils.isDoubleClick()) {
            return;
        }

        // Positions follow the entry order from initApplications: 0 plan, 1 manual fee or order, 2
        // schedule, 3 assistant, 4 more.
        switch (mPosition) {
            case 0:
                //计划
                startActivity(new Intent(getActivity(), PlanHomeActivity.class));
                UMEventUtils.addClickEvent("actionPlan_click",mContext);
                break;
            case 1:
                //手工费与订单

                if (manualFee == 1) {
                    //手工费
                    if (userManager.isCosmetologist()) {
                        // Cosmetologists open the per-project manual fee page; other roles open
                        // the general one.
                        mActivity.startActivity(new Intent(mActivity, ManualFeeProjectActivity.class));
                    } else {
                        mActivity.startActivity(new Intent(mActivity, ManualFeeActivity.class));
                    }
                    UMEventUtils.addClickEvent("serviceFee_click",mContext);
                } else {
                    //订单
                    startActivity(new Intent(getActivity(), OrderFormActivity.class));
                }
                break;
            case 2:
                //排班
                if (userManager.isCLevel() || userManager.isAdministrator()) {
                    startActivity(new Intent(getActivity(), ScheduleRangeActivity.class));
                } else if (userManager.isShopManager() || userManager.isAdvisor() || userManager.isCosmetologist()) {
                    startActivity(new Intent(getActivity(), ScheduleMainActivity.class));
                }
                UMEventUtils.addComeInPageEvent("scheduling_click","homepage",mContext);

                break;
            case 3:
                startActivity(new Intent(getActivity(), AssistantActivity.class));
                break;
            case 4:
                Intent intent = new Intent(mActivity, ApplicationCenterActivity.class);
                // orderCount is null until an index response succeeds.
                intent.putExtra("order_count", orderCount);
                startActivity(intent);
                break;
            default:
        }
    }

    private void initDataBoard() {
        // Sets up the three-page board: page 0 data arrives with every refresh, while pages 1 and
        // 2 fetch their own data on first selection after a refresh.
        mDynamicPagerAdapter = new DynamicPagerAdapter2(getActivity());
        mUnit1Viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
        mUnit1Viewpager.setOffscreenPageLimit(mDynamicPagerAdapter.getCount());
        mUnit1Viewpager.setAdapter(mDynamicPagerAdapter);
        //设置viewpager的缓冲界面数
        mUnit1Viewpager.setOffscreenPageLimit(3);
        //设置滑动的默认位置
        mUnit1Viewpager.setCurrentItem(itemPosition);
        mUnit1Viewpager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {

                        if (position == 0) {
                            imgPotOne.setBackgroundResource(R.drawable.viewpager_line);
                            imgPotTwo.setBackgroundResource(R.drawable.gray_pot);
                            imgPotThree.setBackgroundResource(R.drawable.gray_pot);
                        } else if (position == 1) {
                            imgPotOne.setBackgroundResource(R.drawable.gray_pot);
                            imgPotTwo.setBackgroundResource(R.drawable.viewpager_line);
                            imgPotThree.setBackgroundResource(R.drawable.gray_pot);
                            // Shows page 1's loading image and starts its animation until
                            // onQueryRetainerData clears both. The flag stops repeat requests on
                            // later swipes.
                            if (needQueryRetainerData) {
                                ((ImageView) mUnit1Viewpager.getChildAt(1).findViewById(R.id.iv_advance_refresh_water)).setVisibility(View.VISIBLE);
                                //获取预收数据
                                mNewPresenter.queryRetainerData(1, MyApplication.getCurrentTime());
                                mDynamicPagerAdapter.startAnimation(1);
                            }
                        } else if (position == 2) {
                            imgPotOne.setBackgroundResource(R.drawable.gray_pot);
                            imgPotTwo.setBackgroundResource(R.drawable.gray_pot);
                            imgPotThree.setBackgroundResource(R.drawable.viewpager_line);
                            // Same lazy pattern for page 2: a single revenue request per refresh,
                            // ended by onQueryRevenueData.
                            if (needQueryRevenueData) {
                                ((ImageView) mUnit1Viewpager.getChildAt(2).findViewById(R.id.iv_revenue_refresh_water)).setVisibility(View.VISIBLE);
                                //获取营收数据
                                mNewPresenter.queryRevenueData(1, MyApplication.getCurrentTime());
                                mDynamicPagerAdapter.startAnimation(2);
                            }
                        }
                        // Remembered as the last selected page.
                        itemPosition = position;
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }

    @Override
    public void onDataBoardShowData(BaseBean<DataBoardCardBean> baseBean) {

    }

    @Override
    public void onGetStaticArticle(BaseBean<DynamicArticleBean> baseBean) {
        if (baseBean == null) {

            // The failure rule shared by every handler: the first failure sets 400 so
            // refreshResult reports FAIL, and later ones only add one. For example, 3 becomes 400
            // and then 401, so the fail call happens once.
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum++;
            }
            refreshResult(refreshNum);

            LogUtils.getInstance().error("获取数据首页文章请求baseBean为空!!!");

            mUnit4SchoolRoot.setVisibility(View.GONE);

        } else if (baseBean.getData() == null) {

            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum++;
            }
            refreshResult(refreshNum);

            LogUtils.getInstance().error("获取数据首页文章请求baseBean.getData()为空!!!");

            mUnit4SchoolRoot.setVisibility(View.GONE);

        } else {
            // A success is counted before the card is filled, whatever the article turns out to
            // be.
            if (baseBean != null && baseBean.getStatus() == 200) {
                refreshNum++;
                refreshResult(refreshNum);

                final DynamicArticleBean dynamicArticleBean = baseBean.getData();
                // The card shows only while DateTimeUtils.addHalfYear of the creation time is not
                // earlier than now; an older article hides it.
                if (DateTimeUtils.addHalfYear(dynamicArticleBean.createtime)
                        >= System.currentTimeMillis()) {

                    mUnit4SchoolRoot.setVisibility(View.VISIBLE);
                    tvSchoolTitle.setText(dynamicArticleBean.getTitle());
                    tvSchoolTime.setText(
                            DateTimeUtils.formatDateTimeNew(
                                    dynamicArticleBean.getCreatetime()));
                    // A null read count is shown as "阅读  0".
                    if (dynamicArticleBean.getCount() == null) {
                        tvSchoolCount.setText("阅读  0");
                    } else {
                        tvSchoolCount.setText(
                                "阅读  " + dynamicArticleBean.getCount());
                    }
                    // The click handler is attached only when an image URL is present.
                    if (dynamicArticleBean.getUrl() != null) {
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(dynamicArticleBean.getUrl())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.default_image)
                                .into(imgSchool);
                        rlSchoolRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the article only when other_url is set, and first reports
                                // the click through countArticleClick with the article id and
                                // type.
                                if (dynamicArticleBean.getOther_url() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("is_share",dynamicArticleBean.getIs_share());
                                    bundle.putString("url",dynamicArticleBean.getOther_url());
                                    bundle.putString("article_title",dynamicArticleBean.getCategary_name());
                                    bundle.putString("urls_title",dynamicArticleBean.getTitle());
                                    bundle.putString("urls_photo",dynamicArticleBean.getUrl());

                                    Intent wxEntry = new Intent(getActivity(), WXEntryWebActivity.class);
                                    mPresenter.countArticleClick(mUserTable.getToken(),
                                            dynamicArticleBean.getArticle_id()+"",
                                            dynamicArticleBean.getType()+"");
                                    wxEntry.putExtras(bundle);
                                    getActivity().startActivity(wxEntry);
                                }
                            }
                        });
                    }
                } else {
                    mUnit4SchoolRoot.setVisibility(View.GONE);
                }
            } else if (baseBean != null && baseBean.getStatus() == 401) {

                // A 401 opens the login page and leaves refreshNum unchanged.
                LogUtils.getInstance().error("从getFirstArticle进入LoginActivity的401状态码");

                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                ToastUtils
                        .showToast(getActivity(), baseBean.getMsg());
            } else if (baseBean != null && baseBean.getStatus() == 400) {

                mUnit4SchoolRoot.setVisibility(View.GONE);

                if (refreshNum < 400) {
                    refreshNum = 400;
                } else {
                    refreshNum++;
                }
                refreshResult(refreshNum);
                ToastUtils
                        .showToast(getActivity(), baseBean.getMsg());
            } else {

                // Any other status hides the card and goes through the same 400 rule.
                mUnit4SchoolRoot.setVisibility(View.GONE);
                if (refreshNum < 400) {
                    refreshNum = 400;
                } else {
                    refreshNum++;
                }
                refreshResult(refreshNum);
            }
        }
    }

    @Override
    public void onGetOrderAndAssistantIndex(BaseBean<OrderAndAssistantIndexBean> baseBean) {
        // Null response: counted as a failure under the rule described in onGetStaticArticle.
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum++;
            }
            refreshResult(refreshNum);

            LogUtils.getInstance().error("获取模块角标值数据请求baseBean为空!!!");
        } else {
            if (baseBean.getStatus() == 200) {
                // The tab mode is taken from every successful response, administrators included,
                // so manualFee is current even where the grid is absent.
                manualFee = baseBean.getData().manualFee;
                xiaoZhi = baseBean.getData().xiaoZhi;
                // departmentNum keeps its previous value when the response omits it.
                if (baseBean.getData().departmentNum != null) {
                    departmentNum = baseBean.getData().departmentNum;
                }
                if (!userManager.isAdministrator()) {
                    // The year-report image shows only when both bounds are present and now lies
                    // between them, both ends inclusive.
                    if (baseBean.getData().yearReportStartTime != null
                            && baseBean.getData().yearReportEndTime != null
                            && System.currentTimeMillis()
                            >= baseBean.getData().yearReportStartTime
                            && System.currentTimeMillis()
                            <= baseBean.getData().yearReportEndTime) {
                        imgAnnual.setVisibility(View.VISIBLE);
                    } else {
                        imgAnnual.setVisibility(View.GONE);
                    }
                    // first is entry 1, the manual fee or order tab, and third is entry 3, the
                    // assistant tab, as laid out by initApplications.
                    ApplicationBean first = applicationListAdapter.getData().get(1);
                    ApplicationBean third = applicationListAdapter.getData().get(3);

                    if (manualFee == 1) {
                        first.setApplicationName("手工费");
                        first.setApplicationIconResId(R.drawable.icon_manual_fee);
                    } else {
                        first.setApplicationName("订单");
                        first.setApplicationIconResId(R.drawable.icon_order);
                    }
                    // The order badge is set only in order mode; a null count becomes 0. The same
                    // null rule applies to the assistant count below.
                    orderCount = baseBean.getData().orders;
                    if (manualFee != 1) {
                        first.setCount(orderCount == null ? 0 : orderCount);
                    }
                    Integer helpers = baseBean.getData().helpers;
                    third.setCount(helpers == null ? 0 : helpers);
                    // Only the two changed entries are redrawn.
                    applicationListAdapter.notifyItemChanged(1);
                    applicationListAdapter.notifyItemChanged(3);
                }
                refreshNum++;
                refreshResult(refreshNum);
                // loadCompanyPriparams is requested only after a successful index response, so it
                // and the two customer requests it chains count toward the seven only along this
                // path.
                mPresenter.loadCompanyPriparams(mUserTable.getToken());
                // The binding prompt runs only when the configured base URL equals this fixed
                // address.
                if (URLs.getNetUrl().equals("https://server.example/app/")) {
                    // isBindWx "0" marks an unbound user; accounts matched by
                    // isExperienceAccountName are never prompted.
                    if ("0".equals(baseBean.getData().isBindWx)
                            && !isExperienceAccountName(mUserTable.getAccount())) {
                        // Clearing responseInfo first means onResume binds only with a profile
                        // stored after this prompt appeared.
                        SharedPrefUtils.getInstance().putStringValueCommit("responseInfo", "");
                        // Stops here when there is no live activity to anchor the popup; the
                        // success was already counted above.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (wxBindingPopupWindow == null) {
                            wxBindingPopupWindow = new WxBindingPopupWindow(getActivity(), false);
                        }
                        // A popup that is already showing is dismissed and shown again at the
                        // centre of the same root, so repeated responses still leave a single
                        // window.
                        if (wxBindingPopupWindow.isShowing()) {
                            wxBindingPopupWindow.dismiss();
                            wxBindingPopupWindow.showAtLocation(
                                    (View) getActivity().findViewById(R.id.rl_dynamic_root),
                                    Gravity.CENTER,
                                    0,
                                    0);
                        } else {
                            wxBindingPopupWindow.showAtLocation(
                                    (View) getActivity().findViewById(R.id.rl_dynamic_root),
                                    Gravity.CENTER,
                                    0,
                                    0);
                        }
                    }
                }
            } else if (baseBean != null && baseBean.getStatus() == 401) {

                LogUtils.getInstance().error("从onGetOrderAndAssistantIndex进入LoginActivity的401状态码");

                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                ToastUtils
                        .showToast(getActivity(), baseBean.getMsg());
            } else {
                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                if (refreshNum < 400) {
                    refreshNum = 400;
                } else {
                    refreshNum++;
                }
                refreshResult(refreshNum);
            }
        }
    }

    public boolean isExperienceAccountName(String userAccount) {
        // True when the account equals any of the eight string resources, four account names and
        // four mobile numbers. userAccount must not be null.
        if (userAccount.equals(getResources().getString(R.string.experience_manager_account_name))
                || userAccount.equals(getResources().getString(R.string.experience_store_account_name))
                || userAccount.equals(getResources().getString(R.string.experience_assistant_account_name))
                || userAccount.equals(getResources().getString(R.string.experience_beautician_account_name))
                || userAccount.equals(getResources().getString(R.string.experience_manager_mobile))
                || userAccount.equals(getResources().getString(R.string.experience_store_mobile))
                || userAccount.equals(getResources().getString(R.string.experience_assistant_mobile))
                || userAccount.equals(getResources().getString(R.string.experience_beautician_mobile))
        ) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onGetDynamicCustomerInfo(BaseBean<MainCustomerInfoBean> baseBean) {
        // Builds all six customer cards at once and follows the same counting rules as the other
        // handlers.
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum++;
            }
            refreshResult(refreshNum);

            LogUtils.getInstance().error("获取模块角标值数据请求baseBean为空!!!");
        } else {
            if (baseBean.getStatus() == 200) {
                initDynamicCustomerList(baseBean.getData());
                refreshNum++;
                refreshResult(refreshNum);
            } else if (baseBean != null && baseBean.getStatus() == 401) {

                LogUtils.getInstance().error("从onGetDynamicCustomerInfo进入LoginActivity的401状态码");

                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                ToastUtils
                        .showToast(getActivity(), baseBean.getMsg());
            } else {
                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                if (refreshNum < 400) {
                    refreshNum = 400;
                } else {
                    refreshNum++;
                }
                refreshResult(refreshNum);
            }
        }
    }

    @Override
    public void onLoadCompanyPriparams(BaseBean<FunctionControlBean> baseBean) {
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum++;
            }
            refreshResult(refreshNum);

            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
        } else {
            if (baseBean.getStatus() == 200) {
                // Stores four feature flags with commit. yn_charge_yuce and yn_come_yuce later
                // decide whether prediction cards 4 and 5 show data or the feature-unavailable
                // text.
                SharedPrefUtils.getInstance().putStringValueCommit("yn_cus_level", baseBean.getData().getYnCusLevel());
                SharedPrefUtils.getInstance().putStringValueCommit("yn_charge_yuce", baseBean.getData().getYnChargeYuce());
                SharedPrefUtils.getInstance().putStringValueCommit("yn_come_yuce", baseBean.getData().getYnComeYuce());
                SharedPrefUtils.getInstance().putStringValueCommit("yn_buy_pianhao", baseBean.getData().getYnBuyPianhao());
                refreshNum++;
                refreshResult(refreshNum);

                // The birthday range runs from today to six days ahead, seven days inclusive; for
                // example the 1st through the 7th.
                startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(6));

                // These two responses are the last of the seven a refresh waits for.
                mNewPresenter.getOneSevenBirthday(mUserTable.getToken(), String.valueOf(startTime), String.valueOf(endTime));

                mNewPresenter.getOneNextCustomer(mUserTable.getToken());
            } else if (baseBean != null && baseBean.getStatus() == 401) {
                LogUtils.getInstance().error("从onLoadCompanyPriparams进入LoginActivity的401状态码");

                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                ToastUtils.showToast(getActivity(), baseBean.getMsg());
            } else {
                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                if (refreshNum < 400) {
                    refreshNum = 400;
                } else {
                    refreshNum++;
                }
                refreshResult(refreshNum);
            }
        }
    }

    /**
     * 获取首页的静态页面
     *
     * @param bean 数据Bean
     */
    @Override
    public void onGetStaticPage(BaseBean<DoctorJingSchoolBean> bean) {
        // Null response: counted as a failure, and the assistant article card is left as it is.
        if (bean == null) {

            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum++;
            }
            refreshResult(refreshNum);

            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
        } else {
            if (bean.getStatus() == 200) {
                List<DoctorJingSchoolBean.ArticlesBean> articlesBean = bean.getData().getArticles();
                if (articlesBean != null && articlesBean.size() > 0) {
                    // Only the list's first entry is shown.
                    final DoctorJingSchoolBean.ArticlesBean latestArticle = articlesBean.get(0);

                    // The same half-year rule as the school card, using DateTimeUtils.addHalfYear
                    // of the creation time.
                    if (DateTimeUtils.addHalfYear(latestArticle.getCreatetime()) >= System.currentTimeMillis()) {
                        mUnit4AssistantRoot.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(latestArticle.getTitle())) {
                            tvAssistantTitle.setText(latestArticle.getTitle());
                        } else {
                            tvAssistantTitle.setText("--");
                        }

                        tvAssistantTime.setText(DateTimeUtils.formatDateTimeNew(latestArticle.getCreatetime()));

                        // Caches the image on disk and falls back to avatar_errorbg when the load
                        // fails.
                        RequestOptions requestOptions = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.avatar_errorbg);
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(latestArticle.getUrl())
                                .apply(requestOptions)
                                .into(imgAssistant);

                        rlAssistantRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (latestArticle.getOther_url() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("is_share",latestArticle.getIs_share());
                                    bundle.putString("url",latestArticle.getOther_url());
                                    bundle.putString("article_title",latestArticle.getCategary_name());
                                    bundle.putString("urls_title",latestArticle.getTitle());
                                    bundle.putString("urls_photo",latestArticle.getUrl());

                                    // Reports the click with type "0" through RetrofitManager
                                    // directly, and the page opens without waiting for the result.
                                    RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                                            .put("token", mUserTable.getToken())
                                            .put("id", latestArticle.getArticle_id()+"")
                                            .put("type", "0")
                                            .decryptJsonObject()
                                            .goCountArticleClick("static/article/countArticleClick", RetrofitManager.sKey, RetrofitManager.phoneType)
                                            .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                                            .subscribe(new BaseSubscriber<BaseBean>() {
                                                @Override
                                                public void onNext(BaseBean baseBean) {
                                                    if (baseBean != null && baseBean.getStatus() == 200) {
                                                        LogUtils.getInstance().error("助手文章统计成功！！！");
                                                    }
                                                }
                                            });

                                    Intent wxEntry = new Intent(getActivity(), WXEntryWebActivity.class);
                                    wxEntry.putExtras(bundle);
                                    startActivity(wxEntry);
                                }
                            }
                        });
                    }
                } else {
                    mUnit4AssistantRoot.setVisibility(View.GONE);
                }
                // Counted as a success even when the list is empty and the card is hidden.
                refreshNum++;
                refreshResult(refreshNum);
            } else if (bean != null && bean.getStatus() == 401) {
                LogUtils.getInstance().error("从onGetStaticPage进入LoginActivity的401状态码");

                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                ToastUtils
                        .showToast(getActivity(), bean.getMsg());
            } else {
                ToastUtils.showToast(getActivity(), bean.getMsg());
                if (refreshNum < 400) {
                    refreshNum = 400;
                } else {
                    refreshNum++;
                }
                refreshResult(refreshNum);
            }
        }
    }

    private void refreshResult(int refreshNum) {
        // Finishes the refresh on exactly 7 (success) or exactly 400 (first failure). Every other
        // value, including 401 and above after a failure, leaves the layout refreshing state
        // untouched.
        LogUtils.getInstance().debug("refreshNum----" + refreshNum);
        if (refreshNum == 7) {
            mPullToRefreshLayout.refreshFinish(PullToRefreshFragmentLayout.SUCCEED);
        } else if (refreshNum == 400) {
            mPullToRefreshLayout.refreshFinish(PullToRefreshFragmentLayout.FAIL);
        }
    }

    private void loadMoreResult(int refreshNum) {
        // Reads the refreshCustomerNum field, not its argument. When both customer responses are
        // in, it ends the load, hides the load-more view, shows cards 2 and up, and scrolls the
        // page to the bottom after 500 ms.
        LogUtils.getInstance().debug("loadMoreResult----" + refreshNum);
        if (refreshCustomerNum >= 2) {
            //加载完毕
            mPullToRefreshLayout.loadMoreFinishNoDelayed(0);
            xPullLoadMore.setVisibility(View.GONE);
            showCustomer();
            new Handler().postDelayed(() -> mScrollView.fullScroll(View.FOCUS_DOWN), 500);
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the board animations and dismisses both popups so no window outlives the
        // fragment.
        super.onDestroy();
        if (mDynamicPagerAdapter != null) {
            mDynamicPagerAdapter.disposeAnimation();
        }
        if (wxBindingPopupWindow != null && wxBindingPopupWindow.isShowing()) {
            wxBindingPopupWindow.dismiss();
        }
        if (questionPop != null && questionPop.isShowing()) {
            questionPop.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onGetAssistantGetRightTopSuperscript(BaseBean<AssistantGetRightTopSuperscriptBean> baseBean) {
        // Fills the badges of task entries 0–3 (remind, record service, visit, service note) by
        // entry, so the badges follow their tiles in any showSort order. Each count must be
        // non-null and fit in an int for Math.toIntExact.
        if (baseBean != null && baseBean.getStatus() == 200 && baseBean.getData() != null) {
            AssistantGetRightTopSuperscriptBean assistantGetRightTopSuperscriptBean = baseBean.getData();
            Long remindCuntomer = assistantGetRightTopSuperscriptBean.getRemindCuntomer();
            Long visitCuntomer = assistantGetRightTopSuperscriptBean.getVisitCuntomer();
            // todayItemsList is null for roles without the task grid.
            if (todayItemsList != null) {
                if (userManager.isAdvisor() || userManager.isCosmetologist()) {
                    todayItemsList.get(0).setNum(Math.toIntExact(remindCuntomer));
                    todayItemsList.get(1).setNum(Math.toIntExact(assistantGetRightTopSuperscriptBean.getRecordService()));
                    todayItemsList.get(2).setNum(Math.toIntExact(visitCuntomer));
                    todayItemsList.get(3).setNum(Math.toIntExact(assistantGetRightTopSuperscriptBean.getServiceNote()));
                    everydayDoAdapter.notifyDataSetChanged();
                }
            }
        } else if (baseBean != null) {
            // A non-200 status shows the server message; a null response is ignored.
            ToastUtils.showToast(getContext(), baseBean.getMsg());
        }
    }

    private void hideCustomer() {
        // Hides every card from index 2 on; cards 0 and 1 stay visible.
        if (llCustomerRoot != null) {
            for (int i = 2; i < llCustomerRoot.getChildCount(); i++) {
                llCustomerRoot.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    private void showCustomer() {
        if (llCustomerRoot != null) {
            for (int i = 2; i < llCustomerRoot.getChildCount(); i++) {
                // Cards 2 and 3 are shown only when departmentNum exceeds 1, and index 4 and up
                // are always shown. With addCustomer's four cards and a single department, nothing
                // changes.
                if (i > 3 || departmentNum > 1) {
                    llCustomerRoot.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void addCustomer() {

        // Adds four placeholder cards carrying labels and titles only, so the single-card refresh
        // has views at indexes 0–3 to fill before any data arrives.
        for (int i = 0; i < 4; i++) {
            View inflate = LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_main_customer_new, null);
            ImageView ivLabel = inflate.findViewById(R.id.iv_label);
            TextView tvTitlle = inflate.findViewById(R.id.tv_title);
            ImageView imgQuestion = inflate.findViewById(R.id.img_question);
            if (i == 0) {
                ivLabel.setBackgroundResource(R.drawable.label_next_customer);
                tvTitlle.setText("下一位客人");
                imgQuestion.setVisibility(View.GONE);
            } else if (i == 1) {
                tvTitlle.setText("7天内生日");
                ivLabel.setBackgroundResource(R.drawable.label_birthday);
                imgQuestion.setVisibility(View.GONE);
            } else if (i == 2) {
                ivLabel.setBackgroundResource(R.drawable.label_customer_from_other_store);
                tvTitlle.setText("异店客到访");
                imgQuestion.setVisibility(View.VISIBLE);
                imgQuestion.setOnClickListener(v -> showPopupWindowView(0));

            } else if (i == 3) {
                ivLabel.setBackgroundResource(R.drawable.label_customer_about_to_lose);
                tvTitlle.setText("流失风险客");
                imgQuestion.setVisibility(View.VISIBLE);
                imgQuestion.setOnClickListener(v -> showPopupWindowView(1));
            }
            // Only index 3 starts hidden; index 2 stays visible until hideCustomer runs.
            if (i > 2) {
                inflate.setVisibility(View.GONE);
            }
            llCustomerRoot.addView(inflate);
        }
    }

    /*刷新顾客列表中的单项*/
    private void initDynamicCustomerList(MainCustomerInfoBean bean, int i) {
        // Updates one existing card in place, so child i must exist: indexes 0–3 come from
        // addCustomer, while 4 and 5 exist only after the six-card builder ran. For 0–3 the labels
        // and titles set by addCustomer are kept, and the content rules match the six-card
        // builder.
        View inflate = llCustomerRoot.getChildAt(i);
        ImageView ivLabel = inflate.findViewById(R.id.iv_label);
        LinearLayout llRightCountRoot = inflate.findViewById(R.id.ll_count_root);
        RelativeLayout rlCustomerRoot = inflate.findViewById(R.id.rl_customer_root);
        TextView tvTitlle = inflate.findViewById(R.id.tv_title);
        ImageView imgQuestion = inflate.findViewById(R.id.img_question);
        TextView tvUpdateTime = inflate.findViewById(R.id.tv_update_time);
        TextView tvNoData = inflate.findViewById(R.id.tv_no_data);
        LinearLayout llContentRoot = inflate.findViewById(R.id.ll_content_root);
        CircleImageView civAvatar = inflate.findViewById(R.id.civ_avatar);
        TextView tvNamePhone = inflate.findViewById(R.id.tv_name_and_phone);
        TextView tvBirthTag = inflate.findViewById(R.id.tv_birth_tag);
        TextView tvTime = inflate.findViewById(R.id.tv_customer_time);
        LinearLayout llFrom = inflate.findViewById(R.id.ll_customer_from);
        TextView tvFrom = inflate.findViewById(R.id.tv_customer_from);
        ImageView ivFrom = inflate.findViewById(R.id.iv_customer_from);
        TextView tvCount = inflate.findViewById(R.id.tv_customer_count);
        if (i == 1) {
            tvUpdateTime.setText("更新至" + DateTimeUtils.getNowDay("yyyy/MM/dd"));

            if (bean != null && bean.getDay7birth() != null) {
                tvNoData.setVisibility(View.GONE);
                llContentRoot.setVisibility(View.VISIBLE);

                rlCustomerRoot.setOnClickListener(v -> {
                    startActivity(new Intent(getActivity(), CustomerInfoActivity.class)
                            .putExtra("CustomerIdGoToCustomerInfo", bean.getDay7birth().getId() + ""));
                    UMEventUtils.addClickEvent("7dayCustomer_click",mContext);
                });

                if (!TextUtils.isEmpty(bean.getDay7birth().getHeadimgurl())) {
                    Glide.with(getActivity()).asBitmap().load(bean.getDay7birth().getHeadimgurl())
                            .into(civAvatar);
                }
                String name = "--";
                String mobile = "--";
                if (!TextUtils.isEmpty(bean.getDay7birth().getName())) {
                    name = bean.getDay7birth().getName();
                }
                if (!TextUtils.isEmpty(bean.getDay7birth().getMobile())) {
                    mobile = StringUtils.formatMobileHideAreaCode(bean.getDay7birth().getMobile());
                }
                tvNamePhone.setText(name + "  " + mobile);
                if (!TextUtils.isEmpty(bean.getDay7birth().getTodayIs())
                        && "y".equals(bean.getDay7birth().getTodayIs())) {
                    tvBirthTag.setVisibility(View.VISIBLE);
                }
                tvTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getDay7birth().getBirthday())) {
                    tvTime.setText("阳历" + bean.getDay7birth().getBirthday());
                }
                if (!TextUtils.isEmpty(bean.getDay7birth().getBirthdayChian())) {
                    tvTime.setText("阴历" + bean.getDay7birth().getBirthdayChian());
                }

                tvCount.setText("其他即将生日的顾客");

                llRightCountRoot.setOnClickListener(v -> {
                    startActivity(new Intent(getActivity(), MainCustomerGoActivity.class)
                            .putExtra("fromType", "0"));
                    UMEventUtils.addClickEvent("more7days_click",mContext);
                });
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                llContentRoot.setVisibility(View.GONE);
                tvNoData.setText("近期暂无过生日的顾客");
            }
        } else if (i == 0) {
            tvUpdateTime.setText("更新至" + DateTimeUtils.getNowDay("yyyy/MM/dd HH:mm"));

            if (bean != null && bean.getNextCustomer() != null) {
                tvNoData.setVisibility(View.GONE);
                llContentRoot.setVisibility(View.VISIBLE);

                rlCustomerRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), OrderFormInfoActivity.class)
                                .putExtra("OrderFormId", bean.getNextCustomer().getServiceCode()));
                        UMEventUtils.addClickEvent("nextCustomer_click",mContext);
                    }
                });

                if (!TextUtils.isEmpty(bean.getNextCustomer().getHeadimgurl())) {
                    Glide.with(getActivity()).asBitmap().load(bean.getNextCustomer().getHeadimgurl())
                            .into(civAvatar);
                }
                String name = "--";
                String mobile = "--";
                if (!TextUtils.isEmpty(bean.getNextCustomer().getName())) {
                    name = bean.getNextCustomer().getName();
                }
                if (!TextUtils.isEmpty(bean.getNextCustomer().getMobile())) {
                    mobile = StringUtils.formatMobileHideAreaCode(bean.getNextCustomer().getMobile());
                }
                tvNamePhone.setText(name + "  " + mobile);
                tvTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getNextCustomer().getTime())) {
                    tvTime.setText(bean.getNextCustomer().getTime());
                }

                tvCount.setText(getResources().getString(R.string.check_more_customer));
                llRightCountRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), OrderFormActivity.class)
                                .putExtra("fromType", "NewDynamicFragment"));
                    }
                });
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                llContentRoot.setVisibility(View.GONE);
                tvNoData.setText("近期暂无预约的顾客");
            }
        } else if (i == 2) {
            tvUpdateTime.setText("更新至" + DateTimeUtils.getNowDay("yyyy/MM/dd HH:mm"));

            if (bean != null && bean.getOtherDepartCustomer() != null) {
                tvNoData.setVisibility(View.GONE);
                llContentRoot.setVisibility(View.VISIBLE);

                rlCustomerRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), OrderFormInfoActivity.class)
                                .putExtra("OrderFormId", bean.getOtherDepartCustomer().getServiceCode()));
                        UMEventUtils.addClickEvent("otherStore_click",mContext);
                    }
                });

                if (!TextUtils.isEmpty(bean.getOtherDepartCustomer().getHeadimgurl())) {
                    Glide.with(getActivity()).asBitmap()
                            .load(bean.getOtherDepartCustomer().getHeadimgurl()).into(civAvatar);
                }
                String name = "--";
                String mobile = "--";
                if (!TextUtils.isEmpty(bean.getOtherDepartCustomer().getName())) {
                    name = bean.getOtherDepartCustomer().getName();
                }
                if (!TextUtils.isEmpty(bean.getOtherDepartCustomer().getMobile())) {
                    mobile = StringUtils.formatMobileHideAreaCode(bean.getOtherDepartCustomer().getMobile());
                }
                tvNamePhone.setText(name + "  " + mobile);
                tvTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getOtherDepartCustomer().getTime())) {
                    tvTime.setText(bean.getOtherDepartCustomer().getTime());
                } else {
                    tvTime.setText("--");
                }
                llFrom.setVisibility(View.VISIBLE);
                ivFrom.setImageResource(R.drawable.icon_house);
                if (!TextUtils.isEmpty(bean.getOtherDepartCustomer().getFromDepartName())) {
                    tvFrom.setText("来自" + bean.getOtherDepartCustomer().getFromDepartName());
                } else {
                    tvFrom.setText("来自--");
                }

                tvCount.setText(getResources().getString(R.string.check_more_customer_from_other_stores));

                llRightCountRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), CustomerLossActivity.class)
                                .putExtra("fromType", "0"));
                        UMEventUtils.addClickEvent("moreOtherStore_click",mContext);
                    }
                });
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                llContentRoot.setVisibility(View.GONE);
                tvNoData.setText("近期暂无异店客到访");
            }
        } else if (i == 3) {
            tvUpdateTime.setText("更新至" + DateTimeUtils.getNowDay("yyyy/MM/dd HH:mm"));

            if (bean != null && bean.getLossCustomer() != null) {
                tvNoData.setVisibility(View.GONE);
                llContentRoot.setVisibility(View.VISIBLE);


                rlCustomerRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), OrderFormInfoActivity.class)
                                .putExtra("OrderFormId", bean.getLossCustomer().getServiceCode()));
                        UMEventUtils.addClickEvent("potentialLost_click",mContext);
                    }
                });

                if (!TextUtils.isEmpty(bean.getLossCustomer().getHeadimgurl())) {
                    Glide.with(getActivity()).asBitmap()
                            .load(bean.getLossCustomer().getHeadimgurl()).into(civAvatar);
                }
                String name = "--";
                String mobile = "--";
                if (!TextUtils.isEmpty(bean.getLossCustomer().getName())) {
                    name = bean.getLossCustomer().getName();
                }
                if (!TextUtils.isEmpty(bean.getLossCustomer().getMobile())) {
                    mobile = StringUtils.formatMobileHideAreaCode(bean.getLossCustomer().getMobile());
                }
                tvNamePhone.setText(name + "  " + mobile);
                tvTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getLossCustomer().getTime())) {
                    tvTime.setText(bean.getLossCustomer().getTime());
                } else {
                    tvTime.setText("--");
                }
                llFrom.setVisibility(View.VISIBLE);
                ivFrom.setImageResource(R.drawable.icon_house);
                if (!TextUtils.isEmpty(bean.getLossCustomer().getDepartName())) {
                    tvFrom.setText("预约" + bean.getLossCustomer().getDepartName());
                } else {
                    tvFrom.setText("预约--");
                }

                tvCount.setText(getResources().getString(R.string.check_more_customer_about_to_lose));

                llRightCountRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), CustomerLossActivity.class)
                                .putExtra("fromType", "1"));
                        UMEventUtils.addClickEvent("morePotentialLost_click",mContext);
                    }
                });
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                llContentRoot.setVisibility(View.GONE);
                tvNoData.setText("近期暂无流失风险客");
            }
        } else if (i == 4) {
            // Cards 4 and 5 set their label, month title and update-stamp visibility here, since
            // addCustomer never creates them.
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            ivLabel.setBackgroundResource(R.drawable.label_may_charge);
            tvTitlle.setText((mCalendar.get(Calendar.MONTH) + 1) + "月可能充值");
            tvUpdateTime.setVisibility(View.GONE);
            imgQuestion.setVisibility(View.GONE);

            if ("y".equals(SharedPrefUtils.getInstance().getStringValue("yn_charge_yuce", "n"))) {
                if (bean != null && bean.getRechargeCustomer() != null) {
                    tvNoData.setVisibility(View.GONE);
                    llContentRoot.setVisibility(View.VISIBLE);

                    rlCustomerRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), CustomerInfoActivity.class)
                                    .putExtra("CustomerIdGoToCustomerInfo", bean.getRechargeCustomer().getId() + ""));
                        }
                    });

                    if (!TextUtils.isEmpty(bean.getRechargeCustomer().getHeadimgurl())) {
                        Glide.with(getActivity()).asBitmap()
                                .load(bean.getRechargeCustomer().getHeadimgurl()).into(civAvatar);
                    }
                    String name = "--";
                    String mobile = "--";
                    if (!TextUtils.isEmpty(bean.getRechargeCustomer().getName())) {
                        name = bean.getRechargeCustomer().getName();
                    }
                    if (!TextUtils.isEmpty(bean.getRechargeCustomer().getMobile())) {
                        mobile = StringUtils.formatMobileHideAreaCode(bean.getRechargeCustomer().getMobile());
                    }
                    tvNamePhone.setText(name + "  " + mobile);
                    llFrom.setVisibility(View.VISIBLE);
                    ivFrom.setImageResource(R.drawable.icon_money);
                    if (!TextUtils.isEmpty(bean.getRechargeCustomer().getProportion())) {
                        tvFrom.setText("充值概率" + bean.getRechargeCustomer().getProportion() + "%");
                    } else {
                        tvFrom.setText("充值概率--%");
                    }

                    tvCount.setText(getResources().getString(R.string.check_more_customer_tend_to_recharge));

                    llRightCountRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), MainCustomerGoActivity.class)
                                    .putExtra("fromType", "1")
                                    .putExtra("title", tvTitlle.getText().toString()));
                        }
                    });
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("近期暂无可能充值的顾客");
                }
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                llContentRoot.setVisibility(View.GONE);
                tvNoData.setText("您使用的版本暂无此功能，\n可联系喜鹊喜报客服开通！");
            }
        } else if (i == 5) {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            ivLabel.setBackgroundResource(R.drawable.label_may_expend);
            tvTitlle.setText((mCalendar.get(Calendar.MONTH) + 1) + "月可能消费");
            tvUpdateTime.setVisibility(View.GONE);
            imgQuestion.setVisibility(View.GONE);

            if ("y".equals(SharedPrefUtils.getInstance().getStringValue("yn_come_yuce", "n"))) {
                if (bean != null && bean.getConsumeCustomer() != null) {
                    tvNoData.setVisibility(View.GONE);
                    llContentRoot.setVisibility(View.VISIBLE);

                    rlCustomerRoot.setOnClickListener(v -> {
                        startActivity(new Intent(getActivity(), CustomerInfoActivity.class)
                                .putExtra("CustomerIdGoToCustomerInfo", bean.getConsumeCustomer().getId() + ""));
                    });

                    if (!TextUtils.isEmpty(bean.getConsumeCustomer().getHeadimgurl())) {
                        Glide.with(getActivity()).asBitmap()
                                .load(bean.getConsumeCustomer().getHeadimgurl()).into(civAvatar);
                    }
                    String name = "--";
                    String mobile = "--";
                    if (!TextUtils.isEmpty(bean.getConsumeCustomer().getName())) {
                        name = bean.getConsumeCustomer().getName();
                    }
                    if (!TextUtils.isEmpty(bean.getConsumeCustomer().getMobile())) {
                        mobile = StringUtils.formatMobileHideAreaCode(bean.getConsumeCustomer().getMobile());
                    }
                    tvNamePhone.setText(name + "  " + mobile);
                    llFrom.setVisibility(View.VISIBLE);
                    ivFrom.setImageResource(R.drawable.icon_money);
                    if (!TextUtils.isEmpty(bean.getConsumeCustomer().getProportion())) {
                        tvFrom.setText("消费概率" + bean.getConsumeCustomer().getProportion() + "%");
                    } else {
                        tvFrom.setText("消费概率--%");
                    }

                    tvCount.setText(getResources().getString(R.string.check_more_customer_tend_to_spend));

                    llRightCountRoot.setOnClickListener(v -> {
                        startActivity(new Intent(getActivity(), MainCustomerGoActivity.class)
                                .putExtra("fromType", "2")
                                .putExtra("title", tvTitlle.getText().toString()));
                    });
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("近期暂无可能消费的顾客");
                }
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                llContentRoot.setVisibility(View.GONE);
                tvNoData.setText("您使用的版本暂无此功能，\n可联系喜鹊喜报客服开通！");
            }
        }
    }

    @Override
    public void onGetOneSevenBirthday(BaseBean<MainCustomerInfoBean> baseBean) {
        // Null response: counted as a failure under the shared rule.
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum++;
            }
            refreshResult(refreshNum);

            LogUtils.getInstance().error("获取7天生日数据请求baseBean为空!!!");
        } else {
            if (baseBean.getStatus() == 200) {
                // Refreshes only card 1, the seven-day birthday card.
                initDynamicCustomerList(baseBean.getData(), 1);
                refreshNum++;
                refreshResult(refreshNum);
            } else if (baseBean != null && baseBean.getStatus() == 401) {
                LogUtils.getInstance().error("从onGetOneSevenBirthday进入LoginActivity的401状态码");

                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                ToastUtils.showToast(getActivity(), baseBean.getMsg());
            } else {
                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                if (refreshNum < 400) {
                    refreshNum = 400;
                } else {
                    refreshNum++;
                }
                refreshResult(refreshNum);
            }
        }
    }

    @Override
    public void onGetOneNextCustomer(BaseBean<MainCustomerInfoBean> baseBean) {
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum++;
            }
            refreshResult(refreshNum);

            LogUtils.getInstance().error("获取下一个顾客数据请求baseBean为空!!!");
        } else {
            if (baseBean.getStatus() == 200) {
                // Refreshes only card 0, the next customer card.
                initDynamicCustomerList(baseBean.getData(), 0);
                refreshNum++;
                refreshResult(refreshNum);
            } else if (baseBean != null && baseBean.getStatus() == 401) {

                LogUtils.getInstance().error("从onGetOneSevenBirthday进入LoginActivity的401状态码");

                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                ToastUtils.showToast(getActivity(), baseBean.getMsg());
            } else {
                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                if (refreshNum < 400) {
                    refreshNum = 400;
                } else {
                    refreshNum++;
                }
                refreshResult(refreshNum);
            }
        }
    }

    @Override
    public void onGetOneOtherDepartCustomer(MainCustomerInfoBean baseBean) {
        // The pulled-up responses arrive as bare beans. The counter is bumped and checked before
        // card 2 is filled, and a null bean just shows the card's no-data text.
        refreshCustomerNum++;
        loadMoreResult(refreshCustomerNum);
        initDynamicCustomerList(baseBean, 2);
    }

    @Override
    public void onGetOneLossCustomer(MainCustomerInfoBean baseBean) {
        // Same pattern for card 3, the loss-risk card.
        refreshCustomerNum++;
        loadMoreResult(refreshCustomerNum);
        initDynamicCustomerList(baseBean, 3);
    }

    @Override
    public void onGetOneRechargeCustomer(MainCustomerInfoBean baseBean) {
        // Also counts toward refreshCustomerNum, and loadMoreResult fires at a count of 2
        // whichever callbacks produced it. Card 4 must already exist.
        refreshCustomerNum++;
        loadMoreResult(refreshCustomerNum);
        initDynamicCustomerList(baseBean, 4);
    }

    @Override
    public void onGetOneConsumeCustomer(MainCustomerInfoBean baseBean) {
        // Same as the recharge callback, but for card 5, which must also exist.
        refreshCustomerNum++;
        loadMoreResult(refreshCustomerNum);
        initDynamicCustomerList(baseBean, 5);
    }

    @Override
    public void onQueryUserScheduleData(BaseBean<ReservationDataBean> baseBean) {
        needQueryUserScheduleData = false;
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum++;
            }
            refreshResult(refreshNum);

            LogUtils.getInstance().error("获取数据看板的卡片数据请求baseBean为空!!!");
        } else {
            if (baseBean.getStatus() == 200) {
                refreshNum++;
                // Data is applied only when both the adapter and the data exist, but the success
                // is counted either way.
                if (mDynamicPagerAdapter != null && baseBean.getData() != null) {
                    mDynamicPagerAdapter.setData(baseBean.getData());
                    // Returns the board to page 0 after fresh data.
                    mUnit1Viewpager.setCurrentItem(0);
                }
                refreshResult(refreshNum);
            } else if (baseBean.getStatus() == 401) {

                LogUtils.getInstance().error("从onDataBoardShowData进入LoginActivity的401状态码");

                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                ToastUtils.showToast(getActivity(), baseBean.getMsg());
            } else {
                if (refreshNum < 400) {
                    refreshNum = 400;
                } else {
                    refreshNum++;
                }
                refreshResult(refreshNum);
                ToastUtils.showToast(getActivity(), baseBean.getMsg());
            }
        }
    }

    @Override
    public void onQueryRetainerData(PreReceivedDataBean retainerBean) {
        // Clearing the flag stops onPageSelected from requesting again until the next refresh. The
        // loading image and animation are stopped even when the response is null.
        needQueryRetainerData = false;
        if (mDynamicPagerAdapter != null && retainerBean != null) {
            mDynamicPagerAdapter.setData(retainerBean);
        }
        ((ImageView) mUnit1Viewpager.getChildAt(1).findViewById(R.id.iv_advance_refresh_water)).setVisibility(View.GONE);
        mDynamicPagerAdapter.stopAnimation(1);
    }

    @Override
    public void onQueryRevenueData(RevenueDataBean baseBean) {
        // Same as the retainer callback, for page 2 and the revenue data.
        needQueryRevenueData = false;
        if (baseBean != null) {
            mDynamicPagerAdapter.setData(baseBean);
        }
        ((ImageView) mUnit1Viewpager.getChildAt(2).findViewById(R.id.iv_revenue_refresh_water)).setVisibility(View.GONE);
        mDynamicPagerAdapter.stopAnimation(2);
    }

    @Override
    public void getFindeDetail(TodayDoData todayDoData) {
        if (todayDoData != null) {
            // showSort is a comma-separated list of tile codes; for example "1,2,5" makes three
            // tiles in that order. Arrays.asList returns a fixed-size list backed by the split
            // array, and a null response keeps the previous tiles.
            todayIconSet = Arrays.asList(todayDoData.getShowSort().split(","));
            everydayDoAdapter.setNewData(todayIconSet);
        }
        // The invitation count is requested only when the daily invitation tile, code "5", is
        // present.
        if (todayIconSet.contains("5")) {
            //每日邀约
            mNewPresenter.getInviteCustomer(userManager.getId(), userManager.getDepartId());
        }
    }

    @Override
    public void getInviteCustomerList(InviteCustomerCountBean inviteCustomerCountBean) {
        // The badge shows how many invitations are still needed out of five: a null response gives
        // 5, three effective contacts give 2, and five or more give 0.
        if (inviteCustomerCountBean == null) {
            todayItemsList.get(4).setNum(5);
        } else {
            int effectiveConcatCount = inviteCustomerCountBean.getEffectiveConcatCount();
            todayItemsList.get(4).setNum(effectiveConcatCount >= 5 ? 0 : 5 - effectiveConcatCount);
        }
        everydayDoAdapter.notifyDataSetChanged();
    }

    private void initTodayTodo() {
        // Entry k holds code k+1, matching the strings "1" to "6" that convert and
        // todayGotoNextPage use, so this order must not change.
        todayItemsList = new ArrayList<>();
        todayItemsList.add(new TodayDoNumBean("提醒顾客", 1, R.drawable.icon_remind_customer));
        todayItemsList.add(new TodayDoNumBean("记录服务", 2, R.drawable.icon_record_service));
        todayItemsList.add(new TodayDoNumBean("回访顾客", 3, R.drawable.icon_visit_customer));
        todayItemsList.add(new TodayDoNumBean("服务备注", 4, R.drawable.icon_service_remarks));
        todayItemsList.add(new TodayDoNumBean("每日邀约", 5, R.drawable.icon_daily_invitation));
        todayItemsList.add(new TodayDoNumBean("每日对标", 6, R.drawable.icon_daily_benchmarking));
    }
}
