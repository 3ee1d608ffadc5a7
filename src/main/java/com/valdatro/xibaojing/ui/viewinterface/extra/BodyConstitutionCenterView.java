/*
 * Declares two callbacks on top of IView, one for the customer list and one for its item list.
 * Each receives a response object directly rather than inside a BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.extra;

import com.valdatro.xibaojing.base.newBase.mvp.IView;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterItemResp;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterResp;

/**
 * 体质中心接口
 */
public interface BodyConstitutionCenterView extends IView {
    void onRequestPhysiqueCustomerList(BodyConstitutionCenterResp result);

    void onRequestPhysiqueCustomerItemList(BodyConstitutionCenterItemResp result);
}
