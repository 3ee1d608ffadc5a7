package com.valdatro.xibaojing.ui.presenter.extra;

/**
 * Describe: 广告
 */

public interface SplashPresenter
{
    void getAdvertisement(String userId);

    /**
     * Matches MainPresenter.countArticleClick; changing one signature leaves the other as is.
     */
    void countArticleClick(String topicArticleId, String userId, String staffJaguarbaoClickRecordId);
}
