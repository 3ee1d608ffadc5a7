/*
 * Declares three callbacks: getImage receives a list of NewImageBean inside BaseBean, and the two
 * wait-remind callbacks take an untyped BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewImageBean;

import java.util.List;

public interface JSYView {
    void getImage(BaseBean<List<NewImageBean>> baseBean);

    void onWaitRemindMeasure(BaseBean baseBean);

    void onWaitWeightRemind(BaseBean baseBean);
}
