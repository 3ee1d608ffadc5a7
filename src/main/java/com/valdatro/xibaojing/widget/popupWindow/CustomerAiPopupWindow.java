/*
 * Shows a full-screen popup listing AI service records for one customer, fetched page by page from
 * the customer/findRecord endpoint. The constructor inflates the layout and reads the stored
 * user's token, then initView wires up the list, scroll paging and outside-tap dismissal before
 * requesting page 1. getData and the scroll listener share pageNo, loadmore and loading: a scroll
 * to the last item raises pageNo and fetches, each response clears loading, and a short page
 * clears loadmore. Page 1 replaces the adapter's rows and sets the record count, and later pages
 * append.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerGotoServiceBean;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

public class CustomerAiPopupWindow extends PopupWindow {
    /**
     * Next page to request, starting at 1; the scroll listener increments it before each further
     * fetch.
     */
    public int pageNo = 1;
    public int pageSize = 5;
    public Context context;
    public View mView;
    private TextView tvAITypeLeft;
    private TextView tvAITypeRight;
    private TextView tvAIRecordNum;
    private RecyclerView rlcList;
    private RecordAdapter mAdapter;
    private UserTable mUserTable;
    private String customerId;
    /**
     * Cleared once a response returns fewer than five items, after which scrolling to the end
     * fetches nothing more.
     */
    private boolean loadmore = true;
    /**
     * Set while a page request is pending, so a further scroll to the end does not send another.
     */
    private boolean loading = false;

    public CustomerAiPopupWindow(Context mContext, String customerId) {
        super(mContext);
        this.context = mContext;
        this.customerId = customerId;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_ai_record_root, null, false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mView = view;
        // The token from this table is sent with every request, so it must be read before initView
        // calls getData.
        mUserTable = UserTableDao.getInstance(mContext).getUserTable();
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_black)));
        setOutsideTouchable(true);
        tvAITypeLeft = mView.findViewById(R.id.tv_ai_type_left);
        tvAITypeRight = mView.findViewById(R.id.tv_ai_type_right);
        tvAIRecordNum = mView.findViewById(R.id.tv_ai_record_num);
        rlcList = mView.findViewById(R.id.rlc_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlcList.setLayoutManager(linearLayoutManager);
        mAdapter = new RecordAdapter(context, R.layout.item_pop_ai_record);
        rlcList.setAdapter(mAdapter);

        rlcList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                //当前RecyclerView显示的最后一个item的position
                int lastVisiblePosition = llm.findLastVisibleItemPosition();
                //当前RecyclerView的所有子项个数
                int itemCount = recyclerView.getAdapter().getItemCount();
                // Requiring visible children keeps an empty list from counting as scrolled to its
                // end, since with no rows both the last visible position and itemCount - 1 are -1.
                int childCount = recyclerView.getChildCount();
                //RecyclerView的滑动状态,如果已经滑动停止了且显示的是最后一个item而且有子项时,加载更多.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition == (itemCount - 1) && childCount > 0) {
                    if (loadmore && !loading) {
                        // For example, with five rows loaded and the fifth visible when scrolling
                        // stops, pageNo goes from 1 to 2 and the second page is requested.
                        pageNo = pageNo + 1;
                        getData();
                    }
                }
            }
        });
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Because the window fills the screen, the content view receives taps outside the
                // inner ll_pop_root panel; a release beyond that panel's top, bottom, left or
                // right bound dismisses the popup.
                LinearLayout ll_pop_root = mView.findViewById(R.id.ll_pop_root);
                int mHeight = ll_pop_root.getTop();
                int mBottom = ll_pop_root.getBottom();
                int mLeft = ll_pop_root.getLeft();
                int mRight = ll_pop_root.getRight();
                final int y = (int) event.getY();
                final int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if ((y < mHeight || y > mBottom) || (x < mLeft || x > mRight)) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the content view, including
                // those inside the panel.
                return true;
            }
        });
        getData();
    }

    private void getData() {
        // Set before the request so the scroll listener cannot start a second one while this one
        // is pending; onNext and onError both clear it.
        loading = true;
        // Each request sends the token, customer id, current page and page size, plus ai fixed to
        // 1.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("customer_id", customerId)
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "")
                .put("ai", "1")
                .decryptJsonObject()
                .goGetCustomerInfoGotoServiceList("customer/findRecord", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerGotoServiceBean>>() {

                    @Override
                    public void onNext(BaseBean<CustomerGotoServiceBean> o) {
                        loading = false;
                        // The first page replaces the adapter data and shows the total count with
                        // the record suffix, while later pages append to what is shown.
                        if (pageNo == 1) {
                            tvAIRecordNum.setText(o.getData().totalCount + "条记录");
                            mAdapter.setDatas(o.getData().data);
                        } else mAdapter.addDatas(o.getData().data);
                        // A page shorter than five rows marks the end; for example, three rows on
                        // page 2 stop further loading.
                        if (o.getData().data.size() < 5) {
                            loadmore = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        super.onError(e);
                    }
                });
    }


    /**
     * Binds each record's name, content and formatted creation time into item_pop_ai_record rows.
     */
    private class RecordAdapter extends CommonAdapter<CustomerGotoServiceBean.CustomerGotoServiceDetailBean> {

        public RecordAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, final CustomerGotoServiceBean.CustomerGotoServiceDetailBean item, final int position) {

            // An empty name or content, or a null createtime, leaves that view's text as it
            // already was.
            if (item != null) {

                if (!TextUtils.isEmpty(item.username)) {
                    ((TextView) holder.getView(R.id.tv_name)).setText(item.username);
                }

                if (!TextUtils.isEmpty(item.content)) {
                    ((TextView) holder.getView(R.id.tv_content)).setText(item.content);
                }
                // The timestamp is formatted with CalendarUtils.getTimeDotInTimeStamp.
                if (item.createtime != null) {
                    ((TextView) holder.getView(R.id.tv_time)).setText(CalendarUtils.getTimeDotInTimeStamp(item.createtime));
                }
            }

        }

    }
}
