/*
 * All three methods take an untyped BaseBean; getScheduleType also receives a boolean isJump flag.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;

public interface GetScheduleView {

    public void getSchedule(BaseBean data);
    public void getScheduleType(BaseBean data, boolean isJump);
    public void delMainOrder(BaseBean data);
}
