/*
 * Static-access ORMLite data access for AssistantTemplateTable rows. getInstance stores the
 * context, opens the shared DBOpenHelper when none exists or it is closed, and loads the Dao into
 * a static field that add, queryAssistantTemplateList and deleteAll then use, so getInstance must
 * run first. Every failure is logged, then LoginActivity is started from the stored context, and
 * nothing is rethrown. A static flag records whether rows are known to exist, so later queries can
 * skip the count.
 */
package com.valdatro.xibaojing.db.dao;

import android.content.Context;
import android.content.Intent;

import com.valdatro.xibaojing.db.helper.DBOpenHelper;
import com.valdatro.xibaojing.db.table.AssistantTemplateTable;
import com.j256.ormlite.dao.Dao;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.List;

public class AssistantTemplateTableDao {
    public static DBOpenHelper dbHelper;
    private static AssistantTemplateTableDao instance;
    private static Dao<AssistantTemplateTable,String> tAssistantTemplateTableDao;
    /**
     * Held weakly; each error handler dereferences it to start LoginActivity.
     */
    private static WeakReference<Context> sContextRef;
    /**
     * Becomes true after a successful add or when a count finds stored rows; once true,
     * queryAssistantTemplateList stops counting.
     */
    private static boolean isAdd;
    private AssistantTemplateTableDao(Context context){
    }
    /**
     * 获取该单例
     * @param context
     * @return
     */
    public static synchronized AssistantTemplateTableDao getInstance(Context context){
        // Each call replaces the stored context and builds a fresh instance, while the helper and
        // Dao remain shared statics.
        sContextRef=new WeakReference<>(context);
        instance=new AssistantTemplateTableDao(sContextRef.get());
        // The helper is replaced only when absent or closed, so repeated calls reuse one open
        // helper.
        if(dbHelper==null || !dbHelper.isOpen()) {
            dbHelper = DBOpenHelper.getInstance(context, DBOpenHelper.databaseName, DBOpenHelper.databaseVersion);
        }
        try {
            // Fetched again on every call; if it throws, the field keeps its previous value, which
            // is null when no earlier call succeeded.
            tAssistantTemplateTableDao=dbHelper.getDao(AssistantTemplateTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从AssistantTemplateTableDao的getInstance方法进入LoginActivity");
            // The instance is still returned after this, because the exception is caught and not
            // rethrown.
            context.startActivity(new Intent(sContextRef.get(), LoginActivity.class));
        }
        return instance;
    }
    public static void add(final AssistantTemplateTable model){
        try {

                tAssistantTemplateTableDao.create(model);
                // Set only after create returns without throwing, so a failed insert leaves the
                // flag unchanged.
                isAdd = true;

        } catch (SQLException e) {
            LogUtils.getInstance().error("从AssistantTemplateTableDao的add方法进入LoginActivity");
            Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(intent);
            e.printStackTrace();
        }
    }
    /**
     * 通过userId,customerId,assistantType查询助手模板集合
     * @param userId
     * @param customerId
     * @param assistantType
     * @return
     */
    public static List<AssistantTemplateTable> queryAssistantTemplateList(String userId,String customerId,String assistantType){
        // Returns null, not an empty list, until add has succeeded or the table is found to hold
        // stored rows; deleteAll does not reset the flag.
        try {
            // Counts only while the flag is false; for example, with 5 stored rows the first query
            // gets countOf 5, sets the flag to true, and later queries skip the count.
            if(!isAdd) isAdd = tAssistantTemplateTableDao.countOf() > 0;
            if(!isAdd) return null;
            // All three columns must match exactly, joined with AND; no match gives an empty list.
            return tAssistantTemplateTableDao.queryBuilder().where().eq("userId",userId).and().eq("customerId",customerId).and().eq("assistantType",assistantType).query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从AssistantTemplateTableDao的queryAssistantTemplateList方法进入LoginActivity");
            Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(intent);
        }
        return null;
    }
    //清空数据表
    public static void deleteAll() {
        try {
            // A deleteBuilder with no where clause removes every row; any Exception, not only
            // SQLException, leads to LoginActivity.
            tAssistantTemplateTableDao.deleteBuilder().delete();
        } catch (Exception e) {
            LogUtils.getInstance().error("从AssistantTemplateTableDao的deleteAll方法进入LoginActivity");
            Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(intent);
            e.printStackTrace();
        }
    }
}
