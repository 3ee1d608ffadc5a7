/*
 * Declares an advertisement request and a click count keyed by adsId and onType.
 */
package com.valdatro.xibaojing.ui.presenter.extra;

/**
 * Describe: 广告
 */

public interface SplashPresenter
{
    void getAdvertisement(String token);

    void countArticleClick(String token, String adsId, String onType);
}
