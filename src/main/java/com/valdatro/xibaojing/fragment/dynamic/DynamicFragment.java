/*
 * Drives a home dashboard screen: a pull-to-refresh scroll page holding a data-board pager, a
 * customer search with a name or phone mode, two rows of navigation tabs, a horizontal strip of
 * tool entries and a featured article card. initView picks which parts to show from the user's
 * company id and role, wires the listeners and fires presenter requests. The presenter answers
 * through the DynamicFragmentView callbacks, which bind the data and bump the shared refreshNum
 * counter. refreshResult reads that counter to end a pull-to-refresh once every request has
 * succeeded (2 for role 5, 3 otherwise) or once the first failure sets it to 400. A title-bar edit
 * field and an in-page edit field are kept in step by paired text watchers and share one type
 * popup, and scrolling fades the title bar and moves focus between them. onResume re-fetches data
 * and, while the WeChat binding popup is open, posts stored WeChat profile data to bind the
 * account.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.DynamicPagerAdapter;
import com.valdatro.xibaojing.adapter.dynamic.DynamicRecyclerViewAdapter;
import com.valdatro.xibaojing.adapter.dynamic.ZoomOutPageTransformer;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CommonTabBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardCardBean;
import com.valdatro.xibaojing.ui.model.dynamic.DynamicArticleBean;
import com.valdatro.xibaojing.ui.model.dynamic.FunctionControlBean;
import com.valdatro.xibaojing.ui.model.dynamic.MainCustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderAndAssistantIndexBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DynamicFragmentPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DynamicFragmentPresenterImpl;
import com.valdatro.xibaojing.ui.view.dynamic.AnnualReportListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSearchNewActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportStaffListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportStoreListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DoctorJingSchoolActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormActivity;
import com.valdatro.xibaojing.ui.view.dynamic.PlanActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ScheduleMainActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ScheduleRangeActivity;
import com.valdatro.xibaojing.ui.view.extra.AnnualWebActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DynamicFragmentView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.noscrollviewpager.InsideViewPager;
import com.valdatro.xibaojing.widget.popupWindow.WxBindingPopupWindow;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshFragmentLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshFragmentListener;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledScrollView;
import com.valdatro.xibaojing.wxapi.WXEntryWebActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the click listener for most of its views and as the presenter's view, so every
 * network result comes back through the on... callbacks below rather than through return values.
 */
public class DynamicFragment extends BaseFragment implements View.OnClickListener,DynamicFragmentView {
    @BindView(R.id.fragment_dynamic_title_name)
    TextView mFragmentTitleName;
    @BindView(R.id.fragment_dynamic_root)
    PulledScrollView mScrollView;
    @BindView(R.id.fragment_dynamic_title)
    RelativeLayout mFragmentTitleRoot;
    @BindView(R.id.fragment_dynamic_unit1_viewpager)
    InsideViewPager  mUnit1Viewpager;
    @BindView(R.id.fragment_dynamic_unit2_commontab1)
    CommonTabLayout mUnit2CommonTab1;
    @BindView(R.id.fragment_dynamic_unit2_commontab2)
    CommonTabLayout mUnit2CommonTab2;
    @BindView(R.id.fragment_dynamic_unit3_recyclerview)
    RecyclerView mUnit3RecyclerView;
    @BindView(R.id.fragment_dynamic_unit1)
    LinearLayout mFragmentUnit1;
    @BindView(R.id.fragment_dynamic_unit2)
    LinearLayout mFragmentUnit2;
    @BindView(R.id.fragment_dynamic_edit_root)
    RelativeLayout mTitleBarEditTextRoot;
    @BindView(R.id.fragment_dynamic_edit)
    EditText mTitleBarEditText;
    @BindView(R.id.fragment_dynamic_unit2_edit)
    EditText mUnit2Edit;
    @BindView(R.id.fragment_dynamic_edit_search)
    ImageView mTitleBarEditTextSearch;
    @BindView(R.id.fragment_dynamic_unit2_edit_search)
    ImageView mUnit2EditSearch;
    @BindView(R.id.fragment_dynamic_edit_root_root)
    LinearLayout mTitleBarEditTextRootAndRoot;
    @BindView(R.id.prl_fragment_dynamic_refresh_container)
    PullToRefreshFragmentLayout mPullToRefreshLayout;
    @BindView(R.id.iv_dynamic_valdatro_school_more)
    LinearLayout mUnit4SchoolMore;
    @BindView(R.id.fragment_dynamic_unit4_people)
    TextView mUnit4SchoolReadPerson;
    @BindView(R.id.fragment_dynamic_unit4_date)
    TextView mUnit4SchoolDate;
    @BindView(R.id.fragment_dynamic_unit4_tv)
    TextView mUnit4SchoolName;
    @BindView(R.id.fragment_dynamic_unit4_title)
    TextView mUnit4SchoolTitle;
    @BindView(R.id.fragment_dynamic_unit4_photo)
    ImageView mUnit4SchoolPhoto;
    @BindView(R.id.fragment_dynamic_unit4_root_go)
    LinearLayout mUnit4SchoolRoot;
    @BindView(R.id.ll_select_type)
    LinearLayout mLLTitleBarText;
    @BindView(R.id.ll_select_unit2_type)
    LinearLayout mLLUnit2Text;
    @BindView(R.id.tv_select_type)
    TextView mTitleBarText;
    @BindView(R.id.tv_select_unit2_type)
    TextView mUnit2Text;
    @BindView(R.id.fragment_dynamic_unit3_recyclerview_root)
    LinearLayout mUnit3Root;
    @BindView(R.id.rl_dy_unit3_extra_forms_root)
    RelativeLayout mUnit3ExtraRoot;
    @BindView(R.id.fg_dynamic_unit4_valdatro_school)
    RelativeLayout mSchoolRoot;
    /**
     * Page index the data-board pager is set to after building the adapter and after each data
     * reload; nothing in this fragment changes it from 0.
     */
    public int itemPosition = 0;
    private DynamicPagerAdapter mDynamicPagerAdapter;
    /**
     * Heights captured once by initMeasure after the first layout and used as the denominators of
     * the scroll fade fractions; both stay 0 until that layout pass has run.
     */
    private int mMeasuredUnit1Height;
    private int mEditRootHeight;
    public DynamicFragmentPresenter mPresenter;
    @BindView(R.id.iv_dynamic_unit_refresh_water)
    public ImageView mRefreshWater;
    /**
     * These two views are looked up through the host activity in initEvent instead of being bound,
     * so they are null until initEvent has run.
     */
    public TextView mUnit1RefreshTime;
    public ImageView mUnit1RefreshCircle;
    public PopupWindow mPopupWindow;
    @BindView(R.id.img_right_arrow)
    LinearLayout imgRightArrow;
    @BindView(R.id.ll_gif)
    LinearLayout llGif;
    @BindView(R.id.ll_annual_gif)
    LinearLayout llAnnualGif;
    @BindView(R.id.img_gif)
    ImageView mImgGif;
    @BindView(R.id.tv_gif_name)
    TextView tvGifName;
    @BindView(R.id.tv_ai_recharge)
    TextView tvAIRecharge;
    @BindView(R.id.tv_ai_consume)
    TextView tvAIConsume;
    @BindView(R.id.rl_ai_recharge)
    RelativeLayout rlAIRecharge;
    @BindView(R.id.rl_ai_consume)
    RelativeLayout rlAIConsume;
    private MyTextWatcher mTitleListener;//第一个输入框的监听器
    private MyTextWatcher mUnit2Listener;
    public  Activity mActivity;
    /**
     * Driven by hand from this class: refreshResult and onLoadMore call its onRefresh and
     * onLoadMore after setting the static REFRESH_RESULT.
     */
    public PullToRefreshFragmentListener mRefreshFragmentListener = new PullToRefreshFragmentListener(this);
    /**
     * Failures jump the counter to the sentinel 400; once it is at or above 400, later failures
     * only add 1, so only the first failure lands exactly on 400 and closes the refresh.
     */
    public int refreshNum = 0;//执行接口计数，满2次(管理员)或3次后调用结束方法
    private UserTable mUserTable;
    private TextView tvNameSelect;//客户姓名
    private TextView tvPhoneSelect;//手机号
    private int type = 0;//0是输入姓名搜索，1是输入手机号搜索
    /**
     * Keys for initUnit3 only: they combine whether the company id is "1" or "4" (NATIVE) or
     * anything else (EXTRA) with whether xbrole is "5" (ADMIN) or not.
     */
    public static final int EXTRA_COMPANY_ADMIN_ROLE = 17;
    public static final int EXTRA_COMPANY_EXTRA_ROLE = 18;
    public static final int NATIVE_COMPANY_ADMIN_ROLE = 15;
    public static final int NATIVE_COMPANY_EXTRA_ROLE = 16;
    /**
     * Copied from the badge response; when it equals 1, initUnit3 puts an extra manual-fee entry
     * first in the tool strip. It starts at 0, so the first strip built in initView never has that
     * entry.
     */
    private int manualFee;
    /**
     * Created lazily in onGetOrderAndAssistantIndex and reused across responses; onResume checks
     * it for being shown before attempting a WeChat bind.
     */
    private WxBindingPopupWindow wxBindingPopupWindow;
    
