/*
 * Screen where the user picks who a share, an @ or a notice goes to. The intent extra
 * "shareOrNoticeOrAt" sets the title and whether the select-all bar shows. In share and notice
 * mode, the three lists are filled from the selection kept in PostShareOrAtMessageEntity's static
 * lists. A tab strip drives a pager of pages from ShareOrAtActivityVpAdapter. Select-all keeps one
 * flag per tab index and posts it as a sticky ShareOrAtRangeBus. Submit posts the three lists, the
 * mode and the "flag" extra in a ShareOrAtOrNoticeBus and closes the screen.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ShareOrAtActivityVpAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.eventbus.ShareOrAtOrNoticeBus;
import com.valdatro.xibaojing.eventbus.ShareOrAtRangeBus;
import com.valdatro.xibaojing.listener.MyOnPageChangeListener;
import com.valdatro.xibaojing.ui.model.jaguarbao.PostShareOrAtMessageEntity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTabFixedWidth;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享、@、通知范围
 */

public class ShareOrAtRangeXActivity extends BaseActivity {
    /**
     * These ids are shared with the send-message title bar; ShareOrAtRangeXActivity_ViewBinding
     * fills the fields.
     */
    @BindView(R.id.x_send_message_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_send_message_title_come_back)
    LinearLayout mReturn;

    @BindView(R.id.x_send_message_title_bar_send)
    RelativeLayout mRlCommit;
    @BindView(R.id.tv_send_message_title_bar_send)
    TextView mTvCommit;

    @BindView(R.id.share_or_at_range_page)
    PagerSlidingTabFixedWidth mTab;

    /**
     * The pager holds the range pages; the tab strip is attached to it in initData.
     */
    @BindView(R.id.share_or_at_range_view_pager)
    NoScrollViewPager mViewPager;

    //全选全不选
    @BindView(R.id.share_or_at_all_select_root)
    LinearLayout mIsAllSelectRoot;
    /**
     * Public, so code outside this class can change the select-all label.
     */
    @BindView(R.id.share_or_at_range_all_select)
    public TextView mIsAllSelect;

    public UserTable mUserTable;

    /**
     * Created in initData, so it is null while initView runs.
     */
    public ShareOrAtActivityVpAdapter mAdapter;

    //界面之前的数据
    public Bundle bundle;

    /**
     * Holds "at", "share" or another value, and stays null when the activity was started without
     * extras.
     */
    public String shareOrNoticeOrAt;

    //workMate
    public List<WorkMateTable> mWorkMateTableList = new ArrayList<>();
    //group
    public List<GroupTable> mGroupTableList = new ArrayList<>();
    //department
    public List<DepartmentTable> mDepartmentTableList = new ArrayList<>();

    /**
     * Each tab index has its own flag: 0 for work mates, 1 for groups, 2 for departments.
     * Switching tabs keeps each tab's own state.
     */
    public boolean isAllSelectWorkMate = false;
    public boolean isAllSelectGroup = false;
    public boolean isAllSelectDepartment = false;

    /**
     * Kept in step by onPageSelected and read by the select-all click; starts at tab 0.
     */
    public int  selectTabPosition = 0;

    @Override
    protected int initContentView() {
        return R.layout.x_ac_share_or_at_range;
    }

    @Override
    protected void initView() {
        super.initView();
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        bundle = getIntent().getExtras();
        // Without extras the title and select-all visibility stay as the layout sets them, and all
        // three lists stay empty.
        if (bundle != null) {
            shareOrNoticeOrAt = bundle.getString("shareOrNoticeOrAt");
            if ("at".equals(shareOrNoticeOrAt)) {
                mTitleName.setText("@范围");
                mIsAllSelectRoot.setVisibility(View.GONE);
            } else if("share".equals(shareOrNoticeOrAt)){
                mTitleName.setText("分享范围");
                mIsAllSelectRoot.setVisibility(View.VISIBLE);
            } else {
                mTitleName.setText("通知范围");
                mIsAllSelectRoot.setVisibility(View.VISIBLE);
            }
            // Only share and notice reload the earlier choice; "at" and unrecognized values start
            // with empty lists.
            if ("share".equals(shareOrNoticeOrAt) || "notice".equals(shareOrNoticeOrAt)) {
                //需要将之前的确定好的范围数据 显示给用户
                if (mWorkMateTableList.size() > 0) {
                    mWorkMateTableList.clear();
                }
                mWorkMateTableList.addAll(PostShareOrAtMessageEntity.tWorkMateTables);
                if (mGroupTableList.size() > 0) {
                    mGroupTableList.clear();
                }
                mGroupTableList.addAll(PostShareOrAtMessageEntity.tGroupTables);
                if (mDepartmentTableList.size() > 0) {
                    mDepartmentTableList.clear();
                }
                mDepartmentTableList.addAll(PostShareOrAtMessageEntity.tDepartmentTables);
            }
        }
        mTvCommit.setText("提交");
        // Listeners go on after the views are set, since initEvent uses mRlCommit, mReturn,
        // mIsAllSelectRoot and mTab.
        initEvent();
    }

