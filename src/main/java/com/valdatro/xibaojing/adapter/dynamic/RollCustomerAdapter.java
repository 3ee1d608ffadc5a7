/*
 * Feeds a RecyclerView with customers to contact. With search set to 0, an extra first row shows
 * the contacted and uncontacted counts; with search set to 1, every row is a customer. addData
 * swaps in a new customer list and the header counts. Each bind maps an adapter position to a list
 * index through initPosition, fills the row's text, label views, level badge and contact state,
 * and wires its buttons. The SMS, WeChat and call buttons and the contact-state view post a status
 * to the xiaoZhi/connection endpoint and restyle the row when the server answers 200, while a 401
 * opens the login screen.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollCustomerListBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.RollContactCustomerActivity;
import com.valdatro.xibaojing.ui.view.dynamic.RollContactCustomerSearchActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.textview.FlowLayout;
import com.valdatro.xibaojing.widget.textview.HotWordsView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.valdatro.xibaojing.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The adapter owns mList and refreshes all rows at once through notifyDataSetChanged. Views are
 * created from layout ids that are passed straight through as view types.
 */
public class RollCustomerAdapter extends RecyclerView.Adapter<RollCustomerAdapter.ViewHolder> {
    /**
     * Each view type constant is the layout resource id itself, so onCreateViewHolder can inflate
     * the view type directly and the ViewHolder can branch on the same value.
     */
    private static final int VIEW_TYPE_HEADER = R.layout.adapter_roll_customer_header;//头部的水平滚动框
    private static final int VIEW_TYPE_NODATA = R.layout.item_customer_no_data;//空白页面
    private static final int VIEW_TYPE_TAG = R.layout.x_adapter_customer_list_tag;//软化头部的水平滚动框
    private static final int VIEW_TYPE_NORMAL = R.layout.item_roll_adapter_costomer_list_normal;//常规列表
    public String tagTextView;
    private Activity mActivity;
    /**
     * Customer rows in display order. addData clears and refills this list, and with search 0 the
     * list index i appears at adapter position i + 1.
     */
    private List<RollCustomerListBean.CustomerBean> mList = new ArrayList<>();
    /**
     * Default header text, replaced by setHeaderData.
     */
    public String mHeaderRanger = "管辖范围";//接收到的头部文字数据
    public boolean isGray = false;
    public Set<String> customerIds = new HashSet<>();

    /**
     * token, applyId and userId are sent, together with the customer id and a status, in every
     * contact-status request built in onBindViewHolder.
     */
    public String token;
    public String applyId;
    public String userId;
    /**
     * 0 means the list has a header row and the host is RollContactCustomerActivity; 1 means no
     * header and the host is RollContactCustomerSearchActivity. Any other value still gets a
     * header, but every branch keyed to a host activity in the button handlers is skipped.
     */
    public int search = 0;
    /**
     * completed and watting are the contacted and uncontacted counts shown in the header row;
     * addData sets them.
     */
    public  int completed;
    public int watting;

    public String mTotalCustomerNumber;//接收到的头部右侧的所有顾客的总数

    /**
     * Three colors, indexed 0 small, 1 middle and 2 big, added in that order by the constructor.
     * shapeMap holds the matching background drawables at the same indices.
     */
    public List<Integer> colorMap = new ArrayList<Integer>();
    public List<Drawable> shapeMap = new ArrayList<Drawable>();
    List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    /**
     * search must match the activity passed in, because the SMS, WeChat and call handlers cast
     * mActivity to the host type chosen by search.
     */
    public RollCustomerAdapter(Activity activity, int search, String token, String applyId, String userId) {
        isGray = false;
        this.search = search;
        this.token = token;
        this.applyId = applyId;
        this.userId = userId;
        // mActivity is used for inflation, resources, toasts, dialogs and every activity launch.
        this.mActivity = activity;

        colorMap.add(activity.getResources().getColor(R.color.color_report_small));
        colorMap.add(activity.getResources().getColor(R.color.color_report_middle));
        colorMap.add(activity.getResources().getColor(R.color.color_report_big));

        shapeMap.add(activity.getResources().getDrawable(R.drawable.x_customer_list_small_bg_shape));
        shapeMap.add(activity.getResources().getDrawable(R.drawable.x_customer_list_middle_bg_shape));
        shapeMap.add(activity.getResources().getDrawable(R.drawable.x_customer_list_big_bg_shape));
    }

