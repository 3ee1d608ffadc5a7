package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 首页动态界面
 *
 */
public interface NewDynamicFragmentPresenter {
    void getOneConsumeCustomer(String token);
    void getOneLossCustomer(String token);
    void getOneNextCustomer(String token);
    void getOneOtherDepartCustomer(String token);
    void getOneRechargeCustomer(String token);
    /**
     * Only the birthday query takes startBirth and endBirth besides token.
     */
    void getOneSevenBirthday(String token, String startBirth, String endBirth);
    void getInviteCustomer(String userId, String companyId);
    //查询数据看板详情数据
    void getFindeDetail();
    //查询储值 业绩 留存数据
    void queryRevenueData(int dateFlag, Long startTime);
    /**
     * Same int dateFlag and boxed Long startTime as queryRevenueData.
     */
    void queryRetainerData(int dateFlag, Long startTime);
    void queryUserScheduleData(int dateFlag, Long startTime);
}
