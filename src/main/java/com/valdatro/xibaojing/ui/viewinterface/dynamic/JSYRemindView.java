/*
 * Declares five callbacks: one receives a list of RemindTemplateBean inside BaseBean, while the
 * four remind and no-remind callbacks take an untyped BaseBean with no declared payload.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.RemindTemplateBean;

import java.util.List;

public interface JSYRemindView {
    void onGetTemplate(BaseBean<List<RemindTemplateBean>> baseBean);
    void onRemind(BaseBean baseBean);
    void onNoRemind(BaseBean baseBean);
    void onWeightRemind(BaseBean baseBean);
    void onNoWeightRemind(BaseBean baseBean);
}
