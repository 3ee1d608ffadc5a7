/*
 * Wraps each ScheduleRangeBean as an observable list row holding the store's department id,
 * department name and area name, all copied once in the constructor. parseFromData turns a bean
 * list into rows in the same order.
 */
package com.valdatro.xibaojing.databinding.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdatro.xibaojing.ui.model.dynamic.ScheduleRangeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Row model for a store in the schedule range list, built from ScheduleRangeBean.
 */
public class ScheduleRangeViewModel extends BaseObservable implements Serializable {

    private int id;

    private String name;

    private String areaName;

    /**
     * The bean must not be null. Its three values are copied here, so the row does not follow
     * later changes to the bean.
     */
    public ScheduleRangeViewModel(ScheduleRangeBean scheduleRangeBean) {
        this.id = scheduleRangeBean.getDepartment_id();
        this.name = scheduleRangeBean.getDepartment_name();
        this.areaName = scheduleRangeBean.getArea_name();
    }

    @Bindable
    public int getId() {
        return id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getAreaName() {
        return areaName;
    }

    /**
     * A null or empty list gives an empty list, never null.
     */
    public static List<ScheduleRangeViewModel> parseFromData(List<ScheduleRangeBean> scheduleRangeBeans) {
        List<ScheduleRangeViewModel> viewModelList = new ArrayList<>();
        if (scheduleRangeBeans == null || scheduleRangeBeans.size() == 0) {
            return viewModelList;
        }

        // A null element in the list makes the constructor throw NullPointerException while it
        // reads the bean.
        for (ScheduleRangeBean store : scheduleRangeBeans) {
            viewModelList.add(new ScheduleRangeViewModel(store));
        }

        return viewModelList;
    }
}
