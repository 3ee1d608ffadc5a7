package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface NewPlanCustomerAdvancePresenter {
    /**
     * currentPageNumber is a primitive long and cannot be null.
     */
    void getCustomerAdvanceList(String mobile, String localProvide, String keyword, String searchCriteria, String status, long currentPageNumber);
}
