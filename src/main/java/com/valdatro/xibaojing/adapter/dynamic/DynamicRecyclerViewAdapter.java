/*
 * Shows a list of labelled icon entries and opens a different screen when one is tapped, with an
 * optional footer view added after the last entry. Entry i takes its text from dataName and its
 * icon from dataImage, and a tap is routed by comparing the label text with fixed strings.
 * getItemCount, getItemViewType and setFooterView all put the footer at position dataName.size().
 * The health-cloud entry first asks the server for a flag, then opens its screen, shows a popup,
 * or sends the user to login depending on the reply.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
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
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.view.dynamic.AttendanceRateActivity;
import com.valdatro.xibaojing.ui.view.dynamic.JSYActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ManualFeeActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ManualFeeBeauticianActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ManualFeeProjectActivity;
import com.valdatro.xibaojing.ui.view.dynamic.PhysiqueActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ZeroSubscriberActivity;
import com.valdatro.xibaojing.ui.view.extra.EHRWebActivity;
import com.valdatro.xibaojing.ui.view.extra.GYWebViewActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.OAWebActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.popupWindow.JsyPopupWindow;

import java.util.ArrayList;

public class DynamicRecyclerViewAdapter extends RecyclerView.Adapter<DynamicRecyclerViewAdapter.ViewHolder> {
    /**
     * The footer type is returned only while a footer view is set, and only for the position just
     * past the last name.
     */
    public static final int TYPE_NORMAL = 1;   //正常type
    public static final int TYPE_FOOTER = 0;   //尾页type

    /**
     * mUserTable is reloaded on every bind and read by the manual-fee branch for the role;
     * mUserTalbe is reloaded on the health-cloud tap to supply the token.
     */
    private UserTable mUserTable, mUserTalbe;
    public Activity mActivity;
    /**
     * dataName and dataImage are read by the same index, so dataImage needs at least as many
     * entries as dataName or binding a row throws.
     */
    public ArrayList<String> dataName;
    public int[] dataImage;
    public View mFooterView;   //尾页view

    /**
     * Starting with an empty list and array makes getItemCount 0, or 1 with a footer, before
     * addData is called.
     */
    public DynamicRecyclerViewAdapter(Activity activity) {
        this.dataName = new ArrayList<>();
        this.dataImage = new int[]{};
        mActivity = activity;
    }

    /**
     * Both references are replaced as passed, not copied, and every row is redrawn.
     */
    public void addData(ArrayList<String> dataName, int[] dataImage) {
        this.dataName = dataName;
        this.dataImage = dataImage;
        notifyDataSetChanged();
    }

    ////尾页view   在首页加footerview
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // With 5 names the footer is inserted at position 5, the same position getItemViewType and
        // getItemCount give it.
        notifyItemInserted(dataName.size());//在最后一行插入的页面
    }

    public View getFooterView() {
        return mFooterView;
    }

    @Override
    public int getItemViewType(int position) {
        //根据position设置type  返回的type会在onCreateViewHolder()中使用
        if (mFooterView == null) {
            return TYPE_NORMAL;
        } else {
            // With 3 names and a footer, positions 0 to 2 are normal rows and position 3 is the
            // footer.
            return position == dataName.size() ? TYPE_FOOTER : TYPE_NORMAL;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            // The footer holder wraps the footer view instance itself rather than an inflated
            // layout.
            return new ViewHolder(mFooterView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_item_fragment_dynamic_recycler_one, parent, false);
            return new ViewHolder(view);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public TextView mTextView;
        public LinearLayout mRoot;
        public TextView mUnderLine;

        public ViewHolder(View itemView) {
            super(itemView);
            // Footer holders skip the lookups, so their view fields stay null; onBindViewHolder
            // returns before touching them.
            if (itemView == mFooterView) {
                return;
            }
            mRoot = itemView.findViewById(R.id.ll_dynamic_rv_item_unit_manager);
            mImageView = itemView.findViewById(R.id.iv_dynamic_rv_item_unit_manager);
            mTextView = itemView.findViewById(R.id.tv_dynamic_rv_item_unit_manager);
            mUnderLine = itemView.findViewById(R.id.tv_dynamic_rv_item_unit_underline);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }

        // Only the last data row hides its underline; with 4 names, position 3 hides it and
        // positions 0 to 2 show it.
        if (dataName.size() - 1 == position) {
            viewHolder.mUnderLine.setVisibility(View.GONE);
        } else {
            viewHolder.mUnderLine.setVisibility(View.VISIBLE);
        }

        if (viewHolder instanceof ViewHolder) {
            // The click handler reads this field when tapped, so the role it sees comes from the
            // most recent bind of any row.
            mUserTable = UserTableDao.getInstance(mActivity).getUserTable();
            viewHolder.mTextView.setText(dataName.get(position));
            viewHolder.mImageView.setImageDrawable(MyApplication.getContext().getResources().getDrawable(dataImage[position]));

            viewHolder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that isDoubleClick reports as a repeat returns here and starts
                    // nothing.
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }

                    // Routing goes by label text, not position, so a label must match one of these
                    // strings exactly; any other label does nothing on tap.
                    if ("0预约".equals(dataName.get(position))) {
                        //0预约点击跳转到预约界面
                        mActivity.startActivity(new Intent(mActivity, ZeroSubscriberActivity.class));
                    } else if ("出勤率".equals(dataName.get(position))) {
                        //出勤率点击跳转到出勤率界面
                        mActivity.startActivity(new Intent(mActivity, AttendanceRateActivity.class));
                    } else if ("报表分析".equals(dataName.get(position))) {
                        //报表分析点击跳转到WebView界面
                        mActivity.startActivity(new Intent(mActivity, GYWebViewActivity.class));
                    } else if ("OA".equals(dataName.get(position))) {
                        //OA点击跳转到OAWebView界面
                        mActivity.startActivity(new Intent(mActivity, OAWebActivity.class));
                    } else if ("eHR".equals(dataName.get(position))) {
                        //EHR点击跳转到EHRWebActivity界面
                        mActivity.startActivity(new Intent(mActivity, EHRWebActivity.class));
                    } else if ("手工费".equals(dataName.get(position))) {
                        //手工费点击跳转到手工费界面
                        if ("1".equals(mUserTable.getXbrole()) || "2".equals(mUserTable.getXbrole())) {
                            //区域  公司
                            mActivity.startActivity(new Intent(mActivity, ManualFeeActivity.class));
                        }
                        // The role checks are separate ifs: "1" or "2" opens ManualFeeActivity,
                        // "3" the beautician screen, "4" the project screen, and any other role
                        // opens nothing.
                        if ("3".equals(mUserTable.getXbrole())) {
                            //美容师
                            mActivity.startActivity(new Intent(mActivity, ManualFeeBeauticianActivity.class));
                        }
                        if ("4".equals(mUserTable.getXbrole())) {
                            //项目
                            mActivity.startActivity(new Intent(mActivity, ManualFeeProjectActivity.class));
                        }
                    } else if ("体质资料".equals(dataName.get(position))) {
                        //体质资料点击跳转到体质资料界面
                        mActivity.startActivity(new Intent(mActivity, PhysiqueActivity.class));
                    } else if ("健数云".equals(dataName.get(position))) {
                        // The user record is read again here so the token sent is the one stored
                        // at tap time.
                        mUserTalbe = UserTableDao.getInstance(mActivity).getUserTable();
                        //使用显示健数云弹出框
                        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", mUserTalbe.getToken()).decryptJsonObject().getShowHealthCloudFlag("health/healthIndex/getShowHealthCloudFlag", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                // A null reply is only logged, and nothing opens.
                                if (baseBean == null) {
                                    LogUtils.getInstance().error("请求baseBean为空!!!");
                                    return;
                                }
                                LogUtils.getInstance().error("baseBean.getStatus()" + baseBean.getStatus());
                                if (baseBean.getStatus() == 200) {
                                    LogUtils.getInstance().error("baseBean.getData()" + baseBean.getData().toString());
                                    // The data is read as text and parsed as a number, so "2" and
                                    // "2.0" both open JSYActivity; any other number shows the
                                    // popup, and text that is not a number makes Double.valueOf
                                    // throw.
                                    if (Double.valueOf(baseBean.getData().toString()) == 2) {
                                        //显示健数云界面
                                        mActivity.startActivity(new Intent(mActivity, JSYActivity.class));
                                    } else {
                                        //点击弹出弹出框
                                        JsyPopupWindow jsyPopupWindow = new JsyPopupWindow(mActivity);
                                        if (jsyPopupWindow.isShowing()) {
                                            jsyPopupWindow.dismiss();
                                        } else {
                                            //显示pop
                                            jsyPopupWindow.showAtLocation(jsyPopupWindow.mView, Gravity.CENTER, 0, 0);
                                        }
                                    }
                                } else if (baseBean.getStatus() == 401) {
                                    // A 401 opens the login screen and then shows the server
                                    // message.
                                    LogUtils.getInstance().error("进入LoginActivity的401状态码");
                                    //跳转到登录界面
                                    Intent intentLogin = new Intent(mActivity, LoginActivity.class);
                                    mActivity.startActivity(intentLogin);
                                    ToastUtils.showToast(mActivity, baseBean.getMsg());
                                } else {
                                    // Any other status only shows the server message.
                                    ToastUtils.showToast(mActivity, baseBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // After the base subscriber's own error handling, a generic
                                // failure toast is shown.
                                ToastUtils.showToast(mActivity, "请求失败");
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mFooterView == null) {
            return dataName.size();
        }
        // The footer adds one row after the names.
        return dataName.size() + 1;
    }
}
