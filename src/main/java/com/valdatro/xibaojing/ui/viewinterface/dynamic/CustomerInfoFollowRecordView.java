/*
 * Two methods receive BaseBean results: a list of CustomerInfoFollowRecordPlanDetailBean, and a
 * raw BaseBean whose parameter is named data although it has no type argument.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoFollowRecordPlanDetailBean;

import java.util.List;

public interface CustomerInfoFollowRecordView {

    public void onQueryPlanListInFollowRecord(BaseBean<List<CustomerInfoFollowRecordPlanDetailBean>> data);

    public void onCommitPlanListInFollowRecord(BaseBean data);
}
