/*
 * Lets the user pick one responsible staff member from a department and returns that person to the
 * calling screen. initData reads the login token from the local user table and the department id
 * from the Intent, then asks the presenter for the staff list. The reply arrives in
 * onRequestResponsibleStaffList, which adds it to rawList and shows it filtered by the current
 * search text. Typing filters by a literal, case-sensitive substring of the user name. Tapping a
 * row returns that person under PARAM_SELECT_RESPONSIBLE_STAFF with RESULT_OK and closes the
 * screen.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.ResponsibleStaffListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;
import com.valdatro.xibaojing.ui.presenter.plan.SelectResponsibleStaffPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.SelectResponsibleStaffPresenterImpl;
import com.valdatro.xibaojing.ui.viewinterface.plan.SelectResponsibleStaffView;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectResponsibleStaffActivity extends BaseActivity<SelectResponsibleStaffPresenter> implements SelectResponsibleStaffView {


    @BindView(R.id.rv_responsible_staff_list)
    RecyclerView recyclerView;

    @BindView(R.id.et_ac_plan_liable_search)
    EditText etSearch;

    @BindView(R.id.imageBack)
    ImageView btnBack;

    @BindView(R.id.textHeadTitle)
    TextView tvTitle;

    private UserTable userTable;

    private String departId;
    private ResponsibleStaffListAdapter listAdapter;

    /**
     * rawList holds every person received. matchList is a reused buffer for the filtered view, so
     * the adapter may be showing either list.
     */
    private List<PlanLiablePersonBean> rawList = new ArrayList<>();
    private List<PlanLiablePersonBean> matchList = new ArrayList<>();

    /**
     * Intent extra key under which the chosen person is returned; the caller reads it from the
     * result Intent.
     */
    public static final String PARAM_SELECT_RESPONSIBLE_STAFF = "selectedStaff";

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("选择责任人");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ResponsibleStaffListAdapter(true);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((view, position) -> {
            // The position indexes the adapter's current data, which may be the filtered list, so
            // the person returned is the row shown, not rawList at that index.
            PlanLiablePersonBean person = listAdapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra(PARAM_SELECT_RESPONSIBLE_STAFF, person);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public SelectResponsibleStaffPresenter initPresenter() {
        return new SelectResponsibleStaffPresenterImpl(this);
    }

    @Override
    protected void initListener() {
        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search box shows the full list again.
                if (StringUtils.isEmpty(s.toString())) {
                    if (listAdapter != null) {
                        listAdapter.setData(rawList);
                    }
                } else {
                    if (listAdapter != null) {
                        // keep only staff whose name contains the typed text
                        matchList.clear();
                        int len = rawList.size();
                        for (int i = 0; i < len; i++) {
                            PlanLiablePersonBean info = rawList.get(i);
                            // Pattern.quote makes the typed text match literally, so "a.b" matches
                            // only "a.b" and not "axb". No flags are set, so "Li" keeps "Li Ming"
                            // but drops "li ming".
                            Pattern p = Pattern.compile(Pattern.quote(String.valueOf(s)));
                            if (p.matcher(info.getUsername()).find()) {
                                matchList.add(info);
                            }
                        }
                        // The adapter receives matchList itself, which the next keystroke clears
                        // and refills.
                        listAdapter.setData(matchList);
                    }
                }
            }
        });

        btnBack.setOnClickListener(v -> {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no person.
            finish();
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_select_responsiblle_person;
    }

    @Override
    protected void initData() {
        super.initData();

        userTable = UserTableDao.getInstance(this).getUserTable();
        departId = getIntent().getStringExtra("departId");
        // The list comes back through onRequestResponsibleStaffList, not from this call.
        basePresenter.requestResponsibleStaffList(userTable.getToken(), departId);
    }

    @Override
    public void onRequestResponsibleStaffList(List<PlanLiablePersonBean> staffList) {
        // Each response is appended to rawList rather than replacing it. Repeated responses
        // therefore add entries again, and any search text already entered is applied to what
        // is shown.
        if (rawList == null) {
            rawList = new ArrayList<>();
        }
        rawList.addAll(staffList);
        String key = etSearch.getText().toString();
        if (StringUtils.isEmpty(key)) {
            listAdapter.setData(rawList);
        } else {
            matchList.clear();
            // The same literal, case-sensitive substring rule as the text watcher, so a reply that
            // arrives mid-search matches what typing would show.
            Pattern p = Pattern.compile(Pattern.quote(key));
            for (PlanLiablePersonBean info : rawList) {
                if (p.matcher(info.getUsername()).find()) {
                    matchList.add(info);
                }
            }
            listAdapter.setData(matchList);
        }
    }
}
