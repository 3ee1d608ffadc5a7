/*
 * Requests Android runtime permissions for an Activity or Fragment and routes the outcome to
 * annotated methods on that object. The builder calls fill mObject, mRequestCode and mPermissions.
 * request() asks only for permissions not yet granted, or runs the success method at once if none
 * are missing. The page must forward its onRequestPermissionsResult to requestPermissionsResult.
 * That method rechecks the grant state and then runs the success method, shows a settings dialog,
 * or runs the fail method, each found by reflection in executeMethod.
 */
package com.valdatro.xibaojing.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：
 * PermissionHelper.with(activity或fragment).requestCode(code).requestPermission(权限...).request();
 * 结果回到页面的onRequestPermissionsResult后交给requestPermissionsResult，
 * 全部授予时执行页面中@PermissionSucceed(requestCode = code)的方法，否则执行@PermissionFail的方法；
 * 被拒绝且不再询问的权限，弹框引导用户去设置里开启。
 */
public class PermissionHelper {

    /**
     * Activity或Fragment
     */
    private final Object mObject;
    /**
     * Defaults to 0 when requestCode() is not called, and it must match the code in the annotation
     * for that method to run.
     */
    private int mRequestCode;
    /**
     * Must be set by requestPermission() before request(), since getDeniedPermissions iterates
     * over it.
     */
    private String[] mPermissions;

    private PermissionHelper(Object object) {
        mObject = object;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public static PermissionHelper with(Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    public PermissionHelper requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionHelper requestPermission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /**
     * 已全部授予时直接执行成功方法，否则只申请还没有的权限
     */
    public void request() {
        // Permissions are checked against the hosting Activity even for a Fragment, because
        // checkSelfPermission needs a Context.
        List<String> deniedPermissions = getDeniedPermissions(getActivity(mObject), mPermissions);
        if (deniedPermissions.isEmpty()) {
            executeMethod(mObject, PermissionSucceed.class, mRequestCode);
            return;
        }
        String[] permissions = deniedPermissions.toArray(new String[0]);
        // A Fragment requests through its own requestPermissions, so the result is delivered to
        // that Fragment's onRequestPermissionsResult.
        if (mObject instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) mObject, permissions, mRequestCode);
        } else {
            ((Fragment) mObject).requestPermissions(permissions, mRequestCode);
        }
    }

    /**
     * 处理申请结果
     *
     * @param object         Activity或Fragment
     * @param requestCode    申请码
     * @param permissions    申请的权限
     * @param permissionName 权限的中文名称，用于提示
     */
    public static void requestPermissionsResult(Object object, int requestCode, String[] permissions, String permissionName) {
        final Activity activity = getActivity(object);
        // Grant state is read again from the system rather than from grant results, so the same
        // check as in request() decides success.
        List<String> deniedPermissions = getDeniedPermissions(activity, permissions);
        if (deniedPermissions.isEmpty()) {
            executeMethod(object, PermissionSucceed.class, requestCode);
            return;
        }
        for (String permission : deniedPermissions) {
            // After a denial, a false rationale flag means the user chose not to be asked again.
            // The first such permission shows one dialog and returns, so the fail method is not
            // run in that case.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                //不再询问：只能到设置里开启
                new AlertDialog.Builder(activity)
                        .setTitle("权限申请")
                        .setMessage("需要" + permissionName + "，请到设置中开启")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package URI opens this app's own details page in system
                                // settings.
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }
                        })
                        .show();
                return;
            }
        }
        executeMethod(object, PermissionFail.class, requestCode);
    }

    private static Activity getActivity(Object object) {
        if (object instanceof Activity) {
            return (Activity) object;
        }
        // Any object that is not an Activity is cast to Fragment, so passing another type throws
        // ClassCastException.
        return ((Fragment) object).getActivity();
    }

    private static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * 反射执行带有该注解且requestCode相同的方法
     */
    private static void executeMethod(Object object, Class<? extends Annotation> annotationClass, int requestCode) {
        // getDeclaredMethods() covers only methods declared on the object's own class, not
        // inherited ones, and returns them in no fixed order. If two methods share a code, which
        // one runs is not defined.
        for (Method method : object.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(annotationClass);
            if (annotation == null) {
                continue;
            }
            int code = annotation instanceof PermissionSucceed
                    ? ((PermissionSucceed) annotation).requestCode()
                    : ((PermissionFail) annotation).requestCode();
            if (code == requestCode) {
                try {
                    method.setAccessible(true);
                    // The method is invoked with no arguments, so it must declare no parameters.
                    // Any failure, including an exception thrown inside it, is rethrown wrapped in
                    // a RuntimeException.
                    method.invoke(object);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }
}
