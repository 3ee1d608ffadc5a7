/*
 * Shows one list of customer card entries in a RecyclerView, either treat entries (when
 * activityType is 3) or scheme entries (when it is 4), using one shared row layout for both. The
 * caller fills the matching list through addTreatData or addSchemeData, which replace its contents
 * and redraw. getItemCount and onBindViewHolder then read whichever list activityType selects.
 * Each row greys its text when the entry has expired or has nothing left, and shows code, name,
 * purchase type, remaining amount and days to expiry. A tap opens a detail activity, passing the
 * card id given to the constructor together with the entry's id.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitSchemeBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitTreatBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitSchemeInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitTreatInfoActivity;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 卡券区域
 */
public class CustomerUnitTreatAndSchemeRvAdapter extends RecyclerView.Adapter<CustomerUnitTreatAndSchemeRvAdapter.ViewHolder> {
    public static final int VIEW_TYPE_NORMAL = R.layout.x_item_customer_treat_and_scheme;
    /**
     * Chooses which list is shown and how rows are bound: 3 binds mTreatList and 4 binds
     * mSchemeList. getItemCount counts mSchemeList for any value other than 3. It is set only in
     * the constructor.
     */
    public int activityType;
    public Activity mActivity;
    public List<CustomerUnitTreatBean> mTreatList = new ArrayList<>();
    public List<CustomerUnitSchemeBean> mSchemeList = new ArrayList<>();
    /**
     * Passed unchanged to the detail activity of every tapped row, alongside that row's own id.
     */
    public String cardId;

    public CustomerUnitTreatAndSchemeRvAdapter(Activity activity, int type, String cardId) {
        this.activityType = type;
        this.mActivity = activity;
        this.cardId = cardId;
    }

