package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 日程管理已部门列表P接口类
 */

public interface ScheduleDepartmentListPresenter
{
    /**
     * token comes before userId; both are Strings, so order isn't compiler-checked.
     */
    void getDepartmentList(String token, String userId);
}
