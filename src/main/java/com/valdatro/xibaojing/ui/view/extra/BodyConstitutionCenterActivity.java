/*
 * Shows a paged, filterable list of tested customers and lets staff open a customer's details or
 * contact them by phone, SMS or WeChat. initData reads the user and shop ids from the launching
 * intent and asks the presenter for page 1. The presenter answers through
 * onRequestPhysiqueCustomerList, which replaces or appends rows depending on pageNo. Three
 * drop-down filters and pull-to-refresh/load-more all change pageNo or a filter field and then
 * request again. Contact actions store the customer id in mCustomerId before leaving the screen,
 * and onActivityResult reads it back to offer a follow-up record for that customer.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.extra.BodyConstitutionCenterAdapter;
import com.valdatro.xibaojing.base.newBase.mvp.BaseMvpActivity;
import com.valdatro.xibaojing.databinding.ActivityBodyConstitutionCenterBinding;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterBean;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterItemResp;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterResp;
import com.valdatro.xibaojing.ui.presenterimpl.extra.BodyConstitutionCenterPresenterImpl;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoFollowRecordActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerTestingWebActivity;
import com.valdatro.xibaojing.ui.viewinterface.extra.BodyConstitutionCenterView;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.WechatHelper;
import com.valdatro.xibaojing.widget.dialog.CommonTipsDialog;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.popupWindow.TimeToStorePopupWindow;
import com.valdatro.xibaojing.widget.wheelview.ListEmptyView1;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.valdatro.xibaojing.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 体质中心
 */
public class BodyConstitutionCenterActivity extends BaseMvpActivity<BodyConstitutionCenterPresenterImpl, ActivityBodyConstitutionCenterBinding> implements BodyConstitutionCenterView {


    /**
     * Created in initView; listener() registers every row callback on it, so it must already exist
     * when listener runs.
     */
    private BodyConstitutionCenterAdapter adapter;
    /**
     * Each of the three filter popups is rebuilt on every open. Each click handler dismisses the
     * other two first, so at most one is showing at a time.
     */
    private TimeToStorePopupWindow timeToStore;
    private TimeToStorePopupWindow healthBalance;
    private TimeToStorePopupWindow bodyConstitution;
    /**
     * Read from the "departId" and "userId" intent extras in initData and sent unchanged with
     * every list request; either is null if the extra is absent.
     */
    private String shopId;
    private String userId;
    /**
     * "全部" means no filter: requestCustomerListData sends null in its place. The current value is
     * also handed to the popup so it opens with this choice marked.
     */
    private String selectTime = "全部";
    private String selectBalance = "全部";
    private String selectType = "全部";
    /**
     * One-based page index. It is reset to 1 by refresh and by filter changes, and incremented by
     * load-more. onRequestPhysiqueCustomerList uses pageNo == 1 to decide between replacing and
     * appending rows.
     */
    private int pageNo = 1;
    private UserTable mUserTable;


    /**
     * 允许拨号和接受短信的权限
     */
    public static final int CALL_PHONE_SEND_SMS_PERMISSION = 0;

    @Override
    protected void initView() {
        // Sets the header title, then attaches the adapter to the list with a vertical layout.
        mBinding.vHeader.textHeadTitle.setText("体质中心");

        adapter = new BodyConstitutionCenterAdapter();
        mBinding.rvCustomerList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvCustomerList.setAdapter(adapter);
        adapter.bindToRecyclerView(mBinding.rvCustomerList);
        // This placeholder view is what the list shows whenever the adapter holds no rows, for
        // example after a result with total 0.
        adapter.setEmptyView(new ListEmptyView1(this));
    }

    /**
     * 重新请求新列表
     */
    private void requestNewCustomerListData() {
        // An earlier empty page calls finishLoadMoreWithNoMoreData, which stops further load-more
        // events. Clearing that state here lets results under a new filter page again.
        mBinding.layoutRefresh.resetNoMoreData();
        pageNo = 1;
        requestCustomerListData();
    }

