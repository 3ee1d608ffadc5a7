/*
 * Presenter for the customer body test record view that only passes the view to the
 * BasePresenterImpl constructor and declares no requests or callbacks of its own.
 */
package com.valdatro.xibaojing.ui.presenterimpl.h5;

import com.valdatro.xibaojing.base.BasePresenterImpl;
import com.valdatro.xibaojing.ui.presenter.h5.CustomerBodyTestRecordPresenter;
import com.valdatro.xibaojing.ui.viewinterface.h5.CustomerBodyTestRecordView;

public class CustomerBodyTestRecordPresenterImpl extends BasePresenterImpl<CustomerBodyTestRecordView> implements CustomerBodyTestRecordPresenter {

    public CustomerBodyTestRecordPresenterImpl(CustomerBodyTestRecordView customerBodyTestRecordView) {
        super(customerBodyTestRecordView);
    }

}
