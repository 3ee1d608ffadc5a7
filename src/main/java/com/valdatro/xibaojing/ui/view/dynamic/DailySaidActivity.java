/*
 * Shows a swipeable gallery of daily images from the server and lets the user send the current
 * image to a WeChat chat or timeline, or save it to the device gallery. initView requests storage
 * permissions, reads the stored user, asks the JSYPresenter for images with the user's token and
 * registers the WeChat API. The presenter calls back into getImage, which stores the list and
 * builds the pager through updateUI. The page listener keeps mPosition on the selected page, and
 * each share or save click loads that page's URL through Glide before acting on the decoded
 * bitmap.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.DailyZoomOutPageTransformer;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.ui.model.dynamic.NewImageBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.JSYPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.JSYImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.JSYView;
import com.valdatro.xibaojing.utils.BitmapUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.Util;
import com.valdatro.xibaojing.widget.cornerImageView.RoundImageView;
import com.valdatro.xibaojing.widget.noscrollviewpager.InsideViewPager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 每日一说Activity
 */
public class DailySaidActivity extends BaseActivity implements View.OnClickListener, JSYView {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.viewpager)
    InsideViewPager viewpager;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_wechat_circle)
    ImageView imgWechatCircle;
    @BindView(R.id.img_download)
    ImageView imgDownload;

    private JSYPresenter mPresenter;
    private UserTable mUserTable;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Replaced by getImage when data arrives; the pager, sharing and saving all index into
     * whichever list is current, so it must hold items before they run, which onClick checks.
     */
    private List<NewImageBean> imageBeanList = new ArrayList<>();
    private List<Bitmap> imageViews = new ArrayList<>();
    private IWXAPI api;
    int flag;
    /**
     * Index of the last selected page; stays 0 until the user swipes, matching setCurrentItem(0)
     * in updateUI.
     */
    private int mPosition;
    /**
     * Set by the adapter's setPrimaryItem to the view of the page the pager treats as current.
     */
    private View mCurrentView;

    @Override
    protected int initContentView() {
        return R.layout.activity_daily_said;
    }

    @Override
    public void onWaitRemindMeasure(BaseBean bean) {

    }

    @Override
    public void onWaitWeightRemind(BaseBean bean) {

    }

    /**
     * Request code shared by the first request, the retry in fail and the result routing, so it
     * matches the codes on the annotated callbacks.
     */
    private final static int READ_WRITE_PERMISSION = 0;

    @PermissionSucceed(requestCode = READ_WRITE_PERMISSION)
    private void success() {
    }

    @PermissionFail(requestCode = READ_WRITE_PERMISSION)
    private void fail() {
        // When the storage permissions are refused, shows a prompt and asks for both permissions
        // again with the same code.
        ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你读写权限");
        PermissionHelper.with(this).requestCode(READ_WRITE_PERMISSION).requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to PermissionHelper together with this activity's request code and a
        // label for its prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //给出提示
        PermissionHelper.requestPermissionsResult(this, READ_WRITE_PERMISSION, permissions, "读写权限");
    }

    @Override
    protected void initView() {
        textHeadTitle.setText("每日一说");
        //请求读写权限
        PermissionHelper.with(this).requestCode(READ_WRITE_PERMISSION).requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
        // The stored user's token authenticates the image request; the progress dialog opened here
        // is closed in getImage.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new JSYImpl(this);
        startProgressDialog();
        mPresenter.getImage(mUserTable.getToken());
        initEvent();
        setSwipeBackEnable(false);
        //--------------获取的appid
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void updateUI(){
        // Builds a new adapter over the current list each time data arrives, then applies
        // transformer, margin and offscreen limit before selecting the first page.
        myPagerAdapter = new MyPagerAdapter(DailySaidActivity.this, imageBeanList);
        viewpager.setPageTransformer(true, new DailyZoomOutPageTransformer());
        viewpager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.x10));
        viewpager.setOffscreenPageLimit(myPagerAdapter.getCount());
        viewpager.setAdapter(myPagerAdapter);
        // This later call leaves the limit in effect at 3 pages on each side, replacing the
        // count-based value set above.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded so onClick picks the image under the visible page; the position is also
                // stored as the pager's tag.
                mPosition = position;
                viewpager.setTag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void initEvent() {
        imageBack.setOnClickListener(this);
        imgDownload.setOnClickListener(this);
        imgWechat.setOnClickListener(this);
        imgWechatCircle.setOnClickListener(this);
    }

    /**
     * *********************点击事件*****************************
     */
    @Override
    public void onClick(View view) {
        // Ignores a tap that StringUtils.isDoubleClick reports as a repeat.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        // Share and save call imageBeanList.get(mPosition), so with no images only the back button
        // acts; before data arrives, get(0) on an empty list would throw.
        if (view.getId() != R.id.imageBack && imageBeanList.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.img_wechat:
                // Loads the current page at original size so the shared image keeps its
                // resolution; type 0 makes imageShare send to a chat.
                Glide.with(this).asBitmap().load(imageBeanList.get(mPosition).getImageUrl()).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageShare(resource, 0);
                    }
                });
                break;
            case R.id.img_wechat_circle:
                // Same load, with type 1 so imageShare posts to the timeline.
                Glide.with(this).asBitmap().load(imageBeanList.get(mPosition).getImageUrl()).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageShare(resource, 1);
                    }
                });
                break;
            case R.id.img_download:
                //先判断是否有读写权限
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启读写权限");
                    return;
                }
                // The file name is the image's name with a .png suffix; saveBitmap chooses the
                // folder.
                Glide.with(this).asBitmap().load(imageBeanList.get(mPosition).getImageUrl()).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //------点击一下保存这张图片
                        saveBitmap(resource, imageBeanList.get(mPosition).getImageName() + ".png");
                    }
                });

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses the loading dialog whenever the activity comes back to the foreground.
        stopProgressDialog();
    }

    /**
     * 微信分享的Image本地路径
     */
    public void imageShare(String imagePath, Bitmap bitmap, int shareType) {

        // Shares a file already on disk by its path; the bitmap only supplies the thumbnail.
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = imagePath;
        //用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //设置缩略图
        msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 80, 100, true), true);

        //下面一段代码是分享图片的代码(可以分享给朋友或者朋友圈)
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // shareType 0 sends to a chat and any other value posts to the timeline.
        req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 微信分享的Image bitmap
     */
    public void imageShare(Bitmap bitmap2, int shareType) {

        // Embeds the decoded bitmap itself instead of a file path.
        WXImageObject imageObject = new WXImageObject(bitmap2);
        //用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //设置缩略图
        msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bitmap2, 80, 100, true), true);

        //下面一段代码是分享图片的代码(可以分享给朋友或者朋友圈)
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Scene is chosen as in the path overload: 0 sends to a chat, e.g. 1 from the timeline
        // button posts to the timeline; the thumbnail above is scaled to 80x100 whatever the
        // source aspect ratio.
        req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 把图片保存到本地
     *
     * @param bitmap
     * @param name
     */
    public void saveBitmap(Bitmap bitmap, String name) {
        // Places the file under external storage's DCIM folder, or its Camera subfolder when
        // Build.BRAND equals the string checked below.
        String filePath;
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + name;
        } else {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + name;
        }
        File file = new File(filePath);
        // An existing file with the same name is removed first, so saving the same image twice
        // overwrites it.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            // Opening throws FileNotFoundException when the folder is missing or not writable;
            // both catch blocks show the failure and return before the scan broadcast, so only a
            // fully written file is announced.
            out = new FileOutputStream(file);
            try {
                // Encodes as JPEG at quality 90; on failure the finally block still closes the
                // stream before the early return.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    showToast("保存失败");
                    return;
                }
                out.flush();
            } finally {
                out.close();
            }
            // 插入图库
            MediaStore.Images.Media.insertImage(DailySaidActivity.this.getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            showToast("保存失败");
            return;
        }
        // 发送广播，通知刷新图库的显示
        DailySaidActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
        showToast("保存成功");
    }

    /**
     * 使用内部类
     */
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * The list passed in by updateUI, the same object as imageBeanList when the adapter is
         * built.
         */
        private List<NewImageBean> mData;
        private Context mContext;

        public MyPagerAdapter(Context context, List<NewImageBean> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            return this.mData.size();
        }

        /**
         * Inflates a fresh page per position and adds it to the container; the returned view is
         * the key that isViewFromObject compares and destroyItem removes.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            view = View.inflate(mContext, R.layout.item_viewpager_daily_said, null);
            RoundImageView roundImageView = view.findViewById(R.id.round_imageView);
            // The image URL is read from the activity's imageBeanList and the date from mData;
            // updateUI passes that same list in, with disk caching of both source and decoded
            // data.
            Glide.with(DailySaidActivity.this).asBitmap()
                    .load(imageBeanList.get(position).getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(roundImageView);
            TextView tvTime = view.findViewById(R.id.tv_time);
            tvTime.setText(DateTimeUtils.parseDate2(mData.get(position).getCreatetime()));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The pager calls this with the page it treats as current, so mCurrentView follows it for
         * getPrimaryItem.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            mCurrentView = (View) object;
        }

        public View getPrimaryItem() {
            return mCurrentView;
        }
    }

    Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {

        }
    });
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

        }

    };
    /**
     * When run, downloads the current page's image with BitmapUtils.returnBitMap, saves it through
     * saveBitmap, then posts an empty message to handler.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            bitmap = BitmapUtils.returnBitMap(imageBeanList.get(mPosition).getImageUrl());
            saveBitmap(bitmap, imageBeanList.get(mPosition).getImageName() + ".png");
            handler.sendMessage(new Message());
        }

    };
    /**
     * Holds the last bitmap the runnable downloaded.
     */
    private Bitmap bitmap;

    /***
     * *************************************
     * **Umeng第三方分享
     * ************************************
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded to Umeng so its share flows receive their activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with result code 200 carries a WeChat result; the code arrives as a
        // string extra, is parsed to an int, and codes other than the three listed show no toast.
        if (requestCode == 1 && resultCode == 200) {
            String resultCodeText = intent.getStringExtra("resultCode");
            int code = Integer.valueOf(resultCodeText);
            switch (code) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享失败");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享拒绝");
                    break;
            }
        }
    }

    @Override
    public void getImage(BaseBean<List<NewImageBean>> baseBean) {
        // Closed before any branch, so the dialog never stays up after a reply.
        stopProgressDialog();
        if (baseBean.getStatus() == 200) {//正常返回获取数据
            if (baseBean.getData() != null) {
                // The list is replaced only for status 200 with non-null data, and the pager is
                // built only for a non-empty list, so an empty reply leaves the screen without
                // pages.
                imageBeanList = baseBean.getData();
                if (imageBeanList.size() > 0) {
                    updateUI();
                }
            }
        } else if (baseBean.getStatus() == 401) {//账号异地登录
            // Status 401 opens the login screen and shows the server's message, without finishing
            // this activity.
            LogUtils.getInstance().error("从JSYActivity进入LoginActivity的401状态码");
            startActivity(new Intent(DailySaidActivity.this, LoginActivity.class));
            ToastUtils.showToast(DailySaidActivity.this, baseBean.getMsg());
        } else {
            // Any other status only shows the server's message.
            ToastUtils.showToast(DailySaidActivity.this, baseBean.getMsg());
        }
    }
}
