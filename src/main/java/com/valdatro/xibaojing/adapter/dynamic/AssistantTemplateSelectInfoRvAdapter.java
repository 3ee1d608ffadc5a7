/*
 * Lists SMS templates for one template library and lets the user pick or delete one. Picking a row
 * posts the template's content and id as a sticky EventBus event, opens one of three screens
 * chosen by the host activity's mEntry, and closes the host. In the library named "我的", each row
 * shows a delete icon; after the user confirms, the adapter calls the server with mToken. On
 * success it removes the row locally, and on a 401 response it sends the user to the login screen.
 * The host activity must be an AssistantTemplateSelectInfoActivity, because both the click
 * handling and the entry lookup cast to it.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.eventbus.AssistantConnectCustomerBus;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantTemplateSelectInfoBean;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantConnectCustomerActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantTemplateSelectInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantVisitingCustomerActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DailyInvitationEditActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ describe 选择短信模板信息适配器
 */
public class AssistantTemplateSelectInfoRvAdapter extends RecyclerView.Adapter<AssistantTemplateSelectInfoRvAdapter.ViewHolder>{

    public Activity mActivity;

    /**
     * Sent with every delete request to the server.
     */
    public String mToken;
    /**
     * Only the title "我的" turns on the delete icon. The title must be non-null, since equals is
     * called on it.
     */
    public String mTemplateName;

    public List<AssistantTemplateSelectInfoBean> mList = new ArrayList<>();

    public AssistantTemplateSelectInfoRvAdapter(Activity activity, String title, String token){
        this.mActivity = activity;
        this.mTemplateName = title;
        this.mToken = token;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.x_adapter_assistant_template_select_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Final so that both click listeners below can capture this row's template.
        final AssistantTemplateSelectInfoBean infoBean = mList.get(position);
        if (mTemplateName.equals("我的")){//如果是我的模板库，则显示删除按钮
            holder.mDelete.setVisibility(View.VISIBLE);
        }else {
            holder.mDelete.setVisibility(View.GONE);
        }
        // Empty fields leave the view's current text unchanged instead of clearing it.
        if (!StringUtils.isEmpty(infoBean.title)){
            holder.mTitle.setText(infoBean.title);
        }
        if (!StringUtils.isEmpty(infoBean.content)){
            holder.mContent.setText(infoBean.content);
        }
        if (!StringUtils.isEmpty(infoBean.shortmessage_categary)){
            holder.mType.setText(infoBean.shortmessage_categary);
        }
        if (infoBean.nearly_thirty_days_click_count != null){
            holder.mUseNumber.setText("近30天使用次数：" + infoBean.nearly_thirty_days_click_count);
        }
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted as sticky so that the screen opened next can still receive
                // it when it registers after this post.
                EventBus.getDefault().postSticky(new AssistantConnectCustomerBus(infoBean.content, infoBean.id));
                // mEntry decides which screen receives the template: visiting a customer, a
                // schedule invitation, or, for any other value, contacting a customer.
                if ("AssistantVisitingCustomer".equals(((AssistantTemplateSelectInfoActivity)mActivity).mEntry)){ //来自拜访客户
                    mActivity.startActivity(new Intent(mActivity, AssistantVisitingCustomerActivity.class));
                } else if ("InvitationConnectCustomer".equals(((AssistantTemplateSelectInfoActivity)mActivity).mEntry)) { //来自日程邀请
                    mActivity.startActivity(new Intent(mActivity, DailyInvitationEditActivity.class));
                } else {
                    mActivity.startActivity(new Intent(mActivity, AssistantConnectCustomerActivity.class));
                }
                // Finishing the selection page keeps it from staying in the back stack behind the
                // chosen screen.
                mActivity.finish();
            }
        });
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextViewDialog deleteDialog = new TextViewDialog(mActivity);
                deleteDialog.setTitle("操作提示");
                // The prompt names the template by the title currently shown in this row.
                deleteDialog.setContent("确认将\"" + holder.mTitle.getText().toString() + "\"模板删除么？");
                deleteDialog.show();
                deleteDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean ok) {
                        // Cancelling closes the dialog without sending a request.
                        if (ok){//如果是确定删除，则调后台接口
                            // The request carries the token and the template id, and it goes
                            // through the shared schedulers transformer before subscribing.
                            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                                    .put("token",mToken)
                                    .put("id", infoBean.id + "")
                                    .decryptJsonObject()
                                    .goAssistantImmediatelyRemindVisitDeleteTemplate("helper/shortMessage/deleteShortMessage", RetrofitManager.sKey, RetrofitManager.phoneType)
                                    .compose(RetrofitManager.schedulersTransformer())
                                    .subscribe(new BaseSubscriber<BaseBean>() {
                                        @Override
                                        public void onNext(BaseBean baseBean) {
                                            // A null response is only logged, and the list is left
                                            // unchanged.
                                            if (baseBean == null) {
                                                LogUtils.getInstance().error("AssistantTemplateSelectInfoRvAdapter删除短信模板baseBean为空!!!");
                                                return;
                                            }
                                            // Status 200 removes the item at the position captured
                                            // when this row was bound, then rebinds all rows.
                                            if (baseBean.getStatus() == 200){
                                                mList.remove(position);
                                                notifyDataSetChanged();
                                            } else if (baseBean.getStatus() == 401) {
                                                LogUtils.getInstance().error("从AssistantTemplateSelectInfoRvAdapter的onBindViewHolder方法进入LoginActivity的401状态码");
                                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                            } else {
                                                // Any other status only shows the server's message.
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                            }
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list contents rather than appending, then redraws every row. The argument must
     * be non-null, because addAll rejects null.
     */
    public void addData(List<AssistantTemplateSelectInfoBean> list) {
        if (mList.size() > 0) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds one template row's views. The whole row (mRoot) picks the template, and mDelete starts
     * the delete flow.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mRoot;
        public TextView mTitle;
        public TextView mContent;
        public TextView mType;
        public TextView mUseNumber; //近30天使用次数
        public ImageView mDelete;  //删除

        public ViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.adapter_assistant_template_select_info_root);
            mTitle = itemView.findViewById(R.id.adapter_assistant_template_select_info_title);
            mContent = itemView.findViewById(R.id.adapter_assistant_template_select_info_content);
            mType = itemView.findViewById(R.id.adapter_assistant_template_select_info_type);
            mUseNumber = itemView.findViewById(R.id.adapter_assistant_template_select_info_number);
            mDelete = itemView.findViewById(R.id.adapter_assistant_template_select_info_delete);
        }
    }

}
