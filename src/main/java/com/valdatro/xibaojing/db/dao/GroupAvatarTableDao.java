/*
 * ORMLite data access for GroupAvatarTable rows keyed by hxGroupId, exposed as static methods.
 * getInstance stores the context as a plain static reference, reuses or reopens the shared
 * DBOpenHelper, and fills the public static Dao that the add, delete, query and update methods
 * use, so it must run first. Every SQL failure is logged, then LoginActivity is started from the
 * stored context, and the exception is swallowed. The two queries return null on failure.
 */
package com.valdatro.xibaojing.db.dao;

import android.content.Context;
import android.content.Intent;

import com.valdatro.xibaojing.db.helper.DBOpenHelper;
import com.valdatro.xibaojing.db.table.GroupAvatarTable;
import com.j256.ormlite.dao.Dao;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;

import java.sql.SQLException;
import java.util.List;

public class GroupAvatarTableDao {
    private static DBOpenHelper dbHelper;
    public static GroupAvatarTableDao instance;
    public static Dao<GroupAvatarTable,String> tGroupAvatarTableDao;//群头像
    /**
     * A strong reference, unlike the weak ones in the sibling DAOs; every error handler starts
     * LoginActivity from it.
     */
    private static Context sContext;
    private GroupAvatarTableDao(Context context){
    }
    /**
     * 获取该单例
     * @param context
     * @return
     */
    public static synchronized GroupAvatarTableDao getInstance(Context context){
        // Each call replaces the stored context and builds a new instance.
        sContext=context;
        instance=new GroupAvatarTableDao(sContext);
        // The helper is replaced only if missing or closed.
        if(dbHelper==null || !dbHelper.isOpen()) {
            dbHelper = DBOpenHelper.getInstance(context, DBOpenHelper.databaseName, DBOpenHelper.databaseVersion);
        }
        try {
            // On failure the Dao keeps its previous value, and the instance is still returned.
            tGroupAvatarTableDao=dbHelper.getDao(GroupAvatarTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从GroupAvatarTableDao的getInstance方法进入LoginActivity");
            context.startActivity(new Intent(sContext, LoginActivity.class));

        }
        return instance;
    }
    public static void deleteAll() {
        try {
            // A delete with no where clause clears every avatar row.
            tGroupAvatarTableDao.deleteBuilder().delete();
        } catch (SQLException e) {
            LogUtils.getInstance().error("从GroupAvatarTableDao的adeleteAll方法进入LoginActivity");
            sContext.startActivity(new Intent(sContext, LoginActivity.class));
            e.printStackTrace();
        }
    }
    /**
     * 添加本地数据库群头像记录
     */
    public static void add(GroupAvatarTable model){
        try {
            // Inserts one row; a failure is logged and swallowed, so callers cannot detect it.
            tGroupAvatarTableDao.create(model);
        } catch (SQLException e) {
            LogUtils.getInstance().error("从GroupAvatarTableDao的add方法进入LoginActivity");
            sContext.startActivity(new Intent(sContext, LoginActivity.class));
            e.printStackTrace();
        }

    }
    public static List<GroupAvatarTable> getGroupAvatarTable()
    {
        List<GroupAvatarTable> groupcardlist;
        try {
            // Starts as null so a missing table returns null rather than an empty list.
            groupcardlist =null;
            if(tGroupAvatarTableDao.isTableExists() ) {

                // Unfiltered query returning every avatar row.
                groupcardlist = tGroupAvatarTableDao.queryBuilder().query();

            }
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从GroupAvatarTableDao的getGroupAvatarTable方法进入LoginActivity");
            sContext.startActivity(new Intent(sContext, LoginActivity.class));
            groupcardlist=null;
        }
        return groupcardlist;
    }
    public static List<GroupAvatarTable> queryGroupAvatarByGroupId(String hxGroupId){
        List<GroupAvatarTable> groupUnreadMessageTable ;
        try {
            groupUnreadMessageTable=null;
            // Exact match on hxGroupId; no match yields an empty list, while null means the query
            // threw.
            groupUnreadMessageTable =tGroupAvatarTableDao.queryBuilder().where().eq("hxGroupId",hxGroupId).query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从GroupAvatarTableDao的queryGroupAvatarByGroupId方法进入LoginActivity");
            sContext.startActivity(new Intent(sContext, LoginActivity.class));
            groupUnreadMessageTable=null;
        }
        return groupUnreadMessageTable;
    }
    public static void updateGroupAvatar(String imageurl, String hxGroupId){
        try {
            // Raw SQL on tb_group_img with imageurl and hxGroupId bound to the ? placeholders;
            // every row with that hxGroupId is updated, and the affected-row count that updateRaw
            // returns is discarded.
            tGroupAvatarTableDao.updateRaw("update tb_group_img set imageurl=? where hxGroupId =?", imageurl, hxGroupId);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从GroupAvatarTableDao的updateGroupAvatar方法进入LoginActivity");
            sContext.startActivity(new Intent(sContext, LoginActivity.class));
        }
    }
}
