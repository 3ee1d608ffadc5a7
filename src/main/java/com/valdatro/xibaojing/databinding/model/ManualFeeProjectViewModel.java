/*
 * Builds the display row for one manual-fee project entry: a formatted date, a quantity label with
 * its purchase type, an icon chosen from the product type, and a signed money string with a
 * matching text colour. The constructor derives all of these once from the bean. The setters
 * overwrite single values and notify bound views without recomputing related fields, so a caller
 * changing count, buyType or visible must keep them in step. parseFromData converts one bean or a
 * list, and returns an empty list for null or empty input.
 */
package com.valdatro.xibaojing.databinding.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.ManualFeeProjectBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ManualFeeProjectViewModel extends BaseObservable implements Serializable {

    private String serviceCode;

    private String date;

    private String customerName;

    private String money;

    private String projectName;

    private String count; // 数量
    private String buyType; // 购买类型
    /**
     * True for combined buy-and-gift entries and for a count above one; a single bought or given
     * item, or an entry with no counts at all, leaves it false.
     */
    private boolean visible;

    /**
     * Drawable resource id; it stays 0 when the product type is not 1, 2 or 3.
     */
    private int icon;

    /**
     * Hex colour string, chosen by the sign of the money amount.
     */
    private String color;//颜色

    public ManualFeeProjectViewModel() {
    }

    public ManualFeeProjectViewModel(ManualFeeProjectBean.ManualFeeProjectInfoBean manualFeeProjectInfo) {
        this.serviceCode = manualFeeProjectInfo.getService_code();
        // The raw date is converted with Long.valueOf and then formatted with the pattern MM/dd
        // HH:mm, so the year does not appear in the text.
        this.date = DateTimeUtils.formatDateTime(Long.valueOf(manualFeeProjectInfo.getDate()), "MM/dd HH:mm");
        this.customerName = manualFeeProjectInfo.getCustomer_name();
        this.projectName = manualFeeProjectInfo.getProject_name();

        // When both counts are non-zero the label shows their sum: 2 bought and 1 given gives
        // "(3个)" with the combined type, and visible is true. When both counts are zero none of
        // these branches runs, so buyType and count stay null and visible stays false.
        if (Integer.valueOf(manualFeeProjectInfo.getBuy_count()) != 0 && Integer.valueOf(manualFeeProjectInfo.getGive_count()) != 0) {
            this.buyType = "(购买+赠送)";
            this.count = "(" + String.valueOf(Integer.valueOf(manualFeeProjectInfo.getBuy_count()) + Integer.valueOf(manualFeeProjectInfo.getGive_count())) + "个)";
            this.visible = true;
        } else if (Integer.valueOf(manualFeeProjectInfo.getBuy_count()) != 0) {
            if (Integer.valueOf(manualFeeProjectInfo.getBuy_count()) > 1) {
                this.buyType = "(购买)";
                this.visible = true;
            } else {
                this.buyType = "(购买)";
                this.visible = false;
            }
            this.count = "(" + Integer.valueOf(manualFeeProjectInfo.getBuy_count()) + "个)";
        } else if (Integer.valueOf(manualFeeProjectInfo.getGive_count()) != 0) {
            if (Integer.valueOf(manualFeeProjectInfo.getGive_count()) > 1) {
                this.buyType = "(赠送)";
                this.visible = true;
            } else {
                this.buyType = "(赠送)";
                this.visible = false;
            }
            this.count = "(" + Integer.valueOf(manualFeeProjectInfo.getGive_count()) + "个)";
        }

        // Type 1 or 2 picks its icon in the if/else, type 3 is checked in a separate if, and any
        // other type leaves icon at 0.
        if (manualFeeProjectInfo.getProduct_type() == 1) {
            this.icon = R.drawable.icon_project1;
        } else if (manualFeeProjectInfo.getProduct_type() == 2) {
            this.icon = R.drawable.icon_project2;
        }
        if (manualFeeProjectInfo.getProduct_type() == 3) {
            this.icon = R.drawable.icon_project3;
        }

        // Amounts of zero or more get "+" and the first colour string. A negative amount is
        // formatted from its absolute value, prefixed with "-" and paired with the second colour
        // string, so a caller changing money through setMoney must also update color.
        if (Double.valueOf(manualFeeProjectInfo.getMoney()) >= 0.0) {
            this.money = "+" + FormatNumberUtils.FormatNumberFor2(new BigDecimal(manualFeeProjectInfo.getMoney()));
            this.color="#333333";
        } else {
            this.money = "-" + FormatNumberUtils.FormatNumberFor2(new BigDecimal(manualFeeProjectInfo.getMoney()).abs());
            this.color="#EB3248";
        }
    }

    @Bindable
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
        notifyPropertyChanged(6);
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
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
        notifyPropertyChanged(9);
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
    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        notifyPropertyChanged(27);
    }

    @Bindable
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
        notifyPropertyChanged(3);
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(44);
    }

    @Bindable
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
        notifyPropertyChanged(16);
    }

    public static ManualFeeProjectViewModel parseFromData(ManualFeeProjectBean.ManualFeeProjectInfoBean manualFeeProjectInfo) {
        return new ManualFeeProjectViewModel(manualFeeProjectInfo);
    }

    /**
     * Returns a new empty list for null or empty input; otherwise it returns one view model per
     * bean, in input order.
     */
    public static List<ManualFeeProjectViewModel> parseFromData(List<ManualFeeProjectBean.ManualFeeProjectInfoBean> projectBeanList) {
        List<ManualFeeProjectViewModel> viewModelList = new ArrayList<>();
        if (projectBeanList == null || projectBeanList.size() == 0) {
            return viewModelList;
        }

        for (ManualFeeProjectBean.ManualFeeProjectInfoBean manualFeeProjectInfo : projectBeanList) {
            viewModelList.add(new ManualFeeProjectViewModel(manualFeeProjectInfo));
        }

        return viewModelList;
    }
}
