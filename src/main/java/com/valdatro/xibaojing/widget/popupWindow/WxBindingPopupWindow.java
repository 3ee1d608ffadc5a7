/*
 * Shows a full-screen transparent popup that asks the user to bind a WeChat account and starts
 * WeChat authorization from its confirm button. The constructor reads the stored user record and
 * creates and registers the WeChat API object. initView then configures the window and the confirm
 * and optional cancel buttons. authListener handles a completed Umeng authorization: it reads the
 * account fields from the result map and sends them, with the user's token, to the customer/bindWx
 * endpoint. Depending on the returned status it closes the popup or opens the login screen.
 * bgAlpha changes the transparency of the hosting activity's window.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Field;
import java.util.Map;

public class WxBindingPopupWindow extends PopupWindow {
    public Activity context;
    public View mView;
    /**
     * Loaded once in the constructor. authListener sends its token with the binding request, so
     * that token reflects the user at construction time.
     */
    private UserTable mUserTable;
    private android.widget.LinearLayout llConfirm;
    private TextView tvCancel;
    /**
     * Set by the caller. When false the cancel text is hidden, and because outside taps are
     * ignored the popup then has no close control of its own.
     */
    private boolean isShowCancelBtn = false;
    private IWXAPI api;

    public WxBindingPopupWindow(Activity context,boolean isShowCancelBtn) {
        super(context);
        this.context = context;
        this.isShowCancelBtn = isShowCancelBtn;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_wx_binding, null, false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mView = view;
        mUserTable = UserTableDao.getInstance(context).getUserTable();
        // Created with signature checking off (the false argument), then registered under the same
        // id before any sendReq.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        initView();
    }

    private void initView() {
        //1,防止虚拟软键盘被弹出菜单遮住
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //弹出窗口全屏显示，并且将手机状态栏的高度也占进来了
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Field mLayoutInScreen;
            // Reflection writes the private field directly. If the field is missing or
            // inaccessible, the error is only printed and the popup still shows without the flag.
            try {
                mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        //3,设置外部可以触摸
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击外部不可消失
        setOutsideTouchable(false);
        llConfirm = mView.findViewById(R.id.ll_confirm);
        tvCancel = mView.findViewById(R.id.tv_cancel);
        if (isShowCancelBtn) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the WeChat app installed, a toast is shown and no request is sent.
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showToast(context.getApplicationContext(), "未安装微信");
                    return;
                }
                // The stored responseInfo is emptied before the request goes out, so no value from
                // an earlier attempt remains when this one starts.
                SharedPrefUtils.getInstance().putStringValueCommit("responseInfo", "");
                SendAuth.Req req = new SendAuth.Req();
                //授权读取用户信息
                req.scope = "snsapi_userinfo";
                //自定义信息
                req.state = "none";
                //向微信发送请求
                api.sendReq(req);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Callbacks for a Umeng authorization; only onComplete and onError act, while onStart and
     * onCancel do nothing.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Fields are read from the result map by key; a missing key yields null, which is
            // forwarded as is.
            String unionid = map.get("unionid");
            String openid = map.get("openid");
            String name = map.get("name");
            boolean boy = "男".equals(map.get("gender"));
            String headimgurl = map.get("headimgurl");
            String accessToken = map.get("accessToken");
            String refreshToken = map.get("refreshToken");
            LogUtils.getInstance().info("授权成功的回调");
            // The request carries the user's token plus unionId, openId, name, and the avatar URL
            // as thumb. It passes through the shared scheduler transformer before onNext runs.
            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                    .put("token", mUserTable.getToken())
                    .put("unionId", unionid)
                    .put("openId", openid)
                    .put("name", name)
                    .put("thumb", headimgurl)
                    .decryptJsonObject().goBindingWx("customer/bindWx", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            if (baseBean == null) {
                                LogUtils.getInstance().error("WxBindingPopupWindow请求baseBean为空!!!");
                                return;
                            }
                            // On status 200 the server message is shown; data equal to Y adds a
                            // second toast saying this WeChat is already bound. The popup closes
                            // either way.
                            if (baseBean.getStatus() == 200) {
                                ToastUtils.showToast(context, baseBean.getMsg());
                                if ("Y".equals(baseBean.getData())) {
                                    ToastUtils.showToast(context, "该微信已绑定，请更换微信绑定");
                                }
                                dismiss();
                            } else if (baseBean.getStatus() == 401) {
                                LogUtils.getInstance().error("从WxBindingPopupWindow进入LoginActivity的401状态码");
                                context.startActivity(new Intent(context, LoginActivity.class));
                                ToastUtils.showToast(context, baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(context, baseBean.getMsg());
                            }
                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // A failure is only logged and the popup stays open, so the user can press confirm
            // again.
            LogUtils.getInstance().info("授权失败====" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * Writes alpha into the host activity's window attributes: 1.0 is opaque and smaller values
     * make the whole window more transparent. FLAG_DIM_BEHIND is added on each call and is never
     * cleared here.
     */
    public void bgAlpha(float f) {//0.0-1.0
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
