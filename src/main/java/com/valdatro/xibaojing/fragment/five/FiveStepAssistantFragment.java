/*
 * Shows a vertical list of assistance entries for one tab, and fetches it from the presenter only
 * once the page is both resumed and visible to the user. The constructor's arguments give the tab,
 * the department and the page type. Page type 0 requests a department list; any other value
 * requests a user list, for all users when the current user is an advisor and for the given
 * department otherwise. The presenter holds this fragment as its view and returns the list through
 * resultAssistantList, which caches it so later visits re-show it without a new request. In page
 * type 0, tapping a row opens the completion screen for that department.
 */
package com.valdatro.xibaojing.fragment.five;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.five.FiveStepAssistantAdapter;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.five.FiveStepAssistantData;
import com.valdatro.xibaojing.ui.model.five.FiveStepCompleteData;
import com.valdatro.xibaojing.ui.presenter.five.FiveStepCompletePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.five.FiveStepCompleteImpl;
import com.valdatro.xibaojing.ui.view.five.FiveStepCompleteActivity;
import com.valdatro.xibaojing.ui.viewinterface.five.FiveStepCompleteView;
import com.valdatro.xibaojing.utils.UserManager;

import java.util.List;

/**
 * 助力的fragment
 *
 */
public class FiveStepAssistantFragment extends BaseFragment implements FiveStepCompleteView {

    private RecyclerView completeList;

    private FiveStepAssistantAdapter mFiveStepShopAdapter;

    /**
     * Set once onResume has run, so a visibility change that comes earlier, before initView has
     * built the presenter, does not trigger a load.
     */
    private boolean isViewPrepared;

    /**
     * True once data has reached the adapter; lazyLoad then only re-pushes mList instead of
     * requesting again.
     */
    private boolean hasLoadData;

    private FiveStepCompletePresenter mFiveStepCompletePresenter;

    private UserTable mUserTable;

    private UserManager userManager;

    private List<FiveStepAssistantData> mList;

    private int tabType;

    private LinearLayout completeLineLL;

    private String departId;

    private int pageType = 0;

    // The framework restores the page through this one; the values come back from the arguments.
    public FiveStepAssistantFragment(){
    }

    /**
     * The values go into the arguments, not fields, so they survive when the framework rebuilds
     * the fragment with the empty constructor; initView reads them back.
     */
    public FiveStepAssistantFragment(int tabType,   String departId,int pageType){
        isViewPrepared=false;
        hasLoadData=false;
        Bundle bundle = new Bundle();
        bundle.putInt("tabType", tabType);
        bundle.putString("departId", departId);
        bundle.putInt("pageType", pageType);
        setArguments(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        tabType=getArguments().getInt("tabType");
        departId=getArguments().getString("departId");
        pageType=getArguments().getInt("pageType");
        mFiveStepShopAdapter = new FiveStepAssistantAdapter(true,tabType,mContext,pageType);
        completeList = mRootView.findViewById(R.id.completeList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        completeList.setLayoutManager(linearLayoutManager);
        completeList.setAdapter(mFiveStepShopAdapter);
        completeLineLL = mRootView.findViewById(R.id.completeLineLL);
        // This page does not use the completion bar of the shared layout.
        completeLineLL.setVisibility(View.GONE);
        mFiveStepCompletePresenter = new FiveStepCompleteImpl(this);
        mUserTable = UserTableDao.getInstance(mContext).getUserTable();
        userManager = UserManager.getInstance(mUserTable);
        mFiveStepShopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Only department rows drill down; taps on user rows are ignored. The position
                // indexes mList, so mList must hold the same rows as the adapter.
                if(pageType==0) {
                    FiveStepAssistantData data = mList.get(position);
                    Intent intent=new Intent(getActivity(), FiveStepCompleteActivity.class);
                    // The new screen gets page type 1, the tapped item's id as departId, and this
                    // tab as currentPosition.
                    intent.putExtra("pageType",1);
                    intent.putExtra("departId",data.getId());
                    intent.putExtra("departName",data.getName());
                    intent.putExtra("currentPosition",tabType);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Runs from onResume or setUserVisibleHint, whichever comes second with both conditions met,
     * and from refreshData.
     */
    private void lazyLoad(){
        if(hasLoadData) {
            setData();
            return;
        }
        startProgressDialog();
        // Example: with pageType 1 and a non-advisor user, the request is for the users of
        // departId on tabType; pageType 0 never sends departId.
        if(pageType==0) {
            mFiveStepCompletePresenter.requestDepartList(mUserTable.getToken(), tabType);
        }else{
            if(userManager.isAdvisor()) {
                mFiveStepCompletePresenter.requestUserList(mUserTable.getToken(), tabType);
            }else{
                mFiveStepCompletePresenter.requestUserListByDepartId(mUserTable.getToken(), departId,tabType );
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isViewPrepared = true;
        if(getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && isViewPrepared) {
            lazyLoad();
        }
    }


    /**
     * Clears the cache flag so the call that follows fetches again, whether or not the page is
     * currently visible.
     */
    public void refreshData(){
        hasLoadData=false;
        lazyLoad();
    }

    /**
     * Daily results belong to the other page type; nothing is shown for them here.
     */
    @Override
    public void resultDailyList(FiveStepCompleteData mFiveStepCompleteData) {

    }

    @Override
    public void resultAssistantList(List<FiveStepAssistantData> list) {
        this.mList=list;
        setData();
    }

    /**
     * Shared by the first load and by cached revisits, so the adapter always shows the latest
     * mList.
     */
    private void setData(){
        mFiveStepShopAdapter.setData(mList);
        hasLoadData=true;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_five_step_invitation_layout;
    }
}
