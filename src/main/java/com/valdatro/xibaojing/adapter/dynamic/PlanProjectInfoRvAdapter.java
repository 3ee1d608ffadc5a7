/*
 * Shows a list of customer plans in a RecyclerView, with a header row at position 0 that shows the
 * range text unless role is 4. addData replaces the plans, and each bind turns the adapter
 * position into a list index by skipping the header. Tapping a row's button opens a popup when the
 * plan's operator is the current userId; otherwise it goes straight to the follow-record screen.
 * The popup offers edit, follow-record and delete. Delete asks for confirmation, sends the plan id
 * and token to plan/delPlan, and removes the row on status 200. mPopupWindow is shared, so each
 * new popup replaces the one before it.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import com.valdatro.xibaojing.ui.model.dynamic.PlanCustomerListByGoodsBean;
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

public class PlanProjectInfoRvAdapter extends RecyclerView.Adapter<PlanProjectInfoRvAdapter.ViewHolder> {
    /**
     * Each view type is the layout resource it inflates, so onCreateViewHolder passes viewType
     * straight to the inflater and the holder uses it to pick which views to look up.
     */
    private static final int VIEW_TYPE_HEADER = R.layout.x_adapter_plan_project_info_header;//头部
    private static final int VIEW_TYPE_SECTION = R.layout.x_adapter_plan_project_info_section;//主体
    /**
     * getItemViewType never returns this one. It is inflated once for each relevant person and
     * added to a plan row's container.
     */
    private static final int VIEW_TYPE_RELEVANT_PERSON = R.layout.x_adapter_plan_project_info_person;//项目信息相关人
    public Activity mActivity;
    /**
     * Role 4 has no header row. Any other value puts a header at position 0, which shifts every
     * data index down by one.
     */
    public int role;
    /**
     * Compared with each plan's operator id to choose between the edit/delete popup and the
     * follow-record screen.
     */
    public int userId;
    /**
     * Sent as a parameter of the delete request.
     */
    public String token;
    /**
     * Holds the popup now showing, or null. showPopupWindow and every popup handler dismiss it and
     * reset it to null.
     */
    public PopupWindow mPopupWindow;
    /**
     * Backs the data rows. addData clears and refills it, and a successful delete removes one
     * entry from it.
     */
    public ArrayList<PlanCustomerListByGoodsBean.PlanCustomerListByGoodsDetailBean> mDataArrayList = new ArrayList<>();
    /**
     * Keeps the last response passed to addData.
     */
    public PlanCustomerListByGoodsBean bean  = new PlanCustomerListByGoodsBean();


    /**
     * Header text. setRange changes it without notifying the adapter, so the new text appears the
     * next time the header is bound.
     */
    public String mRange = "管辖范围";

    public void setRange(String range) {
        this.mRange = range;
    }

    public PlanProjectInfoRvAdapter(Activity activity,int role,int userId,String token) {
        this.mActivity = activity;
        this.role = role;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mActivity).inflate(viewType, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A header holder has only jurisdictionExpandable looked up, so the header binds nothing
        // but the range text.
        if (holder.viewType == VIEW_TYPE_HEADER) {
            holder.jurisdictionExpandable.setText(mRange);
        }
        if (holder.viewType == VIEW_TYPE_SECTION) {
            holder.spaceView.setVisibility(View.GONE);//隐藏顶部的空间分隔
            int index;
            if (role == 4) {
                //没有头部，position即数据索引
                index = position;
            }else {
                //有头部，需减去头部占的位置
                 index = getPosition(position);
            }
            // Hides the divider under the last plan only. Example: with 3 plans and a header,
            // position 3 maps to index 2, which equals size - 1, so that row has no underline.
            if (index == mDataArrayList.size() - 1) {
                holder.underLine.setVisibility(View.GONE);
            } else {
                holder.underLine.setVisibility(View.VISIBLE);
            }
            holder.customerAvatar.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.x_data_board_shape_yellow_bg));
            // For role other than 4, position 0 is the header and never reaches this branch, so
            // index is never -1 here.
            PlanCustomerListByGoodsBean.PlanCustomerListByGoodsDetailBean detailBean = mDataArrayList.get(index);
            if (!StringUtils.isEmpty(detailBean.getCustomerName())) {
                holder.customerName.setText(detailBean.getCustomerName());
            }
            if (!StringUtils.isEmpty(detailBean.getCustomerCode())) {
                holder.customerId.setText("(" + detailBean.getCustomerCode() + ")");
            }
            if (detailBean.amount != null) {
                holder.money.setText(FormatNumberUtils.FormatNumberFor2(detailBean.amount));
            }
            // The row is masked when the deal time is earlier than the timestamp from
            // getThisYearMonthDayTimeStampNew. When dealtime is null the date is cleared and the
            // mask is hidden.
            if (detailBean.dealtime != null) {

                holder.dealTime.setText(CalendarUtils.getYearMonthDayInTimeStamp(detailBean.dealtime));
                long currentTimeStamp = CalendarUtils.getThisYearMonthDayTimeStampNew();
                if (currentTimeStamp > detailBean.dealtime) {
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

            //添加相关人
            // The container is emptied before refilling, so a recycled row does not keep the
            // previous plan's people.
            holder.relevantPersonContainer.removeAllViews();
            if (detailBean.userEntityVOs != null && detailBean.userEntityVOs.size() > 0) {
                for (int inx = 0; inx < detailBean.userEntityVOs.size(); inx++) {
                    // Inflated without a parent, so the layout root's own layout params are
                    // dropped and the container's defaults apply on addView.
                    View view = LayoutInflater.from(mActivity).inflate(VIEW_TYPE_RELEVANT_PERSON, null);
                    holder.relevantPersonContainer.addView(view);
                    TextView personTitle = view.findViewById(R.id.tv_plan_info_relevant_person_title);
                    // Only the first person shows the title. The others use INVISIBLE rather than
                    // GONE so they keep the title's width and their names line up under the first.
                    if (inx == 0) {
                        personTitle.setVisibility(View.VISIBLE);
                    } else {
                        personTitle.setVisibility(View.INVISIBLE);
                    }
                    TextView personName = view.findViewById(R.id.tv_plan_info_relevant_person_name);
                    TextView personJob = view.findViewById(R.id.tv_plan_info_relevant_person_job);
                    if (!StringUtils.isEmpty(detailBean.userEntityVOs.get(inx).getUsername())) {
                        personName.setText(detailBean.userEntityVOs.get(inx).getUsername());
                    }

                    if (!StringUtils.isEmpty(detailBean.userEntityVOs.get(inx).getPositionName())) {
                        personJob.setText("(" + detailBean.userEntityVOs.get(inx).getPositionName() + ")");
                    }
                }
            }

            // The listener captures detailBean and index from this bind, so a tap acts on the plan
            // the row showed when it was last bound.
            holder.showPopWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //弹出删除的按钮
                    if (detailBean.getOperatorId() == userId) {
                       // Only the plan's own operator gets the popup with edit and delete. The
                       // customer id is passed on as a string.
                       showPopupWindow(holder,index,detailBean.getPlanId(),detailBean.getCustomerName(),detailBean.getCustomerCode(),""+detailBean.getCustomerId());
                    } else {
                        // Other users can only open the plan's follow records, and the plan id
                        // travels as a string extra.
                        Intent intent = new Intent(mActivity, PlanFollowRecordActivity.class);
                        intent.putExtra("customerInfoPlanId", "" + detailBean.getPlanId());
                        mActivity.startActivity(intent);
                    }
                }
            });

            holder.customerRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping anywhere on the customer part of the row opens that customer's
                    // details, with the id sent as a string.
                    Intent intent = new Intent(mActivity, CustomerInfoActivity.class);
                    intent.putExtra("CustomerIdGoToCustomerInfo", "" + detailBean.customerId);
                    mActivity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 plans give 5 items for role 4 and 6 for any other role, the extra item being
        // the header.
        if (role == 4) {
            //没有头部
            return mDataArrayList == null ? 0 : mDataArrayList.size();
        }else {
            //多出一个头部
            return mDataArrayList == null ? 0 : (mDataArrayList.size() + 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, every position is a plan row.
        if (role == 4) {
            return VIEW_TYPE_SECTION;
        }else {
            // 第一个位置，是Header
            if (position == 0) {
                return VIEW_TYPE_HEADER;
            }
            // 所有其他的位置，都设置为分块的
            return VIEW_TYPE_SECTION;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Records which layout this holder came from. Only the fields for that layout are looked
         * up, and the others stay null.
         */
        public int viewType;

        //管辖范围
        public TextView jurisdictionExpandable;
        //---------------------------------------------------
        //顶部的空间分隔
        public TextView spaceView;
        //背景
        public LinearLayout customerRoot;
        //置灰
        public LinearLayout setMaskView;
        //头像
        public ImageView customerAvatar;
        //客户名字
        public TextView customerName;
        //客户Id
        public TextView customerId;
        //项目金额
        public TextView money;
        //成交时间
        public TextView dealTime;
        //负责人
        public TextView liablePerson;
        //负责人职位
        public TextView liablePersonJob;
        //相关人容器
        public LinearLayout relevantPersonContainer;
        //弹框按钮
        public ImageView showPopWindow;
        //下划线
        public TextView underLine;
        //---------------------------------------------------
        //holder根布局
        public View holderRoot;

        public ViewHolder(View holderView, int type) {
            super(holderView);
            viewType = type;
            // Kept so showPopupWindow can reach the window's root view to anchor the popup.
            holderRoot = holderView;
            if (type == VIEW_TYPE_HEADER) {
                //管辖范围的textView
                jurisdictionExpandable = holderView.findViewById(R.id.tv_adapter_plan_project_info_range);
            }
            if (type == VIEW_TYPE_SECTION) {
                spaceView = holderView.findViewById(R.id.adapter_session_customer_space_view);
                customerRoot = holderView.findViewById(R.id.adapter_session_customer_name_root);
                setMaskView = holderView.findViewById(R.id.adapter_plan_project_info_root_bg);
                customerAvatar = holderView.findViewById(R.id.adapter_customer_plan_project_avatar_new);
                customerName = holderView.findViewById(R.id.adapter_section_customer_name);
                customerId = holderView.findViewById(R.id.adapter_section_customer_id);
                money = holderView.findViewById(R.id.tv_adapter_plan_info_money);
                dealTime = holderView.findViewById(R.id.tv_adapter_plan_info_expected_business);
                liablePerson = holderView.findViewById(R.id.tv_adapter_plan_info_liable_person);
                liablePersonJob = holderView.findViewById(R.id.tv_plan_info_liable_person_job);
                relevantPersonContainer = holderView.findViewById(R.id.adapter_plan_info_relevant_person_container);
                showPopWindow = holderView.findViewById(R.id.adapter_plan_info_show_button);
                underLine = holderView.findViewById(R.id.adapter_plan_info_underline);
            }
        }
    }

    /**
     * Replaces all rows with bean.list and redraws everything. bean.list must not be null, because
     * ArrayList.addAll throws on null.
     */
    public void addData(PlanCustomerListByGoodsBean bean) {
        this.bean = bean;
        mDataArrayList.clear();
        mDataArrayList.addAll(bean.list);
        notifyDataSetChanged();
    }

    /**
     * 显示弹框
     */
    private void showPopupWindow(ViewHolder viewHolder,final int position,final int planId,final String customerName,final String customerCode,final String customerId) {
        // Any popup still open is dismissed first, so opening one from another row closes the old
        // one.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // locations[1] is the button's top edge in window coordinates and sets the popup's
        // vertical position.
        int[] locations = new int[2];
        viewHolder.showPopWindow.getLocationInWindow(locations);
        @SuppressLint("InflateParams")
        View contentView = View.inflate(mActivity, R.layout.x_popup_window_adapter_plan_info, null);
        // Focusable, so the popup takes touch focus. Together with outside touches and the
        // background set below, a tap outside closes it.
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.transparent)));
        mPopupWindow.setAnimationStyle(R.style.pop_window_anim_style);
        // With RIGHT|TOP gravity the x offset counts from the window's right edge. The popup sits
        // x120 in from the right, and its top sits y17 above the button's top.
        mPopupWindow.showAtLocation(viewHolder.holderRoot.getRootView(), Gravity.RIGHT | Gravity.TOP, (int) mActivity.getResources().getDimension(R.dimen.x120),
                (int) (locations[1] - mActivity.getResources().getDimension(R.dimen.y17)));
        //pop布局响应
        contentView.findViewById(R.id.ll_pop_window_plan_info_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //执行删除的逻辑
                TextViewDialog dialog = new TextViewDialog(mActivity);
                dialog.setTitle("操作提示");
                dialog.setContent("计划内容删除后将会同步删除相关责任人的计划，是否确认删除？");
                // 设置dialog显示
                dialog.show();
                dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isOK) {
                        // Only a confirmed dialog sends the delete. Cancelling leaves the popup
                        // open.
                        if (isOK) {
                            // The request carries the token and plan id and goes to plan/delPlan.
                            // It is passed through the manager's scheduler transformer before
                            // subscribing.
                            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                                    .put("token", token)
                                    .put("planId", "" + planId)
                                    .decryptJsonObject()
                                    .goPlanCustomerListDeletePlan("plan/delPlan", RetrofitManager.sKey, RetrofitManager.phoneType)
                                    .compose(RetrofitManager.schedulersTransformer())
                                    .subscribe(new BaseSubscriber<BaseBean>() {
                                        @Override
                                        public void onNext(BaseBean baseBean) {
                                            // A null response is only logged, and the popup stays
                                            // open.
                                            if (baseBean == null) {
                                                LogUtils.getInstance().error("PlanProjectInfoRvAdapter删除计划请求baseBean为空!!!");
                                                return;
                                            }
                                            LogUtils.getInstance().error("baseBean.getStatus()" + baseBean.getStatus());
                                            if (baseBean.getStatus() == 200) {
                                                // Removes the entry only if that index still holds
                                                // this plan. If addData replaced the list in the
                                                // meantime, nothing is removed, but the list is
                                                // still redrawn. Example: deleting planId 57
                                                // captured at index 2 removes it only when index 2
                                                // still has planId 57.
                                                if (position < mDataArrayList.size() && mDataArrayList.get(position).getPlanId() == planId) {
                                                    mDataArrayList.remove(position);
                                                }
                                                if (mPopupWindow != null) {
                                                    mPopupWindow.dismiss();
                                                }
                                                mPopupWindow = null;
                                                // When the last plan is gone the screen is closed;
                                                // notifyDataSetChanged still runs afterwards.
                                                if (mDataArrayList.size() == 0) {
                                                    mActivity.finish();
                                                }
                                                notifyDataSetChanged();
                                            } else if (baseBean.getStatus() == 401) {
                                                LogUtils.getInstance().error("从PlanProjectInfoRvAdapter的showPopupWindow方法进入LoginActivity的401状态码");
                                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                                if (mPopupWindow != null) {
                                                    mPopupWindow.dismiss();
                                                }
                                                mPopupWindow = null;
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                            } else {
                                                // Any other status closes the popup and shows the
                                                // server's message without changing the list.
                                                if (mPopupWindow != null) {
                                                    mPopupWindow.dismiss();
                                                }
                                                mPopupWindow = null;
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable tr) {
                                            // Runs the base subscriber's error handling first,
                                            // then closes the popup and reports the failure.
                                            super.onError(tr);
                                            if (mPopupWindow != null) {
                                                mPopupWindow.dismiss();
                                            }
                                            mPopupWindow = null;
                                            ToastUtils.showToast(mActivity, "删除计划失败");
                                        }
                                    });
                        }
                    }
                });
            }
        });
        contentView.findViewById(R.id.ll_pop_window_plan_info_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到编辑页面进行页面编辑
                mPopupWindow.dismiss();
                mPopupWindow = null;
                Intent intent = new Intent(mActivity, PlanEditActivity.class);
                // All extras are strings. projectType also carries the plan id, and projectId
                // carries the customer id passed into this method.
                intent.putExtra("planId",""+planId);
                intent.putExtra("projectType",""+planId);
                intent.putExtra("projectName",customerName);
                intent.putExtra("customerCode",customerCode);
                intent.putExtra("projectId",customerId);
                mActivity.startActivity(intent);
            }
        });
        contentView.findViewById(R.id.ll_pop_window_plan_info_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到跟进信息页面
                mPopupWindow.dismiss();
                // Clears the shared field so the next showPopupWindow starts fresh.
                mPopupWindow = null;
                Intent intent = new Intent(mActivity, PlanFollowRecordActivity.class);
                intent.putExtra("customerInfoPlanId", "" + planId);
                mActivity.startActivity(intent);
            }
        });

    }

    /**
     * 把position变成对应的在arrayList中的索引
     */
    private int getPosition(int position) {
        // The header takes position 0, so the data index is position minus 1; for example,
        // position 1 is the first plan. It is used only when a header exists (role other than 4).
        return position - 1;
    }
}
