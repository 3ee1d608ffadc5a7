/*
 * Shows the detail rows for one kind of order transaction in a RecyclerView, where the kind is a
 * Chinese label passed to the constructor. Callers push data through the add methods, which
 * replace the matching list or single bean and refresh the whole adapter. getItemCount and
 * getItemViewType switch on the same label, so every row of one adapter uses a single layout, and
 * that layout's resource id is also the view type that onCreateViewHolder inflates. ViewHolder
 * looks up the views of that layout, and onBindViewHolder sets the row underline and then calls
 * the init method for the kind. Each init method fills texts from the bean or a "--" placeholder
 * and expands staff JSON strings into nested inflated rows inside containers that are cleared on
 * every bind.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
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
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One adapter instance serves one transaction kind. It holds lists and beans for all kinds, but
 * only the one selected by mOrderFormConsumeType is counted and bound.
 */
public class OrderFormConsumeTypeRvAdapter extends RecyclerView.Adapter<OrderFormConsumeTypeRvAdapter.ViewHolder> {

    /**
     * The view-type constants are layout resource ids rather than small integers.
     * onCreateViewHolder can therefore pass a view type straight to inflate, and ViewHolder can
     * switch on the same R.layout ids.
     */
    private static final int VIEW_TYPE_OPEN_CARD = R.layout.x_item_rv_open_card;
    private static final int VIEW_TYPE_CARD_RECHARGE = R.layout.x_item_rv_card_recharge;
    private static final int VIEW_TYPE_CARD_ACTIVATION = R.layout.x_item_rv_card_activation;
    private static final int VIEW_TYPE_BUY = R.layout.x_item_rv_buy;
    private static final int VIEW_TYPE_CONSUME = R.layout.x_item_rv_consume;
    private static final int VIEW_TYPE_PICK_UP = R.layout.x_item_rv_pick_up;
    private static final int VIEW_TYPE_RETURN_GOODS = R.layout.x_item_rv_return_goods;
    private static final int VIEW_TYPE_TRANSFER_ACCOUNTS = R.layout.x_item_rv_transfer_accounts;
    private static final int VIEW_TYPE_GIVE = R.layout.x_item_rv_card_give;
    /**
     * The Activity whose LayoutInflater builds both the row layouts and the staff group and person
     * rows that are added during binding.
     */
    public Activity mActivity;
    /**
     * getItemViewType returns this when the label is null or matches none of its cases.
     * getItemCount returns 0 for a null label and for any label its own switch does not list.
     */
    private static final int VIEW_TYPE_BLANK = R.layout.x_item_rv_card_blank;
    private static final int VIEW_TYPE_REFUND = R.layout.x_item_rv_refund;
    private static final int VIEW_TYPE_RECHARGE_REVOKE = R.layout.x_item_rv_recharge_revoke;
    private static final int VIEW_TYPE_ADJUSTMENT = R.layout.x_item_rv_adjustment;
    private static final int VIEW_TYPE_ADD_RECHARGE = R.layout.x_item_rv_add_recharge;

    /**
     * The label read on every count and view-type query. A change to it only shows on screen after
     * the adapter is notified, because RecyclerView caches the count and the view types.
     */
    public String mOrderFormConsumeType = null;
    /**
     * Single-row kinds: the open card and card activation rows each appear once while their bean
     * is non-null and do not appear while it is null.
     */
    public OrderDetailOpenCardBean mOpenCardBean = null;
    /**
     * List-backed kinds: each list is replaced as a whole by its add method, and after any such
     * call it holds at least one element, because an empty input becomes one default-constructed
     * bean.
     */
    public List<OrderDetailCardRechargeBean> mCardRechargeList = new ArrayList<>();
    public OrderDetailCardActivationBean mCardActivationBean = null;
    public List<OrderDetailCardBuyBean> mCardBuyList = new ArrayList<>();
    public List<OrderDetailCardConsumeBean> mCardConsumeList = new ArrayList<>();
    public List<OrderDetailCardPickUpBean> mCardPickUpList = new ArrayList<>();
    public List<OrderDetailCardReturnGoodsBean> mCardReturnGoodsList = new ArrayList<>();
    public List<OrderDetailCardTransferAccountBean> mCardTransferAccountList = new ArrayList<>();
    /**
     * Refund, recharge revoke and adjustment all store OrderDetailRefundBean, but each has its own
     * list, and only the list that matches the label is counted.
     */
    public List<OrderDetailRefundBean> mRefundList = new ArrayList<>();
    public List<OrderDetailRefundBean> mRechargeRevokeList = new ArrayList<>();
    public List<OrderDetailRefundBean> mAdjustmentList = new ArrayList<>();
    /**
     * Discount-code entries bound by initCardGive. They are counted only for the "优惠码" label.
     */
    public List<OrderDetailCardGiveBean> mCardGiveList = new ArrayList<>();

    /**
     * Holds the views of one row layout after lookup. Only the fields that the constructor's case
     * for viewType assigns are set; fields that belong to other layouts stay null, so a bind
     * method may only touch the fields its own case fills.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The layout id this holder was built for. onBindViewHolder switches on this value instead
         * of asking getItemViewType again.
         */
        public int viewType;

        /**
         * Add recharge fields. They are assigned only for x_item_rv_add_recharge, and apart from
         * the underline no bind method sets them.
         */
        public TextView mAddRechargeUnderline;
        public TextView mAddRechargeType;
        public TextView mAddRechargeCardNumber;
        public TextView mAddRechargeCardName;
        public TextView mAddRechargeMoney;
        public TextView mAddRechargeSaleStoreName;
        public TextView mAddRechargeSaleAreaName;
        public TextView mAddRechargeSaleStorePer;
        public LinearLayout mAddRechargeAssistantRoot;
        public LinearLayout mAddRechargeBeauticianRoot;
        public TextView mAddRechargeIntroduceStoreName;
        public TextView mAddRechargeIntroduceAreaName;
        public TextView mAddRechargeIntroduceStorePer;
        public LinearLayout mAddRechargeIntroduceAssistantRoot;
        public LinearLayout mAddRechargeIntroduceBeauticianRoot;

        /**
         * Fields shared by the refund, recharge revoke and adjustment layouts. Those layouts use
         * the same view ids, so one set of fields serves all three bind methods.
         */
        public TextView mRefundUnderline;
        public TextView mRefundType;
        public TextView mRefundNumber;
        public TextView mRefundNumberName;
        public TextView mRefundTypeName;
        public TextView mRefundActualPay;
        public TextView mRefundSaleStore;
        public TextView mRefundSaleArea;
        public TextView mRefundSaleStorePer;
        /**
         * mRefundSaleTypeRoot and mRefundIntroduceTypeRoot are also assigned for the open card,
         * recharge, buy and add recharge layouts. There they hold the ll_sale_root and
         * ll_introduce_root containers, which receive the staff group views built from JSON.
         */
        public LinearLayout mRefundSaleTypeRoot;
        public LinearLayout mRefundSaleAssistantRoot;
        public LinearLayout mRefundSaleBeauticianRoot;
        public LinearLayout mRefundIntroduceTypeRoot;
        public TextView mRefundIntroduceStoreName;
        public TextView mRefundIntroduceAreaName;
        public TextView mRefundIntroduceStorePer;
        public LinearLayout mRefundIntroduceAssistantRoot;
        public LinearLayout mRefundIntroduceBeauticianRoot;
        public TextView mRefundTime;
        /**
         * The proposer, auditor and content texts. They are filled by initRefundData and
         * initAdjustment, after the timestamp.
         */
        public TextView mProposerName;
        public TextView mAuditorName;
        public TextView mContent;

        /**
         * Open card fields, filled by initOpenCard from the single mOpenCardBean.
         */
        public TextView mOpenCardUnderline;
        public TextView mOpenCardType;
        public TextView mOpenCardNumber;
        public TextView mOpenCardNumberName;
        public TextView mOpenCardActualPay;
        public TextView mOpenCardSaleStore;
        public TextView mOpenCardSaleArea;
        public TextView mOpenCardSaleStorePer;
        public LinearLayout mOpenCardSaleAssistantRoot;
        public LinearLayout mOpenCardSaleBeauticianRoot;
        public TextView mOpenCardIntroduceStoreName;
        public TextView mOpenCardIntroduceAreaName;
        public TextView mOpenCardIntroduceStorePer;
        public LinearLayout mOpenCardIntroduceAssistantRoot;
        public LinearLayout mOpenCardIntroduceBeauticianRoot;
        public TextView mOpenCardTime;

        /**
         * Consume fields. The staff for these rows go into the shared mRefundServiceRoot, not into
         * either of the two Root fields listed here.
         */
        public TextView mConsumeUnderline;
        public TextView mConsumeType;
        public TextView mConsumeId;
        public TextView mConsumeIdName;
        public TextView mConsumeNumber;
        public TextView mConsumeDealTotalMoney;
        public LinearLayout mConsumeServiceAssistantRoot;
        public LinearLayout mConsumeServiceBeauticianRoot;
        /**
         * Assigned from ll_service_root for the consume, pick-up and return goods layouts. The
         * bind methods of those three kinds clear it and refill it with service staff groups.
         */
        public LinearLayout mRefundServiceRoot;

        /**
         * Recharge fields, bound per position from mCardRechargeList.
         */
        public TextView mCardRechargeUnderline;
        public TextView mCardRechargeType;
        public TextView mCardRechargeCardNumber;
        public TextView mCardRechargeCardName;
        public TextView mCardRechargeMoney;
        public TextView mCardRechargeSaleStoreName;
        public TextView mCardRechargeSaleAreaName;
        public TextView mCardRechargeSaleStorePer;
        public LinearLayout mCardRechargeSaleAssistantRoot;
        public LinearLayout mCardRechargeSaleBeauticianRoot;
        public TextView mCardRechargeIntroduceStore;
        public TextView mCardRechargeIntroduceArea;
        public TextView mCardRechargeIntroduceStorePer;
        public LinearLayout mCardRechargeIntroduceAssistantRoot;
        public LinearLayout mCardRechargeIntroduceBeauticianRoot;
        public TextView mCardRechargeTime;

        /**
         * Discount-code fields: four plain texts, with no optional rows and no staff lists.
         */
        public TextView mGiveUnderline;
        public TextView mGiveType;
        public TextView mGiveDiscountCode;
        public TextView mGiveMoney;
        public TextView mGiveTargetAccount;

        /**
         * Card activation fields, filled from mCardActivationBean. Only the type, the card number
         * and the card name are shown.
         */
        public TextView mCardActivationUnderline;
        public TextView mCardActivationType;
        public TextView mCardActivationCardNumber;
        public TextView mCardActivationCardName;

        /**
         * Purchase fields. The standard and unit values sit inside the Root containers, which
         * initCardBuy shows or hides depending on type_name.
         */
        public TextView mBuyUnderline;
        public TextView mBuyType;
        public TextView mBuyId;
        public TextView mBuyIdName;
        /**
         * This Root wraps the size label and value, so hiding it removes the whole row and not
         * only the value text.
         */
        public LinearLayout mBuyStandardRoot;
        public TextView mBuyStandard;
        public LinearLayout mBuyUnitRoot;
        public TextView mBuyUnit;
        public TextView mBuyDiscount;
        public TextView mBuyBuyNumber;
        public TextView mBuyDealTotalMoney;
        public LinearLayout mBuySaleAssistantRoot;
        public LinearLayout mBuySaleBeauticianRoot;

        /**
         * Pick-up fields. Every one of them is a plain text, and the code here never hides any of
         * them.
         */
        public TextView mPickUpUnderline;
        public TextView mPickUpType;
        public TextView mPickUpId;
        public TextView mPickUpIdName;
        public TextView mPickUpStandard;
        public TextView mPickUpUnit;
        public TextView mPickUpNumber;
        public TextView mPickUpGetType;
        public TextView mPickUpIsGive;
        public LinearLayout mPickUpAssistantRoot;
        public LinearLayout mPickUpBeauticianRoot;

