/*
 * Declares five callbacks: two receive plain String arrays, two receive lists of
 * ProjectPreferenceBean and StoreTypeBean, and addPreference takes an untyped BaseBean; every
 * payload arrives inside BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.ProjectPreferenceBean;
import com.valdatro.xibaojing.ui.model.dynamic.StoreTypeBean;

import java.util.List;

public interface PreferenceView {
    void onGetTopTenList(BaseBean<String[]> baseBean);
    void onGetListByName(BaseBean<String[]> baseBean);
    void onGetProjectSearch(BaseBean<List<ProjectPreferenceBean>> baseBean);
    void onGetStoreType(BaseBean<List<StoreTypeBean>> baseBean);
    void addPreference(BaseBean baseBean);

}
