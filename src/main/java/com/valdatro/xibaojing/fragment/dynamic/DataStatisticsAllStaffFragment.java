/*
 * Shows a ranked list of staff for one store, fetched through DataStatisticsPresenter and
 * re-sorted locally whenever the user picks a sort type from a popup. onCreateView reads the
 * fragment arguments, and initView wires the views, the popup and the scroll listener. It then
 * requests either the pull staff list (dataType 0) or the assist staff list (dataType 1) with the
 * stored user token. The matching callback stores the response list in the listSort fields and
 * calls switchType, which sorts that list by the chosen metric, ranks it with one of the pullXList
 * helpers and rebuilds every row view. Tapping a row opens DataStatisticsCustomerListActivity only
 * when that row's is_click is "y".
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

import butterknife.BindView;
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
import com.valdatro.xibaojing.ui.view.dynamic.DataStatisticsCustomerListActivity;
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
 * 数据统计：店员排行列表
 */
public class DataStatisticsAllStaffFragment extends VisitingBaseFragment implements View.OnClickListener, DataStatisticsView {

    /**
     * The annotated views below are bound by ButterKnife in onViewCreated. initView runs from
     * onCreateView, before that binding, so it assigns the same fields itself with findViewById.
     * Without that, every view used in initView would still be null there.
     */
    @BindView(R.id.ll_type_select)
    LinearLayout llTypeSelect;
    /**
     * Its scroll listener, set in setOnTouch, closes the sort popup when the list moves
     * vertically.
     */
    @BindView(R.id.scrollView)
    PulledScrollView scrollView;
    /**
     * Container for the row views. switchType empties it and refills it on every call, so it only
     * ever holds rows for the current sort type.
     */
    @BindView(R.id.ll_content_root)
    LinearLayout llContentRoot;
    /**
     * Breadcrumb text; initView picks its prefix from isPrinc and appends storeName, or "--" when
     * storeName is empty.
     */
    @BindView(R.id.tv_all_store_name)
    TextView tvAllStoreName;
    /**
     * Shows the same sort-type label as tvTypeSelect; both are always set together.
     */
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    /**
     * Header for the middle pair of numbers; each switchType branch sets or clears it to match the
     * two values shown in tv_mid_num_left and tv_mid_num_right.
     */
    @BindView(R.id.tv_mid_title)
    TextView tvMidTitle;
    /**
     * Anchor for the popup's drop-down and the place where the chosen sort name is shown.
     */
    @BindView(R.id.tv_type_select)
    TextView tvTypeSelect;

    /**
     * Returned from onCreateView; initView searches it for all the views above.
     */
    private View rootView;
    /**
     * Decides which request initView sends, which callback fills the lists, and which switchType
     * branches draw rows. Only 0 and 1 are handled anywhere in this class.
     */
    private int dataType = 0;//0拉新 1 辅销
    /**
     * Index of the current sort metric, from the arguments or the popup. switchType maps 0 to
     * name1 through 5 to name6; 4 and 5 only draw rows when dataType is 1.
     */
    private int selectType = 0;//排序方式，默认是0
    /**
     * Built once in initView with the dataType and selectType known at that time; its click
     * listener is the only place selectType changes after creation.
     */
    private DataStatisticsSelectTypePopupWindow mPopupWindow;//选择排序方式弹窗
    /**
     * Defaults to "n" when the argument is missing. "y" switches the breadcrumb prefix and turns
     * on the grey highlight for rows whose is_princ is "y". Every row launch passes it on to the
     * customer list screen.
     */
    private String isPrinc;//是否是主管角色" n not     y yes"
    /**
     * Sent to the presenter with the token; defaults to an empty string when not supplied.
     */
    private String storeId;//门店id
    private String storeName;//门店/主管名称 (用于展示)
    /**
     * When non-empty it replaces the default label that initView sets from dataType, so a restored
     * sort name wins.
     */
    private String selectTypeName;//排序方式名称 (用于恢复)
    /**
     * Loaded once in initView before the request. getToken() is sent to the presenter and getId()
     * is compared with each row's user_id to add the "(我自己)" suffix.
     */
    private UserTable mUserTable;

    /**
     * Created in initView with this fragment as its view, so the results come back through the
     * onGet callbacks below.
     */
    private DataStatisticsPresenter presenter;

    private List<DataStatisticsStaffListBean> listBeanList = new ArrayList<>();

    private List<DataStatisticsStoreListBean> pullListOne = new ArrayList<>();
    private List<DataStatisticsStoreListBean> pullListTwo = new ArrayList<>();
    private List<DataStatisticsStoreListBean> pullListThree = new ArrayList<>();
    private List<DataStatisticsStoreListBean> pullListFour = new ArrayList<>();

