package com.valdatro.xibaojing.ui.presenter.h5;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 客户体检记录 - P层接口
 */

public interface CustomerBodyTestRecordPresenter extends BasePresenter {
}
