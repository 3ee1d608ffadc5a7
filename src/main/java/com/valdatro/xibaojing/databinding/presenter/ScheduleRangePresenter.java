/*
 * Click callbacks for schedule range lists, with one method for store rows and one for beautician
 * rows, each receiving its row's view model.
 */
package com.valdatro.xibaojing.databinding.presenter;

import com.valdatro.xibaojing.databinding.model.ScheduleRangeBeauticianViewModel;
import com.valdatro.xibaojing.databinding.model.ScheduleRangeViewModel;
import com.github.markzhai.recyclerview.BaseViewAdapter;

public interface ScheduleRangePresenter extends BaseViewAdapter.Presenter {
    void storeClickSchedule(ScheduleRangeViewModel vm);
    void beauticianClickSchedule(ScheduleRangeBeauticianViewModel vm);
}
