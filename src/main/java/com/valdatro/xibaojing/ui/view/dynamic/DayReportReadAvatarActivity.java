/*
 * Shows the users who have read a day report as a five-column avatar grid. The list arrives as a
 * sticky DayReportReadAvatarBus event posted elsewhere. initView builds the adapter and then
 * registers with EventBus, which hands the sticky event to onMainEvent on the main thread, and
 * onDestroy unregisters.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.DayReportReadAvatarRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.eventbus.DayReportReadAvatarBus;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DayReportReadAvatarActivity extends BaseActivity {

  /**
   * Filled once from the event and handed to the adapter; cleared in initView before registration.
   */
  public List<DayReportInfoBean.DayReportInfoSeeUserBean> mSeeUserList = new ArrayList<>();
  @BindView(R.id.ll_title_bar_come_back) LinearLayout mReturn;
  @BindView(R.id.x_title_bar_name) TextView mTitleName;
  @BindView(R.id.rv_day_report_read_avatar) RecyclerView mRecyclerView;
  public DayReportReadAvatarRvAdapter mAdapter;

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onMainEvent(DayReportReadAvatarBus event) {
    // The adapter check skips any event arriving with no adapter, and the empty-list check keeps a
    // later delivery from appending the same users a second time.
    if (mAdapter != null && mSeeUserList.size() == 0) {
      mSeeUserList.addAll(event.mSeeUserList);
      mAdapter.addData(mSeeUserList);
    }
  }

  @Override protected int initContentView() {
    return R.layout.x_activity_day_report_read_avatar;
  }

  @Override protected void initView() {

    mTitleName.setText("已读列表");

    // Starts the list empty so that the first delivered event passes the size check in
    // onMainEvent.
    mSeeUserList.clear();
    mAdapter = new DayReportReadAvatarRvAdapter(DayReportReadAvatarActivity.this);

    // Five avatars per row, filling downward.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    mRecyclerView.setAdapter(mAdapter);

    // Registered once the adapter exists, as the sticky list is delivered during registration.
    // EventBus throws if the same subscriber registers twice, hence the check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override protected void initData() {
    mReturn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unregistering ends event delivery to this activity once it is destroyed.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
}
