/*
 * Shows a ranked list of stores for one statistics metric: the list is loaded once from the
 * network and re-sorted locally each time the user picks another metric. The fragment arguments
 * fix dataType, which decides the list to request and the metrics on offer, and the starting
 * selectType. initView builds the metric popup and asks DataStatisticsPresenter for the store
 * list, passing the logged-in user's token. The presenter replies through the DataStatisticsView
 * callbacks, which point all six listSort fields at the same list and call switchType. switchType
 * sorts that shared list by the chosen metric, writes tie-aware ranks into the beans and inflates
 * one row per store, and tapping a permitted row opens DataStatisticsCheckStaffActivity for that
 * store.
 */
package com.valdatro.xibaojing.fragment.dynamic;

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

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsCustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsStaffListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsStoreListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DataStatisticsPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DataStatisticsImpl;
import com.valdatro.xibaojing.ui.view.dynamic.DataStatisticsCheckStaffActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DataStatisticsView;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.popupWindow.DataStatisticsSelectTypePopupWindow;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves as the click listener for the metric selector and as the DataStatisticsView the presenter
 * reports to. Only the two store-list callbacks do any work; the staff and customer callbacks are
 * empty.
 */
public class DataStatisticsAllStoreFragment extends VisitingBaseFragment implements View.OnClickListener, DataStatisticsView{
    /**
     * These view references are filled by findViewById in initView, so they stay null until
     * onCreateView has run. switchType and the presenter callbacks touch them and so depend on
     * that order.
     */
    TextView tvTypeSelect;
    TextView tvMidTitle;
    TextView tvTypeName;
    TextView tvAllStoreName;
    LinearLayout llTypeSelect;
    LinearLayout llContentRoot;
    PulledScrollView scrollView;

    /**
     * The inflated layout returned from onCreateView; every row view is added under llContentRoot
     * inside it.
     */
    private View rootView;
    /**
     * The metric picker, built in initView from dataType and the starting selectType. Its
     * selection callback drives switchType, while a vertical scroll or a second tap on
     * llTypeSelect dismisses it.
     */
    private DataStatisticsSelectTypePopupWindow mPopupWindow;
    /**
     * 0 requests the pull store list and 1 the assist store list; the value also picks which
     * titles and columns each switchType case draws. It stays 0 when there are no arguments or the
     * key is missing, because getInt defaults to 0.
     */
    private int dataType = 0;
    /**
     * Index of the metric on screen, from 0 to 5. The popup updates it and it is passed on to the
     * detail screen, so that screen opens on the same metric. Values 4 and 5 draw rows only when
     * dataType is 1.
     */
    private int selectType = 0;
    /**
     * "y" gives the all-stores title and grey shading for rows whose bean has is_princ "y". Any
     * other value, including null when there is no Bundle, counts as not "y", because every check
     * is written "y".equals(isPrinc). The value is also sent to the presenter and to the detail
     * screen.
     */
    private String isPrinc;
    /**
     * The current user record, read once in initView; only its token is used, as the credential
     * for both list requests.
     */
    private UserTable mUserTable;
    /**
     * Built in initView with this fragment as its view, so list results come back through
     * onGetPullStoreList or onGetAssistStoreList.
     */
    private DataStatisticsPresenter presenter;
    private List<DataStatisticsStoreListBean> listBeanList = new ArrayList<>();

    private List<DataStatisticsStoreListBean> pullListOne = new ArrayList<>();
    private List<DataStatisticsStoreListBean> pullListTwo = new ArrayList<>();
    private List<DataStatisticsStoreListBean> pullListThree = new ArrayList<>();
    private List<DataStatisticsStoreListBean> pullListFour = new ArrayList<>();

    /**
     * After a successful response all six fields refer to one and the same list object, so sorting
     * for one metric reorders it for all the others. Each switchType case therefore sorts and
     * ranks again before drawing, rather than trusting any earlier order. Before a response
     * arrives these are six separate empty lists, and switchType draws nothing.
     */
    private List<DataStatisticsStoreListBean> listSortOne = new ArrayList<>();
    private List<DataStatisticsStoreListBean> listSortTwo = new ArrayList<>();
    private List<DataStatisticsStoreListBean> listSortThree = new ArrayList<>();
    private List<DataStatisticsStoreListBean> listSortFour = new ArrayList<>();
    private List<DataStatisticsStoreListBean> listSortFive = new ArrayList<>();
    private List<DataStatisticsStoreListBean> listSortSix = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after onCreateView; the widget fields used here were already set by
        // findViewById in initView.
        ButterKnife.bind(this, view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the root element's layout attributes. The arguments
        // are read before initView, because both the popup and the first request depend on
        // dataType, selectType and isPrinc.
        rootView = inflater.inflate(R.layout.fragment_data_statistics_all_store, null);

        final Bundle bundle = getArguments();
        // With no Bundle at all, dataType and selectType stay 0 and isPrinc stays null.
        if (bundle != null) {
            dataType = bundle.getInt("dataType");
            selectType = bundle.getInt("selectType", 0);
            // "n" is used when the key is absent, so the all-stores title and the grey shading
            // stay off.
            isPrinc = bundle.getString("isPrinc", "n");
        }

        // initView needs the children of rootView, so it runs after inflation and before the view
        // is returned to the framework.
        initView(rootView);

        return rootView;
    }

