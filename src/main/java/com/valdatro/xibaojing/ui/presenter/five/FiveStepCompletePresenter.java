package com.valdatro.xibaojing.ui.presenter.five;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 五步法--完成情况 - P层接口
 */

public interface FiveStepCompletePresenter extends BasePresenter {

    void requestDepartList(String token, int role);

    /**
     * role is an int passed with the ids; requestDailyAppointmentComplete alone takes none.
     */
    void requestUserListByDepartId(String token, String departId, int role);

    void requestDailyAppointmentComplete(String token, String departId);

    void requestUserList(String token, int role);
}
