/*
 * Feeds a RecyclerView with the detail rows behind one data-board figure: a header row showing the
 * total, then one row per ListBean. The board type flag is a numeric string. It picks the row
 * layout, the header wording, the number format, the field captions and which screen a row tap
 * opens. Callers pass the date range, store type and product type once through the constructor,
 * then hand over rows and the total through addData, which replaces the list and redraws. A list
 * whose first bean has the service code 没有数据 is a no-data marker: the header count is hidden and
 * the other rows use the no-data layout.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardDetailBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerConsumeRecordActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormConsumeTypeActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormInfoActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DataBoardDetailAdapter extends RecyclerView.Adapter<DataBoardDetailAdapter.ViewHolder> {
    /**
     * dateFlag, startTime and endTime are not used for display; they are only forwarded as extras
     * when a customer row opens CustomerConsumeRecordActivity.
     */
    private String dateFlag;
    private Long startTime = null;
    private Long endTime = null;
    private Long date;
    /**
     * Board type as a numeric string. Every Integer.valueOf on it throws NumberFormatException if
     * it is not a decimal integer, while getItemViewType and the click handler compare it as text.
     */
    private String mDataBoardTypeFlag;

    private Activity mActivity;
    /**
     * Owned by the adapter, since addData clears it and copies beans in. Adapter position p maps
     * to index p - 1 here whenever the list is non-empty, because position 0 is the header.
     */
    private List<DataBoardDetailBean.ListBean> mList = new ArrayList<>();

    /**
     * Total shown in the header and set by addData; when it is empty the header text is left as it
     * was.
     */
    public String mTotalNumber;
    public String mTotalCustomerNumber;
    /**
     * storeTypeCode and productType are forwarded to CustomerConsumeRecordActivity; titleName
     * feeds the header wording in initChartTitle.
     */
    private String storeTypeCode;
    private String productType;
    private String titleName;

    /**
     * The view type constants are layout resource ids, so onCreateViewHolder inflates the view
     * type directly with no lookup table.
     */
    private static final int VIEW_TYPE_HEADER = R.layout.item_data_board_detail_header;
    private static final int VIEW_TYPE_KEREN = R.layout.itme_keren_info_list;
    private static final int VIEW_TYPE_LIST = R.layout.item_keliu_info_list;
    private static final int VIEW_TYPE_NODATA = R.layout.item_no_data_board;



    /**
     * Only stores the board type and filters. No rows are loaded, so getItemCount returns 0 until
     * addData is called.
     */
    public DataBoardDetailAdapter(Activity activity , String mDataBoardTypeFlag, String dateFlag, Long startTime, Long endTime, String storeTypeCode, String titleName, String productType) {
        this.mActivity = activity;
        this.mDataBoardTypeFlag = mDataBoardTypeFlag;
        this.dateFlag = dateFlag;
        this.startTime = startTime;
        this.endTime = endTime;
        this.storeTypeCode = storeTypeCode;
        this.productType = productType;
        this.titleName = titleName;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id and is inflated as is; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mActivity).inflate(viewType, parent, false);
        // The holder keeps its view type so binding knows which of its views were looked up.
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //对header赋值
        if (holder.viewType == VIEW_TYPE_HEADER) {


           // The header is only bound when the list is non-empty, since getItemCount is 0
           // otherwise, so index 0 is always in range here.
           if("没有数据".equals(mList.get(0).getServiceCode())){
               holder.tvCount .setVisibility(View.GONE);
           }else {
               holder.tvCount.setVisibility(View.VISIBLE);
               // With no total set, the text is not touched and a reused header keeps what it last
               // showed.
               if(!StringUtils.isEmpty(mTotalNumber)){
                   holder.tvCount.setText(initChartTitle(mTotalNumber));
               }
           }
        } else if (holder.viewType == VIEW_TYPE_KEREN) {
            if (mList != null && mList.size() > 0) {


                // Position 1 is the first data row, right under the header, so its divider is
                // hidden; every later row shows one.
                if(position == 1){
                    holder.itemUnderline.setVisibility(View.GONE);
                }else {
                    holder.itemUnderline.setVisibility(View.VISIBLE);
                }
                // initPosition subtracts one for the header. With three beans getItemCount is 4,
                // and positions 1, 2 and 3 read indices 0, 1 and 2.
                holder.itemCustomerName.setText(mList.get(initPosition(position)).getCustomerName());
                holder.itemCustomerAccountName.setText(" (" + mList.get(initPosition(position)).getCustomerCode() + ")");
                final String serviceCode = mList.get(initPosition(position)).getServiceCode();
                final String type = mList.get(initPosition(position)).getType();
                final String mCustomerId = mList.get(initPosition(position)).getCustomerId();
                // The customer id is captured at bind time and the listener is replaced on each
                // bind, so a reused row opens the customer it currently shows.
                holder.llContentKeren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Besides the customer id, the same date, store and product filters behind
                        // this board are passed on, and formType names this list screen as the
                        // caller.
                        mActivity.startActivity(new Intent(mActivity ,  CustomerConsumeRecordActivity.class)
                                .putExtra("CustomerIdGoToConsumeRecord" , mCustomerId)
                                .putExtra("dateFlag" , dateFlag)
                                .putExtra("startTime" , startTime)
                                .putExtra("endTime" , endTime)
                                .putExtra("storeTypeCode" , storeTypeCode)
                                .putExtra("productType" , productType)
                                .putExtra("formType" , "DataBoardDetailListActivity"));

                    }
                });

            }
        } else if (holder.viewType == VIEW_TYPE_LIST) {
            if (mList != null && mList.size() > 0) {

                // Same first-row rule as the customer layout, applied to the bold divider.
                if(position == 1){
                    holder.itemBoldUnderline.setVisibility(View.GONE);
                }else {
                    holder.itemBoldUnderline.setVisibility(View.VISIBLE);
                }

                holder.item_customer_unit_search_customer_name.setText(mList.get(initPosition(position)).getCustomerName());
                holder.item_customer_unit_search_account_name.setText(" (" + mList.get(initPosition(position)).getCustomerCode() + ")");

                // Flags 3 and 4 hide the ll_content block; every other flag shows it.
                if (Integer.valueOf(mDataBoardTypeFlag) == 3 || Integer.valueOf(mDataBoardTypeFlag) == 4) {
                    holder.llContent.setVisibility(View.GONE);
                } else {
                    holder.llContent.setVisibility(View.VISIBLE);
                }

                // An empty amount clears the text; a non-empty one must parse as
                // a BigDecimal or initChartNumber throws NumberFormatException.
                if (!TextUtils.isEmpty(mList.get(initPosition(position)).getAmount())) {
                    holder.itemcustomerNum.setText(initChartNumber(mList.get(initPosition(position)).getAmount()));
                } else {
                    holder.itemcustomerNum.setText("");
                }
                // getCreatetime must be decimal timestamp text; Long.valueOf throws
                // NumberFormatException on null or non-numeric text.
                holder.itemTime.setText(CalendarUtils.getTimeDotInTimeStamp(Long.valueOf(mList.get(initPosition(position)).getCreatetime())));
                holder.tvTitle1.setText("顾客姓名：");
                // Flags 5, 6, 7 and 16 use the 操作时间 caption for the time; all others use 结单时间.
                if(Integer.valueOf(mDataBoardTypeFlag) == 5 ||Integer.valueOf(mDataBoardTypeFlag) == 6 ||Integer.valueOf(mDataBoardTypeFlag) == 7 ||Integer.valueOf(mDataBoardTypeFlag) == 16){
                    holder.tvTitle3.setText("操作时间：");
                }else {
                    holder.tvTitle3.setText("结单时间：");
                }
                // Flag 2 captions the value 客流, flag 11 uses 项目实操数, and every other flag uses 金额.
                if(Integer.valueOf(mDataBoardTypeFlag) == 2){
                    holder.tvTitle2.setText("客流：");
                }else if(Integer.valueOf(mDataBoardTypeFlag) == 11){
                    holder.tvTitle2.setText("项目实操数：");
                }else{
                    holder.tvTitle2.setText("金额：");
                }

                // The row's service code is sent as the order id to whichever screen the tap
                // opens; type and changeType choose that screen.
                final String OrderFormId = mList.get(initPosition(position)).getServiceCode();
                final String type = mList.get(initPosition(position)).getType();
                final String changeType = mList.get(initPosition(position)).getChangeType();
                final String mCustomerId =mList.get(initPosition(position)).getCustomerId();
                holder.llContentKeliu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Flags 5 to 7 open the consume-type screen. Type values 1 to 5 map to a
                        // label, and any other type, null included, sends an empty label.
                        if (mDataBoardTypeFlag.equals("5") || mDataBoardTypeFlag.equals("6") || mDataBoardTypeFlag.equals("7")) {
                            String orderFormConsumeType = "";
                            if ("1".equals(type)) {
                                orderFormConsumeType = "充值";
                            }else   if ("2".equals(type)) {
                                orderFormConsumeType = "开卡";
                            }else  if ("3".equals(type)) {
                                orderFormConsumeType = "退款";
                            }else if ("4".equals(type)) {
                                orderFormConsumeType = "调账";
                            }else if ("5".equals(type)) {
                                orderFormConsumeType = "充值撤销";
                            }
                            mActivity.startActivity(new Intent(mActivity, OrderFormConsumeTypeActivity.class)
                                    .putExtra("ServiceOrderFormId", OrderFormId)
                                    .putExtra("orderFormConsumeType", orderFormConsumeType));
                        } else if (mDataBoardTypeFlag.equals("16")) {
                            // For flag 16, a changeType of 1 opens the consume-type screen fixed
                            // to 调账; anything else, null included, opens the order info screen.
                            if ("1".equals(changeType)) {
                                mActivity.startActivity(new Intent(mActivity, OrderFormConsumeTypeActivity.class)
                                        .putExtra("ServiceOrderFormId", OrderFormId)
                                        .putExtra("orderFormConsumeType", "调账"));
                            } else {
                                mActivity.startActivity(new Intent(mActivity, OrderFormInfoActivity.class).putExtra("OrderFormId", OrderFormId));
                            }
                        } else {
                            // Every remaining flag opens the order info screen with the service
                            // code.
                            mActivity.startActivity(new Intent(mActivity, OrderFormInfoActivity.class).putExtra("OrderFormId", OrderFormId));
                        }
                    }
                });
            }
        }
    }

    //根据图表分类，进行相应的数字小数点后几位赋值
    private String initChartNumber(String number) {
        // Picks one of three FormatNumberUtils formatters by flag. For0 is used for flags 1 and 3,
        // For1 for 2, 4, 11 and 16, and For2 for every other flag, unknown ones included. new
        // BigDecimal throws NumberFormatException on text that is not a decimal number.
        switch (Integer.valueOf(mDataBoardTypeFlag)) {
            case 1: //业绩
                return FormatNumberUtils.FormatNumberFor0(new BigDecimal(number));
            case 2://客流
                return FormatNumberUtils.FormatNumberFor1(new BigDecimal(number));
            case 3://客人
                return FormatNumberUtils.FormatNumberFor0(new BigDecimal(number));
            case 4://新客
                return FormatNumberUtils.FormatNumberFor1(new BigDecimal(number));
            case 5://预收
            case 6://预耗
            case 7://成耗
            case 8://营收
            case 9://物品销售
            case 10://项目实操
            case 12://物品取货
                return FormatNumberUtils.FormatNumberFor2(new BigDecimal(number));
            case 11://项目实操数
            case 16://会员客人数
                return FormatNumberUtils.FormatNumberFor1(new BigDecimal(number));
            case 13://项目卡扣
                return FormatNumberUtils.FormatNumberFor2(new BigDecimal(number));
            case 14://医美项目卡扣
                return FormatNumberUtils.FormatNumberFor2(new BigDecimal(number));
            case 15://医美项目实操
                return FormatNumberUtils.FormatNumberFor2(new BigDecimal(number));
            default:
                return  FormatNumberUtils.FormatNumberFor2(new BigDecimal(number));
        }
    }

    //设值统计图顶部（列表头）
    private String initChartTitle(String totalNumber) {

        // Flag 1 and unknown flags return an empty header. For flags 8, 9, 10, 12 and 13, a
        // non-empty titleName replaces the built-in label with (元) removed. For example, flag 8
        // with total 120 and titleName 营收额(元) gives 共120元营收额. Flags 6 and 7 always append
        // titleName unchanged.
        switch (Integer.valueOf(mDataBoardTypeFlag)) {
            case 1:
                return  "";
            case 2:
                return "共" + totalNumber + "位客流";
            case 3:
                return "共" + totalNumber + "位客人";
            case 4:
                return "共" + totalNumber + "位新客";
            case 5:
                return "共" + totalNumber + "元预收";
            case 6:
                return "共" + totalNumber + "元" + titleName;
            case 7:
                return "共" + totalNumber + "元" + titleName;
            case 8:
                return  TextUtils.isEmpty(titleName)? "共" + totalNumber + "元营收":"共" + totalNumber + "元"+titleName.replace("(元)","");
            case 9:
                return  TextUtils.isEmpty(titleName)? "共" + totalNumber + "元物品销售":"共" + totalNumber + "元"+titleName.replace("(元)","");
            case 10:
                return  TextUtils.isEmpty(titleName)? "共" + totalNumber + "元项目实操":"共" + totalNumber + "元"+titleName.replace("(元)","");
            case 11:
                return "共" + totalNumber + "个项目实操";
            case 12:
                return  TextUtils.isEmpty(titleName)? "共" + totalNumber + "元物品取货":"共" + totalNumber + "元"+titleName.replace("(元)","");
            case 13:
                return  TextUtils.isEmpty(titleName)? "共" + totalNumber + "元项目卡扣":"共" + totalNumber + "元"+titleName.replace("(元)","");
            case 14:
                return "共" + totalNumber + "元医美项目卡扣";
            case 15:
                return "共" + totalNumber + "元医美项目实操";
            case 16:
                return "共" + totalNumber + "位会员客";
            default:
                return "";
        }
    }

    //在有header时，将position-1返回
    private int initPosition(int position) {
        //如果有标题头就－1，否则直接返回positon
        return mList.size() > 0 ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        // Rows present add one item for the header, so n beans give n + 1 items; an empty list
        // gives 0 and shows no header.
        if (mList.size() > 0)
            //有数据时多出一项作为header
            return mList.size() + 1;
        return mList.size();
    }

    //第0项为header，其余按有无数据及看板类型区分
    @Override
    public int getItemViewType(int position) {
        // Past position 0 the first bean decides: the 没有数据 marker gives every later row the
        // no-data layout, flag 3 uses the customer layout, and other flags use the general list
        // layout.
        if (position == 0) return VIEW_TYPE_HEADER;
        if ("没有数据".equals(mList.get(0).getServiceCode())) {
            return VIEW_TYPE_NODATA;
        } else {
            if (mDataBoardTypeFlag.equals("3")) {
                return VIEW_TYPE_KEREN;
            } else {
                return VIEW_TYPE_LIST;
            }
        }
    }

    //替换数据源和总数，然后通知更新
    public void addData(List<DataBoardDetailBean.ListBean> date,String totalNumber) {
        // Clearing before copying makes this a full replace, not an append. The total is stored
        // before notifyDataSetChanged so the redrawn header shows it.
        this.mList.clear();
        this.mTotalNumber = totalNumber;
            this.mList.addAll(date);
        this.notifyDataSetChanged();
    }


    /**
     * Each holder looks up only the views of its own layout and leaves the rest null, so binding
     * must touch only the fields matching holder.viewType.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public int viewType;
        private LinearLayout llContentKeliu;
        private LinearLayout llContent;
        private TextView nodata;
        private TextView tvCount;
        private TextView itemcustomerNum;
        private TextView itemTime;
        private TextView tvTitle1;
        private TextView tvTitle2;
        private TextView tvTitle3;
        private TextView itemCustomerAccountName;
        private TextView item_customer_unit_search_customer_name;
        private TextView item_customer_unit_search_account_name;
        private  TextView itemCustomerName;
        private TextView itemBoldUnderline;
        private TextView itemUnderline;
        private LinearLayout llContentKeren;


        public ViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            if (viewType == VIEW_TYPE_HEADER) {
                //获取item视图中的控件
                this.tvCount = view.findViewById(R.id.tv_count);
            } else if (viewType == VIEW_TYPE_KEREN) {
                this.itemCustomerName = view.findViewById(R.id.item_customer_name);
                this.itemCustomerAccountName = view.findViewById(R.id.item_customer_account_name);
                this.itemUnderline = view.findViewById(R.id.item_customer_unit_search_bold_underline);
                this.llContentKeren =  view.findViewById(R.id.ll_content_keren);
            } else if (viewType == VIEW_TYPE_LIST) {
                //获取item视图中的控件
                this.tvTitle1 = view.findViewById(R.id.tv_title1);
                this.tvTitle2 = view.findViewById(R.id.tv_title2);
                this.tvTitle3 = view.findViewById(R.id.tv_title3);
                this.item_customer_unit_search_customer_name = view.findViewById(R.id.item_customer_unit_search_customer_name);
                this.item_customer_unit_search_account_name = view.findViewById(R.id.item_customer_unit_search_account_name);
                this.itemcustomerNum = view.findViewById(R.id.item_customer_num);
                this.itemTime = view.findViewById(R.id.item_time);
                this.llContent = view.findViewById(R.id.ll_content);
                this.itemBoldUnderline = view.findViewById(R.id.item_bold_underline);
                this.llContentKeliu = view.findViewById(R.id.ll_content_keliu);

            } else if (viewType == VIEW_TYPE_NODATA) {
                // onBindViewHolder has no branch for this type, so the row shows the layout as
                // inflated.
                this.nodata = view.findViewById(R.id.tv_nodata);

            }


        }


    }

}
