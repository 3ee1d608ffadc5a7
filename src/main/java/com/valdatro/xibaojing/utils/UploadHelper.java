/*
 * Uploads a local image by blocking on the API call and returns the image's URL. On any failure it
 * logs the error and returns an empty string.
 */
package com.valdatro.xibaojing.utils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.RetrofitManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 同步上传图片（需在子线程调用），走后台的 image/upload 接口
 */
public class UploadHelper {

    /**
     * @param userId   当前用户id，只用于失败日志
     * @param token    登录token，为null时用已保存的登录token
     * @param filePath 本地图片路径
     * @return 上传后图片的网络地址，失败返回空串
     */
    public static String uploadImage(String userId, String token, String filePath) {
        // A null token falls back to the saved LOGIN_TOKEN value, or to an empty string if none is
        // saved.
        if (token == null) {
            token = SharedPrefUtils.getInstance().getStringValue("LOGIN_TOKEN", "");
        }
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        try {
            // toBlocking().first() waits on the calling thread for the first response. Errors
            // surface as RuntimeException, which is caught below.
            BaseBean<String> bean = RetrofitManager.getInstance().create(BaseApiServer.class)
                    .uploadImage(file, token, System.currentTimeMillis())
                    .toBlocking().first();
            if (bean.getStatus() == 200 && bean.getData() != null) {
                return bean.getData();
            }
            LogUtils.getInstance().error("用户" + userId + "上传图片失败：" + bean.getMsg());
        } catch (RuntimeException e) {
            LogUtils.getInstance().error("用户" + userId + "上传图片失败：" + e);
        }
        return "";
    }
}
