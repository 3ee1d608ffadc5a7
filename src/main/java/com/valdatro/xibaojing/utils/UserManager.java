/*
 * Keeps the logged-in user in a static instance and answers role and identity questions from its
 * UserTable. getInstance(UserTable) always replaces the instance. getInstance(Context) reloads it
 * from the database only when there is no instance or its table is null. clear drops it at logout.
 * The static company checks read the held instance directly, so they return false until an
 * instance with a table exists.
 */
package com.valdatro.xibaojing.utils;

import android.content.Context;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 当前登录用户（单例，保存在内存中），数据来自本地用户表UserTable。
 * 角色xbrole：1 老板/高管，2 店长，3 顾问，4 美容师，5 管理员。
 */
public class UserManager {

    /**
     * Roles are compared as strings against the table's xbrole value, so a null or unknown role
     * makes every role check false.
     */
    private static final String ROLE_C_LEVEL = "1";
    private static final String ROLE_SHOP_MANAGER = "2";
    private static final String ROLE_ADVISOR = "3";
    private static final String ROLE_COSMETOLOGIST = "4";
    private static final String ROLE_ADMINISTRATOR = "5";

    private static UserManager sInstance;

    private final UserTable mUserTable;

    private UserManager(UserTable userTable) {
        mUserTable = userTable;
    }

    /**
     * 用给定的用户表数据刷新内存中的用户
     */
    public static synchronized UserManager getInstance(UserTable userTable) {
        // Unlike the Context overload, this never keeps the old instance, so the passed table
        // replaces it even when null.
        sInstance = new UserManager(userTable);
        return sInstance;
    }

    /**
     * 取内存中的用户，还没有时从本地用户表读取
     */
    public static synchronized UserManager getInstance(Context context) {
        // A held instance whose table is null is rebuilt from the database, so a later call can
        // pick up a user that was saved in the meantime.
        if (sInstance == null || sInstance.mUserTable == null) {
            sInstance = new UserManager(UserTableDao.getInstance(context).getUserTable());
        }
        return sInstance;
    }

    /**
     * 退出登录时清掉内存中的用户
     */
    public static synchronized void clear() {
        sInstance = null;
    }

    /**
     * 是否为指定公司（该公司不显示分享）
     */
    public static boolean isCompanyValdaTro() {
        String companyId = currentCompanyId();
        return companyId != null
                && companyId.equals(MyApplication.getContext().getString(R.string.valdatro_company_id));
    }

    /**
     * 是否为指定公司或体验公司
     */
    public static boolean isCompanyValdaTroAndExperience() {
        String companyId = currentCompanyId();
        // isCompanyValdaTro reads the instance a second time. Both checks compare against company
        // ids stored as string resources.
        return isCompanyValdaTro() || (companyId != null
                && companyId.equals(MyApplication.getContext().getString(R.string.experience_company_id)));
    }

    private static String currentCompanyId() {
        if (sInstance == null || sInstance.mUserTable == null) {
            return null;
        }
        return sInstance.mUserTable.getCompanyId();
    }

    /**
     * 是否可以为该日期（yyyy-MM-dd）规划计划：高管不可以；过去的月份不可以
     */
    public boolean isAllowedToAddPlan(String date) {
        if (isCLevel() || date == null) {
            return false;
        }
        try {
            Date planDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            Calendar plan = Calendar.getInstance();
            plan.setTime(planDate);
            Calendar now = Calendar.getInstance();
            // Year and month are combined into one month count, so the day is ignored: year 1 with
            // month index 2 gives 14, and any plan date in that month equals the current count and
            // is allowed.
            int planMonths = plan.get(Calendar.YEAR) * 12 + plan.get(Calendar.MONTH);
            int nowMonths = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
            return planMonths >= nowMonths;
        } catch (ParseException e) {
            // An unparseable date is logged and refused rather than thrown.
            LogUtils.getInstance().error("日期格式错误：" + date);
            return false;
        }
    }

    public boolean isCLevel() {
        return ROLE_C_LEVEL.equals(getRole());
    }

    public boolean isShopManager() {
        return ROLE_SHOP_MANAGER.equals(getRole());
    }

    public boolean isAdvisor() {
        return ROLE_ADVISOR.equals(getRole());
    }

    public boolean isCosmetologist() {
        return ROLE_COSMETOLOGIST.equals(getRole());
    }

    public boolean isAdministrator() {
        return ROLE_ADMINISTRATOR.equals(getRole());
    }

    /**
     * This getter and every public getter below return null while no table is loaded.
     */
    private String getRole() {
        return mUserTable == null ? null : mUserTable.getXbrole();
    }

    public String getId() {
        return mUserTable == null ? null : mUserTable.getId();
    }

    public String getToken() {
        return mUserTable == null ? null : mUserTable.getToken();
    }

    public String getUserName() {
        return mUserTable == null ? null : mUserTable.getUsername();
    }

    public String getCompanyId() {
        return mUserTable == null ? null : mUserTable.getCompanyId();
    }

    public String getDepartId() {
        return mUserTable == null ? null : mUserTable.getDepartmentId();
    }

    public String getDepartName() {
        return mUserTable == null ? null : mUserTable.getDepartmentName();
    }

    public String getGuanDataUrl() {
        return mUserTable == null ? null : mUserTable.getGuanDataUrl();
    }
}
