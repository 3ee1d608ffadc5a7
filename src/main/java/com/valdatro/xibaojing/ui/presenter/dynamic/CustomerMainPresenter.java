/*
 * Declares three void queries; both index-list methods share one signature, so only their names
 * tell them apart.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerMainPresenter {

     void getIndexListType2(String token, Integer beManStoreId, Integer beManUserId, String storeTypeCode, String type);
     void getIndexListType1(String token, Integer beManStoreId, Integer beManUserId, String storeTypeCode, String type);
     void querySearchCustomerTopicList(String token, String departId);
}
