/*
 * Declares two callbacks that both receive a BaseBean wrapping the same VisitingListBean type, one
 * for each kind of list.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.VisitingListBean;

public interface VisitingListView {
    void onWeightRemindList(BaseBean<VisitingListBean> baseBean);
    void onRemindMeasureList(BaseBean<VisitingListBean> baseBean);
}
