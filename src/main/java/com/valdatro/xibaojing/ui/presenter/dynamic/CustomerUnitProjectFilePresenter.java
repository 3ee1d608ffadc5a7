package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerUnitProjectFilePresenter {

        /**
         * nextData is a String passed after the boxed Integer paging values.
         */
        void getFileProjectList(String token, Integer beManUserId, Integer beManStoreId, String storeTypeCode);

}
