package com.valdatro.xibaojing.ui.presenter.extra;

/**
 * Describe: 主页所需接口
 */
public interface MainPresenter
{
    void getDepartmentList(String orgId,String userId);

    void getWorkMateList(String companyId, String departId);

    void getCompanyList();

    void getGroupList(String orgId,String userId);

    void getPhysiqueCustomerToken(String userId);

    /**
     * departId comes before userId, as orgId does in getDepartmentList.
     */
    void getJaguarBaoUnReadMessage(String departId, String userId);

    void getPopImage(String userId);

    /**
     * Same signature as countArticleClick in SplashPresenter; the two are declared separately.
     */
    void countArticleClick(String topicArticleId, String userId, String staffJaguarbaoClickRecordId);
}
