/*
 * Adapts one flat list that mixes section headers (JurisdictionLimitBean) and staff rows
 * (JurisdictionLimitStaffBean) into a two-level accordion list. getItemViewType picks a layout id
 * by the element's class, onCreateViewHolder inflates that id, and the ViewHolder looks up only
 * that layout's views. onBindViewHolder fills each row and attaches click handlers. The handlers
 * pass staff or store choices to the item listener, or ask the section listener to expand or
 * collapse sections. The list is owned and rebuilt by the caller, so after each state-change
 * callback the caller must refill it and notify this adapter. Click flags and the last clicked
 * section are kept across binds to decide text colours and whether a click toggles or switches
 * sections.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.listener.JurisdictionItemClickListener;
import com.valdatro.xibaojing.listener.JurisdictionStateChangeListener;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;

/**
 * 员工权限手风琴RecyclerView
 *
 */
public class JurisdictionExpandableRvAdapter extends RecyclerView.Adapter<JurisdictionExpandableRvAdapter.ViewHolder> {

    /**
     * Layout resource ids double as view type values, so onCreateViewHolder can inflate the
     * viewType it receives with no mapping table.
     */
    private static final int VIEW_TYPE_SECTION = R.layout.x_layout_jurisdiction_section;
    private static final int VIEW_TYPE_ITEM = R.layout.x_layout_jurisdiction_section_item;

    /**
     * The caller's list is stored by reference rather than copied, so whoever fills it controls
     * what is shown and must call a notify method after changing it.
     */
    private ArrayList<Object> mDataArrayList;
    private final Activity mActivity;
    private final JurisdictionItemClickListener mItemClickListener;
    private final JurisdictionStateChangeListener mSectionStateChangeListener;

    /**
     * Last section clicked outside role 3; it tells a toggle of the same section apart from a
     * switch to another one.
     */
    private JurisdictionLimitBean oldSection;
    private boolean isOpen = false;
    /**
     * Stays true until a staff row is clicked, and is set back to true by each section click;
     * while true, the first staff row keeps its current text colour on bind.
     */
    private boolean isNoItemClick = true;
    /**
     * Becomes false on the first section click and is never set back; from then on the row at
     * position 0 gets its header colour reset on each bind.
     */
    private boolean isNoClick = true;
    /**
     * Role value 3 changes behaviour: its headers always show the right arrow and act as direct
     * staff choices instead of expanding.
     */
    private int xbRole;

    /*
     *@param activity RecyclerView所在的Activity
     * @param dataArrayList
     * @param xbRole
     * @param itemClickListener
     * @param sectionStateChangeListener
     * */
    public JurisdictionExpandableRvAdapter(Activity activity,
                                           ArrayList<Object> dataArrayList,
                                           int xbRole,
                                           JurisdictionItemClickListener itemClickListener,
                                           JurisdictionStateChangeListener sectionStateChangeListener) {
        mActivity = activity;
        mItemClickListener = itemClickListener;
        mSectionStateChangeListener = sectionStateChangeListener;
        mDataArrayList = dataArrayList;
        this.xbRole = xbRole;
    }

    //判断当前item是否是头部。是 返回true
    private boolean isSection(int position) {
        // Anything that is not a section bean counts as a staff row, so the list must hold only
        // those two types or the cast in onBindViewHolder fails.
        return mDataArrayList.get(position) instanceof JurisdictionLimitBean;
    }

