/*
 * One method receives a list of CustomerExtendBean; the other takes an untyped BaseBean with no
 * payload type.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerExtendBean;

import java.util.List;

public interface CustomerExpandInfoView {

    public void onGetExpandList(BaseBean<List<CustomerExtendBean>> data);

    public void onSaveExpand(BaseBean blankBean);
}
