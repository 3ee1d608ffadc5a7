package com.valdatro.xibaojing.ui.presenter.five;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 五步法--完成情况 - P层接口
 */

public interface FiveStepCompletePresenter extends BasePresenter {

    void requestDepartList(String userId, int depth);

    /**
     * depth is an int passed with the ids; requestDailyAppointmentComplete alone takes none.
     */
    void requestUserListByDepartId(String userId, String departId, int depth);

    void requestDailyAppointmentComplete(String userId, String date);

    void requestUserList(String userId, int depth);
}
