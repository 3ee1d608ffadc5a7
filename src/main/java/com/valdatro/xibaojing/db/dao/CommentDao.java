/*
 * Static-access ORMLite data access for CommentTable rows. getInstance keeps a weak context
 * reference, reuses or reopens the shared DBOpenHelper, and stores the Dao that add, both queries
 * and deleteAll use. Both queries first check that the Dao has been supplied and return null if
 * not. Each SQL failure is logged and starts LoginActivity instead of propagating to the caller.
 */
package com.valdatro.xibaojing.db.dao;

import android.content.Context;
import android.content.Intent;

import com.valdatro.xibaojing.db.helper.DBOpenHelper;
import com.valdatro.xibaojing.db.table.CommentTable;
import com.j256.ormlite.dao.Dao;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.List;

public class CommentDao {
    public static DBOpenHelper dbHelper;
    private static CommentDao instance;
    private static Dao<CommentTable,String> tCommentTableDao;
    private static WeakReference<Context> sContextRef;
    private static boolean isAdd;

    private CommentDao(Context context){
    }
    /**
     * 获取该单例
     * @param context
     * @return
     */
    public static synchronized CommentDao getInstance(Context context){
        // Every call replaces the context and instance; the Dao and helper are static and shared
        // by all methods.
        sContextRef=new WeakReference<>(context);
        instance=new CommentDao(sContextRef.get());
        // Opens a helper only when none exists or the current one is closed.
        if(dbHelper==null || !dbHelper.isOpen()) {
            dbHelper = DBOpenHelper.getInstance(context, DBOpenHelper.databaseName, DBOpenHelper.databaseVersion);
        }
        try {
            // If this throws, the Dao field keeps whatever an earlier call set, and the queries'
            // null checks cover the case where none succeeded.
            tCommentTableDao=dbHelper.getDao(CommentTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从CommentDao的getInstance方法进入LoginActivity");
            context.startActivity(new Intent(sContextRef.get(), LoginActivity.class));
        }
        return instance;
    }
    /**
     * 添加评论记录
     */
    public static void add(final CommentTable commentTable){
        try {
            // A failed insert is logged and starts LoginActivity, so the caller gets no signal
            // that the row was not stored.
            tCommentTableDao.create(commentTable);
            // Records that this process has inserted at least one comment.
            isAdd=true;
        } catch (SQLException e) {
            LogUtils.getInstance().error("从CommentTableDao的add方法进入LoginActivity");
            Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(intent);
            e.printStackTrace();
        }
    }
    /**
     * 通过circleId和userId查询评论集合
     * @param circleId
     * @param userId
     * @return
     */
    public static List<CommentTable> queryCommentListByCircleIdAndUserId(String circleId,String userId){
        // Returns null until getInstance has supplied the DAO.
        if(tCommentTableDao==null) return null;
        try {
            // circleId and userId must both match; no match yields an empty list, while null means
            // the Dao was missing or the query threw.
            List<CommentTable> commentTables=tCommentTableDao.queryBuilder().where().eq("circleId",circleId).and().eq("userId",userId).query();

            return commentTables;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从CommentTableDao的queryCommentListByCircleIdAndUserId方法进入LoginActivity");
            Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(intent);
        }
        return null;
    }
    /**
     * 通过circleId和RelayId查询评论集合
     * @param circleId
     * @param RelayId
     * @return
     */
    public static List<CommentTable> queryCommentListByCircleIdAndReplyId(String circleId,String RelayId){
        // Same guard as the userId query, so calling this before getInstance returns null instead
        // of throwing.
        if(tCommentTableDao==null) return null;
        try {
            // Filters on circleId and the replyId column together with AND.
            return tCommentTableDao.queryBuilder().where().eq("circleId",circleId).and().eq("replyId",RelayId).query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.getInstance().error("从CommentTableDao的queryCommentListByCircleIdAndReplyId方法进入LoginActivity");
            Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(intent);
        }
        return null;
    }
    //清空CommentTable表
    public static void deleteAll() {
        try {
            // Deletes every row; add and the queries keep using the same Dao afterwards, so no new
            // getInstance call is needed.
            tCommentTableDao.deleteBuilder().delete();
        } catch (Exception e) {
            LogUtils.getInstance().error("从CommentTableDao的deleteAll方法进入LoginActivity");
            Intent intent = new Intent(sContextRef.get(), LoginActivity.class);
            sContextRef.get().startActivity(intent);
            e.printStackTrace();
        }
    }
}
