/*
 * Shows four balance-range filter rows on the customer filter screen and keeps the chosen range in
 * the host CustomerSelectNewActivity's shared selectBeanList. initView first re-checks a row for
 * each list entry whose balance name equals one of the four labels, then wires the clicks. A tap
 * goes from onClick to switchType, which unchecks the three other rows and then toggles the tapped
 * one. Checking replaces the balance entry in the list with a new bean holding that label and an
 * id from "0" to "3", unchecking removes it, and both paths call the activity's updateUI. The host
 * must be a CustomerSelectNewActivity, as every access casts getActivity().
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSelectNewActivity;
import com.valdatro.xibaojing.utils.StringUtils;

/**
 * 说明：客户筛选-余额筛选
 */
public class CustomerSelectBalanceFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each range has a label, a check icon and a clickable RelativeLayout, all filled in by the
     * view binding. The suffixes one to four follow the order of the ranges as switchType labels
     * them.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.img_four)
    ImageView imgFour;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;

    //当前选中的余额区间
    private boolean oneType = false;
    /**
     * Like oneType, each flag is true while its row is checked. After any switchType call, at most
     * one of the four is true.
     */
    private boolean twoType = false;
    private boolean threeType = false;
    private boolean fourType = false;

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer_select_balance;
    }

    @Override
    protected void initView() {
        super.initView();

        //恢复已选中的筛选项
        if (((CustomerSelectNewActivity) getActivity()).selectBeanList != null) {
            // Matching is by exact label text, so an entry whose balance name differs in spacing
            // or wording checks no row. Restored rows use footer_text_color_normal, while
            // switchType colors a checked row with color_status_bar. Example: an entry named "1万~
            // 5万" sets threeType and checks the third row.
            for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                    if ("100 ~ 3千".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                        tvOne.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgOne.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        oneType = true;
                    } else if ("3千~ 1万".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                        tvTwo.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgTwo.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        twoType = true;
                    } else if ("1万~ 5万".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                        tvThree.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgThree.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        threeType = true;
                    } else if ("5万及以上".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                        tvFour.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgFour.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        fourType = true;
                    }
                }
            }
        }
        initEvent();
    }

    /**
     * Unchecks all four rows and clears every flag. selectBeanList is not touched here.
     */
    public void updateUI() {
        tvOne.setTextColor(getResources().getColor(R.color.color_gray6));
        imgOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvTwo.setTextColor(getResources().getColor(R.color.color_gray6));
        imgTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvThree.setTextColor(getResources().getColor(R.color.color_gray6));
        imgThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvFour.setTextColor(getResources().getColor(R.color.color_gray6));
        imgFour.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        oneType = false;
        twoType = false;
        threeType = false;
        fourType = false;
    }

    /**
     * All four rows share this fragment as their listener, and onClick tells them apart by view
     * id.
     */
    private void initEvent() {
        rlOne.setOnClickListener(this);
        rlTwo.setOnClickListener(this);
        rlThree.setOnClickListener(this);
        rlFour.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that StringUtils.isDoubleClickNew reports as a repeat are ignored.
        if (StringUtils.isDoubleClickNew()) {
            return;
        }
        // Rows one to four map to switchType cases 0 to 3. These are also the balance ids that the
        // new beans carry.
        switch (v.getId()) {
            case R.id.rl_one:
                switchType(0);
                break;
            case R.id.rl_two:
                switchType(1);
                break;
            case R.id.rl_three:
                switchType(2);
                break;
            case R.id.rl_four:
                switchType(3);
                break;

            default:
                break;
        }
    }

    /**
     * Each case first unchecks and clears the three other rows, then toggles the tapped row, so
     * one tap can move the check from one range to another. Example: with twoType true, tapping
     * row four clears twoType and grays row two. It then finds fourType false, replaces the
     * balance entry in the shared list with a bean named "5万及以上" with id "3", and checks row four.
     * selectBeanList is read without a null check here, so it must exist before any row is tapped.
     */
    private void switchType(int type) {
        CustomerSelectBean bean;
        switch (type) {
            case 0:
                twoType = false;
                threeType = false;
                fourType = false;
                tvTwo.setTextColor(getResources().getColor(R.color.color_gray6));
                imgTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvThree.setTextColor(getResources().getColor(R.color.color_gray6));
                imgThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvFour.setTextColor(getResources().getColor(R.color.color_gray6));
                imgFour.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                if (!oneType) {
                    // The bean holds only the balance name and id. The loop drops earlier entries
                    // with a non-empty balance name, so the new range takes the place of the
                    // previous one in the shared list.
                    bean = new CustomerSelectBean();
                    bean.setBalanceName("100 ~ 3千");
                    bean.setBalanceId("0");
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(bean);
                    // The row's checked look is applied after the activity's updateUI call. If
                    // that call resets this fragment's views, the row still ends up checked.
                    oneType = true;
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    tvOne.setTextColor(getResources().getColor(R.color.color_status_bar));
                    imgOne.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    // Unchecking removes the balance entry and adds nothing, then refreshes the
                    // activity and grays the row.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    oneType = false;
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    tvOne.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }


                break;
            case 1:
                oneType = false;
                threeType = false;
                fourType = false;
                tvOne.setTextColor(getResources().getColor(R.color.color_gray6));
                imgOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvThree.setTextColor(getResources().getColor(R.color.color_gray6));
                imgThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvFour.setTextColor(getResources().getColor(R.color.color_gray6));
                imgFour.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                // These are the same steps as case 0, with label "3千~ 1万" and id "1".
                if (!twoType) {
                    bean = new CustomerSelectBean();
                    bean.setBalanceName("3千~ 1万");
                    bean.setBalanceId("1");
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(bean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    twoType = true;
                    tvTwo.setTextColor(getResources().getColor(R.color.color_status_bar));
                    imgTwo.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    twoType = false;
                    tvTwo.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            case 2:
                oneType = false;
                twoType = false;
                fourType = false;
                tvOne.setTextColor(getResources().getColor(R.color.color_gray6));
                imgOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvTwo.setTextColor(getResources().getColor(R.color.color_gray6));
                imgTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvFour.setTextColor(getResources().getColor(R.color.color_gray6));
                imgFour.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                // These are the same steps, with label "1万~ 5万" and id "2".
                if (!threeType) {
                    bean = new CustomerSelectBean();
                    bean.setBalanceName("1万~ 5万");
                    bean.setBalanceId("2");
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(bean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    threeType = true;
                    tvThree.setTextColor(getResources().getColor(R.color.color_status_bar));
                    imgThree.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    threeType = false;
                    tvThree.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }

                break;
            case 3:
                oneType = false;
                twoType = false;
                threeType = false;
                tvOne.setTextColor(getResources().getColor(R.color.color_gray6));
                imgOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvTwo.setTextColor(getResources().getColor(R.color.color_gray6));
                imgTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvThree.setTextColor(getResources().getColor(R.color.color_gray6));
                imgThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                // These are the same steps, with label "5万及以上" and id "3". The four labels here
                // must match the strings initView compares when restoring.
                if (!fourType) {
                    bean = new CustomerSelectBean();
                    bean.setBalanceName("5万及以上");
                    bean.setBalanceId("3");
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(bean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    fourType = true;
                    tvFour.setTextColor(getResources().getColor(R.color.color_status_bar));
                    imgFour.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    // Tapping an already-checked fourth row ends with all four rows unchecked,
                    // because the three others were cleared above.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBalanceName())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    fourType = false;
                    tvFour.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgFour.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }

                break;
        }
    }
}
