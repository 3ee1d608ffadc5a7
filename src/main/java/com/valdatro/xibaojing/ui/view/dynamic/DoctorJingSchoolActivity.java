/*
 * Shows a tabbed article screen whose tabs are the categories returned by
 * DoctorJingSchoolPresenter. initView sets the title from the company name and requests page 1
 * with category 0. The first successful response builds the tab titles, the pager adapter and the
 * tab strip. Every successful response, including those triggered by selecting a tab, is posted as
 * a sticky DoctorJingSchoolBus event together with tabPosition, and that event is how page data
 * leaves this activity. mCategoryList and titles are filled in the same order, so a tab index also
 * indexes the category list.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.DoctorJingSchoolBus;
import com.valdatro.xibaojing.fragment.dynamic.DoctorJingSchoolFragment;
import com.valdatro.xibaojing.listener.MyOnPageChangeListener;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSchoolBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DoctorJingSchoolPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DoctorJingSchoolPresenterImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DoctorJingSchoolView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTab;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 学堂
 */
public class DoctorJingSchoolActivity extends BaseActivity implements View.OnClickListener, DoctorJingSchoolView {

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mLlReturn;
    @BindView(R.id.x_title_bar_search)
    RelativeLayout mSearch;
    @BindView(R.id.ac_valdatro_school_tab_layout)
    PagerSlidingTab mTabLayout;
    @BindView(R.id.ac_valdatro_school_view_pager)
    NoScrollViewPager mViewPager;

    private ArrayList<String> titles = new ArrayList<>();
    private UserTable mUserTable;
    private ValdaTroSchoolAdapter mValdaTroSchoolAdapter;
    public DoctorJingSchoolPresenter mPresenter;
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Index of the selected tab. It is copied into each sticky event so that receivers can tell
     * which tab the data is for.
     */
    public int tabPosition = 0; //当前Tab的位置
    private List<DoctorJingSchoolBean.CategaryBean> mCategoryList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        initEvent();
        mSearch.setVisibility(View.VISIBLE);
        String mCompName = "";
        // Names longer than 10 characters are cut to their first 10. Shorter names are used whole,
        // and null becomes an empty string. Example: a 14-character name shows its first 10
        // characters followed by 学堂.
        if(!StringUtils.isEmpty(mUserTable.getCompanyName()) && mUserTable.getCompanyName().length()>10){
            mCompName = mUserTable.getCompanyName().substring(0,10);
        }else {
            mCompName = mUserTable.getCompanyName() == null ? "" : mUserTable.getCompanyName();
        }
        mTitleName.setText(mCompName + "学堂");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new DoctorJingSchoolPresenterImpl(this);
        // Initial request: page 1, size 20, and category 0, which is the value the first tab uses.
        mPresenter.getStaticPage(mUserTable.getToken(), 0,"" + pageNo,"" + pageSize);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearch.setVisibility(View.GONE);
    }

    private void initEvent() {
        mLlReturn.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mTabLayout.setOnPageChangeListener(new MyOnPageChangeListener(){
            @Override
            public void onPageSelected(int i) {
                // Selecting a tab resets paging to page 1 and size 20 before requesting that tab's
                // first page.
                tabPosition = i;
                pageNo = 1;
                pageSize = 20;
                //切换Tab时重新请求数据，位置0传0，其余传对应栏目的id
                if(tabPosition == 0){
                    mPresenter.getStaticPage(mUserTable.getToken(), 0,"" + pageNo,"" + pageSize);
                }else {
                    // Tabs after the first use their category id. mCategoryList.get(tabPosition)
                    // relies on that list and the titles being in the same order.
                    mPresenter.getStaticPage(mUserTable.getToken(), mCategoryList.get(tabPosition).getId(),"" + pageNo,"" + pageSize);
                }
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_valdatro_school;
    }

    @Override
    public void onClick(View v) {
        // Clicks that StringUtils.isDoubleClick reports as a repeat are ignored.
        if (StringUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.x_title_bar_search:
                startActivity(DoctorJingSearchActivity.class,false);
                break;
        }
    }

    @Override
    public void onGetStaticPage(BaseBean<DoctorJingSchoolBean> baseBean) {
        // A null response is only logged, and nothing else changes.
        if(baseBean == null){
            LogUtils.getInstance().error("获取静学堂文章请求baseBean为空!!!");
            return;
        }
        if (baseBean != null && baseBean.getStatus() == 200) {
            //发送栏目数据
            EventBus.getDefault().postSticky(new DoctorJingSchoolBus(baseBean.getData(),tabPosition));

            //获取栏目数据，设置标题
            if(titles.size() <= 1){
                // Holds the response's own category list, which onPageSelected later indexes by
                // tab position.
                mCategoryList = baseBean.getData().getCategary();
                for(int i = 0; i < mCategoryList.size(); i++){
                    titles.add(i,mCategoryList.get(i).getName());
                }
                // The adapter receives the same titles list object, so its page count follows that
                // list.
                mValdaTroSchoolAdapter = new ValdaTroSchoolAdapter(getSupportFragmentManager(),titles);
                mViewPager.setAdapter(mValdaTroSchoolAdapter);
                mTabLayout.setViewPager(mViewPager);
            }
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从DoctorJingSchoolActivity的onGetStaticPage方法进入的原因401状态码");
            // 401 opens the login screen and shows the message. This activity stays open.
            startActivity(new Intent(DoctorJingSchoolActivity.this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        }else if (baseBean != null && baseBean.getStatus() == 400) {
            // 400 only shows the server message.
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * Provides one page per title. Neither the position nor the category is used to configure a
     * page.
     */
    public class ValdaTroSchoolAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> titles;

        public ValdaTroSchoolAdapter(FragmentManager fm, ArrayList<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new DoctorJingSchoolFragment with no arguments. The activity hands
            // data to it only through the sticky event posted in onGetStaticPage.
            return new DoctorJingSchoolFragment();
        }

        @Override
        public int getCount() {
            return this.titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the ViewPager that no existing page keeps its position, so pages
            // are recreated whenever the adapter is notified of a change.
            return POSITION_NONE;
        }

    }
}
