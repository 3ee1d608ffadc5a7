/*
 * Shows the signed-in user's recipe list and lets the user share one recipe picture to a WeChat
 * chat or to the WeChat timeline. initView reads the stored user, wires the list and asks the
 * presenter for recipes with the user's token. The presenter reports back through onFindReduce,
 * which fills the adapter, shows the empty view, or opens the login screen on status 401. Each
 * row's share icon opens a dialog whose two choices reload that row's image through Glide and hand
 * the bitmap to imageShare with scene 0 or 1. Results that come back through onActivityResult are
 * passed to the Umeng share API and, for request 1 with result 200, reported in a toast.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.ReduceListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.FindReducePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.FindReduceImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.FindReduceView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.Util;
import com.valdatro.xibaojing.widget.newdialog.WetChatShareDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CookbookShareActivity extends BaseActivity implements View.OnClickListener, FindReduceView {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView mTitleName;
    @BindView(R.id.rlv_cook_food)
    RecyclerView rlvCookFood;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Loaded once in initView; its token is what authenticates the recipe request.
     */
    private UserTable mUserTable;
    private FindReducePresenter mPresenter;
    /**
     * Replaced wholesale by the list from a successful response, not merged with earlier data.
     */
    private List<ReduceListBean> reduceListBeanList = new ArrayList<>();
    private LinearLayoutManager mManager;
    private CookbookAdapter mAdapter;
    /**
     * Holds the dialog from the latest share tap; the Glide callbacks dismiss whatever dialog is
     * in this field when their bitmap arrives.
     */
    private WetChatShareDialog mShareDialog;
    /**
     * Created in initView; imageShare calls sendReq on it, so sharing depends on initView having
     * run.
     */
    private IWXAPI api;

    /**
     * The layout manager and adapter are attached before findReduce is called, so the response has
     * an adapter to fill.
     */
    @Override
    protected void initView() {
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new FindReduceImpl(this);
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.VERTICAL);
        rlvCookFood.setLayoutManager(mManager);
        mAdapter = new CookbookAdapter(this, R.layout.item_cookfood_share);
        rlvCookFood.setAdapter(mAdapter);
        // Asynchronous request; the result is delivered to onFindReduce.
        mPresenter.findReduce(mUserTable.getToken());
        initEvent();

        // The same app id string is used both to create the API object and to register the app
        // with it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initEvent() {
        imageBack.setOnClickListener(this);
        mTitleName.setText("分享食谱");
    }

    @Override
    public void onClick(View v) {
        // Clicks that StringUtils.isDoubleClick reports as repeats are dropped before any
        // handling.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.imageBack) {
            finish();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_cookfood_share;
    }


    /**
     * 微信 api分享 图片
     */
    public void imageShare(Bitmap bitmap, int type) {
        //初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imageObject = new WXImageObject(bitmap);
        // The image object carries the full bitmap; the message also needs a small thumbnail built
        // below.
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 150, true);//注意图片大小
        // The thumbnail is always 100 by 150 pixels whatever the source shape, so a 1000 by 1000
        // picture is stretched to a 2:3 preview.
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag, so requests
        // made in different milliseconds get different tags.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Type 0 goes to a chat session and any other value to the timeline; the friend choice
        // passes 0 and the friend-circle choice passes 1.
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);

    }

    /**
     * 微信 Byte[]
     */
    private byte[] bitmap2Bytes(Bitmap bitmap) {
        // PNG is lossless, so the quality value 100 is ignored by Bitmap.compress and the whole
        // bitmap is encoded.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 微信 result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Umeng needs every activity result forwarded so its share callbacks can complete.
        super.onActivityResult(requestCode, resultCode, data);
        // 回传
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 200 is read; the "resultCode" extra is a string parsed to an
        // int and matched against the WeChat SDK error codes, and any other code shows nothing.
        if (requestCode == 1 && resultCode == 200) {
            String mWechatResultCode = data.getStringExtra("resultCode");
            switch (Integer.valueOf(mWechatResultCode)) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享成功");
                    //分享成功逻辑实现
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享拒绝");
                    //分享被拒
                    break;
                // A user cancel is reported to the user with the failure message.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享失败");
                    //分享失败
                    break;
            }
        }
    }

    @Override
    public void onFindReduce(BaseBean<List<ReduceListBean>> reduceListBeanBaseBean) {
        // The progress dialog is closed whatever status the response carries.
        stopProgressDialog();
        // On status 200 with null data nothing changes, so the list and empty view keep their
        // earlier state.
        if (reduceListBeanBaseBean.getStatus() == 200) {
            if (reduceListBeanBaseBean.getData() != null) {
                reduceListBeanList = reduceListBeanBaseBean.getData();
                // A non-empty list replaces the adapter data and hides the empty view; an empty
                // list only shows the empty view and leaves the adapter's previous rows in place.
                if (reduceListBeanList.size() > 0) {
                    //数据适配
                    mAdapter.setDatas(reduceListBeanList);
                    llNoData.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
        } else if (reduceListBeanBaseBean.getStatus() == 401) {         //token校验失败,跳转到登陆界面
            // Status 401 means the token was rejected; the error is logged, the login screen
            // opened and the server message shown, while this screen stays open underneath.
            LogUtils.getInstance().error("从CookbookShareActivity进入LoginActivity的401状态码");
            startActivity(new Intent(CookbookShareActivity.this, LoginActivity.class));
            ToastUtils.showToast(CookbookShareActivity.this, reduceListBeanBaseBean.getMsg());
        } else {
            // Any other status only shows the server's message.
            ToastUtils.showToast(CookbookShareActivity.this, reduceListBeanBaseBean.getMsg());
        }
    }

    /**
     * Binds each recipe to a row with its picture, name and a share icon that opens the share
     * dialog.
     */
    private class CookbookAdapter extends CommonAdapter<ReduceListBean> {

        public CookbookAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, ReduceListBean item, int position) {
            // Rows for null items are left as they were bound before.
            if (item != null) {
                // The row picture is loaded as a bitmap with every disk cache level enabled, so a
                // later reload of the same URL can be served from disk.
                Glide.with(CookbookShareActivity.this).asBitmap().load(item.getImg_url())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) holder.getView(R.id.imageView));
                if (!TextUtils.isEmpty(item.getName())) {
                    ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
                }
                // A new listener is set on every bind so it captures the item now shown in this
                // recycled row.
                holder.getView(R.id.img_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap builds a fresh dialog and stores it in mShareDialog before
                        // showing it.
                        mShareDialog = new WetChatShareDialog(CookbookShareActivity.this);
                        mShareDialog.show();
                        mShareDialog.setOnShareContactsDialogListener(new WetChatShareDialog.OnShareContactsDialogListener() {
                            @Override
                            public void onClick() { //朋友

                                // The picture is fetched again at its original size instead of
                                // being taken from the row view, so the shared image is full
                                // resolution.
                                Glide.with(CookbookShareActivity.this).asBitmap().load(item.getImg_url())
                                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                imageShare(resource, 0);
                                                // The dialog closes only after the bitmap has loaded
                                                // and the share request has been sent.
                                                mShareDialog.dismiss();
                                            }
                                        });


                            }
                        });

                        mShareDialog.setOnShareFriendCircleDialogListener(new WetChatShareDialog.OnShareFriendCircleDialogListener() {

                            @Override
                            public void onClick() {//朋友圈
                                // Same load as the friend choice; only the scene passed to
                                // imageShare differs.
                                Glide.with(CookbookShareActivity.this).asBitmap().load(item.getImg_url())
                                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                imageShare(resource, 1);
                                                mShareDialog.dismiss();

                                            }
                                        });
                            }
                        });
                    }
                });
            }

        }
    }
}
