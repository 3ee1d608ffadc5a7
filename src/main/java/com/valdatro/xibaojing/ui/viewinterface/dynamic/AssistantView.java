/*
 * One method hands an implementer a BaseBean wrapping an AssistantGetRightTopSuperscriptBean;
 * DayReportInfoView declares the identical method.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantGetRightTopSuperscriptBean;

public interface AssistantView {

    public void onGetAssistantGetRightTopSuperscript(BaseBean<AssistantGetRightTopSuperscriptBean> data);
}
