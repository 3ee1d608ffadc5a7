/*
 * Extends IView; results arrive as a plain String, with a separate no-argument method
 * errorRequest.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.newBase.mvp.IView;

public interface CompleteInvitationView extends IView {
    //联系客户接口
    void contactResult(String data);
    void errorRequest();
}
