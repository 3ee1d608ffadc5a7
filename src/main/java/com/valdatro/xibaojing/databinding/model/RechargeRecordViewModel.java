/*
 * Formats one recharge record for a list. The money goes through the two-decimal formatter, the
 * record time becomes a year/month/day hour:minute string, and the card number and rank are joined
 * into one line. The constructor never fills totalCount: it must be set through setTotalCount and
 * is read back wrapped in a sentence. Each setter replaces one field and notifies bound views;
 * parseFromData maps either one record or a list.
 */
package com.valdatro.xibaojing.databinding.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdatro.xibaojing.ui.model.dynamic.RechargeRecordListBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RechargeRecordViewModel extends BaseObservable implements Serializable {

    private String totalCount; // 总数

    private String serviceId;

    private String serviceCode;

    private String recordMoney; // 充值金额

    private String recordType; // 充值类型

    private String recordTime; // 充值时间

    private String recordNo; // 充值卡号

    private String recordRank; // 充值等级

    public RechargeRecordViewModel() {
    }

    public RechargeRecordViewModel(RechargeRecordListBean.RechargeRecordListInfoBean rechargeRecordListInfoBean) {
        this.serviceId = rechargeRecordListInfoBean.getService_id();
        this.serviceCode = rechargeRecordListInfoBean.getService_code();
        // The money value is wrapped in a BigDecimal before it goes to the formatter, so it is
        // formatted from an exact decimal value.
        this.recordMoney = FormatNumberUtils.FormatNumberFor2(new BigDecimal(rechargeRecordListInfoBean.getRecord_money()));
        this.recordType = rechargeRecordListInfoBean.getRecord_name();
        // The record time is converted with Long.valueOf and formatted with the full pattern
        // yyyy/MM/dd HH:mm, which unlike the project rows includes the year.
        this.recordTime = DateTimeUtils.formatDateTime(Long.valueOf(rechargeRecordListInfoBean.getRecord_time()), "yyyy/MM/dd HH:mm");
        this.recordNo = rechargeRecordListInfoBean.getRecord_no();
        // recordRank repeats the card number and appends the rank in parentheses after two spaces,
        // so number A1 with rank R gives "A1  (R)". Changing recordNo later through its setter
        // does not update this combined text.
        this.recordRank = this.recordNo + "  (" + rechargeRecordListInfoBean.getRecord_rank() + ")";
    }

    /**
     * Wraps the raw total in "共…条记录". Until setTotalCount is called the field is null, and the
     * text reads "共null条记录".
     */
    @Bindable
    public String getTotalCount() {
        return "共" + totalCount + "条记录";
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
        notifyPropertyChanged(39);
    }

    @Bindable
    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
        notifyPropertyChanged(34);
    }

    @Bindable
    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
        notifyPropertyChanged(33);
    }

    @Bindable
    public String getRecordMoney() {
        return recordMoney;
    }

    public void setRecordMoney(String recordMoney) {
        this.recordMoney = recordMoney;
        notifyPropertyChanged(28);
    }

    @Bindable
    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
        notifyPropertyChanged(31);
    }

    @Bindable
    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
        notifyPropertyChanged(29);
    }

    @Bindable
    public String getRecordRank() {
        return recordRank;
    }

    public void setRecordRank(String recordRank) {
        this.recordRank = recordRank;
        notifyPropertyChanged(30);
    }

    public static RechargeRecordViewModel parseFromData(RechargeRecordListBean.RechargeRecordListInfoBean rechargeRecordListInfoBean) {
        return new RechargeRecordViewModel(rechargeRecordListInfoBean);
    }

    /**
     * Returns a new empty list for null or empty input; otherwise it returns one view model per
     * record, in input order.
     */
    public static List<RechargeRecordViewModel> parseFromData(List<RechargeRecordListBean.RechargeRecordListInfoBean> rechargeRecordListInfoBeans) {
        List<RechargeRecordViewModel> viewModelList = new ArrayList<>();
        if (rechargeRecordListInfoBeans == null || rechargeRecordListInfoBeans.size() == 0) {
            return viewModelList;
        }

        for (RechargeRecordListBean.RechargeRecordListInfoBean rechargeRecordList : rechargeRecordListInfoBeans) {
            viewModelList.add(new RechargeRecordViewModel(rechargeRecordList));
        }

        return viewModelList;
    }
}
