/*
 * Callback contract that delivers project lists as BaseBean of SelProjectBean through a plain and
 * a More method, plus an error hook with no payload.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan.consume;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;

public interface SelConsumeView {
    void resultBackProjectList(BaseBean<SelProjectBean> t);

    void resultBackProjectListMore(BaseBean<SelProjectBean> t);

    void errorRequest();
}
