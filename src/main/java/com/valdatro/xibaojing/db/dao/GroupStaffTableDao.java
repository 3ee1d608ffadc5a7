/*
 * Stores and reads the members of group chats in a local ORMLite table through a static Dao.
 * getInstance keeps a weak reference to the caller's Context, opens the shared DBOpenHelper when
 * it is missing or closed, and fetches the Dao. The static add, deleteAll and query methods all
 * use that Dao, so getInstance has to run before them. On a database failure each method logs and
 * starts LoginActivity from the remembered Context.
 */
package com.valdatro.xibaojing.db.dao;

import android.content.Context;
import android.content.Intent;

import com.valdatro.xibaojing.db.helper.DBOpenHelper;
import com.valdatro.xibaojing.db.table.GroupStaffTable;
import com.j256.ormlite.dao.Dao;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.Callable;

public class GroupStaffTableDao {
    public static Dao<GroupStaffTable, String> tGroupStaffTableDao;
    private static DBOpenHelper dbHelper;
    public static GroupStaffTableDao instance;

    private static WeakReference<Context> sContextRef;

    private GroupStaffTableDao(Context context) {
    }

    public static synchronized GroupStaffTableDao getInstance(Context context) {
        sContextRef = new WeakReference<Context>(context);
        // A new instance replaces the old one on every call; it holds no state of its own, since
        // everything lives in static fields.
        instance = new GroupStaffTableDao(sContextRef.get());
        // The helper is reused while it is open and is fetched again only after it was closed or
        // never created.
        if (dbHelper == null || !dbHelper.isOpen()) {
            dbHelper = DBOpenHelper.getInstance(context, DBOpenHelper.databaseName,
                    DBOpenHelper.databaseVersion);
        }
        try {
            tGroupStaffTableDao = dbHelper.getDao(GroupStaffTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从GroupStaffTableDao的getInstance方法进入LoginActivity");
            // The Dao field keeps its previous value here, and the instance is still returned to
            // the caller.
            context.startActivity(new Intent(sContextRef.get(), LoginActivity.class));
        }
        return instance;
    }

    /**
     * 保存群聊中成员
     *
     * @param groupStaffList
     * @param groupId
     */
    public static void add(final List<GroupStaffTable> groupStaffList, final String groupId) {
        try {
            tGroupStaffTableDao
                    .callBatchTasks(new Callable<Void>() {
                        public Void call() throws Exception {
                            // Each item gets groupId before it is inserted, so the caller's
                            // objects are changed in place; three members with groupId "g1" give
                            // three new rows, each carrying "g1".
                            ListIterator<GroupStaffTable> listStats = groupStaffList.listIterator();
                            while (listStats.hasNext()) {
                                GroupStaffTable dateStat = listStats.next();
                                dateStat.setGroupId(groupId);
                                tGroupStaffTableDao.create(dateStat);
                            }
                            return null;
                        }
                    });
        } catch (Exception e) {
            LogUtils.getInstance().error("从GroupStaffTableDao的add方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);
            e.printStackTrace();
        }
    }

    /**
     * 删除本地数据库表中所有员工信息
     */
    public static void deleteAll() {
        try {
            // A delete builder with no where clause removes every row, across all groups, not just
            // one group's members.
            tGroupStaffTableDao.deleteBuilder().delete();
        } catch (Exception e) {
            LogUtils.getInstance().error("从GroupStaffTableDao的deleteAll方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);
            e.printStackTrace();
        }
    }

    /**
     * 取得群聊成员列表
     *
     * @param groupId
     * @return
     */
    public static List<GroupStaffTable> queryGroupStaffListByGroupId(String groupId) {
        try {
            // Returns an empty list when no row has this groupId; null comes back only after the
            // failure path below.
            return tGroupStaffTableDao.queryBuilder().where().eq("groupId", groupId).query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error(
                    "从GroupStaffTableDao的queryGroupStaffListByGroupId方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);
        }
        return null;
    }
}