    /**
     * 请求列表数据
     */
    private void requestCustomerListData() {
        // Page size is fixed at 10. Example: on page 2 with only a visit-time filter chosen, the
        // call is (userId, shopId, 2, 10, selectTime, null, null).
        mPresenter.getPhysiqueCustomerList(userId, shopId, pageNo, 10, selectTime.equals("全部") ? null : selectTime, selectBalance.equals("全部") ? null : selectBalance, selectType.equals("全部") ? null : selectType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_constitution_center;
    }


    @Override
    protected void listener() {
        // The header back arrow simply closes the screen.
        mBinding.vHeader.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When isDoubleClick reports a repeated tap, the tap is dropped so the same screen
                // is not opened twice.
                if(StringUtils.isDoubleClick()){
                    return;
                }
                // getItem can return null for a stale position; such taps are ignored.
                BodyConstitutionCenterBean baseCustomerInfo = (BodyConstitutionCenterBean) adapter.getItem(position);
                if (baseCustomerInfo == null)
                    return;
                switch (view.getId()) {
                    //体质标签
                    case R.id.tv_tizhi_click:
                        // Opens the web view in physique mode for this customer. The auth token is
                        // read from SharedPreferences at tap time.
                        Intent mIntent = new Intent(BodyConstitutionCenterActivity.this, CustomerTestingWebActivity.class);
                        mIntent.putExtra("customerId", baseCustomerInfo.custId);
                        mIntent.putExtra("h5Type", CustomerTestingWebActivity.H5Type.TYPE_PHYSIQUE);
                        mIntent.putExtra("authToken", SPUtils.getInstance().getString("DIGITAL_STORE_TOKEN"));
                        startActivity(mIntent);
                        break;
                    //点击健康余额
                    case R.id.tv_user_balance_click:
                        // The customer's custId is passed under the "userId" key, which is the key
                        // the balance detail screen receives.
                        Intent mIntentHealthBalance = new Intent(BodyConstitutionCenterActivity.this, HealthBalanceDetailsActivity.class);
                        mIntentHealthBalance.putExtra("userId", baseCustomerInfo.custId);
                        startActivity(mIntentHealthBalance);
                        break;


                }
            }

        });
        //顾客跳转
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(StringUtils.isDoubleClick()){
                    return;
                }
                BodyConstitutionCenterBean infoBean = (BodyConstitutionCenterBean) adapter.getItem(position);
                if (infoBean == null)
                    return;
                // Any tap on the row outside the child views handled above opens the customer's
                // info screen.
                Intent intent = new Intent(BodyConstitutionCenterActivity.this, CustomerInfoActivity.class);
                //将顾客id传过去
                intent.putExtra("CustomerIdGoToCustomerInfo", infoBean.custId);
                startActivity(intent);
            }
        });
        //电话短信微信
        adapter.setOnPhoneClickListener(new BodyConstitutionCenterAdapter.OnPhoneClickListener() {
            // Sending needs both SEND_SMS and READ_SMS. READ_SMS is needed because
            // onActivityResult reads the SMS store. If either is missing, all five contact
            // permissions are requested and nothing is sent; the user has to tap again after
            // granting.
            @Override
            public void sendSmsChat(String mobile, long customerId) {
                //校验发短信和接受短信的权限
                if (ActivityCompat.checkSelfPermission(BodyConstitutionCenterActivity.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(BodyConstitutionCenterActivity.this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                    //提示点击申请权限
                    ToastUtils.showToast(BodyConstitutionCenterActivity.this, "为了你工作的方便，请你开启短信权限");
                    PermissionHelper.with(BodyConstitutionCenterActivity.this).requestCode(CALL_PHONE_SEND_SMS_PERMISSION).requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission
                            .RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG).request();
                } else {  //通过Intent调用发短信
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
                    intent.putExtra("sms_body", "");
                    // Stored before the composer opens so the result handler can attach the
                    // follow-up record to this customer.
                    mCustomerId = customerId;
                    //用startActivityForResult启动系统发送短信页面，在onActivityResult里接收短信发送结果回调
                    startActivityForResult(intent, REQUEST_CODE_SEND_SMS_WET_CHAT);
                }
            }    //打电话
            // ACTION_CALL dials directly and so needs CALL_PHONE. Without it, the same
            // five-permission request is made and the call is not placed. With it, the call fields
            // are set before the dialer starts.
            @Override
            public void callPhoneChat(String mobile, long customerId) {
                //用一个隐式意图，调系统的拨号
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                //检查拨打电话的权限
                if (ActivityCompat.checkSelfPermission(BodyConstitutionCenterActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    PermissionHelper.with(BodyConstitutionCenterActivity.this).requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                            .requestPermission(Manifest.permission.CALL_PHONE,
                                    Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS,
                                    Manifest.permission.READ_CALL_LOG)
                            .request();
                    ToastUtils.showToast(BodyConstitutionCenterActivity.this, "为了你工作的方便，请你开启电话和通话记录权限");
                } else {
                    //标记已发起拨号
                    mCallStateIdle = true;
                    mCallMobile = mobile;
                    mCustomerId = customerId;
                    //启动拨号器
                    startActivity(intent);
                }

            }      //发微信
            // Opens the WeChat entry screen with a greeting text. Its outcome comes back to
            // onActivityResult under REQUEST_CODE_SEND_WET_CHAT, with result code 200.
            @Override
            public void sendWxChat(long customerId) {
                Intent intent = new Intent(BodyConstitutionCenterActivity.this, WXEntryActivity.class);
                intent.putExtra("flag", "0");
                intent.putExtra("content", "您好");
                mCustomerId = customerId;
                startActivityForResult(intent, REQUEST_CODE_SEND_WET_CHAT);

            }

            // The customer id is stored before handing off to WechatHelper, so any later follow-up
            // prompt still knows which customer was contacted.
            @Override
            public void sendWechat(long customerId) {
                mCustomerId = customerId;
                WechatHelper.initShareIntent(BodyConstitutionCenterActivity.this, WechatHelper.WECHAT_PKG, "您好");
            }
        });

        //设置刷新监听
        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more asks for the next page; the response appends rows because pageNo is above
            // 1.
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                requestCustomerListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 with the current filters, and the response
                // replaces the list.
                pageNo = 1;
                requestCustomerListData();
            }
        });
        //筛选条件
        //上次到店
        mBinding.tvLastServiceTime.setOnClickListener(new View.OnClickListener() {
            // Acts as a toggle: a second tap while this popup is open only closes it. Otherwise
            // the other two popups are closed and a fresh one is built and shown below the anchor
            // view.
            @Override
            public void onClick(View v) {
                if(StringUtils.isDoubleClick()){
                    return;
                }
                if (timeToStore != null && timeToStore.isShowing()) {
                    timeToStore.dismiss();
                    return;
                }
                if (healthBalance != null && healthBalance.isShowing()) {
                    healthBalance.dismiss();
                }
                if (bodyConstitution != null && bodyConstitution.isShowing()) {
                    bodyConstitution.dismiss();
                }

                // Mode 1 and the current selection are passed, so the rebuilt popup opens with the
                // active choice marked.
                timeToStore = new TimeToStorePopupWindow(BodyConstitutionCenterActivity.this, 1, selectTime);
                timeToStore.setOnCheckListener(new TimeToStorePopupWindow.OnPopClickListener() {
                    // A chosen value turns the label to the highlight colour with a down arrow, or
                    // back to grey for "全部". The label shows the default caption when nothing is
                    // filtered, and the list is reloaded from page 1.
                    public void onClick(String queryBefore, int pos) {
                        if (queryBefore.equals("全部")) {
                            mBinding.tvLastServiceTime.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_666666));
                            mBinding.ivLastServiceTime.setImageResource(R.mipmap.icon_triangle_down);
                        } else {
                            mBinding.tvLastServiceTime.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_status_bar));
                            mBinding.ivLastServiceTime.setImageResource(R.mipmap.icon_triangle_down_selected);
                        }
                        selectTime = queryBefore;
                        mBinding.tvLastServiceTime.setText(queryBefore.equals("全部") ? "上次到店" : queryBefore);
                        //筛选
                        requestNewCustomerListData();
                    }
                });
                // The anchor view is visible only while the popup is open; the dismiss listener
                // hides it again.
                mBinding.vLastServiceTime.setVisibility(View.VISIBLE);
                timeToStore.showAsDropDown(mBinding.vLastServiceTime);
                // While open, the arrow points up. On dismiss, colour and arrow are restored from
                // selectTime, which already holds any choice made in the popup.
                timeToStore.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (selectTime.equals("全部")) {
                            mBinding.tvLastServiceTime.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_666666));
                            mBinding.ivLastServiceTime.setImageResource(R.mipmap.icon_triangle_down);
                        } else {
                            mBinding.tvLastServiceTime.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_status_bar));
                            mBinding.ivLastServiceTime.setImageResource(R.mipmap.icon_triangle_down_selected);
                        }
                        mBinding.vLastServiceTime.setVisibility(View.INVISIBLE);
                    }
                });
                // Marks the header as open with the highlight colour and an up arrow; dismissing
                // the popup undoes this.
                mBinding.tvLastServiceTime.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_status_bar));
                mBinding.ivLastServiceTime.setImageResource(R.mipmap.icon_triangle_up_selected);

            }
        });
        //健康余额
        mBinding.tvHealthBalance.setOnClickListener(new View.OnClickListener() {
            // Same toggle as the visit-time filter but for balance, using mode 2 and
            // selectBalance. Other popups are closed first, and a second tap on its own header
            // only closes it.
            @Override
            public void onClick(View v) {
                if(StringUtils.isDoubleClick()){
                    return;
                }
                if (timeToStore != null && timeToStore.isShowing()) {
                    timeToStore.dismiss();
                }
                if (healthBalance != null && healthBalance.isShowing()) {
                    healthBalance.dismiss();
                    return;
                }
                if (bodyConstitution != null && bodyConstitution.isShowing()) {
                    bodyConstitution.dismiss();
                }

                healthBalance = new TimeToStorePopupWindow(BodyConstitutionCenterActivity.this, 2, selectBalance);
                healthBalance.setOnCheckListener(new TimeToStorePopupWindow.OnPopClickListener() {
                    @Override
                    public void onClick(String healthBalanceTemp, int pos) {
                        // Grey label and plain arrow for "全部", highlighted otherwise. The label
                        // falls back to its default caption when unfiltered, and the list restarts
                        // at page 1.
                        if (healthBalanceTemp.equals("全部")) {
                            mBinding.tvHealthBalance.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_666666));
                            mBinding.ivHealthBalance.setImageResource(R.mipmap.icon_triangle_down);
                        } else {
                            mBinding.tvHealthBalance.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_status_bar));
                            mBinding.ivHealthBalance.setImageResource(R.mipmap.icon_triangle_down_selected);
                        }
                        selectBalance = healthBalanceTemp;
                        mBinding.tvHealthBalance.setText(healthBalanceTemp.equals("全部") ? "养生余额" : healthBalanceTemp);
                        //筛选
                        requestNewCustomerListData();

                    }
                });
                // The anchor view is shown while this popup is open and hidden again on dismiss.
                mBinding.vHealthBalance.setVisibility(View.VISIBLE);
                healthBalance.showAsDropDown(mBinding.vHealthBalance);
                healthBalance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The colour restored on dismiss comes from selectBalance, not from
                        // whatever the popup last showed.
                        if (selectBalance.equals("全部")) {
                            mBinding.tvHealthBalance.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_666666));
                            mBinding.ivHealthBalance.setImageResource(R.mipmap.icon_triangle_down);
                        } else {
                            mBinding.tvHealthBalance.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_status_bar));
                            mBinding.ivHealthBalance.setImageResource(R.mipmap.icon_triangle_down_selected);
                        }
                        mBinding.vHealthBalance.setVisibility(View.INVISIBLE);

                    }
                });
                // Up arrow and highlight mark this filter as open until dismissal.
                mBinding.tvHealthBalance.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_status_bar));
                mBinding.ivHealthBalance.setImageResource(R.mipmap.icon_triangle_up_selected);

            }
        });
        //体质类型
        mBinding.tvBodyConstitutionType.setOnClickListener(new View.OnClickListener() {
            // Same toggle pattern for constitution type, using mode 3 and selectType. A tap while
            // its own popup is open only closes it.
            @Override
            public void onClick(View v) {
                if(StringUtils.isDoubleClick()){
                    return;
                }
                if (timeToStore != null && timeToStore.isShowing()) {
                    timeToStore.dismiss();
                }
                if (healthBalance != null && healthBalance.isShowing()) {
                    healthBalance.dismiss();
                }
                if (bodyConstitution != null && bodyConstitution.isShowing()) {
                    bodyConstitution.dismiss();
                    return;
                }
                bodyConstitution = new TimeToStorePopupWindow(BodyConstitutionCenterActivity.this, 3, selectType);
                bodyConstitution.setOnCheckListener(new TimeToStorePopupWindow.OnPopClickListener() {
                    @Override
                    public void onClick(String bodyConstitutionTemp, int pos) {
                        // Picking "全部" restores grey styling and the default caption. Any other
                        // value highlights the header, shows the value and restarts paging at page
                        // 1.
                        if (bodyConstitutionTemp.equals("全部")) {
                            mBinding.tvBodyConstitutionType.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_666666));
                            mBinding.ivBodyConstitutionType.setImageResource(R.mipmap.icon_triangle_down);
                        } else {
                            mBinding.tvBodyConstitutionType.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_status_bar));
                            mBinding.ivBodyConstitutionType.setImageResource(R.mipmap.icon_triangle_down_selected);
                        }
                        selectType = bodyConstitutionTemp;
                        mBinding.tvBodyConstitutionType.setText(bodyConstitutionTemp.equals("全部") ? "体质类型" : bodyConstitutionTemp);
                        //筛选
                        requestNewCustomerListData();
                    }
                });
                // The anchor view stays visible only while this popup is open.
                mBinding.vBodyConstitutionType.setVisibility(View.VISIBLE);
                bodyConstitution.showAsDropDown(mBinding.vBodyConstitutionType);
                bodyConstitution.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Styling on dismiss is derived from the stored selectType.
                        if (selectType.equals("全部")) {
                            mBinding.tvBodyConstitutionType.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_666666));
                            mBinding.ivBodyConstitutionType.setImageResource(R.mipmap.icon_triangle_down);
                        } else {
                            mBinding.tvBodyConstitutionType.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_status_bar));
                            mBinding.ivBodyConstitutionType.setImageResource(R.mipmap.icon_triangle_down_selected);
                        }
                        mBinding.vBodyConstitutionType.setVisibility(View.INVISIBLE);
                    }
                });
                // Shows the header as open until the popup is dismissed.
                mBinding.tvBodyConstitutionType.setTextColor(ContextCompat.getColor(BodyConstitutionCenterActivity.this, R.color.color_status_bar));
                mBinding.ivBodyConstitutionType.setImageResource(R.mipmap.icon_triangle_up_selected);
            }
        });

    }


    /**
     * Loads the local user record, then reads the two ids from the intent before the first
     * request. pageNo starts at 1, so this first load replaces the list.
     */
    @Override
    protected void initData() {
        super.initData();
        // The user record is fetched from the local database and kept in mUserTable.
        mUserTable = UserTableDao.getInstance(BodyConstitutionCenterActivity.this).getUserTable();
        shopId = getIntent().getStringExtra("departId");
        userId = getIntent().getStringExtra("userId");
        requestCustomerListData();
    }


    /*************************************回调******************************************/

    public static final int REQUEST_CODE_SEND_SMS_WET_CHAT = 1;

    /**
     * Request code for the WeChat entry screen; its result is handled only when resultCode is 200.
     */
    public static final int REQUEST_CODE_SEND_WET_CHAT = 5;

    /**
     * Results under this code go through the WechatHelper.checkTime branch of onActivityResult.
     */
    public static final int REQUEST_CODE_SEND_WET_CHAT_TWO = 6;

    /**
     * 是否已发起拨号
     */
    public boolean mCallStateIdle = false;

    /**
     * 拨打电话的顾客的Id
     */
    public Long mCustomerId = null;

    /**
     * 拨打电话的顾客电话号码
     */
    public String mCallMobile;

    /**
     * Refresh is always finished first. A non-empty page replaces the rows on page 1 or appends
     * them on later pages, and updates the count text. Example: page 3 comes back with no beans
     * and total 25, so the rows stay as they are and load-more is switched off. A page with fewer
     * than 10 rows still allows one more load-more, whose empty reply then switches it off.
     */
    @Override
    public void onRequestPhysiqueCustomerList(BodyConstitutionCenterResp data) {
        //关闭Refresh
        mBinding.layoutRefresh.finishRefresh();
            if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.getBeans())) {
                if (pageNo == 1) {
                    // On page 1, any selection state is cleared and the list scrolls back to the
                    // top so the new result starts from its first row.
                    adapter.clearSelect();
                    adapter.setNewData(data.getBeans());
                    mBinding.rvCustomerList.scrollToPosition(0);
                } else {
                    // Appended rows end the load-more spinner here. In the empty case,
                    // finishLoadMoreWithNoMoreData ends it instead.
                    adapter.addData(data.getBeans());
                    //上拉加载,关闭加载
                    mBinding.layoutRefresh.finishLoadMore();
                }
                mBinding.tvUserNum.setText("共筛出检测顾客" + data.total + "人");
            }

            // A total of 0 clears the list even when beans came back null, so the empty view and a
            // zero count are shown.
            if (ObjectUtils.isNotEmpty(data) && data.total == 0) {
                mBinding.tvUserNum.setText("共筛出检测顾客0人");
                //数据为空
                adapter.clearSelect();
                adapter.setNewData(new ArrayList<>());
            }
        // Any empty or missing page stops further load-more until requestNewCustomerListData
        // resets it.
        if (ObjectUtils.isEmpty(data) || ObjectUtils.isEmpty(data.getBeans())) {
            mBinding.layoutRefresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        }
    }


    /**
     * Item-list responses cause no change here; rows come only from onRequestPhysiqueCustomerList.
     */
    @Override
    public void onRequestPhysiqueCustomerItemList(BodyConstitutionCenterItemResp data) {

    }



    /**
     * Handles three return paths: the SMS composer (code 1), the WeChat entry screen (code 5 with
     * result 200) and code 6. Each success path can end in the same follow-up prompt, which opens
     * the record screen for mCustomerId and then clears it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both OK and CANCELED are accepted, so the SMS store is checked however the composer was
        // closed.
        if (requestCode == REQUEST_CODE_SEND_SMS_WET_CHAT && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            // 发送短信回调，查询数据库是否发送成功
            Cursor cursor = getActivity().getContentResolver().query(
                    Uri.parse("content://sms"), new String[]{
                            "address", "date", "type", "body"}, null, null, null);
            // Rows use the provider's default order. Address and body are read, but a match needs
            // only a date on today's calendar day and type "2", the standard sent-message type.
            if (cursor != null && cursor.getCount() >= 1) {
                while (cursor.moveToNext()) {
                    String address = cursor.getString(0);
                    long date = cursor.getLong(1);
                    String type = cursor.getString(2);
                    String body = cursor.getString(3);
                    if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis())) {
                        // The first sent message found from today shows the prompt and breaks the
                        // loop, so at most one dialog appears.
                        if (type.equals("2")) {
                            TextViewDialog textViewDialog = new TextViewDialog(getActivity());
                            textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                            textViewDialog.show();
                            textViewDialog.setOnTextViewDialogListener(new TextViewDialog.
                                    OnTextViewDialogListener() {
                                @Override
                                public void onClick(boolean ok) {
                                    if (ok) {
                                        Intent tHinkTankIntent = new Intent(getActivity(), CustomerInfoFollowRecordActivity.class);
                                        tHinkTankIntent.putExtra("CustomerId", String.valueOf(mCustomerId));
                                        startActivity(tHinkTankIntent);
                                        // The id is cleared only after the record screen is
                                        // launched. If the user declines, mCustomerId keeps its
                                        // value.
                                        mCustomerId = null;
                                    }
                                }
                            });
                            break;
                        }
                    }
                }
            }
            // Closed on every path once reading is done, including when no row matched.
            if (cursor != null) {
                cursor.close();
            }
        } else if (requestCode == REQUEST_CODE_SEND_WET_CHAT && resultCode == 200) {
            //发微信回调
            String resultCodeText = data.getStringExtra("resultCode");
            // The entry screen must return a numeric "resultCode" extra; a missing or non-numeric
            // value would throw here.
            int sendResultCode = Integer.valueOf(resultCodeText);
            switch (sendResultCode) {
                // User cancel and auth denial show different failure toasts. ERR_OK shows the
                // follow-up prompt, and any other code is ignored.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(getActivity().getApplicationContext(), "微信发送失败");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToast(getActivity().getApplicationContext(), "微信发送拒绝");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    TextViewDialog textViewDialog = new TextViewDialog(getActivity());
                    textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                    textViewDialog.show();
                    textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean ok) {
                            if (ok) {
                                Intent tHinkTankIntent = new Intent(getActivity(), CustomerInfoFollowRecordActivity.class);
                                tHinkTankIntent.putExtra("CustomerId", String.valueOf(mCustomerId));
                                startActivity(tHinkTankIntent);
                                mCustomerId = null;
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        } else if (requestCode == REQUEST_CODE_SEND_WET_CHAT_TWO) {
            // When checkTime rejects the current time, a dialog tells the user to open and log in
            // to WeCom. The dialog can't be closed by an outside touch, only by its button.
            // Otherwise the follow-up prompt is shown.
            if (!WechatHelper.checkTime(System.currentTimeMillis())) {
                CommonTipsDialog.Builder builderg = new CommonTipsDialog.Builder(this);
                builderg.setTitle("企业微信")
                        .setDescription("请先打开企业微信，并登录，才可以使用分享功能。")
                        .setRightButton("我知道了", R.drawable.bg_button_blue_corner_big, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                builderg.dismiss();
                            }
                        }).setIsCanceledOnTouchOutside(false).show(Gravity.CENTER, 0, 0);

            } else {
                TextViewDialog tViewDialog = new TextViewDialog(getActivity());
                tViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                tViewDialog.show();
                tViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean ok) {
                        if (ok) {
                            Intent tHinkTankIntent = new Intent(getActivity(), CustomerInfoFollowRecordActivity.class);
                            tHinkTankIntent.putExtra("CustomerId", String.valueOf(mCustomerId));
                            startActivity(tHinkTankIntent);
                            mCustomerId = null;
                        }
                    }
                });
            }
        }
    }

    /**
     * Marked for failed requests with this code; it asks again for the same five permissions.
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        // The permission list here matches the one used by the call and SMS handlers.
        PermissionHelper.with(BodyConstitutionCenterActivity.this).requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS,
                        Manifest.permission.READ_CALL_LOG)
                .request();
    }

    /**
     * Forwards the results to PermissionHelper with this screen's request code and a text naming
     * the call, SMS and call-log permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_SEND_SMS_PERMISSION, permissions, "拨打电话的权限，接受短信的权限，读取通话记录的权限");
    }

    /**
     * Marked for granted requests with this code. Nothing is resumed here, so the user repeats the
     * tap after granting.
     */
    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success() {

    }


}
