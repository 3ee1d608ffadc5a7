/*
 * Shows answer texts for eight expandable questions, filling them according to a title passed in
 * the launching Intent. initContentView() supplies the layout. initView() reads the "title" extra,
 * puts it in the header, makes the back image finish the activity and calls initUI() to pick the
 * answer strings. Taps on any of the eight images go through onClick() to changeUI(), which acts
 * like an accordion: a tap on an open answer closes it, and a tap on a closed one opens it and
 * closes the other seven. Whether an answer is open is read from the answer view's own visibility,
 * so no separate field tracks it.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;

public class PhysiqueQuestionActivity extends BaseActivity {
    /**
     * Header title; initView() writes the "title" extra into it.
     */
    @BindView(R.id.textHeadTitle)
    TextView mTitleName;
    @BindView(R.id.imageBack)
    ImageView mReturn;
    @BindView(R.id.tv_q1)
    TextView tvQ1;
    /**
     * Answer views tvA1 to tvA8 pair by number with img1 to img8; changeUI(n) toggles answer n's
     * visibility and swaps image n's drawable to match.
     */
    @BindView(R.id.tv_a1)
    TextView tvA1;
    @BindView(R.id.tv_q2)
    TextView tvQ2;
    @BindView(R.id.tv_a2)
    TextView tvA2;
    @BindView(R.id.tv_q3)
    TextView tvQ3;
    @BindView(R.id.tv_a3)
    TextView tvA3;
    @BindView(R.id.tv_q4)
    TextView tvQ4;
    @BindView(R.id.tv_a4)
    TextView tvA4;
    @BindView(R.id.tv_q5)
    TextView tvQ5;
    @BindView(R.id.tv_a5)
    TextView tvA5;
    @BindView(R.id.tv_q6)
    TextView tvQ6;
    @BindView(R.id.tv_a6)
    TextView tvA6;
    @BindView(R.id.tv_q7)
    TextView tvQ7;
    @BindView(R.id.tv_a7)
    TextView tvA7;
    @BindView(R.id.tv_q8)
    TextView tvQ8;
    @BindView(R.id.tv_a8)
    TextView tvA8;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.img7)
    ImageView img7;
    @BindView(R.id.img8)
    ImageView img8;
    @BindView(R.id.ll_q1)
    LinearLayout llQ1;
    @BindView(R.id.ll_q2)
    LinearLayout llQ2;
    @BindView(R.id.ll_q3)
    LinearLayout llQ3;
    @BindView(R.id.ll_q4)
    LinearLayout llQ4;
    @BindView(R.id.ll_q5)
    LinearLayout llQ5;
    @BindView(R.id.ll_q6)
    LinearLayout llQ6;
    @BindView(R.id.ll_q7)
    LinearLayout llQ7;
    @BindView(R.id.ll_q8)
    LinearLayout llQ8;

    /**
     * Copied from the Intent so initUI() can choose the answer set; it is null when the launching
     * Intent carried no "title" extra.
     */
    private String title;

    @Override
    protected int initContentView() {
        // Layout id returned to BaseActivity as this screen's content; every @BindView id above
        // has to exist in it.
        return R.layout.activity_physique_question;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when no "title" extra was sent; initUI() then matches no
        // branch, so the answer views keep the text from the layout.
        title = getIntent().getStringExtra("title");
        mTitleName.setText(title);
        // The back image only finishes this activity; it sends no result back.
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initUI(title);
    }

    /**
     * 初始化UI
     */
    private void initUI(String title) {
        // Compares the title with equals() against nine fixed literals in turn, and the first
        // equal one wins. A title that matches none, including null, leaves every answer view
        // unchanged. Calling equals() on the literal rather than on title is what keeps a null
        // title from throwing.
        if ("\u6c14\u865a\u578b".equals(title)) {//气虚型
            // Every branch writes the same six slots, tvA1 through tvA6 in order, from one
            // resource family. This method writes nothing to tvA7 or tvA8.
            tvA1.setText(R.string.qixu_meirong);
            tvA2.setText(R.string.qixu_toubu);
            tvA3.setText(R.string.qixu_xinli);
            tvA4.setText(R.string.qixu_changjian);
            tvA5.setText(R.string.qixu_qinxiang);
            tvA6.setText(R.string.qixu_xingcheng);
        } else if ("\u9633\u865a\u578b".equals(title)) {//阳虚型
            tvA1.setText(R.string.yangxu_meirong);
            tvA2.setText(R.string.yangxu_toubu);
            tvA3.setText(R.string.yangxu_xinli);
            tvA4.setText(R.string.yangxu_changjian);
            tvA5.setText(R.string.yangxu_qinxiang);
            tvA6.setText(R.string.yangxu_xingcheng);
        } else if ("\u9634\u865a\u578b".equals(title)) {//阴虚型
            tvA1.setText(R.string.yinxu_meirong);
            tvA2.setText(R.string.yinxu_toubu);
            tvA3.setText(R.string.yinxu_xinli);
            tvA4.setText(R.string.yinxu_changjian);
            tvA5.setText(R.string.yinxu_qinxiang);
            tvA6.setText(R.string.yinxu_xingcheng);
        } else if ("\u75f0\u6e7f\u578b".equals(title)) {//痰湿型
            tvA1.setText(R.string.tanshi_meirong);
            tvA2.setText(R.string.tanshi_toubu);
            tvA3.setText(R.string.tanshi_xinli);
            tvA4.setText(R.string.tanshi_changjian);
            tvA5.setText(R.string.tanshi_qinxiang);
            tvA6.setText(R.string.tanshi_xingcheng);
        } else if ("\u6e7f\u70ed\u578b".equals(title)) {//湿热型
            tvA1.setText(R.string.shire_meirong);
            tvA2.setText(R.string.shire_toubu);
            tvA3.setText(R.string.shire_xinli);
            tvA4.setText(R.string.shire_changjian);
            tvA5.setText(R.string.shire_qinxiang);
            tvA6.setText(R.string.shire_xingcheng);
        } else if ("\u8840\u7600\u578b".equals(title)) {//血瘀型
            tvA1.setText(R.string.xueyu_meirong);
            tvA2.setText(R.string.xueyu_toubu);
            tvA3.setText(R.string.xueyu_xinli);
            tvA4.setText(R.string.xueyu_changjian);
            tvA5.setText(R.string.xueyu_qinxiang);
            tvA6.setText(R.string.xueyu_xingcheng);
        } else if ("\u6c14\u90c1\u578b".equals(title)) {//气郁型
            tvA1.setText(R.string.qiyu_meirong);
            tvA2.setText(R.string.qiyu_toubu);
            tvA3.setText(R.string.qiyu_xinli);
            tvA4.setText(R.string.qiyu_changjian);
            tvA5.setText(R.string.qiyu_qinxiang);
            tvA6.setText(R.string.qiyu_xingcheng);
        } else if ("\u7279\u7980\u578b".equals(title)) {//特禀型
            tvA1.setText(R.string.tebin_meirong);
            tvA2.setText(R.string.tebin_toubu);
            tvA3.setText(R.string.tebin_xinli);
            tvA4.setText(R.string.tebin_changjian);
            tvA5.setText(R.string.tebin_qinxiang);
            tvA6.setText(R.string.tebin_xingcheng);
        } else if ("\u5e73\u548c\u578b".equals(title)) {//平和型
            tvA1.setText(R.string.pinghe_meirong);
            tvA2.setText(R.string.pinghe_toubu);
            tvA3.setText(R.string.pinghe_xinli);
            tvA4.setText(R.string.pinghe_changjian);
            tvA5.setText(R.string.pinghe_qinxiang);
            tvA6.setText(R.string.pinghe_xingcheng);
        }
    }

  /**
   * One handler serves all eight images; each view id is translated to its 1-based position and
   * passed to changeUI().
   */
  @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8})
    public void onClick(View view) {
        // An id that is not among these eight matches no case and does nothing, so the @OnClick
        // list and these cases have to stay in step.
        switch (view.getId()) {
            case R.id.img1:
                changeUI(1);
                break;
            case R.id.img2:
                changeUI(2);
                break;
            case R.id.img3:
                changeUI(3);
                break;
            case R.id.img4:
                changeUI(4);
                break;
            case R.id.img5:
                changeUI(5);
                break;
            case R.id.img6:
                changeUI(6);
                break;
            case R.id.img7:
                changeUI(7);
                break;
            case R.id.img8:
                changeUI(8);
                break;
        }
    }

    /**
     * Accordion toggle keyed by position 1 to 8; any other value falls through every case and
     * changes nothing. The answer's own visibility is the state: only VISIBLE counts as open, so
     * an answer that is INVISIBLE or GONE is treated as closed and gets opened.
     */
    private void changeUI(int position) {
        switch (position) {
            case 1:
                // Open answer: close only this one and restore its closed icon. The other answers
                // are left as they are, so after this branch every answer may be closed.
                if (tvA1.getVisibility() == View.VISIBLE) {
                    tvA1.setVisibility(View.GONE);
                    img1.setImageResource(R.drawable.icon_question_up);
                } else {
                    // Closed answer: open it with the open icon, then force the other seven
                    // closed. Example: answer 5 is open and image 1 is tapped. tvA1 is not
                    // VISIBLE, so tvA1 becomes VISIBLE and img1 shows icon_down_question, while
                    // tvA5 becomes GONE and img5 goes back to icon_question_up.
                    tvA1.setVisibility(View.VISIBLE);
                    img1.setImageResource(R.drawable.icon_down_question);

                    // GONE rather than INVISIBLE is used for closed answers, so they take up no
                    // space in the layout.
                    tvA2.setVisibility(View.GONE);
                    img2.setImageResource(R.drawable.icon_question_up);
                    tvA3.setVisibility(View.GONE);
                    img3.setImageResource(R.drawable.icon_question_up);
                    tvA4.setVisibility(View.GONE);
                    img4.setImageResource(R.drawable.icon_question_up);
                    tvA5.setVisibility(View.GONE);
                    img5.setImageResource(R.drawable.icon_question_up);
                    tvA6.setVisibility(View.GONE);
                    img6.setImageResource(R.drawable.icon_question_up);
                    tvA7.setVisibility(View.GONE);
                    img7.setImageResource(R.drawable.icon_question_up);
                    tvA8.setVisibility(View.GONE);
                    img8.setImageResource(R.drawable.icon_question_up);
                }
                break;
            case 2:
                // Cases 2 to 8 repeat case 1 with their own index. In each open branch, the
                // lower-numbered answers are hidden first, then this answer is shown, then the
                // higher-numbered ones are hidden.
                if (tvA2.getVisibility() == View.VISIBLE) {
                    tvA2.setVisibility(View.GONE);
                    img2.setImageResource(R.drawable.icon_question_up);
                } else {
                    tvA1.setVisibility(View.GONE);
                    img1.setImageResource(R.drawable.icon_question_up);

                    tvA2.setVisibility(View.VISIBLE);
                    img2.setImageResource(R.drawable.icon_down_question);
                    tvA3.setVisibility(View.GONE);
                    img3.setImageResource(R.drawable.icon_question_up);
                    tvA4.setVisibility(View.GONE);
                    img4.setImageResource(R.drawable.icon_question_up);
                    tvA5.setVisibility(View.GONE);
                    img5.setImageResource(R.drawable.icon_question_up);
                    tvA6.setVisibility(View.GONE);
                    img6.setImageResource(R.drawable.icon_question_up);
                    tvA7.setVisibility(View.GONE);
                    img7.setImageResource(R.drawable.icon_question_up);
                    tvA8.setVisibility(View.GONE);
                    img8.setImageResource(R.drawable.icon_question_up);
                }
                break;
            case 3:
                if (tvA3.getVisibility() == View.VISIBLE) {
                    tvA3.setVisibility(View.GONE);
                    img3.setImageResource(R.drawable.icon_question_up);
                } else {
                    tvA1.setVisibility(View.GONE);
                    img1.setImageResource(R.drawable.icon_question_up);
                    tvA2.setVisibility(View.GONE);
                    img2.setImageResource(R.drawable.icon_question_up);

                    tvA3.setVisibility(View.VISIBLE);
                    img3.setImageResource(R.drawable.icon_down_question);
                    tvA4.setVisibility(View.GONE);
                    img4.setImageResource(R.drawable.icon_question_up);
                    tvA5.setVisibility(View.GONE);
                    img5.setImageResource(R.drawable.icon_question_up);
                    tvA6.setVisibility(View.GONE);
                    img6.setImageResource(R.drawable.icon_question_up);
                    tvA7.setVisibility(View.GONE);
                    img7.setImageResource(R.drawable.icon_question_up);
                    tvA8.setVisibility(View.GONE);
                    img8.setImageResource(R.drawable.icon_question_up);
                }
                break;
            case 4:
                if (tvA4.getVisibility() == View.VISIBLE) {
                    tvA4.setVisibility(View.GONE);
                    img4.setImageResource(R.drawable.icon_question_up);
                } else {
                    tvA1.setVisibility(View.GONE);
                    img1.setImageResource(R.drawable.icon_question_up);
                    tvA2.setVisibility(View.GONE);
                    img2.setImageResource(R.drawable.icon_question_up);
                    tvA3.setVisibility(View.GONE);
                    img3.setImageResource(R.drawable.icon_question_up);


                    tvA4.setVisibility(View.VISIBLE);
                    img4.setImageResource(R.drawable.icon_down_question);
                    tvA5.setVisibility(View.GONE);
                    img5.setImageResource(R.drawable.icon_question_up);
                    tvA6.setVisibility(View.GONE);
                    img6.setImageResource(R.drawable.icon_question_up);
                    tvA7.setVisibility(View.GONE);
                    img7.setImageResource(R.drawable.icon_question_up);
                    tvA8.setVisibility(View.GONE);
                    img8.setImageResource(R.drawable.icon_question_up);
                }
                break;
            case 5:
                if (tvA5.getVisibility() == View.VISIBLE) {
                    tvA5.setVisibility(View.GONE);
                    img5.setImageResource(R.drawable.icon_question_up);
                } else {
                    tvA1.setVisibility(View.GONE);
                    img1.setImageResource(R.drawable.icon_question_up);
                    tvA2.setVisibility(View.GONE);
                    img2.setImageResource(R.drawable.icon_question_up);
                    tvA3.setVisibility(View.GONE);
                    img3.setImageResource(R.drawable.icon_question_up);
                    tvA4.setVisibility(View.GONE);
                    img4.setImageResource(R.drawable.icon_question_up);

                    tvA5.setVisibility(View.VISIBLE);
                    img5.setImageResource(R.drawable.icon_down_question);
                    tvA6.setVisibility(View.GONE);
                    img6.setImageResource(R.drawable.icon_question_up);
                    tvA7.setVisibility(View.GONE);
                    img7.setImageResource(R.drawable.icon_question_up);
                    tvA8.setVisibility(View.GONE);
                    img8.setImageResource(R.drawable.icon_question_up);
                }
                break;
            case 6:
                // Same rule for answer six: closing changes only tvA6 and img6.
                if (tvA6.getVisibility() == View.VISIBLE) {
                    tvA6.setVisibility(View.GONE);
                    img6.setImageResource(R.drawable.icon_question_up);
                } else {
                    tvA1.setVisibility(View.GONE);
                    img1.setImageResource(R.drawable.icon_question_up);
                    tvA2.setVisibility(View.GONE);
                    img2.setImageResource(R.drawable.icon_question_up);
                    tvA3.setVisibility(View.GONE);
                    img3.setImageResource(R.drawable.icon_question_up);
                    tvA4.setVisibility(View.GONE);
                    img4.setImageResource(R.drawable.icon_question_up);
                    tvA5.setVisibility(View.GONE);
                    img5.setImageResource(R.drawable.icon_question_up);

                    tvA6.setVisibility(View.VISIBLE);
                    img6.setImageResource(R.drawable.icon_down_question);
                    tvA7.setVisibility(View.GONE);
                    img7.setImageResource(R.drawable.icon_question_up);
                    tvA8.setVisibility(View.GONE);
                    img8.setImageResource(R.drawable.icon_question_up);
                }
                break;
            case 7:
                if (tvA7.getVisibility() == View.VISIBLE) {
                    tvA7.setVisibility(View.GONE);
                    img7.setImageResource(R.drawable.icon_question_up);
                } else {
                    tvA1.setVisibility(View.GONE);
                    img1.setImageResource(R.drawable.icon_question_up);
                    tvA2.setVisibility(View.GONE);
                    img2.setImageResource(R.drawable.icon_question_up);
                    tvA3.setVisibility(View.GONE);
                    img3.setImageResource(R.drawable.icon_question_up);
                    tvA4.setVisibility(View.GONE);
                    img4.setImageResource(R.drawable.icon_question_up);
                    tvA5.setVisibility(View.GONE);
                    img5.setImageResource(R.drawable.icon_question_up);
                    tvA6.setVisibility(View.GONE);
                    img6.setImageResource(R.drawable.icon_question_up);

                    tvA7.setVisibility(View.VISIBLE);
                    img7.setImageResource(R.drawable.icon_down_question);
                    tvA8.setVisibility(View.GONE);
                    img8.setImageResource(R.drawable.icon_question_up);
                }
                break;
            case 8:
                // Last position; its open branch hides answers one to seven, all of which come
                // before it.
                if (tvA8.getVisibility() == View.VISIBLE) {
                    tvA8.setVisibility(View.GONE);
                    img8.setImageResource(R.drawable.icon_question_up);
                } else {
                    tvA1.setVisibility(View.GONE);
                    img1.setImageResource(R.drawable.icon_question_up);
                    tvA2.setVisibility(View.GONE);
                    img2.setImageResource(R.drawable.icon_question_up);
                    tvA3.setVisibility(View.GONE);
                    img3.setImageResource(R.drawable.icon_question_up);
                    tvA4.setVisibility(View.GONE);
                    img4.setImageResource(R.drawable.icon_question_up);
                    tvA5.setVisibility(View.GONE);
                    img5.setImageResource(R.drawable.icon_question_up);
                    tvA6.setVisibility(View.GONE);
                    img6.setImageResource(R.drawable.icon_question_up);
                    tvA7.setVisibility(View.GONE);
                    img7.setImageResource(R.drawable.icon_question_up);

                    // After any open branch, exactly one answer is VISIBLE, whatever the state was
                    // before the tap.
                    tvA8.setVisibility(View.VISIBLE);
                    img8.setImageResource(R.drawable.icon_down_question);
                }
                break;
        }
    }
}
