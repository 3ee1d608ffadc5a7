/*
 * Receives a BaseBean wrapping a list of DoctorJingSearchBean; one abstract method, so
 * lambda-compatible.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSearchBean;

import java.util.List;

public interface DoctorJingSearchView {

    public void onSearchArticleByTitle(BaseBean<List<DoctorJingSearchBean>> data);
}
