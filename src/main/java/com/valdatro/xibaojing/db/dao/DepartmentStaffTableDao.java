/*
 * ORMLite data access for the mapping between departments and their staff rows, exposed through
 * static methods. getInstance records a weak context, reuses or reopens the shared DBOpenHelper,
 * and fills the public static Dao that add, deleteAll and the department query use, so it must run
 * before any of them. add stamps each row with the given department id and inserts the list as one
 * batch. Failures are logged and start LoginActivity from the stored context; the query then
 * returns null.
 */
package com.valdatro.xibaojing.db.dao;

import android.content.Context;
import android.content.Intent;

import com.valdatro.xibaojing.db.helper.DBOpenHelper;
import com.valdatro.xibaojing.db.table.DepartmentStaffTable;
import com.j256.ormlite.dao.Dao;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class DepartmentStaffTableDao {
    public static DepartmentStaffTableDao instance;
    private static DBOpenHelper dbHelper;
    /**
     * Public, so code outside this class can use the same Dao once getInstance has filled it.
     */
    public static Dao<DepartmentStaffTable, String> tDepartmentStaffTableDao;//部门和人员映射
    private static WeakReference<Context> sContextRef;

    private DepartmentStaffTableDao(Context context) {
    }

    /**
     * 获取该单例
     *
     * @param context
     * @return
     */
    public static synchronized DepartmentStaffTableDao getInstance(Context context) {
        // Each call replaces the stored context and creates a new instance.
        sContextRef = new WeakReference<>(context);
        instance = new DepartmentStaffTableDao(sContextRef.get());
        // Reuses the existing helper unless it is missing or closed.
        if (dbHelper == null || !dbHelper.isOpen()) {
            dbHelper = DBOpenHelper.getInstance(context, DBOpenHelper.databaseName, DBOpenHelper.databaseVersion);
        }
        try {
            // On failure the field keeps its previous value, and the instance is still returned
            // after LoginActivity starts.
            tDepartmentStaffTableDao = dbHelper.getDao(DepartmentStaffTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从DepartmentTableDao的getInstance方法进入LoginActivity");
            context.startActivity(new Intent(sContextRef.get(), LoginActivity.class));
        }
        return instance;
    }

    /**
     * 添加本地部门和人员映射
     *
     * @param tDepartments
     * @param departMentId
     */
    public static void add(final List<DepartmentStaffTable> tDepartments, final String departMentId) {
        try {
            // callBatchTasks runs all the creates through one ORMLite batch call; an exception
            // from any create ends the loop and reaches the catch below, so later items in the
            // list are not attempted.
            tDepartmentStaffTableDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    Iterator<DepartmentStaffTable> iterator = tDepartments.iterator();
                    DepartmentStaffTable model = null;
                    while (iterator.hasNext()) {
                        model = iterator.next();
                        // Overwrites each item's own department id with the argument, modifying
                        // the caller's objects in place; with two items and id "5", both are
                        // stored with departmentId "5".
                        model.setDepartmentId(departMentId);
                        // Inserts each row, with no check for rows already mapped to this
                        // department.
                        tDepartmentStaffTableDao.create(model);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            LogUtils.getInstance().error("从DepartmentStaffTableDao的add方法进入LoginActivity");
            Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(intent);
            e.printStackTrace();
        }
    }

    //清空数据表
    public static void deleteAll() {
        try {
            // Deletes every mapping row for all departments, not just one.
            tDepartmentStaffTableDao.deleteBuilder().delete();
        } catch (Exception e) {
            LogUtils.getInstance().error("从DepartmentStaffTableDao的deleteAll方法进入LoginActivity");
            Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(intent);
            e.printStackTrace();
        }
    }

    /**
     * 根据部门ID获取部门人员列表
     *
     * @param departmentId
     * @return
     */
    public static List<DepartmentStaffTable> queryDepartmentStaffListByGroupId(String departmentId) {
        List<DepartmentStaffTable> groupStaffTables = null;
        try {
            // Returns every staff row whose departmentId equals the argument; no match gives an
            // empty list, and null comes only from the catch path.
            groupStaffTables = tDepartmentStaffTableDao.queryBuilder().where().eq("departmentId", departmentId).query();
            return groupStaffTables;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从DepartmentStaffTableDao的queryGroupStaffListByGroupId方法进入LoginActivity");
            Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(intent);
        }
        return null;
    }
}
