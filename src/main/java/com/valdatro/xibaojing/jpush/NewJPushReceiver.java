/*
 * Turns JPush notification events into app actions. The arrival and open callbacks post the
 * notification's extras JSON to one main-thread Handler, which reads the JSON's "key" field and
 * either forces a logout or opens the matching screen. The Handler is static and is built in
 * onConnected, so callbacks that come before it exists are dropped. On arrival (message 0) only
 * the logout key is acted on, and only while the app is running; on open (message 1) each key in
 * the chain opens its activity. A separate helper reads the device CPU ABI through getprop.
 */
package com.valdatro.xibaojing.jpush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.global.AppConfig;
import com.valdatro.xibaojing.ui.model.jaguarbao.MessageTypeEnum;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantPageActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerLossActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportStoreListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.MainCustomerGoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.NewPlanCheckActivity;
import com.valdatro.xibaojing.ui.view.dynamic.NewPlanListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.RollContactCustomerActivity;
import com.valdatro.xibaojing.ui.view.dynamic.RollIssueTaskActivity;
import com.valdatro.xibaojing.ui.view.dynamic.RollStaffProgressActivity;
import com.valdatro.xibaojing.ui.view.dynamic.RollStoreProgressActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ZeroSubscriberActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoExtraActivity;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.dialog.MyDialog;
import com.valdatro.xibaojing.wxapi.WXEntryWebActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;

public class NewJPushReceiver extends JPushMessageReceiver {

