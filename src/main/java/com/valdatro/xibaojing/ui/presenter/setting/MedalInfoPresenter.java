package com.valdatro.xibaojing.ui.presenter.setting;

/**
 * 获取奖章信息
 */

public interface MedalInfoPresenter {
    /**
     * Takes only the token. Rank, rule and thumbs-up requests are keyed by awardName.
     */
    void getMedalInfo(String token);

    /**
     * 根据奖章名称获取名次
     * @param token
     * @param awardName
     */
    void getMedalRank(String token, String awardName);

    /**
     * 规则
     * @param token
     * @param awardName
     */
    void medalRule(String token, String awardName);

    /**
     * 点赞请求
     * @param token
     * @param awardName
     * @param customerId
     */
    void thumbsUp(String token, String awardName, String customerId);
}
