/*
 * Holds the logged-in user in a local ORMLite table kept to one row, and supports reading,
 * replacing and clearing that user and updating the user's avatar and mobile. getInstance stores a
 * weak Context, opens the shared DBOpenHelper when needed and loads the static Dao that the
 * instance methods use. Each update reads the current user, writes the change back, and then
 * copies it into the workmate table through WorkMateTableDao so both tables hold the same value. A
 * missing user or a database error starts LoginActivity.
 */
package com.valdatro.xibaojing.db.dao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valdatro.xibaojing.db.helper.DBOpenHelper;
import com.valdatro.xibaojing.db.table.UserTable;
import com.j256.ormlite.dao.Dao;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.List;

public class UserTableDao {

    private static Dao<UserTable, String> tUserTableDao;
    private static UserTableDao instance;
    static WeakReference<Context> contextRef;

    public static DBOpenHelper dbHelper;

    private UserTableDao(Context context) {
    }

    public static synchronized UserTableDao getInstance(Context context) {
        contextRef = new WeakReference<Context>(context);
        // A fresh instance is made on each call; the returned object carries no fields of its own,
        // so any instance works the same.
        instance = new UserTableDao(contextRef.get());

        if (dbHelper == null || !dbHelper.isOpen()) {
            dbHelper = DBOpenHelper.getInstance(context, DBOpenHelper.databaseName,
                    DBOpenHelper.databaseVersion);
        }
        try {
            tUserTableDao = dbHelper.getDao(UserTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从UserTableDao的getInstance方法进入LoginActivity");
            Activity act = null;
            try {
                // Casting a Context that is not an Activity throws ClassCastException, which
                // leaves act null; a cleared reference casts null without error and also leaves
                // act null.
                act = (Activity) contextRef.get();
            } catch (Exception ex) {
                // not an Activity: the login screen needs its own task
            } finally {
                Intent login = new Intent(contextRef.get(), LoginActivity.class);
                // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a
                // Context that is not an Activity, such as an Application or Service context.
                if (act == null) {
                    login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(login);
            }
        }
        return instance;
    }

    /**
     * 获取当前登录用户
     */
    public UserTable getUserTable() {
        try {
            List<UserTable> users = null;
            // When the table does not exist, users stays null and the method falls through to the
            // login redirect below.
            if (tUserTableDao.isTableExists()) {
                users = tUserTableDao.queryBuilder().query();
            }
            // Only the first row counts, and it must carry a non-empty id; an empty table or a
            // first row with an empty id both lead to LoginActivity and a null result.
            if (users != null && users.size() != 0 && !StringUtils.isEmpty(users.get(0).getId())) {
                return users.get(0);
            }
            Intent login = new Intent(contextRef.get(), LoginActivity.class);
            contextRef.get().startActivity(login);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从UserTableDao的getUserTable方法进入LoginActivity");
            Intent login = new Intent(contextRef.get(), LoginActivity.class);
            contextRef.get().startActivity(login);
        }
        return null;
    }

    public void add(final UserTable userTable) {
        try {
            // Clearing first keeps at most one user row, so the first row getUserTable reads is
            // the one just added.
            tUserTableDao.deleteBuilder().delete();
            tUserTableDao.create(userTable);
        } catch (SQLException e) {
            LogUtils.getInstance().error("从UserTableDao的add方法进入LoginActivity");
            Intent login = new Intent(contextRef.get(), LoginActivity.class);
            contextRef.get().startActivity(login);
            e.printStackTrace();
        }
    }

    public void delete() {
        try {
            tUserTableDao.deleteBuilder().delete();
        } catch (SQLException e) {
            LogUtils.getInstance().error("从UserTableDao的delete方法进入LoginActivity");
            Intent login = new Intent(contextRef.get(), LoginActivity.class);
            contextRef.get().startActivity(login);
            e.printStackTrace();
        }
    }

    public void updateUserAvatar(String avatarUrl) {
        UserTable userTable = getUserTable();
        // A null user means getUserTable has already started LoginActivity, so nothing is written.
        if (userTable != null) {
            userTable.setAvatarapp(avatarUrl);
            try {
                // The user row is updated first; WorkMateTableDao.getInstance then sets that
                // class's static Dao before its static update writes the avatar to the workmate
                // row with the same id.
                if (tUserTableDao != null) {
                    tUserTableDao.update(userTable);
                    WorkMateTableDao.getInstance(contextRef.get());
                    WorkMateTableDao.updateWorkMateAvatar(
                            userTable.getAvatarapp(), userTable.getId());
                }
            } catch (SQLException e) {
                e.printStackTrace();
                LogUtils.getInstance().error("从UserTableDao的updateUserAvatar方法进入LoginActivity");
                Intent login = new Intent(contextRef.get(), LoginActivity.class);
                contextRef.get().startActivity(login);
            }
        }
    }

    public void updateUserMobile(String mobile) {
        UserTable userTable = getUserTable();
        if (userTable != null) {
            userTable.setMobile(mobile);
            try {
                // Same sequence as the avatar update: the mobile goes to the user row first and
                // then to the workmate row whose id matches the user's id.
                if (tUserTableDao != null) {
                    tUserTableDao.update(userTable);
                    WorkMateTableDao.getInstance(contextRef.get());
                    WorkMateTableDao.updateWorkMateMobile(
                            userTable.getMobile(), userTable.getId());
                }
            } catch (SQLException e) {
                e.printStackTrace();
                LogUtils.getInstance().error("从UserTableDao的updateUserAvatar方法进入LoginActivity");
                Intent login = new Intent(contextRef.get(), LoginActivity.class);
                contextRef.get().startActivity(login);
            }
        }
    }
}
