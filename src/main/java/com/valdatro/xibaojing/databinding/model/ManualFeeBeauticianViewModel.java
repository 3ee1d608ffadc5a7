/*
 * Adapts one beautician's manual-fee entry for data binding. It copies the ids and the name, wraps
 * the position in parentheses and turns the money amount into a string with an explicit sign. The
 * constructor does all formatting once; each setter just replaces a field and notifies bound
 * views, and parseFromData maps either one record or a whole list.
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

public class ManualFeeBeauticianViewModel extends BaseObservable implements Serializable {

    private int userId;

    private String userName;

    private String pId;

    private String position;

    private String money;

    public ManualFeeBeauticianViewModel(){}

    public ManualFeeBeauticianViewModel(ManualFeeBean.DeptFeeBean.BeauticianFeeBean beauticianFeeBean){
        this.userId = beauticianFeeBean.getUser_id();
        this.userName = beauticianFeeBean.getUsername();
        this.pId = beauticianFeeBean.getP_id();
        // String concatenation prints a null position as the text "null", so the field then reads
        // "(null)".
        this.position = "(" + beauticianFeeBean.getPosition() + ")";

        // Zero and positive amounts get "+". A negative amount is made positive with abs() before
        // formatting and is prefixed with "-", so the formatter only ever receives non-negative
        // values: -12.5 is formatted from 12.5 and shown as "-" followed by that result.
        if (Double.valueOf(beauticianFeeBean.getMoney()) >= 0) {
            this.money = "+" + FormatNumberUtils.FormatNumberFor2(new BigDecimal(beauticianFeeBean.getMoney()));
        } else {
            this.money = "-" + FormatNumberUtils.FormatNumberFor2(new BigDecimal(beauticianFeeBean.getMoney()).abs());
        }
    }

    @Bindable
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
        notifyPropertyChanged(40);
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(42);
    }

    @Bindable
    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
        notifyPropertyChanged(22);
    }

    @Bindable
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
        notifyPropertyChanged(24);
    }

    @Bindable
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
        notifyPropertyChanged(20);
    }

    public static ManualFeeBeauticianViewModel parseFromData(ManualFeeBean.DeptFeeBean.BeauticianFeeBean orderItemList) {
        return new ManualFeeBeauticianViewModel(orderItemList);
    }

    /**
     * Returns a new empty list for null or empty input; otherwise it returns one view model per
     * entry, in input order.
     */
    public static List<ManualFeeBeauticianViewModel> parseFromData(List<ManualFeeBean.DeptFeeBean.BeauticianFeeBean> orderItemList) {
        List<ManualFeeBeauticianViewModel> viewModelList = new ArrayList<>();
        if (orderItemList == null || orderItemList.size() == 0) {
            return viewModelList;
        }

        for (ManualFeeBean.DeptFeeBean.BeauticianFeeBean orderItem : orderItemList) {
            viewModelList.add(new ManualFeeBeauticianViewModel(orderItem));
        }

        return viewModelList;
    }
}
