/*
 * One paged void lookup; all arguments after token are boxed Integers.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerListProjectFilePresenter {

     void getFileProjectListByProjectId(String token, Integer pro_archive_id, Integer be_man_store_id, Integer be_man_user_id, Integer pageNo, Integer pageSize);
}
