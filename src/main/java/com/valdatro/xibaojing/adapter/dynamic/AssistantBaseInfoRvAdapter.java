/*
 * Shows and edits a fixed form of fourteen profile fields in a RecyclerView, one row per label in
 * arr, where row 8 is an EditText and every other row is a read-only text row. addData takes the
 * loaded bean, copies each field's value into mCopyMap as the baseline, and rebinds;
 * onBindViewHolder then draws each field from mBean with its update date, editor name and editor
 * job. Tapping a row runs ViewHolder.onClick, which opens the matching picker dialog. A pick that
 * counts as a change is written into mBean, recorded in map under its key, and passed with the
 * whole map to AssistantBaseInfoActivity.setCommit, after which every row is rebound. The address
 * row starts AssistantHouseSearchActivity instead, and its result comes back through
 * setHouseAddress; every change path casts the activity to AssistantBaseInfoActivity, so the
 * adapter must be built with one.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantBaseInfoBean;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantBaseInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantHouseSearchActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectAgeChinaDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectAgeDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectAnnualIncomeDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectBearStateDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectBirthPlaceDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectCarBrandDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectEducationStateDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectMarriageStateDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectProfessionTypeDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectSexDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Row order is fixed: the index of a label in arr is the adapter position, the case number in
 * ViewHolder.onClick and the branch number in onBindViewHolder, so inserting or reordering a label
 * means renumbering all three together.
 */
