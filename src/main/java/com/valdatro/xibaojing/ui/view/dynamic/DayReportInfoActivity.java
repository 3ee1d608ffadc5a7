/*
 * Shows one staff member's daily report for a chosen day: the written report, a tabbed data
 * summary, read receipts, comments and four assistant task counters. initView reads the viewed
 * user and day from the launch Intent, builds the task RecyclerView and registers with EventBus.
 * onResume then asks DayReportInfoPresenter for the report detail and the task badge counts, and
 * the results return through onGetDailyDetail and onGetAssistantGetRightTopSuperscript. Those
 * callbacks fill mDayReportId, mCircleId, mCommentList and mSeeUserList, which the click handlers
 * later read to open the edit, comment, reader-list and data-board screens. Ownership checks
 * compare the logged-in user's id with mDailyUserId to decide which edit controls and task
 * shortcuts are offered.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AssistantPageVpAdapter;
import com.valdatro.xibaojing.adapter.dynamic.DayReportInfoRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.DayReportInfoBus;
import com.valdatro.xibaojing.eventbus.DayReportReadAvatarBus;
import com.valdatro.xibaojing.eventbus.JaguarCommentConfigBus;
import com.valdatro.xibaojing.fragment.jaguarbao.CommentDialogFragment;
import com.valdatro.xibaojing.global.AppConfig;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantGetRightTopSuperscriptBean;
import com.valdatro.xibaojing.ui.model.dynamic.CommonTabBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportInfoBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DayReportInfoPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DayReportInfoImpl;
import com.valdatro.xibaojing.ui.view.extra.AccountInfoActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DayReportInfoView;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.dialog.MyDialog;
import com.valdatro.xibaojing.widget.spannabke.CircleMovementMethod;
import com.valdatro.xibaojing.widget.spannabke.JaguarUtil;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日报-头、详情页面
 */
public class DayReportInfoActivity extends BaseActivity implements View.OnClickListener, DayReportInfoView, CommentDialogFragment.OnCommentListListener {

    /**
     * Views below are bound by ButterKnife from x_activity_day_report_info, so each id must exist
     * in that layout. This one closes the screen through onClick.
     */
    @BindView(R.id.x_day_report_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_day_report_title_bar_name)
    TextView mName;
    @BindView(R.id.x_day_report_title_bar_job)
    TextView mJob;
    @BindView(R.id.rl_ac_day_report_info_root)
    RelativeLayout mLayoutRoot;
    /**
     * Tapping the date row opens DayReportDateActivity with the viewed user's name, job and id.
     */
    @BindView(R.id.ll_day_report_info_date)
    LinearLayout mDateRoot;
    /**
     * Shown only when more than five users have read the report; tapping it opens the full reader
     * list.
     */
    @BindView(R.id.iv_day_report_read_avatar_arrow)
    ImageView mReadAvatarArrow;
    /**
     * Rebuilt on every detail load with at most five reader avatars.
     */
    @BindView(R.id.ll_day_report_read_avatar_container)
    LinearLayout mReadAvatarContainer;
    /**
     * Its text is written as year/month/day with a 1-based month, and onMainEvent and
     * toDataBoardDetailListActivity split it on "/" to rebuild a timestamp, so that format must
     * not change.
     */
    @BindView(R.id.tv_ac_day_report_date)
    TextView mTvDate;
    @BindView(R.id.day_report_info_report_content_date)
    TextView mDayReportContentDate;
    @BindView(R.id.day_report_info_report_content_time)
    TextView mDayReportContentTime;
    @BindView(R.id.day_report_info_report_content_l)
    TextView mDayReportContentTextView;
    @BindView(R.id.day_report_info_report_content_root)
    LinearLayout mDayReportRoot;
    /**
     * Edit icon for an existing report; onGetDailyDetail shows it only to the report's owner on
     * the day the report was last updated.
     */
    @BindView(R.id.day_report_info_report_content_edit)
    ImageView mDayReportEdit;
    /**
     * Add button shown only when no report exists and the viewer is the report's owner.
     */
    @BindView(R.id.iv_ac_day_report_edit_button)
    ImageView mEditButton;
    /**
     * Receives the sum of the task badge counts as "(N项未完成)".
     */
    @BindView(R.id.tv_ac_day_report_no_finish)
    TextView mNoFinishNumber;
    /**
     * Task tabs whose badges are set by setRightTopSuperscript; tab positions index dayJobNames
     * and dayJobAvatars.
     */
    @BindView(R.id.ctl_ac_day_report_job_type)
    CommonTabLayout mCtlJobType;
    /**
     * Horizontal task list; the item decoration in initView indents only the first item.
     */
    @BindView(R.id.rv_ac_day_report_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Shows the reader count in parentheses, taken from mSeeUserList.size().
     */
    @BindView(R.id.tv_bar_day_report_reading_p)
    TextView mReadNumber;
    @BindView(R.id.tv_bar_day_report_comment_root)
    LinearLayout mDayReportInfoCommentBarRoot;
    /**
     * Shows the comment count, refreshed after each detail load and after a local comment delete.
     */
    @BindView(R.id.tv_bar_day_report_comment_number)
    TextView mCommentNumber;
    /**
     * Opens CommentDialogFragment for a new public comment on the report's circle.
     */
    @BindView(R.id.iv_bar_day_report_comment_button)
    ImageView mCommentButton;
    @BindView(R.id.ll_day_report_comment_content_root)
    LinearLayout mDayReportInfoCommentDetailRoot;

    /**
     * The project icon is one of four section icons; tabLayout hides the chosen icon and shows its
     * title text and content root instead.
     */
    @BindView(R.id.img_pro)
    ImageView imgPro;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    @BindView(R.id.ll_pro_root)
    LinearLayout llProRoot; //项目布局的根布局
    /**
     * Each clickable row in the sections below opens DataBoardDetailListActivity with the row's
     * displayed value and a fixed type flag.
     */
    @BindView(R.id.rl_project_sale_amount)
    RelativeLayout rlProjectSaleAmount;
    @BindView(R.id.tv_project_sale_amount)
    TextView tvProjectSaleAmount; //项目销售额的
    @BindView(R.id.tv_project_sale_amount_total)
    TextView tvProjectSaleAmountTotal; //项目销售额的
    @BindView(R.id.rl_consumer_project_num)
    RelativeLayout rlConsumerProjectNum; //消耗项目次数
    @BindView(R.id.tv_consumer_project_num)
    TextView tvConsumerProjectNum;
    @BindView(R.id.tv_consumer_project_num_total)
    TextView tvConsumerProjectNumTotal;
    @BindView(R.id.rl_consumer_project_amount)
    RelativeLayout rlConsumerProjectAmount; //消耗项目金额
    @BindView(R.id.tv_consumer_project_amount)
    TextView tvConsumerProjectAmount;
    @BindView(R.id.tv_consumer_project_amount_total)
    TextView tvConsumerProjectAmountTotal;

    /**
     * Cash section icon; tabLayout(0) selects this section.
     */
    @BindView(R.id.img_cash)
    ImageView imgCash;
    @BindView(R.id.tv_cash)
    TextView tvCash;

    @BindView(R.id.ll_cash_root)
    LinearLayout llCashRoot; //收入布局的根布局

    /**
     * The two advance rows are the only ones that also set titleName from their name label before
     * opening the detail list.
     */
    @BindView(R.id.rl_sm_advance)
    RelativeLayout rlSmAdvance;
    @BindView(R.id.tv_sm_name)
    TextView tvSmName; //sm预收名称
    @BindView(R.id.tv_sm_advance_amount)
    TextView tvSmAdvanceAmount; //sm预收金额
    @BindView(R.id.tv_sm_advance_amount_total)
    TextView tvSmAdvanceAmountTotal; //sm累计预收金额
    @BindView(R.id.rl_ym_advance)
    RelativeLayout rlYmAdvance;
    @BindView(R.id.tv_em_name)
    TextView tvEmName; //em预收名称
    @BindView(R.id.tv_ym_advance_amount)
    TextView tvYmAdvanceAmount; //ym预收金额
    @BindView(R.id.tv_ym_advance_amount_total)
    TextView tvYmAdvanceAmountTotal;

    /**
     * Customer section icon; tabLayout(1) selects this section.
     */
    @BindView(R.id.img_customer)
    ImageView imgCustomer;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.ll_customer_root)
    LinearLayout llCustomerRoot; //顾客布局的根布局

