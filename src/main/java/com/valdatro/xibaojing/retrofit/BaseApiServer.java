package com.valdatro.xibaojing.retrofit;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.MiddlePlatformBaseBean;
import com.valdatro.xibaojing.base.newBase.BaseDigitalShopBean;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupAvatarTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.ui.model.dynamic.AccountInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.ActivitiesProgrammeEntity;
import com.valdatro.xibaojing.ui.model.dynamic.AnnualReportBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantBaseInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantCharacterTagBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantConnectCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantFollowRecordBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantGetRightTopSuperscriptBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantPageBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantRecordInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantRecordServiceBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantRemindInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantTemplateSelectBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantTemplateSelectInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantUpVoteInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.AttendanceRateStaffBean;
import com.valdatro.xibaojing.ui.model.dynamic.AttendanceRateStoreBean;
import com.valdatro.xibaojing.ui.model.dynamic.CardGradeBean;
import com.valdatro.xibaojing.ui.model.dynamic.ConstitutionCenterData;
import com.valdatro.xibaojing.ui.model.dynamic.ContactResultBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerExtendBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerFocusListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerGotoServiceBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerGotoServiceInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoConsumeBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoFollowRecordPlanDetailBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoPlanListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListProjectFileBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerLossBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerStayFocusedBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerTagMainBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitAddProjectFileBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitBalanceInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitProjectAndThingBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitProjectFileBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitSchemeBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitSchemeInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitTreatBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitTreatInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerVisitConsultBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardBarChartBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardCardBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardContentBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardDetailBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardStoreChartBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsCustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsStaffListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsStoreListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportDateBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportStaffListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportStoreListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportUserDaily;
import com.valdatro.xibaojing.ui.model.dynamic.DepartTypeListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DigitalStoreTokenBean;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSchoolBean;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSearchBean;
import com.valdatro.xibaojing.ui.model.dynamic.DynamicArticleBean;
import com.valdatro.xibaojing.ui.model.dynamic.FileProjectInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.FunctionControlBean;
import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerCountBean;
import com.valdatro.xibaojing.ui.model.dynamic.JSLoginBean;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.dynamic.MainCustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.MainIndexBean;
import com.valdatro.xibaojing.ui.model.dynamic.ManualFeeBean;
import com.valdatro.xibaojing.ui.model.dynamic.ManualFeeProjectBean;
import com.valdatro.xibaojing.ui.model.dynamic.MeasureRecordBean;
import com.valdatro.xibaojing.ui.model.dynamic.MeasureUserSizeListBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewImageBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCategoryTargetBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCustomerAdvanceBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCustomerLIstBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanForecastCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanIndexBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanManageScopeBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanProjectCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanStaffProgressBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanStoreProgressBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanTeacherBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewUpdateBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderAndAssistantIndexBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardActivationBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardBuyBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardConsumeBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardGiveBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardPickUpBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardRechargeBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardReturnGoodsBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardTransferAccountBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailOpenCardBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailRefundBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormInfoToCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormInfoToServiceBean;
import com.valdatro.xibaojing.ui.model.dynamic.PhysiqueInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanByQueryDateBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanCustomerListByGoodsBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanEditBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanFollowRecordBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanGetMinimumDiscountBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;
import com.valdatro.xibaojing.ui.model.dynamic.PreReceivedDataBean;
import com.valdatro.xibaojing.ui.model.dynamic.ProjectPreferenceBean;
import com.valdatro.xibaojing.ui.model.dynamic.QueryFoodListBean;
import com.valdatro.xibaojing.ui.model.dynamic.QuerySportListBean;
import com.valdatro.xibaojing.ui.model.dynamic.QuesActivitiesProgramme;
import com.valdatro.xibaojing.ui.model.dynamic.QuesinviteCustomerQueryParam;
import com.valdatro.xibaojing.ui.model.dynamic.RechargeRecordListBean;
import com.valdatro.xibaojing.ui.model.dynamic.RecommendFoodBean;
import com.valdatro.xibaojing.ui.model.dynamic.ReduceListBean;
import com.valdatro.xibaojing.ui.model.dynamic.RemindDetailBean;
import com.valdatro.xibaojing.ui.model.dynamic.RemindTemplateBean;
import com.valdatro.xibaojing.ui.model.dynamic.ReportBean;
import com.valdatro.xibaojing.ui.model.dynamic.RequestInvitationData;
import com.valdatro.xibaojing.ui.model.dynamic.ReservationDataBean;
import com.valdatro.xibaojing.ui.model.dynamic.RevenueDataBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollApplyDetailBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollApplyListBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollCustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollIssueListBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollReceiveListBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollStoreStaffProgressBean;
import com.valdatro.xibaojing.ui.model.dynamic.SaleAnalysisProjectBean;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleBean;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleProListBean;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleRangeBean;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleRangeBeauticianBean;
import com.valdatro.xibaojing.ui.model.dynamic.ShareUrlBean;
import com.valdatro.xibaojing.ui.model.dynamic.StoreTypeBean;
import com.valdatro.xibaojing.ui.model.dynamic.UpdateBean;
import com.valdatro.xibaojing.ui.model.dynamic.VisitingListBean;
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStaffBean;
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStoreBean;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterItemResp;
import com.valdatro.xibaojing.ui.model.extra.BodyConstitutionCenterResp;
import com.valdatro.xibaojing.ui.model.extra.BusinessCardBean;
import com.valdatro.xibaojing.ui.model.extra.ExperiencePassSecretBean;
import com.valdatro.xibaojing.ui.model.extra.LoginBean;
import com.valdatro.xibaojing.ui.model.extra.LoginCompanyBean;
import com.valdatro.xibaojing.ui.model.extra.MainPopImageBean;
import com.valdatro.xibaojing.ui.model.extra.MedalInfoBean;
import com.valdatro.xibaojing.ui.model.extra.MedalRankBean;
import com.valdatro.xibaojing.ui.model.extra.RulesBean;
import com.valdatro.xibaojing.ui.model.extra.WxListBean;
import com.valdatro.xibaojing.ui.model.five.FiveStepAssistantData;
import com.valdatro.xibaojing.ui.model.five.FiveStepCompleteData;
import com.valdatro.xibaojing.ui.model.five.TodayDoData;
import com.valdatro.xibaojing.ui.model.gladtidings.EMChatLogBean;
import com.valdatro.xibaojing.ui.model.goal.AdministerShopEntity;
import com.valdatro.xibaojing.ui.model.goal.AdministerShopGoalEntity;
import com.valdatro.xibaojing.ui.model.goal.PersonnelGoalEntity;
import com.valdatro.xibaojing.ui.model.goal.QueryGoalEntity;
import com.valdatro.xibaojing.ui.model.h5.H5TokenBean;
import com.valdatro.xibaojing.ui.model.intelligent.IntelligentCustomerListBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarAddJaguarMessageBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarMessageListBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarTopicBean;
import com.valdatro.xibaojing.ui.model.plan.CreatePlanErrorBean;
import com.valdatro.xibaojing.ui.model.plan.CustomizedAccountNameBean;
import com.valdatro.xibaojing.ui.model.plan.DailyPlanCustomerListBean;
import com.valdatro.xibaojing.ui.model.plan.DailyPlanStatisticBean;
import com.valdatro.xibaojing.ui.model.plan.IntelligentRecommendCustomerListBean;
import com.valdatro.xibaojing.ui.model.plan.LastMonthScheduleBean;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.model.plan.PlanCustomerListBean;
import com.valdatro.xibaojing.ui.model.plan.PlanHomeBean;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.ui.model.plan.SpecificDayScheduleBean;
import com.valdatro.xibaojing.ui.model.plan.consume.CheckPlanBean;
import com.valdatro.xibaojing.ui.model.plan.consume.CustomerCompleteEntity;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.model.plan.consume.ShopPersonnelBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectArriveStoreDialog;
import com.valdatro.xibaojing.widget.wheelview.model.SelectAllocateCustomerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 请求服务的接口
 */
public interface BaseApiServer {
    /**
     * 添加小助手数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ShareUrlBean>> addOrder(@Url String url,
                                                @Field("ciphertext") String lowerCase,
                                                @Field("phoneType") String mobile);


    /**
     * 客户偏好添加
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> addPreference(@Url String url,
                                       @Field("ciphertext") String lowerCase,
                                       @Field("phoneType") String mobile);

    /**
     * 添加客户关注事务
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> addStayFocused(@Url String url,
                                        @Field("ciphertext") String lowerCase,
                                        @Field("phoneType") String mobile);

    /**
     * 保存客户指标信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> batchSaveCustomerTarget(@Url String url,
                                                 @Field("ciphertext") String lowerCase,
                                                 @Field("phoneType") String mobile);

    /**
     * 获取名片状态
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BusinessCardBean>> businessCard(@Url String url,
                                                        @Field("ciphertext") String lowerCase,
                                                        @Field("phoneType") String mobile);

    /**
     * 是否需要执行记录客户异常
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerCompleteEntity>> checkCustomerComplete(@Url String url,
                                                                       @Field("ciphertext") String lowerCase,
                                                                       @Field("phoneType") String mobile);

    /**
     * 判断用户是否是数字化门店人员，手机号
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CheckPlanBean>> checkPersonnelPlan(@Url String url,
                                                           @Field("ciphertext") String lowerCase,
                                                           @Field("phoneType") String mobile);


    /**
     * 选择计划是否设置智能客
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<ShopPersonnelBean>>> checkPlanComplete(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);

    /**
     * 公司下通用参数设置
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> companySet(@Url String url,
                                    @Field("ciphertext") String lowerCase,
                                    @Field("phoneType") String mobile);

    /**
     * 数字化门店提交联系结果
     */
    @POST
    Observable<BaseDigitalShopBean<String>> contactResult(@Url String url,
                                                          @Body ContactResultBean bean);

