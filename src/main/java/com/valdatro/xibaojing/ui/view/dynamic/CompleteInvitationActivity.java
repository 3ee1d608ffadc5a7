/*
 * Records the result of a customer invitation: the user picks one outcome from a two-column grid,
 * optionally adds up to six photos, and submits. initView reads the customer and appointment ids
 * from the Intent and builds both grids, and listener wires the header, submit and photo buttons.
 * Submitting with photos goes through uploadImage on a worker thread, which collects the uploaded
 * URLs into imageUrls and then calls commitRecord; without photos commitRecord runs at once.
 * commitRecord hands a ContactResultBean to the presenter, which answers through contactResult or
 * errorRequest, and the success dialog closes the screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.RecordPhotoAdapter;
import com.valdatro.xibaojing.base.newBase.mvp.BaseMvpActivity;
import com.valdatro.xibaojing.databinding.ActivityCompleteInvitationBinding;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.ContactResultBean;
import com.valdatro.xibaojing.ui.model.dynamic.RecordPhotoBean;
import com.valdatro.xibaojing.ui.model.five.GoShopType;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CompleteInvitationPresenterImpl;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CompleteInvitationView;
import com.valdatro.xibaojing.utils.ThreadUtils;
import com.valdatro.xibaojing.utils.UMEventUtils;
import com.valdatro.xibaojing.utils.UploadHelper;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.dialog.CommitSuccessDialog;
import com.valdatro.xibaojing.widget.imageSelector.ImgSelActivity;
import com.valdatro.xibaojing.widget.imageSelector.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 完成邀约
 */
public class CompleteInvitationActivity extends BaseMvpActivity<CompleteInvitationPresenterImpl, ActivityCompleteInvitationBinding> implements CompleteInvitationView {

    /**
     * Outcome options in display order; this order differs from the type codes, so position 2
     * holds type 4.
     */
    private List<GoShopType> results = new ArrayList<>();
    /**
     * Type code of the chosen outcome, not a grid position; -1 means nothing is chosen and blocks
     * submission.
     */
    private int selectNum = -1;
    private BaseQuickAdapter<GoShopType, BaseViewHolder> adapter;
    private String mCustomerId;
    private UserTable mUserTable;
    private UserManager userManager;
    /**
     * Read with default 0 when the Intent carries no "appointmentId" extra.
     */
    private int appointmentId;

