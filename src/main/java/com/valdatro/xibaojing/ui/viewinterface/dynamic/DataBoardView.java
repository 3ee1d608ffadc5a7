/*
 * Receives a DataBoardContentBean; DynamicFragmentView has a same-named method taking a
 * DataBoardCardBean instead.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardContentBean;

public interface DataBoardView {

    public void onDataBoardShowData(BaseBean<DataBoardContentBean> data);
}
