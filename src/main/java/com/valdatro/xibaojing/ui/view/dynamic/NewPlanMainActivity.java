/*
 * Drives the monthly plan dashboard: it asks NewPlanIndexPresenter for the selected month's plan
 * data and renders progress bars, the gap text, the banner and the teacher and marketing plan
 * tiles from it. The mTimeStamp field is the shared month state; the month picker replaces it,
 * reloads the data, and every screen opened from here receives it as the "mTimeStamp" extra. Most
 * navigation taps first call target/getManageScopeNum, and the next screen depends on whether the
 * returned number is greater than 1. Every response handler closes the progress dialog, logs and
 * stops on a null bean, acts on status 200, opens LoginActivity with a toast on 401, and otherwise
 * toasts the server message. initView must run first because it loads mUserTable, whose token and
 * role code every click path and request reads.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCustomerLIstBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanIndexBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanGetCustomerListPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanIndexPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.NewPlanGetCustomerListImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.NewPlanIndexImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.OfficeWebViewActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanGetCustomerListView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanIndexView;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.HighLightKeyWordUtil;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.RollToasTDialog;
import com.valdatro.xibaojing.widget.progress.HorizontalFinishPercentOrangeProgressBar;
import com.valdatro.xibaojing.widget.suspendSlideView.TimeSuspendView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Serves as its own listener for the month picker, the plan index callback, the back and banner
 * clicks, and the customer list callback, so the results of both presenters come back to methods
 * of this class.
 */
