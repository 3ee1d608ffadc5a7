/*
 * Shows daily invitation completion as a percentage, a progress line, a completed-out-of-total
 * count and a list of rows. The request goes out only once the page is both resumed and visible to
 * the user. The response is cached in mCompleteData and re-applied on later visits without a new
 * request. Page type 0 sends no department id, and its rows can be tapped to open the completion
 * screen for that row. Other page types send the departId passed at construction.
 */
package com.valdatro.xibaojing.fragment.five;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.five.FiveStepDailyAdapter;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.five.FiveStepAssistantData;
import com.valdatro.xibaojing.ui.model.five.FiveStepCompleteData;
import com.valdatro.xibaojing.ui.presenter.five.FiveStepCompletePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.five.FiveStepCompleteImpl;
import com.valdatro.xibaojing.ui.view.five.FiveStepCompleteActivity;
import com.valdatro.xibaojing.ui.view.five.widget.CompleteProgressLine;
import com.valdatro.xibaojing.ui.viewinterface.five.FiveStepCompleteView;
import com.valdatro.xibaojing.utils.UserManager;

import java.util.List;

/**
 * 日常邀约的fragment
 */
public class FiveStepDailyFragment extends BaseFragment implements FiveStepCompleteView {

    private RecyclerView completeList;

    private FiveStepDailyAdapter mFiveStepDailyAdapter;

    /**
     * Set in onResume, so visibility changes that come before the views and presenter exist do not
     * trigger a load.
     */
    private boolean isViewPrepared;

    /**
     * True after setData has run; lazyLoad then redraws from mCompleteData instead of requesting
     * again.
     */
    private boolean hasLoadData;

    private FiveStepCompletePresenter mFiveStepCompletePresenter;

    private UserTable mUserTable;

    private UserManager userManager;

    private LinearLayout completeLineLL;

    private int pageType;

    private CompleteProgressLine mCompleteProgressLine;

    /**
     * The last response; setData reads every shown value from it, so it has to be set before
     * setData runs.
     */
    private FiveStepCompleteData mCompleteData;

    private TextView completeTv;

    private String departId;

    /**
     * The rows given to the adapter, kept so that a clicked position maps back to its entry.
     */
    private List<FiveStepCompleteData.ListDTO> mList;

    private TextView completePeopleTv;

    // The framework restores the page through this one; the values come back from the arguments.
    public FiveStepDailyFragment(){
    }

    /**
     * Unlike the assistance page, this constructor takes the page type first and has no tab. The
     * values go into the arguments so they survive a rebuild through the empty constructor.
     */
    public FiveStepDailyFragment(int pageType,   String departId){
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putString("departId", departId);
        setArguments(bundle);
        isViewPrepared=false;
        hasLoadData=false;
    }

    /**
     * Defers only to the base class; the views are set up in initView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void lazyLoad(){
        if(hasLoadData) {
            setData();
            return;
        }
        startProgressDialog();
        // Page type 0 passes null as the department; every other page type passes the stored
        // departId.
        if(pageType==0) {
            mFiveStepCompletePresenter.requestDailyAppointmentComplete(mUserTable.getToken(), null);
        }else{
            mFiveStepCompletePresenter.requestDailyAppointmentComplete(mUserTable.getToken(), departId );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the views as ready, then loads only if this page is the one the user sees.
        isViewPrepared = true;
        if(getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        pageType=getArguments().getInt("pageType");
        departId=getArguments().getString("departId");
        completeList = mRootView.findViewById(R.id.completeList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mFiveStepDailyAdapter = new FiveStepDailyAdapter(true,pageType,mContext);
        completeList.setLayoutManager(linearLayoutManager);
        completeLineLL = mRootView.findViewById(R.id.completeLineLL);
        completeList.setAdapter(mFiveStepDailyAdapter);
        // Unlike the assistance page, this page shows the completion bar with its percentage and
        // count.
        completeLineLL.setVisibility(View.VISIBLE);
        completeTv = mRootView.findViewById(R.id.completeTv);
        mCompleteProgressLine = mRootView.findViewById(R.id.completeLine);
        completePeopleTv = mRootView.findViewById(R.id.completePeopleTv);
        mUserTable = UserTableDao.getInstance(mContext).getUserTable();
        mFiveStepCompletePresenter = new FiveStepCompleteImpl(this);
        userManager = UserManager.getInstance(mUserTable);
        mFiveStepDailyAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Only page type 0 rows drill down. The new screen gets page type 1 and the row's
                // id and name as its department; no tab is passed here.
                if(pageType==0) {
                    FiveStepCompleteData.ListDTO data = mList.get(position);
                    Intent intent=new Intent(getActivity(), FiveStepCompleteActivity.class);
                    intent.putExtra("pageType",1);
                    intent.putExtra("departId",data.getId());
                    intent.putExtra("departName",data.getName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are needed: visible alone can come before initView, and prepared alone
        // would also load hidden pages.
        if(isVisibleToUser && isViewPrepared) {
            lazyLoad();
        }
    }

    /**
     * Clears the cache flag so lazyLoad requests again immediately.
     */
    public void refreshData(){
        hasLoadData=false;
        lazyLoad();
    }

    /**
     * Stores the response before calling setData, which reads everything from it.
     */
    @Override
    public void resultDailyList(FiveStepCompleteData mFiveStepCompleteData) {
        this.mCompleteData=mFiveStepCompleteData;
        setData();
    }

    private void setData(){
        // Example: radio 75, completedNum 3 and allNum 4 on page type 0 give "75%", a line at 75
        // and "(3/4门店)"; other page types end the count with "人)" instead.
        completeTv.setText(mCompleteData.getRadio()+"%");
        mCompleteProgressLine.setCompletionTate(mCompleteData.getRadio());
        // mList and the adapter receive the same list from the response, which keeps click
        // positions aligned with the rows.
        mList = mCompleteData.getList();
        mFiveStepDailyAdapter.setData(mCompleteData.getList());
        completePeopleTv.setText("("+mCompleteData.getCompletedNum()+"/"+mCompleteData.getAllNum()+(pageType==0?"门店)":"人)"));
        hasLoadData=true;
    }

    /**
     * Assistance lists are handled by the other page; here they are ignored.
     */
    @Override
    public void resultAssistantList(List<FiveStepAssistantData> list) {

    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_five_step_invitation_layout;
    }
}
