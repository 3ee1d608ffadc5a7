/*
 * Receives JPush broadcasts and acts on two actions. When a notification arrives, it reacts only
 * to the forced-logout key, and only while DisplayUtils.isRunning reports the app as running. When
 * a notification is opened, it parses the extras JSON and compares its "key" field with each
 * JPushEnum key in turn. On a match it starts one screen, passing values from the JSON or from the
 * stored user. For logout it shows a non-cancelable overlay dialog when it may draw over other
 * apps. Otherwise it logs out at once through JPushManager and opens the overlay-permission
 * settings. Any other action, or a key matching no branch, does nothing.
 */
package com.valdatro.xibaojing.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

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
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.dialog.MyDialog;
import com.valdatro.xibaojing.wxapi.WXEntryWebActivity;

import java.util.Calendar;

/**
 * JPush广播接收器
 */

public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras bundle is read without a null check, so both handled actions are expected to
        // carry extras.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // Empty or missing extras are skipped before JSON parsing. While the app is not
            // running, a received logout push does nothing here and is handled only if the user
            // opens it.
            if (DisplayUtils.isRunning(context) && !StringUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                JSONObject object = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                // The key is checked for emptiness before equals, so a push without a "key" field
                // is ignored.
                if (!StringUtils.isEmpty(object.getString("key")) && object.getString("key").equals(JPushEnum.LOGIN_OUT.getKey())) {
                    // Below API 23 the overlay permission is granted at install time, so the
                    // dialog can be shown without asking.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.canDrawOverlays(context)) {//有悬浮窗权限,弹出下线提示框
                            createDialog(context);
                        } else {//没有悬浮窗权限,退出登录并请求权限
                            // Without the permission no dialog can be drawn, so logout happens
                            // first. Then the settings page for this package opens, so the next
                            // forced logout can show the dialog.
                            JPushManager.JPushLoginOutFromReceiver(context);
                            Intent overlaySettingsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                            // The settings intent needs FLAG_ACTIVITY_NEW_TASK because the
                            // receiver's context is not an Activity.
                            overlaySettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(overlaySettingsIntent);
                            Toast.makeText(context, "请允许喜报该项功能", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        createDialog(context);
                    }
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Unlike the received branch, this one checks isRunning only for logout, so every
            // other key opens its screen even when the app was not running.
            if (!StringUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                JSONObject object = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                // This is an if-else chain on the key and the first match wins. Because the enum
                // keys are distinct, at most one branch starts an activity.
                if (!StringUtils.isEmpty(object.getString("key"))) {
                    if (object.getString("key").equals(JPushEnum.LOGIN_OUT.getKey())) {//设备下线
                        // If the app is not running when a logout notification is opened, nothing
                        // happens.
                        if (DisplayUtils.isRunning(context)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (Settings.canDrawOverlays(context)) {//有悬浮窗权限,弹出下线提示框
                                    createDialog(context);
                                } else {//没有悬浮窗权限,退出登录并请求权限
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
                    } else if (object.getString("key").equals(JPushEnum.ARTICLE.getKey())) {//文章
                        // Maps JSON fields to the extra names WXEntryWebActivity reads, for
                        // example "other_url" to "url" and "img_url" to "urls_photo". A missing
                        // field is put as a null string.
                        Bundle pageExtras = new Bundle();
                        pageExtras.putString("is_share", object.getString("is_share"));
                        pageExtras.putString("url", object.getString("other_url"));
                        pageExtras.putString("article_title", object.getString("article_categary_name"));
                        pageExtras.putString("urls_title", object.getString("article_title_name"));
                        pageExtras.putString("urls_photo", object.getString("img_url"));
                        Intent pageIntent = new Intent(context, WXEntryWebActivity.class);
                        pageIntent.putExtras(pageExtras);
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.CANCEL_ORDER.getKey())) {//取消订单
                        // Cancelled-order, new-order and received-memo pushes all open
                        // OrderFormInfoActivity, each passing the JSON "service_code" as
                        // "OrderFormId".
                        Intent pageIntent = new Intent(context, OrderFormInfoActivity.class);
                        pageIntent.putExtra("OrderFormId", object.getString("service_code"));
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.REMIND_CUSTOMER.getKey())) {//提醒顾客
                        Intent pageIntent = new Intent(context, AssistantPageActivity.class);
                        // AssistantPageActivity is reused with a page selector: 0 for customer
                        // reminders, 2 for revisits and 3 for sent order memos.
                        pageIntent.putExtra("assistantPageType", 0);
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.NEW_ORDER.getKey())) {//新订单
                        Intent pageIntent = new Intent(context, OrderFormInfoActivity.class);
                        pageIntent.putExtra("OrderFormId", object.getString("service_code"));
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.DAILY_NO_COMMIT.getKey())) {//日报未提交
                        Intent pageIntent = new Intent(context, DayReportInfoActivity.class);
                        // The daily-report branch reads the stored user several times and calls
                        // methods on it directly, so it expects a logged-in user row to exist. The
                        // id and role are turned into strings with + "".
                        pageIntent.putExtra("UserId", UserTableDao.getInstance(context).getUserTable().getId() + "");
                        pageIntent.putExtra("UserRole", UserTableDao.getInstance(context).getUserTable().getXbrole() + "");
                        // The area name and position name are passed only when they are non-empty,
                        // so the target screen must handle both being absent.
                        if (!StringUtils.isEmpty(UserTableDao.getInstance(context).getUserTable().getAreaName())) {
                            pageIntent.putExtra("UserName", UserTableDao.getInstance(context).getUserTable().getAreaName());
                        }
                        if (!StringUtils.isEmpty(UserTableDao.getInstance(context).getUserTable().getPositionName())) {
                            pageIntent.putExtra("UserJob", UserTableDao.getInstance(context).getUserTable().getPositionName());
                        }
                        Calendar calendar = Calendar.getInstance();
                        pageIntent.putExtra("UserSelectYear", "" + calendar.get(Calendar.YEAR));
                        // Calendar.MONTH is zero-based, so on 5 March this passes year
                        // "2024"-style text, month "2" and day "5". The receiving screen must
                        // treat the month the same way.
                        pageIntent.putExtra("UserSelectMonth", "" + calendar.get(Calendar.MONTH));
                        pageIntent.putExtra("UserSelectDay", "" + calendar.get(Calendar.DAY_OF_MONTH));
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.DAILY_RATE.getKey())) {//日报完成率
                        // The daily-rate and zero-appointment screens open with no extras.
                        Intent pageIntent = new Intent(context, DayReportStoreListActivity.class);
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.ZERO_SUBSCRIBER.getKey())) {//零预约
                        Intent pageIntent = new Intent(context, ZeroSubscriberActivity.class);
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.ACT_CUSTOMER.getKey())) {//激活顾客
                        Intent pageIntent = new Intent(context, CustomerInfoActivity.class);
                        // Passes the JSON "customer_id" so the customer detail screen opens on
                        // that customer.
                        pageIntent.putExtra("CustomerIdGoToCustomerInfo", object.getString("customer_id"));
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.VISIT_CUSTOMER.getKey())) {//回访顾客
                        Intent pageIntent = new Intent(context, AssistantPageActivity.class);
                        pageIntent.putExtra("assistantPageType", 2);
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.SEND_ORDER_LIST.getKey())) {//发送订单
                        Intent pageIntent = new Intent(context, AssistantPageActivity.class);
                        pageIntent.putExtra("assistantPageType", 3);
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.RECEIVE_ORDER_INFO.getKey())) {//接收订单
                        Intent pageIntent = new Intent(context, OrderFormInfoActivity.class);
                        pageIntent.putExtra("OrderFormId", object.getString("service_code"));
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.NOTICE.getKey())) {
                        Intent pageIntent = new Intent(context, JaguarBaoExtraActivity.class);
                        Bundle pageExtras = new Bundle();
                        // The notice screen is chosen by MessageTypeEnum.NOTICE's type string
                        // together with the stored user's id.
                        pageExtras.putString("type", MessageTypeEnum.NOTICE.getType());
                        pageExtras.putString("userId", UserTableDao.getInstance(context).getUserTable().getId());
                        pageIntent.putExtras(pageExtras);
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);

                    } else if (object.getString("key").equals(JPushEnum.CUSTOMER_BIRTH.getKey())) {
                        Intent pageIntent = new Intent(context, MainCustomerGoActivity.class);
                        Bundle pageExtras = new Bundle();
                        // Birthday pushes open MainCustomerGoActivity with fromType "0". Loss-risk
                        // pushes open CustomerLossActivity with fromType "1".
                        pageExtras.putString("fromType", "0");
                        pageIntent.putExtras(pageExtras);
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.CUSTOMER_LOSS.getKey())) {
                        Intent pageIntent = new Intent(context, CustomerLossActivity.class);
                        Bundle pageExtras = new Bundle();
                        pageExtras.putString("fromType", "1");
                        pageIntent.putExtras(pageExtras);
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pageIntent);
                    } else if (object.getString("key").equals(JPushEnum.CUSTOMER_TARGET_GAP.getKey())) {
                        // "storeSize" is parsed as a double and "time" as a long, so both fields
                        // must be present and numeric. For example, storeSize "2" opens the plan
                        // list, while "1" or "0.5" opens the single plan check screen.
                        if(Double.valueOf(object.getString("storeSize"))>1){
                            Intent pageIntent = new Intent(context, NewPlanListActivity.class);
                            Bundle pageExtras = new Bundle();
                            pageExtras.putLong("mTimeStamp", Long.valueOf(object.getString("time")));
                            // Only the list screen gets fromType "plan". Both screens receive the
                            // parsed "time" as mTimeStamp.
                            pageExtras.putString("fromType", "plan");
                            pageIntent.putExtras(pageExtras);
                            pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(pageIntent);
                        }else{
                            Intent pageIntent = new Intent(context, NewPlanCheckActivity.class);
                            Bundle pageExtras = new Bundle();
                            pageExtras.putLong("mTimeStamp", Long.valueOf(object.getString("time")));
                            pageIntent.putExtras(pageExtras);
                            pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(pageIntent);
                        }

                    } else if (object.getString("key").equals(JPushEnum.XIAOZHI_APPLY.getKey())) {
                        //申请人为空
                        if(TextUtils.isEmpty(object.getString("ApplyUser"))){
                            //判断角色
                            if ("2".equals(UserTableDao.getInstance(context).getUserTable().getXbrole() + "")){
                                //门店进度
                                Intent pageIntent = new Intent(context, RollStoreProgressActivity.class);
                                // Reached when ApplyUser is empty and the role string is "2".
                                // Because xbrole is stringified with + "", the comparison works
                                // whether it returns a number or text. Any role other than 2, 3 or
                                // 4 opens nothing.
                                Bundle pageExtras = new Bundle();
                                pageExtras.putString("applyId", object.getString("id"));
                                pageIntent.putExtras(pageExtras);
                                pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(pageIntent);
                            }else if ("3".equals(UserTableDao.getInstance(context).getUserTable().getXbrole() + "")){
                                //员工进度
                                Intent pageIntent = new Intent(context, RollStaffProgressActivity.class);
                                Bundle pageExtras = new Bundle();
                                // Each roll screen gets the JSON "id" as "applyId". Role 3 also
                                // gets the user's department id, and role 4 gets the user's own
                                // id.
                                pageExtras.putString("applyId", object.getString("id"));
                                //带上门店的id
                                pageExtras.putString("storeId", UserTableDao.getInstance(context).getUserTable().getDepartmentId());
                                pageIntent.putExtras(pageExtras);
                                pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(pageIntent);
                            }else if ("4".equals(UserTableDao.getInstance(context).getUserTable().getXbrole() + "")){
                                //待跟进名单
                                Intent pageIntent = new Intent(context, RollContactCustomerActivity.class);
                                Bundle pageExtras = new Bundle();
                                pageExtras.putString("applyId", object.getString("id"));
                                //带上自己的id
                                pageExtras.putString("userId", UserTableDao.getInstance(context).getUserTable().getId());
                                pageIntent.putExtras(pageExtras);
                                pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(pageIntent);
                            }
                        }else{
                            //申请人非空,进入任务下发页
                            Intent pageIntent = new Intent(context, RollIssueTaskActivity.class);
                            Bundle pageExtras = new Bundle();
                            // When ApplyUser is non-empty, the task issuing screen opens whatever
                            // the user's role.
                            pageExtras.putString("applyId", object.getString("id"));
                            pageIntent.putExtras(pageExtras);
                            pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(pageIntent);
                        }

                    }
                }
            }
        }
    }

    /**
     * Shows the forced-logout prompt over other apps from a receiver context. Its width is integer
     * math on AppConfig.SCREEN_WIDTH, for example 1080 * 4 / 5 = 864. It cannot be cancelled, so
     * the "again" button is the only way out, and it dismisses the dialog before running the
     * receiver logout path.
     */
    private void createDialog(Context context) {//下线提示框
        final View view = LayoutInflater.from(context).inflate(R.layout.popuplayout1, null);
        TextView again = view.findViewById(R.id.again);
        final MyDialog dialog = new MyDialog(context, AppConfig.SCREEN_WIDTH * 4 / 5, 0, view, R.style.dialog);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, apps must use TYPE_APPLICATION_OVERLAY for overlay windows. Earlier
            // versions use TYPE_SYSTEM_ALERT. Both need the overlay permission that onReceive
            // checks on API 23 and above.
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // Back presses and outside touches cannot close the dialog, so the user can only leave it
        // by logging out.
        dialog.setCancelable(false);
        dialog.show();
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Uses the NEW_TASK logout variant because the context captured here is the
                // receiver's and not an Activity.
                JPushManager.JPushLoginOutFromReceiver(context);
            }
        });
    }
}
