/*
 * One void lookup; customerId and pro_archive_id are primitive ints, never null.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerUnitAddProjectFilePresenter {
    void getCustomerUnitAddProjectFileList(String token, int customerId, int pro_archive_id);
}
