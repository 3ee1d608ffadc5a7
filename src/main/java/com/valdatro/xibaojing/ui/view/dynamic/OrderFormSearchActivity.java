/*
 * Searches orders by customer name or phone number and lists the results page by page. Typed text
 * is mirrored into mSelectContent, a popup picks typeSelect, and the search button,
 * pull-to-refresh and load-more all send the same OrderFormPresenter query with the token, pageNo,
 * pageSize, that text and that type. The presenter answers through onQueryOrderFormList, which
 * reads the pullToRefresh flag set just before each request to decide whether to replace or append
 * results, which pull gesture to finish, and whether to undo the page step. noMoreData, set from
 * each page's size, stops further load-more requests.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.OrderFormSearchRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.OrderFormPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.OrderFormImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.OrderFormView;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderFormSearchActivity extends BaseActivity implements View.OnClickListener, OrderFormView {

    @BindView(R.id.ll_ac_order_form_come_back)
    LinearLayout mReturn;
    @BindView(R.id.iv_ac_order_form_across)
    ImageView mAcross;
    @BindView(R.id.et_ac_order_form_search)
    EditText mEtSearch;
    @BindView(R.id.tv_ac_order_form_search)
    TextView mSearchButton;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.tv_order_form_search_recycler_view)
    PulledRecyclerView mRecyclerView;

    @BindView(R.id.ll_order_form_search_data)
    LinearLayout mSearchDataRoot;
    @BindView(R.id.ll_order_form_search_no_data)
    LinearLayout mSearchNoDataRoot;

    /**
     * Read once in initView; getToken() on it is called at each request.
     */
    private UserTable mUserTable;
    public OrderFormPresenter mPresenter;
    public OrderFormSearchRvAdapter mAdapter;
    /**
     * Mirrors the search box through the watcher; the search button requires it non-empty, but
     * refresh and load-more send it as it is, even empty.
     */
    public String mSelectContent = "";

    public List<OrderFormBean.OrderFormDetailBean> mList = new ArrayList<>();
    /**
     * Mode of the pending request: true for the search button or pull-to-refresh (list replaced),
     * false for load-more (list appended), null before either has run.
     */
    public Boolean pullToRefresh;
    /**
     * 1-based page sent as a string; reset to 1 by search and refresh, advanced by load-more.
     */
    public int pageNo = 1;
    /**
     * Kept at 5, the same literal that onQueryOrderFormList compares page sizes against to detect
     * the last page.
     */
    public int pageSize = 5;
    /**
     * Set once a page comes back with fewer than 5 items; while set, load-more ends with NO_MORE
     * and sends no request.
     */
    private boolean noMoreData = false;
    /**
     * Results reach the pull layout through this instance: the static REFRESH_RESULT is set first,
     * then onRefresh or onLoadMore is called with the layout.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectText;
    @BindView(R.id.tv_select_type)
    TextView tvSelectText;
    public PopupWindow mPopupWindow;
    private TextView tvNameSelect;
    private TextView tvPhoneSelect;
    private int typeSelect = 0;//0、客户姓名 1、客户手机号码

    @Override
    protected void initView() {

        // Presenter and adapter are built here, before initEvent attaches listeners that call
        // them.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new OrderFormImpl(this);

        mAdapter = new OrderFormSearchRvAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        (mRecyclerView).setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        initEvent();
        initPopupWindowView();
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mAcross.setOnClickListener(this);
        mSearchButton.setOnClickListener(this);
        tvSelectText.setOnClickListener(this);

        mAcross.setVisibility(View.GONE);
        // Every keystroke updates mSelectContent and shows the clear icon only while text is
        // present; deleting the last character hides it.
        mEtSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSelectContent = s.toString();
                if (StringUtils.isEmpty(s.toString())) {
                    mAcross.setVisibility(View.GONE);
                } else {
                    mAcross.setVisibility(View.VISIBLE);
                }
            }
        });

        // The pull layout is handed two listeners in turn; the anonymous one below issues the
        // requests, while mPullToRefreshListener is also called directly to finish gestures.
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout refreshLayout) {
                // Refresh restarts at page 1 with the current text and type, so the response
                // replaces the list.
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.queryOrderFormList(
                        mUserTable.getToken(),
                        null,
                        null,
                        null,
                        null,
                        pageNo + "", pageSize + "",
                        mSelectContent,
                        typeSelect,
                        ""
                );
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout refreshLayout) {
                pullToRefresh = false;

                // After a short page, no request is made and the gesture ends at once with
                // NO_MORE.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // The page number advances before the request and is stepped back on a
                    // failure status.
                    pageNo++;
                    mPresenter.queryOrderFormList(
                            mUserTable.getToken(),
                            null,
                            null,
                            null,
                            null,
                            pageNo + "", pageSize + "",
                            mSelectContent,
                            typeSelect,
                            ""
                    );
                }
            }
        });
    }

    private void initPopupWindowView() {
        View popUpView = View.inflate(this, R.layout.layout_popup_select, null);
        // Fixed 74 x 70 dp popup holding the two type choices; the constructor's focusable true is
        // followed by setFocusable(false) below, and the later call sets the final state.
        mPopupWindow = new PopupWindow(popUpView, DisplayUtils.dip2px(this, 74), DisplayUtils.dip2px(this, 70), true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setTouchable(true); // 设置popupwindow可点击
        mPopupWindow.setFocusable(false); // 设置popupwindow不获取焦点
        mPopupWindow.setOutsideTouchable(false); // 设置非PopupWindow区域不可触摸

        tvNameSelect = popUpView.findViewById(R.id.tv_name_select);
        tvPhoneSelect = popUpView.findViewById(R.id.tv_phone_select);
        // Choosing name switches to the name hint and a text keyboard, grays the name row, closes
        // the popup and sets typeSelect 0; the phone handler mirrors this with a phone keyboard
        // and 1. Typed text is kept, so the next search sends it with the new type.
        tvNameSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSelectText.setText("姓名");
                tvSelectText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_white_down), null);
                mEtSearch.setHint("请输入顾客姓名");
                mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_gray);
                tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_white);
                mPopupWindow.dismiss();
                typeSelect = 0;
            }
        });
        tvPhoneSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSelectText.setText("手机号");
                tvSelectText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_white_down), null);
                mEtSearch.setHint("请输入全部手机号或后四位");
                mEtSearch.setInputType(InputType.TYPE_CLASS_PHONE);
                tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_white);
                tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_gray);
                mPopupWindow.dismiss();
                typeSelect = 1;
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_order_form_search;
    }

    @Override
    public void onClick(View v) {
        // Clicks that StringUtils.isDoubleClick flags are ignored for every button handled here.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_ac_order_form_come_back:
                finish();
                break;
            case R.id.iv_ac_order_form_across:
                // Emptying the box also fires the watcher, which hides the clear icon again.
                mSelectContent = "";
                mEtSearch.setText("");
                break;
            case R.id.tv_ac_order_form_search:
                // Empty input shows a toast and sends nothing; otherwise a first-page query starts
                // with pullToRefresh true, so its response also reports a refresh result to the
                // pull layout.
                if (!StringUtils.isEmpty(mSelectContent)) {

                    pullToRefresh = true;
                    pageNo = 1;

                    mPresenter.queryOrderFormList(
                            mUserTable.getToken(),
                            null,
                            null,
                            null,
                            null,
                            pageNo + "", pageSize + "",
                            mSelectContent,
                            typeSelect,
                            ""
                    );
                    // The dialog is closed by the stopProgressDialog call at the start of
                    // onQueryOrderFormList.
                    startProgressDialogNoFinish();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "搜索内容不能为空");
                }
                break;
            case R.id.tv_select_type:
                // Toggles the popup; the label is rewritten from typeSelect either way, and the
                // arrow points up only while the popup is open.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    if (typeSelect == 0) {
                        tvSelectText.setText("姓名");
                    } else {
                        tvSelectText.setText("手机号");
                    }
                    tvSelectText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_white_down), null);
                } else {
                    mPopupWindow.showAsDropDown(llSelectText, 0, DisplayUtils.dip2px(this, 2));
                    if (typeSelect == 0) {
                        tvSelectText.setText("姓名");
                    } else {
                        tvSelectText.setText("手机号");
                    }
                    tvSelectText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_white_up), null);

                }

                break;
            default:
                break;
        }
    }



    @Override
    public void onQueryOrderFormList(BaseBean<OrderFormBean> baseBean) {
        stopProgressDialog();
        if (baseBean != null) {
            if (baseBean.getStatus() == 200) {
                // With pullToRefresh null the list is replaced and the adapter updated, but the
                // pull layout is not notified.
                if (pullToRefresh == null) {
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    mList.addAll(baseBean.getData().data);
                    mAdapter.setData(mList ,baseBean.getData().totalCount + "");

                    // The last page is detected by a short page: with 12 matches the pages return
                    // 5, 5 and 2 items, and only the 2-item page sets noMoreData.
                    if (baseBean.getData().data.size() < 5) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                } else if (pullToRefresh) {
                    // Search and refresh both land here: the list is replaced and the refresh is
                    // reported as SUCCEED.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    mList.addAll(baseBean.getData().data);
                    mAdapter.setData(mList ,baseBean.getData().totalCount + "");

                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                    if (baseBean.getData().data.size() < 5) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                } else if (!pullToRefresh) {
                    // Load-more appends, and the adapter gets the whole merged list with the
                    // server's total count as text.
                    mList.addAll(baseBean.getData().data);
                    mAdapter.setData(mList ,baseBean.getData().totalCount + "");

                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    if (baseBean.getData().data.size() < 5) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                }

                // The no-data view is shown only when the merged list is empty, as after a first
                // page with no matches.
                if (mList == null || mList.size() == 0) {
                    mSearchNoDataRoot.setVisibility(View.VISIBLE);
                } else {
                    mSearchNoDataRoot.setVisibility(View.GONE);
                }

            } else if (baseBean.getStatus() == 401) {
                // On 401 the login screen is opened and the message shown; no refresh or load-more
                // result is reported on this path.
                LogUtils.getInstance().error("从OrderFormSearchActivity的onQueryOrderFormList方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));

                ToastUtils.showToast(this, baseBean.getMsg());
            } else {
                ToastUtils.showToast(this, baseBean.getMsg());
                // A failed true-mode request ends the refresh with FAIL; any other mode ends
                // load-more with FAIL, and pageNo steps back only in false mode, so a failed
                // request for page 3 leaves pageNo at 2 and the next load-more asks for page 3
                // again.
                if (pullToRefresh != null && pullToRefresh) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);

                } else {
                    if (Boolean.FALSE.equals(pullToRefresh)) {
                        pageNo--;
                    }
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }
            }
        } else {
            // Logged, and a running refresh or load-more is ended with result code 1.
            LogUtils.getInstance().error("OrderFormSearchActivity搜索订单列表详情请求baseBean为空!!!");
            if (pullToRefresh != null && pullToRefresh) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else if (pullToRefresh != null) {
                pageNo--;
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }
}
