/*
 * Shows one row per plan category with its name, a goal total, and a collapsible list of customers
 * whose targets can be edited in place. convert rebuilds each row's customer child views on every
 * bind. It wires delete, detail, focus-loss save and a TradeTextWatcher for each customer, and
 * sends every action through the OnBtnClickListener given to setItemClickListener. Those handlers
 * call the listener without a null check, so it must be set before the user can interact. The
 * focus listener and the watcher share state by reading and writing the same bean's target and
 * total in mDatas. isOpenList holds the expanded flag per position and must have an entry for
 * every bound position.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.animation.Animator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCategoryTargetBean;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;

import java.util.ArrayList;
import java.util.List;

public class NewPlanProjectListAdapter extends CommonAdapter<NewPlanCategoryTargetBean.ListBean> {


    private int height = DisplayUtils.dip2px(mContext, 144);
    /**
     * Distance in pixels (44dp) that the collapsed customer bar slides up when a row expands; the
     * collapse animation slides it back to 0.
     */
    private int height2 = DisplayUtils.dip2px(mContext, 44);
    private boolean isOplen = false;

    private NewPlanProjectListAdapter.OnBtnClickListener onItemClickListener;

    /**
     * One expanded flag per adapter position, read with get(position) on every bind, so a shorter
     * list throws IndexOutOfBoundsException.
     */
    private List<Boolean> isOpenList = new ArrayList<>();

    public NewPlanProjectListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Keeps the caller's list itself, so the toggles written by row clicks are visible to the
     * caller and survive rebinding.
     */
    public void setIsOpenList(List<Boolean> isOpenList) {
        this.isOpenList = isOpenList;
    }

    /**
     * Rebuilds the whole row from the bean, restoring the expanded state, re-inflating one child
     * per customer and reattaching every click and edit handler with this position captured.
     */
    @Override
    public void convert(ViewHolder holder, final NewPlanCategoryTargetBean.ListBean item, final int position) {
        RelativeLayout rlRoot = holder.getView(R.id.ll_project_root);
        ImageView img_arrow = holder.getView(R.id.img_arrow);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tvPreCustom = holder.getView(R.id.tv_predict_customer_up);
        TextView tvAddCoustom = holder.getView(R.id.tv_add_customer_up);
        TextView tvPreCustomNew = holder.getView(R.id.tv_predict_customer);
        TextView tvAddCoustomNew = holder.getView(R.id.tv_add_customer);
        TextView tvGoal = holder.getView(R.id.tv_goal_num);
        LinearLayout llCustomerBtnUp = holder.getView(R.id.ll_customer_btn_root_up);
        RelativeLayout rlCustomerRoot = holder.getView(R.id.rl_customer_root);
        LinearLayout llBottomRoot = holder.getView(R.id.ll_bottom_root);
        LinearLayout llCustomerGoal = holder.getView(R.id.ll_customer_goal_root);
        tv_name.setText(TextUtils.isEmpty(item.getName()) ? "--" : item.getName());
        // An empty total shows as ￥0.00. Any other value goes through Double.valueOf, so it must
        // be a plain number without grouping commas.
        tvGoal.setText(TextUtils.isEmpty(mDatas.get(position).getTotal()) ? "￥0.00" : "￥" + FormatNumberUtils.FormatNumberFor2(Double.valueOf(mDatas.get(position).getTotal())));
        // Views are recycled, so state comes from isOpenList, not from the view. The collapsed
        // branch also resets translationY, because the expand animation leaves the bar at
        // -height2.
        if (isOpenList.get(position)) {
            llBottomRoot.setVisibility(View.VISIBLE);
            llCustomerBtnUp.setVisibility(View.VISIBLE);
            rlCustomerRoot.setVisibility(View.GONE);
            img_arrow.setImageResource(R.drawable.icon_arrow_down_list);
        } else {
            img_arrow.setImageResource(R.drawable.icon_arrow_left_list);
            llBottomRoot.setVisibility(View.GONE);
            llCustomerBtnUp.setVisibility(View.GONE);
            rlCustomerRoot.setVisibility(View.VISIBLE);
            rlCustomerRoot.setTranslationY(0);
        }
        // Clearing first keeps repeated binds from stacking duplicate customer rows.
        llCustomerGoal.removeAllViews();
        for (int i = 0; i < item.getList().size(); i++) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_new_plan_project_list_customer_goal, null);
            TextView tvCustomerName = v.findViewById(R.id.tv_customer_name);
            ImageView imgArrowCustomer = v.findViewById(R.id.img_arrow);
            EditText et_goal_num = v.findViewById(R.id.et_goal_num);
            TextView tvDelete = v.findViewById(R.id.tv_delete);
            tvCustomerName.setText(TextUtils.isEmpty(item.getList().get(i).getCustomerName()) ? "--" : item.getList().get(i).getCustomerName());
            if (et_goal_num.getTag() != null && et_goal_num.getTag() instanceof TradeTextWatcher) {
                et_goal_num.removeTextChangedListener((TradeTextWatcher) et_goal_num.getTag());
            }
            // The text is set before this row's watcher is added, so filling in the stored target
            // does not fire changeGoal.
            et_goal_num.setText(TextUtils.isEmpty(item.getList().get(i).getTarget()) ? "0.00" : FormatNumberUtils.FormatNumberFor2(Double.valueOf(item.getList().get(i).getTarget())));
            // Copy of the loop index for the anonymous listeners; it is the customer's index both
            // in item.getList() and among llCustomerGoal's children.
            final int index = i;
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextViewDialog textViewDialog = new TextViewDialog(mContext);
                    textViewDialog.mTitle.setVisibility(View.GONE);
                    textViewDialog.setContent("是否删除该顾客(" + item.getList().get(index).getCustomerName() + ")?");
                    textViewDialog.show();
                    textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean isOK) {
                            // The listener gets the ids before anything is removed. The child view
                            // and the list entry are then dropped at the same index so they stay
                            // aligned, and notifyItemChanged with a payload rebinds the row so the
                            // remaining handlers capture fresh indices.
                            if (isOK == true) {
                                onItemClickListener.deleteCustomerTarget(item.getMarketingPlanLabelId(), item.getList().get(index).getCustomerTargetId(), item.getList().get(index).getCustomerName());
                                llCustomerGoal.removeViewAt(index);
                                item.getList().remove(index);
                                notifyItemChanged(position,1);
                            }
                        }
                    });
                }
            });
            tvCustomerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The arrow is turned down before being handed to the listener along with the
                    // customer id.
                    imgArrowCustomer.setImageResource(R.drawable.icon_arrow_down_black);
                    onItemClickListener.customerDetail(item.getList().get(index).getCustomerId(), imgArrowCustomer);
                }
            });
            final int gg = index;
            // The goal and total arguments are not stored by the constructor. The watcher rereads
            // both from mDatas on every change, so it always sees the last saved values.
            final TradeTextWatcher tradeTextWatcher = new TradeTextWatcher(et_goal_num, tvGoal, TextUtils.isEmpty(mDatas.get(position).getList().get(index).getTarget()) ? "" : mDatas.get(position).getList().get(index).getTarget().replaceAll(",", ""), mDatas.get(position).getTotal(), item.getList().get(index).getCustomerId(), item.getList().get(index).getCustomerTargetId(), item.getMarketingPlanLabelId(), position, index);
            View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Only losing focus commits an edit; typing alone just previews through the
                    // watcher.
                    if (b) {
                        LogUtils.getInstance().info("hasFocus true");
                    } else {
                        LogUtils.getInstance().info("hasFocus false" + gg);
                        double target;
                        // A lone "." cannot be parsed, so it takes the empty branch along with an
                        // empty field.
                        if (!TextUtils.isEmpty(et_goal_num.getText().toString()) && !".".equals(et_goal_num.getText().toString())) {
                            // New total = old total - old target + entered value, with commas
                            // stripped. For example, 500 - 200 + "1,300" gives "1600.0", which is
                            // stored as a double string. An empty total or target counts as 0.
                            mDatas.get(position).setTotal(String.valueOf(toDouble(mDatas.get(position).getTotal()) - toDouble(mDatas.get(position).getList().get(gg).getTarget()) + Double.valueOf(et_goal_num.getText().toString().replaceAll(",", ""))));
                            mDatas.get(position).getList().get(gg).setTarget(et_goal_num.getText().toString().replaceAll(",", ""));
                            // Both branches parse the same number. The comma check only decides
                            // whether stripping is needed.
                            if (et_goal_num.getText().toString().contains(",")) {
                                target = Double.valueOf((et_goal_num.getText().toString().replaceAll(",", "")));
                            } else {
                                target = Double.valueOf((et_goal_num.getText().toString()));
                            }
                        } else {
                            target = 0;
                            // An empty field or a lone point counts as zero, so this customer's old target is
                            // taken out of the total.
                            mDatas.get(position).setTotal(String.valueOf(toDouble(mDatas.get(position).getTotal()) - toDouble(mDatas.get(position).getList().get(gg).getTarget())));
                            mDatas.get(position).getList().get(gg).setTarget("0.00");
                        }
                        // Reformats the field from the just-stored target, for example "1300"
                        // becomes two-decimal text. This fires the watcher again, but the stored
                        // target now equals the typed value, so changeGoal receives a change of
                        // about 0 and the preview shows the new total.
                        et_goal_num.setText(!TextUtils.isEmpty(et_goal_num.getText().toString()) ? FormatNumberUtils.FormatNumberFor2(Double.valueOf(mDatas.get(position).getList().get(gg).getTarget())) : "0.00");
                        // The goal is sent as the double's string form, e.g. 1300.0 becomes
                        // "1300.0", not the formatted text.
                        onItemClickListener.saveCustomerTarget(item.getList().get(gg).getCustomerId(), item.getMarketingPlanLabelId(), target + "", item.getList().get(gg).getCustomerTargetId(), position);
                    }
                }
            };
            et_goal_num.setOnFocusChangeListener(onFocusChangeListener);
            et_goal_num.addTextChangedListener(tradeTextWatcher);
            // Stores the watcher on the field so it can be found and detached before the text is
            // replaced.
            et_goal_num.setTag(tradeTextWatcher);
            llCustomerGoal.addView(v);
        }
        // The _up buttons sit in the bar shown when expanded, and the plain ones sit in the bar
        // shown when collapsed. Each pair triggers the same callback.
        tvAddCoustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.addCustomerTarget(item.getMarketingPlanLabelId());
            }
        });
        tvAddCoustomNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.addCustomerTarget(item.getMarketingPlanLabelId());
            }
        });
        tvPreCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.getForecastCustomerList(item.getName(), item.getMarketingPlanLabelId());
            }
        });
        tvPreCustomNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.getForecastCustomerList(item.getName(), item.getMarketingPlanLabelId());
            }
        });
        // Final copies so the anonymous click and animation listeners can capture them.
        final LinearLayout llCustomerBtnRootUp = llCustomerBtnUp;
        final RelativeLayout rlCusRoot = rlCustomerRoot;
        final LinearLayout llBbRoot = llBottomRoot;
        final ImageView imgview = img_arrow;
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch follows the bottom section's current visibility, not isOpenList.
                // Clicks made while an animation is still running therefore see the pre-animation
                // state.
                if (llBbRoot.getVisibility() == View.GONE) {
                    // The flag is set before the animation, so a rebind during the 500 ms already
                    // draws the row expanded.
                    isOpenList.set(position, true);
                    imgview.setImageResource(R.drawable.icon_arrow_down_list);
                    // Slides the collapsed bar up by height2. Only when the animation ends are the
                    // bottom section and expanded buttons shown and the bar hidden.
                    rlCusRoot.animate().translationY(-height2).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            llBbRoot.setVisibility(View.VISIBLE);
                            llCustomerBtnRootUp.setVisibility(View.VISIBLE);
                            rlCusRoot.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                } else if (llBbRoot.getVisibility() == View.VISIBLE) {
                    // Collapsing shows the bar at once and slides it back to 0. The bottom section
                    // is hidden as the animation starts.
                    isOpenList.set(position, false);
                    imgview.setImageResource(R.drawable.icon_arrow_left_list);
                    llCustomerBtnRootUp.setVisibility(View.GONE);
                    rlCusRoot.setVisibility(View.VISIBLE);
                    rlCusRoot.animate().translationY(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            llBbRoot.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }
            }
        });

    }


    /**
     * Watches one customer's target field. It limits input to at most two decimals with no leading
     * zero before a digit, and on each change reports the value and its difference from the saved
     * target, previewing the row total.
     */
    public class TradeTextWatcher implements TextWatcher {
        private EditText mEditText;
        private TextView textView;
        private double mGoal;
        private double mTotalGoal;
        private String customerId;
        private String customerTargetId;
        private String marketingPlanLabelId;
        /**
         * Row position and customer index captured at bind time, used to reach the bean in mDatas.
         */
        private int changePosition;
        private int changeIndex;

        public TradeTextWatcher(EditText editText, TextView textView, String goal, String totalGoal, String customerId, String customerTargetId, String marketingPlanLabelId, int changePosition, int changeIndex) {
            this.customerId = customerId;
            this.customerTargetId = customerTargetId;
            this.marketingPlanLabelId = marketingPlanLabelId;
            this.changePosition = changePosition;
            this.changeIndex = changeIndex;
            mEditText = editText;
            this.textView = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Trims input in place: "12.345" becomes "12.34". setText re-enters this method with the
         * shorter text, which passes the check and stops the recursion.
         */
        @Override
        public void onTextChanged(CharSequence tag, int i, int i1, int i2) {
            if (TextUtils.isEmpty(tag.toString())) {
                return;
            }
            if (tag.toString().contains(".")) {
                if (tag.length() - 1 - tag.toString().indexOf(".") > 2) {
                    tag = tag.toString().subSequence(0, tag.toString().indexOf(".") + 3);
                    mEditText.setText(tag);
                    mEditText.setSelection(tag.length());
                }
            }
            // A leading zero may only be followed by a point: "05" is cut back to "0" with the
            // cursor after it, while "0.5" stays.
            if (tag.toString().startsWith("0") && tag.toString().trim().length() > 1) {
                if (!tag.toString().substring(1, 2).equals(".")) {
                    mEditText.setText(tag.subSequence(0, 1));
                    mEditText.setSelection(1);
                    return;
                }
            }


        }

        @Override
        public void afterTextChanged(Editable editable) {

            // mGoal and mTotalGoal are the saved values, which the focus listener updates only
            // when the field loses focus, not with each keystroke.
            mGoal = TextUtils.isEmpty(mDatas.get(changePosition).getList().get(changeIndex).getTarget()) ? 0f : Double.valueOf(mDatas.get(changePosition).getList().get(changeIndex).getTarget());
            mTotalGoal = TextUtils.isEmpty(mDatas.get(changePosition).getTotal()) ? 0f : Double.valueOf(mDatas.get(changePosition).getTotal());
            double data = 0f;
            if (!TextUtils.isEmpty(mEditText.getText().toString()) && !".".equals(mEditText.getText().toString())) {
                data = mEditText.getText().toString().contains(",") ? Double.valueOf(mEditText.getText().toString().replaceAll(",", "")) : Double.valueOf(mEditText.getText().toString());
            } else {
                data = 0f;
            }
            // Example: total 500, saved target 200, typed "350" gives data 350 and a change of
            // 150. The label then shows the formatted total for 500 - 200 + 350 = 650.
            onItemClickListener.changeGoal(data, data - mGoal, customerId, customerTargetId, marketingPlanLabelId, changePosition);
            textView.setText("￥" + StringUtils.getNewShowPrice(mTotalGoal - mGoal + data));
        }
    }

    /**
     * Callbacks for every action the rows raise; the adapter itself only updates its beans and
     * views.
     */
    public interface OnBtnClickListener {
        void customerDetail(String id, ImageView arraow);

        void getForecastCustomerList(String proName, String id);

        void addCustomerTarget(String id);

        /**
         * Called before the adapter removes the customer from its own list and views.
         */
        void deleteCustomerTarget(String id, String categoryTargetId, String name);

        /**
         * Fires on every text change of a target field, with the new value and its difference from
         * the saved target.
         */
        void changeGoal(double goal, double goalChange, String customerId, String customerTargetId, String id, int position);

        /**
         * Fires when a target field loses focus, after the bean's target and total have already
         * been updated.
         */
        void saveCustomerTarget(String customerId, String id, String goal, String customerTargetId, int position);
    }

    /**
     * Null or empty counts as 0. Any other text is parsed with Double.valueOf, which throws
     * NumberFormatException on something like a comma-grouped number.
     */
    private double toDouble(String value) {
        return TextUtils.isEmpty(value) ? 0 : Double.valueOf(value);
    }

    /**
     * Must be set before rows can be clicked or edited, since every handler calls it directly.
     */
    public void setItemClickListener(NewPlanProjectListAdapter.OnBtnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