    /**
     * Each of these starts as its own empty list. After a successful response they all point to
     * the same list object from the response, so sorting through one field reorders what the
     * others see.
     */
    private List<DataStatisticsStaffListBean> listSortOne = new ArrayList<>();
    private List<DataStatisticsStaffListBean> listSortTwo = new ArrayList<>();
    private List<DataStatisticsStaffListBean> listSortThree = new ArrayList<>();
    private List<DataStatisticsStaffListBean> listSortFour = new ArrayList<>();
    private List<DataStatisticsStaffListBean> listSortFive = new ArrayList<>();
    private List<DataStatisticsStaffListBean> listSortSix = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so it fills the annotated fields from the same
        // root view that initView already searched.
        ButterKnife.bind(this, view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters declared on the layout's root element
        // are not applied by the inflater.
        rootView = inflater.inflate(R.layout.fragment_data_statistics_all_store, null);
        // Without arguments every field keeps its initializer: dataType 0, selectType 0, and null
        // for isPrinc, storeId, storeName and selectTypeName.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt without a default returns 0 when the key is missing, which makes the pull
            // business the fallback.
            dataType = bundle.getInt("dataType");
            selectType = bundle.getInt("selectType", 0);
            isPrinc = bundle.getString("isPrinc", "n");
            storeId = bundle.getString("storeId", "");
            storeName = bundle.getString("storeName", "");
            selectTypeName = bundle.getString("selectTypeName", "");
        }
        // Must run before returning the view, because it also starts the network request and sets
        // up the popup.
        initView(rootView);
        return rootView;
    }

    /**
     * Sets up the views, popup, breadcrumb and listeners, then sends the first request. The labels
     * are applied last so that an argument-supplied sort name overrides the dataType default.
     */
    private void initView(View view) {
        tvTypeSelect = view.findViewById(R.id.tv_type_select);
        tvMidTitle = view.findViewById(R.id.tv_mid_title);
        tvLeftTitle = view.findViewById(R.id.tv_left_title);
        tvTypeName = view.findViewById(R.id.tv_type_name);
        tvAllStoreName = view.findViewById(R.id.tv_all_store_name);
        llContentRoot = view.findViewById(R.id.ll_content_root);
        llTypeSelect = view.findViewById(R.id.ll_type_select);
        scrollView = view.findViewById(R.id.scrollView);
        // Receives the current dataType and selectType, so the popup is created only after the
        // arguments have been read.
        mPopupWindow = new DataStatisticsSelectTypePopupWindow(getActivity(), dataType, selectType);
        mPopupWindow.setOnCheckBoxDialogListener(new DataStatisticsSelectTypePopupWindow.OnPopClickListener() {
            @Override
            public void onClick(int i, String typeName) {
                // selectType is stored before switchType runs, so later redraws through updateList
                // keep the user's choice.
                selectType = i;
                tvTypeSelect.setText(typeName);
                tvTypeName.setText(typeName);
                // Redraws from the lists already held; no new request is made when the sort type
                // changes.
                switchType(selectType);
            }
        });
        // A null isPrinc fails this check and takes the "我的管辖/" branch, the same as "n".
        if ("y".equals(isPrinc)) {
            if (!TextUtils.isEmpty(storeName)) {
                tvAllStoreName.setText("全部门店/" + storeName);
            } else {
                tvAllStoreName.setText("全部门店/--");
            }
        } else {
            if (!TextUtils.isEmpty(storeName)) {
                tvAllStoreName.setText("我的管辖/" + storeName);
            } else {
                tvAllStoreName.setText("我的管辖/--");
            }
        }
        // The left column header is the same for every sort type, unlike tvMidTitle.
        tvLeftTitle.setText("店员名称");

        // Both listeners need the views and mPopupWindow assigned above, so they come after the
        // findViewById calls and the popup creation.
        setOnTouch();
        initEvent();

        // Must be loaded before the request below, which reads its token, and before any row is
        // drawn, since rows compare its id.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        presenter = new DataStatisticsImpl(this);
        // Closed by stopProgressDialog at the top of both staff-list callbacks, whatever the
        // response holds.
        startProgressDialog();
        // Sets the default sort label for the business type and requests its staff list. Any other
        // dataType sends no request at all.
        if (dataType == 0) {//拉新
            tvTypeSelect.setText("发放量");
            tvTypeName.setText("发放量");
            presenter.getPullStaffList(mUserTable.getToken(), storeId);
        } else if (dataType == 1) {//辅销
            tvTypeSelect.setText("老客登录量");
            tvTypeName.setText("老客登录量");
            presenter.getAssistStaffList(mUserTable.getToken(), storeId);
        }
        // Runs after the defaults above, so a non-empty saved name replaces "发放量" or "老客登录量".
        if (!TextUtils.isEmpty(selectTypeName)) {
            tvTypeSelect.setText(selectTypeName);
            tvTypeName.setText(selectTypeName);
        }
    }

    /**
     * Only the sort selector has a click handler here; row clicks are set per row in switchType.
     */
    private void initEvent() {
        llTypeSelect.setOnClickListener(this);
    }

    /**
     * Keeps the popup from staying open over content that has scrolled beneath it.
     */
    private void setOnTouch() {
        scrollView.setOnScrollChangedListener(new PulledScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(PulledScrollView who, int l, int t, int oldl, int oldt) {
                // Compares only the vertical positions, so a horizontal-only change leaves the
                // popup open.
                if (oldt != t) { //与x无关
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Redraw entry point for the response callbacks; it reuses the current selectType so a choice
     * made before the data arrives is respected.
     */
    private void updateList() {
        switchType(selectType);
    }

    /**
     * Rebuilds the whole list for one sort type. Each case sorts and ranks its list, sets
     * tvMidTitle, then inflates one row per bean with a rank badge, name, optional middle numbers,
     * a value, a background and a click handler. Rows are added in sorted order.
     */
    private void switchType(int type) {
        // Clearing first means an unknown type, or a case with no branch for the current dataType,
        // leaves an empty list rather than stale rows.
        llContentRoot.removeAllViews();
        switch (type) {
            case 0:
                // Sorts the shared list in place by name1 and rewrites every bean's rank before
                // any row reads getRank().
                listSortOne = pullOneList(listSortOne);
                if (dataType == 0) {//拉新
                    // The middle columns stay blank for this metric, so only rank, name and value
                    // are filled.
                    tvMidTitle.setText("");
                    for (int i = 0; i < listSortOne.size(); i++) {
                        // A fresh row view per bean; nothing is reused between redraws.
                        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        LinearLayout llItemRoot = layout.findViewById(R.id.ll_item_root);
                        TextView tvRank = layout.findViewById(R.id.tv_rank);
                        TextView tvMidNumLeft = layout.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = layout.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = layout.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = layout.findViewById(R.id.tv_store_name);
                        ImageView imgRank = layout.findViewById(R.id.img_rank);

                        // Ranks 1 to 3 show a medal image and hide the number; tied beans share a
                        // rank, so several rows can show the same medal.
                        if (listSortOne.get(i).getRank() == 1) {//第1名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortOne.get(i).getRank() == 2) {//第2名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortOne.get(i).getRank() == 3) {//第3名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            // The empty-string prefix turns the int rank into text for setText.
                            tvRank.setText("" + listSortOne.get(i).getRank());
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        // Matches by user id; an empty name still gets the suffix, as "--(我自己)".
                        if (mUserTable.getId().equals(listSortOne.get(i).getUser_id())) {//是当前账户,加我自己
                            tvStoreName.setText(TextUtils.isEmpty(listSortOne.get(i).getName()) ? ("--(我自己)") : (listSortOne.get(i).getName() + "(我自己)"));
                        } else {
                            tvStoreName.setText(TextUtils.isEmpty(listSortOne.get(i).getName()) ? "--" : listSortOne.get(i).getName());
                        }
                        // An empty name1 shows "0", the same value the sort uses for it.
                        tvTypeNum.setText(TextUtils.isEmpty(listSortOne.get(i).getName1()) ? "0" : listSortOne.get(i).getName1());
                        // Only when isPrinc is "y" are rows with is_princ "y" shaded grey; in this
                        // branch every other row is set to white explicitly.
                        if ("y".equals(isPrinc)) {//是主管找出主管标记
                            if ("y".equals(listSortOne.get(i).getIs_princ())) {//主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {//非主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        } else {//不是主管就全部是白色背景
                            llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                        }
                        // Copied into a final local so the anonymous listener can capture the loop
                        // index.
                        final int finalI = i;
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bean is looked up when the row is tapped. Rows are rebuilt
                                // after every sort, so the index still matches the row's position
                                // in the list.
                                if ("y".equals(listSortOne.get(finalI).getIs_click())) {//y查看数据
                                    // The customer list screen gets the business type, the row's
                                    // name, user id and department id as storeId, and the viewer's
                                    // isPrinc.
                                    startActivity(new Intent(getActivity(), DataStatisticsCustomerListActivity.class).putExtra("dataType", dataType).putExtra("userName", listSortOne.get(finalI).getName()).putExtra("userId", listSortOne.get(finalI).getUser_id()).putExtra("storeId", listSortOne.get(finalI).getDepartment_id()).putExtra("isPrinc", isPrinc));
                                } else {//不能查看
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });
                        // Added in loop order, so the screen order is the descending order
                        // produced by pullOneList.
                        llContentRoot.addView(layout);
                    }
                } else if (dataType == 1) {//辅销
                    // Same row layout as the dataType 0 branch above, ranked by name1 with blank
                    // middle columns.
                    tvMidTitle.setText("");
                    for (int i = 0; i < listSortOne.size(); i++) {
                        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        LinearLayout llItemRoot = layout.findViewById(R.id.ll_item_root);
                        TextView tvRank = layout.findViewById(R.id.tv_rank);
                        TextView tvMidNumLeft = layout.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = layout.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = layout.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = layout.findViewById(R.id.tv_store_name);
                        ImageView imgRank = layout.findViewById(R.id.img_rank);

                        if (listSortOne.get(i).getRank() == 1) {//第1名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortOne.get(i).getRank() == 2) {//第2名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortOne.get(i).getRank() == 3) {//第3名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText("" + listSortOne.get(i).getRank());
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        if (mUserTable.getId().equals(listSortOne.get(i).getUser_id())) {//是当前账户,加我自己
                            tvStoreName.setText(TextUtils.isEmpty(listSortOne.get(i).getName()) ? ("--(我自己)") : (listSortOne.get(i).getName() + "(我自己)"));
                        } else {
                            tvStoreName.setText(TextUtils.isEmpty(listSortOne.get(i).getName()) ? "--" : listSortOne.get(i).getName());
                        }
                        tvTypeNum.setText(TextUtils.isEmpty(listSortOne.get(i).getName1()) ? "0" : listSortOne.get(i).getName1());
                        // Unlike the dataType 0 branch, there is no white fallback here, so for a
                        // viewer whose isPrinc is not "y" the row keeps the layout's own
                        // background.
                        if ("y".equals(isPrinc)) {//是主管找出主管标记
                            if ("y".equals(listSortOne.get(i).getIs_princ())) {//主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {//非主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }
                        final int finalI = i;
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortOne.get(finalI).getIs_click())) {//y查看数据
                                    startActivity(new Intent(getActivity(), DataStatisticsCustomerListActivity.class).putExtra("dataType", dataType).putExtra("userName", listSortOne.get(finalI).getName()).putExtra("userId", listSortOne.get(finalI).getUser_id()).putExtra("storeId", listSortOne.get(finalI).getDepartment_id()).putExtra("isPrinc", isPrinc));
                                } else {//不能查看
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });
                        llContentRoot.addView(layout);
                    }
                }
                break;
            // Sorted by name2; for dataType 0 the value is shown as a percentage, for dataType 1
            // as a plain number.
            case 1:
                listSortTwo = pullTwoList(listSortTwo);
                if (dataType == 0) {//拉新
                    // The header names the two counts shown in the middle columns of each row
                    // below.
                    tvMidTitle.setText("新客领取劵数/新客登录页面数");
                    for (int i = 0; i < listSortTwo.size(); i++) {
                        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        LinearLayout llItemRoot = layout.findViewById(R.id.ll_item_root);
                        TextView tvRank = layout.findViewById(R.id.tv_rank);
                        TextView tvMidNumLeft = layout.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = layout.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = layout.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = layout.findViewById(R.id.tv_store_name);
                        ImageView imgRank = layout.findViewById(R.id.img_rank);

                        if (listSortTwo.get(i).getRank() == 1) {//第1名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortTwo.get(i).getRank() == 2) {//第2名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortTwo.get(i).getRank() == 3) {//第3名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText("" + listSortTwo.get(i).getRank());
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        // The left cell carries the slash, so the two cells read as
                        // "receive/login", for example "12/30"; empty values show as "0/" and "0".
                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortTwo.get(i).getSingk_receive_num()) ? "0/" : (listSortTwo.get(i).getSingk_receive_num() + "/"));
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortTwo.get(i).getSingk_login_num()) ? "0" : listSortTwo.get(i).getSingk_login_num());
                        // This colouring runs for every viewer. The isPrinc check further down
                        // repeats it only for viewers with isPrinc "y", so for other viewers this
                        // result stands.
                        if ("y".equals(listSortTwo.get(i).getIs_princ())) {//主管
                            llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                        } else {//非主管
                            llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                        }
                        if (mUserTable.getId().equals(listSortTwo.get(i).getUser_id())) {//是当前账户,加我自己
                            tvStoreName.setText(TextUtils.isEmpty(listSortTwo.get(i).getName()) ? ("--(我自己)") : (listSortTwo.get(i).getName() + "(我自己)"));
                        } else {
                            tvStoreName.setText(TextUtils.isEmpty(listSortTwo.get(i).getName()) ? "--" : listSortTwo.get(i).getName());
                        }
                        // Adds a percent sign to name2, for example "37.5" shows as "37.5%"; empty
                        // shows "0%".
                        tvTypeNum.setText(TextUtils.isEmpty(listSortTwo.get(i).getName2()) ? "0%" : (listSortTwo.get(i).getName2() + "%"));
                        // Rate values get a distinct text colour; the count-only branches leave
                        // the layout's default.
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                        if ("y".equals(isPrinc)) {//是主管找出主管标记
                            if ("y".equals(listSortTwo.get(i).getIs_princ())) {//主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {//非主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }
                        final int finalI = i;
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortTwo.get(finalI).getIs_click())) {//y查看数据
                                    startActivity(new Intent(getActivity(), DataStatisticsCustomerListActivity.class).putExtra("dataType", dataType).putExtra("userName", listSortTwo.get(finalI).getName()).putExtra("userId", listSortTwo.get(finalI).getUser_id()).putExtra("storeId", listSortTwo.get(finalI).getDepartment_id()).putExtra("isPrinc", isPrinc));
                                } else {//不能查看
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });
                        llContentRoot.addView(layout);
                    }
                } else if (dataType == 1) {//辅销
                    // No middle header or middle numbers for this combination; name2 is shown
                    // without a percent sign.
                    tvMidTitle.setText("");
                    for (int i = 0; i < listSortTwo.size(); i++) {
                        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        LinearLayout llItemRoot = layout.findViewById(R.id.ll_item_root);
                        TextView tvRank = layout.findViewById(R.id.tv_rank);
                        TextView tvMidNumLeft = layout.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = layout.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = layout.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = layout.findViewById(R.id.tv_store_name);
                        ImageView imgRank = layout.findViewById(R.id.img_rank);

                        if (listSortTwo.get(i).getRank() == 1) {//第1名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortTwo.get(i).getRank() == 2) {//第2名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortTwo.get(i).getRank() == 3) {//第3名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText("" + listSortTwo.get(i).getRank());
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        if ("y".equals(isPrinc)) {//是主管找出主管标记
                            if ("y".equals(listSortTwo.get(i).getIs_princ())) {//主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {//非主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }
                        final int finalI = i;
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortTwo.get(finalI).getIs_click())) {//y查看数据
                                    startActivity(new Intent(getActivity(), DataStatisticsCustomerListActivity.class).putExtra("dataType", dataType).putExtra("userName", listSortTwo.get(finalI).getName()).putExtra("userId", listSortTwo.get(finalI).getUser_id()).putExtra("storeId", listSortTwo.get(finalI).getDepartment_id()).putExtra("isPrinc", isPrinc));
                                } else {//不能查看
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });
                        // Setting the name after the listener makes no difference, since the
                        // listener reads the bean only when tapped.
                        if (mUserTable.getId().equals(listSortTwo.get(i).getUser_id())) {//是当前账户,加我自己
                            tvStoreName.setText(TextUtils.isEmpty(listSortTwo.get(i).getName()) ? ("--(我自己)") : (listSortTwo.get(i).getName() + "(我自己)"));
                        } else {
                            tvStoreName.setText(TextUtils.isEmpty(listSortTwo.get(i).getName()) ? "--" : listSortTwo.get(i).getName());
                        }
                        // Plain number here, "0" when empty, unlike the percentage form in the
                        // dataType 0 branch.
                        tvTypeNum.setText(TextUtils.isEmpty(listSortTwo.get(i).getName2()) ? "0" : listSortTwo.get(i).getName2());
                        llContentRoot.addView(layout);
                    }
                }
                break;
            // Sorted by name3; both business types show it as a percentage with two middle counts.
            case 2:
                listSortThree = pullThreeList(listSortThree);
                if (dataType == 0) {//拉新
                    // Header for the store_num / singk_receive_num pair shown in each row.
                    tvMidTitle.setText("新客到店人数/新客领取券人数");
                    for (int i = 0; i < listSortThree.size(); i++) {
                        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        LinearLayout llItemRoot = layout.findViewById(R.id.ll_item_root);
                        TextView tvRank = layout.findViewById(R.id.tv_rank);
                        TextView tvMidNumLeft = layout.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = layout.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = layout.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = layout.findViewById(R.id.tv_store_name);
                        ImageView imgRank = layout.findViewById(R.id.img_rank);

                        if (listSortThree.get(i).getRank() == 1) {//第1名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortThree.get(i).getRank() == 2) {//第2名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortThree.get(i).getRank() == 3) {//第3名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText("" + listSortThree.get(i).getRank());
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        // Left cell gets store_num with a trailing slash, right cell
                        // singk_receive_num, giving for example "5/20".
                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortThree.get(i).getStore_num()) ? "0/" : (listSortThree.get(i).getStore_num() + "/"));
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortThree.get(i).getSingk_receive_num()) ? "0" : listSortThree.get(i).getSingk_receive_num());
                        if (mUserTable.getId().equals(listSortThree.get(i).getUser_id())) {//是当前账户,加我自己
                            tvStoreName.setText(TextUtils.isEmpty(listSortThree.get(i).getName()) ? ("--(我自己)") : (listSortThree.get(i).getName() + "(我自己)"));
                        } else {
                            tvStoreName.setText(TextUtils.isEmpty(listSortThree.get(i).getName()) ? "--" : listSortThree.get(i).getName());
                        }
                        // name3 is shown as given plus "%", for example "25" becomes "25%"; empty
                        // shows "0%".
                        tvTypeNum.setText(TextUtils.isEmpty(listSortThree.get(i).getName3()) ? "0%" : (listSortThree.get(i).getName3() + "%"));
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                        if ("y".equals(isPrinc)) {//是主管找出主管标记
                            if ("y".equals(listSortThree.get(i).getIs_princ())) {//主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {//非主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }
                        final int finalI = i;
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortThree.get(finalI).getIs_click())) {//y查看数据
                                    startActivity(new Intent(getActivity(), DataStatisticsCustomerListActivity.class).putExtra("dataType", dataType).putExtra("userName", listSortThree.get(finalI).getName()).putExtra("userId", listSortThree.get(finalI).getUser_id()).putExtra("storeId", listSortThree.get(finalI).getDepartment_id()).putExtra("isPrinc", isPrinc));
                                } else {//不能查看
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });
                        llContentRoot.addView(layout);
                    }
                } else if (dataType == 1) {//辅销
                    // For the assist business the middle pair is o_buy / n_buy instead.
                    tvMidTitle.setText("老客购买人数/新客购买人数");
                    for (int i = 0; i < listSortThree.size(); i++) {
                        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        LinearLayout llItemRoot = layout.findViewById(R.id.ll_item_root);
                        TextView tvRank = layout.findViewById(R.id.tv_rank);
                        TextView tvMidNumLeft = layout.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = layout.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = layout.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = layout.findViewById(R.id.tv_store_name);
                        ImageView imgRank = layout.findViewById(R.id.img_rank);

                        if (listSortThree.get(i).getRank() == 1) {//第1名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortThree.get(i).getRank() == 2) {//第2名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortThree.get(i).getRank() == 3) {//第3名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText("" + listSortThree.get(i).getRank());
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        // Left cell o_buy with the slash, right cell n_buy; empty fields show as
                        // "0/" and "0".
                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortThree.get(i).getO_buy()) ? "0/" : (listSortThree.get(i).getO_buy() + "/"));
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortThree.get(i).getN_buy()) ? "0" : listSortThree.get(i).getN_buy());
                        if (mUserTable.getId().equals(listSortThree.get(i).getUser_id())) {//是当前账户,加我自己
                            tvStoreName.setText(TextUtils.isEmpty(listSortThree.get(i).getName()) ? ("--(我自己)") : (listSortThree.get(i).getName() + "(我自己)"));
                        } else {
                            tvStoreName.setText(TextUtils.isEmpty(listSortThree.get(i).getName()) ? "--" : listSortThree.get(i).getName());
                        }
                        tvTypeNum.setText(TextUtils.isEmpty(listSortThree.get(i).getName3()) ? "0%" : (listSortThree.get(i).getName3() + "%"));
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                        if ("y".equals(isPrinc)) {//是主管找出主管标记
                            if ("y".equals(listSortThree.get(i).getIs_princ())) {//主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {//非主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }
                        final int finalI = i;
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortThree.get(finalI).getIs_click())) {//y查看数据
                                    startActivity(new Intent(getActivity(), DataStatisticsCustomerListActivity.class).putExtra("dataType", dataType).putExtra("userName", listSortThree.get(finalI).getName()).putExtra("userId", listSortThree.get(finalI).getUser_id()).putExtra("storeId", listSortThree.get(finalI).getDepartment_id()).putExtra("isPrinc", isPrinc));
                                } else {//不能查看
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });
                        llContentRoot.addView(layout);
                    }
                }
                break;
            // Sorted by name4; both business types show it as a percentage with their own middle
            // pair.
            case 3:
                listSortFour = pullFourList(listSortFour);
                if (dataType == 0) { //拉新
                    // Header for inversion_num / name1 shown below.
                    tvMidTitle.setText("新客转为老客人数/发放量");
                    for (int i = 0; i < listSortFour.size(); i++) {
                        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        LinearLayout llItemRoot = layout.findViewById(R.id.ll_item_root);
                        TextView tvRank = layout.findViewById(R.id.tv_rank);
                        TextView tvMidNumLeft = layout.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = layout.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = layout.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = layout.findViewById(R.id.tv_store_name);
                        ImageView imgRank = layout.findViewById(R.id.img_rank);

                        if (listSortFour.get(i).getRank() == 1) {//第1名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortFour.get(i).getRank() == 2) {//第2名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortFour.get(i).getRank() == 3) {//第3名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText("" + listSortFour.get(i).getRank());
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        // The right cell reuses name1, the value that case 0 ranks by, as the
                        // second number of the pair.
                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortFour.get(i).getInversion_num()) ? "0/" : (listSortFour.get(i).getInversion_num() + "/"));
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortFour.get(i).getName1()) ? "0" : listSortFour.get(i).getName1());
                        if (mUserTable.getId().equals(listSortFour.get(i).getUser_id())) {//是当前账户,加我自己
                            tvStoreName.setText(TextUtils.isEmpty(listSortFour.get(i).getName()) ? ("--(我自己)") : (listSortFour.get(i).getName() + "(我自己)"));
                        } else {
                            tvStoreName.setText(TextUtils.isEmpty(listSortFour.get(i).getName()) ? "--" : listSortFour.get(i).getName());
                        }
                        // Percentage built from name4; empty shows "0%".
                        tvTypeNum.setText(TextUtils.isEmpty(listSortFour.get(i).getName4()) ? "0%" : (listSortFour.get(i).getName4() + "%"));
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                        if ("y".equals(isPrinc)) {//是主管找出主管标记
                            if ("y".equals(listSortFour.get(i).getIs_princ())) {//主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {//非主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }
                        final int finalI = i;
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortFour.get(finalI).getIs_click())) {//y查看数据
                                    startActivity(new Intent(getActivity(), DataStatisticsCustomerListActivity.class).putExtra("dataType", dataType).putExtra("userName", listSortFour.get(finalI).getName()).putExtra("userId", listSortFour.get(finalI).getUser_id()).putExtra("storeId", listSortFour.get(finalI).getDepartment_id()).putExtra("isPrinc", isPrinc));
                                } else {//不能查看
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });
                        llContentRoot.addView(layout);
                    }
                } else if (dataType == 1) { //辅销
                    // For the assist business the middle pair is n_buy / n_login.
                    tvMidTitle.setText("新客购买人数/新客登录人数");
                    for (int i = 0; i < listSortFour.size(); i++) {
                        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        LinearLayout llItemRoot = layout.findViewById(R.id.ll_item_root);
                        TextView tvRank = layout.findViewById(R.id.tv_rank);
                        TextView tvMidNumLeft = layout.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = layout.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = layout.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = layout.findViewById(R.id.tv_store_name);
                        ImageView imgRank = layout.findViewById(R.id.img_rank);

                        if (listSortFour.get(i).getRank() == 1) {//第1名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortFour.get(i).getRank() == 2) {//第2名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortFour.get(i).getRank() == 3) {//第3名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText("" + listSortFour.get(i).getRank());
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        // Left cell n_buy with the slash, right cell n_login, for example "3/12".
                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortFour.get(i).getN_buy()) ? "0/" : (listSortFour.get(i).getN_buy() + "/"));
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortFour.get(i).getN_login()) ? "0" : listSortFour.get(i).getN_login());
                        if (mUserTable.getId().equals(listSortFour.get(i).getUser_id())) {//是当前账户,加我自己
                            tvStoreName.setText(TextUtils.isEmpty(listSortFour.get(i).getName()) ? ("--(我自己)") : (listSortFour.get(i).getName() + "(我自己)"));
                        } else {
                            tvStoreName.setText(TextUtils.isEmpty(listSortFour.get(i).getName()) ? "--" : listSortFour.get(i).getName());
                        }
                        tvTypeNum.setText(TextUtils.isEmpty(listSortFour.get(i).getName4()) ? "0%" : (listSortFour.get(i).getName4() + "%"));
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                        if ("y".equals(isPrinc)) {//是主管找出主管标记
                            if ("y".equals(listSortFour.get(i).getIs_princ())) {//主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {//非主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }
                        final int finalI = i;
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortFour.get(finalI).getIs_click())) {//y查看数据
                                    startActivity(new Intent(getActivity(), DataStatisticsCustomerListActivity.class).putExtra("dataType", dataType).putExtra("userName", listSortFour.get(finalI).getName()).putExtra("userId", listSortFour.get(finalI).getUser_id()).putExtra("storeId", listSortFour.get(finalI).getDepartment_id()).putExtra("isPrinc", isPrinc));
                                } else {//不能查看
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });
                        llContentRoot.addView(layout);
                    }
                }
                break;
            // Sorted by name5. Only dataType 1 draws rows; for dataType 0 this list is still its
            // own initial empty list, because the pull callback never assigns it, so sorting does
            // nothing and the screen stays empty.
            case 4:
                listSortFive = pullFiveList(listSortFive);
                if (dataType == 1) { //辅销
                    // Header for n_store_num / n_buy shown in each row.
                    tvMidTitle.setText("新客到店人数/新客购买人数");
                    for (int i = 0; i < listSortFive.size(); i++) {
                        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        LinearLayout llItemRoot = layout.findViewById(R.id.ll_item_root);
                        TextView tvRank = layout.findViewById(R.id.tv_rank);
                        TextView tvMidNumLeft = layout.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = layout.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = layout.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = layout.findViewById(R.id.tv_store_name);
                        ImageView imgRank = layout.findViewById(R.id.img_rank);

                        if (listSortFive.get(i).getRank() == 1) {//第1名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortFive.get(i).getRank() == 2) {//第2名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortFive.get(i).getRank() == 3) {//第3名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText("" + listSortFive.get(i).getRank());
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        // Left cell n_store_num with the slash, right cell n_buy.
                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortFive.get(i).getN_store_num()) ? "0/" : (listSortFive.get(i).getN_store_num() + "/"));
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortFive.get(i).getN_buy()) ? "0" : listSortFive.get(i).getN_buy());
                        if (mUserTable.getId().equals(listSortFive.get(i).getUser_id())) {//是当前账户,加我自己
                            tvStoreName.setText(TextUtils.isEmpty(listSortFive.get(i).getName()) ? ("--(我自己)") : (listSortFive.get(i).getName() + "(我自己)"));
                        } else {
                            tvStoreName.setText(TextUtils.isEmpty(listSortFive.get(i).getName()) ? "--" : listSortFive.get(i).getName());
                        }
                        // Percentage built from name5; empty shows "0%".
                        tvTypeNum.setText(TextUtils.isEmpty(listSortFive.get(i).getName5()) ? "0%" : (listSortFive.get(i).getName5() + "%"));
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                        if ("y".equals(isPrinc)) {//是主管找出主管标记
                            if ("y".equals(listSortFive.get(i).getIs_princ())) {//主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {//非主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }
                        final int finalI = i;
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortFive.get(finalI).getIs_click())) {//y查看数据
                                    startActivity(new Intent(getActivity(), DataStatisticsCustomerListActivity.class).putExtra("dataType", dataType).putExtra("userName", listSortFive.get(finalI).getName()).putExtra("userId", listSortFive.get(finalI).getUser_id()).putExtra("storeId", listSortFive.get(finalI).getDepartment_id()).putExtra("isPrinc", isPrinc));
                                } else {//不能查看
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });
                        llContentRoot.addView(layout);
                    }
                }
                break;
            // Sorted by name6; like case 4 this only draws rows for dataType 1.
            case 5:
                listSortSix = pullSixList(listSortSix);
                if (dataType == 1) { //辅销
                    // Header for n_to_old / n_store_num shown in each row.
                    tvMidTitle.setText("新客转化为老客人数/新客到店人数");
                    for (int i = 0; i < listSortSix.size(); i++) {
                        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_data_statistics_store_staff_list, null);
                        LinearLayout llItemRoot = layout.findViewById(R.id.ll_item_root);
                        TextView tvRank = layout.findViewById(R.id.tv_rank);
                        TextView tvMidNumLeft = layout.findViewById(R.id.tv_mid_num_left);
                        TextView tvMidNumRight = layout.findViewById(R.id.tv_mid_num_right);
                        TextView tvTypeNum = layout.findViewById(R.id.tv_type_num);
                        TextView tvStoreName = layout.findViewById(R.id.tv_store_name);
                        ImageView imgRank = layout.findViewById(R.id.img_rank);

                        if (listSortSix.get(i).getRank() == 1) {//第1名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_one);
                        } else if (listSortSix.get(i).getRank() == 2) {//第2名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_two);
                        } else if (listSortSix.get(i).getRank() == 3) {//第3名
                            tvRank.setVisibility(View.GONE);
                            imgRank.setVisibility(View.VISIBLE);
                            imgRank.setImageResource(R.drawable.icon_data_statistics_medal_three);
                        } else {
                            tvRank.setText("" + listSortSix.get(i).getRank());
                            tvRank.setVisibility(View.VISIBLE);
                            imgRank.setVisibility(View.GONE);
                        }
                        //新客转化为老客人数
                        tvMidNumLeft.setText(TextUtils.isEmpty(listSortSix.get(i).getN_to_old()) ? "0/" : (listSortSix.get(i).getN_to_old() + "/"));
                        // Right cell n_store_num, "0" when empty.
                        tvMidNumRight.setText(TextUtils.isEmpty(listSortSix.get(i).getN_store_num()) ? "0" : listSortSix.get(i).getN_store_num());
                        if (mUserTable.getId().equals(listSortSix.get(i).getUser_id())) {//是当前账户,加我自己
                            tvStoreName.setText(TextUtils.isEmpty(listSortSix.get(i).getName()) ? ("--(我自己)") : (listSortSix.get(i).getName() + "(我自己)"));
                        } else {
                            tvStoreName.setText(TextUtils.isEmpty(listSortSix.get(i).getName()) ? "--" : listSortSix.get(i).getName());
                        }
                        // Percentage built from name6; empty shows "0%".
                        tvTypeNum.setText(TextUtils.isEmpty(listSortSix.get(i).getName6()) ? "0%" : (listSortSix.get(i).getName6() + "%"));
                        tvTypeNum.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                        if ("y".equals(isPrinc)) {//是主管找出主管标记
                            if ("y".equals(listSortSix.get(i).getIs_princ())) {//主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.color_grey_db));
                            } else {//非主管
                                llItemRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                            }
                        }
                        final int finalI = i;
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("y".equals(listSortSix.get(finalI).getIs_click())) {//y查看数据
                                    startActivity(new Intent(getActivity(), DataStatisticsCustomerListActivity.class).putExtra("dataType", dataType).putExtra("userName", listSortSix.get(finalI).getName()).putExtra("userId", listSortSix.get(finalI).getUser_id()).putExtra("storeId", listSortSix.get(finalI).getDepartment_id()).putExtra("isPrinc", isPrinc));
                                } else {//不能查看
                                    ToastUtils.showToast(getActivity(), "无权限");
                                }
                            }
                        });
                        llContentRoot.addView(layout);
                    }
                }
                break;
            // Nothing is drawn, and the container was already emptied above.
            default:
                break;
        }
    }

    /**
     * Handles the sort selector only, toggling the popup open or closed.
     */
    @Override
    public void onClick(View v) {
        // Taps that StringUtils.isDoubleClick() reports as a double click are ignored, so a fast
        // double tap cannot open and then close the popup.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_type_select://数据类型选择
                // A second tap on the selector closes an open popup instead of showing it again.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    // Drops the popup below tvTypeSelect, 7dp lower, converted to pixels for the
                    // current screen density.
                    mPopupWindow.showAsDropDown(tvTypeSelect, 0, DisplayUtils.dip2px(getActivity(), 7));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 拉新业务   获取店员列表
     *
     * @param bean 店员列表
     */
    @Override
    public void onGetPullStaffList(BaseBean<List<DataStatisticsStaffListBean>> bean) {
        // Stopped before any check, so the dialog closes on every outcome, including a null
        // response.
        stopProgressDialog();
        // A null response is only logged; the list and labels stay as they were.
        if (bean == null) {
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        // Status 200 with data redraws the list. Status 200 with a null or empty list changes
        // nothing, so any rows already drawn remain.
        if (bean.getStatus() == 200) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                // All four fields get the same list object, so each later sort works on that one
                // list and rewrites the ranks stored in its beans.
                listSortOne = bean.getData();
                listSortTwo = bean.getData();
                listSortThree = bean.getData();
                listSortFour = bean.getData();
                // Draws using the current selectType, which may already have been changed through
                // the popup while the request was running.
                updateList();
            }
        } else if (bean != null && bean.getStatus() == 401) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), bean.getMsg());
        } else {
            // Any other status just shows the server message and keeps the current rows.
            ToastUtils.showToast(getActivity(), bean.getMsg());
        }
    }

    /**
     * 辅销业务   获取店员列表
     *
     * @param bean 店员列表
     */
    @Override
    public void onGetAssistStaffList(BaseBean<List<DataStatisticsStaffListBean>> bean) {
        // Same flow as onGetPullStaffList, but for the assist business.
        stopProgressDialog();
        if (bean == null) {
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        // Status 200 with a non-empty list is the only case that redraws; an empty list keeps what
        // is shown.
        if (bean.getStatus() == 200) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                // All six fields point to the one response list, because the assist business can
                // use all six sort types.
                listSortOne = bean.getData();
                listSortTwo = bean.getData();
                listSortThree = bean.getData();
                listSortFour = bean.getData();
                listSortFive = bean.getData();
                listSortSix = bean.getData();
                updateList();
            }
        } else if (bean != null && bean.getStatus() == 401) {
            // Status 401 opens the login screen and shows the message.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), bean.getMsg());
        } else {
            // Other statuses show the message only.
            ToastUtils.showToast(getActivity(), bean.getMsg());
        }
    }

    /**
     * 拉新  顾客列表
     *
     * @param bean 顾客列表
     */
    @Override
    public void onGetPullCustomerList(BaseBean<List<DataStatisticsCustomerListBean>> bean) {

    }

    /**
     * 辅销  顾客列表
     */
    @Override
    public void onGetAssistCustomerList(BaseBean<List<DataStatisticsCustomerListBean>> bean) {

    }

    /**
     * 门店列表
     *
     * @param bean 门店列表
     */
    @Override
    public void onGetPullStoreList(BaseBean<List<DataStatisticsStoreListBean>> bean) {

    }

    /**
     * 门店列表
     *
     * @param bean 门店列表
     */
    @Override
    public void onGetAssistStoreList(BaseBean<List<DataStatisticsStoreListBean>> bean) {

    }

    /**
     * 按 name1 (高到低) 排序并计算名次
     *
     * @param list
     */
    private List<DataStatisticsStaffListBean> pullOneList(List<DataStatisticsStaffListBean> list) {
        //---------- 第一步：排序--------------
        Collections.sort(list, new Comparator<DataStatisticsStaffListBean>() {
            // The arguments are compared in swapped order (t1 before bean) so larger name1 values
            // come first; empty strings count as 0. Collections.sort is stable, so beans with
            // equal values keep their current relative order.
            @Override
            public int compare(DataStatisticsStaffListBean bean, DataStatisticsStaffListBean t1) {
                // 降序排列
                return Double.valueOf(TextUtils.isEmpty(t1.getName1()) ? "0" : t1.getName1()).compareTo(Double.valueOf(TextUtils.isEmpty(bean.getName1()) ? "0" : bean.getName1()));
            }
        });
        // ---------第二步：计算名次，规则如下---------------------
        /**
         4，4，4，3，3，2,2则排名为1，1，1，4，4，6,6，
         而4，4，3，3，2,2则排名为1，1，3，3，5,5
         */
        double oldData = Double.MAX_VALUE;//假设最大为初始值
        int list_index1 = 0;//当前名次
        int list_index2 = 0;//如果相等 list_index2加1；如果不相等 list_index1加上 list_index2，再 list_index1自身加1，然后list_index2变为0

        // ---------------排名显示--------------
        for (int i = 0; i < list.size(); i++) {
            // Ties are found by exact equality of the parsed doubles, so "4" and "4.0" tie.
            // oldData starts at Double.MAX_VALUE, so for normal values the first element counts as
            // different and becomes rank 1.
            if (oldData - Double.valueOf(TextUtils.isEmpty(list.get(i).getName1()) ? "0" : list.get(i).getName1()) != 0) {
                // 不相同
                oldData = Double.valueOf(TextUtils.isEmpty(list.get(i).getName1()) ? "0" : list.get(i).getName1());
                // Competition ranking: the new rank skips one place for every tied bean before it.
                // For 4,4,4,3 the three 4s get 1 while list_index2 grows to 2, so the 3 gets 1 + 1
                // + 2 = 4.
                list_index1 = list_index1 + 1 + list_index2;
                // Logs the rank each time a new value starts a new rank.
                LogUtils.getInstance().info("pullOneList index1===" + list_index1);
                list_index2 = 0;
            } else {
                list_index2 = list_index2 + 1;
            }
            // Logs the rank being stored for every bean, tied or not.
            LogUtils.getInstance().info("pullOneList index2===" + list_index1);
            // The rank is written into the bean itself, which switchType then reads for the badge;
            // the next sort of the shared list overwrites it.
            list.get(i).setRank(list_index1);
        }

        // The same list object that was passed in, now sorted in place; the caller stores it back
        // into its field.
        return list;
    }

    /**
     * 按 name2 (高到低) 排序并计算名次
     *
     * @param list
     */
    private List<DataStatisticsStaffListBean> pullTwoList(List<DataStatisticsStaffListBean> list) {
        //---------- 第一步：排序--------------
        Collections.sort(list, new Comparator<DataStatisticsStaffListBean>() {
            // Descending by name2, with empty values treated as 0; equal values keep their
            // previous order because the sort is stable.
            @Override
            public int compare(DataStatisticsStaffListBean bean, DataStatisticsStaffListBean t1) {
                // 降序排列
                return Double.valueOf(TextUtils.isEmpty(t1.getName2()) ? "0" : t1.getName2()).compareTo(Double.valueOf(TextUtils.isEmpty(bean.getName2()) ? "0" : bean.getName2()));
            }
        });
        // ---------第二步：计算名次，规则如下---------------------
        /**
         4，4，4，3，3，2,2则排名为1，1，1，4，4，6,6，
         而4，4，3，3，2,2则排名为1，1，3，3，5,5
         */
        double oldData = Double.MAX_VALUE;//假设最大为初始值
        int list_index1 = 0;//当前名次
        int list_index2 = 0;//如果相等 list_index2加1；如果不相等 list_index1加上 list_index2，再 list_index1自身加1，然后list_index2变为0

        // ---------------排名显示--------------
        for (int i = 0; i < list.size(); i++) {
            // Exact equality after parsing decides ties. For name2 values "12.5", "12.50" and "8"
            // the first two tie at rank 1 and "8" gets rank 3.
            if (oldData - Double.valueOf(TextUtils.isEmpty(list.get(i).getName2()) ? "0" : list.get(i).getName2()) != 0) {
                // 不相同
                oldData = Double.valueOf(TextUtils.isEmpty(list.get(i).getName2()) ? "0" : list.get(i).getName2());
                // Trace for 10,7,7,7,2: 10 gives 0+1+0 = 1; each 7 after the first adds to
                // list_index2; the first 7 gets 1+1+0 = 2, and the 2 gets 2+1+2 = 5.
                list_index1 = list_index1 + 1 + list_index2;
                list_index2 = 0;
            } else {
                list_index2 = list_index2 + 1;
            }
            // Every bean gets a rank, including ties, which repeat the rank of the first bean of
            // their value.
            list.get(i).setRank(list_index1);
        }

        // Returns the sorted input list, not a copy.
        return list;
    }

    /**
     * 按 name3 (高到低) 排序并计算名次
     *
     * @param list
     */
    private List<DataStatisticsStaffListBean> pullThreeList(List<DataStatisticsStaffListBean> list) {
        //---------- 第一步：排序--------------
        Collections.sort(list, new Comparator<DataStatisticsStaffListBean>() {
            // Larger name3 values first; an empty name3 sorts as 0 and therefore near the end when
            // the other values are positive.
            @Override
            public int compare(DataStatisticsStaffListBean bean, DataStatisticsStaffListBean t1) {
                // 降序排列
                return Double.valueOf(TextUtils.isEmpty(t1.getName3()) ? "0" : t1.getName3()).compareTo(Double.valueOf(TextUtils.isEmpty(bean.getName3()) ? "0" : bean.getName3()));
            }
        });
        // ---------第二步：计算名次，规则如下---------------------
        /**
         4，4，4，3，3，2,2则排名为1，1，1，4，4，6,6，
         而4，4，3，3，2,2则排名为1，1，3，3，5,5
         */
        double oldData = Double.MAX_VALUE;//假设最大为初始值
        int list_index1 = 0;//当前名次
        int list_index2 = 0;//如果相等 list_index2加1；如果不相等 list_index1加上 list_index2，再 list_index1自身加1，然后list_index2变为0

        // ---------------排名显示--------------
        for (int i = 0; i < list.size(); i++) {
            // Compared against the last distinct value seen, not against the previous bean, which
            // gives the same result because the list is sorted.
            if (oldData - Double.valueOf(TextUtils.isEmpty(list.get(i).getName3()) ? "0" : list.get(i).getName3()) != 0) {
                // 不相同
                oldData = Double.valueOf(TextUtils.isEmpty(list.get(i).getName3()) ? "0" : list.get(i).getName3());
                // For 9,9,5,5,1 this gives ranks 1,1,3,3,5: the first 5 gets 1+1+1 = 3 and the 1
                // gets 3+1+1 = 5.
                list_index1 = list_index1 + 1 + list_index2;
                list_index2 = 0;
            } else {
                list_index2 = list_index2 + 1;
            }
            // Ranks start at 1 for a non-empty list; an empty list skips the loop and is returned
            // unchanged.
            list.get(i).setRank(list_index1);
        }

        return list;
    }

    /**
     * 按 name4 (高到低) 排序并计算名次
     *
     * @param list
     */
    private List<DataStatisticsStaffListBean> pullFourList(List<DataStatisticsStaffListBean> list) {
        //---------- 第一步：排序--------------
        Collections.sort(list, new Comparator<DataStatisticsStaffListBean>() {
            // Descending by name4, with empty values read as "0".
            @Override
            public int compare(DataStatisticsStaffListBean bean, DataStatisticsStaffListBean t1) {
                // 降序排列
                return Double.valueOf(TextUtils.isEmpty(t1.getName4()) ? "0" : t1.getName4()).compareTo(Double.valueOf(TextUtils.isEmpty(bean.getName4()) ? "0" : bean.getName4()));
            }
        });
        // ---------第二步：计算名次，规则如下---------------------
        /**
         4，4，4，3，3，2,2则排名为1，1，1，4，4，6,6，
         而4，4，3，3，2,2则排名为1，1，3，3，5,5
         */
        double oldData = Double.MAX_VALUE;//假设最大为初始值
        int list_index1 = 0;//当前名次
        int list_index2 = 0;//如果相等 list_index2加1；如果不相等 list_index1加上 list_index2，再 list_index1自身加1，然后list_index2变为0

        // ---------------排名显示--------------
        for (int i = 0; i < list.size(); i++) {
            // A bean whose name4 parses to the same value as the previous distinct value joins its
            // rank.
            if (oldData - Double.valueOf(TextUtils.isEmpty(list.get(i).getName4()) ? "0" : list.get(i).getName4()) != 0) {
                // 不相同
                oldData = Double.valueOf(TextUtils.isEmpty(list.get(i).getName4()) ? "0" : list.get(i).getName4());
                // list_index2 holds how many beans tied the previous value beyond the first;
                // adding it skips their places. For 6,6,6,6,3 the 3 gets 1+1+3 = 5.
                list_index1 = list_index1 + 1 + list_index2;
                list_index2 = 0;
            } else {
                list_index2 = list_index2 + 1;
            }
            // The rank is stored on the bean for the badge and number drawn in switchType case 3.
            list.get(i).setRank(list_index1);
        }

        return list;
    }

    /**
     * 按 name5 (高到低) 排序并计算名次
     *
     * @param list
     */
    private List<DataStatisticsStaffListBean> pullFiveList(List<DataStatisticsStaffListBean> list) {
        //---------- 第一步：排序--------------
        Collections.sort(list, new Comparator<DataStatisticsStaffListBean>() {
            // Descending by name5, used only for the assist business in switchType case 4.
            @Override
            public int compare(DataStatisticsStaffListBean bean, DataStatisticsStaffListBean t1) {
                // 降序排列
                return Double.valueOf(TextUtils.isEmpty(t1.getName5()) ? "0" : t1.getName5()).compareTo(Double.valueOf(TextUtils.isEmpty(bean.getName5()) ? "0" : bean.getName5()));
            }
        });
        // ---------第二步：计算名次，规则如下---------------------
        /**
         4，4，4，3，3，2,2则排名为1，1，1，4，4，6,6，
         而4，4，3，3，2,2则排名为1，1，3，3，5,5
         */
        double oldData = Double.MAX_VALUE;//假设最大为初始值
        int list_index1 = 0;//当前名次
        int list_index2 = 0;//如果相等 list_index2加1；如果不相等 list_index1加上 list_index2，再 list_index1自身加1，然后list_index2变为0

        // ---------------排名显示--------------
        for (int i = 0; i < list.size(); i++) {
            // Same tie rule as the other helpers, applied to name5.
            if (oldData - Double.valueOf(TextUtils.isEmpty(list.get(i).getName5()) ? "0" : list.get(i).getName5()) != 0) {
                // 不相同
                oldData = Double.valueOf(TextUtils.isEmpty(list.get(i).getName5()) ? "0" : list.get(i).getName5());
                // With no ties each bean's rank is its position plus one: 8,5,2 gives 1,2,3.
                list_index1 = list_index1 + 1 + list_index2;
                list_index2 = 0;
            } else {
                list_index2 = list_index2 + 1;
            }
            // The rank is stored on the bean for the rows drawn in switchType case 4.
            list.get(i).setRank(list_index1);
        }

        return list;
    }

    /**
     * 按 name6 (高到低) 排序并计算名次
     *
     * @param list
     */
    private List<DataStatisticsStaffListBean> pullSixList(List<DataStatisticsStaffListBean> list) {
        //---------- 第一步：排序--------------
        Collections.sort(list, new Comparator<DataStatisticsStaffListBean>() {
            // Descending by name6, used only for the assist business in switchType case 5.
            @Override
            public int compare(DataStatisticsStaffListBean bean, DataStatisticsStaffListBean t1) {
                // 降序排列
                return Double.valueOf(TextUtils.isEmpty(t1.getName6()) ? "0" : t1.getName6()).compareTo(Double.valueOf(TextUtils.isEmpty(bean.getName6()) ? "0" : bean.getName6()));
            }
        });
        // ---------第二步：计算名次，规则如下---------------------
        /**
         4，4，4，3，3，2,2则排名为1，1，1，4，4，6,6，
         而4，4，3，3，2,2则排名为1，1，3，3，5,5
         */
        double oldData = Double.MAX_VALUE;//假设最大为初始值
        int list_index1 = 0;//当前名次
        int list_index2 = 0;//如果相等 list_index2加1；如果不相等 list_index1加上 list_index2，再 list_index1自身加1，然后list_index2变为0

        // ---------------排名显示--------------
        for (int i = 0; i < list.size(); i++) {
            // Same tie rule, applied to name6; an empty name6 parses as 0, so several empty
            // entries tie with each other and with "0".
            if (oldData - Double.valueOf(TextUtils.isEmpty(list.get(i).getName6()) ? "0" : list.get(i).getName6()) != 0) {
                // 不相同
                oldData = Double.valueOf(TextUtils.isEmpty(list.get(i).getName6()) ? "0" : list.get(i).getName6());
                // For 50,0,0 with the last two empty, ranks come out 1,2,2.
                list_index1 = list_index1 + 1 + list_index2;
                list_index2 = 0;
            } else {
                list_index2 = list_index2 + 1;
            }
            // The rank is stored on the bean for the rows drawn in switchType case 5.
            list.get(i).setRank(list_index1);
        }

        return list;
    }
}
