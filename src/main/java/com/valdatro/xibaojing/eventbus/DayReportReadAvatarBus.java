/*
 * Event that carries a list of day report see-user beans; the list is stored by reference, so
 * later changes by the sender are visible to receivers.
 */
package com.valdatro.xibaojing.eventbus;

import com.valdatro.xibaojing.ui.model.dynamic.DayReportInfoBean;

import java.util.List;

public class DayReportReadAvatarBus {
    public List<DayReportInfoBean.DayReportInfoSeeUserBean> mSeeUserList;

    public DayReportReadAvatarBus(List<DayReportInfoBean.DayReportInfoSeeUserBean> mSeeUserList) {
        this.mSeeUserList = mSeeUserList;
    }
}