public class NewPlanMainActivity extends BaseActivity implements TimeSuspendView.OnTimeSuspendListener, NewPlanIndexView, View.OnClickListener, NewPlanGetCustomerListView {

    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.hfp_progress)
    HorizontalFinishPercentOrangeProgressBar hfpProgress;
    @BindView(R.id.tsv_data_board_float_time)
    TimeSuspendView mFloatTime;
    @BindView(R.id.tv_plan_progress)
    TextView tvPlanProgress;
    @BindView(R.id.img_plan_question)
    ImageView imgPlanQuestion;
    @BindView(R.id.img_plan_achievement)
    ImageView imgPlanAchievement;
    @BindView(R.id.tv_advance_actual)
    TextView tvAdvanceActual;
    @BindView(R.id.tv_advance_plan)
    TextView tvAdvancePlan;
    @BindView(R.id.tv_advance_total)
    TextView tvAdvanceTotal;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.tv_title_banner)
    TextView tvTitleBanner;
    @BindView(R.id.tv_time_banner)
    TextView tvTimeBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.tv_teacher_month)
    TextView tvTeacherMonth;
    @BindView(R.id.tv_teacher_put_time)
    TextView tvTeacherPutTime;
    @BindView(R.id.rl_teacher_plan)
    RelativeLayout rlTeacherPlan;
    @BindView(R.id.tv_marketing_plan_month)
    TextView tvMarketingPlanMonth;
    @BindView(R.id.tv_marketing_plan_put_time)
    TextView tvMarketingPlanPutTime;
    @BindView(R.id.rl_marketing_plan)
    RelativeLayout rlMarketingPlan;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    /**
     * Logged-in user row read once in initView; it supplies the token for every request and the
     * role code that decides which views and routes appear.
     */
    private UserTable mUserTable;
    private NewPlanIndexPresenter newPlanIndexPresenter;


    /**
     * Calendar.MONTH is zero-based, so January is 0; the value goes unchanged to
     * mFloatTime.setData.
     */
    public int mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
    /**
     * Starts as the application's current time and is replaced only in onMonthClick; it is sent as
     * a decimal string to the index request and as a Long extra in every Intent.
     */
    public Long mTimeStamp = MyApplication.getCurrentTime();
    /**
     * Holds at most one popup at a time, because showPopupWindow dismisses and clears the previous
     * one before it builds a new one.
     */
    public PopupWindow mPopupWindow;
    private NewPlanGetCustomerListPresenter newPlanGetCustomerListPresenter;

    /**
     * Sets up the static views, loads the user and the presenters, starts the first index request
     * and then binds the back and banner clicks; the remaining listeners are bound later in
     * initNewPlanInfo, after data arrives.
     */
    @Override
    protected void initView() {
        super.initView();
        textHeadTitle.setText("计划");
        mFloatTime.setImageViewVisible(View.GONE);
        // The picker gets this activity and the current year and month, and its callbacks land in
        // onMonthClick and the other On...Click methods below.
        mFloatTime.setData(this, mCurrentYear, mCurrentMonth);
        mFloatTime.setOnTimeSuspendListener(this);
        //进行分类字红色
        tvPlanProgress.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.red_del), "已进行0场活动,计划进度落后0万", "落后0万"));
        // This must run before any presenter call or click handler, since all of them read the
        // token or role code from mUserTable.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        newPlanIndexPresenter = new NewPlanIndexImpl(this);
        newPlanGetCustomerListPresenter = new NewPlanGetCustomerListImpl(this);
        // The area text is hidden only for role code "4"; every other code shows it.
        if ("4".equals(mUserTable.getXbrole())) {
            tvArea.setVisibility(View.GONE);
        } else {
            tvArea.setVisibility(View.VISIBLE);
        }

        // The dialog is closed in onMarketingPlanIndex, whatever the status.
        startProgressDialog();
        // The month is sent as the decimal string of the epoch value in mTimeStamp, and the result
        // is delivered to onMarketingPlanIndex.
        newPlanIndexPresenter.marketingPlanIndex(mUserTable.getToken(), String.valueOf(mTimeStamp), "n");

        // Only the back arrow and the banner get listeners here; the progress text, the tiles and
        // the icons are bound in initNewPlanInfo.
        initEvent();
    }

    private void initEvent() {
        imageBack.setOnClickListener(this);
        rlBanner.setOnClickListener(this);
    }

    /**
     * The shared double-click check drops a second tap that comes too soon after the first, so one
     * gesture cannot open two screens or send two requests.
     */
    @Override
    public void onClick(View v) {
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.rl_banner:
                // Role code "1" goes straight to the plan list without the scope request; all
                // other roles ask the server first.
                if ("1".equals(mUserTable.getXbrole())) {
                    startActivity(new Intent(this, NewPlanListActivity.class).putExtra("mTimeStamp", mTimeStamp).putExtra("fromType", "plan"));
                } else {
                    startProgressDialog();
                    // Builds the request with the token and an empty storeTypeCode, asks for a
                    // decrypted JSON object and calls the getManageScopeNum endpoint;
                    // schedulersTransformer sets the threads before the subscriber sees the
                    // result.
                    RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                            .put("token", mUserTable.getToken()).put("storeTypeCode", "").decryptJsonObject()
                            .getManageScopeNum("target/getManageScopeNum", RetrofitManager.sKey, RetrofitManager.phoneType)
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean bean) {
                                    // The dialog is closed before any check, so it closes on the
                                    // null, success and error paths alike.
                                    stopProgressDialog();
                                    if (bean == null) {
                                        LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
                                        return;
                                    }
                                    if (bean.getStatus() == 200) {
                                        // An empty result and a value of 1 or less both fetch the
                                        // customer list, whose answer goes to onGetCustomerList;
                                        // only a value above 1 opens the plan list directly.
                                        // Example: "3" parses to 3.0, which is above 1, so
                                        // NewPlanListActivity opens; "1" fetches the list.
                                        if (TextUtils.isEmpty(bean.getData().toString())) {
                                            startProgressDialog();
                                            newPlanGetCustomerListPresenter.getCustomerList(mUserTable.getToken(), "", "", "1", "20", mTimeStamp);
                                        } else {
                                            if (Float.valueOf(bean.getData().toString()) > 1) {
                                                startActivity(new Intent(NewPlanMainActivity.this, NewPlanListActivity.class).putExtra("mTimeStamp", mTimeStamp).putExtra("fromType", "plan"));
                                            } else {
                                                startProgressDialog();
                                                newPlanGetCustomerListPresenter.getCustomerList(mUserTable.getToken(), "", "", "1", "20", mTimeStamp);
                                            }
                                        }
                                    } else {
                                        // A 401 opens the login screen and still shows the server
                                        // message as a toast.
                                        if (bean != null && bean.getStatus() == 401) {
                                            startActivity(new Intent(NewPlanMainActivity.this, LoginActivity.class));
                                            ToastUtils.showToast(NewPlanMainActivity.this, bean.getMsg());
                                        } else {
                                            ToastUtils.showToast(NewPlanMainActivity.this, bean.getMsg());
                                        }
                                    }
                                }
                            });
                }

                break;
        }
    }

    /**
     * Fills every dashboard view from one index response, or resets them to placeholders when data
     * is null, and then binds the click listeners that need this data.
     */
    private void initNewPlanInfo(NewPlanIndexBean data) {
        if (data != null) {
            // Both bars need the month's total target, so with no target both are set to 0.
            if (!TextUtils.isEmpty(data.getTarget())) {
                //计算完成率   当前预收/ 当前预收目标
                BigDecimal bigDecimal = calculateFinishPercent(data.getAdvance(), data.getTarget());
                // The percentage is formatted to text and parsed back to a float for the bar.
                // Example: advance "2500" and target "10000" give 0.2500 × 100 = 25.0000, and the
                // bar shows 25.
                hfpProgress.setProgressWithAnimation(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(bigDecimal)));
                //设置计划完成率
                BigDecimal planBigDecimal = calculateFinishPercent(data.getNowTarget(), data.getTarget());
                hfpProgress.setProgressWithAnimationPlan(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(planBigDecimal)));
            } else {
                hfpProgress.setProgressWithAnimation(0);
                hfpProgress.setProgressWithAnimationPlan(0);
            }

            // Only the isPlan flag "y" selects the first banner label; any other value, or null,
            // selects the second.
            if ("y".equals(data.getIsPlan())) {
                tvTimeBanner.setText("快去查看");
            } else {
                tvTimeBanner.setText("快去规划");
            }

            if (!TextUtils.isEmpty(data.getCustomerTargetPlanName())) {
                tvTitleBanner.setText(data.getCustomerTargetPlanName());
            } else {
                tvTitleBanner.setText("--");
            }
            if (!TextUtils.isEmpty(data.getTeacherPlanName())) {
                // Only the text before the first full-width comma is shown, and the whole name
                // when there is none. Example: "A，B" shows "A".
                int teacherCommaIndex = data.getTeacherPlanName().indexOf("，");
                tvTeacherMonth.setText(teacherCommaIndex >= 0 ? data.getTeacherPlanName().substring(0, teacherCommaIndex) : data.getTeacherPlanName());
            } else {
                tvTeacherMonth.setText("--");
            }
            if (!TextUtils.isEmpty(data.getTeacherPlanDateStr())) {
                tvTeacherPutTime.setText(data.getTeacherPlanDateStr());
            } else {
                tvTeacherPutTime.setText("--");
            }
            if (!TextUtils.isEmpty(data.getMarketingPlanName())) {
                int marketingCommaIndex = data.getMarketingPlanName().indexOf("，");
                tvMarketingPlanMonth.setText(marketingCommaIndex >= 0 ? data.getMarketingPlanName().substring(0, marketingCommaIndex) : data.getMarketingPlanName());
            } else {
                tvMarketingPlanMonth.setText("--");
            }
            if (!TextUtils.isEmpty(data.getMarketingPlanDateStr())) {
                tvMarketingPlanPutTime.setText(data.getMarketingPlanDateStr());
            } else {
                tvMarketingPlanPutTime.setText("--");
            }

            // The listener captures this data, and each successful load binds it again, replacing
            // the previous listener, so taps use the latest month.
            rlTeacherPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The scope request is sent only when a teacher plan URL exists; without one
                    // the user sees a toast asking for an upload.
                    if (!TextUtils.isEmpty(data.getTeacherPlanUrl())) {
                        startProgressDialog();
                        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                                .put("token", mUserTable.getToken()).put("storeTypeCode", "").decryptJsonObject()
                                .getManageScopeNum("target/getManageScopeNum", RetrofitManager.sKey, RetrofitManager.phoneType)
                                .compose(RetrofitManager.schedulersTransformer())
                                .subscribe(new BaseSubscriber<BaseBean>() {
                                    @Override
                                    public void onNext(BaseBean bean) {
                                        stopProgressDialog();
                                        if (bean == null) {
                                            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
                                            return;
                                        }
                                        if (bean.getStatus() == 200) {
                                            // An empty result or a value above 1 opens the URL in
                                            // the web view; a value of 1 or less opens
                                            // NewPlanTeacherTableActivity with the URL and the
                                            // month.
                                            if (TextUtils.isEmpty(bean.getData().toString())) {
                                                startActivity(new Intent(NewPlanMainActivity.this, OfficeWebViewActivity.class).putExtra("officeUrl", data.getTeacherPlanUrl()).putExtra("title", "老师下店表"));
                                            } else {
                                                if (Float.valueOf(bean.getData().toString()) > 1) {
                                                    startActivity(new Intent(NewPlanMainActivity.this, OfficeWebViewActivity.class).putExtra("officeUrl", data.getTeacherPlanUrl()).putExtra("title", "老师下店表"));
                                                } else {
                                                    startActivity(new Intent(NewPlanMainActivity.this, NewPlanTeacherTableActivity.class).putExtra("officeUrl", data.getTeacherPlanUrl()).putExtra("mTimeStamp", mTimeStamp));
                                                }
                                            }

                                        } else {
                                            if (bean != null && bean.getStatus() == 401) {
                                                startActivity(new Intent(NewPlanMainActivity.this, LoginActivity.class));
                                                ToastUtils.showToast(NewPlanMainActivity.this, bean.getMsg());
                                            } else {
                                                ToastUtils.showToast(NewPlanMainActivity.this, bean.getMsg());
                                            }
                                        }
                                    }
                                });
                    } else {
                        showToast("请联系管理员进行上传，上传之后才可查看哦");
                    }
                }
            });
            // The marketing tile opens its URL in the web view directly, without the scope
            // request.
            rlMarketingPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.getMarketingPlanUrl())) {
                        startActivity(new Intent(NewPlanMainActivity.this, OfficeWebViewActivity.class).putExtra("officeUrl", data.getMarketingPlanUrl()).putExtra("title", "营销方案"));
                    } else {
                        showToast("请联系管理员进行上传，上传之后才可查看哦");
                    }
                }
            });

            // The gap sign picks the wording and color: zero or positive uses the red color and
            // the first label, negative uses color_status_bar and the second label. Magnitudes of
            // at least 10000 are shown divided by 10000 with the 万 unit, and smaller ones in 元.
            if (TextUtils.isEmpty(data.getGap())) {
                // With no gap value the text shows the activity count, or 0 when it is empty, a
                // zero gap and a trailing ">".
                tvPlanProgress.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.red_del), "已进行" + (TextUtils.isEmpty(data.getActiveNum()) ? "0" : data.getActiveNum()) + "场活动,计划进度落后0万>", "落后0万"));
            } else {
                //判断是否大于等于 1万
                if (Math.abs(Double.valueOf(data.getGap())) >= 10000) {
                    //设置后面的数量
                    if (Double.valueOf(data.getGap()) >= 0) {
                        // Example: gap "25000" has magnitude 25000, at least 10000, so it is shown
                        // as 2.5 after NewFormatNumberFor2, in red.
                        String gapText = "落后" + FormatNumberUtils.NewFormatNumberFor2(Math.abs(Double.valueOf(data.getGap()) / 10000)) + "万";
                        String progressText = "已进行" + (TextUtils.isEmpty(data.getActiveNum()) ? "0" : data.getActiveNum()) + "场活动,计划进度" + gapText + ">";
                        // gapText is both inside the sentence and the keyword passed to the
                        // highlighter, so only that part takes the color.
                        tvPlanProgress.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.red_del), progressText, gapText));
                    } else {
                        // Example: gap "-30000" is below 0, so the magnitude 3 is shown with the
                        // other label and the status bar color.
                        String gapText = "超额" + FormatNumberUtils.NewFormatNumberFor2(Math.abs(Double.valueOf(data.getGap()) / 10000)) + "万";
                        String progressText = "已进行" + (TextUtils.isEmpty(data.getActiveNum()) ? "0" : data.getActiveNum()) + "场活动,计划进度" + gapText + ">";
                        tvPlanProgress.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.color_status_bar), progressText, gapText));
                    }
                } else {
                    if (Double.valueOf(data.getGap()) >= 0) {
                        // Example: gap "3000" has magnitude 3000, below 10000, so the amount stays
                        // in 元 rather than being divided.
                        String gapText = "落后" + FormatNumberUtils.NewFormatNumberFor2(Math.abs(Double.valueOf(data.getGap()))) + "元";
                        String progressText = "已进行" + (TextUtils.isEmpty(data.getActiveNum()) ? "0" : data.getActiveNum()) + "场活动,计划进度" + gapText + ">";
                        tvPlanProgress.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.red_del), progressText, gapText));
                    } else {
                        String gapText = "超额" + FormatNumberUtils.NewFormatNumberFor2(Math.abs(Double.valueOf(data.getGap()))) + "元";
                        String progressText = "已进行" + (TextUtils.isEmpty(data.getActiveNum()) ? "0" : data.getActiveNum()) + "场活动,计划进度" + gapText + ">";
                        tvPlanProgress.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.color_status_bar), progressText, gapText));
                    }
                }
            }
            // An empty advance shows "0.00"; any other value is formatted by NewFormatNumberFor2.
            tvAdvanceActual.setText(TextUtils.isEmpty(data.getAdvance()) ? "0.00" : FormatNumberUtils.NewFormatNumberFor2(data.getAdvance()));
            // The planned amount is shown only when a teacher plan URL exists; without one the
            // placeholder appears even if nowTarget has a value.
            if (TextUtils.isEmpty(data.getTeacherPlanUrl())) {
                tvAdvancePlan.setText("未上传");
            } else {
                tvAdvancePlan.setText(TextUtils.isEmpty(data.getNowTarget()) ? "0.00" : FormatNumberUtils.NewFormatNumberFor2(data.getNowTarget()));
            }
            // The total target is shown only when isPlan is "y"; otherwise the not-planned
            // placeholder appears even if a target exists.
            if ("y".equals(data.getIsPlan())) {
                tvAdvanceTotal.setText(!TextUtils.isEmpty(data.getTarget()) ? FormatNumberUtils.NewFormatNumberFor2(data.getTarget()) : "0.00");
            } else {
                tvAdvanceTotal.setText("未规划");
            }

        } else {
            // With null data every view returns to its default text and both bars to 0; the two
            // plan tiles keep any listener bound by an earlier load.
            tvPlanProgress.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.red_del), "已进行0场活动,计划进度落后0万", "落后0万"));
            hfpProgress.setProgressWithAnimation(0);
            hfpProgress.setProgressWithAnimationPlan(0);
            tvTimeBanner.setText("快去规划");

            tvTitleBanner.setText("--");
            tvTeacherMonth.setText("--");
            tvTeacherPutTime.setText("--");
            tvMarketingPlanMonth.setText("--");
            tvMarketingPlanPutTime.setText("--");
            tvAdvanceActual.setText("0.00");
            tvAdvancePlan.setText("未上传");
            tvAdvanceTotal.setText("未规划");
        }

        // This listener is bound whether or not data is null, so the progress text always routes
        // through the scope request.
        tvPlanProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProgressDialog();
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", mUserTable.getToken()).put("storeTypeCode", "").decryptJsonObject()
                        .getManageScopeNum("target/getManageScopeNum", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean bean) {
                                stopProgressDialog();
                                if (bean == null) {
                                    LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
                                    return;
                                }
                                if (bean.getStatus() == 200) {
                                    // An empty result or a value of 1 or less opens
                                    // NewPlanCheckActivity tagged with this activity's name; a
                                    // value above 1 opens the plan list with fromType "plan".
                                    if (TextUtils.isEmpty(bean.getData().toString())) {
                                        startActivity(new Intent(NewPlanMainActivity.this, NewPlanCheckActivity.class).putExtra("mTimeStamp", mTimeStamp).putExtra("fromActivity", "NewPlanMainActivity"));
                                    } else {
                                        if (Float.valueOf(bean.getData().toString()) > 1) {
                                            startActivity(new Intent(NewPlanMainActivity.this, NewPlanListActivity.class).putExtra("mTimeStamp", mTimeStamp).putExtra("fromType", "plan"));
                                        } else {
                                            startActivity(new Intent(NewPlanMainActivity.this, NewPlanCheckActivity.class).putExtra("mTimeStamp", mTimeStamp).putExtra("fromActivity", "NewPlanMainActivity"));
                                        }
                                    }

                                } else {
                                    if (bean != null && bean.getStatus() == 401) {
                                        startActivity(new Intent(NewPlanMainActivity.this, LoginActivity.class));
                                        ToastUtils.showToast(NewPlanMainActivity.this, bean.getMsg());
                                    } else {
                                        ToastUtils.showToast(NewPlanMainActivity.this, bean.getMsg());
                                    }
                                }
                            }
                        });

            }
        });

        //点击问号处理
        imgPlanQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog, with an empty title, that explains how the
                // completion rate and the plan progress are computed.
                RollToasTDialog rollToasTDialog = new RollToasTDialog(NewPlanMainActivity.this);
                rollToasTDialog.setTitle("");
                rollToasTDialog.setContent("完成率=当前实际预收 / 本月预收总目标；计划进度=当前计划预收/当前预收总目标");
                rollToasTDialog.show();
            }
        });
        //跳转预收客户列表
        imgPlanAchievement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role code "4" opens the advance customer list at once; every other role chooses
                // between staff and customer progress in the popup.
                if ("4".equals(mUserTable.getXbrole())) {
                    startActivity(new Intent(NewPlanMainActivity.this, NewPlanAdvanceCustomerListActivity.class).putExtra("mTimeStamp", mTimeStamp));
                } else {
                    showPopupWindow(imgPlanAchievement);
                }
            }
        });
    }

    /**
     * Builds a fresh popup next to the anchor view, and each of its two entries asks for the scope
     * number before choosing the screen to open.
     */
    public void showPopupWindow(View view) {
        // Closes any popup still on screen so two popups never stack.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        int[] location = new int[2];
        // Only the anchor's y position in the window is used, as the popup's vertical offset.
        view.getLocationInWindow(location);


        View contentView = View.inflate(this, R.layout.layout_pop_main_plan, null);

        // WRAP_CONTENT lets the layout size the popup; the last constructor argument makes it
        // focusable.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // Outside touches, together with the background drawable set below, let a tap outside the
        // popup dismiss it.
        mPopupWindow.setOutsideTouchable(true);

        // 设置好参数之后再show
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        mPopupWindow.setAnimationStyle(R.style.pop_window_anim_style);

        // With TOP | RIGHT gravity the x offset counts from the right edge of the root view, and
        // the y offset is the anchor's top minus the y12 dimension.
        mPopupWindow.showAtLocation(view.getRootView(), Gravity.TOP | Gravity.RIGHT, (int) (getResources().getDimension(R.dimen.x120)), (int) (location[1] - getResources().getDimension(R.dimen.y12)));

        // 跳转到员工达标进度
        contentView.findViewById(R.id.pop_plan_staff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isDoubleClick()) {
                    return;
                }
                startProgressDialog();
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", mUserTable.getToken()).put("storeTypeCode", "").decryptJsonObject()
                        .getManageScopeNum("target/getManageScopeNum", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean bean) {
                                stopProgressDialog();
                                if (bean == null) {
                                    LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
                                    return;
                                }
                                if (bean.getStatus() == 200) {
                                    // The popup is dismissed only on status 200; on an error it
                                    // stays open.
                                    mPopupWindow.dismiss();
                                    if (TextUtils.isEmpty(bean.getData().toString())) {
                                        startActivity(new Intent(NewPlanMainActivity.this, NewPlanStaffListActivity.class).putExtra("mTimeStamp", mTimeStamp));
                                    } else {
                                        // A value above 1 opens the store list; an empty result or
                                        // 1 or less opens the staff list.
                                        if (Float.valueOf(bean.getData().toString()) > 1) {
                                            startActivity(new Intent(NewPlanMainActivity.this, NewPlanStoreListActivity.class).putExtra("mTimeStamp", mTimeStamp));
                                        } else {
                                            startActivity(new Intent(NewPlanMainActivity.this, NewPlanStaffListActivity.class).putExtra("mTimeStamp", mTimeStamp));
                                        }
                                    }
                                } else {
                                    if (bean != null && bean.getStatus() == 401) {
                                        startActivity(new Intent(NewPlanMainActivity.this, LoginActivity.class));
                                        ToastUtils.showToast(NewPlanMainActivity.this, bean.getMsg());
                                    } else {
                                        ToastUtils.showToast(NewPlanMainActivity.this, bean.getMsg());
                                    }
                                }
                            }
                        });
            }
        });

        // 跳转到客户达标进度
        contentView.findViewById(R.id.pop_plan_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isDoubleClick()) {
                    return;
                }
                startProgressDialog();
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", mUserTable.getToken()).put("storeTypeCode", "").decryptJsonObject()
                        .getManageScopeNum("target/getManageScopeNum", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean bean) {
                                stopProgressDialog();
                                if (bean == null) {
                                    LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
                                    return;
                                }
                                if (bean.getStatus() == 200) {
                                    mPopupWindow.dismiss();
                                    if (TextUtils.isEmpty(bean.getData().toString())) {
                                        startActivity(new Intent(NewPlanMainActivity.this, NewPlanAdvanceCustomerListActivity.class).putExtra("mTimeStamp", mTimeStamp));
                                    } else {
                                        // A value above 1 opens the plan list with fromType
                                        // "progress"; an empty result or 1 or less opens the
                                        // advance customer list.
                                        if (Float.valueOf(bean.getData().toString()) > 1) {
                                            startActivity(new Intent(NewPlanMainActivity.this, NewPlanListActivity.class).putExtra("mTimeStamp", mTimeStamp).putExtra("fromType", "progress"));
                                        } else {
                                            startActivity(new Intent(NewPlanMainActivity.this, NewPlanAdvanceCustomerListActivity.class).putExtra("mTimeStamp", mTimeStamp));
                                        }
                                    }

                                } else {
                                    if (bean != null && bean.getStatus() == 401) {
                                        startActivity(new Intent(NewPlanMainActivity.this, LoginActivity.class));
                                        ToastUtils.showToast(NewPlanMainActivity.this, bean.getMsg());
                                    } else {
                                        ToastUtils.showToast(NewPlanMainActivity.this, bean.getMsg());
                                    }
                                }
                            }
                        });
            }
        });
    }


    /**
     * Returns finishAmount / targetAmount as a percentage: the ratio is rounded half-up to four
     * decimals and multiplied by 100. Empty strings give 0, and a non-numeric string makes the
     * BigDecimal constructor throw NumberFormatException. Example: "-300" and "1200" become 300 /
     * 1200 = 0.2500, then 25.0000.
     */
    private BigDecimal calculateFinishPercent(String finishAmount, String targetAmount) {
        if (!StringUtils.isEmpty(finishAmount) && !StringUtils.isEmpty(targetAmount)) {
            BigDecimal bFinishAmount = new BigDecimal(finishAmount);
            BigDecimal bTargetAmount = new BigDecimal(targetAmount);
            // compareTo below 1 means the target is zero or negative; returning 0 here also
            // prevents a division by zero.
            if (bTargetAmount.compareTo(new BigDecimal("0")) < 1) {
                return new BigDecimal("0");
            }

            // A negative amount is replaced by its absolute value, so the result is never
            // negative.
            if (bFinishAmount.compareTo(new BigDecimal("0")) == -1) {//负数
                bFinishAmount = (new BigDecimal("0")).subtract(bFinishAmount);
            }

            BigDecimal ratio = bFinishAmount.divide(bTargetAmount, 4, BigDecimal.ROUND_HALF_UP); // 保留两位小数
            return ratio.multiply(new BigDecimal("100"));
        } else {
            return new BigDecimal("0");
        }
    }

    /**
     * Left empty; only a month choice reloads data.
     */
    @Override
    public void onYearClick(int year) {

    }

    @Override
    public void onMonthClick(int year, int month) {
        // Replaces the shared month, so the reload and every later Intent extra use the chosen
        // month.
        mTimeStamp = CalendarUtils.getThisYearMonthTimeStamp(year, month);

        startProgressDialog();
        // The reply goes to onMarketingPlanIndex, which refreshes every view for the new month.
        newPlanIndexPresenter.marketingPlanIndex(mUserTable.getToken(), String.valueOf(mTimeStamp), "n");
    }

    @Override
    public void onWeekClick(int year, String week) {

    }

    @Override
    public void onDayClick(int year, int month, int day) {

    }

    /**
     * Receives the index reply for initView and onMonthClick, and renders it only on status 200.
     */
    @Override
    public void onMarketingPlanIndex(BaseBean<NewPlanIndexBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // The data may be null, and initNewPlanInfo then resets the views to their
            // placeholders.
            initNewPlanInfo(baseBean.getData());
        } else {
            if (baseBean != null && baseBean.getStatus() == 401) {
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
            } else {
                ToastUtils.showToast(this, baseBean.getMsg());
            }
        }

    }

    /**
     * Receives the customer list fetched on a banner tap and chooses the next screen by whether
     * any customers came back.
     */
    @Override
    public void onGetCustomerList(BaseBean<NewPlanCustomerLIstBean> baseBean) {
        //判断是否有规划
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // A null list and an empty list both open the project list; one or more entries open
            // NewPlanCheckActivity.
            if (baseBean.getData().getList() != null && baseBean.getData().getList().size() > 0) {
                startActivity(new Intent(NewPlanMainActivity.this, NewPlanCheckActivity.class).putExtra("mTimeStamp", mTimeStamp).putExtra("fromActivity", "NewPlanMainActivity"));
            } else {
                startActivity(new Intent(NewPlanMainActivity.this, NewPlanProjectListActivity.class).putExtra("mTimeStamp", mTimeStamp).putExtra("fromActivity", "NewPlanMainActivity"));
            }

        } else {
            if (baseBean != null && baseBean.getStatus() == 401) {
                startActivity(new Intent(NewPlanMainActivity.this, LoginActivity.class));
                ToastUtils.showToast(NewPlanMainActivity.this, baseBean.getMsg());
            } else {
                ToastUtils.showToast(NewPlanMainActivity.this, baseBean.getMsg());
            }
        }
    }

    /**
     * Left empty; this screen submits no customer targets.
     */
    @Override
    public void onSubmitCustomerTarget(BaseBean baseBean) {

    }

    /**
     * Supplies the dashboard layout resource to BaseActivity.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_new_plan_main;
    }

}
