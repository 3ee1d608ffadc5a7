/*
 * Lets the user pick at most one customer level from seven rows (A+, A, B+, B, C+, C, D) and
 * writes that choice into the selectBeanList of the host CustomerSelectNewActivity, which this
 * fragment reads and changes directly. initView shows either the level rows or a no-permission
 * message, based on a stored flag. It then checks a row for each level already in the shared list
 * and attaches one click listener to all seven rows. A tap goes from onClick to switchType, which
 * unchecks the other rows, toggles the tapped one, rewrites level entries in the list and calls
 * the activity's updateUI.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSelectNewActivity;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;

/**
 * Every row has the same three views: a RelativeLayout that takes the tap, a TextView whose color
 * shows the state and an ImageView whose checkbox drawable shows it. A checked row uses
 * footer_text_color_normal with icon_checkbox_checked_customer, and an unchecked row uses
 * color_gray6 with icon_checkbox_no_checked_customer. getActivity() is always cast to
 * CustomerSelectNewActivity, so hosting this fragment in any other activity throws
 * ClassCastException the first time the list is reached.
 */
public class CustomerSelectLevelFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tap targets for the seven rows, bound by ButterKnife. A trailing underscore marks the plus
     * level of that letter: initView and switchType tie rlLevelA_ to "A+" and rlLevelA to "A", and
     * the same holds for B and C, while D has no plus row.
     */
    @BindView(R.id.rl_level_A_)
    RelativeLayout rlLevelA_;
    @BindView(R.id.rl_level_A)
    RelativeLayout rlLevelA;
    @BindView(R.id.rl_level_B)
    RelativeLayout rlLevelB;
    @BindView(R.id.rl_level_B_)
    RelativeLayout rlLevelB_;
    @BindView(R.id.rl_level_C_)
    RelativeLayout rlLevelC_;
    @BindView(R.id.rl_level_C)
    RelativeLayout rlLevelC;
    @BindView(R.id.rl_level_D)
    RelativeLayout rlLevelD;

    /**
     * Row labels; only their text color changes, and it is one half of the checked/unchecked
     * signal described on the class.
     */
    @BindView(R.id.tv_level_A_)
    TextView tvLevelA_;
    @BindView(R.id.tv_level_A)
    TextView tvLevelA;
    @BindView(R.id.tv_level_B_)
    TextView tvLevelB_;
    @BindView(R.id.tv_level_B)
    TextView tvLevelB;
    @BindView(R.id.tv_level_C_)
    TextView tvLevelC_;
    @BindView(R.id.tv_level_C)
    TextView tvLevelC;
    @BindView(R.id.tv_level_D)
    TextView tvLevelD;

    /**
     * Row checkboxes; the drawable is swapped between the checked and unchecked icons together
     * with the label color of the same row, so the two always change as a pair.
     */
    @BindView(R.id.img_level_A_)
    ImageView imgLevelA_;
    @BindView(R.id.img_level_A)
    ImageView imgLevelA;
    @BindView(R.id.img_level_B_)
    ImageView imgLevelB_;
    @BindView(R.id.img_level_B)
    ImageView imgLevelB;
    @BindView(R.id.img_level_C_)
    ImageView imgLevelC_;
    @BindView(R.id.img_level_C)
    ImageView imgLevelC;
    @BindView(R.id.img_level_D)
    ImageView imgLevelD;

    /**
     * llDataRoot holds the level list and tvNoPermissions the refusal text. initView makes exactly
     * one of the two visible and sets the other to GONE.
     */
    @BindView(R.id.ll_data_root)
    LinearLayout llDataRoot;
    @BindView(R.id.tv_no_permissions)
    TextView tvNoPermissions;
    /**
     * One flag per row, in the same order as the rows, recording whether that level was last
     * selected by a tap here. Every switchType case clears the other six flags, so after a tap at
     * most one of them is true. initView sets the flag of each level it restores as checked.
     */
    private boolean A_Type = false;
    private boolean AType = false;
    private boolean B_Type = false;
    private boolean BType = false;
    private boolean C_Type = false;
    private boolean CType = false;
    private boolean DType = false;

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer_select_level;
    }

    /**
     * Calls super.initView() first, so the base fragment runs its own setup before the bound rows
     * are styled here. Restoring checked rows from the shared list happens before the listeners
     * are attached, so the first tap already sees the restored flags. For example, if the list
     * holds one bean with level "B", the B row is drawn checked and BType becomes true, so tapping
     * B next takes the deselect branch of case 3.
     */
    @Override
    protected void initView() {
        super.initView();
        // Reads the permission flag with "n" as the default, so when the key was never stored the
        // user is treated as lacking permission.
        String ha = SharedPrefUtils.getInstance().getStringValue("yn_cus_level", "n");
        // Only the exact lower-case string "y" shows the rows; "Y", "yes", "n" or the default all
        // show the no-permission text instead.
        if("y".equals(ha)){
            llDataRoot.setVisibility(View.VISIBLE);
            tvNoPermissions.setVisibility(View.GONE);
        }else{
            llDataRoot.setVisibility(View.GONE);
            tvNoPermissions.setVisibility(View.VISIBLE);
        }
        // A null list means nothing is restored and no flag is set; rows keep whatever look the
        // layout gives them.
        if (((CustomerSelectNewActivity) getActivity()).selectBeanList != null) {
            // Entries are not de-duplicated against each other: if the list holds both "A" and
            // "C", both rows are drawn checked and both AType and CType end up true.
            for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                // Entries with an empty or null customer level are skipped; they are left for
                // other kinds of selection sharing the same list.
                if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerLevel())) {
                    // Matching is exact and case-sensitive, and a level outside the seven strings
                    // (such as "a" or "E") falls through every branch and marks nothing.
                    if ("A+".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerLevel())) {
                        tvLevelA_.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgLevelA_.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        A_Type = true;
                    } else if ("A".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerLevel())) {
                        tvLevelA.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgLevelA.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        AType = true;
                    } else if ("B+".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerLevel())) {
                        tvLevelB_.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgLevelB_.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        B_Type = true;
                    } else if ("B".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerLevel())) {
                        tvLevelB.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgLevelB.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        BType = true;
                    } else if ("C+".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerLevel())) {
                        tvLevelC_.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgLevelC_.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        C_Type = true;
                    } else if ("C".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerLevel())) {
                        tvLevelC.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgLevelC.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        CType = true;
                    } else if ("D".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerLevel())) {
                        tvLevelD.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgLevelD.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        DType = true;
                    }
                }
            }
        }
        // Listeners are attached whether or not the permission check passed; with no permission
        // the rows sit inside a hidden container, so whether they can be tapped depends on the
        // layout nesting.
        rlLevelA_.setOnClickListener(this);
        rlLevelA.setOnClickListener(this);
        rlLevelB.setOnClickListener(this);
        rlLevelB_.setOnClickListener(this);
        rlLevelC_.setOnClickListener(this);
        rlLevelC.setOnClickListener(this);
        rlLevelD.setOnClickListener(this);
    }

    /**
     * Resets all seven rows to the unchecked look and clears every flag. Only the views and flags
     * change; selectBeanList is not touched, so any level entry left in the shared list is still
     * there after this call.
     */
    public void updateUI(){
        tvLevelA_.setTextColor(getResources().getColor(R.color.color_gray6));
        imgLevelA_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvLevelA.setTextColor(getResources().getColor(R.color.color_gray6));
        imgLevelA.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvLevelB_.setTextColor(getResources().getColor(R.color.color_gray6));
        imgLevelB_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvLevelB.setTextColor(getResources().getColor(R.color.color_gray6));
        imgLevelB.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvLevelC_.setTextColor(getResources().getColor(R.color.color_gray6));
        imgLevelC_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvLevelC.setTextColor(getResources().getColor(R.color.color_gray6));
        imgLevelC.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvLevelD.setTextColor(getResources().getColor(R.color.color_gray6));
        imgLevelD.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        // With every flag false, the next tap on any row takes the select branch of switchType and
        // adds a new level entry.
        A_Type=false;
        AType=false;
        B_Type=false;
        BType=false;
        C_Type=false;
        CType=false;
        DType=false;
    }

    /**
     * Routes a tap on one of the seven rows to switchType with an index in row order: 0 = A+, 1 =
     * A, 2 = B+, 3 = B, 4 = C+, 5 = C, 6 = D.
     */
    @Override
    public void onClick(View v) {
        // When StringUtils.isDoubleClickNew() returns true the tap is dropped before any flag,
        // view or list is touched.
        if (StringUtils.isDoubleClickNew())
            return;
        // An id that matches none of the cases does nothing, so only the seven rows registered in
        // initView have an effect.
        switch (v.getId()) {
            case R.id.rl_level_A_:
                switchType(0);
                break;
            case R.id.rl_level_A:
                switchType(1);
                break;
            case R.id.rl_level_B_:
                switchType(2);
                break;
            case R.id.rl_level_B:
                switchType(3);
                break;
            case R.id.rl_level_C_:
                switchType(4);
                break;
            case R.id.rl_level_C:
                switchType(5);
                break;
            case R.id.rl_level_D:
                switchType(6);
                break;
        }
    }

    /**
     * Each case follows one pattern. It clears the six other flags and greys the six other rows,
     * but leaves the tapped row's own flag alone, because the if below reads it to choose between
     * select and deselect. It then edits the host list, calls the host's updateUI and finally
     * styles the tapped row. The list is used without the null check initView makes, so a null
     * selectBeanList throws NullPointerException here.
     */
    private void switchType(int i){
        switch (i){
            // Example: A is checked (AType true) and the user taps A+. AType is cleared and the A
            // row greyed. A_Type is false, so an "A+" bean replaces the level entries and A_Type
            // becomes true. Tapping A+ again finds A_Type true and only removes entries, leaving
            // no row checked.
            case 0:
                AType=false;
                B_Type=false;
                BType=false;
                C_Type=false;
                CType=false;
                DType=false;
                // The tapped row (A+ here) is the only one not greyed, because its final look is
                // set in the branch below once the toggle direction is known.
                tvLevelA.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelA.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelB_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelB_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelB.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelB.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelC_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelC_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelC.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelC.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelD.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelD.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                // A false flag means the tapped level is not currently chosen here, so this is a
                // select; otherwise it is a deselect.
                if (!A_Type) {
                    // The new bean carries only the level string; it is appended after the removal
                    // loop below, so that loop cannot remove it even though its level is
                    // non-empty.
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setCustomerLevel("A+");
                    // Walks the shared list by index and removes the entry at the current index
                    // whenever its customer level is non-empty; entries with an empty level stay,
                    // so other selections kept in the same list survive.
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    // The flag and checked look are set only after the list has been rewritten and
                    // the host refreshed, so they describe the state that was actually written.
                    A_Type = true;
                    tvLevelA_.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgLevelA_.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    // Deselect: the same removal loop runs, but no bean is added, so the level
                    // entry for the tapped row leaves the list and no level stays chosen.
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    // Clearing the flag makes the next tap on this row a select again.
                    A_Type = false;
                    tvLevelA_.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgLevelA_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            // Same steps as case 0, for level "A" and the AType flag; A+ is among the rows greyed.
            case 1:
                A_Type=false;
                B_Type=false;
                BType=false;
                C_Type=false;
                CType=false;
                DType=false;
                tvLevelA_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelA_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelB_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelB_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelB.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelB.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelC_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelC_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelC.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelC.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelD.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelD.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                // Reads AType before it is changed, which is why the reset above skips this flag.
                if (!AType) {
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setCustomerLevel("A");
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    // From here on the A row is the only one drawn checked, since the six others
                    // were greyed at the top of this case.
                    AType = true;
                    tvLevelA.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgLevelA.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    AType = false;
                    tvLevelA.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgLevelA.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            // Same steps as case 0, for level "B+" and the B_Type flag.
            case 2:
                A_Type=false;
                AType=false;
                BType=false;
                C_Type=false;
                CType=false;
                DType=false;
                tvLevelA_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelA_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelA.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelA.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelB.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelB.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelC_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelC_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelC.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelC.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelD.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelD.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                // Select when B_Type is false, deselect when it is true; the flag was left
                // untouched by the reset above so this test sees the value from the previous tap
                // or from initView.
                if (!B_Type) {
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setCustomerLevel("B+");
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    B_Type = true;
                    tvLevelB_.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgLevelB_.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    B_Type = false;
                    tvLevelB_.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgLevelB_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            // Same steps as case 0, for level "B" and the BType flag. Example: if initView
            // restored "B", BType is true and the first tap here deselects.
            case 3:
                A_Type=false;
                AType=false;
                B_Type=false;
                C_Type=false;
                CType=false;
                DType=false;
                tvLevelA_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelA_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelA.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelA.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelB_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelB_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelC_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelC_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelC.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelC.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelD.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelD.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                // A false BType leads to adding a "B" bean; a true one leads to the deselect
                // branch.
                if (!BType) {
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setCustomerLevel("B");
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    BType = true;
                    tvLevelB.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgLevelB.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    BType = false;
                    tvLevelB.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgLevelB.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            // Same steps as case 0, for level "C+" and the C_Type flag.
            case 4:
                A_Type=false;
                AType=false;
                B_Type=false;
                BType=false;
                CType=false;
                DType=false;
                tvLevelA_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelA_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelA.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelA.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelB_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelB_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelB.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelB.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelC.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelC.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelD.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelD.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                // The new "C+" bean is added only after the removal loop finishes, so the loop
                // never sees it.
                if (!C_Type) {
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setCustomerLevel("C+");
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    C_Type = true;
                    tvLevelC_.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgLevelC_.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    C_Type = false;
                    tvLevelC_.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgLevelC_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            // Same steps as case 0, for level "C" and the CType flag.
            case 5:
                A_Type=false;
                AType=false;
                B_Type=false;
                BType=false;
                C_Type=false;
                DType=false;
                tvLevelA_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelA_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelA.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelA.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelB_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelB_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelB.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelB.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelC_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelC_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelD.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelD.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                // Select when CType is false, deselect when it is true.
                if (!CType) {
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setCustomerLevel("C");
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    CType = true;
                    tvLevelC.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgLevelC.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    CType = false;
                    tvLevelC.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgLevelC.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            // Same steps as case 0, for level "D" and the DType flag; D has no plus row, so the
            // six rows greyed here are every other row.
            case 6:
                A_Type=false;
                AType=false;
                B_Type=false;
                BType=false;
                C_Type=false;
                CType=false;
                tvLevelA_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelA_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelA.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelA.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelB_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelB_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelB.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelB.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelC_.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelC_.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvLevelC.setTextColor(getResources().getColor(R.color.color_gray6));
                imgLevelC.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                // A false DType leads to adding a "D" bean and checking the D row; a true one
                // removes level entries and greys it.
                if (!DType) {
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setCustomerLevel("D");
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    DType = true;
                    tvLevelD.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgLevelD.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    // Removes level entries with no replacement, so after this tap no level is
                    // selected by this fragment.
                    for (int i1 = 0; i1 < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i1++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i1).getCustomerLevel())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i1);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    // All seven flags are now false, matching the all-unchecked look the rows now
                    // have.
                    DType = false;
                    tvLevelD.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgLevelD.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
        }
    }
}