    /**
     * Holds the views of one row. One class serves every layout, so only the fields that belong to
     * its own viewType are non-null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mNormalShade;
        public ImageView mNormalSelectState;
        public ImageView mNormalArrow;
        public LinearLayout mNormalArrowRoot;
        public TextView normalBoldUnderline;

        public TextView areaName;
        public TextView storeName;
        public TextView memberCardName;
        public TextView memberCardNumber;
        public TextView noStoreTime;
        public TextView contactTime;
        public TextView consumeIndex;
        public TextView consumeLabelOne;
        public TextView consumeLabelTwo;
        public ImageView memberCardMore;

        public LinearLayout extraRoot;
        public LinearLayout mHeaderShade;
        public TextView mHeaderTotalNumber;
        public TextView mHeaderRange;
        public TextView mHeaderUnderLine;
        public FrameLayout headerRoot;
        public TextView mLeftUnderLine;
        public TextView mRightUnderLine;
        /**
         * Stored so onBindViewHolder branches on the layout this holder was inflated with, instead
         * of recomputing it from the position.
         */
        public int viewType;
        public TextView tvCount;

        //第一层次布局
        public FlowLayout mFlowLayout;
        public LinearLayout mFlowLayoutRoot;

        //第二层次布局
        public RelativeLayout mNormalRoot;
        public LinearLayout llRoot;
        public TextView customerName;//客户姓名
        public TextView accountName;//账号
        public TextView customerPhone;//手机号
        public TextView lastConsumeDate;//最后消费时间
        public TextView lasRechargeDate;//最后充值时间
        public ImageView mTagCross;
        public TextView mTagName;
        public ImageView imgLevel;
        public RelativeLayout rlSelectLabel;//可能选择的标签
        public RelativeLayout rlProjectLabel;//可能选择的项目
        public RelativeLayout rlMore;
        public ImageView imgMore,imgClose;
        public ImageView sendSmsChat,sendWxChat,callPhoneChat;
        public TextView tvRecharge,tvGive,tvReduced;
        public HotWordsView hotWordsViewSelect,hotWordsViewProject;
        public ImageView imgSelectArrow,imgProjectArrow;
        public LinearLayout llContactRoot;
        public TextView tvContactOrNo;
        /**
         * Its visibility doubles as the row's contact state: visible means the status 0 look, and
         * the contact-view click reads it to decide which status to send.
         */
        private LinearLayout llTagRoot;
        //近期是否消费标签布局
        public LinearLayout llAIRoot;
        public TextView tvAIRecordNum;
        public TextView tvAIConsume;
        public TextView tvAIRecharge;


