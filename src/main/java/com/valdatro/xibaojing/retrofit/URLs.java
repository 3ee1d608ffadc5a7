/*
 * Holds the app's server address configuration: root URLs for several backend and web
 * environments, a mutable current environment from which the API base and a web-page base are
 * derived, and a long catalog of relative endpoint paths and a few absolute page addresses.
 * switchEnvironment rewrites currentEnvironment, BASE_URL and GO_SCHEDULE_H5 together. The two H5
 * getters switch on currentEnvironment at each call, so they follow it without extra bookkeeping.
 * getNetUrl and getH5Url first check override addresses saved in shared preferences and fall back
 * to the derived fields only when nothing is stored. A separate enum pairs API and H5 roots for
 * another backend, and isSameServer tells whether a URL points at the same scheme, host and port
 * as a given base.
 */
package com.valdatro.xibaojing.retrofit;

import android.net.Uri;
import android.text.TextUtils;

import com.valdatro.xibaojing.utils.SharedPrefUtils;

/**
 * Every member is static, and currentEnvironment, BASE_URL, digitalStoreBaseUrl, GO_SCHEDULE_H5
 * and GO_SHARE_H5 are public and non-final, so any caller can read or assign them directly instead
 * of going through switchEnvironment; only switchEnvironment keeps the first, second and fourth of
 * these in step with each other.
 */
public class URLs {
    //===========================环境==================================
    //生产环境
    public static final String ENV_RELEASE = "https://app.saas-portal.example/";
    //预发布环境
    public static final String ENV_PRE_RELEASE = "http://203.0.113.10:11011/";
    //本地测试环境
    public static final String ENV_TEST_LOCAL = "http://192.168.18.144:9091/";
    //本地预发布环境
    public static final String ENV_PRE_RELEASE_LOCAL = "http://192.168.18.177:9091/";

    //本地预发布环境（问题排查）
    public static final String ENV_PRE_RELEASE_BUG_LOCAL = "http://192.168.18.166:9091/";

    public static final String ENV_CUSTOMIZED = "https://custom-env.example/";
    //本地开发环境
    public static final String ENV_DEVELOP = "http://192.168.18.133:9091/";
    //H5生产环境
    public static final String ENV_H5_RELEASE = "https://h5.care-platform.example/";
    //H5预发布环境
    public static final String ENV_H5_PRE_RELEASE = "https://h5-pre.care-platform.example/";
    //H5测试环境
    public static final String ENV_H5_TEST = "https://h5-test.care-platform.example/";
    //接口路径前缀
    public static final String SCHEME = "xibao/";

    /**
     * Starts at the release root and is the single key read by both H5 switches and by the
     * equality check in switchEnvironment. It must stay declared above BASE_URL and GO_SCHEDULE_H5
     * because their static initializers read it, and Java rejects a simple-name forward reference
     * in a static initializer. Values that match no case constant still work for BASE_URL but give
     * empty H5 roots.
     */
    public static String currentEnvironment = ENV_RELEASE;

    //初始化实际环境
    public static String BASE_URL = currentEnvironment + SCHEME;

    //管家数字门店
    public enum HttpEnvironment {
        //测试环境
        ENV_TEST("https://test1.care-platform.example/api/", "https://h5-test.care-platform.example/"),

        //线上环境
        ENV_RELEASE("https://business.care-platform.example/api/", "https://h5.care-platform.example/"),

        //预发布环境
        ENV_PRE_RELEASE("https://platform-pre.care-platform.example/api/", "https://h5-pre.care-platform.example/");

        /**
         * Each constant passes its API root first and its H5 root second; every API root ends in
         * api/ and every H5 root in a slash, so appending a relative path to either needs no extra
         * separator.
         */
        HttpEnvironment(String baseUrl, String baseH5Url) {
            // Both fields are final and set only here, so the pair belonging to each constant is
            // fixed for the life of the process.
            this.baseUrl = baseUrl;
            this.baseH5Url = baseH5Url;
        }

        /**
         * Private, yet readable from the enclosing URLs class because a nested type shares private
         * access within its top-level class; digitalStoreBaseUrl relies on that.
         */
        private final String baseUrl;
        /**
         * The three H5 roots equal, character for character, ENV_H5_TEST, ENV_H5_RELEASE and
         * ENV_H5_PRE_RELEASE, but are separate literals, so editing one string does not update the
         * other.
         */
        private final String baseH5Url;

    }

    public static String digitalStoreBaseUrl = HttpEnvironment.ENV_RELEASE.baseUrl;

    /**
     * Maps the current backend root to its web-page root: test local gives the h5-test root,
     * pre-release local gives h5-pre, release gives h5. Every other value, including
     * ENV_PRE_RELEASE, ENV_DEVELOP and ENV_CUSTOMIZED, leaves the initial empty string, so callers
     * get "" rather than null for an unrecognised environment.
     */
    public static final String getCurrentH5Environment() {
        // The empty default is what the method returns when no case matches, because the switch
        // has no default branch.
        String androidPath = "";
        // A switch on a String compares with equals, so a caller-built string with the same
        // characters as a constant still matches. The case labels must be compile-time constants,
        // which holds only because the ENV_ fields are static final literals. A null
        // currentEnvironment would throw NullPointerException here.
        switch (currentEnvironment) {
            case ENV_TEST_LOCAL:
                // Same characters as ENV_H5_TEST but written as its own literal, so a change to
                // one must be copied to the other by hand.
                androidPath = "https://h5-test.care-platform.example/";
                // Each break ends the switch; without it control would fall into the next case and
                // overwrite androidPath with that case's root.
                break;
            case ENV_PRE_RELEASE_LOCAL:
                // Same characters as ENV_H5_PRE_RELEASE, kept as an independent literal.
                androidPath = "https://h5-pre.care-platform.example/";
                break;
            case ENV_RELEASE:
                // Same characters as ENV_H5_RELEASE, kept as an independent literal.
                androidPath = "https://h5.care-platform.example/";
                break;
        }
        // Evaluated on every call, so a later switchEnvironment is reflected immediately without
        // caching anything.
        return androidPath;
    }

    public static final String getGptH5Environment() {
        // Empty until a case matches, which also makes it the result for any unlisted environment.
        String gptH5Path = "";
        // String switch by equals, with the same compile-time-constant requirement on the ENV_
        // labels and the same NullPointerException on a null currentEnvironment.
        switch (currentEnvironment) {
            case ENV_TEST_LOCAL:
                gptH5Path = "https://gpt-test.care-platform.example/";
                // Without this break the pre-release-local assignment would run next and replace
                // the test value.
                break;
            case ENV_PRE_RELEASE_LOCAL:
                gptH5Path = "https://gpt-pre.care-platform.example/";
                break;
            case ENV_RELEASE:
                gptH5Path = "https://gpt.care-platform.example/";
                break;
        }
        // Read fresh each call, so the result tracks the latest currentEnvironment.
        return gptH5Path;
    }

    public static String GO_SCHEDULE_H5 = currentEnvironment.equals(ENV_RELEASE) ? "https://web.saas-portal.example/" : Uri.parse(currentEnvironment).getScheme() + "://" + Uri.parse(currentEnvironment).getHost();

    /**
     * A plain-http absolute page root that nothing in this class updates; switchEnvironment leaves
     * it as is.
     */
    public static String GO_SHARE_H5 = "http://web.saas-portal.example/";


