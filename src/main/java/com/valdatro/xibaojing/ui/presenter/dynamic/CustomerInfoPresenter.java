package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 客户信息界面
 *
 */
public interface CustomerInfoPresenter {

    void getCustomerInfo(String customerId, String type);//客户信息

    void requestAuthToken(String customerId, String storeId);//获取token

    void saveRemark(String customerId, String type, String remarkName);//保存备注

    void getBeauticianAdviserList(String type);//登门护理顾问和美容师

    /**
     * id, type, uid and userId are all Strings, so the compiler cannot catch a reordered call.
     */
    void commitBeauticianAdviser(String id, String type, String uid, String userId);//提交登门护理顾问和美容师

    void getFileProjectInfoList(String customerId,String keyword);

}
