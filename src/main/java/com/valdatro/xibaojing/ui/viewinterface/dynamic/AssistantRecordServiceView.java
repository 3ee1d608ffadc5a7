/*
 * Three methods pass BaseBean results to an implementer: a single AssistantRecordServiceBean, an
 * untyped bean, and a list of FileProjectInfoBean, the same list type CustomerInfoView receives.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantRecordServiceBean;
import com.valdatro.xibaojing.ui.model.dynamic.FileProjectInfoBean;

import java.util.List;

public interface AssistantRecordServiceView {

    public void onGetFinishState(BaseBean<AssistantRecordServiceBean> data);

    public void onCommitAll(BaseBean blankBean);

    public void onGetProjectFileList(BaseBean<List<FileProjectInfoBean>> data);
}
