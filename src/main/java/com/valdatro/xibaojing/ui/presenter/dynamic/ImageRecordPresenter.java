package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ImageRecordPresenter {
    /**
     * id is followed by primitive int pageNo and pageSize.
     */
    void getImageRecordList(String id, int pageNo, int pageSize);
}
