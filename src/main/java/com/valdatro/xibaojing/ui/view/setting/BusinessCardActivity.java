/*
 * Shows the signed-in user's service card. Name, phone, role badge, avatar and company come at
 * once from the locally stored user row, while the company logo, city, four statistics and
 * signature come from a presenter request made with the user's token. initView starts that request
 * behind a progress dialog; onBusinessCard stops the dialog and, on status 200, keeps the returned
 * bean and renders it, while status 401 opens the login screen. The kept bean is the one passed to
 * the preview screen. Signature edits from the editor screen or a presenter refresh are written
 * into it as well as into the text view.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.extra.BusinessCardBean;
import com.valdatro.xibaojing.ui.presenter.setting.BusinessCardPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.setting.BusinessCardImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.setting.BusinessCardView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.cornerImageView.CornerImageView;

/**
 * Describ: 我的服务名片
 */
public class BusinessCardActivity extends BaseActivity implements View.OnClickListener, BusinessCardView {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_role)
    ImageView imgRole;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.civ_company_logo)
    CornerImageView civCompanyLogo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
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
    @BindView(R.id.tv_service_count)
    TextView tvServiceCount;
    @BindView(R.id.ll_service_count)
    LinearLayout llServiceCount;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.ll_data_root)
    LinearLayout llDataRoot;
    @BindView(R.id.tv_saying)
    TextView tvSaying;
    @BindView(R.id.ll_refresh_word)
    LinearLayout llRefreshWord;
    @BindView(R.id.ll_edit_word)
    LinearLayout llEditWord;
    @BindView(R.id.btn_preview_card)
    TextView btnPreviewCard;
    private BusinessCardPresenter mPresenter = null;
    /**
     * Local user row read once in initView. Its token goes with every presenter call, and its
     * department name feeds the card subtitle.
     */
    private UserTable mUserTable = null;
    /**
     * Starts as an empty bean so that preview and signature edits have an object before the server
     * answers; status 200 replaces it with the response data.
     */
    private BusinessCardBean businessCardBean = new BusinessCardBean();

    @Override
    protected int initContentView() {
        return R.layout.activity_business_card;
    }

    @Override
    protected void initView() {
        super.initView();
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textHeadTitle.setText("我的服务名片");
        // getUserTable's result is used right away, so a stored user row must exist before this
        // screen opens.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        if (!TextUtils.isEmpty(mUserTable.getAvatarapp())) {
            // Both Glide caches are skipped, so each time the screen opens the avatar is loaded
            // from its address rather than from an earlier copy.
            Glide.with(this)
                    .asBitmap()
                    .load(mUserTable.getAvatarapp())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)      //不缓存到SDCard
                    .skipMemoryCache(true)    //跳过内存缓存
                    .placeholder(R.drawable.x_new_x_b_default_avatar)   //占位图
                    .error(R.drawable.x_new_x_b_default_avatar)         //错误占位图
                    .into(civAvatar);
        } else {
            civAvatar.setImageDrawable(getResources().getDrawable(R.drawable.x_new_x_b_default_avatar));
        }
        tvName.setText(TextUtils.isEmpty(mUserTable.getUsername()) ? "--" : mUserTable.getUsername());
        tvMobile.setText(TextUtils.isEmpty(mUserTable.getMobile()) ? "手机号：--" : "手机号：" + mUserTable.getMobile());
        // Xbrole is compared as a string. "3" and "4" each pick a badge image, and any other value
        // leaves imgRole as the layout set it.
        if ("3".equals(mUserTable.getXbrole())) {
            imgRole.setImageResource(R.drawable.icon_role_gw);
        } else if ("4".equals(mUserTable.getXbrole())) {
            imgRole.setImageResource(R.drawable.icon_role_mrs);
        }
        tvCompanyName.setText(!TextUtils.isEmpty(mUserTable.getCompanyName()) ? mUserTable.getCompanyName() : "--");
        mPresenter = new BusinessCardImpl(this);
        // The dialog opened here is closed by onBusinessCard on every path, including a null
        // response.
        startProgressDialog();
        mPresenter.getBusinessCard(mUserTable.getToken());

        initEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initEvent() {
        llRefreshWord.setOnClickListener(this);
        llEditWord.setOnClickListener(this);
        btnPreviewCard.setOnClickListener(this);
    }

    /**
     * Renders the server-side part of the card; a null bean leaves every view as it was.
     */
    private void UpdateUI(BusinessCardBean businessCardBean) {
        if (businessCardBean != null) {
            if (!TextUtils.isEmpty(businessCardBean.getLogo())) {
                civCompanyLogo.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap()
                        .load(businessCardBean.getLogo())
                        .into(civCompanyLogo);
            } else {
                civCompanyLogo.setVisibility(View.GONE);
            }
            // The subtitle mixes sources: city from the server bean and department from the local
            // user row, each shown as "--" when empty. For example, an empty city and department
            // "Sales" give "--·Sales".
            String department = !TextUtils.isEmpty(mUserTable.getDepartmentName()) ? mUserTable.getDepartmentName() : "--";
            String city = !TextUtils.isEmpty(businessCardBean.getCity()) ? businessCardBean.getCity() : "--";
            tvDepartName.setText(city + "·" + department);
            // 统计没有数据的项，全部为空时隐藏整个数据区域
            int count = 0;
            if (!TextUtils.isEmpty(businessCardBean.getUsualNums())) {
                llOftenService.setVisibility(View.VISIBLE);
                tvOftenService.setText(businessCardBean.getUsualNums());
            } else {
                llOftenService.setVisibility(View.GONE);
                count += 1;
            }
            if (!TextUtils.isEmpty(businessCardBean.getServiceNums())) {
                llTotalService.setVisibility(View.VISIBLE);
                tvTotalService.setText(businessCardBean.getServiceNums());
            } else {
                llTotalService.setVisibility(View.GONE);
                count += 1;
            }
            if (!TextUtils.isEmpty(businessCardBean.getProductNums())) {
                llServiceCount.setVisibility(View.VISIBLE);
                tvServiceCount.setText(businessCardBean.getProductNums());
            } else {
                llServiceCount.setVisibility(View.GONE);
                count += 1;
            }
            if (!TextUtils.isEmpty(businessCardBean.getFavorableRate())) {
                llPraise.setVisibility(View.VISIBLE);
                // The sign is added here, so a favorable rate of "98" shows as "98%".
                tvPraise.setText(businessCardBean.getFavorableRate() + "%");
            } else {
                llPraise.setVisibility(View.GONE);
                count += 1;
            }
            if (count == 4) {
                llDataRoot.setVisibility(View.GONE);
            } else {
                llDataRoot.setVisibility(View.VISIBLE);
            }

            // An empty signature leaves tvSaying showing whatever text it already has.
            if (!TextUtils.isEmpty(businessCardBean.getSignature())) {
                tvSaying.setText(businessCardBean.getSignature());
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Taps that StringUtils.isDoubleClick reports as repeats are dropped before any action.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_refresh_word:          //刷新
                // The answer arrives in onRefreshSignature, which updates both the shown text and
                // the bean.
                mPresenter.refreshSignature(mUserTable.getToken());
                break;
            case R.id.ll_edit_word:         //编辑
                Intent intent = new Intent(BusinessCardActivity.this, EditSayingActivity.class);
                // Request code 10000 must match the check in onActivityResult.
                startActivityForResult(intent, 10000);
                break;
            case R.id.btn_preview_card:         //预览
                // Passes the current bean, including any signature changed on this screen. Before
                // the first successful load, this is the empty initial bean.
                startActivity(new Intent(this, PreviewCardActivity.class).putExtra("businessCardBean", businessCardBean));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 10000 is applied. The editor's "resultData" text replaces
        // both the shown signature and the bean's copy, so the preview matches what is on screen.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            tvSaying.setText(data.getStringExtra("resultData"));
            businessCardBean.setSignature(data.getStringExtra("resultData"));
        }
    }

    @Override
    public void onBusinessCard(BaseBean<BusinessCardBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("BusinessCardActivity获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // The response bean replaces the initial empty one; later signature edits and the
            // preview use it.
            businessCardBean = baseBean.getData();
            UpdateUI(businessCardBean);
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从BusinessCardActivity进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onModifySignature(BaseBean baseBean) {

    }

    /**
     * Handles the signature refresh answer. On status 200 the data's toString becomes the new
     * signature, and an empty string keeps the current one. Status 401 and other statuses are
     * handled as in onBusinessCard.
     */
    @Override
    public void onRefreshSignature(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("BusinessCardActivity获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (!TextUtils.isEmpty(baseBean.getData().toString())) {
                tvSaying.setText(baseBean.getData().toString());
                businessCardBean.setSignature(baseBean.getData().toString());
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从BusinessCardActivity进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }
}
