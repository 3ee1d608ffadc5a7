/*
 * Shows one RecyclerView list that mixes section rows (JurisdictionLimitBean) and staff rows
 * (JurisdictionLimitStaffBean), and picks the row kind by the runtime class of each element.
 * Layout ids double as view types, so onCreateViewHolder can inflate the type it is given
 * directly. The adapter never adds or removes rows itself. A section click either reports a header
 * click, reports a staff pick when the role is 3, or asks JurisdictionStateChangeListener to
 * expand or collapse the section, passing the section clicked before it. The fields oldSection,
 * isNoClick and isNoItemClick outlive single binds, so click history changes how later binds color
 * rows.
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
import com.valdatro.xibaojing.listener.JurisdictionStateChangeListener;
import com.valdatro.xibaojing.listener.ManageScopeItemClickListener;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;

public class ManageScopeExpandableRvAdapter extends RecyclerView.Adapter<ManageScopeExpandableRvAdapter.ViewHolder> {
    private static final int VIEW_TYPE_SECTION = R.layout.x_layout_jurisdiction_section;
    private static final int VIEW_TYPE_ITEM = R.layout.x_layout_jurisdiction_section_item;

    private final Activity mActivity;
    /**
     * The constructor stores the caller's list object itself, so changes the caller makes to that
     * list appear here once it notifies the adapter.
     */
    private ArrayList<Object> mDataArrayList;
    private final ManageScopeItemClickListener mItemClickListener;
    private final JurisdictionStateChangeListener mSectionStateChangeListener;

    /**
     * The section from the last expand/collapse click. It is compared by identity to tell a click
     * on a new section from a repeat click on the same one.
     */
    private JurisdictionLimitBean oldSection;
    private boolean isOpen = false;
    /**
     * Starts true and turns false on the first expand/collapse click. After that, binding the
     * section at position 0 recolors its title.
     */
    private boolean isNoClick = true;
    /**
     * Set false by a staff-row click and back to true by a section toggle click. While false,
     * binding an index-0 staff row recolors its name.
     */
    private boolean isNoItemClick = true;
    /**
     * Role value 3 shows every section with the right arrow, and makes section clicks report a
     * staff pick instead of toggling.
     */
    private int xbRole;

    public ManageScopeExpandableRvAdapter(Activity context, ArrayList<Object> dataArrayList, int xbRole,
                                          ManageScopeItemClickListener onItemClickListener,
                                          JurisdictionStateChangeListener onSectionStateChangeListener) {
        mActivity = context;
        mItemClickListener = onItemClickListener;
        mSectionStateChangeListener = onSectionStateChangeListener;
        mDataArrayList = dataArrayList;
        this.xbRole = xbRole;


    }


    /**
     * Any element that is not a JurisdictionLimitBean is later cast to JurisdictionLimitStaffBean,
     * so the list may hold only these two types.
     */
    private boolean isSection(int position) {
        return mDataArrayList.get(position) instanceof JurisdictionLimitBean;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is one of the two layout ids returned by getItemViewType, so it is inflated as
        // is.
        View view = LayoutInflater.from(mActivity).inflate(viewType, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        switch (holder.viewType) {
            case VIEW_TYPE_SECTION:
                final JurisdictionLimitBean newSection = (JurisdictionLimitBean) mDataArrayList.get(position);
                // The section at position 0 acts as a header, so its range text is hidden.
                if (position == 0) {
                    if (!isNoClick) {
                        holder.sectionTextView.setTextColor(Color.parseColor("#333333"));
                    }
                    holder.sectionTextViewRange.setVisibility(View.GONE);
                } else {
                    holder.sectionTextViewRange.setVisibility(View.VISIBLE);
                }
                // The last row in the whole list hides its underline.
                if (position == (mDataArrayList.size() - 1)) {
                    holder.sectionUnderline.setVisibility(View.GONE);
                } else {
                    holder.sectionUnderline.setVisibility(View.VISIBLE);
                }
                if (xbRole == 3) {
                    holder.sectionArrowRight.setVisibility(View.VISIBLE);
                    holder.sectionArrowUp.setVisibility(View.GONE);
                } else if (newSection.isExpanded) {
                    holder.sectionArrowRight.setVisibility(View.GONE);
                    holder.sectionArrowUp.setVisibility(View.VISIBLE);
                } else {
                    holder.sectionArrowRight.setVisibility(View.VISIBLE);
                    holder.sectionArrowUp.setVisibility(View.GONE);
                }
                // isCloseAnim is a one-shot flag. The bind that sees it resets both text colors
                // once and then clears it, so later binds keep whatever colors the view has.
                if (newSection.isCloseAnim) {
                    holder.sectionTextView.setTextColor(Color.parseColor("#333333"));
                    holder.sectionTextViewRange.setTextColor(Color.parseColor("#b1b1b1"));
                    newSection.isCloseAnim = false;
                }
                // Names are written when non-empty; an empty name clears the text so a recycled
                // holder does not keep another section's values.
                if (!StringUtils.isEmpty(newSection.getStoreName())) {
                    holder.sectionTextView.setText(newSection.getStoreName());
                } else {
                    holder.sectionTextView.setText("");
                }
                if (!StringUtils.isEmpty(newSection.getAreaname())) {
                    holder.sectionTextViewRange.setText("（" + newSection.getAreaname() + "）");
                } else {
                    holder.sectionTextViewRange.setText("");
                }
                // A new listener is set on every bind. It captures this bind's position and
                // section.
                holder.sectionRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both conditions must hold: position 0 and the title equal to the fixed
                        // header label. A position-0 section with any other title falls through to
                        // the normal section handling.
                        if (position == 0 && holder.sectionTextView.getText().equals("管辖范围")) {
                            mItemClickListener.itemClicked();
                        } else {
                            if (xbRole == 3) {
                                mItemClickListener.itemStaffClicked(newSection.getStoreName(), newSection.getId(), newSection.getAreaname(), newSection.getStoreId());
                            } else {
                                isNoClick = false;
                                isNoItemClick = true;
                                // Example: a click on A with oldSection null toggles A to
                                // !A.isExpanded. A later click on B sends (B, A, true) so the
                                // listener can open B with A as the old section. Clicking B again
                                // sends (B, null, !B.isExpanded).
                                if (oldSection != null && oldSection != newSection) {// 点击相邻
                                    mSectionStateChangeListener.onSectionStateChanged(newSection, oldSection, true);
                                } else {// 点击自己
                                    isOpen = !isOpen;
                                    mSectionStateChangeListener.onSectionStateChanged(newSection, null, !newSection.isExpanded);
                                }
                                // The section is remembered even when the click collapsed it, so
                                // the next click on a different section still passes it as the old
                                // one.
                                oldSection = newSection;
                            }
                        }
                    }
                });
                break;
            case VIEW_TYPE_ITEM:
                final JurisdictionLimitBean.JurisdictionLimitStaffBean item = (JurisdictionLimitBean.JurisdictionLimitStaffBean) mDataArrayList.get(position);
                // A staff row with index 0 hides its job text. Its name is recolored only after
                // some staff row has been clicked since the last section toggle.
                if (item.getIndex() == 0) {
                    if (!isNoItemClick) {
                        holder.itemTextView.setTextColor(Color.parseColor("#666666"));
                    }
                    holder.itemTextViewJob.setVisibility(View.GONE);
                } else {
                    holder.itemTextViewJob.setVisibility(View.VISIBLE);
                }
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
                    holder.itemTextViewJob.setText("（" + item.getXbrole() + ")");
                } else {
                    holder.itemTextViewJob.setText("");
                }
                holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row whose username equals the fixed label stands for the whole store.
                        // It reports the staff store name, and the department id is not passed.
                        if ("全部员工".equals(item.getUsername())) {
                            mItemClickListener.itemStoreClicked(item.getStaffStoreName(), item.getId(), item.getXbrole());
                        } else {
                            mItemClickListener.itemStaffClicked(item.getUsername(), item.getId(), item.getXbrole(), item.getDepartmentId());
                        }
                        // The flag is changed after the callback, so it affects only later binds
                        // of index-0 rows.
                        isNoItemClick = false;
                    }
                });
                break;
        }


    }


    /**
     * Rotates the image from fromDegrees to toDegrees. With a duration of 0, start() applies the
     * end angle at once instead of animating.
     */
    public void initAnimator(ImageView img, int fromDegrees, int toDegrees) {
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(img, "rotation", fromDegrees, toDegrees);
        rotateAnim.setDuration(0);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.start();
    }


    @Override
    public int getItemViewType(int position) {
        return isSection(position) ? VIEW_TYPE_SECTION : VIEW_TYPE_ITEM;

    }


    @Override
    public int getItemCount() {
        return mDataArrayList.size();
    }

    /**
     * Only the views of the holder's own type are looked up. The other group of fields stays null,
     * so bind code must use only the fields that match viewType.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        int viewType;

        View view;
        LinearLayout sectionRoot;
        TextView sectionTextView;
        TextView sectionTextViewRange;
        ImageView sectionArrowRight;
        ImageView sectionArrowUp;
        TextView sectionUnderline;

        LinearLayout itemRoot;
        TextView itemTextView;
        TextView itemTextViewJob;
        TextView itemUnderline;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            view = itemView;
            // Any type other than the item layout is treated as a section layout.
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
