package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface RollStoreStaffProgressPresenter
{
    void rollStaffCompletionList(String token, String id, String storeId);

    /**
     * Store-level list takes no storeId, unlike the staff-level list above.
     */
    void rollStoreCompletionList(String token, String id);
}
