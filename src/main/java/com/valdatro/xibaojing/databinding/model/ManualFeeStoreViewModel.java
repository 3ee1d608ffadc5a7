/*
 * Wraps one store's manual-fee summary for data binding: the department id and name, the district
 * in parentheses, the store's beautician entries and a signed money string. The constructor sets
 * these values once, and each setter replaces one of them and notifies bound views. The beautician
 * entries stay as raw beans here; ManualFeeBeauticianViewModel.parseFromData accepts this same
 * list type to build row models from it.
 */
package com.valdatro.xibaojing.databinding.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdatro.xibaojing.ui.model.dynamic.ManualFeeBean;
import com.valdatro.xibaojing.utils.FormatNumberUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ManualFeeStoreViewModel extends BaseObservable implements Serializable {

    private int deptId;

    private String deptName;

    private String deptDistrict;

    private List<ManualFeeBean.DeptFeeBean.BeauticianFeeBean> userList;

    private String money;

    public ManualFeeStoreViewModel() {
    }

    public ManualFeeStoreViewModel(ManualFeeBean.DeptFeeBean deptFeeBean) {
        this.deptId = deptFeeBean.getDept_id();
        this.deptName = deptFeeBean.getDept_name();
        // A null district still produces "(null)", since concatenation prints null as that text.
        this.deptDistrict = "(" + deptFeeBean.getDept_district() + ")";
        // Stored as the bean returns it, with no conversion and no null check.
        this.userList = deptFeeBean.getUserList();

        // Uses the same sign rule as the beautician rows: 0 shows as "+" followed by the formatted
        // zero, and -8 is formatted from 8 and prefixed with "-".
        if (Double.valueOf(deptFeeBean.getMoney()) >= 0) {
            this.money = "+" + FormatNumberUtils.FormatNumberFor2(new BigDecimal(deptFeeBean.getMoney()));
        } else {
            this.money = "-" + FormatNumberUtils.FormatNumberFor2(new BigDecimal(deptFeeBean.getMoney()).abs());
        }
    }

    @Bindable
    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
        notifyPropertyChanged(15);
    }

    @Bindable
    public String getDeptDistrict() {
        return deptDistrict;
    }

    public void setDeptDistrict(String deptDistrict) {
        this.deptDistrict = deptDistrict;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
        notifyPropertyChanged(20);
    }

    @Bindable
    public List<ManualFeeBean.DeptFeeBean.BeauticianFeeBean> getUserList() {
        return userList;
    }

    public void setUserList(List<ManualFeeBean.DeptFeeBean.BeauticianFeeBean> userList) {
        this.userList = userList;
        notifyPropertyChanged(41);
    }

    public static ManualFeeStoreViewModel parseFromData(ManualFeeBean.DeptFeeBean orderItemList) {
        return new ManualFeeStoreViewModel(orderItemList);
    }

    /**
     * Returns a new empty list for null or empty input; otherwise it returns one view model per
     * department entry, in input order.
     */
    public static List<ManualFeeStoreViewModel> parseFromData(List<ManualFeeBean.DeptFeeBean> orderItemList) {
        List<ManualFeeStoreViewModel> viewModelList = new ArrayList<>();
        if (orderItemList == null || orderItemList.size() == 0) {
            return viewModelList;
        }

        for (ManualFeeBean.DeptFeeBean orderItem : orderItemList) {
            viewModelList.add(new ManualFeeStoreViewModel(orderItem));
        }

        return viewModelList;
    }
}
