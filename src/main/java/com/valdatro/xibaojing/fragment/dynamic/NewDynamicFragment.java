/*
 * Home-screen fragment that loads a data-board pager, a shortcut grid, today's to-do counts, six
 * customer cards and the latest school and assistant articles, then reloads them on pull-down and
 * on resume. A pull, or the automatic refresh started in initView, fires four presenter requests
 * plus a badge request, and the three presenters answer through the view-interface callbacks that
 * write into the bound views. The shared counter refreshNum decides when the pull-to-refresh
 * spinner stops: six successful callbacks in one round end it as a success, and the first failure
 * lifts it to 400 and ends it as a failure. The index callback must succeed before the
 * function-control request is made, and that one must succeed before the customer-card request,
 * because each later step reads fields or preferences the earlier one stores. onResume also
 * completes a pending Wx account binding from a value kept in shared preferences.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ApplicationListAdapter;
import com.valdatro.xibaojing.adapter.dynamic.AssistantPageVpAdapter;
import com.valdatro.xibaojing.adapter.dynamic.DynamicPagerAdapter;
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
import com.valdatro.xibaojing.ui.model.dynamic.MainCustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderAndAssistantIndexBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.DoctorJingSchoolPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.DynamicFragmentPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.AssistantImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DoctorJingSchoolPresenterImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DynamicFragmentPresenterImpl;
import com.valdatro.xibaojing.ui.view.dynamic.ApplicationCenterActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantPageActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerLossActivity;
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
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DoctorJingSchoolView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DynamicFragmentView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.cornerImageView.RoundImageView;
import com.valdatro.xibaojing.widget.noscrollviewpager.InsideViewPager;
import com.valdatro.xibaojing.widget.popupWindow.WxBindingPopupWindow;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshFragmentLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledScrollView;
import com.valdatro.xibaojing.wxapi.WXEntryWebActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements three view interfaces so that each presenter calls back into this one fragment; all
 * callbacks share the fields below, above all refreshNum, mUserTable and the values taken from the
 * index response.
 */
public class NewDynamicFragment extends BaseFragment implements DynamicFragmentView, DoctorJingSchoolView, AssistantView {

    /**
     * Host activity captured in initView; some launches in the shortcut handler use it as the
     * Context while others use getActivity().
     */
    public Activity mActivity;

    //首页
    @BindView(R.id.prl_fragment_dynamic_refresh_container)
    PullToRefreshFragmentLayout mPullToRefreshLayout;
    //水
    @BindView(R.id.iv_dynamic_unit_refresh_water)
    public ImageView mRefreshWater;
    //主页view
    @BindView(R.id.fragment_dynamic_root)
    PulledScrollView mScrollView;
    //副标题title
    @BindView(R.id.fragment_dynamic_title_name)
    TextView mFragmentTitleName;

    //第一单元
    @BindView(R.id.fragment_dynamic_unit1_viewpager)
    InsideViewPager mUnit1Viewpager;

    /**
     * Three page-indicator dots for the data-board pager; onPageSelected gives the selected dot
     * the line drawable and the other two the gray dot.
     */
    @BindView(R.id.img_pot_one)
    ImageView imgPotOne;
    @BindView(R.id.img_pot_two)
    ImageView imgPotTwo;
    @BindView(R.id.img_pot_three)
    ImageView imgPotThree;


    /**
     * Last selected data-board page; it is restored after the adapter is reattached in
     * onDataBoardShowData, because setAdapter drops the pager back to the first page.
     */
    public int itemPosition = 0;
    public int itemBannerPosition = 0;


    //第四单元
    @BindView(R.id.fragment_dynamic_unit4_root_go)
    LinearLayout mUnit4SchoolRoot;
    @BindView(R.id.tv_school_name)
    TextView mUnit4SchoolName;

    /**
     * Container that initDynamicCustomerList empties and refills with six freshly inflated
     * customer cards on every call.
     */
    @BindView(R.id.ll_customer_root)
    LinearLayout llCustomerRoot;

    /**
     * Annual-report entry; only the index callback changes its visibility, for non-administrators,
     * and a tap opens AnnualWebActivity with the user id.
     */
    @BindView(R.id.img_annual)
    GifImageView imgAnnual;

    /**
     * To-do block that initTodayWorkList hides for administrators; for everyone else the badge
     * callback fills its counts.
     */
    @BindView(R.id.ll_today_worklist_root)
    LinearLayout llTodayWorkListRoot;

    @BindView(R.id.rl_remind_customer_root)
    RelativeLayout rlRemindCustomerRoot;
    /**
     * Badge counts for customers to remind and to visit; onGetAssistantGetRightTopSuperscript caps
     * them at 99+ and hides them at zero.
     */
    @BindView(R.id.tv_remind_customer_count)
    TextView tvRemindCustomerCount;
    @BindView(R.id.rl_visit_customer_root)
    RelativeLayout rlVisitCustomerRoot;
    @BindView(R.id.tv_visit_customer_count)
    TextView tvVisitCustomerCount;

    /**
     * Five-cell shortcut grid, built only for non-administrators, so its adapter stays null for
     * administrators.
     */
    @BindView(R.id.rv_application_list)
    RecyclerView rvApplicationList;

