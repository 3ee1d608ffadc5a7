/*
 * Lists a customer's action plans, one row per CustomerInfoPlanListBean, showing the item type
 * icon, name, amount, deal date with an overdue mask, the responsible person and the related
 * people. Rows are set through addData and bound in onBindViewHolder. A row's action button opens
 * a PopupWindow of delete, edit and record actions when the plan's operator is the userId given to
 * the constructor; otherwise it goes straight to PlanFollowRecordActivity. Deleting asks for
 * confirmation, calls plan/delPlan with the stored token, and on success drops the plan, finishing
 * the activity once no plans remain. The open popup is kept in mPopupWindow and shared by all
 * rows.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoPlanListBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.PlanEditActivity;
import com.valdatro.xibaojing.ui.view.dynamic.PlanFollowRecordActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanCustomerInfoRvAdapter extends RecyclerView.Adapter<PlanCustomerInfoRvAdapter.ViewHolder> {
    /**
     * The section layout is the only row type ever created, and the person layout is inflated into
     * a row's container once per related user.
     */
    private static final int VIEW_TYPE_SECTION = R.layout.x_adapter_plan_project_info_section;
    private static final int VIEW_TYPE_RELEVANT_PERSON = R.layout.x_adapter_plan_project_info_person;
    /**
     * Icons indexed by goodsType minus one; the constructor fills this list with four drawables in
     * a fixed order.
     */
    public List<Drawable> projectAvatar = new ArrayList<>();
    /**
     * Rows currently shown; addData replaces them, and a successful delete removes one.
     */
    public ArrayList<CustomerInfoPlanListBean> mDataArrayList = new ArrayList<>();
    public Activity mActivity;
    /**
     * The one popup now open, or null. It is shared by all rows, so opening a new popup closes the
     * previous one.
     */
    public PopupWindow mPopupWindow;
    public String token, userCode, userName;
    public int userId;
    /**
     * When true, the first row shows its top space view. The setter does not redraw, so a change
     * takes effect on the next bind.
     */
    public boolean showOnCustomerInfoPlanListActivityMatch = false;

    /**
     * userId drives the ownership check in the row click, userName and userCode go to the popup's
     * edit action, and token goes to the delete request.
     */
    public PlanCustomerInfoRvAdapter(Activity activity, int userId, String userName, String userCode, String token) {
        mActivity = activity;
        this.userId = userId;
        this.userName = userName;
        this.userCode = userCode;
        this.token = token;
        // Order matters: goodsType 1 maps to the first drawable added here and 4 to the last,
        // through the minus one in onBindViewHolder.
        projectAvatar.add(activity.getResources().getDrawable(R.drawable.x_plan_project_thing));
        projectAvatar.add(activity.getResources().getDrawable(R.drawable.x_plan_project_project));
        projectAvatar.add(activity.getResources().getDrawable(R.drawable.x_plan_project_treat));
        projectAvatar.add(activity.getResources().getDrawable(R.drawable.x_plan_project_sale));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View holderRoot;
        public TextView spaceView;
        //行动计划项目详情
        public LinearLayout customerRoot;
        public LinearLayout setMaskView;
        public ImageView projectAvatar;
        public TextView projectName;
        public TextView projectId;
        //行动计划剩余内容
        public TextView money;
        public TextView dealTime;
        public TextView liablePerson;
        public TextView liablePersonJob;
        //行动计划相关人
        public LinearLayout relevantPersonContainer;
        public TextView underLine;

        public ImageView showPopWindow;


        public ViewHolder(View holderRoot) {
            super(holderRoot);
            this.holderRoot = holderRoot;
            spaceView = holderRoot.findViewById(R.id.adapter_session_customer_space_view);
            //行动计划项目详情
            customerRoot = holderRoot.findViewById(R.id.adapter_session_customer_name_root);
            setMaskView = holderRoot.findViewById(R.id.adapter_plan_project_info_root_bg);
            projectAvatar = holderRoot.findViewById(R.id.adapter_customer_plan_project_avatar_new);
            projectName = holderRoot.findViewById(R.id.adapter_section_customer_name);
            projectId = holderRoot.findViewById(R.id.adapter_section_customer_id);
            //行动计划剩余内容
            money = holderRoot.findViewById(R.id.tv_adapter_plan_info_money);
            dealTime = holderRoot.findViewById(R.id.tv_adapter_plan_info_expected_business);
            liablePerson = holderRoot.findViewById(R.id.tv_adapter_plan_info_liable_person);
            liablePersonJob = holderRoot.findViewById(R.id.tv_plan_info_liable_person_job);
            //行动计划相关人
            relevantPersonContainer = holderRoot.findViewById(R.id.adapter_plan_info_relevant_person_container);
            showPopWindow = holderRoot.findViewById(R.id.adapter_plan_info_show_button);
            underLine = holderRoot.findViewById(R.id.adapter_plan_info_underline);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row uses the section layout.
        View v = LayoutInflater.from(mActivity).inflate(VIEW_TYPE_SECTION, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The top space appears only on position 0 and only when the match flag is set. The bottom
        // line is hidden on the last row, so the list ends without a separator.
        if (position == 0) {
            if (showOnCustomerInfoPlanListActivityMatch) {
                holder.spaceView.setVisibility(View.VISIBLE);
            } else {
                holder.spaceView.setVisibility(View.GONE);
            }
        } else {
            holder.spaceView.setVisibility(View.GONE);
        }
        if (position == mDataArrayList.size() - 1) {
            holder.underLine.setVisibility(View.GONE);
        } else {
            holder.underLine.setVisibility(View.VISIBLE);
        }
        final CustomerInfoPlanListBean detailBean = mDataArrayList.get(position);
        // goodsType must be 1 to 4; for example, a goodsType of 3 gives index 2, the third
        // drawable.
        holder.projectAvatar.setImageDrawable(projectAvatar.get((Integer.valueOf(detailBean.goodsType))-1));
        if (!StringUtils.isEmpty(detailBean.getGoodsName())) {
            holder.projectName.setText(detailBean.goodsName);
        }
        //TODO 该项目ui暂时为无
        holder.projectId.setText("");
        if (detailBean.amount != null) {
            holder.money.setText(FormatNumberUtils.FormatNumberFor2(detailBean.amount));
        }
        // A null deal time clears the date text and hides the mask.
        if (detailBean.dealtime != null) {
            holder.dealTime.setText(CalendarUtils.getYearMonthDayInTimeStamp(detailBean.dealtime));
            //获取今天时间以后，判断是否显示遮罩
            if (CalendarUtils.getThisYearMonthDayTimeStampNew() > detailBean.dealtime) {
                holder.setMaskView.setVisibility(View.VISIBLE);
            } else {
                holder.setMaskView.setVisibility(View.GONE);
            }
        } else {
            holder.dealTime.setText("");
            holder.setMaskView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(detailBean.getOperatorName())) {
            holder.liablePerson.setText(detailBean.getOperatorName());
        }
        if (!StringUtils.isEmpty(detailBean.getOperatorPosition())) {
            holder.liablePersonJob.setText("(" + detailBean.getOperatorPosition() + ")");
        }
        // The container is cleared before re-inflating so rebinding does not stack duplicates. A
        // null or empty user list leaves the container empty.
        holder.relevantPersonContainer.removeAllViews();
        if (detailBean.userEntityVOs != null && detailBean.userEntityVOs.size() > 0) {
            for (int i = 0; i < detailBean.userEntityVOs.size(); i++) {
                View view = LayoutInflater.from(mActivity).inflate(VIEW_TYPE_RELEVANT_PERSON, null);
                holder.relevantPersonContainer.addView(view);
                TextView relevantTitle = view.findViewById(R.id.tv_plan_info_relevant_person_title);
                // The title shows only above the first person. Later rows use INVISIBLE rather
                // than GONE, so the title keeps its space and their names line up under the first.
                if (i == 0) {
                    relevantTitle.setVisibility(View.VISIBLE);
                } else {
                    relevantTitle.setVisibility(View.INVISIBLE);
                }
                TextView customerName = view.findViewById(R.id.tv_plan_info_relevant_person_name);
                TextView customerJob = view.findViewById(R.id.tv_plan_info_relevant_person_job);
                if (!StringUtils.isEmpty(detailBean.userEntityVOs.get(i).getUsername())) {
                    customerName.setText(detailBean.userEntityVOs.get(i).getUsername());
                }
                if (!StringUtils.isEmpty(detailBean.userEntityVOs.get(i).getPositionName())) {
                    customerJob.setText("(" + detailBean.userEntityVOs.get(i).getPositionName() + ")");
                }
            }
        }
        // The button branches on ownership. When the plan's operator id equals userId, the popup
        // opens; otherwise the follow record screen opens directly, with the plan id passed as a
        // string.
        holder.showPopWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailBean.getOperatorId() == userId) {
                    showPopupWindow(holder, position, detailBean.getPlanId(), userName, userCode, "" + detailBean.getCustomerId());
                } else {
                    Intent intent = new Intent(mActivity, PlanFollowRecordActivity.class);
                    intent.putExtra("customerInfoPlanId", "" + detailBean.getPlanId());
                    mActivity.startActivity(intent);
                }
            }
        });

        // Tapping the customer area opens CustomerInfoActivity, with the customer id turned into a
        // string.
        holder.customerRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CustomerInfoActivity.class);
                intent.putExtra("CustomerIdGoToCustomerInfo", "" + detailBean.customerId);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataArrayList.size();
    }

    /**
     * Replaces all rows with dataArrayList and redraws them. Skipping the clear when the list is
     * already empty gives the same result. dataArrayList must not be null.
     */
    public void addData(List<CustomerInfoPlanListBean> dataArrayList) {
        if (mDataArrayList.size() > 0) {
            mDataArrayList.clear();
        }
        mDataArrayList.addAll(dataArrayList);
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; rows already bound change on their next bind.
     */
    public void showOnCustomerInfoPlanListActivityMatch(boolean showOnCustomerInfoPlanListActivityMatch) {
        this.showOnCustomerInfoPlanListActivityMatch = showOnCustomerInfoPlanListActivityMatch;
    }

    /**
     * Closes any popup already open first, so at most one exists at a time. The new popup is
     * placed by the button's window position and wired to three actions: delete goes through a
     * confirm dialog and a network call, while edit and record close the popup and start another
     * activity.
     */
    private void showPopupWindow(final ViewHolder holder, final int position, final int planId, final String customerName, final String customerCode, final String customerId) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }

        // Window coordinates of the button; only the y value, i[1], is used, so the popup lines up
        // vertically with the button.
        int[] i = new int[2];
        holder.showPopWindow.getLocationInWindow(i);

        View view = View.inflate(mActivity, R.layout.x_popup_window_adapter_plan_info, null);
        // Focusable, with outside touches allowed and a transparent background set, so a tap
        // outside the popup closes it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.transparent)));
        mPopupWindow.setAnimationStyle(R.style.pop_window_anim_style);
        // Anchored at the window's top right: x is R.dimen.x120 in from the right edge, and y is
        // the button's top minus R.dimen.y17. For example, a button top of 500 px with that
        // dimension at 20 px places the popup at 480 px.
        mPopupWindow.showAtLocation(holder.holderRoot.getRootView(), Gravity.TOP | Gravity.RIGHT, (int) mActivity.getResources().getDimension(R.dimen.x120), (int) (i[1] - mActivity.getResources().getDimension(R.dimen.y17)));
        // Kept in a final local so the delete callbacks, which run later, close this exact popup
        // even if mPopupWindow has been replaced or cleared in the meantime.
        final PopupWindow popupWindow = mPopupWindow;

        view.findViewById(R.id.ll_pop_window_plan_info_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextViewDialog textViewDialog = new TextViewDialog(mActivity);
                textViewDialog.setTitle("操作提示");
                textViewDialog.setContent("计划内容删除后将会同步删除相关责任人的计划，是否确认删除？");
                textViewDialog.show();
                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isOk) {
                        if (isOk) {
                            // The request carries the stored token and the plan id as a string,
                            // and the subscriber below handles each outcome.
                            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                                    .put("token", token)
                                    .put("planId", planId + "")
                                    .decryptJsonObject()
                                    .goPlanCustomerListDeletePlan("plan/delPlan", RetrofitManager.sKey, RetrofitManager.phoneType)
                                    .compose(RetrofitManager.schedulersTransformer())
                                    .subscribe(new BaseSubscriber<BaseBean>() {
                                        @Override
                                        public void onNext(BaseBean baseBean) {
                                            // A null body is logged and ignored, and the popup
                                            // stays open.
                                            if (baseBean == null) {
                                                LogUtils.getInstance().error("PlanProjectInfoRvAdapter删除计划请求baseBean为空!!!");
                                                return;
                                            }
                                            LogUtils.getInstance().error("baseBean.getStatus()" + baseBean.getStatus());
                                            if (baseBean.getStatus() == 200) {
                                                // The plan is found by id rather than by the bound
                                                // position, because earlier deletes may have shifted
                                                // the rows; only the first match is removed.
                                                for (int k = 0; k < mDataArrayList.size(); k++) {
                                                    if (mDataArrayList.get(k).getPlanId() == planId) {
                                                        mDataArrayList.remove(k);
                                                        break;
                                                    }
                                                }
                                                popupWindow.dismiss();
                                                // mPopupWindow is cleared only if it still points to
                                                // this popup, so a popup opened from another row
                                                // after this request began is not lost.
                                                if (mPopupWindow == popupWindow) {
                                                    mPopupWindow = null;
                                                }
                                                // When the list becomes empty, the host activity is
                                                // finished; notifyDataSetChanged still runs
                                                // afterwards.
                                                if (mDataArrayList.size() == 0) {
                                                    mActivity.finish();
                                                }
                                                notifyDataSetChanged();
                                            } else if (baseBean.getStatus() == 401) {
                                                // A 401 status sends the user to LoginActivity and
                                                // shows the server message; the list is left
                                                // unchanged.
                                                LogUtils.getInstance().error("从PlanProjectInfoRvAdapter的showPopupWindow方法进入LoginActivity的401状态码");
                                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                                popupWindow.dismiss();
                                                if (mPopupWindow == popupWindow) {
                                                    mPopupWindow = null;
                                                }
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                            } else {
                                                // Any other status keeps the list, closes the popup
                                                // and shows the server's message.
                                                popupWindow.dismiss();
                                                if (mPopupWindow == popupWindow) {
                                                    mPopupWindow = null;
                                                }
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failure runs the base error handling first, then
                                            // closes the popup and shows a fixed failure toast.
                                            super.onError(e);
                                            popupWindow.dismiss();
                                            if (mPopupWindow == popupWindow) {
                                                mPopupWindow = null;
                                            }
                                            ToastUtils.showToast(mActivity, "删除计划失败");
                                        }
                                    });
                        }
                    }
                });
            }
        });

        view.findViewById(R.id.ll_pop_window_plan_info_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup and clears the shared field, then opens the edit screen with
                // the plan id and the name, code and customer id passed to this method.
                mPopupWindow.dismiss();
                mPopupWindow = null;
                Intent intent = new Intent(mActivity, PlanEditActivity.class);
                intent.putExtra("planId", planId + "");
                intent.putExtra("projectType", planId + "");
                intent.putExtra("projectName", customerName);
                intent.putExtra("customerCode", customerCode);
                intent.putExtra("projectId", customerId);
                mActivity.startActivity(intent);
            }
        });
        view.findViewById(R.id.ll_pop_window_plan_info_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup and opens the follow record screen for this plan, the same
                // screen the non-owner branch opens directly.
                mPopupWindow.dismiss();
                mPopupWindow = null;
                Intent intent = new Intent(mActivity, PlanFollowRecordActivity.class);
                intent.putExtra("customerInfoPlanId", planId + "");
                mActivity.startActivity(intent);
            }
        });
    }
}
