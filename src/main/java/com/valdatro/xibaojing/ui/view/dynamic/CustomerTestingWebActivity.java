/*
 * Opens one of five H5 pages for a customer inside the web view that BaseWebActivity provides.
 * onCreate reads customerId, authToken and h5Type from the intent, builds the page URL from the
 * current H5 environment and loads it. getUrl hands out the same URL. For the activities-programme
 * type, zoom settings change before loading, and the window is marked secure only between onResume
 * and onPause.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.os.Bundle;
import android.view.WindowManager;

import com.valdatro.xibaojing.base.BaseWebActivity;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.presenter.h5.CustomerBodyTestRecordPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.h5.CustomerBodyTestRecordPresenterImpl;
import com.valdatro.xibaojing.ui.viewinterface.h5.CustomerBodyTestRecordView;

/**
 * description:  H5 顾客体测记录
 */
public class CustomerTestingWebActivity extends BaseWebActivity<CustomerBodyTestRecordPresenter>
        implements CustomerBodyTestRecordView {
    private String customerId;
    private String authToken;
    private int type;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        customerId = getIntent().getStringExtra("customerId");
        authToken = getIntent().getStringExtra("authToken");
        // -1 is the default when no h5Type extra was passed; it matches no case, so url stays null
        // when loaded.
        type = getIntent().getIntExtra("h5Type", -1);
        switch (this.type) {
            case H5Type.TYPE_BODY_FAT://体脂
                // Each URL has the form base + page + "?t=<current
                // millis>&authToken=…&userId=<customerId>"; the millisecond stamp makes every
                // launch request a different URL.
                url = URLs.getCurrentH5Environment() + "BodyFatDetection" + "?t=" + System.currentTimeMillis() + "&authToken=" + authToken + "&userId=" + customerId;
                break;
            case H5Type.TYPE_PHYSIQUE://体质
                // The physique, skin and skin-standard pages also add sourceEquipment=app.
                url = URLs.getCurrentH5Environment() + "CorporeityList" + "?t=" + System.currentTimeMillis() + "&authToken=" + authToken + "&userId=" + customerId + "&sourceEquipment=app";
                break;
            case H5Type.TYPE_SKIN_DEPTH://肌肤检测
                url = URLs.getCurrentH5Environment() + "SkinList" + "?t=" + System.currentTimeMillis() + "&authToken=" + authToken + "&userId=" + customerId + "&sourceEquipment=app";
                break;
            case H5Type.TYPE_SKIN_STANDARD://肌肤标准
                url = URLs.getCurrentH5Environment() + "SkinStandardList" + "?t=" + System.currentTimeMillis() + "&authToken=" + authToken + "&userId=" + customerId + "&sourceEquipment=app";
                break;
            case H5Type.TYPE_ACTIVITIES_PROGRAMME://活动方案
                // Enables pinch zoom with the on-screen buttons hidden, plus a wide viewport, for
                // the programme page only.
                mAgentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);//设置可以缩放
                mAgentWeb.getAgentWebSettings().getWebSettings().setDisplayZoomControls(false);//去除缩放按钮
                mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);
                mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);

                // This page takes the customer id as id rather than userId and adds os=android.
                url = URLs.getCurrentH5Environment() + "ProgrammeActivity" + "?t=" + System.currentTimeMillis() + "&authToken=" + authToken + "&id=" + customerId + "&sourceEquipment=app&os=android";
                break;
        }
        mAgentWeb.getUrlLoader().loadUrl(url);
    }

    @Override
    public CustomerBodyTestRecordPresenter initPresenter() {
        // The presenter receives this activity as its CustomerBodyTestRecordView.
        return new CustomerBodyTestRecordPresenterImpl(this);
    }


    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Values of the h5Type intent extra.
     */
    public static class H5Type {
        /**
         * 体脂检测
         */
        public static final int TYPE_BODY_FAT = 0;
        /**
         * 体质检测
         */
        public static final int TYPE_PHYSIQUE = 1;
        /**
         * 肌肤检测
         */
        public static final int TYPE_SKIN_DEPTH = 2;
        /**
         * 肌肤标准
         */
        public static final int TYPE_SKIN_STANDARD = 3;
        /**
         * 活动方案
         */
        public static final int TYPE_ACTIVITIES_PROGRAMME = 4;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays while
        // the programme page is in the foreground; onPause clears it again.
        if (type == H5Type.TYPE_ACTIVITIES_PROGRAMME){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        if (type == H5Type.TYPE_ACTIVITIES_PROGRAMME){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

}
