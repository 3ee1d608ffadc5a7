package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 首页动态界面
 *
 */
public interface DynamicFragmentPresenter {
    void loadCompanyPriparams(String token);
    //查询询问助手和今日任务
    void getOrderAndAssistantIndex(String token);
    //doctor静院的数据
   void getStaticArticle(String token);
   //doctor静院的点赞量
   void countArticleClick(String token, String id, String type);

    //dataBoard看板的展示
    void dataBoardShowData(String token, int dateFlag, Long startTime);

    /**
     * token, startBirth and endBirth are all Strings, so the compiler cannot catch them swapped.
     */
    void getDynamicCustomerInfo(String token, String startBirth, String endBirth);
}