    /**
     * Finds the views, wires the popup, scroll and click listeners, sets the title and then starts
     * the request under a progress dialog. The content area stays empty until a presenter callback
     * calls updateList.
     */
    private void initView(View view) {
        tvTypeSelect = view.findViewById(R.id.tv_type_select);
        tvMidTitle = view.findViewById(R.id.tv_mid_title);
        tvTypeName = view.findViewById(R.id.tv_type_name);
        tvAllStoreName = view.findViewById(R.id.tv_all_store_name);
        llTypeSelect = view.findViewById(R.id.ll_type_select);
        llContentRoot = view.findViewById(R.id.ll_content_root);
        scrollView = view.findViewById(R.id.scrollView);

        // Created before any data exists; it needs only dataType and selectType to know which
        // options to offer and which one to mark.
        mPopupWindow = new DataStatisticsSelectTypePopupWindow(getActivity(), dataType, selectType);
        mPopupWindow.setOnCheckBoxDialogListener(new DataStatisticsSelectTypePopupWindow.OnPopClickListener() {
            @Override
            public void onClick(int type, String typeName) {
                // The picked index replaces the shared selectType that the row click listeners
                // read later. Both labels show the picked name, and that name is forwarded to the
                // detail screen as selectTypeName. For example, picking type 2 re-sorts the shared
                // list by name3 and redraws every row.
                selectType = type;
                tvTypeSelect.setText(typeName);
                tvTypeName.setText(typeName);
                switchType(selectType);
            }
        });

        // Both listeners are attached before the request, so the popup can be opened and dismissed
        // while the list is still loading.
        setOnTouch();
        initEvent();

        // The token must be read before the request below, because each list call sends it as its
        // credential.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        presenter = new DataStatisticsImpl(this);

        // Sets only the title text; the same flag later decides the row shading in switchType.
        if ("y".equals(isPrinc)) {
            tvAllStoreName.setText("全部门店");
        } else {
            tvAllStoreName.setText("我的管辖");
        }

        //根据type进行筛选
        startProgressDialog();
        // The starting labels always name the default metric of each data type, even when the
        // arguments gave another selectType, yet switchType draws that selectType's metric once
        // data arrives. Any dataType other than 0 or 1 sends no request.
        if (dataType == 0) {
            tvTypeSelect.setText("发放量");
            tvTypeName.setText("发放量");
            // Answered through onGetPullStoreList.
            presenter.getPullStoreList(mUserTable.getToken(), isPrinc);
        } else if (dataType == 1) {
            tvTypeSelect.setText("老客登录量");
            tvTypeName.setText("老客登录量");
            // Answered through onGetAssistStoreList.
            presenter.getAssistStoreList(mUserTable.getToken(), isPrinc);
        }
    }

    private void initEvent() {
        // Only the metric selector uses this fragment's onClick; each row gets its own listener in
        // switchType.
        llTypeSelect.setOnClickListener(this);
    }

