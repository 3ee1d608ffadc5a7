/*
 * Shows a department's daily schedule as a web page in a WebView and adds native controls around
 * it: a date strip, a floating action view, a subscribe button and a popup of actions for each
 * booking. The shared state is the date fields (mCurrentYear, zero-based mCurrentMonth,
 * mCurrentDay). The date strip's callbacks write them, and loadUrl turns them into the page URL,
 * the date string passed to other screens and the subscribe button's visibility. Page scripts call
 * back through the mobileJsMethod bridge, which moves to the UI thread and opens the booking popup
 * or a day picker. The presenter's replies arrive in getScheduleType, getSchedule and
 * delMainOrder; a confirmed cancellation stores the booking's slot and id so the reply handler can
 * reload the page and offer an SMS notice.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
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
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleGetSchedulePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.GetScheduleImpl;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.GetScheduleView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;
import com.valdatro.xibaojing.widget.suspendSlideView.TimeSuspendViewWeek;
import com.valdatro.xibaojing.widget.webview.ObservableWebView;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectDayDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.io.Serializable;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as three things at once: the presenter's view (GetScheduleView), the click handler for the
 * back and subscribe views, and the listener for the date strip's day, week, month and year picks.
 */
public class ScheduleMainActivity extends BaseActivity implements GetScheduleView, View.OnClickListener, TimeSuspendViewWeek.OnTimeSuspendListener{

    /**
     * Bound by ButterKnife; its scroll events come through ObservableWebView's
     * OnScrollChangedCallback, which setOnTouch installs.
     */
    @BindView(R.id.observableWebView)
    ObservableWebView observableWebView;
    /**
     * Floating view shown only for some roles; setOnTouch forwards the WebView's scroll deltas to
     * it.
     */
    JurisdictionLimitsView mFloatAction;
    public TimeSuspendViewWeek mFloatTime;
    /**
     * The booking popup on screen, or null. showPopupWindow, each popup action and onDestroy all
     * dismiss it and clear this field, so at most one popup is open.
     */
    public PopupWindow mPopupWindow;
    private UserTable mUserTable;
    @BindView(R.id.data_board_chart_title_name_store)
    TextView mTitleName;
    @BindView(R.id.data_board_chart_title_unit_store)
    TextView mTitleUnit;
    @BindView(R.id.data_board_chart_come_back_store)
    RelativeLayout mReturn;
    private ScheduleGetSchedulePresenter mPresenter;
    @BindView(R.id.rl_subscribe)
    RelativeLayout rlSubscribe;
    /**
     * The last yyyy-MM-dd string built by loadUrl. It is passed as the date extra to every screen
     * opened from here.
     */
    private String date;
    /**
     * Department whose schedule is shown: the departId extra, or the user's own department when
     * the extra is empty.
     */
    private String departId;
    /**
     * The date the page shows. The month is zero-based as in Calendar, so every loadUrl call adds
     * one. The mSelect fields start at the same day.
     */
    public int mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    public int mSelectYear = Calendar.getInstance().get(Calendar.YEAR);
    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
    public int mSelectMonth = Calendar.getInstance().get(Calendar.MONTH);
    public int mCurrentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    public int mSelectDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    private String titleName;
    private String titleUnit;
    /**
     * Slot index and id of the booking whose cancellation was last confirmed. The cancel dialog
     * sets them before the reply arrives, and delMainOrder reads them for the SMS text and
     * request.
     */
    private String serviceTime;
    private String scheduleServiceId;
    /**
     * Schedule types from the last successful getScheduleType reply; null until then. Its length
     * decides whether the type list or the range screen opens.
     */
    private JSONArray scheduleTypeJsonArray;


    @Override
    protected int initContentView() {
        return R.layout.activity_schedule_main;
    }

