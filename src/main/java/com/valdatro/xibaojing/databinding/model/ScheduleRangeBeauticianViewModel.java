/*
 * Adapts one beautician entry from a schedule range for data binding. It copies the ids, name and
 * department, wraps the position in parentheses, and pulls up to two tags out of the bean's tag
 * list into separate fields. The constructor derives these values once, and each setter replaces a
 * single value and notifies bound views. parseFromData maps one bean or a list, and gives an empty
 * list for null or empty input.
 */
package com.valdatro.xibaojing.databinding.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdatro.xibaojing.ui.model.dynamic.ScheduleRangeBeauticianBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleRangeBeauticianViewModel extends BaseObservable implements Serializable {

    private int id;

    private String username;

    private String departmentId;

    private int companyId;

    private String positionName;

    private String departmentName;

    /**
     * First tag, or null when the bean's tag list is null or empty.
     */
    private String tagOne;

    /**
     * Second tag, or null when there are fewer than two tags; tags after the second are not kept
     * anywhere.
     */
    private String tagTwo;


    public ScheduleRangeBeauticianViewModel(){}

    public ScheduleRangeBeauticianViewModel(ScheduleRangeBeauticianBean scheduleRangeBeauticianBean){
        this.id = scheduleRangeBeauticianBean.getId();
        this.username = scheduleRangeBeauticianBean.getUsername();
        this.departmentId = scheduleRangeBeauticianBean.getDepartment_id();
        this.companyId = scheduleRangeBeauticianBean.getCompany_id();
        // A null position name still yields "(null)", since concatenation prints null as that
        // text.
        this.positionName = "(" + scheduleRangeBeauticianBean.getPosition_name() + ")";
        this.departmentName = scheduleRangeBeauticianBean.getDepartment_name();
        // Because || binds tighter than ?:, the whole null-or-size test runs before get is
        // reached, so get is never called on a null or too-short list. For example, tags [x] give
        // tagOne x and tagTwo null, since a size of 1 is <= 1.
        this.tagOne = (scheduleRangeBeauticianBean.getTags() == null || scheduleRangeBeauticianBean.getTags().isEmpty() ? null : scheduleRangeBeauticianBean.getTags().get(0));
        this.tagTwo = (scheduleRangeBeauticianBean.getTags() == null || scheduleRangeBeauticianBean.getTags().size() <= 1 ? null : scheduleRangeBeauticianBean.getTags().get(1));
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(17);
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(43);
    }

    @Bindable
    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
        notifyPropertyChanged(11);
    }

    @Bindable
    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
        notifyPropertyChanged(25);
    }

    @Bindable
    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getTagOne() {
        return tagOne;
    }

    public void setTagOne(String tagOne) {
        this.tagOne = tagOne;
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getTagTwo() {
        return tagTwo;
    }

    public void setTagTwo(String tagTwo) {
        this.tagTwo = tagTwo;
        notifyPropertyChanged(38);
    }

    public static ScheduleRangeBeauticianViewModel parseFromData(ScheduleRangeBeauticianBean scheduleRangeBeauticianBean) {
        return new ScheduleRangeBeauticianViewModel(scheduleRangeBeauticianBean);
    }

    /**
     * Returns a new empty list for null or empty input; otherwise it returns one view model per
     * beautician, in input order.
     */
    public static List<ScheduleRangeBeauticianViewModel> parseFromData(List<ScheduleRangeBeauticianBean> scheduleRangeBeauticianBeans) {
        List<ScheduleRangeBeauticianViewModel> viewModelList = new ArrayList<>();
        if (scheduleRangeBeauticianBeans == null || scheduleRangeBeauticianBeans.size() == 0) {
            return viewModelList;
        }

        for (ScheduleRangeBeauticianBean beautician : scheduleRangeBeauticianBeans) {
            viewModelList.add(new ScheduleRangeBeauticianViewModel(beautician));
        }

        return viewModelList;
    }
}
