/*
 * Hosts a web page in a WebView and bridges it to native features. The page calls methods on a
 * JavaScript object registered as "unionCar" to show messages, close the screen, pick, view and
 * remove photos, and pick a date. Picked photos come back in onActivityResult. Each is downscaled,
 * turned upright from its EXIF orientation, PNG-encoded and Base64-encoded on a background thread.
 * It is then posted through mHandler, which calls the page's returnPhotos on the main thread. Date
 * picks travel the same way to addTime. imageList keeps local photo paths in the order the page
 * received them, so the page's indexes in showPic and removePic point into it.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.view.jaguarbao.ImagePagerActivity;
import com.valdatro.xibaojing.utils.ThreadUtils;
import com.valdatro.xibaojing.widget.imageSelector.ImgSelActivity;
import com.valdatro.xibaojing.widget.imageSelector.utils.ConfigUtils;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectDayDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends BaseActivity {

    public String mCustomerId;
    public String mProjectId;
    public String mOrderId = "";
    @BindView(R.id.ac_add_project_title_name)
    TextView mTitleName;
    @BindView(R.id.ac_add_project_delete_button)
    RelativeLayout mDeleteButton;
    @BindView(R.id.ac_add_project_come_back)
    LinearLayout mReturn;
    @BindView(R.id.ac_add_project_web_view)
    WebView mWebView;

    private UserTable mUserTable;
    /**
     * Request code for the image picker started by openAlbum; onActivityResult ignores results
     * that carry any other code.
     */
    public final static int REQUEST_CODE = 1;
    /**
     * Holds the last data URI passed to upload; each photo overwrites it.
     */
    private String urls = "";
    /**
     * Local paths of selected photos. Picker results are appended here, openAlbum(0) clears it,
     * and removePic or a failed encode removes an entry. showPic hands the list to the image
     * pager.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.x_activity_add_project_file_detail;
    }

    /**
     * Reads the ids from the launching intent, loads the stored user, sets the title, hides the
     * delete button and sets up the WebView. The return bar simply closes the screen.
     */
    @Override
    protected void initView() {
        mCustomerId = getIntent().getStringExtra("customerId");
        mProjectId = getIntent().getStringExtra("projectFileId");
        mOrderId = getIntent().getStringExtra("orderId");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mTitleName.setText("添加");
        mDeleteButton.setVisibility(View.GONE);
        initWebView();


        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * JavaScript must be on for the bridge to work. The "unionCar" object is registered before
     * loadUrl, so the first page already sees it. Downloads are handed to whatever app handles
     * ACTION_VIEW for the URL.
     */
    private void initWebView() {
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);// 支持缩放(适配到当前屏幕)
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(false);
        mWebView.addJavascriptInterface(new mobileJsMethod(), "unionCar");
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());

        // The back key closes the screen instead of going back in the WebView's history. Acting
        // only on ACTION_DOWN means one press calls finish once.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
                return false;
            }
        });

        mWebView.loadUrl("http://192.168.18.17/arrange/indexRem.html");
        // A default WebViewClient keeps links the page follows inside this WebView rather than
        // opening them in an external app.
        mWebView.setWebViewClient(new WebViewClient());

    }

    /**
     * Runs only for an OK picker result that has data. All picked paths go into imageList at once
     * on the main thread. Encoding then runs one photo at a time on a sub thread, and each photo
     * is sent to the page in pick order. For example, if three are picked and the second fails to
     * encode, imageList gains three entries, loses the second, and the page gets two photos.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            final ArrayList<String> pathList = data.getStringArrayListExtra("result");
            imageList.addAll(pathList);
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    for (String path : pathList) {
                        try {
                            String photo = getUploadPhotoZoomString(WebViewActivity.this, path);
                            if (photo.isEmpty()) {
                                // Not sent to the page, so dropped here too, keeping the page's
                                // photo indexes in line with imageList.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageList.remove(path);
                                    }
                                });
                                continue;
                            }
                            // The data URI prefix lets the page use the string directly as an
                            // image source.
                            upload("data:image/jpg;base64," + photo);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Called from the background thread; the message hands the data URI to mHandler, because the
     * WebView may only be touched on the main thread.
     */
    private void upload(String urls) throws FileNotFoundException {
        this.urls = urls;
        Message message = new Message();
        message.what = 0;
        message.obj = urls;
        mHandler.sendMessage(message);
    }

    /**
     * Returns the Base64 text of the prepared bitmap, or "" if any step throws. Callers treat ""
     * as a failed photo. The bitmap is recycled in finally, after its bytes have already been
     * copied into the output stream.
     */
    private static String getUploadPhotoZoomString(Context context, String photoFilePath) {
        Bitmap image = null;
        try {
            image = transformToZoomPhotoAndLessMemory(photoFilePath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (image != null) {
                image.recycle();
            }
        }
        return "";
    }

    /**
     * Chooses the colour format and sample rate from the file's byte length, not its pixel size.
     * For example, a 700 KB file falls in the under-1M branch and gets RGB_565 with inSampleSize
     * 4, so a 4000x3000 photo decodes to about 1000x750 at 2 bytes per pixel. The result is then
     * rotated upright.
     */
    private static Bitmap transformToZoomPhotoAndLessMemory(String filePath) {
        File file = new File(filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        // 按文件大小选择颜色格式和采样率
        if (file.length() < 1024 * 256) {// 小于256k
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        } else if (file.length() < 1024 * 512) {// 小于512k
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 2;
        } else if (file.length() < 1024 * 1024) {// 小于1M
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 4;
        } else {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 6;
        }

        options.inPurgeable = true;// 同时设置才会有效
        options.inInputShareable = true;// 当系统内存不够时候图片自动被回收
        options.inJustDecodeBounds = false;
        // The angle is read from the file's EXIF data before decoding, because the decoded bitmap
        // no longer carries that tag.
        int degree = readPictureDegree(file.getAbsolutePath());// 获取相片拍摄角度

        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        //将输入的inputStream解析为位图
        Bitmap mBitmap = BitmapFactory.decodeStream(inputStream, null, options);
        //按拍摄角度旋转位图
        mBitmap = rotatingImageView(degree, mBitmap);

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mBitmap;
    }

    /**
     * 读取某张相片被拍摄时的角度
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            //获取方向
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转图片，使图片保持正确的方向。
     *
     * @param angle  图片需要旋转的角度
     * @param bitmap 原始图片
     */
    private static Bitmap rotatingImageView(int angle, Bitmap bitmap) {
        //旋转图片，动作
        Matrix matrix = new Matrix();
        // The rotation matrix is applied with filtering in createBitmap, so 90 and 270 swap the
        // width and height of the result.
        matrix.postRotate(angle);
        //创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * Case 0 wraps the data URI in single quotes as the one argument of returnPhotos. Case 1
     * passes msg.obj as is, since showTime has already built both quoted, comma-separated
     * arguments.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mWebView.loadUrl("javascript:returnPhotos('" + (String) msg.obj + "')");
                    break;
                case 1:
                    mWebView.loadUrl("javascript:addTime( " + (String) msg.obj + ")");
                    break;
                default:
                    break;
            }
        }
    };

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Each annotated method can be called from the page as unionCar.<name>. WebView calls these
     * methods on its own background thread, which is why showTime moves to the UI thread before
     * building the dialog.
     */
    class mobileJsMethod {

        @JavascriptInterface
        public void creat() {
            showToast("添加成功");
        }

        @JavascriptInterface
        public void creat(String s) {
            showToast(s);
        }

        /**
         * "0" means success: it shows the success message and closes the screen. Any other string
         * is shown as the message.
         */
        @JavascriptInterface
        public void addProject(String string) {
            if (string.equals("0")) {
                showToast("添加成功");
                finish();
            } else {
                showToast(string);
            }
        }

        /**
         * num is how many photos the page already holds; -1 does nothing. 0 also clears imageList
         * so a fresh set starts at index 0. The picker limit is 9 - num, so a page holding 3
         * photos allows up to 6 more.
         */
        @JavascriptInterface
        public void openAlbum(int num) {
            if (num != -1) {
                if (num == 0) {
                    imageList.clear();
                }
                ImgSelActivity.startActivity(WebViewActivity.this, ConfigUtils.getImageConfig(true, true, 9 - num), REQUEST_CODE);
            }
        }

        @JavascriptInterface
        public void showPic(int num) {
            // Opens the pager over all of imageList, starting at index num.
            if (num != -1) {
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(0, 0);
                ImagePagerActivity.startImagePagerActivity(WebViewActivity.this, imageList, num, imageSize);
            }
        }

        @JavascriptInterface
        public void removePic(int num) {
            if (num != -1) {
                // remove(int) removes by position, matching the page's index for the same photo.
                imageList.remove(num);
            }
        }

        @JavascriptInterface
        public void showTime(final String columnId) {
            // On a date pick, the dialog builds the column id and the CalendarUtils-formatted date
            // as two quoted arguments. It posts them as message 1 so addTime runs on the main
            // thread.
            if (columnId != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SelectDayDialog dayDialog = new SelectDayDialog(WebViewActivity.this);
                        dayDialog.show();
                        dayDialog.setOnDayDialogListener(new SelectDayDialog.OnDayDialogListener() {
                            @Override
                            public void onClick(String year, String month, String day) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = "'" + columnId + "','" + CalendarUtils.formatDateAddProZero(year + "-" + month + "-" + day) + "'";
                                mHandler.sendMessage(message);
                            }
                        });
                    }
                });
            }
        }

    }
}
