/*
 * Loads and lists the details of one kind of card or order transaction for a single order.
 * initView reads a transaction-type label and an order id from the launching Intent, builds the
 * presenter and a list adapter that gets the same label, and opens a progress dialog. It then asks
 * the presenter for the detail matching that label. The presenter answers through one of the onGet
 * callbacks below, and each callback closes the dialog before checking the reply. On status 200
 * the callback hands the data to the adapter or shows the no-data text, on 401 it opens the login
 * screen, and on any other status it shows the server's message.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.OrderFormConsumeTypeRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardActivationBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardBuyBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardConsumeBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardGiveBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardPickUpBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardRechargeBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardReturnGoodsBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardTransferAccountBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailOpenCardBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailRefundBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.OrderFormConsumeTypePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.OrderFormConsumeTypeImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.OrderFormConsumeTypeView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

/**
 * Acts as the view half of a presenter pair: it starts exactly one request per launch from
 * initView, and the presenter reports back through the callback for that request type.
 */
public class OrderFormConsumeTypeActivity extends BaseActivity implements OrderFormConsumeTypeView {

    /**
     * Close icon; its click listener finishes the activity.
     */
    @BindView(R.id.ac_order_form_consume_cross_go)
    ImageView mCross;
    @BindView(R.id.rv_ac_order_form_consume_type)
    RecyclerView mRecyclerView;
    /**
     * No-data text, made visible when a successful reply carries no usable data and hidden when
     * data is handed to the adapter.
     */
    @BindView(R.id.order_unit_card_business_no_data)
    TextView mNoService;
    /**
     * Created in initView with this activity as its view, so its results come back into the onGet
     * callbacks.
     */
    public OrderFormConsumeTypePresenter mPresenter;
    public OrderFormConsumeTypeRvAdapter mAdapter;
    /**
     * Transaction-type label from the Intent extra "orderFormConsumeType"; it selects both the
     * request sent and how the adapter is built.
     */
    public String mOrderFormConsumeType;
    /**
     * Order id from the Intent extra "ServiceOrderFormId", sent with every request.
     */
    public String mOrderFormId;
    /**
     * Locally stored user record whose token is passed with each request.
     */
    public UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_order_form_consume_type;
    }

    @Override
    protected void initView() {

        // getStringExtra returns null when the extra is absent, and a switch on a null String
        // throws NullPointerException, so callers must always supply this label.
        mOrderFormConsumeType = getIntent().getStringExtra("orderFormConsumeType");
        mOrderFormId = getIntent().getStringExtra("ServiceOrderFormId");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new OrderFormConsumeTypeImpl(this);
        // The adapter gets the same label as the request switch below, so that the data added
        // later matches the type the adapter was built for.
        mAdapter = new OrderFormConsumeTypeRvAdapter(this, mOrderFormConsumeType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The list and adapter are attached before any request starts, so data from a callback
        // always has an adapter and list to go to.
        mRecyclerView.setAdapter(mAdapter);

        //打X关闭页面
        mCross.setOnClickListener(v -> finish());
        // The close listener is set before this check, so the page can still be closed when the
        // order id is missing. An empty or null id shows a toast and returns before the progress
        // dialog opens, so no dialog is left without a callback to close it.
        if (StringUtils.isEmpty(mOrderFormId)) {
            ToastUtils.showToast(this, "缺省字段service_code");
            return;
        }
        // Opened here and closed at the top of whichever callback the presenter invokes.
        startProgressDialog();
        // Maps each of the twelve labels to one presenter request. For example, the label 优惠码
        // calls getCardGiveInfo and its reply arrives in onGetCardGiveInfo, while 调账 calls
        // getAdjustmentInfo and its reply arrives in onGetAdjustmentInfo. A label matching no case
        // sends no request.
        switch (mOrderFormConsumeType) {
            case "开卡":
                mPresenter.getOpenCardInfo(mUserTable.getToken(), mOrderFormId);
                break;
            case "充值":
                mPresenter.getCardRechargeInfo(mUserTable.getToken(), mOrderFormId);
                break;
            case "卡激活":
                mPresenter.getCardActivationInfo(mUserTable.getToken(), mOrderFormId);
                break;
            case "取货":
                mPresenter.getCardPickUpInfo(mUserTable.getToken(), mOrderFormId);
                break;
            case "消费":
                mPresenter.getCardConsumeInfo(mUserTable.getToken(), mOrderFormId);
                break;
            case "退货":
                mPresenter.getCardReturnGoodsInfo(mUserTable.getToken(), mOrderFormId);
                break;
            case "购买":
                mPresenter.getCardBuyInfo(mUserTable.getToken(), mOrderFormId);
                break;
            case "转账":
                mPresenter.getCardTransferAccountInfo(mUserTable.getToken(), mOrderFormId);
                break;
            case "优惠码":
                mPresenter.getCardGiveInfo(mUserTable.getToken(), mOrderFormId);
                break;
            case "调账":
                mPresenter.getAdjustmentInfo(mUserTable.getToken(), mOrderFormId);
                break;
            case "退款":
                mPresenter.getRefundInfo(mUserTable.getToken(), mOrderFormId);
                break;
            case "充值撤销":
                mPresenter.getRechargeRevokeInfo(mUserTable.getToken(), mOrderFormId);
                break;
        }
    }

    /**
     * Returns false to the base activity's screen-capture hook for this page.
     */
    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }

    /**
     * Handles the open-card reply, which carries a single object rather than a list. Success with
     * data is judged by a non-null type_name, not by a size. So status 200 with data whose
     * type_name is null shows the no-data text and leaves the adapter untouched.
     */
    @Override
    public void onGetOpenCardInfo(BaseBean<OrderDetailOpenCardBean> baseBean) {
        //关闭进度条
        stopProgressDialog();
        // A null reply is only logged. The no-data text and the list keep whatever state they had.
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormConsumeTypeActivity获取开卡详情请求baseBean为空!!!");
            return;
        }
        switch (baseBean.getStatus()) {
            case 200://成功的数据
                // When the adapter is null, a 200 reply changes neither the list nor the no-data
                // text.
                if (mAdapter != null) {
                    if (baseBean.getData() != null && baseBean.getData().type_name != null) {
                        mNoService.setVisibility(View.GONE);
                        mAdapter.addOpenCardData(baseBean.getData());
                    } else {
                        mNoService.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Status 401 opens LoginActivity without finishing this page, and then shows the
            // server's message as a toast.
            case 401:
                LogUtils.getInstance().error("从OrderFormInfoActivity的onGetOpenCardInfo方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
            // Every status other than 200 and 401 only shows the server's message. For example,
            // status 500 leaves the list and the no-data text unchanged.
            default:
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
        }
    }

    /**
     * Handles the recharge reply, a list. A null or empty list counts as no data. For example,
     * status 200 with 0 items shows the no-data text, while 3 items hide it and pass all three to
     * addCardRechargeData.
     */
    @Override
    public void onGetCardRechargeInfo(BaseBean<List<OrderDetailCardRechargeBean>> baseBean) {
        //关闭进度条
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormConsumeTypeActivity获取充值详情请求baseBean为空!!!");
            return;
        }
        switch (baseBean.getStatus()) {
            case 200://成功的数据
                if (mAdapter != null) {
                    // The size check keeps an empty list from hiding the no-data text and being
                    // added as content.
                    if (baseBean.getData() != null && baseBean.getData().size() != 0) {
                        mNoService.setVisibility(View.GONE);
                        mAdapter.addCardRechargeData(baseBean.getData());
                    } else {
                        mNoService.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 401:
                LogUtils.getInstance().error("从OrderFormInfoActivity的onGetCardRechargeInfo方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
            default:
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
        }
    }

    /**
     * Handles the card-activation reply, a single object judged like the open-card reply: data is
     * usable only when it is non-null and its type_name is non-null.
     */
    @Override
    public void onGetCardActivationInfo(BaseBean<OrderDetailCardActivationBean> baseBean) {
        //关闭进度条
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormConsumeTypeActivity获取卡激活详情请求baseBean为空!!!");
            return;
        }
        switch (baseBean.getStatus()) {
            case 200://成功的数据
                if (mAdapter != null) {
                    // A non-null object with a null type_name is treated the same as no data.
                    if (baseBean.getData() != null && baseBean.getData().type_name != null) {
                        mNoService.setVisibility(View.GONE);
                        mAdapter.addCardActivationData(baseBean.getData());
                    } else {
                        mNoService.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 401:
                LogUtils.getInstance().error("从OrderFormInfoActivity的onGetCardActivationInfo方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
            default:
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
        }
    }

    /**
     * Handles the purchase reply. It follows the same list rule as recharge: non-null and
     * non-empty data goes to addCardBuyData, otherwise the no-data text is shown.
     */
    @Override
    public void onGetCardBuyInfo(BaseBean<List<OrderDetailCardBuyBean>> baseBean) {
        //关闭进度条
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormConsumeTypeActivity获取卡购买详情请求baseBean为空!!!");
            return;
        }
        switch (baseBean.getStatus()) {
            case 200://成功的数据
                if (mAdapter != null) {
                    if (baseBean.getData() != null && baseBean.getData().size() != 0) {
                        mNoService.setVisibility(View.GONE);
                        mAdapter.addCardBuyData(baseBean.getData());
                    } else {
                        mNoService.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 401:
                LogUtils.getInstance().error("从OrderFormInfoActivity的onGetCardBuyInfo方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
            default:
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
        }
    }

    /**
     * Handles the consumption reply. A non-empty list is passed to addCardConsumeData, and a null
     * or empty list shows the no-data text.
     */
    @Override
    public void onGetCardConsumeInfo(BaseBean<List<OrderDetailCardConsumeBean>> baseBean) {
        //关闭进度条
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormConsumeTypeActivity获取卡消费详情请求baseBean为空!!!");
            return;
        }
        switch (baseBean.getStatus()) {
            case 200://成功的数据
                if (mAdapter != null) {
                    if (baseBean.getData() != null && baseBean.getData().size() != 0) {
                        mNoService.setVisibility(View.GONE);
                        mAdapter.addCardConsumeData(baseBean.getData());
                    } else {
                        mNoService.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 401:
                LogUtils.getInstance().error("从OrderFormInfoActivity的onGetCardConsumeInfo方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
            default:
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
        }
    }

    /**
     * Handles the pick-up reply with the same list rule, adding non-empty data through
     * addCardPickUpData.
     */
    @Override
    public void onGetCardPickUpInfo(BaseBean<List<OrderDetailCardPickUpBean>> baseBean) {
        //关闭进度条
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormConsumeTypeActivity获取卡取货详情请求baseBean为空!!!");
            return;
        }
        switch (baseBean.getStatus()) {
            case 200://成功的数据
                if (mAdapter != null) {
                    if (baseBean.getData() != null && baseBean.getData().size() != 0) {
                        mNoService.setVisibility(View.GONE);
                        mAdapter.addCardPickUpData(baseBean.getData());
                    } else {
                        mNoService.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 401:
                LogUtils.getInstance().error("从OrderFormInfoActivity的onGetCardPickUpInfo方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
            default:
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
        }
    }

    /**
     * Handles the return-goods reply with the same list rule, adding non-empty data through
     * addCardReturnGoodsData.
     */
    @Override
    public void onGetCardReturnGoodsInfo(BaseBean<List<OrderDetailCardReturnGoodsBean>> baseBean) {
        //关闭进度条
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormConsumeTypeActivity获取卡退货详情请求baseBean为空!!!");
            return;
        }
        switch (baseBean.getStatus()) {
            case 200://成功的数据
                if (mAdapter != null) {
                    if (baseBean.getData() != null && baseBean.getData().size() != 0) {
                        mNoService.setVisibility(View.GONE);
                        mAdapter.addCardReturnGoodsData(baseBean.getData());
                    } else {
                        mNoService.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 401:
                LogUtils.getInstance().error("从OrderFormInfoActivity的onGetCardReturnGoodsInfo方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
            default:
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
        }
    }

    /**
     * Handles the transfer reply with the same list rule, adding non-empty data through
     * addCardTransferAccountData.
     */
    @Override
    public void onGetCardTransferAccountInfo(BaseBean<List<OrderDetailCardTransferAccountBean>> baseBean) {
        //关闭进度条
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormConsumeTypeActivity获取卡转账详情请求baseBean为空!!!");
            return;
        }
        switch (baseBean.getStatus()) {
            case 200://成功的数据
                if (mAdapter != null) {
                    if (baseBean.getData() != null && baseBean.getData().size() != 0) {
                        mNoService.setVisibility(View.GONE);
                        mAdapter.addCardTransferAccountData(baseBean.getData());
                    } else {
                        mNoService.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 401:
                LogUtils.getInstance().error("从OrderFormInfoActivity的onGetCardTransferAccountInfo方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
            default:
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
        }
    }

    /**
     * Receives the reply to the 优惠码 request. Non-empty data goes to addCardGiveData, and a null or
     * empty list shows the no-data text.
     */
    @Override
    public void onGetCardGiveInfo(BaseBean<List<OrderDetailCardGiveBean>> baseBean) {
        //关闭进度条
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormConsumeTypeActivity获取卡赠送详情请求baseBean为空!!!");
            return;
        }
        switch (baseBean.getStatus()) {
            case 200://成功的数据
                if (mAdapter != null) {
                    if (baseBean.getData() != null && baseBean.getData().size() != 0) {
                        mNoService.setVisibility(View.GONE);
                        mAdapter.addCardGiveData(baseBean.getData());
                    } else {
                        mNoService.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 401:
                LogUtils.getInstance().error("从OrderFormInfoActivity的onGetCardGiveInfo方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
            default:
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
        }
    }

    /**
     * Receives the 退款 reply. It shares the OrderDetailRefundBean element type with the adjustment
     * and recharge-revoke replies, but passes its list to addRefundData.
     */
    @Override
    public void onGetRefundInfo(BaseBean<List<OrderDetailRefundBean>> baseBean) {
        //关闭进度条
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormConsumeTypeActivity获取卡赠送详情请求baseBean为空!!!");
            return;
        }
        switch (baseBean.getStatus()) {
            case 200://成功的数据
                if (mAdapter != null) {
                    // The same null-or-empty rule as the other list replies decides between
                    // showing the no-data text and adding rows.
                    if (baseBean.getData() != null && baseBean.getData().size() != 0) {
                        mNoService.setVisibility(View.GONE);
                        mAdapter.addRefundData(baseBean.getData());
                    } else {
                        mNoService.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 401:
                LogUtils.getInstance().error("从OrderFormInfoActivity的onGetCardGiveInfo方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
            default:
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
        }
    }

    /**
     * Receives the 调账 reply as a list of OrderDetailRefundBean and passes it to addAdjustmentData.
     * The adapter method, not the element type, tells this case apart from refunds.
     */
    @Override
    public void onGetAdjustmentInfo(BaseBean<List<OrderDetailRefundBean>> baseBean) {
        //关闭进度条
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormConsumeTypeActivity获取卡赠送详情请求baseBean为空!!!");
            return;
        }
        switch (baseBean.getStatus()) {
            case 200://成功的数据
                if (mAdapter != null) {
                    // Status 200 with one or more items hides the no-data text. Zero items or null
                    // data shows it instead.
                    if (baseBean.getData() != null && baseBean.getData().size() != 0) {
                        mNoService.setVisibility(View.GONE);
                        mAdapter.addAdjustmentData(baseBean.getData());
                    } else {
                        mNoService.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 401:
                LogUtils.getInstance().error("从OrderFormInfoActivity的onGetCardGiveInfo方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
            default:
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
        }
    }

    /**
     * Receives the 充值撤销 reply, again a list of OrderDetailRefundBean, and passes it to
     * addRechargeRevokeData.
     */
    @Override
    public void onGetRechargeRevokeInfo(BaseBean<List<OrderDetailRefundBean>> baseBean) {
        //关闭进度条
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormConsumeTypeActivity获取卡赠送详情请求baseBean为空!!!");
            return;
        }
        switch (baseBean.getStatus()) {
            case 200://成功的数据
                if (mAdapter != null) {
                    // The same rule applies: non-empty data is added to the adapter, and anything
                    // else shows the no-data text.
                    if (baseBean.getData() != null && baseBean.getData().size() != 0) {
                        mNoService.setVisibility(View.GONE);
                        mAdapter.addRechargeRevokeData(baseBean.getData());
                    } else {
                        mNoService.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // As in every callback, a 401 reply opens the login screen over this page and shows
            // the server's message.
            case 401:
                LogUtils.getInstance().error("从OrderFormInfoActivity的onGetCardGiveInfo方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
            default:
                ToastUtils.showToast(this, baseBean.getMsg());
                break;
        }
    }
}
