/*
 * Checks the server for a newer app version, asks the user to update, downloads the APK with a
 * progress dialog and hands it to the system installer. checkUpdate sends the source, client type
 * and current version name. A non-empty reply either goes to a registered callBack or opens an
 * optional or forced dialog. Confirming opens the download dialog and starts a background thread
 * that shares mSavePath, progress and cancelUpdate with the main thread and reports through
 * mHandler; its finish message leads to installApk. Cancelling reopens the update dialog via
 * updateHandler. The handlers are created during construction, so an instance must be built on a
 * thread with a Looper.
 */
package com.valdatro.xibaojing.global;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ObjectUtils;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.NewUpdateBean;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.UpdateVersionDialog;
import com.valdatro.xibaojing.widget.progress.HorizontalProgressBarWithNumber;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class NewUpdateManager {
    /* 更新Dialog */
    private Dialog mDownloadDialog;
    /* 进度条 */
    private HorizontalProgressBarWithNumber mProgress;
    /* 下载包安装路径 */
    private String mSavePath;
    /* 是否取消更新 */
    private volatile boolean cancelUpdate = false;
    /* 百分比 */
    private int progress;
    /**
     * 下载中
     */
    private final static int DOWNLOAD = 1;
    /**
     * 下载完成
     */
    private final static int DOWNLOAD_FINISH = 2;
    /**
     * 安装权限请求码
     */
    private final static int PERMISSION_UP_APK = 3;
    /**
     * Hosts every dialog and toast and starts the install intent, so all of these need a live
     * activity.
     */
    private Activity mActivity;
    /**
     * http地址
     */
    private String URL;

    /**
     * 服务器端版本号
     */
    public int serverVersionCode;
    /**
     * 服务器端版本号:对应版本名称 versionName
     */
    public String serverVersionName;


    /**
     * 当前版本
     */
    public String currentVersionName;
    private int currentVersionCode;


    /**
     * 是否强制更新 0=不是 1=是
     */
    private int updateSign = 0;
    /**
     * Introduction text from the server, shown as the content of both update dialogs.
     */
    public String updateMessage;


    public Map<String, String> versionMap;
    /**
     * When set, the server reply is reported here and no dialog is opened.
     */
    private callBackListener callBack;


    private String source;

    /**
     * source is sent to the server as the type parameter of the update query.
     */
    public NewUpdateManager(Activity activity, String source) {
        this.source = source;
        mActivity = activity;
    }


    /**
     * Returns at once; the outcome arrives later in the subscriber's onNext or onError.
     */
    public void checkUpdate() {
        isUpdate();
    }


    /**
     * 检查软件是否有更新版本
     */
    private int isUpdate() {
        // 获取当前软件版本
        getVersionCode(mActivity);
        // The version sent is AppConfig's version name, not the one just read into
        // currentVersionName.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("type", source)
                .put("client", "android")
                .put("version", AppConfig.getVersionName())
                .decryptJsonObject()
                .newUpdateInfo("version/update/infoV2", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<NewUpdateBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<NewUpdateBean>>() {
                    @Override
                    public void onNext(BaseBean<NewUpdateBean> newUpdateBeanBaseBean) {
                        // An empty reply or empty data does nothing, so no dialog appears in that
                        // case.
                        if (ObjectUtils.isNotEmpty(newUpdateBeanBaseBean) && ObjectUtils.isNotEmpty(newUpdateBeanBaseBean.getData())) {
                            NewUpdateBean newUpdateBean = newUpdateBeanBaseBean.getData();
                            // With a callback registered, any non-empty reply is reported as true
                            // and the reply fields are not stored.
                            if (callBack != null) {
                                callBack.callBack(true);
                            } else {
                                serverVersionName = newUpdateBean.version;
                                updateMessage = newUpdateBean.introduce;
                                MyApplication.updateVersionUrl = newUpdateBean.downloadUrl;
                                updateSign = newUpdateBean.isForcedUpdating;
                                // Only 0 selects the optional dialog, and any other value, e.g. 2,
                                // opens the forced one; updateHandler reopens a dialog only for 0
                                // or 1.
                                if (newUpdateBean.isForcedUpdating == 0) {
                                    showUpdateDialog();
                                } else {
                                    showMustUpdateDialog();
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text travels in a Bundle to messageHandler, which shows it as
                        // a toast on that handler's thread.
                        Message mesage = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("message", "连接更新服务器出错！===" + e.getMessage());
                        mesage.setData(bundle);
                        messageHandler.sendMessage(mesage);
                    }
                });
        // sign is not changed by the request, so this return value carries no result.
        return sign;
    }


    int sign = 0;

    /**
     * 获取软件版本号
     *
     * @param context
     */
    private void getVersionCode(Context context) {
        // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
        PackageManager pm = context.getPackageManager();
        // If the package lookup fails, the current version fields keep their previous values,
        // which are null and 0 at first.
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            currentVersionCode = pi.versionCode;
            currentVersionName = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示更新程序对话框
     */
    private void showUpdateDialog() {
        if (mActivity != null) {
            // Posting to the content view queues the dialog creation on the main thread's message
            // queue.
            mActivity.findViewById(android.R.id.content).post(() -> {
                UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(mActivity);
                updateVersionDialog.setContent(updateMessage);
                updateVersionDialog.show();
                updateVersionDialog.setOnUpdateVersionDialogListener(new UpdateVersionDialog.OnUpdateVersionDialogListener() {
                    @Override
                    public void onClick(boolean isOK) {
                        // A false result does nothing here; only confirming starts the download.
                        if (isOK) {
                            updateVersionDialog.dismiss();
                            showDownloadDialog();
                        }
                    }
                });
            });
        }
    }

    /**
     * 显示强制更新对话框
     */
    private void showMustUpdateDialog() {
        if (mActivity != null) {
            mActivity.findViewById(android.R.id.content).post(() -> {
                UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(mActivity);
                updateVersionDialog.setContent(updateMessage);
                updateVersionDialog.show();
                // Not cancelable, so the back key cannot dismiss the forced dialog.
                updateVersionDialog.setCancelable(false);
                updateVersionDialog.setOnUpdateVersionDialogListener(new UpdateVersionDialog.OnUpdateVersionDialogListener() {
                    @Override
                    public void onClick(boolean isOK) {
                        if (isOK) {
                            updateVersionDialog.dismiss();
                            showDownloadDialog();
                        }
                    }
                });
            });
        }
    }

    /**
     * 显示已是最新版本
     */
    private void showNoUpdateDialog() {
        // Because the dialog is not cancelable, only the button closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("版本检测");
        builder.setMessage("当前版本:" + currentVersionName + "，已是最新，无需更新！");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 显示进度条
     */
    private void showDownloadDialog() {
        // Reset first so that an earlier cancel does not stop the new download at its first chunk.
        cancelUpdate = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View v = inflater.inflate(R.layout.softupdate_progress, null);
        mProgress = v.findViewById(R.id.update_progress);
        builder.setView(v);
        builder.setCancelable(false);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The flag is volatile, so the download thread sees it at its next loop check; the
                // chunk in progress is still written. The empty message makes updateHandler reopen
                // the update dialog.
                cancelUpdate = true;
                updateHandler.sendEmptyMessage(0);
            }
        });
        mDownloadDialog = builder.create();
        mDownloadDialog.show();
        downloadApk();
    }

    private void downloadApk() {
        new downloadApkThread().start();
    }

    /**
     * Null-tolerant close that logs an IOException instead of rethrowing it, for use in finally.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            InputStream is = null;
            FileOutputStream fos = null;
            HttpURLConnection conn = null;
            try {
                // 判断SD卡是否存在
                if (Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED)) {
                    // 获得存储卡的路径
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    // With mounted external storage the APK goes into a xibao folder at the
                    // storage root; otherwise a fixed path in the app's private data directory is
                    // used.
                    mSavePath = sdpath + "xibao";
                } else {
                    mSavePath = "/data/data/com.valdatro.xibaojing/download";
                }
                URL url = new URL(MyApplication.updateVersionUrl);
                // 创建连接
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();
                // 创建输入流
                is = conn.getInputStream();
                File file = new File(mSavePath);
                // 判断文件目录是否存在
                if (!file.exists()) {
                    // mkdir creates only the final folder level.
                    file.mkdir();
                }
                File apkFile = new File(mSavePath, "xibao.apk");
                //修改chmod
                String chmodCommand = "chmod";
                // Mode 755 gives other users read and execute access to the file and folder; each
                // chmod runs as a separate process whose exit status is not awaited.
                String mode = "755";
                String apkPath = mSavePath + "/xibao.apk";
                String folderPath = mSavePath;
                String[] apkChmodArgs = {chmodCommand, mode, apkPath};
                String[] folderChmodArgs = {chmodCommand, mode, folderPath};

                ProcessBuilder apkChmodBuilder = new ProcessBuilder(apkChmodArgs);
                ProcessBuilder folderChmodBuilder = new ProcessBuilder(folderChmodArgs);
                try {
                    apkChmodBuilder.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fos = new FileOutputStream(apkFile);
                int count = 0;
                // 缓存
                byte buf[] = new byte[1024];
                // 写入到文件中
                do {
                    // read returns -1 at end of stream, which is what ends the loop.
                    int numread = is.read(buf);
                    // Worked example: with a length of 2,048,000 bytes and 1,024,000 read,
                    // progress is (1024000 / 2048000) * 100 = 50; the float cast keeps the
                    // division from truncating to 0.
                    count += numread;
                    // 计算进度条位置
                    progress = (int) (((float) count / length) * 100);
                    // 更新进度
                    mHandler.sendEmptyMessage(DOWNLOAD);
                    // At end of stream the folder is chmod-ed and DOWNLOAD_FINISH is sent before
                    // leaving the loop; a cancel leaves the loop without that message, so nothing
                    // is installed.
                    if (numread <= 0) {
                        // 下载完成
                        folderChmodBuilder.start();
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (!cancelUpdate);// 点击取消就停止下载.
                // These closes cover the normal path, and the finally block covers the exception
                // path.
                fos.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // 取消下载对话框显示
            mDownloadDialog.dismiss();
        }
    }

    /**
     * Runs on the thread that built this object and applies what the download thread reports; the
     * progress value is read from the shared field, not from the message.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // 设置进度条位置
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH://打开文件进行安装

                    // The install-permission check runs only when SDK_INT equals API 26, and every
                    // other version goes straight to installApk. The settings screen's result goes
                    // to the activity's onActivityResult with PERMISSION_UP_APK, not to this
                    // class.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {//如果是8.0系统
                        if (mActivity.getPackageManager().canRequestPackageInstalls()) {
                            //安装应用代码
                            installApk();
                        } else {
                            //请求安装权限
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mActivity.getPackageName()));
                            mActivity.startActivityForResult(intent, PERMISSION_UP_APK);
                            ToastUtils.showToast(mActivity, "请允许打开安装权限");
                        }
                    } else {
                        installApk();
                    }
                    LogUtils.getInstance().info("installApk------");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Reached after a cancel: updateSign 0 reopens the optional dialog, 1 reopens the forced one,
     * and other values show nothing.
     */
    private Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (updateSign == 0) {
                showUpdateDialog();
            } else if (updateSign == 1) {
                showMustUpdateDialog();
            }
        }
    };

    private Handler messageHandler = new Handler() {

        public void handleMessage(Message msg) {
            Toast.makeText(mActivity, msg.getData().getString("message"),
                    Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 安装应用
     */
    private void installApk() {
        // Returns silently when no file exists, e.g. when the download failed before the file was
        // created.
        File apkfile = new File(mSavePath, "xibao.apk");
        if (!apkfile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri =
                    FileProvider.getUriForFile(mActivity, "com.valdatro.xibaojing.fileProvider", apkfile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                    "application/vnd.android.package-archive");
        }
        mActivity.startActivity(intent);
    }


    /**
     * Must be called before checkUpdate for the reply to reach the callback.
     */
    public void setCallBack(callBackListener callBack) {
        this.callBack = callBack;
    }

    /**
     * isNewVersion is true on every call made in this class.
     */
    public interface callBackListener {
        void callBack(boolean isNewVersion);
    }

}
