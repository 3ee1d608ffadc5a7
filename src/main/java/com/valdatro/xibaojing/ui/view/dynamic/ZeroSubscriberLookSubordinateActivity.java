/*
 * Shows a store's staff on a vertical list, using a store id, a time stamp and a number passed in
 * the launching intent. initView reads the saved user's token and those extras, then asks the
 * presenter for the staff list. The presenter answers through onGetZaraSubscriberStaffList, which
 * sorts the staff, attaches the number and time to the first entry and gives the list to the
 * adapter. A 401 status sends the user to the login screen; any other failing status shows the
 * server message.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ZeroSubscriberLSRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStaffBean;
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStoreBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ZeroSubscriberPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ZeroSubscriberImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ZeroSubscriberView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ZeroSubscriberLookSubordinateActivity extends BaseActivity implements ZeroSubscriberView {
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;

    @BindView(R.id.rv_ac_zara_subscriber_look_subordinate)
    RecyclerView mRecyclerView;

    private UserTable mUserTable;

    private String mSelectTime;

    private String mZeroSubscriberNumber;

    public ZeroSubscriberPresenter mPresenter;

    public ZeroSubscriberLSRvAdapter mAdapter;

    @Override
    protected void initView() {
        mTitleName.setText("0预约");

        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mPresenter = new ZeroSubscriberImpl(this);

        // The time and number extras are kept in fields because the callback parses them later;
        // the store id is only needed for the request.
        Intent mIntent = getIntent();
        String mZeroSubscriberStoreId = mIntent.getStringExtra("zeroSubscriberStoreId");
        mSelectTime = mIntent.getStringExtra("zeroSubscriberTimeStamp");
        mZeroSubscriberNumber = mIntent.getStringExtra("zeroSubscriberNumber");

        mAdapter = new ZeroSubscriberLSRvAdapter(this);

        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);

        // The request is sent after the adapter is attached, so the callback can fill it directly.
        mPresenter.getZeroSubscriberStaffList(mUserTable.getToken(), mSelectTime, mZeroSubscriberStoreId);

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Left empty because this screen only requests the staff list.
     */
    @Override
    public void onGetZaraSubscriberStoreList(BaseBean<ZeroSubscriberStoreBean> data) {

    }

    @Override
    public void onGetZaraSubscriberStaffList(BaseBean<List<ZeroSubscriberStaffBean>> data) {
        // A null result is only logged, and the list keeps whatever it showed before.
        if (data == null) {
            LogUtils.getInstance().error("ZeroSubscriberLookSubordinateActivity" +
                    "请求零预约数据baseBean为空!!！");
            return;
        }

        if (data.getStatus() == 200) {

            // An empty list leaves the adapter untouched, so no rows replace earlier ones.
            if(data.getData().size() > 0){
                // sort descending by monthly zero-appointment count
                Collections.sort(data.getData(), new Comparator<ZeroSubscriberStaffBean>() {
                    @Override
                    public int compare(ZeroSubscriberStaffBean o1, ZeroSubscriberStaffBean o2) {
                        // For example, counts o1 = 3 and o2 = 7 give 4, a positive result, so o2
                        // comes first.
                        return o2.getMonth_zero_count() - o1.getMonth_zero_count();
                    }
                });

                // Only the top entry gets the values. Long.parseLong needs both extras to be
                // decimal digit strings, or it throws NumberFormatException.
                data.getData().get(0).setZeroSubscriberNumber(Long.parseLong(mZeroSubscriberNumber));
                data.getData().get(0).setTimeStamp(Long.parseLong(mSelectTime));

                mAdapter.setData(data.getData());
            }

        } else if (data.getStatus() == 401) {
            LogUtils.getInstance().error("从ZeroSubscriberLookSubordinateActivity的onGetZaraSubscriberStaffList方法进入" +
                    "LoginActivity的401状态码");

            // The server message is still shown after the login screen is started.
            startActivity(LoginActivity.class, false);
            ToastUtils.showToast(this, data.getMsg());
        } else {

            ToastUtils.showToast(this, data.getMsg());

        }
    }

    @Override
    protected int initContentView() {
        // The layout must hold the title bar views and RecyclerView bound above.
        return R.layout.x_activity_zara_subscriber_look_subordinate;
    }
}
