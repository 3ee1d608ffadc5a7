/*
 * Each instance registers with the SDK in onCreate, then either sends a message when a flag extra
 * is present or passes the incoming intent to the SDK, which calls onReq or onResp. isSharing,
 * hasLeft and the static sShareResult link a send with its later callback: onPause marks that the
 * user left, and onResume or onResp ends the share through returnShareResult. Auth responses are
 * handled on a background thread that makes two HTTP calls in turn and closes the page on the UI
 * thread whether or not they succeed.
 */
package com.valdatro.xibaojing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.Util;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 微信回调页，也是应用内发微信的入口。
 * 应用内以startActivityForResult打开并带"flag"（"0"发给好友，其他发朋友圈）：有"bitmap"(byte[])发图片，
 * 有"url"发网页（"title"为标题、"content"为描述），否则发文字"content"。微信返回后以结果码200
 * 把微信的errCode字符串放在"resultCode"里交回调用方。
 * 微信授权（SendAuth，绑定微信）的回调用code换取用户信息，以JSON存入SharedPreferences的"responseInfo"。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 与WxBindingPopupWindow注册的是同一个AppID
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    /**
     * 微信开放平台接口地址（授权code换token、取用户信息）
     */
    public static String WX_API_URL = "https://api.weixin.qq.com/";

    /**
     * 微信回调时可能新建另一个本页实例，分享结果由它存在这里，发起分享的实例回到前台时取走
     */
    private static String sShareResult;

    private IWXAPI api;
    /**
     * 本实例发起了分享，正在等待微信返回
     */
    private boolean isSharing = false;
    /**
     * 发起分享后已离开本页（进入微信）
     */
    private boolean hasLeft = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);

        if (getIntent().hasExtra("flag")) {
            share(getIntent());
        } else {
            // Without a flag the intent is taken to come from WeChat and handed to the SDK, which
            // dispatches to onReq or onResp here.
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery before the SDK reads it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 按调用方传入的内容发送给微信
     */
    private void share(Intent intent) {
        // Without WeChat nothing can be sent, so the page closes at once and no result is set.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(getApplicationContext(), "未安装微信");
            finish();
            return;
        }
        byte[] bitmap = intent.getByteArrayExtra("bitmap");
        String url = intent.getStringExtra("url");
        String content = intent.getStringExtra("content");

        WXMediaMessage msg = new WXMediaMessage();
        // When several extras are present the image wins over the url, and the url over plain
        // text.
        if (bitmap != null) {
            msg.mediaObject = new WXImageObject(bitmap);
            // 缩略图
            Bitmap bmp = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
            // The thumbnail is the image scaled to 100 by 150 pixels whatever its aspect ratio,
            // then turned into bytes by Util.bmpToByteArray.
            msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bmp, 100, 150, true), true);
        } else if (url != null) {
            msg.mediaObject = new WXWebpageObject(url);
            msg.title = intent.getStringExtra("title");
            msg.description = content;
        } else {
            msg.mediaObject = new WXTextObject(content);
            msg.description = content;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Any flag other than "0" selects the timeline.
        req.scene = "0".equals(intent.getStringExtra("flag")) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        // Cleared so a result left from an earlier share is not returned for this one.
        sShareResult = null;
        // sendReq reports whether the request was handed over; on false the page closes with no
        // result.
        isSharing = api.sendReq(req);
        if (!isSharing) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The first onResume after onCreate comes before the user leaves, so only a pause after a
        // successful send lets onResume end the share.
        if (isSharing) {
            hasLeft = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从微信回到本页
        if (isSharing && hasLeft) {
            returnShareResult();
        }
    }

    /**
     * 有微信的结果时以200交回结果码，否则直接关闭
     */
    private void returnShareResult() {
        // Returning without a callback closes the page with no result set, so the caller gets the
        // default canceled result.
        if (sShareResult != null) {
            Intent data = new Intent();
            data.putExtra("resultCode", sShareResult);
            setResult(200, data);
            sShareResult = null;
        }
        isSharing = false;
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // 微信授权登录
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only a successful auth goes on to fetch the profile; any other error code closes
                // the page without storing anything.
                getUserInfo(((SendAuth.Resp) baseResp).code);
            } else {
                finish();
            }
        } else {
            // 分享结果：0成功，-2取消，-4拒绝
            sShareResult = String.valueOf(baseResp.errCode);
            if (isSharing) {
                returnShareResult();
            } else {
                finish();
            }
        }
    }

    /**
     * 用授权code换access_token，再取微信用户信息（nickname、headimgurl、openid、unionid等），
     * 存入"responseInfo"后关闭，由绑定微信的页面回到前台时读取
     */
    private void getUserInfo(final String code) {
        // OkHttp's execute blocks, so both calls run on a new thread and finish is posted back to
        // the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                try {
                    Request tokenRequest = new Request.Builder()
                            .url(WX_API_URL + "sns/oauth2/access_token?appid=" + APP_ID
                                    + "&secret=" + APP_SECRET + "&code=" + code + "&grant_type=authorization_code")
                            .build();
                    // access_token and openid are read from the first response; if either is
                    // missing, JSONException skips the second request and nothing is stored.
                    JSONObject token = new JSONObject(client.newCall(tokenRequest).execute().body().string());

                    Request infoRequest = new Request.Builder()
                            .url(WX_API_URL + "sns/userinfo?access_token=" + token.getString("access_token")
                                    + "&openid=" + token.getString("openid"))
                            .build();
                    String userInfo = client.newCall(infoRequest).execute().body().string();
                    // The profile JSON is stored as the server returned it.
                    SharedPrefUtils.getInstance().putStringValueCommit("responseInfo", userInfo);
                } catch (Exception e) {
                    LogUtils.getInstance().error("WXEntryActivity获取微信用户信息失败：" + e.getMessage());
                }
                // The page closes whether or not the calls succeeded.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }).start();
    }
}
