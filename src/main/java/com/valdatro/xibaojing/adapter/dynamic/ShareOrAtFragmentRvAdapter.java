/*
 * Adapts three selectable lists, WorkMateTable, GroupTable and DepartmentTable rows, to a
 * RecyclerView for a share-or-at range picker, with tabType choosing the list, layout and header
 * text. Binding and clicking keep each row's isShareOrAt flag, its tick views and an id set of
 * unselected rows in step. The emptiness of that set is written into fields of the hosting
 * ShareOrAtRangeXActivity to drive its select-all button. Bulk setters flip every item in a list,
 * rebuild the activity's selected list and rebind. Sticky header ids and letters both come from
 * the first pinyin character of each row's name.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.ui.view.jaguarbao.ShareOrAtRangeXActivity;
import com.valdatro.xibaojing.utils.PinYinUtil;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class ShareOrAtFragmentRvAdapter extends RecyclerView.Adapter<ShareOrAtFragmentRvAdapter.ViewHolder> implements StickyHeaderAdapter<ShareOrAtFragmentRvAdapter.HeaderHolder> {

    /**
     * Every bind, click and bulk setter casts this to ShareOrAtRangeXActivity, so the adapter must
     * be built with that activity or those paths throw ClassCastException; it is also the context
     * for inflation and Glide.
     */
    public Activity mActivity;

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can inflate the viewType it
     * receives directly; getItemViewType returns the normal layout for tab 0 and the extra layout
     * for every other tab.
     */
    private static final int VIEW_TYPE_SHARE_OR_AT_NORMAL = R.layout.x_adapter_share_or_at_normal;
    private static final int VIEW_TYPE_SHARE_OR_AT_EXTRA = R.layout.x_adapter_share_or_at_extra;
    private static final int VIEW_TYPE_CONTACT_DYNAMIC_ALPHABETIC_ENTRY = R.layout.x_adapter_contact_dynamic_alphabetic_entry;
    /**
     * Chooses the data source: 0 coworker rows with avatar and job, 1 group rows, 2 department
     * rows. Values outside 0 to 2 fall to departments in onBindViewHolder but to coworkers in
     * getItemCount and countHeaderId.
     */
    public int tabType = 0;

    /**
     * lastChar and DisplayIndex are recounted from row 0 on each getHeaderId call. lastChar '\0'
     * means no initial has been recorded yet.
     */
    private char lastChar = '\0';
    private int DisplayIndex = 0;

    /**
     * The setData methods replace these references with the caller's lists, and clicks and bulk
     * setters change isShareOrAt on the shared item objects in place.
     */
    public List<WorkMateTable> mWorkMateList = new ArrayList<>();
    public List<GroupTable> mGroupList = new ArrayList<>();
    public List<DepartmentTable> mDepartmentList = new ArrayList<>();

    /**
     * Ids of rows seen unselected while binding or clicking; a row found selected removes its id.
     * An empty set is reported to the activity as everything selected with the button labelled
     * 全不选, a non-empty one as not all selected with 全选.
     */
    public Set<String> mWorkMateSet = new HashSet<>();
    public Set<String> mGroupSet = new HashSet<>();
    public Set<String> mDepartmentSet = new HashSet<>();

    /**
     * 回调：
     */
    public ShareOrAtFragmentRvAdapter.OnWorkMateItemClick onWorkMateItemClick;
    public ShareOrAtFragmentRvAdapter.OnGroupItemClick onGroupItemClick;
    public ShareOrAtFragmentRvAdapter.OnDepartmentItemClick onDepartmentItemClick;

    /**
     * 构造方法：设置 Activity 与标签类型
     */
    public ShareOrAtFragmentRvAdapter(Activity activity, int tabType) {
        mActivity = activity;
        this.tabType = tabType;

    }

    @NonNull
    @Override
    public ShareOrAtFragmentRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is already a layout id from getItemViewType; passing false leaves attaching the
        // view to the RecyclerView.
        return new ShareOrAtFragmentRvAdapter.ViewHolder(LayoutInflater.from(mActivity).inflate(viewType,parent,false));
    }

    /**
     * Renders the row for the current tab from its isShareOrAt flag and, as a side effect, updates
     * that tab's unselected-id set and the activity's select-all flag and button text. A new click
     * listener is set on each bind and reads the row through the bound position each time it
     * fires.
     */
    @Override
    public void onBindViewHolder(@NonNull ShareOrAtFragmentRvAdapter.ViewHolder holder, int position) {
        if (tabType == 0) {
            // Binding reads the stored flag without changing it; only the tick views and set
            // membership follow it. For example a selected row with id "7" removes "7" from
            // mWorkMateSet, an unselected one adds it.
            if (mWorkMateList.get(position).isShareOrAt) {
                // 1、普通
                holder.mNormalSelectYes.setVisibility(View.VISIBLE);
                holder.mNormalSelectNo.setVisibility(View.GONE);
                // 如果 Set 中包含，移除
                if (mWorkMateSet.contains(mWorkMateList.get(position).getId())){
                    mWorkMateSet.remove(mWorkMateList.get(position).getId());
                }
            } else {
                // 1、普通
                holder.mNormalSelectYes.setVisibility(View.GONE);
                holder.mNormalSelectNo.setVisibility(View.VISIBLE);
                // 添加
                mWorkMateSet.add(mWorkMateList.get(position).getId());
            }
            holder.mNormalPersonName.setText(mWorkMateList.get(position).getUsername());
            holder.mNormalPersonJob.setText(mWorkMateList.get(position).getPositionName());

            // Any unselected id seen so far means not everything is selected, so the button offers
            // select all; an empty set makes it offer select none.
            if (mWorkMateSet.size() > 0) {
                ((ShareOrAtRangeXActivity)mActivity).isAllSelectWorkMate = false;
                ((ShareOrAtRangeXActivity)mActivity).mIsAllSelect.setText("全选");
            } else {
                ((ShareOrAtRangeXActivity)mActivity).isAllSelectWorkMate = true;
                ((ShareOrAtRangeXActivity)mActivity).mIsAllSelect.setText("全不选");
            }

            // Loads the avatar as a bitmap, showing the default avatar while loading and on
            // failure, with Glide's AUTOMATIC disk caching.
            Glide.with(mActivity).asBitmap()
                        .load(mWorkMateList.get(position).getAvatarapp())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(false)//使用内存缓存
                        .placeholder(R.drawable.x_new_x_b_default_avatar)
                        .error(R.drawable.x_new_x_b_default_avatar)
                        .into(holder.mNormalAvatar);

            // 点击
            holder.mNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns without toggling when StringUtils.isDoubleClick() reports a repeated
                    // click.
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }
                    // Branches on the flag before it is flipped: a selected row becomes
                    // unselected, showing the empty mark and adding its id, and an unselected row
                    // becomes selected, removing its id.
                    if (mWorkMateList.get(position).isShareOrAt) {
                        // 1、普通
                        holder.mNormalSelectYes.setVisibility(View.GONE);
                        holder.mNormalSelectNo.setVisibility(View.VISIBLE);
                        // 添加
                        mWorkMateSet.add(mWorkMateList.get(position).getId());
                    } else {
                        // 1、普通
                        holder.mNormalSelectYes.setVisibility(View.VISIBLE);
                        holder.mNormalSelectNo.setVisibility(View.GONE);
                        // 如果 Set 中包含，移除
                        if (mWorkMateSet.contains(mWorkMateList.get(position).getId())){
                            mWorkMateSet.remove(mWorkMateList.get(position).getId());
                        }
                    }
                    if (mWorkMateSet.size() > 0) {
                        ((ShareOrAtRangeXActivity)mActivity).isAllSelectWorkMate = false;
                        ((ShareOrAtRangeXActivity)mActivity).mIsAllSelect.setText("全选");
                    } else {
                        ((ShareOrAtRangeXActivity)mActivity).isAllSelectWorkMate = true;
                        ((ShareOrAtRangeXActivity)mActivity).mIsAllSelect.setText("全不选");
                    }
                    // The flip comes after the view and set updates so the branches above see the
                    // old value; the callback below then receives the new one.
                    mWorkMateList.get(position).isShareOrAt = !mWorkMateList.get(position).isShareOrAt;
                    // The listener may be unset; its second argument is the row's isShareOrAt
                    // value after the flip.
                    if (onWorkMateItemClick != null) {
                        onWorkMateItemClick.workMateItemClick(mWorkMateList.get(position),mWorkMateList.get(position).isShareOrAt);
                    }
                }
            });
        } else if (tabType == 1){
            // Groups use the extra layout, so only the mExtra views are touched; the steps mirror
            // the coworker branch with mGroupSet and isAllSelectGroup.
            if (mGroupList.get(position).isShareOrAt) {
                // 2、附加
                holder.mExtraSelectYes.setVisibility(View.VISIBLE);
                holder.mExtraSelectNo.setVisibility(View.GONE);
                // 如果 Set 中包含，移除
                if (mGroupSet.contains(mGroupList.get(position).getId())){
                    mGroupSet.remove(mGroupList.get(position).getId());
                }
            } else {
                // 2、附加
                holder.mExtraSelectYes.setVisibility(View.GONE);
                holder.mExtraSelectNo.setVisibility(View.VISIBLE);
                // 添加
                mGroupSet.add(mGroupList.get(position).getId());
            }
            holder.mExtraPersonName.setText(mGroupList.get(position).getName());
            // Groups have no second line, so the job text is cleared; a recycled holder would
            // otherwise keep the previous row's text.
            holder.mExtraPersonJob.setText("");

            if (mGroupSet.size() > 0) {
                ((ShareOrAtRangeXActivity)mActivity).isAllSelectGroup = false;
                ((ShareOrAtRangeXActivity)mActivity).mIsAllSelect.setText("全选");
            } else {
                ((ShareOrAtRangeXActivity)mActivity).isAllSelectGroup = true;
                ((ShareOrAtRangeXActivity)mActivity).mIsAllSelect.setText("全不选");
            }

            // 点击
            holder.mExtraRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles like the coworker click: set and views follow the old flag, then the
                    // flag flips before the callback.
                    if (mGroupList.get(position).isShareOrAt) {
                        // 2、附加
                        holder.mExtraSelectYes.setVisibility(View.GONE);
                        holder.mExtraSelectNo.setVisibility(View.VISIBLE);
                        // 添加
                        mGroupSet.add(mGroupList.get(position).getId());
                    } else {
                        // 2、附加
                        holder.mExtraSelectYes.setVisibility(View.VISIBLE);
                        holder.mExtraSelectNo.setVisibility(View.GONE);
                        // 如果 Set 中包含，移除
                        if (mGroupSet.contains(mGroupList.get(position).getId())){
                            mGroupSet.remove(mGroupList.get(position).getId());
                        }
                    }
                    if (mGroupSet.size() > 0) {
                        ((ShareOrAtRangeXActivity)mActivity).isAllSelectGroup = false;
                        ((ShareOrAtRangeXActivity)mActivity).mIsAllSelect.setText("全选");
                    } else {
                        ((ShareOrAtRangeXActivity)mActivity).isAllSelectGroup = true;
                        ((ShareOrAtRangeXActivity)mActivity).mIsAllSelect.setText("全不选");
                    }
                    mGroupList.get(position).isShareOrAt = !mGroupList.get(position).isShareOrAt;
                    if (onGroupItemClick != null) {
                        onGroupItemClick.groupItemClick(mGroupList.get(position),mGroupList.get(position).isShareOrAt);
                    }
                }
            });
        } else {
            // Every tabType other than 0 and 1 lands here, binding department rows into the extra
            // layout with mDepartmentSet and isAllSelectDepartment.
            if (mDepartmentList.get(position).isShareOrAt) {
                // 2、附加
                holder.mExtraSelectYes.setVisibility(View.VISIBLE);
                holder.mExtraSelectNo.setVisibility(View.GONE);
                // 如果 Set 中包含，移除
                if (mDepartmentSet.contains(mDepartmentList.get(position).getId())){
                    mDepartmentSet.remove(mDepartmentList.get(position).getId());
                }
            } else {
                // 2、附加
                holder.mExtraSelectYes.setVisibility(View.GONE);
                holder.mExtraSelectNo.setVisibility(View.VISIBLE);
                // 添加
                mDepartmentSet.add(mDepartmentList.get(position).getId());
            }
            holder.mExtraPersonName.setText(mDepartmentList.get(position).getName());
            holder.mExtraPersonJob.setText("");
            if (mDepartmentSet.size() > 0) {
                ((ShareOrAtRangeXActivity)mActivity).isAllSelectDepartment = false;
                ((ShareOrAtRangeXActivity)mActivity).mIsAllSelect.setText("全选");
            } else {
                ((ShareOrAtRangeXActivity)mActivity).isAllSelectDepartment = true;
                ((ShareOrAtRangeXActivity)mActivity).mIsAllSelect.setText("全不选");
            }

            // 点击
            holder.mExtraRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle order as the group click, applied to department rows and
                    // mDepartmentSet.
                    if (mDepartmentList.get(position).isShareOrAt) {
                        // 2、附加
                        holder.mExtraSelectYes.setVisibility(View.GONE);
                        holder.mExtraSelectNo.setVisibility(View.VISIBLE);
                        // 添加
                        mDepartmentSet.add(mDepartmentList.get(position).getId());
                    } else {
                        // 2、附加
                        holder.mExtraSelectYes.setVisibility(View.VISIBLE);
                        holder.mExtraSelectNo.setVisibility(View.GONE);
                        // 如果 Set 中包含，移除
                        if (mDepartmentSet.contains(mDepartmentList.get(position).getId())){
                            mDepartmentSet.remove(mDepartmentList.get(position).getId());
                        }
                    }
                    if (mDepartmentSet.size() > 0) {
                        ((ShareOrAtRangeXActivity)mActivity).isAllSelectDepartment = false;
                        ((ShareOrAtRangeXActivity)mActivity).mIsAllSelect.setText("全选");
                    } else {
                        ((ShareOrAtRangeXActivity)mActivity).isAllSelectDepartment = true;
                        ((ShareOrAtRangeXActivity)mActivity).mIsAllSelect.setText("全不选");
                    }
                    // Flipped after the set update so the branch above used the old value; the
                    // callback gets the new one.
                    mDepartmentList.get(position).isShareOrAt = !mDepartmentList.get(position).isShareOrAt;
                    if (onDepartmentItemClick != null) {
                        onDepartmentItemClick.departmentItemClick(mDepartmentList.get(position),mDepartmentList.get(position).isShareOrAt);
                    }

                }
            });
        }
    }

    /**
     * Returns the size of the current tab's list: groups for 1, departments for 2, coworkers for
     * any other value.
     */
    @Override
    public int getItemCount() {
        if (tabType == 1) {
            return mGroupList.size();
        } else if (tabType == 2) {
            return mDepartmentList.size();
        } else {
            return mWorkMateList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (tabType == 0) {
            return VIEW_TYPE_SHARE_OR_AT_NORMAL;
        } else {
            return VIEW_TYPE_SHARE_OR_AT_EXTRA;
        }
    }

    /**
     * Sets isShareOrAt on each item of the given list, empties the unselected-id set, and rebuilds
     * the activity's mWorkMateTableList to hold the whole given list when isAllSelect is true or
     * nothing when false. notifyDataSetChanged then rebinds rows, which refills mWorkMateSet from
     * the new flags: after select none each bound row adds its id and the button reads 全选; after
     * select all nothing is added and it reads 全不选.
     */
    public void setWorkMateAllNotAllSelect(boolean isAllSelect, List<WorkMateTable> workMateTableList) {
        ListIterator<WorkMateTable> lit = workMateTableList.listIterator();
        while (lit.hasNext()) {
            lit.next().isShareOrAt= isAllSelect;
        }

        if (mWorkMateSet.size() > 0) {
            mWorkMateSet.clear();
        }
        
        if (((ShareOrAtRangeXActivity)mActivity).mWorkMateTableList.size() > 0) {
            ((ShareOrAtRangeXActivity)mActivity).mWorkMateTableList.clear();
        }
        
        if (isAllSelect) {
            ((ShareOrAtRangeXActivity)mActivity).mWorkMateTableList.addAll(workMateTableList);
        }

        notifyDataSetChanged();
    }

    /**
     * Same steps for groups, using mGroupSet and the activity's mGroupTableList.
     */
    public void setGroupAllNotAllSelect(boolean isAllSelect, List<GroupTable> groupTableList) {
        ListIterator<GroupTable> git = groupTableList.listIterator();
        while (git.hasNext()) {
            git.next().isShareOrAt= isAllSelect;
        }

        if (mGroupSet.size() > 0) {
            mGroupSet.clear();
        }

        if (((ShareOrAtRangeXActivity)mActivity).mGroupTableList.size() > 0) {
            ((ShareOrAtRangeXActivity)mActivity).mGroupTableList.clear();
        }

        if (isAllSelect) {
            ((ShareOrAtRangeXActivity)mActivity).mGroupTableList.addAll(groupTableList);
        }

        notifyDataSetChanged();
    }

    /**
     * Same steps for departments, using mDepartmentSet and the activity's mDepartmentTableList.
     */
    public void setDepartmentAllNotAllSelect(boolean isAllSelect, List<DepartmentTable> departmentTableList) {
        ListIterator<DepartmentTable> dit = departmentTableList.listIterator();
        while (dit.hasNext()) {
            dit.next().isShareOrAt= isAllSelect;
        }

        if (mDepartmentSet.size() > 0) {
            mDepartmentSet.clear();
        }

        if (((ShareOrAtRangeXActivity)mActivity).mDepartmentTableList.size() > 0) {
            ((ShareOrAtRangeXActivity)mActivity).mDepartmentTableList.clear();
        }

        if (isAllSelect) {
            ((ShareOrAtRangeXActivity)mActivity).mDepartmentTableList.addAll(departmentTableList);
        }

        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, not a copy, and rebinds; mWorkMateSet is not cleared here.
     */
    public void setWorkMateData(List<WorkMateTable> workMateTableList) {
        mWorkMateList = workMateTableList;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's group list itself and rebinds; mGroupSet is not cleared here.
     */
    public void setGroupData(List<GroupTable> groupTableList) {
        mGroupList = groupTableList;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's department list itself and rebinds; mDepartmentSet is not cleared here.
     */
    public void setDepartmentData(List<DepartmentTable> departmentTableList) {
        mDepartmentList = departmentTableList;
        notifyDataSetChanged();
    }

    /**
     * isAllSelect carries the clicked row's isShareOrAt value after the toggle, true when the row
     * is now selected.
     */
    public interface OnWorkMateItemClick{
        void workMateItemClick(WorkMateTable workMateTable, boolean isAllSelect);
    }

    public interface OnGroupItemClick{
        void groupItemClick(GroupTable groupTable, boolean isAllSelect);
    }

    public interface OnDepartmentItemClick{
        void departmentItemClick(DepartmentTable departmentTable, boolean isAllSelect);
    }

    /**
     * Each setter replaces any earlier listener; null turns the callback off, since each click
     * checks for null first.
     */
    public void setOnWorkMateItemClick(final ShareOrAtFragmentRvAdapter.OnWorkMateItemClick onWorkMateItemClick){ this.onWorkMateItemClick = onWorkMateItemClick; }

    public void setOnGroupItemClick(final ShareOrAtFragmentRvAdapter.OnGroupItemClick onGroupItemClick){ this.onGroupItemClick = onGroupItemClick; }

    public void setOnDepartmentItemClick(final ShareOrAtFragmentRvAdapter.OnDepartmentItemClick onDepartmentItemClick){ this.onDepartmentItemClick = onDepartmentItemClick; }

    /**
     * Returns a header id that goes up by one each time the first pinyin character differs from
     * the previous row. For initials A, A, B, C at positions 0 upward, the result is 0, 0, 1, 2.
     * The result depends on position only. charAt(0) needs getPinyin to return at least one
     * character.
     */
    @Override
    public long getHeaderId(int position) {
        // The fields are shared across calls, so resetting them makes the result independent of
        // which positions were asked before.
        lastChar = '\0';
        DisplayIndex = 0;
        // Each call visits rows 0 through position, so asking for row 500 evaluates 501 rows'
        // pinyin; countHeaderId's return value is ignored and DisplayIndex is read after the loop.
        for (int i = 0; i <= position; i++) {
            countHeaderId(i);
        }
        return DisplayIndex;
    }

    /**
     * Advances lastChar and DisplayIndex by one row of the current tab, comparing its first pinyin
     * character only with the previous counted row. A null row, or one whose first pinyin
     * character is '\0', leaves both fields unchanged. The first counted row records its initial
     * without incrementing, so ids start at 0. Since only neighbours are compared, initials A, B,
     * A give 0, 1, 2, and 'a' and 'A' count as different.
     */
    private long countHeaderId(int position) {
        if (tabType == 1) {
            // The || short circuit checks for a null row before getName is called on it.
            if (mGroupList.get(position) == null||PinYinUtil.getPinyin(mGroupList.get(position).getName()).charAt(0) == '\0') {
                return DisplayIndex;
            }
            if (lastChar == '\0') {
                lastChar = PinYinUtil.getPinyin(mGroupList.get(position).getName()).charAt(0);
                return DisplayIndex;
            }
            if (lastChar == PinYinUtil.getPinyin(mGroupList.get(position).getName()).charAt(0)) {
                return DisplayIndex;
            } else {
                lastChar = PinYinUtil.getPinyin(mGroupList.get(position).getName()).charAt(0);
            }
            return ++DisplayIndex;
        } else if (tabType == 2) {
            // Same counting for department rows by name.
            if (mDepartmentList.get(position) == null||PinYinUtil.getPinyin(mDepartmentList.get(position).getName()).charAt(0) == '\0') {
                return DisplayIndex;
            }
            if (lastChar == '\0') {
                lastChar = PinYinUtil.getPinyin(mDepartmentList.get(position).getName()).charAt(0);
                return DisplayIndex;
            }
            if (lastChar == PinYinUtil.getPinyin(mDepartmentList.get(position).getName()).charAt(0)) {
                return DisplayIndex;
            } else {
                lastChar = PinYinUtil.getPinyin(mDepartmentList.get(position).getName()).charAt(0);
            }
            return ++DisplayIndex;
        } else {
            // Same counting for coworker rows, keyed on getUsername rather than a name field.
            if (mWorkMateList.get(position) == null||PinYinUtil.getPinyin(mWorkMateList.get(position).getUsername()).charAt(0) == '\0') {
                return DisplayIndex;
            }
            if (lastChar == '\0') {
                lastChar = PinYinUtil.getPinyin(mWorkMateList.get(position).getUsername()).charAt(0);
                return DisplayIndex;
            }
            if (lastChar == PinYinUtil.getPinyin(mWorkMateList.get(position).getUsername()).charAt(0)) {
                return DisplayIndex;
            } else {
                lastChar = PinYinUtil.getPinyin(mWorkMateList.get(position).getUsername()).charAt(0);
            }
            return ++DisplayIndex;
        }
    }

    /**
     * Each sticky header uses the alphabetic-entry layout, the same resource held in
     * VIEW_TYPE_CONTACT_DYNAMIC_ALPHABETIC_ENTRY.
     */
    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(mActivity).inflate(R.layout.x_adapter_contact_dynamic_alphabetic_entry, parent, false));
    }

    /**
     * Labels the header with the first pinyin character of the row at position when it is an ASCII
     * letter, keeping its case, and "#" for an empty name or any other first character. For
     * example pinyin starting with "Z" shows Z, pinyin starting with "1" shows #. The empty-name
     * check returns before substring(0, 1) is reached.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        if (tabType == 1) {
            // 首字母：[A,B,C,D,E,F,...,Z,#]
            if (StringUtils.isEmpty(mGroupList.get(position).getName())) {
                holder.headerTextView.setText("#");
                return;
            }
            // The regex on a one-character string is true only for A to Z or a to z.
            if (PinYinUtil.getPinyin(mGroupList.get(position).getName()).substring(0, 1).matches("[a-zA-Z]+")) {
                holder.headerTextView.setText(PinYinUtil.getPinyin(mGroupList.get(position).getName()).substring(0, 1));
            } else {
                holder.headerTextView.setText("#");
            }
        } else if (tabType == 2) {
            // 首字母：[A,B,C,D,E,F,...,Z,#]
            if (StringUtils.isEmpty(mDepartmentList.get(position).getName())) {
                holder.headerTextView.setText("#");
                return;
            }
            // Same labelling for department names.
            if (PinYinUtil.getPinyin(mDepartmentList.get(position).getName()).substring(0, 1).matches("[a-zA-Z]+")) {
                holder.headerTextView.setText(PinYinUtil.getPinyin(mDepartmentList.get(position).getName()).substring(0, 1));
            } else {
                holder.headerTextView.setText("#");
            }
        } else {
            // 首字母：[A,B,C,D,E,F,...,Z,#]
            if (StringUtils.isEmpty(mWorkMateList.get(position).getUsername())) {
                holder.headerTextView.setText("#");
                return;
            }
            // Same labelling for coworker usernames.
            if (PinYinUtil.getPinyin(mWorkMateList.get(position).getUsername()).substring(0, 1).matches("[a-zA-Z]+")) {
                holder.headerTextView.setText(PinYinUtil.getPinyin(mWorkMateList.get(position).getUsername()).substring(0, 1));
            } else {
                holder.headerTextView.setText("#");
            }
        }
    }

    /**
     * Holds the header's text view; onBindHeaderViewHolder sets only its text.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView headerTextView;
        // 是头部
        public HeaderHolder(View itemView) {
            super(itemView);
            headerTextView = itemView.findViewById(R.id.x_adapter_work_mate_head_bar);
        }
    }

    /**
     * One holder type serves both layouts, so it looks up both sets of ids; findViewById returns
     * null for any id the inflated layout lacks. onBindViewHolder uses the normal fields only on
     * tab 0 and the extra fields otherwise, matching getItemViewType.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // 1、普通
        public LinearLayout mNormalRoot;
        public CircleImageView mNormalAvatar;
        public TextView mNormalPersonName;
        public TextView mNormalPersonJob;
        public RelativeLayout mNormalSelectRoot;
        public ImageView mNormalSelectYes,mNormalSelectNo;
        // 2、附加：
        public LinearLayout mExtraRoot;
        public TextView mExtraPersonName;
        public TextView mExtraPersonJob;
        public RelativeLayout mExtraSelectRoot;
        public ImageView mExtraSelectYes,mExtraSelectNo;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // 1、普通
            mNormalRoot = itemView.findViewById(R.id.normal_adapter_share_at_root);
            mNormalAvatar = itemView.findViewById(R.id.normal_adapter_share_at_person_avatar);
            mNormalPersonName = itemView.findViewById(R.id.normal_adapter_share_at_person_name);
            mNormalPersonJob = itemView.findViewById(R.id.normal_adapter_share_at_job_name);
            mNormalSelectRoot = itemView.findViewById(R.id.normal_adapter_share_at_select_root);
            mNormalSelectYes = itemView.findViewById(R.id.normal_adapter_share_at_select_yes);
            mNormalSelectNo = itemView.findViewById(R.id.normal_adapter_share_at_select_no);

            // 2、附加
            mExtraRoot = itemView.findViewById(R.id.extra_adapter_share_at_root);
            mExtraPersonName = itemView.findViewById(R.id.extra_adapter_share_at_person_name);
            mExtraPersonJob = itemView.findViewById(R.id.extra_adapter_share_at_job_name);
            mExtraSelectRoot = itemView.findViewById(R.id.extra_adapter_share_at_select_root);
            mExtraSelectYes = itemView.findViewById(R.id.extra_adapter_share_at_select_yes);
            mExtraSelectNo = itemView.findViewById(R.id.extra_adapter_share_at_select_no);
        }
    }
}
