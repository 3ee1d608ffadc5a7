/*
 * Collects string keys, a result code and mutable static fields shared across screens. The
 * portrait fields are plain public statics that callers set and read, so their values depend on
 * the order in which screens write them.
 */
package com.valdatro.xibaojing.global;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 全局常量与共享状态
 */
public class Constants {

    /**
     * 从启动页广告进入网页时带的参数名，网页关闭后回到主页
     */
    public static final String GO_TO_MAIN_ACTIVITY = "goToMainActivity";

    /**
     * SharedPreferences键：启动后是否需要弹出主页广告
     */
    public static final String POP_IMAGE_ADVERTISEMENT = "popImageAdvertisement";

    /**
     * SharedPreferences键：用户是否点了更新
     */
    public static final String IS_UPDATE_APP = "isUpdateApp";

    /**
     * 选择房屋地址页面返回的结果码
     */
    public static final int RESULT_CODE_TO_ASSISTANT_HOUSE_SEARCH = 1001;

    /**
     * 登录页是否记住密码
     */
    public static boolean IS_REMEMBER_LOGIN = false;

    /**
     * 头像拍照/裁剪的保存目录和文件
     */
    public static String fileSavePath = Environment.getExternalStorageDirectory().getPath() + "/xibaojing/portrait/";
    public static String cropFileName = "crop_portrait.png";
    /**
     * Starts as null and stays null until a caller assigns it; the same holds for the fields
     * below.
     */
    public static String origFileName;
    public static String absolutePicPath;
    public static File absolutePicFile;
    public static File fileSave;
    public static Uri picUri;
}