    @Override
    protected void initView() {
        // The user record supplies the token, role, department and area. Every request and the
        // page URL depend on it, so it is read before anything else here.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new GetScheduleImpl(this);
        MyApplication.addDestoryActivity(this,"ScheduleMainActivity");
        //没有传进来部门id，默认是当前部门
        departId = getIntent().getStringExtra("departId");
        titleName = getIntent().getStringExtra("mTitleName");
        titleUnit = getIntent().getStringExtra("mTitleUnit");
        // Empty extras fall back to the user's record: the department id, the department name, and
        // the area name in parentheses, so an area Y shows as (Y).
        if (TextUtils.isEmpty(departId)){
            departId = mUserTable.getDepartmentId();
        }
        if (!TextUtils.isEmpty(titleName)){
            mTitleName.setText(titleName);
        }else {
            mTitleName.setText(mUserTable.getDepartmentName());
        }

        if (!TextUtils.isEmpty(titleUnit)){
            mTitleUnit.setText(titleUnit);
        }else {
            mTitleUnit.setText("("+mUserTable.getAreaName()+")");
        }
        // Stores the title as resolved, from the extra or the fallback; onDestroy resets this key
        // to an empty string.
        SharedPrefUtils.getInstance().putStringValueCommit("storeName",mTitleName.getText().toString());
        mReturn.setOnClickListener(this);
        rlSubscribe.setOnClickListener(this);

        mFloatTime = findViewById(R.id.tsv_data_board_float_time);
        // The strip starts on today's date. Its picks come back through onDayClick, onWeekClick,
        // onMonthClick and onYearClick.
        mFloatTime.setData(this, mCurrentYear, mCurrentMonth, mCurrentDay);
        mFloatTime.setOnTimeSuspendListener(this);

        mFloatAction = findViewById(R.id.jlv_data_board_float_action);
        mFloatAction.setActivity(this);
        //仅角色1、2、5显示
        if ("1".equals(mUserTable.getXbrole()) || "2".equals(mUserTable.getXbrole()) || "5".equals(mUserTable.getXbrole())) {
            mFloatAction.setVisibility(View.VISIBLE);
        } else {
            mFloatAction.setVisibility(View.GONE);
        }

        // setOnTouch runs after mFloatAction is found, because its scroll callback calls that
        // view.
        setOnTouch();
        initWebView();
        setSwipeBackEnable(false);
        // Silent load (isJump false) that only fills scheduleTypeJsonArray; the reply stops this
        // spinner. The page itself is first loaded by onResume.
        startProgressDialog();
        mPresenter.getScheduleType(mUserTable.getToken(),departId,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the page reflects changes made on screens opened from here.
        // The +1 is needed because mCurrentMonth is zero-based.
        loadUrl(mCurrentYear,mCurrentMonth+1,mCurrentDay);
    }

    /**
     * Takes a one-based month and pads month and day to two digits: month 3 and day 5 give the
     * date part -03-05, which is also kept in date. The logged copy of the URL masks the token.
     */
    private void loadUrl(int year, int month, int day) {
        String monthStr = month+"";
        String dayStr = day+"";
        if (month<10){
            monthStr = "0"+month;
        }
        if (day<10){
            dayStr = "0"+day;
        }
        date = year+"-"+monthStr+"-"+dayStr;
        observableWebView.loadUrl(URLs.getH5Url()+"/arrange/indexRem.html?token="+mUserTable.getToken()+"&departId="+departId +"&date="+ year + "-" + monthStr + "-" + dayStr+"&phoneType=android"+"&userId="+mUserTable.getId()+"&userType="+mUserTable.getXbrole());
        LogUtils.getInstance().info(URLs.getH5Url()+"/arrange/indexRem.html?token=***"+"&departId="+departId +"&date="+ year + "-" + monthStr + "-" + dayStr+"&phoneType=android"+"&userId="+mUserTable.getId()+"&userType="+mUserTable.getXbrole());

        // Parses the same string back to a timestamp. When DateTimeUtils.beforeDate returns true,
        // the subscribe button is hidden. Otherwise role 4 asks the server, and the reply in
        // getSchedule decides; every other role sees the button.
        long timeStamp = DateTimeUtils.getTimeStamp(date, "yyyy-MM-dd");
        if (DateTimeUtils.beforeDate(timeStamp)){
            rlSubscribe.setVisibility(View.GONE);
        }else {
            // For role 4 the button keeps its current visibility until getSchedule's reply sets
            // it.
            if (mUserTable.getXbrole().equals("4")){
                mPresenter.getSchedule(mUserTable.getToken(),date);
            }else {
                rlSubscribe.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * JavaScript must stay on for the page and the unionCar bridge. Pinch zoom is allowed while
     * the on-screen zoom controls are hidden, and DOM storage, database and app cache are enabled.
     */
    private void initWebView() {
        WebSettings set = observableWebView.getSettings();
        set.setJavaScriptEnabled(true);
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        set.setSupportZoom(true);//设置支持缩放
        set.setBuiltInZoomControls(true);//显示缩放控制
        set.setAllowFileAccess(true);// 设置允许访问文件数据
        set.setUseWideViewPort(true);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        set.setLoadWithOverviewMode(true);
        set.setDisplayZoomControls(false);//隐藏缩放控件
        set.setAppCacheEnabled(true);      // 设置是否启用应用缓存机制
        set.setDomStorageEnabled(true);    //开启本地DOM存储
        set.setDatabaseEnabled(true);    //开启数据库

        // Page scripts reach mobileJsMethod under the name unionCar. Its annotated methods run on
        // a WebView background thread, not the UI thread.
        observableWebView.addJavascriptInterface(new mobileJsMethod(), "unionCar");

        observableWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the page's own server stay in the WebView. Any other non-null URL goes
                // to the system as ACTION_VIEW, and a missing handler is only logged. Returning
                // true means the WebView never loads a URL on its own, and a null URL does
                // nothing.
                if (URLs.isSameServer(url, URLs.getH5Url())) {
                    view.loadUrl(url);
                } else if (url != null) {
                    try {
                        ScheduleMainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            // The remaining client and chrome overrides only call super and keep the default
            // behaviour.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        observableWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // Any key, back included, closes the activity on key down, so the page's own history is
        // never navigated; key-up events return false.
        observableWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN){//按键按下时直接关闭页面
                    finish();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Shows the actions for one booking tapped in the page. An open popup is dismissed first, and
     * each action dismisses and clears the popup after it acts. start_time and end_time must be
     * numeric slot indexes (see getStartStr), and serviceStatus must be non-null.
     */
    public void showPopupWindow(final String scheduleType, final String customer_name, final String start_time, final String end_time, String serviceStatus, final String schedule_service_id, final String service_code, String description, String customerRemark, final String depart_name, final String user_name, int personNum, final int customerId) {
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        View view = View.inflate(this, R.layout.popup_window_schedule_main, null);
        // Focusable, with a blank background drawable so a touch outside closes it. It is shown at
        // the bottom of the root layout, offset 15 pixels from the edge.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_schedule_main), Gravity.BOTTOM, 0, 15);

        LinearLayout llShareCustomer = view.findViewById(R.id.ll_share_customer);
        LinearLayout llCancelSubscribe = view.findViewById(R.id.ll_cancel_subscribe);
        LinearLayout llAddRemark = view.findViewById(R.id.ll_add_remark);
        LinearLayout llDetail = view.findViewById(R.id.ll_detail);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        LinearLayout llRange = view.findViewById(R.id.ll_multi_person_service);
        View lineShareCustomer = view.findViewById(R.id.line_share_customer);

        // Status 1 keeps the layout's defaults. Status 5 also reveals the share row and its
        // divider, and any other status hides llContent.
        if(serviceStatus.equals("1")){

        }else if (serviceStatus.equals("5")){
            llShareCustomer.setVisibility(View.VISIBLE);
            lineShareCustomer.setVisibility(View.VISIBLE);
        }else {
            llContent.setVisibility(View.GONE);

        }
        // The multi-person row appears only when personNum is exactly 1.
        llRange.setVisibility(personNum == 1?View.VISIBLE:View.GONE);

        // timeSection joins the start of the first slot with the end of the last, and timeCount
        // counts half hours. For example, start 3 and end 6 give 09:00~10:59 and (6-3+1)*0.5 =
        // 2.0.
        llShareCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享客单
                startActivity(new Intent(ScheduleMainActivity.this, SubscribeSuccessActivity.class)
                        .putExtra("fromType", "SubscribeSuccessActivity")
                        .putExtra("scheduleServiceId", schedule_service_id)
                        .putExtra("departName",depart_name)
                        .putExtra("userName",user_name)
                        .putExtra("timeSection",getStartStr(Integer.valueOf(start_time)) + "~"+ getEndStr(Integer.valueOf(end_time)))
                        .putExtra("timeCount", (Integer.valueOf(end_time)-Integer.valueOf(start_time)+1)*0.5+"")
                        .putExtra("date", date)
                        .putExtra("serviceStatus", "5")
                        .putExtra("customerName", customer_name)
                );
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        llCancelSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消预约
                TextViewDialog dialog = new TextViewDialog(ScheduleMainActivity.this);

                // Names longer than four characters are cut to four. The colour span starts at 8,
                // the length of the prompt prefix with its two spaces, and ends with contentStr1.
                // The name and time range are therefore darker, while the date and the question
                // keep the default colour.
                String contentStr1 = "是否确认取消  "+(!TextUtils.isEmpty(customer_name) && customer_name.length()>4?customer_name.substring(0,4):customer_name)+"，"+getStartStr(Integer.valueOf(start_time))+"~"+ getEndStr(Integer.valueOf(end_time));
                String contentStr = contentStr1+" (" + (mCurrentMonth+1)+"/"+ mCurrentDay +")"+"  的排班?";
                ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.parseColor("#333333"));
                SpannableStringBuilder builder = new SpannableStringBuilder ( contentStr );
                builder.setSpan (foregroundColor, 8, contentStr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                dialog.setContent(builder);
                dialog.show();
                dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isSure) {
                        if (isSure){
                            // The start slot and id are saved because delMainOrder's reply handler
                            // needs them for its SMS dialog. The popup is dismissed right after
                            // the dialog opens, before the user answers.
                            mPresenter.delMainOrder(mUserTable.getToken(),schedule_service_id,scheduleType);
                            serviceTime = start_time;
                            scheduleServiceId = schedule_service_id;
                        }
                    }
                });

                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        llAddRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加备注
                startActivity(new Intent(ScheduleMainActivity.this, SubscribeRemarkActivity.class)
                        .putExtra("scheduleServiceId",schedule_service_id)
                        .putExtra("scheduleType",scheduleType)
                        .putExtra("customerRemark",customerRemark)
                        .putExtra("description",description)
                        );
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });

        llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //客单详情
                startActivity(new Intent(ScheduleMainActivity.this, OrderFormInfoActivity.class).putExtra("OrderFormId",service_code));
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        // While scheduleTypeJsonArray is still null nothing opens, but the popup is dismissed
        // anyway. More than one type leads to the type list, otherwise straight to the range
        // screen. Both receive the customer and service code with isMultiPersonService set.
        llRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //多人服务
                if (scheduleTypeJsonArray != null){
                    if (scheduleTypeJsonArray.length()>1){
                        startActivity(new Intent(ScheduleMainActivity.this, ScheduleTypeListActivity.class)
                                .putExtra("departId", departId)
                                .putExtra("date", date)
                                .putExtra("isMultiPersonService",true)
                                .putExtra("customerName",customer_name)
                                .putExtra("customerId",String.valueOf(customerId))
                                .putExtra("serviceCode",service_code)
                        );
                    }else {
                        startActivity(new Intent(ScheduleMainActivity.this, ScheduleRangeBeauticianActivity.class)
                                .putExtra("departId", departId)
                                .putExtra("date", date)
                                .putExtra("isMultiPersonService",true)
                                .putExtra("customerName",customer_name)
                                .putExtra("customerId",String.valueOf(customerId))
                                .putExtra("serviceCode",service_code)
                        );
                    }
                }
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
    }

    /**
     * Methods the page calls through the unionCar name. They run off the UI thread, so the ones
     * that build views move to it first.
     */
    class mobileJsMethod implements Serializable{

        /**
         * Logs the calling thread, then logs again on the UI thread. It then posts to the
         * WebView's queue, so the popup is built after the current UI work. Every argument passes
         * straight through to showPopupWindow.
         */
        @JavascriptInterface
        public void creat(final String scheduleType,final String customer_name, final String start_time, final String end_time, final String serviceStatus, final String schedule_service_id, final String service_code, final String descriptionFinal, final String customerRemarkFinal,final String depart_name,final String user_name,final int personNum, final int customerId) {
            LogUtils.getInstance().debug("thread------"+Thread.currentThread().getName());
            runOnUiThread(() -> {
                LogUtils.getInstance().debug("thread------"+Thread.currentThread().getName());
                observableWebView.post(() -> showPopupWindow(scheduleType,customer_name, start_time, end_time, serviceStatus, schedule_service_id, service_code, descriptionFinal, customerRemarkFinal,depart_name,user_name,personNum,customerId));
            });
        }

        /**
         * The page reports "0" for success, which shows a fixed success toast; any other value is
         * shown as the message itself.
         */
        @JavascriptInterface
        public void addProject(String result){
            if (result.equals("0")){
                showToast("添加成功");
            }else {
                showToast(result);
            }
        }

        @JavascriptInterface
        public void showToastJs(String result) {
            showToast(result);
        }

        /**
         * Opens a day picker for the page column named by columnId; a null id is ignored. The
         * chosen day goes to mHandler as message 1. Its obj holds two quoted, comma-separated
         * values: the id and the date returned by CalendarUtils.formatDateAddProZero.
         */
        @JavascriptInterface
        public void showTime(final String columnId) {//选择时间
            if (columnId == null) return;
            runOnUiThread(() -> {
                SelectDayDialog dialog = new SelectDayDialog(ScheduleMainActivity.this);
                dialog.show();
                dialog.setOnDayDialogListener(new SelectDayDialog.OnDayDialogListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = "'" + columnId + "'" +
                                ",'" + CalendarUtils.formatDateAddProZero(year + "-" + month + "-" + day) + "'";
                        mHandler.sendMessage(message);
                    }
                });
            });
        }

    }

