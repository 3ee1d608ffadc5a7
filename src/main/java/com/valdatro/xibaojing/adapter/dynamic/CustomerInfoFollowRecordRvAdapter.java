/*
 * A RecyclerView adapter for a follow-up form with one free-text service note at position 0,
 * followed by one editable row per plan item from mList. Each row's text watcher writes its input
 * into tableContent, keyed by mCustomerId for the service note and by the item's goods_id for plan
 * items. Plan rows with valid text also store a per-item JSONObject in mapJs, keyed by the item
 * id. The service note enables or disables the host CustomerInfoFollowRecordActivity's commit
 * button. addData replaces the plan list, and addJsonObject swaps in a whole tableContent so every
 * row refills from it on rebind.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoFollowRecordPlanDetailBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoFollowRecordActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfoFollowRecordRvAdapter extends RecyclerView.Adapter<CustomerInfoFollowRecordRvAdapter.ViewHolder> {
    /**
     * Latest text of the service note, mirrored into tableContent under mCustomerId on every
     * keystroke.
     */
    public String mSelectServiceContent = "";
    /**
     * Plan-item id to the JSONObject built for that row (content, plan_detail_id, goods_id,
     * goods_type). An entry exists only while the row holds 1 to 500 characters.
     */
    public Map<String, JSONObject> mapJs = new HashMap<>();
    public List<CustomerInfoFollowRecordPlanDetailBean> mList = new ArrayList<>();
    public Activity mActivity;
    /**
     * Shared store of every row's text, used to refill EditTexts when rows are rebound. Keys are
     * mCustomerId for the service note and goods_id as a string for each plan item.
     */
    public JSONObject tableContent = new JSONObject();
    public String mCustomerId ;
    /**
     * The view-type constants are layout resource ids, so onCreateViewHolder can inflate the view
     * type directly.
     */
    private static final int VIEW_TYPE_SERVICE_RECORD = R.layout.x_item_follow_record_service_record;
    private static final int VIEW_TYPE_PROJECT_RECORD = R.layout.x_item_follow_record_project_record;
    /**
     * Entry 0 styles empty or over-long input, and entry 1 styles valid input. The same indexing
     * is used for bg.
     */
    public int[] mTextColor;
    public Drawable[] bg;

    public CustomerInfoFollowRecordRvAdapter(Activity activity, String customerId) {
        this.mActivity = activity;
        this.mCustomerId = customerId;
        if (bg == null) {
            // Built once per adapter, so every row shares these two Drawable instances.
            bg = new Drawable[]{activity.getResources().getDrawable(R.drawable.x_assistant_service_record_gray), mActivity.getResources().getDrawable(R.drawable.x_assistant_service_record_yellow)};
        }
        if (mTextColor == null) {
            mTextColor = new int[]{mActivity.getResources().getColor(R.color.color_gray6), mActivity.getResources().getColor(R.color.color_status_bar)};
        }
    }

    /**
     * Holds views for either layout. Only the fields matching itemType are looked up; the others
     * stay null. mTextWatcher remembers the listener attached during the last bind so it can be
     * detached on rebind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int itemType;
        public MyTextWatcher mTextWatcher;

        public TextView mServiceRecordTitle;
        public LinearLayout mServiceRecordRoot;
        public ImageView mServiceRecordBg;
        public EditText mServiceRecordEdit;
        public LinearLayout mProjectRecordRoot;
        public TextView mProjectRecordProjectName;
        public TextView mProjectRecordProjectNumber;
        public TextView mProjectRecordMoney;
        public TextView mProjectRecordDate;
        public ImageView mProjectRecordBg;
        public EditText mProjectRecordEdit;

        public ViewHolder(View itemView, int itemType) {
            super(itemView);
            this.itemType = itemType;
            if (itemType == R.layout.x_item_follow_record_service_record) {
                mServiceRecordRoot = itemView.findViewById(R.id.assistant_follow_record_service_record_root);
                mServiceRecordTitle = itemView.findViewById(R.id.assistant_follow_record_service_record_title);
                mServiceRecordBg = itemView.findViewById(R.id.assistant_follow_record_service_record_bg);
                mServiceRecordEdit = itemView.findViewById(R.id.assistant_follow_record_service_record_edit);
            } else {
                mProjectRecordRoot = itemView.findViewById(R.id.assistant_follow_record_project_record_root);
                mProjectRecordProjectName = itemView.findViewById(R.id.assistant_follow_record_project_record_title);
                mProjectRecordProjectNumber = itemView.findViewById(R.id.assistant_follow_record_project_record_number);
                mProjectRecordMoney = itemView.findViewById(R.id.assistant_follow_record_project_record_money);
                mProjectRecordDate = itemView.findViewById(R.id.assistant_follow_record_project_record_date);
                mProjectRecordBg = itemView.findViewById(R.id.assistant_follow_record_project_record_bg);
                mProjectRecordEdit = itemView.findViewById(R.id.assistant_follow_record_project_record_edit);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the service note. Every later position is a plan item, and
        // getPosition maps it back to an mList index.
        if (position == 0) {
            return VIEW_TYPE_SERVICE_RECORD;
        } else {
            return VIEW_TYPE_PROJECT_RECORD;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder.itemType == VIEW_TYPE_SERVICE_RECORD) {//第一个
            // Holders are recycled, so the previous bind's watcher must be removed. Otherwise an
            // old watcher would keep writing into the wrong key or update the wrong commit state.
            if (holder.mTextWatcher != null) {
                holder.mServiceRecordEdit.removeTextChangedListener(holder.mTextWatcher);
            }
            holder.mTextWatcher = new MyTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mSelectServiceContent = s.toString();
                    // Valid means 1 to 500 characters. A 501-character note turns the commit
                    // button gray and unclickable and shows the limit toast. "abc" makes it
                    // clickable and highlighted. This branch casts mActivity, so the adapter must
                    // be hosted by CustomerInfoFollowRecordActivity.
                    if (StringUtils.isEmpty(s.toString()) || s.toString().length()>500) {
                        ((CustomerInfoFollowRecordActivity) mActivity).isCommit = false;
                        ((CustomerInfoFollowRecordActivity) mActivity).mCommit.setTextColor(mTextColor[0]);
                        ((CustomerInfoFollowRecordActivity) mActivity).mCommit.setClickable(false);
                        holder.mServiceRecordBg.setBackgroundDrawable(bg[0]);
                        holder.mServiceRecordTitle.setTextColor(mTextColor[0]);
                        if(s.toString().length()>500){
                            ToastUtils.showToast(mActivity,"不能超过500字");
                        }
                    } else {
                        ((CustomerInfoFollowRecordActivity) mActivity).isCommit = true;
                        ((CustomerInfoFollowRecordActivity) mActivity).mCommit.setTextColor(mTextColor[1]);
                        ((CustomerInfoFollowRecordActivity) mActivity).mCommit.setClickable(true);
                        holder.mServiceRecordBg.setBackgroundDrawable(bg[1]);
                        holder.mServiceRecordTitle.setTextColor(mTextColor[1]);
                    }
                    try {
                        // The note is stored even when it is empty or too long, so tableContent
                        // always reflects the current field text.
                        tableContent.put(mCustomerId, mSelectServiceContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            holder.mServiceRecordEdit.addTextChangedListener(holder.mTextWatcher);
            // Returning false leaves normal EditText handling in place. The call only re-allows
            // the parent to intercept touches that start on this field.
            holder.mServiceRecordEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.assistant_follow_record_service_record_edit) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });
            holder.mServiceRecordTitle.setText("联系-跟进记录");
            // The watcher is already attached here, so setText fires onTextChanged, which rewrites
            // tableContent and recomputes the commit button state from the restored text.
            if (tableContent != null){
                try {
                    holder.mServiceRecordEdit.setText(tableContent.getString(mCustomerId));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                holder.mServiceRecordEdit.setText("");
            }
        }
        if (holder.itemType == VIEW_TYPE_PROJECT_RECORD) {//第二个
            // Position 1 reads mList index 0, and so on. The row's JSONObject is created fresh per
            // bind and shared by reference with mapJs, so later keystrokes update the stored entry
            // in place.
            final CustomerInfoFollowRecordPlanDetailBean detailBean = mList.get(getPosition(position));
            final JSONObject jsonObject = new JSONObject();
            if (holder.mTextWatcher != null) {
                holder.mProjectRecordEdit.removeTextChangedListener(holder.mTextWatcher);
            }
            holder.mTextWatcher = new MyTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (StringUtils.isEmpty(s.toString())||s.toString().length()>500) {
                        holder.mProjectRecordBg.setBackgroundDrawable(bg[0]);
                        holder.mProjectRecordProjectName.setTextColor(mTextColor[0]);
                        holder.mProjectRecordProjectNumber.setTextColor(mTextColor[0]);
                        holder.mProjectRecordMoney.setTextColor(mTextColor[0]);
                        holder.mProjectRecordDate.setTextColor(mTextColor[0]);
                        // When text becomes empty or too long, the row's content and its mapJs
                        // entry are dropped. The goods_id slot in tableContent is blanked rather
                        // than removed.
                        if (mapJs.size() > 0) {
                            jsonObject.remove("content");
                            mapJs.remove(detailBean.id);
                        }
                        if(s.toString().length()>500){
                            ToastUtils.showToast(mActivity,"不能超过500字");
                        }
                        try {
                            tableContent.put(detailBean.goods_id + "", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        holder.mProjectRecordBg.setBackgroundDrawable(bg[1]);
                        holder.mProjectRecordProjectName.setTextColor(mTextColor[1]);
                        holder.mProjectRecordProjectNumber.setTextColor(mTextColor[1]);
                        holder.mProjectRecordMoney.setTextColor(mTextColor[1]);
                        holder.mProjectRecordDate.setTextColor(mTextColor[1]);
                        try {
                            // Example: item id "7", goods_id 12, type 2 and text "ok" give
                            // mapJs["7"] = {content:"ok", plan_detail_id:"7", goods_id:"12",
                            // goods_type:"2"} and tableContent["12"] = "ok".
                            jsonObject.put("content", s.toString());
                            jsonObject.put("plan_detail_id", detailBean.id);
                            jsonObject.put("goods_id", detailBean.goods_id + "");
                            jsonObject.put("goods_type", detailBean.type + "");
                            mapJs.put(detailBean.id, jsonObject);
                            tableContent.put(detailBean.goods_id + "", s.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            holder.mProjectRecordEdit.addTextChangedListener(holder.mTextWatcher);
            holder.mProjectRecordEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.assistant_follow_record_project_record_edit) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });
            StringBuilder ProjectTitle = new StringBuilder();
            // A null type adds no prefix. Types 1, 2 and 3 get their own label, and any other
            // value falls through to the promotion label. For example, type 3 with name "A" yields
            // "疗程：A".
            if(detailBean.type!=null){
                if (detailBean.type == 1){//物品
                    ProjectTitle.append("物品：");
                }else if (detailBean.type == 2){//项目
                    ProjectTitle.append("项目：");
                }else  if (detailBean.type == 3){//疗程
                    ProjectTitle.append("疗程：");
                }else {
                    ProjectTitle.append("促销方案：");
                }
            }
            if (!StringUtils.isEmpty(detailBean.name)){
                ProjectTitle.append(detailBean.name);
            }
            holder.mProjectRecordProjectName.setText(ProjectTitle.toString());
            if (detailBean.quantity != null) {
                // Quantity 2 shows "X2"; a null field clears the view so a recycled row keeps no
                // old value.
                holder.mProjectRecordProjectNumber.setText("X" + detailBean.quantity);
            } else {
                holder.mProjectRecordProjectNumber.setText("");
            }
            if (detailBean.amount != null) {
                holder.mProjectRecordMoney.setText(FormatNumberUtils.FormatNumberFor2(detailBean.amount) + "元");
            } else {
                holder.mProjectRecordMoney.setText("");
            }
            if (detailBean.dealtime != null) {
                holder.mProjectRecordDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(detailBean.dealtime));
            } else {
                holder.mProjectRecordDate.setText("");
            }
            // A missing goods_id key makes getString throw; the catch then clears the field.
            // Setting the text also runs the new watcher, which recolors the row and syncs mapJs
            // and tableContent.
            if (tableContent != null){
                try {
                    holder.mProjectRecordEdit.setText(tableContent.getString(detailBean.goods_id + ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                    holder.mProjectRecordEdit.setText("");
                }
            }else {
                holder.mProjectRecordEdit.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the service-note row, so an empty mList still shows one row.
        return mList.size() + 1;
    }

    /**
     * Replaces rather than appends. It also resets the host's isCommit to false, and the full
     * refresh rebinds every row from tableContent.
     */
    public void addData(List<CustomerInfoFollowRecordPlanDetailBean> list) {
        if (mList.size() > 0) {
            mList.clear();
        }
        ((CustomerInfoFollowRecordActivity) mActivity).isCommit = false;//当加载完一个页面数据时，初始化为false
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The given object becomes the live store that watchers write into, and the full refresh
     * rebinds all rows so their fields are refilled from it.
     */
    public void addJsonObject(JSONObject jsonObject) {
        tableContent = jsonObject;
        notifyDataSetChanged();
    }

    private int getPosition(int pos) {
        return pos - 1;
    }
}
