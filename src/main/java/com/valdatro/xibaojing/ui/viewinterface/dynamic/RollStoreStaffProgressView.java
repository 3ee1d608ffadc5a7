/*
 * Declares two callbacks that both receive a list of RollStoreStaffProgressBean, so staff and
 * store completion share one element type.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollStoreStaffProgressBean;

import java.util.List;

public interface RollStoreStaffProgressView {
    void onRollStaffCompletionList(BaseBean<List<RollStoreStaffProgressBean>> baseBean);
    void onRollStoreCompletionList(BaseBean<List<RollStoreStaffProgressBean>> baseBean);
}