    //创建RecyclerView.ViewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets layout params from the XML apply.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    //绑定RecyclerView中视图与数据
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        switch (holder.viewType) {
            case VIEW_TYPE_SECTION:
                final JurisdictionLimitBean newSection = (JurisdictionLimitBean) mDataArrayList.get(position);
                // The first row is a special header: its range label is hidden, and a click on it
                // calls itemClicked instead of expanding.
                if (position == 0) {
                    if (!isNoClick) {
                        holder.sectionTextView.setTextColor(Color.parseColor("#333333"));
                    }
                    holder.sectionTextViewRange.setVisibility(View.GONE);
                } else {
                    holder.sectionTextViewRange.setVisibility(View.VISIBLE);
                }
                // Compared against the whole list size, so the underline is hidden only when a
                // header is the very last row, for example position 2 in a list of three collapsed
                // sections.
                if (position == mDataArrayList.size() - 1) {
                    holder.sectionUnderline.setVisibility(View.GONE);
                } else {
                    holder.sectionUnderline.setVisibility(View.VISIBLE);
                }

                // Role 3 ignores isExpanded, since its headers never expand here.
                if (xbRole == 3) {
                    holder.sectionArrowRight.setVisibility(View.VISIBLE);
                    holder.sectionArrowUp.setVisibility(View.GONE);
                } else {
                    if (newSection.isExpanded) {
                        holder.sectionArrowRight.setVisibility(View.GONE);
                        holder.sectionArrowUp.setVisibility(View.VISIBLE);
                    } else {
                        holder.sectionArrowRight.setVisibility(View.VISIBLE);
                        holder.sectionArrowUp.setVisibility(View.GONE);
                    }
                }
                // isCloseAnim marks a section that was just collapsed by another one opening; its
                // colours are reset once and the flag is cleared so later binds leave them alone.
                if (newSection.isCloseAnim) {
                    holder.sectionTextView.setTextColor(Color.parseColor("#333333"));
                    holder.sectionTextViewRange.setTextColor(Color.parseColor("#b1b1b1"));
                    newSection.isCloseAnim = false;
                }
                // Both branches set text, so a recycled row never keeps the previous row's store
                // name.
                if (!StringUtils.isEmpty(newSection.getStoreName())) {
                    holder.sectionTextView.setText(newSection.getStoreName());
                } else {
                    holder.sectionTextView.setText("");
                }
                if (!StringUtils.isEmpty(newSection.getAreaname())) {
                    // An area name such as "North" is shown as "（North）" with full-width brackets.
                    holder.sectionTextViewRange.setText("（" + newSection.getAreaname() + "）");
                } else {
                    holder.sectionTextViewRange.setText("");
                }
                // A new listener is set on every bind so it captures this bind's bean and
                // position.
                holder.sectionRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == 0) {
                            mItemClickListener.itemClicked();
                        } else {
                            if (xbRole == 3) {
                                mItemClickListener.itemStaffClicked(newSection.getStoreName(), newSection.getStoreId(), newSection.getAreaname());
                            } else {
                                // Enables the position 0 colour reset and turns off the staff-row
                                // colour reset until the next staff click.
                                isNoClick = false;
                                isNoItemClick = true;
                                // Clicking a different section always asks to expand it and passes
                                // the old one so the listener can close it. The first click, or a
                                // repeat click on the same section, toggles it instead. For
                                // example: A opens, A again closes, then B opens while A is passed
                                // as previous.
                                if (oldSection != null && oldSection != newSection) {
                                    mSectionStateChangeListener.onSectionStateChanged(newSection, oldSection, true);
                                } else {
                                    isOpen = !isOpen;
                                    mSectionStateChangeListener.onSectionStateChanged(newSection, null, !newSection.isExpanded);
                                    if (newSection.isExpanded) {
                                    } else {
                                    }
                                }
                                // Remembered after the callback, so the next click is compared
                                // with this section.
                                oldSection = newSection;
                            }
                        }

                    }
                });

                break;
            case VIEW_TYPE_ITEM:
                final JurisdictionLimitBean.JurisdictionLimitStaffBean item = (JurisdictionLimitBean.JurisdictionLimitStaffBean) mDataArrayList.get(position);
                // The first staff row in a section hides its role label.
                if (item.getIndex() == 0) {
                    if (!isNoItemClick) {
                        holder.itemTextView.setTextColor(Color.parseColor("#666666"));
                    }
                    holder.itemTextViewJob.setVisibility(View.GONE);
                } else {
                    holder.itemTextViewJob.setVisibility(View.VISIBLE);
                }
                // The flag is set by whoever builds the list, for example on the last staff row of
                // an expanded section.
                if (item.isLongUnderline()) {
                    holder.itemUnderline.setVisibility(View.VISIBLE);
                } else {
                    holder.itemUnderline.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(item.getUsername())) {
                    holder.itemTextView.setText(item.getUsername());
                } else {
                    holder.itemTextView.setText("");
                }
                if (!StringUtils.isEmpty(item.getXbrole())) {
                    // Both branches set text so recycled rows do not show a stale role.
                    holder.itemTextViewJob.setText("（" + item.getXbrole() + ")");
                } else {
                    holder.itemTextViewJob.setText("");
                }

                holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row whose username equals this literal label selects the whole store,
                        // using the staff row's store name and id. Any other row selects that
                        // staff member.
                        if ("全部员工".equals(item.getUsername())) {
                            mItemClickListener.itemStoreClicked(item.getStaffStoreName(), item.getId(), item.getXbrole());
                        } else {
                            mItemClickListener.itemStaffClicked(item.getUsername(), item.getId(), item.getXbrole());
                        }
                        // Set after the callback, so the next bind of a first staff row resets its
                        // colour.
                        isNoItemClick = false;
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * 执行向上/向下的动画
     *
     * @param iv
     * @param start
     * @param end
     */
    public void initAnimator(ImageView iv, int start, int end) {
        // With a duration of zero the rotation jumps straight to end, so the interpolator has no
        // visible effect.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv, "rotation", start, end);
        //要执行的动画时长
        animator.setDuration(0);
        //设置动画的变化轨迹为线性（匀速）
        animator.setInterpolator(new LinearInterpolator());
        //设置动画执行
        animator.start();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value is a layout id, which onCreateViewHolder inflates directly.
        return isSection(position) ? VIEW_TYPE_SECTION : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mDataArrayList.size();
    }

    /**
     * Holds the fields for both row kinds, but only those matching viewType are looked up; the
     * others stay null and must not be used for the other type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        LinearLayout sectionRoot;
        TextView itemTextView, itemTextViewJob, sectionUnderline, sectionTextView, itemUnderline, sectionTextViewRange;
        LinearLayout itemRoot;
        ImageView sectionArrowRight, sectionArrowUp;
        int viewType;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            this.view = itemView;
            // Any view type other than the staff layout is treated as a section header.
            if (viewType == VIEW_TYPE_ITEM) {
                itemRoot = itemView.findViewById(R.id.ll_item_jurisdiction_section_root);
                itemTextView = itemView.findViewById(R.id.tv_item_jurisdiction_section);
                itemTextViewJob = itemView.findViewById(R.id.tv_item_jurisdiction_section_job);
                itemUnderline = itemView.findViewById(R.id.tv_item_jurisdiction_section_underline);
            } else {
                sectionRoot = itemView.findViewById(R.id.ll_jurisdiction_section);
                sectionArrowRight = itemView.findViewById(R.id.iv_jurisdiction_section_arrow_right);
                sectionArrowUp = itemView.findViewById(R.id.iv_jurisdiction_section_arrow_up);
                sectionTextView = itemView.findViewById(R.id.tv_jurisdiction_section);
                sectionTextViewRange = itemView.findViewById(R.id.tv_jurisdiction_section_range);
                sectionUnderline = itemView.findViewById(R.id.tv_jurisdiction_section_underline);
            }
        }
    }
}
