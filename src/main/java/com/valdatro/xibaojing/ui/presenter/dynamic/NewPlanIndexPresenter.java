package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 *
 * 获取新计划的主界面
 */
public interface NewPlanIndexPresenter {
    /**
     * 获取首页的数据
     * @param token
     * @param time
     * @param isIndex
     */
    void marketingPlanIndex(String token, String time, String isIndex);

}
