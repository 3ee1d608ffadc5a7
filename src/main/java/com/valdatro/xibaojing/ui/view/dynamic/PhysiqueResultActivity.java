/*
 * Displays a customer's physique evaluation result. initView reads the customer id from the
 * intent, shows a progress dialog and asks the presenter for that customer's evaluation list. The
 * presenter answers through getHabutisListByCustomerId. On status 200 that method renders the
 * first entry: one score row per item in resultRoot and, when present, in inclinationRoot, each
 * list sorted by descending score, along with the time and store text. Status 401 opens login, and
 * any other status only shows the server message.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.PhysiqueInfoBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PhysiqueResultPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.PhysiqueResultImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PhysiqueView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * Acts as the view side of the presenter; the presenter calls back into getHabutisListByCustomerId
 * when the request finishes.
 */
public class PhysiqueResultActivity extends BaseActivity implements PhysiqueView {

    @BindView(R.id.textHeadTitle)
    TextView mTitleName;
    @BindView(R.id.imageBack)
    ImageView mReturn;
    @BindView(R.id.tv_inclination)
    TextView tvInclination;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.inclination_root)
    LinearLayout inclinationRoot;
    @BindView(R.id.result_root)
    LinearLayout resultRoot;
    /**
     * Read from the "CustomerId" extra and used both for the request and for the history screen;
     * it is null if the caller did not supply it.
     */
    private String mCustomerId;
    public PhysiqueResultPresenter mPresenter;
    public UserTable mUserTable;
    @Override
    protected void initView() {
        mCustomerId = getIntent().getStringExtra("CustomerId");
          mTitleName.setText("体质测评结果");
          mReturn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {

                  finish();
              }
          });
        mPresenter = new PhysiqueResultImpl(this);
        // The request is made with the token of the user stored in the local user table.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // The dialog opens before the request, and the callback closes it as its first step, so it
        // also closes on null or empty responses.
        startProgressDialog();
        mPresenter.getHabutisListByCustomerId(mUserTable.getToken(), mCustomerId);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list screen for the same customer.
                startActivity(new Intent(PhysiqueResultActivity.this,PhysiqueListActivity.class).putExtra("CustomerId",mCustomerId));
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_physique_result;
    }

    @Override
    public void getHabutisListByCustomerId(BaseBean<List<PhysiqueInfoBean>> baseBean) {
        stopProgressDialog();
        // A null response is logged and ignored, so the screen stays as the layout left it.
        if (baseBean == null) {
            LogUtils.getInstance().error("PhysiqueResultActivity获取个性标签列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus()==200) {

           List< PhysiqueInfoBean > list = baseBean.getData();
            // Missing or empty data returns quietly without setting the time, store or rows.
            if (list == null || list.isEmpty()) {
                return;
            }
            // Only the first element is rendered; any further entries are ignored.
            PhysiqueInfoBean infoBean = list.get(0);
            int size = infoBean.getHabitusList().size();
            // The list is sorted in place, which also changes the order inside infoBean that the
            // loop below reads by index.
            if(size>1) {
                // highest score first
                Collections.sort(infoBean.getHabitusList(), new Comparator<PhysiqueInfoBean.ScoreBean>() {
                    @Override
                    public int compare(PhysiqueInfoBean.ScoreBean t0, PhysiqueInfoBean.ScoreBean t1) {
                        // Scores are strings parsed as BigDecimal so they compare numerically, and
                        // t1 against t0 gives descending order: "40", "75", "60" becomes 75, 60,
                        // 40. A non-numeric score throws here.
                        BigDecimal t1Score=new BigDecimal(t1.getScore());
                        BigDecimal t0Score=new BigDecimal(t0.getScore());
                        return t1Score.compareTo(t0Score);
                    }
                });
            }
            // Rows are appended to resultRoot in sorted order, and any existing children are not
            // removed first.
            for (int i = 0;i<size;i++){
               // Inflating with a null parent means the item root's layout_ attributes are not
               // applied, and addView gives the row default parameters.
               final View view = LayoutInflater.from(this).inflate(R.layout.item_socre_tizhi,null);
                resultRoot.addView(view);
                LinearLayout layout =  view.findViewById(R.id.linearLayout);
                final TextView textView = view.findViewById(R.id.tv_name);
                ZzHorizontalProgressBar progressBar = view.findViewById(R.id.pb_score);
                progressBar.setProgressColor(mContext.getResources().getColor(R.color.color_status_bar));
                // Here the score must be an integer string; a value like "72.5" sorts fine above
                // but makes Integer.valueOf throw.
                progressBar.setProgress(Integer.valueOf(infoBean.getHabitusList().get(i).getScore()));
                // The type code is turned into the displayed name, and that same text is sent as
                // the title when the row is tapped.
                textView.setText(StringUtils.formatPhysique(infoBean.getHabitusList().get(i).getType()));
                // Each listener captures its own final textView, so a tapped row passes its own
                // label.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PhysiqueResultActivity.this,PhysiqueQuestionActivity.class)
                        .putExtra("title",textView.getText().toString()));
                    }
                });
            }
            // createtime must parse as a long before DateTimeUtils formats it.
            tvTime.setText("测评时间："+ DateTimeUtils.formatDateTime1(Long.valueOf(infoBean.createtime)));
            tvAddress.setText("测评门店："+ infoBean.getDeparmentName());
            // With no secondary list, both its heading and its container are hidden, and nothing
            // is inflated.
            if(infoBean.getDefHabitusList()==null||infoBean.getDefHabitusList().size()==0){
                tvInclination.setVisibility(View.GONE);
                inclinationRoot.setVisibility(View.GONE);
            }else {
                int defHabitusSize = infoBean.getDefHabitusList().size();
                if (defHabitusSize > 1) {
                    // highest score first
                    Collections.sort(infoBean.getDefHabitusList(), new Comparator<PhysiqueInfoBean.ScoreBean>() {
                        @Override
                        public int compare(PhysiqueInfoBean.ScoreBean t0, PhysiqueInfoBean.ScoreBean t1) {
                            BigDecimal t1Score = new BigDecimal(t1.getScore());
                            BigDecimal t0Score = new BigDecimal(t0.getScore());
                            return t1Score.compareTo(t0Score);
                        }
                    });
                }
                for (int i = 0; i < defHabitusSize; i++) {
                    final View view = LayoutInflater.from(this).inflate(R.layout.item_socre_tizhi, null);
                    inclinationRoot.addView(view);
                    LinearLayout layout = view.findViewById(R.id.linearLayout);
                    final TextView textView = view.findViewById(R.id.tv_name);
                    ZzHorizontalProgressBar progressBar = view.findViewById(R.id.pb_score);
                    // Uses a different bar colour from the main list so the two groups can be told
                    // apart.
                    progressBar.setProgressColor(mContext.getResources().getColor(R.color.color_tool_bar_87));
                    progressBar.setProgress(Integer.valueOf(infoBean.getDefHabitusList().get(i).getScore()));
                    textView.setText(StringUtils.formatPhysique(infoBean.getDefHabitusList().get(i).getType()));
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(PhysiqueResultActivity.this, PhysiqueQuestionActivity.class)
                                    .putExtra("title", textView.getText().toString()));
                        }
                    });
                }
            }
        } else if (baseBean.getStatus() == 401) {
            // On 401 the login screen opens and the server message is shown, while this activity
            // stays in the back stack.
            LogUtils.getInstance().error("从PhysiqueResultActivity的onQueryCharacterList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }
}
