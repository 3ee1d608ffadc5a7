package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 客户信息界面
 *
 */
public interface CustomerInfoPresenter {

    void getCustomerInfo(String token, String customerId);//客户信息

    void requestAuthToken(String token, String userId);//获取token

    void saveRemark(String token, String customerId, String remark);//保存备注

    void getBeauticianAdviserList(String token);//登门护理顾问和美容师

    /**
     * token, customerIds, beautyId and adId are all Strings, so the compiler cannot catch a reordered call.
     */
    void commitBeauticianAdviser(String token, String customerIds, String beautyId, String adId);//提交登门护理顾问和美容师

    void getFileProjectInfoList(String token,String customerId);

}