    /**
     * Always inflates the shared row layout and ignores viewType, since this adapter does not
     * override getItemViewType and every row has the same holder shape.
     */
    @Override public CustomerUnitTreatAndSchemeRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.x_item_customer_treat_and_scheme, parent, false);
        return new CustomerUnitTreatAndSchemeRvAdapter.ViewHolder(itemView);
    }

    /**
     * Binds the row from the list that activityType selects. Position indexes that list directly,
     * so it must be below that list's size, which getItemCount keeps true. Every text and colour
     * is set on each call, with empty strings where a value is missing, because holders are
     * recycled and would otherwise keep the previous row's values.
     */
    @SuppressLint("SetTextI18n") @Override
    public void onBindViewHolder(CustomerUnitTreatAndSchemeRvAdapter.ViewHolder holder, int position) {
        if(activityType == 3){
            // The time-card label is used only by scheme rows, so treat rows hide it.
            holder.mTimeCard.setVisibility(View.GONE);
            CustomerUnitTreatBean infoBean = mTreatList.get(position);
            //变颜色
            Long count = 0l;
            if (infoBean.projectCount != null) {
                count = infoBean.projectCount;
            }
            if (infoBean.goodCount != null) {
                count = count + infoBean.goodCount;
            }
            // Normal colours need a non-expired entry and a count other than zero. A null
            // service_days does not equal "0", so it counts as not expired. With service_days "0",
            // or with both counts 0 or null, every text takes the gray_treat colour.
            if (!"0".equals(infoBean.service_days) && count!=0 ) {
                holder.mTimeCodeGo.setTextColor(mActivity.getResources().getColor(R.color.color_gray9));
                holder.mCode.setTextColor(mActivity.getResources().getColor(R.color.color_gray9));
                holder.mProjectName.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
                holder.mProjectType.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
                holder.mSchemeSurplusGo.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
                holder.mSurplusNumber.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
                holder.mExpireDay.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
            } else{
                holder.mTimeCodeGo.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mCode.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mProjectName.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mProjectType.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mSchemeSurplusGo.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mSurplusNumber.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mExpireDay.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
            }

            //项目编码
            if (!StringUtils.isEmpty(infoBean.getCode())) {
                holder.mCode.setText(infoBean.getCode());
            } else {
                holder.mCode.setText("");
            }
            //项目名称
            if (!StringUtils.isEmpty(infoBean.name)) {
                holder.mProjectName.setText(infoBean.name);
            } else {
                holder.mProjectName.setText("");
            }
            //类型
            if (!StringUtils.isEmpty(infoBean.buy_type)) {
                holder.mProjectType.setText("(" + infoBean.buy_type + ")");
            } else {
                holder.mProjectType.setText("");
            }
            //剩余条件
            StringBuilder stringBuilder = new StringBuilder();
            // For example, 2 and 3 give "2项目/3物品". With projectCount null and goodCount 3 the text
            // is "/3物品". If both are null, the view's text is cleared.
            if (infoBean.projectCount != null) {
                stringBuilder.append(infoBean.projectCount + "项目");
            }
            if (infoBean.goodCount != null) {
                stringBuilder.append("/");
                stringBuilder.append(infoBean.goodCount + "物品");
            }
            if (stringBuilder.length() > 0) {
                holder.mSurplusNumber.setText(stringBuilder.toString());
            } else {
                holder.mSurplusNumber.setText("");
            }
            //时间到期
            if (!StringUtils.isEmpty(infoBean.service_days)) {
                // "0" days shows as expired rather than as a zero-day countdown. For "7" the text
                // becomes (到期： 7天).
                if (infoBean.service_days.equals("0")) {
                    holder.mExpireDay.setText("(已到期)");
                } else {
                    holder.mExpireDay.setText("(到期： " + infoBean.service_days + "天)");
                }
            } else {
                holder.mExpireDay.setText("");
            }

            // A new listener is set on every bind so a tap uses this row's infoBean, not the entry
            // a recycled holder showed before.
            holder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if(activityType == 3){
                        // The extras TreatInfoCardId and TreatId carry the adapter's card id and
                        // this entry's id to the treat detail screen.
                        Intent intent = new Intent(mActivity,CustomerUnitTreatInfoActivity.class);
                        intent.putExtra("TreatInfoCardId",cardId);
                        intent.putExtra("TreatId",infoBean.getId());
                        mActivity.startActivity(intent);
                    }
                }
            });
        }

        if(activityType ==4) {
            holder.mTimeCard.setVisibility(View.VISIBLE);
            // Scheme rows show the time-card label, filled from is_time, which also decides the
            // colours below.
            CustomerUnitSchemeBean infoBean = mSchemeList.get(position);
            //标签
            if (!StringUtils.isEmpty(infoBean.is_time)) {
                holder.mTimeCard.setText(infoBean.is_time);
            } else {
                holder.mTimeCard.setText("");
            }

            //变颜色
            if (!"0".equals(infoBean.service_days) && ( !"非时间卡".equals(infoBean.is_time) ||(infoBean.surplus_times != null && infoBean.surplus_times>0))) {
                // This branch runs when service_days is not "0" and either the card is not "非时间卡"
                // or surplus_times is above 0. A "非时间卡" with a null surplus_times counts as
                // nothing left, so it turns gray.
                holder.mTimeCodeGo.setTextColor(mActivity.getResources().getColor(R.color.color_gray9));
                holder.mCode.setTextColor(mActivity.getResources().getColor(R.color.color_gray9));
                holder.mProjectName.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
                holder.mProjectType.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
                holder.mSchemeSurplusGo.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
                holder.mSurplusNumber.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
                holder.mExpireDay.setTextColor(mActivity.getResources().getColor(R.color.color_gray_b1));
                holder.mTimeCard.setTextColor(mActivity.getResources().getColor(R.color.color_gray3));
            } else{
                holder.mTimeCodeGo.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mCode.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mProjectName.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mProjectType.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mSchemeSurplusGo.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mSurplusNumber.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mExpireDay.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
                holder.mTimeCard.setTextColor(mActivity.getResources().getColor(R.color.color_gray_treat));
            }

            //项目编码
            if (!StringUtils.isEmpty(infoBean.getCode())) {
                holder.mCode.setText(infoBean.getCode());
            } else {
                holder.mCode.setText("");
            }
            //项目名称
            if (!StringUtils.isEmpty(infoBean.name)) {
                holder.mProjectName.setText(infoBean.name);
            } else {
                holder.mProjectName.setText("");
            }
            //类型
            if (!StringUtils.isEmpty(infoBean.buy_type)) {
                holder.mProjectType.setText("(" + infoBean.buy_type + ")");
            } else {
                holder.mProjectType.setText("");
            }
            //剩余条件
            if (infoBean.surplus_times != null) {
                // Remaining uses get a 次 suffix, so 5 gives 5次. A null count clears the text
                // instead of showing 0.
                holder.mSurplusNumber.setText(infoBean.surplus_times + "次");
            } else {
                holder.mSurplusNumber.setText("");
            }
            //时间到期
            if (!StringUtils.isEmpty(infoBean.service_days)) {
                if (infoBean.service_days.equals("0")) {
                    holder.mExpireDay.setText("(已到期)");
                } else {
                    holder.mExpireDay.setText("(到期： " + infoBean.service_days + "天)");
                }
            } else {
                holder.mExpireDay.setText("");
            }

            // Same tap handling as treat rows, but with the SchemeInfoCardId and SchemeId extras
            // and the scheme detail activity.
            holder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if(activityType == 4){
                        Intent intent = new Intent(mActivity, CustomerUnitSchemeInfoActivity.class);
                        intent.putExtra("SchemeInfoCardId",cardId);
                        intent.putExtra("SchemeId",infoBean.getId());
                        mActivity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Must count the same list that onBindViewHolder indexes for the current activityType, or
     * binding would read past its end.
     */
    @Override public int getItemCount() {
        if(activityType == 3) {
            return mTreatList.size();
        }else {
            return mSchemeList.size();
        }
    }

    /**
     * Holds the views of the shared row layout, looked up once here so that binding only sets text
     * and colours.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mRoot;
        public TextView mCode;
        public TextView mProjectName;
        public TextView mProjectType;
        public TextView mSurplusNumber;
        public TextView mExpireDay;
        public TextView mTimeCard;
        public TextView mTimeCodeGo;
        public TextView mSchemeSurplusGo;

        public ViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.item_treat_and_scheme_do_root);
            mCode = itemView.findViewById(R.id.item_treat_and_scheme_code_number);
            mProjectName = itemView.findViewById(R.id.item_treat_and_scheme_project_name);
            mProjectType = itemView.findViewById(R.id.item_treat_and_scheme_project_type);
            mSurplusNumber = itemView.findViewById(R.id.item_treat_and_scheme_surplus_number);
            mExpireDay = itemView.findViewById(R.id.item_treat_and_scheme_expire_day);
            mTimeCard = itemView.findViewById(R.id.item_treat_and_scheme_time_card);
            mTimeCodeGo = itemView.findViewById(R.id.item_treat_and_scheme_code_go);
            mSchemeSurplusGo = itemView.findViewById(R.id.item_treat_and_scheme_surplus_go);
        }
    }

    /**
     * Replaces rather than appends: existing entries are cleared, the new ones are copied in, and
     * the whole list redraws. The argument must not be null because addAll is called on it. Later
     * changes to the caller's list are not seen until the next call.
     */
    public void addSchemeData(List<CustomerUnitSchemeBean> list) {
        if (mSchemeList.size() > 0) {
            mSchemeList.clear();
        }
        mSchemeList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Same replace-and-redraw as addSchemeData, for the treat list used when activityType is 3.
     */
    public void addTreatData(List<CustomerUnitTreatBean> list) {
        if (mTreatList.size() > 0) {
            mTreatList.clear();
        }
        mTreatList.addAll(list);
        notifyDataSetChanged();
    }

}
