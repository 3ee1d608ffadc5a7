/*
 * Seven methods deliver BaseBean results to an implementer. Two carry typed lists, while the other
 * five take a raw BaseBean with no type argument, so any payload reaches the implementer untyped.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantConnectCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantRemindInfoBean;

import java.util.List;

public interface AssistantConnectCustomerView {

    public void onGetTopThreeTemplate(BaseBean<List<AssistantConnectCustomerBean>> data);

    public void onQueryConnectRecordList(BaseBean<List<AssistantRemindInfoBean>> data);

    public void onSaveTemplate(BaseBean blankBean);

    /**
     * Same signature as the method in InvitationConnectCustomerView, so one class can implement
     * both with a single body.
     */
    public void onAddConnectRecordByMobile(BaseBean blankBean);

    public void onAddConnectRecordByMessage(BaseBean blankBean);

    public void onAddConnectRecordByWetChat(BaseBean blankBean);

    public void onAddConnectRecordByMessageUserTemplate(BaseBean blankBean);

}