    /**
     * Back finishes the activity. Subscribe reloads the schedule types with isJump true, so the
     * reply also opens the next screen.
     */
    @Override
    public void onClick(View view) {
        //处理的事件
        switch (view.getId()){
            case R.id.data_board_chart_come_back_store:
                finish();
                break;
            // The spinner is stopped in getScheduleType, which handles this reply with isJump
            // set to true.
            case R.id.rl_subscribe:
                //预约
                mPresenter.getScheduleType(mUserTable.getToken(),departId,true);
                startProgressDialog();
                break;
        }
    }

    /**
     * isJump is false for the silent load in initView, which only caches the type list, and
     * true for the subscribe button, which also navigates. The progress dialog is stopped first so
     * it closes even when the reply is null.
     */
    @Override
    public void getScheduleType(BaseBean baseBean,boolean isJump) {
        //获取排班类型列表
        stopProgressDialog();

        if (baseBean == null){
            LogUtils.getInstance().error("ScheduleMainActivity获取计划列表请求baseBean为空!!!");
            return;
        }
        // Only status 200 is handled; any other status leaves the cache unchanged and opens
        // nothing.
        if (baseBean.getStatus()==200){
            String data = baseBean.getData().toString();
            try {
                scheduleTypeJsonArray = new JSONArray(data);
                if (!isJump){
                    return;
                }
                // With more than one type, the user picks a type first. With one or none, role 4
                // goes to its own time-slot screen using the user's own department and id, not
                // departId; other roles go to the range screen for departId.
                if (scheduleTypeJsonArray.length()>1){
                    startActivity(new Intent(ScheduleMainActivity.this, ScheduleTypeListActivity.class)
                            .putExtra("departId", departId)
                            .putExtra("date", date)
                    );
                }else {
                    if (mUserTable.getXbrole().equals("4")){
                        //跳转时间段选择
                        startActivity(new Intent(ScheduleMainActivity.this, SubscribeTimeActivity.class)
                                .putExtra("departId",mUserTable.getDepartmentId())
                                .putExtra("userId",String.valueOf(mUserTable.getId()))
                                .putExtra("userName",String.valueOf(mUserTable.getUsername()))
                                .putExtra("roleName",String.valueOf(mUserTable.getPositionName()))
                                .putExtra("date",date)
                                .putExtra("formActivity","ScheduleMainActivity")
                        );
                    }else {
                        //进入美容师排班选择(范围排班)
                        startActivity(new Intent(ScheduleMainActivity.this, ScheduleRangeBeauticianActivity.class)
                                .putExtra("departId", departId)
                                .putExtra("date", date)
                        );
                    }

                }
            } catch (JSONException e) {
                // A payload that does not parse as a JSON array is only logged, and nothing opens.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reply for role 4's check in loadUrl. The button shows only when the data object's schedule
     * field is 1. A missing field reads as 0 through optInt and hides it, as does any non-200
     * status. A null reply leaves the button as it was.
     */
    @Override
    public void getSchedule(BaseBean baseBean) {
        if (baseBean == null){
            LogUtils.getInstance().error("ScheduleMainActivity获取计划列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus()==200){
            String data = baseBean.getData().toString();
            try {
                JSONObject object = new JSONObject(data);
                if (object.optInt("schedule") == 1){
                    rlSubscribe.setVisibility(View.VISIBLE);
                }else {
                    rlSubscribe.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            rlSubscribe.setVisibility(View.GONE);
        }
    }

    /**
     * Reply to a confirmed cancellation. On success it reloads the page for the current date, then
     * fetches index/companySet under a spinner that onNext stops. Confirming the SMS dialog posts
     * schedule/sendSms with type 1 and the scheduleServiceId saved by the cancel dialog. A non-200
     * status shows the server message.
     */
    @Override
    public void delMainOrder(BaseBean baseBean) {
        //取消预约结果
        if (baseBean == null){
            LogUtils.getInstance().error("ScheduleMainActivity获取计划列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus()==200){
            showToast("取消预约成功");
            // Reloading also re-runs loadUrl's subscribe button check for the same date.
            loadUrl(mCurrentYear,mCurrentMonth+1,mCurrentDay);
            startProgressDialog();
            RetrofitManager.getInstance()
                    .createReturnManager(BaseApiServer.class)
                    .put("token", mUserTable.getToken())
                    .decryptJsonObject()
                    .companySet("index/companySet", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean>(){
                        @Override
                        public void onNext(BaseBean baseBean) {
                            stopProgressDialog();
                            //请求成功
                            if (baseBean.getStatus()==200){
                                String data = baseBean.getData().toString();
                                try {
                                    JSONObject object = new JSONObject(data);
                                    // The SMS dialog appears only when sms is exactly 1. A missing
                                    // field reads as 0, and the flow ends after the reload.
                                    if (1 == object.optInt("sms")){
                                        TextViewDialog dialog = new TextViewDialog(ScheduleMainActivity.this);
                                        int m = mCurrentMonth + 1;
                                        int d = mCurrentDay;
                                        String contentStr1 = "您已成功取消";
                                        // m is the one-based month, and serviceTime, the saved
                                        // start slot, goes through getStartStr. Day 5 of month
                                        // index 2 with slot 3 gives 3月5日09:00 followed by the
                                        // title text.
                                        String contentStr2 = m+"月"+d+"日"+getStartStr(Integer.valueOf(serviceTime))+mTitleName.getText().toString();
                                        String contentStr = contentStr1 + contentStr2+"服务";

                                        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.parseColor("#333333"));
                                        SpannableStringBuilder builder = new SpannableStringBuilder ( contentStr );
                                        // The span runs from 6, the length of contentStr1, to the
                                        // end of contentStr2, so only the trailing 服务 keeps the
                                        // default colour.
                                        builder.setSpan (foregroundColor, 6, contentStr1.length()+contentStr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                                        dialog.setTitle("发送短信");
                                        dialog.setContent(builder);
                                        dialog.show();
                                        dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                                            @Override
                                            public void onClick(boolean isSure) {
                                                if (isSure){
                                                    //发送短信
                                                    RetrofitManager.getInstance()
                                                            .createReturnManager(BaseApiServer.class)
                                                            .put("token", mUserTable.getToken())
                                                            .put("scheduleServiceId",scheduleServiceId)
                                                            .put("type","1")
                                                            .decryptJsonObject()
                                                            .sendSms("schedule/sendSms", RetrofitManager.sKey, RetrofitManager.phoneType)
                                                            .compose(RetrofitManager.schedulersTransformer())
                                                            .subscribe(new BaseSubscriber<BaseBean>(){
                                                                @Override
                                                                public void onNext(BaseBean baseBean) {
                                                                    //请求成功
                                                                    if (baseBean.getStatus()==200){
                                                                        showToast("发送成功");
                                                                    }else {

                                                                        showToast(baseBean.getMsg());
                                                                    }
                                                                }
                                                            });
                                                }
                                            }
                                        });


                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }else {
            ToastUtils.showToast(this,baseBean.getMsg());
        }
    }

    /**
     * Each scroll makes two calls on mFloatAction in order: code 0 with 0, then code 2 with the
     * vertical delta negated, so dy 12 sends -12.
     */
    private void setOnTouch() {
        observableWebView.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
                mFloatAction.onTouchView(0, 0.0F);
                mFloatAction.onTouchView(2, -dy);
            }
        });
    }

    /**
     * The strip reports a one-based month. It is stored zero-based and the page reloads at once,
     * so month 3 is kept as 2 while loadUrl gets 3.
     */
    @Override
    public void onDayClick(int year, int month, int day) {
        LogUtils.getInstance().error("操作日：-----> " + year + "年" + month + "月" + day + "日");
        mCurrentYear = year;
        mCurrentMonth = month-1;
        mCurrentDay = day;
        loadUrl(year,month,day);
    }

    /**
     * The week label must contain a dash between two M/D parts; its first half sets the shown
     * month and day. For example, 3/4-3/10 gives month index 2 and day 4. Nothing reloads here;
     * the new date takes effect at the next loadUrl, such as on resume.
     */
    @Override
    public void onWeekClick(int year, String week) {
        LogUtils.getInstance().error("操作周：-----> " + year + "年" + week + "周");
        String[] split = week.split("-");
        String[] strFirstSplit = split[0].split("/");
        String[] strEndSplit = split[1].split("/");

        mCurrentYear = year;
        mCurrentMonth = Integer.valueOf(strFirstSplit[0])-1;
        mCurrentDay = Integer.valueOf(strFirstSplit[1]);
    }

    /**
     * Stores the one-based month zero-based and keeps the day as it was; nothing reloads here.
     */
    @Override
    public void onMonthClick(int year, int month) {
        LogUtils.getInstance().error("操作月：-----> " + year + "年" + month + "月");
        mCurrentYear = year;
        mCurrentMonth = month-1;

    }

    /**
     * Changes only the year; month and day stay as they were, and nothing reloads here.
     */
    @Override
    public void onYearClick(int year) {
        LogUtils.getInstance().error("操作年：-----> " + year + "年");
        mCurrentYear = year;
    }

    /**
     * Tears down in order. The popup is dismissed so no window outlives the activity. The WebView
     * is blanked and detached from its parent, then stopped, stripped of JavaScript, history,
     * cache, children and clients, and destroyed. The booking-flow preference keys, including
     * storeName written in initView, are reset to empty strings before super runs.
     */
    @Override
    public void onDestroy() {
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        observableWebView.loadUrl("about:blank");
        if (observableWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) observableWebView.getParent()).removeView(observableWebView);
        }
        observableWebView.stopLoading();
        observableWebView.getSettings().setJavaScriptEnabled(false);
        observableWebView.clearHistory();
        observableWebView.clearCache(true);
        observableWebView.removeAllViewsInLayout();
        observableWebView.removeAllViews();
        observableWebView.setWebViewClient(null);
        observableWebView.setWebChromeClient(null);
        observableWebView.destroy();
        SharedPrefUtils.getInstance().putStringValueCommit("timeSection","");
        SharedPrefUtils.getInstance().putStringValueCommit("timeCount","");
        SharedPrefUtils.getInstance().putStringValueCommit("date","");
        SharedPrefUtils.getInstance().putStringValueCommit("beauticianName","");
        SharedPrefUtils.getInstance().putStringValueCommit("storeName","");
        SharedPrefUtils.getInstance().putStringValueCommit("scheduleType","");
        super.onDestroy();
    }

    /**
     * Last minute of a half-hour slot: slot 1 ends at 08:29, and each step adds 30 minutes up to
     * slot 32 at 23:59. Any index outside 1 to 32 gives an empty string.
     */
    private String getEndStr(int i){
        String str = "";
        switch (i){
            case 1:
                str = "08:29";
                break;
            case 2:
                str = "08:59";
                break;
            case 3:
                str = "09:29";
                break;
            case 4:
                str = "09:59";
                break;
            case 5:
                str = "10:29";
                break;
            case 6:
                str = "10:59";
                break;
            case 7:
                str = "11:29";
                break;
            case 8:
                str = "11:59";
                break;
            case 9:
                str = "12:29";
                break;
            case 10:
                str = "12:59";
                break;
            case 11:
                str = "13:29";
                break;
            case 12:
                str = "13:59";
                break;
            case 13:
                str = "14:29";
                break;
            case 14:
                str = "14:59";
                break;
            case 15:
                str = "15:29";
                break;
            case 16:
                str = "15:59";
                break;
            case 17:
                str = "16:29";
                break;
            case 18:
                str = "16:59";
                break;
            case 19:
                str = "17:29";
                break;
            case 20:
                str = "17:59";
                break;
            case 21:
                str = "18:29";
                break;
            case 22:
                str = "18:59";
                break;
            case 23:
                str = "19:29";
                break;
            case 24:
                str = "19:59";
                break;
            case 25:
                str = "20:29";
                break;
            case 26:
                str = "20:59";
                break;
            case 27:
                str = "21:29";
                break;
            case 28:
                str = "21:59";
                break;
            case 29:
                str = "22:29";
                break;
            case 30:
                str = "22:59";
                break;
            case 31:
                str = "23:29";
                break;
            case 32:
                str = "23:59";
                break;
        }
        return str;
    }

    /**
     * First minute of a slot: slot n starts at 08:00 plus (n-1) half hours, so slot 3 is 09:00 and
     * slot 32 is 23:30. Any other index gives an empty string. Paired with getEndStr, slots 3 to 6
     * read 09:00~10:59.
     */
    private String getStartStr(int i){
        String str = "";
        switch (i){
            case 1:
                str = "08:00";
                break;
            case 2:
                str = "08:30";
                break;
            case 3:
                str = "09:00";
                break;
            case 4:
                str = "09:30";
                break;
            case 5:
                str = "10:00";
                break;
            case 6:
                str = "10:30";
                break;
            case 7:
                str = "11:00";
                break;
            case 8:
                str = "11:30";
                break;
            case 9:
                str = "12:00";
                break;
            case 10:
                str = "12:30";
                break;
            case 11:
                str = "13:00";
                break;
            case 12:
                str = "13:30";
                break;
            case 13:
                str = "14:00";
                break;
            case 14:
                str = "14:30";
                break;
            case 15:
                str = "15:00";
                break;
            case 16:
                str = "15:30";
                break;
            case 17:
                str = "16:00";
                break;
            case 18:
                str = "16:30";
                break;
            case 19:
                str = "17:00";
                break;
            case 20:
                str = "17:30";
                break;
            case 21:
                str = "18:00";
                break;
            case 22:
                str = "18:30";
                break;
            case 23:
                str = "19:00";
                break;
            case 24:
                str = "19:30";
                break;
            case 25:
                str = "20:00";
                break;
            case 26:
                str = "20:30";
                break;
            case 27:
                str = "21:00";
                break;
            case 28:
                str = "21:30";
                break;
            case 29:
                str = "22:00";
                break;
            case 30:
                str = "22:30";
                break;
            case 31:
                str = "23:00";
                break;
            case 32:
                str = "23:30";
                break;
        }
        return str;
    }
}
