/*
 * Shows a list of project rows, each with a quantity stepper, and keeps each row's quantity
 * matched to either a separate selection list or the row itself, depending on showType.
 * onBindViewHolder fills the text fields and calls itemShowSetting to choose which views show and
 * the stepper maximum. It then loads the count: for showType 1 to 3 from the matching mSelDatas
 * entry via setDataNum, and otherwise from the row, along with a computed price. Stepper changes
 * go through onAfter, which writes the count into the row, then updates mSelDatas through
 * refreshSelList or removes a row that reaches zero, and finally calls RefreshDataListener. Long
 * remarks become a tappable expand/collapse text through packingTextView and setMessage.
 */
package com.valdatro.xibaojing.adapter.plan.consume;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.utils.BigDecimalUtils;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.widget.countclick.CountClickView;
import com.valdatro.xibaojing.widget.dialog.PlanEditDialog;

import java.util.List;

public class ConsumeItemAdapter extends RecyclerView.Adapter<ConsumeItemAdapter.MyViewHolder> {

    //数据源
    private List<SelProjectBean.ProjectInfo> mDatas;
    //选中的数据源
    private List<SelProjectBean.ProjectInfo> mSelDatas;
    //上下文
    private Context mContext;
    //item展示布局
    private int layoutId;
    //view展示形式  1：升级  2：优惠方案 3：方案内项目 4：项目 5：时间卡

    private int showType;
    //数量编辑弹窗
    private PlanEditDialog mPlanEditDialog;
    //刷新页面的事件接口
    private RefreshDataListener mRefreshDataListener;

    /**
     * Called after every stepper change, once the row and the selection list are already updated,
     * so the host can recompute its totals from them.
     */
    public interface RefreshDataListener {
        void dataRefresh();
    }