    /**
     * Links that open the full school and assistant article lists.
     */
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rl_more_assistant)
    RelativeLayout rlMoreAssistant;

    /**
     * Views of the school article card, filled by onGetStaticArticle.
     */
    @BindView(R.id.rl_school_root)
    RelativeLayout rlSchoolRoot;
    @BindView(R.id.img_school)
    RoundImageView imgSchool;
    @BindView(R.id.tv_school_title)
    TextView tvSchoolTitle;
    @BindView(R.id.tv_school_time)
    TextView tvSchoolTime;
    @BindView(R.id.tv_school_count)
    TextView tvSchoolCount;

    //助手文章
    @BindView(R.id.fragment_dynamic_assistant_go)
    LinearLayout mUnit4AssistantRoot;
    /**
     * Views of the assistant article card, filled by onGetStaticPage.
     */
    @BindView(R.id.img_assistant)
    RoundImageView imgAssistant;
    @BindView(R.id.tv_assistant_title)
    TextView tvAssistantTitle;
    @BindView(R.id.tv_assistant_time)
    TextView tvAssistantTime;
    @BindView(R.id.rl_assistant_root)
    RelativeLayout rlAssistantRoot;
    /**
     * Header count of unfinished to-dos: the sum of both badge counts, empty when that sum is
     * zero.
     */
    @BindView(R.id.tv_today_unfinished_count)
    TextView tvTodayUnfinishedWorkCount;


    /**
     * Single explanation popup for the question icons; showPopupWindowView dismisses and replaces
     * it, so at most one is open at a time.
     */
    private PopupWindow questionPop;

    //首页刷新次数
    public int refreshNum = 0;

    /**
     * Bounds of the customer-card query, today and six days later as stamps from
     * DateTimeUtils.dateToStamp; recomputed on each successful function-control answer.
     */
    private long startTime;
    private long endTime;

    /**
     * 1 makes the second shortcut the manual-fee entry; any other value turns it into the order
     * entry with an order badge. It stays 1 until the index request answers.
     */
    private int manualFee = 1;      // 手工费配置
    private int xiaoZhi = 0;
    /**
     * Department count from the index response; the other-store and loss-risk cards are visible
     * only when it exceeds 1. It is 0 until that response, so both cards start hidden.
     */
    private int departmentNum = 0;  // 部门数量
    /**
     * Order count from the index response, handed to the application center; null until a response
     * arrives, and being an Integer it is passed as a Serializable extra, so null is accepted.
     */
    private Integer orderCount;

    private long time = System.currentTimeMillis();

    /**
     * Presenters created in initView; each answers through the matching view-interface method of
     * this fragment.
     */
    public DynamicFragmentPresenter mPresenter;
    //助手
    public DoctorJingSchoolPresenter doctorJingSchoolPresenter;
    public AssistantPresenter assistantPresenter;

    //数据看板
    private DynamicPagerAdapter mDynamicPagerAdapter;
    public PopupWindow mPopupWindow;

    /**
     * Adapter of the shortcut grid; onGetOrderAndAssistantIndex edits its items at positions 1 and
     * 3, relying on the fixed order built in initApplications.
     */
    private ApplicationListAdapter applicationListAdapter;

    /**
     * Created on demand in onGetOrderAndAssistantIndex; onResume checks whether it is showing to
     * decide whether to complete a binding.
     */
    private WxBindingPopupWindow wxBindingPopupWindow;  // 微信绑定弹框

    /**
     * Makes the first onResume skip its reload, since initView already starts an automatic refresh
     * that fetches the same data.
     */
    private boolean isFirstTimeEntered = true;

    /**
     * Role checks for the logged-in user, built from mUserTable in initView and used by the
     * administrator and role branches throughout.
     */
    private UserManager userManager;
    private String companyName;
    /**
     * Logged-in user record; its token goes with every request made here.
     */
    private UserTable mUserTable;

    @Override
    public void onResume() {
        super.onResume();
        // Only later resumes reload, so coming back from another screen updates the badges and the
        // school article without a pull.
        if (!isFirstTimeEntered) {
            // Reload the user record if it is missing, since every request below needs its token.
            if (mUserTable == null) {
                mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
            }
            // Administrators have no shortcut grid or to-do block, so the index and badge requests
            // are skipped for them; the school article is fetched for every user.
            if (!userManager.isAdministrator()) {
                // These requests do not reset refreshNum, so their callbacks add to the last
                // round's value; after a finished round at 6, successes push it to 7 and beyond,
                // so only a failure (the jump to 400) calls refreshFinish again.
                mPresenter.getOrderAndAssistantIndex(mUserTable.getToken());    // 获取运营数据接口
                assistantPresenter.getAssistantGetRightTopSuperscript(mUserTable.getToken(), null, null, null);
            }
            mPresenter.getStaticArticle(mUserTable.getToken());             // 获取学堂数据接口
        }
        isFirstTimeEntered = false;


        // A binding is completed only while the binding popup is on screen; the authorization
        // result is read from shared preferences under responseInfo.
        if (wxBindingPopupWindow != null && wxBindingPopupWindow.isShowing()) {
            SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance();
            // 微信同意授权回来，获取返回的值
            String responseInfo = sharedPrefUtils.getStringValue("responseInfo", "");
            // An empty value means no authorization result has arrived yet;
            // onGetOrderAndAssistantIndex clears it just before showing the popup.
            if (!TextUtils.isEmpty(responseInfo)) {
                String nickname = "";           // 用户昵称
                String imgHeadUrl = "";      // 图片地址
                String wxOpenId = "";
                String wxUnionId = "";
                // getString throws on a missing key, so every field from the first missing one
                // onwards keeps its empty default and the exception is only printed.
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    nickname = jsonObject.getString("nickname");
                    imgHeadUrl = jsonObject.getString("headimgurl");
                    wxOpenId = jsonObject.getString("openid");
                    wxUnionId = jsonObject.getString("unionid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Binding needs both ids; the nickname and head image URL may still be empty.
                if (!TextUtils.isEmpty(wxOpenId) && !TextUtils.isEmpty(wxUnionId)) {
                    // Sends the token and profile fields to customer/bindWx; schedulersTransformer
                    // decides on which threads the call runs and the answer arrives.
                    RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                            .put("token", mUserTable.getToken())
                            .put("unionId", wxUnionId)
                            .put("openId", wxOpenId)
                            .put("nickName", nickname)
                            .put("thumb", imgHeadUrl)
                            .decryptJsonObject()
                            .goBindingWx("customer/bindWx", RetrofitManager.sKey, RetrofitManager.phoneType)
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    // A null answer is only logged and the popup stays open.
                                    if (baseBean == null) {
                                        LogUtils.getInstance().error("WxBindingPopupWindow请求baseBean为空!!!");
                                        return;
                                    }
                                    if (baseBean.getStatus() == 200) {
                                        // Data "y" means the account is already bound, so the
                                        // popup stays open for another choice; any other 200
                                        // answer dismisses it and shows the server message.
                                        if ("y".equals(baseBean.getData())) {// 该微信号已被绑定时返回y
                                            ToastUtils.showToast(getActivity(), "该微信已绑定，请更换微信绑定");
                                        } else {
                                            wxBindingPopupWindow.dismiss();
                                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                                        }
                                    } else if (baseBean.getStatus() == 401) {
                                        // A 401 opens the login screen and leaves the popup as it
                                        // is.
                                        LogUtils.getInstance().error("从WxBindingPopupWindow进入LoginActivity的401状态码");
                                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                                        ToastUtils.showToast(getActivity(), baseBean.getMsg());
                                    } else {
                                        ToastUtils.showToast(getActivity(), baseBean.getMsg());
                                    }
                                }
                            });
                }
            }
        }
    }


    //问号点击后显示的提示
    private void showPopupWindowView(int type) {
        // Close any earlier popup first, so repeated taps on question icons do not stack windows.
        if (questionPop != null) {
            questionPop.dismiss();
            questionPop = null;
        }

        View contentView = View.inflate(getActivity(), R.layout.layout_pop_main_question, null);

        // Full-screen and focusable; the layout's close button is the explicit way to dismiss it.
        questionPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        questionPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        questionPop.setTouchable(true);
        questionPop.setFocusable(true);
        questionPop.setOutsideTouchable(true);

        // A background drawable is set so that the outside-touch and back-key dismissal settings
        // take effect on older platform versions.
        questionPop.setBackgroundDrawable(new BitmapDrawable());
        questionPop.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        ImageView img_close = contentView.findViewById(R.id.img_close);
        // Type 0 explains other-store customers for card 2 and type 1 loss-risk customers for card
        // 3; any other type keeps the layout's default texts.
        if (type == 0) {
            tvTitle.setText("异地客");
            tvContent.setText("顾客预约的门店（同类型），非顾客实际档案的店。对预约的门店称为异店客。");
        } else if (type == 1) {
            tvTitle.setText("流失风险客");
            tvContent.setText("顾客预约的门店（同类型），非顾客实际档案的店。对档案店称为流失风险客。");
        }

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionPop.dismiss();
            }
        });
    }

    //主页的初始化视图
    @Override
    protected void initView() {
        super.initView();
        mActivity = getActivity();
        // Presenters must exist before initPullToRefresh and the autoRefresh call, because the
        // refresh listener uses them straight away.
        mPresenter = new DynamicFragmentPresenterImpl(this);
        doctorJingSchoolPresenter = new DoctorJingSchoolPresenterImpl(this);
        assistantPresenter = new AssistantImpl(this);

        // The user record and role manager are loaded before any init step, because
        // initApplications, initTodayWorkList and the click handlers read them.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        userManager = UserManager.getInstance(mUserTable);

        mFragmentTitleName.setText(mUserTable.getCompanyName());
        mUnit4SchoolName.setText(mUserTable.getCompanyName() + "学堂");

        /*
         *初始化下拉刷新view
         */
        initPullToRefresh();

        /*
         *初始化第一单元的数据看板ViewPager
         */
        initDataBoard();

        // initApplications and initTodayWorkList each hide their section for administrators and
        // return early.
        initApplications();

        initTodayWorkList();

        initXibaoAssistantAndSchool();

        // Draws the six cards with no data, so each shows its empty message, and cards 2 and 3
        // stay hidden while departmentNum is 0, until the customer request answers.
        initDynamicCustomerList(null);

        // Its visibility is left to onGetOrderAndAssistantIndex; the click only passes the user id
        // on. The automatic refresh that follows runs the same onRefresh as a manual pull.
        imgAnnual.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AnnualWebActivity.class)
                    .putExtra("userId", mUserTable.getId()));
        });

        // 主动下拉刷新,刷新首页
        mPullToRefreshLayout.autoRefresh();
    }

    // 初始化下拉刷新的功能
    private void initPullToRefresh() {
        // Each pull, automatic or manual, resets the counter and starts five requests; the
        // callbacks of four of them, plus the two chained requests, end the spinner through
        // refreshResult.
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshFragmentLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshFragmentLayout pullToRefreshLayout) {
                // Reset here, not in the callbacks, so six successes in this round give exactly 6.
                refreshNum = 0;
                // The water image must hold an AnimationDrawable, or this cast throws; onFinish
                // stops the same drawable.
                mRefreshWater.setVisibility(View.VISIBLE);
                ((AnimationDrawable) mRefreshWater.getDrawable()).start();

                // Data-board cards with the current time from MyApplication; a 200 answer is one
                // of the six successes.
                mPresenter.dataBoardShowData(mUserTable.getToken(), 1, MyApplication.getCurrentTime());       //首页数据看板

                mPresenter.getStaticArticle(mUserTable.getToken());

                // Its success chains into loadCompanyPriparams and then getDynamicCustomerInfo,
                // which supply two more successes, so the spinner can finish successfully only
                // after that chain completes.
                mPresenter.getOrderAndAssistantIndex(mUserTable.getToken());                                   //首页：助手、手工费/订单的角标和运营数据等

                // Assistant article list; its callback counts one success and shows the first
                // article.
                doctorJingSchoolPresenter.getStaticPage(mUserTable.getToken(), null, "1", "20");    // 获取助手文章数据接口

                // Badge counts for the to-do block; its callback never changes refreshNum.
                assistantPresenter.getAssistantGetRightTopSuperscript(mUserTable.getToken(), null, null, null);     // 获取助手整体任务数
            }

            @Override
            public void onLoadMore(PullToRefreshFragmentLayout pullToRefreshLayout) {
                // The screen has no paging, so a pull-up is finished at once as a success.
                pullToRefreshLayout.loadMoreFinish(PullToRefreshFragmentLayout.SUCCEED);

            }

            @Override
            public void onFinish() {
                ((AnimationDrawable) mRefreshWater.getDrawable()).stop();
                // Hidden after stopping, so the frame the animation stopped on does not stay
                // visible.
                mRefreshWater.setVisibility(View.INVISIBLE);
                LogUtils.getInstance().debug("加载完成");
            }
        });
    }

    //助手和学堂入口的初始化操作
    private void initXibaoAssistantAndSchool() {
        //更多学堂
        rlMore.setOnClickListener(v -> {
            // Both links only open their list screens; they need no data from this fragment.
            startActivity(new Intent(getActivity(), DoctorJingSchoolActivity.class));
        });
        //更多助手
        rlMoreAssistant.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), DoctorJingAssistantActivity.class));
        });
    }

    //今日代办
    private void initTodayWorkList() {
        // Administrators never see the to-do block; for others both entries open
        // AssistantPageActivity on the tab chosen by a constant of AssistantPageVpAdapter.
        if (userManager.isAdministrator()) {
            llTodayWorkListRoot.setVisibility(View.GONE);
            return;
        }
        llTodayWorkListRoot.setVisibility(View.VISIBLE);
        rlRemindCustomerRoot.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AssistantPageActivity.class);
            intent.putExtra("assistantPageType", AssistantPageVpAdapter.remindCustomerType);
            startActivity(intent);
        });
        rlVisitCustomerRoot.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AssistantPageActivity.class);
            intent.putExtra("assistantPageType", AssistantPageVpAdapter.visitingCustomerType);
            startActivity(intent);
        });
    }

    //常用应用的初始化
    private void initApplications() {
        // Same administrator rule as the to-do block; for administrators the adapter is never
        // created, which is why later adapter use sits behind the same check.
        if (userManager.isAdministrator()) {
            rvApplicationList.setVisibility(View.GONE);
            return;
        }
        rvApplicationList.setVisibility(View.VISIBLE);

        // Order matters: the click handler switches on positions 0 to 4 and
        // onGetOrderAndAssistantIndex rewrites entries 1 and 3.
        List<ApplicationBean> applicationList = new ArrayList<>();
        applicationList.add(new ApplicationBean("计划", R.drawable.icon_plan));
        // Initial label and icon; replaced by the order entry when the index response sets
        // manualFee to anything but 1.
        applicationList.add(new ApplicationBean("手工费", R.drawable.icon_manual_fee));
        applicationList.add(new ApplicationBean("排班", R.drawable.icon_schedule));
        applicationList.add(new ApplicationBean("助手", R.drawable.icon_assistant));
        applicationList.add(new ApplicationBean("更多", R.drawable.icon_more));
        applicationListAdapter = new ApplicationListAdapter(false);
        // Five columns, so all five shortcuts fit in one row.
        rvApplicationList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvApplicationList.setAdapter(applicationListAdapter);
        applicationListAdapter.setOnItemClickListener((view, position) -> {
            unit2CommonTab1TabSelectListener(position);
        });
        applicationListAdapter.setData(applicationList);
    }

    //顾客卡片的初始化
    private void initDynamicCustomerList(MainCustomerInfoBean mainCustomerInfoBean) {
        // Rebuilt from scratch on each call, so old listeners and avatars go with the old views; a
        // null bean draws every card in its empty state.
        llCustomerRoot.removeAllViews();
        // Cards by index: 0 birthdays within seven days, 1 next booked customer, 2 visitors from
        // another store, 3 loss-risk customers, 4 likely to recharge this month, 5 likely to spend
        // this month.
        for (int i = 0; i < 6; i++) {
            // Inflated with a null parent, so the root's layout parameters are dropped and addView
            // gives the card the container's default parameters.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_main_customer_new, null);
            LinearLayout llRoot = view.findViewById(R.id.ll_root);
            FrameLayout llTitleRoot = view.findViewById(R.id.ll_title_root);
            ImageView ivLabel = view.findViewById(R.id.iv_label);
            LinearLayout llCountRoot = view.findViewById(R.id.ll_count_root);
            RelativeLayout rlCustomerRoot = view.findViewById(R.id.rl_customer_root);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            ImageView imgQuestion = view.findViewById(R.id.img_question);
            TextView tvUpdateTime = view.findViewById(R.id.tv_update_time);
            TextView tvNoData = view.findViewById(R.id.tv_no_data);
            LinearLayout llContentRoot = view.findViewById(R.id.ll_content_root);
            CircleImageView civAvatar = view.findViewById(R.id.civ_avatar);
            TextView tvNameAndPhone = view.findViewById(R.id.tv_name_and_phone);
            TextView tvBirthTag = view.findViewById(R.id.tv_birth_tag);
            TextView tvCustomerTime = view.findViewById(R.id.tv_customer_time);
            LinearLayout llCustomerFrom = view.findViewById(R.id.ll_customer_from);
            TextView tvCustomerFrom = view.findViewById(R.id.tv_customer_from);
            ImageView ivCustomerFrom = view.findViewById(R.id.iv_customer_from);
            TextView tvCustomerCount = view.findViewById(R.id.tv_customer_count);

            if (i == 0) {
                tvTitle.setText("7天内生日");
                ivLabel.setBackgroundResource(R.drawable.label_birthday);
                // Stamped with today's date each time the cards are rebuilt, whether or not data
                // arrived.
                tvUpdateTime.setText("更新至" + DateTimeUtils.getNowDay("yyyy/MM/dd"));
                imgQuestion.setVisibility(View.GONE);
                // Content shows only when both the bean and its birthday customer exist; otherwise
                // the empty message below.
                if (mainCustomerInfoBean != null && mainCustomerInfoBean.getDay7birth() != null) {
                    tvNoData.setVisibility(View.GONE);
                    llContentRoot.setVisibility(View.VISIBLE);
                    // Tapping the customer opens the profile, with the numeric id turned into a
                    // string.
                    rlCustomerRoot.setOnClickListener(v -> {
                        startActivity(new Intent(getActivity(), CustomerInfoActivity.class).putExtra("CustomerIdGoToCustomerInfo",
                                "" + mainCustomerInfoBean.getDay7birth().getId()));
                    });
                    // Without a head image URL the avatar keeps the layout's default image.
                    if (!TextUtils.isEmpty(mainCustomerInfoBean.getDay7birth().getHeadimgurl())) {
                        Glide.with(getActivity()).asBitmap()
                                .load(mainCustomerInfoBean.getDay7birth().getHeadimgurl())
                                .into(civAvatar);
                    }
                    // Name and phone each fall back to "--", and the phone goes through
                    // StringUtils.formatMobileHideAreaCode; an empty name and an empty phone give
                    // "--  --".
                    tvNameAndPhone.setText((TextUtils.isEmpty(mainCustomerInfoBean.getDay7birth().getName()) ? "--" : mainCustomerInfoBean.getDay7birth().getName())
                            + "  " + (TextUtils.isEmpty(mainCustomerInfoBean.getDay7birth().getMobile()) ? "--" : StringUtils.formatMobileHideAreaCode(mainCustomerInfoBean.getDay7birth().getMobile())));
                    if (!TextUtils.isEmpty(mainCustomerInfoBean.getDay7birth().getTodayIs()) && "y".equals(mainCustomerInfoBean.getDay7birth().getTodayIs())) {
                        tvBirthTag.setVisibility(View.VISIBLE);
                    }
                    tvCustomerTime.setVisibility(View.VISIBLE);
                    // Both dates may be present; the lunar text is written second and replaces the
                    // solar one, so a customer with both shows only the lunar birthday.
                    if (!TextUtils.isEmpty(mainCustomerInfoBean.getDay7birth().getBirthday())) {
                        tvCustomerTime.setText("阳历" + mainCustomerInfoBean.getDay7birth().getBirthday());
                    }
                    if (!TextUtils.isEmpty(mainCustomerInfoBean.getDay7birth().getBirthdayChian())) {
                        tvCustomerTime.setText("阴历" + mainCustomerInfoBean.getDay7birth().getBirthdayChian());
                    }
                    tvCustomerCount.setText("其他即将生日的顾客");
                    // The count row opens the full list with fromType 0; cards 4 and 5 open the
                    // same screen with 1 and 2.
                    llCountRoot.setOnClickListener(v -> {
                        startActivity(new Intent(getActivity(), MainCustomerGoActivity.class).putExtra("fromType", "0"));
                    });
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("近期暂无过生日的顾客");
                }
            } else if (i == 1) {
                ivLabel.setBackgroundResource(R.drawable.label_next_customer);
                tvTitle.setText("下一位客人");
                // This stamp includes hours and minutes, unlike the birthday card's date-only
                // stamp.
                tvUpdateTime.setText("更新至" + DateTimeUtils.getNowDay("yyyy/MM/dd HH:mm"));
                imgQuestion.setVisibility(View.GONE);
                if (mainCustomerInfoBean != null && mainCustomerInfoBean.getNextCustomer() != null) {
                    tvNoData.setVisibility(View.GONE);
                    llContentRoot.setVisibility(View.VISIBLE);
                    // Opens the order detail keyed by the service code, not the customer id used
                    // by the birthday card.
                    rlCustomerRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), OrderFormInfoActivity.class).putExtra("OrderFormId", mainCustomerInfoBean.getNextCustomer().getServiceCode()));
                        }
                    });
                    if (!TextUtils.isEmpty(mainCustomerInfoBean.getNextCustomer().getHeadimgurl())) {
                        Glide.with(getActivity()).asBitmap()
                                .load(mainCustomerInfoBean.getNextCustomer().getHeadimgurl())
                                .into(civAvatar);
                    }
                    tvNameAndPhone.setText((TextUtils.isEmpty(mainCustomerInfoBean.getNextCustomer().getName()) ? "--" : mainCustomerInfoBean.getNextCustomer().getName())
                            + "  " + (TextUtils.isEmpty(mainCustomerInfoBean.getNextCustomer().getMobile()) ? "--" : StringUtils.formatMobileHideAreaCode(mainCustomerInfoBean.getNextCustomer().getMobile())));
                    tvCustomerTime.setVisibility(View.VISIBLE);
                    // An empty time leaves the layout's default text, whereas cards 2 and 3 write
                    // "--".
                    if (!TextUtils.isEmpty(mainCustomerInfoBean.getNextCustomer().getTime())) {
                        tvCustomerTime.setText(mainCustomerInfoBean.getNextCustomer().getTime());
                    }
                    tvCustomerCount.setText(getResources().getString(R.string.check_more_customer));
                    llCountRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes this class name as fromType; the shortcut grid opens the same
                            // screen without it.
                            startActivity(new Intent(getActivity(), OrderFormActivity.class).putExtra("fromType", "NewDynamicFragment"));
                        }
                    });
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("近期暂无预约的顾客");
                }
            } else if (i == 2) {
                ivLabel.setBackgroundResource(R.drawable.label_customer_from_other_store);
                tvTitle.setText("异店客到访");
                tvUpdateTime.setText("更新至" + DateTimeUtils.getNowDay("yyyy/MM/dd HH:mm"));
                // Only cards 2 and 3 carry a question icon, each opening the explanation popup
                // with its own type.
                imgQuestion.setVisibility(View.VISIBLE);
                imgQuestion.setOnClickListener(v -> {
                    showPopupWindowView(0);
                });
                if (mainCustomerInfoBean != null && mainCustomerInfoBean.getOtherDepartCustomer() != null) {
                    tvNoData.setVisibility(View.GONE);
                    llContentRoot.setVisibility(View.VISIBLE);
                    rlCustomerRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), OrderFormInfoActivity.class).putExtra("OrderFormId", mainCustomerInfoBean.getOtherDepartCustomer().getServiceCode()));
                        }
                    });
                    if (!TextUtils.isEmpty(mainCustomerInfoBean.getOtherDepartCustomer().getHeadimgurl())) {
                        Glide.with(getActivity()).asBitmap()
                                .load(mainCustomerInfoBean.getOtherDepartCustomer().getHeadimgurl())
                                .into(civAvatar);
                    }
                    tvNameAndPhone.setText((TextUtils.isEmpty(mainCustomerInfoBean.getOtherDepartCustomer().getName()) ? "--" : mainCustomerInfoBean.getOtherDepartCustomer().getName())
                            + "  " + (TextUtils.isEmpty(mainCustomerInfoBean.getOtherDepartCustomer().getMobile()) ? "--"
                            : StringUtils.formatMobileHideAreaCode(mainCustomerInfoBean.getOtherDepartCustomer().getMobile())));
                    tvCustomerTime.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mainCustomerInfoBean.getOtherDepartCustomer().getTime())) {
                        tvCustomerTime.setText(mainCustomerInfoBean.getOtherDepartCustomer().getTime());
                    } else {
                        tvCustomerTime.setText("--");
                    }
                    // The origin row shows the other store's name beside a house icon; card 3
                    // reuses the row for the booked store.
                    llCustomerFrom.setVisibility(View.VISIBLE);
                    ivCustomerFrom.setImageResource(R.drawable.icon_house);
                    if (!TextUtils.isEmpty(mainCustomerInfoBean.getOtherDepartCustomer().getFromDepartName())) {
                        tvCustomerFrom.setText("来自" + mainCustomerInfoBean.getOtherDepartCustomer().getFromDepartName());
                    } else {
                        tvCustomerFrom.setText("来自--");
                    }
                    tvCustomerCount.setText(getResources().getString(R.string.check_more_customer_from_other_stores));
                    // The more-links of cards 2 and 3 both open CustomerLossActivity, told apart
                    // by fromType 0 and 1.
                    llCountRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), CustomerLossActivity.class).putExtra("fromType", "0"));
                        }
                    });
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("近期暂无异店客到访");
                }
                // The card is visible only for more than one department: departmentNum 0, before
                // the index response, or 1 hides it, while 2 shows it.
                if (departmentNum > 1) {
                    llRoot.setVisibility(View.VISIBLE);
                } else {
                    llRoot.setVisibility(View.GONE);
                }
            } else if (i == 3) {
                ivLabel.setBackgroundResource(R.drawable.label_customer_about_to_lose);
                tvTitle.setText("流失风险客");
                tvUpdateTime.setText("更新至" + DateTimeUtils.getNowDay("yyyy/MM/dd HH:mm"));
                imgQuestion.setVisibility(View.VISIBLE);
                imgQuestion.setOnClickListener(v -> {
                    showPopupWindowView(1);
                });
                if (mainCustomerInfoBean != null && mainCustomerInfoBean.getLossCustomer() != null) {
                    tvNoData.setVisibility(View.GONE);
                    llContentRoot.setVisibility(View.VISIBLE);
                    rlCustomerRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), OrderFormInfoActivity.class).putExtra("OrderFormId", mainCustomerInfoBean.getLossCustomer().getServiceCode()));
                        }
                    });
                    if (!TextUtils.isEmpty(mainCustomerInfoBean.getLossCustomer().getHeadimgurl())) {
                        Glide.with(getActivity()).asBitmap()
                                .load(mainCustomerInfoBean.getLossCustomer().getHeadimgurl())
                                .into(civAvatar);
                    }
                    tvNameAndPhone.setText((TextUtils.isEmpty(mainCustomerInfoBean.getLossCustomer().getName()) ? "--" : mainCustomerInfoBean.getLossCustomer().getName())
                            + "  " + (TextUtils.isEmpty(mainCustomerInfoBean.getLossCustomer().getMobile()) ? "--"
                            : StringUtils.formatMobileHideAreaCode(mainCustomerInfoBean.getLossCustomer().getMobile())));
                    tvCustomerTime.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mainCustomerInfoBean.getLossCustomer().getTime())) {
                        tvCustomerTime.setText(mainCustomerInfoBean.getLossCustomer().getTime());
                    } else {
                        tvCustomerTime.setText("--");
                    }
                    llCustomerFrom.setVisibility(View.VISIBLE);
                    ivCustomerFrom.setImageResource(R.drawable.icon_house);
                    if (!TextUtils.isEmpty(mainCustomerInfoBean.getLossCustomer().getDepartName())) {
                        tvCustomerFrom.setText("预约" + mainCustomerInfoBean.getLossCustomer().getDepartName());
                    } else {
                        tvCustomerFrom.setText("预约--");
                    }
                    tvCustomerCount.setText(getResources().getString(R.string.check_more_customer_about_to_lose));
                    llCountRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), CustomerLossActivity.class).putExtra("fromType", "1"));
                        }
                    });
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("近期暂无流失风险客");
                }
                // Same department rule as card 2, read from the departmentNum stored by the index
                // callback earlier in the chain.
                if (departmentNum > 1) {
                    llRoot.setVisibility(View.VISIBLE);
                } else {
                    llRoot.setVisibility(View.GONE);
                }
            } else if (i == 4) {
                // The month is read in the fixed GMT+8 zone; Calendar.MONTH is zero-based, so in
                // March it gives 2 and the title starts with 3.
                Calendar instance = Calendar.getInstance();
                instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                ivLabel.setBackgroundResource(R.drawable.label_may_charge);
                tvTitle.setText((instance.get(Calendar.MONTH) + 1) + "月可能充值");
                // Prediction cards carry no update stamp and no question icon.
                tvUpdateTime.setVisibility(View.GONE);
                imgQuestion.setVisibility(View.GONE);

                // Feature flag written by onLoadCompanyPriparams just before the customer request;
                // if it was never stored the default "n" shows the not-available message.
                String yn_charge_yuce = SharedPrefUtils.getInstance().getStringValue("yn_charge_yuce", "n");
                if ("y".equals(yn_charge_yuce)) {
                    if (mainCustomerInfoBean != null && mainCustomerInfoBean.getRechargeCustomer() != null) {
                        tvNoData.setVisibility(View.GONE);
                        llContentRoot.setVisibility(View.VISIBLE);
                        rlCustomerRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), CustomerInfoActivity.class).putExtra("CustomerIdGoToCustomerInfo",
                                        "" + mainCustomerInfoBean.getRechargeCustomer().getId()));
                            }
                        });
                        if (!TextUtils.isEmpty(mainCustomerInfoBean.getRechargeCustomer().getHeadimgurl())) {
                            Glide.with(getActivity()).asBitmap()
                                    .load(mainCustomerInfoBean.getRechargeCustomer().getHeadimgurl())
                                    .into(civAvatar);
                        }
                        tvNameAndPhone.setText((TextUtils.isEmpty(mainCustomerInfoBean.getRechargeCustomer().getName()) ? "--" : mainCustomerInfoBean.getRechargeCustomer().getName())
                                + "  " + (TextUtils.isEmpty(mainCustomerInfoBean.getRechargeCustomer().getMobile()) ? "--"
                                : StringUtils.formatMobileHideAreaCode(mainCustomerInfoBean.getRechargeCustomer().getMobile())));
                        llCustomerFrom.setVisibility(View.VISIBLE);
                        ivCustomerFrom.setImageResource(R.drawable.icon_money);
                        // The proportion is shown as given with a percent sign, so "35" gives a
                        // 35% line; an empty value gives --%.
                        if (!TextUtils.isEmpty(mainCustomerInfoBean.getRechargeCustomer().getProportion())) {
                            tvCustomerFrom.setText("充值概率" + mainCustomerInfoBean.getRechargeCustomer().getProportion() + "%");
                        } else {
                            tvCustomerFrom.setText("充值概率--%");
                        }
                        tvCustomerCount.setText(getResources().getString(R.string.check_more_customer_tend_to_recharge));
                        llCountRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The full list receives fromType 1 and this card's title, month
                                // included.
                                startActivity(new Intent(getActivity(), MainCustomerGoActivity.class)
                                        .putExtra("fromType", "1")
                                        .putExtra("title", tvTitle.getText().toString()));
                            }
                        });
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        llContentRoot.setVisibility(View.GONE);
                        tvNoData.setText("近期暂无可能充值的顾客");
                    }
                } else {
                    // 没有此功能的权限
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("您使用的版本暂无此功能，\n可联系示例科技客服开通！");
                }
            } else {
                // Same GMT+8 month rule as card 4.
                Calendar instance = Calendar.getInstance();
                instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                ivLabel.setBackgroundResource(R.drawable.label_may_expend);
                tvTitle.setText((instance.get(Calendar.MONTH) + 1) + "月可能消费");
                tvUpdateTime.setVisibility(View.GONE);
                imgQuestion.setVisibility(View.GONE);

                // Second flag from onLoadCompanyPriparams; only "y" enables this card, any other
                // stored value shows the not-available message.
                String yn_come_yuce = SharedPrefUtils.getInstance().getStringValue("yn_come_yuce", "n");
                if ("y".equals(yn_come_yuce)) {
                    if (mainCustomerInfoBean != null && mainCustomerInfoBean.getConsumeCustomer() != null) {
                        tvNoData.setVisibility(View.GONE);
                        llContentRoot.setVisibility(View.VISIBLE);
                        rlCustomerRoot.setOnClickListener(v -> {
                            startActivity(new Intent(getActivity(), CustomerInfoActivity.class).putExtra("CustomerIdGoToCustomerInfo",
                                    "" + mainCustomerInfoBean.getConsumeCustomer().getId()));
                        });
                        if (!TextUtils.isEmpty(mainCustomerInfoBean.getConsumeCustomer().getHeadimgurl())) {
                            Glide.with(getActivity()).asBitmap()
                                    .load(mainCustomerInfoBean.getConsumeCustomer().getHeadimgurl())
                                    .into(civAvatar);
                        }
                        tvNameAndPhone.setText((TextUtils.isEmpty(mainCustomerInfoBean.getConsumeCustomer().getName()) ? "--" : mainCustomerInfoBean.getConsumeCustomer().getName())
                                + "  " + (TextUtils.isEmpty(mainCustomerInfoBean.getConsumeCustomer().getMobile()) ? "--"
                                : StringUtils.formatMobileHideAreaCode(mainCustomerInfoBean.getConsumeCustomer().getMobile())));
                        llCustomerFrom.setVisibility(View.VISIBLE);
                        ivCustomerFrom.setImageResource(R.drawable.icon_money);
                        if (!TextUtils.isEmpty(mainCustomerInfoBean.getConsumeCustomer().getProportion())) {
                            tvCustomerFrom.setText("消费概率" + mainCustomerInfoBean.getConsumeCustomer().getProportion() + "%");
                        } else {
                            tvCustomerFrom.setText("消费概率--%");
                        }
                        tvCustomerCount.setText(getResources().getString(R.string.check_more_customer_tend_to_spend));

                        llCountRoot.setOnClickListener(v -> {
                            startActivity(new Intent(getActivity(), MainCustomerGoActivity.class)
                                    .putExtra("fromType", "2")
                                    .putExtra("title", tvTitle.getText().toString()));
                        });
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        llContentRoot.setVisibility(View.GONE);
                        tvNoData.setText("近期暂无可能消费的顾客");
                    }
                } else {
                    // 没有此功能的权限
                    tvNoData.setVisibility(View.VISIBLE);
                    llContentRoot.setVisibility(View.GONE);
                    tvNoData.setText("您使用的版本暂无此功能，\n可联系示例科技客服开通！");
                }
            }
            // Added in index order, so card positions in the container match i.
            llCustomerRoot.addView(view);
        }
    }

    // 首页常用的点击事件
    private void unit2CommonTab1TabSelectListener(int position) {
        // Ignores the tap when StringUtils.isDoubleClick reports a repeat, so a quick double tap
        // opens one screen.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), PlanHomeActivity.class));
                break;
            case 1:
                // Position 1 follows the current manualFee: 1 opens the manual-fee screens, split
                // by whether the user is a cosmetologist, and any other value opens orders,
                // matching the label set in onGetOrderAndAssistantIndex.
                if (manualFee == 1) {
                    if (userManager.isCosmetologist()) {
                        mActivity.startActivity(new Intent(mActivity, ManualFeeProjectActivity.class));
                    } else {
                        mActivity.startActivity(new Intent(mActivity, ManualFeeActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), OrderFormActivity.class));
                }
                break;
            case 2: {
                // CLevel和管理员账号进入全院排班；店长、顾问、美容师进入门店排班
                if (userManager.isCLevel() || userManager.isAdministrator()) {
                    startActivity(new Intent(getActivity(), ScheduleRangeActivity.class));
                } else if (userManager.isShopManager() || userManager.isAdvisor() || userManager.isCosmetologist()) {
                    startActivity(new Intent(getActivity(), ScheduleMainActivity.class));
                }
                // A user with none of the listed roles falls through with no screen opened.
                break;
            }
            case 3:
                startActivity(new Intent(getActivity(), AssistantActivity.class));
                break;
            case 4:
                // The order count is still null here if the index request has not answered yet.
                Intent intent = new Intent(mActivity, ApplicationCenterActivity.class);
                intent.putExtra("order_count", orderCount);
                startActivity(intent);
                break;
        }
    }

    //首页上方滑动栏 - 数据看板
    private void initDataBoard() {
        // The adapter starts without data; onDataBoardShowData fills it and reattaches it.
        mDynamicPagerAdapter = new DynamicPagerAdapter(getActivity());
        mUnit1Viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
        // This limit is replaced two lines later by the fixed value 3, which is the one in effect.
        mUnit1Viewpager.setOffscreenPageLimit(mDynamicPagerAdapter.getCount());
        mUnit1Viewpager.setAdapter(mDynamicPagerAdapter);
        mUnit1Viewpager.setOffscreenPageLimit(3);           //预加载3页
        // itemPosition is 0 on the first build, so the pager opens on the first page.
        mUnit1Viewpager.setCurrentItem(itemPosition);

        //监听上方滑动的事件
        mUnit1Viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only three pages have dots; a later position still updates itemPosition but
                // leaves the dots as they were.
                if (position == 0) {
                    // 第一个页面：将 A 的背景图片设置为选中状态的效果
                    imgPotOne.setBackgroundResource(R.drawable.viewpager_line);  // 选中状态的背景图片
                    // 第一个页面：将 B 和 C 的背景色恢复
                    imgPotTwo.setBackgroundResource(R.drawable.gray_pot);
                    imgPotThree.setBackgroundResource(R.drawable.gray_pot);
                } else if (position == 1) {
                    // 第二个页面：将 B 的背景图片设置为选中状态的效果
                    imgPotOne.setBackgroundResource(R.drawable.gray_pot);
                    imgPotTwo.setBackgroundResource(R.drawable.viewpager_line);
                    imgPotThree.setBackgroundResource(R.drawable.gray_pot);
                } else if (position == 2) {
                    // 第三个页面：将 C 的背景图片设置为选中状态的效果
                    imgPotOne.setBackgroundResource(R.drawable.gray_pot);
                    imgPotTwo.setBackgroundResource(R.drawable.gray_pot);
                    imgPotThree.setBackgroundResource(R.drawable.viewpager_line);
                }

                // Saved so a data reload can return to the page the user was on.
                itemPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 处理interface的回调，按照接口划分
     */

    //学堂文章的返回结果
    @Override
    public void onGetStaticArticle(BaseBean<DynamicArticleBean> baseBean) {
        // Every failure path in these callbacks uses the same rule: the first failure of a round
        // lifts refreshNum to 400 and refreshResult ends the spinner as failed; later failures
        // only add 1, so 400 becomes 401, which refreshResult ignores.
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
            LogUtils.getInstance().error("获取数据首页文章请求baseBean为空!!!");

            //隐藏学堂模块
            mUnit4SchoolRoot.setVisibility(View.GONE);
            return;
        }
        // A body without data also counts as a failure and hides the school card; this check runs
        // before the status check, so a 401 without data lands here too.
        if (baseBean != null && baseBean.getData() == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
            LogUtils.getInstance().error("获取数据首页文章请求baseBean.getData()为空!!!");

            //隐藏学堂模块
            mUnit4SchoolRoot.setVisibility(View.GONE);
            return;
        }
        // The success is counted before the data is read, so the counter advances even when the
        // article turns out too old to show.
        if (baseBean != null && baseBean.getStatus() == 200) {
            refreshNum = refreshNum + 1;
            refreshResult(refreshNum);
            DynamicArticleBean articleBean = baseBean.getData();



            //半年内发布的文章才显示学堂模块
            long newTime = DateTimeUtils.addHalfYear(articleBean.createtime);
            if (newTime >= System.currentTimeMillis()) {
                mUnit4SchoolRoot.setVisibility(View.VISIBLE);
                tvSchoolTitle.setText(articleBean.getTitle());
                tvSchoolTime.setText(DateTimeUtils.formatDateTimeNew(articleBean.getCreatetime()));
                // A null read count is shown as 0.
                if (articleBean.getCount() == null) {
                    tvSchoolCount.setText("阅读  0");
                } else {
                    tvSchoolCount.setText("阅读  " + articleBean.getCount());
                }
                // Without an image URL neither the image nor the click handler is set, so the card
                // keeps whatever handler an earlier answer gave it.
                if (articleBean.getUrl() != null) {
                    Glide.with(getActivity()).asBitmap()
                            .load(articleBean.getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image)
                            .into(imgSchool);
                    rlSchoolRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without other_url the tap does nothing; otherwise the presenter
                            // records the click and the web page opens with the share flag, URL,
                            // category name, title and image in the bundle.
                            if (articleBean.getOther_url() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("is_share", articleBean.getIs_share());
                                bundle.putString("url", articleBean.getOther_url());
                                bundle.putString("article_title", articleBean.getCategary_name());
                                bundle.putString("urls_title", articleBean.getTitle());
                                bundle.putString("urls_photo", articleBean.getUrl());
                                mPresenter.countArticleClick(mUserTable.getToken(), "" + articleBean.getArticle_id(), "" + articleBean.getType());
                                Intent intent = new Intent(getActivity(), WXEntryWebActivity.class);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }
            } else {
                mUnit4SchoolRoot.setVisibility(View.GONE);
            }

        } else if (baseBean != null && baseBean.getStatus() == 401) {           //登录过期
            LogUtils.getInstance().error("从getFirstArticle进入LoginActivity的401状态码");
            // A 401 opens the login screen but leaves refreshNum as it is, so the spinner is not
            // finished by this path.
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else if (baseBean != null && baseBean.getStatus() == 400) {         //失败
            // For this callback, statuses other than 200, 401 and 400 also hide the section and
            // go through the same 400 rule.
            mUnit4SchoolRoot.setVisibility(View.GONE);
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            mUnit4SchoolRoot.setVisibility(View.GONE);
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
        }

    }

    //数据的看板 - 多页模版的数据建立
    @Override
    public void onDataBoardShowData(BaseBean<DataBoardCardBean> baseBean) {
        // A null answer counts as a failure for the spinner, as in the other callbacks.
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
            LogUtils.getInstance().error("获取数据看板的卡片数据请求baseBean为空!!!");
            return;
        }

        if (baseBean.getStatus() == 200) {
            refreshNum = refreshNum + 1;
            // A 200 with null data still counts as a success but leaves the pages unchanged;
            // otherwise the reattach makes the pager build its pages from the new data and drop to
            // the first page, so itemPosition is restored right after.
            if (mDynamicPagerAdapter != null && baseBean.getData() != null) {
                mDynamicPagerAdapter.setData(baseBean.getData());
                mUnit1Viewpager.setAdapter(mDynamicPagerAdapter);
                mUnit1Viewpager.setCurrentItem(itemPosition);
            }
            refreshResult(refreshNum);
        } else if (baseBean != null && baseBean.getStatus() == 401) {         //登录过期
            // Like every 401 path here, the counter is not moved.
            LogUtils.getInstance().error("从onDataBoardShowData进入LoginActivity的401状态码");
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    //模块角标值和运营数据
    @Override
    public void onGetOrderAndAssistantIndex(BaseBean<OrderAndAssistantIndexBean> baseBean) {
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
            LogUtils.getInstance().error("获取模块角标值数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // manualFee and departmentNum are stored before the function-control request is
            // chained below; the customer cards drawn at the end of that chain read departmentNum,
            // and the shortcut handler reads manualFee.
            manualFee = baseBean.getData().manualFee;
            xiaoZhi = baseBean.getData().xiaoZhi;
            // A missing departmentNum keeps the previous value.
            if (baseBean.getData().departmentNum != null) {
                departmentNum = baseBean.getData().departmentNum;
            }

            // The annual entry and the shortcut badges exist only for non-administrators, whose
            // applicationListAdapter is the only one that is not null.
            if (!userManager.isAdministrator()) {
                if (baseBean.getData().yearReportStartTime != null && baseBean.getData().yearReportEndTime != null) {
                    long currentTime = System.currentTimeMillis();
                    // Visible only inside the inclusive window from yearReportStartTime to
                    // yearReportEndTime, compared with System.currentTimeMillis; a missing bound
                    // hides it.
                    if (currentTime >= baseBean.getData().yearReportStartTime && currentTime <= baseBean.getData().yearReportEndTime) {
                        imgAnnual.setVisibility(View.VISIBLE);
                    } else {
                        imgAnnual.setVisibility(View.GONE);
                    }
                } else {
                    imgAnnual.setVisibility(View.GONE);
                }
                // Positions 1 and 3 are the manual-fee or order entry and the assistant entry
                // built by initApplications.
                ApplicationBean applicationBean = applicationListAdapter.getData().get(1);
                ApplicationBean assistantApplicationBean = applicationListAdapter.getData().get(3);
                if (manualFee == 1) {
                    applicationBean.setApplicationName("手工费");
                    applicationBean.setApplicationIconResId(R.drawable.icon_manual_fee);
                } else {
                    applicationBean.setApplicationName("订单");
                    applicationBean.setApplicationIconResId(R.drawable.icon_order);
                }
                // Stored for the application center even in manual-fee mode; only in order mode
                // does it also become the badge, with null shown as 0.
                orderCount = baseBean.getData().orders;
                if (manualFee != 1) {
                    applicationBean.setCount(baseBean.getData().orders == null ? 0 : baseBean.getData().orders);
                }
                // The assistant badge comes from helpers, with null shown as 0.
                assistantApplicationBean.setCount(baseBean.getData().helpers == null ? 0 : baseBean.getData().helpers);
                // Only the two edited cells are redrawn.
                applicationListAdapter.notifyItemChanged(1);
                applicationListAdapter.notifyItemChanged(3);
            }
            // This success and those of the chained function-control and customer requests make
            // three of the six successes a round needs.
            refreshNum = refreshNum + 1;
            refreshResult(refreshNum);
            /*获取功能控制配置*/
            mPresenter.loadCompanyPriparams(mUserTable.getToken());

            // The binding popup appears only when the network base URL equals the fixed production
            // string, isBindWx is "0" and the account is not an experience account.
            String isBindWx = baseBean.getData().isBindWx;
            if (URLs.getNetUrl().equals("https://prod.example/app/") && "0".equals(isBindWx) && !isExperienceAccountName(mUserTable.getAccount())) {
                // 清空微信返回值
                SharedPrefUtils.getInstance().putStringValueCommit("responseInfo", "");
                // responseInfo has just been cleared, so onResume binds only an authorization that
                // arrives after this popup appears; the popup is created once, reused, and not
                // shown while the activity is finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (wxBindingPopupWindow == null) {
                        wxBindingPopupWindow = new WxBindingPopupWindow(getActivity(), false);
                    }
                    // A popup already on screen is dismissed and shown again over rl_dynamic_root,
                    // which is looked up through the activity.
                    if (wxBindingPopupWindow.isShowing()) {
                        wxBindingPopupWindow.dismiss();
                        wxBindingPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_dynamic_root), Gravity.CENTER, 0, 0);
                    } else {
                        wxBindingPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_dynamic_root), Gravity.CENTER, 0, 0);
                    }
                }

            }
        } else if (baseBean != null && baseBean.getStatus() == 401) {     //登录过期
            LogUtils.getInstance().error("从onGetOrderAndAssistantIndex进入LoginActivity的401状态码");
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            // Statuses other than 200 and 401 show the server message and count as a failure.
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
        }
    }

    // 判断是否为体验账号
    public boolean isExperienceAccountName(String accountName) {
        // True when the name equals any of eight string resources, four account names and four
        // mobile numbers, compared exactly and case-sensitively.
        if (accountName.equals(getResources().getString(R.string.experience_manager_account_name)) ||
                accountName.equals(getResources().getString(R.string.experience_store_account_name)) ||
                accountName.equals(getResources().getString(R.string.experience_assistant_account_name)) ||
                accountName.equals(getResources().getString(R.string.experience_beautician_account_name)) ||
                accountName.equals(getResources().getString(R.string.experience_manager_mobile)) ||
                accountName.equals(getResources().getString(R.string.experience_store_mobile)) ||
                accountName.equals(getResources().getString(R.string.experience_assistant_mobile)) ||
                accountName.equals(getResources().getString(R.string.experience_beautician_mobile))) {
            return true;
        }
        return false;
    }


    ///顾客信息的更新
    @Override
    public void onGetDynamicCustomerInfo(BaseBean<MainCustomerInfoBean> baseBean) {
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
            LogUtils.getInstance().error("获取模块角标值数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // A 200 rebuilds all six cards, and a 200 with null data draws them in their empty
            // state; this is the last link of the index chain.
            initDynamicCustomerList(baseBean.getData());
            refreshNum = refreshNum + 1;
            refreshResult(refreshNum);
        } else if (baseBean != null && baseBean.getStatus() == 401) {     //登录过期
            LogUtils.getInstance().error("从onGetDynamicCustomerInfo进入LoginActivity的401状态码");
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
        }

    }


    // 获取功能控制的布尔值，用于在各自的位置显示对应的功能
    @Override
    public void onLoadCompanyPriparams(BaseBean<FunctionControlBean> baseBean) {
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            FunctionControlBean functionControlBean = baseBean.getData();
            // The flags are committed before the customer request below, because cards 4 and 5
            // read yn_charge_yuce and yn_come_yuce when that answer redraws them.
            SharedPrefUtils.getInstance().putStringValueCommit("yn_cus_level", functionControlBean.getYnCusLevel());
            SharedPrefUtils.getInstance().putStringValueCommit("yn_charge_yuce", functionControlBean.getYnChargeYuce());
            SharedPrefUtils.getInstance().putStringValueCommit("yn_come_yuce", functionControlBean.getYnComeYuce());
            SharedPrefUtils.getInstance().putStringValueCommit("yn_buy_pianhao", functionControlBean.getYnBuyPianhao());
            refreshNum = refreshNum + 1;
            refreshResult(refreshNum);

            // Query range from today to six days later, both turned into stamps by DateTimeUtils;
            // it is requested only after the flags are stored.
            startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
            endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(6));
            mPresenter.getDynamicCustomerInfo(mUserTable.getToken(), String.valueOf(startTime), String.valueOf(endTime));

        } else if (baseBean != null && baseBean.getStatus() == 401) {     //登录过期
            LogUtils.getInstance().error("从onLoadCompanyPriparams进入LoginActivity的401状态码");
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
        }
    }

    //助手文章的返回结果
    @Override
    public void onGetStaticPage(BaseBean<DoctorJingSchoolBean> baseBean) {
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // Only the first article of the returned list is shown.
            List<DoctorJingSchoolBean.ArticlesBean> articles = baseBean.getData().getArticles();
            if (articles != null && articles.size() > 0) {
                DoctorJingSchoolBean.ArticlesBean articlesBean = articles.get(0);
                // Same half-year rule as the school article; an older first article leaves the
                // card's visibility as it was.
                long upTime = DateTimeUtils.addHalfYear(articlesBean.getCreatetime());
                if (upTime >= System.currentTimeMillis()) {
                    mUnit4AssistantRoot.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(articlesBean.getTitle())) {
                        tvAssistantTitle.setText(articlesBean.getTitle());
                    } else {
                        tvAssistantTitle.setText("--");
                    }
                    tvAssistantTime.setText(DateTimeUtils.formatDateTimeNew(articlesBean.getCreatetime()));
                    // No placeholder here; a failed or missing image shows avatar_errorbg.
                    Glide.with(getActivity()).asBitmap()
                            .load(articlesBean.getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.avatar_errorbg)
                            .into(imgAssistant);
                    rlAssistantRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is counted directly through RetrofitManager with type "0",
                            // unlike the school card, which goes through the presenter; the count
                            // result is only logged and the page opens without waiting for it.
                            if (articlesBean.getOther_url() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("is_share", articlesBean.getIs_share());
                                bundle.putString("url", articlesBean.getOther_url());
                                bundle.putString("article_title", articlesBean.getCategary_name());
                                bundle.putString("urls_title", articlesBean.getTitle());
                                bundle.putString("urls_photo", articlesBean.getUrl());
                                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                                        .put("token", mUserTable.getToken())
                                        .put("id", "" + articlesBean.getArticle_id())
                                        .put("type", "0")
                                        .decryptJsonObject()
                                        .goCountArticleClick("static/article/countArticleClick", RetrofitManager.sKey, RetrofitManager.phoneType)
                                        .compose(RetrofitManager.schedulersTransformer())
                                        .subscribe(new BaseSubscriber<BaseBean>() {
                                            @Override
                                            public void onNext(BaseBean baseBean) {
                                                if (baseBean != null && baseBean.getStatus() == 200) {
                                                    LogUtils.getInstance().error("助手文章统计成功！！！");
                                                }
                                            }
                                        });
                                Intent intent = new Intent(getActivity(), WXEntryWebActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                }

            } else {
                // A missing or empty article list hides the assistant card.
                mUnit4AssistantRoot.setVisibility(View.GONE);
            }

            // Counted as a success whether or not the card was shown.
            refreshNum = refreshNum + 1;
            refreshResult(refreshNum);
        } else if (baseBean != null && baseBean.getStatus() == 401) {     //登录过期
            LogUtils.getInstance().error("从onGetStaticPage进入LoginActivity的401状态码");
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum = refreshNum + 1;
            }
            refreshResult(refreshNum);
        }

    }


    //下拉刷新的接口成功数达到6时结束刷新，达到400时按失败结束
    private void refreshResult(int refreshNum) {
        // The parameter shadows the field, and callers pass the field after updating it. Only the
        // exact values 6 and 400 act, so five successes followed by a failure end as failed, while
        // a seventh success or a second failure finishes nothing.
        LogUtils.getInstance().debug("refreshNum----" + refreshNum);
        // 6 is the number of successes in one round: data board, school article, index, function
        // control, customer cards and assistant article.
        if (refreshNum == 6) {
            mPullToRefreshLayout.refreshFinish(PullToRefreshFragmentLayout.SUCCEED);
        } else if (refreshNum == 400) {
            mPullToRefreshLayout.refreshFinish(PullToRefreshFragmentLayout.FAIL);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_dynamic_new1;
    }

    // 获取助手整体任务数,根据返回的数据，提取：提醒顾客和到访顾客
    @Override
    public void onGetAssistantGetRightTopSuperscript(BaseBean<AssistantGetRightTopSuperscriptBean> assistantGetRightTopSuperscript) {
        // Needs status 200 and data; any other non-null answer only shows its message and leaves
        // the badges unchanged, a null answer is ignored, and refreshNum is never touched here.
        if (assistantGetRightTopSuperscript != null && assistantGetRightTopSuperscript.getStatus() == 200
                && assistantGetRightTopSuperscript.getData() != null) {
            AssistantGetRightTopSuperscriptBean data = assistantGetRightTopSuperscript.getData();
            Long remindCuntomer = data.getRemindCuntomer();
            Long visitCuntomer = data.getVisitCuntomer();
            // Example: remind 120 and visit 3 give the header (123项未完成), a remind badge of 99+ and
            // a visit badge of 3; both 0 give an empty header and two hidden badges.
            long totalCount = remindCuntomer + visitCuntomer;
            tvTodayUnfinishedWorkCount.setText(totalCount > 0 ? "(" + totalCount + "项未完成)" : "");
            // Counts above 99 are capped as 99+, and zero or less becomes empty text.
            String remindString = remindCuntomer > 99 ? "99+" : remindCuntomer > 0 ? String.valueOf(remindCuntomer) : "";
            String visitString = visitCuntomer > 99 ? "99+" : visitCuntomer > 0 ? String.valueOf(visitCuntomer) : "";
            // An empty badge text hides its badge, so a zero count leaves no empty bubble.
            tvRemindCustomerCount.setVisibility(remindString.isEmpty() ? View.GONE : View.VISIBLE);
            tvVisitCustomerCount.setVisibility(visitString.isEmpty() ? View.GONE : View.VISIBLE);
            tvRemindCustomerCount.setText(remindString);
            tvVisitCustomerCount.setText(visitString);
        } else if (assistantGetRightTopSuperscript != null) {
            ToastUtils.showToast(getContext(), assistantGetRightTopSuperscript.getMsg());

        }

    }
}
