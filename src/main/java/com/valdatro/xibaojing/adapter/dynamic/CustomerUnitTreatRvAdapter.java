/*
 * Shows a customer's treatment items (activityType 3, from mTreatList) or scheme items
 * (activityType 4, from mSchemeList) in one shared row layout. getItemCount and onBindViewHolder
 * both branch on activityType to pick the list. addTreatData or addSchemeData must be called to
 * fill it: each replaces the list contents and redraws every row, and addTreatData also sets
 * tabPosition, which picks the row icon. Tapping a row opens the matching detail screen with
 * cardId and the item's id.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitSchemeBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitTreatBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitSchemeInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitTreatInfoActivity;
import com.valdatro.xibaojing.utils.HighLightKeyWordUtil;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Only one view type exists, so treatment and scheme rows share the same holder and view lookups.
 */
public class CustomerUnitTreatRvAdapter extends RecyclerView.Adapter<CustomerUnitTreatRvAdapter.ViewHolder> {

    /**
     * Both lists are created once and then emptied and refilled in place by the add methods;
     * neither is reassigned in this class.
     */
    public List<CustomerUnitTreatBean> mTreatList = new ArrayList<>();
    public List<CustomerUnitSchemeBean> mSchemeList = new ArrayList<>();
    /**
     * The layout resource id doubles as the view type; onCreateViewHolder ignores viewType and
     * always inflates this layout.
     */
    public static final int VIEW_TYPE_NORMAL = R.layout.x_item_customer_treat;
    public Activity mActivity;
    /**
     * 3 selects the treatment list and CustomerUnitTreatInfoActivity; 4 selects the scheme list
     * and CustomerUnitSchemeInfoActivity.
     */
    public int activityType;
    /**
     * Passed unchanged to the detail screen on every row click, under a key that depends on
     * activityType.
     */
    public String cardId;

    public CustomerUnitTreatRvAdapter(Activity activity, int activityType, String cardId) {
        this.activityType = activityType;
        this.mActivity = activity;
        this.cardId = cardId;
    }

    /**
     * Ten icons; every index is taken modulo 10, so any non-negative value maps into range, e.g.
     * position 13 gives icons[3].
     */
    public int[] icons = {R.drawable.icon_customer_type01,  R.drawable.icon_customer_type02,
                           R.drawable.icon_customer_type03,  R.drawable.icon_customer_type04,
                           R.drawable.icon_customer_type05, R.drawable.icon_customer_type06,
                           R.drawable.icon_customer_type07,  R.drawable.icon_customer_type08,
                           R.drawable.icon_customer_type09,  R.drawable.icon_customer_type10,};

