package com.valdatro.xibaojing.ui.presenter.plan;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 选择责任人 - P层接口
 */

public interface SelectResponsibleStaffPresenter extends BasePresenter {

    /**
     * 请求员工列表信息
     *
     * @param token
     * @param departmentId
     */
    void requestResponsibleStaffList(String token, String departmentId);
}
