/*
 * Builds the flat row list for an expandable list of staff grouped under section headers. Sections
 * are found by title through mSectionMap and mapped to their staff lists in mSectionDataMap, whose
 * insertion order fixes the order of sections on screen. Callers add or remove sections and items,
 * then call notifyDataSetChanged, which rebuilds mDataArrayList (the list handed to the adapter at
 * construction) and refreshes the view. The adapter reports expand and collapse back through
 * onSectionStateChanged, which updates the flags and refreshes again.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.listener.JurisdictionItemClickListener;
import com.valdatro.xibaojing.listener.JurisdictionStateChangeListener;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean.JurisdictionLimitStaffBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class JurisdictionExpandableLayoutHelper implements JurisdictionStateChangeListener {

    /**
     * 记录新更改的section
     */
    private JurisdictionLimitBean mNewSection;

    /**
     * section的数据map  用于管理数据
     */
    private LinkedHashMap<JurisdictionLimitBean, ArrayList<JurisdictionLimitStaffBean>> mSectionDataMap = new LinkedHashMap<>();

    /**
     * 适配器的数据集合
     */
    private ArrayList<Object> mDataArrayList = new ArrayList<>();

    /**
     * 此map用于按name存储section
     */
    private HashMap<String, JurisdictionLimitBean> mSectionMap = new HashMap<>();

    private JurisdictionExpandableRvAdapter mJurisdictionExpandableRvAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Sets up a vertical LinearLayoutManager and builds the adapter with this helper as its
     * state-change listener.
     */
    public JurisdictionExpandableLayoutHelper(Activity activity, RecyclerView recyclerView, int type, JurisdictionItemClickListener jurisdictionItemClickListener) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mJurisdictionExpandableRvAdapter = new JurisdictionExpandableRvAdapter(activity, mDataArrayList, type, jurisdictionItemClickListener,this);
        recyclerView.setAdapter(mJurisdictionExpandableRvAdapter);
        mRecyclerView = recyclerView;
    }

    /**
     * 每次有更新，都需要调用这个方法来刷新
     */
    public void notifyDataSetChanged() {
        generateDataList();
        mJurisdictionExpandableRvAdapter.notifyDataSetChanged();
        if (mNewSection != null) {
            // Scrolls to the most recently changed section, one row higher when its index is above
            // 0: index 3 scrolls to position 2, and index 0 stays at 0. The index is the one given
            // to addSection.
            if (mNewSection.index > 0) {
                mRecyclerView.scrollToPosition(mNewSection.index - 1);
            } else {
                mRecyclerView.scrollToPosition(mNewSection.index);
            }
        }
    }

    public void addSection(String title, ArrayList<JurisdictionLimitStaffBean> staffBeans, int index) {
        JurisdictionLimitBean section = new JurisdictionLimitBean(title,index);
        // A repeated title points mSectionMap at the new section object.
        mSectionMap.put(title, section);
        mSectionDataMap.put(section, staffBeans);
    }

    public void addSection(String title, int storeId,  String area,ArrayList<JurisdictionLimitStaffBean> staffBeans, int index,boolean isExpanded) {
        JurisdictionLimitBean section = new JurisdictionLimitBean(title,index);
        mSectionMap.put(title, section);
        section.isExpanded = isExpanded;
        section.setStoreId(storeId);
        section.setAreaname(area);
        mSectionDataMap.put(section, staffBeans);
    }

    public void addItem(String sectionTitle, JurisdictionLimitStaffBean projectCommissionOpenBean) {
        // If no section has this title, the lookup yields a null list and add throws; changes show
        // only after notifyDataSetChanged.
        ArrayList<JurisdictionLimitStaffBean> staffBeans = mSectionDataMap.get(mSectionMap.get(sectionTitle));
        staffBeans.add(projectCommissionOpenBean);
    }

    public void removeItem(String sectionTitle, JurisdictionLimitStaffBean projectCommissionOpenBean) {
        ArrayList<JurisdictionLimitStaffBean> staffBeans = mSectionDataMap.get(mSectionMap.get(sectionTitle));
        staffBeans.remove(projectCommissionOpenBean);
    }

    public void removeSection(String title) {
        // The data entry is removed first, because its key is found through the title entry that
        // is dropped next.
        mSectionDataMap.remove(mSectionMap.get(title));
        mSectionMap.remove(title);
    }

    private void generateDataList() {
        // Each section adds its header row, then its staff rows only if it is expanded. For
        // example, A expanded with 2 staff and B collapsed gives [A, a1, a2, B].
        mDataArrayList.clear();
        for (Map.Entry<JurisdictionLimitBean, ArrayList<JurisdictionLimitStaffBean>> entry : mSectionDataMap.entrySet()) {
            JurisdictionLimitBean section = entry.getKey();
            mDataArrayList.add(section);
            if (section.isExpanded) {
                ArrayList<JurisdictionLimitStaffBean> projectCommissionOpenBeans = entry.getValue();
                if (projectCommissionOpenBeans.size() > 0) {
                    // Marks the last staff row of an expanded section, e.g. the third of 3, and
                    // clears the flag on the other rows of the section.
                    for (JurisdictionLimitStaffBean staffBean : projectCommissionOpenBeans) {
                        staffBean.setLongUnderline(false);
                    }
                    // The long-underline flag is recomputed on every rebuild, so it follows
                    // whichever staff row is last after items are added or removed.
                    projectCommissionOpenBeans.get(projectCommissionOpenBeans.size() - 1).setLongUnderline(true);
                }
                mDataArrayList.addAll(projectCommissionOpenBeans);
            }
        }
    }

    /**
     * section状态改变时，重置当前进行的动作
     *
     * @param currentSection 新修改的section状态为expand的section
     * @param oldSession     老的section status  可能为null
     * @param isOpen         新的section状态
     */
    @Override
    public void onSectionStateChanged(JurisdictionLimitBean currentSection, JurisdictionLimitBean oldSession, boolean isOpen) {
        // A change that arrives while RecyclerView is computing layout is dropped, not queued,
        // because notifying the adapter during layout throws.
        if (!mRecyclerView.isComputingLayout()) {
            mNewSection = currentSection;
            mNewSection.isExpanded = isOpen;
            mNewSection.isCloseAnim = false;
            // The previously open section is collapsed and marked for its closing animation, while
            // the new one is marked not to run it.
            if (oldSession != null) {
                oldSession.isExpanded = false;
                oldSession.isCloseAnim = true;
            }
            notifyDataSetChanged();
        }
    }
}
