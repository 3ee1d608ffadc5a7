/*
 * Callback contract for a business card screen: the card result is typed, while the signature
 * modify and refresh results use raw BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.setting;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.extra.BusinessCardBean;

public interface BusinessCardView {

    void onBusinessCard(BaseBean<BusinessCardBean> bean);

    void onModifySignature(BaseBean bean);

    void onRefreshSignature(BaseBean bean);

}
