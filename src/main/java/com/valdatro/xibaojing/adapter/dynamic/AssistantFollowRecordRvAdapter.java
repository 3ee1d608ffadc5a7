/*
 * Drives a two-kind form list: position 0 is a free-text service record, and each later position
 * shows one entry of mBean.planRecord with its own text box. Typing feeds shared state: the
 * service text goes to mSelectServiceContent and the host activity's serviceRecord_content, and
 * valid project texts go to mapJs keyed by plan_id. In first follow-up mode ("n"), every text is
 * also kept in tableContent, keyed by customer id or goods id, and is read back on the next bind.
 * Because the adapter casts mActivity to AssistantFollowRecordActivity to toggle isCommit and the
 * commit button, any other Activity fails with ClassCastException. addData must supply mBean
 * before any rows exist.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantFollowRecordBean;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantFollowRecordActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each view type is a layout resource id, so the same int picks the layout to inflate and the
 * views the holder looks up.
 */
public class AssistantFollowRecordRvAdapter extends RecyclerView.Adapter<AssistantFollowRecordRvAdapter.ViewHolder> {

    public Activity mActivity;
    public AssistantFollowRecordBean mBean;
    /**
     * Initial service text; the watcher overwrites it on each change, and in "n" mode a locally
     * stored text replaces it on bind.
     */
    public String mSelectServiceContent = "";   //传入服务-跟进记录的初始化内容
    public String mNativeServiceContent = "";   //默认服务-跟进记录的初始化内容(判断服务-跟进记录是否改变)
    public String mCustomerId;    //用户id
    public String mFinishState;   //n：首次    y：二次跟进
    /**
     * Keys are mCustomerId for the service text and the goods_id string for each project text.
     * Values are the typed text, read back on bind only in "n" mode.
     */
    public JSONObject tableContent = new JSONObject();    //存放本地模型
    private static final int VIEW_TYPE_SERVICE_RECORD = R.layout.x_item_follow_record_service_record;
    private static final int VIEW_TYPE_PROJECT_RECORD = R.layout.x_item_follow_record_project_record;

    /**
     * Index 0 (gray) marks empty or over-long input and index 1 (yellow) marks valid input; bg and
     * mTextColor are always indexed together.
     */
    public Drawable[] bg;
    public int[] mTextColor;        //0:灰色  1：黄色
    /**
     * Maps the plan_id string to the JSON payload of a project row whose text is valid; clearing a
     * row's text removes its entry.
     */
    public Map<String, JSONObject> mapJs = new HashMap<>();
    public boolean isEdit = false;   //编辑时内容是否改变   true为改变  false为没改变   二次跟进时使用

    public AssistantFollowRecordRvAdapter(Activity activity, String customerId, String finishState) {
        this.mActivity = activity;
        this.mCustomerId = customerId;
        this.mFinishState = finishState;

        if (bg == null) {
            // The fields start null, so both arrays are built once per adapter here.
            bg = new Drawable[]{activity.getResources().getDrawable(R.drawable.x_assistant_service_record_gray), mActivity.getResources().getDrawable(R.drawable.x_assistant_service_record_yellow)};
        }
        if (mTextColor == null) {
            mTextColor = new int[]{mActivity.getResources().getColor(R.color.color_gray6), mActivity.getResources().getColor(R.color.color_status_bar)};
        }
    }