    /**
     * Runs each time the fragment comes back to the front, so the badge and article requests also
     * add to refreshNum here even though no pull-to-refresh is in progress.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloaded here so a user record changed while the fragment was away, for example after
        // logging in again, is used by every request below.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        // Both company branches do the same thing: whatever the company id, only users whose
        // xbrole is not "5" fetch the badge data here.
        if (!mUserTable.getCompanyId().equals("1") && !mUserTable.getCompanyId().equals("4")) {
            //5为管理员角色
            if (!mUserTable.getXbrole().equals("5")) {
                mPresenter.getOrderAndAssistantIndex(mUserTable.getToken());
            }
        } else {
            //公司(1)和公司(4)的人员。5为管理员角色
            if (!mUserTable.getXbrole().equals("5")) {
                mPresenter.getOrderAndAssistantIndex(mUserTable.getToken());
            }
        }
        // The article card is refreshed for every role; its result arrives in onGetStaticArticle.
        mPresenter.getStaticArticle(mUserTable.getToken());

        // The bind is only attempted while the binding popup is on screen, which happens when the
        // badge response reported isBindWx as "0".
        if(wxBindingPopupWindow!=null&&wxBindingPopupWindow.isShowing()){
            // onGetOrderAndAssistantIndex clears this key before it shows the popup, so a
            // non-empty value here was written after the popup appeared.
            String responseInfo=SharedPrefUtils.getInstance().getStringValue("responseInfo","");
             String nickname="";
             String openid="";
             String unionid="";
             String headimgurl="";
            if(!TextUtils.isEmpty(responseInfo)){
                // getString throws when a key is missing, and the catch leaves every later field
                // empty; the keys are read in order nickname, headimgurl, openid, unionid, so a
                // missing headimgurl also leaves openid and unionid empty and blocks the request.
                try {
                    JSONObject object=new JSONObject(responseInfo);
                    nickname= object.getString("nickname");//普通用户昵称
                    headimgurl= object.getString("headimgurl");
                    openid= object.getString("openid");
                    unionid= object.getString("unionid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both ids must be present; with either one empty no request is sent and the popup
                // stays open.
                if(!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(unionid)){
                    // Sends the token and the four WeChat profile values to the binding endpoint;
                    // the result is handled on the thread chosen by schedulersTransformer.
                    RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                            .put("token",mUserTable.getToken())
                            .put("unionId",unionid)
                            .put("openId",openid)
                            .put("nickName",nickname)
                            .put("thumb",headimgurl)
                            .decryptJsonObject()
                            .goBindingWx("customer/bindWx", RetrofitManager.sKey,RetrofitManager.phoneType)
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    if (baseBean == null) {
                                        LogUtils.getInstance().error("WxBindingPopupWindow请求baseBean为空!!!");
                                        return;
                                    }
                                    if (baseBean.getStatus() == 200) {
                                        // With status 200, a data value of "Y" means this WeChat
                                        // account is already bound, so the popup stays open for
                                        // another try; any other data counts as bound and the
                                        // popup closes with the server message.
                                        if("Y".equals(baseBean.getData())){
                                            ToastUtils.showToast(getActivity(),"该微信已绑定，请更换微信绑定");
                                        }else{
                                            wxBindingPopupWindow.dismiss();
                                            ToastUtils.showToast(getActivity(),baseBean.getMsg());
                                        }
                                    } else if (baseBean.getStatus() == 401) {
                                        // Status 401 sends the user to the login screen, as every
                                        // other response handler in this class does.
                                        LogUtils.getInstance().error("从WxBindingPopupWindow进入LoginActivity的401状态码");
                                        getActivity().startActivity(new Intent(getActivity(),LoginActivity.class));
                                        ToastUtils.showToast(getActivity(),baseBean.getMsg());
                                    } else {
                                        ToastUtils.showToast(getActivity(),baseBean.getMsg());
                                    }
                                }
                            });
                }
            }
        }


    }

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_dynamic;
    }

    /**
     * Builds the whole screen once: presenter and user record first, because the listeners and
     * init helpers below use both.
     */
    @Override
    protected void initView() {
        super.initView();
        mActivity = getActivity();
        mPresenter = new DynamicFragmentPresenterImpl(this);
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        // The second setOnRefreshListener call below installs the listener that starts the
        // requests; the first passes the shared listener object that refreshResult later drives
        // directly.
        mPullToRefreshLayout.setOnRefreshListener(mRefreshFragmentListener);
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshFragmentLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshFragmentLayout pullToRefreshLayout) {
                // Resetting the counter starts a new round; each callback adds 1 on success, so
                // refreshResult sees 2 or 3 only when every request of this round succeeded.
                refreshNum = 0;
                mRefreshWater.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable) mRefreshWater.getDrawable();
                animationDrawable.start();
                mUnit1RefreshTime.setText("正在刷新");
                Animation came = AnimationUtils.loadAnimation(MyApplication.getApplication(), R.anim.rotating);
                came.setInterpolator(new LinearInterpolator());//设置动画变化率
                mUnit1RefreshCircle.startAnimation(came);
                // Role "5" sends two requests and every other role three, which matches the
                // success totals 2 and 3 checked in refreshResult.
                if (mUserTable.getXbrole().equals("5")) {//5为管理员角色
                    mPresenter.dataBoardShowData(mUserTable.getToken(), 1, MyApplication.getCurrentTime());
                    mPresenter.getStaticArticle(mUserTable.getToken());
                } else {
                    mPresenter.dataBoardShowData(mUserTable.getToken(), 1, MyApplication.getCurrentTime());
                    mPresenter.getStaticArticle(mUserTable.getToken());
                    mPresenter.getOrderAndAssistantIndex(mUserTable.getToken());
                }
                // The type popup is anchored under a selector that may move while refreshing, so
                // it is closed here.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
            // No request is made for load-more: the result is set to SUCCEED and handed straight
            // to the shared listener.
            @Override
            public void onLoadMore(PullToRefreshFragmentLayout pullToRefreshLayout) {
                PullToRefreshFragmentListener.REFRESH_RESULT = PullToRefreshFragmentListener.SUCCEED;
                mRefreshFragmentListener.onLoadMore(mPullToRefreshLayout);
            }