    /**
     * Changes the backend for everything derived from currentEnvironment: BASE_URL, GO_SCHEDULE_H5
     * and, indirectly, both H5 getters. digitalStoreBaseUrl, GO_SHARE_H5 and the absolute
     * constants are not affected.
     */
    public static void switchEnvironment(String environment) {
        // equals is called on the argument, so a null environment throws NullPointerException
        // before any state changes. Passing the current value returns early and leaves BASE_URL
        // and GO_SCHEDULE_H5 exactly as they are, even if a caller assigned them directly in the
        // meantime.
        if (environment.equals(currentEnvironment)) {
            return;
        }
        // Must be assigned before the next line, which rebuilds BASE_URL from this field rather
        // than from the argument.
        currentEnvironment = environment;
        BASE_URL = currentEnvironment + SCHEME;
        if (environment.equals(ENV_RELEASE)) {
            // The release backend maps to a fixed web-portal root on another host, the same string
            // the static initializer produces at load time.
            GO_SCHEDULE_H5 = "https://web.saas-portal.example/";
        } else {
            GO_SCHEDULE_H5 = environment;
        }
    }

    /**
     * Returns the API base for network calls, giving priority to an address saved under the
     * SAVE_APP_URL preference. A stored value therefore wins over whatever switchEnvironment set,
     * until that preference is cleared or set to an empty string.
     */
    public static String getNetUrl() {
        // TextUtils.isEmpty is true for both null and a zero-length string, and the empty default
        // makes a missing key count as no override.
        if (!TextUtils.isEmpty(SharedPrefUtils.getInstance().getStringValue("SAVE_APP_URL", ""))) {
            // The saved address is returned exactly as stored, with no SCHEME appended, so it must
            // already hold the full base that BASE_URL would otherwise provide.
            return SharedPrefUtils.getInstance().getStringValue("SAVE_APP_URL", "");
        } else {
            // Falls back to BASE_URL, which holds the release root plus xibao/ until
            // switchEnvironment or a direct assignment changes it.
            return BASE_URL;
        }
    }

    /**
     * Returns the web-page base, preferring an address saved under the SAVE_ERP_URL preference
     * over GO_SCHEDULE_H5. It reads the same preferences singleton as getNetUrl but under its own
     * key, so the two overrides are independent.
     */
    public static String getH5Url() {
        // Null, a missing key and an empty string all count as no override here.
        if (!TextUtils.isEmpty(SharedPrefUtils.getInstance().getStringValue("SAVE_ERP_URL", ""))) {
            // The stored string is returned unchanged; nothing here checks it or adds a trailing
            // slash.
            return SharedPrefUtils.getInstance().getStringValue("SAVE_ERP_URL", "");
        } else {
            // With no override this is the web-portal root for the release backend, or the raw
            // environment root after switchEnvironment to any other backend.
            return GO_SCHEDULE_H5;
        }
    }

