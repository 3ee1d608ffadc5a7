/*
 * Builds a bottom-anchored dialog where the user picks a store, a staff member or both from an
 * access-scope list, then reports the chosen ids and names through OnConfirmListener. Each
 * showDialog re-inflates the layout through initView, which ends in initDialog creating the Dialog
 * that closeDialog cancels, so showDialog must come first. The four current* fields hold the
 * shared selection state. The store list's click callback rewrites the store pair and, when a
 * staff list is shown, clears the staff pair and rebuilds the staff rows from getStaffList. The
 * nested ManageScopeListAdapter renders either list, highlights the selected id and filters rows
 * by the search keyword.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.dynamic.ManageScopeProxyBean;
import com.valdatro.xibaojing.utils.ColorUtils;
import com.valdatro.xibaojing.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectManageScopeDialog {

    /**
     * Optional; when it is null the confirm button only closes the dialog.
     */
    private OnConfirmListener onConfirmListener;

    /**
     * Source of both lists: each entry is a store whose userList holds its staff. The shown code
     * only reads it and copies it before adding option rows.
     */
    private List<JurisdictionLimitBean> originalDataList;
    private View contentView;
    //true: 顾问，false: 运营
    private boolean isAdvisor;
    //是否需要门店列表
    private boolean needStoreList;
    //是否需要员工列表
    private boolean needStaffList;
    //是否需要包含添加全部门店选项
    private boolean needAddAllShopOption;
    //是否需要添加全部员工选项
    private boolean needAddAllStaffOption;
    /**
     * Created anew by initDialog on every showDialog and null before the first one, so calling
     * closeDialog earlier would throw.
     */
    private Dialog mBottomSheetDialog;
    private Context mContext;
    private ManageScopeListAdapter staffListAdapter;
    private ManageScopeListAdapter storeListAdapter;

    /**
     * Starts empty so the search watcher's isEmpty guard works even when no store list is built.
     */
    private List<ManageScopeProxyBean> storeList = new ArrayList<>();
    private List<ManageScopeProxyBean> staffList = new ArrayList<>();
    /**
     * Selection state read by the confirm button. A null id means no pick or the all option,
     * matching the null proxyId given to the added all-stores and all-staff rows.
     */
    private String currentStoreId;
    private String currentStaffId;
    private String currentStoreName;
    private String currentStaffName;

    /**
     * Only stores the settings and the starting selection; no view exists until showDialog.
     */
    public SelectManageScopeDialog(boolean isAdvisor, boolean needStoreList,
                                   boolean needAddAllShopOption, boolean needAddAllStaffOption, boolean needStaffList,
                                   List<JurisdictionLimitBean> originalDataList, String currentStoreId, String currentStoreName,
                                   String currentStaffId, String currentStaffName,
                                   Context mContext) {
        this.needAddAllShopOption = needAddAllShopOption;
        this.needAddAllStaffOption = needAddAllStaffOption;
        this.isAdvisor = isAdvisor;
        this.needStoreList = needStoreList;
        this.needStaffList = needStaffList;
        this.originalDataList = originalDataList;
        this.mContext = mContext;
        this.currentStoreId = currentStoreId;
        this.currentStoreName = currentStoreName;
        this.currentStaffId = currentStaffId;
        this.currentStaffName = currentStaffName;
    }

    /**
     * Rebuilds the whole content view on every call, so anything kept between showings lives only
     * in the fields. The store click listener dereferences staffListAdapter only when a click
     * happens, and by then it has been created if needStaffList is set.
     */
    private void initView() {
        contentView = View.inflate(mContext, R.layout.dialog_select_manage_scope_layout, null);
        RecyclerView rvStoreList = contentView.findViewById(R.id.rv_store_list);
        RecyclerView rvStaffList = contentView.findViewById(R.id.rv_staff_list);
        LinearLayout llSearch = contentView.findViewById(R.id.ll_search);
        EditText etSearch = contentView.findViewById(R.id.et_search);
        rvStoreList.setLayoutManager(new LinearLayoutManager(mContext));
        rvStaffList.setLayoutManager(new LinearLayoutManager(mContext));

        rvStoreList.setVisibility(needStoreList ? View.VISIBLE : View.GONE);
        llSearch.setVisibility(needStoreList ? View.VISIBLE : View.GONE);
        rvStaffList.setVisibility(needStaffList ? View.VISIBLE : View.GONE);

        //需要门店列表，才需要获取门店数据
        if (needStoreList) {
            // Copied so that prepending the all-stores row leaves originalDataList untouched; that
            // row's null id makes it the highlighted one whenever currentStoreId is null.
            storeList = new ArrayList<>(originalDataList);
            if (needAddAllShopOption) {
                storeList.add(0, new JurisdictionLimitBean(null, "全部门店"));
            }

            // The check mark appears in the store list only when it is the sole list; with a staff
            // list below it, the store choice is shown by text colour alone.
            storeListAdapter = new ManageScopeListAdapter(needStaffList ? false : true, storeList, currentStoreId);

            rvStoreList.setAdapter(storeListAdapter);

            storeListAdapter.setOnManageScopeClickListener(new ManageScopeListAdapter.OnManageScopeClickListener() {
                @Override
                public void onSelectScope(String proxyId, String proxyName) {
                    currentStoreId = proxyId;
                    currentStoreName = proxyName;
                    //如果不需要加载员工列表，则无需获取员工数据
                    if (needStaffList) {
                        // A store change voids the staff pick, because the staff rows are rebuilt
                        // for the new store. Clearing both the fields and the adapter's id keeps
                        // them in step, so the all-staff row, when present, shows as selected.
                        currentStaffId = null;
                        currentStaffName = null;
                        //清空员工列表选中id
                        staffListAdapter.resetCurrentId();
                        // The rebuilt list replaces the adapter data, and the list then scrolls
                        // back to its first row so the new rows start from the top.
                        staffList = getStaffList();
                        //更新员工列表显示数据
                        staffListAdapter.setData(staffList);
                        //重置员工列表滚动位置（顶部）
                        rvStaffList.scrollToPosition(0);
                    }
                }
            });
        }

        // Always shows the check mark; the initial highlight comes from the currentStaffId passed
        // to the constructor.
        if (needStaffList) {
            staffList = getStaffList();

            staffListAdapter = new ManageScopeListAdapter(true, staffList, currentStaffId);

            rvStaffList.setAdapter(staffListAdapter);

            staffListAdapter.setOnManageScopeClickListener(new ManageScopeListAdapter.OnManageScopeClickListener() {
                @Override
                public void onSelectScope(String proxyId, String proxyName) {
                    currentStaffId = proxyId;
                    currentStaffName = proxyName;
                }
            });
        }

        // Closes without calling the listener. Clicks have already rewritten the current* fields,
        // though, so the next showDialog starts from those values.
        contentView.findViewById(R.id.resetBtn).setOnClickListener(v -> closeDialog());

        contentView.findViewById(R.id.sureBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    // Sends whatever the fields hold now, including null ids when an all option or
                    // nothing was chosen.
                    onConfirmListener.onConfirmClick(currentStoreId, currentStaffId, currentStoreName, currentStaffName);
                }
                closeDialog();
            }
        });

        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // storeList gets items only when the needStoreList branch builds it, which is also
                // the only place storeListAdapter is created. This guard therefore keeps the
                // watcher from touching a null adapter, and trimming makes a blank query restore
                // the full list.
                if (storeList.isEmpty()) return;
                storeListAdapter.setKeyword(s.toString().trim());
            }
        });

        initDialog();
    }

    /**
     * For an advisor it returns the first entry's userList whatever store is chosen, so
     * originalDataList must not be empty, because get(0) throws otherwise. For an operator it
     * returns an empty list when currentStoreId is null or matches no entry; otherwise it copies
     * the users of the first matching entry. Example: an operator with currentStoreId "s2" and
     * entries s1 and s2 gets s2's users, preceded by an all-staff row with a null id when
     * needAddAllStaffOption is set.
     */
    private List<ManageScopeProxyBean> getStaffList() {
        List<ManageScopeProxyBean> staffList = new ArrayList<>();
        //顾问需要获取所有员工数据，不需要根据门店筛选
        if (isAdvisor) {
            staffList = new ArrayList<>(originalDataList.get(0).userList);
            if (needAddAllStaffOption) {
                staffList.add(0, new JurisdictionLimitBean.JurisdictionLimitStaffBean(null, "全部员工"));
            }
        }
        //运营需要根据选中的门店获取员工数据
        else {
            if (currentStoreId == null) {
                return staffList;
            } else {
                for (JurisdictionLimitBean jurisdictionLimitBean : originalDataList) {
                    if (currentStoreId.equals(jurisdictionLimitBean.getProxyId())) {
                        staffList = new ArrayList<>(jurisdictionLimitBean.userList);
                        if (needAddAllStaffOption) {
                            staffList.add(0, new JurisdictionLimitBean.JurisdictionLimitStaffBean(null, "全部员工"));
                        }
                        return staffList;
                    }
                }
            }
        }

        return staffList;
    }


    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Gives the content full width and a height of 487dp; showDialog later sets the window itself
     * to wrap content.
     */
    private void initDialog() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtil.dp2px(487));
        mBottomSheetDialog = new Dialog(mContext, R.style.dialog);
        mBottomSheetDialog.setContentView(contentView, params);
    }

    /**
     * initView must run first because it creates mBottomSheetDialog. The window is then pinned to
     * the bottom edge, given the BottomDialog_Animation style and stretched to full width.
     */
    public void showDialog() {
        initView();
        Window window = mBottomSheetDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);                                                  //gravity
        window.setWindowAnimations(R.style.BottomDialog_Animation);                         //添加动画
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        mBottomSheetDialog.show();
    }

    public void closeDialog() {
        mBottomSheetDialog.cancel();
    }

    /**
     * dataList is what the list shows and originalList is the unfiltered source. Both are the same
     * list object until setKeyword filters. currentId drives the highlight and changes when a row
     * is tapped.
     */
    public static class ManageScopeListAdapter extends BaseAdapter<ManageScopeProxyBean> {
        //是否需要选中标志
        private boolean needSelectedSign;
        private String currentId;
        private OnManageScopeClickListener onManageScopeClickListener;
        //原始数据列表
        private List<ManageScopeProxyBean> originalList;
        private String keyword;

        public ManageScopeListAdapter(boolean needSelectedSign, List<ManageScopeProxyBean> dataList, String currentId) {
            super(false);
            //过滤后的数据列表
            this.dataList = dataList;
            //最初的数据列表
            this.originalList = dataList;
            //当前选中的id
            this.currentId = currentId;
            //是否需要选中标志
            this.needSelectedSign = needSelectedSign;
        }

        /**
         * Only clears the id and asks for no redraw; the store callback refreshes the rows itself
         * by calling setData right after.
         */
        public void resetCurrentId() {
            this.currentId = null;
        }

        /**
         * Keeps rows whose name contains the keyword as a case-sensitive substring. Example: the
         * keyword "East" keeps "East Mall" and drops "east mall". A null or empty keyword restores
         * the full list. The keyword is also stored so onBind can colour the matched text.
         */
        public void setKeyword(String keyword) {
            this.keyword = keyword;
            if (keyword == null || keyword.isEmpty()) {
                dataList = originalList;
            } else {
                List<ManageScopeProxyBean> filterList = new ArrayList<>();
                for (ManageScopeProxyBean manageScopeProxyBean : originalList) {
                    if (manageScopeProxyBean.getProxyName().contains(keyword)) {
                        filterList.add(manageScopeProxyBean);
                    }
                }
                dataList = filterList;
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
            ManageScopeProxyBean manageScopeProxyBean = getData().get(position);

            String proxyName = manageScopeProxyBean.getProxyName();

            TextView shopNameTv = holder.getView(R.id.shopNameTv);

            shopNameTv.setText(proxyName);

            // A row is highlighted when its id equals currentId, and two nulls count as equal, so
            // with nothing chosen the all row is highlighted. The check mark additionally requires
            // needSelectedSign.
            ImageView selImage = holder.getView(R.id.selImage);

            //当前选中的为全部门店/全部员工
            if (currentId == null && manageScopeProxyBean.getProxyId() == null) {
                //需要显示选中标志
                selImage.setVisibility(needSelectedSign ? View.VISIBLE : View.GONE);
                //字体颜色为橙色
                shopNameTv.setTextColor(ColorUtils.getColor(R.color.color_FFFF9800));
            } else {
                //根据当前选中id确定是否显示选中标志
                if (currentId != null && currentId.equals(manageScopeProxyBean.getProxyId())) {
                    //根据是否需要选中标志确定是否显示
                    selImage.setVisibility(needSelectedSign ? View.VISIBLE : View.GONE);
                    //字体颜色为橙色
                    shopNameTv.setTextColor(ColorUtils.getColor(R.color.color_FFFF9800));
                } else {
                    selImage.setVisibility(View.GONE);
                    shopNameTv.setTextColor(ColorUtils.getColor(R.color.color_FF262632));
                }
            }

            // Colours only the first occurrence, and this runs after the base colour is set, so
            // the span wins for those characters. Example: for the name "Mall East" and the
            // keyword "East", indexes 5 to 9 are coloured.
            if (keyword != null && proxyName.contains(this.keyword)) {
                int indexStart = proxyName.indexOf(keyword);
                SpannableString spannableString = new SpannableString(proxyName);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.getColor(R.color.color_FFFF9800));
                spannableString.setSpan(colorSpan, indexStart, indexStart + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shopNameTv.setText(spannableString);
            }

            // The listener is told first; then currentId moves and every row is rebound so the
            // highlight follows. Without a listener, taps do nothing.
            shopNameTv.setOnClickListener(v -> {
                if (onManageScopeClickListener != null) {
                    onManageScopeClickListener.onSelectScope(manageScopeProxyBean.getProxyId(), proxyName);
                    currentId = manageScopeProxyBean.getProxyId();
                    notifyDataSetChanged();
                }
            });
        }

        public void setOnManageScopeClickListener(OnManageScopeClickListener onManageScopeClickListener) {
            this.onManageScopeClickListener = onManageScopeClickListener;
        }

        @Override
        public int getLayoutResource(int position) {
            return R.layout.item_goal_sel_administer_layout;
        }

        public interface OnManageScopeClickListener {
            void onSelectScope(String proxyId, String proxyName);
        }
    }

    public interface OnConfirmListener {
        void onConfirmClick(String currentShopId, String currentStaffId, String currentShopName, String currentStaffName);
    }
}
