package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 首页动态界面
 *
 */
public interface DynamicFragmentPresenter {
    void loadCompanyPriparams(String keyword);
    //查询询问助手和今日任务
    void getOrderAndAssistantIndex(String keyword);
    //doctor静院的数据
   void getStaticArticle(String identifier);
   //doctor静院的点赞量
   void countArticleClick(String type, String id, String language);

    //dataBoard看板的展示
    void dataBoardShowData(String localProvide, int type, Long categoryId);

    /**
     * id, mobile and localProvide are all Strings, so the compiler cannot catch them swapped.
     */
    void getDynamicCustomerInfo(String id, String mobile, String localProvide);
}
