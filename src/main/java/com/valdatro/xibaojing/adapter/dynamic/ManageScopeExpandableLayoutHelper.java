/*
 * Keeps the accordion's sections and their staff rows in insertion order and flattens them into
 * the list shown by a ManageScopeExpandableRvAdapter. Callers add or remove sections and items,
 * then call notifyDataSetChanged to rebuild the flat list and refresh the view. The adapter
 * reports header clicks back through onSectionStateChanged, which updates the expanded flags,
 * rebuilds the list and scrolls toward the clicked section. Title lookups go through mSectionMap,
 * and row content goes through mSectionDataMap.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.listener.JurisdictionStateChangeListener;
import com.valdatro.xibaojing.listener.ManageScopeItemClickListener;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 权限手风琴辅助类（选择范围）
 */
public class ManageScopeExpandableLayoutHelper implements JurisdictionStateChangeListener {

    /**
     * Insertion order of this map sets the order of sections on screen.
     */
    private LinkedHashMap<JurisdictionLimitBean, ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean>> mSectionDataMap;
    /**
     * The adapter receives this same list object, so clearing and refilling it here changes what
     * it shows.
     */
    private ArrayList<Object> mDataArrayList;
    /**
     * Maps a title to its section bean, so items can be added or removed by name.
     */
    private HashMap<String, JurisdictionLimitBean> mSectionMap;
    private ManageScopeExpandableRvAdapter mJurisdictionExpandableRvAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Last section expanded or collapsed through a click; used only to choose where to scroll.
     */
    private JurisdictionLimitBean mNewSection;

    /**
     * 生成权限手风琴视图
     *
     * @param activity
     * @param recyclerView
     * @param xbRole
     * @param manageScopeItemClickListener
     */
    public ManageScopeExpandableLayoutHelper(Activity activity, RecyclerView recyclerView, int xbRole,
                                             ManageScopeItemClickListener manageScopeItemClickListener) {
        mSectionDataMap = new LinkedHashMap<>();
        mDataArrayList = new ArrayList<>();
        mSectionMap = new HashMap<>();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // This helper is passed as the state-change listener, so header clicks come back to
        // onSectionStateChanged.
        mJurisdictionExpandableRvAdapter = new ManageScopeExpandableRvAdapter(activity, mDataArrayList,
                xbRole, manageScopeItemClickListener, this);
        recyclerView.setAdapter(mJurisdictionExpandableRvAdapter);
        mRecyclerView = recyclerView;
    }

    /**
     * 通过观察者模式，更新权限手风琴列表数据
     */
    public void notifyDataSetChanged() {
        generateDataList();
        mJurisdictionExpandableRvAdapter.notifyDataSetChanged();
        // Scrolls one row above the section when its index is positive, for example index 3
        // scrolls to position 2; index 0 scrolls to position 0.
        if (mNewSection != null) {
            if (mNewSection.index > 0) {
                mRecyclerView.scrollToPosition(mNewSection.index - 1);
            } else {
                mRecyclerView.scrollToPosition(mNewSection.index);
            }
        }
    }

    /**
     * 添加section
     *
     * @param username 标题名
     */
    public void addSection(String username, ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> itemList, int index) {
        // The given list is stored as is, so later addItem and removeItem calls change the
        // caller's list.
        JurisdictionLimitBean newSection = new JurisdictionLimitBean(username, index);
        mSectionMap.put(username, newSection);
        mSectionDataMap.put(newSection, itemList);
    }

    /**
     * 添加section
     *
     * @param username  标题名
     * @param storeId   id
     * @param areaname  范围
     * @param itemList  内容列表
     * @param index     索引
     * @param expandent 是否展开
     */
    public void addSection(String username, int storeId, String areaname, ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> itemList, int index, boolean expandent, int id) {
        JurisdictionLimitBean newSection = new JurisdictionLimitBean(username, index);
        mSectionMap.put(username, newSection);
        newSection.isExpanded = expandent;
        newSection.setStoreId(storeId);
        newSection.setId(id);
        newSection.setAreaname(areaname);
        mSectionDataMap.put(newSection, itemList);
    }

    /**
     * 增加item
     *
     * @param sectionTitle section名
     * @param item         item
     */
    public void addItem(String sectionTitle, JurisdictionLimitBean.JurisdictionLimitStaffBean item) {
        JurisdictionLimitBean previousSection = mSectionMap.get(sectionTitle);
        ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> itemList = mSectionDataMap.get(previousSection);
        // The title must have been added through addSection; an unknown title gives a null list
        // and a NullPointerException here.
        itemList.add(item);
    }

    public void removeItem(String sectionTitle, JurisdictionLimitBean.JurisdictionLimitStaffBean item) {
        JurisdictionLimitBean previousSection = mSectionMap.get(sectionTitle);
        ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> itemList = mSectionDataMap.get(previousSection);
        // The change appears on screen only after notifyDataSetChanged rebuilds the flat list.
        itemList.remove(item);
    }

    public void removeSection(String username) {
        JurisdictionLimitBean previousSection = mSectionMap.get(username);
        mSectionDataMap.remove(previousSection);
        // Both maps are cleared of the section so the title no longer resolves.
        mSectionMap.remove(username);
    }

    //生成权限手风琴列表数据
    private void generateDataList() {
        // Rebuilds from scratch. For example, A expanded with two rows and B collapsed gives [A,
        // a1, a2, B], and a2 gets the long underline.
        mDataArrayList.clear();
        for (Map.Entry<JurisdictionLimitBean, ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean>> entry : mSectionDataMap.entrySet()) {
            JurisdictionLimitBean keySection = entry.getKey();
            mDataArrayList.add(keySection);
            if (keySection.isExpanded) {
                ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> valueItems = entry.getValue();
                // The size check keeps get(size - 1) from running on an empty list.
                if (valueItems.size() > 0) {
                    // This flag is cleared on every item here and set again only on the last one.
                    for (JurisdictionLimitBean.JurisdictionLimitStaffBean valueItem : valueItems) {
                        valueItem.setLongUnderline(false);
                    }
                    valueItems.get(valueItems.size() - 1).setLongUnderline(true);
                }
                mDataArrayList.addAll(valueItems);
            }
        }
    }

    /**
     * 权限手风琴状态切换时调用
     *
     * @param newSection    新section
     * @param previousSection   之前section
     * @param shouldExpand  是否展开
     */
    @Override
    public void onSectionStateChanged(JurisdictionLimitBean newSection, JurisdictionLimitBean previousSection, boolean shouldExpand) {
        // Changing adapter data while RecyclerView computes layout throws an
        // IllegalStateException, so such a click is dropped and nothing changes.
        if (!mRecyclerView.isComputingLayout()) {    //判断RecyclerView是否正在计算其layout
            mNewSection = newSection;
            newSection.isExpanded = shouldExpand;
            newSection.isCloseAnim = false;
            // At most one other section is closed per click; it is flagged so the adapter resets
            // its colours on the next bind.
            if (previousSection != null) {
                previousSection.isExpanded = false;
                previousSection.isCloseAnim = true;
            }
            notifyDataSetChanged();
        }
    }
}