    @NonNull
    @Override
    public CustomerUnitTreatRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(VIEW_TYPE_NORMAL, parent, false));
    }

    /**
     * Written only by addTreatData, so it stays 0 in scheme mode unless set from outside, and the
     * icon then follows the row position.
     */
    public int tabPosition;
    @Override
    public void onBindViewHolder(@NonNull CustomerUnitTreatRvAdapter.ViewHolder holder, int position) {
        if(activityType == 3){
            CustomerUnitTreatBean infoBean = mTreatList.get(position);

            Long sum = 0L;
            if(infoBean.projectCount != null) {
                sum = infoBean.projectCount;
            }
            if(infoBean.goodCount != null) {
                sum = sum + infoBean.goodCount;
            }
            // A positive tab gives every row the same icon, offset by one: tabPosition 1 gives
            // icons[0], tabPosition 12 gives (11 % 10) = icons[1]. Zero or below cycles icons by
            // row, so rows 0..9 each get a different one.
            if(tabPosition > 0){
                holder.imgIcon.setImageResource(icons[(tabPosition - 1) % 10]);
            }else{
                holder.imgIcon.setImageResource(icons[position % 10]);
            }

            if(!StringUtils.isEmpty(infoBean.getCode())){
                holder.mCode.setText(infoBean.getCode());
            }
            if(!StringUtils.isEmpty(infoBean.name)){
                holder.mProjectName.setText(infoBean.name);
            }
            if(!StringUtils.isEmpty(infoBean.buy_type)){
                holder.mProjectType.setText("(" + infoBean.buy_type + ")");
            }

            // Builds the remaining-count text, with each present count as a highlight keyword.
            // projectCount 3 and goodCount 5 give "3项目/5物品" with keywords {"3","5"}; goodCount 5
            // alone gives "/5物品" with keywords {"0","5"}. A missing count keeps its "0" keyword.
            StringBuilder builder = new StringBuilder();
            String[] keyWords = { "0", "0"};
            if(infoBean.projectCount != null){
                keyWords[0] = infoBean.projectCount.toString();
                builder.append(infoBean.projectCount + "项目");
            }
            if(infoBean.goodCount != null){
                keyWords[1] = infoBean.goodCount.toString();
                builder.append("/");
                builder.append(infoBean.goodCount + "物品");
            }
            // The builder is empty only when both counts are null. In that case the surplus text
            // is cleared.
            if(builder.length() > 0){
                // Passes the text, the keywords and the color #ff9800 to HighLightKeyWordUtil and
                // shows the returned span.
                SpannableString surplusSpan = HighLightKeyWordUtil.getHighLightKeyWord(Color.parseColor("#ff9800"), builder.toString(), keyWords);
                holder.mSurplusNumber.setText(surplusSpan);
            }else{
                holder.mSurplusNumber.setText("");
            }

            // "0" days shows the expired label, any other non-empty value shows the days left,
            // e.g. "12" gives "(到期： 12天)". An empty or null value clears the text, so a recycled
            // row keeps no old date.
            if(!StringUtils.isEmpty(infoBean.service_days)){
                if(infoBean.service_days.equals("0")){
                    holder.mExpireDay.setText("(已到期)");
                }else{
                    holder.mExpireDay.setText("(到期： " + infoBean.service_days + "天)");
                }
            }else{
                holder.mExpireDay.setText("");
            }

            // Any non-empty debt value except the exact string "n" shows the debt icon, e.g. "y"
            // or "N" show it, while null, "" and "n" hide it. Both branches set visibility, so a
            // reused row never keeps the previous item's state.
            if(!TextUtils.isEmpty(infoBean.debt) && !"n".equals(infoBean.debt)){
                holder.mDept.setVisibility(View.VISIBLE);
            }else {
                holder.mDept.setVisibility(View.GONE);
            }

            // A new listener is set on each bind, so the click captures the item now bound to this
            // row rather than one from an earlier bind.
            holder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    switch(activityType){
                        case 3:
                            intent = new Intent(mActivity, CustomerUnitTreatInfoActivity.class);
                            intent.putExtra("TreatInfoCardId", cardId);
                            intent.putExtra("TreatId", infoBean.getId());
                            mActivity.startActivity(intent);
                            break;
                    }
                }
            });
        }
        // Scheme mode reads from mSchemeList with the same position, so the position must index
        // that list, which getItemCount ensures for type 4.
        if(activityType == 4) {
            holder.mTimeCard.setVisibility(View.VISIBLE);

            CustomerUnitSchemeBean infoBean = mSchemeList.get(position);
            if(!StringUtils.isEmpty(infoBean.is_time)){
                holder.mTimeCard.setText(infoBean.is_time);
            }

            // Same icon rule as in treatment mode. tabPosition stays 0 here unless set from
            // outside, so icons usually cycle by row.
            if(tabPosition > 0){
                holder.imgIcon.setImageResource(icons[(tabPosition - 1) % 10]);
            }else{
                holder.imgIcon.setImageResource(icons[position % 10]);
            }

            if(!StringUtils.isEmpty(infoBean.getCode())){
                holder.mCode.setText(infoBean.getCode());
            }
            if(!StringUtils.isEmpty(infoBean.name)){
                holder.mProjectName.setText(infoBean.name);
            }
            if(!StringUtils.isEmpty(infoBean.buy_type)){
                holder.mProjectType.setText("(" + infoBean.buy_type + ")");
            }

            // Only one keyword is highlighted here. surplus_times 4 gives "4次" with keyword "4".
            StringBuilder builder = new StringBuilder();
            String[] keyWords = { "0"};
            if(infoBean.surplus_times != null){
                keyWords[0] = infoBean.surplus_times.toString();
                builder.append(infoBean.surplus_times + "次");
            }
            if(builder.length() > 0){
                SpannableString surplusSpan = HighLightKeyWordUtil.getHighLightKeyWord(Color.parseColor("#ff9800"), builder.toString(), keyWords);
                holder.mSurplusNumber.setText(surplusSpan);
            }

            // Same day rule as in treatment mode: "0" shows the expired label, any other value
            // shows the days left.
            if(!StringUtils.isEmpty(infoBean.service_days)){
                if(infoBean.service_days.equals("0")){
                    holder.mExpireDay.setText("(已到期)");
                }else{
                    holder.mExpireDay.setText("(到期： " + infoBean.service_days + "天)");
                }
            }

            if(!TextUtils.isEmpty(infoBean.debt) && !"n".equals(infoBean.debt)){
                holder.mDept.setVisibility(View.VISIBLE);
            }else {
                holder.mDept.setVisibility(View.GONE);
            }

            // Opens the scheme detail screen with the card id and this scheme's id as extras.
            holder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    switch(activityType){
                        case 4:
                            intent = new Intent(mActivity, CustomerUnitSchemeInfoActivity.class);
                            intent.putExtra("SchemeInfoCardId", cardId);
                            intent.putExtra("SchemeId", infoBean.getId());
                            mActivity.startActivity(intent);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Type 3 counts the treatment list, and every other type counts the scheme list.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if(activityType == 3){
            itemCount = mTreatList.size();
        }else{
            itemCount = mSchemeList.size();
        }
        return itemCount;
    }

    /**
     * Replaces rather than appends. The list must not be null, since ArrayList.addAll throws on
     * null. notifyDataSetChanged rebinds every visible row.
     */
    public void addSchemeData(List<CustomerUnitSchemeBean> list) {
        if(mSchemeList.size() > 0){
            mSchemeList.clear();
        }
        mSchemeList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * tabPosition is stored before the refresh so the rebinding that follows already uses the new
     * icon choice.
     */
    public void addTreatData(List<CustomerUnitTreatBean> list, int tabPosition) {
        if(mTreatList.size() > 0){
            mTreatList.clear();
        }
        this.tabPosition = tabPosition;
        mTreatList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up every child view once per inflated row, so binding only sets values on the cached
     * references.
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
        public ImageView imgIcon;
        public ImageView mDept;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mRoot = itemView.findViewById(R.id.item_treat_and_scheme_do_root);
            mCode= itemView.findViewById(R.id.item_treat_and_scheme_code_number);
            mProjectName = itemView.findViewById(R.id.item_treat_and_scheme_project_name);
            mProjectType = itemView.findViewById(R.id.item_treat_and_scheme_project_type);
            mSurplusNumber = itemView.findViewById(R.id.item_treat_and_scheme_surplus_number);
            mExpireDay = itemView.findViewById(R.id.item_treat_and_scheme_expire_day);
            mTimeCard = itemView.findViewById(R.id.item_treat_and_scheme_time_card);
            mTimeCodeGo = itemView.findViewById(R.id.item_treat_and_scheme_code_go);
            mSchemeSurplusGo = itemView.findViewById(R.id.item_treat_and_scheme_surplus_go);
            imgIcon = itemView.findViewById(R.id.img_icon);
            mDept = itemView.findViewById(R.id.img_dept);
        }
    }
}
