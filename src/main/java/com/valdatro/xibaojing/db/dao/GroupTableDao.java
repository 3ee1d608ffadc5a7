/*
 * Keeps the user's list of group chats in a local ORMLite table behind a static Dao. getInstance
 * creates the single instance once, refreshes the weakly held Context and the shared DBOpenHelper
 * on each call, and reloads the Dao that the static methods below read. Reads return null when the
 * table is absent or a query fails, while an empty id array gives an empty list. Failures log and
 * open LoginActivity, apart from deleteAll, which only prints the trace.
 */
package com.valdatro.xibaojing.db.dao;

import android.content.Context;
import android.content.Intent;

import com.valdatro.xibaojing.db.helper.DBOpenHelper;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GroupTableDao {
    public static Dao<GroupTable, String> tGroupTableDao;
    private static DBOpenHelper dbHelper;
    public static GroupTableDao instance;
    private static WeakReference<Context> sContext;

    private GroupTableDao(Context context) {
    }

    public static synchronized GroupTableDao getInstance(Context context) {
        sContext = new WeakReference<Context>(context);
        // The instance is kept across calls, but the Context reference is replaced each time, so
        // the most recent caller's Context is the one later used to start LoginActivity.
        if (instance == null) {
            instance = new GroupTableDao(sContext.get());
        }
        if (dbHelper == null || !dbHelper.isOpen()) {
            dbHelper = DBOpenHelper.getInstance(context, DBOpenHelper.databaseName,
                    DBOpenHelper.databaseVersion);
        }
        try {
            tGroupTableDao = dbHelper.getDao(GroupTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从GroupTableDao的getInstance方法进入LoginActivity");
            context.startActivity(new Intent(sContext.get(), LoginActivity.class));
        }
        return instance;
    }

    /**
     * 从数据库中获取我的群聊列表
     *
     * @return
     */
    public static List<GroupTable> getGroupTable() {
        try {
            // A missing table yields null rather than an empty list, so callers have to check for
            // null as well as for an empty result.
            if (tGroupTableDao.isTableExists()) {
                return tGroupTableDao.queryBuilder().query();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从DepartmentTableDao的getDepartmentTable方法进入LoginActivity");
            Intent login = new Intent(sContext.get(), LoginActivity.class);
            sContext.get().startActivity(login);
        }
        return null;
    }

    /**
     * 添加群聊列表
     *
     * @param groupTables 群聊列表
     */
    public static void add(final List<GroupTable> groupTables) {
        try {
            tGroupTableDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (GroupTable groupTable : groupTables) {
                        // These are plain inserts with no delete beforehand, so rows already in
                        // the table stay and the new ones are added beside them.
                        tGroupTableDao.create(groupTable);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            LogUtils.getInstance().error("从GroupTableDao的add方法进入LoginActivity");
            Intent login = new Intent(sContext.get(), LoginActivity.class);
            sContext.get().startActivity(login);
            e.printStackTrace();
        }
    }

    /**
     * 批量查询得到我所在的群聊
     *
     * @param groupIds 群聊ID列表
     * @return
     */
    public static List<GroupTable> queryGroupListForIds(String[] groupIds) {
        // An empty array returns a new empty list without building or running a query.
        if (groupIds.length == 0) {
            return new ArrayList<GroupTable>();
        }
        try {
            Where<GroupTable, String> w = tGroupTableDao.queryBuilder().where();
            // Clauses are chained left to right with OR: for {"a","b","c"} the query becomes id =
            // a OR id = b OR id = c, and a repeated id still matches its row only once.
            for (int i = 0; i < groupIds.length; i++) {
                if (i == 0) {
                    w.eq("id", groupIds[i]);
                } else {
                    w.or().eq("id", groupIds[i]);
                }
            }
            return w.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从GroupTableDao的queryGroupListForIds方法进入LoginActivity");
            Intent login = new Intent(sContext.get(), LoginActivity.class);
            sContext.get().startActivity(login);
        }
        return null;
    }

    /**
     * 从数据库表中删除所有的群聊信息
     */
    public static void deleteAll() {
        try {
            // Removes every group row; a failure here is only printed, with no log entry and no
            // redirect to login.
            tGroupTableDao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
