/*
 * Shows a schedule of teacher visits to a store for a given timestamp. initView reads an office
 * link and the timestamp from the launching intent, loads the signed-in user and wires the two
 * header icons. It then shows a progress dialog and asks NewPlanTeacherImpl for the data with the
 * user's token. onGetTeacher, the view callback, hides the dialog, fills the store name and the
 * event count, and appends one inflated row per entry to llContentRoot. A 401 status opens
 * LoginActivity instead. The right-hand icon opens the office link in OfficeWebViewActivity.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanTeacherBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanGetTeacherPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.NewPlanTeacherImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.OfficeWebViewActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanGetTeacherView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

/**
 * 老师下店表
 */
public class NewPlanTeacherTableActivity extends BaseActivity implements NewPlanGetTeacherView {
    /**
     * Views are filled from these ids by NewPlanTeacherTableActivity_ViewBinding and must not be
     * used before binding or after unbind.
     */
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rcl_list)
    RecyclerView rclList;
    @BindView(R.id.imageRight)
    ImageView imageRight;
    /**
     * Receives one inflated row per schedule entry in onGetTeacher.
     */
    @BindView(R.id.ll_content_root)
    LinearLayout llContentRoot;

    /**
     * Created in initView just before the request; it is given this activity as its view.
     */
    private NewPlanGetTeacherPresenter newPlanGetTeacherPresenter;
    private UserTable mUserTable;
    /**
     * Timestamp sent with the request; 0 when the intent carries no mTimeStamp extra.
     */
    public Long mTimeStamp;
    /**
     * Starts as the empty string, so the right-icon click never passes a null extra. It is
     * replaced only when the intent supplies a non-empty officeUrl.
     */
    private String officeUrl = "";

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("officeUrl"))) {
            officeUrl = getIntent().getStringExtra("officeUrl");
        }
        mTimeStamp = getIntent().getLongExtra("mTimeStamp", 0);
        // Supplies the token for the request and, when a 200 response carries no data, the
        // fallback department name.
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        imageRight.setVisibility(View.VISIBLE);
        imageRight.setImageResource(R.drawable.icon_teacher_right);
        imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // officeUrl is read at click time. Without an intent extra the web screen receives
                // the empty string, and the page title is the same teacher-visit title as the
                // header.
                startActivity(new Intent(NewPlanTeacherTableActivity.this, OfficeWebViewActivity.class)
                        .putExtra("officeUrl", officeUrl)
                        .putExtra("title", "老师下店表"));
            }
        });

        textHeadTitle.setText("老师下店表");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        newPlanGetTeacherPresenter = new NewPlanTeacherImpl(this);

        // The dialog opened here is closed first thing in onGetTeacher, before any status check,
        // so it is also dismissed for a null response.
        startProgressDialog();
        newPlanGetTeacherPresenter.getTeacher(mUserTable.getToken(), mTimeStamp);
    }

    @Override
    public void onGetTeacher(BaseBean<NewPlanTeacherBean> baseBean) {
        stopProgressDialog();
        // A null response is only logged; the user sees no message and the labels keep their
        // layout defaults.
        if (baseBean == null) {
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // The payload is nested twice: the outer data holds an inner data object with the
            // department name and the entry list.
            if (baseBean.getData() != null && baseBean.getData().getData() != null) {
                // An empty or null department name is shown as --.
                tvStoreName.setText(TextUtils.isEmpty(baseBean.getData().getData().getDepartName()) ? "--" : baseBean.getData().getData().getDepartName());
                if (baseBean.getData().getData().getDataList() != null && baseBean.getData().getData().getDataList().size() > 0) {
                    // Example: a list of 3 entries shows 共计3场活动 (3 events in total) and appends
                    // three rows; an empty or null list shows 0.
                    tvCount.setText("共计" + baseBean.getData().getData().getDataList().size() + "场活动");
                    int count = baseBean.getData().getData().getDataList().size();
                    for (int i = 0; i < count; i++) {
                        // Inflated with no parent, so the row root's own layout attributes are
                        // dropped and llContentRoot applies its default parameters on addView.
                        View view = LayoutInflater.from(this).inflate(R.layout.item_new_plan_teacher_table, null);
                        TextView tvStore = view.findViewById(R.id.tv_store_name);
                        TextView tvAreaName = view.findViewById(R.id.tv_area_name);
                        TextView tvTeacherName = view.findViewById(R.id.tv_teacher_name);
                        // Item layout ids are reused for other data: the date goes into
                        // tv_store_name, the week into tv_area_name and the teacher name into
                        // tv_teacher_name. Any empty value shows --.
                        tvStore.setText(TextUtils.isEmpty(baseBean.getData().getData().getDataList().get(i).getDate()) ? "--" : baseBean.getData().getData().getDataList().get(i).getDate());
                        tvAreaName.setText(TextUtils.isEmpty(baseBean.getData().getData().getDataList().get(i).getWeek()) ? "--" : baseBean.getData().getData().getDataList().get(i).getWeek());
                        tvTeacherName.setText(TextUtils.isEmpty(baseBean.getData().getData().getDataList().get(i).getTeacherName()) ? "--" : baseBean.getData().getData().getDataList().get(i).getTeacherName());
                        // Rows are appended after whatever llContentRoot already holds, and
                        // nothing removes earlier rows. A second callback therefore adds its
                        // entries after the first batch.
                        llContentRoot.addView(view);
                    }

                } else {
                    tvCount.setText("共计0场活动");
                }
            } else {
                // With status 200 but no inner data, the store name falls back to the signed-in
                // user's department name and the count reads zero.
                tvStoreName.setText(mUserTable.getDepartmentName());
                tvCount.setText("共计0场活动");
            }

        } else if (baseBean != null && baseBean.getStatus() == 401) {
            // On 401 the login screen opens and the server message is shown; this activity is not
            // finished and stays on the stack.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(NewPlanTeacherTableActivity.this, baseBean.getMsg());
        } else {
            // Any other status only shows the server message; the labels and rows are left
            // untouched.
            ToastUtils.showToast(NewPlanTeacherTableActivity.this, baseBean.getMsg());
        }
    }

    @Override
    protected int initContentView() {
        // Layout that must contain every id bound above, including imageRight and ll_content_root.
        return R.layout.activity_new_plan_teacher_table;
    }
}
