/*
 * ORMLite data access for DepartmentTable rows, used mostly through static methods, with one
 * instance method for id lookups. getInstance records a weak context, reuses or reopens the shared
 * DBOpenHelper, and fills the public static Dao used by every other method, so it must be called
 * first. add replaces the whole table rather than merging into it. Most failures are logged and
 * start LoginActivity, but deleteAll only prints its stack trace.
 */
package com.valdatro.xibaojing.db.dao;

import android.content.Context;
import android.content.Intent;

import com.valdatro.xibaojing.db.helper.DBOpenHelper;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class DepartmentTableDao {
    public static DepartmentTableDao instance;
    private static DBOpenHelper dbHelper;
    /**
     * Public static, filled by getInstance and shared with the instance method.
     */
    public static Dao<DepartmentTable, String> tDepartmentTableDao;//部门
    private static WeakReference<Context> sContextRef;

    private DepartmentTableDao(Context context) {
    }

    /**
     * 获取该单例
     *
     * @param context
     * @return
     */
    public static synchronized DepartmentTableDao getInstance(Context context) {
        // Every call replaces the context and the instance.
        sContextRef = new WeakReference<>(context);
        instance = new DepartmentTableDao(sContextRef.get());
        // A helper is obtained only when none exists or the current one is closed.
        if (dbHelper == null || !dbHelper.isOpen()) {
            dbHelper = DBOpenHelper.getInstance(context, DBOpenHelper.databaseName, DBOpenHelper.databaseVersion);
        }
        try {
            // If this throws, the Dao keeps its earlier value, and the instance is returned after
            // LoginActivity starts.
            tDepartmentTableDao = dbHelper.getDao(DepartmentTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从DepartmentTableDao的getInstance方法进入LoginActivity");
            context.startActivity(new Intent(sContextRef.get(), LoginActivity.class));
        }
        return instance;
    }

    /**
     * 获取部门表所有数据
     *
     * @return
     */
    public static List<DepartmentTable> getDepartmentTable() {
        try {
            // When the table does not exist, control falls through and null is returned, not an
            // empty list.
            if (tDepartmentTableDao.isTableExists()) {
                // Unfiltered query that returns every department row.
                return tDepartmentTableDao.queryBuilder().query();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从DepartmentTableDao的getDepartmentTable方法进入LoginActivity");
            Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(intent);
        }
        return null;
    }

    /**
     * Delete then insert: the table ends up holding exactly the given list, and if the insert
     * batch throws, the delete has already been applied.
     */
    public static void add(final List<DepartmentTable> tDepartments) {
        try {
            //先把本地所有记录删除
            tDepartmentTableDao.deleteBuilder().delete();
            //再批量插入
            tDepartmentTableDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    Iterator<DepartmentTable> iterator = tDepartments.iterator();
                    DepartmentTable model = null;
                    while (iterator.hasNext()) {
                        model = iterator.next();
                        // Each element is inserted as given; an exception from any create stops
                        // the loop and goes to the catch.
                        tDepartmentTableDao.create(model);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            LogUtils.getInstance().error("从DepartmentTableDao的add方法进入LoginActivity");
            Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(intent);
            e.printStackTrace();
        }
    }
        /**
         * Instance method, unlike the others here. Builds id = a OR id = b ..., so {"3", "7"}
         * matches rows with id 3 or id 7. An empty array returns an empty list.
         */
        public List<DepartmentTable> queryDepartmentListForIds(String ids[]){
            if (ids.length == 0) {
                return new ArrayList<>();
            }
            try {
                // Where clauses are added one at a time: the first id uses eq alone, and each
                // later id is joined to the previous clause with or().
                Where<DepartmentTable,String> w=tDepartmentTableDao.queryBuilder().where();
                for(int i=0;i<ids.length;i++) {
                    if (i == 0) {
                        w.eq("id", ids[i]);
                    } else {
                        w.or().eq("id", ids[i]);
                    }
                }
                return w.query();
            } catch (SQLException e) {
                e.printStackTrace();
                LogUtils.getInstance().error("从DepartmentTableDao的queryDepartmentListForIds方法进入LoginActivity");
                Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
                sContextRef.get().startActivity(intent);
                // Null on failure, which differs from the empty list returned for an empty array.
                return null;
            }
        }
    //清空DepartmentTable表
    public static void deleteAll() {
        try {
            // Unlike the other methods here, a failure is only printed; nothing is logged and
            // LoginActivity is not started.
            tDepartmentTableDao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