    @BindView(R.id.rl_customer_flow)
    RelativeLayout rlCustomerFlow;
    @BindView(R.id.tv_customer_flow)
    TextView tvCustomerFlow; //店面客流的

    @BindView(R.id.tv_customer_flow_total)
    TextView tvCustomerFlowTotal; //店面客流的累计

    @BindView(R.id.rl_customer_num)
    RelativeLayout rlCustomerNum;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum; //成交顾客的

    @BindView(R.id.tv_customer_num_total)
    TextView tvCustomerNumTotal; //成交顾客的累计

    @BindView(R.id.rl_customer_num_new)
    RelativeLayout rlCustomerNumNew;
    @BindView(R.id.tv_customer_num_new)
    TextView tvCustomerNumNew; //新客成交人数的

    @BindView(R.id.tv_customer_num_new_total)
    TextView tvCustomerNumNewTotal; //新客成交人数的累计

    @BindView(R.id.rl_member_customer)
    RelativeLayout rlMemberCustomer;
    @BindView(R.id.tv_member_customer)
    TextView tvMemberCustomer; //会员制人数

    @BindView(R.id.tv_member_customer_total)
    TextView tvMemberCustomerTotal; //会员制人数的累计

    /**
     * Goods section icon; tabLayout(2) selects this section.
     */
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.ll_goods_root)
    LinearLayout llGoodsRoot; //商品布局的根布局
    @BindView(R.id.rl_goods_sale_amount)
    RelativeLayout rlGoodsSaleAmount;
    @BindView(R.id.tv_goods_sale_amount)
    TextView tvGoodsSaleAmount; //商品销售额的

    @BindView(R.id.tv_goods_sale_amount_total)
    TextView tvGoodsSaleAmountTotal; //商品销售额累计

    @BindView(R.id.rl_goods_pick_amount)
    RelativeLayout rlGoodsPickAmount;
    @BindView(R.id.tv_goods_pick_amount)
    TextView tvGoodsPickAmount; //开单提货金额的

    @BindView(R.id.tv_goods_pick_amount_total)
    TextView tvGoodsPickAmountTotal; //开单提货金额的累计

    /**
     * showCommentLayout scrolls this to the bottom when mIsDeleteCommentSuccess is false.
     */
    @BindView(R.id.scroll_view_day_report_info)
    ScrollView mScrollView;
    /**
     * Cleared and refilled with one inflated row per comment by showCommentLayout.
     */
    @BindView(R.id.ll_day_report_comment_container)
    LinearLayout mCommentContainer;
    /**
     * Hidden when the report has no readers, visible otherwise.
     */
    @BindView(R.id.ll_day_report_read_avatar_root)
    LinearLayout mReadAvatarRoot;

    /**
     * Created in initView; onResume and showCommentListData use it, so it must exist before the
     * first resume.
     */
    public DayReportInfoPresenter mPresenter;
    public InputMethodManager mInputMethodManager;
    public DayReportInfoRvAdapter mAdapter;
    /**
     * Read once in initView; its token authenticates every request and its id is compared with
     * mDailyUserId for ownership.
     */
    public UserTable mUserTable; //登录用户的数据库对象表
    /**
     * Id of the user whose report is shown, taken from the "UserId" extra; it may differ from the
     * logged-in user.
     */
    private String mDailyUserId;
    /**
     * Role string from the "UserRole" extra; the value "4" drops the fourth task tab.
     */
    private String mDailyUserRole;
    /**
     * Stays null until a successful detail load; both edit actions refuse to start while it is
     * null.
     */
    public Long mDayReportId;
    /**
     * Circle id of the report from the detail response, passed to the comment dialog for new
     * comments and replies.
     */
    public Long mCircleId;

    /**
     * Parallel to dayJobNames: index i supplies the icon for tab i, in the same order as the badge
     * positions 0 to 3.
     */
    int[] dayJobAvatars = {
            R.drawable.x_day_report_remind_customers, //提醒顾客
            R.drawable.x_day_report_record_service,     //记录服务
            R.drawable.x_day_report_visiting_customers, //回访顾客
            R.drawable.x_day_report_service_note        //服务备注
    };
    String[] dayJobNames = {
            "提醒顾客",
            "记录服务",
            "回访顾客",
            "服务备注"
    };
    public boolean isShowInputMethod = false;
    /**
     * These default to today, but initView overwrites them from the Intent. The month keeps
     * Calendar's zero-based convention, so every display and request adds 1.
     */
    public int mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
    public int mCurrentDay = Calendar.getInstance().get(Calendar.DATE);
    /**
     * Last report text from the server, handed to the edit screen; the edit click replaces null
     * with "".
     */
    public String mDayReportContent;
    /**
     * Stays null when the Intent has no name or job, and is then passed to the detail screens as
     * null.
     */
    private String mUserName = null;
    private String mUserJob = null;
    /**
     * Holds the label of the last tapped advance row; rows that do not set it pass the previous
     * value on, "" at first.
     */
    private String titleName = "";
    public String mSelectCommentContent;
    /**
     * Filled from the detail response and handed to DayReportReadAvatarActivity through a sticky
     * event.
     */
    public List<DayReportInfoBean.DayReportInfoSeeUserBean> mSeeUserList = new ArrayList<>();
    /**
     * Replaced by the server's list on each detail load and edited in place when a comment is
     * deleted.
     */
    private List<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean> mCommentList = new ArrayList<>();
    private boolean mIsDeleteCommentSuccess = false; //删除成功后不滚动到最底部，否则不禁止

    /**
     * Answers BaseActivity's screen-capture query with false for this screen.
     */
    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_day_report_info;
    }

    @Override
    protected void initView() {
        // Cached input method service; showKeyBoard and hideKeyBoard look the service up again on
        // their own.
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //获取传入的用户信息
        Intent intent = getIntent();
        // Name and job extras are optional, and the title bar keeps its layout text when they are
        // empty.
        mDailyUserId = intent.getStringExtra("UserId");
        mDailyUserRole = intent.getStringExtra("UserRole");

        if (!StringUtils.isEmpty(intent.getStringExtra("UserName"))) {
            mUserName = intent.getStringExtra("UserName");
            mName.setText(mUserName);
        }
        if (!StringUtils.isEmpty(intent.getStringExtra("UserJob"))) {
            mUserJob = intent.getStringExtra("UserJob");
            // The job is wrapped in parentheses, so "Manager" shows as "(Manager)".
            mJob.setText("(" + mUserJob + ")");
        }

        // Precondition: the three date extras must be numeric strings, otherwise Integer.valueOf
        // throws and the screen fails to open. The month extra is zero-based.
        mCurrentYear = Integer.valueOf(intent.getStringExtra("UserSelectYear"));
        mCurrentMonth = Integer.valueOf(intent.getStringExtra("UserSelectMonth"));
        mCurrentDay = Integer.valueOf(intent.getStringExtra("UserSelectDay"));
        // The month is shown 1-based: year Y, month index 2, day 5 displays as Y/3/5.
        mTvDate.setText(mCurrentYear + "/" + (mCurrentMonth + 1) + "/" + mCurrentDay);

        // The logged-in user is loaded before the presenter exists, because every request made
        // from onResume reads its token.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new DayReportInfoImpl(this);
        //Rv
        mAdapter = new DayReportInfoRvAdapter(this);
        // Offsets only adapter position 0 by the x50 dimension, giving the horizontal list a
        // leading margin without spacing the other items.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = (int) getResources().getDimension(R.dimen.x50);
                }
            }
        });
        // Horizontal orientation lays the task items out in one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        //注册event bus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Listeners are attached last, after every view they touch is bound and the adapter is
        // set.
        initEvent();
    }

    /**
     * Sticky subscription, so the last posted DayReportInfoBus is delivered as soon as initView
     * registers, even if it was posted before this screen opened. Runs on the main thread and
     * opens the data-board detail list for the bus's type flag and value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(DayReportInfoBus bus) {
        if (mAdapter != null) {
            // Rebuilds the day from the date label: "Y/3/5" splits into three parts, and the
            // 1-based month 3 goes to CalendarUtils.getThisYearMonthDayTimeStamp.
            String[] dates = mTvDate.getText().toString().split("/");
            Long thisYearMonthDayTimeStamp = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), Integer.valueOf(dates[2]));
            String num = bus.num;
            String dataBoardTypeFlag = bus.dataBoardTypeFlag;
            // The same extras as toDataBoardDetailListActivity except titleName, which this path
            // never sends.
            Intent intent1 = new Intent(DayReportInfoActivity.this, DataBoardDetailListActivity.class)
                    .putExtra("mTitleName", mUserName)
                    .putExtra("mTitleUnit", mUserJob)
                    .putExtra("beUserId", mDailyUserId)
                    .putExtra("dataBoardTypeFlag", dataBoardTypeFlag)
                    .putExtra("dateFlag", "1")
                    .putExtra("startTime", thisYearMonthDayTimeStamp)
                    .putExtra("source", "1")
                    .putExtra("num", num);
            startActivity(intent1);
        }
    }

    /**
     * Reloads on every resume, so returning from the edit, comment or date screens shows fresh
     * data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The date is sent unpadded with a 1-based month, e.g. month index 2 and day 5 become
        // "Y-3-5", together with the viewer's id and the viewed user's id.
        mPresenter.getDailyDetail(mUserTable.getToken(), mCurrentYear + "-" + (mCurrentMonth + 1) + "-" + mCurrentDay, mUserTable.getId() + "", mDailyUserId);
        // Requests the four task counters for the viewed user; the reply builds the tabs in
        // onGetAssistantGetRightTopSuperscript.
        mPresenter.getAssistantGetRightTopSuperscript(mUserTable.getToken(), mDailyUserId); //助手的4个角标数量
        // onGetDailyDetail stops this progress dialog whatever status comes back, unless the
        // response is null.
        startProgressDialog();
    }

    /**
     * Routes every clickable control to this activity's onClick; a view left out here never
     * reaches the switch below.
     */
    private void initEvent() {
        mReturn.setOnClickListener(this);
        mDateRoot.setOnClickListener(this);
        mReadAvatarArrow.setOnClickListener(this);
        mDayReportEdit.setOnClickListener(this);
        mEditButton.setOnClickListener(this);
        mCommentButton.setOnClickListener(this);
        imgCash.setOnClickListener(this);
        imgCustomer.setOnClickListener(this);
        imgGoods.setOnClickListener(this);
        imgPro.setOnClickListener(this);

        // Rows whose tap opens the data-board detail list for one metric.
        rlSmAdvance.setOnClickListener(this);
        rlYmAdvance.setOnClickListener(this);

        rlCustomerFlow.setOnClickListener(this);
        rlCustomerNum.setOnClickListener(this);
        rlCustomerNumNew.setOnClickListener(this);
        rlMemberCustomer.setOnClickListener(this);

        rlConsumerProjectNum.setOnClickListener(this);
        rlGoodsSaleAmount.setOnClickListener(this);
        rlGoodsPickAmount.setOnClickListener(this);
        rlProjectSaleAmount.setOnClickListener(this);
        rlConsumerProjectAmount.setOnClickListener(this);
    }

    /**
     * Single dispatcher for all controls registered in initEvent, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        // Drops a tap that StringUtils.isDoubleClick reports as too close to the previous one, so
        // a screen is not opened twice.
        if(StringUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.x_day_report_title_bar_come_back:
                finish();
                break;
            // Name and job are sent only when present, and the user id is always sent.
            case R.id.ll_day_report_info_date:
                Intent intent = new Intent(this, DayReportDateActivity.class);
                //传递User数据过去
                if (!StringUtils.isEmpty(mUserName)) {
                    intent.putExtra("UserNameGoToDayReportDate", mUserName);
                }
                if (!StringUtils.isEmpty(mUserJob)) {
                    intent.putExtra("UserJobGoToDayReportDate", mUserJob);
                }
                intent.putExtra("UserIdGoToDayReportDate", mDailyUserId);
                startActivity(intent);
                break;
            // Both edit ids share one case; the inner checks choose between editing the existing
            // report and adding a new one.
            case R.id.iv_ac_day_report_edit_button:
            case R.id.day_report_info_report_content_edit:

                if (v.getId() == R.id.day_report_info_report_content_edit) {
                    // mDayReportId is null until onGetDailyDetail succeeds, so a tap before the
                    // detail loads shows a toast instead of opening the editor.
                    if (mDayReportId == null) {
                        ToastUtils.showToast(getApplicationContext(), "缺省字段-编辑-ID");
                        return;
                    }
                    Intent intentEdit1 = new Intent(this, DayReportEditActivity.class);
                    // An empty calendar day combined with the content extra opens the editor on
                    // the existing report.
                    intentEdit1.putExtra("DayReportEditCalendarDay", "");
                    intentEdit1.putExtra("DayReportEditDailyId", mDayReportId + "");
                    if (StringUtils.isEmpty(mDayReportContent)) {
                        mDayReportContent = "";
                    }
                    intentEdit1.putExtra("DayReportEditContent", mDayReportContent);
                    startActivity(intentEdit1);
                } else if (v.getId() == R.id.iv_ac_day_report_edit_button) {
                    if (mDayReportId == null) {
                        ToastUtils.showToast(getApplicationContext(), "缺省字段-新增-ID");
                        return;
                    }
                    Intent intentEdit2 = new Intent(this, DayReportEditActivity.class);
                    // For a new report the editor gets the shown day built as year-month-day with
                    // a 1-based month and passed through CalendarUtils.formatDateAddProZero, and
                    // no content extra.
                    intentEdit2.putExtra("DayReportEditCalendarDay", CalendarUtils.formatDateAddProZero(mCurrentYear + "-" + (mCurrentMonth + 1) + "-" + mCurrentDay));
                    intentEdit2.putExtra("DayReportEditDailyId", mDayReportId + "");
                    startActivity(intentEdit2);
                }
                break;
            case R.id.iv_bar_day_report_comment_button:
                //评论按钮
                JaguarCommentConfigBus bus = new JaguarCommentConfigBus();
                bus.account = mUserTable.getId();
                bus.circleId = mCircleId;
                bus.commentType = JaguarCommentConfigBus.Type.PUBLIC;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                // The listener is attached after show(); showCommentListData is called back on
                // this activity when a comment is posted.
                CommentDialogFragment fragment = new CommentDialogFragment(this, bus, null);
                fragment.show(supportFragmentManager, "commentDialogFragment");
                fragment.setOnCommentListListener(this);
                break;
            case R.id.iv_day_report_read_avatar_arrow:
                // The event is posted as sticky before the activity starts, so the reader screen
                // receives the list once it registers.
                EventBus.getDefault().postSticky(new DayReportReadAvatarBus(mSeeUserList));
                startActivity(DayReportReadAvatarActivity.class, false);
                break;
            // Section icon clicks map to tabLayout indexes: cash 0, customer 1, goods 2, project
            // 3.
            case R.id.img_pro:
                //点击下方 相关数据
                tabLayout(3);
                break;
            case R.id.img_cash:  //收入
                tabLayout(0);
                break;
            case R.id.img_customer:
                tabLayout(1);
                break;
            case R.id.img_goods:
                tabLayout(2);
                break;
            // The advance rows send their displayed value and set titleName from the name label
            // first, because these labels are built from server names in getDataBriefingList.
            case R.id.rl_sm_advance:
                titleName = tvSmName.getText().toString();
                toDataBoardDetailListActivity(tvSmAdvanceAmount.getText().toString(), "6");
                break;
            case R.id.rl_ym_advance:
                titleName = tvEmName.getText().toString();
                toDataBoardDetailListActivity(tvYmAdvanceAmount.getText().toString(), "7");
                break;
            // The other rows send only the displayed value and a flag; that flag is passed through
            // unchanged as dataBoardTypeFlag.
            case R.id.rl_customer_flow:
                toDataBoardDetailListActivity(tvCustomerFlow.getText().toString(), "2");
                break;
            case R.id.rl_customer_num:
                toDataBoardDetailListActivity(tvCustomerNum.getText().toString(), "3");
                break;
            case R.id.rl_customer_num_new:
                toDataBoardDetailListActivity(tvCustomerNumNew.getText().toString(), "4");
                break;
            case R.id.rl_member_customer:
                toDataBoardDetailListActivity(tvMemberCustomer.getText().toString(), "16");
                break;
            case R.id.rl_consumer_project_num:
                toDataBoardDetailListActivity(tvConsumerProjectNum.getText().toString(), "11");
                break;
            case R.id.rl_goods_sale_amount:
                toDataBoardDetailListActivity(tvGoodsSaleAmount.getText().toString(), "9");
                break;
            case R.id.rl_goods_pick_amount:
                toDataBoardDetailListActivity(tvGoodsPickAmount.getText().toString(), "12");
                break;
            case R.id.rl_project_sale_amount:
                toDataBoardDetailListActivity(tvProjectSaleAmount.getText().toString(), "13");
                break;
            case R.id.rl_consumer_project_amount:
                toDataBoardDetailListActivity(tvConsumerProjectAmount.getText().toString(), "10");
                break;
        }
    }

    //显示软键盘
    public void showKeyBoard(View view) {
        // Focus is requested first, because the input method shows only for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    //隐藏软键盘
    public void hideKeyBoard(View view) {
        // Hides the soft keyboard for whatever window the given view belongs to.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Called back by CommentDialogFragment after a comment is posted. It does not use the returned
     * bean: it refetches the whole report detail to rebuild the comment list and count.
     */
    @Override
    public void showCommentListData(JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean bean) {
        // Clears the delete flag before the refetch starts.
        mIsDeleteCommentSuccess = false;
        //重新请求日报详情以刷新评论列表
        mPresenter.getDailyDetail(mUserTable.getToken(), mCurrentYear + "-" + (mCurrentMonth + 1) + "-" + mCurrentDay, mUserTable.getId() + "", mDailyUserId);
        // A progress dialog variant, dismissed by stopProgressDialog in onGetDailyDetail.
        startProgressDialogNoFinish();
    }

    /**
     * Rebuilds the comment area from scratch: one inflated row per comment, each with profile
     * links, reply and delete handling. An empty list leaves the container empty.
     */
    private void showCommentLayout(List<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean> commentList) {
        // Old rows are removed so a rebuild after a reload or delete never shows duplicates.
        if (mCommentContainer.getChildCount() > 0)
            mCommentContainer.removeAllViews();
        int size = commentList.size();
        for (int i = 0; i < size; i++) {
            final JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean dayReportInfoCommentBean = commentList.get(i);
            // Each row is inflated with no parent and added to mCommentContainer at the end of the
            // loop.
            View view = View.inflate(getApplicationContext(), R.layout.x_day_report_item_comment_person, null);
            LinearLayout itemRoot = view.findViewById(R.id.item_comment_day_report_info_root);
            TextView name = view.findViewById(R.id.item_comment_day_report_info_name);
            TextView replyPre = view.findViewById(R.id.comment_day_report_info_reply_view);
            TextView replyName = view.findViewById(R.id.comment_day_report_info_reply_name);
            TextView content = view.findViewById(R.id.item_comment_day_report_info_content);
            TextView date = view.findViewById(R.id.item_comment_day_report_info_date);

            // The commenter's name links to their profile through userId; with an empty name the
            // view gets no text and no click handler.
            if (!StringUtils.isEmpty(dayReportInfoCommentBean.name)) {
                name.setText(dayReportInfoCommentBean.name);
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DayReportInfoActivity.this, AccountInfoActivity.class);
                        intent.putExtra("AccountInfoUserId", "" + dayReportInfoCommentBean.userId);
                        startActivity(intent);
                    }
                });
            }
            // The reply prefix appears only for a non-null, non-zero replyId; null and 0 both hide
            // the prefix and the reply name.
            if (dayReportInfoCommentBean.replyId != null) {
                if (dayReportInfoCommentBean.replyId != 0) {
                    replyPre.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(dayReportInfoCommentBean.replyName)) {
                        replyName.setText(dayReportInfoCommentBean.replyName);
                        // The reply name links to the profile of replyId, the user being replied
                        // to.
                        replyName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(DayReportInfoActivity.this, AccountInfoActivity.class);
                                intent.putExtra("AccountInfoUserId", "" + dayReportInfoCommentBean.replyId);
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    replyPre.setVisibility(View.GONE);
                    replyName.setVisibility(View.GONE);
                }
            } else {
                replyPre.setVisibility(View.GONE);
                replyName.setVisibility(View.GONE);
            }
            // Content goes through JaguarUtil.formatEdString with friendAtList, and
            // CircleMovementMethod is set so the formatted spans can take taps.
            if (!StringUtils.isEmpty(dayReportInfoCommentBean.content)) {
                CircleMovementMethod circleMovementMethod = new CircleMovementMethod();
                content.setText(JaguarUtil.formatEdString(this, dayReportInfoCommentBean.content, dayReportInfoCommentBean.friendAtList));
                content.setMovementMethod(circleMovementMethod);
            }
            // A null createtime leaves the date view with its layout text.
            if (dayReportInfoCommentBean.createtime != null) {
                date.setText(CalendarUtils.getTimeDotInTimeStamp(dayReportInfoCommentBean.createtime));
            }

            // Tapping a comment's text opens the dialog in REPLY mode, aimed at that comment and
            // its author.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JaguarCommentConfigBus bus = new JaguarCommentConfigBus();
                    bus.account = mUserTable.getId();
                    bus.circleId = mCircleId;
                    bus.commentId = dayReportInfoCommentBean.commentId;
                    // replyId is the author's userId as a String, and commentId names the comment
                    // being answered.
                    bus.replyId = dayReportInfoCommentBean.userId + "";
                    bus.replyName = dayReportInfoCommentBean.name;
                    bus.commentType = JaguarCommentConfigBus.Type.REPLY;
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    CommentDialogFragment fragment = new CommentDialogFragment(DayReportInfoActivity.this, bus, null);
                    fragment.show(supportFragmentManager, "commentDialogFragment");
                    fragment.setOnCommentListListener(DayReportInfoActivity.this);
                }
            });
            //根据id来删除
            itemRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (dayReportInfoCommentBean.getUserId().equals(Long.parseLong(mUserTable.getId()))) {
                        LayoutInflater inflater = LayoutInflater.from(DayReportInfoActivity.this);
                        View view = inflater.inflate(R.layout.sure_dialog, null);

                        TextView offCommit = view.findViewById(R.id.off_commit);//取消
                        TextView commit = view.findViewById(R.id.commit);//确定
                        //定义Dialog
                        final MyDialog builder = new MyDialog(DayReportInfoActivity.this, (AppConfig.SCREEN_WIDTH) * 4 / 5, 0, view, R.style.dialog);

                        // Back or an outside tap dismisses the dialog without deleting.
                        builder.setCancelable(true);
                        builder.setCanceledOnTouchOutside(true);
                        //取消
                        offCommit.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                builder.dismiss();
                            }
                        });
                        //确定
                        commit.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                builder.dismiss();
                                // Deletes through friend/delComment using the comment's id field,
                                // not commentId, with the token added to the request.
                                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", mUserTable.getToken()).put("commentId", dayReportInfoCommentBean.id).decryptJsonObject().goJaguarDeleteComment("friend/delComment", RetrofitManager.sKey, RetrofitManager.phoneType)
                                        .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                                        .subscribe(new BaseSubscriber<BaseBean>() {
                                            @Override
                                            public void onNext(BaseBean bean) {
                                                // A null response is only logged, and the list stays
                                                // unchanged.
                                                if (bean == null) {
                                                    LogUtils.getInstance().error("在DayReportInfoActivity删除评论请求baseBean为空!!!");
                                                    return;
                                                }
                                                // On 200 the list is updated locally with no
                                                // refetch: the first comment with a matching id is
                                                // removed, the rows are rebuilt and the count text
                                                // is updated.
                                                if (bean != null && bean.getStatus() == 200) {
                                                    // Set before the rebuild so showCommentLayout does
                                                    // not scroll to the bottom.
                                                    mIsDeleteCommentSuccess = true;
                                                    Iterator<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean> iterator = mCommentList.iterator();
                                                    while (iterator.hasNext()) {
                                                        JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean next = iterator.next();
                                                        if (next.id.equals(dayReportInfoCommentBean.id)) {
                                                            iterator.remove();
                                                            break;
                                                        }
                                                    }
                                                    showCommentLayout(mCommentList);
                                                    mCommentNumber.setText("(" + mCommentList.size() + ")");
                                                } else if (bean != null && bean.getStatus() == 401) {
                                                    // 401 sends the user to LoginActivity and shows the
                                                    // server's message; 400 only shows the message.
                                                    LogUtils.getInstance().error("从DayReportInfoActivity的onDeleteCommentInDayReportInfo方法进入LoginActivity的401状态码");
                                                    startActivity(new Intent(DayReportInfoActivity.this, LoginActivity.class));
                                                    ToastUtils.showToast(DayReportInfoActivity.this, bean.getMsg());
                                                } else if (bean != null && bean.getStatus() == 400) {
                                                    ToastUtils.showToast(DayReportInfoActivity.this, bean.getMsg());
                                                }
                                            }
                                        });
                            }
                        });
                        builder.show();
                        return true;
                    }
                    // Not the viewer's own comment, so the long press goes unhandled and no dialog
                    // appears.
                    return false;
                }
            });
            // Rows are appended in list order, so the display order follows the server's order.
            mCommentContainer.addView(view);
        }
        // The scroll runs after every row is added, so the bottom includes the newest rows.
        if (!mIsDeleteCommentSuccess) {
            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }


    /**
     * Result of getDailyDetail. A 200 response fills the data panel, the report text and comments,
     * or the empty-report state, then the reader avatars. 401 leads to login, and any other status
     * shows a toast.
     */
    @Override
    public void onGetDailyDetail(BaseBean<DayReportInfoBean> baseBean) {
        // Stopped first so the dialog closes even on error statuses; only a null response is
        // logged before the return.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("DayReportInfoActivity获取日报详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // These ids are stored before any view work, so the edit and comment clicks can use
            // them once this call returns.
            mDayReportId = baseBean.getData().getId();
            mCircleId = baseBean.getData().getCircleId();
            // The data panel is filled whether or not a report exists.
            getDataBriefingList(baseBean.getData()); //数据栏
            // isfinish "y" means a written report exists, and only then are content, timestamps
            // and comments shown.
            if ("y".equals(baseBean.getData().isfinish)) {
                mDayReportEdit.setVisibility(View.VISIBLE);
                mEditButton.setVisibility(View.GONE);
                mDayReportRoot.setVisibility(View.VISIBLE);
                // The edit icon stays visible only when the viewer owns the report and updatetime
                // falls on the same day as now; for example, a report updated yesterday becomes
                // read-only today.
                if (!StringUtils.isEmpty(mDailyUserId) && mUserTable.getId().equals(mDailyUserId)) {
                    //判断是否为同一天
                    if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(System.currentTimeMillis(), Long.parseLong(baseBean.getData().getUpdatetime()))) {
                        mDayReportEdit.setVisibility(View.VISIBLE);
                    } else {
                        mDayReportEdit.setVisibility(View.GONE);
                    }
                } else {
                    mDayReportEdit.setVisibility(View.GONE);
                }
                //日报内容
                if (!StringUtils.isEmpty(baseBean.getData().getContent())) {
                    mDayReportContent = baseBean.getData().getContent();
                    mDayReportContentTextView.setText(baseBean.getData().getContent());
                }
                // updatetime is a millisecond timestamp string; Long.parseLong throws if it is
                // missing or not numeric.
                mDayReportContentDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.parseLong(baseBean.getData().getUpdatetime())));
                mDayReportContentTime.setText(CalendarUtils.getHourMinuteInTimeStamp(Long.parseLong(baseBean.getData().getUpdatetime())));
                //Comment
                mDayReportInfoCommentBarRoot.setVisibility(View.VISIBLE);
                mDayReportInfoCommentDetailRoot.setVisibility(View.VISIBLE);
                // The list is cleared before it is replaced by the response list.
                if (mCommentList.size() > 0) {
                    mCommentList.clear();
                }
                // Replaces the list with the response's commentList; the count and rebuild below
                // read this new list.
                mCommentList = baseBean.getData().commentList;
                // Set before showCommentLayout, so a detail reload does not scroll to the bottom.
                mIsDeleteCommentSuccess = true;
                //评论数量
                mCommentNumber.setText("(" + mCommentList.size() + ")");
                //评论布局初始化
                showCommentLayout(mCommentList);
            } else {
                //没有日报
                mDayReportRoot.setVisibility(View.GONE);
                mDayReportInfoCommentBarRoot.setVisibility(View.GONE);
                mDayReportInfoCommentDetailRoot.setVisibility(View.GONE);
                // With no report only the owner sees the add button; anyone else sees no edit
                // control.
                if (!StringUtils.isEmpty(mDailyUserId) && mUserTable.getId().equals(mDailyUserId)) {
                    mEditButton.setVisibility(View.VISIBLE);
                } else {
                    mEditButton.setVisibility(View.GONE);
                }
            }
            //阅读人数
            if (baseBean.getData().seeUserList.size() == 0) {
                // seeUserList must be non-null here; an empty list hides the whole reader section.
                mReadAvatarRoot.setVisibility(View.GONE);
            } else {
                mReadAvatarRoot.setVisibility(View.VISIBLE);
                //提取出已经读的对象
                mSeeUserList.clear();
                // Copied into the field list, which the reader-avatar click later posts to
                // DayReportReadAvatarActivity.
                mSeeUserList.addAll(baseBean.getData().seeUserList);
                mReadNumber.setText("(" + mSeeUserList.size() + ")");
                //控制头像显示
                if (baseBean.getData().seeUserList.size() > 5) {
                    // The arrow appears only when there are more than five readers; for example, 8
                    // readers show "(8)", five avatars and the arrow.
                    mReadAvatarArrow.setVisibility(View.VISIBLE);
                } else {
                    mReadAvatarArrow.setVisibility(View.GONE);
                }
                // Caps the avatars at five; the full list stays in mSeeUserList.
                int size = mSeeUserList.size();
                if (size > 5)
                    size = 5;
                // The container is cleared each time so reloads never stack avatars.
                mReadAvatarContainer.removeAllViews();
                for (int i = 0; i < size; i++) {
                    View view = View.inflate(getApplicationContext(), R.layout.x_day_report_item_read_avatar, null);

                    // The default avatar is used both while loading and when the load fails. The
                    // application context ties the request to the app, not to this activity.
                    Glide.with(MyApplication.getContext())
                            .asBitmap()
                            .load(mSeeUserList.get(i).getAvatarApp())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.x_new_x_b_default_avatar)
                            .error(R.drawable.x_new_x_b_default_avatar)
                            .into((CircleImageView) view.findViewById(R.id.civ_item_report_read_avatar));

                    // Empty name or position fields leave the item layout's default text.
                    if (!StringUtils.isEmpty(mSeeUserList.get(i).getUsername())) {
                        ((TextView) view.findViewById(R.id.tv_item_report_read_avatar_name)).setText(mSeeUserList.get(i).getUsername());
                    }
                    if (!StringUtils.isEmpty(mSeeUserList.get(i).getPositionName())) {
                        ((TextView) view.findViewById(R.id.tv_item_report_read_avatar_job)).setText(mSeeUserList.get(i).getPositionName());
                    }
                    mReadAvatarContainer.addView(view);
                }
            }
        } else if (baseBean.getStatus() == 401) {
            // 401 logs the route and opens LoginActivity with the server's message.
            LogUtils.getInstance().error("从DayReportInfoActivity的onGetDailyDetail方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    //获取4个角标
    @Override
    public void onGetAssistantGetRightTopSuperscript(BaseBean<AssistantGetRightTopSuperscriptBean> baseBean) {
        // Result of getAssistantGetRightTopSuperscript. It rebuilds the task tabs, sets each tab's
        // badge, shows the total unfinished count and attaches the tab listener; 401 leads to
        // login.
        if (baseBean == null) {
            LogUtils.getInstance().error("DayReportInfoActivity获取日报提醒-记录-回访-服务的徽标请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // The tab list is rebuilt on every response; setTabData replaces the previous tabs.
            ArrayList<CustomTabEntity> bottomTab = new ArrayList<>();
            int size;
            // Role "4" gets three tabs, so positions 0 to 2 exist and the fourth badge call is
            // skipped below.
            if ("4".equals(mDailyUserRole)) { //角色4没有服务备注
                size = 3;
            } else {
                size = 4;
            }
            // Tab i takes dayJobNames[i] and uses dayJobAvatars[i] as both the selected and the
            // unselected icon.
            for (int i = 0; i < size; i++) {
                bottomTab.add(new CommonTabBean(dayJobNames[i], dayJobAvatars[i], dayJobAvatars[i]));
            }
            mCtlJobType.setTabData(bottomTab);

            // Badge positions follow the tab order: 0 remind, 1 record, 2 visit, and 3 service
            // note when present.
            setRightTopSuperscript(baseBean.getData().remindCuntomer, 0);
            setRightTopSuperscript(baseBean.getData().recordService, 1);
            setRightTopSuperscript(baseBean.getData().visitCuntomer, 2);
            if ("4".equals(mDailyUserRole)) { //角色4没有服务备注
                // The total covers only the counters that have tabs; for example, counts 2, 0 and
                // 5 show 7 unfinished tasks for role "4".
                String numberFormat = FormatNumberUtils.FormatNumberFor0(baseBean.getData().remindCuntomer + baseBean.getData().recordService + baseBean.getData().visitCuntomer);
                mNoFinishNumber.setText("(" + numberFormat + "项未完成)");
            } else {
                String numberFormat = FormatNumberUtils.FormatNumberFor0(baseBean.getData().remindCuntomer + baseBean.getData().recordService + baseBean.getData().visitCuntomer + baseBean.getData().serviceNote);
                mNoFinishNumber.setText("(" + numberFormat + "项未完成)");
                setRightTopSuperscript(baseBean.getData().serviceNote, 3);
            }

            // Selecting and reselecting a tab both route to ctlJobTypeSelectListener, so tapping
            // the current tab again still opens its page.
            mCtlJobType.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    ctlJobTypeSelectListener(position);
                }
                @Override
                public void onTabReselect(int position) {
                    ctlJobTypeSelectListener(position);
                }
            });
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从DayReportInfoActivity的onGetAssistantGetRightTopSuperscript方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    //获取数据栏
    private void getDataBriefingList(DayReportInfoBean bean) {
        // Fills all four sections from one bean. The advance labels append "预收(元)" to the server's
        // names. Amounts use FormatNumberFor2, counts use FormatNumberFor1, and the customer_num
        // pair uses FormatNumberFor0.
        tvEmName.setText(bean.emName + "预收(元)");
        tvSmName.setText(bean.smName + "预收(元)");
        // Each daily value is paired with its running total on the same row.
        tvSmAdvanceAmount.setText(FormatNumberUtils.FormatNumberFor2(bean.sm_advance_amount));
        tvSmAdvanceAmountTotal.setText(FormatNumberUtils.FormatNumberFor2(bean.sm_advance_amount_total));
        tvYmAdvanceAmount.setText(FormatNumberUtils.FormatNumberFor2(bean.ym_advance_amount));
        tvYmAdvanceAmountTotal.setText(FormatNumberUtils.FormatNumberFor2(bean.ym_advance_amount_total));
        tvCustomerFlow.setText(FormatNumberUtils.FormatNumberFor1(bean.customer_flow));
        tvCustomerFlowTotal.setText(FormatNumberUtils.FormatNumberFor1(bean.customer_flow_total));
        tvCustomerNum.setText(FormatNumberUtils.FormatNumberFor0(bean.customer_num));
        tvCustomerNumTotal.setText(FormatNumberUtils.FormatNumberFor0(bean.customer_num_total));
        tvCustomerNumNew.setText(FormatNumberUtils.FormatNumberFor1(bean.customer_num_new));
        tvCustomerNumNewTotal.setText(FormatNumberUtils.FormatNumberFor1(bean.customer_num_new_total));
        tvMemberCustomer.setText(FormatNumberUtils.FormatNumberFor1(bean.member_customer));
        tvMemberCustomerTotal.setText(FormatNumberUtils.FormatNumberFor1(bean.member_customer_total));
        tvConsumerProjectNum.setText(FormatNumberUtils.FormatNumberFor1(bean.consumer_project_num));
        tvConsumerProjectNumTotal.setText(FormatNumberUtils.FormatNumberFor1(bean.consumer_project_num_total));

        tvGoodsSaleAmount.setText(FormatNumberUtils.FormatNumberFor2(bean.goods_sale_amount));
        tvGoodsSaleAmountTotal.setText(FormatNumberUtils.FormatNumberFor2(bean.goods_sale_amount_total));
        tvGoodsPickAmount.setText(FormatNumberUtils.FormatNumberFor2(bean.goods_pick_amount));
        tvGoodsPickAmountTotal.setText(FormatNumberUtils.FormatNumberFor2(bean.goods_pick_amount_total));

        tvProjectSaleAmount.setText(FormatNumberUtils.FormatNumberFor2(bean.project_sale_amount));
        tvProjectSaleAmountTotal.setText(FormatNumberUtils.FormatNumberFor2(bean.project_sale_amount_total));
        tvConsumerProjectAmount.setText(FormatNumberUtils.FormatNumberFor2(bean.consumer_project_amount));
        tvConsumerProjectAmountTotal.setText(FormatNumberUtils.FormatNumberFor2(bean.consumer_project_amount_total));
    }

    //设置 右上角的角标
    private void setRightTopSuperscript(Long number, int position) {
        // Counts of zero or less hide the badge, counts above 65534 show 100, and anything else
        // shows the count itself: 7 shows 7 and 70000 shows 100. Both shown cases use the same
        // margin and colour.
        if (number <= 0) {
            //小于等于0，隐藏
            mCtlJobType.hideMsg(position);
        } else if (number > 65534) {
            // The cap of 100 is passed to showMsg instead of the raw count, so the Long never
            // reaches Integer.valueOf.
            mCtlJobType.showMsg(position, 100);
            mCtlJobType.setMsgMargin(position, -20, 0);
            mCtlJobType.getMsgView(position).setBackgroundColor(Color.parseColor("#ff9800"));
        } else {
            //大于0，显示
            mCtlJobType.showMsg(position, Integer.valueOf(number + ""));
            mCtlJobType.setMsgMargin(position, -20, 0);
            mCtlJobType.getMsgView(position).setBackgroundColor(Color.parseColor("#ff9800"));
        }
    }

    /**
     * Opens the assistant page for the tapped task tab, but only on the viewer's own report.
     */
    private void ctlJobTypeSelectListener(int position) {
        // Viewers of someone else's report get a toast asking the owner to finish the tasks, and
        // nothing opens.
        if (!mUserTable.getId().equals(mDailyUserId)) {
            ToastUtils.showToast(this, "请提醒本人完成任务");
            return;
        }
        // Tab positions map to AssistantPageVpAdapter types in the same order as dayJobNames;
        // position 3 exists only when four tabs were built.
        switch (position) {
            case 0:
                startAssistantPageTypeActivity(AssistantPageVpAdapter.remindCustomerType);
                break;
            case 1:
                startAssistantPageTypeActivity(AssistantPageVpAdapter.recordServiceType);
                break;
            case 2:
                startAssistantPageTypeActivity(AssistantPageVpAdapter.visitingCustomerType);
                break;
            case 3:
                startAssistantPageTypeActivity(AssistantPageVpAdapter.serviceNoteType);
                break;
        }
    }

    /**
     * The chosen type reaches AssistantPageActivity through the "assistantPageType" extra.
     */
    private void startAssistantPageTypeActivity(int type) {
        Intent intent = new Intent(this, AssistantPageActivity.class);
        intent.putExtra("assistantPageType", type);
        startActivity(intent);
    }

    /**
     * Opens the data-board detail list for one metric: num is the row's displayed text, and
     * dataBoardTypeFlag picks the metric.
     */
    private void toDataBoardDetailListActivity(String num, String dataBoardTypeFlag) {
        // Rebuilds the day from the date label, e.g. "Y/3/5" gives year Y, month 3 (1-based) and
        // day 5.
        String[] dates = mTvDate.getText().toString().split("/");
        Long thisYearMonthDayTimeStamp = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), Integer.valueOf(dates[2]));
        // dateFlag and source are fixed at "1" from this screen; titleName carries the last
        // advance-row label.
        startActivity(new Intent(DayReportInfoActivity.this, DataBoardDetailListActivity.class)
                .putExtra("mTitleName", mUserName)
                .putExtra("titleName", titleName)
                .putExtra("mTitleUnit", mUserJob)
                .putExtra("beUserId", mDailyUserId)
                .putExtra("dataBoardTypeFlag", dataBoardTypeFlag)
                .putExtra("dateFlag", "1")
                .putExtra("startTime", thisYearMonthDayTimeStamp)
                .putExtra("source", "1")
                .putExtra("num", num));
    }

    //点击 4 个按钮
    private void tabLayout(final int clickNo) {

        // Exactly one section becomes visible: its icon hides, its title text and content root
        // show, and the other three revert. An index outside 0 to 3 changes nothing.
        switch (clickNo) {
            case 0:
                //收入
                imgCash.setVisibility(View.GONE);
                imgCustomer.setVisibility(View.VISIBLE);
                imgGoods.setVisibility(View.VISIBLE);
                imgPro.setVisibility(View.VISIBLE);

                tvCash.setVisibility(View.VISIBLE);
                tvCustomer.setVisibility(View.GONE);
                tvGoods.setVisibility(View.GONE);
                tvPro.setVisibility(View.GONE);

                llCashRoot.setVisibility(View.VISIBLE);
                llCustomerRoot.setVisibility(View.GONE);
                llGoodsRoot.setVisibility(View.GONE);
                llProRoot.setVisibility(View.GONE);
                break;

            case 1:
                //顾客
                imgCash.setVisibility(View.VISIBLE);
                imgCustomer.setVisibility(View.GONE);
                imgGoods.setVisibility(View.VISIBLE);
                imgPro.setVisibility(View.VISIBLE);

                tvCash.setVisibility(View.GONE);
                tvCustomer.setVisibility(View.VISIBLE);
                tvGoods.setVisibility(View.GONE);
                tvPro.setVisibility(View.GONE);

                llCashRoot.setVisibility(View.GONE);
                llCustomerRoot.setVisibility(View.VISIBLE);
                llGoodsRoot.setVisibility(View.GONE);
                llProRoot.setVisibility(View.GONE);

                break;
            case 2:
                //商品
                imgCash.setVisibility(View.VISIBLE);
                imgCustomer.setVisibility(View.VISIBLE);
                imgGoods.setVisibility(View.GONE);
                imgPro.setVisibility(View.VISIBLE);

                tvCash.setVisibility(View.GONE);
                tvCustomer.setVisibility(View.GONE);
                tvGoods.setVisibility(View.VISIBLE);
                tvPro.setVisibility(View.GONE);

                llCashRoot.setVisibility(View.GONE);
                llCustomerRoot.setVisibility(View.GONE);
                llGoodsRoot.setVisibility(View.VISIBLE);
                llProRoot.setVisibility(View.GONE);
                break;
            case 3:
                //项目
                imgCash.setVisibility(View.VISIBLE);
                imgCustomer.setVisibility(View.VISIBLE);
                imgGoods.setVisibility(View.VISIBLE);
                imgPro.setVisibility(View.GONE);

                tvCash.setVisibility(View.GONE);
                tvCustomer.setVisibility(View.GONE);
                tvGoods.setVisibility(View.GONE);
                tvPro.setVisibility(View.VISIBLE);

                llCashRoot.setVisibility(View.GONE);
                llCustomerRoot.setVisibility(View.GONE);
                llGoodsRoot.setVisibility(View.GONE);
                llProRoot.setVisibility(View.VISIBLE);

                break;


        }
    }

    /**
     * Unregisters from EventBus after the base teardown so no sticky event reaches this destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered guard avoids unregistering an instance that never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
