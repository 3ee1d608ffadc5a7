/*
 * Declares main-page requests; all but getCompanyList take a token first, and three also take a
 * companyId.
 */
package com.valdatro.xibaojing.ui.presenter.extra;

/**
 * Describe: 主页所需接口
 */
public interface MainPresenter
{
    void getDepartmentList(String token,String companyId);

    void getWorkMateList(String token, String companyId);

    void getCompanyList();

    void getGroupList(String token,String companyId);

    void getPhysiqueCustomerToken(String token);

    /**
     * token comes first, as in getDepartmentList.
     */
    void getJaguarBaoUnReadMessage(String token, String userId);

    void getPopImage(String token);

    /**
     * articleId and pictureId are both Strings, so swapping them still compiles.
     */
    void countArticleClick(String token, String articleId, String pictureId);
}
