/*
 * Both methods receive an untyped BaseBean carrying no declared payload type.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;

public interface DayReportEditView {

    public void onCommitPersonalDayReport(BaseBean blankBean);

    public void onEditPersonalDayReport(BaseBean blankBean);
}
