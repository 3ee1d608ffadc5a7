package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ImageRecordPresenter {
    /**
     * measureId is followed by primitive int pageNo and pageSize.
     */
    void getImageRecordList(String measureId, int pageNo, int pageSize);
}
