/*
 * Receives a BaseBean wrapping a single DayReportDateBean through one abstract method.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportDateBean;

public interface DayReportDateView {

    public void onGetPersonalDailyList(BaseBean<DayReportDateBean> data);
}