    /**
     * 云健康客户通讯录点击次数
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> customerAiClick(@Url String url,
                                         @Field("ciphertext") String lowerCase,
                                         @Field("phoneType") String mobile);

    /**
     * 小助手列表删除数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> delMainOrder(@Url String url,
                                      @Field("ciphertext") String lowerCase,
                                      @Field("phoneType") String mobile);

    /**
     * 删除偏好
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> delPreference(@Url String url,
                                       @Field("ciphertext") String lowerCase,
                                       @Field("phoneType") String mobile);

    /**
     * 删除客户关注事务
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> delStayFocused(@Url String url,
                                        @Field("ciphertext") String lowerCase,
                                        @Field("phoneType") String mobile);

    /**
     * 一键删除客户指标
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> deleteCustomerTarget(@Url String url,
                                              @Field("ciphertext") String lowerCase,
                                              @Field("phoneType") String mobile);

    /**
     * 编辑客户关注事务关注时间
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> editStayFocused(@Url String url,
                                         @Field("ciphertext") String lowerCase,
                                         @Field("phoneType") String mobile);

    /**
     * 获取项目字段下拉
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ArrayList<String>>> findCardBrand(@Url String url,
                                                          @Field("ciphertext") String lowerCase,
                                                          @Field("phoneType") String mobile);

    /**
     * 获取项目 搜索数据 项目偏好
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<CardGradeBean>>> findCardRank(@Url String url,
                                                           @Field("ciphertext") String lowerCase,
                                                           @Field("phoneType") String mobile);

    /**
     * 查询客户关注事务详情
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerStayFocusedBean>> findDetailStayFocused(@Url String url,
                                                                        @Field("ciphertext") String lowerCase,
                                                                        @Field("phoneType") String mobile);

    /**
     * 卡订单_充值或扣款明细页
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RechargeRecordListBean>> findRechargeRecord(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);

    /**
     * 查询减免金
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<ReduceListBean>>> findReduce(@Url String url,
                                                          @Field("ciphertext") String lowerCase,
                                                          @Field("phoneType") String mobile);

    /**
     * 获取活动列表
     */
    @POST
    Observable<BaseBean<ActivitiesProgrammeEntity>> getActivitiesList(@Url String url,
                                                                      @Body QuesActivitiesProgramme bean);

    /**
     * 获取管理门店指标
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AdministerShopGoalEntity>> getAdministerShopGoalList(@Url String url,
                                                                             @Field("ciphertext") String lowerCase,
                                                                             @Field("phoneType") String mobile);

    /**
     * 根据工资组查找门店id
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<AdministerShopEntity>>> getAdministerShopList(@Url String url,
                                                                           @Field("ciphertext") String lowerCase,
                                                                           @Field("phoneType") String mobile);

    /**
     * 获取已经选中的标签
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<String>>> getAlreadyList(@Url String url,
                                                      @Field("ciphertext") String lowerCase,
                                                      @Field("phoneType") String mobile);

    /**
     * 获取助力数据   客户
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DataStatisticsCustomerListBean>>> getAssistCustomerList(@Url String url,
                                                                                     @Field("ciphertext") String lowerCase,
                                                                                     @Field("phoneType") String mobile);

    /**
     * 获取助力数据   管理层
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DataStatisticsStaffListBean>>> getAssistStaffList(@Url String url,
                                                                               @Field("ciphertext") String lowerCase,
                                                                               @Field("phoneType") String mobile);

    /**
     * 获取助力数据   门店
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DataStatisticsStoreListBean>>> getAssistStoreList(@Url String url,
                                                                               @Field("ciphertext") String lowerCase,
                                                                               @Field("phoneType") String mobile);

    /**
     * 获取绑定微信列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<WxListBean>>> getBindWxList(@Url String url,
                                                         @Field("ciphertext") String lowerCase,
                                                         @Field("phoneType") String mobile);

    /**
     * 查询营销计划指标
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<NewPlanCategoryTargetBean>> getCategoryTarget(@Url String url,
                                                                      @Field("ciphertext") String lowerCase,
                                                                      @Field("phoneType") String mobile);

    /**
     * 查询类目指标客户明细
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<NewPlanProjectCustomerBean>> getCategoryTargetCustomerDetail(@Url String url,
                                                                                     @Field("ciphertext") String lowerCase,
                                                                                     @Field("phoneType") String mobile);

    /**
     * 公司部门数量 判断是否只有一个部门
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> getCountCompanyDepart(@Url String url,
                                               @Field("ciphertext") String lowerCase,
                                               @Field("phoneType") String mobile);

    /**
     * 营销计划-客户预约
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<NewPlanCustomerAdvanceBean>> getCustomerAdvanceList(@Url String url,
                                                                            @Field("ciphertext") String lowerCase,
                                                                            @Field("phoneType") String mobile);

    /**
     * 查询营销计划门店完成指标
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<NewPlanStoreProgressBean>>> getCustomerDepartTargetList(@Url String url,
                                                                                     @Field("ciphertext") String lowerCase,
                                                                                     @Field("phoneType") String mobile);

    /**
     * 客户流失
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerLossBean>> getCustomerLossList(@Url String url,
                                                               @Field("ciphertext") String lowerCase,
                                                               @Field("phoneType") String mobile);

    /**
     * 查询营销计划员工完成指标
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<NewPlanStaffProgressBean>>> getCustomerUserTargetList(@Url String url,
                                                                                   @Field("ciphertext") String lowerCase,
                                                                                   @Field("phoneType") String mobile);

    /**
     * 获取门店部门类型
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DepartTypeListBean>> getDepartTypeList(@Url String url,
                                                               @Field("ciphertext") String lowerCase,
                                                               @Field("phoneType") String mobile);

    /**
     * 排班表获取部门列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<ScheduleRangeBean>>> getDepartmentList(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);

    /**
     * 查询自定义扩展项目
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<CustomerExtendBean>>> getExpandList(@Url String url,
                                                                 @Field("ciphertext") String lowerCase,
                                                                 @Field("phoneType") String mobile);

    /**
     * 查询今日待办详情
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<TodayDoData>> getFindeDetail(@Url String url,
                                                     @Field("ciphertext") String lowerCase,
                                                     @Field("phoneType") String mobile);

    /**
     * 门店开单助力获取
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<FiveStepAssistantData>>> getFiveStepComplete(@Url String url,
                                                                          @Field("ciphertext") String lowerCase,
                                                                          @Field("phoneType") String mobile);

    /**
     * 日常工作完成度---老板综合成绩
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<FiveStepCompleteData>> getFiveStepDailyComplete(@Url String url,
                                                                        @Field("ciphertext") String lowerCase,
                                                                        @Field("phoneType") String mobile);

    /**
     * 获得推荐饮食保存条件
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RecommendFoodBean>> getFoodsSaveCondition(@Url String url,
                                                                  @Field("ciphertext") String lowerCase,
                                                                  @Field("phoneType") String mobile);

    /**
     * 营销计划-拟成交客户
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<NewPlanForecastCustomerBean>>> getForecastCustomerList(@Url String url,
                                                                                    @Field("ciphertext") String lowerCase,
                                                                                    @Field("phoneType") String mobile);

    /**
     * 查询客户体质等级
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<PhysiqueInfoBean>>> getHabutisListByCustomerId(@Url String url,
                                                                            @Field("ciphertext") String lowerCase,
                                                                            @Field("phoneType") String mobile);

    /**
     * 技师--日帐--手工费查询绩效明细
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ManualFeeBean>> getHandWorkByHighworker(@Url String url,
                                                                @Field("ciphertext") String lowerCase,
                                                                @Field("phoneType") String mobile);

    /**
     * 查询客户的注册图片
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<NewImageBean>>> getImage(@Url String url,
                                                      @Field("ciphertext") String lowerCase,
                                                      @Field("phoneType") String mobile);

    /**
     * 个性化定制 获取定制图片记录
     */
    @GET
    Observable<BaseBean<MeasureUserSizeListBean>> getImageRecord(@Url String url, @QueryMap TreeMap<String, String> map);

    /**
     * 根据客户id查询客户信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerTagMainBean>> getIndexList(@Url String url,
                                                           @Field("ciphertext") String lowerCase,
                                                           @Field("phoneType") String mobile);

    /**
     * 获取默认失效客户
     */
    @POST
    Observable<BaseDigitalShopBean<IntelligentCustomerListBean>> getIntelligentCustomer(@Url String url,
                                                                                        @Body RequestInvitationData bean);

    /**
     * 获取邀请的客户数量
     */
    @POST
    Observable<BaseBean<InviteCustomerCountBean>> getInviteCustomer(@Url String url, @Body QuesinviteCustomerQueryParam InviteCustomerQueryParam);

