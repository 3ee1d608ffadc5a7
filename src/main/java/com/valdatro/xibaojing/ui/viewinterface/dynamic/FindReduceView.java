/*
 * Receives a BaseBean wrapping a list of ReduceListBean through one abstract method.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.ReduceListBean;

import java.util.List;

public interface FindReduceView {

    public void onFindReduce(BaseBean<List<ReduceListBean>> data);
}
