/*
 * Hosts the feed's seven tabs in a ViewPager with a sliding tab strip, plus a title-bar add
 * button. Each tab's fragment comes from JaguarBaoFactory by position, and each page change is
 * posted on EventBus as a JaguarBaoFragmentBus carrying the position as text. The add button asks
 * the server whether the user has notice permission. Depending on the answer, it opens either the
 * message editor or the message-type chooser. mUserTable is read in initView and read again in
 * onResume, so the token sent is the one stored when the fragment last resumed.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JaguarBaoFragmentBus;
import com.valdatro.xibaojing.listener.MyOnPageChangeListener;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.jaguarbao.MessageEnum;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.MessageTypeXActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.SendMessageXActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTab;

import org.greenrobot.eventbus.EventBus;

public class JaguarBaoRootXFragment extends BaseFragment {

    /**
     * These titles set the tab count returned by getCount. Their order matches the positions
     * passed to JaguarBaoFactory and posted on page change.
     */
    private String[] titles = {"全部", "通知", "分享", "@我的", "我的", "收藏", "话题"};
    private MyPagerAdapter myPagerAdapter;
    //保存的账号相关信息
    private UserTable mUserTable;
    @BindView(R.id.ps_fg_jb_tab_layout)
    PagerSlidingTab mTabLayout;
    @BindView(R.id.fg_jb_view_Pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.x_jaguar_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.x_jaguar_title_bar_add)
    RelativeLayout mAdd;

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_jaguarbao_root;
    }

    @Override
    protected void initView() {

        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        mTitleName.setText("捷报");

        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // Keeps one page on each side of the current one attached. Pages farther away are
        // destroyed by the state adapter and rebuilt from saved state when they are needed again.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(myPagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        // Listeners are attached only after the tab strip has been bound to the pager.
        initEvent();
    }

    private void initEvent() {

        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDoubleClick filters out rapid repeat taps, so a quick double tap sends one
                // permission request.
                if (!StringUtils.isDoubleClick()) {
                    //进入消息的添加页面
                    getNoticePermission();
                }
            }
        });


        mTabLayout.setOnPageChangeListener(new MyOnPageChangeListener(){

            //获取到的是当前滑动后选择的页面的下标，这样可以在左右滑动Tab界面的时候判断是第几个Tab项
            @Override
            public void onPageSelected(int position) {
                // Example: swiping to the third tab posts "2".
                EventBus.getDefault().post(new JaguarBaoFragmentBus(position+""));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume, for example after returning from LoginActivity, so
        // getNoticePermission sends the current token.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
    }

    /**
     * A state adapter saves and discards fragments that leave the offscreen range instead of
     * keeping all seven in memory.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return JaguarBaoFactory.createFragment(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // -1 is PagerAdapter.POSITION_UNCHANGED, so existing pages keep their place when the
            // adapter is notified of changes.
            return -1;
        }
    }

    /**
     * A 200 response decides the destination, 401 sends the user to login and 400 shows the server
     * message. A null bean is only logged, and any other status is ignored.
     */
    private void getNoticePermission() {
        String token = mUserTable.getToken();
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .decryptJsonObject()
                .goJaguarJudgeNoticePermission("friend/isHaveNoticePermit", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<String>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        if(baseBean == null){
                            LogUtils.getInstance().error("获取该用户在捷报是否有通知权限请求baseBean为空!!!");
                        }
                        else if (baseBean != null && baseBean.getStatus() == 200) {
                            //判断返回的数据，确定是输入框还是选择框
                            if("n".equals(baseBean.getData())) {
                                //进入消息的添加页面
                                Bundle bundle = new Bundle();
                                // Only the exact data "n" opens the editor, preset with TYPE_0's
                                // code. Any other data, null included, opens the type chooser
                                // instead.
                                bundle.putString("type", MessageEnum.TYPE_0.getCode());

                                Intent intent = new Intent(getActivity(), SendMessageXActivity.class);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            } else {
                                //进入消息类型的选择页面
                                getActivity().startActivity(new Intent(getActivity(), MessageTypeXActivity.class));
                            }
                        } else if(baseBean != null && baseBean.getStatus() == 401){
                            LogUtils.getInstance().error("从JaguarBaoRootXFragment的loadDate方法进入的原因401状态码");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                        } else if(baseBean != null && baseBean.getStatus() == 400){
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                        }
                    }
                });
    }

}