    private RecordPhotoAdapter recordPhotoAdapter;
    /**
     * Comma-joined upload URLs built by uploadImage; it stays null until an upload runs, and
     * commitRecord then sends no imgUrls.
     */
    private StringBuilder imageUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_invitation;
    }

    @Override
    protected void initView() {
        mCustomerId = getIntent().getStringExtra("CustomerId");
        appointmentId = getIntent().getIntExtra("appointmentId", 0);
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        userManager = UserManager.getInstance(mUserTable);
        mBinding.vHeader.textHeadTitle.setText("完成邀约");
        mBinding.vHeader.btnRight.setText("排班");
        mBinding.vHeader.btnRight.setVisibility(View.VISIBLE);
        /**
         * 1.当日可到店 2.非当日可到店 3.近日无到店计划 4.近日已到过店 5.联系不上 6.其他
         */
        results.add(new GoShopType("当日可到店", 1));
        results.add(new GoShopType("非当日可到店", 2));
        results.add(new GoShopType("近日已到过店", 4));

        results.add(new GoShopType("联系不上", 5));
        results.add(new GoShopType("近日无到店计划", 3));
        results.add(new GoShopType("其他", 6));

        // Each cell compares its type with selectNum: a match gets the orange border, orange text
        // and a visible iv_view1, and every other cell gets the gray border and text with iv_view1
        // hidden.
        adapter = new BaseQuickAdapter<GoShopType, BaseViewHolder>(R.layout.item_invitation_results, results) {
            @Override
            protected void convert(BaseViewHolder holder, GoShopType t) {
                holder.setText(R.id.tv_results, t.getTypeTitle());
                if (t.getType() == selectNum) {
                    holder.setBackgroundRes(R.id.cl_mian, R.drawable.bg_fffe9800_stroke_2_corner_8);
                    holder.setTextColor(R.id.tv_results, ContextCompat.getColor(mContext, R.color.color_FFFE9800));
                    holder.setVisible(R.id.iv_view1, true);
                } else {
                    holder.setBackgroundRes(R.id.cl_mian, R.drawable.bg_d9d9d9_stroke_2_corner_6);
                    holder.setTextColor(R.id.tv_results, ContextCompat.getColor(mContext, R.color.color_FF333333));
                    holder.setGone(R.id.iv_view1, false);
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped item's type code; notifyDataSetChanged then rebinds every cell
                // so the previously chosen one loses its highlight.
                selectNum = results.get(position).getType();
                adapter.notifyDataSetChanged();
            }
        });
        mBinding.rvList.setAdapter(adapter);
        mBinding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        // Pads every cell by 7dp left and right and 16dp below.
        mBinding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = (int) getResources().getDimension(R.dimen.dp_7);
                outRect.right = (int) getResources().getDimension(R.dimen.dp_7);
                outRect.bottom = (int) getResources().getDimension(R.dimen.dp_16);
            }
        });


        //照片列表
        List<RecordPhotoBean> photoBeans = new ArrayList<>();
        // The type "0" entry with an empty URL is the add-photo cell; chosen photos are inserted
        // before it, and it is skipped when uploading.
        photoBeans.add(new RecordPhotoBean("0", ""));
        recordPhotoAdapter = new RecordPhotoAdapter(photoBeans);
        mBinding.rvList2.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rvList2.setAdapter(recordPhotoAdapter);
    }

    @Override
    protected void listener() {
        mBinding.vHeader.imageBack.setOnClickListener(v -> finish());
        mBinding.vHeader.btnRight.setOnClickListener(v -> {
            // C-level and administrator roles are checked first and get the range schedule; shop
            // managers, advisors and cosmetologists get the main schedule; any other role opens
            // nothing, but the click event is still logged.
            if (userManager.isCLevel() || userManager.isAdministrator()) {
                startActivity(new Intent(getActivity(), ScheduleRangeActivity.class));
            } else if (userManager.isShopManager() || userManager.isAdvisor() || userManager.isCosmetologist()) {
                startActivity(new Intent(getActivity(), ScheduleMainActivity.class));
            }
            UMEventUtils.addComeInPageEvent("scheduling_click", "contactResult_record", this);
        });
        mBinding.tvOk.setOnClickListener(v -> {
            // An outcome is required before submitting; the photo step is optional.
            if(selectNum < 0){
                ToastUtils.showShort("没有选择邀约结果!");
                return ;
            }
            // The list starts with the add-photo entry, so this direct path is taken only when the
            // adapter holds no entries at all; otherwise uploadImage runs and calls commitRecord
            // itself.
            if(recordPhotoAdapter.getData().isEmpty()){
                commitRecord();
            }else {
                uploadImage();
            }
        });

        //删除照片或选择更多照片
        recordPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                RecordPhotoBean recordPhotoBean = recordPhotoAdapter.getItem(position);
                if (ObjectUtils.isNotEmpty(recordPhotoBean)) {
                    // The close icon removes that entry; any other child click on the type "0"
                    // entry opens the image picker.
                    if (viewId == R.id.iv_close) {
                        recordPhotoAdapter.remove(position);
                    } else {
                        if ("0".equals(recordPhotoBean.getType())) {
                            // The size counts the add-photo entry too: with it plus two photos,
                            // size is 3 and 6 - 3 = 3 is passed to the picker config; at 6 entries
                            // nothing opens.
                            int size = recordPhotoAdapter.getData().size();
                            if(size == 6){
                                return;
                            }
                            // Request code 6 is matched in onActivityResult.
                            ImgSelActivity.startActivity(CompleteInvitationActivity.this, ConfigUtils.getImageConfig(true, true,  6 - size), 6);
                        }
                    }
                }
            }
        });
    }

    //上传图片后提交
    private void uploadImage(){
        startProgressDialog("上传图片");
        // Snapshot taken on the UI thread so removals of failed photos don't touch the list being iterated.
        final List<RecordPhotoBean> list = new ArrayList<>(recordPhotoAdapter.getData());
        ThreadUtils.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                // Rebuilt on every submission so URLs from an earlier attempt are not sent again.
                imageUrls = new StringBuilder();
                for (RecordPhotoBean photo : list) {
                    if("0".equals(photo.getType())){
                        continue;
                    }
                    // Blocking upload per photo; an empty returned path counts as a failure.
                    String imgPath =  UploadHelper.uploadImage(mUserTable.getId(),null,photo.getUrl());
                    if(TextUtils.isEmpty(imgPath)){
                        // A failed photo is dropped from the visible list on the UI thread and
                        // left out of the URLs, while the remaining photos keep uploading.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recordPhotoAdapter.getData().remove(photo);
                                recordPhotoAdapter.notifyDataSetChanged();
                            }
                        });
                        continue;
                    }
                    // Every URL gets a trailing comma, so two uploads give "u1,u2,".
                    imageUrls.append(imgPath).append(",");
                }
                stopProgressDialog();
                // Submits once the loop ends, whether or not every photo uploaded.
                commitRecord();
            }
        });

    }

    //提交
    private void commitRecord() {
        ContactResultBean contactResultBean = new ContactResultBean();
        contactResultBean.appointmentId = appointmentId;
        // imgUrls is set only after uploadImage has built imageUrls.
        if(imageUrls!=null){
            contactResultBean.imgUrls = imageUrls.toString();
        }
        contactResultBean.thirdCompanyId = mUserTable.getCompanyId();
        contactResultBean.thirdDepartId = mUserTable.getDepartmentId();
        contactResultBean.thirdDepartName = mUserTable.getDepartmentName();
        contactResultBean.thirdUserId = mUserTable.getId();
        contactResultBean.thirdUserName = mUserTable.getUsername();
        contactResultBean.third_customer_id = mCustomerId;
        // Sends the chosen outcome code as text, e.g. "4" for 近日已到过店.
        contactResultBean.type = String.valueOf(selectNum);
        mPresenter.contactResult(contactResultBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 6 matches the picker launched from the photo grid; a cancelled result or one
        // without data leaves the grid unchanged.
        if (requestCode == 6){
            if(resultCode == RESULT_OK && data != null){
                ArrayList<String> originPaths = data.getStringArrayListExtra("result");
                if(originPaths.size() > 0) {
                    for (int i = 0; i < originPaths.size(); i++) {
                        // Inserting each path at index 0 keeps the add-photo entry last and
                        // reverses the picked order: paths a, b end up as b, a, then the add-photo
                        // entry.
                        recordPhotoAdapter.addData(0, new RecordPhotoBean("1", originPaths.get(i)));
                    }
                    recordPhotoAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void contactResult(String data) {
        // Closes the upload progress dialog, then shows the success dialog; cancelling it or
        // tapping its X both finish the activity.
        stopProgressDialog();
        final CommitSuccessDialog.Builder dialog = new CommitSuccessDialog.Builder(this);
        dialog.setCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        }).setXOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show(Gravity.CENTER, 0, 0);
    }

    @Override
    public void errorRequest() {
        // Clears the progress dialog so the user can submit again.
        stopProgressDialog();
        ToastUtils.showShort("提交失败！");
    }
}
