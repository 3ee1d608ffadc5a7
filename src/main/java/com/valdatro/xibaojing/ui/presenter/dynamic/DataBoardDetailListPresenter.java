/*
 * One void call taking twelve arguments that mix primitive ints, boxed Longs and Integers, and
 * Strings.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 看板详情列表页
 */
public interface DataBoardDetailListPresenter {

    /**
     * type and currentPageNumber are primitive ints, while pageSize is a boxed Integer.
     */
    void goDataBoardDetailData(
            String localProvide,
            int type,
            int currentPageNumber,
            String identifier,
            Long sort,
            Long status,
            String beginTime,
            String endTime,
            String userId,
            Integer pageSize,
            String serialNumber,// 看板里面的定义vist:回访；service：进店服务；consult：进店接待；follow：跟进
            String fromUser// visit：回访；service：进店服务；consult：进店接待；follow：跟进
    );
}