public class AssistantBaseInfoRvAdapter extends RecyclerView.Adapter<AssistantBaseInfoRvAdapter.ViewHolder> {
    /**
     * The bean that every row reads and every picker writes. It starts as an empty bean so rows
     * can bind before data arrives, and addData replaces it wholesale; the pickers and the text
     * watcher create a missing detail object on demand before writing its value.
     */
    public  AssistantBaseInfoBean mBean = new AssistantBaseInfoBean();
    /**
     * Both view types are layout resource ids, so onCreateViewHolder can inflate the viewType it
     * is handed directly, and the ViewHolder constructor can pick which set of views to look up by
     * comparing against these two constants.
     */
    private static final int VIEW_TYPE_TEXT = R.layout.x_adapter_ac_assistant_base_info_text;
    private static final int VIEW_TYPE_EDIT = R.layout.x_adapter_ac_assistant_base_info_eidt;
    /**
     * Baseline of loaded values keyed by server field name (for example "sex", "birthday_china",
     * "work_unit"), filled by addData with "" for any field that is missing or empty. Change
     * checks compare a new value against this map; note the adress field is stored under the key
     * "address".
     */
    public Map<String,String> mCopyMap = new HashMap<>();
    public Activity mActivity;
    /**
     * Collected changes, keyed like mCopyMap, handed whole to setCommit after every recorded
     * change. It only grows: entries are overwritten but never removed, and setHouseAddress also
     * adds "longitude" and "latitude". addData seeds "work_unit" into it, so after loading that
     * key is always present.
     */
    public Map<String,String> map = new HashMap<>();
    /**
     * Row labels; the array length (14) is the item count returned by getItemCount.
     */
    private String[] arr = new String[]{"性别","阳历生日","农历生日","年龄","星座","生育情况","婚姻情况","住宅地址","工作单位","学历","职业","年收入","籍贯","常用车辆品牌"};
    /**
     * Both gray colors are read once here so binding does not look them up on every row.
     */
    public AssistantBaseInfoRvAdapter(Activity activity){
        this.mActivity = activity;
        this.colorThree = this.mActivity.getResources().getColor(R.color.color_gray3);
        this.colorNine = this.mActivity.getResources().getColor(R.color.color_gray9);
    }
    /**
     * colorThree styles real values and colorNine styles the "暂无数据" placeholder and hints, so the
     * two states are told apart by color as well as by text.
     */
    public Integer colorThree,colorNine;
    @Override
    public int getItemViewType(int position) {
        if (position==8){
            return VIEW_TYPE_EDIT;
        }else {
            return VIEW_TYPE_TEXT;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity rather than the parent's context, and hands the holder a back
        // reference to this adapter so its click handlers can reach mBean, mCopyMap and map.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false),this,mActivity,viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.viewType==VIEW_TYPE_TEXT){
            // Arrow visibility is reset first on every bind; the birthday branches below may hide
            // it again once a value is present, and setArrow restores it if the holder is later
            // reused for another row.
            setArrow(holder,position);
            // Stored so onClick knows which picker to open; it is refreshed on every bind,
            // including the rebinds caused by notifyDataSetChanged after a pick.
            holder.position = position;
            holder.mTextRoot.setOnClickListener(holder);
            holder.mTextType.setText(arr[position]);
            // The update date, editor and job fields are cleared here because each branch below
            // sets them only when its own value is present; without this a reused holder would
            // show another field's editor.
            holder.mTextUpdateDate.setText("");
            holder.mTextUpdatePerson.setText("");
            holder.mTextUpdatePersonJob.setText("");
            // Each field branch follows three cases: a null detail hides the update row and shows
            // the gray placeholder; a detail with an empty value shows the update row but still
            // the placeholder, leaving the cleared update texts blank; a non-empty value is shown
            // in dark gray with its date, editor and "(job)".
            if (position ==0){
                if(mBean.sex!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.sex.value)){
                        holder.mTextContent.setText(mBean.sex.value);
                        holder.mTextContent.setTextColor(colorThree);
                        // The date is formatted only when present, so a value with no date keeps
                        // the blank text set above.
                        if (mBean.sex.date!=null)  holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.sex.date));
                        if (!StringUtils.isEmpty(mBean.sex.userName)) holder.mTextUpdatePerson.setText(mBean.sex.userName);
                        if (!StringUtils.isEmpty(mBean.sex.position)) holder.mTextUpdatePersonJob.setText("("+mBean.sex.position+")");
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }
            // Solar birthday. Its value is a timestamp kept as a decimal string, parsed with
            // Long.parseLong here, so it must be numeric whenever it is non-empty.
            if (position==1){
                if(mBean.birthdayChina!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.birthdayChina.value)){
                        // Year 1900 is the marker written by the solar picker when the year was
                        // chosen as "未知"; such a date is shown as "未知/" plus month and day instead
                        // of a full date.
                        if ("1900".equals(CalendarUtils.getYearInTimeStamp(Long.parseLong(mBean.birthdayChina.value)))){
                            holder.mTextContent.setText("未知/"+CalendarUtils.getMonthDayInTimeStamp(Long.parseLong(mBean.birthdayChina.value)));
                            holder.mTextContent.setTextColor(colorThree);
                        }else {
                            holder.mTextContent.setText(CalendarUtils.getYearMonthDayInTimeStamp(Long.parseLong(mBean.birthdayChina.value)));
                            holder.mTextContent.setTextColor(colorThree);
                        }
                        if (mBean.birthdayChina.date!=null) holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.birthdayChina.date));
                        if (!StringUtils.isEmpty(mBean.birthdayChina.userName)) holder.mTextUpdatePerson.setText(mBean.birthdayChina.userName);
                        if (!StringUtils.isEmpty(mBean.birthdayChina.position)) holder.mTextUpdatePersonJob.setText("("+mBean.birthdayChina.position+")");
                        // Once a solar birthday has a value the arrow is hidden, overriding
                        // setArrow for this bind.
                        holder.mTextArrow.setVisibility(View.GONE);
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }
            // Lunar birthday, stored as text rather than a timestamp; dashes are shown as slashes,
            // so a value such as "1990-5-3" appears as "1990/5/3", while values written by the
            // lunar picker already use slashes.
            if (position ==2){
                if(mBean.birthday_moon!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.birthday_moon.value)){
                        holder.mTextContent.setText(mBean.birthday_moon.value.replaceAll("-","/"));
                        holder.mTextContent.setTextColor(colorThree);
                        if (mBean.birthday_moon.date!=null) holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.birthday_moon.date));
                        if (!StringUtils.isEmpty(mBean.birthday_moon.userName)) holder.mTextUpdatePerson.setText(mBean.birthday_moon.userName);
                        if (!StringUtils.isEmpty(mBean.birthday_moon.position)) holder.mTextUpdatePersonJob.setText("("+mBean.birthday_moon.position+")");
                        // As with the solar birthday, a present value hides the arrow.
                        holder.mTextArrow.setVisibility(View.GONE);
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }
            // Age has no picker of its own; both birthday pickers write it, so it changes only as
            // a side effect of a birthday pick.
            if (position ==3){
                if(mBean.age!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.age.value)){
                        holder.mTextContent.setText(mBean.age.value);
                        holder.mTextContent.setTextColor(colorThree);
                        if (mBean.age.date!=null) holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.age.date));
                        if (!StringUtils.isEmpty(mBean.age.userName)) holder.mTextUpdatePerson.setText(mBean.age.userName);
                        if (!StringUtils.isEmpty(mBean.age.position)) holder.mTextUpdatePersonJob.setText("("+mBean.age.position+")");
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }
            // Constellation also has no picker; only the solar birthday picker derives it through
            // formatConstellation.
            if (position ==4){
                if(mBean.constellation!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.constellation.value)){
                        holder.mTextContent.setText(mBean.constellation.value);
                        holder.mTextContent.setTextColor(colorThree);
                        if (mBean.constellation.date!=null) holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.constellation.date));
                        if (!StringUtils.isEmpty(mBean.constellation.userName)) holder.mTextUpdatePerson.setText(mBean.constellation.userName);
                        if (!StringUtils.isEmpty(mBean.constellation.position)) holder.mTextUpdatePersonJob.setText("("+mBean.constellation.position+")");
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }
            // Children, written by the bear-state picker under the key "children".
            if (position ==5){
                if(mBean.children!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.children.value)){
                        holder.mTextContent.setText(mBean.children.value);
                        holder.mTextContent.setTextColor(colorThree);
                        if (mBean.children.date!=null) holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.children.date));
                        if (!StringUtils.isEmpty(mBean.children.userName)) holder.mTextUpdatePerson.setText(mBean.children.userName);
                        if (!StringUtils.isEmpty(mBean.children.position)) holder.mTextUpdatePersonJob.setText("("+mBean.children.position+")");
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }
            // Marriage state, written by the marriage picker under the key "married".
            if (position ==6){
                if(mBean.married!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.married.value)){
                        holder.mTextContent.setText(mBean.married.value);
                        holder.mTextContent.setTextColor(colorThree);
                        if (mBean.married.date!=null) holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.married.date));
                        if (!StringUtils.isEmpty(mBean.married.userName)) holder.mTextUpdatePerson.setText(mBean.married.userName);
                        if (!StringUtils.isEmpty(mBean.married.position)) holder.mTextUpdatePersonJob.setText("("+mBean.married.position+")");
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }
            // Address, written only by setHouseAddress when the house search screen returns.
            if (position ==7){
                if(mBean.adress!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.adress.value)){
                        holder.mTextContent.setText(mBean.adress.value);
                        holder.mTextContent.setTextColor(colorThree);
                        if (mBean.adress.date!=null) holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.adress.date));
                        if (!StringUtils.isEmpty(mBean.adress.userName)) holder.mTextUpdatePerson.setText(mBean.adress.userName);
                        if (!StringUtils.isEmpty(mBean.adress.position)) holder.mTextUpdatePersonJob.setText("("+mBean.adress.position+")");
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }

            // Position 8 is skipped among the text branches because getItemViewType gives it the
            // edit layout, handled in the else branch below.
            if (position ==9){
                if(mBean.education!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.education.value)){
                        holder.mTextContent.setText(mBean.education.value);
                        holder.mTextContent.setTextColor(colorThree);
                        if (mBean.education.date!=null) holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.education.date));
                        if (!StringUtils.isEmpty(mBean.education.userName)) holder.mTextUpdatePerson.setText(mBean.education.userName);
                        if (!StringUtils.isEmpty(mBean.education.position)) holder.mTextUpdatePersonJob.setText("("+mBean.education.position+")");
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }
            // Occupation, written by the profession picker under the key "occupation".
            if (position ==10){
                if(mBean.occupation!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.occupation.value)){
                        holder.mTextContent.setText(mBean.occupation.value);
                        holder.mTextContent.setTextColor(colorThree);
                        if (mBean.occupation.date!=null) holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.occupation.date));
                        if (!StringUtils.isEmpty(mBean.occupation.userName)) holder.mTextUpdatePerson.setText(mBean.occupation.userName);
                        if (!StringUtils.isEmpty(mBean.occupation.position)) holder.mTextUpdatePersonJob.setText("("+mBean.occupation.position+")");
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }
            // Annual income, written under the key "annual_income".
            if (position ==11){
                if(mBean.annualIncome!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.annualIncome.value)){
                        holder.mTextContent.setText(mBean.annualIncome.value);
                        holder.mTextContent.setTextColor(colorThree);
                        if (mBean.annualIncome.date!=null) holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.annualIncome.date));
                        if (!StringUtils.isEmpty(mBean.annualIncome.userName)) holder.mTextUpdatePerson.setText(mBean.annualIncome.userName);
                        if (!StringUtils.isEmpty(mBean.annualIncome.position)) holder.mTextUpdatePersonJob.setText("("+mBean.annualIncome.position+")");
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }
            // Place of origin, written by the birth place picker under the key "place_origin".
            if (position ==12){
                if(mBean.placeOrigin!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.placeOrigin.value)){
                        holder.mTextContent.setText(mBean.placeOrigin.value);
                        holder.mTextContent.setTextColor(colorThree);
                        if (mBean.placeOrigin.date!=null) holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.placeOrigin.date));
                        if (!StringUtils.isEmpty(mBean.placeOrigin.userName)) holder.mTextUpdatePerson.setText(mBean.placeOrigin.userName);
                        if (!StringUtils.isEmpty(mBean.placeOrigin.position)) holder.mTextUpdatePersonJob.setText("("+mBean.placeOrigin.position+")");
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }
            // Car brand, the last row, written under the key "automobile_brand".
            if (position ==13){
                if(mBean.automobileBrand!=null) {
                    holder.mTextUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.automobileBrand.value)){
                        holder.mTextContent.setText(mBean.automobileBrand.value);
                        holder.mTextContent.setTextColor(colorThree);
                        if (mBean.automobileBrand.date!=null) holder.mTextUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.automobileBrand.date));
                        if (!StringUtils.isEmpty(mBean.automobileBrand.userName)) holder.mTextUpdatePerson.setText(mBean.automobileBrand.userName);
                        if (!StringUtils.isEmpty(mBean.automobileBrand.position)) holder.mTextUpdatePersonJob.setText("("+mBean.automobileBrand.position+")");
                    }else {
                        holder.mTextContent.setText("暂无数据");
                        holder.mTextContent.setTextColor(colorNine);
                    }
                }else {
                    holder.mTextUpdateRoot.setVisibility(View.GONE);
                    holder.mTextContent.setText("暂无数据");
                    holder.mTextContent.setTextColor(colorNine);
                }
            }
        }else {
            // Edit row. The arrow is always hidden here and the click listener is set, but onClick
            // has no action for position 8; typing is the only way to change this field.
            holder.mEditType.setText(arr[position]);
            holder.mEditArrow.setVisibility(View.GONE);
            holder.position = position;
            holder.mEditRoot.setOnClickListener(holder);
            if (position ==8){
                // The watcher added on the previous bind is kept in the view tag; it is removed
                // before setText below so the programmatic text change is not recorded as a user
                // edit, and so watchers do not pile up across rebinds.
                if (holder.mEditContent.getTag() instanceof MyTextWatcher) holder.mEditContent.removeTextChangedListener((MyTextWatcher) holder.mEditContent.getTag());
                if(mBean.workUnit!=null) {
                    holder.mEditUpdateRoot.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mBean.workUnit.value)){
                        // Because the watcher mirrors every recorded keystroke into
                        // mBean.workUnit.value, the full rebind after any picker choice restores
                        // the text the user typed instead of the loaded one.
                        holder.mEditContent.setText(mBean.workUnit.value);
                        holder.mEditContent.setTextColor(colorThree);
                        if (mBean.workUnit.date!=null) holder.mEditUpdateDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(mBean.workUnit.date));
                        if (!StringUtils.isEmpty(mBean.workUnit.userName)) holder.mEditUpdatePerson.setText(mBean.workUnit.userName);
                        if (!StringUtils.isEmpty(mBean.workUnit.position)) holder.mEditUpdatePersonJob.setText("("+mBean.workUnit.position+")");
                    }else {
                        // With an empty value only the hint is set and setText is not called, so
                        // the field keeps whatever text it already shows.
                        holder.mEditContent.setHint("暂无数据");
                        holder.mEditContent.setHintTextColor(colorNine);
                    }
                }else {
                    holder.mEditUpdateRoot.setVisibility(View.GONE);
                    // With no detail object at all the hint prompts for input rather than saying
                    // no data exists.
                    holder.mEditContent.setHint("请输入工作单位");
                    holder.mEditContent.setHintTextColor(colorNine);
                }
                // Runs on each keystroke. Text longer than 30 characters only shows a toast and is
                // not recorded, so map keeps the last value of 30 or fewer. Text equal to the
                // loaded value is recorded only when map holds other text, and the watcher is
                // added after the text is set, so binding does not mark the form changed.
                MyTextWatcher watcher = new MyTextWatcher(){
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(s.toString().length() > 30){
                            ToastUtils.showToast(mActivity,"不能超过30个字");
                        }else {
                            if (StringUtils.isEmpty(mCopyMap.get("work_unit")) || !mCopyMap.get("work_unit").equals(s.toString()) || !s.toString().equals(map.get("work_unit"))){
                                // The detail object is created on the first recorded keystroke
                                // when nothing was loaded, so the bean can hold the typed text.
                                if (mBean.workUnit==null){
                                    mBean.workUnit = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                }
                                mBean.workUnit.value = s.toString();
                                // Each recorded keystroke overwrites the same key, so map holds
                                // only the latest text and setCommit receives it along with any
                                // picker changes.
                                map.put("work_unit",s.toString());
                                ((AssistantBaseInfoActivity) mActivity).setCommit(true,map);
                            }
                        }
                    }
                };
                // The tag is how the next bind finds this watcher to detach it.
                holder.mEditContent.setTag(watcher);
                holder.mEditContent.addTextChangedListener(watcher);
            }
        }
    }
    @Override
    public int getItemCount() {
        // Fourteen rows, one per label; positions beyond this are never bound.
        return arr.length;
    }
    /**
     * Holds the views of one row and handles its taps. A holder looks up only the views of its own
     * layout, so the text-row fields are null in the edit holder and the edit-row fields are null
     * in every text holder; code must check viewType before touching them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public LinearLayout mTextRoot;
        public TextView mTextType;
        public TextView mTextContent;
        public LinearLayout mEditRoot;
        public TextView mEditType;
        public ImageView mTextArrow;
        public EditText mEditContent;
        public ImageView mEditArrow;
        public LinearLayout mTextUpdateRoot;
        public LinearLayout mEditUpdateRoot;
        public TextView mTextUpdateDate;
        public TextView mTextUpdatePerson;
        public TextView mTextUpdatePersonJob;
        public TextView mEditUpdateDate;
        public TextView mEditUpdatePerson;
        public TextView mEditUpdatePersonJob;

        /**
         * Back reference used by the pickers to reach mBean, mCopyMap and map and to rebind the
         * list after a change.
         */
        public AssistantBaseInfoRvAdapter assistantBaseInfoRvAdapter;
        public Activity activity;
        /**
         * Set by onBindViewHolder, not read from the RecyclerView, so it is only as current as the
         * last bind of this holder.
         */
        public int position;
        /**
         * The layout id this holder was inflated with, compared against the adapter's two view
         * type constants.
         */
        public int viewType;

        /**
         * Chooses which views to find by viewType; the ids used must exist in the matching layout,
         * or the corresponding field stays null.
         */
        public ViewHolder(View itemView, final AssistantBaseInfoRvAdapter adapter, Activity mActivity,int viewType) {
            super(itemView);
            this.activity = mActivity;
            this.assistantBaseInfoRvAdapter = adapter;
            this.viewType = viewType;
            if (viewType==VIEW_TYPE_TEXT){
                mTextRoot = itemView.findViewById(R.id.item_assistant_base_info_text_root);
                mTextType = itemView.findViewById(R.id.item_assistant_base_info_text_type);
                mTextContent = itemView.findViewById(R.id.item_assistant_base_info_text_content);
                mTextArrow = itemView.findViewById(R.id.item_assistant_base_info_text_arrow);
                mTextUpdateRoot = itemView.findViewById(R.id.assistant_base_info_update_text_root);
                mTextUpdateDate = itemView.findViewById(R.id.assistant_base_info_update_text_date);
                mTextUpdatePerson = itemView.findViewById(R.id.assistant_base_info_update_text_person);
                mTextUpdatePersonJob = itemView.findViewById(R.id.assistant_base_info_update_text_job);
            }else {
                mEditRoot = itemView.findViewById(R.id.item_assistant_base_info_edit_root);
                mEditType = itemView.findViewById(R.id.item_assistant_base_info_edit_type);
                mEditContent = itemView.findViewById(R.id.item_assistant_base_info_edit_content);
                mEditArrow = itemView.findViewById(R.id.item_assistant_base_info_edit_arrow);
                mEditUpdateRoot = itemView.findViewById(R.id.assistant_base_info_update_edit_root);
                mEditUpdateDate = itemView.findViewById(R.id.assistant_base_info_update_edit_date);
                mEditUpdatePerson = itemView.findViewById(R.id.assistant_base_info_update_edit_person);
                mEditUpdatePersonJob = itemView.findViewById(R.id.assistant_base_info_update_edit_job);
            }
        }
        @Override
        public void onClick(View v) {
            // One case per row position. Pickers write their result through the shared adapter and
            // rebind every row, rows 3, 4 and 8 do nothing on tap, and row 7 leaves the result to
            // the host activity.
            switch (position){
                case 0:
                    SelectSexDialog sexDialog = new SelectSexDialog(activity);
                    sexDialog.setOnSexSelectDialogListener(new SelectSexDialog.OnSexSelectDialogListener() {
                        @Override
                        public void onSelect(String text) {
                            // Every picker follows this rule. A pick counts as a change only when
                            // nothing was loaded for the field, when it differs from the loaded
                            // value in mCopyMap, or when an earlier pick in this session was
                            // recorded in map. Re-picking the loaded value with no earlier pick
                            // leaves bean and map untouched.
                            if (StringUtils.isEmpty(assistantBaseInfoRvAdapter.mCopyMap.get("sex")) || !assistantBaseInfoRvAdapter.mCopyMap.get("sex").equals(text) || assistantBaseInfoRvAdapter.map.containsKey("sex")){
                                // The detail object is created on first pick so a field that was
                                // absent in the loaded bean can still take a value.
                                if (assistantBaseInfoRvAdapter.mBean.sex==null){
                                    assistantBaseInfoRvAdapter.mBean.sex = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                }
                                assistantBaseInfoRvAdapter.mBean.sex.value = text;
                                // The map entry uses the server key, not the bean field name;
                                // setCommit always receives the whole map, so earlier changes are
                                // resent with every new one.
                                assistantBaseInfoRvAdapter.map.put("sex",text);
                                ((AssistantBaseInfoActivity) activity).setCommit(true,assistantBaseInfoRvAdapter.map);
                                // A full rebind rather than a single-item update, so the new value
                                // and the update row are redrawn, and the work unit row is rebound
                                // from the bean too.
                                assistantBaseInfoRvAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    sexDialog.show();
                    break;
                case 1:
                    // A loaded solar birthday makes the row read-only: no dialog opens. Both a
                    // detail object and a non-empty baseline are required, so a birthday picked in
                    // this session, with an empty baseline, can still be picked again.
                    if (assistantBaseInfoRvAdapter.mBean.birthdayChina!=null && !StringUtils.isEmpty(assistantBaseInfoRvAdapter.mCopyMap.get("birthday_china"))){
                        // a stored birthday can no longer be changed
                    }else {
                        SelectAgeDialog dialog = new SelectAgeDialog(activity);
                        dialog.setOnAgeDialogListener(new SelectAgeDialog.OnAgeDialogListener() {
                            @Override
                            public void onClick(String year, String month, String day) {
                                // Unlike the other pickers there is no map.containsKey check here;
                                // a pick counts when nothing was loaded or when it differs from
                                // the baseline written as "year/month/day".
                                if (StringUtils.isEmpty(assistantBaseInfoRvAdapter.mCopyMap.get("birthday_china")) || !assistantBaseInfoRvAdapter.mCopyMap.get("birthday_china").equals(year+"/"+month+"/"+day)){
                                    if (assistantBaseInfoRvAdapter.mBean.birthdayChina==null){
                                        assistantBaseInfoRvAdapter.mBean.birthdayChina = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                    }
                                    // A solar pick also writes age and constellation, so their
                                    // detail objects are created before the values are set.
                                    if (assistantBaseInfoRvAdapter.mBean.age==null){
                                        assistantBaseInfoRvAdapter.mBean.age = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                    }
                                    if (assistantBaseInfoRvAdapter.mBean.constellation==null){
                                        assistantBaseInfoRvAdapter.mBean.constellation = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                    }
                                    if ("未知".equals(year)){
                                        // For an unknown year the date is stored as a timestamp in
                                        // year 1900, which onBindViewHolder recognises and shows
                                        // as "未知/" plus month and day. Age becomes "" because it
                                        // cannot be derived, and month and day must be numeric for
                                        // Integer.valueOf.
                                        assistantBaseInfoRvAdapter.mBean.birthdayChina.value = CalendarUtils.getThisYearMonthDayTimeStampNew(1900,Integer.valueOf(month),Integer.valueOf(day))+"";
                                        assistantBaseInfoRvAdapter.mBean.constellation.value = formatConstellation(month,day);
                                        assistantBaseInfoRvAdapter.mBean.age.value = "";
                                        assistantBaseInfoRvAdapter.map.put("birthday_china",assistantBaseInfoRvAdapter.mBean.birthdayChina.value);
                                        assistantBaseInfoRvAdapter.map.put("constellation",assistantBaseInfoRvAdapter.mBean.constellation.value);
                                        assistantBaseInfoRvAdapter.map.put("age",assistantBaseInfoRvAdapter.mBean.age.value);
                                    }else {
                                        // For a known year the date becomes a timestamp string,
                                        // the format onBindViewHolder parses back with
                                        // Long.parseLong.
                                        assistantBaseInfoRvAdapter.mBean.birthdayChina.value = CalendarUtils.getThisYearMonthDayTimeStampNew(Integer.valueOf(year),Integer.valueOf(month),Integer.valueOf(day))+"";
                                        // Age is the plain difference of years; a birth year 30
                                        // below the current year gives "30" even if the birthday
                                        // has not yet come this year.
                                        assistantBaseInfoRvAdapter.mBean.age.value = (CalendarUtils.getCurrentYear()-Integer.valueOf(year))+"";
                                        assistantBaseInfoRvAdapter.mBean.constellation.value = formatConstellation(month,day);
                                        assistantBaseInfoRvAdapter.map.put("birthday_china",assistantBaseInfoRvAdapter.mBean.birthdayChina.value);
                                        assistantBaseInfoRvAdapter.map.put("age",assistantBaseInfoRvAdapter.mBean.age.value);
                                        assistantBaseInfoRvAdapter.map.put("constellation",assistantBaseInfoRvAdapter.mBean.constellation.value);
                                    }
                                    ((AssistantBaseInfoActivity) activity).setCommit(true,assistantBaseInfoRvAdapter.map);
                                    // Rebinding redraws the birthday, age and constellation rows
                                    // together.
                                    assistantBaseInfoRvAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        dialog.show();
                    }
                    break;
                case 2:
                    // Same read-only rule as the solar birthday, checked against the
                    // "birthday_moon" baseline.
                    if(assistantBaseInfoRvAdapter.mBean.birthday_moon!=null && !StringUtils.isEmpty(assistantBaseInfoRvAdapter.mCopyMap.get("birthday_moon"))){
                        // a stored birthday can no longer be changed
                    }else {
                        SelectAgeChinaDialog dialogChina = new SelectAgeChinaDialog(activity);
                        dialogChina.setOnAgeDialogListener(new SelectAgeChinaDialog.OnAgeDialogListener() {
                            @Override
                            public void onClick(String year, String month, String day) {
                                // The baseline is compared with the pick joined by slashes, the
                                // same form this picker stores.
                                if (StringUtils.isEmpty(assistantBaseInfoRvAdapter.mCopyMap.get("birthday_moon")) || !assistantBaseInfoRvAdapter.mCopyMap.get("birthday_moon").equals(year+"/"+month+"/"+day)){
                                    if (assistantBaseInfoRvAdapter.mBean.birthday_moon==null){
                                        assistantBaseInfoRvAdapter.mBean.birthday_moon = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                    }
                                    if (assistantBaseInfoRvAdapter.mBean.age==null){
                                        assistantBaseInfoRvAdapter.mBean.age = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                    }
                                    if (assistantBaseInfoRvAdapter.mBean.constellation==null){
                                        assistantBaseInfoRvAdapter.mBean.constellation = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                    }
                                    if ("未知".equals(year)){
                                        // The lunar date is stored as plain text, with "未知" kept
                                        // as the year when the year is unknown; age is cleared for
                                        // the same reason as in the solar case.
                                        assistantBaseInfoRvAdapter.mBean.birthday_moon.value = "未知/"+month+"/"+day;
                                        assistantBaseInfoRvAdapter.map.put("birthday_moon",assistantBaseInfoRvAdapter.mBean.birthday_moon.value);
                                        assistantBaseInfoRvAdapter.mBean.age.value = "";
                                        assistantBaseInfoRvAdapter.map.put("age",assistantBaseInfoRvAdapter.mBean.age.value);
                                    }else {
                                        assistantBaseInfoRvAdapter.mBean.birthday_moon.value = year+"/"+month+"/"+day;
                                        // The lunar pick also overwrites age, so whichever
                                        // birthday was picked last decides the age shown.
                                        // Constellation gets a detail object above but its value
                                        // is not changed by this path.
                                        assistantBaseInfoRvAdapter.mBean.age.value = (CalendarUtils.getCurrentYear()-Integer.valueOf(year))+"";
                                        assistantBaseInfoRvAdapter.map.put("birthday_moon",assistantBaseInfoRvAdapter.mBean.birthday_moon.value);
                                        assistantBaseInfoRvAdapter.map.put("age",assistantBaseInfoRvAdapter.mBean.age.value);
                                    }
                                    ((AssistantBaseInfoActivity) activity).setCommit(true,assistantBaseInfoRvAdapter.map);
                                    assistantBaseInfoRvAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        dialogChina.show();
                    }
                    break;
                // Age and constellation have no picker; their arrows are hidden by setArrow and
                // they change only through the birthday pickers.
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    SelectBearStateDialog bearStateDialog = new SelectBearStateDialog(activity);
                    bearStateDialog.setOnBearStateDialogListener(new SelectBearStateDialog.OnBearStateDialogListener() {
                        @Override
                        public void onSelect(String value) {
                            if (StringUtils.isEmpty(assistantBaseInfoRvAdapter.mCopyMap.get("children")) || !assistantBaseInfoRvAdapter.mCopyMap.get("children").equals(value) || assistantBaseInfoRvAdapter.map.containsKey("children")){
                                if (assistantBaseInfoRvAdapter.mBean.children==null){
                                    assistantBaseInfoRvAdapter.mBean.children = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                }
                                assistantBaseInfoRvAdapter.mBean.children.value = value;
                                assistantBaseInfoRvAdapter.map.put("children",assistantBaseInfoRvAdapter.mBean.children.value);
                                ((AssistantBaseInfoActivity) activity).setCommit(true,assistantBaseInfoRvAdapter.map);
                                assistantBaseInfoRvAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    bearStateDialog.show();
                    break;
                case 6:
                    SelectMarriageStateDialog marryDialog = new SelectMarriageStateDialog(activity);
                    marryDialog.setOnMarriageStateDialogListener(new SelectMarriageStateDialog.OnMarriageStateDialogListener() {
                        @Override
                        public void onSelect(String value) {
                            if (StringUtils.isEmpty(assistantBaseInfoRvAdapter.mCopyMap.get("married")) || !assistantBaseInfoRvAdapter.mCopyMap.get("married").equals(value) || assistantBaseInfoRvAdapter.map.containsKey("married")){
                                if (assistantBaseInfoRvAdapter.mBean.married==null){
                                    assistantBaseInfoRvAdapter.mBean.married = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                }
                                assistantBaseInfoRvAdapter.mBean.married.value = value;
                                assistantBaseInfoRvAdapter.map.put("married",assistantBaseInfoRvAdapter.mBean.married.value);
                                ((AssistantBaseInfoActivity) activity).setCommit(true,assistantBaseInfoRvAdapter.map);
                                assistantBaseInfoRvAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    marryDialog.show();
                    break;
                case 7:
                    // The address is picked on a separate screen started for a result. The
                    // result reaches the host activity, not a listener here.
                    Intent intent = new Intent(((AssistantBaseInfoActivity) this.activity), AssistantHouseSearchActivity.class);
                    ((AssistantBaseInfoActivity) activity).startActivityForResult(intent,AssistantBaseInfoActivity.GO_TO_ASSISTANT_HOUSE_SEARCH_REQUEST);
                    break;
                // The work unit row is edited inline through its text watcher, so a tap needs no
                // action.
                case 8:

                    break;
                case 9:
                    // Education follows the same change rule as sex, under the key "education".
                    SelectEducationStateDialog educationStateDialog = new SelectEducationStateDialog(activity);
                    educationStateDialog.setOnEducationStateDialogListener(new SelectEducationStateDialog.OnEducationStateDialogListener() {
                        @Override
                        public void onSelect(String text) {
                            if (StringUtils.isEmpty(assistantBaseInfoRvAdapter.mCopyMap.get("education")) || !assistantBaseInfoRvAdapter.mCopyMap.get("education").equals(text) || assistantBaseInfoRvAdapter.map.containsKey("education")){
                                if (assistantBaseInfoRvAdapter.mBean.education==null){
                                    assistantBaseInfoRvAdapter.mBean.education = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                }
                                assistantBaseInfoRvAdapter.mBean.education.value = text;
                                assistantBaseInfoRvAdapter.map.put("education",assistantBaseInfoRvAdapter.mBean.education.value);
                                ((AssistantBaseInfoActivity) activity).setCommit(true,assistantBaseInfoRvAdapter.map);
                                assistantBaseInfoRvAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    educationStateDialog.show();
                    break;
                case 10:
                    // Occupation follows the same change rule, under the key "occupation".
                    SelectProfessionTypeDialog professionTypeDialog = new SelectProfessionTypeDialog(activity);
                    professionTypeDialog.setOnProfessionTypeDialogListener(new SelectProfessionTypeDialog.OnProfessionTypeDialogListener() {
                        @Override
                        public void onSelect(String professionType) {
                            if (StringUtils.isEmpty(assistantBaseInfoRvAdapter.mCopyMap.get("occupation")) || !assistantBaseInfoRvAdapter.mCopyMap.get("occupation").equals(professionType) || assistantBaseInfoRvAdapter.map.containsKey("occupation")){
                                if (assistantBaseInfoRvAdapter.mBean.occupation==null){
                                    assistantBaseInfoRvAdapter.mBean.occupation = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                }
                                assistantBaseInfoRvAdapter.mBean.occupation.value = professionType;
                                assistantBaseInfoRvAdapter.map.put("occupation",assistantBaseInfoRvAdapter.mBean.occupation.value);
                                ((AssistantBaseInfoActivity) activity).setCommit(true,assistantBaseInfoRvAdapter.map);
                                assistantBaseInfoRvAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    professionTypeDialog.show();
                    break;
                case 11:
                    // Annual income follows the same change rule, under the key "annual_income".
                    SelectAnnualIncomeDialog annualIncomeDialog = new SelectAnnualIncomeDialog(activity);
                    annualIncomeDialog.setOnAnnualIncomeDialogListener(new SelectAnnualIncomeDialog.OnAnnualIncomeDialogListener() {
                        @Override
                        public void onSelect(String text) {
                            if (StringUtils.isEmpty(assistantBaseInfoRvAdapter.mCopyMap.get("annual_income")) || !assistantBaseInfoRvAdapter.mCopyMap.get("annual_income").equals(text) || assistantBaseInfoRvAdapter.map.containsKey("annual_income")){
                                if (assistantBaseInfoRvAdapter.mBean.annualIncome==null){
                                    assistantBaseInfoRvAdapter.mBean.annualIncome = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                }
                                assistantBaseInfoRvAdapter.mBean.annualIncome.value = text;
                                assistantBaseInfoRvAdapter.map.put("annual_income",assistantBaseInfoRvAdapter.mBean.annualIncome.value);
                                ((AssistantBaseInfoActivity) activity).setCommit(true,assistantBaseInfoRvAdapter.map);
                                assistantBaseInfoRvAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    annualIncomeDialog.show();
                    break;
                case 12:
                    // Place of origin follows the same change rule, under the key "place_origin".
                    SelectBirthPlaceDialog birthPlaceDialog = new SelectBirthPlaceDialog(activity);
                    birthPlaceDialog.setOnBirthPlaceDialogListener(new SelectBirthPlaceDialog.OnBirthPlaceDialogListener() {
                        @Override
                        public void onSelect(String text) {
                            if (StringUtils.isEmpty(assistantBaseInfoRvAdapter.mCopyMap.get("place_origin")) || !assistantBaseInfoRvAdapter.mCopyMap.get("place_origin").equals(text) || assistantBaseInfoRvAdapter.map.containsKey("place_origin")){
                                if (assistantBaseInfoRvAdapter.mBean.placeOrigin==null){
                                    assistantBaseInfoRvAdapter.mBean.placeOrigin = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                }
                                assistantBaseInfoRvAdapter.mBean.placeOrigin.value = text;
                                assistantBaseInfoRvAdapter.map.put("place_origin",assistantBaseInfoRvAdapter.mBean.placeOrigin.value);
                                ((AssistantBaseInfoActivity) activity).setCommit(true,assistantBaseInfoRvAdapter.map);
                                assistantBaseInfoRvAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    birthPlaceDialog.show();
                    break;
                case 13:
                    // Car brand follows the same change rule; its listener method is named onClick
                    // but receives the chosen brand name.
                    SelectCarBrandDialog carBrandDialog = new SelectCarBrandDialog(activity);
                    carBrandDialog.setOnCarBrandDialogListener(new SelectCarBrandDialog.OnCarBrandDialogListener() {
                        @Override
                        public void onClick(String brandName) {
                            if (StringUtils.isEmpty(assistantBaseInfoRvAdapter.mCopyMap.get("automobile_brand")) || !assistantBaseInfoRvAdapter.mCopyMap.get("automobile_brand").equals(brandName) || assistantBaseInfoRvAdapter.map.containsKey("automobile_brand")){
                                if (assistantBaseInfoRvAdapter.mBean.automobileBrand==null){
                                    assistantBaseInfoRvAdapter.mBean.automobileBrand = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                                }
                                assistantBaseInfoRvAdapter.mBean.automobileBrand.value = brandName;
                                assistantBaseInfoRvAdapter.map.put("automobile_brand",assistantBaseInfoRvAdapter.mBean.automobileBrand.value);
                                ((AssistantBaseInfoActivity) activity).setCommit(true,assistantBaseInfoRvAdapter.map);
                                assistantBaseInfoRvAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    carBrandDialog.show();
                    break;
                default:
                    break;
            }
        }

        /**
         * Turns a month and day into a constellation name by building an integer of the form
         * month*100+day and testing it against inclusive ranges. Month and day are expected
         * without leading zeros, because a value under 10 gets a "0" put in front of the string
         * exactly as given.
         */
        private String formatConstellation(String month, String day) {
            StringBuilder stringBuilder = new StringBuilder();
            if (Integer.valueOf(month)<10){
                stringBuilder.append("0");
                stringBuilder.append(month);
            }else {
                stringBuilder.append(month);
            }
            if (Integer.valueOf(day)<10){
                stringBuilder.append("0");
                stringBuilder.append(day);
            }else {
                stringBuilder.append(day);
            }
            // For example month "3" and day "5" become "0305", which Integer.valueOf reads as 305,
            // inside 219..320, giving "双鱼座"; month "11" and day "30" give 1130, inside 1123..1221.
            Integer starDate = Integer.valueOf(stringBuilder.toString());
            // Ranges are inclusive at both ends and checked in calendar order, so the first match
            // wins.
            if(120<=starDate && starDate<=218)
                return "水瓶座";
            else if(219<=starDate && starDate<=320)
                return "双鱼座";
            else if(321<=starDate && starDate<=419)
                return "白羊座";
            else if(420<=starDate && starDate<=520)
                return "金牛座";
            else if(521<=starDate && starDate<=621)
                return "双子座";
            else if(622<=starDate && starDate<=722)
                return "巨蟹座";
            else if(723<=starDate && starDate<=822)
                return "狮子座";
            else if(823<=starDate && starDate<=922)
                return "处女座";
            else if(923<=starDate && starDate<=1023)
                return "天秤座";
            else if(1024<=starDate && starDate<=1122)
                return "天蝎座";
            else if(1123<=starDate && starDate<=1221)
                return "射手座";
            else
                return "摩羯座";
        }
    }
    /**
     * Loads the fetched bean and records each field's value as the baseline for change detection,
     * with "" for a missing detail or an empty value, so all fourteen keys are present afterwards.
     * Neither map is cleared, so on a repeated call any changes recorded earlier stay in map.
     */
    public void addData(AssistantBaseInfoBean baseInfo) {
        // The bean is taken as given and later written to directly by the pickers and the text
        // watcher.
        this.mBean = baseInfo;

        if (this.mBean.sex!=null){
            if (!StringUtils.isEmpty(this.mBean.sex.value)){
                mCopyMap.put("sex",this.mBean.sex.value);
            }else {
                mCopyMap.put("sex","");
            }
        }else {
            mCopyMap.put("sex","");
        }

        // The solar birthday baseline is the stored timestamp string; a non-empty one makes row 1
        // read-only in onClick.
        if (this.mBean.birthdayChina!=null){
            if (!StringUtils.isEmpty(this.mBean.birthdayChina.value)){
                mCopyMap.put("birthday_china",this.mBean.birthdayChina.value);
            }else {
                mCopyMap.put("birthday_china","");
            }
        }else {
            mCopyMap.put("birthday_china","");
        }

        // A non-empty lunar baseline likewise makes row 2 read-only.
        if (this.mBean.birthday_moon!=null){
            if (!StringUtils.isEmpty(this.mBean.birthday_moon.value)){
                mCopyMap.put("birthday_moon",this.mBean.birthday_moon.value);
            }else {
                mCopyMap.put("birthday_moon","");
            }
        }else {
            mCopyMap.put("birthday_moon","");
        }

        if (this.mBean.age!=null){
            if (!StringUtils.isEmpty(this.mBean.age.value)){
                mCopyMap.put("age",this.mBean.age.value);
            }else {
                mCopyMap.put("age","");
            }
        }else {
            mCopyMap.put("age","");
        }

        if (this.mBean.constellation!=null){
            if (!StringUtils.isEmpty(this.mBean.constellation.value)){
                mCopyMap.put("constellation",this.mBean.constellation.value);
            }else {
                mCopyMap.put("constellation","");
            }
        }else {
            mCopyMap.put("constellation","");
        }

        if (this.mBean.children!=null){
            if (!StringUtils.isEmpty(this.mBean.children.value)){
                mCopyMap.put("children",this.mBean.children.value);
            }else {
                mCopyMap.put("children","");
            }
        }else {
            mCopyMap.put("children","");
        }

        if (this.mBean.married!=null){
            if (!StringUtils.isEmpty(this.mBean.married.value)){
                mCopyMap.put("married",this.mBean.married.value);
            }else {
                mCopyMap.put("married","");
            }
        }else {
            mCopyMap.put("married","");
        }

        // The bean field is adress but the key is "address", the same key setHouseAddress checks
        // and writes.
        if (this.mBean.adress!=null){
            if (!StringUtils.isEmpty(this.mBean.adress.value)){
                mCopyMap.put("address",this.mBean.adress.value);
            }else {
                mCopyMap.put("address","");
            }
        }else {
            mCopyMap.put("address","");
        }

        if (this.mBean.workUnit!=null){
            if (!StringUtils.isEmpty(this.mBean.workUnit.value)){
                mCopyMap.put("work_unit",this.mBean.workUnit.value);
            }else {
                mCopyMap.put("work_unit","");
            }
        }else {
            mCopyMap.put("work_unit","");
        }

        if (this.mBean.education!=null){
            if (!StringUtils.isEmpty(this.mBean.education.value)){
                mCopyMap.put("education",this.mBean.education.value);
            }else {
                mCopyMap.put("education","");
            }
        }else {
            mCopyMap.put("education","");
        }

        if (this.mBean.occupation!=null){
            if (!StringUtils.isEmpty(this.mBean.occupation.value)){
                mCopyMap.put("occupation",this.mBean.occupation.value);
            }else {
                mCopyMap.put("occupation","");
            }
        }else {
            mCopyMap.put("occupation","");
        }

        if (this.mBean.annualIncome!=null){
            if (!StringUtils.isEmpty(this.mBean.annualIncome.value)){
                mCopyMap.put("annual_income",this.mBean.annualIncome.value);
            }else {
                mCopyMap.put("annual_income","");
            }
        }else {
            mCopyMap.put("annual_income","");
        }

        if (this.mBean.placeOrigin!=null){
            if (!StringUtils.isEmpty(this.mBean.placeOrigin.value)){
                mCopyMap.put("place_origin",this.mBean.placeOrigin.value);
            }else {
                mCopyMap.put("place_origin","");
            }
        }else {
            mCopyMap.put("place_origin","");
        }

        if (this.mBean.automobileBrand!=null){
            if (!StringUtils.isEmpty(this.mBean.automobileBrand.value)){
                mCopyMap.put("automobile_brand",this.mBean.automobileBrand.value);
            }else {
                mCopyMap.put("automobile_brand","");
            }
        }else {
            mCopyMap.put("automobile_brand","");
        }


        // map starts out holding the loaded work unit (or ""), which the text watcher compares new
        // text against; this also means "work_unit" is sent with every later setCommit call.
        if (!StringUtils.isEmpty(mCopyMap.get("work_unit"))){
            map.put("work_unit",mCopyMap.get("work_unit"));
        }else {
            map.put("work_unit","");
        }

        // Rebinding here is what first draws the loaded values; the text watcher is attached
        // during that bind, after the text is set.
        notifyDataSetChanged();
    }
    /**
     * Rows 3 and 4 have no action on tap, so their arrow is hidden; every other text row shows it
     * until a birthday branch hides it.
     */
    private void setArrow(ViewHolder holder, int position) {
        if (position ==3 || position==4)holder.mTextArrow.setVisibility(View.GONE);
        else holder.mTextArrow.setVisibility(View.VISIBLE);
    }

    /**
     * Records a chosen address together with its coordinates. Change detection looks at the
     * address text only, so picking the loaded address again, with no earlier pick recorded,
     * leaves longitude and latitude unrecorded. The rows are rebound either way.
     */
    public void setHouseAddress(String address, String longitude, String latitude) {
        // mBean starts non-null, but addData can replace it, so the null check guards that case;
        // with a null bean nothing is recorded and no rebind happens.
        if (mBean!=null){
            if (StringUtils.isEmpty(mCopyMap.get("address")) || !mCopyMap.get("address").equals(address) || map.containsKey("address")){
                if (mBean.adress==null){
                    mBean.adress = new AssistantBaseInfoBean.AssistantBaseInfoDetailBean();
                }
                mBean.adress.value = address;
                // The address and both coordinates go into map together, so setCommit receives the
                // coordinates only alongside an address that counted as a change.
                map.put("address",address);
                map.put("longitude",longitude);
                map.put("latitude",latitude);
                ((AssistantBaseInfoActivity) mActivity).setCommit(true,map);
            }
            notifyDataSetChanged();
        }
    }
}
