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
     * @param isIndex 搜索条件（默认不填 0:当前未结束（进行中和未开始），1:历史，2:所有）
     */
    void marketingPlanIndex(String token, String time, String isIndex);

}
