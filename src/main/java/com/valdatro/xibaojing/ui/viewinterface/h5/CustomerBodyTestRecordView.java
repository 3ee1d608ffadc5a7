package com.valdatro.xibaojing.ui.viewinterface.h5;

import com.valdatro.xibaojing.base.BaseView;

/**
 * h5 体测记录 view
 */
public interface CustomerBodyTestRecordView extends BaseView {
}