    /**
     * 搜索关联档案的菜品名字
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String[]>> getListByName(@Url String url,
                                                 @Field("ciphertext") String lowerCase,
                                                 @Field("phoneType") String mobile);

    /**
     * 查看经营范围如果有东西不让修改
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<AnnualReportBean>>> getManageScope(@Url String url,
                                                                @Field("ciphertext") String lowerCase,
                                                                @Field("phoneType") String mobile);

    /**
     * 查看经营范围设置人数
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> getManageScopeNum(@Url String url,
                                           @Field("ciphertext") String lowerCase,
                                           @Field("phoneType") String mobile);

    /**
     * 检测列表
     */
    @GET
    Observable<BaseBean<MeasureRecordBean>> getMeasuresList(@Url String url, @QueryMap TreeMap<String, String> map);

    /**
     * 身体测量
     */
    @GET
    Observable<BaseBean<MainIndexBean>> getMeasuresResult(@Url String url, @QueryMap TreeMap<String, String> map);

    /**
     * 当前指标的趋势
     */
    @GET
    Observable<BaseBean<ReportBean>> getMeasuresTendency(@Url String url, @QueryMap TreeMap<String, String> map);

    /**
     * 门店开单攻略 获取勋章详情
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MedalInfoBean>> getMedalInfo(@Url String url,
                                                     @Field("ciphertext") String lowerCase,
                                                     @Field("phoneType") String mobile);

    /**
     * 门店开单攻略 勋章排名
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<MedalRankBean>>> getMedalRank(@Url String url,
                                                           @Field("ciphertext") String lowerCase,
                                                           @Field("phoneType") String mobile);

    /**
     * 营销计划-项目计划
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<NewPlanManageScopeBean>>> getNewPlanManageScope(@Url String url,
                                                                             @Field("ciphertext") String lowerCase,
                                                                             @Field("phoneType") String mobile);

    /**
     * 技师--日帐--设置项目从技师手工费查询项目（上级账号）
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ManualFeeProjectBean>> getPersionalHandwork(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);

    /**
     * 获取个人指标信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PersonnelGoalEntity>> getPersonnelGoalList(@Url String url,
                                                                   @Field("ciphertext") String lowerCase,
                                                                   @Field("phoneType") String mobile);

    /**
     * 体质体检客户列表
     */
    @POST
    Observable<BaseBean<BodyConstitutionCenterItemResp>> getPhysiqueCustomerItemList(@Url String url,
                                                                                     @Body ConstitutionCenterData resp);

    /**
     * 体质体检客户列表
     */
    @POST
    Observable<BaseBean<BodyConstitutionCenterResp>> getPhysiqueCustomerList(@Url String url,
                                                                              @Body ConstitutionCenterData resp);

    /**
     * 获取云健康token
     */
    @GET
    Observable<BaseBean<DigitalStoreTokenBean>> getPhysiqueCustomerToken(@Url String url,
                                                                         @Query("clientType") String clientType,
                                                                         @Query("id") String id);

    /**
     * 获取项目信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SelProjectBean>> getPlanConsumeProject(@Url String url,
                                                               @Field("ciphertext") String lowerCase,
                                                               @Field("phoneType") String mobile);

    /**
     * 获取 搜索数据 项目偏好
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<ProjectPreferenceBean>>> getProjectSearch(@Url String url,
                                                                       @Field("ciphertext") String lowerCase,
                                                                       @Field("phoneType") String mobile);

    /**
     * 获取拉新账数据   客户
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DataStatisticsCustomerListBean>>> getPullCustomerList(@Url String url,
                                                                                   @Field("ciphertext") String lowerCase,
                                                                                   @Field("phoneType") String mobile);

    /**
     * 获取拉新账数据   管理层
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DataStatisticsStaffListBean>>> getPullStaffList(@Url String url,
                                                                             @Field("ciphertext") String lowerCase,
                                                                             @Field("phoneType") String mobile);

    /**
     * 获取拉新账数据   门店
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DataStatisticsStoreListBean>>> getPullStoreList(@Url String url,
                                                                             @Field("ciphertext") String lowerCase,
                                                                             @Field("phoneType") String mobile);

    /**
     * 获取模板列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RemindTemplateBean>>> getRemindTemplate(@Url String url,
                                                                      @Field("ciphertext") String lowerCase,
                                                                      @Field("phoneType") String mobile);

    /**
     * 生成排班表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> getSchedule(@Url String url,
                                     @Field("ciphertext") String lowerCase,
                                     @Field("phoneType") String mobile);

    /**
     * 获取排班表的列表信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ScheduleBean>> getScheduleList(@Url String url,
                                                       @Field("ciphertext") String lowerCase,
                                                       @Field("phoneType") String mobile);

    /**
     * 获取项目列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ScheduleProListBean>> getScheduleProList(@Url String url,
                                                                 @Field("ciphertext") String lowerCase,
                                                                 @Field("phoneType") String mobile);


    /**
     * 获取班次类型
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> getScheduleType(@Url String url,
                                         @Field("ciphertext") String lowerCase,
                                         @Field("phoneType") String mobile);

    /**
     * 获取技师或顾问列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<ScheduleRangeBeauticianBean>>> getScheduleUserList(@Url String url,
                                                                                @Field("ciphertext") String lowerCase,
                                                                                @Field("phoneType") String mobile);

    /**
     * 获取可选饮食列表(包括药膳)
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<QueryFoodListBean>> getSelectiveFoodsList(@Url String url,
                                                                  @Field("ciphertext") String lowerCase,
                                                                  @Field("phoneType") String mobile);

    /**
     * 获取可选运动列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<QuerySportListBean>> getSelectiveSportsList(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);

    /**
     * 分享链接
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ShareUrlBean>> getShareUrl(@Url String url,
                                                   @Field("ciphertext") String lowerCase,
                                                   @Field("phoneType") String mobile);

    /**
     * 是否显示云健康管家(智能客)
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> getShowHealthCloudFlag(@Url String url,
                                                @Field("ciphertext") String lowerCase,
                                                @Field("phoneType") String mobile);

    /**
     * 查询门店列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<SelectArriveStoreDialog.StoreBean>>> getStore(@Url String url,
                                                                           @Field("ciphertext") String lowerCase,
                                                                           @Field("phoneType") String mobile);

    /**
     * 查询门店类型
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<StoreTypeBean>>> getStoreType(@Url String url,
                                                           @Field("ciphertext") String lowerCase,
                                                           @Field("phoneType") String mobile);

    /**
     * 查询门店项目偏好
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<StoreTypeBean>>> getStoreTypePreference(@Url String url,
                                                                     @Field("ciphertext") String lowerCase,
                                                                     @Field("phoneType") String mobile);

    /**
     * 营销计划-目标客户
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<NewPlanCustomerLIstBean>> getTargetCustomerList(@Url String url,
                                                                        @Field("ciphertext") String lowerCase,
                                                                        @Field("phoneType") String mobile);

    /**
     * 营销计划-老师数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<NewPlanTeacherBean>> getTeacherData(@Url String url,
                                                            @Field("ciphertext") String lowerCase,
                                                            @Field("phoneType") String mobile);

    /**
     * 根据日期获取需要测量的计划列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<VisitingListBean>> getTodayRemindMeasureListByType(@Url String url,
                                                                            @Field("ciphertext") String lowerCase,
                                                                            @Field("phoneType") String mobile);

    /**
     * 根据日期获取需要测量体重的计划列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<VisitingListBean>> getTodayWeightRemindByType(@Url String url,
                                                                      @Field("ciphertext") String lowerCase,
                                                                      @Field("phoneType") String mobile);

    /**
     * 获取登录token
     */
    @GET
    Observable<BaseBean<JSLoginBean>> getToken(@Url String url, @QueryMap TreeMap<String, String> map);

