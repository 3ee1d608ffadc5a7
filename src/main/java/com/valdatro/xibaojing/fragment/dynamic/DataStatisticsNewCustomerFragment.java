/*
 * Shows one staff member's new-customer or old-customer list as a stack of row views, in either
 * collection-details or collection-assistance mode. onCreateView reads the arguments that pick the
 * mode. initView then sets the header labels, shows a progress dialog and asks the presenter for
 * the matching list with the logged-in user's token. The presenter answers through the
 * DataStatisticsView callbacks: the customer-list callbacks stop the dialog, store the returned
 * list in the field for that mode and call updateUI, which clears and rebuilds every row. The
 * store and staff callbacks of the same interface do nothing here.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsCustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsStaffListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsStoreListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DataStatisticsPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DataStatisticsImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DataStatisticsView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态-------数据统计--------客户新老客
 */

public class DataStatisticsNewCustomerFragment extends VisitingBaseFragment implements DataStatisticsView {

    private View rootView;

    private int dataType = 0; //0-集客详情 1- 集客协助
    private int selectType = 0;
    private int newOrOld = 2; //1--老客 ；2--新客
    /**
     * Together with userId, this is sent unchanged to both presenter requests, and each defaults
     * to an empty string when the bundle lacks the key.
     */
    private String storeId; // 门店id
    private String userId; // 员工id
    /**
     * Prefixed to the header title, so an empty name yields just "新客数据" or "老客数据".
     */
    private String userName; // 员工姓名
    /**
     * Created in initView with this fragment as its view, so replies come back through the onGet
     * callbacks below.
     */
    private DataStatisticsPresenter presenter;
    /**
     * Read from the local user table in initView; only its token is used here, for both list
     * requests.
     */
    private UserTable mUserTable;
    private TextView tvNewOldTitle; //新老客户
    private TextView tvCustomerNameTitle;

    private LinearLayout llContentRoot; // 内容根布局

    /**
     * Header columns; llRightRoot is hidden in details mode and shown in assistance mode, which
     * has a third status column.
     */
    private LinearLayout llLeftRoot;
    private LinearLayout llMidRoot;
    private LinearLayout llRightRoot;

    private TextView tvLeftTitle;
    private TextView tvMidTitle;
    private TextView tvRightTitle;

