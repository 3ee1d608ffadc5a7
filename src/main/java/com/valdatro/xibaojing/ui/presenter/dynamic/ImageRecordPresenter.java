package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ImageRecordPresenter {
    /**
     * pageSize comes before pageNumber here, the reverse of most presenters.
     */
    void getImageRecordList(String id, int pageNo, int pageSize);
}
