/*
 * Declares plan-goods list requests, paged by int pageNo and pageSize and filtered by goodsType.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface SaleAnalysisFragmentPresenter
{
    void getPlanGoodsList(String token, int pageNo, int pageSize, int goodsType);

    /**
     * Overload adds name after token.
     */
    void getPlanGoodsList(String token, String name, int pageNo, int pageSize, int goodsType);
}
