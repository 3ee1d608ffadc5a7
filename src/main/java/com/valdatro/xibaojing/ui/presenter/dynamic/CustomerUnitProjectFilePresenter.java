package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerUnitProjectFilePresenter {

        /**
         * storeTypeCode is a String passed after the boxed Integer beManUserId and beManStoreId.
         */
        void getFileProjectList(String token, Integer beManUserId, Integer beManStoreId, String storeTypeCode);

}
