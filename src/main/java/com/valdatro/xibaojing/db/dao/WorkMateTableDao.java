/*
 * Caches the user's colleagues in a local ORMLite table, answers lookups by id, and changes single
 * columns with raw SQL updates. getInstance keeps one instance, refreshes the weakly held Context
 * and the shared DBOpenHelper, and reloads the static Dao that every static method reads, so it
 * must be called first; UserTableDao does this before copying a user's avatar or mobile here. add
 * replaces the whole table, the queries build Where clauses from id arrays, and each update method
 * changes one column of the rows matching an id. On a database error each method logs and starts
 * LoginActivity from the last Context given.
 */
package com.valdatro.xibaojing.db.dao;

import android.content.Context;
import android.content.Intent;

import com.valdatro.xibaojing.db.helper.DBOpenHelper;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class WorkMateTableDao {
    public static Dao<WorkMateTable, String> tWorkMateTableDao;
    public static WorkMateTableDao instance;
    private static DBOpenHelper dbHelper;
    private static WeakReference<Context> sContextRef;

    private WorkMateTableDao(Context context) {
    }

    public static synchronized WorkMateTableDao getInstance(Context context) {
        sContextRef = new WeakReference<Context>(context);
        // Only the first call creates the instance; later calls still swap the Context reference
        // and reload the Dao.
        if (instance == null) {
            instance = new WorkMateTableDao(sContextRef.get());
        }
        if (dbHelper == null || !dbHelper.isOpen()) {
            dbHelper = DBOpenHelper.getInstance(context, DBOpenHelper.databaseName,
                    DBOpenHelper.databaseVersion);
        }
        try {
            tWorkMateTableDao = dbHelper.getDao(WorkMateTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从WorkMateTableDao的getInstance方法进入LoginActivity");
            context.startActivity(new Intent(sContextRef.get(), LoginActivity.class));
        }
        return instance;

    }

    /**
     * 从数据库中获取同事列表
     *
     * @return 同事列表
     */
    public static List<WorkMateTable> getWorkMateTable() {
        try {
            // Returns null, not an empty list, when the table is missing or the query fails.
            if (tWorkMateTableDao.isTableExists()) {
                return tWorkMateTableDao.queryBuilder().query();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error(
                    "从WorkMateTableDao的getWorkMateTable方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);

        }
        return null;
    }

    /**
     * 从WorkMateTable表中添加同事信息
     *
     * @param workMateTables
     */
    public static void add(final List<WorkMateTable> workMateTables) {
        try {
            // The table is cleared before the batch and outside it, so the new list replaces every
            // earlier row; if an insert then fails, the earlier rows are not restored.
            tWorkMateTableDao.deleteBuilder().delete();
            tWorkMateTableDao.callBatchTasks(new Callable<Void>() {
                public Void call() throws Exception {
                    // Each entry becomes one new row inside callBatchTasks; any failure stops the
                    // loop and ends in the catch below.
                    for (WorkMateTable workMateTable : workMateTables) {
                        tWorkMateTableDao.create(workMateTable);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            LogUtils.getInstance().error("从UserTableDao的add方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);
            e.printStackTrace();
        }
    }

    /**
     * 取得同事列表，不包括本人
     *
     * @param ids
     * @return
     */
    public static List<WorkMateTable> queryFriendWorkMateList(String[] ids) {
        try {
            Where<WorkMateTable, String> w = tWorkMateTableDao.queryBuilder().where();
            // Clauses are joined with AND, so every listed id is excluded: for {"me","x"} the
            // query asks for id <> me AND id <> x and returns all other colleagues.
            for (int i = 0; i < ids.length; i++) {
                if (i == 0) {
                    w.ne("id", ids[i]);
                } else {
                    w.and().ne("id", ids[i]);
                }
            }
            return w.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error(
                    "从WorkMateTableDao的queryFriendWorkMateList方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);
        }
        return null;
    }

    /**
     * 根据IDS取得同事列表
     *
     * @param ids
     * @return
     */
    public static List<WorkMateTable> queryFriendWorkMateListForIds(String[] ids) {
        // An empty array returns a new empty list without querying.
        if (ids.length == 0) {
            return new ArrayList<WorkMateTable>();
        }
        try {
            Where<WorkMateTable, String> w = tWorkMateTableDao.queryBuilder().where();
            // Joined with OR, the opposite of queryFriendWorkMateList: {"a","b"} gives id = a OR
            // id = b, so only listed colleagues come back, and ids that have no row are simply
            // absent from the result.
            for (int i = 0; i < ids.length; i++) {
                if (i == 0) {
                    w.eq("id", ids[i]);

                } else {
                    w.or().eq("id", ids[i]);
                }
            }
            return w.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error(
                    "从WorkMateTableDao的queryFriendWorkMateListForIds方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);
        }
        return null;
    }

    /**
     * 取得同事列表
     *
     * @param userId
     * @return
     */
    public static List<WorkMateTable> queryByUserIdWorkMateList(String userId) {
        try {
            // Matches on the id column, so the list holds the rows with that id, or is empty when
            // none match.
            return tWorkMateTableDao.queryBuilder().where().eq("id", userId).query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error(
                    "从WorkMateTableDao的queryByUserIdWorkMateList方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);
        }
        return null;
    }

    /**
     * 更新同事头像地址
     *
     * @param avatarUrl
     * @param workId
     */
    public static void updateWorkMateAvatar(String avatarUrl, String workId) {
        try {
            // The ? parameters take avatarUrl and then workId, in that order; the table and column
            // names are literal text, so they must match the workmate table's schema. The count of
            // changed rows is discarded, so an id with no row changes nothing and reports nothing.
            tWorkMateTableDao.updateRaw("update tb_workmate set avatarApp=? where id=?", avatarUrl,
                    workId);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error(
                    "从WorkMateTableDao的updateWorkMateAvatar方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);
        }
    }

    /**
     * 更新同事Mobile
     */
    public static void updateWorkMateMobile(String mobile, String workId) {
        try {
            // Same raw-update pattern as the avatar update, setting mobile on the row whose id is
            // workId.
            tWorkMateTableDao.updateRaw("update tb_workmate set mobile=? where id=?", mobile,
                    workId);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error(
                    "从WorkMateTableDao的updateWorkMateMobile方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);
        }
    }

    /**
     * 更新同事的分公司ID
     *
     * @param departmentId
     * @param workId
     */
    public static void updateWorkMateCompanyId(String departmentId, String workId) {
        try {
            // Writes the given value into the departmentId column of the row whose id is workId.
            tWorkMateTableDao.updateRaw(
                    "update tb_workmate set departmentId=? where id=?",
                    departmentId, workId);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error(
                    "从WorkMateTableDao的updateWorkMateCompanyId方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);
        }
    }

    /**
     * Sets the groupId column of the row whose id is workId, using the same raw-update pattern and
     * the same failure handling.
     */
    public static void updateWorkMateGroupId(String groupId, String workId) {
        try {
            tWorkMateTableDao.updateRaw("update tb_workmate set groupId=? where id=?", groupId,
                    workId);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error(
                    "从WorkMateTableDao的updateWorkMateGroupId方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);
        }
    }

    /**
     * 从数据库中删除所有同事信息
     */
    public static void deleteAll() {
        try {
            // Removes every colleague row; unlike GroupTableDao.deleteAll, a failure here also
            // logs and starts LoginActivity.
            tWorkMateTableDao.deleteBuilder().delete();
        } catch (Exception e) {
            LogUtils.getInstance().error("从WorkMateTableDao的deleteAll方法进入LoginActivity");
            Intent login = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(login);
            e.printStackTrace();
        }
    }
}
