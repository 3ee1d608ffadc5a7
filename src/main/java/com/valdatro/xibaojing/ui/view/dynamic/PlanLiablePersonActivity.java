/*
 * Shows a searchable list of people, lets the user pick some of them and sends the picks back over
 * EventBus. initView loads the stored user, wires the presenter, listeners and RecyclerView
 * adapter, then asks the presenter for the list using the user's token. onGetLiablePersonList
 * receives the reply, sorts it by the pinyin of each username and hands it to the adapter. Typing
 * in the search box switches the adapter between the full list and a filtered copy, and the
 * adapter's click callback rebuilds the list of picked people. Pressing the commit view posts that
 * list and closes the screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.PlanLiablePersonRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.PlanLiablePersonBus;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanLiablePersonPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.PlanLiablePersonImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanLiablePersonView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.PinYinUtil;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class PlanLiablePersonActivity extends BaseActivity implements View.OnClickListener, PlanLiablePersonView {

    /**
     * Read from UserTableDao in initView; its token authorises the list request, so it has to be
     * loaded before the presenter call at the end of initView.
     */
    private UserTable mUserTable;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.iv_ac_plan_liable_search)
    ImageView mSearch;
    @BindView(R.id.et_ac_plan_liable_search)
    EditText mEditText;
    @BindView(R.id.iv_ac_plan_liable_cross)
    ImageView mIvCross;

    @BindView(R.id.rv_ac_plan_liable)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_adapter_plan_liable_person_commit)
    TextView mCommit;

    //存放成员列表
    public List<PlanLiablePersonBean> mPlanLiablePersonList = new ArrayList<>();

    /**
     * Holds the people whose username contains the search text. It is cleared and refilled on each
     * text change and is shown instead of the full list while the box is not empty.
     */
    public List<PlanLiablePersonBean> mMatcherPlanLiablePersonList = new ArrayList<>();

    /**
     * Rebuilt from the adapter's selection map on every selection change and posted as it is when
     * commit is pressed, so committing with nothing picked posts an empty list.
     */
    public List<PlanLiablePersonBean> mCommitPlanLiablePersonList = new ArrayList<>();

    public PlanLiablePersonRvAdapter mAdapter;

    public PlanLiablePersonPresenter mPresenter;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_plan_liable_person;
    }

    @Override
    protected void initView() {
        mTitleName.setText("相关责任人");

        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mPresenter = new PlanLiablePersonImpl(this);

        // Runs before the adapter is created, which is why the text watcher checks mAdapter for
        // null.
        initEvent();

        mAdapter = new PlanLiablePersonRvAdapter(this);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);

        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager2);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnPlanLiablePersonItemClickListener(new PlanLiablePersonRvAdapter.OnPlanLiablePersonItemClickListener() {
            @Override
            public void onclick(HashMap<Integer, PlanLiablePersonBean> isSelectedLiablePerson) {

                // An empty selection greys the commit text and empties the list to post. Otherwise
                // the text takes the status-bar colour and the list is refilled from the map's
                // values, in HashMap key iteration order rather than the order in which people
                // were picked.
                if(isSelectedLiablePerson.size() == 0){
                    mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
                    mCommitPlanLiablePersonList.clear();
                }else{
                    mCommit.setTextColor(getResources().getColor(R.color.color_status_bar));
                    mCommitPlanLiablePersonList.clear();
                    for (Integer integer : isSelectedLiablePerson.keySet()) {
                        mCommitPlanLiablePersonList.add(isSelectedLiablePerson.get(integer));
                    }
                }

            }
        });

        mPresenter.getLiablePersonList(mUserTable.getToken());
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);

        mCommit.setOnClickListener(this);

        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the full sorted list without fetching it again.
                if (StringUtils.isEmpty(s.toString())) {
                    if (mAdapter != null) {
                        mAdapter.setData(mPlanLiablePersonList);
                    }
                } else {
                    if (mAdapter != null) {
                        mMatcherPlanLiablePersonList.clear();
                        int size = mPlanLiablePersonList.size();
                        for (int i = 0; i < size; i++) {
                            PlanLiablePersonBean liablePersonBean = mPlanLiablePersonList.get(i);
                            // 按字面文本匹配输入内容
                            Pattern pattern = Pattern.compile(Pattern.quote(s.toString()));
                            // find() looks for the quoted text anywhere in the username, so typing
                            // "an" keeps every name that contains that run of characters at any
                            // position. Matching is case-sensitive.
                            if (pattern.matcher(liablePersonBean.getUsername()).find()) {
                                mMatcherPlanLiablePersonList.add(liablePersonBean);
                            }
                        }
                        mAdapter.setData(mMatcherPlanLiablePersonList);
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // When StringUtils.isDoubleClick() reports true, the tap is dropped before either action
        // runs.
        if (StringUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.tv_adapter_plan_liable_person_commit://点击完成选择成员
                // The event carries this list object itself, and the screen finishes right after
                // posting.
                EventBus.getDefault().post(new PlanLiablePersonBus(mCommitPlanLiablePersonList));
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onGetLiablePersonList(BaseBean<List<PlanLiablePersonBean>> baseBean) {
        // A null reply is only logged, and nothing on screen changes.
        if(baseBean == null){
            LogUtils.getInstance().error("PlanLiablePersonActivity获取相关责任人baseBean为空!!!");
            return;
        }
        if (baseBean != null && baseBean.getStatus() == 200) {

            if (mAdapter != null) {

                // Empties the previous list object before the field is pointed at the new data, so
                // any other holder of that old object sees it emptied.
                mPlanLiablePersonList.clear();

                // After this line, filtering reads the server's list object, or an empty list when none came.
                mPlanLiablePersonList = baseBean.getData() != null ? baseBean.getData() : new ArrayList<PlanLiablePersonBean>();

                // Orders people by the pinyin string of their username using String.compareTo, so
                // a name whose pinyin starts with "li" comes before one starting with "wang". The
                // sort reorders the received list in place.
                Collections.sort(mPlanLiablePersonList, new Comparator<PlanLiablePersonBean>() {
                    @Override
                    public int compare(PlanLiablePersonBean o1, PlanLiablePersonBean o2) {
                        return PinYinUtil.getPinyin(o1.getUsername()).compareTo(PinYinUtil.getPinyin(o2.getUsername()));
                    }
                });

                mAdapter.setData(mPlanLiablePersonList);
            }

        } else if (baseBean != null && baseBean.getStatus() == 401) {
            // A 401 status logs, opens LoginActivity and shows the server message, while this
            // screen stays open underneath.
            LogUtils.getInstance().error("从PlanLiablePersonActivity的onGetLiablePersonList方法进入的原因401状态码");
            startActivity(new Intent(PlanLiablePersonActivity.this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
            return;
        } else if (baseBean != null && baseBean.getStatus() == 400) {
            // A 400 status only shows the server message, and any status other than 200, 401 or
            // 400 is ignored.
            ToastUtils.showToast(this, baseBean.getMsg());
            return;
        }
    }

}
