package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 首页动态界面
 *
 */
public interface NewDynamicFragmentPresenter {
    void getOneConsumeCustomer(String localProvide);
    void getOneLossCustomer(String localProvide);
    void getOneNextCustomer(String localProvide);
    void getOneOtherDepartCustomer(String localProvide);
    void getOneRechargeCustomer(String localProvide);
    /**
     * Only the birthday query takes mobile and keyword besides localProvide.
     */
    void getOneSevenBirthday(String localProvide, String mobile, String keyword);
    void getInviteCustomer(String consumeStartTime, String consumeEndTime);
    //查询数据看板详情数据
    void getFindeDetail();
    //查询储值 业绩 留存数据
    void queryRevenueData(int type, Long category);
    /**
     * Same int type and boxed Long category as queryRevenueData.
     */
    void queryRetainerData(int type, Long category);
    void queryUserScheduleData(int type, Long category);
}
