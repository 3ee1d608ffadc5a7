package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface RollStoreStaffProgressPresenter
{
    void rollStaffCompletionList(String departName, String progressTime, String staffName);

    /**
     * Store-level list takes no departName, unlike the staff-level list above.
     */
    void rollStoreCompletionList(String progressTime, String storeName);
}
