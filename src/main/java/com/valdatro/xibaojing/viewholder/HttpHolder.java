/*
 * Sends a remind-not-received request for the current user and reports the server's answer with
 * toasts. The stored user's token is always sent, while userIds, content and circleId are added
 * only when present. The response status then chooses between a toast, a jump to LoginActivity, or
 * nothing.
 */
package com.valdatro.xibaojing.viewholder;

import android.app.Activity;
import android.content.Intent;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

public class HttpHolder {
    public static void setRemindNotReceive(Activity context, String userIds, String content, Long circleId) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", UserTableDao.getInstance(context).getUserTable().getToken());
        if (!StringUtils.isEmpty(userIds))retrofitManager.put("userIds",userIds);
        if (!StringUtils.isEmpty(content))retrofitManager.put("content",content);
        // circleId is sent as its decimal string, so 42L becomes "42"; a null circleId leaves the
        // parameter out.
        if (circleId!=null)retrofitManager.put("circleId",circleId+"");

        retrofitManager.decryptJsonObject().goJaguarRemindNotReceive("friend/remindNotReceive",
                RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A null body only logs an error, so the user sees no toast.
                        if (baseBean == null) {
                            LogUtils.getInstance().error("在HttpHolder获取提醒未回执请求baseBean为空!!!");
                            return;
                        }

                        // Both 200 and 400 just show the server message; 401 opens LoginActivity
                        // first; any other status is ignored.
                        if (baseBean!=null&&baseBean.getStatus() == 200) {
                            ToastUtils.showToast(context ,baseBean.getMsg());
                        } else if (baseBean!=null&&baseBean.getStatus() == 401) {
                            LogUtils.getInstance().error("从HttpHolder的setRemindNotReceive方法进入LoginActivity的401状态码");
                            // Started from the given Activity with no extra flags, so the current
                            // screen stays in the back stack.
                            context.startActivity(new Intent(context, LoginActivity.class));
                            ToastUtils.showToast(context ,baseBean.getMsg());
                        } else if (baseBean!=null&&baseBean.getStatus() == 400) {
                            ToastUtils.showToast(context ,baseBean.getMsg());
                        }
                    }
                });
    }
}