    /**
     * Whether url has the same scheme, host and port as base, i.e. is a page of that server. The port
     * is -1 when absent, so an explicit default port such as ":443" does not match a base without
     * one.
     */
    public static boolean isSameServer(String url, String base) {
        // A null url is rejected before parsing. No matching check exists for base.
        if (url == null) {
            return false;
        }
        // Uri.parse does not validate its input; a relative string such as /page parses with a
        // null scheme and host, which the checks below turn into false.
        Uri target = Uri.parse(url);
        // Parsed again on every call; nothing is cached between calls.
        Uri own = Uri.parse(base);
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(own.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(own.getHost())
                && target.getPort() == own.getPort();
    }

    //++++++++++++++++++++++++++版本更新+++++++++++++++++++++++++++++++++++++++++
    //版本更新接口
    public static final String GO_LOGIN_UPDATE_INFO = "login/update/info";
    //版本更新接口v2
    public static final String GO_LOGIN_UPDATE_INFOV2 = "version/update/infoV2";
    //登录接口
    public static final String GO_LOGIN = "login/login";
    //登录后弹窗接口
    public static final String GO_MAIN_GET_POP_IMAGE = "start/getPopImg";
    //公司配置接口
    public static final String GO_MAIN_LOAD_COMPANY_PRIPARAMS = "start/loadCompanyPriparams";
    //获取欢迎页活动接口
    public static final String GO_LOGIN_SUCCESS_GET_ADVERTISEMENT = "start/getStartImg";
    //版本更新地址
    public static final String GO_UPDATE_VERSION = "http://app.saas-portal.example/version/xibao_android_version.xml";
    //用户账号-登录
    public static final String GO_LOGIN_IN = "user/loginIn";
    //用户账号-获取公司列表
    public static final String GO_LOGIN_GET_COMPANY_LIST = "login/getCompamyList";
    //移动端静态页--查找文章列表
    public static final String GO_DYNAMIC_GET_STATIC_PAGE = "static/article/getArticleByCategary";
    //移动端静态页--查找首篇文章
    public static final String GO_DYNAMIC_GET_STATIC_ARTICLE = "static/article/getFirstArticle";
    //移动端静态页--搜索文章列表
    public static final String GO_DYNAMIC_SEARCH_ARTICLE_BY_TITLE = "static/article/searchArticleByTitle";
    //移动文章计数
    public static final String GO_STATIC_ARTICLE_COUNT = "static/article/countArticleClick";
    //移动端静首页弹窗点击量
    public static final String GO_STATIC_POP_PICTURE_COUNT = "start/countPopPictureClick";
    /////////////////////////////////////////文件上传
    //文件上传
    public static final String GO_UPDATE_IMAGE = "image/upload";

    //////////////////////////////////////
    //设置门店管辖范围
    public static final String URL_SHOP_LIST_MANAGED_BY_MANAGER = "v56/action/plan/getStoreList";
    //首页图标下标数字
    public static final String GO_DYNAMIC_GET_INDEX_MODULE_SUPERSCRIPT = "index/moduleSuperscript";
    //管辖范围--管辖数据获取
    public static final String GO_DYNAMIC_JURISDICTION_LIMIT_DATA = "start/manageScope";
    //年度报告--管辖范围
    public static final String ANNUAL_REPORT = "yearReport/manageScope";
    //获取数字门店链接
    public static final String URL_GET_H5_TOKEN = "api/plat/user/getUserTokenForPlat";

    //获取门店类型
    public static final String GO_DYNAMIC_JURISDICTION_STORE_TYPE = "start/getStoreTypeList";
    //精灵首页-考勤率列表（开单率）-分店
    public static final String GO_DYNAMIC_ATTENDANCE_RATE_STORE_LIST = "assistant/attendance/getAttendanceAsDept";
    //精灵首页-考勤率列表（开单率）-员工
    public static final String GO_DYNAMIC_ATTENDANCE_RATE_STAFF_LIST = "assistant/attendance/getAttendanceByDept";
    //精灵首页-护肤预约统计列表-分店
    public static final String GO_DYNAMIC_ZARA_SUBSCRIBE_STORE_LIST = "assistant/zeroBespeakStatistics/getStatisticsAsDepts";
    //精灵首页-护肤预约统计列表-员工
    public static final String GO_DYNAMIC_ZARA_SUBSCRIBE_STAFF_LIST = "assistant/zeroBespeakStatistics/getStatisticsAsUsersByDept";

    //数据统计-协助-顾客消息列表
    public static final String DATA_STATISTICS_ASSIST_GET_CUSTOMER_MSG_LIST = "assist/getCustomerMsgList";
    //数据统计-协助-门店消息列表
    public static final String DATA_STATISTICS_ASSIST_GET_STORE_MSG_LIST = "assist/getStoreMsgList";
    //数据统计-协助-员工消息列表
    public static final String DATA_STATISTICS_ASSIST_GET_USER_MSG_LIST = "assist/getUserMsgList";
    //数据统计-拉动-顾客消息列表
    public static final String DATA_STATISTICS_PULL_GET_CUSTOMER_MSG_LIST = "pull/getCustomerMsgList";
    //数据统计-拉动-门店消息列表
    public static final String DATA_STATISTICS_PULL_GET_STORE_MSG_LIST = "pull/getStoreMsgList";
    //数据统计-拉动-员工消息列表
    public static final String DATA_STATISTICS_PULL_GET_USER_MSG_LIST = "pull/getUserMsgList";

    //五步-日预约数
    public static final String FIVE_STEP_DAILY_COMPLETE = "fivePart/getAppointmentCount";
    //五步-部门列表
    public static final String FIVE_STEP_DEPART_COMPLETE = "fivePart/queryDepartList";
    //五步-按部门查询员工列表
    public static final String FIVE_STEP_USER_COMPLETE = "fivePart/queryUserListByDepartId";
    //五步-员工列表
    public static final String FIVE_STEP_USER_FOR_AD_COMPLETE = "fivePart/queryUserList";

    ///////////////////////////用户信息//////////////////////
    //获取用户门店id列表
    public static final String GET_USER_STORE_LIST_IDS = "user/getUserStoreListIds";

    //服务竖版西宝介绍
    public static final String GO_SETTING_USER_MEDAL = "user/medal";
    //服务竖版西宝军规
    public static final String GO_SETTING_USER_MEDAL_RULE = "user/medalRule";
    //服务竖版西宝英雄榜
    public static final String GO_SETTING_USER_MEDAL_RANK = "user/medalRank";
    //服务竖版西宝军规点赞
    public static final String GO_SETTING_USER_MEDAL_THUMBS_UP = "user/thumbsUp";
    //扫码获得名片
    public static final String GO_SETTING_USER_BUSINESS_CARD = "user/businessCard";
    //修改个性签名
    public static final String GO_SETTING_USER_MODIFY_SIGNATURE = "user/modifySignature";
    //刷新个性签名
    public static final String GO_SETTING_USER_REFRESH_SIGNATURE = "user/refreshSignature";
    //上传头像
    public static final String GO_SETTING_USER_UPLOAD_AVATAR = "user/modifyHeadPicture";
    //退出登录
    public static final String GO_SETTING_LOGIN_OUT = "user/loginOut";
    //修改密码，获取验证码
    public static final String GO_SETTING_MODIFY_PASSWORD_CODE = "user/getVerificationCode";
    //修改密码，校验验证码
    public static final String GO_SETTING_MODIFY_PASSWORD_CHECK_CODE = "user/checkVerificationCode";
    //修改密码，提交
    public static final String GO_SETTING_MODIFY_PASSWORD_COMMIT = "user/modifyPassword";
    /////////////////////////////////////////////////二发关怀页
    //=======================用户关怀页面
    //关怀首页统计-新顾客数
    public static final String HOME_STATISTIC_CUSTOMER_INFO = "home/statistic/customerInfo";

    //关怀首页--永不失联一个二开
    public static final String GET_ONE_LOSS_CUSTOMER = "home/statistic/getOneLossCustomer";
    //关怀首页--即将服务一个二开
    public static final String GET_ONE_NEXT_CUSTOMER = "home/statistic/getOneNextCustomer";
    //关怀首页--本月寿星一个二开
    public static final String GET_ONE_SEVEN_BIRTHDAY = "home/statistic/getOneSevenBirthday";
    //关怀首页--概不转移一个二开
    public static final String GET_ONE_OTHER_DEPART_CUSTOMER = "home/statistic/getOneOtherDepartCustomer";
    //关怀首页--充值私人定制一个二开
    public static final String GET_ONE_RECHARGE_CUSTOMER = "home/statistic/getOneRechargeCustomer";
    //关怀首页--项目私人定制一个二开
    public static final String GET_ONE_CONSUME_CUSTOMER = "home/statistic/getOneConsumeCustomer";

    //=======================用户关怀列表
    //用户关怀相关清单
    public static final String HOME_STATISTIC_CUSTOMER_LOSS_LIST = "home/statistic/waitServiceCustomerList";


    ///////////////////mine
    //个人中心获取微信绑定列表
    public static final String GET_BIND_WX_LIST = "customer/getBindWxList";

    //个人中心解绑微信
    public static final String UN_BIND_WX = "customer/unBindWx";

    //个人中心绑定微信
    public static final String GO_BINDING_WX = "customer/bindWx";

    ////////////////////////////////////////数字门店
    //设置门店目标值
    public static final String SETTING_GOAL_URL = "v56/action/target/saveOrUpdate";
    //查询美容服务目标值
    public static final String QUERY_GOAL_URL = "v56/action/target/getBeautySummary";
    //管理门店目标值
    public static final String ADMINISTER_SHOP_GOAL = "v56/action/target/getStoreSummary";
    // 我的门店目标值
    public static final String SHOP_PERSONNEL_GOAL = "v56/action/target/getUserSummary";
    //创建计划
    public static final String CREATE_PLAN_DETAIL = "actionplan/addActionPlan";
    //管理门店列表
    public static final String ADMINISTER_SHOP_LIST_URL = "v56/action/plan/getStoreList";
    //管理员工列表
    public static final String PLAN_RESPONSIBLE_STAFF_LIST = "user/getActionPlanUserList";
    //客户计划列表
    public static final String PLAN_CUSTOMER_LIST = "actionplan/getCustomerPage";
    //美容计划日历中的月计划
    public static final String CUSTOMER_MONTH_PLAN = "actionplan/tracking/getMonthPlanList";
    //美容计划列表
    public static final String CUSTOMER_PLAN_LIST = "actionplan/getActionPlanPage";
    //删除客户计划
    public static final String DELETE_CUSTOMER_PLAN = "actionplan/deleteActionPlan";
    //制定计划编辑
    public static final String EDIT_PLAN_DETAIL = "actionplan/updateActionPlan";
    //批量添加客户计划
    public static final String CREATE_MULTI_PLAN = "v54/actionplan/batchAddActionPlan";
    //获取暂存计划
    public static final String GET_TEMPORARY_MULTI_PLAN = "v54/actionplan/getActionPlanTempList";
    //保存暂存计划
    public static final String SAVE_MULTI_PLAN = "v54/actionplan/addActionPlanTemp";

    //日常目标-------本月计划统计接口
    public static final String DAILY_AIMING_MONTH_PLAN = "v54/actionplan/tracking/getMonthPlanList";
    //日程目标-------特定计划安排日程
    public static final String DAILY_AIMING_SPECIFIC_DAY_SCHEDULE_DATA = "v54/schedule/getDateSchedule";
    //按顾客和时间获取员工日程日期列表
    public static final String GET_LAST_MONTH_SCHEDULE = "v54/schedule/getUserScheduleDateListByCustomerIdAndTime";
    //日常目标-------最新客户计划列表
    public static final String DAILY_AIMING_PLAN_CUSTOMER_LIST = "actionplan/tracking/getCustomerPage";
    //客户计划列表-客户计划
    public static final String PLAN_CONSUME_CHECK_CUSTOMER_PLAN = "actionplan/tracking/getCustomePlanPage";
    //客户计划列表-项目操作
    public static final String PLAN_CONSUME_PROJECT_DO = "actionplan/queryProjectDoPage";
    //客户计划列表-计划耗卡
    public static final String PLAN_CONSUME_PROJECT_CARD = "actionplan/queryProjectPage";
    //客户计划列表-销售商品
    public static final String PLAN_CONSUME_GOODS_SALE = "actionplan/queryProductPage";
    //业绩追踪KPI------顾客计划完成率
    public static final String PLAN_CONSUME_CHECK_CUSTOMER_PLAN_COMPLETE = "actionplan/getCustomerPlanCompletionRateList";
    //业绩追踪KPI------门店或员工计划完成率
    public static final String PLAN_CONSUME_CHECK_SHOP_PLAN_COMPLETE = "actionplan/getDepartOrUserPlanCompletionRateList";
    //日常目标-------日常目标标记完成
    public static final String DAILY_AIMING_PLAN_COMPLETE = "actionplan/tracking/completePlan";
    //员工计划列表
    public static final String PLAN_CONSUME_CHECK_PERSONNEL_PLAN = "actionplan/tracking/getUserPlanPage";
    //日常目标-------日计划统计本月完成
    public static final String DAILY_AIMING_STATISTIC = "actionplan/tracking/getAdvanceStatistics";

    //首页------获取首页数据
    public static final String QUERY_USER_SCHEDULE_DATA = "dataBoard/showIndex/queryUserScheduleData";
    /**
     * Same dataBoard/showIndex prefix as the schedule-data path above. Like the other relative
     * paths in this class it has no leading slash and no host, so joining it to a base ending in a
     * slash, such as BASE_URL, leaves one separator.
     */
    public static final String QUERY_RETAINER_DATA = "dataBoard/showIndex/queryRetainerData";
    /**
     * Third member of the dataBoard/showIndex query family next to the schedule and retainer
     * paths, and also relative with no leading slash.
     */
    public static final String QUERY_REVENUE_DATA = "dataBoard/showIndex/queryRevenueData";
    //数据版 首页 模块首页计划消耗----------首页
    public static final String PLAN_HOME = "actionplan/showIndex";
    //数据版 首页 模块首页计划消耗----------获取计划基础数据
    public static final String PLAN_DETAIL = "actionplan/getActionPlanDetail";
    /////////////////日程相关
    //日程相关-----获取日程类型
    public static final String SCHEDULE_TYPE = "scheduleextra/getScheduleType";
    //日程相关-----定制化获取项目列表
    public static final String SCHEDULE_TYPE_INSTPTOJ = "scheduleextra/instproj/getScheduleInstproj";
    //日程相关-----获取部门列表
    public static final String SCHEDULE_GET_DEPARTMENT_LIST = "schedule/getDepartmentList";
    //日程相关-----添加客户
    public static final String SCHEDULE_SEARCH_CUSTOMER = "schedule/searchCustomer";
    //日程相关-----添加临时日程
    public static final String SCHEDULE_ADD_ORDER = "schedule/addOrder";
    //日程相关-----获取排班天数的日程
    public static final String SCHEDULE_GET_SCHEDULE_LIST = "schedule/getScheduleList";
    //日程相关-----获取排班当天的日程
    public static final String SCHEDULE_GET_SCHEDULE = "schedule/getSchedule";
    //日程相关-----删除日程
    public static final String SCHEDULE_DEL_ORDER = "schedule/delMainOrder";
    //日程相关-----公司设置
    public static final String SCHEDULE_COMPANY_SET = "index/companySet";
    //日程相关-----获取辅助服务人员列表
    public static final String SCHEDULE_MULTI_PERSON_SERVICE_GET_SCHEDULE_USER_LIST = "schedule/getAuxiliaryScheduleUserList";
    //日程相关-----获取日程人员列表
    public static final String SCHEDULE_GET_SCHEDULE_USER_LIST = "schedule/getScheduleUserList";
    //日程相关-----推送短信
    public static final String SCHEDULE_SEND_SMS = "schedule/sendSms";
    //日程相关-----是否定制化账号
    public static final String PLAN_CUSTOMIZED_ACCOUNT_NAME = "index/getSmEmSonAccountName";
    //日程相关-----获取分享地址
    public static final String SCHEDULE_GET_SHAREURL = "schedule/getShareUrl";
    //日程相关-----修改备注
    public static final String SCHEDULE_UPDATE_DESCRIPTION = "schedule/updateDescription";

    //人工费接口======================================================================
    //人工费接口（高级美容师）
    public static final String MANUAL_FEE_LIST = "handworkPay/getHandWorkByHighworker";
    //人工费接口（个人）
    public static final String MANUAL_FEE_PROJECT_LIST = "handworkPay/getPersionalHandwork";
    //用户滚直播列表
    public static final String ROLL_DISTRIBUTION_LIST = "xiaoZhi/distributionList";
    //用户滚直播删除
    public static final String ROLL_DISTRIBUTION_LIST_DELETE = "xiaoZhi/distributionList/delete";
    //用户滚直播撤回
    public static final String ROLL_DISTRIBUTION_LIST_CHANGE = "xiaoZhi/distributionList/redistribute";
    //用户滚直播检索分店\员工
    public static final String ROLL_DISTRIBUTION_LIST_SEARCH = "xiaoZhi/distributionList/search";
    //用户滚直播发送
    public static final String ROLL_DISTRIBUTION_LIST_DELIVERY = "xiaoZhi/distributionList/delivery";
    //小智-员工管理列表
    public static final String ROLL_REVEIVE_LIST = "xiaoZhi/reveiveList";
    //分店滚直播数据统计
    public static final String ROLL_COMPLETION_STORE_LIST = "xiaoZhi/completion/StoreList";
    //员工滚直播数据统计
    public static final String ROLL_COMPLETION_STAFF_LIST = "xiaoZhi/completion/employeeList";
    //小智-获取目标客户列表
    public static final String ROLL_CUSTOMER_LIST = "xiaoZhi/customerList";
    //小智-申请转发
    public static final String ROLL_APPLY = "xiaoZhi/apply";
    //小智-立即撩美丽
    public static final String ROLL_CONNECTION = "xiaoZhi/connection";
    //小智-申请转发记录
    public static final String ROLL_APPLY_LIST = "xiaoZhi/applyList";
    //小智-申请转发详情
    public static final String ROLL_APPLY_DETAIL = "xiaoZhi/apply/detail";
    //小智-分配列表
    public static final String ROLL_STORE_LIST = "xiaoZhi/storeList";
    //小智-根据昵称或手机号模糊查询
    public static final String ROLL_CUSTOMER_LIST_SEARCH = "xiaoZhi/customerList/search";

    ///////////////////////新增头皮、体测相关
    public static final String GO_PHYSIQUE_RESULT = "customer/getHabutisListByCustomerId";
    //体质顾客-获取免密token
    public static final String PHYSIQUE_CUSTOMER_GET_TOKEN = "aiwo-plat-authserver/secretFreeToken/getToken";
    //体质顾客列表
    public static final String PHYSIQUE_CUSTOMER_LIST = "aiwo-product-manual/physiqueCustomer/listPage";
    //体质顾客剩余项目列表
    public static final String PHYSIQUE_CUSTOMER_ITEM_LIST = "aiwo-product-manual/physiqueCustomerRemainItem/listPage";

    /**
     * An absolute, final address that holds the same string switchEnvironment assigns to
     * GO_SCHEDULE_H5 for release, but it never changes when the environment is switched.
     */
    public static final String GO_SHARE_ANNULA_H5 = "https://web.saas-portal.example/";


    //==========================项目档案相关模块================================
    //先查询项目
    public static final String GO_QUERY_CUSTOMER_PROJECT = "liaocheng/getAlreadyList";
    //先查询项目(全部)
    public static final String GO_QUERY_PROJECT_GET_BY_NAME = "liaocheng/getListByName";
    //先查询项目新(全部)
    public static final String GO_QUERY_PROJECT_GET_BY_NAME_NEW = "customer/getProjectSearch";
    //添加项目
    public static final String GO_QUERY_PROJECT_ADD = "liaocheng/addPreference";
    //查询项目前N个
    public static final String GO_QUERY_PROJECT_GET_TOP_TEN = "liaocheng/getTopTenList";
    //查询门店类型
    public static final String GO_QUERY_PROJECT_GET_STORE_TYPE = "liaocheng/getStoreType";
    //删除
    public static final String GO_QUERY_PROJECT_DELETE = "liaocheng/delPreference";

    //新增健康档案
    public static final String GO_ADD_FILE_PROJECT_RECORD = "projectArchive/addPage";
    //获取健康档案详情
    public static final String GO_GET_FILE_BY_CUSTOMER_ID = "projectArchive/archiveDetailById";
    //获取项目档案列表
    public static final String GO_GET_FILE_PROJECT_LIST = "projectArchive/archiveList";
    //删除
    public static final String GO_DELETE_FILE_PROJECT_INFO = "projectArchive/deleteRecord";
    //根据项目id查询顾客记录
    public static final String GO_GET_FILE_BY_PROJECT_ID = "projectArchive/customer/archiveCustomer";
    //根据项目名查询列表
    public static final String GO_GET_FILE_LIST_BY_BAR = "projectArchive/customer/archiveList";
    //查询详情
    public static final String GO_GET_FILE_DETAIL_BY_ID = "projectArchive/detailRecord";

    //==========================顾客相关模块================================
    //查找团队
    public static final String GO_GET_BEAUTICIAN_ADVISER_LIST = "customer/findUsers";
    //分配美容师/顾问到顾客
    public static final String GO_COMMIT_BEAUTICIAN_ADVISER = "customer/distribute";
    //扩展信息保存
    public static final String GO_QUERY_CUSTOMER_SAVE_EXPAND = "customer/saveExpand";
    //扩展信息列表查询
    public static final String GO_QUERY_CUSTOMER_EXPAND_LIST = "customer/getExpandList";
    //顾客列表
    public static final String GO_QUERY_CUSTOMER_INDEX_LIST = "customer/getIndexList";
    //顾客耗卡记录
    public static final String GO_QUERY_CUSTOMER_INFO_CONSUME_LIST = "customer/recordConsume";
    //顾客充值记录
    public static final String GO_QUERY_CUSTOMER_RECHARAGE_RECORD = "customer/findRechargeRecord";
    //获取卡的品牌
    public static final String GO_QUERY_CUSTOMER_FIND_CARD_BRAND = "customer/findCarBrand";
    //顾客分页列表
    public static final String GO_CUSTOMER_GET_LIST = "customer/findCustomerPage";
    //保存签名
    public static final String GO_QUERY_CUSTOMER_SAVE_SIGN = "customer/saveSign";
    //查询门店
    public static final String GO_QUERY_CUSTOMER_STORE = "customer/getStore";
    //查询门店类型
    public static final String GO_QUERY_CUSTOMER_STORE_TYPE = "customer/getStoreType";


    //==================================订单列表相关================================
    //查询订单列表
    public static final String GO_QUERY_ORDER_LIST = "serviceOrder/findOrderPage";
    //查询给单用户
    public static final String GO_QUERY_ORDER_DETAIL_FIND_HAVE = "serviceOrder/findHave";

    //查询给单用户到顾客详情
    public static final String GO_QUERY_ORDER_DETAIL_TO_CUSTOMER = "serviceOrder/findDetail";
    //查询给单用户到服务详情
    public static final String GO_QUERY_ORDER_DETAIL_TO_SERVICE = "serviceOrder/findDetailService";

    //退货
    public static final String GO_QUERY_ORDER_DETAIL_RETURN_GOODS = "serviceOrder/returnGoods";
    //领取
    public static final String GO_QUERY_ORDER_DETAIL_PICK_UP = "serviceOrder/pickupGoods";
    //续卡
    public static final String GO_QUERY_ORDER_DETAIL_CARD_RECHARGE = "serviceOrder/reCharge";
    //卡激活
    public static final String GO_QUERY_ORDER_DETAIL_CARD_ACTIVATION = "serviceOrder/cardActive";
    //开卡
    public static final String GO_QUERY_ORDER_DETAIL_OPEN_CARD = "serviceOrder/openCard";
    //赠卡
    public static final String GO_QUERY_ORDER_DETAIL_CARD_GIVE = "serviceOrder/give";
    //耗卡
    public static final String GO_QUERY_ORDER_DETAIL_CARD_CONSUME = "serviceOrder/consume";
    //购买
    public static final String GO_QUERY_ORDER_DETAIL_CARD_BUY = "serviceOrder/purchase";
    //转卡
    public static final String GO_QUERY_ORDER_DETAIL_TRANSFER_ACCOUNTS = "serviceOrder/transferAccount";
    //耗卡点加充
    public static final String GO_QUERY_ORDER_DETAIL_ADD_RECHARGE = "";
    //订单流水调整
    public static final String GO_QUERY_ORDER_DETAIL_ADJUSTMENT = "dataBoard/adjustAccountDetailList";
    //订单流水退款
    public static final String GO_QUERY_ORDER_DETAIL_REFUND = "dataBoard/refundDetailList";
    //订单流水充值退款
    public static final String GO_QUERY_ORDER_DETAIL_RECHARGER_REFUND = "dataBoard/rechargeRefundDetailList";

    //数据看板item点击跳转详情(无限级)
    public static final String GO_DATA_BOARD_DETAIL_LIST = "dataBoard/dataDetailList";

    //==========================看板相关================================
    //top数据
    public static final String GO_DATA_BOARD_CONTENT_SHOW_DATA = "dataBoard/showData";

    //view头部信息
    public static final String GO_DATA_BOARD_DEPART_TYPE_LIST = "dataBoard/departTypeList";
    //统计公司部门
    public static final String GO_DATA_BOARD_COUNT_COMPANY = "dataBoard/countCompanyDepart";
    //头部信息柱状图点击分店信息
    public static final String GO_DATA_BOARD_CONTENT_STORE_CHART = "dataBoard/dataDepartDetail";
    //头部信息柱状图点击日期信息
    public static final String GO_DATA_BOARD_CONTENT_BAR_CHART = "dataBoard/dataDateDetail";
    //数据看板主页
    public static final String GO_DATA_BOARD_CARD_SHOW_DATA = "dataBoard/showIndex";

    //整体管控相关
    //部门日列表
    public static final String GO_DAY_REPORT_STORE_FINISH_PERCENT = "daily/storeListDaily";
    //部门日列表点击
    public static final String GO_DAY_REPORT_STAFF_FINISH_PERCENT = "daily/storeDaily";
    //部门日列表汇总员工提交
    public static final String GO_DAY_REPORT_PERSONAL_DAILY_LIST = "daily/userDailyList";
    //部门日列表点击详情
    public static final String GO_DAY_REPORT_PERSONAL_DAILY_DETAIL = "daily/dailyDetail";
    //个体日列表汇总员工提交
    public static final String GO_DAY_REPORT_PERSONAL_DAILY_USERDETAIL = "daily/userDetail";

    /**
     * A relative path in the daily/ group used by the report list and detail paths above; as with
     * those, a leading slash would change how it joins a base that ends in a slash.
     */
    public static final String GO_DAY_REPORT_PERSONAL_DAILY_COMMIT = "daily/finish";

    /**
     * Sits next to daily/finish under the same daily/ prefix; the two differ only in the last
     * segment.
     */
    public static final String GO_DAY_REPORT_PERSONAL_DAILY_EDIT = "daily/edit";

    //服务竖版右上角小标
    public static final String GO_ASSISTANT_GET_RIGHT_TOP_SUPERSCRIPT = "helper/scheduleService/scheduleServiceCounts";
    //服务竖版根据下标类型获取列表
    public static final String GO_ASSISTANT_GET_LIST_BY_TYPE = "helper/scheduleService/scheduleServiceOrders";
    //查询顾客是否需要立即提醒
    public static final String GO_ASSISTANT_IMMEDIATELY_REMIND_VISIT_CLICK = "helper/shortMessage/getThreeShortMessage";
    //查询顾客是否需要立即提醒模板
    public static final String GO_ASSISTANT_IMMEDIATELY_REMIND_VISIT_TEMPLATE = "helper/shortMessage/getShortMessageByCategary";
    //立即提醒保存联系
    public static final String GO_ASSISTANT_IMMEDIATELY_REMIND_VISIT_CONNECT = "helper/customConnection/save";
    //立即提醒详情
    public static final String GO_ASSISTANT_IMMEDIATELY_REMIND_VISIT_DETAIL = "helper/customConnection/getByServiceId";
    //保存模板类型
    public static final String GO_ASSISTANT_IMMEDIATELY_REMIND_VISIT_SAVE = "helper/shortMessage/saveShortMessageModel";
    //删除模板
    public static final String GO_ASSISTANT_IMMEDIATELY_REMIND_VISIT_DELETE = "helper/shortMessage/deleteShortMessage";
    //短信模版获取模版类型
    public static final String GO_ASSISTANT_IMMEDIATELY_REMIND_VISIT_TYPE = "helper/shortMessage/getShortMessageCategarys";

    //服务竖版中的建议，恢复记录
    public static final String GO_ASSISTANT_RECORD_INFO_LIST = "helper/serviceRecord/getRecordInfo";
    //服务竖版立即记录的信息获取
    public static final String GO_ASSISTANT_IMMEDIATELY_RECORD_BASE_INFO = "helper/customerInfo/getCustomerInfo";
    //服务竖版检测数据提交save/update
    public static final String GO_ASSISTANT_IMMEDIATELY_RECORD_INFO_SAVE = "helper/customerInfo/saveCustomerInfo";
    //服务竖版进入界面提示信息
    public static final String GO_ASSISTANT_IMMEDIATELY_RECORD_FINISH_STATE = "helper/serviceRecord/getRecordFinishPersent";
    //服务竖版查询当前客户标签tabs,不限时间
    public static final String GO_ASSISTANT_IMMEDIATELY_RECORD_GET_CHARACTER = "helper/tabs/getTabs";
    //服务竖版查询当前客户点中的标签,限时
    public static final String GO_ASSISTANT_IMMEDIATELY_RECORD_CLICK_LIST = "helper/tabs/getTabsLiked";
    //服务竖版改变点击状态
    public static final String GO_ASSISTANT_IMMEDIATELY_RECORD_CLICK_CHARACTER = "helper/tabs/clickTabs";
    //服务竖版添加新标签
    public static final String GO_ASSISTANT_IMMEDIATELY_RECORD_ADD_CHARACTER = "helper/tabs/addTabs";
    //服务竖版随访记录产品获取
    public static final String GO_ASSISTANT_IMMEDIATELY_RECORD_FOLLOW_RECORD = "helper/serviceRecord/getPlanProductsAndRecords";
    //服务竖版随访记录保存
    public static final String GO_ASSISTANT_IMMEDIATELY_RECORD_FOLLOW_COMMIT = "helper/serviceRecord/saveServiceRecord";
    //服务竖版全部提交
    public static final String GO_ASSISTANT_IMMEDIATELY_RECORD_COMMIT_ALL = "helper/serviceRecord/finishRecord";
    //服务竖版建议，备注保存
    public static final String GO_ASSISTANT_IMMEDIATELY_ADD_SERVER_REMARK = "helper/noteCustomerService/addNote";

    //========================================================================================
    //添加备注
    public static final String GO_QUERY_CUSTOMER_SAVE_REMARK = "customer/saveRemark";
    //=======================================顾客卡项=============================================
    public static final String GO_QUERY_CUSTOMER_CARD_THING_INFO = "customer/findGoods";

    /**
     * Detail counterpart under customer/ of the customer/findPromotion path held by
     * GO_QUERY_CUSTOMER_CARD_SCHEME_LIST further down this group.
     */
    public static final String GO_QUERY_CUSTOMER_CARD_SCHEME_INFO = "customer/findPromotionDetail";

    /**
     * Relative customer/ path in the card group; it has no list or detail partner among these
     * constants.
     */
    public static final String GO_QUERY_CUSTOMER_CARD_BALANCE_INFO = "customer/findBalance";

    /**
     * Detail counterpart of customer/findTreat, which GO_QUERY_CUSTOMER_CARD_TREAT_LIST holds a
     * few lines below.
     */
    public static final String GO_QUERY_CUSTOMER_CARD_TREAT_INFO = "customer/findTreatDetail";

    /**
     * Relative customer/ path; the project-archive constants earlier in the class use separate
     * liaocheng/ and projectArchive/ prefixes rather than this one.
     */
    public static final String GO_QUERY_CUSTOMER_CARD_PROJECT_INFO = "customer/findProject";

    /**
     * Relative customer/ path in the card group with no counterpart among these constants.
     */
    public static final String GO_QUERY_CUSTOMER_CARD_RANK = "customer/findCardRank";

    /**
     * List partner of customer/findPromotionDetail above.
     */
    public static final String GO_QUERY_CUSTOMER_CARD_SCHEME_LIST = "customer/findPromotion";

    /**
     * List partner of customer/findTreatDetail above.
     */
    public static final String GO_QUERY_CUSTOMER_CARD_TREAT_LIST = "customer/findTreat";

    /**
     * Starts a record family that continues with customer/findRecordDetail and customer/addRecord
     * a few lines down.
     */
    public static final String GO_QUERY_CUSTOMER_INFO_RECORD_LIST = "customer/findRecord";

    /**
     * One of three record-list paths here, alongside customer/findRecord and
     * customer/findReturnVisit, each under customer/.
     */
    public static final String GO_QUERY_CUSTOMER_INFO_ADVICE_RECORD_LIST = "customer/findAdvice";

    /**
     * Record-list path in the same customer/ family as customer/findRecord and
     * customer/findAdvice.
     */
    public static final String GO_QUERY_CUSTOMER_INFO_VISIT_RECORD_LIST = "customer/findReturnVisit";

    /**
     * Detail partner of customer/findRecord.
     */
    public static final String GO_QUERY_CUSTOMER_INFO_RECORD_INFO = "customer/findRecordDetail";

    /**
     * The write path of the customer record family; the nearby find paths read, this one adds.
     */
    public static final String GO_QUERY_CUSTOMER_INFO_RECORD_COMMIT = "customer/addRecord";

    /**
     * Record path in the same customer/ prefix, separate from the plan/ prefix used by the
     * appointment-plan constants later in the class.
     */
    public static final String GO_QUERY_CUSTOMER_INFO_RECORD_PLAN = "customer/findPlanRecord";

    //健康授权公司列表
    public static final String HEALTHY_COMPANY_AUTH_GET_COMPANY = "aiwo-product-manual/healthyCompanyAuth/getCompanyList";
    //////////////////////////xibao_forget_password
    //忘记密码，获取验证码
    public static final String GO_FORGET_PASSWORD_CODE = "login/getVerificationCode";
    //忘记密码，校验验证码
    public static final String GO_FORGET_PASSWORD_CHECK_CODE = "login/checkVerificationCode";
    //忘记密码，修改密码
    public static final String GO_FORGET_PASSWORD_MODIFY_PWD = "login/modifyPassword";

    //////////////////////////体验账号
    //体验账号，获取验证码
    public static final String GO_EXPERIENCE_PASS_GET_CODE = "experienceUser/getVerificationCode";
    //体验账号，校验验证码
    public static final String GO_EXPERIENCE_PASS_CHECK_CODE = "experienceUser/checkVerificationCode";
    //体验账号，找回密码
    public static final String GO_EXPERIENCE_PASS_FIND_SECRET = "experienceUser/findSecret";
    //体验账号，保存信息
    public static final String GO_EXPERIENCE_PASS_SAVE_INFO = "experienceUser/save";

    ///////////////////////////////新增下拉刷新上拉加载
    //查询顾客项目信息
    public static final String GO_GET_CUSTOMER_INFO = "customer/findCustomerDetail";
    //查询预约顾客列表
    public static final String GO_PLAN_LIST_BY_DATE = "plan/query";
    //查询预约顾客列表根据顾客和日期，用于改期
    public static final String GO_PLAN_LIST_BY_CUSTOMER_DATE = "plan/getPlanListByCustomerIdAndMonth";
    //保存预约计划
    public static final String GO_PLAN_SAVE_COMMIT = "plan/save";
    //获得员工列表
    public static final String GO_PLAN_GET_PERSON_LIABLE_LIST = "plan/getPersonLiableList";
    //删除预约计划
    public static final String GO_PLAN_CUSTOMER_LIST_DELETE_PLAN = "plan/delPlan";
    //添加备注时查询顾客的服务记录
    public static final String GO_PLAN_SERVICE_RECORD_LIST = "plan/getPlanServiceRrecordList";
    //编辑查询
    public static final String GO_PLAN_EDIT_DETAIL_BY_ID = "plan/findDetailByPlanId";
    //编辑提交
    public static final String GO_PLAN_EDIT_COMMIT = "plan/edit";
    //获取计划商品列表
    public static final String GO_PLAN_GET_GOODS_LIST = "plan/getPlanGoodsList";
    //查询顾客日程--最低折扣
    public static final String GO_PLAN_GET_MINIMUM_DISCOUNT = "card/getMinDiscountByCustomerId";
    //已预约的顾客列表
    public static final String GO_PLAN_CUSTOMER_LIST_BY_GOODS = "plan/getPlanCustomerList";

    ///////////////////////////////////////////////////////////////////////////
    // 线下会议及账号相关信息
    ///////////////////////////////////////////////////////////////////////////
    //更新手机号
    public static final String GO_SETTING_MODIFY_MOBILE_COMMIT = "user/modifyMobile";

    /**
     * The only constant here under the xbTodayTodo/ prefix; the segment spelling must match the
     * server exactly, since the string is sent as it stands.
     */
    public static final String GET_FINDE_DETAIL = "xbTodayTodo/findeDetail";


    ///////////////////////////////////////////////////////////////////////////
    // 健康测量相关信息
    ///////////////////////////////////////////////////////////////////////////
    //获取token
    public static final String HEALTH_GET_TOKEN = "service_api/v1.0.0/token";
    //测量项目列表
    public static final String HEALTH_GET_MEASURE_LIST = "service_api/xi_bao/v1.0.0/measures";
    //测试结果
    public static final String HEALTH_GET_MEASURE_RESULT = "service_api/xi_bao/v1.0.0/measures/result";
    //测试数据回显
    public static final String HEALTH_GET_MEASURE_TENDENCY = "service_api/xi_bao/v1.0.0/measures/measureTendency";
    //测试影像数据
    public static final String HEALTH_GET_IMAGE_RECORD_LIST = "service_api/xi_bao/v1.0.0/measures/user-sizes";

    ///////////////////////////////////////////////////////////////////////////
    // 圈子功能
    ///////////////////////////////////////////////////////////////////////////
    //话题列表
    public static final String GO_FRIEND_TOPIC_LIST = "friend/topicList";
    //获取圈子留言
    public static final String GO_FRIEND_GET_JAGUAR_LIST = "friend/listNew";
    //添加留言
    public static final String GO_FRIEND_ADD_JAGUAR_MESSAGE = "friend/add";
    //删除留言
    public static final String GO_FRIEND_DELETE_JAGUAR_MESSAGE = "friend/delCircle";
    //提交评论
    public static final String GO_FRIEND_COMMIT_COMMENT = "friend/comment";
    //删除评论
    public static final String GO_FRIEND_DELETE_COMMENT = "friend/delComment";
    //点赞
    public static final String GO_FRIEND_OPEN_GOOD = "friend/good";
    //收藏
    public static final String GO_FRIEND_OPEN_COLLECT = "friend/collect";
    //取消收藏
    public static final String GO_FRIEND_CANCEL_COLLECT = "friend/cancleCollect";
    //收藏列表
    public static final String GO_FRIEND_COLLECT_LIST = "friend/collectList";
    //消息列表
    public static final String GO_FRIEND_GET_MESSAGE_LIST = "friend/messageList";
    //是否有未读消息
    public static final String GO_FRIEND_QUERY_NO_READ_MESSAGE = "friend/isHaveNotReadMsg";
    //消息已读
    public static final String GO_FRIEND_READ_MESSAGE_FINISH = "friend/updateMsg";
    //是否有公告权限
    public static final String GO_FRIEND_JUDGE_NOTICE_PERMISSION = "friend/isHaveNoticePermit";
    //提醒未接收
    public static final String GO_FRIEND_REMIND_NOT_RECEIVE = "friend/remindNotReceive";
    //好友列表
    public static final String GO_GLAD_CONTACT_FRIEND_LIST = "friend/getFriendList";
    //好友个人中心
    public static final String GO_GLAD_FRIEND_PERSON_CENTER = "friend/personalCenter";

    ///////////////////////////////////////////////////////////////////////////
    // 即时通讯群组
    ///////////////////////////////////////////////////////////////////////////
    //批量添加群成员
    public static final String GO_EM_ADD_GROUP_MEMBER = "huanxin/group/addBatchUsersToChatGroup";
    //获取聊天记录
    public static final String GO_EM_GET_CHAT_LOG = "huanxin/chat/getChat";
    //获取群头像
    public static final String GO_EM_GET_GROUP_AVATAR = "huanxin/group/getGroupsByIds";
    //保存群头像
    public static final String GO_EM_SAVE_GROUP_AVATAR = "huanxin/group/saveGroup";
    //转让群主
    public static final String GO_EM_TRANSFER_GROUP_OWNER = "huanxin/group/transferChatGroupOwner";

    //========================================================
    public static final String NEW_PLAN_TARGET_GET_MANAGER_SCOPE = "target/getManageScope";
    //客情ai点击
    public static final String GO_QUERY_CUSTOMER_AI_CLICK_SAVE = "customerAiClick/save";
    //重点关注顾客模块接口
    public static final String STAY_FOCUSED_CUSTOMER_ADD = "xbSearchCustomerTopic/add";
    /**
     * Shares the xbSearchCustomerTopic/ prefix with the add, edit and detail paths beside it; only
     * the last segment differs.
     */
    public static final String STAY_FOCUSED_CUSTOMER_DELETE = "xbSearchCustomerTopic/del";
    /**
     * Edit path of the xbSearchCustomerTopic/ family.
     */
    public static final String STAY_FOCUSED_CUSTOMER_EDIT = "xbSearchCustomerTopic/edit";
    /**
     * Detail path of the xbSearchCustomerTopic/ family.
     */
    public static final String STAY_FOCUSED_CUSTOMER_DETAIL = "xbSearchCustomerTopic/findDetail";
    /**
     * Switches to the newCustomer/ prefix while staying in the same topic-related block as the
     * paths above.
     */
    public static final String GO_QUERY_CUSTOMER_MAIN_TOP_LIST = "newCustomer/querySearchCustomerTopicList";
    /**
     * Companion of querySearchCustomerTopicList under newCustomer/, differing only in the final
     * segment.
     */
    public static final String GO_QUERY_CUSTOMER_MAIN_TOP_CUSTOMER_LIST = "newCustomer/querySearchCustomerTopicCustomerList";
    /**
     * A three-segment customer/ path whose middle segment must keep its spelling as written to
     * match the server route.
     */
    public static final String GO_QUERY_CUSTOMER_LABEL_SAVE_UPDATE = "customer/customerlistLable/saveOrUpdate";

    //AI_加微微信好友
    public static final String INVITE_CUSTOMER = "aiwo-scrm/erp/customer/getInviteCustomer";

    //AI_预约邀约顾客
    public static final String APPOINTMENT_INVITE_CUSTOMER = "aiwo-scrm/erp/customer/getAppointmentInviteList";
    //AI_接待记录
    public static final String CONTACT_RESULT = "aiwo-scrm/erp/customer/contactResult";


    //智能教练
    public static final String INTELLIGENT_COACH_CUSTOMER_LIST = "smartCoach/queryPage";
    /**
     * One of three smartCoach/ paths; the paging path sits just above.
     */
    public static final String INTELLIGENT_COACH_REGISTER_INVITATION = "smartCoach/contact";
    /**
     * The save path of the smartCoach/ group, paired with smartCoach/contact above.
     */
    public static final String GO_INVITATION_IMMEDIATELY_REMIND_VISIT_CONNECT = "smartCoach/saveContact";

    //智能推荐顾客
    public static final String INTELLIGENT_RECOMMEND_CUSTOMER_LIST = "smartRecommendCustomer/queryPage";

    /**
     * Joins the other target/ paths, such as target/getManageScope earlier and the data-board
     * target paths below.
     */
    public static final String NEW_PLAN_MARKET_PLAN_INDEX = "target/marketingPlanIndex";

    /**
     * 数据看板
     */
    //点市场时获取的数据
    public static final String NEW_PLAN_TARGET_GET_CATEGORY_TARGET = "target/getCategoryTarget";
    //点市场或者内部自订件记的市场计划列表里的详情/点自订件里的详情
    public static final String NEW_PLAN_TARGET_GET_GATEGORY_TARGET_CUSTOMER_DETAIL = "target/getCategoryTargetCustomerDetail";
    //点市场计划列表里的删除按钮
    public static final String NEW_PLAN_TARGET_DELETE_CUSTOMER_TARGET = "target/deleteCustomerTarget";
    //点市场计划列表里的提交及审核按钮
    public static final String NEW_PLAN_TARGET_SUBMIT_CUSTOMER_TARGET = "target/submitCustomerTarget";
    //点市场计划列表里的跟进按钮，点数据看板美检里的本月超额动线调整
    public static final String NEW_PLAN_TARGET_BATCH_SAVE_CUSTOMER_TARGET = "target/batchSaveCustomerTarget";
    //点客流时获取的数据，点客流个人美护
    public static final String NEW_PLAN_TARGET_GET_CUSTOMER_DEPART_TARGET_LIST = "target/getCustomerDepartTargetList";
    //点客流时获取的数据，点客流计划列表里的详情/点美护里的详情
    public static final String NEW_PLAN_TARGET_GET_CUSTOMER_LIST = "target/getTargetCustomerList";
    //保存顾客目标
    public static final String NEW_PLAN_TARGET_SAVE_CUSTOMER_TARGET = "target/saveCustomerTarget";
    //点数据看板美护里的超额动线美护
    public static final String NEW_PLAN_TARGET_GET_CUSTOMER_USER_TARGET_LIST = "target/getCustomerUserTargetList";
    //顾客进度列表
    public static final String NEW_PLAN_TARGET_GET_CUSTOMER_ADVANCE_LIST = "target/getCustomerAdvanceList";
    //点数据看板美检里的超额动线跟进
    public static final String NEW_PLAN_TARGET_GET_TEACHER_DATA = "target/getTeacherData";
    //从数据看板进入看板，获取顶部管辖门店数及门店列表
    public static final String NEW_PLAN_TARGET_GET_MANAGE_SCOPE_NUM = "target/getManageScopeNum";
    //从数据看板进入看板时，点击超额x顾客，跳转到的跟进列表
    public static final String NEW_PLAN_TARGET_GET_FORECAST_CUSTOMER_LIST = "target/getForecastCustomerList";

    //解析的url
    public static final String URL_PLAN_DIAGNOSIS_URL = "guan/getUrlByType";
    //月度大促 - 邀约活动列表
    public static final String URL_MONTHLY_PROMOTION_LIST_DATA = "v75/action/activity/getTeacherActivityList";
    //月度大促 - 月历数据
    public static final String URL_MONTHLY_PROMOTION_CALENDAR_DATA = "v75/action/target/getTargetMonthCalendar";
    //月度大促 - H5大促数据
    public static final String URL_MONTHLY_LARGE_PROMOTION_LIST_DATA = "v75/action/activity/geLargeActivityList";

    /**
     * Shares the aiwo-product-manual/ prefix with the physique and healthy-company paths elsewhere
     * in the class; written without spaces around the equals sign but otherwise an ordinary
     * relative path.
     */
    public static final String PAD_GET_PAGE_LIST="aiwo-product-manual/tool/activity/padGetPageList";

    /**
     * Under the health/ prefix used by the health-module paths that follow, though it sits outside
     * their descriptive block.
     */
    public static final String HEALTH_GET_IMAGE="health/dailySaid/getImage";
    /**
     * 健康商城 健康模块相关接口
     */
    //体测指标
    public static final String HEALTH_SHOW_HEALTH_CLOUD = "health/healthIndex/getShowHealthCloudFlag";
    //体测提醒记录
    public static final String HEALTH_MEASURE_REMIND_DETAIL = "health/measureRemind/remindDetailList";
    //待提醒体测数据
    public static final String HEALTH_WAIT_REMIND_MEASURE = "health/measureRemind/countTodayWaitRemindMeasure";
    //待提醒体测数据列表
    public static final String HEALTH_WAIT_REMIND_MEASURE_LIST = "health/measureRemind/getTodayRemindMeasureListByType";
    //体测数据不提醒
    public static final String HEALTH_MEASURE_NO_REMIND = "health/measureRemind/noRemind";
    //体测数据提醒
    public static final String HEALTH_MEASURE_REMIND = "health/measureRemind/remind";
    //提醒体测消息模板
    public static final String HEALTH_MEASURE_MESSAGE_TEMPLATE = "health/remindMessageTemplate/getAllTemplateByType";

    //提醒体重记录
    public static final String HEALTH_WEIGHT_REMIND_DETAIL = "health/weightRemind/remindDetailList";
    //待提醒体重数据
    public static final String HEALTH_WAIT_WEIGHT_REMIND = "health/weightRemind/countTodayWaitWeightRemind";
    //待提醒体重数据列表
    public static final String HEALTH_WAIT_WEIGHT_REMIND_LIST = "health/weightRemind/getTodayWeightRemindByType";
    //体重数据不提醒
    public static final String HEALTH_WEIGHT_NO_REMIND = "health/weightRemind/noRemind";
    //体重数据提醒
    public static final String HEALTH_WEIGHT_REMIND = "health/weightRemind/remind";
    //体重相关数据记录
    public static final String HEALTH_LOSE_WEIGHT_FOOD_LIST = "health/messageAndReduce/findReduce";
    //获取营养结构
    public static final String HEALTH_FOOD_CATEGORY = "health/foods/getFoodsSaveCondition";
    //获取营养结构列表
    public static final String HEALTH_FOOD_LIST = "health/foods/getSelectiveFoodsList";
    //运动字典列表
    public static final String HEALTH_SPORT_LIST = "health/sports/getSelectiveSportsList";
}
