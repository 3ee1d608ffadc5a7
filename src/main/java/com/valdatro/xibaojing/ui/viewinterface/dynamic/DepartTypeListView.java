/*
 * Receives a BaseBean wrapping one DepartTypeListBean; its method lacks the on prefix.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.DepartTypeListBean;

public interface DepartTypeListView {
    void getDepartTypeList(BaseBean<DepartTypeListBean> departTypeListBean);
}