    private void setOnTouch() {
        scrollView.setOnScrollChangedListener(new PulledScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(PulledScrollView v, int l, int t, int oldl, int oldt) {
                // t and oldt are the new and old vertical scroll offsets, so any vertical movement
                // closes the popup. A change in the horizontal offset alone leaves it showing.
                if (oldt != t) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Redraws the currently selected metric. The presenter callbacks call it after they replace
     * the lists.
     */
    private void updateList() {
        switchType(selectType);
    }

    /**
     * There is one case per metric index. Each case sorts the shared list by that metric's value
     * (name1 to name6), then inflates item_data_statistics_store_staff_list once per bean. Ranks 1
     * to 3 show a medal image in place of the number, and the right column shows the metric value.
     * For ratio metrics the middle columns also show a numerator and a "/denominator". A
     * selectType with no case, or a case with no branch for the current dataType, leaves the
     * container empty.
     */
    private void switchType(int selectType) {
        // Clearing first makes each selection replace the old rows rather than append below them.
        llContentRoot.removeAllViews();
        switch (selectType) {
            case 0:
                // Sorts by name1, largest first, and stores each rank on its bean. The same list
                // object comes back, so the field keeps pointing at the shared list.
                listSortOne = pullOneList(listSortOne);
                // For dataType 0 the name1 value is the issued count itself, so the middle title
                // is blank and only the count column is filled.
                if (dataType == 0) {
                    tvMidTitle.setText("");
                    for (int i = 0, size = listSortOne.size(); i < size; i++) {
                        // Inflating with a null parent drops the row root's layout attributes, so
                        // addView supplies LinearLayout's default params instead.
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        LinearLayout llItemRoot = view.findViewById(R.id.ll_item_root);
                        TextView tvRank = view.findViewById(R.id.tv_rank);
                        // Both middle columns are looked up in every case but filled only by the
                        // ratio metrics; here they keep the text set in the row layout.
                        TextView tvMidNumLeft = view.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = view.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = view.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
                        ImageView imgRank = view.findViewById(R.id.img_rank);

                        LogUtils.getInstance().info("Collections getRank ===" + listSortOne.get(i).getRank());
                        // Ranks come from pullOneList, so tied values share a number. For example,
                        // values 10, 10 and 8 give ranks 1, 1 and 3, and both 10s get the
                        // first-place medal.
                        if (listSortOne.get(i).getRank() == 1) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortOne.get(i).getRank() == 2) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortOne.get(i).getRank() == 3) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            // Ranks from 4 upward are shown as text; concatenating "" turns the
                            // int into a String for setText.
                            tvRank.setText(listSortOne.get(i).getRank() + "");
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        // Empty names show "--" and empty counts show "0", which matches the sort,
                        // where an empty name1 also counts as 0.
                        tvStoreName.setText(TextUtils.isEmpty(listSortOne.get(i).getName()) ? "--" : listSortOne.get(i).getName());
                        tvTypeNum.setText(TextUtils.isEmpty(listSortOne.get(i).getName1()) ? "0" : listSortOne.get(i).getName1());
                        // With "y", rows whose bean has is_princ "y" are shaded grey and the rest
                        // are set white. Without "y", every row in this branch is set white.
                        if ("y".equals(isPrinc)) {
                            if ("y".equals(listSortOne.get(i).getIs_princ())) {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        } else {
                            llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                        }

                        // Copied into a final local so the anonymous listener can capture it. The
                        // bean is looked up in listSortOne at tap time, which still matches the
                        // row, because any later re-sort also rebuilds every row.
                        final int index = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only beans with is_click "y" open the detail screen; all others
                                // get the 无权限 toast. The extras carry the current metric and its
                                // label, so the staff screen opens on the same view, plus the
                                // store's department id and name.
                                if ("y".equals(listSortOne.get(index).getIs_click())) {
                                    startActivity(new Intent(getActivity(), DataStatisticsCheckStaffActivity.class)
                                            .putExtra("dataType", dataType)
                                            .putExtra("selectType", selectType)
                                            .putExtra("selectTypeName", tvTypeName.getText().toString())
                                            .putExtra("storeId", listSortOne.get(index).getDepartment_id())
                                            .putExtra("storeName", listSortOne.get(index).getName())
                                            .putExtra("isPrinc", isPrinc));
                                } else {
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });

                        // Rows are appended in sorted order, so the order in the container is the
                        // ranking order.
                        llContentRoot.addView(view);
                    }
                } else if (dataType == 1) {
                    // dataType 1 also shows name1 directly as the count. Here the background is
                    // set only when isPrinc is "y", so in other cases rows keep the background
                    // from the row layout.
                    tvMidTitle.setText("");
                    for (int i = 0, size = listSortOne.size(); i < size; i++) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        TextView tvRank = view.findViewById(R.id.tv_rank);
                        LinearLayout llItemRoot = view.findViewById(R.id.ll_item_root);
                        TextView tvMidNumLeft = view.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = view.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = view.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
                        ImageView imgRank = view.findViewById(R.id.img_rank);

                        if (listSortOne.get(i).getRank() == 1) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortOne.get(i).getRank() == 2) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortOne.get(i).getRank() == 3) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText(listSortOne.get(i).getRank() + "");
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }

                        tvStoreName.setText(TextUtils.isEmpty(listSortOne.get(i).getName()) ? "--" : listSortOne.get(i).getName());
                        tvTypeNum.setText(TextUtils.isEmpty(listSortOne.get(i).getName1()) ? "0" : listSortOne.get(i).getName1());

                        // Shading is decided only in the "y" view; no colour is set otherwise.
                        if ("y".equals(isPrinc)) {
                            if ("y".equals(listSortOne.get(i).getIs_princ())) {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }

                        final int index = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortOne.get(index).getIs_click())) {
                                    startActivity(new Intent(getActivity(), DataStatisticsCheckStaffActivity.class)
                                            .putExtra("dataType", dataType)
                                            .putExtra("selectType", selectType)
                                            .putExtra("selectTypeName", tvTypeName.getText().toString())
                                            .putExtra("storeId", listSortOne.get(index).getDepartment_id())
                                            .putExtra("storeName", listSortOne.get(index).getName())
                                            .putExtra("isPrinc", isPrinc));
                                } else {
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });

                        llContentRoot.addView(view);
                    }
                }

                break;
            case 1:
                // Sorts the shared list by name2, largest first, and re-ranks it, overwriting the
                // name1 ranks left by case 0.
                listSortTwo = pullTwoList(listSortTwo);
                if (dataType == 0) {
                    // In dataType 0 this metric is a ratio: the middle columns show two raw counts
                    // and the right column shows name2 as a percentage.
                    tvMidTitle.setText("新客领取劵数/新客登录页面数");
                    for (int i = 0, size = listSortTwo.size(); i < size; i++) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        TextView tvRank = view.findViewById(R.id.tv_rank);
                        LinearLayout llItemRoot = view.findViewById(R.id.ll_item_root);
                        TextView tvMidNumLeft = view.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = view.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = view.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
                        ImageView imgRank = view.findViewById(R.id.img_rank);

                        if (listSortTwo.get(i).getRank() == 1) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortTwo.get(i).getRank() == 2) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortTwo.get(i).getRank() == 3) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText(listSortTwo.get(i).getRank() + "");
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }

                        // The left and right columns read together as received over logins; for
                        // example "3" and "/12" display as 3/12. An empty value falls back to "0"
                        // or "/0", so the slash always appears.
                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortTwo.get(i).getSingk_receive_num()) ? "0" : listSortTwo.get(i).getSingk_receive_num());
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortTwo.get(i).getSingk_login_num()) ? "/0" : "/" + listSortTwo.get(i).getSingk_login_num());
                        tvStoreName.setText(TextUtils.isEmpty(listSortTwo.get(i).getName()) ? "--" : listSortTwo.get(i).getName());
                        // name2 is shown as received with "%" appended, so "25" becomes "25%" and
                        // an empty value gives "0%". The same string is the sort key, so a
                        // non-empty value that is not a number makes the sort throw
                        // NumberFormatException.
                        tvTypeNum.setText(TextUtils.isEmpty(listSortTwo.get(i).getName2()) ? "0%" : listSortTwo.get(i).getName2() + "%");
                        // Percentage metrics show the value in this colour; count metrics keep the
                        // colour from the row layout.
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));

                        if ("y".equals(isPrinc)) {
                            if ("y".equals(listSortTwo.get(i).getIs_princ())) {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }

                        // Each case captures its own list field, but all six point at the same
                        // shared list after a response.
                        final int index = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortTwo.get(index).getIs_click())) {
                                    startActivity(new Intent(getActivity(), DataStatisticsCheckStaffActivity.class)
                                            .putExtra("dataType", dataType)
                                            .putExtra("selectType", selectType)
                                            .putExtra("selectTypeName", tvTypeName.getText().toString())
                                            .putExtra("storeId", listSortTwo.get(index).getDepartment_id())
                                            .putExtra("storeName", listSortTwo.get(index).getName())
                                            .putExtra("isPrinc", isPrinc));
                                } else {
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });

                        llContentRoot.addView(view);
                    }
                } else if (dataType == 1) {
                    // For dataType 1, metric 1 is a single value: the middle title is blank, the
                    // middle columns stay unfilled, and name2 is shown without a percent sign.
                    tvMidTitle.setText("");
                    for (int i = 0, size = listSortTwo.size(); i < size; i++) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        TextView tvRank = view.findViewById(R.id.tv_rank);
                        LinearLayout llItemRoot = view.findViewById(R.id.ll_item_root);
                        TextView tvMidNumLeft = view.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = view.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = view.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
                        ImageView imgRank = view.findViewById(R.id.img_rank);

                        if (listSortTwo.get(i).getRank() == 1) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortTwo.get(i).getRank() == 2) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortTwo.get(i).getRank() == 3) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText(listSortTwo.get(i).getRank() + "");
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        if ("y".equals(isPrinc)) {
                            if ("y".equals(listSortTwo.get(i).getIs_princ())) {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }

                        final int index = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortTwo.get(index).getIs_click())) {
                                    startActivity(new Intent(getActivity(), DataStatisticsCheckStaffActivity.class)
                                            .putExtra("dataType", dataType)
                                            .putExtra("selectType", selectType)
                                            .putExtra("selectTypeName", tvTypeName.getText().toString())
                                            .putExtra("storeId", listSortTwo.get(index).getDepartment_id())
                                            .putExtra("storeName", listSortTwo.get(index).getName())
                                            .putExtra("isPrinc", isPrinc));
                                } else {
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });

                        // These texts are set after the click listener but before addView, so the
                        // row is complete when it is attached.
                        tvStoreName.setText(TextUtils.isEmpty(listSortTwo.get(i).getName()) ? "--" : listSortTwo.get(i).getName());
                        // An empty name2 shows "0" here, not "0%", since this metric is not drawn
                        // as a percentage.
                        tvTypeNum.setText(TextUtils.isEmpty(listSortTwo.get(i).getName2()) ? "0" : listSortTwo.get(i).getName2());

                        llContentRoot.addView(view);
                    }
                }

                break;
            case 2:
                // Sorts by name3, largest first, and re-ranks.
                listSortThree = pullThreeList(listSortThree);
                if (dataType == 0) {
                    // The numerator column is store_num and the denominator is singk_receive_num,
                    // with name3 as the percentage on the right.
                    tvMidTitle.setText("新客到店人数/新客领取券人数");
                    for (int i = 0, size = listSortThree.size(); i < size; i++) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        TextView tvRank = view.findViewById(R.id.tv_rank);
                        LinearLayout llItemRoot = view.findViewById(R.id.ll_item_root);
                        TextView tvMidNumLeft = view.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = view.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = view.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
                        ImageView imgRank = view.findViewById(R.id.img_rank);

                        if (listSortThree.get(i).getRank() == 1) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortThree.get(i).getRank() == 2) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortThree.get(i).getRank() == 3) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText(listSortThree.get(i).getRank() + "");
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }

                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortThree.get(i).getStore_num()) ? "0" : listSortThree.get(i).getStore_num());
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortThree.get(i).getSingk_receive_num()) ? "/0" : "/" + listSortThree.get(i).getSingk_receive_num());
                        tvStoreName.setText(TextUtils.isEmpty(listSortThree.get(i).getName()) ? "--" : listSortThree.get(i).getName());
                        // The percentage shown is the same name3 string the rows were just sorted
                        // by.
                        tvTypeNum.setText(TextUtils.isEmpty(listSortThree.get(i).getName3()) ? "0%" : listSortThree.get(i).getName3() + "%");
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));

                        if ("y".equals(isPrinc)) {
                            if ("y".equals(listSortThree.get(i).getIs_princ())) {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }

                        final int index = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortThree.get(index).getIs_click())) {
                                    startActivity(new Intent(getActivity(), DataStatisticsCheckStaffActivity.class)
                                            .putExtra("dataType", dataType)
                                            .putExtra("selectType", selectType)
                                            .putExtra("selectTypeName", tvTypeName.getText().toString())
                                            .putExtra("storeId", listSortThree.get(index).getDepartment_id())
                                            .putExtra("storeName", listSortThree.get(index).getName())
                                            .putExtra("isPrinc", isPrinc));
                                } else {
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });

                        llContentRoot.addView(view);
                    }
                } else if (dataType == 1) {
                    // dataType 1 uses the same name3 sort key but fills the middle columns from
                    // o_buy and n_buy.
                    tvMidTitle.setText("老客购买人数/新客购买人数");
                    for (int i = 0, size = listSortThree.size(); i < size; i++) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        TextView tvRank = view.findViewById(R.id.tv_rank);
                        LinearLayout llItemRoot = view.findViewById(R.id.ll_item_root);
                        TextView tvMidNumLeft = view.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = view.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = view.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
                        ImageView imgRank = view.findViewById(R.id.img_rank);

                        if (listSortThree.get(i).getRank() == 1) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortThree.get(i).getRank() == 2) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortThree.get(i).getRank() == 3) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText(listSortThree.get(i).getRank() + "");
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }

                        // o_buy goes on the left and n_buy after the slash; for example "4" and
                        // "9" display as 4/9.
                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortThree.get(i).getO_buy()) ? "0" : listSortThree.get(i).getO_buy());
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortThree.get(i).getN_buy()) ? "/0" : "/" + listSortThree.get(i).getN_buy());
                        tvStoreName.setText(TextUtils.isEmpty(listSortThree.get(i).getName()) ? "--" : listSortThree.get(i).getName());
                        tvTypeNum.setText(TextUtils.isEmpty(listSortThree.get(i).getName3()) ? "0%" : listSortThree.get(i).getName3() + "%");
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                        if ("y".equals(isPrinc)) {
                            if ("y".equals(listSortThree.get(i).getIs_princ())) {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }

                        final int index = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortThree.get(index).getIs_click())) {
                                    startActivity(new Intent(getActivity(), DataStatisticsCheckStaffActivity.class)
                                            .putExtra("dataType", dataType)
                                            .putExtra("selectType", selectType)
                                            .putExtra("selectTypeName", tvTypeName.getText().toString())
                                            .putExtra("storeId", listSortThree.get(index).getDepartment_id())
                                            .putExtra("storeName", listSortThree.get(index).getName())
                                            .putExtra("isPrinc", isPrinc));
                                } else {
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });

                        llContentRoot.addView(view);
                    }
                }

                break;
            case 3:
                // Sorts by name4, largest first, and re-ranks.
                listSortFour = pullFourList(listSortFour);
                if (dataType == 0) {
                    // The numerator is inversion_num and the denominator reuses name1, the issued
                    // count from metric 0.
                    tvMidTitle.setText("新客转为老客人数/发放量");
                    for (int i = 0, size = listSortFour.size(); i < size; i++) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        TextView tvRank = view.findViewById(R.id.tv_rank);
                        LinearLayout llItemRoot = view.findViewById(R.id.ll_item_root);
                        TextView tvMidNumLeft = view.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = view.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = view.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
                        ImageView imgRank = view.findViewById(R.id.img_rank);

                        if (listSortFour.get(i).getRank() == 1) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortFour.get(i).getRank() == 2) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortFour.get(i).getRank() == 3) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText(listSortFour.get(i).getRank() + "");
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }

                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortFour.get(i).getInversion_num()) ? "0" : listSortFour.get(i).getInversion_num());
                        // Because name1 is reused after the slash, inversion_num "2" and name1
                        // "40" display as 2/40.
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortFour.get(i).getName1()) ? "/0" : "/" + listSortFour.get(i).getName1());
                        tvStoreName.setText(TextUtils.isEmpty(listSortFour.get(i).getName()) ? "--" : listSortFour.get(i).getName());
                        tvTypeNum.setText(TextUtils.isEmpty(listSortFour.get(i).getName4()) ? "0%" : listSortFour.get(i).getName4() + "%");
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                        if ("y".equals(isPrinc)) {
                            if ("y".equals(listSortFour.get(i).getIs_princ())) {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }

                        final int index = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortFour.get(index).getIs_click())) {
                                    startActivity(new Intent(getActivity(), DataStatisticsCheckStaffActivity.class)
                                            .putExtra("dataType", dataType)
                                            .putExtra("selectType", selectType)
                                            .putExtra("selectTypeName", tvTypeName.getText().toString())
                                            .putExtra("storeId", listSortFour.get(index).getDepartment_id())
                                            .putExtra("storeName", listSortFour.get(index).getName())
                                            .putExtra("isPrinc", isPrinc));
                                } else {
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });

                        llContentRoot.addView(view);
                    }
                } else if (dataType == 1) {
                    // n_buy over n_login, with name4 shown as the percentage.
                    tvMidTitle.setText("新客购买人数/新客登录人数");
                    for (int i = 0, size = listSortFour.size(); i < size; i++) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        TextView tvRank = view.findViewById(R.id.tv_rank);
                        LinearLayout llItemRoot = view.findViewById(R.id.ll_item_root);
                        TextView tvMidNumLeft = view.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = view.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = view.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
                        ImageView imgRank = view.findViewById(R.id.img_rank);

                        if (listSortFour.get(i).getRank() == 1) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortFour.get(i).getRank() == 2) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortFour.get(i).getRank() == 3) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText(listSortFour.get(i).getRank() + "");
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }

                        // An empty n_buy shows "0" and an empty n_login shows "/0".
                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortFour.get(i).getN_buy()) ? "0" : listSortFour.get(i).getN_buy());
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortFour.get(i).getN_login()) ? "/0" : "/" + listSortFour.get(i).getN_login());
                        tvStoreName.setText(TextUtils.isEmpty(listSortFour.get(i).getName()) ? "--" : listSortFour.get(i).getName());
                        tvTypeNum.setText(TextUtils.isEmpty(listSortFour.get(i).getName4()) ? "0%" : listSortFour.get(i).getName4() + "%");
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                        if ("y".equals(isPrinc)) {
                            if ("y".equals(listSortFour.get(i).getIs_princ())) {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }

                        final int index = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortFour.get(index).getIs_click())) {
                                    startActivity(new Intent(getActivity(), DataStatisticsCheckStaffActivity.class)
                                            .putExtra("dataType", dataType)
                                            .putExtra("selectType", selectType)
                                            .putExtra("selectTypeName", tvTypeName.getText().toString())
                                            .putExtra("storeId", listSortFour.get(index).getDepartment_id())
                                            .putExtra("storeName", listSortFour.get(index).getName())
                                            .putExtra("isPrinc", isPrinc));
                                } else {
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });

                        llContentRoot.addView(view);
                    }
                }

                break;
            case 4:
                // The name5 sort runs even when dataType is 0, but only dataType 1 has a branch
                // here, so for dataType 0 this metric leaves the container empty.
                listSortFive = pullFiveList(listSortFive);
                if (dataType == 1) {
                    // n_store_num over n_buy, with name5 shown as the percentage.
                    tvMidTitle.setText("新客到店人数/新客购买人数");
                    for (int i = 0, size = listSortFive.size(); i < size; i++) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        TextView tvRank = view.findViewById(R.id.tv_rank);
                        LinearLayout llItemRoot = view.findViewById(R.id.ll_item_root);
                        TextView tvMidNumLeft = view.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = view.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = view.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
                        ImageView imgRank = view.findViewById(R.id.img_rank);

                        if (listSortFive.get(i).getRank() == 1) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortFive.get(i).getRank() == 2) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortFive.get(i).getRank() == 3) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText(listSortFive.get(i).getRank() + "");
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }

                        // For example, n_store_num "6" and n_buy "15" display as 6/15.
                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortFive.get(i).getN_store_num()) ? "0" : listSortFive.get(i).getN_store_num());
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortFive.get(i).getN_buy()) ? "/0" : "/" + listSortFive.get(i).getN_buy());
                        tvStoreName.setText(TextUtils.isEmpty(listSortFive.get(i).getName()) ? "--" : listSortFive.get(i).getName());
                        tvTypeNum.setText(TextUtils.isEmpty(listSortFive.get(i).getName5()) ? "0%" : listSortFive.get(i).getName5() + "%");
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                        if ("y".equals(isPrinc)) {
                            if ("y".equals(listSortFive.get(i).getIs_princ())) {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }

                        final int index = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortFive.get(index).getIs_click())) {
                                    startActivity(new Intent(getActivity(), DataStatisticsCheckStaffActivity.class)
                                            .putExtra("dataType", dataType)
                                            .putExtra("selectType", selectType)
                                            .putExtra("selectTypeName", tvTypeName.getText().toString())
                                            .putExtra("storeId", listSortFive.get(index).getDepartment_id())
                                            .putExtra("storeName", listSortFive.get(index).getName())
                                            .putExtra("isPrinc", isPrinc));
                                } else {
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });

                        llContentRoot.addView(view);
                    }
                }

                break;
            case 5:
                // Follows the same pattern as metric 4, keyed on name6; only dataType 1 draws
                // rows.
                listSortSix = pullSixList(listSortSix);
                if (dataType == 1) {
                    // n_to_old over n_store_num, with name6 shown as the percentage.
                    tvMidTitle.setText("新客转化为老客人数/新客到店人数");
                    for (int i = 0, size = listSortSix.size(); i < size; i++) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        TextView tvRank = view.findViewById(R.id.tv_rank);
                        LinearLayout llItemRoot = view.findViewById(R.id.ll_item_root);
                        TextView tvMidNumLeft = view.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = view.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = view.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
                        ImageView imgRank = view.findViewById(R.id.img_rank);

                        if (listSortSix.get(i).getRank() == 1) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortSix.get(i).getRank() == 2) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortSix.get(i).getRank() == 3) {
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText(listSortSix.get(i).getRank() + "");
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        // For example, n_to_old "1" and n_store_num "6" display as 1/6.
                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortSix.get(i).getN_to_old()) ? "0" : listSortSix.get(i).getN_to_old());
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortSix.get(i).getN_store_num()) ? "/0" : "/" + listSortSix.get(i).getN_store_num());
                        tvStoreName.setText(TextUtils.isEmpty(listSortSix.get(i).getName()) ? "--" : listSortSix.get(i).getName());
                        tvTypeNum.setText(TextUtils.isEmpty(listSortSix.get(i).getName6()) ? "0%" : listSortSix.get(i).getName6() + "%");
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                        if ("y".equals(isPrinc)) {
                            if ("y".equals(listSortSix.get(i).getIs_princ())) {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }

                        final int index = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortSix.get(index).getIs_click())) {
                                    startActivity(new Intent(getActivity(), DataStatisticsCheckStaffActivity.class)
                                            .putExtra("dataType", dataType)
                                            .putExtra("selectType", selectType)
                                            .putExtra("selectTypeName", tvTypeName.getText().toString())
                                            .putExtra("storeId", listSortSix.get(index).getDepartment_id())
                                            .putExtra("storeName", listSortSix.get(index).getName())
                                            .putExtra("isPrinc", isPrinc));
                                } else {
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });

                        llContentRoot.addView(view);
                    }
                }

                break;
        }

    }

    @Override
    public void onClick(View v) {
        // 防止多次点击
        if (StringUtils.isDoubleClick()) {
            // A tap that StringUtils.isDoubleClick reports as a repeat is ignored before the popup
            // is toggled.
            return;
        }
        switch (v.getId()) {
            case R.id.ll_type_select:
                // Toggles the popup: a tap while it is showing closes it, otherwise it opens below
                // tvTypeSelect.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    // The 7 dp vertical offset is converted to pixels for the screen density by
                    // DisplayUtils.dip2px.
                    mPopupWindow.showAsDropDown(tvTypeSelect, 0, DisplayUtils.dip2px(getActivity(), 7.0F));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onGetPullStoreList(BaseBean<List<DataStatisticsStoreListBean>> baseBean) {
        // Stopping the dialog first closes it on every outcome, including a null response.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        // Status 200 with data replaces the list. Status 401 opens LoginActivity and shows the
        // server message. Any other status only shows the message.
        if (baseBean.getStatus() == 200) {
            // A null or empty list leaves the rows already on screen untouched; nothing is
            // cleared.
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                // All six fields get the same list reference, and switchType sorts it in place for
                // whichever metric is selected.
                listSortOne = baseBean.getData();
                listSortTwo = baseBean.getData();
                listSortThree = baseBean.getData();
                listSortFour = baseBean.getData();
                listSortFive = baseBean.getData();
                listSortSix = baseBean.getData();
                // Draws the selected metric. On the first response this is the selectType taken
                // from the arguments.
                updateList();
            }
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            // The login screen is started and the message is shown over it; this fragment is not
            // closed here.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    @Override
    public void onGetAssistStoreList(BaseBean<List<DataStatisticsStoreListBean>> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // As in the pull callback, a null or empty list keeps whatever rows are already drawn.
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                listSortOne = baseBean.getData();
                listSortTwo = baseBean.getData();
                listSortThree = baseBean.getData();
                listSortFour = baseBean.getData();
                listSortFive = baseBean.getData();
                listSortSix = baseBean.getData();
                updateList();
            }
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    /**
     * Sorts the list in place by name1, largest first, then assigns competition ranks. Equal
     * values share a rank, and the next distinct value skips ahead by the number of ties. For
     * example, "12", "", "12" and "5" parse to 12, 0, 12 and 5, sort to 12, 12, 5, 0, and get
     * ranks 1, 1, 3 and 4. Empty values count as 0.
     */
    private List<DataStatisticsStoreListBean> pullOneList(List<DataStatisticsStoreListBean> list) {
        // Collections.sort is stable, so beans with equal values keep the order the shared list
        // had before, which may be the order left by another metric's sort.
        Collections.sort(list, new Comparator<DataStatisticsStoreListBean>() {
            @Override
            public int compare(DataStatisticsStoreListBean handlingBean, DataStatisticsStoreListBean t1) {

                // The arguments are compared as t1 against handlingBean, the reverse of natural
                // order, which puts larger values first.
                return Double.valueOf(TextUtils.isEmpty(t1.getName1()) ? "0" : t1.getName1()).compareTo(Double.valueOf(TextUtils.isEmpty(handlingBean.getName1()) ? "0" : handlingBean.getName1()));
            }
        });
        // The Double.MAX_VALUE sentinel differs from any value below it, so the first element
        // starts a new group and gets rank 1.
        double firstNum = Double.MAX_VALUE;
        // index holds the rank of the current group of equal values, and strIndex counts the extra
        // members that share it.
        int index = 0;
        int strIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            double secondNum = Double.valueOf(TextUtils.isEmpty(list.get(i).getName1()) ? "0" : list.get(i).getName1());
            // A changed value starts a new group, ranked at the previous rank plus one plus the
            // ties just passed. Tracing 12, 12, 5: at the first 12 index becomes 1; at the second
            // 12 strIndex becomes 1; at 5 index becomes 1 + 1 + 1 = 3 and strIndex resets to 0.
            if (firstNum - secondNum != 0) {
                firstNum = Double.valueOf(TextUtils.isEmpty(list.get(i).getName1()) ? "0" : list.get(i).getName1());
                index += 1;
                index += strIndex;
                strIndex = 0;
                LogUtils.getInstance().info("pullOneList index1===" + index);
            } else {
                // The value equals the previous one, so this bean keeps the current rank and the
                // skip for the next group grows by one.
                strIndex += 1;
            }
            LogUtils.getInstance().info("pullOneList index2===" + index);
            // The rank is written onto the bean itself, overwriting any rank left by another
            // metric's sort of the same shared beans.
            list.get(i).setRank(index);
        }
        // Returns the list object it was given, now reordered; callers assign it back to the same
        // field.
        return list;
    }

    /**
     * Sorts by name2 and ranks the same way as pullOneList: descending order, empty values as 0,
     * and equal values sharing a rank with a skip afterwards.
     */
    private List<DataStatisticsStoreListBean> pullTwoList(List<DataStatisticsStoreListBean> list) {
        Collections.sort(list, new Comparator<DataStatisticsStoreListBean>() {
            @Override
            public int compare(DataStatisticsStoreListBean handlingBean, DataStatisticsStoreListBean t1) {
                return Double.valueOf(TextUtils.isEmpty(t1.getName2()) ? "0" : t1.getName2()).compareTo(Double.valueOf(TextUtils.isEmpty(handlingBean.getName2()) ? "0" : handlingBean.getName2()));
            }
        });
        double firstNum = Double.MAX_VALUE;
        int index = 0;
        int strIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            double secondNum = Double.valueOf(TextUtils.isEmpty(list.get(i).getName2()) ? "0" : list.get(i).getName2());
            if (firstNum - secondNum != 0) {
                firstNum = Double.valueOf(TextUtils.isEmpty(list.get(i).getName2()) ? "0" : list.get(i).getName2());
                index += 1;
                index += strIndex;
                strIndex = 0;
            } else {
                strIndex += 1;
            }
            list.get(i).setRank(index);
        }
        return list;
    }

    /**
     * Sorts by name3 with the same descending, tie-aware ranking; for example 30, 30, 30, 10 give
     * ranks 1, 1, 1, 4.
     */
    private List<DataStatisticsStoreListBean> pullThreeList(List<DataStatisticsStoreListBean> list) {
        Collections.sort(list, new Comparator<DataStatisticsStoreListBean>() {
            @Override
            public int compare(DataStatisticsStoreListBean handlingBean, DataStatisticsStoreListBean t1) {
                return Double.valueOf(TextUtils.isEmpty(t1.getName3()) ? "0" : t1.getName3()).compareTo(Double.valueOf(TextUtils.isEmpty(handlingBean.getName3()) ? "0" : handlingBean.getName3()));
            }
        });
        double firstNum = Double.MAX_VALUE;
        int index = 0;
        int strIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            double secondNum = Double.valueOf(TextUtils.isEmpty(list.get(i).getName3()) ? "0" : list.get(i).getName3());
            if ((firstNum - secondNum) != 0) {
                firstNum = Double.valueOf(TextUtils.isEmpty(list.get(i).getName3()) ? "0" : list.get(i).getName3());
                index += 1;
                index += strIndex;
                strIndex = 0;
            } else {
                strIndex += 1;
            }
            list.get(i).setRank(index);
        }
        return list;
    }

    /**
     * Sorts by name4 with the same descending, tie-aware ranking, writing into the shared beans'
     * single rank field.
     */
    private List<DataStatisticsStoreListBean> pullFourList(List<DataStatisticsStoreListBean> list) {
        Collections.sort(list, new Comparator<DataStatisticsStoreListBean>() {
            @Override
            public int compare(DataStatisticsStoreListBean handlingBean, DataStatisticsStoreListBean t1) {
                return Double.valueOf(TextUtils.isEmpty(t1.getName4()) ? "0" : t1.getName4()).compareTo(Double.valueOf(TextUtils.isEmpty(handlingBean.getName4()) ? "0" : handlingBean.getName4()));
            }
        });
        double firstNum = Double.MAX_VALUE;
        int index = 0;
        int strIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            double secondNum = Double.valueOf(TextUtils.isEmpty(list.get(i).getName4()) ? "0" : list.get(i).getName4());
            if ((firstNum - secondNum) != 0) {
                firstNum = Double.valueOf(TextUtils.isEmpty(list.get(i).getName4()) ? "0" : list.get(i).getName4());
                index += 1;
                index += strIndex;
                strIndex = 0;
            } else {
                strIndex += 1;
            }
            list.get(i).setRank(index);
        }
        return list;
    }

    /**
     * Sorts by name5 with the same ranking; it also runs for dataType 0, although only dataType 1
     * draws rows for this metric.
     */
    private List<DataStatisticsStoreListBean> pullFiveList(List<DataStatisticsStoreListBean> list) {
        Collections.sort(list, new Comparator<DataStatisticsStoreListBean>() {
            @Override
            public int compare(DataStatisticsStoreListBean handlingBean, DataStatisticsStoreListBean t1) {
                return Double.valueOf(TextUtils.isEmpty(t1.getName5()) ? "0" : t1.getName5()).compareTo(Double.valueOf(TextUtils.isEmpty(handlingBean.getName5()) ? "0" : handlingBean.getName5()));
            }
        });
        double firstNum = Double.MAX_VALUE;
        int index = 0;
        int strIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            double secondNum = Double.valueOf(TextUtils.isEmpty(list.get(i).getName5()) ? "0" : list.get(i).getName5());
            if ((firstNum - secondNum) != 0) {
                firstNum = Double.valueOf(TextUtils.isEmpty(list.get(i).getName5()) ? "0" : list.get(i).getName5());
                index += 1;
                index += strIndex;
                strIndex = 0;
            } else {
                strIndex += 1;
            }
            list.get(i).setRank(index);
        }
        return list;
    }

    /**
     * Sorts by name6 with the same ranking; for example 8, 5, 5, 2 give ranks 1, 2, 2, 4.
     */
    private List<DataStatisticsStoreListBean> pullSixList(List<DataStatisticsStoreListBean> list) {
        Collections.sort(list, new Comparator<DataStatisticsStoreListBean>() {
            @Override
            public int compare(DataStatisticsStoreListBean handlingBean, DataStatisticsStoreListBean t1) {
                return Double.valueOf(TextUtils.isEmpty(t1.getName6()) ? "0" : t1.getName6()).compareTo(Double.valueOf(TextUtils.isEmpty(handlingBean.getName6()) ? "0" : handlingBean.getName6()));
            }
        });
        double firstNum = Double.MAX_VALUE;
        int index = 0;
        int strIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            double secondNum = Double.valueOf(TextUtils.isEmpty(list.get(i).getName6()) ? "0" : list.get(i).getName6());
            if ((firstNum - secondNum) != 0) {
                firstNum = Double.valueOf(TextUtils.isEmpty(list.get(i).getName6()) ? "0" : list.get(i).getName6());
                index += 1;
                index += strIndex;
                strIndex = 0;
            } else {
                strIndex += 1;
            }
            list.get(i).setRank(index);
        }
        return list;
    }


    /**
     * These staff and customer callbacks are part of DataStatisticsView. This store-level screen
     * sends only store-list requests, so they are left empty.
     */
    @Override
    public void onGetPullStaffList(BaseBean<List<DataStatisticsStaffListBean>> baseBean) {

    }

    @Override
    public void onGetAssistStaffList(BaseBean<List<DataStatisticsStaffListBean>> baseBean) {

    }

    @Override
    public void onGetAssistCustomerList(BaseBean<List<DataStatisticsCustomerListBean>> baseBean) {

    }

    @Override
    public void onGetPullCustomerList(BaseBean<List<DataStatisticsCustomerListBean>> baseBean) {

    }
}
