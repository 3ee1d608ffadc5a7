package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantPageBean;

/**
 * The whole assistant page comes back as one AssistantPageBean, not as a list.
 */
public interface AssistantPageView {

    /**
     * serviceType is the type the request sent.
     */
    public void onGetAssistantList(BaseBean<AssistantPageBean> data, String serviceType);
}
