package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ContactDynamicWorkMatePresenter {

    /**
     * Takes token then companyId; nothing at compile time enforces that order.
     */
    void getWorkMateList(String token, String companyId);//查询联系人专家
}