            @Override
            public void onFinish() {

            }
        });
        // initEvent must run before the scroll listener is installed, because the scroll handler
        // uses the watchers and the popup-related views set up there.
        initEvent();
        initMeasure();
        initScrollViewSlideListener();
        // Gives the first strip item a left gap of dimension x80 and every other item x70, so the
        // strip starts with a wider margin than the gaps between items.
        mUnit3RecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = (int)getResources().getDimension(R.dimen.x80);
                } else {
                    outRect.left = (int)getResources().getDimension(R.dimen.x70);
                }
            }
        });
        // Horizontal manager shared by the arrow click handler, which needs the currently visible
        // positions to choose where to scroll.
        final LinearLayoutManager mRvDataParameterManager = new LinearLayoutManager(getActivity());
        mRvDataParameterManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUnit3RecyclerView.setLayoutManager(mRvDataParameterManager);
        //item固定大小用到的优化
        mUnit3RecyclerView.setHasFixedSize(true);
        // SNAP_TO_START makes the target item stop with its leading edge at the start of the strip
        // instead of just coming into view.
        final LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
            //确定滑动的方向
            @Override
            protected int getHorizontalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        imgRightArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Targets the item after the last visible one; with items 0 to 2 visible the
                // scroller brings item 3 to the start edge. Past the last item the position is
                // beyond the adapter range.
                smoothScroller.setTargetPosition(mRvDataParameterManager.findLastVisibleItemPosition() + 1);
                mRvDataParameterManager.startSmoothScroll(smoothScroller);
            }
        });
        mUnit3RecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The manager is always the LinearLayoutManager installed above, so the cast
                // holds.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The arrow is hidden only when scrolling stops with the last item fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断滑动到最后一个停止
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        imgRightArrow.setVisibility(View.GONE);
                    } else {
                        // 没有滑动到尽头
                        imgRightArrow.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Admins (xbrole "5") get no unit-2 block and no badge request; the company id only
        // changes which entries go into the unit-3 strip.
        if (!mUserTable.getCompanyId().equals("1") && !mUserTable.getCompanyId().equals("4")) {
            //5为管理员角色
            if (mUserTable.getXbrole().equals("5")) {
                initUnit1();
                initUnit2(false);
                initUnit3(EXTRA_COMPANY_ADMIN_ROLE);
            } else {
                initUnit1();
                initUnit2(true);
                initUnit3(EXTRA_COMPANY_EXTRA_ROLE);
                // 获取首页角标信息
                mPresenter.getOrderAndAssistantIndex(mUserTable.getToken());
            }
        } else {
            //公司(1)和公司(4)的人员。5为管理员角色
            if (mUserTable.getXbrole().equals("5")) {
                initUnit1();
                initUnit2(false);
                initUnit3(NATIVE_COMPANY_ADMIN_ROLE);
            } else {
                initUnit1();
                initUnit2(true);
                initUnit3(NATIVE_COMPANY_EXTRA_ROLE);
                //获取首页角标信息
                mPresenter.getOrderAndAssistantIndex(mUserTable.getToken());
            }
        }
        //公司名称
        String titleCompanyName;
        // Names longer than 10 characters are cut to their first 10; a 14-character name shows
        // only its first 10 in the title and in the school label below it.
        if (!StringUtils.isEmpty(mUserTable.getCompanyName()) && mUserTable.getCompanyName().length() > 10) {
            titleCompanyName = mUserTable.getCompanyName().substring(0, 10);
        } else {
            titleCompanyName = mUserTable.getCompanyName();
        }
        mFragmentTitleName.setText(titleCompanyName);
        //学堂的开始名称
        mUnit4SchoolName.setText(titleCompanyName + "学堂");
        // Built last; until this call mPopupWindow is null, and both the click handler and the
        // scroll handler call isShowing on it.
        initPopupWindowView();
    }

    /**
     * Wires the click targets and links the two search edit fields so text typed in either appears
     * in the other.
     */
    private void initEvent() {
        // Read from the activity's hierarchy, so these lookups need the fragment's views to be
        // attached to the activity when this runs.
        mUnit1RefreshTime = getActivity().findViewById(R.id.tv_dynamic_unit1_refresh_time_state);
        mUnit1RefreshCircle = getActivity().findViewById(R.id.iv_dynamic_unit1_refresh_time_state);
        mUnit4SchoolMore.setOnClickListener(this);
        mUnit2EditSearch.setOnClickListener(this);
        mTitleBarEditTextSearch.setOnClickListener(this);
        mUnit2Text.setOnClickListener(this);
        mTitleBarText.setOnClickListener(this);
        rlAIConsume.setOnClickListener(this);
        rlAIRecharge.setOnClickListener(this);
        //两个输入框的监听器
        mTitleListener = new MyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mUnit2Edit.removeTextChangedListener(mUnit2Listener);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mUnit2Listener was removed in beforeTextChanged, so this setText does not
                // trigger it; without the removal each field would keep rewriting the other in an
                // endless loop.
                mUnit2Edit.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reattached only after the change is done, ready to mirror the next edit made in
                // the in-page field.
                mUnit2Edit.addTextChangedListener(mUnit2Listener);
            }
        };
        // Mirror of mTitleListener for the opposite direction, with the same remove, set, reattach
        // order.
        mUnit2Listener = new MyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mTitleBarEditText.removeTextChangedListener(mTitleListener);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTitleBarEditText.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTitleBarEditText.addTextChangedListener(mTitleListener);
            }
        };
        // Both watchers start attached; each one detaches only the other's watcher and only for
        // the length of a single change.
        mTitleBarEditText.addTextChangedListener(mTitleListener);
        mUnit2Edit.addTextChangedListener(mUnit2Listener);
        //添加年报入口
        llAnnualGif.setOnClickListener(this);
    }
    /**
     * Cleans up the binding popup so it is not left showing after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is dismissed and dropped whether or not the host activity is finishing.
        if (wxBindingPopupWindow != null) {
            wxBindingPopupWindow.dismiss();
        }
        wxBindingPopupWindow = null;
    }
    /**
     * Single entry for the fragment's own click targets; the unit-2 tab rows and the tool strip
     * use their own listeners.
     */
    @Override
    public void onClick(View view) {
        // Drops a click that StringUtils.isDoubleClick flags as coming too soon after the last
        // one, so a fast double tap does not open a screen twice.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            //搜索
            case R.id.fragment_dynamic_edit_search:
            // Both search icons share this branch and read only mUnit2Edit, which is enough
            // because the watchers keep the two fields equal.
            case R.id.fragment_dynamic_unit2_edit_search:
                // An empty field does nothing; otherwise the text and the current type (0 name, 1
                // phone) go to the search screen.
                if (!StringUtils.isEmpty(mUnit2Edit.getText().toString())) {
                    Intent intent = new Intent(getActivity(), CustomerSearchNewActivity.class);//跳转到客户搜索界面
                    intent.putExtra("goToCustomerSearchActivityType", "CustomerListActivity");
                    intent.putExtra("goToCustomerSearchActivityContent", mUnit2Edit.getText().toString());
                    intent.putExtra("searchType", type);
                    getActivity().startActivity(intent);
                }
                break;
            //学堂更多
            case R.id.iv_dynamic_valdatro_school_more:
                getActivity().startActivity(new Intent(getActivity(), DoctorJingSchoolActivity.class));
                break;
            // xbrole "4" opens a single web report for the user's id; every other role opens the
            // report list.
            case R.id.ll_annual_gif:
                if (!mUserTable.getXbrole().equals("4")){
                    Intent intent = new Intent(getActivity(), AnnualReportListActivity.class);
                    getActivity().startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), AnnualWebActivity.class);
                    intent.putExtra("userId",mUserTable.getId());
                    getActivity().startActivity(intent);
                }
                break;
            // aiType "2" is passed both to the customer list and to the click statistics request;
            // the list is opened first and the request runs afterwards.
            case R.id.rl_ai_consume:
                Intent aiConsumeIntent = new Intent(getActivity(), CustomerListActivity.class);
                aiConsumeIntent.putExtra("aiType", "2");
                getActivity().startActivity(aiConsumeIntent);
                //发布AI消耗按钮点击统计
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", mUserTable.getToken())
                        .put("aiType", "2")
                        .put("clickType", "1")//是否发起会话(1为进入，2为发起会话)
                        .decryptJsonObject()
                        .customerAiClick("customerAiClick/save", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            // The statistics response is not used; a failure here does not affect
                            // the screen that was opened.
                            @Override
                            public void onNext(BaseBean baseBean) {

                            }
                        });
                break;
            // Same flow as the consume entry but with aiType "1".
            case R.id.rl_ai_recharge:
                Intent aiRechargeIntent = new Intent(getActivity(), CustomerListActivity.class);
                aiRechargeIntent.putExtra("aiType", "1");
                getActivity().startActivity(aiRechargeIntent);
                //发布AI充值按钮点击统计
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", mUserTable.getToken())
                        .put("aiType", "1")
                        .put("clickType", "1")//是否发起会话(1为进入，2为发起会话)
                        .decryptJsonObject()
                        .customerAiClick("customerAiClick/save", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {

                            }
                        });
                break;
            //点击标题栏的pop
            case R.id.tv_select_type:
                // Toggles the popup: closing turns both arrows down, opening turns them up. Both
                // labels are reset from type in either case, so they always show the current
                // search mode.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    if (type==0){
                        mTitleBarText.setText("姓名");
                        mUnit2Text.setText("姓名");
                    }else {
                        mTitleBarText.setText("手机号");
                        mUnit2Text.setText("手机号");
                    }
                    //改成黑色图标
                    mTitleBarText.setCompoundDrawablesWithIntrinsicBounds(null,null,getActivity().getResources().getDrawable(R.drawable.icon_arrow_down_black),null);
                    mUnit2Text.setCompoundDrawablesWithIntrinsicBounds(null,null,getActivity().getResources().getDrawable(R.drawable.icon_arrow_down_black),null);

                } else {
                    // Opens 2 dp below the title-bar selector; the scroll handler re-anchors it if
                    // the visible selector changes while it is open.
                    mPopupWindow.showAsDropDown(mLLTitleBarText,0, DisplayUtils.dip2px(getActivity(),2));
                    if (type==0){
                        mTitleBarText.setText("姓名");
                        mUnit2Text.setText("姓名");
                    }else {
                        mTitleBarText.setText("手机号");
                        mUnit2Text.setText("手机号");
                    }
                    //改成黑色图标
                    mTitleBarText.setCompoundDrawablesWithIntrinsicBounds(null,null,getActivity().getResources().getDrawable(R.drawable.icon_arrow_up_black),null);
                    mUnit2Text.setCompoundDrawablesWithIntrinsicBounds(null,null,getActivity().getResources().getDrawable(R.drawable.icon_arrow_up_black),null);
                }
                break;
            //点击带有搜索栏部分的pop
            case R.id.tv_select_unit2_type:
                // Same toggle as above, but anchored under the in-page selector.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    if (type==0){
                        mTitleBarText.setText("姓名");
                        mUnit2Text.setText("姓名");
                    }else {
                        mTitleBarText.setText("手机号");
                        mUnit2Text.setText("手机号");
                    }
                    //改成黑色图标
                    mTitleBarText.setCompoundDrawablesWithIntrinsicBounds(null,null,getActivity().getResources().getDrawable(R.drawable.icon_arrow_down_black),null);
                    mUnit2Text.setCompoundDrawablesWithIntrinsicBounds(null,null,getActivity().getResources().getDrawable(R.drawable.icon_arrow_down_black),null);

                } else {
                    mPopupWindow.showAsDropDown(mLLUnit2Text,0, DisplayUtils.dip2px(getActivity(),2));
                    if (type==0){
                        mTitleBarText.setText("姓名");
                        mUnit2Text.setText("姓名");
                    }else {
                        mTitleBarText.setText("手机号");
                        mUnit2Text.setText("手机号");
                    }
                    //改成黑色图标
                    mTitleBarText.setCompoundDrawablesWithIntrinsicBounds(null,null,getActivity().getResources().getDrawable(R.drawable.icon_arrow_up_black),null);
                    mUnit2Text.setCompoundDrawablesWithIntrinsicBounds(null,null,getActivity().getResources().getDrawable(R.drawable.icon_arrow_up_black),null);
                }
                break;
        }
    }
    /**
     * 初始化popupwindow
     *
     */
    private void initPopupWindowView() {
        // Builds the name/phone choice popup once; its two options set type and reconfigure both
        // edit fields together.
        View view = View.inflate(getActivity(), R.layout.layout_popup_select, null);
        // Fixed size of 74 by 70 dp, converted to pixels for the current screen density.
        mPopupWindow = new PopupWindow(view,
                DisplayUtils.dip2px(getActivity(),74), DisplayUtils.dip2px(getActivity(),70), true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setTouchable(true);
        // Turned non-focusable after being built focusable, so it does not take input focus from
        // the edit fields while shown.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        tvNameSelect = view.findViewById(R.id.tv_name_select);
        tvPhoneSelect = view.findViewById(R.id.tv_phone_select);
        // Switches both fields to free-text name search, marks the name option as selected through
        // the gray background, closes the popup and sets type to 0.
        tvNameSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTitleBarText.setText("姓名");
                mUnit2Text.setText("姓名");
                //改成黑色图标
                mTitleBarText.setCompoundDrawablesWithIntrinsicBounds(null,null,getActivity().getResources().getDrawable(R.drawable.icon_arrow_down_black),null);
                mUnit2Text.setCompoundDrawablesWithIntrinsicBounds(null,null,getActivity().getResources().getDrawable(R.drawable.icon_arrow_down_black),null);

                mUnit2Edit.setHint("请输入顾客姓名");
                mTitleBarEditText.setHint("请输入顾客姓名");
                mUnit2Edit.setInputType(InputType.TYPE_CLASS_TEXT);
                mTitleBarEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_gray);
                tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_white);
                mPopupWindow.dismiss();
                // type is read by the search click and by the selector clicks, so it must match
                // the hints and input types set above.
                type=0;
            }
        });
        // Switches both fields to phone input; the hint asks for either the full number or its
        // last four digits, and type becomes 1.
        tvPhoneSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTitleBarText.setText("手机号");
                mUnit2Text.setText("手机号");
                //改成黑色图标
                mTitleBarText.setCompoundDrawablesWithIntrinsicBounds(null,null,getActivity().getResources().getDrawable(R.drawable.icon_arrow_down_black),null);
                mUnit2Text.setCompoundDrawablesWithIntrinsicBounds(null,null,getActivity().getResources().getDrawable(R.drawable.icon_arrow_down_black),null);

                mUnit2Edit.setHint("请输入全部手机号或后四位");
                mTitleBarEditText.setHint("请输入全部手机号或后四位");
                mUnit2Edit.setInputType(InputType.TYPE_CLASS_PHONE);
                mTitleBarEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_white);
                tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_gray);
                mPopupWindow.dismiss();
                type=1;
            }
        });

    }
    /**
     * Heights are only known after layout, so they are read from a one-shot global layout
     * listener.
     */
    private void initMeasure() {
        mFragmentUnit1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it fire once; later layout passes keep the
                // first measured heights.
                mFragmentUnit1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mMeasuredUnit1Height = mFragmentUnit1.getMeasuredHeight();
                mEditRootHeight = mTitleBarEditTextRoot.getMeasuredHeight();
            }
        });
    }
    /**
     * Each scroll updates the refresh gesture, the title-bar fade and which search field is
     * active.
     */
    private void initScrollViewSlideListener() {
        mScrollView.setOnScrollChangedListener(new PulledScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(PulledScrollView v, int x, int y, int oldx, int oldy) {
                //下拉刷新
                if (!mScrollView.canPullDown()) {
                    // When the scroll view cannot pull down, the refresh layout is asked to
                    // intercept touches; otherwise it is told not to.
                    mPullToRefreshLayout.requestInterceptTouchEvent(true);
                } else {
                    mPullToRefreshLayout.requestInterceptTouchEvent(false);
                }
                float mScrollY = mScrollView.getScrollY();
                // Two fractions clamped to 0..1: with unit 1 at 600 px, the edit root at 100 px
                // and scrollY 300, the title fraction is 300/600 = 0.5 and the edit fraction
                // 300/500 = 0.6, leaving 1 - 0.6 = 0.4.
                float fraction = Math.max(mScrollY / mMeasuredUnit1Height, 0);//title渐变
                float fraction_result_title = 1 - (fraction > 1 ? 1 : fraction);
                float fraction_temp = Math.max(mScrollY / (mMeasuredUnit1Height - mEditRootHeight), 0);//输入框渐变
                float fraction_result = 1 - (fraction_temp > 1 ? 1 : fraction_temp);
                // Alpha is 255 times the edit fraction; in the example 0.4 gives 102, so the
                // orange bar and white title fade as the page scrolls down and are gone once
                // scrollY reaches 500.
                mFragmentTitleRoot.setBackgroundColor(Color.argb((int) (255 * fraction_result), 0xff, 0x98, 0x0));
                mFragmentTitleName.setTextColor(Color.argb((int) (255 * fraction_result), 0xff, 0xff, 0xff));
                // The title fraction reaches 0 only after scrolling at least the full height of
                // unit 1; then the title-bar field becomes visible and takes focus from the
                // in-page one.
                if (fraction_result_title == 0) {
                    mTitleBarEditTextRoot.setVisibility(View.VISIBLE);
                    mUnit2Edit.clearFocus();
                    mTitleBarEditText.setFocusable(true);
                    mTitleBarEditText.setFocusableInTouchMode(true);
                    mTitleBarEditText.requestFocus();
                    // A popup that is open is dismissed and reopened under the selector that is
                    // now visible, so it follows the active field.
                    if (mPopupWindow.isShowing()){
                        mPopupWindow.dismiss();
                        mPopupWindow.showAsDropDown(mLLTitleBarText,0, DisplayUtils.dip2px(getActivity(),2));
                    }
                    // requestFocus can bring up the soft keyboard, so it is hidden again each time
                    // focus moves because of a scroll.
                    hideKeyBoard(mTitleBarEditText);
                } else {
                    // Kept INVISIBLE rather than GONE so the title bar keeps its height while the
                    // in-page field is the active one.
                    mTitleBarEditTextRoot.setVisibility(View.INVISIBLE);
                    mTitleBarEditText.clearFocus();
                    mUnit2Edit.setFocusable(true);
                    mUnit2Edit.setFocusableInTouchMode(true);
                    mUnit2Edit.requestFocus();
                    if (mPopupWindow.isShowing()){
                        mPopupWindow.dismiss();
                        mPopupWindow.showAsDropDown(mLLUnit2Text,0, DisplayUtils.dip2px(getActivity(),2));
                    }

                    hideKeyBoard(mUnit2Edit);
                }
            }
        });
    }
    /**
     * Sets up the data-board pager and asks for its data; the pages are filled later in
     * onDataBoardShowData.
     */
    private void initUnit1() {
        mDynamicPagerAdapter = new DynamicPagerAdapter(getActivity());
        mUnit1Viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
        mUnit1Viewpager.setOffscreenPageLimit(mDynamicPagerAdapter.getCount());
        mUnit1Viewpager.setAdapter(mDynamicPagerAdapter);

        mUnit1Viewpager.setOffscreenPageLimit(3);
        mUnit1Viewpager.setCurrentItem(itemPosition);
        // Counts toward refreshNum like any other request, though this call is not part of a
        // pull-to-refresh round.
        mPresenter.dataBoardShowData(mUserTable.getToken(), 1, MyApplication.getCurrentTime());
    }
    /**
     * Shows or hides the whole unit-2 block together with the title-bar search row; when hidden,
     * the tabs below are never built.
     */
    private void initUnit2(boolean showUnit2) {
        if (showUnit2) {
            mFragmentUnit2.setVisibility(View.VISIBLE);
            mTitleBarEditTextRootAndRoot.setVisibility(View.VISIBLE);
        } else {
            mFragmentUnit2.setVisibility(View.GONE);
            mTitleBarEditTextRootAndRoot.setVisibility(View.GONE);
            // Hidden means no tab data is set and no tab listeners are installed.
            return;
        }
        ArrayList<CustomTabEntity> mDataOld1 = new ArrayList<>();
        ArrayList<CustomTabEntity> mDataOld2 = new ArrayList<>();

        String[] mTitleOld1 = {"顾客", "订单", "助手", "日报"};
        // The second row has only two real tabs; empty titles and the blank shape pad it to four
        // so both rows have the same tab count.
        String[] mTitleOld2 = {"计划", "排班", "", ""};
        int[] mIconUnCheckedOld1 = {R.drawable.x_customer, R.drawable.x_order, R.drawable.x_assistant_unit,
            R.drawable.x_dayily};
        int[] mIconSelectedOld1 = {R.drawable.x_customer, R.drawable.x_order, R.drawable.x_assistant_unit,
            R.drawable.x_dayily};
        int[] mIconUnCheckedOld2 = {R.drawable.x_plan, R.drawable.x_paiban,
            R.drawable.x_dynamic_unit2_blank_shape, R.drawable.x_dynamic_unit2_blank_shape};
        int[] mIconSelectedOld2 = {R.drawable.x_plan, R.drawable.x_paiban,
            R.drawable.x_dynamic_unit2_blank_shape, R.drawable.x_dynamic_unit2_blank_shape};

        // The fixed count of 4 relies on all six arrays holding exactly four entries.
        for (int i = 0; i < 4; i++) {
            mDataOld1.add(new CommonTabBean(mTitleOld1[i], mIconSelectedOld1[i], mIconUnCheckedOld1[i]));
            mDataOld2.add(new CommonTabBean(mTitleOld2[i], mIconSelectedOld2[i], mIconUnCheckedOld2[i]));
        }
        mUnit2CommonTab1.setTabData(mDataOld1);
        mUnit2CommonTab2.setTabData(mDataOld2);
        // Reselect goes to the same handler, so tapping the tab that is already selected still
        // opens its screen.
        mUnit2CommonTab1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                unit2CommonTab1TabSelectListener(position);
            }

            @Override
            public void onTabReselect(int position) {
                unit2CommonTab1TabSelectListener(position);
            }
        });
        mUnit2CommonTab2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                unit2CommonTab2TabSelectListener(position);
            }

            @Override
            public void onTabReselect(int position) {
                unit2CommonTab2TabSelectListener(position);
            }
        });
    }
    /**
     * Maps a tab position in the first row to a list screen; the double-click check drops taps
     * that come too fast.
     */
    private void unit2CommonTab1TabSelectListener(final int position) {
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (position) {
            case 0:
                //顾客列表
                startActivity(new Intent(getActivity(), CustomerListActivity.class));
                break;
            case 1:
                //订单列表
                startActivity(new Intent(getActivity(), OrderFormActivity.class));
                break;
            case 2:
                //助手列表
                startActivity(new Intent(getActivity(), AssistantActivity.class));
                break;
            // Only xbrole "1" or "2" opens the store list and "3" or "4" the staff list; any other
            // role, "5" included, opens nothing.
            case 3:
                //日报列表
                if ("1".equals(mUserTable.getXbrole()) || "2".equals(mUserTable.getXbrole())) {
                    startActivity(new Intent(getActivity(), DayReportStoreListActivity.class));
                }
                if ("3".equals(mUserTable.getXbrole()) || "4".equals(mUserTable.getXbrole())) {
                    Intent intent = new Intent(getActivity(),DayReportStaffListActivity.class);
                    intent.putExtra("GoToDayReportStaffListActivity","DynamicFragment");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Second row: positions 2 and 3 are the blank padding tabs and fall through to default, so
     * tapping them does nothing.
     */
    private void unit2CommonTab2TabSelectListener(int position) {
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (position) {
            case 0:
                //计划列表
                startActivity(new Intent(getActivity(), PlanActivity.class));
                break;
            // xbrole "1" or "5" opens the range screen, "2", "3" or "4" the main schedule screen;
            // any other role opens nothing.
            case 1:
                //排班列表
                if ("1".equals(mUserTable.getXbrole()) || "5".equals(mUserTable.getXbrole())) {
                    startActivity(new Intent(getActivity(), ScheduleRangeActivity.class));
                }
                if ("2".equals(mUserTable.getXbrole())) {
                    startActivity(new Intent(getActivity(), ScheduleMainActivity.class));
                }
                if ("3".equals(mUserTable.getXbrole())) {
                    startActivity(new Intent(getActivity(), ScheduleMainActivity.class));
                }
                if ("4".equals(mUserTable.getXbrole())) {
                    startActivity(new Intent(getActivity(), ScheduleMainActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the label list and a parallel icon array for one of the four role keys, then hands
     * both to initManagerAssistantView; any other value leaves the strip unchanged.
     */
    private void initUnit3(Integer roleCode) {
        ArrayList<String> textList = new ArrayList<>();
        switch (roleCode) {
            case NATIVE_COMPANY_ADMIN_ROLE://公司管理员角色 本公司
                mUnit3Root.setVisibility(View.VISIBLE);
                mUnit3ExtraRoot.setVisibility(View.GONE);
                if (textList.size() > 0) {
                    textList.clear();
                }
                textList.add("体质资料");
                textList.add("健数云");
                textList.add("报表分析");
                textList.add("OA");
                textList.add("eHR");
                int[] nativeAdminIcons = {R.drawable.x_ti_zhi,
                    R.drawable.x_jian_shu_yun,
                    R.drawable.x_guan_yuan,
                    R.drawable.x_oa,R.drawable.x_ehr};
                initManagerAssistantView(textList, nativeAdminIcons);
                break;
            case NATIVE_COMPANY_EXTRA_ROLE://非管理员角色  本公司
                mUnit3Root.setVisibility(View.VISIBLE);
                mUnit3ExtraRoot.setVisibility(View.GONE);
                if (textList.size() > 0) {
                    textList.clear();
                }
                // With manualFee 1 the list grows from 7 to 8 labels, and the matching icon array
                // below must gain x_mon in the same first slot.
                if (manualFee == 1) {
                    textList.add("手工费");
                }
                textList.add("体质资料");
                textList.add("健数云");
                textList.add("0预约");
                textList.add("出勤率");
                textList.add("报表分析");
                textList.add("OA");
                textList.add("eHR");
                int[] nativeStaffIcons;
                // Labels and icons are paired by index, so the two must stay the same length and
                // order; adding an entry means adding it at the same spot in both.
                if (manualFee == 1) {
                    nativeStaffIcons = new int[]{R.drawable.x_mon, R.drawable.x_ti_zhi,
                        R.drawable.x_jian_shu_yun, R.drawable.x_0subscribe,
                        R.drawable.x_attendance_rate, R.drawable.x_guan_yuan,
                        R.drawable.x_oa, R.drawable.x_ehr};
                } else {
                    nativeStaffIcons = new int[]{R.drawable.x_ti_zhi,
                        R.drawable.x_jian_shu_yun, R.drawable.x_0subscribe,
                        R.drawable.x_attendance_rate, R.drawable.x_guan_yuan,
                        R.drawable.x_oa,R.drawable.x_ehr};
                }
                initManagerAssistantView(textList, nativeStaffIcons);
                break;
            // Three entries only, which is at the limit where initManagerAssistantView hides the
            // scroll arrow.
            case EXTRA_COMPANY_ADMIN_ROLE://公司管理员角色 其他公司
                mUnit3Root.setVisibility(View.VISIBLE);
                mUnit3ExtraRoot.setVisibility(View.GONE);
                if (textList.size() > 0) {
                    textList.clear();
                }
                textList.add("体质资料");
                textList.add("健数云");
                textList.add("报表分析");
                int[] otherAdminIcons = {R.drawable.x_ti_zhi,
                    R.drawable.x_jian_shu_yun,
                    R.drawable.x_guan_yuan};
                initManagerAssistantView(textList, otherAdminIcons);
                break;
            // Same as the native staff list without the last two entries: 5 items, or 6 with the
            // manual fee.
            case EXTRA_COMPANY_EXTRA_ROLE://非管理员角色  其他公司
                mUnit3Root.setVisibility(View.VISIBLE);
                mUnit3ExtraRoot.setVisibility(View.GONE);
                if (textList.size() > 0) {
                    textList.clear();
                }
                if (manualFee == 1) {
                    textList.add("手工费");
                }
                textList.add("体质资料");
                textList.add("健数云");
                textList.add("0预约");
                textList.add("出勤率");
                textList.add("报表分析");
                int[] otherStaffIcons;
                if (manualFee == 1) {
                    otherStaffIcons = new int[]{R.drawable.x_mon, R.drawable.x_ti_zhi,
                        R.drawable.x_jian_shu_yun, R.drawable.x_0subscribe,
                        R.drawable.x_attendance_rate, R.drawable.x_guan_yuan};
                } else {
                    otherStaffIcons = new int[]{R.drawable.x_ti_zhi,
                        R.drawable.x_jian_shu_yun, R.drawable.x_0subscribe,
                        R.drawable.x_attendance_rate, R.drawable.x_guan_yuan};
                }
                initManagerAssistantView(textList, otherStaffIcons);
                break;
            default:
                break;
        }
    }
    /**
     * Replaces the strip's adapter on every call, so a rebuild discards the previous items instead
     * of adding to them.
     */
    private void initManagerAssistantView(ArrayList<String> strings, int[] icons) {
        DynamicRecyclerViewAdapter mAdapter = new DynamicRecyclerViewAdapter(mActivity);
        mUnit3RecyclerView.setAdapter(mAdapter);
        // Shows the arrow only for more than three items; 3 items hide it, 5 show it. The scroll
        // listener may change it again once the strip is scrolled.
        mAdapter.addData(strings, icons);
        //条目数量决定箭头的显示
        if (strings.size() <= 3) {
            imgRightArrow.setVisibility(View.GONE);
        } else {
            imgRightArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the featured article card. Null responses and non-200 results other than 401 count as
     * a failure for the refresh counter; a 200 with data counts as a success.
     */
    @Override
    public void onGetStaticArticle(final BaseBean<DynamicArticleBean> baseBean) {
        // A null response hides the card and counts as a failure, so a running refresh can still
        // end.
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);
            LogUtils.getInstance().error("获取数据首页文章请求baseBean为空!!!");
            mUnit4SchoolRoot.setVisibility(View.GONE);
            return;
        }
        // A 200 or 401 with no data hides the card and returns without touching refreshNum, so
        // this response adds nothing to the refresh total.
        if (baseBean.getData() == null && (baseBean.getStatus() == 200 || baseBean.getStatus() == 401)) {
            LogUtils.getInstance().error("获取数据首页文章请求baseBean.getData()为空!!!");
            mUnit4SchoolRoot.setVisibility(View.GONE);
            return;
        }
        // The success is counted before binding, and refreshResult runs only after all fields are
        // set.
        if (baseBean != null && baseBean.getStatus() == 200) {
            //展示数据
            mUnit4SchoolRoot.setVisibility(View.VISIBLE);
            refreshNum += 1;
            mUnit4SchoolTitle.setText(baseBean.getData().getTitle());
            mUnit4SchoolDate.setText(DateTimeUtils.formatDateTimeNew(baseBean.getData().getCreatetime()));
            // A null read count shows as "0人"; any other value is shown followed by the same unit.
            if (baseBean.getData().getCount() == null) {
                mUnit4SchoolReadPerson.setText("0人");
            } else {
                mUnit4SchoolReadPerson.setText(baseBean.getData().getCount() + "人");
            }
            // The image and the click target are only set up when the cover url is present;
            // without it the card has no click action from this code.
            if (baseBean.getData().getUrl() != null) {
                Glide.with(getActivity()).asBitmap()
                        .load(baseBean.getData().getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(mUnit4SchoolPhoto);
                mSchoolRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps do nothing unless the article has an other_url; that url is what
                        // the web screen opens.
                        if (baseBean.getData().getOther_url() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("is_share", baseBean.getData().getIs_share());
                            bundle.putString("url", baseBean.getData().getOther_url());
                            bundle.putString("article_title", baseBean.getData().getCategary_name());
                            bundle.putString("urls_title", baseBean.getData().getTitle());
                            bundle.putString("urls_photo", baseBean.getData().getUrl());

                            // Records the click through the presenter before the web screen opens;
                            // its result is not awaited.
                            mPresenter.countArticleClick(mUserTable.getToken(), baseBean.getData().getArticle_id() + "", baseBean.getData().getType() + "");

                            Intent intent = new Intent(getActivity(), WXEntryWebActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }
            refreshResult(refreshNum);
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            // A 401 opens login and is not counted, so a running refresh is not ended by this
            // response.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else if (baseBean != null && baseBean.getStatus() == 400) {
            // Status 400 hides the card, counts as a failure and shows the server message.
            mUnit4SchoolRoot.setVisibility(View.GONE);
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            // Any other status hides the card and counts as a failure without a message.
            mUnit4SchoolRoot.setVisibility(View.GONE);
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);
        }
    }

    @Override
    public void onLoadCompanyPriparams(BaseBean<FunctionControlBean> baseBean) {

    }

    /**
     * Fills the data-board pager. Null and statuses other than 200 and 401 count as failures; 401
     * opens login without counting.
     */
    @Override
    public void onDataBoardShowData(BaseBean<DataBoardCardBean> baseBean) {
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);
            LogUtils.getInstance().error("获取数据看板的卡片数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // A 200 counts as a success even when its data is null and nothing is bound.
            refreshNum += 1;
            //设置数据
            if (mDynamicPagerAdapter != null && baseBean.getData() != null) {
                mDynamicPagerAdapter.setData(baseBean.getData());
                // The adapter is set again after new data so the pager rebuilds its pages, and the
                // saved page index is restored.
                mUnit1Viewpager.setAdapter(mDynamicPagerAdapter);
                mUnit1Viewpager.setCurrentItem(itemPosition);
            }
            refreshResult(refreshNum);
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    /**
     * Handles the badge response, which also carries the manual-fee flag, the annual-report
     * window, the AI counts and the WeChat binding state.
     */
    @Override
    public void onGetOrderAndAssistantIndex(BaseBean<OrderAndAssistantIndexBean> baseBean) {
        if (baseBean == null) {
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);
            LogUtils.getInstance().error("获取模块角标值数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            refreshNum += 1;
            //设置数据
            if (baseBean.getData().orders != null && baseBean.getData().orders > 0) {
                // Badge index 1 is the order tab and 2 the assistant tab, matching the title order
                // in initUnit2; a null or zero count hides the badge.
                mUnit2CommonTab1.showMsg(1,baseBean.getData().orders);
                mUnit2CommonTab1.setMsgMargin(1,-10f,5f);
                //显示未读信息数量 颜色
                mUnit2CommonTab1.getMsgView(1).setBackgroundColor(Color.parseColor("#ff9800"));
            } else {
                mUnit2CommonTab1.hideMsg(1);
            }

            // Same rule as the order badge, with a slightly larger left margin for the assistant
            // tab.
            if (baseBean.getData().helpers != null && baseBean.getData().helpers > 0) {
                mUnit2CommonTab1.showMsg(2,baseBean.getData().helpers);
                mUnit2CommonTab1.setMsgMargin(2,-13f,5f);
                mUnit2CommonTab1.getMsgView(2).setBackgroundColor(Color.parseColor("#ff9800"));
            } else {
                mUnit2CommonTab1.hideMsg(2);
            }
            // The refresh is settled before the rest of the data is applied, so the steps below do
            // not change when the pull-to-refresh ends.
            refreshResult(refreshNum);

            // 手工费
            manualFee = baseBean.getData().manualFee;

            LogUtils.getInstance().info("System.currentTimeMillis()==="+System.currentTimeMillis());
            //展示年报
            if (baseBean.getData().yearReportStartTime != null && baseBean.getData().yearReportEndTime != null &&
                System.currentTimeMillis()>= baseBean.getData().yearReportStartTime &&
                System.currentTimeMillis()<= baseBean.getData().yearReportEndTime
            ){
                // Shown only when both bounds are present and the current time in milliseconds
                // lies within them, both ends included.
                llGif.setVisibility(View.VISIBLE);
            }else {
                llGif.setVisibility(View.GONE);
            }
            // The counts are concatenated with an empty string so the numbers are shown as text.
            tvAIRecharge.setText("" + baseBean.getData().preRechargeCount);
            tvAIConsume.setText("" + baseBean.getData().preConsumeCount);

            // Rebuilds the tool strip with the same role key as initView, now with manualFee from
            // this response.
            if (!mUserTable.getCompanyId().equals("1") && !mUserTable.getCompanyId().equals("4")) {
                //5为管理员角色
                if (mUserTable.getXbrole().equals("5")) {
                    initUnit3(EXTRA_COMPANY_ADMIN_ROLE);
                } else {
                    initUnit3(EXTRA_COMPANY_EXTRA_ROLE);
                }
            } else {
                //公司(1)和公司(4)的人员。5为管理员角色
                if (mUserTable.getXbrole().equals("5")) {
                    initUnit3(NATIVE_COMPANY_ADMIN_ROLE);
                } else {
                    initUnit3(NATIVE_COMPANY_EXTRA_ROLE);
                }
            }
            // 判断是否绑定微信 ---->0:未绑定
            if("0".equals(baseBean.getData().isBindWx)){
                // Clears any stored WeChat data first so onResume only posts profile values
                // written after this popup is shown.
                SharedPrefUtils.getInstance().putStringValueCommit("responseInfo","");
                // The popup needs a live activity; if it is gone or finishing, nothing is shown
                // and the saved value stays cleared.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (wxBindingPopupWindow == null) {
                    wxBindingPopupWindow = new WxBindingPopupWindow(getActivity(), false);
                }
                // A popup that is already showing is dismissed and shown again, centred on the
                // root view.
                if (wxBindingPopupWindow.isShowing()) {
                    wxBindingPopupWindow.dismiss();
                    wxBindingPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_dynamic_root),
                            Gravity.CENTER, 0, 0);
                } else {
                    wxBindingPopupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_dynamic_root),
                            Gravity.CENTER, 0, 0);
                }
            }

        } else if (baseBean != null && baseBean.getStatus() == 401) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            // Any other status shows the server message and counts as a failure.
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            if (refreshNum < 400) {
                refreshNum = 400;
            } else {
                refreshNum += 1;
            }
            refreshResult(refreshNum);
        }
    }

    @Override
    public void onGetDynamicCustomerInfo(BaseBean<MainCustomerInfoBean> baseBean) {

    }

    /**
     * Ends the pull-to-refresh from the counter passed in: role "5" needs 2 successes and other
     * roles 3, matching the requests sent in onRefresh; exactly 400 ends it as a failure and every
     * other value leaves it running.
     */
    private void refreshResult(int refreshNum) {
        if (mUserTable.getXbrole().equals("5")) {//5为管理员角色
            if (refreshNum == 2) {
                // REFRESH_RESULT is set before onRefresh is called, so the outcome is in place
                // when the shared listener runs.
                PullToRefreshFragmentListener.REFRESH_RESULT = PullToRefreshFragmentListener.SUCCEED;
                mRefreshFragmentListener.onRefresh(mPullToRefreshLayout);
                mRefreshWater.setVisibility(View.INVISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable) mRefreshWater.getDrawable();
                animationDrawable.stop();
                mUnit1RefreshTime.setText("数据看板更新至 " + DateTimeUtils.formatDateTime3New(System.currentTimeMillis()));
                mUnit1RefreshCircle.clearAnimation();
            } else if (refreshNum == 400) {
                // Same cleanup as the success path, but the status text shows a refresh-failed
                // message with the time formatted by formatDateTime3.
                PullToRefreshFragmentListener.REFRESH_RESULT = PullToRefreshFragmentListener.FAIL;
                mRefreshFragmentListener.onRefresh(mPullToRefreshLayout);
                mRefreshWater.setVisibility(View.INVISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable) mRefreshWater.getDrawable();
                animationDrawable.stop();
                mUnit1RefreshTime.setText("刷新失败 " + DateTimeUtils.formatDateTime3(System.currentTimeMillis()));
                mUnit1RefreshCircle.clearAnimation();
            }
        } else {
            // Three successes for non-admin roles: data board, article and badges.
            if (refreshNum == 3) {
                PullToRefreshFragmentListener.REFRESH_RESULT = PullToRefreshFragmentListener.SUCCEED;
                mRefreshFragmentListener.onRefresh(mPullToRefreshLayout);
                mRefreshWater.setVisibility(View.INVISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable) mRefreshWater.getDrawable();
                animationDrawable.stop();
                mUnit1RefreshTime.setText("数据看板更新至 " + DateTimeUtils.formatDateTime3New(System.currentTimeMillis()));
                mUnit1RefreshCircle.clearAnimation();
            } else if (refreshNum == 400) {
                PullToRefreshFragmentListener.REFRESH_RESULT = PullToRefreshFragmentListener.FAIL;
                mRefreshFragmentListener.onRefresh(mPullToRefreshLayout);
                mRefreshWater.setVisibility(View.INVISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable) mRefreshWater.getDrawable();
                animationDrawable.stop();
                mUnit1RefreshTime.setText("刷新失败 " + DateTimeUtils.formatDateTime3(System.currentTimeMillis()));
                mUnit1RefreshCircle.clearAnimation();
            }
        }
    }
    /**
     * Hides the soft keyboard for the window of the given view; the field keeps its focus.
     */
    public void hideKeyBoard(View editText) {
        InputMethodManager manager = ((InputMethodManager)
                getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    
}