    @NonNull
    @Override
    public AssistantFollowRecordRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType and is passed on so the holder
        // binds the matching views.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull AssistantFollowRecordRvAdapter.ViewHolder holder, int position) {
        //服务跟进记录
        if (holder.itemType == VIEW_TYPE_SERVICE_RECORD) {
            holder.mServiceRecordTitle.setText("服务-跟进记录");

            // Stays "" outside "n" mode, or when the key is absent, because org.json getString
            // throws JSONException for a missing key, which is caught here.
            String tableMessage = "";
            if (tableContent != null && "n".equals(mFinishState)) {
                try {
                    tableMessage = tableContent.getString(mCustomerId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Row 0 is active when passed-in text exists or, in "n" mode, stored text exists; in
            // "n" mode the stored text wins and replaces mSelectServiceContent. Example: "n",
            // stored "abc", passed "" shows "abc" and enables commit.
            if (!StringUtils.isEmpty(mSelectServiceContent) || ("n".equals(mFinishState) && !StringUtils.isEmpty(tableMessage))) {
                if ("n".equals(mFinishState) && !StringUtils.isEmpty(tableMessage)) {
                    holder.mServiceRecordEdit.setText(tableMessage);
                    mSelectServiceContent = tableMessage;
                } else {
                    holder.mServiceRecordEdit.setText(mSelectServiceContent);
                }
                ((AssistantFollowRecordActivity) mActivity).isCommit = true;
                ((AssistantFollowRecordActivity) mActivity).mCommit.setTextColor(mTextColor[1]);
                ((AssistantFollowRecordActivity) mActivity).mCommit.setClickable(true);
                holder.mServiceRecordBg.setBackgroundDrawable(bg[1]);
                holder.mServiceRecordTitle.setTextColor(mTextColor[1]);
            } else {
                ((AssistantFollowRecordActivity) mActivity).isCommit = false;
                ((AssistantFollowRecordActivity) mActivity).mCommit.setTextColor(mTextColor[0]);
                ((AssistantFollowRecordActivity) mActivity).mCommit.setClickable(false);
                holder.mServiceRecordBg.setBackgroundDrawable(bg[0]);
                holder.mServiceRecordTitle.setTextColor(mTextColor[0]);
            }

            // On each keystroke the text is copied to the adapter and the activity, then the
            // commit state and row colors are recomputed.
            holder.mServiceRecordEdit.addTextChangedListener(new MyTextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // In "y" mode, isEdit latches true once the text differs from the baseline,
                    // and nothing here resets it if the text returns to the baseline.
                    if ("y".equals(mFinishState) && !mNativeServiceContent.equals(charSequence.toString())) {
                        isEdit = true;
                    }
                    mSelectServiceContent = charSequence.toString();
                    ((AssistantFollowRecordActivity) mActivity).serviceRecord_content = charSequence.toString();
                    // Valid means non-empty and at most 500 characters: 500 stays active, while
                    // 501 disables commit and shows a toast.
                    if (StringUtils.isEmpty(charSequence.toString()) || charSequence.toString().length() > 500) {
                        ((AssistantFollowRecordActivity) mActivity).isCommit = false;
                        ((AssistantFollowRecordActivity) mActivity).mCommit.setTextColor(mTextColor[0]);
                        ((AssistantFollowRecordActivity) mActivity).mCommit.setClickable(false);
                        holder.mServiceRecordBg.setBackgroundDrawable(bg[0]);
                        holder.mServiceRecordTitle.setTextColor(mTextColor[0]);
                        if (charSequence.toString().length() > 500) {
                            ToastUtils.showToast(mActivity, "不能超过500字");
                        }
                    } else {
                        ((AssistantFollowRecordActivity) mActivity).isCommit = true;
                        ((AssistantFollowRecordActivity) mActivity).mCommit.setTextColor(mTextColor[1]);
                        ((AssistantFollowRecordActivity) mActivity).mCommit.setClickable(true);
                        holder.mServiceRecordBg.setBackgroundDrawable(bg[1]);
                        holder.mServiceRecordTitle.setTextColor(mTextColor[1]);
                    }
                    // Only first follow-ups persist the service text locally, under the customer
                    // id.
                    if ("n".equals(mFinishState)) {
                        try {
                            tableContent.put(mCustomerId, mSelectServiceContent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
            //触摸编辑框时允许父布局拦截触摸事件
            holder.mServiceRecordEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only the service edit box id matches; returning false leaves the touch
                    // unconsumed, so the EditText still handles it.
                    switch (view.getId()) {
                        case R.id.assistant_follow_record_service_record_edit:
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                    return false;
                }
            });
        }
        //项目跟进记录
        if (holder.itemType == VIEW_TYPE_PROJECT_RECORD) {
            // planRecord is offset by one because adapter position 0 is the service row, so
            // position 1 maps to planRecord[0].
            int itemPosition = getPosition(position);
            AssistantFollowRecordBean.AssistantFollowRecordDetailBean detailBean = mBean.planRecord.get(itemPosition);
            // A fresh payload is created on each bind and captured by this bind's watcher, which
            // puts it into mapJs once the text is valid.
            JSONObject js = new JSONObject();
            StringBuilder sb = new StringBuilder();
            // The title reads "goods_type_desc：name", for example "A：B"; either part is dropped
            // when empty.
            if (!StringUtils.isEmpty(detailBean.goods_type_desc)) {
                sb.append(detailBean.goods_type_desc);
                sb.append("：");
            }
            if (!StringUtils.isEmpty(detailBean.name)) {
                sb.append(detailBean.name);
            }
            holder.mProjectRecordProjectName.setText(sb.toString());
            if (null != detailBean.quantity) {
                holder.mProjectRecordProjectNumber.setText("X" + detailBean.quantity);
            }
            if (null != detailBean.amount) {
                holder.mProjectRecordMoney.setText(FormatNumberUtils.FormatNumberFor2(detailBean.amount) + "元");
            }
            // dealtime must be a numeric timestamp string, because Long.parseLong throws
            // NumberFormatException otherwise.
            if (!StringUtils.isEmpty(detailBean.dealtime)) {
                holder.mProjectRecordDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.parseLong(detailBean.dealtime)));
            }
            /**项目跟进记录编辑框输入内容监听*/
            if (holder.mProjectWatcher != null) {
                holder.mProjectRecordEdit.removeTextChangedListener(holder.mProjectWatcher);
            }
            // This watcher is attached before the setText calls at the end of this bind, so the
            // restored text runs through it and sets colors, tableContent and mapJs for the
            // initial value.
            holder.mProjectRecordEdit.addTextChangedListener(holder.mProjectWatcher = new MyTextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Compared against the server content: any difference marks the form edited in
                    // "y" mode.
                    if ("y".equals(mFinishState) && !charSequence.toString().equals(detailBean.content)) {
                        isEdit = true;
                    }

                    if ("n".equals(mFinishState)) {
                        try {
                            // Cleared text is stored as "" so it overwrites any earlier saved text
                            // for that goods_id.
                            if (StringUtils.isEmpty(charSequence.toString())) {
                                tableContent.put(detailBean.goods_id + "", "");
                            } else {
                                tableContent.put(detailBean.goods_id + "", charSequence.toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (StringUtils.isEmpty(charSequence.toString()) || charSequence.toString().length() > 500) {
                        holder.mProjectRecordBg.setBackgroundDrawable(bg[0]);
                        holder.mProjectRecordProjectName.setTextColor(mTextColor[0]);
                        holder.mProjectRecordProjectNumber.setTextColor(mTextColor[0]);
                        holder.mProjectRecordMoney.setTextColor(mTextColor[0]);
                        holder.mProjectRecordDate.setTextColor(mTextColor[0]);
                        if (charSequence.toString().length() > 500) {
                            ToastUtils.showToast(mActivity, "不能超过500字");
                        }
                        // The mapJs entry is dropped only for empty text; text over 500 characters
                        // leaves the last valid entry in place.
                        if (mapJs.size() > 0 && StringUtils.isEmpty(charSequence.toString())) {
                            js.remove("content");
                            mapJs.remove(detailBean.plan_id + "");
                        }
                    } else {
                        holder.mProjectRecordBg.setBackgroundDrawable(bg[1]);
                        holder.mProjectRecordProjectName.setTextColor(mTextColor[1]);
                        holder.mProjectRecordProjectNumber.setTextColor(mTextColor[1]);
                        holder.mProjectRecordMoney.setTextColor(mTextColor[1]);
                        holder.mProjectRecordDate.setTextColor(mTextColor[1]);
                        try {
                            // A null or zero id is sent as the string "0" and any other id as a
                            // number; for example, record_id null gives "id":"0".
                            if (null != detailBean.record_id && 0 != detailBean.record_id) {
                                js.put("id", detailBean.record_id);
                            } else {
                                js.put("id", "0");
                            }

                            if (null != detailBean.id && 0 != detailBean.id) {
                                js.put("plan_detail_id", detailBean.id);
                            } else {
                                js.put("plan_detail_id", "0");
                            }

                            if (null != detailBean.goods_id && 0 != detailBean.goods_id) {
                                js.put("goods_id", detailBean.goods_id);
                            } else {
                                js.put("goods_id", "0");
                            }

                            // String concatenation turns a null goods_type into "null".
                            js.put("goods_type", detailBean.goods_type + "");
                            js.put("content", charSequence.toString());

                            // Rows sharing a plan_id overwrite each other's entry.
                            mapJs.put(detailBean.plan_id + "", js);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            //触摸编辑框时允许父布局拦截触摸事件
            holder.mProjectRecordEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (v.getId()) {
                        case R.id.assistant_follow_record_project_record_edit:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                    return false;
                }
            });

            String tableMessage = "";
            if (tableContent != null && "n".equals(mFinishState)) {
                try {
                    // Missing keys leave tableMessage "" because the JSONException is caught.
                    tableMessage = tableContent.getString(detailBean.goods_id + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // In "n" mode the stored text is always shown, even when it is empty and content is
            // not; in other modes content is shown, or "" when it is empty.
            if (StringUtils.isEmpty(detailBean.content) && (!"n".equals(mFinishState) || StringUtils.isEmpty(tableMessage))) {
                holder.mProjectRecordEdit.setText("");
            } else {
                if ("n".equals(mFinishState)) {
                    holder.mProjectRecordEdit.setText(tableMessage);
                } else {
                    holder.mProjectRecordEdit.setText(detailBean.content);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mBean == null) {
            return count;
        } else {
            // One row per plan plus the service row: 3 plans give 4 rows. planRecord must not be
            // null once mBean is set.
            count += (mBean.planRecord.size() + 1);
            return count;
        }
    }

    /**
     * A null bean is ignored. The given service text becomes both the current text and the
     * baseline for edit detection, and the rebind of row 0 recomputes isCommit.
     */
    public void addData(AssistantFollowRecordBean bean, String serviceRecord) {
        if (bean != null) {
            mBean = bean;
            mSelectServiceContent = serviceRecord;
            mNativeServiceContent = serviceRecord;
            ((AssistantFollowRecordActivity) mActivity).isCommit = false;
            notifyDataSetChanged();
        }
    }

    /**
     * 存入本地保存的项目跟进记录的模型
     */
    public void addJsonObject(JSONObject js) {
        // The caller's object is stored as is, so later edits write into it; the rebind then shows
        // its stored texts.
        tableContent = js;
        notifyDataSetChanged();
    }

    /**
     * 获取项目跟进记录列表对应position
     */
    private int getPosition(int position) {
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the service row; every other position is a project row.
        if (position == 0) {
            return VIEW_TYPE_SERVICE_RECORD;
        } else {
            return VIEW_TYPE_PROJECT_RECORD;
        }
    }

    /**
     * Only the views of the holder's own type are looked up; the other group's fields stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int itemType;

        public LinearLayout mServiceRecordRoot;
        public TextView mServiceRecordTitle;
        public ImageView mServiceRecordBg;
        public EditText mServiceRecordEdit;

        public LinearLayout mProjectRecordRoot;
        public TextView mProjectRecordProjectName;
        public TextView mProjectRecordProjectNumber;
        public TextView mProjectRecordMoney;
        public TextView mProjectRecordDate;
        public ImageView mProjectRecordBg;
        public EditText mProjectRecordEdit;
        /**
         * Holds the watcher added on the last bind so the next bind can remove it.
         */
        public MyTextWatcher mProjectWatcher;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            itemType = viewType;

            if (viewType == VIEW_TYPE_SERVICE_RECORD) {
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

}
