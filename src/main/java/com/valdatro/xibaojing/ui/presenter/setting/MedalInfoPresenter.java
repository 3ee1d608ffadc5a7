package com.valdatro.xibaojing.ui.presenter.setting;

/**
 * 获取奖章信息
 */

public interface MedalInfoPresenter {
    /**
     * Takes only the token. Rank, rule and thumbs-up requests are keyed by type.
     */
    void getMedalInfo(String token);

    /**
     * 根据奖章名称获取名次
     * @param token
     * @param type
     */
    void getMedalRank(String token, String type);

    /**
     * 规则
     * @param token
     * @param type
     */
    void medalRule(String token, String type);

    /**
     * 点赞请求
     * @param token
     * @param beUserId
     * @param type
     */
    void thumbsUp(String token, String beUserId, String type);
}
