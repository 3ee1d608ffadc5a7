/*
 * Both methods receive a BaseBean typed with AssistantFollowRecordBean, so one bean type serves
 * both calls.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantFollowRecordBean;

public interface AssistantFollowRecordView {

    public void onCommitFollowRecord(BaseBean<AssistantFollowRecordBean> data);

    public void onQueryPlanList(BaseBean<AssistantFollowRecordBean> data);
}
