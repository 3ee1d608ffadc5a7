/*
 * Declares one callback that receives a list of PhysiqueInfoBean wrapped in the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.PhysiqueInfoBean;

import java.util.List;

public interface PhysiqueView {
    void getHabutisListByCustomerId(BaseBean<List<PhysiqueInfoBean>> baseBean);
}
