/*
 * Declares three callbacks: a RollApplyDetailBean, a list of its nested StoreVOSBean type, and an
 * untyped BaseBean for the apply result.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollApplyDetailBean;

import java.util.List;

public interface RollApplyInfoView {
    void onRollApplyDetail(BaseBean<RollApplyDetailBean> baseBean);
    void onRollStoreList(BaseBean<List<RollApplyDetailBean.StoreVOSBean>> baseBean);
    void onRollApply(BaseBean baseBean);
}
