/*
 * Declares a paged sport-list request narrowed by a sportName String.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 客户运动列表接口
 */

public interface SportListPresenter

{
    void getSportList(String token, int pageNo, int pageSize, String sportName);
}
