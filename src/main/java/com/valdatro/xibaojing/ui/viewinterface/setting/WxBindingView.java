/*
 * Callback contract for Wx binding: the bound list arrives as a BaseBean of WxListBean list, and
 * the bind and unbind results as raw BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.setting;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.extra.WxListBean;

import java.util.List;

public interface WxBindingView {

    void onGetBindWxList(BaseBean<List<WxListBean>> bean);

    void onBindWx(BaseBean bean);

    void onUnBindWx(BaseBean bean);

}