    /**
     * The given list is kept by reference and the whole list is rebound, so later row removals in
     * onAfter also change the caller's list.
     */
    public void setDatas(List<SelProjectBean.ProjectInfo> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setRefreshDataListener(RefreshDataListener mRefreshDataListener) {
        this.mRefreshDataListener = mRefreshDataListener;
    }

    /**
     * mSelDatas is kept by reference and edited in place by refreshSelList, so the caller sees
     * selection changes directly. One PlanEditDialog is created here and reused by every row.
     */
    public ConsumeItemAdapter(Context content, List<SelProjectBean.ProjectInfo> mData, List<SelProjectBean.ProjectInfo> mSelDatas, int showType) {
        this.mContext = content;
        this.mDatas = mData;
        this.mSelDatas = mSelDatas;
        this.showType = showType;
        layoutId = R.layout.plan_consume_item_layout;
        mPlanEditDialog = new PlanEditDialog(mContext);

    }


    /**
     * attachToRoot is false because RecyclerView adds the row view itself, while passing parent
     * still gives the inflated root its layout params.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //填充item布局，获得itemview
        View itemView = LayoutInflater.from(mContext).inflate(
                layoutId, parent, false);
        //创建mHolder
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        viewHolder.itemName.setText(mDatas.get(position).getName());
        viewHolder.itemCodeTv.setText(mDatas.get(position).getCode());
        // A null remark hides the message line; otherwise the remark is prefixed with the label
        // from getInfoType, which is empty for types outside 1 to 3.
        if (mDatas.get(position).getRemark() != null) {
            viewHolder.itemMessage.setVisibility(View.VISIBLE);
            String infoTypeLabel = getInfoType(mDatas.get(position).getType());
            packingTextView(viewHolder.itemMessage, infoTypeLabel + mDatas.get(position).getRemark());
        } else {
            viewHolder.itemMessage.setVisibility(View.GONE);
        }

        //根据页面的类型，设置一些默认的显示控件
        // A recycled row drops the previous item's maximum; itemShowSetting caps only counted items.
        viewHolder.mCountClickView.setMaxCount(CountClickView.MAX_COUNT);
        // Runs before the count and price are set; for showType 4 and above, the price text it
        // writes is replaced by itemPriceSetting a few lines later.
        itemShowSetting(viewHolder, mDatas.get(position));

        //设置是否可以输入以及数据的范围
        viewHolder.mCountClickView.setMinCount(0);
        //设置当前数量
        if (showType < 4) {
            // showType 1 to 3 take the count from the selection list, so a row that is not yet
            // selected starts at zero.
            setDataNum(mDatas.get(position), viewHolder.mCountClickView);
        } else {
            // showType 4 and above keep the count on the row itself and show the total charged for
            // that count.
            viewHolder.mCountClickView.setCurrCount(mDatas.get(position).getCount());
            itemPriceSetting(viewHolder, mDatas.get(position));
        }
        viewHolder.mCountClickView.setClickEditChange(true);

        //加减后的回调接口
        viewHolder.mCountClickView.setAfterClickListener(new CountClickView.OnClickAfterListener() {
            @Override
            public void onMin() {

            }

            @Override
            public void onAfter(int value) {
                // The row object is updated first, so that refreshSelList can add this same object
                // to mSelDatas with the new count already set.
                mDatas.get(position).setCount(value);
                //根据购买的次数设置价格
                if (showType > 3) {
                    itemPriceSetting(viewHolder, mDatas.get(position));
                }
                LogUtils.getInstance().info("加减选择数值：" + value);
                if (showType < 4) {
                    // Selection modes update mSelDatas instead of removing the row, so a row at
                    // zero stays visible but is no longer selected.
                    refreshSelList(value, position);
                } else {
                    // Outside the selection modes, a count of zero removes the row, and the full
                    // rebind also renews the position captured by each row's listener.
                    if (value == 0) {
                        mDatas.remove(mDatas.get(position));
                        notifyDataSetChanged();
                    }
                }
                //刷新选择的信息
                mRefreshDataListener.dataRefresh();

            }

            @Override
            public void onClick() {
                // Opens the shared edit dialog on this row's stepper so the count can be typed
                // instead of stepped.
                mPlanEditDialog.show(viewHolder.mCountClickView);
            }
        });

    }

    //设置实际成交价格
    private void itemPriceSetting(MyViewHolder viewHolder, SelProjectBean.ProjectInfo info) {

        //计价数量
        int county = info.getCount();
        // Timed items ("y") are charged only for uses still left: count 5 with surplusCount 3 is
        // priced as 3, and a surplus of 0 or less is priced as 0.
        if (info.getIsTime() != null && info.getIsTime().equals("y")) {
            if (info.getSurplusCount() <= 0) {//不存在剩余次数
                county = 0;
            } else {//存在剩余次数
                county = Math.min(info.getCount(), info.getSurplusCount());
            }
        } else {
            if (info.getGiveSurplus() > 0) {//存在赠送次数，先扣赠送的
                // Gift uses are deducted first and only the rest is charged. For example, count 5
                // with giveSurplus 2 is priced as 3.
                county = Math.max(0, info.getCount() - info.getGiveSurplus());
            }
        }
        // Unit price and charged count are passed as strings to BigDecimalUtils.mul, and the
        // product is then formatted after the currency sign.
        viewHolder.itemPrice.setText("¥" + BigDecimalUtils.getMoneyText2(BigDecimalUtils.mul(
                info.getPrice() + "", String.valueOf(county)).toString()));
    }

    //刷新选择list
    private void refreshSelList(int value, int position) {
        // Rows match selection entries by id and orderId joined with an underscore, so the same
        // project from two different orders stays separate.
        for (SelProjectBean.ProjectInfo info : mSelDatas) {
            if ((info.getId() + "_" + info.getOrderId()).equals(mDatas.get(position).getId()
                    + "_" + mDatas.get(position).getOrderId())) {
                //判断选择的数量
                if (value == 0) {
                    // Returning right after the removal ends the for-each loop before it advances
                    // over the changed list, which would otherwise throw
                    // ConcurrentModificationException.
                    mSelDatas.remove(info);
                } else {
                    info.setCount(value);
                }
                return;
            }
        }

        //如果没有选择
        if (value != 0) {
            // The row object itself is added, so mDatas and mSelDatas share it; a zero value on an
            // unselected row adds nothing.
            mSelDatas.add(mDatas.get(position));
        }
    }

    private void itemShowSetting(MyViewHolder viewHolder, SelProjectBean.ProjectInfo info) {
        // Chooses the visible parts for each showType; a showType outside 1 to 6 leaves visibility
        // as the recycled row last had it.
        switch (showType) {
            case 1://升级操作
                if (info.getTime() != null) {
                    viewHolder.itemTime.setVisibility(View.VISIBLE);
                    viewHolder.itemTime.setText("到期时间:" + info.getTime());
                } else {
                    viewHolder.itemTime.setVisibility(View.GONE);
                }

                //次数匹配
                if (info.getSurplusCount() == 0) {
                    viewHolder.itemNum_ly.setVisibility(View.GONE);
                } else {
                    viewHolder.itemNum_ly.setVisibility(View.VISIBLE);
                    // Type 2 rows show the bought and gifted remainders on separate lines, each
                    // hidden when zero; other types show the single total.
                    if (info.getType() == 2) {
                        if (info.getBuySurplus() != 0) {
                            viewHolder.itemNum_buy.setText("剩余数量" + info.getBuySurplus() + "_" + "购买");
                            viewHolder.itemNum_buy.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.itemNum_buy.setVisibility(View.GONE);
                        }

                        if (info.getGiveSurplus() != 0) {
                            viewHolder.itemNum_give.setText("剩余数量" + info.getGiveSurplus() + "_" + "赠送");
                            viewHolder.itemNum_give.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.itemNum_give.setVisibility(View.GONE);
                        }

                    } else {
                        viewHolder.itemNum_buy.setVisibility(View.VISIBLE);
                        viewHolder.itemNum_buy.setText("剩余数量" + info.getSurplusCount());
                        viewHolder.itemNum_give.setVisibility(View.GONE);
                    }

                    //设置数量
                    if (info.getIsTime() == null || info.getIsTime().equals("n")) {
                        viewHolder.mCountClickView.setMaxCount(info.getSurplusCount());
                    }
                }

                //设置价格
                viewHolder.itemPrice.setVisibility(View.VISIBLE);
                // Upgrade rows show the unit price unchanged, because itemPriceSetting runs only
                // for showType 4 and above.
                viewHolder.itemPrice.setText("实际成交价:¥" + BigDecimalUtils.getMoneyText2(String.valueOf(info.getPrice())));

                viewHolder.itemType.setVisibility(View.GONE);
                break;
            case 2://优惠方案
            case 3://方案内项目
                // In-plan rows show only the name, code, remark and stepper.
                viewHolder.itemPrice.setVisibility(View.GONE);
                viewHolder.itemNum_ly.setVisibility(View.GONE);
                viewHolder.itemType.setVisibility(View.GONE);
                viewHolder.itemTime.setVisibility(View.GONE);
                break;
            case 4://项目
                if (info.getTime() != null) {
                    viewHolder.itemTime.setVisibility(View.VISIBLE);
                    viewHolder.itemTime.setText("到期时间:" + info.getTime());
                } else {
                    viewHolder.itemTime.setVisibility(View.GONE);
                }

                //次数匹配
                if (info.getSurplusCount() == 0) {
                    viewHolder.itemNum_ly.setVisibility(View.GONE);
                } else {
                    viewHolder.itemNum_ly.setVisibility(View.VISIBLE);
                    // Same remaining-count layout as the upgrade case, followed by a type label
                    // and a price.
                    if (info.getType() == 2) {
                        if (info.getBuySurplus() != 0) {
                            viewHolder.itemNum_buy.setVisibility(View.VISIBLE);
                            viewHolder.itemNum_buy.setText("剩余数量" + info.getBuySurplus() + "_" + "购买");
                        } else {
                            viewHolder.itemNum_buy.setVisibility(View.GONE);
                        }

                        if (info.getGiveSurplus() != 0) {
                            viewHolder.itemNum_give.setVisibility(View.VISIBLE);
                            viewHolder.itemNum_give.setText("剩余数量" + "_" + info.getGiveSurplus() + "_" + "赠送");
                        } else {
                            viewHolder.itemNum_give.setVisibility(View.GONE);
                        }

                    } else {
                        viewHolder.itemNum_buy.setVisibility(View.VISIBLE);
                        viewHolder.itemNum_buy.setText("剩余数量" + info.getSurplusCount());
                        viewHolder.itemNum_give.setVisibility(View.GONE);
                    }

                    //设置数量
                    if (info.getIsTime() == null || info.getIsTime().equals("n")) {
                        viewHolder.mCountClickView.setMaxCount(info.getSurplusCount());
                    }
                }

                //设置价格
                viewHolder.itemPrice.setVisibility(View.VISIBLE);
                // Raw unit price as placeholder text; onBindViewHolder replaces it right
                // afterwards with the computed total.
                viewHolder.itemPrice.setText(String.valueOf(info.getPrice()));

                //设置类型
                viewHolder.itemType.setVisibility(View.VISIBLE);
                viewHolder.itemType.setText(getItemType(info.getType()));
                break;
            case 5://时间卡
                viewHolder.itemPrice.setVisibility(View.VISIBLE);
                // Placeholder text as well, replaced by the total from itemPriceSetting.
                viewHolder.itemPrice.setText(String.valueOf(info.getPrice()));
                viewHolder.itemNum_ly.setVisibility(View.GONE);
                viewHolder.itemTime.setVisibility(View.GONE);
                viewHolder.itemType.setVisibility(View.VISIBLE);
                viewHolder.itemType.setText(getItemType(info.getType()));
                break;
            case 6:
                // No price text is set here; it comes from itemPriceSetting, since showType 6
                // takes the else branch in onBindViewHolder.
                viewHolder.itemPrice.setVisibility(View.VISIBLE);
                viewHolder.itemNum_ly.setVisibility(View.GONE);
                viewHolder.itemTime.setVisibility(View.GONE);
                viewHolder.itemType.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before data is supplied.
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Keeps the view lookups made once per inflated row, so rebinding a recycled row does not
     * search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView itemName;//名称
        TextView itemCodeTv;//编号
        TextView itemType;
        TextView itemNum_buy;//购买次数
        TextView itemNum_give;//赠送次数
        TextView itemPrice;//价格
        TextView itemMessage;//项目相关信息
        TextView itemTime;//时间信息
        LinearLayout itemNum_ly;
        CountClickView mCountClickView;//次数操作

        public MyViewHolder(View convertView, int type) {

            super(convertView);
            itemName = convertView.findViewById(R.id.itemName);
            itemCodeTv = convertView.findViewById(R.id.itemCodeTv);
            mCountClickView = convertView.findViewById(R.id.goods_countview);
            itemMessage = convertView.findViewById(R.id.itemMessage);
            itemPrice = convertView.findViewById(R.id.itemPrice);
            itemNum_buy = convertView.findViewById(R.id.itemNum_buy);
            itemType = convertView.findViewById(R.id.itemTypeTv);
            itemTime = convertView.findViewById(R.id.itemTime);
            itemNum_give = convertView.findViewById(R.id.itemNum_give);
            itemNum_ly = convertView.findViewById(R.id.itemNum_ly);
        }
    }


    /**
     * 简介文本的展开
     */
    private void packingTextView(TextView textView1, String data) {

        // Width is measured with the view's own paint and compared against a fixed budget of 200dp
        // converted to pixels.
        float textWidth = textView1.getPaint().measureText(data);     //文本的实际宽度
        float textNum = DisplayUtils.dip2px(mContext, (float) 200);   //文本框规定的宽度
        if (textWidth > textNum) {
            // Estimates how many characters fit by assuming each character has the same width: 100
            // characters measuring 800px against a 400px budget gives 50.
            int en = (int) ((data.length() / textWidth) * textNum);//文本框的宽度如果是200
            setMessage(textView1, data, false, en);
        } else {
            textView1.setText(data);
        }

    }

    private void setMessage(final TextView textView2, final String data, final boolean status, final int textNum) {
        SpannableString spannableString;
        final int[] number = new int[1];
        if (!status) {
            // Four characters are dropped to make room for the appended expand label, so an
            // estimate of 50 keeps 46 characters of the remark.
            number[0] = textNum - 4;
            String stringTmp = data.substring(0, number[0]) + "...展开";
            spannableString = new SpannableString(stringTmp);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    setMessage(textView2, data, true, textNum);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF9800"));
                }
            };

            // The span covers only the last two characters, the tap label; tapping calls
            // setMessage with status true to show the full text.
            spannableString.setSpan(clickableSpan, stringTmp.length() - 2, stringTmp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // The expanded form is the whole text plus a collapse label, and tapping that label
            // restores the shortened form with the same textNum.
            String stringTmp = data.toString() + "收起";
            spannableString = new SpannableString(stringTmp);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    setMessage(textView2, data, false, textNum);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF9800"));
                }
            };
            spannableString.setSpan(clickableSpan, stringTmp.length() - 2, stringTmp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView2.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the labels are
        // drawn but do nothing.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 数量控件赋值
     *
     * @param info
     * @param mCountClickView
     */
    public void setDataNum(SelProjectBean.ProjectInfo info, CountClickView mCountClickView) {
        // Uses the same id_orderId key as refreshSelList, and also writes the selected count back
        // into the row so later edits start from it.
        for (int i = 0; i < mSelDatas.size(); i++) {
            if ((info.getId() + "_" + info.getOrderId()).equals(mSelDatas.get(i).getId() + "_" + mSelDatas.get(i).getOrderId())) {
                int number = mSelDatas.get(i).getCount();
                mCountClickView.setCurrCount(number);
                info.setCount(number);
                return;
            }
        }
        // An unselected row is reset to zero, which clears any count left on the row from an
        // earlier bind.
        info.setCount(0);
        mCountClickView.setCurrCount(0);
    }

    /**
     * 根据类型设置type title
     *
     * @param type 类型
     */
    private String getInfoType(int type) {
        String str = "";
        // Type codes outside 1 to 3 return an empty label, so the remark is shown without a
        // prefix.
        switch (type) {
            case 1:
                str = "项目:";
                break;
            case 2:
                str = "疗程:";
                break;
            case 3:
                str = "方案内项目:";
                break;
        }
        return str;
    }

    /**
     * 根据类型设置type
     *
     * @param type 类型
     */
    private String getItemType(int type) {
        String str = "";
        // Uses the same codes as getInfoType but without a colon, and type 3 gets a different
        // label.
        switch (type) {
            case 1:
                str = "项目";
                break;
            case 2:
                str = "疗程";
                break;
            case 3:
                str = "促销方案";
                break;
        }
        return str;
    }
}
