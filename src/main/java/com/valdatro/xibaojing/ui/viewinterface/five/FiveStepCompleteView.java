/*
 * Extends BaseView with two result callbacks. One receives a plain list of FiveStepAssistantData
 * and the other a single FiveStepCompleteData object, and neither is wrapped in BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.five;

import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.five.FiveStepAssistantData;
import com.valdatro.xibaojing.ui.model.five.FiveStepCompleteData;

import java.util.List;

/**
 * 五步改造完成 View
 */
public interface FiveStepCompleteView extends BaseView {
    void resultAssistantList(List<FiveStepAssistantData> data);
    void resultDailyList(FiveStepCompleteData data);
}
