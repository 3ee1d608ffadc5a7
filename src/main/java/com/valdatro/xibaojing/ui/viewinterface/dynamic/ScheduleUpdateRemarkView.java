/*
 * Declares one callback that receives the untyped BaseBean result of a remark update.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;

public interface ScheduleUpdateRemarkView {
    void onUpdateRemark(BaseBean result);
}
