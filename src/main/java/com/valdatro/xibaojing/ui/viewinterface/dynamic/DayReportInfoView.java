/*
 * Receives a DayReportInfoBean and, through a method identical to AssistantView's, an
 * AssistantGetRightTopSuperscriptBean, so one class can implement both interfaces.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantGetRightTopSuperscriptBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportInfoBean;

public interface DayReportInfoView {

    public void onGetDailyDetail(BaseBean<DayReportInfoBean> data);

    public void onGetAssistantGetRightTopSuperscript(BaseBean<AssistantGetRightTopSuperscriptBean> data);
}
