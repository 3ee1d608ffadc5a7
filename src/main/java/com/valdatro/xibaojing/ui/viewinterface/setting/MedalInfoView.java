/*
 * Callback contract for medal screens: medal info arrives as one bean, and ranking and rules
 * arrive as lists. thumbsUp receives a raw BaseBean with no typed payload.
 */
package com.valdatro.xibaojing.ui.viewinterface.setting;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.extra.MedalInfoBean;
import com.valdatro.xibaojing.ui.model.extra.MedalRankBean;
import com.valdatro.xibaojing.ui.model.extra.RulesBean;

import java.util.List;

public interface MedalInfoView {

    void onMedalInfo(BaseBean<MedalInfoBean> bean);

    void onMedalRank(BaseBean<List<MedalRankBean>> bean);

    void onMedalRule(BaseBean<List<RulesBean>> bean);

    void thumbsUp(BaseBean bean);

}