    /**
     * Static, so every instance of this receiver posts to the same Handler. It stays null until
     * onConnected runs, and each later onConnected call replaces it.
     */
    private static Handler handler;

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        // Bound to the main looper so dialogs, toasts and startActivity run on the UI thread
        // whatever thread JPush calls from. The anonymous Handler captures the context given to
        // this onConnected call, so later messages use that context rather than the one passed to
        // the arrival or open callback.
        handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                // msg.obj is the raw notificationExtras string and may be null or empty, so both
                // cases check it before parsing.
                String content = (String) msg.obj;
                LogUtils.getInstance().debug(content);
                // 0 is posted by onNotifyMessageArrived and 1 by onNotifyMessageOpened; any other
                // value falls through the switch and does nothing.
                switch (msg.what) {
                    case 0: //极光通知到达回调
                        // An arriving notification is handled only while isRunning reports true;
                        // otherwise the message is ignored here.
                        if (DisplayUtils.isRunning(context)) {
                            if (!StringUtils.isEmpty(content)) {
                                // A malformed extras string makes parseObject throw, and no catch
                                // surrounds this call.
                                JSONObject json = JSON.parseObject(content);
                                if (!StringUtils.isEmpty(json.getString("key"))) {
                                    // On arrival, only the logout key does anything; every other
                                    // key waits until the user opens the notification.
                                    if (json.getString("key").equals(JPushEnum.LOGIN_OUT.getKey())) { //弹出登陆弹窗
                                        // Overlay permission is granted at runtime only from API
                                        // 23 (M). Below that it comes from the manifest, so the
                                        // dialog is shown directly.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            if (Settings.canDrawOverlays(context)) {
                                                createDialog(context);
                                            } else {
                                                // Without the permission the dialog cannot be drawn,
                                                // so the logout runs at once and the user is then
                                                // sent to this app's overlay permission screen,
                                                // letting later logouts use the dialog.
                                                JPushManager.JPushLoginOutFromReceiver(context);
                                                Intent overlaySettingsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                                                // The context here is not an Activity, so starting
                                                // an activity from it needs FLAG_ACTIVITY_NEW_TASK;
                                                // every branch below adds the same flag for the same
                                                // reason.
                                                overlaySettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(overlaySettingsIntent);
                                                Toast.makeText(context, "请允许喜报该项功能", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            createDialog(context);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // An opened notification is routed by its key to one screen; a key that
                    // matches no branch opens nothing.
                    case 1:
                        if (!StringUtils.isEmpty(content)) {
                            // intent and bundle are shared by all branches; each branch that uses
                            // them assigns fresh objects first.
                            Intent intent = null;
                            Bundle bundle = null;
                            JSONObject jsonObject = JSON.parseObject(content);
                            // The emptiness check comes before every equals call on the key, so a
                            // missing key skips the whole chain.
                            if (!StringUtils.isEmpty(jsonObject.getString("key"))) {
                                if (jsonObject.getString("key").equals(JPushEnum.LOGIN_OUT.getKey())) {   //弹出登陆弹窗
                                    // Here the running check only gates the logout branch, unlike
                                    // message 0 where it gates everything.
                                    if (DisplayUtils.isRunning(context)) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            if (Settings.canDrawOverlays(context)) { //有弹窗权限
                                                createDialog(context);
                                            } else { //无弹窗权限
                                                JPushManager.JPushLoginOutFromReceiver(context);
                                                Intent overlaySettingsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                                                overlaySettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(overlaySettingsIntent);
                                                Toast.makeText(context, "请允许喜报该项功能", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            createDialog(context);
                                        }
                                    }
                                } else if (jsonObject.getString("key").equals(JPushEnum.ARTICLE.getKey())) {//打开新闻公告
                                    // Article fields are copied into string extras under the names
                                    // below; a field missing from the JSON is stored as null.
                                    bundle = new Bundle();
                                    bundle.putString("is_share", jsonObject.getString("is_share"));
                                    bundle.putString("url", jsonObject.getString("other_url"));
                                    bundle.putString("article_title", jsonObject.getString("article_categary_name"));
                                    bundle.putString("urls_title", jsonObject.getString("article_title_name"));
                                    bundle.putString("urls_photo", jsonObject.getString("img_url"));
                                    intent = new Intent(context, WXEntryWebActivity.class);
                                    intent.putExtras(bundle);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.CANCEL_ORDER.getKey())) {//跳转到订单详情页
                                    // Cancelled, new and received orders all open the same order
                                    // detail screen, with service_code passed as OrderFormId.
                                    intent = new Intent(context, OrderFormInfoActivity.class);
                                    intent.putExtra("OrderFormId", jsonObject.getString("service_code"));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.REMIND_CUSTOMER.getKey())) { //跳转到联系客户
                                    intent = new Intent(context, AssistantPageActivity.class);
                                    // assistantPageType selects the page inside
                                    // AssistantPageActivity: 0 here, 2 for visits and 3 for the
                                    // send list.
                                    intent.putExtra("assistantPageType", 0);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.NEW_ORDER.getKey())) { //跳到新订单详情

                                    intent = new Intent(context, OrderFormInfoActivity.class);
                                    intent.putExtra("OrderFormId", jsonObject.getString("service_code"));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.DAILY_NO_COMMIT.getKey())) {//日报填写完整公告
                                    intent = new Intent(context, DayReportInfoActivity.class);
                                    // User data comes from the local user table. The "" + prefix
                                    // turns the value into text, so a null id or role becomes the
                                    // string "null".
                                    intent.putExtra("UserId", "" + UserTableDao.getInstance(context).getUserTable().getId());
                                    intent.putExtra("UserRole", "" + UserTableDao.getInstance(context).getUserTable().getXbrole());
                                    // The area and position names are added only when non-empty,
                                    // so the activity sees an absent extra rather than an empty
                                    // string.
                                    if (!StringUtils.isEmpty(UserTableDao.getInstance(context).getUserTable().getAreaName())) {
                                        intent.putExtra("UserName", UserTableDao.getInstance(context).getUserTable().getAreaName());
                                    }
                                    if (!StringUtils.isEmpty(UserTableDao.getInstance(context).getUserTable().getPositionName())) {
                                        intent.putExtra("UserJob", UserTableDao.getInstance(context).getUserTable().getPositionName());
                                    }
                                    // Today's date is passed as text. Calendar.MONTH is
                                    // zero-based, so in the third month of the year the month
                                    // extra is "2".
                                    Calendar calendar = Calendar.getInstance();
                                    intent.putExtra("UserSelectYear", calendar.get(Calendar.YEAR) + "");
                                    intent.putExtra("UserSelectMonth", calendar.get(Calendar.MONTH) + "");
                                    intent.putExtra("UserSelectDay", calendar.get(Calendar.DAY_OF_MONTH) + "");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.DAILY_RATE.getKey())) {//跳到日清成功率列表
                                    intent = new Intent(context, DayReportStoreListActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.ZERO_SUBSCRIBER.getKey())) {//跳到零订报告
                                    intent = new Intent(context, ZeroSubscriberActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.ACT_CUSTOMER.getKey())) {//跳到客户详情页
                                    intent = new Intent(context, CustomerInfoActivity.class);
                                    intent.putExtra("CustomerIdGoToCustomerInfo", jsonObject.getString("customer_id"));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.VISIT_CUSTOMER.getKey())) {//跳到走访列表
                                    intent = new Intent(context, AssistantPageActivity.class);
                                    intent.putExtra("assistantPageType", 2);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.SEND_ORDER_LIST.getKey())) {//跳到发货列表
                                    intent = new Intent(context, AssistantPageActivity.class);
                                    intent.putExtra("assistantPageType", 3);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.RECEIVE_ORDER_INFO.getKey())) {//跳到收货详情页
                                    intent = new Intent(context, OrderFormInfoActivity.class);
                                    intent.putExtra("OrderFormId", jsonObject.getString("service_code"));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.NOTICE.getKey())) {//跳到公告页
                                    intent = new Intent(context, JaguarBaoExtraActivity.class);
                                    bundle = new Bundle();
                                    // The notice page is opened with the notice message type and
                                    // the current user's id.
                                    bundle.putString("type", MessageTypeEnum.NOTICE.getType());
                                    bundle.putString("userId", UserTableDao.getInstance(context).getUserTable().getId());
                                    intent.putExtras(bundle);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.CUSTOMER_BIRTH.getKey())) { //跳转到客户钦点页面
                                    intent = new Intent(context, MainCustomerGoActivity.class);
                                    bundle = new Bundle();
                                    // Birthday and loss notifications pass fromType "0" and "1" to
                                    // their screens.
                                    bundle.putString("fromType", "0");
                                    intent.putExtras(bundle);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.CUSTOMER_LOSS.getKey())) { //跳转到市场挽回
                                    intent = new Intent(context, CustomerLossActivity.class);
                                    bundle = new Bundle();
                                    bundle.putString("fromType", "1");
                                    intent.putExtras(bundle);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else if (jsonObject.getString("key").equals(JPushEnum.CUSTOMER_TARGET_GAP.getKey())) {
                                    // storeSize is parsed as a double. "3" gives 3.0 > 1 and opens
                                    // the plan list; "1" or "0.5" opens the single plan check. A
                                    // null or non-numeric value makes valueOf throw.
                                    if (Double.valueOf(jsonObject.getString("storeSize")) > 1) {
                                        intent = new Intent(context, NewPlanListActivity.class);
                                        bundle = new Bundle();
                                        // time must be integer text for Long.valueOf; both plan
                                        // screens receive it as mTimeStamp.
                                        bundle.putLong("mTimeStamp", Long.valueOf(jsonObject.getString("time")));
                                        bundle.putString("fromType", "plan");
                                        intent.putExtras(bundle);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    } else {
                                        intent = new Intent(context, NewPlanCheckActivity.class);
                                        bundle = new Bundle();
                                        bundle.putLong("mTimeStamp", Long.valueOf(jsonObject.getString("time")));
                                        intent.putExtras(bundle);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                } else if (jsonObject.getString("key").equals(JPushEnum.XIAOZHI_APPLY.getKey())) {
                                    // TextUtils.isEmpty is true for null or "". An empty ApplyUser
                                    // routes by the user's role; a non-empty one opens the
                                    // task-assignment screen.
                                    if (TextUtils.isEmpty(jsonObject.getString("ApplyUser"))) {  //申请人跳转到不同页面
                                        // The role is compared as text; any value other than "2",
                                        // "3" or "4" opens nothing.
                                        if ("2".equals("" + UserTableDao.getInstance(context).getUserTable().getXbrole())) {//跳转到店长的入驻进度页面
                                            intent = new Intent(context, RollStoreProgressActivity.class);
                                            bundle = new Bundle();
                                            bundle.putString("applyId", jsonObject.getString("id"));
                                            intent.putExtras(bundle);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        } else if ("3".equals("" + UserTableDao.getInstance(context).getUserTable().getXbrole())) {//跳转到员工的入驻进度页面
                                            intent = new Intent(context, RollStaffProgressActivity.class);
                                            bundle = new Bundle();
                                            bundle.putString("applyId", jsonObject.getString("id"));
                                            // The staff progress screen also receives the user's
                                            // department id as storeId.
                                            bundle.putString("storeId", UserTableDao.getInstance(context).getUserTable().getDepartmentId());
                                            intent.putExtras(bundle);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        } else if ("4".equals("" + UserTableDao.getInstance(context).getUserTable().getXbrole())) {//跳转到地推的入驻进度页面
                                            intent = new Intent(context, RollContactCustomerActivity.class);
                                            bundle = new Bundle();
                                            bundle.putString("applyId", jsonObject.getString("id"));
                                            // The contact screen also receives the current user's
                                            // id.
                                            bundle.putString("userId", UserTableDao.getInstance(context).getUserTable().getId());
                                            intent.putExtras(bundle);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        }
                                    } else {//客服跳转到指派任务页面
                                        intent = new Intent(context, RollIssueTaskActivity.class);
                                        bundle = new Bundle();
                                        bundle.putString("applyId", jsonObject.getString("id"));
                                        intent.putExtras(bundle);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        };
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // notificationExtras is forwarded as is; null and empty values are checked inside the
        // Handler.
        String content = message.notificationExtras;
        // Events that arrive before onConnected has created the Handler are dropped.
        if (handler != null) {
            // Message.obtain takes a message from the shared pool instead of allocating a new one.
            Message msg = Message.obtain();
            // 0 marks an arrival and selects the logout-only branch of the Handler.
            msg.what = 0;
            msg.obj = content;
            handler.sendMessage(msg);
        }
    }


    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String content = message.notificationExtras;
        if (handler != null) {
            Message msg = Message.obtain();
            // 1 marks an opened notification and selects the full routing branch.
            msg.what = 1;
            msg.obj = content;
            handler.sendMessage(msg);
        }
    }

    /**
     * Shows a blocking system-level dialog whose single button logs the user out. If anything in
     * building or showing it throws, the logout runs directly, so the user is logged out either
     * way.
     */
    private void createDialog(Context context) {
        final Context context1 = context;
        try {
            // Inflated with a null root because the view is handed to the dialog rather than
            // attached to a parent.
            View view = LayoutInflater.from(context).inflate(R.layout.popuplayout1,
                    null);
            TextView sureTextView = view.findViewById(R.id.again);
            // Width is four fifths of the stored screen width using integer math; for example 1080
            // * 4 / 5 = 864.
            final MyDialog builder = new MyDialog(context, AppConfig.SCREEN_WIDTH * 4 / 5, 0, view, R.style.dialog);
            // The overlay window type is used on API 26 and up; below that the system alert type
            // is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The window type must be set before show(), because the dialog is shown from a
                // non-Activity context and needs a system overlay window.
                builder.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                builder.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            // Not cancelable, so back presses and outside taps cannot close it; only the button
            // dismisses it.
            builder.setCancelable(false);
            builder.show();
            // The listener is attached after show(); the click dismisses the dialog before logging
            // out so no window is left behind.
            sureTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                    JPushManager.JPushLoginOutFromReceiver(context1);
                }
            });
        } catch (Exception e) {
            // Fallback for any failure, for example when the overlay window cannot be added; the
            // logout still happens.
            JPushManager.JPushLoginOutFromReceiver(context);
        }
    }

    /**
     * Runs getprop for ro.product.cpu.abi and maps the result onto one of three ABI names,
     * defaulting to "armeabi".
     */
    public String getCpuAbi() {
        Process cpuProcess = null;
        // Default returned when the command fails or its output cannot be read.
        String cpuAbi = "armeabi";
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            cpuProcess = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            inputStreamReader = new InputStreamReader(cpuProcess.getInputStream());
            bufferedReader = new BufferedReader(inputStreamReader);
            // Only the first output line is read. If readLine returns null, the contains call
            // throws, the empty catch swallows it, and the default is returned.
            String line = bufferedReader.readLine();
            // x86 is tested first, so "x86_64" also maps to "x86". Both "armeabi-v7a" and
            // "arm64-v8a" map to "armeabi-v7a", and anything else maps to "armeabi".
            if (line.contains("x86")) {
                cpuAbi = "x86";
            } else if (line.contains("armeabi-v7a") || line.contains("arm64-v8a")) {
                cpuAbi = "armeabi-v7a";
            } else {
                cpuAbi = "armeabi";
            }
        } catch (Exception e) {
        } finally {
            try {
                // Closing the BufferedReader also closes the reader it wraps, so the inner reader
                // is closed directly only when the outer one was never created.
                if (bufferedReader != null) {
                    bufferedReader.close();
                } else if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (Exception e) {
            }
            if (cpuProcess != null) {
                // The getprop process is destroyed whether or not reading succeeded.
                cpuProcess.destroy();
            }
        }
        return cpuAbi;
    }
}
