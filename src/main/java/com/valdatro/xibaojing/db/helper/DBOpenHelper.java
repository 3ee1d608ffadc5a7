/*
 * Opens the app's SQLite database through ORMLite as one shared helper and creates its nine
 * tables. On any version change it drops and recreates all nine tables. getInstance stores the
 * name and version in static fields before ORMLite builds the helper, because the constructor
 * reads them; releaseDBOpenHelper hands the helper back and clears the singleton. Callers take a
 * DatabaseConnection from getConnection and finish their work with commit or rollback against a
 * savepoint. DAOs are cached per entity class, and a failed create or upgrade sends the user to
 * LoginActivity.
 */
package com.valdatro.xibaojing.db.helper;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.valdatro.xibaojing.db.table.AssistantTemplateTable;
import com.valdatro.xibaojing.db.table.CommentTable;
import com.valdatro.xibaojing.db.table.DepartmentStaffTable;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupAvatarTable;
import com.valdatro.xibaojing.db.table.GroupStaffTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.global.DataCleanManager;
import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.TableUtils;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.HashMap;
import java.util.Map;

public class DBOpenHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Singleton set by getInstance and cleared by releaseDBOpenHelper; those two static methods
     * are its only readers and writers.
     */
    private static DBOpenHelper instance;
    /**
     * DAO cache keyed by each entity's simple class name, filled lazily by getDao under its
     * synchronized lock.
     */
    private Map<String, Dao> daoMap = new HashMap<String, Dao>();

    /**
     * Defaults read by the constructor; getInstance replaces both before the first helper is
     * built, and a version above the stored one makes SQLite call onUpgrade.
     */
    public static int databaseVersion = 4;
    public static String databaseName = "native_xb.db";

    public DBOpenHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    /**
     * Only the first call, or the first after releaseDBOpenHelper, applies the given name and
     * version; later calls return the existing helper and ignore both arguments. For example,
     * getInstance(ctx, "a.db", 5) followed by getInstance(ctx, "b.db", 6) keeps using a.db at
     * version 5.
     */
    public synchronized static DBOpenHelper getInstance(Context context, String databaseName, int databaseVersion) {
        if (instance == null) {
            DBOpenHelper.databaseName = databaseName;
            DBOpenHelper.databaseVersion = databaseVersion;

            // OpenHelperManager builds the helper through the constructor, which reads the static
            // fields assigned just above, so this call must come after them.
            instance = OpenHelperManager.getHelper(context, DBOpenHelper.class);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // createTableIfNotExists leaves existing tables untouched, which lets onUpgrade call this
        // method again after its drops.
        try {
            TableUtils.createTableIfNotExists(connectionSource, UserTable.class);
            TableUtils.createTableIfNotExists(connectionSource, WorkMateTable.class);
            TableUtils.createTableIfNotExists(connectionSource, GroupTable.class);
            TableUtils.createTableIfNotExists(connectionSource, GroupStaffTable.class);
            TableUtils.createTableIfNotExists(connectionSource, DepartmentTable.class);
            TableUtils.createTableIfNotExists(connectionSource, DepartmentStaffTable.class);
            TableUtils.createTableIfNotExists(connectionSource, GroupAvatarTable.class);
            TableUtils.createTableIfNotExists(connectionSource, CommentTable.class);
            TableUtils.createTableIfNotExists(connectionSource, AssistantTemplateTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
            //建表失败,要重新登录
            LogUtils.getInstance().error("从DBOpenHelper的onCreate方法进入LoginActivity");
            // The log line and the login screen take the place of a thrown error;
            // DataCleanManager.sContext must already be set when the database is first created.
            DataCleanManager.sContext.startActivity(new Intent(DataCleanManager.sContext, LoginActivity.class));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Every version change, for example 3 to 4, drops all nine tables and rebuilds them empty,
        // so local rows are lost; the true flag makes ORMLite ignore errors such as a missing
        // table.
        try {
            TableUtils.dropTable(connectionSource, UserTable.class, true);
            TableUtils.dropTable(connectionSource, WorkMateTable.class, true);
            TableUtils.dropTable(connectionSource, GroupTable.class, true);
            TableUtils.dropTable(connectionSource, GroupStaffTable.class, true);
            TableUtils.dropTable(connectionSource, DepartmentTable.class, true);
            TableUtils.dropTable(connectionSource, DepartmentStaffTable.class, true);
            TableUtils.dropTable(connectionSource, GroupAvatarTable.class, true);
            TableUtils.dropTable(connectionSource, CommentTable.class, true);
            TableUtils.dropTable(connectionSource, AssistantTemplateTable.class, true);
            // A new table class must be added both to the drop list above and to onCreate, or it
            // will survive upgrades with its old schema.
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
            //删表失败,要重新登录
            LogUtils.getInstance().error("从DBOpenHelper的onUpgrade方法进入LoginActivity");
            DataCleanManager.sContext.startActivity(new Intent(DataCleanManager.sContext, LoginActivity.class));
        }
    }

    public static void releaseDBOpenHelper() {
        // The helper is released only while it is open; a closed helper stays in instance and
        // getInstance still returns it.
        if (instance != null && instance.isOpen()) {
            OpenHelperManager.releaseHelper();
            instance = null;
        }
    }

    /**
     * When the helper is open, the connection comes from ORMLite's connection source; otherwise
     * getWritableDatabase opens the database and the result is wrapped as a read-write
     * AndroidDatabaseConnection.
     */
    public DatabaseConnection getConnection() throws SQLException {
        if (isOpen()) {
            return getConnectionSource().getReadWriteConnection();
        } else {
            return new AndroidDatabaseConnection(getWritableDatabase(), true);
        }
    }

    /**
     * A failed commit is rethrown as an unchecked exception, so the caller is told about it.
     */
    public void commit(DatabaseConnection connection, Savepoint savepoint) {
        try {
            connection.commit(savepoint);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A failed rollback is only printed and never rethrown.
     */
    public void rollback(DatabaseConnection connection, Savepoint savepoint) {
        try {
            connection.rollback(savepoint);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cache keys are simple class names, so entity classes need distinct simple names. If creation
     * fails, the SQLException is rethrown and nothing is cached.
     */
    @Override
    public synchronized <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        Dao dao = null;
        try {
            String className = clazz.getSimpleName();

            // A key mapped to null is treated like a missing key, and the DAO is created again.
            if (daoMap.containsKey(className)) {
                dao = daoMap.get(className);
            }
            if (dao == null) {
                dao = super.getDao(clazz);
                daoMap.put(className, dao);
            }
        } catch (SQLException e) {
            throw e;
        }

        // This is an unchecked cast: the caller's D must match the DAO type ORMLite built for
        // clazz, or a ClassCastException appears at the call site.
        return (D) dao;
    }

    @Override
    public void close() {
        // daoMap keeps its entries after close, so getDao on this same helper returns the cached
        // DAOs rather than new ones.
        super.close();

        for (String key : daoMap.keySet()) {
            Dao dao = daoMap.get(key);
        }
    }
}