        /**
         * Return goods fields. Several of their rows are toggled by the bean's type code in
         * initCardReturnGoods.
         */
        public TextView mReturnGoodsUnderline;
        public TextView mReturnGoodsType;
        public TextView mReturnGoodsId;
        public TextView mReturnGoodsIdName;
        public LinearLayout mReturnGoodsStandardRoot;
        public TextView mReturnGoodsStandard;
        public LinearLayout mReturnGoodsUnitRoot;
        public TextView mReturnGoodsUnit;
        public TextView mReturnGoodsNumber;
        public TextView mReturnGoodsReturnMoney;
        public LinearLayout mReturnGoodsServiceAssistantRoot;
        public LinearLayout mReturnGoodsServiceBeauticianRoot;
        /**
         * The is-consume row and the belong-name row. mTvBelongName is the label that
         * initCardReturnGoods rewrites per type, and mBelongName holds the value.
         */
        public LinearLayout mLLIsConsume;
        public TextView mIsConsume;
        public LinearLayout mLLBelongName;
        public TextView mTvBelongName;
        public TextView mBelongName;

        /**
         * Transfer fields. The four account and customer texts are always filled, while the six
         * Root containers below are shown per transfer type.
         */
        public TextView mTransferAccountUnderline;
        public TextView mTransferAccountType;
        public TextView mTransferAccountTurnOutAccount;
        public TextView mTransferAccountTargetCustomer;
        public TextView mTransferAccountTargetCard;
        public TextView mTransferAccountTurnIntoAccount;
        /**
         * Each Root here wraps one label-value pair. initCardTransferAccount sets the visibility
         * of all six for every code from "0" to "4", and for an empty code.
         */
        public LinearLayout mTransferAccountTransferMoneyRoot;
        public TextView mTransferAccountTransferMoney;
        public LinearLayout mTransferAccountIdRoot;
        public TextView mTransferAccountId;
        public LinearLayout mTransferAccountIdNameRoot;
        public TextView mTransferAccountIdName;
        public LinearLayout mTransferAccountStandardRoot;
        public TextView mTransferAccountStandard;
        public LinearLayout mTransferAccountUnitRoot;
        public TextView mTransferAccountUnit;
        public LinearLayout mTransferAccountNumberRoot;
        public TextView mTransferAccountNumber;

