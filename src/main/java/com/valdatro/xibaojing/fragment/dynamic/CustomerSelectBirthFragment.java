/*
 * Lets the user pick one birthday filter for a customer list and stores it in the host
 * CustomerSelectNewActivity's selectBeanList, which this fragment shares with that activity. A
 * solar tab offers a seven-day row, a thirty-day row and two month rows, each saved as a
 * CustomerSelectBean carrying start and end stamps. A lunar tab offers three month rows, saved
 * with zero stamps and a two-digit month string. Clicks reach onClick, which routes them either to
 * changeType for switching tabs or to a switchType method. Each switchType method clears the other
 * rows, toggles the tapped row's flag, swaps the birth entries in the shared list and calls the
 * activity's updateUI. initView must run first: it labels the rows, restores check marks from the
 * list and only then attaches listeners.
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
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.Calendar;

/**
 * Every access to the shared list casts getActivity() to CustomerSelectNewActivity, so the
 * fragment must be hosted by that activity. Under any other host the first such cast throws
 * ClassCastException.
 */
public class CustomerSelectBirthFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Stamps of the range most recently built by a solar row. Each is overwritten just before it
     * is copied into a new bean and is read only in that same branch, so neither carries meaning
     * between clicks.
     */
    private long startTime;
    private long endTime;
    Calendar c = Calendar.getInstance();

    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Months that switchTypeSolar cases 1, 2 and 3 pass to DateTimeUtils, together with the
     * matching year fields below, to get the first and last day of the month behind rlMonth1,
     * rlMonth2 and rlMonth3.
     */
    private int month1;
    private int month2;
    private int month3;
    /**
     * Years paired with month1, month2 and month3 in the getFirstDayInMonth and getLastDayInMonth
     * calls.
     */
    private int year1;
    private int year2;
    private int year3;
    private int mLunarMonth;
    /**
     * Month numbers for the three lunar rows. switchTypeLunar pads each to two digits before
     * storing it in the bean's mStartTime, so 3 becomes "03" and 12 stays "12".
     */
    private int monthLunar1;
    private int monthLunar2;
    private int monthLunar3;

    // true为选中，false为未选中
    private boolean oneTypeSolar = false; // 近七天
    private boolean twoTypeSolar = false; // 近三十天
    /**
     * Check state of the rlMonth2 and rlMonth3 rows. Like the two flags above, they are set only
     * by the switch methods and are cleared whenever another row is tapped.
     */
    private boolean threeTypeSolar = false;
    private boolean fourTypeSolar = false;
    /**
     * Check state of the three lunar rows, in order. After any switch method returns, at most one
     * of all seven flags is true, because each case clears every other flag before toggling its
     * own.
     */
    private boolean oneTypeLunar = false;
    private boolean twoTypeLunar = false;
    private boolean threeTypeLunar = false;

    /**
     * ButterKnife fills these fields from the layout returned by initContentView. Rows come as
     * triples of container, label and check image: the container takes the click, while the label
     * colour and the image show whether the row is checked.
     */
    @BindView(R.id.rl_nearly_seven)
    RelativeLayout rlNearlySeven;
    @BindView(R.id.tv_nearly_seven)
    TextView tvNearlySeven;
    @BindView(R.id.img_nearly_seven)
    ImageView imgNearlySeven;
    @BindView(R.id.rl_month1)
    RelativeLayout rlMonth1;
    @BindView(R.id.tv_month1)
    TextView tvMonth1;
    @BindView(R.id.img_month1)
    ImageView imgMonth1;
    @BindView(R.id.rl_month2)
    RelativeLayout rlMonth2;
    @BindView(R.id.tv_month2)
    TextView tvMonth2;
    @BindView(R.id.img_month2)
    ImageView imgMonth2;
    @BindView(R.id.rl_month3)
    RelativeLayout rlMonth3;
    @BindView(R.id.tv_month3)
    TextView tvMonth3;
    @BindView(R.id.img_month3)
    ImageView imgMonth3;
    /**
     * Tab headers. changeType recolours tvSolar and tvLunar and swaps their backgrounds. imgSolar
     * and imgLunar are markers that the switch methods show on the tab whose row is checked.
     */
    @BindView(R.id.tv_solar)
    TextView tvSolar;
    @BindView(R.id.img_solar)
    ImageView imgSolar;
    @BindView(R.id.rl_solar)
    LinearLayout rlSolar;
    @BindView(R.id.tv_lunar)
    TextView tvLunar;
    @BindView(R.id.img_lunar)
    ImageView imgLunar;
    @BindView(R.id.rl_lunar)
    LinearLayout rlLunar;
    /**
     * Lunar rows, using the same triple layout as the solar ones. They stay visible only while
     * changeType(1) is in effect.
     */
    @BindView(R.id.rl_month1_lunar)
    RelativeLayout rlMonth1Lunar;
    @BindView(R.id.tv_month1_lunar)
    TextView tvMonth1Lunar;
    @BindView(R.id.img_month1_lunar)
    ImageView imgMonth1Lunar;
    @BindView(R.id.rl_month2_lunar)
    RelativeLayout rlMonth2Lunar;
    @BindView(R.id.tv_month2_lunar)
    TextView tvMonth2Lunar;
    @BindView(R.id.img_month2_lunar)
    ImageView imgMonth2Lunar;
    @BindView(R.id.rl_month3_lunar)
    RelativeLayout rlMonth3Lunar;
    @BindView(R.id.tv_month3_lunar)
    TextView tvMonth3Lunar;
    @BindView(R.id.img_month3_lunar)
    ImageView imgMonth3Lunar;

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer_select_birth;
    }

    /**
     * Builds the initial state from the shared list, so a fragment recreated over an existing
     * selection shows its check again.
     */
    @Override
    protected void initView() {
        super.initView();
        // The labels must be set before the loop below, because saved entries are recognised only
        // by comparing their birth text with these labels.
        initDateUI();
        // A null list leaves every row unchecked. Only entries with a non-empty birth and a
        // non-zero start time are considered, so lunar entries, which are saved with start time 0,
        // are never restored here.
        if (((CustomerSelectNewActivity) getActivity()).selectBeanList != null) {
            for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())
                        && ((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getStartTime() != 0) {
                    // Matching is by exact label text against the seven-day and thirty-day rows
                    // only. An entry whose text equals neither label, such as one from a month
                    // row, changes nothing.
                    if (tvNearlySeven.getText().toString()
                            .equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                        tvNearlySeven.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgNearlySeven.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        oneTypeSolar = true;
                    } else if (tvMonth1.getText().toString()
                            .equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                        tvMonth1.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgMonth1.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        twoTypeSolar = true;
                    }
                }
            }
        }
        // Listeners are attached last, after the flags already reflect the saved list, so the
        // first tap toggles from the restored state.
        initEvent();
    }

    /**
     * Unchecks only the seven-day and thirty-day rows and their flags. It leaves month and lunar
     * rows, both tab markers and selectBeanList untouched, so calling it alone keeps any saved
     * birth entry in the list.
     */
    public void updateUI() {
        tvNearlySeven.setTextColor(getResources().getColor(R.color.color_gray6));
        imgNearlySeven.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvMonth1.setTextColor(getResources().getColor(R.color.color_gray6));
        imgMonth1.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        oneTypeSolar = false;
        twoTypeSolar = false;
    }

    /**
     * All nine clickable containers share this fragment as their listener, including the two tab
     * containers, so every tap passes through onClick's double-click guard.
     */
    private void initEvent() {
        rlNearlySeven.setOnClickListener(this);
        rlMonth1.setOnClickListener(this);
        rlMonth2.setOnClickListener(this);
        rlMonth3.setOnClickListener(this);
        rlLunar.setOnClickListener(this);
        rlSolar.setOnClickListener(this);
        rlMonth1Lunar.setOnClickListener(this);
        rlMonth2Lunar.setOnClickListener(this);
        rlMonth3Lunar.setOnClickListener(this);
    }

    /**
     * The label text set here is what each seven-day or thirty-day bean stores as its birth value.
     * initView compares saved entries against the same text, so changing a label breaks the
     * restore of entries saved under the old one.
     */
    private void initDateUI() {
        tvNearlySeven.setText("\u8fd1\u4e03\u5929\u751f\u65e5");
        tvMonth1.setText("\u8fd1\u4e09\u5341\u5929\u751f\u65e5");
    }

    @Override
    public void onClick(View v) {
        // When StringUtils.isDoubleClickNew() reports a repeated tap, the click is dropped before
        // any flag, view or list change.
        if (StringUtils.isDoubleClickNew()) {
            return;
        }
        // The seven-day and thirty-day rows go to switchTypeSolarNew with 0 and 1, rlMonth2 and
        // rlMonth3 go to switchTypeSolar with 2 and 3, the tabs go to changeType, and the lunar
        // rows go to switchTypeLunar with 0 to 2. Any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.rl_nearly_seven:
                switchTypeSolarNew(0);
                break;
            case R.id.rl_month1:
                switchTypeSolarNew(1);
                break;
            case R.id.rl_month2:
                switchTypeSolar(2);
                break;
            case R.id.rl_month3:
                switchTypeSolar(3);
                break;
            case R.id.rl_solar:
                changeType(0);
                break;
            case R.id.rl_lunar:
                changeType(1);
                break;
            case R.id.rl_month1_lunar:
                switchTypeLunar(0);
                break;
            case R.id.rl_month2_lunar:
                switchTypeLunar(1);
                break;
            case R.id.rl_month3_lunar:
                switchTypeLunar(2);
                break;
        }
    }

    /**
     * Swaps which tab is shown: 0 shows the solar rows and hides the lunar ones, 1 does the
     * opposite, and any other value changes nothing. Flags, markers and selectBeanList are left as
     * they are, so a row checked on the tab being hidden stays saved and checked.
     */
    private void changeType(int type) {
        switch (type) {
            case 0:
                tvSolar.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlSolar.setBackgroundResource(R.color.white);
                tvLunar.setTextColor(getResources().getColor(R.color.color_gray6));
                rlLunar.setBackgroundResource(R.color.color_grey_fb);
                rlMonth1Lunar.setVisibility(View.GONE);
                rlMonth2Lunar.setVisibility(View.GONE);
                rlMonth3Lunar.setVisibility(View.GONE);
                rlMonth1.setVisibility(View.VISIBLE);
                rlMonth2.setVisibility(View.VISIBLE);
                rlMonth3.setVisibility(View.VISIBLE);
                rlNearlySeven.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvSolar.setTextColor(getResources().getColor(R.color.color_gray6));
                rlSolar.setBackgroundResource(R.color.color_grey_fb);
                tvLunar.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlLunar.setBackgroundResource(R.color.white);
                rlMonth1Lunar.setVisibility(View.VISIBLE);
                rlMonth2Lunar.setVisibility(View.VISIBLE);
                rlMonth3Lunar.setVisibility(View.VISIBLE);
                rlMonth1.setVisibility(View.GONE);
                rlMonth2.setVisibility(View.GONE);
                rlMonth3.setVisibility(View.GONE);
                rlNearlySeven.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Toggles the seven-day (0) or thirty-day (1) row. A tap on an unchecked row replaces earlier
     * birth entries with this one; a tap on a checked row removes them and adds nothing. Every
     * other solar and lunar row and flag is cleared first, and both tab markers are hidden.
     */
    private void switchTypeSolarNew(int itemType) {
        // These five flags and their rows are cleared unconditionally, whichever of the two rows
        // was tapped. After this method, no month row and no lunar row is checked.
        threeTypeSolar = false;
        fourTypeSolar = false;
        oneTypeLunar = false;
        twoTypeLunar = false;
        threeTypeLunar = false;
        tvMonth2.setTextColor(getResources().getColor(R.color.color_gray6));
        imgMonth2.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvMonth3.setTextColor(getResources().getColor(R.color.color_gray6));
        imgMonth3.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvMonth1Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
        imgMonth1Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvMonth2Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
        imgMonth2Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvMonth3Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
        imgMonth3Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        // Both markers end hidden whether the tap checks or unchecks the row. This differs from
        // switchTypeSolar, which shows imgSolar when it checks a row.
        imgSolar.setVisibility(View.INVISIBLE);
        imgLunar.setVisibility(View.INVISIBLE);
        switch (itemType) {
            case 0: // 近七天
                // Only the other of the two rows is cleared here. The tapped row's own flag then
                // decides whether this tap checks it (flag false) or unchecks it (flag true).
                twoTypeSolar = false;
                tvMonth1.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                if (!oneTypeSolar) {
                    // The range starts at today's stamp and ends at the stamp for getAddDay(6).
                    // Both values pass through DateTimeUtils.dateToStamp, so they are in whatever
                    // unit that method returns.
                    startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                    endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(6));
                    // The row's label becomes the bean's birth value, which is the text initView
                    // later matches to restore this check.
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setBirth(tvNearlySeven.getText().toString());
                    customerSelectBean.setStartTime(startTime);
                    customerSelectBean.setEndTime(endTime);
                    // Entries with a non-empty birth are removed before the new bean is added,
                    // while other entries stay in the list. TextUtils.isEmpty treats null and ""
                    // alike, so entries with either are kept.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    // The flag records the new checked state, so the next tap on this row takes
                    // the unchecking branch.
                    oneTypeSolar = true;
                    tvNearlySeven.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgNearlySeven.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    // Unchecking removes the birth entries and adds nothing, leaving the list
                    // without a birth filter. The activity's updateUI is still called so it can
                    // reflect the change.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    oneTypeSolar = false;
                    tvNearlySeven.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgNearlySeven.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            // Mirror of case 0 for the thirty-day row, with the roles of oneTypeSolar and
            // twoTypeSolar swapped.
            case 1: // 近三十天
                oneTypeSolar = false;
                tvNearlySeven.setTextColor(getResources().getColor(R.color.color_gray6));
                imgNearlySeven.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                if (!twoTypeSolar) {
                    startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                    // The only difference in range from case 0 is the offset: 29 here instead of
                    // 6, so the end is the stamp for getAddDay(29).
                    endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(29));
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    // tvMonth1 holds the thirty-day label set in initDateUI, so that text becomes
                    // this bean's birth value.
                    customerSelectBean.setBirth(tvMonth1.getText().toString());
                    customerSelectBean.setStartTime(startTime);
                    customerSelectBean.setEndTime(endTime);
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    // Marks the thirty-day row checked. initView restores the same state for an
                    // entry with this label and a non-zero start time.
                    twoTypeSolar = true;
                    tvMonth1.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgMonth1.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    // Same removal as in the checking branch, but no bean is added afterwards.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    twoTypeSolar = false;
                    tvMonth1.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgMonth1.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
        }
    }

    /**
     * Handles the solar rows by index 0 to 3. Case 0 builds the same rolling range as the
     * seven-day row. Cases 1 to 3 cover a calendar month taken from the year and month fields.
     * Each case clears every other solar and lunar row, toggles its own flag, shows imgSolar when
     * checking and hides both markers when unchecking.
     */
    private void switchTypeSolar(int itemType) {
        switch (itemType) {
            case 0:
                twoTypeSolar = false;
                threeTypeSolar = false;
                fourTypeSolar = false;
                tvMonth1.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth2.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth2.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth3.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth3.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                oneTypeLunar = false;
                twoTypeLunar = false;
                threeTypeLunar = false;
                tvMonth1Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth2Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth2Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth3Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth3Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                // Same range and bean as switchTypeSolarNew case 0. Only the tab marker handling
                // differs.
                if (!oneTypeSolar) {
                    startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                    endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(6));
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setBirth(tvNearlySeven.getText().toString());
                    customerSelectBean.setStartTime(startTime);
                    customerSelectBean.setEndTime(endTime);
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    oneTypeSolar = true;
                    // Shows the solar marker and explicitly hides imgLunar, since an earlier lunar
                    // tap may have left it visible.
                    imgSolar.setVisibility(View.VISIBLE);
                    imgLunar.setVisibility(View.INVISIBLE);
                    tvNearlySeven.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgNearlySeven.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    // Unchecking hides both markers, because no row on either tab is checked any
                    // more.
                    oneTypeSolar = false;
                    imgSolar.setVisibility(View.INVISIBLE);
                    imgLunar.setVisibility(View.INVISIBLE);
                    tvNearlySeven.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgNearlySeven.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            case 1:
                // Case 1 clears every row except rlMonth1, including the seven-day row, before
                // toggling the month range below.
                oneTypeSolar = false;
                threeTypeSolar = false;
                fourTypeSolar = false;
                tvNearlySeven.setTextColor(getResources().getColor(R.color.color_gray6));
                imgNearlySeven.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth2.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth2.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth3.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth3.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                oneTypeLunar = false;
                twoTypeLunar = false;
                threeTypeLunar = false;
                tvMonth1Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth2Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth2Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth3Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth3Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                if (!twoTypeSolar) {
                    // the current month starts from today
                    if (month1 == mMonth) {
                        startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                    } else {
                        // Any other month uses its full span. For example, when month1 differs
                        // from mMonth, the range runs from the first to the last day of month1 in
                        // year1.
                        startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getFirstDayInMonth(year1, month1));
                    }
                    // The end is the month's last day in both branches, so only the start depends
                    // on the comparison above.
                    endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getLastDayInMonth(year1, month1));
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setBirth(tvMonth1.getText().toString());
                    customerSelectBean.setStartTime(startTime);
                    customerSelectBean.setEndTime(endTime);
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    // Besides checking rlMonth1, this branch moves the tab marker to the solar
                    // side.
                    twoTypeSolar = true;
                    imgSolar.setVisibility(View.VISIBLE);
                    imgLunar.setVisibility(View.INVISIBLE);
                    tvMonth1.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgMonth1.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    twoTypeSolar = false;
                    imgSolar.setVisibility(View.INVISIBLE);
                    imgLunar.setVisibility(View.INVISIBLE);
                    tvMonth1.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgMonth1.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            case 2:
                // Case 2 clears every row except rlMonth2 and then toggles the whole-month range
                // for year2 and month2.
                oneTypeSolar = false;
                twoTypeSolar = false;
                fourTypeSolar = false;
                tvNearlySeven.setTextColor(getResources().getColor(R.color.color_gray6));
                imgNearlySeven.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth1.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth3.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth3.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                oneTypeLunar = false;
                twoTypeLunar = false;
                threeTypeLunar = false;
                tvMonth1Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth2Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth2Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth3Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth3Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                if (!threeTypeSolar) {
                    // Covers the whole month from its first day, with no adjustment for today as
                    // in case 1. For example, year2 and month2 give the first to the last day of
                    // that month.
                    startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getFirstDayInMonth(year2, month2));
                    endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getLastDayInMonth(year2, month2));
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    // The text shown on rlMonth2 becomes the birth value. initView does not match
                    // it, so this check is not restored when the fragment is rebuilt.
                    customerSelectBean.setBirth(tvMonth2.getText().toString());
                    customerSelectBean.setStartTime(startTime);
                    customerSelectBean.setEndTime(endTime);
                    // Birth entries are removed and this bean is then added, so the month filter
                    // replaces any earlier birth entry instead of adding to it.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    threeTypeSolar = true;
                    imgSolar.setVisibility(View.VISIBLE);
                    imgLunar.setVisibility(View.INVISIBLE);
                    tvMonth2.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgMonth2.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    // Unchecking rlMonth2 drops the birth entries and hides both markers, just as
                    // the other rows do.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    threeTypeSolar = false;
                    imgSolar.setVisibility(View.INVISIBLE);
                    imgLunar.setVisibility(View.INVISIBLE);
                    tvMonth2.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgMonth2.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            case 3:
                // Case 3 mirrors case 2 for the rlMonth3 row, using year3 and month3.
                oneTypeSolar = false;
                twoTypeSolar = false;
                threeTypeSolar = false;
                tvNearlySeven.setTextColor(getResources().getColor(R.color.color_gray6));
                imgNearlySeven.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth1.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth2.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth2.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                oneTypeLunar = false;
                twoTypeLunar = false;
                threeTypeLunar = false;
                tvMonth1Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth2Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth2Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth3Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth3Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                if (!fourTypeSolar) {
                    // Whole-month range for year3 and month3, built the same way as in case 2.
                    startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getFirstDayInMonth(year3, month3));
                    endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getLastDayInMonth(year3, month3));
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setBirth(tvMonth3.getText().toString());
                    customerSelectBean.setStartTime(startTime);
                    customerSelectBean.setEndTime(endTime);
                    // Same replace-then-add step as the other rows. Entries without a birth value
                    // survive it.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    fourTypeSolar = true;
                    imgSolar.setVisibility(View.VISIBLE);
                    imgLunar.setVisibility(View.INVISIBLE);
                    tvMonth3.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgMonth3.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    // Clears the flag, so the next tap on rlMonth3 checks the row again.
                    fourTypeSolar = false;
                    imgSolar.setVisibility(View.INVISIBLE);
                    imgLunar.setVisibility(View.INVISIBLE);
                    tvMonth3.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgMonth3.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
        }
    }

    /**
     * Toggles one of the three lunar rows, indexed 0 to 2. Lunar beans carry no time range: start
     * and end are 0 and the month goes into mStartTime as a two-digit string. Checking shows
     * imgLunar and hides imgSolar. Unchecking removes the birth entries, adds none and hides both
     * markers.
     */
    private void switchTypeLunar(int itemType) {
        switch (itemType) {
            case 0:
                twoTypeLunar = false;
                threeTypeLunar = false;
                tvMonth2Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth2Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth3Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth3Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                // Every solar flag and row is cleared, so a lunar check always replaces any solar
                // check, whether made from this tab or the other.
                oneTypeSolar = false;
                twoTypeSolar = false;
                threeTypeSolar = false;
                fourTypeSolar = false;
                tvNearlySeven.setTextColor(getResources().getColor(R.color.color_gray6));
                imgNearlySeven.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth1.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth2.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth2.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth3.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth3.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                if (!oneTypeLunar) {
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setBirth(tvMonth1Lunar.getText().toString());
                    // Zero stamps set lunar entries apart from solar ones. Because initView skips
                    // entries whose start time is 0, lunar checks are not restored when the
                    // fragment is rebuilt.
                    customerSelectBean.setStartTime(0L);
                    customerSelectBean.setEndTime(0L);
                    // Pads single digits: monthLunar1 = 7 gives "07", while 10 gives "10".
                    if (monthLunar1 < 10) {
                        customerSelectBean.setmStartTime("0" + monthLunar1);
                    } else {
                        customerSelectBean.setmStartTime(String.valueOf(monthLunar1));
                    }
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    // Shows the lunar marker and hides the solar one, the reverse of the solar
                    // checking branches.
                    oneTypeLunar = true;
                    imgSolar.setVisibility(View.INVISIBLE);
                    imgLunar.setVisibility(View.VISIBLE);
                    tvMonth1Lunar.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgMonth1Lunar.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    // Unchecking a lunar row removes the birth entries the same way the solar rows
                    // do.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    oneTypeLunar = false;
                    imgSolar.setVisibility(View.INVISIBLE);
                    imgLunar.setVisibility(View.INVISIBLE);
                    tvMonth1Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgMonth1Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            case 1:
                // Case 1 clears the other two lunar rows and all solar rows, then toggles the
                // second lunar month.
                oneTypeLunar = false;
                threeTypeLunar = false;
                tvMonth1Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth3Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth3Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                oneTypeSolar = false;
                twoTypeSolar = false;
                threeTypeSolar = false;
                fourTypeSolar = false;
                tvNearlySeven.setTextColor(getResources().getColor(R.color.color_gray6));
                imgNearlySeven.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth1.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth2.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth2.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth3.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth3.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                if (!twoTypeLunar) {
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setBirth(tvMonth2Lunar.getText().toString());
                    customerSelectBean.setStartTime(0L);
                    customerSelectBean.setEndTime(0L);
                    // Same two-digit padding for the second lunar month: 9 gives "09" and 11 gives
                    // "11".
                    if (monthLunar2 < 10) {
                        customerSelectBean.setmStartTime("0" + monthLunar2);
                    } else {
                        customerSelectBean.setmStartTime(String.valueOf(monthLunar2));
                    }
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    twoTypeLunar = true;
                    imgSolar.setVisibility(View.INVISIBLE);
                    imgLunar.setVisibility(View.VISIBLE);
                    tvMonth2Lunar.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgMonth2Lunar.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    // Here the flag is cleared before the activity's updateUI, whereas the other
                    // unchecking paths clear it afterwards. The flag is private, so the activity
                    // cannot read it directly.
                    twoTypeLunar = false;
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    imgSolar.setVisibility(View.INVISIBLE);
                    imgLunar.setVisibility(View.INVISIBLE);
                    tvMonth2Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgMonth2Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            case 2:
                // Case 2 clears the first two lunar rows and all solar rows, then toggles the
                // third lunar month.
                oneTypeLunar = false;
                twoTypeLunar = false;
                tvMonth1Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth2Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth2Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                oneTypeSolar = false;
                twoTypeSolar = false;
                threeTypeSolar = false;
                fourTypeSolar = false;
                tvNearlySeven.setTextColor(getResources().getColor(R.color.color_gray6));
                imgNearlySeven.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth1.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth1.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth2.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth2.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonth3.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonth3.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                if (!threeTypeLunar) {
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setBirth(tvMonth3Lunar.getText().toString());
                    customerSelectBean.setStartTime(0L);
                    customerSelectBean.setEndTime(0L);
                    // Same padding for the third lunar month: 4 gives "04" and 12 gives "12".
                    if (monthLunar3 < 10) {
                        customerSelectBean.setmStartTime("0" + monthLunar3);
                    } else {
                        customerSelectBean.setmStartTime(String.valueOf(monthLunar3));
                    }
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(customerSelectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    // The flag marks the third lunar row checked, so the next tap on it unchecks
                    // it.
                    threeTypeLunar = true;
                    imgSolar.setVisibility(View.INVISIBLE);
                    imgLunar.setVisibility(View.VISIBLE);
                    tvMonth3Lunar.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgMonth3Lunar.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getBirth())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    // As in case 1, the flag is cleared before updateUI is called. Both markers
                    // are then hidden.
                    threeTypeLunar = false;
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    imgSolar.setVisibility(View.INVISIBLE);
                    imgLunar.setVisibility(View.INVISIBLE);
                    tvMonth3Lunar.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgMonth3Lunar.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
        }
    }

}
