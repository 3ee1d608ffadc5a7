/*
 * Offers camera, gallery or cancel for picking a new avatar picture, and launches the chosen
 * system activity through the hosting Activity, so the result arrives there. Before each click is
 * handled, initFile rewrites the file paths and the picture Uri held in static fields on
 * Constants, and the camera intent then uses that file as its output. The context passed in must
 * be an Activity, because the constructor casts it and startActivityForResult is called on it.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.Constants;

import java.io.File;

public class ReplaceAvatarDialog extends SimpleDialog implements View.OnClickListener {
    public View mView;
    public TextView mCamera, mGalley, mCancel;
    public LinearLayout mRoot, mChild;

    public Activity mActivity;

    public ReplaceAvatarDialog(Context context) {
        super(context);

        mActivity = (Activity) context;

        View view = LayoutInflater.from(context).inflate(R.layout.x_dialog_replace_avatar, null);
        setContentView(view);
        mView = view;

        initView();
    }

    private void initView() {
        mRoot = mView.findViewById(R.id.dialog_replace_avatar_child);
        mChild = mView.findViewById(R.id.dialog_replace_avatar_child);
        mCamera = mView.findViewById(R.id.dialog_replace_avatar_camera);
        mGalley = mView.findViewById(R.id.dialog_replace_avatar_galley);
        mCancel = mView.findViewById(R.id.dialog_replace_avatar_cancel);

        mRoot.setOnClickListener(this);
        mChild.setOnClickListener(this);
        mCamera.setOnClickListener(this);
        mGalley.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Runs on every click, including cancel and container taps. Each new photo therefore gets
        // a fresh time-stamped file name, and anything that later reads Constants sees the paths
        // from the most recent click.
        initFile();

        if (view == mCamera) {
            camera();
        } else if (view == mGalley) {
            gallery();
        } else if (view == mCancel) {
            dismiss();
        } else {
            // A tap on the container views matches none of the buttons and returns here, leaving
            // the dialog open.
            return;
        }

        // Reached after the camera or gallery branch, closing the dialog once the other activity
        // has been started.
        dismiss();
    }

    /** 打开相机 */
    private final static int RESULT_ACTIONCAMERA = 1500;

    /** 打开相册 */
    private final static int RESULT_GALLERY = 1600;

    private void initFile() {
        Constants.absolutePicPath = Constants.fileSavePath + Constants.cropFileName;
        Constants.absolutePicFile = new File(Constants.absolutePicPath);

        // The current time in milliseconds gives a name such as 1234567890123.png, so shots taken
        // in different milliseconds get distinct files.
        Constants.origFileName = System.currentTimeMillis() + ".png";
        Constants.fileSave = new File(checkDirPath(Constants.fileSavePath), Constants.origFileName);
        Constants.picUri = Uri.fromFile(Constants.fileSave);
    }

    // 调用照相机
    private void camera() {
        Intent actionCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            actionCamera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // content:// 代替 file:///
            Uri uri = FileProvider.getUriForFile(mActivity,"com.valdatro.xibaojing.fileProvider", Constants.fileSave);
            actionCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            actionCamera.putExtra(MediaStore.EXTRA_OUTPUT, Constants.picUri);
        }
        // The Activity's result handler sees request code 1500 for a camera result; 1600 marks a
        // gallery pick.
        mActivity.startActivityForResult(actionCamera, RESULT_ACTIONCAMERA);
    }

    // 调用图库
    private void gallery() {
        Intent actionGallery = new Intent(Intent.ACTION_PICK);
        actionGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(actionGallery, RESULT_GALLERY);
    }

    /**
     * 检查文件存储路径是否存在,不存在，则创建
     */
    private static String checkDirPath(String dirPath) {
        // An empty path yields an empty string and creates nothing. Otherwise any missing
        // directories are created and the same path is returned.
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }

        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }
}
