/*
 * Extends IView and receives bare payloads with no BaseBean envelope: a String token, two
 * ActivitiesProgrammeEntity callbacks and an Integer array.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.newBase.mvp.IView;
import com.valdatro.xibaojing.ui.model.dynamic.ActivitiesProgrammeEntity;

public interface ProgrammeActivitiesView extends IView{
    void onRequestAuthToken(String authToken);
    void onRequestActivitiesProgramme(ActivitiesProgrammeEntity data);
    void onRequestActivitiesProgrammeMore(ActivitiesProgrammeEntity data);

    void onRequestUserStoreListIds(Integer[] data);
}
