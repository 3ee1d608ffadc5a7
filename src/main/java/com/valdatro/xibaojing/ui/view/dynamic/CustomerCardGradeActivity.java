/*
 * Lists card grades fetched from the server and turns a tapped grade into a customer filter entry.
 * onCreate sets the data-binding layout, and init wires the close button, the presenter, the
 * selection list passed in the intent and the list adapter. onResume requests the grades with the
 * stored user token, and findCardRank fills the list from the response. A tap builds a
 * CustomerSelectBean covering the tapped grade and every grade after it, saves the joined ids,
 * posts the updated selection list on EventBus, then closes CustomerSelectActivity and this
 * screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseDatabindingActivity;
import com.valdatro.xibaojing.databinding.ActivityCardGradeBinding;
import com.valdatro.xibaojing.databinding.model.CardGradeViewModel;
import com.valdatro.xibaojing.databinding.presenter.CardGradePresenter;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.SleepCustomerFilterBus;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.CardGradeBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerCardRankPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerCardRankImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerCardRankView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.github.markzhai.recyclerview.SingleTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerCardGradeActivity extends BaseDatabindingActivity implements CustomerCardRankView {
    private ActivityCardGradeBinding mBinding;
    private LinearLayoutManager mManager;
    private SingleTypeAdapter<CardGradeViewModel> mAdapter;

    private CustomerCardRankPresenter mPresenter;
    /**
     * Replaced whole by each successful response; the click handler treats list order as grade
     * order, taking the tapped row and everything below it.
     */
    private List<CardGradeViewModel> mCardList = new ArrayList<>();
    /**
     * Filled from the intent extra "selectBeanList", or left empty when that extra is absent.
     */
    private List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    private UserTable mUserTable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_card_grade);
        init();
    }
    /**
     * Must run after mBinding is set in onCreate, since it reads views from it.
     */
    protected void init(){
        mBinding.ivAcSleepCustomerCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read once here; onResume relies on it for the token on every fetch.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new CustomerCardRankImpl(this);
        selectBeanList = (List<CustomerSelectBean>) getIntent().getSerializableExtra("selectBeanList");
        if (selectBeanList == null) selectBeanList = new ArrayList<>();

        mAdapter = new SingleTypeAdapter<>(this,R.layout.item_card_grade);
        mAdapter.setPresenter(new CardGradePresenter() {

            @Override
            public void onClick(CardGradeViewModel model) {
                CustomerSelectBean bean = new CustomerSelectBean();
                bean.setBalance(model.getBalance());
                StringBuilder sb = new StringBuilder();
                // i is the index of the tapped id; if ids repeat, the last match wins, and if none
                // matches, i stays 0.
                int i = 0;

                for (int k = 0;  k < mCardList.size() ; k++) {
                    if (mCardList.get(k).getId().equals(model.getId())){
                        i = k;
                    }
                }
                // Only the last row keeps its bare name; every other row gets the suffix 及以上 ("and
                // above"), since its filter also covers the grades after it.
                if (i == mCardList.size() - 1){
                    bean.setName(model.getName());
                }else {
                    bean.setName(model.getName()+"及以上");
                }
                // Example: ids a,b,c,d with b tapped gives i=1, sb becomes "b,c,d," and the
                // substring below drops the trailing comma to give "b,c,d".
                for (int j = i ; j < mCardList.size() ; j++){
                    sb.append(mCardList.get(j).getId());
                    sb.append(",");
                }
                String cardIds = sb.substring(0, sb.length() - 1);
                bean.setCardId(cardIds);
                // Committed under "CUSTOMER_CARD_TAG" so the chosen ids are stored before the
                // screens close.
                SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG",cardIds);
                // Walks backward so removals do not shift entries still to be checked; removes
                // every entry with a non-empty name and keeps unnamed ones, so the new bean
                // becomes the only named entry.
                for (int k = selectBeanList.size() - 1; k >= 0; k--){
                    if (!TextUtils.isEmpty(selectBeanList.get(k).getName())){
                        selectBeanList.remove(k);
                    }
                }
                selectBeanList.add(bean);

                // Subscribers receive the whole updated list, not just the new bean.
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();

            }
        });
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rlvCard.setLayoutManager(mManager);
        mBinding.rlvCard.setAdapter(mAdapter);
        initEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, so the grades reload each time this screen returns to the
        // foreground.
        mPresenter.findCardRank(mUserTable.getToken());
    }

    private void initEvent(){

    }

    @Override
    public void findCardRank(BaseBean<List<CardGradeBean>> baseBean) {
        // A null response is only logged; 200 replaces the list, 401 opens LoginActivity and shows
        // the server message, and any other status only shows the message.
        if (null == baseBean) {
            LogUtils.getInstance().error("CustomerCardGradeActivity获取消费记录列表详情请求baseBean为空!!!");
        } else {
            if (baseBean.getStatus() == 200) {
                mCardList = CardGradeViewModel.parseFromData(baseBean.getData());
                mAdapter.set(mCardList);

            } else if (baseBean.getStatus() == 401) {
                LogUtils.getInstance().error("从CustomerCardGradeActivity 的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
            } else {
                ToastUtils.showToast(this, baseBean.getMsg());
            }

        }
    }
}
