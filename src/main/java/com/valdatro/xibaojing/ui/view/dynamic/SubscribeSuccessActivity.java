/*
 * Shows the confirmation screen after a booking is made and lets the user share it. Labels are
 * first filled from shared preferences, and when launched with fromType "SubscribeSuccessActivity"
 * they are overwritten with intent extras while a share image URL is fetched from the server.
 * Tapping share first asks the server for company settings to decide whether the SMS option
 * appears, then opens a bottom popup offering QQ, two WeChat routes, SMS and cancel. The QQ and
 * WeChat routes all render the rl_content layout into a bitmap through convertViewToBitmap.
 * Replies come back through onRequestPermissionsResult and onActivityResult.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.ShareUrlBean;
import com.valdatro.xibaojing.utils.BitmapUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.ShareUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.WechatHelper;
import com.valdatro.xibaojing.widget.dialog.CommonTipsDialog;
import com.valdatro.xibaojing.wxapi.WXEntryActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_customer_cross)
    ImageView mCross;
    @BindView(R.id.rl_content)
    RelativeLayout llContent;

    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_schedule_type)
    TextView tvScheduleType;
    @BindView(R.id.tv_craftsman_name)
    TextView tvCraftsmanName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_return_main)
    TextView tvReturnMain;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.img_code)
    ImageView imgCode;

    /**
     * Starts as "" so the equals check in initView never sees null; it is replaced only by a
     * non-empty fromType extra.
     */
    private String fromType = "";
    private String customerName;
    private String shareUrl;
    private String serviceStatus;
    private String departName;
    private String userName;
    private String timeSection;
    private String timeCount;
    private String date;
    /**
     * Supplies the token sent with every server request on this screen.
     */
    private UserTable mUserTable;
    private String scheduleServiceId;
    /**
     * Set by the company settings reply and read when the popup is built to show or hide the SMS
     * row; stays false until a 200 reply with sms equal to 1.
     */
    private boolean isSms = false;
    /**
     * The popup currently shown, or null; each handler that dismisses it also sets it to null so
     * showPopupWindow and onDestroy do not dismiss it a second time.
     */
    public PopupWindow mPopupWindow;

    private ShareUtils mShareUtils; //分享工具类

    /**
     * Extras are read first, then click handlers are wired, then labels are filled; the preference
     * values written first are overwritten later in the fromType branch, so that branch wins.
     */
    @Override
    protected void initView() {

        mUserTable = UserTableDao.getInstance(this).getUserTable();

        customerName = getIntent().getStringExtra("customerName");
        shareUrl = getIntent().getStringExtra("shareUrl");
        serviceStatus = getIntent().getStringExtra("serviceStatus");
        departName = getIntent().getStringExtra("departName");
        userName = getIntent().getStringExtra("userName");
        timeSection = getIntent().getStringExtra("timeSection");
        timeCount = getIntent().getStringExtra("timeCount");
        date = getIntent().getStringExtra("date");

        if (!TextUtils.isEmpty(getIntent().getStringExtra("fromType"))) {
            fromType = getIntent().getStringExtra("fromType");
        }
        scheduleServiceId = getIntent().getStringExtra("scheduleServiceId");

        mShareUtils = new ShareUtils(this);

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share tap posts the token to "index/companySet"; the popup is opened inside
                // onNext so the SMS flag is settled before the popup reads it.
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", mUserTable.getToken())
                        .decryptJsonObject()
                        .companySet("index/companySet", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                // On a non-200 status or a JSON parse failure, isSms keeps
                                // whatever value it had from an earlier tap.
                                if (baseBean.getStatus() == 200) {
                                    String companyData = baseBean.getData().toString();
                                    try {
                                        JSONObject companyObject = new JSONObject(companyData);
                                        //判断是否含有短信功能
                                        if (1 == companyObject.optInt("sms")) {
                                            isSms = true;
                                        } else {
                                            isSms = false;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Runs whatever the status, so the popup opens even when the
                                // settings request reports an error.
                                showPopupWindow();
                            }
                        });
            }
        });

        tvReturnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return-to-home closes the four booking-flow screens by name before finishing
                // this one; the cross button below closes only this screen.
                MyApplication.destoryActivity("SubscribeTimeActivity");
                MyApplication.destoryActivity("ScheduleProListActivity");
                MyApplication.destoryActivity("ScheduleTypeListActivity");
                MyApplication.destoryActivity("ScheduleRangeBeauticianActivity");
                finish();
            }
        });

        mCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCustomerName.setText(customerName);
        // Each label defaults to the value stored under the matching preference key, or "" when
        // none is stored.
        tvTime1.setText(SharedPrefUtils.getInstance().getStringValue("timeSection", ""));
        tvTime2.setText(SharedPrefUtils.getInstance().getStringValue("timeCount", ""));
        tvTime3.setText(SharedPrefUtils.getInstance().getStringValue("date", ""));
        tvCraftsmanName.setText(SharedPrefUtils.getInstance().getStringValue("beauticianName", ""));
        tvStoreName.setText(SharedPrefUtils.getInstance().getStringValue("storeName", ""));
        // Only status "5" changes tvStatus and shows the code block, loading shareUrl into
        // imgCode; an empty shareUrl hides the block again. Other statuses keep the layout's own
        // defaults.
        if ("5".equals(serviceStatus)) {
            tvStatus.setText("待顾客确认");
            llCode.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(shareUrl)) {
                Glide.with(this).asBitmap()
                        .load(shareUrl)
                        .into(imgCode);
            } else {
                llCode.setVisibility(View.GONE);
            }

        }

        if (fromType.equals("SubscribeSuccessActivity")) {
            tvCraftsmanName.setText(userName);
            tvStoreName.setText(departName);
            tvTime1.setText(timeSection);
            // Wraps the hour count, so a timeCount of "2" displays as "(2小时)".
            tvTime2.setText("(" + timeCount + "小时)");
            // The date extra must be in yyyy-MM-dd form; the parsed timestamp feeds both
            // formatters, and the second result is shown in parentheses.
            long time = DateTimeUtils.getTimeStamp(date, "yyyy-MM-dd");
            tvTime3.setText(DateTimeUtils.formatDateTime4(time) + "(" + DateTimeUtils.format(time) + ")");

            // Fetches the share image for this booking using the token and scheduleServiceId. A
            // 200 reply with a non-empty URL shows the image, a 200 reply with an empty URL hides
            // the code block, and any other status shows the server message.
            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                    .put("token", mUserTable.getToken())
                    .put("scheduleServiceId", scheduleServiceId)
                    .decryptJsonObject()
                    .getShareUrl("schedule/getShareUrl", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<ShareUrlBean>>() {
                        @Override
                        public void onNext(BaseBean<ShareUrlBean> baseBean) {
                            if (baseBean.getStatus() == 200) {
                                if (!TextUtils.isEmpty(baseBean.getData().getShareUrl())) {
                                    llCode.setVisibility(View.VISIBLE);
                                    Glide.with(SubscribeSuccessActivity.this).asBitmap()
                                            .load(baseBean.getData().getShareUrl())
                                            .into(imgCode);
                                } else {
                                    llCode.setVisibility(View.GONE);
                                }
                            } else {
                                showToast(baseBean.getMsg());
                            }
                        }
                    });
        }

        // The stored scheduleType picks the label: "0" for a service person, "1" for an
        // instrument, "2" for a project; any other value leaves the layout text.
        if ("0".equals(SharedPrefUtils.getInstance().getStringValue("scheduleType", ""))) {
            tvScheduleType.setText("预约服务人:");
        } else if ("1".equals(SharedPrefUtils.getInstance().getStringValue("scheduleType", ""))) {
            tvScheduleType.setText("预约仪器:");
        } else if ("2".equals(SharedPrefUtils.getInstance().getStringValue("scheduleType", ""))) {
            tvScheduleType.setText("预约项目:");
        }
    }

    /**
     * Any popup already open is dismissed first, so at most one exists; the new one spans the full
     * width at 160dp tall and is anchored to the bottom of the activity_subscribe_success view.
     */
    public void showPopupWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        View view = View.inflate(this, R.layout.popup_window_subscribe_share, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 160), true);
        //设置输入法模式 来控制其在可获取焦点情况下是否覆盖系统软键盘
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_subscribe_success), Gravity.BOTTOM, 0, 0);

        // The SMS row's visibility is fixed from isSms at the moment the popup is built.
        LinearLayout llsms = view.findViewById(R.id.ll_sms);
        if (isSms) {
            llsms.setVisibility(View.VISIBLE);
        } else {
            llsms.setVisibility(View.GONE);
        }


        view.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 on, write storage permission is checked; if missing it is requested
                // with code 1 and the QQ share resumes in onRequestPermissionsResult. Below API 23
                // the share runs at once. The popup closes in every case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        Log.e("permission", "动态申请");
                        ActivityCompat.requestPermissions(SubscribeSuccessActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        shareQQPic();
                    }
                } else {
                    shareQQPic();
                }
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });

        view.findViewById(R.id.ll_wexin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders llContent at its current size, compresses it to PNG bytes and passes
                // them to WXEntryActivity with flag "0"; request code 1 is matched in
                // onActivityResult.
                Bitmap bitmap = convertViewToBitmap(llContent, llContent.getWidth(), llContent.getHeight());
                byte[] shareBytes = bitmap2Bytes(bitmap);

                Intent intent = new Intent(SubscribeSuccessActivity.this, WXEntryActivity.class);
                intent.putExtra("flag", "0");
                intent.putExtra("bitmap", shareBytes);
                startActivityForResult(intent, 1);
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });

        view.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without read storage permission this route shows a toast and returns, leaving
                // the popup open; a failed save below returns the same way.
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启读写权限");
                    return;
                }
                Bitmap bitmap = convertViewToBitmap(llContent, llContent.getWidth(), llContent.getHeight());
                // The saved file's path is handed to WechatHelper; a null path means nothing was
                // saved.
                String savedPath = BitmapUtils.saveBitmap(bitmap, "/share_image.jpg");
                if (savedPath == null) {
                    return;
                }
                WechatHelper.initShareImage(SubscribeSuccessActivity.this, WechatHelper.WECHAT_PKG, savedPath);
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });

        view.findViewById(R.id.ll_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts the token, scheduleServiceId and type "0" to "schedule/sendSms"; the popup
                // closes immediately, and the result arrives later as a toast.
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", mUserTable.getToken())
                        .put("scheduleServiceId", scheduleServiceId)
                        .put("type", "0")
                        .decryptJsonObject()
                        .sendSms("schedule/sendSms", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (baseBean.getStatus() == 200) {
                                    showToast("发送成功");
                                } else {
                                    showToast(baseBean.getMsg());
                                }
                            }
                        });

                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect on the output bytes.
     */
    private byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Draws the view onto a new ARGB_8888 bitmap of the given size; a width or height of 0 makes
     * createBitmap throw IllegalArgumentException, so the view must already be laid out.
     */
    public static Bitmap convertViewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 分享回调
     */
    private UMShareListener mShareListener = new UMShareListener() {

        // Umeng callbacks for the QQ share started in shareQQPic; each outcome is reported only as
        // a toast, and start is ignored.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast(getApplicationContext(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(getApplicationContext(), t.getMessage());

            if (t.getMessage().contains("没有安装应用")) {
                ToastUtils.showToast(getApplicationContext(), "没有安装应用");
            } else {
                ToastUtils.showToast(getApplicationContext(), t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(getApplicationContext(), "分享取消");
        }
    };

    /**
     * The same bitmap serves as both the shared image and its thumbnail, and outcomes arrive
     * through mShareListener.
     */
    private void shareQQPic() {
        Bitmap bitmap = convertViewToBitmap(llContent, llContent.getWidth(), llContent.getHeight());

        UMImage umImage = new UMImage(SubscribeSuccessActivity.this, bitmap);
        umImage.setThumb(new UMImage(SubscribeSuccessActivity.this, bitmap));
        new ShareAction(SubscribeSuccessActivity.this)
                .setPlatform(SHARE_MEDIA.QQ) //传入平台
                .withMedia(umImage)
                .setCallback(mShareListener)//回调监听器
                .share();
    }

    /**
     * Request code 1 is the storage request made by the QQ button; an empty grantResults array, as
     * when the request is interrupted, is treated as a refusal.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
                //这里进行授权被允许的处理
                shareQQPic();
            } else {
                //这里进行权限被拒绝的处理
                Toast.makeText(this, "拒绝授权", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Every result is first forwarded to UMShareAPI so Umeng's share callbacks can fire. Request
     * code 1 with result code 200 is the WXEntryActivity reply: its "resultCode" extra is parsed
     * to an int and matched against WeChat SDK error codes, and any other code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 200) {
            int resultCodeNum = Integer.valueOf(data.getStringExtra("resultCode"));
            switch (resultCodeNum) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享拒绝");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享失败");
                    break;
            }
        } else if (requestCode == WechatHelper.REQUEST_CODE_SEND_WET_CHAT_TWO && !WechatHelper.checkTime(System.currentTimeMillis())) {
            // 提示先打开企业微信
            final CommonTipsDialog.Builder dialog = new CommonTipsDialog.Builder(this);
            dialog.setTitle("企业微信")
                    .setDescription("请先打开企业微信，并登录，才可以使用分享功能。")
                    .setRightButton("我知道了", R.drawable.bg_button_blue_corner_big, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }).setIsCanceledOnTouchOutside(false)
                    .show(Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Dismisses a popup still open when the activity is destroyed so its window does not outlive
     * the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_subscribe_success;
    }
}
