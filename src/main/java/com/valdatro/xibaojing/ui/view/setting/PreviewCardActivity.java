/*
 * Builds a service business card for the signed-in user and saves a PNG snapshot of it into the
 * device's DCIM folder. initView fills the personal part from the cached user record. The company
 * and statistics part comes from a BusinessCardBean passed as the intent extra businessCardBean,
 * and initView then hooks up the save button. A save tap draws rlPreviewCard into a bitmap and
 * hands it to saveBitmap. On API 23 and above without storage-write permission, it requests the
 * permission with code 1 instead, and onRequestPermissionsResult repeats the snapshot and save
 * once it is granted.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.extra.BusinessCardBean;
import com.valdatro.xibaojing.utils.BitmapUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.cornerImageView.CornerImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @description: 预览名片界面
 */
public class PreviewCardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.btn_save_card)
    TextView btnSaveCard;
    @BindView(R.id.rl_preview_card)
    RelativeLayout rlPreviewCard;
    @BindView(R.id.rl_company_info)
    RelativeLayout rlCompanyInfo;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.img_role)
    ImageView imgRole;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.civ_company_logo)
    CornerImageView civCompanyLogo;
    @BindView(R.id.tv_depart_name)
    TextView tvDepartName;
    @BindView(R.id.tv_often_service)
    TextView tvOftenService;
    @BindView(R.id.ll_often_service)
    LinearLayout llOftenService;
    @BindView(R.id.tv_total_service)
    TextView tvTotalService;
    @BindView(R.id.ll_total_service)
    LinearLayout llTotalService;
    @BindView(R.id.view_line_one)
    View lineOne;
    @BindView(R.id.tv_service_count)
    TextView tvServiceCount;
    @BindView(R.id.ll_service_count)
    LinearLayout llServiceCount;
    @BindView(R.id.view_line_two)
    View lineTwo;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.view_line_three)
    View linethree;
    @BindView(R.id.ll_data_root)
    LinearLayout llDataRoot;
    @BindView(R.id.tv_saying)
    TextView tvSaying;
    @BindView(R.id.ll_saying_root)
    LinearLayout llSayingRoot;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.ll_img_code)
    LinearLayout llImgCode;
    private UserTable mUserTable;
    /**
     * Default empty bean, so when no extra is passed UpdateUI shows placeholders and hides the
     * optional rows.
     */
    private BusinessCardBean businessCardBean = new BusinessCardBean();
    /**
     * Holds the most recent snapshot of the card layout and is overwritten on each save.
     */
    private Bitmap bitmap = null;
    /**
     * App-specific external files directory plus /xibao/, evaluated once when the class is loaded,
     * through the application context.
     */
    public static String SDPATH = MyApplication.getContext().getExternalFilesDir(null) + "/xibao/";

    @Override
    protected void initView(){
        super.initView();
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textHeadTitle.setText("生成服务名片");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // The default bean is kept unless the extra is present; the cast expects the extra to be a
        // BusinessCardBean.
        if (getIntent().getSerializableExtra("businessCardBean") != null){
            businessCardBean = (BusinessCardBean) getIntent().getSerializableExtra("businessCardBean");
        }
        // TextUtils.isEmpty treats both null and "" as missing, so either shows the default
        // avatar.
        if (!TextUtils.isEmpty(mUserTable.getAvatarapp())){
            Glide.with(this).asBitmap().load(mUserTable.getAvatarapp()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .placeholder(R.drawable.x_new_x_b_default_avatar).error(R.drawable.x_new_x_b_default_avatar).into(civAvatar);
        }else{
            civAvatar.setImageDrawable(getResources().getDrawable(R.drawable.x_new_x_b_default_avatar));
        }
        // Missing name or mobile is shown as --, keeping the card layout filled.
        tvName.setText(TextUtils.isEmpty(mUserTable.getUsername())?"--":mUserTable.getUsername());
        tvMobile.setText(TextUtils.isEmpty(mUserTable.getMobile())?"手机号：--":"手机号："+mUserTable.getMobile());
        // Role values "3" and "4" pick a badge icon; any other value leaves img_role with whatever
        // its layout sets.
        if ("3".equals(mUserTable.getXbrole())){
            imgRole.setImageResource(R.drawable.icon_role_gw);//顾问
        }else if ("4".equals(mUserTable.getXbrole())){
            imgRole.setImageResource(R.drawable.icon_role_mrs);
        }
        tvCompanyName.setText(!TextUtils.isEmpty(mUserTable.getCompanyName())?mUserTable.getCompanyName():"--");
        // Must run after mUserTable is loaded, because UpdateUI reads the department name from it.
        UpdateUI(businessCardBean);
        initEvent();
    }

    private void UpdateUI(BusinessCardBean businessCardBean) {
        if (businessCardBean != null){
            // An empty logo hides the logo view instead of leaving an empty space.
            if (!TextUtils.isEmpty(businessCardBean.getLogo())){
                civCompanyLogo.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(businessCardBean.getLogo()).into(civCompanyLogo);
            }else {
                civCompanyLogo.setVisibility(View.GONE);
            }
            // Combines the card's city and the user's department, each replaced by -- when empty;
            // a missing city with department D gives --·D.
            String departmentName = !TextUtils.isEmpty(mUserTable.getDepartmentName())?mUserTable.getDepartmentName():"--";
            String city = !TextUtils.isEmpty(businessCardBean.getCity())?businessCardBean.getCity():"--";
            tvDepartName.setText(city+"·"+departmentName);
            // Counts the hidden statistic rows; when all four are hidden, the whole statistics
            // block is hidden below.
            int visCount = 0;
            if (!TextUtils.isEmpty(businessCardBean.getUsualNums())) {
                llOftenService.setVisibility(View.VISIBLE);
                tvOftenService.setText(businessCardBean.getUsualNums());
            }else {
                llOftenService.setVisibility(View.GONE);
                visCount++;
            }
            // The second to fourth rows each carry a separator line that is shown and hidden with
            // them; the first row has none.
            if (!TextUtils.isEmpty(businessCardBean.getServiceNums())) {
                llTotalService.setVisibility(View.VISIBLE);
                tvTotalService.setText(businessCardBean.getServiceNums());
                lineOne.setVisibility(View.VISIBLE);
            } else {
                lineOne.setVisibility(View.GONE);
                llTotalService.setVisibility(View.GONE);
                visCount++;
            }
            if (!TextUtils.isEmpty(businessCardBean.getProductNums())) {
                llServiceCount.setVisibility(View.VISIBLE);
                tvServiceCount.setText(businessCardBean.getProductNums());
                lineTwo.setVisibility(View.VISIBLE);
            }else {
                llServiceCount.setVisibility(View.GONE);
                lineTwo.setVisibility(View.GONE);
                visCount++;
            }
            // The rate is shown with a percent sign appended, so "98" displays as 98%.
            if (!TextUtils.isEmpty(businessCardBean.getFavorableRate())){
                llPraise.setVisibility(View.VISIBLE);
                tvPraise.setText(businessCardBean.getFavorableRate() + "%");
                linethree.setVisibility(View.VISIBLE);
            }else {
                llPraise.setVisibility(View.GONE);
                linethree.setVisibility(View.GONE);
                visCount++;
            }
            // Example: only the favorable rate set gives visCount 3, so the block stays visible
            // with one row; an empty bean gives 4 and hides it.
            if (visCount == 4){
                llDataRoot.setVisibility(View.GONE);
            }else {
                llDataRoot.setVisibility(View.VISIBLE);
            }
            // An empty signature leaves the text view with its layout content.
            if (!TextUtils.isEmpty(businessCardBean.getSignature())){
                tvSaying.setText(businessCardBean.getSignature());
            }
            // The QR label and image container are shown or hidden together.
            if (!TextUtils.isEmpty(businessCardBean.getQrCode())){
                tvCode.setVisibility(View.VISIBLE);
                llImgCode.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(businessCardBean.getQrCode()).into(imgCode);
            }else {
                tvCode.setVisibility(View.GONE);
                llImgCode.setVisibility(View.GONE);
            }
        }
    }


    private void initEvent() {
        btnSaveCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops a second tap that follows too quickly, avoiding a duplicate save.
        if (StringUtils.isDoubleClick()){
            return;
        }
        switch (v.getId()){
            case R.id.btn_save_card:
                // Runtime permissions exist only from API 23, so older versions go straight to the
                // snapshot and save.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Log.e("permission","动态申请");
                        // Request code 1 is the value checked in onRequestPermissionsResult to
                        // resume the save.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }else {
                        // Uses the card layout's current measured width and height, and names the
                        // file after the current time in milliseconds, so successive saves get new
                        // names.
                        bitmap = BitmapUtils.convertViewToBitmap(rlPreviewCard, rlPreviewCard.getWidth(), rlPreviewCard.getHeight());
                        saveBitmap(bitmap, System.currentTimeMillis() + ".png");
                    }
                }else {
                    bitmap = BitmapUtils.convertViewToBitmap(rlPreviewCard, rlPreviewCard.getWidth(), rlPreviewCard.getHeight());
                    saveBitmap(bitmap, System.currentTimeMillis() + ".png");
                }

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1){
            // An empty grantResults array, as when the request is cancelled, is handled as a
            // denial and shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                bitmap = BitmapUtils.convertViewToBitmap(rlPreviewCard, rlPreviewCard.getWidth(), rlPreviewCard.getHeight());
                saveBitmap(bitmap, System.currentTimeMillis() + ".png");
            }else {
                Toast.makeText(this, "拒绝授权", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes the bitmap as PNG, then asks the media scanner to index it so it appears in the
     * gallery. The File is returned even if writing failed; an IOException is logged and shown as
     * a failure toast.
     */
    public File saveBitmap(Bitmap bm, String picName) {
        Log.e("", "保存图片");
        String path;
        // Build.BRAND is compared exactly and case-sensitively; two brand values write into
        // DCIM/Camera and every other brand into DCIM directly.
        if (Build.BRAND.equals("xiaomi")) {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else if (Build.BRAND.equals("Huawei")) {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picName;
        }
        File file = new File(path);
        // When nothing is at the path, mkdirs creates it as an empty directory together with any
        // missing parents. The delete that follows removes that entry, or any earlier file of that
        // name, so the stream can create a fresh file.
        if (!file.exists()) {
            file.mkdirs();//创建文件夹
        }
        if (file.exists()) {
            file.delete();
        }
        // try-with-resources closes the stream on every path; for PNG the quality value 100 is
        // ignored, since PNG is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // 通知图库更新  
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // Broadcasts the new file's URI to the media scanner so the image shows up in the
            // gallery.
            scannerIntent.setData(Uri.fromFile(file));
            sendBroadcast(scannerIntent);
            showToast("保存成功");
        } catch (IOException e) {
            Log.e("", e.toString());
            showToast("保存失败");
        }
        return file;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_preview_card;
    }
}
