/*
 * Lets the user pick images from the device media store in a three-column grid, newest first, and
 * returns the chosen absolute paths as a string list under the "result" extra. Callers start it
 * through startActivity with an ImgSelConfig that sets single or multi selection, the limit, an
 * optional camera cell and the title bar look. Loading waits for storage permission, and the query
 * runs on a background thread before the shared images list is swapped on the UI thread. Single
 * selection returns on the first tap, multi selection toggles paths until confirm returns them,
 * and a camera shot returns its file alone.
 */
package com.valdatro.xibaojing.widget.imageSelector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.imageSelector.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选择图片：按时间倒序显示全部图片，单选时点一张即返回，多选时最多选maxNum张后点确定返回；
 * needCamera时第一格为拍照，拍完直接返回这张照片。选中的路径以"result"返回（ArrayList<String>）。
 */
public class ImgSelActivity extends AppCompatActivity {
    /**
     * Extra key for the serialized config. onCreate reads it back, so the config must be passed
     * through startActivity.
     */
    private static final String INTENT_CONFIG = "config";
    /**
     * Extra key under which exit puts the list of selected paths.
     */
    private static final String INTENT_RESULT = "result";
    /**
     * Request codes for the storage permission and the camera result. onRequestPermissionsResult
     * and onActivityResult filter on them.
     */
    private static final int REQUEST_STORAGE = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Number of grid columns. It also divides the parent width to make square cells.
     */
    private static final int SPAN_COUNT = 3;
    /**
     * Authority handed to FileProvider. It must match a provider declared for the app, or
     * getUriForFile cannot build a URI.
     */
    private static final String FILE_PROVIDER = "com.valdatro.xibaojing.fileProvider";
    /**
     * Bundle key that carries the pending camera file path across recreation.
     */
    private static final String STATE_CAMERA_FILE = "cameraFile";

    private ImgSelConfig config;
    /**
     * Media store results shown by the adapter. They are replaced only on the UI thread after a
     * load.
     */
    private final List<Image> images = new ArrayList<>();
    /**
     * Paths picked in multi mode, in tap order. This list drives both the check marks and the
     * confirm count.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private ImageAdapter adapter;
    private TextView tvConfirm;
    /**
     * Target file for the camera. It is saved in the instance state because the activity can be
     * recreated while the camera app is in front, and onActivityResult still needs the path.
     */
    private File cameraFile;

