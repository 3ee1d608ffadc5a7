/*
 * One method receives a CustomerStayFocusedBean; the onAdd, onDel and onEdit results arrive as
 * untyped BaseBean with no payload type.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerStayFocusedBean;

public interface CustomerStayFocusedView {
    public void onFindDetail(BaseBean<CustomerStayFocusedBean> data);

    public void onAdd(BaseBean blankBean);

    public void onDel(BaseBean blankBean);

    public void onEdit(BaseBean blankBean);
}
