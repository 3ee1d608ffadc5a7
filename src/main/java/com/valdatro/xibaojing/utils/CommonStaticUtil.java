/*
 * Static helpers bound to the application context. isExperienceAccountName checks a name against
 * experience accounts kept in string resources. A JPush tag callback and a main-thread Handler
 * work together to retry tag setting. When a tag call times out with the network up, the callback
 * posts the same tags to the Handler with a 60 second delay. The Handler then calls JPush again
 * with that same callback, so each further timeout schedules another retry.
 */
package com.valdatro.xibaojing.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.MyApplication;

import java.util.HashSet;
import java.util.Set;

public class CommonStaticUtil {

    /**
     * Read once at class load, so MyApplication's context must already be set; mHandler also needs
     * it for the main looper.
     */
    private static final Context context = MyApplication.getContext();

    /**
     * Compares exactly and case-sensitively against eight resources: four account names and four
     * mobiles. A null name throws NullPointerException.
     */
    public static boolean isExperienceAccountName(String name) {
        return (name.equals(context.getResources().getString(R.string.experience_manager_account_name))
                || name.equals(context.getResources().getString(R.string.experience_store_account_name))
                || name.equals(context.getResources().getString(R.string.experience_assistant_account_name))
                || name.equals(context.getResources().getString(R.string.experience_beautician_account_name))

                || name.equals(context.getResources().getString(R.string.experience_manager_mobile))
                || name.equals(context.getResources().getString(R.string.experience_store_mobile))
                || name.equals(context.getResources().getString(R.string.experience_assistant_mobile))
                || name.equals(context.getResources().getString(R.string.experience_beautician_mobile))
        );
    }

    /**
     * Every member is static, so the returned instance carries no state of its own.
     */
    public static CommonStaticUtil newIntance() {
        return new CommonStaticUtil();
    }

    /**
     * Message codes for mHandler; MSG_SET_ALIAS is accepted there but does nothing.
     */
    public static final int MSG_SET_ALIAS = 1001;
    public static final int MSG_SET_TAGS = 1002;
    public static final int MSG_SET_NULLTAGS = 1003;

    public static TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i("TAG", "Set tag and alias success");
                    break;
                case 6002://"Failed due to timeout. Try again after 60s."
                    Log.i("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟 60 秒来调用 Handler 设置别名和标签
                    if (JpushUtil.isConnected(context)) {
                        // 1000 * 60 is 60,000 ms, the wait the error code names, and the tags from
                        // this result are resent unchanged.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    } else {
                        Log.i("Tag", "No network");
                    }
                    break;
                default:
                    // Other failure codes are only logged and are not retried.
                    Log.e("Tag", "Failed with errorCode = " + code);
            }

        }
    };

    /**
     * Bound to the main looper, so handleMessage and its JPush calls run on the UI thread
     * whichever thread posted the message.
     */
    public static Handler mHandler = new Handler(context.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    break;
                case MSG_SET_TAGS:
                    // msg.obj must be a Set<String>, or the cast throws. The alias is passed as
                    // null.
                    JPushInterface.setAliasAndTags(context, null, (Set<String>) msg.obj, mTagsCallback);
                    break;
                case MSG_SET_NULLTAGS:
                    // Sends an empty tag set through the same callback, so its result is handled
                    // the same way.
                    JPushInterface.setAliasAndTags(context, null, new HashSet<String>(), mTagsCallback);
                    break;
                default:
                    Log.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };
}
