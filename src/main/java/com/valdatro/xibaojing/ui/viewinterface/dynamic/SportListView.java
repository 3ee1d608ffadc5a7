/*
 * Declares one callback that hands the implementer a BaseBean wrapping a QuerySportListBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.QuerySportListBean;

public interface SportListView {
    void  onGetSportsList(BaseBean<QuerySportListBean>baseBean);
}
