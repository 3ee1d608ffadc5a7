/*
 * Collects four shop details for the experience sign-up step: a store name and a first contact
 * typed into EditTexts, and a store count and a province/city picked from wheel dialogs. Every
 * change copies the trimmed or picked value into a public mSelect* field and then calls
 * setNextButtonBg. setNextButtonBg recomputes isAllowNext and swaps the background of a next
 * button that lives in the host activity's layout, not this fragment's. initView must run before
 * anything touches that button, since it is looked up there. clearAllData returns the views,
 * fields and button to their placeholder state.
 */
package com.valdatro.xibaojing.fragment.extra;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectProvinceAndCityDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.StoreNumberDialog;

public class ExperienceAddressFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 店铺名称
     */
    @BindView(R.id.et_fragment_ex_pass_store_name)
    EditText mStoreName;

    /**
     * 外层控件
     */
    @BindView(R.id.rl_fragment_ex_store_number)
    RelativeLayout mRlStoreNumber;

    /**
     * 门店数量控件
     */
    @BindView(R.id.tv_fragment_ex_store_number)
    TextView mTvStoreNumber;

    /**
     * 省市信息
     */
    @BindView(R.id.rl_fragment_ex_address_province)
    RelativeLayout mProvinceCity;

    /**
     * 第一联系人
     */
    @BindView(R.id.edit_fragment_ex_contacts)
    EditText mContactsName;

    /**
     * Trimmed store name mirrored by the EditText watcher; null until the first text change.
     */
    public String mSelectStoreName;
    /**
     * Count string handed back by StoreNumberDialog, also shown in mTvStoreNumber.
     */
    public String mSelectStoreNumber;

    /**
     * Province and city joined by one space, e.g. "A" and "B" give "A B"; setNextButtonBg tests
     * this combined value, not the separate parts.
     */
    public String mSelectProvinceAndCity;

    public String mSelectCity;
    public String mSelectProvince;
    public String mSelectContactsName;

    /**
     * Next button found in the activity's view tree by id; null until initView runs, so
     * setNextButtonBg and clearAllData must not be called before then.
     */
    private Button mNext;

    /**
     * Mirrors the button look: true only when all four values are non-empty, and set only by
     * setNextButtonBg or clearAllData.
     */
    public boolean isAllowNext = false;

    @BindView(R.id.tv_ex_province_city)
    TextView mTvExProvince;

    @Override
    protected void initView() {
        super.initView();

        // Looked up before setNextButtonBg, which dereferences it; if the host layout lacks this
        // id, findViewById returns null and the next call throws a NullPointerException.
        mNext = getActivity().findViewById(R.id.bt_ac_ex_pass_next);

        // All four values are still null here, so this paints the disabled background.
        setNextButtonBg();

        //初始化事件
        initEvent();
    }

    //事件
    private void initEvent() {
        //监听EditText
        initEditTextListener();

        // Both rows route to onClick, which tells them apart by view id.
        mRlStoreNumber.setOnClickListener(this);
        mProvinceCity.setOnClickListener(this);
    }

    //EditText输入事件
    private void initEditTextListener() {

        //店铺名称
        mStoreName.addTextChangedListener(new MyTextWatcher() {
            // Fires on every edit, including setText("") from clearAllData; trimming stores
            // whitespace-only input as "".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //店铺名称
                mSelectStoreName = s.toString().trim();
                setNextButtonBg();
            }
        });

        //第一联系人
        mContactsName.addTextChangedListener(new MyTextWatcher() {
            // Same as the store-name watcher, for the contact person field.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //联系人
                mSelectContactsName = s.toString().trim();
                setNextButtonBg();
            }
        });
    }

    /**
     * Restores the "门店数量" and "省、市" placeholders in #999999 gray, empties every mSelect* field,
     * and sets isAllowNext and the disabled drawable directly rather than through setNextButtonBg.
     */
    public void clearAllData(){
        mStoreName.setText("");
        mSelectStoreName = "";
        mTvStoreNumber.setText("门店数量");
        mTvStoreNumber.setTextColor(Color.parseColor("#999999"));
        mSelectStoreNumber = "";
        mTvExProvince.setText("省、市");
        mTvExProvince.setTextColor(Color.parseColor("#999999"));
        mSelectProvinceAndCity = "";
        mSelectProvince = "";
        mSelectCity = "";
        mContactsName.setText("");
        mSelectContactsName = "";
        isAllowNext = false;
        mNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
    }

    @Override
    public void onClick(View v) {
        // Repeat taps rejected by StringUtils.isDoubleClick open no dialog.
        if (StringUtils.isDoubleClick()){return;}
        switch (v.getId()){
            case R.id.rl_fragment_ex_address_province: //省市区

                final SelectProvinceAndCityDialog cityDialog = new SelectProvinceAndCityDialog(getContext());
                cityDialog.show();
                cityDialog.setOnAddressDialogListener(new SelectProvinceAndCityDialog.OnAddressDialogListener() {
                    @Override
                    public void onClick(String mSelectProvince, String mSelectCity) {
                        // Switches the label from placeholder gray to color_gray3 to mark a real
                        // choice.
                        mTvExProvince.setText(mSelectProvince + " " + mSelectCity);
                        mTvExProvince.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
                        mSelectProvinceAndCity = mSelectProvince + " " + mSelectCity;
                        // The callback parameters shadow the fields of the same name, so the
                        // fields are written through ExperienceAddressFragment.this; the
                        // unqualified names here are the dialog's values.
                        ExperienceAddressFragment.this.mSelectProvince = mSelectProvince;
                        ExperienceAddressFragment.this.mSelectCity = mSelectCity;
                        setNextButtonBg();
                    }
                });
                break;
            case R.id.rl_fragment_ex_store_number: //门店数量
                //门店数量
                final StoreNumberDialog storeNumberDialog = new StoreNumberDialog(getContext());
                storeNumberDialog.show();
                storeNumberDialog.setOnStoreNumberDialogListener(new StoreNumberDialog.OnStoreNumberDialogListener() {
                    @Override
                    public void onClick(String storeCount) {
                        mTvStoreNumber.setText(storeCount);
                        mTvStoreNumber.setTextColor(getContext().getResources().getColor(R.color.color_gray3));
                        // Stored as the dialog gives it; setNextButtonBg only tests it for
                        // emptiness.
                        mSelectStoreNumber = storeCount;
                        setNextButtonBg();
                    }
                });
                break;
        }
    }

    /**
     * Checks name, count, province/city, then contact, in that order, and stops at the first empty
     * one with isAllowNext false and the x_login_shape_yellow_55 drawable. For example, name
     * "Shop" with a count picked but no city yet fails at the third check. Only when all four pass
     * does it set true with the _ff drawable.
     */
    private void setNextButtonBg(){
        //店铺名称
        if (StringUtils.isEmpty(mSelectStoreName)) {
            isAllowNext = false;
            mNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
            return;
        }
        //门店数量
        if (StringUtils.isEmpty(mSelectStoreNumber)) {
            isAllowNext = false;
            mNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
            return;
        }
        //省市区
        if (StringUtils.isEmpty(mSelectProvinceAndCity)) {
            isAllowNext = false;
            mNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
            return;
        }
        //联系人
        if (StringUtils.isEmpty(mSelectContactsName)) {
            isAllowNext = false;
            mNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
            return;
        }
        isAllowNext = true;
        mNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_ff));
    }

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_ex_pass_address;
    }
}