        /**
         * Looks up the views once per holder so that binding avoids repeated findViewById calls.
         * viewType must be one of the R.layout ids that onCreateViewHolder inflated, or the
         * lookups would search the wrong tree.
         */
        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // Each case fetches the ids of its own layout. VIEW_TYPE_BLANK has no case, so a blank
            // holder keeps every view field null.
            switch (viewType) {
                case R.layout.x_item_rv_open_card:// 开卡
                    mOpenCardUnderline = itemView.findViewById(R.id.item_open_card_under_line);
                    mOpenCardType = itemView.findViewById(R.id.item_open_card_type);
                    mOpenCardNumber = itemView.findViewById(R.id.item_open_card_card_number);
                    mOpenCardNumberName = itemView.findViewById(R.id.item_open_card_number_name);
                    mOpenCardActualPay = itemView.findViewById(R.id.item_open_card_actual_pay);
                    mOpenCardSaleStore = itemView.findViewById(R.id.item_open_card_sale_store_name);
                    mOpenCardSaleArea = itemView.findViewById(R.id.item_open_card_sale_area_name);
                    mOpenCardSaleStorePer = itemView.findViewById(R.id.item_open_card_sale_store_per);
                    mOpenCardSaleAssistantRoot = itemView.findViewById(R.id.item_open_card_sale_assistant_root);
                    mOpenCardSaleBeauticianRoot = itemView.findViewById(R.id.item_open_card_sale_beautician_root);
                    mOpenCardIntroduceStoreName = itemView.findViewById(R.id.item_open_card_introduce_store_name);
                    mOpenCardIntroduceAreaName = itemView.findViewById(R.id.item_open_card_introduce_area_name);
                    mOpenCardIntroduceStorePer = itemView.findViewById(R.id.item_open_card_introduce_area_per);
                    mOpenCardIntroduceAssistantRoot = itemView.findViewById(R.id.item_open_card_introduce_assistant_root);
                    mOpenCardIntroduceBeauticianRoot = itemView.findViewById(R.id.item_open_card_introduce_beautician_root);
                    mOpenCardTime = itemView.findViewById(R.id.item_open_card_time);
                    // The open card layout keeps its staff lists in ll_sale_root and
                    // ll_introduce_root, which are reached through the shared mRefund* container
                    // fields.
                    mRefundSaleTypeRoot = itemView.findViewById(R.id.ll_sale_root);
                    mRefundIntroduceTypeRoot = itemView.findViewById(R.id.ll_introduce_root);

                    break;
                // The recharge layout's ids follow the item_card_recharge_* pattern, and the
                // refund-style layouts look up that same pattern further down.
                case R.layout.x_item_rv_card_recharge://充值
                    mCardRechargeUnderline = itemView.findViewById(R.id.item_card_recharge_under_line);
                    mCardRechargeType = itemView.findViewById(R.id.item_card_recharge_type);
                    mCardRechargeCardNumber = itemView.findViewById(R.id.item_card_recharge_card_number);
                    mCardRechargeCardName = itemView.findViewById(R.id.item_card_recharge_card_name);
                    mCardRechargeMoney = itemView.findViewById(R.id.item_card_recharge_live_beauty_money);
                    mCardRechargeSaleStoreName = itemView.findViewById(R.id.item_card_recharge_sale_store_name);
                    mCardRechargeSaleAreaName = itemView.findViewById(R.id.item_card_recharge_sale_area_name);
                    mCardRechargeSaleStorePer = itemView.findViewById(R.id.item_card_recharge_sale_store_per);
                    mCardRechargeSaleAssistantRoot = itemView.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    mCardRechargeSaleBeauticianRoot = itemView.findViewById(R.id.item_card_recharge_sale_beautician_root);
                    mCardRechargeIntroduceStore = itemView.findViewById(R.id.item_card_recharge_introduce_store_name);
                    mCardRechargeIntroduceArea = itemView.findViewById(R.id.item_card_recharge_introduce_area_name);
                    mCardRechargeIntroduceStorePer = itemView.findViewById(R.id.item_card_recharge_introduce_area_per);
                    mCardRechargeIntroduceAssistantRoot = itemView.findViewById(R.id.item_card_recharge_introduce_assistant_root);
                    mCardRechargeIntroduceBeauticianRoot = itemView.findViewById(R.id.item_card_recharge_introduce_beautician_root);
                    mCardRechargeTime = itemView.findViewById(R.id.item_card_recharge_time);
                    // Same shared sale and introducer containers as the open card layout, cleared
                    // and refilled by initCardRecharge.
                    mRefundSaleTypeRoot = itemView.findViewById(R.id.ll_sale_root);
                    mRefundIntroduceTypeRoot = itemView.findViewById(R.id.ll_introduce_root);

                    break;
                // The activation layout has only four views and no staff containers.
                case R.layout.x_item_rv_card_activation:// 卡激活
                    mCardActivationUnderline = itemView.findViewById(R.id.item_card_activation_under_line);
                    mCardActivationType = itemView.findViewById(R.id.item_card_activation_type);
                    mCardActivationCardNumber = itemView.findViewById(R.id.item_card_activation_card_number);
                    mCardActivationCardName = itemView.findViewById(R.id.item_card_activation_card_name);

                    break;
                // The buy layout's size and unit rows are looked up as both a Root container and a
                // value text, so they can be hidden as whole rows.
                case R.layout.x_item_rv_buy://购买
                    mBuyUnderline = itemView.findViewById(R.id.item_buy_under_line);
                    mBuyType = itemView.findViewById(R.id.item_buy_type);
                    mBuyId = itemView.findViewById(R.id.item_buy_id);
                    mBuyIdName = itemView.findViewById(R.id.item_buy_id_name);
                    mBuyStandardRoot = itemView.findViewById(R.id.item_buy_standard_root);
                    mBuyStandard = itemView.findViewById(R.id.item_buy_standard);
                    mBuyUnitRoot = itemView.findViewById(R.id.item_buy_unit_root);
                    mBuyUnit = itemView.findViewById(R.id.item_buy_unit);
                    mBuyDiscount = itemView.findViewById(R.id.item_buy_discount);
                    mBuyBuyNumber = itemView.findViewById(R.id.item_buy_buy_number);
                    // The buy layout also reuses the shared sale and introducer container fields,
                    // and initCardBuy fills only the sale container.
                    mRefundSaleTypeRoot = itemView.findViewById(R.id.ll_sale_root);
                    mRefundIntroduceTypeRoot = itemView.findViewById(R.id.ll_introduce_root);
                    mBuyDealTotalMoney = itemView.findViewById(R.id.item_buy_deal_total_money);
                    mBuySaleAssistantRoot = itemView.findViewById(R.id.item_buy_sale_assistant_root);
                    mBuySaleBeauticianRoot = itemView.findViewById(R.id.item_buy_sale_beautician_root);

                    break;
                // The consume layout's ids end in _x or _a, unlike the ids of the other layouts.
                case R.layout.x_item_rv_consume://消费
                    mConsumeUnderline = itemView.findViewById(R.id.item_consume_under_line_x);
                    mConsumeType = itemView.findViewById(R.id.item_consume_type_x);
                    mConsumeId = itemView.findViewById(R.id.item_consume_id_x);
                    mConsumeIdName = itemView.findViewById(R.id.item_consume_id_name_x);
                    mConsumeNumber = itemView.findViewById(R.id.item_consume_number_a);
                    mConsumeDealTotalMoney = itemView.findViewById(R.id.item_consume_deal_total_money);
                    mConsumeServiceAssistantRoot = itemView.findViewById(R.id.item_consume_service_assistant_root);
                    mConsumeServiceBeauticianRoot = itemView.findViewById(R.id.item_consume_service_beautician_root);
                    // Service staff go into the shared mRefundServiceRoot rather than into a
                    // consume-specific field.
                    mRefundServiceRoot = itemView.findViewById(R.id.ll_service_root);

                    break;
                // Pick-up has no Root containers for its rows, so initCardPickUp only sets texts.
                case R.layout.x_item_rv_pick_up://取货
                    mPickUpUnderline = itemView.findViewById(R.id.item_pick_up_under_line);
                    mPickUpType = itemView.findViewById(R.id.item_pick_up_type);
                    mPickUpId = itemView.findViewById(R.id.item_pick_up_id);
                    mPickUpIdName = itemView.findViewById(R.id.item_pick_up_id_name);
                    mPickUpStandard = itemView.findViewById(R.id.item_pick_up_standard);
                    mPickUpUnit = itemView.findViewById(R.id.item_pick_up_unit);
                    mPickUpNumber = itemView.findViewById(R.id.item_pick_up_number);
                    mPickUpGetType = itemView.findViewById(R.id.item_pick_up_get_type);
                    mPickUpIsGive = itemView.findViewById(R.id.item_pick_up_is_give);
                    mPickUpAssistantRoot = itemView.findViewById(R.id.item_pick_up_service_assistant_root);
                    mPickUpBeauticianRoot = itemView.findViewById(R.id.item_pick_up_service_beautician_root);
                    // Same shared service container as the consume layout, cleared before each
                    // fill.
                    mRefundServiceRoot = itemView.findViewById(R.id.ll_service_root);

                    break;
                // Return goods looks up both the row containers and their values, because
                // initCardReturnGoods shows or hides rows according to the type code.
                case R.layout.x_item_rv_return_goods:// 退货
                    mReturnGoodsUnderline = itemView.findViewById(R.id.item_return_goods_under_line);
                    mReturnGoodsType = itemView.findViewById(R.id.item_return_goods_type);
                    mReturnGoodsId = itemView.findViewById(R.id.item_return_goods_id);
                    mReturnGoodsIdName = itemView.findViewById(R.id.item_return_goods_id_name);
                    mReturnGoodsStandardRoot = itemView.findViewById(R.id.item_return_goods_standard_root);
                    mReturnGoodsStandard = itemView.findViewById(R.id.item_return_goods_standard);
                    mReturnGoodsUnitRoot = itemView.findViewById(R.id.item_return_goods_unit_root);
                    mReturnGoodsUnit = itemView.findViewById(R.id.item_return_goods_unit);
                    mReturnGoodsNumber = itemView.findViewById(R.id.item_return_goods_number);
                    mReturnGoodsReturnMoney = itemView.findViewById(R.id.item_return_goods_return_money);
                    mReturnGoodsServiceAssistantRoot = itemView.findViewById(R.id.item_return_goods_service_assistant_root);
                    mReturnGoodsServiceBeauticianRoot = itemView.findViewById(R.id.item_return_goods_service_beautician_root);
                    mRefundServiceRoot = itemView.findViewById(R.id.ll_service_root);
                    // The optional is-consume and belong-name rows, which initCardReturnGoods sets
                    // to visible or gone on every bind.
                    mLLIsConsume = itemView.findViewById(R.id.ll_is_consume);
                    mIsConsume = itemView.findViewById(R.id.item_return_is_consume);
                    mLLBelongName = itemView.findViewById(R.id.ll_belong_name);
                    mTvBelongName = itemView.findViewById(R.id.tv_belong_name);
                    mBelongName = itemView.findViewById(R.id.item_return_belong_name);
                    break;
                // Transfer looks up a Root for each optional field so that a whole label-value row
                // can be hidden.
                case R.layout.x_item_rv_transfer_accounts://转账
                    mTransferAccountUnderline = itemView.findViewById(R.id.item_transfer_account_under_line);
                    mTransferAccountType = itemView.findViewById(R.id.item_transfer_account_type);
                    mTransferAccountTurnOutAccount = itemView.findViewById(R.id.item_transfer_account_turn_out_account);
                    mTransferAccountTargetCustomer = itemView.findViewById(R.id.item_transfer_account_target_customer);
                    mTransferAccountTargetCard = itemView.findViewById(R.id.item_transfer_account_target_card);
                    mTransferAccountTurnIntoAccount = itemView.findViewById(R.id.item_transfer_account_turn_into_account);
                    // The transfer money Root is visible only for code "4". The id, name,
                    // standard, unit and number Roots follow.
                    mTransferAccountTransferMoneyRoot = itemView.findViewById(R.id.item_transfer_account_transfer_money_root);
                    mTransferAccountTransferMoney = itemView.findViewById(R.id.item_transfer_account_transfer_money);
                    mTransferAccountIdRoot = itemView.findViewById(R.id.item_transfer_account_id_root);
                    mTransferAccountId = itemView.findViewById(R.id.item_transfer_account_id);
                    mTransferAccountIdNameRoot = itemView.findViewById(R.id.item_transfer_account_id_name_root);
                    mTransferAccountIdName = itemView.findViewById(R.id.item_transfer_account_id_name);
                    mTransferAccountStandardRoot = itemView.findViewById(R.id.item_transfer_account_standard_root);
                    mTransferAccountStandard = itemView.findViewById(R.id.item_transfer_account_standard);
                    mTransferAccountUnitRoot = itemView.findViewById(R.id.item_transfer_account_unit_root);
                    mTransferAccountUnit = itemView.findViewById(R.id.item_transfer_account_unit);
                    mTransferAccountNumberRoot = itemView.findViewById(R.id.item_transfer_account_number_root);
                    mTransferAccountNumber = itemView.findViewById(R.id.item_transfer_account_number);

                    break;
                // Discount-code rows need only their underline and four text views.
                case R.layout.x_item_rv_card_give:// 优惠码
                    mGiveUnderline = itemView.findViewById(R.id.item_card_give_under_line);
                    mGiveType = itemView.findViewById(R.id.item_card_give_type);
                    mGiveDiscountCode = itemView.findViewById(R.id.item_card_give_discount_code);
                    mGiveMoney = itemView.findViewById(R.id.item_card_give_money);
                    mGiveTargetAccount = itemView.findViewById(R.id.item_card_give_give_target_account);

                    break;
                // The refund layout reuses the card recharge view ids, so these lookups match
                // item_card_recharge_* ids. Only item_refund_account and the auditor, proposer and
                // content ids are named differently.
                case R.layout.x_item_rv_refund:// 退款
                    mRefundUnderline = itemView.findViewById(R.id.item_card_recharge_under_line);
                    mRefundType = itemView.findViewById(R.id.item_card_recharge_type);
                    mRefundNumber = itemView.findViewById(R.id.item_card_recharge_card_number);
                    mRefundNumberName = itemView.findViewById(R.id.item_card_recharge_card_name);
                    mRefundTypeName = itemView.findViewById(R.id.item_refund_account);
                    mRefundActualPay = itemView.findViewById(R.id.item_card_recharge_live_beauty_money);
                    mRefundSaleStore = itemView.findViewById(R.id.item_card_recharge_sale_store_name);
                    mRefundSaleArea = itemView.findViewById(R.id.item_card_recharge_sale_area_name);
                    mRefundSaleStorePer = itemView.findViewById(R.id.item_card_recharge_sale_store_per);
                    mRefundSaleTypeRoot = itemView.findViewById(R.id.ll_sale_root);
                    mRefundSaleAssistantRoot = itemView.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    mRefundSaleBeauticianRoot = itemView.findViewById(R.id.item_card_recharge_sale_beautician_root);
                    mRefundTime = itemView.findViewById(R.id.item_card_recharge_time);
                    mAuditorName = itemView.findViewById(R.id.item_auditor_name);
                    mProposerName = itemView.findViewById(R.id.item_proposer_name);
                    mContent = itemView.findViewById(R.id.item_content);
                // There is no break before this case, so a refund holder runs on through the
                // recharge revoke and adjustment lookups as well. It ends with the introducer
                // fields assigned too, and any id the inflated layout lacks yields null.
                case R.layout.x_item_rv_recharge_revoke: // 充值撤销
                    mRefundUnderline = itemView.findViewById(R.id.item_card_recharge_under_line);
                    mRefundType = itemView.findViewById(R.id.item_card_recharge_type);
                    mRefundNumber = itemView.findViewById(R.id.item_card_recharge_card_number);
                    mRefundNumberName = itemView.findViewById(R.id.item_card_recharge_card_name);
                    mRefundTypeName = itemView.findViewById(R.id.item_refund_account);
                    mRefundActualPay = itemView.findViewById(R.id.item_card_recharge_live_beauty_money);
                    mRefundSaleStore = itemView.findViewById(R.id.item_card_recharge_sale_store_name);
                    mRefundSaleArea = itemView.findViewById(R.id.item_card_recharge_sale_area_name);
                    mRefundSaleStorePer = itemView.findViewById(R.id.item_card_recharge_sale_store_per);
                    mRefundSaleTypeRoot = itemView.findViewById(R.id.ll_sale_root);
                    mRefundIntroduceTypeRoot = itemView.findViewById(R.id.ll_introduce_root);
                    mRefundSaleAssistantRoot = itemView.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    mRefundSaleBeauticianRoot = itemView.findViewById(R.id.item_card_recharge_sale_beautician_root);
                    mRefundIntroduceStoreName = itemView.findViewById(R.id.item_card_recharge_introduce_store_name);
                    mRefundIntroduceAreaName = itemView.findViewById(R.id.item_card_recharge_introduce_area_name);
                    mRefundIntroduceStorePer = itemView.findViewById(R.id.item_card_recharge_introduce_area_per);
                    mRefundIntroduceAssistantRoot = itemView.findViewById(R.id.item_card_recharge_introduce_assistant_root);
                    mRefundIntroduceBeauticianRoot = itemView.findViewById(R.id.item_card_recharge_introduce_beautician_root);
                    mRefundTime = itemView.findViewById(R.id.item_card_recharge_time);
                // Recharge revoke also has no break, so its holders finish with the auditor,
                // proposer and content lookups below before reaching the break.
                case R.layout.x_item_rv_adjustment: // 调账
                    mRefundUnderline = itemView.findViewById(R.id.item_card_recharge_under_line);
                    mRefundType = itemView.findViewById(R.id.item_card_recharge_type);
                    mRefundNumber = itemView.findViewById(R.id.item_card_recharge_card_number);
                    mRefundNumberName = itemView.findViewById(R.id.item_card_recharge_card_name);
                    mRefundTypeName = itemView.findViewById(R.id.item_refund_account);
                    mRefundActualPay = itemView.findViewById(R.id.item_card_recharge_live_beauty_money);
                    mRefundSaleStore = itemView.findViewById(R.id.item_card_recharge_sale_store_name);
                    mRefundSaleArea = itemView.findViewById(R.id.item_card_recharge_sale_area_name);
                    mRefundSaleStorePer = itemView.findViewById(R.id.item_card_recharge_sale_store_per);
                    mRefundSaleTypeRoot = itemView.findViewById(R.id.ll_sale_root);
                    mRefundIntroduceTypeRoot = itemView.findViewById(R.id.ll_introduce_root);
                    mRefundSaleAssistantRoot = itemView.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    mRefundSaleBeauticianRoot = itemView.findViewById(R.id.item_card_recharge_sale_beautician_root);
                    mRefundIntroduceStoreName = itemView.findViewById(R.id.item_card_recharge_introduce_store_name);
                    mRefundIntroduceAreaName = itemView.findViewById(R.id.item_card_recharge_introduce_area_name);
                    mRefundIntroduceStorePer = itemView.findViewById(R.id.item_card_recharge_introduce_area_per);
                    mRefundIntroduceAssistantRoot = itemView.findViewById(R.id.item_card_recharge_introduce_assistant_root);
                    mRefundIntroduceBeauticianRoot = itemView.findViewById(R.id.item_card_recharge_introduce_beautician_root);
                    mRefundTime = itemView.findViewById(R.id.item_card_recharge_time);
                    mAuditorName = itemView.findViewById(R.id.item_auditor_name);
                    mProposerName = itemView.findViewById(R.id.item_proposer_name);
                    mContent = itemView.findViewById(R.id.item_content);
                    break;
                // Add recharge uses its own item_add_recharge_* ids but shares the ll_sale_root
                // and ll_introduce_root containers.
                case R.layout.x_item_rv_add_recharge: // 补充值
                    mAddRechargeUnderline = itemView.findViewById(R.id.item_add_recharge_under_line);
                    mAddRechargeType = itemView.findViewById(R.id.item_add_recharge_type_s);
                    mAddRechargeCardNumber = itemView.findViewById(R.id.item_add_recharge_card_number);
                    mAddRechargeCardName = itemView.findViewById(R.id.item_add_recharge_card_number_name);
                    mAddRechargeMoney = itemView.findViewById(R.id.item_add_recharge_recharge_money);
                    mAddRechargeSaleStoreName = itemView.findViewById(R.id.item_add_recharge_sale_store_name);
                    mAddRechargeSaleAreaName = itemView.findViewById(R.id.item_add_recharge_sale_area_name);
                    mAddRechargeSaleStorePer = itemView.findViewById(R.id.item_add_recharge_sale_store_per);
                    // These assign the same shared container fields as in the open card and
                    // recharge cases.
                    mRefundSaleTypeRoot = itemView.findViewById(R.id.ll_sale_root);
                    mRefundIntroduceTypeRoot = itemView.findViewById(R.id.ll_introduce_root);
                    mAddRechargeAssistantRoot = itemView.findViewById(R.id.item_add_recharge_sale_assistant_root);
                    mAddRechargeBeauticianRoot = itemView.findViewById(R.id.item_add_recharge_sale_beautician_root);
                    mAddRechargeIntroduceStoreName = itemView.findViewById(R.id.item_add_recharge_introduce_store_name);
                    mAddRechargeIntroduceAreaName = itemView.findViewById(R.id.item_add_recharge_introduce_area_name);
                    mAddRechargeIntroduceStorePer = itemView.findViewById(R.id.item_add_recharge_introduce_store_per);
                    mAddRechargeIntroduceAssistantRoot = itemView.findViewById(R.id.item_add_recharge_introduce_assistant_root);
                    mAddRechargeIntroduceBeauticianRoot = itemView.findViewById(R.id.item_add_recharge_introduce_beautician_root);
                    break;
            }
        }
    }

    /**
     * Stores the activity and the label as given. All lists start empty and both single beans
     * start null, so the adapter shows no rows until an add method supplies data.
     */
    public OrderFormConsumeTypeRvAdapter(Activity activity, String orderFormConsumeType) {
        mActivity = activity;
        mOrderFormConsumeType = orderFormConsumeType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout id, so it is inflated directly. Passing attachToRoot as false lets
        // RecyclerView attach the row itself, while parent still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Dispatches on the holder's layout id. Each case sets the underline first and then fills
        // fields from the entry at position.
        switch (holder.viewType) {
            case R.layout.x_item_rv_open_card:
                // The first row hides its underline and every later row shows it. Both branches
                // are needed because recycled holders keep their last visibility: a holder bound
                // at position 0 gets GONE, and when it is rebound at position 3 it gets VISIBLE
                // again.
                if (position == 0) {
                    holder.mOpenCardUnderline.setVisibility(View.GONE);
                } else {
                    holder.mOpenCardUnderline.setVisibility(View.VISIBLE);
                }
                // Open card has a single row, so initOpenCard reads mOpenCardBean instead of
                // indexing by position.
                initOpenCard(holder);

                break;
            case R.layout.x_item_rv_card_recharge:
                if (position == 0) {
                    holder.mCardRechargeUnderline.setVisibility(View.GONE);
                } else {
                    holder.mCardRechargeUnderline.setVisibility(View.VISIBLE);

                }
                // position indexes mCardRechargeList, whose size getItemCount reported. For
                // example, a list of 2 gives positions 0 and 1.
                initCardRecharge(holder, position);

                break;
            case R.layout.x_item_rv_card_activation:
                if (position == 0) {
                    holder.mCardActivationUnderline.setVisibility(View.GONE);
                } else {
                    holder.mCardActivationUnderline.setVisibility(View.VISIBLE);

                }
                // Card activation is also a single row, read from mCardActivationBean.
                initCardActivation(holder);

                break;
            case R.layout.x_item_rv_buy:
                if (position == 0) {
                    holder.mBuyUnderline.setVisibility(View.GONE);
                } else {
                    holder.mBuyUnderline.setVisibility(View.VISIBLE);

                }
                // initCardBuy reads mCardBuyList at the same position.
                initCardBuy(holder, position);

                break;
            case R.layout.x_item_rv_consume:
                if (position == 0) {
                    holder.mConsumeUnderline.setVisibility(View.GONE);
                } else {
                    holder.mConsumeUnderline.setVisibility(View.VISIBLE);

                }
                // initCardConsume reads mCardConsumeList at position and rebuilds the service
                // staff for that row.
                initCardConsume(holder, position);

                break;
            case R.layout.x_item_rv_pick_up:
                if (position == 0) {
                    holder.mPickUpUnderline.setVisibility(View.GONE);

                } else {
                    holder.mPickUpUnderline.setVisibility(View.VISIBLE);

                }
                // initCardPickUp reads mCardPickUpList at position.
                initCardPickUp(holder, position);

                break;
            case R.layout.x_item_rv_return_goods:
                if (position == 0) {
                    holder.mReturnGoodsUnderline.setVisibility(View.GONE);

                } else {
                    holder.mReturnGoodsUnderline.setVisibility(View.VISIBLE);

                }
                // initCardReturnGoods also resets the optional row visibilities, which depend on
                // the entry's type code.
                initCardReturnGoods(holder, position);

                break;
            case R.layout.x_item_rv_transfer_accounts:
                if (position == 0) {
                    holder.mTransferAccountUnderline.setVisibility(View.GONE);

                } else {
                    holder.mTransferAccountUnderline.setVisibility(View.VISIBLE);

                }
                // initCardTransferAccount shows the optional rows according to the entry's
                // transfer code.
                initCardTransferAccount(holder, position);

                break;
            case R.layout.x_item_rv_card_give:
                if (position == 0) {
                    holder.mGiveUnderline.setVisibility(View.GONE);

                } else {
                    holder.mGiveUnderline.setVisibility(View.VISIBLE);

                }
                // initCardGive only sets the four texts.
                initCardGive(holder, position);

                break;
            // Refund, recharge revoke and adjustment all toggle mRefundUnderline, because their
            // holders share the mRefund* fields.
            case R.layout.x_item_rv_refund:
                if (position == 0) {
                    holder.mRefundUnderline.setVisibility(View.GONE);
                } else {
                    holder.mRefundUnderline.setVisibility(View.VISIBLE);
                }
                // Fills the row from mRefundList.
                initRefundData(holder, position);
                break;
            case R.layout.x_item_rv_recharge_revoke:
                if (position == 0) {
                    holder.mRefundUnderline.setVisibility(View.GONE);
                } else {
                    holder.mRefundUnderline.setVisibility(View.VISIBLE);
                }
                // Fills the row from mRechargeRevokeList, which holds the same bean type as
                // mRefundList.
                initRechargeRevoke(holder, position);
                break;
            case R.layout.x_item_rv_adjustment:
                if (position == 0) {
                    holder.mRefundUnderline.setVisibility(View.GONE);
                } else {
                    holder.mRefundUnderline.setVisibility(View.VISIBLE);
                }
                // Fills the row from mAdjustmentList, also of OrderDetailRefundBean.
                initAdjustment(holder, position);
                break;
            case R.layout.x_item_rv_add_recharge:
                if (position == 0) {
                    holder.mAddRechargeUnderline.setVisibility(View.GONE);
                } else {
                    holder.mAddRechargeUnderline.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null label means no rows. The check must come first, because a switch on a null String
        // throws NullPointerException.
        if (mOrderFormConsumeType == null) {
            return 0;
        }
        // Counts must match the list each init method indexes: list kinds return their list size
        // and bean kinds return 1 or 0. For example, the label "购买" with three beans in
        // mCardBuyList gives 3 rows, bound at positions 0 to 2 by initCardBuy.
        switch (mOrderFormConsumeType) {
            case "开卡":
                // Open card is a single bean, giving 1 row when it is set and 0 while it is null.
                // This also keeps initOpenCard from reading a null bean.
                if (mOpenCardBean == null) {
                    return 0;
                } else {
                    return 1;
                }
            // Recharge rows equal the list size, which the add method keeps at 1 or more once it
            // has been called.
            case "充值":
                return mCardRechargeList.size();
            // Card activation follows the same 1-or-0 rule as open card.
            case "卡激活":
                if (mCardActivationBean == null) {
                    return 0;
                } else {
                    return 1;
                }
            case "购买":
                return mCardBuyList.size();
            case "消费":
                return mCardConsumeList.size();
            case "取货":
                return mCardPickUpList.size();
            case "退货":
                return mCardReturnGoodsList.size();
            case "转账":
                return mCardTransferAccountList.size();
            case "优惠码":
                return mCardGiveList.size();
            case "退款":
                return mRefundList.size();
            case "充值撤销":
                return mRechargeRevokeList.size();
            case "调账":
                return mAdjustmentList.size();
            // Any label not listed in this switch gives no rows.
            default:
                return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mOrderFormConsumeType == null) {
            return VIEW_TYPE_BLANK;
        }
        // Each label maps to exactly one layout id, and the same strings are used in getItemCount.
        switch (mOrderFormConsumeType) {
            case "开卡":
                return VIEW_TYPE_OPEN_CARD;
            case "充值":
                return VIEW_TYPE_CARD_RECHARGE;
            case "卡激活":
                return VIEW_TYPE_CARD_ACTIVATION;
            case "购买":
                return VIEW_TYPE_BUY;
            case "消费":
                return VIEW_TYPE_CONSUME;
            case "取货":
                return VIEW_TYPE_PICK_UP;
            case "退货":
                return VIEW_TYPE_RETURN_GOODS;
            case "转账":
                return VIEW_TYPE_TRANSFER_ACCOUNTS;
            case "优惠码":
                return VIEW_TYPE_GIVE;
            case "退款":
                return VIEW_TYPE_REFUND;
            case "充值撤销":
                return VIEW_TYPE_RECHARGE_REVOKE;
            case "调账":
                return VIEW_TYPE_ADJUSTMENT;
            case "补充值":
                return VIEW_TYPE_ADD_RECHARGE;
            default:
                return VIEW_TYPE_BLANK;
        }
    }


    /**
     * Replaces the single open card bean and rebinds. Passing null drops the row count to 0.
     */
    public void addOpenCardData(OrderDetailOpenCardBean data) {
        mOpenCardBean = data;
        notifyDataSetChanged();
    }

    /**
     * Clears the list, then copies in data, or adds one default-constructed bean when data is
     * empty so that one row still shows. data must be non-null, because size() is called on it.
     * For example, data of 2 gives 2 rows and an empty list gives 1.
     */
    public void addCardRechargeData(List<OrderDetailCardRechargeBean> data) {
        // This check only skips clearing a list that is already empty, and clearing without it
        // would give the same result.
        if (mCardRechargeList.size() > 0) {
            mCardRechargeList.clear();
        }
        if (data.size() == 0) {
            mCardRechargeList.add(new OrderDetailCardRechargeBean());
        } else {
            mCardRechargeList.addAll(data);
        }
        // A full refresh is used because the row count can change freely, for example from 5 rows
        // to the single placeholder row.
        notifyDataSetChanged();
    }

    /**
     * Replaces the single activation bean, so the count becomes 1 for a non-null bean and 0 for
     * null.
     */
    public void addCardActivationData(OrderDetailCardActivationBean data) {
        mCardActivationBean = data;
        notifyDataSetChanged();
    }

    /**
     * Same replace-or-placeholder rule as addCardRechargeData: afterwards mCardBuyList holds
     * data's elements, or exactly one new OrderDetailCardBuyBean when data is empty.
     */
    public void addCardBuyData(List<OrderDetailCardBuyBean> data) {
        if (mCardBuyList.size() > 0) {
            mCardBuyList.clear();
        }
        if (data.size() == 0) {
            mCardBuyList.add(new OrderDetailCardBuyBean());
        } else {
            mCardBuyList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the consume entries. An empty input leaves one default OrderDetailCardConsumeBean,
     * so the count is at least 1.
     */
    public void addCardConsumeData(List<OrderDetailCardConsumeBean> data) {
        if (mCardConsumeList.size() > 0) {
            mCardConsumeList.clear();
        }
        if (data.size() == 0) {
            mCardConsumeList.add(new OrderDetailCardConsumeBean());
        } else {
            mCardConsumeList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the pick-up entries with the same rule: data's elements, or a single default bean
     * when data is empty.
     */
    public void addCardPickUpData(List<OrderDetailCardPickUpBean> data) {
        if (mCardPickUpList.size() > 0) {
            mCardPickUpList.clear();
        }
        if (data.size() == 0) {
            mCardPickUpList.add(new OrderDetailCardPickUpBean());
        } else {
            mCardPickUpList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the return goods entries. Each element's type code later decides which rows
     * initCardReturnGoods shows.
     */
    public void addCardReturnGoodsData(List<OrderDetailCardReturnGoodsBean> data) {
        if (mCardReturnGoodsList.size() > 0) {
            mCardReturnGoodsList.clear();
        }
        if (data.size() == 0) {
            mCardReturnGoodsList.add(new OrderDetailCardReturnGoodsBean());
        } else {
            mCardReturnGoodsList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the transfer entries. A default bean added for empty input reaches
     * initCardTransferAccount like any other entry.
     */
    public void addCardTransferAccountData(List<OrderDetailCardTransferAccountBean> data) {
        if (mCardTransferAccountList.size() > 0) {
            mCardTransferAccountList.clear();
        }
        if (data.size() == 0) {
            mCardTransferAccountList.add(new OrderDetailCardTransferAccountBean());
        } else {
            mCardTransferAccountList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the discount-code entries, keeping at least one element after the call.
     */
    public void addCardGiveData(List<OrderDetailCardGiveBean> data) {
        if (mCardGiveList.size() > 0) {
            mCardGiveList.clear();
        }
        if (data.size() == 0) {
            mCardGiveList.add(new OrderDetailCardGiveBean());
        } else {
            mCardGiveList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the refund entries. Recharge revoke and adjustment have their own lists, so this
     * call does not touch them.
     */
    public void addRefundData(List<OrderDetailRefundBean> data) {
        if (mRefundList.size() > 0) {
            mRefundList.clear();
        }
        if (data.size() == 0) {
            mRefundList.add(new OrderDetailRefundBean());
        } else {
            mRefundList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Recharge revoke data shares OrderDetailRefundBean with refunds but lives in its own list,
     * which is counted only for the "充值撤销" label.
     */
    public void addRechargeRevokeData(List<OrderDetailRefundBean> data) {
        if (mRechargeRevokeList.size() > 0) {
            mRechargeRevokeList.clear();
        }
        if (data.size() == 0) {
            mRechargeRevokeList.add(new OrderDetailRefundBean());
        } else {
            mRechargeRevokeList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Adjustment data goes to mAdjustmentList, which is counted only for the "调账" label.
     */
    public void addAdjustmentData(List<OrderDetailRefundBean> data) {
        if (mAdjustmentList.size() > 0) {
            mAdjustmentList.clear();
        }
        if (data.size() == 0) {
            mAdjustmentList.add(new OrderDetailRefundBean());
        } else {
            mAdjustmentList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Fills the single open card row from mOpenCardBean, which getItemCount guarantees is non-null
     * whenever a row exists. Most texts fall back to "--" or "(  --  )" when their value is empty,
     * so a rebound holder shows no stale values. The sale and introducer staff come from two JSON
     * strings, each expanded into group views under the shared containers.
     */
    private void initOpenCard(ViewHolder holder) {
        // Unlike the other fields, type_name has no placeholder branch, so an empty value leaves
        // the text the layout or an earlier bind set.
        if (!StringUtils.isEmpty(mOpenCardBean.type_name)) {
            holder.mOpenCardType.setText(mOpenCardBean.type_name);
        }

        if (!StringUtils.isEmpty(mOpenCardBean.card_no)) {
            holder.mOpenCardNumber.setText(mOpenCardBean.card_no);
        } else {
            holder.mOpenCardNumber.setText("--");
        }
        if (!StringUtils.isEmpty(mOpenCardBean.card_name)) {
            // The card name is wrapped in parentheses: card_name "A" shows as "(A)", while an
            // empty name shows "--" without parentheses.
            holder.mOpenCardNumberName.setText("(" + mOpenCardBean.card_name + ")");
        } else {
            holder.mOpenCardNumberName.setText("--");

        }

        // money is shown exactly as the bean's string holds it, with no formatting.
        if (!StringUtils.isEmpty(mOpenCardBean.money)) {
            holder.mOpenCardActualPay.setText(mOpenCardBean.money);
        } else {
            holder.mOpenCardActualPay.setText("--");

        }
        //销售
        if (!StringUtils.isEmpty(mOpenCardBean.sale_depart_name)) {
            holder.mOpenCardSaleStore.setText(mOpenCardBean.sale_depart_name);
        } else {
            holder.mOpenCardSaleStore.setText("--");

        }
        // The city is wrapped in parentheses, and its empty placeholder "(  --  )" keeps them, so
        // both cases read as a parenthesised value.
        if (!StringUtils.isEmpty(mOpenCardBean.sale_depart_city)) {
            holder.mOpenCardSaleArea.setText("(" + mOpenCardBean.sale_depart_city + ")");
        } else {
            holder.mOpenCardSaleArea.setText("(  --  )");

        }
        // The sale department proportion is shown as given, for example "50%" stays "50%".
        if (!StringUtils.isEmpty(mOpenCardBean.sale_depart_porprotion)) {
            holder.mOpenCardSaleStorePer.setText(mOpenCardBean.sale_depart_porprotion);
        } else {
            holder.mOpenCardSaleStorePer.setText("--");

        }

        //引手
        if (!StringUtils.isEmpty(mOpenCardBean.introduce_depart_name)) {
            // A missing introducer city or proportion shows a placeholder, so a rebound holder
            // keeps none of an earlier bean's values.
            holder.mOpenCardIntroduceStoreName.setText(mOpenCardBean.introduce_depart_name);
            if (!StringUtils.isEmpty(mOpenCardBean.introduce_depart_city)) {
                holder.mOpenCardIntroduceAreaName.setText("(" + mOpenCardBean.introduce_depart_city + ")");
            } else {
                holder.mOpenCardIntroduceAreaName.setText("(  --  )");
            }
            if (!StringUtils.isEmpty(mOpenCardBean.introduce_depart_porprotion)) {
                holder.mOpenCardIntroduceStorePer.setText(mOpenCardBean.introduce_depart_porprotion);
            } else {
                holder.mOpenCardIntroduceStorePer.setText("--");
            }
        } else {
            holder.mOpenCardIntroduceStoreName.setText("--");
            holder.mOpenCardIntroduceAreaName.setText("(  --  )");
            holder.mOpenCardIntroduceStorePer.setText("--");

        }

        //销售员工
        if (holder.mRefundSaleTypeRoot.getChildCount() > 0) {
            // Old staff groups are removed first. Every bind adds new views, so without this step
            // a recycled holder would also show the groups from its previous row.
            holder.mRefundSaleTypeRoot.removeAllViews();
        }
        // salePostPorprotion is parsed as a JSON array of objects. Each key of an object becomes
        // one group view labelled "key:", and its value must be an array of person objects. For
        // example,
        // [{"K":[{"username":"u1","proportion":"50%"},{"username":"u2","proportion":"50%"}]}] adds
        // one group labelled "K:" that holds two person rows.
        try {
            JSONArray jsonArray = new JSONArray(mOpenCardBean.salePostPorprotion);
            // getJSONObject throws JSONException when an element is not an object, which ends this
            // section at the catch. The groups added before that element remain.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                for (int j = 0; j < strings.size(); j++) {
                    // The keys are copied into a list so they can be indexed by j. The groups
                    // appear in the order that keys() returned them.
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    // The group view is inflated with a null parent, so the root element's
                    // layout_* attributes are not applied when it is added to the container.
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    // The person rows go into this container inside the group layout. The same id
                    // is used in every staff section of this class.
                    name.setText(strings.get(j) + ":");

                    // getJSONArray throws JSONException when a key's value is not an array, and
                    // the whole remaining section is then skipped.
                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        // Each person object yields one freshly inflated row, so nothing from
                        // earlier binds carries over.
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        // optString with "" returns "" for a missing key, so an absent username or
                        // proportion leaves that TextView exactly as it was inflated.
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        // Person rows are added in array order, so the first person in the JSON is
                        // shown first.
                        linearLayout.addView(personView);
                    }
                    // The group is added to the holder only after its person rows, so it enters
                    // the container already filled.
                    holder.mRefundSaleTypeRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            // A parse failure is only logged, and the method goes on to the introducer section and
            // the timestamp.
            e.printStackTrace();
        }
        //引手员工
        if (holder.mRefundIntroduceTypeRoot.getChildCount() > 0) {
            // The introducer container is cleared for the same reason as the sale container.
            holder.mRefundIntroduceTypeRoot.removeAllViews();
        }
        try {
            // The same group-and-person expansion, reading introducePostPorprotion and filling the
            // introducer container.
            JSONArray jsonArray = new JSONArray(mOpenCardBean.introducePostPorprotion);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                for (int j = 0; j < strings.size(); j++) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    name.setText(strings.get(j) + ":");

                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        linearLayout.addView(personView);
                    }
                    holder.mRefundIntroduceTypeRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // createtime must be a long written as text, because Long.valueOf throws
        // NumberFormatException otherwise and nothing in this method catches it. DateTimeUtils
        // formats the result with the pattern yyyy/MM/dd HH:mm.
        holder.mOpenCardTime.setText(DateTimeUtils.formatDateTime(Long.valueOf(mOpenCardBean.createtime), "yyyy/MM/dd HH:mm"));

    }

    /**
     * Binds the recharge row at position with the same field, placeholder and staff JSON handling
     * as the open card row, but reads from mCardRechargeList. The heading comes from type rather
     * than type_name, and it falls back to "--".
     */
    private void initCardRecharge(ViewHolder holder, int position) {
        // The index is valid because getItemCount reported the size of this same list.
        OrderDetailCardRechargeBean cardRechargeBean = mCardRechargeList.get(position);

        // Unlike open card and refund, the heading here does get the "--" placeholder.
        if (!StringUtils.isEmpty(cardRechargeBean.type)) {
            holder.mCardRechargeType.setText(cardRechargeBean.type);

        } else {
            holder.mCardRechargeType.setText("--");
        }
        if (!StringUtils.isEmpty(cardRechargeBean.card_no)) {
            holder.mCardRechargeCardNumber.setText(cardRechargeBean.card_no);

        } else {
            holder.mCardRechargeCardNumber.setText("--");

        }
        // The card name follows the open card pattern: "(name)" when present and a bare "--" when
        // empty.
        if (!StringUtils.isEmpty(cardRechargeBean.card_name)) {
            holder.mCardRechargeCardName.setText("(" + cardRechargeBean.card_name + ")");

        } else {
            holder.mCardRechargeCardName.setText("--");

        }
        if (!StringUtils.isEmpty(cardRechargeBean.money)) {
            holder.mCardRechargeMoney.setText(cardRechargeBean.money);
        } else {
            holder.mCardRechargeMoney.setText("--");

        }
        //销售
        if (!StringUtils.isEmpty(cardRechargeBean.sale_depart_name)) {
            holder.mCardRechargeSaleStoreName.setText(cardRechargeBean.sale_depart_name);
        } else {
            holder.mCardRechargeSaleStoreName.setText("--");

        }
        if (!StringUtils.isEmpty(cardRechargeBean.sale_depart_city)) {
            holder.mCardRechargeSaleAreaName.setText("(" + cardRechargeBean.sale_depart_city + ")");

        } else {
            holder.mCardRechargeSaleAreaName.setText("(  --  )");

        }
        if (!StringUtils.isEmpty(cardRechargeBean.sale_depart_porprotion)) {
            holder.mCardRechargeSaleStorePer.setText(cardRechargeBean.sale_depart_porprotion);

        } else {
            holder.mCardRechargeSaleStorePer.setText("--");

        }

        //引手
        if (!StringUtils.isEmpty(cardRechargeBean.introduce_depart_name)) {
            // A missing introducer city or proportion shows a placeholder, so a reused holder
            // keeps none of an earlier row's values.
            holder.mCardRechargeIntroduceStore.setText(cardRechargeBean.introduce_depart_name);
            if (!StringUtils.isEmpty(cardRechargeBean.introduce_depart_city)) {
                holder.mCardRechargeIntroduceArea.setText("(" + cardRechargeBean.introduce_depart_city + ")");
            } else {
                holder.mCardRechargeIntroduceArea.setText("(  --  )");
            }
            if (!StringUtils.isEmpty(cardRechargeBean.introduce_depart_porprotion)) {
                holder.mCardRechargeIntroduceStorePer.setText(cardRechargeBean.introduce_depart_porprotion);
            } else {
                holder.mCardRechargeIntroduceStorePer.setText("--");
            }
        } else {
            holder.mCardRechargeIntroduceStore.setText("--");
            holder.mCardRechargeIntroduceArea.setText("(  --  )");
            holder.mCardRechargeIntroduceStorePer.setText("--");

        }

        //销售员工
        if (holder.mRefundSaleTypeRoot.getChildCount() > 0) {
            // The shared sale container is emptied before rebuilding, so the groups shown belong
            // only to this position's bean.
            holder.mRefundSaleTypeRoot.removeAllViews();
        }
        try {
            // Parses salePostPorprotion with the same array, key and person shape as the open card
            // row, and each key adds one labelled group.
            JSONArray jsonArray = new JSONArray(cardRechargeBean.salePostPorprotion);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                for (int j = 0; j < strings.size(); j++) {
                    // One group view is inflated per key, so an object with two keys adds two
                    // groups.
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    name.setText(strings.get(j) + ":");

                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        linearLayout.addView(personView);
                    }
                    holder.mRefundSaleTypeRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            // A JSON failure is logged, and the introducer section still runs.
            e.printStackTrace();
        }

        //引手员工
        if (holder.mRefundIntroduceTypeRoot.getChildCount() > 0) {
            // The introducer container is cleared before it is rebuilt from
            // introducePostPorprotion.
            holder.mRefundIntroduceTypeRoot.removeAllViews();
        }
        try {
            // The introducer staff use the same JSON shape, for example one key holding three
            // people gives one group with three rows.
            JSONArray jsonArray = new JSONArray(cardRechargeBean.introducePostPorprotion);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                for (int j = 0; j < strings.size(); j++) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    name.setText(strings.get(j) + ":");

                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        linearLayout.addView(personView);
                    }
                    holder.mRefundIntroduceTypeRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The timestamp follows the same rule as the open card row, so createtime must parse as a
        // long.
        holder.mCardRechargeTime.setText(DateTimeUtils.formatDateTime(Long.valueOf(cardRechargeBean.createtime), "yyyy/MM/dd HH:mm"));


    }

    /**
     * Fills the single activation row from mCardActivationBean. The card name is shown without
     * parentheses, but its empty placeholder is "(  --  )".
     */
    private void initCardActivation(ViewHolder holder) {
        // As in the open card row, an empty type_name leaves the existing text in place.
        if (!StringUtils.isEmpty(mCardActivationBean.type_name)) {
            holder.mCardActivationType.setText(mCardActivationBean.type_name);

        }
        if (!StringUtils.isEmpty(mCardActivationBean.card_no)) {
            holder.mCardActivationCardNumber.setText(mCardActivationBean.card_no);

        } else {
            holder.mCardActivationCardNumber.setText("--");

        }
        // For example, card_name "A" shows as "A", while an empty name shows "(  --  )".
        if (!StringUtils.isEmpty(mCardActivationBean.card_name)) {
            holder.mCardActivationCardName.setText(mCardActivationBean.card_name);

        } else {
            holder.mCardActivationCardName.setText("(  --  )");

        }
    }

    /**
     * Binds a purchased entry: heading, code, name, discount, count and total, plus size and unit
     * rows only when type_name is "物品". The staff come from mapList and go only into the sale
     * container.
     */
    private void initCardBuy(ViewHolder holder, int position) {
        // Reads the entry at position from mCardBuyList.
        OrderDetailCardBuyBean cardBuyBean = mCardBuyList.get(position);

        if (!StringUtils.isEmpty(cardBuyBean.type_name)) {
            holder.mBuyType.setText(cardBuyBean.type_name);

        } else {
            holder.mBuyType.setText("--");

        }
        if (!StringUtils.isEmpty(cardBuyBean.code)) {
            holder.mBuyId.setText(cardBuyBean.code);

        } else {
            holder.mBuyId.setText("--");

        }
        if (!StringUtils.isEmpty(cardBuyBean.name)) {
            holder.mBuyIdName.setText(cardBuyBean.name);

        } else {
            holder.mBuyIdName.setText("--");

        }
        // The literal's equals call also handles a null type_name. "物品" shows both rows and fills
        // size and unit or "--"; any other value hides the rows and leaves their TextViews
        // untouched.
        if ("物品".equals(cardBuyBean.type_name)) {
            holder.mBuyStandardRoot.setVisibility(View.VISIBLE);
            holder.mBuyUnitRoot.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(cardBuyBean.size)) {
                holder.mBuyStandard.setText(cardBuyBean.size);
            } else {
                holder.mBuyStandard.setText("--");
            }
            if (!StringUtils.isEmpty(cardBuyBean.unit)) {
                holder.mBuyUnit.setText(cardBuyBean.unit);
            } else {
                holder.mBuyUnit.setText("--");
            }
        } else {
            holder.mBuyStandardRoot.setVisibility(View.GONE);
            holder.mBuyUnitRoot.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(cardBuyBean.real_deal_discount)) {
            holder.mBuyDiscount.setText(cardBuyBean.real_deal_discount);

        } else {
            holder.mBuyDiscount.setText("--");

        }
        // product_count is tested against null rather than for emptiness, and concatenation with
        // "" turns it into text, so 2 shows as "2".
        if (cardBuyBean.product_count != null) {
            holder.mBuyBuyNumber.setText(cardBuyBean.product_count + "");

        } else {
            holder.mBuyBuyNumber.setText("--");

        }
        if (!StringUtils.isEmpty(cardBuyBean.amount)) {
            holder.mBuyDealTotalMoney.setText(cardBuyBean.amount);

        } else {
            holder.mBuyDealTotalMoney.setText("--");

        }

        //销售员工
        if (holder.mRefundSaleTypeRoot.getChildCount() > 0) {
            // The sale container is cleared so that a recycled holder does not keep groups from a
            // previous purchase row.
            holder.mRefundSaleTypeRoot.removeAllViews();
        }
        try {
            // The purchase staff are read from mapList, a JSON string in the same group-of-people
            // shape as salePostPorprotion.
            JSONArray jsonArray = new JSONArray(cardBuyBean.mapList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                // Each key of a group object yields one labelled group view in the sale container.
                for (int j = 0; j < strings.size(); j++) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    name.setText(strings.get(j) + ":");

                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        linearLayout.addView(personView);
                    }
                    holder.mRefundSaleTypeRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Binds a consumed entry: heading, code, name, count and price, with the service staff from
     * mapList placed in the service container.
     */
    private void initCardConsume(ViewHolder holder, int position) {
        OrderDetailCardConsumeBean cardConsumeBean = mCardConsumeList.get(position);
        if (!StringUtils.isEmpty(cardConsumeBean.type_name)) {
            holder.mConsumeType.setText(cardConsumeBean.type_name);
        } else {
            holder.mConsumeType.setText("--");

        }
        if (!StringUtils.isEmpty(cardConsumeBean.code)) {
            holder.mConsumeId.setText(cardConsumeBean.code);

        } else {
            holder.mConsumeId.setText("--");

        }
        if (!StringUtils.isEmpty(cardConsumeBean.name)) {
            holder.mConsumeIdName.setText(cardConsumeBean.name);

        } else {
            holder.mConsumeIdName.setText("--");

        }

        // consume_count is tested for null and turned into text by concatenation, so 1 shows as
        // "1".
        if (cardConsumeBean.consume_count != null) {
            holder.mConsumeNumber.setText(cardConsumeBean.consume_count + "");

        } else {
            holder.mConsumeNumber.setText("--");

        }
        // The deal total text is the price string itself, with no calculation from the count.
        if (!StringUtils.isEmpty(cardConsumeBean.price)) {
            holder.mConsumeDealTotalMoney.setText(cardConsumeBean.price);

        } else {
            holder.mConsumeDealTotalMoney.setText("--");

        }
        //服务员工
        if (holder.mRefundServiceRoot.getChildCount() > 0) {
            // The service container is cleared before the consume staff are rebuilt.
            holder.mRefundServiceRoot.removeAllViews();
        }
        try {
            // The same group-of-people parsing, here filling mRefundServiceRoot. A JSONException
            // partway through keeps the groups added so far.
            JSONArray jsonArray = new JSONArray(cardConsumeBean.mapList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                for (int j = 0; j < strings.size(); j++) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    name.setText(strings.get(j) + ":");

                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        linearLayout.addView(personView);
                    }
                    // Each finished group is appended to the service container in key order.
                    holder.mRefundServiceRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a pick-up entry. Every text, including pick_num, pick_type and is_give, is a string
     * with a "--" fallback, and the size and unit rows are never hidden here, unlike the buy row.
     */
    private void initCardPickUp(ViewHolder holder, final int position) {
        OrderDetailCardPickUpBean cardPickUpBean = mCardPickUpList.get(position);
        if (!StringUtils.isEmpty(cardPickUpBean.type_name)) {
            holder.mPickUpType.setText(cardPickUpBean.type_name);

        } else {
            holder.mPickUpType.setText("--");
        }
        if (!StringUtils.isEmpty(cardPickUpBean.code)) {
            holder.mPickUpId.setText(cardPickUpBean.code);
        } else {
            holder.mPickUpId.setText("--");

        }
        if (!StringUtils.isEmpty(cardPickUpBean.name)) {
            holder.mPickUpIdName.setText(cardPickUpBean.name);
        } else {
            holder.mPickUpIdName.setText("--");

        }
        if (!StringUtils.isEmpty(cardPickUpBean.size)) {
            holder.mPickUpStandard.setText(cardPickUpBean.size);
        } else {
            holder.mPickUpStandard.setText("--");

        }
        if (!StringUtils.isEmpty(cardPickUpBean.unit)) {
            holder.mPickUpUnit.setText(cardPickUpBean.unit);
        } else {
            holder.mPickUpUnit.setText("--");

        }
        // pick_num is shown as a string, so no number formatting is applied.
        if (!StringUtils.isEmpty(cardPickUpBean.pick_num)) {
            holder.mPickUpNumber.setText(cardPickUpBean.pick_num);
        } else {
            holder.mPickUpNumber.setText("--");

        }
        if (!StringUtils.isEmpty(cardPickUpBean.pick_type)) {
            holder.mPickUpGetType.setText(cardPickUpBean.pick_type);
        } else {
            holder.mPickUpGetType.setText("--");
        }
        // is_give is shown exactly as the bean holds it.
        if (!StringUtils.isEmpty(cardPickUpBean.is_give)) {
            holder.mPickUpIsGive.setText(cardPickUpBean.is_give);
        } else {
            holder.mPickUpIsGive.setText("--");

        }

        //服务员工
        if (holder.mRefundServiceRoot.getChildCount() > 0) {
            // The service container is cleared so that the staff groups match this pick-up entry
            // only.
            holder.mRefundServiceRoot.removeAllViews();
        }
        try {
            // mapList uses the same JSON shape, and each person row shows username and proportion
            // where present.
            JSONArray jsonArray = new JSONArray(cardPickUpBean.mapList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                for (int j = 0; j < strings.size(); j++) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    name.setText(strings.get(j) + ":");

                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        linearLayout.addView(personView);
                    }
                    holder.mRefundServiceRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds a returned entry whose layout varies with the string type code. Type "4" shows the
     * is-consume row, the belong row labelled "所属疗程名称", and size and unit. Type "6" shows
     * is-consume and the belong row labelled "所属方案名称" but hides size and unit. Type "2" hides all
     * three optional sections.
     */
    private void initCardReturnGoods(ViewHolder holder, int position) {
        OrderDetailCardReturnGoodsBean cardReturnGoodsBean = mCardReturnGoodsList.get(position);
        if (!StringUtils.isEmpty(cardReturnGoodsBean.type_name)) {
            holder.mReturnGoodsType.setText(cardReturnGoodsBean.type_name);
        } else {
            holder.mReturnGoodsType.setText("--");
        }

        // Type "2" or "3" hides the is-consume row. Any other code, including null, shows it with
        // is_consume or "--".
        if ("2".equals(cardReturnGoodsBean.type) || "3".equals(cardReturnGoodsBean.type)) {
            holder.mLLIsConsume.setVisibility(View.GONE);
        } else {
            holder.mLLIsConsume.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(cardReturnGoodsBean.is_consume)) {
                holder.mIsConsume.setText(cardReturnGoodsBean.is_consume);

            } else {
                holder.mIsConsume.setText("--");

            }
        }
        // Only the codes "4", "5" and "6" show the belong row, and the code also picks its label,
        // so one row serves two labelled meanings.
        if ("4".equals(cardReturnGoodsBean.type) || "5".equals(cardReturnGoodsBean.type)) {
            holder.mLLBelongName.setVisibility(View.VISIBLE);
            holder.mTvBelongName.setText("所属疗程名称");
            if (!StringUtils.isEmpty(cardReturnGoodsBean.belong_name)) {
                holder.mBelongName.setText(cardReturnGoodsBean.belong_name);
            } else {
                holder.mBelongName.setText("--");
            }
        } else if ("6".equals(cardReturnGoodsBean.type)) {
            // Code "6" uses the second label, with the same "--" fallback for an empty
            // belong_name.
            holder.mLLBelongName.setVisibility(View.VISIBLE);
            holder.mTvBelongName.setText("所属方案名称");
            if (!StringUtils.isEmpty(cardReturnGoodsBean.belong_name)) {
                holder.mBelongName.setText(cardReturnGoodsBean.belong_name);
            } else {
                holder.mBelongName.setText("--");
            }
        } else {
            // Every other code hides the belong row, so a recycled holder from a "4" row loses it.
            holder.mLLBelongName.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(cardReturnGoodsBean.code)) {
            holder.mReturnGoodsId.setText(cardReturnGoodsBean.code);
        } else {
            holder.mReturnGoodsId.setText("--");
        }
        if (!StringUtils.isEmpty(cardReturnGoodsBean.name)) {
            holder.mReturnGoodsIdName.setText(cardReturnGoodsBean.name);
        } else {
            holder.mReturnGoodsIdName.setText("--");

        }
        // Size and unit appear only for the codes "0" and "4". For example, type "5" shows the
        // belong row but hides size and unit.
        if ("0".equals(cardReturnGoodsBean.type) || "4".equals(cardReturnGoodsBean.type)) {
            holder.mReturnGoodsStandardRoot.setVisibility(View.VISIBLE);
            holder.mReturnGoodsUnitRoot.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(cardReturnGoodsBean.size)) {
                holder.mReturnGoodsStandard.setText(cardReturnGoodsBean.size);
            } else {
                holder.mReturnGoodsStandard.setText("--");
            }
            if (!StringUtils.isEmpty(cardReturnGoodsBean.unit)) {
                holder.mReturnGoodsUnit.setText(cardReturnGoodsBean.unit);
            } else {
                holder.mReturnGoodsUnit.setText("--");
            }
        } else {
            holder.mReturnGoodsStandardRoot.setVisibility(View.GONE);
            holder.mReturnGoodsUnitRoot.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(cardReturnGoodsBean.return_num)) {
            holder.mReturnGoodsNumber.setText(cardReturnGoodsBean.return_num);
        } else {
            holder.mReturnGoodsNumber.setText("--");

        }
        if (!StringUtils.isEmpty(cardReturnGoodsBean.real_deal_price)) {
            holder.mReturnGoodsReturnMoney.setText(cardReturnGoodsBean.real_deal_price);
        } else {
            holder.mReturnGoodsReturnMoney.setText("--");

        }

        //服务员工
        if (holder.mRefundServiceRoot.getChildCount() > 0) {
            // The service container is cleared before the return goods staff are rebuilt.
            holder.mRefundServiceRoot.removeAllViews();
        }
        try {
            // The return goods staff come from mapList, expanded group by group as in the other
            // service rows.
            JSONArray jsonArray = new JSONArray(cardReturnGoodsBean.mapList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                for (int j = 0; j < strings.size(); j++) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    name.setText(strings.get(j) + ":");

                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        linearLayout.addView(personView);
                    }
                    holder.mRefundServiceRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds a transfer entry. The account, customer and card texts are always filled, then the
     * string type code picks the optional rows: "0" and "3" show id, name and count; "1" adds size
     * and unit; "2" shows id and name with a count summary; "4" shows only the amount; an empty
     * code hides every optional row.
     */
    private void initCardTransferAccount(ViewHolder holder, int position) {
        // Reads the entry at position from mCardTransferAccountList.
        OrderDetailCardTransferAccountBean cardTransferAccountBean = mCardTransferAccountList.get(position);
        if (!StringUtils.isEmpty(cardTransferAccountBean.type_name)) {
            holder.mTransferAccountType.setText(cardTransferAccountBean.type_name);

        } else {
            holder.mTransferAccountType.setText("--");

        }
        if (!StringUtils.isEmpty(cardTransferAccountBean.accountOut)) {
            holder.mTransferAccountTurnOutAccount.setText(cardTransferAccountBean.accountOut);

        } else {
            holder.mTransferAccountTurnOutAccount.setText("--");

        }
        if (!StringUtils.isEmpty(cardTransferAccountBean.customer_name)) {
            holder.mTransferAccountTargetCustomer.setText(cardTransferAccountBean.customer_name);

        } else {
            holder.mTransferAccountTargetCustomer.setText("--");

        }
        if (!StringUtils.isEmpty(cardTransferAccountBean.to_card_no)) {
            holder.mTransferAccountTargetCard.setText(cardTransferAccountBean.to_card_no);

        } else {
            holder.mTransferAccountTargetCard.setText("--");

        }
        if (!StringUtils.isEmpty(cardTransferAccountBean.accountIn)) {
            holder.mTransferAccountTurnIntoAccount.setText(cardTransferAccountBean.accountIn);

        } else {
            holder.mTransferAccountTurnIntoAccount.setText("--");

        }
        // The optional rows depend on the code only when it is non-empty; otherwise the else
        // branch hides all of them.
        if (!StringUtils.isEmpty(cardTransferAccountBean.type)) {
            // The switch compares exact strings, so " 1" or "01" match no case.
            switch (cardTransferAccountBean.type) {
                // Codes "0" and "3" share one branch: id, name and count are visible, while money,
                // size and unit are hidden.
                case "0":
                case "3":
                    holder.mTransferAccountTransferMoneyRoot.setVisibility(View.GONE);// 转账总金额
                    holder.mTransferAccountIdRoot.setVisibility(View.VISIBLE);// id
                    holder.mTransferAccountIdNameRoot.setVisibility(View.VISIBLE);// id名称
                    holder.mTransferAccountStandardRoot.setVisibility(View.GONE);// 规格
                    holder.mTransferAccountUnitRoot.setVisibility(View.GONE);// 单位
                    holder.mTransferAccountNumberRoot.setVisibility(View.VISIBLE);// 数量
                    if (!StringUtils.isEmpty(cardTransferAccountBean.code)) {
                        holder.mTransferAccountId.setText(cardTransferAccountBean.code);// id
                    } else {
                        holder.mTransferAccountId.setText("--");

                    }
                    if (!StringUtils.isEmpty(cardTransferAccountBean.name)) {
                        holder.mTransferAccountIdName.setText(cardTransferAccountBean.name);// id值
                    } else {
                        holder.mTransferAccountIdName.setText("--");

                    }
                    if (!StringUtils.isEmpty(cardTransferAccountBean.count)) {
                        holder.mTransferAccountNumber.setText(cardTransferAccountBean.count);// 数量
                    } else {
                        holder.mTransferAccountNumber.setText("--");

                    }
                    break;
                // Code "1" is the only branch that shows the size and unit rows.
                case "1":
                    holder.mTransferAccountTransferMoneyRoot.setVisibility(View.GONE);// 转账总金额
                    holder.mTransferAccountIdRoot.setVisibility(View.VISIBLE);// id
                    holder.mTransferAccountIdNameRoot.setVisibility(View.VISIBLE);// id名称
                    holder.mTransferAccountStandardRoot.setVisibility(View.VISIBLE);// 规格
                    holder.mTransferAccountUnitRoot.setVisibility(View.VISIBLE);// 单位
                    holder.mTransferAccountNumberRoot.setVisibility(View.VISIBLE);// 数量
                    if (!StringUtils.isEmpty(cardTransferAccountBean.code)) {
                        holder.mTransferAccountId.setText(cardTransferAccountBean.code);// id
                    } else {
                        holder.mTransferAccountId.setText("--");

                    }
                    if (!StringUtils.isEmpty(cardTransferAccountBean.name)) {
                        holder.mTransferAccountIdName.setText(cardTransferAccountBean.name);// id值
                    } else {
                        holder.mTransferAccountIdName.setText("--");

                    }
                    if (!StringUtils.isEmpty(cardTransferAccountBean.size)) {
                        holder.mTransferAccountStandard.setText(cardTransferAccountBean.size);// 规格
                    } else {
                        holder.mTransferAccountStandard.setText("--");

                    }
                    if (!StringUtils.isEmpty(cardTransferAccountBean.unit)) {
                        holder.mTransferAccountUnit.setText(cardTransferAccountBean.unit);// 单位
                    } else {
                        holder.mTransferAccountUnit.setText("--");

                    }
                    if (!StringUtils.isEmpty(cardTransferAccountBean.count)) {
                        holder.mTransferAccountNumber.setText(cardTransferAccountBean.count);// 数量
                    } else {
                        holder.mTransferAccountNumber.setText("--");

                    }
                    break;
                // Code "2" shows id and name, and the number row carries a combined summary
                // instead of count.
                case "2":
                    holder.mTransferAccountTransferMoneyRoot.setVisibility(View.GONE);// 转账总金额
                    holder.mTransferAccountIdRoot.setVisibility(View.VISIBLE);// id
                    holder.mTransferAccountIdNameRoot.setVisibility(View.VISIBLE);// id名称
                    holder.mTransferAccountStandardRoot.setVisibility(View.GONE);// 规格
                    holder.mTransferAccountUnitRoot.setVisibility(View.GONE);// 单位
                    holder.mTransferAccountNumberRoot.setVisibility(View.VISIBLE);// 数量
                    if (!StringUtils.isEmpty(cardTransferAccountBean.code)) {
                        holder.mTransferAccountId.setText(cardTransferAccountBean.code);// id
                    } else {
                        holder.mTransferAccountId.setText("--");

                    }
                    if (!StringUtils.isEmpty(cardTransferAccountBean.name)) {
                        holder.mTransferAccountIdName.setText(cardTransferAccountBean.name);// id值
                    } else {
                        holder.mTransferAccountIdName.setText("--");

                    }
                    // Builds the count text from two optional counts. goodCount "3" with
                    // projectCount "2" gives "3个物品,2个项目"; goodCount "3" alone gives "3个物品," and
                    // the trailing comma is then trimmed to "3个物品"; projectCount "2" alone gives
                    // "2个项目"; neither gives "" and therefore "--".
                    StringBuilder stringBuilder = new StringBuilder();
                    // The comma is appended together with goodCount, so it is present whenever
                    // goodCount is.
                    if (!StringUtils.isEmpty(cardTransferAccountBean.goodCount)) {
                        stringBuilder.append(cardTransferAccountBean.goodCount + "个物品");
                        stringBuilder.append(",");
                    }
                    // The comma is trimmed only when projectCount is empty and the builder already
                    // holds text.
                    if (!StringUtils.isEmpty(cardTransferAccountBean.projectCount)) {
                        stringBuilder.append(cardTransferAccountBean.projectCount + "个项目");
                    } else if (stringBuilder.length() > 0) {
                        // 去掉末尾的逗号
                        stringBuilder.setLength(stringBuilder.length() - 1);
                    }
                    // The text can be empty only when both counts are empty.
                    if (!StringUtils.isEmpty(stringBuilder.toString())) {
                        holder.mTransferAccountNumber.setText(stringBuilder.toString());// 数量
                    } else {
                        holder.mTransferAccountNumber.setText("--");

                    }
                    break;
                // Code "4" hides id, name, size, unit and number, and shows only the transfer
                // amount.
                case "4":
                    holder.mTransferAccountTransferMoneyRoot.setVisibility(View.VISIBLE);// 转账总金额
                    holder.mTransferAccountIdRoot.setVisibility(View.GONE);// id
                    holder.mTransferAccountIdNameRoot.setVisibility(View.GONE);// id名称
                    holder.mTransferAccountStandardRoot.setVisibility(View.GONE);// 规格
                    holder.mTransferAccountUnitRoot.setVisibility(View.GONE);// 单位
                    holder.mTransferAccountNumberRoot.setVisibility(View.GONE);// 数量
                    if (!StringUtils.isEmpty(cardTransferAccountBean.amount)) {
                        holder.mTransferAccountTransferMoney.setText(cardTransferAccountBean.amount);// 转账金额
                    } else {
                        holder.mTransferAccountTransferMoney.setText("--");

                    }
                    break;
            }
        } else {
            // An empty code hides all six optional rows and sets none of their texts.
            holder.mTransferAccountTransferMoneyRoot.setVisibility(View.GONE);// 转账总金额
            holder.mTransferAccountIdRoot.setVisibility(View.GONE);// id
            holder.mTransferAccountIdNameRoot.setVisibility(View.GONE);// id名称
            holder.mTransferAccountStandardRoot.setVisibility(View.GONE);// 规格
            holder.mTransferAccountUnitRoot.setVisibility(View.GONE);// 单位
            holder.mTransferAccountNumberRoot.setVisibility(View.GONE);// 数量
        }

    }

    /**
     * Binds a discount-code entry from four strings, each with a "--" fallback. It has no optional
     * rows and no staff lists.
     */
    private void initCardGive(ViewHolder holder, int position) {
        OrderDetailCardGiveBean cardGiveBean = mCardGiveList.get(position);
        if (!StringUtils.isEmpty(cardGiveBean.type_name)) {
            holder.mGiveType.setText(cardGiveBean.type_name);

        } else {
            holder.mGiveType.setText("--");

        }
        if (!StringUtils.isEmpty(cardGiveBean.discountcode)) {
            holder.mGiveDiscountCode.setText(cardGiveBean.discountcode);

        } else {
            holder.mGiveDiscountCode.setText("--");

        }
        if (!StringUtils.isEmpty(cardGiveBean.amount)) {
            holder.mGiveMoney.setText(cardGiveBean.amount);
        } else {
            holder.mGiveMoney.setText("--");

        }
        if (!StringUtils.isEmpty(cardGiveBean.account)) {
            holder.mGiveTargetAccount.setText(cardGiveBean.account);

        } else {
            holder.mGiveTargetAccount.setText("--");

        }
    }

    /**
     * Binds a refund row from mRefundList: card, account, amount and sale department texts, the
     * sale staff JSON, the timestamp, then the proposer, auditor and content. As in the open card
     * row, type_name has no fallback.
     */
    private void initRefundData(ViewHolder holder, int position) {
        final OrderDetailRefundBean data = mRefundList.get(position);

        // An empty type_name leaves the heading as it was.
        if (!StringUtils.isEmpty(data.type_name)) {
            holder.mRefundType.setText(data.type_name);
        }
        if (!StringUtils.isEmpty(data.card_no)) {
            holder.mRefundNumber.setText(data.card_no);
        } else {
            holder.mRefundNumber.setText("--");

        }
        if (!StringUtils.isEmpty(data.card_name)) {
            holder.mRefundNumberName.setText("(" + data.card_name + ")");
        } else {
            holder.mRefundNumberName.setText("--");

        }
        // account fills the item_refund_account view, which is held as mRefundTypeName.
        if (!StringUtils.isEmpty(data.account)) {
            holder.mRefundTypeName.setText(data.account);
        } else {
            holder.mRefundTypeName.setText("--");
        }
        if (!StringUtils.isEmpty(data.money)) {
            holder.mRefundActualPay.setText(data.money);
        } else {
            holder.mRefundActualPay.setText("--");

        }
        //销售
        if (!StringUtils.isEmpty(data.sale_depart_name)) {
            holder.mRefundSaleStore.setText(data.sale_depart_name);
        } else {
            holder.mRefundSaleStore.setText("--");

        }
        if (!StringUtils.isEmpty(data.sale_depart_city)) {
            holder.mRefundSaleArea.setText("(" + data.sale_depart_city + ")");
        } else {
            holder.mRefundSaleArea.setText("(  --  )");

        }
        if (!StringUtils.isEmpty(data.sale_depart_porprotion)) {
            holder.mRefundSaleStorePer.setText(data.sale_depart_porprotion);

        } else {
            holder.mRefundSaleStorePer.setText("--");

        }
        //销售员工
        if (holder.mRefundSaleTypeRoot.getChildCount() > 0) {
            // The shared sale container is cleared before the refund's sale staff are rebuilt.
            holder.mRefundSaleTypeRoot.removeAllViews();
        }
        try {
            // Parses salePostPorprotion into labelled groups of person rows, the same way as the
            // recharge row.
            JSONArray jsonArray = new JSONArray(data.salePostPorprotion);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                for (int j = 0; j < strings.size(); j++) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    name.setText(strings.get(j) + ":");

                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        linearLayout.addView(personView);
                    }
                    holder.mRefundSaleTypeRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The timestamp is set before the proposer, auditor and content, so if createtime fails to
        // parse as a long, those three texts are not reached.
        holder.mRefundTime.setText(DateTimeUtils.formatDateTime(Long.valueOf(data.createtime), "yyyy/MM/dd HH:mm"));
        // proposer_name falls back to "--" when empty.
        if (!StringUtils.isEmpty(data.proposer_name)) {
            holder.mProposerName.setText(data.proposer_name);
        } else {
            holder.mProposerName.setText("--");

        }
        if (!StringUtils.isEmpty(data.auditor_name)) {
            holder.mAuditorName.setText(data.auditor_name);
        } else {
            holder.mAuditorName.setText("--");

        }
        if (!StringUtils.isEmpty(data.content)) {
            holder.mContent.setText(data.content);
        } else {
            holder.mContent.setText("--");

        }
    }

    /**
     * Binds a recharge revoke row from mRechargeRevokeList. Like initRefundData it fills card,
     * account, amount, sale department and sale staff, then adds the introducer department texts
     * and the introducer staff, and ends with the timestamp.
     */
    private void initRechargeRevoke(ViewHolder holder, int position) {
        final OrderDetailRefundBean data = mRechargeRevokeList.get(position);

        // An empty type_name leaves the heading as it was, as in the refund row.
        if (!StringUtils.isEmpty(data.type_name)) {
            holder.mRefundType.setText(data.type_name);
        }
        if (!StringUtils.isEmpty(data.card_no)) {
            holder.mRefundNumber.setText(data.card_no);
        } else {
            holder.mRefundNumber.setText("--");

        }
        if (!StringUtils.isEmpty(data.card_name)) {
            holder.mRefundNumberName.setText("(" + data.card_name + ")");
        } else {
            holder.mRefundNumberName.setText("--");

        }
        if (!StringUtils.isEmpty(data.account)) {
            holder.mRefundTypeName.setText(data.account);
        } else {
            holder.mRefundTypeName.setText("--");

        }
        if (!StringUtils.isEmpty(data.money)) {
            holder.mRefundActualPay.setText(data.money);
        } else {
            holder.mRefundActualPay.setText("--");

        }
        //销售
        if (!StringUtils.isEmpty(data.sale_depart_name)) {
            holder.mRefundSaleStore.setText(data.sale_depart_name);

        } else {
            holder.mRefundSaleStore.setText("--");

        }
        if (!StringUtils.isEmpty(data.sale_depart_city)) {
            holder.mRefundSaleArea.setText("(" + data.sale_depart_city + ")");
        } else {
            holder.mRefundSaleArea.setText("(  --  )");

        }
        if (!StringUtils.isEmpty(data.sale_depart_porprotion)) {
            holder.mRefundSaleStorePer.setText(data.sale_depart_porprotion);
        } else {
            holder.mRefundSaleStorePer.setText("--");
        }

        //销售员工
        if (holder.mRefundSaleTypeRoot.getChildCount() > 0) {
            // The sale container is cleared so that only this revoke entry's groups remain.
            holder.mRefundSaleTypeRoot.removeAllViews();
        }
        try {
            // The sale staff JSON is expanded key by key into groups of person rows.
            JSONArray jsonArray = new JSONArray(data.salePostPorprotion);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                for (int j = 0; j < strings.size(); j++) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    name.setText(strings.get(j) + ":");

                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        linearLayout.addView(personView);
                    }
                    holder.mRefundSaleTypeRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        //引手
        if (!StringUtils.isEmpty(data.introduce_depart_name)) {
            // A missing introducer city or proportion shows a placeholder, so a reused holder
            // keeps none of an earlier row's values.
            holder.mRefundIntroduceStoreName.setText(data.introduce_depart_name);
            if (!StringUtils.isEmpty(data.introduce_depart_city)) {
                holder.mRefundIntroduceAreaName.setText("(" + data.introduce_depart_city + ")");

            } else {
                holder.mRefundIntroduceAreaName.setText("(  --  )");
            }
            if (!StringUtils.isEmpty(data.introduce_depart_porprotion)) {
                holder.mRefundIntroduceStorePer.setText(data.introduce_depart_porprotion);
            } else {
                holder.mRefundIntroduceStorePer.setText("--");
            }
        } else {
            holder.mRefundIntroduceStoreName.setText("--");
            holder.mRefundIntroduceAreaName.setText("(  --  )");
            holder.mRefundIntroduceStorePer.setText("--");

        }

        //引手员工
        if (holder.mRefundIntroduceTypeRoot.getChildCount() > 0) {
            holder.mRefundIntroduceTypeRoot.removeAllViews();
        }
        try {
            // The introducer staff come from introducePostPorprotion and fill
            // mRefundIntroduceTypeRoot, which the refund-style constructor cases assign from
            // ll_introduce_root.
            JSONArray jsonArray = new JSONArray(data.introducePostPorprotion);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                for (int j = 0; j < strings.size(); j++) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    name.setText(strings.get(j) + ":");

                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        linearLayout.addView(personView);
                    }
                    holder.mRefundIntroduceTypeRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The timestamp is the last step, and createtime must parse as a long.
        holder.mRefundTime.setText(DateTimeUtils.formatDateTime(Long.valueOf(data.createtime), "yyyy/MM/dd HH:mm"));
    }

    /**
     * Binds an adjustment row from mAdjustmentList with the widest field set of the three
     * refund-style kinds: everything initRechargeRevoke sets, plus the proposer, auditor and
     * content, which follow the timestamp.
     */
    private void initAdjustment(ViewHolder holder, int position) {
        final OrderDetailRefundBean data = mAdjustmentList.get(position);

        if (!StringUtils.isEmpty(data.type_name)) {
            holder.mRefundType.setText(data.type_name);
        }
        if (!StringUtils.isEmpty(data.card_no)) {
            holder.mRefundNumber.setText(data.card_no);
        } else {
            holder.mRefundNumber.setText("--");

        }
        if (!StringUtils.isEmpty(data.card_name)) {
            holder.mRefundNumberName.setText("(" + data.card_name + ")");
        } else {
            holder.mRefundNumberName.setText("--");

        }
        if (!StringUtils.isEmpty(data.account)) {
            holder.mRefundTypeName.setText(data.account);
        } else {
            holder.mRefundTypeName.setText("--");

        }
        if (!StringUtils.isEmpty(data.money)) {
            holder.mRefundActualPay.setText(data.money);
        } else {
            holder.mRefundActualPay.setText("--");

        }
        //销售
        if (!StringUtils.isEmpty(data.sale_depart_name)) {
            holder.mRefundSaleStore.setText(data.sale_depart_name);
        } else {
            holder.mRefundSaleStore.setText("--");

        }
        if (!StringUtils.isEmpty(data.sale_depart_city)) {
            holder.mRefundSaleArea.setText("(" + data.sale_depart_city + ")");
        } else {
            holder.mRefundSaleArea.setText("(  --  )");

        }
        if (!StringUtils.isEmpty(data.sale_depart_porprotion)) {
            holder.mRefundSaleStorePer.setText(data.sale_depart_porprotion);
        } else {
            holder.mRefundSaleStorePer.setText("--");

        }

        //销售员工
        if (holder.mRefundSaleTypeRoot.getChildCount() > 0) {
            // The sale container is cleared before the adjustment's sale staff are rebuilt.
            holder.mRefundSaleTypeRoot.removeAllViews();
        }
        try {
            // Parses salePostPorprotion; a JSONException partway through keeps the groups already
            // added and continues with the introducer fields.
            JSONArray jsonArray = new JSONArray(data.salePostPorprotion);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                for (int j = 0; j < strings.size(); j++) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    name.setText(strings.get(j) + ":");

                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        linearLayout.addView(personView);
                    }
                    holder.mRefundSaleTypeRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        //引手
        if (!StringUtils.isEmpty(data.introduce_depart_name)) {
            // A missing introducer city or proportion shows a placeholder, so a reused holder
            // keeps none of an earlier row's values.
            holder.mRefundIntroduceStoreName.setText(data.introduce_depart_name);
            if (!StringUtils.isEmpty(data.introduce_depart_city)) {
                holder.mRefundIntroduceAreaName.setText("(" + data.introduce_depart_city + ")");
            } else {
                holder.mRefundIntroduceAreaName.setText("(  --  )");
            }
            if (!StringUtils.isEmpty(data.introduce_depart_porprotion)) {
                holder.mRefundIntroduceStorePer.setText(data.introduce_depart_porprotion);
            } else {
                holder.mRefundIntroduceStorePer.setText("--");
            }
        } else {
            holder.mRefundIntroduceStoreName.setText("--");
            holder.mRefundIntroduceAreaName.setText("(  --  )");
            holder.mRefundIntroduceStorePer.setText("--");

        }

        //引手员工
        if (holder.mRefundIntroduceTypeRoot.getChildCount() > 0) {
            // The introducer container is cleared so that a recycled holder drops its earlier
            // groups.
            holder.mRefundIntroduceTypeRoot.removeAllViews();
        }
        try {
            // Parses introducePostPorprotion with the same array, key and person shape.
            JSONArray jsonArray = new JSONArray(data.introducePostPorprotion);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                List<String> strings = new ArrayList<>();
                while (iterator.hasNext()) {
                    strings.add(iterator.next());
                }
                for (int j = 0; j < strings.size(); j++) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_from_service_beautician_root, null);
                    LinearLayout linearLayout = view.findViewById(R.id.item_card_recharge_sale_assistant_root);
                    TextView name = view.findViewById(R.id.tv_type_name);
                    name.setText(strings.get(j) + ":");

                    JSONArray personArray = jsonObject.getJSONArray(strings.get(j));
                    for (int i1 = 0; i1 < personArray.length(); i1++) {
                        JSONObject personJson = personArray.getJSONObject(i1);
                        View personView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_order_form_service_beautician, null);
                        if (!StringUtils.isEmpty(personJson.optString("username", ""))) {
                            TextView consumeServiceAssistantName = personView.findViewById(R.id.order_form_normal_service_person_name);
                            consumeServiceAssistantName.setText(personJson.optString("username", ""));
                        }
                        if (!StringUtils.isEmpty(personJson.optString("proportion", ""))) {
                            TextView consumeServiceAssistantPer = personView.findViewById(R.id.order_form_normal_service_person_job);
                            consumeServiceAssistantPer.setText(personJson.optString("proportion", ""));
                        }
                        linearLayout.addView(personView);
                    }
                    holder.mRefundIntroduceTypeRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same createtime rule applies, and if the parse fails, the proposer, auditor and
        // content below are not set.
        holder.mRefundTime.setText(DateTimeUtils.formatDateTime(Long.valueOf(data.createtime), "yyyy/MM/dd HH:mm"));
        // proposer_name, auditor_name and content each fall back to "--" when empty.
        if (!StringUtils.isEmpty(data.proposer_name)) {
            holder.mProposerName.setText(data.proposer_name);
        } else {
            holder.mProposerName.setText("--");

        }
        if (!StringUtils.isEmpty(data.auditor_name)) {
            holder.mAuditorName.setText(data.auditor_name);
        } else {
            holder.mAuditorName.setText("--");

        }
        if (!StringUtils.isEmpty(data.content)) {
            holder.mContent.setText(data.content);
        } else {
            holder.mContent.setText("--");

        }
    }

}
