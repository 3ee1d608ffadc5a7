/*
 * Shows the outcome of one body measurement. initView reads a measurement id from the launching
 * Intent, shows a progress dialog and asks the presenter for the result. The presenter answers
 * through onGetMeasuresResult, which stores the bean in mainIndexBean and calls updateUI to fill
 * the score dial, weight, weight change, summary text, medal, tape sizes, photos and composition
 * rows. changeIndexRootHeight rebuilds the composition list at 3 or 15 rows from that same shared
 * bean. It is called by updateUI and again each time the user taps the expand/collapse toggle.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.MainIndexBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.MeasuresResultPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.MeasuresResultImpl;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.MeasuresResultView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.cornerImageView.RoundImageView;
import com.valdatro.xibaojing.widget.lineChart.DashBoardView;

import java.util.Date;

/**
 * 测量结果
 */
public class MeasureResultActivity extends BaseActivity implements MeasuresResultView {

    @BindView(R.id.imageBack)
    ImageView mReturn;
    @BindView(R.id.textHeadTitle)
    TextView mTitleName;
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.img_up_or_down)
    ImageView imgUpOrDown;
    @BindView(R.id.tv_weight_change)
    TextView tvWeightChange;
    @BindView(R.id.tv_shoulder_breadth)
    TextView tvShoulderBreadth;
    @BindView(R.id.tv_waist_circumference)
    TextView tvWaistCircumference;
    @BindView(R.id.tv_hip_line)
    TextView tvHipLine;
    @BindView(R.id.tv_chest)
    TextView tvChest;
    @BindView(R.id.dashBoardView)
    DashBoardView dashBoardView;
    @BindView(R.id.ll_index_root)
    LinearLayout llIndexRoot;
    @BindView(R.id.tv_change_root)
    TextView tvChangeRoot;
    @BindView(R.id.img_change_root)
    ImageView imgChangeRoot;
    @BindView(R.id.ll_change_root)
    LinearLayout llChangeRoot;
    @BindView(R.id.round_imageView1)
    RoundImageView roundImageView1;
    @BindView(R.id.round_imageView2)
    RoundImageView roundImageView2;
    @BindView(R.id.round_imageView3)
    RoundImageView roundImageView3;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.rl_pic1)
    RelativeLayout rlPic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rlPic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rlPic3;
    @BindView(R.id.ll_pic_root)
    LinearLayout llToBigPic;
    @BindView(R.id.ll_weight_root)
    LinearLayout llWeightRoot;
    @BindView(R.id.ll_tape_root)
    LinearLayout llTapeRoot;
    @BindView(R.id.ll_bg_green_root)
    LinearLayout llBgGreenRoot;


    private MeasuresResultPresenter mPresenter;
    /**
     * Starts as an empty bean so that row building and click handlers have a non-null object
     * before the response arrives; replaced wholesale by the response data.
     */
    private MainIndexBean mainIndexBean = new MainIndexBean();
    /**
     * Set by updateUI from the sign of the weight change and used there to pick the direction word
     * placed in the summary text.
     */
    private boolean weightIncreased;
    private String measureId;
    private Date measureTime;

    @Override
    protected int initContentView() {
        return R.layout.activity_measure_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field in this class to its view in the inflated content.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleName.setText("测量结果");
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter = new MeasuresResultImpl(MeasureResultActivity.this);
        // If the extra is absent, measureId stays null and is still passed to the presenter below.
        if (getIntent().getStringExtra("measureId") != null) {
            measureId = getIntent().getStringExtra("measureId");
        }
        // The dialog is closed as the first step of onGetMeasuresResult, so it closes even when
        // the response is null.
        startProgressDialog();
        mPresenter.getMeasuresResult(measureId);

        llChangeRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's state lives only in the label text: "展开" means currently collapsed,
                // so a tap rebuilds 15 rows and flips the label and icon; any other text collapses
                // back to 3 rows.
                if ("展开".equals(tvChangeRoot.getText().toString())) {
                    changeIndexRootHeight(15);
                    tvChangeRoot.setText("收起");
                    imgChangeRoot.setImageResource(R.drawable.icon_pick_up);
                } else {
                    changeIndexRootHeight(3);
                    tvChangeRoot.setText("展开");
                    imgChangeRoot.setImageResource(R.drawable.icon_unfold);
                }
            }
        });

        llToBigPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so only one ImageRecordActivity is opened.
                if (StringUtils.isDoubleClick()) return;
                startActivity(new Intent(MeasureResultActivity.this, ImageRecordActivity.class)
                        .putExtra("measureId", measureId));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads only mainIndexBean, so it must run after onGetMeasuresResult has replaced the bean.
     * Empty fields fall back to "0" for arithmetic and to "--" for display, and the two fallbacks
     * are kept in separate variables below.
     */
    private void updateUI() {
        String changeWeight = TextUtils.isEmpty(mainIndexBean.getChangeWeight()) ? "0" : FormatNumberUtils.NewFormatNumberFor2(mainIndexBean.getChangeWeight());
        // Formatted with no decimals so that Integer.valueOf below can parse it for the dial.
        String score = FormatNumberUtils.NewFormatNumberFor0(TextUtils.isEmpty(mainIndexBean.getScore()) ? "0" : mainIndexBean.getScore());
        String days = TextUtils.isEmpty(mainIndexBean.getDays()) ? "0" : mainIndexBean.getDays();
        String grade = TextUtils.isEmpty(mainIndexBean.getHealthDesc()) ? "0" : mainIndexBean.getHealthDesc();

        // A missing score sends -1 to the dial instead of the "0" fallback.
        if (!TextUtils.isEmpty(mainIndexBean.getScore())) {
            dashBoardView.setValues(Integer.valueOf(score));
        } else {
            dashBoardView.setValues(-1);
        }
        //体重
        String weight = FormatNumberUtils.NewFormatNumberFor2(TextUtils.isEmpty(mainIndexBean.getWeight()) ? "0" : mainIndexBean.getWeight()) + "kg";
        // The weight string starts with the formatted number, so this index is 0. The span runs to
        // length minus 2, covering the number but not the trailing "kg". Example: number "65.3"
        // gives "65.3kg", length 6, so the 30sp span covers positions 0 to 4.
        int[] index = {weight.indexOf(FormatNumberUtils.NewFormatNumberFor2(TextUtils.isEmpty(mainIndexBean.getWeight()) ? "0" : mainIndexBean.getWeight()))};
        SpannableStringBuilder ssb = new SpannableStringBuilder(weight);
        ssb.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(MeasureResultActivity.this, 30)), index[0], index[0] + weight.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvWeight.setText(ssb);

        // Zero counts as an increase, so an empty change (fallback "0") shows the up icon and
        // "增加了".
        if ((Double.valueOf(changeWeight)) >= 0) {
            weightIncreased = true;
            imgUpOrDown.setImageResource(R.drawable.icon_weight_up);
        } else {
            weightIncreased = false;
            imgUpOrDown.setImageResource(R.drawable.icon_weight_down);
        }
        // The sign is dropped for display because direction is shown by the icon and word.
        // Example: "-1.5" becomes the absolute value 1.5, then is formatted; an empty change shows
        // "--".
        String changeWeightNum = TextUtils.isEmpty(mainIndexBean.getChangeWeight()) ? "--" : FormatNumberUtils.NewFormatNumberFor2(Math.abs((Double.valueOf(changeWeight))));
        String changeWeightValue = changeWeightNum + "kg";
        int[] index1 = {changeWeightValue.indexOf(changeWeightNum)};
        SpannableStringBuilder weightChangeSSB = new SpannableStringBuilder(changeWeightValue);
        weightChangeSSB.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(MeasureResultActivity.this, 30)), index1[0], index1[0] + changeWeightValue.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // With no change value the plain "--kg" is shown, without the enlarged number span built
        // above.
        if (TextUtils.isEmpty(mainIndexBean.getChangeWeight())) {
            tvWeightChange.setText("--kg");
        } else {
            tvWeightChange.setText(weightChangeSSB);
        }
        String direction = "";
        if (weightIncreased) {
            direction = "增加了";
        } else {
            direction = "减轻了";
        }

        String daysText = TextUtils.isEmpty(mainIndexBean.getDays()) ? "--" : days;
        String scoreText = TextUtils.isEmpty(mainIndexBean.getScore()) ? "--" : score;
        String level = TextUtils.isEmpty(mainIndexBean.getHealthDesc()) ? "--" : grade;
        // The result_desc1 template receives five arguments in order: score, level, days,
        // direction word, change amount.
        String contentDesc = String.format(getResources().getString(R.string.result_desc1), scoreText, level, daysText, direction, changeWeightNum);
        // Positions are found by searching for the values with their "天" and "kg" suffixes, so the
        // template must put those suffixes right after the days and change arguments. indexOf
        // returns the first match only.
        int[] index2 = {contentDesc.indexOf(daysText + "天"), contentDesc.indexOf(changeWeightNum + "kg")};
        SpannableStringBuilder textSSB = new SpannableStringBuilder(contentDesc);
        // Both the days value and the change value get the status-bar color and an 18sp size; the
        // suffix characters are not styled.
        textSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_status_bar)), index2[0], index2[0] + daysText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_status_bar)), index2[1], index2[1] + changeWeightNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textSSB.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(MeasureResultActivity.this, 18)), index2[0], index2[0] + daysText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSSB.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(MeasureResultActivity.this, 18)), index2[1], index2[1] + changeWeightNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(textSSB);
        // The medal follows the health description text. Any other value, including the "0"
        // fallback for an empty description, gets the gray medal.
        if ("金牌".equals(grade)) {
            imgMedal.setImageResource(R.drawable.icon_gold_medal);
        } else if ("银牌".equals(grade)) {
            imgMedal.setImageResource(R.drawable.icon_silver_medal);
        } else if ("铜牌".equals(grade)) {
            imgMedal.setImageResource(R.drawable.icon_bronze_medal);
        } else if ("牛牌".equals(grade)) {
            imgMedal.setImageResource(R.drawable.icon_come_on);
            // For this grade the summary is rebuilt from result_desc2, which takes no level
            // argument and receives the formatted score rather than the "--" display form.
            String contentDesc1 = String.format(getResources().getString(R.string.result_desc2), score, daysText, direction, changeWeightNum);
            int[] index3 = {contentDesc1.indexOf(daysText + "天"), contentDesc1.indexOf(changeWeightNum + "kg")};
            SpannableStringBuilder textSSB1 = new SpannableStringBuilder(contentDesc1);
            textSSB1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_status_bar)), index3[0], index3[0] + daysText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textSSB1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_status_bar)), index3[1], index3[1] + changeWeightNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textSSB1.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(MeasureResultActivity.this, 18)), index3[0], index3[0] + daysText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSSB1.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(MeasureResultActivity.this, 18)), index3[1], index3[1] + changeWeightNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDesc.setText(textSSB1);
        } else {
            imgMedal.setImageResource(R.drawable.icon_gray_medal);
        }

        // With size data, tape values, three photos and their captions are filled, and the list
        // starts collapsed at 3 rows with the toggle visible. Without it, all 15 rows are shown
        // and the toggle, tape and photo sections are hidden.
        if (mainIndexBean.getMeasureUserSize() != null) {
            tvShoulderBreadth.setText(TextUtils.isEmpty(mainIndexBean.getMeasureUserSize().getShoulder()) ? "0" : mainIndexBean.getMeasureUserSize().getShoulder());
            tvWaistCircumference.setText(TextUtils.isEmpty(mainIndexBean.getMeasureUserSize().getWaistline()) ? "0" : mainIndexBean.getMeasureUserSize().getWaistline());
            tvChest.setText(TextUtils.isEmpty(mainIndexBean.getMeasureUserSize().getChestline()) ? "0" : mainIndexBean.getMeasureUserSize().getChestline());
            tvHipLine.setText(TextUtils.isEmpty(mainIndexBean.getMeasureUserSize().getHipline()) ? "0" : mainIndexBean.getMeasureUserSize().getHipline());

            // DATA disk caching stores the fetched source data; the memory cache stays enabled.
            Glide.with(MeasureResultActivity.this)
                    .asBitmap()
                    .load(mainIndexBean.getMeasureUserSize().getFrontImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .into(roundImageView1);
            Glide.with(MeasureResultActivity.this)
                    .asBitmap()
                    .load(mainIndexBean.getMeasureUserSize().getBackImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .into(roundImageView2);
            Glide.with(MeasureResultActivity.this)
                    .asBitmap()
                    .load(mainIndexBean.getMeasureUserSize().getSideImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .into(roundImageView3);

            // Long.valueOf throws NumberFormatException if measureTime is not a whole number. Each
            // caption pairs the same formatted time with the front, back or side label.
            tvTime1.setText(DateTimeUtils.formatDateTimeZeroSubscriber(Long.valueOf(mainIndexBean.getMeasureTime())) + "正面");
            tvTime2.setText(DateTimeUtils.formatDateTimeZeroSubscriber(Long.valueOf(mainIndexBean.getMeasureTime())) + "背面");
            tvTime3.setText(DateTimeUtils.formatDateTimeZeroSubscriber(Long.valueOf(mainIndexBean.getMeasureTime())) + "侧面");

            changeIndexRootHeight(3);
            llChangeRoot.setVisibility(View.VISIBLE);
        } else {
            changeIndexRootHeight(15);
            llChangeRoot.setVisibility(View.GONE);
            llTapeRoot.setVisibility(View.GONE);
            llToBigPic.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the composition list rather than resizing it. Row i shows entry i of the bean's
     * composition list, so that list must hold at least count entries when present; when it is
     * null, every row uses an empty bean and shows "--" with a gray tag.
     */
    private void changeIndexRootHeight(int count) {
        // Clearing first keeps repeated toggles from stacking duplicate rows.
        llIndexRoot.removeAllViews();
        for (int i = 0; i < count; i++) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row is a fixed 60dp high, so the list height is 3 or 15 rows times 60dp.
            layoutParams.height = DisplayUtils.dip2px(MeasureResultActivity.this, 60);
            View childView = LayoutInflater.from(this).inflate(R.layout.item_measure_result, null);
            childView.setLayoutParams(layoutParams);
            llIndexRoot.addView(childView);

            MainIndexBean.CompositionDTOListBean compositionDTOListBean = new MainIndexBean.CompositionDTOListBean();
            if (mainIndexBean.getCompositionDTOList() != null) {
                compositionDTOListBean = mainIndexBean.getCompositionDTOList().get(i);
            }
            ImageView img_icon = childView.findViewById(R.id.img_icon);
            TextView tv_name = childView.findViewById(R.id.tv_name);
            TextView tv_score = childView.findViewById(R.id.tv_score);
            TextView tv_desc = childView.findViewById(R.id.tv_desc);
            View line = childView.findViewById(R.id.line);

            // Index 14 is the last row and is only reached when 15 rows are built; its divider is
            // hidden.
            if (i == 14) {
                line.setVisibility(View.GONE);
            }
            img_icon.setImageResource(switchIcon(i));
            tv_name.setText(switchText(i));
            // The body-type row shows the description of the first interval instead of a numeric
            // value, falling back to "--" when the list or the text is empty.
            if (i == 11) {//体型
                if (compositionDTOListBean.getMeasureIntervalList() != null && compositionDTOListBean.getMeasureIntervalList().size() > 0) {
                    tv_score.setText(TextUtils.isEmpty(compositionDTOListBean.getMeasureIntervalList().get(0).getDescribe()) ? "--" : compositionDTOListBean.getMeasureIntervalList().get(0).getDescribe());
                } else {
                    tv_score.setText("--");
                }
            } else {
                tv_score.setText(TextUtils.isEmpty(compositionDTOListBean.getValue()) ? "--" : compositionDTOListBean.getValue());
            }
            // An empty descType gives a gray "--" tag. Otherwise the exception flag picks orange
            // (abnormal) or green (normal) behind the server's description text.
            if (TextUtils.isEmpty(compositionDTOListBean.getDescType())) {
                tv_desc.setBackgroundResource(R.drawable.icon_index_desc_bg_gray);
                tv_desc.setText("--");
                tv_desc.setTextColor(getResources().getColor(R.color.white));
            } else {
                if (!compositionDTOListBean.isException()) {
                    tv_desc.setBackgroundResource(R.drawable.icon_index_desc_bg_green);
                    tv_desc.setText(compositionDTOListBean.getDesc());
                    tv_desc.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_desc.setBackgroundResource(R.drawable.icon_index_desc_bg_orange);
                    tv_desc.setText(compositionDTOListBean.getDesc());
                    tv_desc.setTextColor(getResources().getColor(R.color.white));
                }
            }

            // The loop variable is not effectively final, so a final copy is needed for the
            // anonymous listener to capture this row's position.
            final int mPosition = i;
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isDoubleClick()) return;
                    // The whole bean travels in the Intent along with the tapped row's index.
                    startActivity(new Intent(MeasureResultActivity.this, BodyCompositionActivity.class)
                            .putExtra("mainIndexBean", mainIndexBean)
                            .putExtra("position", mPosition));

                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the presenter in reply to getMeasuresResult. A null response is logged and
     * dropped. A response with null data leaves the previous bean and screen unchanged.
     */
    @Override
    public void onGetMeasuresResult(BaseBean<MainIndexBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("请求baseBean为空!!!");
            return;
        }
        if (baseBean.getData() != null) {
            mainIndexBean = baseBean.getData();
            updateUI();
        }
    }

    /**
     * Maps a row position 0–14 to its icon, in the same order as switchText and the composition
     * list. Positions outside that range keep the BMI icon.
     */
    private int switchIcon(int i) {
        int imgRes = R.drawable.icon_result_bmi;
        switch (i) {
            case 0:
                imgRes = R.drawable.icon_result_bmi;//BMI
                break;
            case 1:
                imgRes = R.drawable.icon_result_body_fat;//"体脂率"
                break;
            case 2:
                imgRes = R.drawable.icon_result_gut;//"内脏脂肪"
                break;
            case 3:
                imgRes = R.drawable.icon_result_metabolize;//"基础代谢率"
                break;
            case 4:
                imgRes = R.drawable.icon_result_muscle;//"肌肉"
                break;
            case 5:
                imgRes = R.drawable.icon_result_pixia;//"皮下脂肪"
                break;
            case 6:
                imgRes = R.drawable.icon_result_body;//"身体年龄"
                break;
            case 7:
                imgRes = R.drawable.icon_result_water;//"水分"
                break;
            case 8:
                imgRes = R.drawable.icon_result_protein;//"蛋白质"
                break;
            case 9:
                imgRes = R.drawable.icon_result_bones;//"骨骼肌率"
                break;
            case 10:
                imgRes = R.drawable.icon_result_bone;//"骨量"
                break;
            case 11:
                imgRes = R.drawable.icon_result_shape;//"体型"
                break;
            case 12:
                imgRes = R.drawable.icon_result_weight_nomal;//"正常体重"
                break;
            case 13:
                imgRes = R.drawable.icon_result_degreasing;//"去脂体重"
                break;
            case 14:
                imgRes = R.drawable.icon_result_fat_weight;//"脂肪重量"
                break;
        }
        return imgRes;
    }

    /**
     * Gives the row label for positions 0–14 in the same order as switchIcon. Other positions
     * yield an empty string.
     */
    private String switchText(int i) {
        String res = "";
        switch (i) {
            case 0:
                res = "BMI";
                break;
            case 1:
                res = "体脂率";
                break;
            case 2:
                res = "内脏脂肪";
                break;
            case 3:
                res = "基础代谢率";
                break;
            case 4:
                res = "肌肉";
                break;
            case 5:
                res = "皮下脂肪";
                break;
            case 6:
                res = "身体年龄";
                break;
            case 7:
                res = "水分";
                break;
            case 8:
                res = "蛋白质";
                break;
            case 9:
                res = "骨骼肌率";
                break;
            case 10:
                res = "骨量";
                break;
            case 11:
                res = "体型";
                break;
            case 12:
                res = "正常体重";
                break;
            case 13:
                res = "去脂体重";
                break;
            case 14:
                res = "脂肪重量";
                break;
        }
        return res;
    }
}
