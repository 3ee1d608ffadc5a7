/*
 * Click callbacks for a data-bound list that mixes store rows and beautician rows, each of which
 * passes its own view model type.
 */
package com.valdatro.xibaojing.databinding.presenter;

import com.valdatro.xibaojing.databinding.model.ManualFeeBeauticianViewModel;
import com.valdatro.xibaojing.databinding.model.ManualFeeStoreViewModel;
import com.github.markzhai.recyclerview.BaseViewAdapter;

public interface ManualFeePresenter extends BaseViewAdapter.Presenter {
    void storeClick(ManualFeeStoreViewModel vm);
    void beauticianClick(ManualFeeBeauticianViewModel vm);
}