    /**
     * Rows for dataType 0; onGetPullCustomerList replaces it as a whole and never appends to it.
     */
    private List<DataStatisticsCustomerListBean> pullCustomerList = new ArrayList<>(); //新客老客列表 0
    /**
     * Rows for dataType 1; onGetAssistCustomerList replaces it as a whole.
     */
    private List<DataStatisticsCustomerListBean> assistCustomerList = new ArrayList<>(); //新客老客列表 1

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the XML root's layout params are not resolved against the
        // container.
        rootView = inflater.inflate(R.layout.fragment_data_statistics_new_customer, null);
        // Arguments must be read before initView, because both the header text and the request
        // sent depend on them; without a bundle, the defaults 0 and 2 select new-customer
        // collection details.
        Bundle bundle = getArguments();
        if (bundle != null) {
            dataType = bundle.getInt("dataType", 0);
            newOrOld = bundle.getInt("newOrOld", 2);
            selectType = bundle.getInt("selectType", 0);
            userId = bundle.getString("userId", "");
            storeId = bundle.getString("storeId", "");
            userName = bundle.getString("userName", "");
        }
        initView(rootView);
        return rootView;
    }

    private void initView(View view) {
        tvNewOldTitle = view.findViewById(R.id.tv_new_old_title);
        tvCustomerNameTitle = view.findViewById(R.id.tv_customer_name_title);
        llContentRoot = view.findViewById(R.id.ll_content_root);
        llLeftRoot = view.findViewById(R.id.ll_left_root);
        llMidRoot = view.findViewById(R.id.ll_mid_root);
        llRightRoot = view.findViewById(R.id.ll_right_root);
        tvLeftTitle = view.findViewById(R.id.tv_left_title);
        tvMidTitle = view.findViewById(R.id.tv_mid_title);
        tvRightTitle = view.findViewById(R.id.tv_right_title);
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        presenter = new DataStatisticsImpl(this);

        // A newOrOld other than 1 or 2 leaves the title as it is in the layout.
        if (newOrOld == 2) {
            tvNewOldTitle.setText(userName + "新客数据");
        } else if (newOrOld == 1) {
            tvNewOldTitle.setText(userName + "老客数据");
        }

        // Dismissed as the first step of the customer-list callbacks.
        startProgressDialog();

        //0-集客详情
        if (dataType == 0) {
            // Header labels for the two status columns; updateUI repeats the same assignments.
            if (newOrOld == 2) {
                tvCustomerNameTitle.setText("登录");
                tvLeftTitle.setText("领取");
                tvMidTitle.setText("到店");
                llRightRoot.setVisibility(View.GONE);
            } else if (newOrOld == 1) {
                tvCustomerNameTitle.setText("购买");
                tvLeftTitle.setText("登录");
                tvMidTitle.setText("转发");
                llRightRoot.setVisibility(View.GONE);
            }
            // newOrOld is sent as a string, so 2 becomes "2".
            presenter.getPullCustomerList(mUserTable.getToken(), userId, storeId, newOrOld + "");
        } else if (dataType == 1) {
            //1-集客协助
            tvCustomerNameTitle.setText("登录");
            tvLeftTitle.setText("参与");
            tvMidTitle.setText("购买");
            tvRightTitle.setText("到店");
            llRightRoot.setVisibility(View.VISIBLE);
            presenter.getAssistCustomerList(mUserTable.getToken(), userId, storeId, newOrOld + "");
        }
    }

    //填充吸引列表
    private void updateUI() {
        // Clearing first stops a later reply from stacking a second set of rows under the first.
        llContentRoot.removeAllViews();
        //0-集客详情
        if (dataType == 0) {
            if (newOrOld == 2) {
                tvCustomerNameTitle.setText("登录");
                tvLeftTitle.setText("领取");
                tvMidTitle.setText("到店");
                llRightRoot.setVisibility(View.GONE);
            } else if (newOrOld == 1) {
                tvCustomerNameTitle.setText("购买");
                tvLeftTitle.setText("登录");
                tvMidTitle.setText("转发");
                llRightRoot.setVisibility(View.GONE);
            }

            for (int i = 0, len = pullCustomerList.size(); i < len; i++) {
                // Every customer gets a fresh row inflated from the same item layout that
                // assistance mode uses.
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_new_customer_list, null);
                ImageView imgAvatar = item.findViewById(R.id.img_avatar);
                ImageView imgLeftTitle = item.findViewById(R.id.img_left_title);
                ImageView imgMidTitle = item.findViewById(R.id.img_mid_title);
                ImageView imgRightTitle = item.findViewById(R.id.img_right_title);
                TextView tvName = item.findViewById(R.id.tv_name);
                TextView tvPhone = item.findViewById(R.id.tv_phone);
                TextView btnCopy = item.findViewById(R.id.btn_copy);
                LinearLayout llLeftTitle = item.findViewById(R.id.ll_left_title);
                LinearLayout llMidTitle = item.findViewById(R.id.ll_mid_title);
                LinearLayout llRightTitle = item.findViewById(R.id.ll_right_title);
                TextView tvLeftTitle = item.findViewById(R.id.tv_left_title);
                TextView tvMidTitle = item.findViewById(R.id.tv_mid_title);
                TextView tvRightTitle = item.findViewById(R.id.tv_right_title);

                // The placeholder drawable shows until the thumbnail has loaded.
                Glide.with(getActivity()).asBitmap().load(pullCustomerList.get(i).getThumb()).
                        placeholder(R.drawable.icon_default_main).into(imgAvatar);
                // An empty or null name or mobile is shown as "--".
                tvName.setText(TextUtils.isEmpty(pullCustomerList.get(i).getName()) ? "--" : pullCustomerList.get(i).getName());
                tvPhone.setText(TextUtils.isEmpty(pullCustomerList.get(i).getMobile()) ? "--" : pullCustomerList.get(i).getMobile());

                // Copy of i for the click listener, which reads pullCustomerList only when
                // clicked, so it takes the mobile at that index of whatever list the field then
                // holds.
                final int index = i;
                btnCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the raw mobile value, not the "--" shown when it is empty.
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("Label", pullCustomerList.get(index).getMobile()));
                        ToastUtils.showToast(getActivity(), "复制成功");
                    }
                });

                // A status column shows its image when the flag equals "y" and its text label
                // otherwise, so null or any other value counts as not done; old customers use the
                // login and relay flags, new customers the receive and to-store flags.
                if (newOrOld == 1) {
                    //刷新卡片状态
                    //登录
                    if ("y".equals(pullCustomerList.get(i).getIs_login())) {
                        tvLeftTitle.setVisibility(View.GONE);
                        imgLeftTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvLeftTitle.setVisibility(View.VISIBLE);
                        imgLeftTitle.setVisibility(View.GONE);
                    }
                    //转发
                    if ("y".equals(pullCustomerList.get(i).getIs_relay())) {
                        tvMidTitle.setVisibility(View.GONE);
                        imgMidTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvMidTitle.setVisibility(View.VISIBLE);
                        imgMidTitle.setVisibility(View.GONE);
                    }
                    // Details mode has only two status columns, so the row's third column is
                    // hidden to match the header.
                    llRightTitle.setVisibility(View.GONE);
                } else if (newOrOld == 2) {
                    //刷新卡片状态
                    //领取
                    if ("y".equals(pullCustomerList.get(i).getIs_receive())) {
                        tvLeftTitle.setVisibility(View.GONE);
                        imgLeftTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvLeftTitle.setVisibility(View.VISIBLE);
                        imgLeftTitle.setVisibility(View.GONE);
                    }
                    //到店
                    if ("y".equals(pullCustomerList.get(i).getIs_to_store())) {
                        tvMidTitle.setVisibility(View.GONE);
                        imgMidTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvMidTitle.setVisibility(View.VISIBLE);
                        imgMidTitle.setVisibility(View.GONE);
                    }
                    llRightTitle.setVisibility(View.GONE);
                }
                // Rows are added in list order, so the order of the server's list is the order on
                // screen.
                llContentRoot.addView(item);
            }
        } else if (dataType == 1) { //1-集客协助
            // These header assignments act on the fragment's fields; the row views with the same
            // names are declared only inside the loop below.
            tvCustomerNameTitle.setText("登录");
            tvLeftTitle.setText("参与");
            tvMidTitle.setText("购买");
            tvRightTitle.setText("到店");
            llRightRoot.setVisibility(View.VISIBLE);

            for (int i = 0, len = assistCustomerList.size(); i < len; i++) {
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_new_customer_list, null);
                CircleImageView imgAvatar = item.findViewById(R.id.img_avatar);
                ImageView imgLeftTitle = item.findViewById(R.id.img_left_title);
                ImageView imgMidTitle = item.findViewById(R.id.img_mid_title);
                ImageView imgRightTitle = item.findViewById(R.id.img_right_title);

                TextView tvName = item.findViewById(R.id.tv_name);
                TextView tvPhone = item.findViewById(R.id.tv_phone);
                TextView btnCopy = item.findViewById(R.id.btn_copy);
                LinearLayout llLeftTitle = item.findViewById(R.id.ll_left_title);
                LinearLayout llMidTitle = item.findViewById(R.id.ll_mid_title);
                LinearLayout llRightTitle = item.findViewById(R.id.ll_right_title);
                TextView tvLeftTitle = item.findViewById(R.id.tv_left_title);
                TextView tvMidTitle = item.findViewById(R.id.tv_mid_title);
                TextView tvRightTitle = item.findViewById(R.id.tv_right_title);

                // Assistance rows use all three status columns, driven in order by the login,
                // relay and to-store flags, each with the same "y" rule as in details mode.
                Glide.with(getActivity()).asBitmap().load(assistCustomerList.get(i).getThumb()).
                        placeholder(R.drawable.icon_default_main).into(imgAvatar);
                tvName.setText(TextUtils.isEmpty(assistCustomerList.get(i).getName()) ? "--" : assistCustomerList.get(i).getName());
                tvPhone.setText(TextUtils.isEmpty(assistCustomerList.get(i).getMobile()) ? "--" : assistCustomerList.get(i).getMobile());

                // As in details mode, the listener reads assistCustomerList at click time.
                final int index = i;
                btnCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("Label", assistCustomerList.get(index).getMobile()));
                        ToastUtils.showToast(getActivity(), "复制成功");
                    }
                });

                //登录
                if ("y".equals(assistCustomerList.get(i).getIs_login())) {
                    tvLeftTitle.setVisibility(View.GONE);
                    imgLeftTitle.setVisibility(View.VISIBLE);
                } else {
                    tvLeftTitle.setVisibility(View.VISIBLE);
                    imgLeftTitle.setVisibility(View.GONE);
                }

                //转发
                if ("y".equals(assistCustomerList.get(i).getIs_relay())) {
                    tvMidTitle.setVisibility(View.GONE);
                    imgMidTitle.setVisibility(View.VISIBLE);
                } else {
                    tvMidTitle.setVisibility(View.VISIBLE);
                    imgMidTitle.setVisibility(View.GONE);
                }

                //到店
                if ("y".equals(assistCustomerList.get(i).getIs_to_store())) {
                    tvRightTitle.setVisibility(View.GONE);
                    imgRightTitle.setVisibility(View.VISIBLE);
                } else {
                    tvRightTitle.setVisibility(View.VISIBLE);
                    imgRightTitle.setVisibility(View.GONE);
                }

                // Each row is appended after the previous one, keeping the list order.
                llContentRoot.addView(item);
            }
        }
    }

    /**
     * Shown code in this fragment requests only customer lists, so these store and staff callbacks
     * are left empty.
     */
    @Override
    public void onGetPullStoreList(BaseBean<List<DataStatisticsStoreListBean>> baseBean) {

    }

    @Override
    public void onGetAssistStoreList(BaseBean<List<DataStatisticsStoreListBean>> baseBean) {

    }

    @Override
    public void onGetPullStaffList(BaseBean<List<DataStatisticsStaffListBean>> baseBean) {

    }

    @Override
    public void onGetAssistStaffList(BaseBean<List<DataStatisticsStaffListBean>> baseBean) {

    }

    @Override
    public void onGetPullCustomerList(BaseBean<List<DataStatisticsCustomerListBean>> baseBean) {
        // Stopped before the null check, so the dialog closes on every reply, including a null
        // one.
        stopProgressDialog();

        if (baseBean == null) {
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }

        // A 200 reply with a null or empty list changes nothing, so rows from an earlier reply
        // stay on screen.
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                pullCustomerList = baseBean.getData();
                updateUI();
            }
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            //token过期，重新登录
            startActivity(new Intent(getActivity(), LoginActivity.class));
            // Status 401 means the token has expired, so the login screen is opened and the
            // server's message is shown as well.
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            // Any other status only shows the server's message; the list and rows stay as they
            // were.
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    @Override
    public void onGetAssistCustomerList(BaseBean<List<DataStatisticsCustomerListBean>> baseBean) {
        // Same handling as onGetPullCustomerList, but a non-empty reply fills assistCustomerList.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }

        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                assistCustomerList = baseBean.getData();
                updateUI();
            }
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            //token过期，重新登录
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }
}
