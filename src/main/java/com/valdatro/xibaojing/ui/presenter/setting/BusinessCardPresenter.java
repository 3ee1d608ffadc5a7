package com.valdatro.xibaojing.ui.presenter.setting;

/**
 * 名片处理
 */

public interface BusinessCardPresenter {
    /**
     * 获取名片
     * @param token
     */
    void getBusinessCard(String token);

    /**
     * 更改签名
     * @param token
     */
    void modifySignature(String token, String signature);

    /**
     * 刷新签名
     * @param token
     */
    void refreshSignature(String token);
}
