/*
 * Receives a BaseBean wrapping a single DataBoardDetailBean through its one abstract method.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardDetailBean;

public interface DataBoardDetailListVIew {

    public void onGetDataBoardDetailData(BaseBean<DataBoardDetailBean> data);
}