    /**
     * Starts the picker for a result, and the caller reads the paths from the "result" extra with
     * RESULT_OK. Backing out finishes without a result, which the platform reports as canceled.
     */
    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        Intent intent = new Intent(activity, ImgSelActivity.class);
        intent.putExtra(INTENT_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_activity_img_sel);
        config = (ImgSelConfig) getIntent().getSerializableExtra(INTENT_CONFIG);
        // Restores the camera file after recreation, so a photo taken meanwhile can still be
        // returned.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_CAMERA_FILE) != null) {
            cameraFile = new File(savedInstanceState.getString(STATE_CAMERA_FILE));
        }

        // -1 is the builder default and keeps the theme's status bar color. setStatusBarColor
        // needs API 21.
        if (config.statusBarColor != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(config.statusBarColor);
        }
        findViewById(R.id.rl_img_sel_title_bar).setBackgroundColor(config.titleBgColor);
        ImageView ivBack = findViewById(R.id.iv_img_sel_back);
        // -1 likewise keeps the layout's own back icon.
        if (config.backResId != -1) {
            ivBack.setImageResource(config.backResId);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = findViewById(R.id.tv_img_sel_title);
        tvTitle.setText(config.title);
        tvTitle.setTextColor(config.titleColor);
        tvConfirm = findViewById(R.id.tv_img_sel_confirm);
        tvConfirm.setTextColor(config.btnTextColor);
        // The confirm button appears only in multi mode, because single mode returns on tap.
        tvConfirm.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a confirm tap does nothing.
                if (!selected.isEmpty()) {
                    exit(selected);
                }
            }
        });
        // Shows the starting count, for example 确定(0/9) with the default limit of 9.
        updateConfirm();

        RecyclerView recyclerView = findViewById(R.id.rv_img_sel);
        recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        adapter = new ImageAdapter();
        recyclerView.setAdapter(adapter);

        // Images load at once if read permission is already granted, otherwise after the user
        // grants it. On denial the grid shows only the camera cell, if that is enabled.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled here. Its first result entry is checked, since it is
        // the only permission requested.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    /**
     * 在子线程查询媒体库，完成后刷新列表
     */
    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Image> result = new ArrayList<>();
                // Reads only the path and display name columns, sorted by DATE_ADDED descending so
                // the newest image comes first.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME},
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Column 0 is DATA and column 1 is DISPLAY_NAME, in the order of the
                        // projection above.
                        String path = cursor.getString(0);
                        // Rows with a null path or a missing file are skipped, so the grid holds
                        // only files present on disk.
                        if (path != null && new File(path).exists()) {
                            result.add(new Image(path, cursor.getString(1)));
                        }
                    }
                    cursor.close();
                }
                // The list is swapped on the UI thread because the adapter reads it there while
                // binding.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        images.clear();
                        images.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private void updateConfirm() {
        // Shows the picked count over the limit, for example 确定(3/9) for 3 images with maxNum 9.
        tvConfirm.setText("确定(" + selected.size() + "/" + config.maxNum + ")");
    }

    private void onImageClick(Image image, int position) {
        // In single mode the tapped path is returned at once in a one-element list.
        if (!config.multiSelect) {
            ArrayList<String> result = new ArrayList<>();
            result.add(image.path);
            exit(result);
            return;
        }
        // Tapping a selected image deselects it. A new image is added only while fewer than maxNum
        // are picked; otherwise a toast shows and nothing changes.
        if (selected.contains(image.path)) {
            selected.remove(image.path);
        } else if (selected.size() >= config.maxNum) {
            Toast.makeText(this, "最多只能选择" + config.maxNum + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(image.path);
        }
        // Only the tapped cell is rebound to refresh its check mark, then the button count is
        // updated.
        adapter.notifyItemChanged(position);
        updateConfirm();
    }

    private void openCamera() {
        // Uses the app's own pictures directory, and the timestamp in the name gives each shot a
        // new file.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The camera app gets a content URI with write permission rather than a raw file path.
        Uri uri = FileProvider.getUriForFile(this, FILE_PROVIDER, cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is returned only when the camera reports success and the file exists. A
        // canceled capture leaves the picker open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            ArrayList<String> result = new ArrayList<>();
            result.add(cameraFile.getAbsolutePath());
            exit(result);
        }
    }

    /**
     * Shared exit for single tap, confirm and camera.
     */
    private void exit(ArrayList<String> result) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(INTENT_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Grid adapter over images, with an optional camera cell at position 0 that shifts every image
     * by one.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

        /**
         * Returns 1 when the camera cell is shown, else 0. With the camera on, adapter position 5
         * maps to images index 4.
         */
        private int cameraOffset() {
            return config.needCamera ? 1 : 0;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ImgSelActivity.this).inflate(R.layout.x_item_img_sel, parent, false);
            // 正方形格子
            view.getLayoutParams().height = parent.getMeasuredWidth() / SPAN_COUNT;
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Clears the image and hides the check because a recycled holder may still show an
            // earlier picture.
            if (position < cameraOffset()) {
                holder.tvCamera.setVisibility(View.VISIBLE);
                holder.ivCheck.setVisibility(View.GONE);
                holder.ivImage.setImageDrawable(null);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCamera();
                    }
                });
                return;
            }
            final Image image = images.get(position - cameraOffset());
            holder.tvCamera.setVisibility(View.GONE);
            // The check box shows only in multi mode. Its state is read from selected on every
            // bind, so recycled holders show the right mark.
            holder.ivCheck.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
            holder.ivCheck.setImageResource(selected.contains(image.path)
                    ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            // Loading the picture is left to the loader given in the config.
            config.loader.displayImage(ImgSelActivity.this, image.path, holder.ivImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's adapter position is read at click time rather than captured at
                    // bind time.
                    onImageClick(image, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Image count plus the camera cell, if there is one.
            return images.size() + cameraOffset();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView ivImage;
            final ImageView ivCheck;
            final TextView tvCamera;

            Holder(View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.iv_img_sel_image);
                ivCheck = itemView.findViewById(R.id.iv_img_sel_check);
                tvCamera = itemView.findViewById(R.id.tv_img_sel_camera);
            }
        }
    }
}
