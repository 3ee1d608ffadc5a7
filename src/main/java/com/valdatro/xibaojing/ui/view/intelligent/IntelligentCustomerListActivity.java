/*
 * Shows a paged list of customers fetched through the intelligent coach presenter, filtered by a
 * label picked in a drop-down popup. Intent extras supply the type, shop and user ids that go into
 * every request. pageNo and customerList are the shared state that refresh, load-more, the
 * presenter callbacks and onResume all read and change. A refresh or onResume resets to page 1 and
 * the result replaces the list, while load-more appends the next page and rolls the counter back
 * when nothing arrives. Row taps open customer details, and the row's child buttons open a label
 * dialog or the invitation contact and result screens.
 */
package com.valdatro.xibaojing.ui.view.intelligent;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.intelligent.IntelligentCustomerListNewAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerBean;
import com.valdatro.xibaojing.ui.model.intelligent.IntelligentCustomerListBean;
import com.valdatro.xibaojing.ui.presenter.intelligent.IntelligentCoachPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.intelligent.IntelligentCoachPresenterImpl;
import com.valdatro.xibaojing.ui.view.dynamic.CompleteInvitationActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DailyInvitationEditActivity;
import com.valdatro.xibaojing.ui.viewinterface.intelligent.IntelligentCoachView;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.utils.WechatHelper;
import com.valdatro.xibaojing.widget.dialog.CommonTipsDialog;
import com.valdatro.xibaojing.widget.dialog.IntelligentCustomerLabelDialog;
import com.valdatro.xibaojing.widget.popupWindow.IntelligentCustomerFilterPopupWindow;
import com.valdatro.xibaojing.widget.refresh.AwSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class IntelligentCustomerListActivity extends BaseActivity implements View.OnClickListener, IntelligentCoachView {
    private IntelligentCoachPresenter mPresenter;
    @BindView(R.id.rv_intelligent_customer_list)
    RecyclerView rvCustomerList;
    @BindView(R.id.layout_refresh)
    AwSmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_arrow_customer_tag)
    LinearLayout llArrowCustomerTag;
    @BindView(R.id.rl_arrow_customer_tag)
    LinearLayout rlArrowCustomerTag;
    @BindView(R.id.tv_arrow_customer_tag)
    TextView tvArrowCustomerTag;
    @BindView(R.id.img_arrow_customer_tag)
    ImageView imgArrowCustomerTag;
    @BindView(R.id.imageBack)
    ImageView btnBack;
    @BindView(R.id.textHeadTitle)
    TextView tvTitle;
    /**
     * 1-based index of the last page requested. onLoadMore advances it before requesting, and the
     * callbacks step it back when a later page fails or comes back empty, so the same page is
     * asked for again.
     */
    private int pageNo = 1;
    /**
     * Sent as the list type in every request. The default is replaced in initData by the flag
     * extra, which is null if that extra is absent.
     */
    private String type = "1";
    IntelligentCustomerListNewAdapter customerListAdapter;
    /**
     * Backing list handed to the adapter through setData; it is changed in place and the adapter
     * is then notified.
     */
    private List<InviteCustomerBean> customerList = new ArrayList<>();
    private UserManager userManager;
    IntelligentCustomerFilterPopupWindow filterPopupWindow;
    /**
     * Current filter label, sent with each request and passed to the popup as its condition; it
     * starts as the same label the popup is built with.
     */
    private String filterSign = "全部顾客";

    private String shopId;
    private String userId;

    @Override
    protected int initContentView() {
        return R.layout.activity_intelligent_customer_list;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("一键反预约");
        customerListAdapter = new IntelligentCustomerListNewAdapter(true);
        rvCustomerList.setLayoutManager(new LinearLayoutManager(this));
        rvCustomerList.setAdapter(customerListAdapter);
        customerListAdapter.setData(customerList);

        // Built here because initListener attaches listeners to it, so initView must have run
        // before initListener, as must the adapter creation above.
        filterPopupWindow = new IntelligentCustomerFilterPopupWindow(this, "全部顾客");

    }

    @Override
    protected void initData() {
        super.initData();
        // These extras are read once; shopId and userId then pass unchanged into every list
        // request.
        type = getIntent().getStringExtra("flag");
        shopId = getIntent().getStringExtra("departId");
        userId = getIntent().getStringExtra("userId");

        mPresenter = new IntelligentCoachPresenterImpl(this);
        userManager = UserManager.getInstance(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        llArrowCustomerTag.setOnClickListener(this);

        filterPopupWindow.setOnDismissListener(new IntelligentCustomerFilterPopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llArrowCustomerTag.setBackgroundResource(R.drawable.bg_customer_f2);
                // An empty label leaves the tag in the gray style; any non-empty one, including
                // the default, restores the orange style that was replaced when the popup opened.
                if (TextUtils.isEmpty(filterSign)) {
                    rlArrowCustomerTag.setBackgroundResource(R.drawable.bg_gray_16_eb);
                } else {
                    rlArrowCustomerTag.setBackgroundResource(R.drawable.bg_orange16);
                }
            }
        });
        filterPopupWindow.setOnCheckListener(new IntelligentCustomerFilterPopupWindow.OnPopClickListener() {
            @Override
            public void onClick(String bean) {
                filterSign = bean;
                tvArrowCustomerTag.setText(filterSign);
                tvArrowCustomerTag.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlArrowCustomerTag.setBackgroundResource(R.drawable.bg_orange16);
                imgArrowCustomerTag.setImageResource(R.drawable.icon_arrow_down_orange);

                // Starts a refresh through the layout, whose onRefresh resets pageNo to 1, so the
                // list reloads from the start with the new label.
                refreshLayout.autoRefresh();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onRequestIntelligentCustomerList and onRequestError
                // undo this if the page is empty or fails.
                pageNo++;
                requestCustomerListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                requestCustomerListData();
            }
        });

        customerListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                InviteCustomerBean bean = customerListAdapter.getData().get(position);
                // The customer id goes to the detail screen as a String extra.
                startActivity(new Intent(IntelligentCustomerListActivity.this, CustomerInfoActivity.class)
                        .putExtra("CustomerIdGoToCustomerInfo", String.valueOf(bean.getThirdCustomerId())));
            }
        });

        customerListAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                InviteCustomerBean bean = customerListAdapter.getData().get(position);
                switch (view.getId()) {
                    // Shows the customer's appointment names in a dialog; no request is made.
                    case R.id.iv_customer_label: {
                        IntelligentCustomerLabelDialog dialog = new IntelligentCustomerLabelDialog(IntelligentCustomerListActivity.this);
                        dialog.setData(bean.getAppointmentNameList());
                        dialog.show();
                    }
                    break;
                    case R.id.connectLL:
                        gotoInvitationContact(bean);
                        break;
                    case R.id.recordLL:
                        gotoContactResult(bean);
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * A null or empty mobile is sent as an empty string, so the extra is always present.
     * gotoContactResult below sends the same five extras to the completion screen instead.
     */
    private void gotoInvitationContact(InviteCustomerBean bean) {
        Intent intent = new Intent(this, DailyInvitationEditActivity.class);
        if (bean.getThirdMobile() != null && !StringUtils.isEmpty(bean.getThirdMobile())) {
            intent.putExtra("CustomerMobile", bean.getThirdMobile());
        } else {
            intent.putExtra("CustomerMobile", "");
        }
        intent.putExtra("CustomerId", bean.getThirdCustomerId());
        intent.putExtra("CustomerName", bean.getThirdCustomerName());
        intent.putExtra("CustomerCode", bean.getThirdCustomerCode());
        intent.putExtra("appointmentId", bean.getAppointmentId());
        startActivity(intent);
    }

    private void gotoContactResult(InviteCustomerBean bean) {
        Intent intent = new Intent(this, CompleteInvitationActivity.class);
        if (bean.getThirdMobile() != null && !StringUtils.isEmpty(bean.getThirdMobile())) {
            intent.putExtra("CustomerMobile", bean.getThirdMobile());
        } else {
            intent.putExtra("CustomerMobile", "");
        }
        intent.putExtra("CustomerId", bean.getThirdCustomerId());
        intent.putExtra("CustomerName", bean.getThirdCustomerName());
        intent.putExtra("CustomerCode", bean.getThirdCustomerCode());
        intent.putExtra("appointmentId", bean.getAppointmentId());
        startActivity(intent);
    }

    @Override
    public void onRequestToRegisterInvitation(boolean result, int position) {

    }

    void requestCustomerListData() {
        // Asks for 20 rows of page pageNo with the current filter label; the result arrives in
        // onRequestIntelligentCustomerList or onRequestError.
        mPresenter.requestIntelligentCustomerListData(userManager.getToken(), pageNo, 20, type, shopId, userId, null, null, filterSign, userManager.getCompanyId());
    }

    @Override
    public void onRequestIntelligentCustomerList(IntelligentCustomerListBean bean) {
        // Both indicators are stopped because this one callback serves both refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (null != bean) {
            // Page 1 replaces the list, and later pages append to it.
            if (pageNo == 1) {
                customerList.clear();
            }
            // An empty later page steps pageNo back, for example from 3 to 2, so the next
            // load-more asks for page 3 again.
            if (pageNo > 1 && bean.getRows().isEmpty()) {
                pageNo--;
            }
            customerList.addAll(bean.getRows());
            // Load-more stays on while fewer rows are held than the total. With a total of 45 and
            // pages of 20 it is still on after pages 1 and 2 (40 rows) and turns off after page 3
            // (45 rows).
            refreshLayout.setEnableLoadMore(customerList.size() < bean.getTotal());
            customerListAdapter.notifyDataSetChanged();
        } else if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onRequestError(boolean needLogin, String msg) {
        super.onRequestError(needLogin, msg);
        refreshLayout.finishLoadMore();
        // A failed load-more page is rolled back the same way as an empty one.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, such as from the detail or invitation screens it starts,
        // reloads from page 1, so changes made there show up. The first load after creation also
        // comes from here.
        pageNo = 1;
        requestCustomerListData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.ll_arrow_customer_tag:
                // The tag toggles the popup. Before showing it, the tag switches to the open style
                // and passes the current label as the popup's condition.
                if (filterPopupWindow.isShowing()) {
                    filterPopupWindow.dismiss();
                } else {
                    llArrowCustomerTag.setBackgroundResource(R.drawable.bg_gray_16_eb_half);
                    rlArrowCustomerTag.setBackgroundResource(R.drawable.bg_gray_16_white);
                    filterPopupWindow.setCondition(filterSign);
                    filterPopupWindow.showAsDropDown(llArrowCustomerTag);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tips dialog appears only when the request code is the WechatHelper one and
        // WechatHelper.checkTime returns false for the current time; other results are ignored
        // here.
        if(requestCode == WechatHelper.REQUEST_CODE_SEND_WET_CHAT_TWO&& !WechatHelper.checkTime(System.currentTimeMillis())){
            CommonTipsDialog.Builder dialog = new CommonTipsDialog.Builder(this);
            dialog.setTitle("企业微信")
                    .setDescription("请先打开企业微信，并登录，才可以使用分享功能。")
                    .setRightButton("我知道了",  R.drawable.bg_button_blue_corner_big, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    })
                    .setIsCanceledOnTouchOutside(false).show(Gravity.CENTER,0,0);
        }

    }
}