        /**
         * Looks views up in the inflated layout. Header rows fill only tvCount, tag rows only the
         * flow layout pair, and every other type the normal-row views, which come back null if
         * that layout lacks an id.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == VIEW_TYPE_HEADER) {
                tvCount = itemView.findViewById(R.id.tv_count);
            } else if (viewType == VIEW_TYPE_TAG) {
                mFlowLayout = itemView.findViewById(R.id.mFlowLayout);
                mFlowLayoutRoot = itemView.findViewById(R.id.x_adapter_customer_list_tag);
            } else {
                mNormalRoot = itemView.findViewById(R.id.adapter_customer_list_normal_root);
                llRoot = itemView.findViewById(R.id.ll_root);
                customerName = itemView.findViewById(R.id.adapter_customer_plan_customer_name);
                accountName = itemView.findViewById(R.id.adapter_customer_plan_account_name);
                customerPhone = itemView.findViewById(R.id.adapter_customer_plan_customer_phone);
                lastConsumeDate = itemView.findViewById(R.id.adapter_customer_plan_date);
                lasRechargeDate = itemView.findViewById(R.id.adapter_customer_recharge_date);
                imgLevel = itemView.findViewById(R.id.img_level);
                rlSelectLabel = itemView.findViewById(R.id.rl_select_label);
                rlProjectLabel = itemView.findViewById(R.id.rl_project_label);
                rlMore = itemView.findViewById(R.id.rl_more);
                imgMore = itemView.findViewById(R.id.img_more);
                imgClose = itemView.findViewById(R.id.img_close);
                sendSmsChat = itemView.findViewById(R.id.item_customer_list_send_sms_chat);
                sendWxChat = itemView.findViewById(R.id.item_customer_list_send_wx_chat);
                callPhoneChat = itemView.findViewById(R.id.item_customer_list_call_phone_chat);
                tvRecharge = itemView.findViewById(R.id.adapter_customer_recharge);
                tvGive = itemView.findViewById(R.id.adapter_customer_give);
                tvReduced = itemView.findViewById(R.id.adapter_customer_reduced);
                hotWordsViewSelect = itemView.findViewById(R.id.hotWordsView_select);
                hotWordsViewProject = itemView.findViewById(R.id.hotWordsView_project);
                imgSelectArrow = itemView.findViewById(R.id.img_select_arrow);
                imgProjectArrow = itemView.findViewById(R.id.img_project_arrow);
                llContactRoot = itemView.findViewById(R.id.ll_contact_root);
                tvContactOrNo = itemView.findViewById(R.id.tv_contact_or_no);
                llTagRoot = itemView.findViewById(R.id.ll_tag_root);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id, so it is inflated as-is; attachToRoot false leaves adding the
        // view to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The header and normal branches are independent checks, and a holder of any other type is
        // left as inflated.
        if (holder.viewType == VIEW_TYPE_HEADER) {
            // Shows the counts from the last addData; for example, completed 3 and watting 5
            // render as 已联系:3位  未联系:5位.
            holder.tvCount.setText("已联系:"+completed+"位" + "  未联系:"+watting+"位");
        }
        if (holder.viewType == VIEW_TYPE_NORMAL) {
            // Converts the adapter position to an mList index, skipping the header slot when
            // search is 0; for example, position 1 reads mList[0].
            int initPosition = initPosition(position);
            final RollCustomerListBean.CustomerBean infoBean = mList.get(initPosition);
            // Each text view is set on both branches because holders are recycled; leaving the
            // empty case untouched would keep the previous customer's text.
            if(!StringUtils.isEmpty(infoBean.getName())){
                holder.customerName.setText(infoBean.getName());
            }else{
                holder.customerName.setText("");
            }
            // The account code is wrapped in parentheses; for example, code 8 shows (8).
            if(!StringUtils.isEmpty(infoBean.code)){
                holder.accountName.setText("("+infoBean.code+")");
            }else{
                holder.accountName.setText("");
            }
            if(!StringUtils.isEmpty(infoBean.getMobile())){
                // Only non-empty numbers are formatted, so formatMobileHideAreaCode never receives
                // an empty value.
                holder.customerPhone.setText(StringUtils.formatMobileHideAreaCode(infoBean.getMobile()));
            }else{
                holder.customerPhone.setText("");
            }
            // A null last_service_time gives an empty date instead of formatting a missing
            // timestamp.
            if(infoBean.last_service_time != null){
                holder.lastConsumeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(infoBean.last_service_time));
            }else{
                holder.lastConsumeDate.setText("");
            }
            if(infoBean.lastRechargeTime != null){
                holder.lasRechargeDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.valueOf(infoBean.lastRechargeTime)));
            }else{
                holder.lasRechargeDate.setText("");
            }
            if(!StringUtils.isEmpty(infoBean.getRechargeAmount())){
                holder.tvRecharge.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getRechargeAmount()));
            }
            if(!StringUtils.isEmpty(infoBean.getGiveAmount())){
                holder.tvGive.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getGiveAmount()));
            }
            if(!StringUtils.isEmpty(infoBean.getObversionAmount())){
                holder.tvReduced.setText(FormatNumberUtils.NewFormatNumberFor2(infoBean.getObversionAmount()));
            }


            //判断显示哪一个tag标签
            List<String> selectListString = new ArrayList<>();
            //添加近期可能充值标签
            if(!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("1")){
                // An aiTab containing "1" adds the possible-recharge label. The match is by
                // substring, so a value such as "12" adds both this label and the consumption
                // label below.
                selectListString.add("近期可能充值");
            }
            //添加近期可能消费标签
            if(!TextUtils.isEmpty(infoBean.aiTab) && infoBean.aiTab.contains("2")){
                selectListString.add("近期可能消费");
            }
            //添加最近没来标签
            if(!TextUtils.isEmpty(infoBean.last_service_time_tip)){
                selectListString.add(infoBean.last_service_time_tip);
            }
            // Labels come in a fixed order: recharge, consumption, then the last-visit tip. For
            // example, aiTab "2" with a tip gives two labels, and zero labels hide the whole
            // section.
            if(selectListString.size() > 0){
                holder.rlSelectLabel.setVisibility(View.VISIBLE);
                String[] hotWordSelect = new String[selectListString.size()];
                for(int i = 0;i < selectListString.size();i++){
                    hotWordSelect[i] = selectListString.get(i);
                }
                holder.hotWordsViewSelect.setHotWordsMapCustomerListLabel(hotWordSelect);
                // The height is known only after layout, so a one-shot global layout listener
                // measures the wrapped labels and removes itself on its first call rather than
                // running on every later layout pass.
                holder.hotWordsViewSelect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LogUtils.getInstance().info(("hotWordsView=====" + holder.hotWordsViewSelect.getRows()));
                        holder.hotWordsViewSelect.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // A height above the y60 dimension means the labels wrapped past one row,
                        // so the arrow is shown and the view is collapsed to one row; otherwise
                        // the arrow is hidden.
                        if(holder.hotWordsViewSelect.getHeight() > mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)){
                            holder.imgSelectArrow.setVisibility(View.VISIBLE);
                            holder.hotWordsViewSelect.setMaxRows(1);
                        }else{
                            holder.imgSelectArrow.setVisibility(View.GONE);
                        }
                    }
                });
                // The arrow toggles on the current height. A tall view collapses to one row with
                // the down icon; otherwise max rows is set to 0 with the up icon. The same
                // captured hotWordSelect array is passed in again after each limit change.
                holder.imgSelectArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(holder.hotWordsViewSelect.getHeight() > mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)){
                            holder.hotWordsViewSelect.setMaxRows(1);
                            holder.imgSelectArrow.setImageResource(R.drawable.icon_customer_item_arrow_down);
                            holder.hotWordsViewSelect.setHotWordsMapCustomerListLabel(hotWordSelect);
                        }else{
                            holder.hotWordsViewSelect.setMaxRows(0);
                            holder.imgSelectArrow.setImageResource(R.drawable.icon_customer_item_arrow_up);
                            holder.hotWordsViewSelect.setHotWordsMapCustomerListLabel(hotWordSelect);
                        }
                    }
                });
            }else{
                //如果tag标签数量小于等于0，不显示标签布局
                holder.rlSelectLabel.setVisibility(View.GONE);
            }
            //设置项目信息
            if(infoBean.getPreference() != null && infoBean.getPreference().size() > 0){
                holder.rlProjectLabel.setVisibility(View.VISIBLE);
                // Project labels are the preference names in preference order, and the same
                // measure-then-collapse listener and arrow toggle as the select labels apply here.
                String[] hotWordProject = new String[infoBean.getPreference().size()];
                for(int i = 0;i < infoBean.getPreference().size();i++){
                    hotWordProject[i] = infoBean.getPreference().get(i).getName();
                }
                holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                holder.hotWordsViewProject.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LogUtils.getInstance().info(("hotWordsView=====" + holder.hotWordsViewProject.getRows()));
                        holder.hotWordsViewProject.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        if(holder.hotWordsViewProject.getHeight() > mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)){
                            holder.imgProjectArrow.setVisibility(View.VISIBLE);
                            holder.hotWordsViewProject.setMaxRows(1);
                        }else{
                            holder.imgProjectArrow.setVisibility(View.GONE);
                        }
                    }
                });
                holder.imgProjectArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(holder.hotWordsViewProject.getHeight() > mActivity.getResources().getDimensionPixelOffset(R.dimen.y60)){
                            holder.hotWordsViewProject.setMaxRows(1);
                            holder.imgProjectArrow.setImageResource(R.drawable.icon_customer_item_arrow_down);
                            holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                        }else{
                            holder.hotWordsViewProject.setMaxRows(0);
                            holder.imgProjectArrow.setImageResource(R.drawable.icon_customer_item_arrow_up);
                            holder.hotWordsViewProject.setHotWordsMapProjectLabel(hotWordProject);
                        }
                    }
                });

            }else{
                //如果项目列表数量小于等于0，不显示项目标签布局
                holder.rlProjectLabel.setVisibility(View.GONE);
            }

            // Levels A, A+, B, B+, C, C+ and D each pick a badge; each plus variant uses the
            // drawable whose name ends in an underscore.
            if(!StringUtils.isEmpty(infoBean.customer_level)){
                holder.imgLevel.setVisibility(View.VISIBLE);
                if("A".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_a);
                }else if("A+".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_a_);
                }else if("B".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_b);
                }else if("B+".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_b_);
                }else if("C".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_c);
                }else if("C+".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_c_);
                }else if("D".equals(infoBean.customer_level)){
                    holder.imgLevel.setImageResource(R.drawable.icon_level_d);
                }
            }else{
                holder.imgLevel.setVisibility(View.GONE);
            }
            //判断联系没联系
            if("0".equals(infoBean.status)){
                // Status 0 shows the tag root with 不适合联系 on the ea background. Status 1 hides it
                // and shows 已联系. Status 2 hides it and shows 不适合联系 on the e7 background. The click
                // handler below reads these looks back.
                holder.llTagRoot.setVisibility(View.VISIBLE);
                holder.tvContactOrNo.setText("不适合联系");
                holder.llContactRoot.setBackgroundResource(R.drawable.bg_gray11_ea);
            }else if("1".equals(infoBean.status)){
                holder.llTagRoot.setVisibility(View.GONE);
                holder.tvContactOrNo.setText("已联系");
                holder.llContactRoot.setBackgroundResource(R.drawable.bg_gray11_ea);
            }else if("2".equals(infoBean.status)){
                holder.llTagRoot.setVisibility(View.GONE);
                holder.tvContactOrNo.setText("不适合联系");
                holder.llContactRoot.setBackgroundResource(R.drawable.bg_gray11_e7);
            }

            // One listener handles both directions of the 不适合联系 toggle. It chooses by the tag
            // root's current visibility rather than infoBean.status, so the row's own look after a
            // successful request decides the next click.
            holder.llContactRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the tag root visible (the status 0 look), status 2 is sent; on success
                    // the row switches to the status 2 look by hiding the tag root and using the
                    // e7 background.
                    if(holder.llTagRoot.getVisibility() == View.VISIBLE){
                        RetrofitManager.getInstance()
                                .createReturnManager(BaseApiServer.class)
                                .put("token", token)
                                .put("applyId",applyId)
                                .put("user_id", userId)
                                .put("id", infoBean.id)
                                .put("status", "2")
                                .decryptJsonObject()
                                .rollConnection("xiaoZhi/connection",
                                        RetrofitManager.sKey,
                                        RetrofitManager.phoneType)
                                .compose(RetrofitManager.schedulersTransformer())
                                .subscribe(new BaseSubscriber<BaseBean>() {
                                    @Override
                                    public void onNext(BaseBean baseBean) {
                                        // A null body is logged and dropped without touching the
                                        // row. 200 applies the new look, 401 opens LoginActivity
                                        // and toasts the server message, and any other code only
                                        // toasts it. The same handling repeats in every status
                                        // request below.
                                        if (baseBean == null) {
                                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                                            return;
                                        }
                                        if (baseBean.getStatus() == 200) {
                                            holder.llTagRoot.setVisibility(View.GONE);
                                            holder.llContactRoot.setBackgroundResource(R.drawable.bg_gray11_e7);
                                        } else if (baseBean.getStatus() == 401) {
                                            LogUtils.getInstance().error("进入LoginActivity的401状态码");
                                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                            ToastUtils.showToast(mActivity, baseBean.getMsg());
                                        } else {
                                            ToastUtils.showToast(mActivity, baseBean.getMsg());
                                        }
                                    }
                                });
                    }else if(holder.llTagRoot.getVisibility() == View.GONE){
                        // A hidden tag root without 已联系 is the status 2 look. Undoing it asks for
                        // confirmation first, and a row already marked 已联系 ignores the click.
                        if(!"已联系".equals(holder.tvContactOrNo.getText().toString())){
                            TextViewDialog textViewDialog = new TextViewDialog(mActivity);
                            textViewDialog.setContent("是否取消不适合联系？");
                            textViewDialog.show();
                            textViewDialog.mBtnSure.setText("确定");
                            textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                                @Override
                                public void onClick(boolean isSure) {
                                    // Cancelling does nothing; only a confirming tap sends status
                                    // 0.
                                    if(isSure){
                                        RetrofitManager.getInstance()
                                                .createReturnManager(BaseApiServer.class)
                                                .put("token", token)
                                                .put("id", infoBean.id)
                                                .put("applyId",applyId)
                                                .put("user_id", userId)
                                                .put("status", "0")
                                                .decryptJsonObject()
                                                .rollConnection("xiaoZhi/connection",
                                                        RetrofitManager.sKey,
                                                        RetrofitManager.phoneType)
                                                .compose(RetrofitManager.schedulersTransformer())
                                                .subscribe(new BaseSubscriber<BaseBean>() {
                                                    @Override
                                                    public void onNext(BaseBean baseBean) {
                                                        if (baseBean == null) {
                                                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                                                            return;
                                                        }
                                                        // On 200 the row returns to the status 0 look, with
                                                        // the tag root visible on the ea background.
                                                        if (baseBean.getStatus() == 200) {
                                                            holder.llTagRoot.setVisibility(View.VISIBLE);
                                                            holder.llContactRoot.setBackgroundResource(R.drawable.bg_gray11_ea);
                                                        } else if (baseBean.getStatus() == 401) {
                                                            LogUtils.getInstance().error("进入LoginActivity的401状态码");
                                                            Intent intent = new Intent(mActivity, LoginActivity.class);
                                                            mActivity.startActivity(intent);
                                                            ToastUtils.showToast(mActivity, baseBean.getMsg());
                                                        } else {
                                                            ToastUtils.showToast(mActivity, baseBean.getMsg());
                                                        }
                                                    }
                                                });
                                    }
                                }
                            });
                        }
                    }
                }
            });

            //设置点击显示更多功能布局
            holder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The overlay gets the row's current height so it covers the normal row; the
                    // height is read at click time, after the label views have been laid out.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, holder.mNormalRoot.getHeight());
                    holder.rlMore.setLayoutParams(layoutParams);
                    holder.rlMore.setVisibility(View.VISIBLE);
                    holder.imgMore.setVisibility(View.GONE);
                }
            });
            //设置点击关闭显示更多功能布局
            holder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing restores imgMore so the overlay can be opened again, and tapping the
                    // overlay itself does the same below.
                    holder.rlMore.setVisibility(View.GONE);
                    holder.imgMore.setVisibility(View.VISIBLE);
                }
            });
            //设置点击消失显示更多功能布局
            holder.rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.rlMore.setVisibility(View.GONE);
                    holder.imgMore.setVisibility(View.VISIBLE);
                }
            });
            //设置显示客户详情页
            holder.mNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isDoubleClick())//用来点击过快的话，不让他跳转到下一层
                    {
                        return;
                    }
                    Intent intent = new Intent(mActivity, CustomerInfoActivity.class);
                    // The id is concatenated with an empty string, so the extra is put as a String
                    // under CustomerIdGoToCustomerInfo whatever getId returns.
                    intent.putExtra("CustomerIdGoToCustomerInfo", infoBean.getId() + "");
                    mActivity.startActivity(intent);
                }
            });
            //设置短信点击功能
            holder.sendSmsChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing or empty mobile stops here with a toast, before any permission
                    // check or status request.
                    if(TextUtils.isEmpty(infoBean.mobile)){
                        ToastUtils.showToast(mActivity, "此顾客没有绑定手机");
                    }else{
                        // Both SEND_SMS and READ_SMS must already be granted. If either is
                        // missing, the wider SMS, call and call-log set is requested under the
                        // host activity's request code and the tap ends, so the user must tap
                        // again after granting.
                        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED ||
                                ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_SMS)!= PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启短信权限");
                            if(search == 0){
                                PermissionHelper.with(mActivity)
                                        .requestCode(RollContactCustomerActivity.CALL_PHONE_SEND_SMS_PERMISSION)
                                        .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS,Manifest.permission.READ_CALL_LOG)
                                        .request();
                            }else if(search == 1){
                                PermissionHelper.with(mActivity)
                                        .requestCode(RollContactCustomerSearchActivity.CALL_PHONE_SEND_SMS_PERMISSION)
                                        .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS,Manifest.permission.READ_CALL_LOG)
                                        .request();
                            }
                            return;
                        }
                        // The status request is fire-and-forget: the SMS app below is launched
                        // straight away without waiting for the answer, and rows already showing
                        // 已联系 send no request.
                        if(!"已联系".equals(holder.tvContactOrNo.getText().toString())){
                            RetrofitManager.getInstance()
                                    .createReturnManager(BaseApiServer.class)
                                    .put("token", token)
                                    .put("id", infoBean.id)
                                    .put("applyId",applyId)
                                    .put("user_id", userId)
                                    .put("status", "1")
                                    .decryptJsonObject()
                                    .rollConnection("xiaoZhi/connection",
                                            RetrofitManager.sKey,
                                            RetrofitManager.phoneType)
                                    .compose(RetrofitManager.schedulersTransformer())
                                    .subscribe(new BaseSubscriber<BaseBean>() {
                                        @Override
                                        public void onNext(BaseBean baseBean) {
                                            if (baseBean == null) {
                                                LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                                                return;
                                            }
                                            if (baseBean.getStatus() == 200) {
                                                // The bean is marked contacted before the guard, so
                                                // a later rebind shows 已联系 even if this holder now
                                                // shows another customer.
                                                infoBean.status = "1";
                                                // When the answer arrives, the holder may have been
                                                // recycled for another customer, so the bean's list
                                                // index is compared with the index the holder now
                                                // shows. For example, with search 0, a holder at
                                                // adapter position 5 shows mList[4], so a bean at
                                                // index 2 returns here without restyling.
                                                if (mList.indexOf(infoBean) != initPosition(holder.getAdapterPosition())) {
                                                    return;
                                                }
                                                holder.llTagRoot.setVisibility(View.GONE);
                                                holder.llContactRoot.setBackgroundResource(R.drawable.bg_gray11_ea);
                                                holder.tvContactOrNo.setText("已联系");
                                            } else if (baseBean.getStatus() == 401) {
                                                LogUtils.getInstance().error("进入LoginActivity的401状态码");
                                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                            } else {
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                            }
                                        }
                                    });
                        }
                        // smsto with the mobile and an empty sms_body opens the messaging app
                        // addressed to the customer with no prefilled text.
                        Uri smsToUri = Uri.parse("smsto:" + infoBean.mobile);
                        Intent mIntent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                        mIntent.putExtra("sms_body", "");

                        // The customer id is stored on the host before the SMS app is launched for
                        // a result with the host's REQUEST_CODE_SEND_SMS_WET_CHAT; the cast throws
                        // ClassCastException if the host type does not match search.
                        if(search == 0){
                            ((RollContactCustomerActivity)mActivity).mCustomerId = infoBean.id;
                            ((RollContactCustomerActivity)mActivity).startActivityForResult(mIntent, RollContactCustomerActivity.REQUEST_CODE_SEND_SMS_WET_CHAT);
                        }else if(search == 1){
                            ((RollContactCustomerSearchActivity)mActivity).mCustomerId = infoBean.id;
                            ((RollContactCustomerSearchActivity)mActivity).startActivityForResult(mIntent, RollContactCustomerSearchActivity.REQUEST_CODE_SEND_SMS_WET_CHAT);
                        }

                    }
                }
            });
            //发送微信消息点击功能
            holder.sendWxChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike SMS and calls, WeChat needs no mobile number and no permission check;
                    // the status 1 request goes out the same way for rows not yet marked 已联系.
                    if(!"已联系".equals(holder.tvContactOrNo.getText().toString())){
                        RetrofitManager.getInstance()
                                .createReturnManager(BaseApiServer.class)
                                .put("token", token)
                                .put("id", infoBean.id)
                                .put("status", "1")
                                .put("applyId",applyId)
                                .put("user_id", userId)
                                .decryptJsonObject()
                                .rollConnection("xiaoZhi/connection",
                                        RetrofitManager.sKey,
                                        RetrofitManager.phoneType)
                                .compose(RetrofitManager.schedulersTransformer())
                                .subscribe(new BaseSubscriber<BaseBean>() {
                                    @Override
                                    public void onNext(BaseBean baseBean) {
                                        if (baseBean == null) {
                                            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                                            return;
                                        }
                                        if (baseBean.getStatus() == 200) {
                                            infoBean.status = "1";
                                            // The same recycle guard as the SMS handler: the model
                                            // is always updated, and the views only if the holder
                                            // still shows this bean.
                                            if (mList.indexOf(infoBean) != initPosition(holder.getAdapterPosition())) {
                                                return;
                                            }
                                            holder.llTagRoot.setVisibility(View.GONE);
                                            holder.llContactRoot.setBackgroundResource(R.drawable.bg_gray11_ea);
                                            holder.tvContactOrNo.setText("已联系");
                                        } else if (baseBean.getStatus() == 401) {
                                            LogUtils.getInstance().error("进入LoginActivity的401状态码");
                                            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                            ToastUtils.showToast(mActivity, baseBean.getMsg());
                                        } else {
                                            ToastUtils.showToast(mActivity, baseBean.getMsg());
                                        }
                                    }
                                });
                    }

                    // After the host stores the customer id, WXEntryActivity is started for a
                    // result with flag 0 and a single-space content; other search values launch
                    // nothing.
                    if(search == 0){
                        Intent intent = new Intent((RollContactCustomerActivity)mActivity, WXEntryActivity.class);
                        intent.putExtra("flag", "0");
                        intent.putExtra("content", " ");
                        ((RollContactCustomerActivity)mActivity).mCustomerId = infoBean.id;
                        ((RollContactCustomerActivity)mActivity).startActivityForResult(intent, RollContactCustomerActivity.REQUEST_CODE_SEND_WET_CHAT);
                    }else if(search == 1){
                        Intent intent = new Intent((RollContactCustomerSearchActivity)mActivity, WXEntryActivity.class);
                        intent.putExtra("flag", "0");
                        intent.putExtra("content", " ");
                        ((RollContactCustomerSearchActivity)mActivity).mCustomerId = infoBean.id;
                        ((RollContactCustomerSearchActivity)mActivity).startActivityForResult(intent, RollContactCustomerSearchActivity.REQUEST_CODE_SEND_WET_CHAT);
                    }

                }
            });
            //发送电话点击功能
            holder.callPhoneChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(infoBean.mobile)){
                        ToastUtils.showToast(mActivity, "此顾客没有绑定手机");
                    }else{
                        // The call intent is built before the permission check but started only at
                        // the end, once CALL_PHONE is granted.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + infoBean.mobile));
                        // Only CALL_PHONE is checked here. When it is missing, the permission set
                        // is requested without READ_SMS, a toast asks for phone and call-log
                        // access, and the tap ends.
                        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if(search == 0){
                                PermissionHelper.with(mActivity)
                                        .requestCode(RollContactCustomerActivity.CALL_PHONE_SEND_SMS_PERMISSION)
                                        .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS,Manifest.permission.READ_CALL_LOG)
                                        .request();
                                ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启电话和通话记录权限");
                            }else if(search == 1){
                                PermissionHelper.with(mActivity)
                                        .requestCode(RollContactCustomerSearchActivity.CALL_PHONE_SEND_SMS_PERMISSION)
                                        .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS,Manifest.permission.READ_CALL_LOG)
                                        .request();
                                ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启电话和通话记录权限");
                            }
                            return;
                        }
                        // The same status 1 request as for SMS, sent only while the row is not
                        // marked 已联系 and without waiting before dialing.
                        if(!"已联系".equals(holder.tvContactOrNo.getText().toString())){
                            RetrofitManager.getInstance()
                                    .createReturnManager(BaseApiServer.class)
                                    .put("token", token)
                                    .put("id", infoBean.id)
                                    .put("applyId",applyId)
                                    .put("user_id", userId)
                                    .put("status", "1")
                                    .decryptJsonObject()
                                    .rollConnection("xiaoZhi/connection",
                                            RetrofitManager.sKey,
                                            RetrofitManager.phoneType)
                                    .compose(RetrofitManager.schedulersTransformer())
                                    .subscribe(new BaseSubscriber<BaseBean>() {
                                        @Override
                                        public void onNext(BaseBean baseBean) {
                                            if (baseBean == null) {
                                                LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
                                                return;
                                            }
                                            if (baseBean.getStatus() == 200) {
                                                infoBean.status = "1";
                                                // The recycle guard again: the views are restyled
                                                // only if this holder still maps to the bean's list
                                                // index.
                                                if (mList.indexOf(infoBean) != initPosition(holder.getAdapterPosition())) {
                                                    return;
                                                }
                                                holder.llTagRoot.setVisibility(View.GONE);
                                                holder.llContactRoot.setBackgroundResource(R.drawable.bg_gray11_ea);
                                                holder.tvContactOrNo.setText("已联系");
                                            } else if (baseBean.getStatus() == 401) {
                                                LogUtils.getInstance().error("进入LoginActivity的401状态码");
                                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                            } else {
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                            }
                                        }
                                    });
                        }
                        // Before dialing, the host gets mCallStateIdle set true plus the mobile
                        // and customer id being called; for search values other than 0 or 1
                        // nothing is stored, but the call still starts.
                        if(search == 0){
                            ((RollContactCustomerActivity)mActivity).mCallStateIdle = true;
                            ((RollContactCustomerActivity)mActivity).mCallMobile = infoBean.mobile;
                            ((RollContactCustomerActivity)mActivity).mCustomerId = infoBean.id;
                        }else if(search == 1){
                            ((RollContactCustomerSearchActivity)mActivity).mCallStateIdle = true;
                            ((RollContactCustomerSearchActivity)mActivity).mCallMobile = infoBean.mobile;
                            ((RollContactCustomerSearchActivity)mActivity).mCustomerId = infoBean.id;
                        }

                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which is why CALL_PHONE had to be granted above.
                        mActivity.startActivity(intent);
                    }
                }
            });
        }

    }

    /**
     * Maps an adapter position to an mList index: unchanged when search is 1, minus one for the
     * header otherwise. Position 0 with a header gives -1, which is only reached for the header
     * row and never reads mList.
     */
    private int initPosition(int position) {
        if(search == 1){
            return position;
        }
        return position - 1;
    }


    @Override
    public int getItemCount() {
        // With search 1 the count equals mList's size, so an empty list shows nothing; otherwise
        // the header is counted, and an empty list still shows one header row.
        if(search == 1){
            return mList.size();
        }
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(search == 1){
            return VIEW_TYPE_NORMAL;
        }
        // Position 0 is the header only outside search mode, matching initPosition's minus one.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }

        return VIEW_TYPE_NORMAL;
    }

    /**
     * Replaces rather than appends: the old list is cleared, the new rows and header counts are
     * stored, and every row is rebound. listBean must not be null, because addAll throws on a null
     * collection.
     */
    public void addData(List<RollCustomerListBean.CustomerBean> listBean, int completed, int watting) {
        mList.clear();
        mList.addAll(listBean);
        this.completed = completed;
        this.watting = watting;
        notifyDataSetChanged();
    }

    /**
     * Only stores the text and refreshes nothing, so visible rows change only on their next bind.
     */
    public void setHeaderData(String headerRanger) {
        mHeaderRanger = headerRanger;
    }

}
