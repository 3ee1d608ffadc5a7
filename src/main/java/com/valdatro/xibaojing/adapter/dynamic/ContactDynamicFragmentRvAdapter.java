/*
 * Shows one of three contact lists in a RecyclerView: coworkers, groups or departments, chosen by
 * tabType. The view type of every row is a layout resource id, so onCreateViewHolder inflates that
 * id and ViewHolder uses the same id to pick which views to look up. Group and department rows
 * expand inline: when the item's isSelect flag is true, onBindViewHolder inflates one child row
 * per member and rotates the arrow. A tap on the arrow is passed to OnGroupItemClick or
 * OnDepartmentItemClick, and the adapter changes no state itself. Sticky headers come from the
 * first pinyin letter of each row, and isArrowShowAnim, set by every arrow animation, blocks arrow
 * taps while any rotation runs.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.db.table.DepartmentStaffTable;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupStaffTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.ui.view.extra.AccountInfoActivity;
import com.valdatro.xibaojing.utils.PinYinUtil;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactDynamicFragmentRvAdapter extends RecyclerView.Adapter<ContactDynamicFragmentRvAdapter.ViewHolder>
        implements StickyHeaderAdapter<ContactDynamicFragmentRvAdapter.HeaderHolder> { //粘性Headerview

    /**
     * First pinyin letter of the previous row seen by countHeaderId; (char) 0 means no row has
     * been counted yet. getHeaderId resets it before each walk.
     */
    private char lastChar = (char) 0;
    /**
     * Running header id that getHeaderId returns. It is recounted from row 0 on each call, and it
     * grows by one for each change of first letter between successive rows.
     */
    private int DisplayIndex = 0;
    /**
     * Used as the Context for inflation, Glide loads, permission checks and starting the profile
     * and call activities.
     */
    public Activity mActivity;
    /**
     * Receives arrow taps on group rows; it must be set before such a tap, because the tap handler
     * calls it directly.
     */
    public OnGroupItemClick onGroupItemClick;
    /**
     * Receives arrow taps on department rows; it must be set before such a tap, as with
     * onGroupItemClick.
     */
    public OnDepartmentItemClick onDepartmentItemClick;
    /**
     * Each view type constant is a layout resource id, so the view type also names the layout that
     * onCreateViewHolder inflates.
     */
    private static final int VIEW_TYPE_CONTACT_DYNAMIC_ALPHABETIC_ENTRY = R.layout.x_adapter_contact_dynamic_alphabetic_entry;
    private static final int VIEW_TYPE_CONTACT_DYNAMIC_WORK_MATE = R.layout.x_adapter_contact_dynamic_work_mate;
    public List<WorkMateTable> mWorkMateList = new ArrayList<>();

    private static final int VIEW_TYPE_CONTACT_DYNAMIC_GROUP = R.layout.x_adapter_contact_dynamic_group;
    public List<GroupTable> mGroupList = new ArrayList<>();

    private static final int VIEW_TYPE_CONTACT_DYNAMIC_DEPARTMENT = R.layout.x_adapter_contact_dynamic_department;
    public List<DepartmentTable> mDepartmentList = new ArrayList<>();
    /**
     * One flag for the whole adapter, so an arrow rotating on any row blocks arrow taps on every
     * group and department row.
     */
    private boolean isArrowShowAnim = false;//箭头是否正在做动画进行中


    /**
     * Picks the list that drives getItemCount, getItemViewType and the headers; any value other
     * than 1 or 2 falls back to coworkers.
     */
    public int tabType = 0; //0为同事 1为群组 2为部门

    /**
     * Stores the given list itself and redraws every row; the list must not be null, since
     * getItemCount calls size on it.
     */
    public void setWorkMateData(List<WorkMateTable> workMateList) {
        this.mWorkMateList = workMateList;
        notifyDataSetChanged();
    }

    public void setGroupData(List<GroupTable> groupList) {
        this.mGroupList = groupList;
        notifyDataSetChanged();
    }

    public void setDepartmentData(List<DepartmentTable> departmentList) {
        this.mDepartmentList = departmentList;
        notifyDataSetChanged();
    }

    /**
     * tabType is fixed here and stays the same unless the public field is changed later.
     */
    public ContactDynamicFragmentRvAdapter(Activity activity, int tabType) {
        super();
        this.mActivity = activity;
        this.tabType = tabType;
    }

    @Override
    public ContactDynamicFragmentRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id, so it is inflated directly; attachToRoot is false because the
        // RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(ContactDynamicFragmentRvAdapter.ViewHolder holder, final int position) {
        // holder.viewType matches the layout the holder was built from, so each case reads only
        // the views that ViewHolder looked up for that layout.
        switch (holder.viewType) {
            case R.layout.x_adapter_contact_dynamic_department:
                if (!StringUtils.isEmpty(mDepartmentList.get(position).getName())) {
                    holder.mDepartmentName.setText(mDepartmentList.get(position).getName());
                } else {
                    holder.mDepartmentName.setText("");
                }
                // A non-empty area name is shown in parentheses, so "North" becomes "(North)"; an
                // empty one clears text left by a reused holder.
                if (!StringUtils.isEmpty(mDepartmentList.get(position).getAreaName())) {
                    holder.mAreaName.setText("(" + mDepartmentList.get(position).getAreaName() + ")");
                } else {
                    holder.mAreaName.setText("");
                }
                // 因为布局是复用的，所以首先需要先移除上次添加的子布局
                holder.mDepartmentChildrenContainer.removeAllViews();
                // isSelect alone decides the expanded state. Expanded rows rebuild their children
                // and turn the arrow 0 to 180 degrees over 200 ms on each bind. Collapsed rows
                // snap it from 180 to 360 in zero time, and 360 looks the same as 0.
                if (mDepartmentList.get(position).isSelect()) {
                    addDepartmentChildrenLayout(holder, position);
                    holder.mDepartmentChildrenRoot.setVisibility(View.VISIBLE);
                    initAnimator(holder.mDepartmentArrow, 0, 180, false);
                } else {
                    holder.mDepartmentChildrenRoot.setVisibility(View.GONE);
                    initAnimator(holder.mDepartmentArrow, 180, 360, true);
                }
                // The listener is set on every bind, so a reused holder always points at the
                // current position.
                departmentArrowClickAnim(holder, position);
                break;
            case R.layout.x_adapter_contact_dynamic_group:
                holder.mGroupName.setText(mGroupList.get(position).getName());
                // 因为布局是复用的，所以首先需要先移除上次添加的子布局
                holder.mGroupChildrenContainer.removeAllViews();
                if (mGroupList.get(position).isSelect()) {
                    addGroupChildrenLayout(holder, position);
                    holder.mGroupChildrenRoot.setVisibility(View.VISIBLE);
                    initAnimator(holder.mGroupArrow, 0, 180, false);
                } else {
                    holder.mGroupChildrenRoot.setVisibility(View.GONE);
                    initAnimator(holder.mGroupArrow, 180, 360, true);
                }
                groupArrowClickAnim(holder, position);
                break;
            case R.layout.x_adapter_contact_dynamic_work_mate:
                holder.personName.setText(mWorkMateList.get(position).getUsername());
                holder.personJob.setText(mWorkMateList.get(position).getPositionName());
                // DATA disk caching keeps the fetched source image. The default avatar shows while
                // loading and on failure.
                Glide.with(mActivity)
                        .asBitmap()
                        .load(mWorkMateList.get(position).getAvatarapp())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.x_new_x_b_default_avatar)
                        .error(R.drawable.x_new_x_b_default_avatar)
                        .into(holder.mAvatar);
                // position is captured at bind time; at tap time the guard checks it against the
                // current list size, because a setter may have swapped in a shorter list since
                // then.
                holder.mAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mWorkMateList == null || position > mWorkMateList.size() - 1) {
                            return;
                        }
                        Intent intent = new Intent(mActivity, AccountInfoActivity.class);
                        // The profile screen receives the user id under the key
                        // "AccountInfoUserId".
                        intent.putExtra("AccountInfoUserId", mWorkMateList.get(position).getId());
                        mActivity.startActivity(intent);
                    }
                });
                holder.callPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_CALL dials without opening the dialer and needs CALL_PHONE;
                        // without it a toast asks the user to turn on phone and call log
                        // permission, and no call is made.
                        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启电话和通话记录权限");
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mWorkMateList.get(position).getMobile()));
                        mActivity.startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 设置分组选项箭头被点击的点击事件
     *
     * @param holder
     * @param position
     */
    private void groupArrowClickAnim(ContactDynamicFragmentRvAdapter.ViewHolder holder, int position) {
        // A group with no members has its tap listener cleared here, so the row cannot be
        // expanded from its arrow.
        if (mGroupList.get(position).userList.size() == 0) {
            // Clearing the listener also removes one left on a reused holder by a group that did
            // have members.
            holder.mGroupArrowRoot.setOnClickListener(null);
            return;
        }
        // 监听箭头布局的点击事件
        holder.mGroupArrowRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否正在进行动画中
                if (!isArrowShowAnim) {
                    // Expansion changes only when the callback changes isSelect and the row is
                    // bound again; the adapter passes it the whole list and the tapped position.
                    onGroupItemClick.groupItemClick(mGroupList, position);
                }
            }
        });
    }

    public interface OnGroupItemClick {
        void groupItemClick(List<GroupTable> groupList, int groupPosition);
    }

    public void setOnGroupItemClick(OnGroupItemClick onGroupItemClick) {
        this.onGroupItemClick = onGroupItemClick;
    }

    /**
     * Builds one child row per group member inside the group's container; onBindViewHolder empties
     * the container first, so repeated binds do not pile up rows.
     */
    private void addGroupChildrenLayout(ContactDynamicFragmentRvAdapter.ViewHolder holder, int groupPosition) {
        int childCount = mGroupList.get(groupPosition).userList.size();
        if (childCount > 0) {

            for (int i = 0; i < childCount; i++) {
                // The click handlers below run later, so they capture this iteration's index and
                // list rather than the loop variable.
                final int finalI = i;
                final List<GroupStaffTable> list = mGroupList.get(groupPosition).userList;
                // The child is inflated without a parent, so layout attributes on its root element
                // are ignored and addView gives it default layout params.
                View childView = LayoutInflater.from(mActivity).inflate(R.layout.x_contact_dynamic_group_department_children, null);
                ((CircleImageView) childView.findViewById(R.id.group_department_work_mate_person_avatar)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, AccountInfoActivity.class);
                        intent.putExtra("AccountInfoUserId", list.get(finalI).getId());
                        mActivity.startActivity(intent);
                    }
                });
                TextView mPersonName = childView.findViewById(R.id.group_department_work_mate_person_name);
                // Each child is freshly inflated, so skipping an empty username or job simply
                // leaves the layout's default text.
                if (!StringUtils.isEmpty(mGroupList.get(groupPosition).userList.get(i).getUsername())) {
                    mPersonName.setText(mGroupList.get(groupPosition).userList.get(i).getUsername());
                }
                TextView mPersonJob = childView.findViewById(R.id.group_department_work_mate_job_name);
                if (!StringUtils.isEmpty(mGroupList.get(groupPosition).userList.get(i).getPositionName())) {
                    mPersonJob.setText("(" + mGroupList.get(groupPosition).userList.get(i).getPositionName() + ")");
                }
                CircleImageView mPersonAvatar = childView.findViewById(R.id.group_department_work_mate_person_avatar);
                // With no avatar URL, no Glide load is made and the view keeps the layout's
                // default image.
                if (!StringUtils.isEmpty(mGroupList.get(groupPosition).userList.get(i).getAvatarapp())) {
                    Glide.with(mActivity)
                            .asBitmap()
                            .load(mGroupList.get(groupPosition)
                                    .userList.get(i).getAvatarapp())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(false)
                            .placeholder(R.drawable.x_new_x_b_default_avatar)
                            .error(R.drawable.x_new_x_b_default_avatar)
                            .into(mPersonAvatar);
                }
                // Same value as finalI, captured again for the phone click handler.
                final int index = i;
                ImageView mPhoneCall = childView.findViewById(R.id.group_department_work_mate_call_phone);
                mPhoneCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启电话和通话记录权限");
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + list.get(index).getMobile()));
                        mActivity.startActivity(intent);
                    }
                });
                holder.mGroupChildrenContainer.addView(childView);
            }
        }
    }

    /**
     * 设置部门选项箭头被点击的点击事件
     *
     * @param holder
     * @param position
     */
    private void departmentArrowClickAnim(ContactDynamicFragmentRvAdapter.ViewHolder holder, int position) {
        // A department with no entries in userVOList has its tap listener cleared here.
        if (mDepartmentList.get(position).userVOList.size() == 0) {
            // Clearing the listener also removes one left on a reused holder by a department that
            // had entries.
            holder.mDepartmentArrowRoot.setOnClickListener(null);
            return;
        }
        // 监听箭头布局的点击事件
        holder.mDepartmentArrowRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否正在进行动画中
                if (!isArrowShowAnim) {
                    // As with groups, the adapter does not toggle isSelect; the callback gets the
                    // list and position.
                    onDepartmentItemClick.departmentItemClick(mDepartmentList, position);
                }
            }
        });
    }

    public interface OnDepartmentItemClick {
        void departmentItemClick(List<DepartmentTable> departmentList, int departmentPosition);
    }

    public void setOnDepartmentItemClick(OnDepartmentItemClick onDepartmentItemClick) {
        this.onDepartmentItemClick = onDepartmentItemClick;
    }

    /**
     * Builds child rows for a department's userVOList, which can hold both people and entries
     * flagged isDepartmentPhone.
     */
    private void addDepartmentChildrenLayout(ViewHolder holder, int departmentPosition) {
        int childCount = mDepartmentList.get(departmentPosition).userVOList.size();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                final List<DepartmentStaffTable> list = mDepartmentList.get(departmentPosition).userVOList;
                View childView = LayoutInflater.from(mActivity).inflate(R.layout.x_contact_dynamic_group_department_children, null);
                CircleImageView mPersonAvatar = childView.findViewById(R.id.group_department_work_mate_person_avatar);
                // An avatar tap opens a profile only when the entry has a username that is not the
                // label "部门联系电话", the department contact phone entry, so that entry's avatar has
                // no click handler.
                if (!StringUtils.isEmpty(mDepartmentList.get(departmentPosition)
                        .userVOList.get(i).getUsername()) && !"部门联系电话".equals(mDepartmentList.get(departmentPosition).userVOList.get(i).getUsername())) {
                    final int finalI = i;
                    mPersonAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, AccountInfoActivity.class);
                            intent.putExtra("AccountInfoUserId", list.get(finalI).getId());
                            mActivity.startActivity(intent);
                        }
                    });
                }
                TextView mPersonName = childView.findViewById(R.id.group_department_work_mate_person_name);
                if (!StringUtils.isEmpty(mDepartmentList.get(departmentPosition).userVOList.get(i).getUsername())) {
                    mPersonName.setText(mDepartmentList.get(departmentPosition).userVOList.get(i).getUsername());
                }
                TextView mPersonJob = childView.findViewById(R.id.group_department_work_mate_job_name);
                CircleImageView mPersonAvatar2 = childView.findViewById(R.id.group_department_work_mate_person_avatar);
                // Department phone entries show a phone icon and an empty job line; people show
                // their job in parentheses and a Glide-loaded avatar.
                if (mDepartmentList.get(departmentPosition).userVOList.get(i).isDepartmentPhone) {
                    mPersonAvatar2.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.x_contact_department_phone_number));
                    mPersonJob.setText("");
                } else {
                    if (!StringUtils.isEmpty(mDepartmentList.get(departmentPosition).userVOList.get(i).getPositionName())) {
                        mPersonJob.setText("(" + mDepartmentList.get(departmentPosition).userVOList.get(i).getPositionName() + ")");
                    }
                    Glide.with(mActivity)
                            .asBitmap()
                            .load(mDepartmentList.get(departmentPosition).userVOList.get(i).getAvatarapp())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(false)
                            .placeholder(R.drawable.x_new_x_b_default_avatar)
                            .error(R.drawable.x_new_x_b_default_avatar)
                            .into(mPersonAvatar2);
                }

                // Declared again because the earlier finalI is scoped to the if block above.
                final int finalI = i;
                ImageView mPhoneCall = childView.findViewById(R.id.group_department_work_mate_call_phone);
                mPhoneCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启电话和通话记录权限");
                            return;
                        }
                        // Dials the mobile number of this entry, whether it is a person or the
                        // department phone entry.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + list.get(finalI).getMobile()));
                        mActivity.startActivity(intent);
                    }
                });
                holder.mDepartmentChildrenContainer.addView(childView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Each tab counts only its own list; for example a group tab with 4 groups shows 4 rows
        // whatever the other lists hold.
        int itemCount = 0;
        if (tabType == 1) {
            itemCount = mGroupList.size();
        } else if (tabType == 2) {
            itemCount = mDepartmentList.size();
        } else {
            itemCount = mWorkMateList.size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row in a tab has the same type, so position is not used.
        if (tabType == 1) {
            return VIEW_TYPE_CONTACT_DYNAMIC_GROUP;
        } else if (tabType == 2) {
            return VIEW_TYPE_CONTACT_DYNAMIC_DEPARTMENT;
        } else {
            return VIEW_TYPE_CONTACT_DYNAMIC_WORK_MATE;
        }
    }

    /**
     * The header id is a counter recounted from row 0 up to position. It goes up by one only
     * when the first pinyin letter differs from the letter of the previous row. Rows sorted by
     * pinyin get ids such as 0, 0, 1, 1, 2 for names starting A, A, B, B, C.
     */
    @Override
    public long getHeaderId(int position) {
        // Both counters are fields shared with countHeaderId, so they must be reset or each call
        // would keep adding to the last call's result.
        lastChar = (char) 0;
        DisplayIndex = 0;
        // Each call walks rows 0 through position, so the work grows with the row's position.
        for (int i = 0; i <= position; i++) {
            // The return value is ignored; the result is read from DisplayIndex after the loop.
            countHeaderId(i);
        }
        return DisplayIndex;
    }

    /**
     * Compares this row's first pinyin character with lastChar. Example with pinyin "anna", "bo",
     * "bai", "chen": the first row sets lastChar to 'a' with id 0, "bo" moves it to 1, "bai" stays
     * at 1 and "chen" moves it to 2. A null item, or a first character of (char) 0, leaves both
     * fields unchanged. Only adjacent rows are compared, so an unsorted a, b, a run gives 0, 1, 2.
     */
    private long countHeaderId(int position) {
        if (tabType == 1) {
            if (mGroupList.get(position) != null && PinYinUtil.getPinyin(mGroupList.get(position).getName()).charAt(0) != (char) 0) {
                char alphabeticChar = PinYinUtil.getPinyin(mGroupList.get(position).getName()).charAt(0);
                // The first counted row only sets lastChar, so its header id stays 0.
                if (lastChar == (char) 0) {
                    lastChar = alphabeticChar;
                } else if (lastChar != alphabeticChar) {
                    lastChar = alphabeticChar;
                    DisplayIndex++;
                }
            }
        } else if (tabType == 2) {
            if (mDepartmentList.get(position) != null && PinYinUtil.getPinyin(mDepartmentList.get(position).getName()).charAt(0) != (char) 0) {
                char alphabeticChar = PinYinUtil.getPinyin(mDepartmentList.get(position).getName()).charAt(0);
                if (lastChar == (char) 0) {
                    lastChar = alphabeticChar;
                } else if (lastChar != alphabeticChar) {
                    lastChar = alphabeticChar;
                    DisplayIndex++;
                }
            }
        } else {
            if (mWorkMateList.get(position) != null && PinYinUtil.getPinyin(mWorkMateList.get(position).getUsername()).charAt(0) != (char) 0) {
                char alphabeticChar = PinYinUtil.getPinyin(mWorkMateList.get(position).getUsername()).charAt(0);
                if (lastChar == (char) 0) {
                    lastChar = alphabeticChar;
                } else if (lastChar != alphabeticChar) {
                    lastChar = alphabeticChar;
                    DisplayIndex++;
                }
            }
        }
        return DisplayIndex;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Every header uses the same alphabetic entry layout; only its text differs.
        return new HeaderHolder(LayoutInflater.from(mActivity).inflate(VIEW_TYPE_CONTACT_DYNAMIC_ALPHABETIC_ENTRY, parent, false));
    }

    /**
     * position is a row position. The header shows that row's first pinyin character when it is a
     * letter, or "#" when the name is empty or starts with anything else. For example "zhang"
     * gives "z" and "3rd team" gives "#". Header ids use the raw character, so rows starting with
     * "1" and "2" get different ids but both show "#".
     */
    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        if (tabType == 1) {
            if (StringUtils.isEmpty(mGroupList.get(position).getName())) {
                viewholder.headerTextView.setText("#");
            } else {
                // The pattern is tested on a single character, so it checks only whether that
                // character is an ASCII letter; its case is kept as returned.
                if (PinYinUtil.getPinyin(mGroupList.get(position).getName()).substring(0, 1)
                        .matches("[a-zA-Z]+")) {
                    viewholder.headerTextView.setText(PinYinUtil.getPinyin(mGroupList.get(position).getName()).substring(0, 1));
                } else {
                    viewholder.headerTextView.setText("#");
                }
            }
        } else if (tabType == 2) {
            if (StringUtils.isEmpty(mDepartmentList.get(position).getName())) {
                viewholder.headerTextView.setText("#");
            } else {
                if (PinYinUtil.getPinyin(mDepartmentList.get(position).getName()).substring(0, 1)
                        .matches("[a-zA-Z]+")) {
                    viewholder.headerTextView.setText(PinYinUtil.getPinyin(mDepartmentList.get(position).getName()).substring(0, 1));
                } else {
                    viewholder.headerTextView.setText("#");
                }
            }
        } else {
            if (StringUtils.isEmpty(mWorkMateList.get(position).getUsername())) {
                viewholder.headerTextView.setText("#");
            } else {
                if (PinYinUtil.getPinyin(mWorkMateList.get(position).getUsername()).substring(0, 1)
                        .matches("[a-zA-Z]+")) {
                    viewholder.headerTextView.setText(PinYinUtil.getPinyin(mWorkMateList.get(position).getUsername()).substring(0, 1));
                } else {
                    viewholder.headerTextView.setText("#");
                }
            }
        }
    }

    /**
     * Only the fields for the holder's own layout are looked up; the rest stay null, and
     * onBindViewHolder reads only the fields that match viewType.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        //同事布局
        public CircleImageView mAvatar;
        public TextView personName;
        public TextView personJob;
        public ImageView callPhone;

        //群组布局
        public TextView mGroupName;
        public LinearLayout mGroupArrowRoot;
        public ImageView mGroupArrow;
        public LinearLayout mGroupChildrenRoot;
        public LinearLayout mGroupChildrenContainer;

        //部门布局
        public TextView mDepartmentName;
        public TextView mAreaName;
        public LinearLayout mDepartmentArrowRoot;
        public ImageView mDepartmentArrow;
        public LinearLayout mDepartmentChildrenRoot;
        public LinearLayout mDepartmentChildrenContainer;

        public ViewHolder(View view, int viewType) {
            super(view);
            // Stored so onBindViewHolder can pick its branch from the layout this holder was
            // inflated from.
            this.viewType = viewType;
            switch (viewType) {
                case R.layout.x_adapter_contact_dynamic_work_mate:
                    this.mAvatar = view.findViewById(R.id.aiv_adapter_work_mate_person_avatar);
                    this.personName = view.findViewById(R.id.tv_adapter_work_mate_person_name);
                    this.personJob = view.findViewById(R.id.tv_adapter_work_mate_job_name);
                    this.callPhone = view.findViewById(R.id.iv_adapter_work_mate_call_phone);
                    break;
                case R.layout.x_adapter_contact_dynamic_group:
                    this.mGroupName = view.findViewById(R.id.tv_adapter_contact_group_name);
                    this.mGroupArrowRoot = view.findViewById(R.id.iv_adapter_contact_group_arrow_root);
                    this.mGroupArrow = view.findViewById(R.id.iv_adapter_contact_group_arrow);
                    this.mGroupChildrenRoot = view.findViewById(R.id.ll_adapter_contact_group_children_root);
                    this.mGroupChildrenContainer = view.findViewById(R.id.ll_adapter_contact_group_children);
                    break;
                case R.layout.x_adapter_contact_dynamic_department:
                    this.mDepartmentName = view.findViewById(R.id.tv_adapter_contact_department_name);
                    this.mAreaName = view.findViewById(R.id.tv_adapter_contact_department_area_name);
                    this.mDepartmentArrowRoot = view.findViewById(R.id.iv_adapter_contact_department_arrow_root);
                    this.mDepartmentArrow = view.findViewById(R.id.iv_adapter_contact_department_arrow);
                    this.mDepartmentChildrenRoot = view.findViewById(R.id.ll_adapter_contact_department_children_root);
                    this.mDepartmentChildrenContainer = view.findViewById(R.id.ll_adapter_contact_department_children);
                    break;
            }
        }
    }

    /**
     * Holds the single text view that shows a sticky header's letter or "#".
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView headerTextView;

        public HeaderHolder(View itemview) {
            super(itemview);
            // The header view id is looked up in the alphabetic entry layout.
            headerTextView = itemview.findViewById(R.id.x_adapter_work_mate_head_bar);
        }
    }

    /**
     * 初始化动画
     *
     * @param targetView          做旋转动画的箭头
     * @param startValue          动画起始值
     * @param endValue            动画结束值
     * @param isShowArrowAnimator 是否是点击后收起
     */
    public void initAnimator(final ImageView targetView, int startValue, int endValue, boolean isShowArrowAnimator) {
        // Rotation is in degrees about the view's pivot, which defaults to its center.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(targetView, "rotation",
                startValue, endValue);
        // A zero duration makes the arrow snap to endValue at once; otherwise it turns over 200 ms
        // at a constant rate.
        if (isShowArrowAnimator) {
            rotationAnimator.setDuration(0);
        } else {
            rotationAnimator.setDuration(200);
        }
        rotationAnimator.setInterpolator(new LinearInterpolator());

        // Start and end both fire even for a zero-length run, so the shared flag is always set and
        // then cleared. Cancel also clears it, so a cancelled rotation does not leave arrow taps
        // blocked.
        rotationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isArrowShowAnim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isArrowShowAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isArrowShowAnim = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rotationAnimator.start();
    }

}
