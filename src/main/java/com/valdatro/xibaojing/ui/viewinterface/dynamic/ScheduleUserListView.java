/*
 * Declares a single callback that delivers a BaseBean wrapping a list of
 * ScheduleRangeBeauticianBean entries.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleRangeBeauticianBean;

import java.util.List;

public interface ScheduleUserListView {
    void onGetScheduleUserList(BaseBean<List<ScheduleRangeBeauticianBean>> result);
}