    /**
     * 查询下拉数据源
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String[]>> getTopTenList(@Url String url,
                                                 @Field("ciphertext") String lowerCase,
                                                 @Field("phoneType") String mobile);

    /**
     * 角色返回门店类型
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer[]>> getUserStoreListIds(@Url String url,
                                                        @Field("ciphertext") String lowerCase,
                                                        @Field("phoneType") String mobile);

    /**
     * 卡订单_调账明细
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<OrderDetailRefundBean>>> goAdjustAccountDetailList(@Url String url,
                                                                                @Field("ciphertext") String lowerCase,
                                                                                @Field("phoneType") String mobile);

    /**
     * 小助手消息拟办结果，待回访
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goAssistantAddServiceRemark(@Url String url,
                                                     @Field("ciphertext") String lowerCase,
                                                     @Field("phoneType") String mobile);

    /**
     * 小助手
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AssistantPageBean>> goAssistantGetAssistantList(@Url String url,
                                                                        @Field("ciphertext") String lowerCase,
                                                                        @Field("phoneType") String mobile);

    /**
     * 右上角数据统计
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AssistantGetRightTopSuperscriptBean>> goAssistantGetRightTopSuperscript(@Url String url,
                                                                                                @Field("ciphertext") String lowerCase,
                                                                                                @Field("phoneType") String mobile);

    /**
     * 立即记录沟通数据页面添加客户特征
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goAssistantImmediatelyRecordAddCharacter(@Url String url,
                                                                  @Field("ciphertext") String lowerCase,
                                                                  @Field("phoneType") String mobile);

    /**
     * 立即记录沟通数据页面点击客户特征
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goAssistantImmediatelyRecordClickCharacter(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);

    /**
     * 点赞查询
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AssistantUpVoteInfoBean>> goAssistantImmediatelyRecordClickerList(@Url String url,
                                                                                          @Field("ciphertext") String lowerCase,
                                                                                          @Field("phoneType") String mobile);

    /**
     * 异常记录界面-新增数据全部提交
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goAssistantImmediatelyRecordCommitAll(@Url String url,
                                                               @Field("ciphertext") String lowerCase,
                                                               @Field("phoneType") String mobile);

    /**
     * 立即记录界面-提交跟进记录
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AssistantFollowRecordBean>> goAssistantImmediatelyRecordCommitFollowRecord(@Url String url,
                                                                                                   @Field("ciphertext") String lowerCase,
                                                                                                   @Field("phoneType") String mobile);

    /**
     * 查询立即沟通服务状态
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AssistantRecordServiceBean>> goAssistantImmediatelyRecordFinishState(@Url String url,
                                                                                             @Field("ciphertext") String lowerCase,
                                                                                             @Field("phoneType") String mobile);

    /**
     * 立即记录界面-获取基础数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AssistantBaseInfoBean>> goAssistantImmediatelyRecordGetBaseInfo(@Url String url,
                                                                                        @Field("ciphertext") String lowerCase,
                                                                                        @Field("phoneType") String mobile);

    /**
     * 立即沟通界面-获取客户特征列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<AssistantCharacterTagBean>>> goAssistantImmediatelyRecordGetCharacterList(@Url String url,
                                                                                                       @Field("ciphertext") String lowerCase,
                                                                                                       @Field("phoneType") String mobile);

    /**
     * 立即记录界面-获取跟进记录
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AssistantFollowRecordBean>> goAssistantImmediatelyRecordGetFollowRecord(@Url String url,
                                                                                                @Field("ciphertext") String lowerCase,
                                                                                                @Field("phoneType") String mobile);

    /**
     * 立即记录界面-保存基础数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goAssistantImmediatelyRecordSaveBaseInfo(@Url String url,
                                                                  @Field("ciphertext") String lowerCase,
                                                                  @Field("phoneType") String mobile);

    /**
     * 需要立即联系的客户
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<AssistantConnectCustomerBean>>> goAssistantImmediatelyRemindVisitClickTopThree(@Url String url,
                                                                                                            @Field("ciphertext") String lowerCase,
                                                                                                            @Field("phoneType") String mobile);

    /**
     * 需要立即联系的客户 免提沟通
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goAssistantImmediatelyRemindVisitConnect(@Url String url,
                                                                  @Field("ciphertext") String lowerCase,
                                                                  @Field("phoneType") String mobile);

    /**
     * 回访模板删除
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goAssistantImmediatelyRemindVisitDeleteTemplate(@Url String url,
                                                                         @Field("ciphertext") String lowerCase,
                                                                         @Field("phoneType") String mobile);

    /**
     * 需要立即联系的客户 沟通列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<AssistantRemindInfoBean>>> goAssistantImmediatelyRemindVisitGetConnectList(@Url String url,
                                                                                                        @Field("ciphertext") String lowerCase,
                                                                                                        @Field("phoneType") String mobile);

    /**
     * 模板内容查询
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<AssistantTemplateSelectInfoBean>>> goAssistantImmediatelyRemindVisitGetTemplateDetailList(@Url String url,
                                                                                                                       @Field("ciphertext") String lowerCase,
                                                                                                                       @Field("phoneType") String mobile);

    /**
     * 模板类型查询
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<AssistantTemplateSelectBean>>> goAssistantImmediatelyRemindVisitGetTemplateTypeList(@Url String url,
                                                                                                                 @Field("ciphertext") String lowerCase,
                                                                                                                 @Field("phoneType") String mobile);

    /**
     * 回访模板保存
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goAssistantImmediatelyRemindVisitSaveTemplate(@Url String url,
                                                                       @Field("ciphertext") String lowerCase,
                                                                       @Field("phoneType") String mobile);

    /**
     * 小助手记录跟进 跟进内容获取
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AssistantRecordInfoBean>> goAssistantRecordInfoContent(@Url String url,
                                                                               @Field("ciphertext") String lowerCase,
                                                                               @Field("phoneType") String mobile);

    /**
     * 绑定微信小程序
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goBindingWx(@Url String url,
                                     @Field("ciphertext") String lowerCase,
                                     @Field("phoneType") String mobile);

    /**
     * 提交技师或顾问信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goCommitBeauticianAndAdviser(@Url String url,
                                                      @Field("ciphertext") String lowerCase,
                                                      @Field("phoneType") String mobile);

    /**
     * 提交总日志
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goCommitDayReportPersonalDaily(@Url String url,
                                                        @Field("ciphertext") String lowerCase,
                                                        @Field("phoneType") String mobile);

    /**
     * 获取门店部门信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DepartmentTable>>> goContactDepartment(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);

    /**
     * 获取门店群信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GroupTable>>> goContactGroup(@Url String url,
                                                          @Field("ciphertext") String lowerCase,
                                                          @Field("phoneType") String mobile);

    /**
     * 获取门店同事信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<WorkMateTable>>> goContactWorkMate(@Url String url,
                                                                @Field("ciphertext") String lowerCase,
                                                                @Field("phoneType") String mobile);

    /**
     * 统计图文消息点击
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goCountArticleClick(@Url String url,
                                             @Field("ciphertext") String lowerCase,
                                             @Field("phoneType") String mobile);

    /**
     * 查询客户列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerListBean>> goCustomerGetList(@Url String url,
                                                             @Field("ciphertext") String lowerCase,
                                                             @Field("phoneType") String mobile);

    /**
     * 老板页面数据板卡片页
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DataBoardCardBean>> goDataBoardCardShowData(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);

    /**
     * 老板页面柱状图
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DataBoardBarChartBean>>> goDataBoardContentBarChart(@Url String url,
                                                                                 @Field("ciphertext") String lowerCase,
                                                                                 @Field("phoneType") String mobile);

    /**
     * 老板页面数据板内容页
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DataBoardContentBean>> goDataBoardContentShowData(@Url String url,
                                                                          @Field("ciphertext") String lowerCase,
                                                                          @Field("phoneType") String mobile);

    /**
     * 老板页面数据板内容页           门店情况
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DataBoardStoreChartBean>>> goDataBoardContentStoreChart(@Url String url,
                                                                                     @Field("ciphertext") String lowerCase,
                                                                                     @Field("phoneType") String mobile);

    /**
     * 老板页面数据板内容详情页
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DataBoardDetailBean>> goDataBoardDetailData(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);

    /**
     * 查询总日志
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DayReportUserDaily>> goDayReportUserDaily(@Url String url,
                                                                  @Field("ciphertext") String lowerCase,
                                                                  @Field("phoneType") String mobile);

    /**
     * 删除云健康小程序上传的客户项目档案
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goDeleteFileProjectInfo(@Url String url,
                                                 @Field("ciphertext") String lowerCase,
                                                 @Field("phoneType") String mobile);

    /**
     * 获取到店率数据--按照人员
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AttendanceRateStaffBean>> goDynamicAttendanceRateStaffList(@Url String url,
                                                                                   @Field("ciphertext") String lowerCase,
                                                                                   @Field("phoneType") String mobile);

    /**
     * 获取到店率数据--按照门店
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AttendanceRateStoreBean>> goDynamicAttendanceRateStoreList(@Url String url,
                                                                                   @Field("ciphertext") String lowerCase,
                                                                                   @Field("phoneType") String mobile);

    /**
     * 获取0元订阅转化数据--按照人员
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<ZeroSubscriberStaffBean>>> goDynamicZaraSubscribeStaffList(@Url String url,
                                                                                        @Field("ciphertext") String lowerCase,
                                                                                        @Field("phoneType") String mobile);

    /**
     * 获取0元订阅转化数据--按照门店
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ZeroSubscriberStoreBean>> goDynamicZaraSubscribeStoreList(@Url String url,
                                                                                  @Field("ciphertext") String lowerCase,
                                                                                  @Field("phoneType") String mobile);

    /**
     * 批量添加群员
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goEMAddGroupMember(@Url String url,
                                            @Field("ciphertext") String lowerCase,
                                            @Field("phoneType") String mobile);

    /**
     * 获取环信聊天消息日志
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<EMChatLogBean>> goEMChatLog(@Url String url,
                                                    @Field("ciphertext") String lowerCase,
                                                    @Field("phoneType") String mobile);

    /**
     * 获取环信群组头像
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GroupAvatarTable>>> goEMGroupAvatar(@Url String url,
                                                                 @Field("ciphertext") String lowerCase,
                                                                 @Field("phoneType") String mobile);

    /**
     * 保存环信群组头像
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GroupAvatarTable>>> goEMSaveGroupAvatar(@Url String url,
                                                                     @Field("ciphertext") String lowerCase,
                                                                     @Field("phoneType") String mobile);

    /**
     * 移交群主
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goEMTransferGroupOwner(@Url String url,
                                                @Field("ciphertext") String lowerCase,
                                                @Field("phoneType") String mobile);

    /**
     * 编辑总日志
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goEditDayReportPersonalDaily(@Url String url,
                                                      @Field("ciphertext") String lowerCase,
                                                      @Field("phoneType") String mobile);

    /**
     * 验证验证码是否正确（体验通）
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Long>> goExperiencePassCheckCode(@Url String url,
                                                         @Field("ciphertext") String lowerCase,
                                                         @Field("phoneType") String mobile);

    /**
     * 通过名称关键字和手机后四位密码查找密钥（体验通）
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ExperiencePassSecretBean>> goExperiencePassFindSecret(@Url String url,
                                                                              @Field("ciphertext") String lowerCase,
                                                                              @Field("phoneType") String mobile);

    /**
     * 获取验证码（体验通）
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Long>> goExperiencePassGetCode(@Url String url,
                                                       @Field("ciphertext") String lowerCase,
                                                       @Field("phoneType") String mobile);

    /**
     * 保存名称密钥（体验通）
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goExperiencePassSaveInfo(@Url String url,
                                                  @Field("ciphertext") String lowerCase,
                                                  @Field("phoneType") String mobile);

    /**
     * 忘记密码的验证码是否正确
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<LoginCompanyBean>> goForgetPasswordCheckCode(@Url String url,
                                                                     @Field("ciphertext") String lowerCase,
                                                                     @Field("phoneType") String mobile);

    /**
     * 忘记密码--获取验证码
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<LoginCompanyBean>> goForgetPasswordCode(@Url String url,
                                                                @Field("ciphertext") String lowerCase,
                                                                @Field("phoneType") String mobile);

    /**
     * 忘记密码--修改密码
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goForgetPasswordModifyPwd(@Url String url,
                                                   @Field("ciphertext") String lowerCase,
                                                   @Field("phoneType") String mobile);

    /**
     * 获取技师或顾问列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SelectAllocateCustomerBean>> goGetBeauticianAdviserList(@Url String url,
                                                                                @Field("ciphertext") String lowerCase,
                                                                                @Field("phoneType") String mobile);

    /**
     * 卡订单_购买_余额卡信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerUnitBalanceInfoBean>> goGetCustomerCardBalanceInfo(@Url String url,
                                                                                   @Field("ciphertext") String lowerCase,
                                                                                   @Field("phoneType") String mobile);

    /**
     * 卡订单_购买_项目卡信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<CustomerUnitProjectAndThingBean>>> goGetCustomerCardProjectInfo(@Url String url,
                                                                                             @Field("ciphertext") String lowerCase,
                                                                                             @Field("phoneType") String mobile);

    /**
     * 卡订单_购买_券卡信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerUnitSchemeInfoBean>> goGetCustomerCardSchemeInfo(@Url String url,
                                                                                  @Field("ciphertext") String lowerCase,
                                                                                  @Field("phoneType") String mobile);

    /**
     * 卡订单_购买_券卡数据列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<CustomerUnitSchemeBean>>> goGetCustomerCardSchemeList(@Url String url,
                                                                                    @Field("ciphertext") String lowerCase,
                                                                                    @Field("phoneType") String mobile);

    /**
     * 卡订单_购买_次卡信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<CustomerUnitProjectAndThingBean>>> goGetCustomerCardThingInfo(@Url String url,
                                                                                           @Field("ciphertext") String lowerCase,
                                                                                           @Field("phoneType") String mobile);

    /**
     * 卡订单_购买_疗程卡信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerUnitTreatInfoBean>> goGetCustomerCardTreatInfo(@Url String url,
                                                                                @Field("ciphertext") String lowerCase,
                                                                                @Field("phoneType") String mobile);

    /**
     * 卡订单_购买_疗程卡部分次数明细
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<CustomerUnitTreatBean>>> goGetCustomerCardTreatList(@Url String url,
                                                                                 @Field("ciphertext") String lowerCase,
                                                                                 @Field("phoneType") String mobile);

    /**
     * 获取客户档案数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerInfoBean>> goGetCustomerInfo(@Url String url,
                                                             @Field("ciphertext") String lowerCase,
                                                             @Field("phoneType") String mobile);

    /**
     * 客户-卡版-消费详情（客户消费详情）（卡，项目次，量，疗程）
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerInfoConsumeBean>> goGetCustomerInfoConsumeList(@Url String url,
                                                                               @Field("ciphertext") String lowerCase,
                                                                               @Field("phoneType") String mobile);

    /**
     * 客户-卡版-咨询列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerVisitConsultBean>> goGetCustomerInfoGotoAdviceList(@Url String url,
                                                                                   @Field("ciphertext") String lowerCase,
                                                                                   @Field("phoneType") String mobile);

    /**
     * 客户-服务-服务
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerGotoServiceBean>> goGetCustomerInfoGotoServiceList(@Url String url,
                                                                                    @Field("ciphertext") String lowerCase,
                                                                                    @Field("phoneType") String mobile);

    /**
     * 客户-卡版-回访列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerVisitConsultBean>> goGetCustomerInfoGotoVisitList(@Url String url,
                                                                                  @Field("ciphertext") String lowerCase,
                                                                                  @Field("phoneType") String mobile);

    /**
     * 客户档案计划列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<CustomerInfoPlanListBean>>> goGetCustomerInfoPlanList(@Url String url,
                                                                                   @Field("ciphertext") String lowerCase,
                                                                                   @Field("phoneType") String mobile);

    /**
     * 查询总日志详情
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DayReportInfoBean>> goGetDayReportDailyDetail(@Url String url,
                                                                      @Field("ciphertext") String lowerCase,
                                                                      @Field("phoneType") String mobile);

    /**
     * 个人总日志列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DayReportDateBean>> goGetDayReportPersonalDailyList(@Url String url,
                                                                            @Field("ciphertext") String lowerCase,
                                                                            @Field("phoneType") String mobile);

    /**
     * 员工日志列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DayReportStaffListBean>>> goGetDayReportStaffList(@Url String url,
                                                                               @Field("ciphertext") String lowerCase,
                                                                               @Field("phoneType") String mobile);

    /**
     * 门店日志列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DayReportStoreListBean>>> goGetDayReportStoreList(@Url String url,
                                                                               @Field("ciphertext") String lowerCase,
                                                                               @Field("phoneType") String mobile);

    /**
     * 查询一条图文消息数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DynamicArticleBean>> goGetDynamicArticle(@Url String url,
                                                                 @Field("ciphertext") String lowerCase,
                                                                 @Field("phoneType") String mobile);

    /**
     * 老板页面客户信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MainCustomerInfoBean>> goGetDynamicCustomerInfo(@Url String url,
                                                                        @Field("ciphertext") String lowerCase,
                                                                        @Field("phoneType") String mobile);

    /**
     * 根据客户id查询客户项目档案详情
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<CustomerUnitAddProjectFileBean>>> goGetFileProjectDetailByCustomerId(@Url String url,
                                                                                                  @Field("ciphertext") String lowerCase,
                                                                                                  @Field("phoneType") String mobile);

    /**
     * 查询云健康小程序上传的客户项目档案
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<FileProjectInfoBean>>> goGetFileProjectList(@Url String url,
                                                                         @Field("ciphertext") String lowerCase,
                                                                         @Field("phoneType") String mobile);

    /**
     * 根据客户id根据type结束档案进行分批查询
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<CustomerUnitProjectFileBean>>> goGetFileProjectListByBar(@Url String url,
                                                                                       @Field("ciphertext") String lowerCase,
                                                                                       @Field("phoneType") String mobile);

    /**
     * 根据项目id查询客户项目档案
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerListProjectFileBean>> goGetFileProjectListByProjectId(@Url String url,
                                                                                      @Field("ciphertext") String lowerCase,
                                                                                      @Field("phoneType") String mobile);

    /**
     * 老板页面消息板滚动时的客户信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MainCustomerInfoBean>> goGetOneConsumeCustomer(@Url String url,
                                                                       @Field("ciphertext") String lowerCase,
                                                                       @Field("phoneType") String mobile);

    /**
     * 老板页面消息板滚动时的客户信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MainCustomerInfoBean>> goGetOneLossCustomer(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);

    /**
     * 老板页面消息板滚动时的客户信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MainCustomerInfoBean>> goGetOneNextCustomer(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);

    /**
     * 老板页面消息板滚动时的客户信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MainCustomerInfoBean>> goGetOneOtherDepartCustomer(@Url String url,
                                                                           @Field("ciphertext") String lowerCase,
                                                                           @Field("phoneType") String mobile);

    /**
     * 老板页面消息板滚动时的客户信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MainCustomerInfoBean>> goGetOneRechargeCustomer(@Url String url,
                                                                        @Field("ciphertext") String lowerCase,
                                                                        @Field("phoneType") String mobile);

    /**
     * 老板页面消息板滚动时的客户信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MainCustomerInfoBean>> goGetOneSevenBirthday(@Url String url,
                                                                     @Field("ciphertext") String lowerCase,
                                                                     @Field("phoneType") String mobile);

    /**
     * 获取订单和小助手的首页角标数量
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<OrderAndAssistantIndexBean>> goGetOrderAndAssistantIndex(@Url String url,
                                                                                 @Field("ciphertext") String lowerCase,
                                                                                 @Field("phoneType") String mobile);

    /**
     * 首页日历今日内容请求
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PlanByQueryDateBean>> goGetPlanListByQueryDate(@Url String url,
                                                                       @Field("ciphertext") String lowerCase,
                                                                       @Field("phoneType") String mobile);

    /**
     * 计划客户列表-跟踪记录
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<PlanFollowRecordBean>>> goGetPlanServiceRrecordList(@Url String url,
                                                                                  @Field("ciphertext") String lowerCase,
                                                                                  @Field("phoneType") String mobile);

    /**
     * 查询健康教育文章
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DoctorJingSchoolBean>> goGetSchoolArticlePage(@Url String url,
                                                                      @Field("ciphertext") String lowerCase,
                                                                      @Field("phoneType") String mobile);

    /**
     * 获取闪屏广告
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MainPopImageBean>> goGetSplashAdvertisement(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);

    /**
     * 回访记录提交
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goInGotoServiceCommit(@Url String url,
                                               @Field("ciphertext") String lowerCase,
                                               @Field("phoneType") String mobile);

    /**
     * 查询跟回访计划记录
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<CustomerInfoFollowRecordPlanDetailBean>>> goInGotoServiceQueryPlanList(@Url String url,
                                                                                                    @Field("ciphertext") String lowerCase,
                                                                                                    @Field("phoneType") String mobile);

    /**
     * 保存鉴赏宝信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<JaguarAddJaguarMessageBean>> goJaguarAddJaguarMessage(@Url String url,
                                                                              @Field("ciphertext") String lowerCase,
                                                                              @Field("phoneType") String mobile);

    /**
     * 删除鉴赏宝收藏
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goJaguarCancleCollect(@Url String url,
                                               @Field("ciphertext") String lowerCase,
                                               @Field("phoneType") String mobile);

    /**
     * 添加鉴赏宝收藏
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goJaguarCollect(@Url String url,
                                         @Field("ciphertext") String lowerCase,
                                         @Field("phoneType") String mobile);

    /**
     * 发表鉴赏宝评论
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean>> goJaguarCommitComment(@Url String url,
                                                                                                                @Field("ciphertext") String lowerCase,
                                                                                                                @Field("phoneType") String mobile);

    /**
     * 删除鉴赏宝评论
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goJaguarDeleteComment(@Url String url,
                                               @Field("ciphertext") String lowerCase,
                                               @Field("phoneType") String mobile);

    /**
     * 删除鉴赏宝信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goJaguarDeleteJaguarMessage(@Url String url,
                                                     @Field("ciphertext") String lowerCase,
                                                     @Field("phoneType") String mobile);

    /**
     * 标记已读消息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goJaguarFinishReadMessage(@Url String url,
                                                   @Field("ciphertext") String lowerCase,
                                                   @Field("phoneType") String mobile);

    /**
     * 查询收藏列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<JaguarListBean>> goJaguarGetCollectList(@Url String url,
                                                                @Field("ciphertext") String lowerCase,
                                                                @Field("phoneType") String mobile);

    /**
     * 鉴赏宝点赞
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goJaguarGood(@Url String url,
                                      @Field("ciphertext") String lowerCase,
                                      @Field("phoneType") String mobile);

    /**
     * 判断是否接收鉴赏宝动态提醒权限
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> goJaguarJudgeNoticePermission(@Url String url,
                                                               @Field("ciphertext") String lowerCase,
                                                               @Field("phoneType") String mobile);

    /**
     * 查询未读消息数量
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> goJaguarQueryUnReadMessage(@Url String url,
                                                            @Field("ciphertext") String lowerCase,
                                                            @Field("phoneType") String mobile);

    /**
     * 设置不接收鉴赏宝提醒
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goJaguarRemindNotReceive(@Url String url,
                                                  @Field("ciphertext") String lowerCase,
                                                  @Field("phoneType") String mobile);

    /**
     * 鉴赏宝话题列表查询
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<JaguarTopicBean>>> goJaguarTopicList(@Url String url,
                                                                  @Field("ciphertext") String lowerCase,
                                                                  @Field("phoneType") String mobile);

    /**
     * 查询鉴赏宝列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<JaguarListBean>> goJaguargetJaguarList(@Url String url,
                                                               @Field("ciphertext") String lowerCase,
                                                               @Field("phoneType") String mobile);

    /**
     * 查询鉴赏宝信息列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<JaguarMessageListBean>> goJaguargetMessageList(@Url String url,
                                                                       @Field("ciphertext") String lowerCase,
                                                                       @Field("phoneType") String mobile);

    /**
     * 权限设置
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<JurisdictionLimitBean>>> goJurisdictionLimit(@Url String url,
                                                                          @Field("ciphertext") String lowerCase,
                                                                          @Field("phoneType") String mobile);

    /**
     * 权限设置门店数量以及门店类型
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<StoreTypeBean>>> goJurisdictionStoreType(@Url String url,
                                                                      @Field("ciphertext") String lowerCase,
                                                                      @Field("phoneType") String mobile);

    /**
     * 查询首页弹窗图片
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MainPopImageBean>> goMainGetPopImage(@Url String url,
                                                             @Field("ciphertext") String lowerCase,
                                                             @Field("phoneType") String mobile);

    /**
     * 个人中心
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AccountInfoBean>> goPersonalCenter(@Url String url,
                                                           @Field("ciphertext") String lowerCase,
                                                           @Field("phoneType") String mobile);

    /**
     * 从我的商品周期计划中筛选执行计划客户
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PlanCustomerListByGoodsBean>> goPlanCustomerListByGoods(@Url String url,
                                                                                @Field("ciphertext") String lowerCase,
                                                                                @Field("phoneType") String mobile);

    /**
     * 计划执行客户列表删除计划
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goPlanCustomerListDeletePlan(@Url String url,
                                                      @Field("ciphertext") String lowerCase,
                                                      @Field("phoneType") String mobile);

    /**
     * 提交修改完成的计划
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goPlanEditCommit(@Url String url,
                                          @Field("ciphertext") String lowerCase,
                                          @Field("phoneType") String mobile);

    /**
     * 获取修改计划信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PlanEditBean>> goPlanEditDetailByPlanId(@Url String url,
                                                                @Field("ciphertext") String lowerCase,
                                                                @Field("phoneType") String mobile);

    /**
     * 查询商品最低折扣
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PlanGetMinimumDiscountBean>> goPlanGetMinimumDiscount(@Url String url,
                                                                              @Field("ciphertext") String lowerCase,
                                                                              @Field("phoneType") String mobile);

    /**
     * 获取计划项目列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SaleAnalysisProjectBean>> goPlanGoodsList(@Url String url,
                                                                  @Field("ciphertext") String lowerCase,
                                                                  @Field("phoneType") String mobile);

    /**
     * 获取计划负责人
     */

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<PlanLiablePersonBean>>> goPlanLiablePersonList(@Url String url,
                                                                            @Field("ciphertext") String lowerCase,
                                                                            @Field("phoneType") String mobile);