    //设置监听
    private void initEvent() {
        mRlCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when StringUtils.isDoubleClick reports a repeated tap, so one
                // submit does not post twice.
                if (StringUtils.isDoubleClick()) {
                    return;
                }
                //提交数据  把数据发给上一个界面
                ShareOrAtOrNoticeBus bus = new ShareOrAtOrNoticeBus();
                // The bus carries these same list instances, not copies.
                bus.mWorkMateTableList = mWorkMateTableList;
                bus.mGroupTableList = mGroupTableList;
                bus.mDepartmentTableList = mDepartmentTableList;
                bus.shareOrAtOrNotice = shareOrNoticeOrAt;
                // Bundle.getBoolean returns false when the key is absent, so flag is false with no
                // extras or no "flag" entry.
                bus.flag = bundle != null && bundle.getBoolean("flag");
                // A plain post reaches only subscribers registered at that moment. The screen then
                // finishes, so the receiver must already be listening.
                EventBus.getDefault().post(bus);
                finish();
            }
        });
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });

        // Example: on tab 1 with isAllSelectGroup false, a tap sets it true, shows "全不选" and posts
        // sticky ShareOrAtRangeBus(1, true). Sticky keeps the last event for a page that registers
        // later.
        mIsAllSelectRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isDoubleClick()) {
                    return;
                }
                if (selectTabPosition == 0) {
                    isAllSelectWorkMate = !isAllSelectWorkMate;
                    setAllSelectOrNotText(isAllSelectWorkMate);
                    EventBus.getDefault().postSticky(new ShareOrAtRangeBus(selectTabPosition, isAllSelectWorkMate));
                } else if (selectTabPosition == 1) {
                    isAllSelectGroup = ! isAllSelectGroup;
                    setAllSelectOrNotText(isAllSelectGroup);
                    EventBus.getDefault().postSticky(new ShareOrAtRangeBus(selectTabPosition, isAllSelectGroup));
                } else if (selectTabPosition == 2) {
                    isAllSelectDepartment = ! isAllSelectDepartment;
                    setAllSelectOrNotText(isAllSelectDepartment);
                    EventBus.getDefault().postSticky(new ShareOrAtRangeBus(selectTabPosition, isAllSelectDepartment));
                }
            }
        });

        // On a tab switch, the label is shown again from that tab's own flag. A position outside 0
        // to 2 leaves the label unchanged.
        mTab.setOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //切换tab
                selectTabPosition = position;
                if (selectTabPosition == 0) {
                    setAllSelectOrNotText(isAllSelectWorkMate);
                } else if (selectTabPosition == 1) {
                    setAllSelectOrNotText(isAllSelectGroup);
                } else if (selectTabPosition == 2) {
                    setAllSelectOrNotText(isAllSelectDepartment);
                }
            }
        });
    }

    /**
     * The label names what the next tap will do: when everything is selected it offers
     * deselect-all.
     */
    private void setAllSelectOrNotText(boolean isAllSelect) {
        if (isAllSelect) {
            //全不选
            mIsAllSelect.setText("全不选");
        } else {
            mIsAllSelect.setText("全选");
        }
    }

    @Override
    protected void initData() {
        mAdapter = new ShareOrAtActivityVpAdapter(getSupportFragmentManager());
        // Pages up to three positions from the current one stay attached, so tab indices 0 to 2
        // stay alive together and keep their state across switches.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mAdapter);

        // Called after setAdapter, so the tab strip can read the pager's pages.
        mTab.setViewPager(mViewPager);
    }
}