    /**
     * 上传极光推送设备id
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goPostDeviceIdForJPush(@Url String url,
                                                @Field("ciphertext") String lowerCase,
                                                @Field("phoneType") String mobile);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<LoginBean>> goPostLogin(@Url String url,
                                                @Field("ciphertext") String lowerCase,
                                                @Field("phoneType") String mobile);

    /**
     * 根据手机号获取指定门店
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<LoginCompanyBean>> goPostLoginGetCompanyList(@Url String url,
                                                                     @Field("ciphertext") String lowerCase,
                                                                     @Field("phoneType") String mobile);

    /**
     * 查询回访详情
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerGotoServiceInfoBean>> goQueryGotoServiceInfo(@Url String url,
                                                                             @Field("ciphertext") String lowerCase,
                                                                             @Field("phoneType") String mobile);

    /**
     * 首页订单详情数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<OrderFormInfoToCustomerBean>> goQueryOrderFormInfoToCustomer(@Url String url,
                                                                                     @Field("ciphertext") String lowerCase,
                                                                                     @Field("phoneType") String mobile);

    /**
     * 首页订单详情数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<OrderFormInfoToServiceBean>> goQueryOrderFormInfoToService(@Url String url,
                                                                                   @Field("ciphertext") String lowerCase,
                                                                                   @Field("phoneType") String mobile);

    /**
     * 查询订单列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<OrderFormBean>> goQueryOrderFormList(@Url String url,
                                                             @Field("ciphertext") String lowerCase,
                                                             @Field("phoneType") String mobile);

    /**
     * 卡订单_开卡购买_开卡
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<OrderDetailCardActivationBean>> goQueryOrderInfoCardActivation(@Url String url,
                                                                                       @Field("ciphertext") String lowerCase,
                                                                                       @Field("phoneType") String mobile);

    /**
     * 卡订单_开卡购买_购买卡
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<OrderDetailCardBuyBean>>> goQueryOrderInfoCardBuy(@Url String url,
                                                                               @Field("ciphertext") String lowerCase,
                                                                               @Field("phoneType") String mobile);

    /**
     * 卡订单_开卡购买_消卡
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<OrderDetailCardConsumeBean>>> goQueryOrderInfoCardConsume(@Url String url,
                                                                                       @Field("ciphertext") String lowerCase,
                                                                                       @Field("phoneType") String mobile);

    /**
     * 卡订单_开卡购买_赠卡
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<OrderDetailCardGiveBean>>> goQueryOrderInfoCardGive(@Url String url,
                                                                                 @Field("ciphertext") String lowerCase,
                                                                                 @Field("phoneType") String mobile);

    /**
     * 卡订单_开卡购买_领卡
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<OrderDetailCardPickUpBean>>> goQueryOrderInfoCardPickUp(@Url String url,
                                                                                      @Field("ciphertext") String lowerCase,
                                                                                      @Field("phoneType") String mobile);

    /**
     * 卡订单_开卡购买_卡充值
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<OrderDetailCardRechargeBean>>> goQueryOrderInfoCardRecharge(@Url String url,
                                                                                          @Field("ciphertext") String lowerCase,
                                                                                          @Field("phoneType") String mobile);

    /**
     * 卡订单_开卡购买_返卡
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<OrderDetailCardReturnGoodsBean>>> goQueryOrderInfoCardReturnGoods(@Url String url,
                                                                                                @Field("ciphertext") String lowerCase,
                                                                                                @Field("phoneType") String mobile);

    /**
     * 卡订单_开卡购买_转卡
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<OrderDetailCardTransferAccountBean>>> goQueryOrderInfoCardTransferAccounts(@Url String url,
                                                                                                         @Field("ciphertext") String lowerCase,
                                                                                                         @Field("phoneType") String mobile);

    /**
     * 是否查找消费对应的卡版项目明细
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> goQueryOrderInfoFindHave(@Url String url,
                                                          @Field("ciphertext") String lowerCase,
                                                          @Field("phoneType") String mobile);

    /**
     * 卡订单_开卡购买信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<OrderDetailOpenCardBean>> goQueryOrderInfoOpenCard(@Url String url,
                                                                            @Field("ciphertext") String lowerCase,
                                                                            @Field("phoneType") String mobile);

    /**
     * 查询预收数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PreReceivedDataBean>> goQueryRetainerData(@Url String url,
                                                                  @Field("ciphertext") String lowerCase,
                                                                  @Field("phoneType") String mobile);

    /**
     * 查询营收数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RevenueDataBean>> goQueryRevenueData(@Url String url,
                                                             @Field("ciphertext") String lowerCase,
                                                             @Field("phoneType") String mobile);

    /**
     * 查询员工预约数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ReservationDataBean>> goQueryUserScheduleData(@Url String url,
                                                                      @Field("ciphertext") String lowerCase,
                                                                      @Field("phoneType") String mobile);

    /**
     * 卡订单_充值退款明细
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<OrderDetailRefundBean>>> goRechargeRefundDetailList(@Url String url,
                                                                                 @Field("ciphertext") String lowerCase,
                                                                                 @Field("phoneType") String mobile);

    /**
     * 卡订单_退款明细
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<OrderDetailRefundBean>>> goRefundDetailList(@Url String url,
                                                                         @Field("ciphertext") String lowerCase,
                                                                         @Field("phoneType") String mobile);

    /**
     * 按标题搜索文章
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DoctorJingSearchBean>>> goSearchArticleByTitle(@Url String url,
                                                                            @Field("ciphertext") String lowerCase,
                                                                            @Field("phoneType") String mobile);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goSettingLoginOut(@Url String url,
                                           @Field("ciphertext") String lowerCase,
                                           @Field("phoneType") String mobile);

    /**
     * 提交新手机号信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goSettingModifyMobileCommitMobile(@Url String url,
                                                           @Field("ciphertext") String lowerCase,
                                                           @Field("phoneType") String mobile);

    /**
     * 修改密码-验证码校验
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goSettingModifyPasswordCheckCode(@Url String url,
                                                          @Field("ciphertext") String lowerCase,
                                                          @Field("phoneType") String mobile);

    /**
     * 修改密码-提交新密码
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goSettingModifyPasswordCommitPwd(@Url String url,
                                                          @Field("ciphertext") String lowerCase,
                                                          @Field("phoneType") String mobile);

    /**
     * 修改密码-获取验证码
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> goSettingModifyPasswordGetCode(@Url String url,
                                                        @Field("ciphertext") String lowerCase,
                                                        @Field("phoneType") String mobile);

    /**
     * 获取功能控制
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<FunctionControlBean>> loadCompanyPriparams(@Url String url,
                                                                   @Field("ciphertext") String lowerCase,
                                                                   @Field("phoneType") String mobile);

    /**
     * 营销计划首页
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<NewPlanIndexBean>> marketingPlanIndex(@Url String url,
                                                              @Field("ciphertext") String lowerCase,
                                                              @Field("phoneType") String mobile);

    /**
     * 勋章规则
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RulesBean>>> medalRule(@Url String url,
                                                    @Field("ciphertext") String lowerCase,
                                                    @Field("phoneType") String mobile);

    /**
     * 修改签名
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> modifySignature(@Url String url,
                                         @Field("ciphertext") String lowerCase,
                                         @Field("phoneType") String mobile);

    /**
     * 获取版本信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<NewUpdateBean>> newUpdateInfo(@Url String url,
                                                      @Field("ciphertext") String lowerCase,
                                                      @Field("phoneType") String mobile);

    /**
     * 一键更改客户不提醒
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> noRemind(@Url String url,
                                  @Field("ciphertext") String lowerCase,
                                  @Field("phoneType") String mobile);

    /**
     * 一键更改客户不提醒(体重)
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> noWeightRemind(@Url String url,
                                        @Field("ciphertext") String lowerCase,
                                        @Field("phoneType") String mobile);

    /**
     * 查询目标
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<QueryGoalEntity>> queryGoal(@Url String url,
                                                    @Field("ciphertext") String lowerCase,
                                                    @Field("phoneType") String mobile);

    /**
     * 搜索客户列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerListBean>> querySearchCustomerList(@Url String url,
                                                                   @Field("ciphertext") String lowerCase,
                                                                   @Field("phoneType") String mobile);

    /**
     * 搜索客户关注列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerFocusListBean>> querySearchCustomerTopicList(@Url String url,
                                                                             @Field("ciphertext") String lowerCase,
                                                                             @Field("phoneType") String mobile);

    /**
     * 刷新签名
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> refreshSignature(@Url String url,
                                          @Field("ciphertext") String lowerCase,
                                          @Field("phoneType") String mobile);

    /**
     * 一键提醒
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> remind(@Url String url,
                                @Field("ciphertext") String lowerCase,
                                @Field("phoneType") String mobile);

    /**
     * 一键、多次操作提醒详情(一键、0元)
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RemindDetailBean>>> remindDetail(@Url String url,
                                                              @Field("ciphertext") String lowerCase,
                                                              @Field("phoneType") String mobile);


    /**
     * 计划管理列表查询
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PlanListBean>> requestCustomerPlanListData(@Url String url,
                                                                   @Field("ciphertext") String lowerCase,
                                                                   @Field("phoneType") String mobile);

    /**
     * 运营中心账号名称判断
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomizedAccountNameBean>> requestCustomizedAccountNameData(@Url String url,
                                                                                     @Field("ciphertext") String lowerCase,
                                                                                     @Field("phoneType") String mobile);

    /**
     * 计划首页目标达成情况查询计划执行支持数和应完成数
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DailyPlanStatisticBean>> requestDailyAimingStatisticData(@Url String url,
                                                                                 @Field("ciphertext") String lowerCase,
                                                                                 @Field("phoneType") String mobile);

    /**
     * 每日计划统计客户
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<DailyPlanCustomerListBean>> requestDailyPlanCustomerList(@Url String url,
                                                                                 @Field("ciphertext") String lowerCase,
                                                                                 @Field("phoneType") String mobile);

    /**
     * 申请H5 token
     */
    @FormUrlEncoded
    @POST
    Observable<MiddlePlatformBaseBean<H5TokenBean>> requestH5Token(@Url String url,
                                                                   @Field("ciphertext") String lowerCase,
                                                                   @Field("phoneType") String mobile);

    /**
     * 智能客户列表查询
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<IntelligentCustomerListBean>> requestIntelligentCustomerListData(@Url String url,
                                                                                         @Field("ciphertext") String lowerCase,
                                                                                         @Field("phoneType") String mobile);

    /**
     * 智能推荐列表查询
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<IntelligentRecommendCustomerListBean>> requestIntelligentRecommendCustomerData(@Url String url,
                                                                                                       @Field("ciphertext") String lowerCase,
                                                                                                       @Field("phoneType") String mobile);

    /**
     * 查询上月计划工作日程
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<LastMonthScheduleBean>>> requestLastMonthSchedule(@Url String url,
                                                                               @Field("ciphertext") String lowerCase,
                                                                               @Field("phoneType") String mobile);

    /**
     * 中心侧查询门店或者员工营销计划每日计划
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DateTimeUtils.CalendarDayBean>>> requestMonthPlanData(@Url String url,
                                                                                   @Field("ciphertext") String lowerCase,
                                                                                   @Field("phoneType") String mobile);

    /**
     * 查询月度推广日历
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<DateTimeUtils.CalendarDayBean>>> requestMonthlyPromotionCalendarData(@Url String url,
                                                                                                  @Field("ciphertext") String lowerCase,
                                                                                                  @Field("phoneType") String mobile);

    /**
     * 查询月度推广日历指标
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<MonthlyPromotionBean>>> requestMonthlyPromotionListData(@Url String url,
                                                                                     @Field("ciphertext") String lowerCase,
                                                                                     @Field("phoneType") String mobile);

    /**
     * 计划客户列表查询
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PlanCustomerListBean>> requestPlanCustomerListData(@Url String url,
                                                                           @Field("ciphertext") String lowerCase,
                                                                           @Field("phoneType") String mobile);

    /**
     * 计划详情
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PlanListBean.PlanBean>> requestPlanDetailData(@Url String url,
                                                                      @Field("ciphertext") String lowerCase,
                                                                      @Field("phoneType") String mobile);

    /**
     * 用户使用总诊断
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> requestPlanDiagnosisUrl(@Url String url,
                                                         @Field("ciphertext") String lowerCase,
                                                         @Field("phoneType") String mobile);

    /**
     * 营销计划首页数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PlanHomeBean>> requestPlanHomeData(@Url String url,
                                                           @Field("ciphertext") String lowerCase,
                                                           @Field("phoneType") String mobile);

    /**
     * 计划负责人查询
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<PlanLiablePersonBean>>> requestResponsibleStaffList(@Url String url,
                                                                                 @Field("ciphertext") String lowerCase,
                                                                                 @Field("phoneType") String mobile);

    /**
     * 查询管理者所管理的门店列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<AdministerShopEntity>>> requestShopListManagedByManager(@Url String url,
                                                                                     @Field("ciphertext") String lowerCase,
                                                                                     @Field("phoneType") String mobile);

    /**
     * 计划某日工作日程
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<SpecificDayScheduleBean>> requestSpecificDayScheduleData(@Url String url,
                                                                                 @Field("ciphertext") String lowerCase,
                                                                                 @Field("phoneType") String mobile);

    /**
     * 支持数和应完成数和目标计划达成情况
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<PlanListBean.PlanBean>>> requestTemporaryMultiPlan(@Url String url,
                                                                                @Field("ciphertext") String lowerCase,
                                                                                @Field("phoneType") String mobile);

    /**
     * 手动完成计划
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> requestToCompletePlan(@Url String url,
                                               @Field("ciphertext") String lowerCase,
                                               @Field("phoneType") String mobile);

    /**
     * 手动创建计划
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST
    Observable<BaseBean<CreatePlanErrorBean>> requestToCreatePlan(@Url String url,
                                                      @Field("ciphertext") String lowerCase,
                                                      @Field("phoneType") String mobile);

    /**
     * 计划管理删除无用计划
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> requestToDeleteCustomerPlan(@Url String url,
                                                     @Field("ciphertext") String lowerCase,
                                                     @Field("phoneType") String mobile);

    /**
     * 编辑计划详情
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST
    Observable<BaseBean> requestToEditPlanDetail(@Url String url,
                                                 @Field("ciphertext") String lowerCase,
                                                 @Field("phoneType") String mobile);

    /**
     * 注册邀请
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> requestToRegisterInvitation(@Url String url,
                                                     @Field("ciphertext") String lowerCase,
                                                     @Field("phoneType") String mobile);

    /**
     * 滚动指标申请
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> rollApply(@Url String url,
                                   @Field("ciphertext") String lowerCase,
                                   @Field("phoneType") String mobile);

    /**
     * 滚动指标申请详情
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollApplyDetailBean>> rollApplyDetail(@Url String url,
                                                              @Field("ciphertext") String lowerCase,
                                                              @Field("phoneType") String mobile);

    /**
     * 滚动指标申请列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollApplyListBean>> rollApplyList(@Url String url,
                                                          @Field("ciphertext") String lowerCase,
                                                          @Field("phoneType") String mobile);

    /**
     * 滚动指标客户联系
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollCustomerListBean>> rollConnection(@Url String url,
                                                              @Field("ciphertext") String lowerCase,
                                                              @Field("phoneType") String mobile);


    /**
     * 滚动指标客户明细列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollCustomerListBean>> rollCustomerList(@Url String url,
                                                                @Field("ciphertext") String lowerCase,
                                                                @Field("phoneType") String mobile);

    /**
     * 滚动指标客户列表搜索
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollCustomerListBean>> rollCustomerSearchList(@Url String url,
                                                                      @Field("ciphertext") String lowerCase,
                                                                      @Field("phoneType") String mobile);


    /**
     * 滚动指标下发列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RollIssueListBean>>> rollDistributionList(@Url String url,
                                                                       @Field("ciphertext") String lowerCase,
                                                                       @Field("phoneType") String mobile);

    /**
     * 滚动指标下发管理-修改
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> rollDistributionListChange(@Url String url,
                                                    @Field("ciphertext") String lowerCase,
                                                    @Field("phoneType") String mobile);

    /**
     * 滚动指标下发管理-删除
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> rollDistributionListDelete(@Url String url,
                                                    @Field("ciphertext") String lowerCase,
                                                    @Field("phoneType") String mobile);

    /**
     * 滚动指标下发管理-发布
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> rollDistributionListDelivery(@Url String url,
                                                      @Field("ciphertext") String lowerCase,
                                                      @Field("phoneType") String mobile);

    /**
     * 滚动指标下发管理列表查询
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RollIssueListBean>>> rollDistributionSearchList(@Url String url,
                                                                             @Field("ciphertext") String lowerCase,
                                                                             @Field("phoneType") String mobile);


    /**
     * 滚动指标收到列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollReceiveListBean>> rollReceiveList(@Url String url,
                                                              @Field("ciphertext") String lowerCase,
                                                              @Field("phoneType") String mobile);

    /**
     * 滚动指标完成情况-员工
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RollStoreStaffProgressBean>>> rollStaffCompletionList(@Url String url,
                                                                                   @Field("ciphertext") String lowerCase,
                                                                                   @Field("phoneType") String mobile);

    /**
     * 滚动指标完成情况-门店
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RollStoreStaffProgressBean>>> rollStoreCompletionList(@Url String url,
                                                                                   @Field("ciphertext") String lowerCase,
                                                                                   @Field("phoneType") String mobile);

    /**
     * 营销计划-查询公司下所有门店
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RollApplyDetailBean.StoreVOSBean>>> rollStoreList(@Url String url,
                                                                               @Field("ciphertext") String lowerCase,
                                                                               @Field("phoneType") String mobile);

    /**
     * 录入客户指标信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> saveCustomerTarget(@Url String url,
                                            @Field("ciphertext") String lowerCase,
                                            @Field("phoneType") String mobile);

    /**
     * 保存自定义扩展项目
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> saveExpand(@Url String url,
                                    @Field("ciphertext") String lowerCase,
                                    @Field("phoneType") String mobile);

    /**
     * 数字化门店保存邀请短信
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> saveInvitationContact(@Url String url,
                                                       @Field("ciphertext") String lowerCase,
                                                       @Field("phoneType") String mobile);

    /**
     * 客户关注事务新增/编辑
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> saveOrUpdate(@Url String url,
                                      @Field("ciphertext") String lowerCase,
                                      @Field("phoneType") String mobile);


    /**
     * 小助手异常回访单独保存记录
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> saveRemark(@Url String url,
                                    @Field("ciphertext") String lowerCase,
                                    @Field("phoneType") String mobile);

    /**
     * 立即沟通，异常提醒，小助手一键保存数据页接口
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> saveSign(@Url String url,
                                  @Field("ciphertext") String lowerCase,
                                  @Field("phoneType") String mobile);

    /**
     * 查询客户基本信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<CustomerListBean>> searchCustomer(@Url String url,
                                                          @Field("ciphertext") String lowerCase,
                                                          @Field("phoneType") String mobile);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> sendSms(@Url String url,
                                 @Field("ciphertext") String lowerCase,
                                 @Field("phoneType") String mobile);

    /**
     * 设置指标
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> settingGoal(@Url String url,
                                     @Field("ciphertext") String lowerCase,
                                     @Field("phoneType") String mobile);

    /**
     * 提交客户指标信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> submitCustomerTarget(@Url String url,
                                              @Field("ciphertext") String lowerCase,
                                              @Field("phoneType") String mobile);

    /**
     * 动态区域点赞
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> thumbsUp(@Url String url,
                                  @Field("ciphertext") String lowerCase,
                                  @Field("phoneType") String mobile);

    /**
     * 取消绑定微信小程序
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> unBindingWx(@Url String url,
                                     @Field("ciphertext") String lowerCase,
                                     @Field("phoneType") String mobile);

    /**
     * 修改简介
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> updateDescription(@Url String url,
                                           @Field("ciphertext") String lowerCase,
                                           @Field("phoneType") String mobile);

    /**
     * 获取版本更新信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UpdateBean>> updateInfo(@Url String url,
                                                @Field("ciphertext") String lowerCase,
                                                @Field("phoneType") String mobile);

    /**
     * 上传图片
     */
    @POST("image/upload")
    @Multipart()
    Observable<BaseBean<String>> uploadImage(@Part("file\"; filename=\"image.jpg") RequestBody file,
                                             @Query("token") String app_id,
                                             @Query("timestamp") Long time_stamp);

    /**
     * 用户修改头像
     */
    @POST("user/modifyHeadPicture")
    @Multipart()
    Observable<BaseBean<String>> uploadUserAvatar(@Part("file\"; filename=\"image.jpg") RequestBody file,
                                                  @Query("token") String app_id,
                                                  @Query("timestamp") Long time_stamp);

    /**
     * 等待再测
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> waitRemindMeasure(@Url String url,
                                           @Field("ciphertext") String lowerCase,
                                           @Field("phoneType") String mobile);

    /**
     * 等待再测(体重)
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> waitWeightRemind(@Url String url,
                                          @Field("ciphertext") String lowerCase,
                                          @Field("phoneType") String mobile);


    /**
     * 提醒体重测量
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> weightRemind(@Url String url,
                                      @Field("ciphertext") String lowerCase,
                                      @Field("phoneType") String mobile);

    /**
     * 一键、多次操作提醒详情(体重)
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RemindDetailBean>>> weightRemindDetail(@Url String url,
                                                                    @Field("ciphertext") String lowerCase,
                                                                    @Field("phoneType") String mobile);
}
