/*
 * Searches customers by name or phone number and pages the results into a pull-to-refresh list.
 * When opened for booking, it turns a chosen customer into an order. initView reads the launch
 * extras, registers with EventBus, picks an adapter mode from the caller type and, for
 * CustomerListActivity callers, runs a first search. The search button, pull-down and pull-up all
 * send page requests that share pageNo, pageSize, typeSelect and the search text. pullToRefresh
 * records which of them started a request, so the response handler knows whether to replace the
 * list, append to it or roll the page back. A SubscirbeCustomerBus event triggers addOrder, and a
 * successful onAddOrder opens the success screen and closes this one.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.valdatro.xibaojing.adapter.dynamic.CustomerUnitSearchRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.SubscirbeCustomerBus;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.ShareUrlBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanAddPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleAddOrderPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.PlanAddImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ScheduleAddOrderImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanAddView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleAddOrderView;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe : 客户搜索页面
 */
public class CustomerSearchActivity extends BaseActivity implements View.OnClickListener, PlanAddView, ScheduleAddOrderView {
	@BindView(R.id.ll_ac_customer_unit_come_back)
	LinearLayout mReturn;
	@BindView(R.id.iv_ac_customer_unit_across)
	ImageView mIvAcross;
	@BindView(R.id.et_ac_customer_unit_search)
	EditText mEtSearch;
	@BindView(R.id.tv_ac_customer_unit_search)
	TextView mTvSearch;
	@BindView(R.id.ll_customer_unit_search_data)
	LinearLayout mLlSearchHaveData;
	@BindView(R.id.ll_customer_unit_search_no_data)
	LinearLayout mLlSearchNoData;
	@BindView(R.id.rv_ac_customer_unit_recycler_view)
	PulledRecyclerView mRecyclerView;
	@BindView(R.id.prl_fg_doctor_jing_school)
	PullToRefreshScrollLayout mRefreshContainer;
	@BindView(R.id.ll_select_type)
	LinearLayout llSelectText;
	@BindView(R.id.tv_select_type)
	TextView tvSelectText;
	/**
	 * Drop-down for choosing name or phone search, built in initPopupWindowView and toggled by the
	 * selector text.
	 */
	public PopupWindow mPopupWindow;

	/**
	 * Option views inside the popup; they stay null until initPopupWindowView runs, and the
	 * CustomerListActivity branch of initView depends on that having happened.
	 */
	private TextView tvNameSelect;

	private TextView tvPhoneSelect;

	public CustomerUnitSearchRvAdapter mAdapter;

	private UserTable mUserTable;

	/**
	 * Mirrors the search box through the text watcher; it is null at start and after the clear
	 * button, and every search, refresh and load-more first checks that it is non-empty.
	 */
	public String mSelectEditText = null;

	public PlanAddPresenter mPresenter;

	public ScheduleAddOrderPresenter addPresenter;

	/**
	 * One-based page of the last request; load-more raises it before sending, and a failed or
	 * empty load-more response lowers it again.
	 */
	public int pageNo = 1;

	public int pageSize = 5;

	/**
	 * Three states: null for the first search from CustomerListActivity, true for a button search
	 * or pull-down (the list is replaced), false for load-more (the list is appended).
	 */
	public Boolean pullToRefresh = null;

	/**
	 * Set once a page returns fewer than 5 rows; load-more then reports NO_MORE without sending a
	 * request.
	 */
	private boolean noMoreData = false;

	/**
	 * Ends the refresh or load animation: callers set the static REFRESH_RESULT first, then call
	 * onRefresh or onLoadMore on it.
	 */
	public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

	/**
	 * Name of the launching screen; it chooses the adapter mode and which presenter search method
	 * is used.
	 */
	private String type;

	/**
	 * Replaced by each first page and extended by each later page; the whole list is always handed
	 * to the adapter.
	 */
	public List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();

	private String scheduleId;

	private int[] scheduleTimeFormat;

	/**
	 * Comma-joined scheduleTimeFormat, e.g. {10, 11, 12} becomes "10,11,12"; it stays null when no
	 * array was passed.
	 */
	private String scheduleTime;

	/**
	 * Saved from the bus event so onAddOrder can pass it to the success screen.
	 */
	private String customerName;

	/**
	 * Search mode, 0 for name and 1 for phone, sent with every search request.
	 */
	private int typeSelect = 0;

	@Override
	protected int initContentView() {
		return R.layout.x_activity_customer_unit_search;
	}

	@Override
	protected void initView() {
		type = getIntent().getStringExtra("goToCustomerSearchActivityType");
		scheduleId = getIntent().getStringExtra("scheduleId");
		scheduleTimeFormat = getIntent().getExtras().getIntArray("scheduleTimeFormat");
		if (scheduleTimeFormat != null) {
			// Starts with the first element and appends ",value" for each further one.
			scheduleTime = "" + scheduleTimeFormat[0];
			for (int i = 1; i < scheduleTimeFormat.length; i++) {
				scheduleTime = scheduleTime + "," + scheduleTimeFormat[i];
			}
		}
		// Guarded because EventBus throws when the same subscriber registers twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		MyApplication.addDestoryActivity(this, "CustomerSearchActivity");

		mUserTable = UserTableDao.getInstance(this).getUserTable();
		mPresenter = new PlanAddImpl(this);
		addPresenter = new ScheduleAddOrderImpl(this);
		// Adapter mode 0 for PlanAddActivity, 2 for SubscribeTimeActivity and 1 for any other
		// caller.
		if ("PlanAddActivity".equals(type)) {
			mAdapter = new CustomerUnitSearchRvAdapter(this, 0);
		} else if ("SubscribeTimeActivity".equals(type)) {
			mAdapter = new CustomerUnitSearchRvAdapter(this, 2);
		} else {
			mAdapter = new CustomerUnitSearchRvAdapter(this, 1);
		}
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		mRecyclerView.setAdapter(mAdapter);
		initEvent();
		initPopupWindowView();

		// 当从客户列表而来的时候
		if ("CustomerListActivity".equals(type)) {
			String goToCustomerSearchActivityContent = getIntent().getStringExtra("goToCustomerSearchActivityContent");
			typeSelect = getIntent().getIntExtra("searchType", 0);
			if (!StringUtils.isEmpty(goToCustomerSearchActivityContent)) {
				// setText fires the watcher, so mSelectEditText is filled and later
				// pull-to-refresh can reuse this text.
				mEtSearch.setText(goToCustomerSearchActivityContent);
				// pullToRefresh is still null here, so the response takes the first branch of
				// onGetCustomerListByPlanActivity.
				mPresenter.getCustomerListByPlanActivity(mUserTable.getToken(), goToCustomerSearchActivityContent, 1, pageSize, typeSelect);
			}
			if (typeSelect == 0) {
				tvSelectText.setText("姓名");
			} else {
				tvSelectText.setText("手机号");
				mEtSearch.setHint("请输入全部手机号或后四位");
				mEtSearch.setInputType(InputType.TYPE_CLASS_PHONE);
				// The popup was first painted with typeSelect 0, so phone mode needs it repainted
				// here.
				tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_white);
				tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_gray);
			}
			Drawable nav_up = getResources().getDrawable(R.drawable.icon_arrow_white_down);
			tvSelectText.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
		}
	}

	/**
	 * 接收事件消息
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onMainEvent(SubscirbeCustomerBus event) {
		// Sticky events delivered while initView is registering arrive before mAdapter is
		// assigned, so this check skips them.
		if (mAdapter != null) {
			String customerId = event.customerId;
			customerName = event.customerName;
			// scheduleType comes from shared preferences and defaults to an empty string;
			// scheduleTime is null if no time array was passed.
			addPresenter.addOrder(mUserTable.getToken(), customerId, scheduleId, scheduleTime, SharedPrefUtils.getInstance().getStringValue("scheduleType", ""), null, 1);
			startProgressDialog();
		}
	}

	private void initEvent() {
		mReturn.setOnClickListener(this);
		mIvAcross.setOnClickListener(this);
		tvSelectText.setOnClickListener(this);
		// The clear icon is hidden until the box has text.
		mIvAcross.setVisibility(View.GONE);
		mEtSearch.addTextChangedListener(new MyTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mSelectEditText = s.toString();
				if (StringUtils.isEmpty(s.toString())) {
					mIvAcross.setVisibility(View.GONE);
				} else {
					mIvAcross.setVisibility(View.VISIBLE);
				}
			}
		});
		mTvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A button search always restarts at page 1 and is marked as a refresh, so its
				// result replaces the list.
				if (!StringUtils.isEmpty(mSelectEditText)) {
					pullToRefresh = true;
					pageNo = 1;
					if ("SubscribeTimeActivity".equals(type)) {
						mPresenter.getCustomerListBySubsribeTimeActivity(mUserTable.getToken(), mSelectEditText, 1, pageSize, typeSelect);
					} else {
						mPresenter.getCustomerListByPlanActivity(mUserTable.getToken(), mSelectEditText, 1, pageSize, typeSelect);
					}
					startProgressDialog();
				} else {
					ToastUtils.showToast(getApplicationContext(), "请输入搜索内容");
				}
			}
		});

		mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
		mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshScrollLayout parent) {
				pullToRefresh = true;
				pageNo = 1;
				if (!StringUtils.isEmpty(mSelectEditText)) {
					if ("SubscribeTimeActivity".equals(type)) {
						mPresenter.getCustomerListBySubsribeTimeActivity(mUserTable.getToken(), mSelectEditText, 1, pageSize, typeSelect);
					} else {
						mPresenter.getCustomerListByPlanActivity(mUserTable.getToken(), mSelectEditText, 1, pageSize, typeSelect);
					}
				} else {
					// With no search text, no request is sent and the pull-down is closed as
					// succeeded right away.
					PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
					mPullToRefreshListener.onRefresh(mRefreshContainer);
				}
			}

			@Override
			public void onLoadMore(PullToRefreshScrollLayout parent) {
				pullToRefresh = false;
				// Pull-up first sets pullToRefresh to false, so the response appends rows or rolls
				// back pageNo.
				if (noMoreData) {
					PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
					mPullToRefreshListener.onLoadMore(mRefreshContainer);
				} else {
					if (!StringUtils.isEmpty(mSelectEditText)) {
						// For example, after page 1 a pull-up asks for page 2; if that response
						// fails, the handler returns pageNo to 1 so the next pull-up asks for page
						// 2 again.
						pageNo = pageNo + 1;
						if ("SubscribeTimeActivity".equals(type)) {
							mPresenter.getCustomerListBySubsribeTimeActivity(mUserTable.getToken(), mSelectEditText, pageNo, pageSize, typeSelect);
						} else {
							mPresenter.getCustomerListByPlanActivity(mUserTable.getToken(), mSelectEditText, pageNo, pageSize, typeSelect);
						}
					} else {
						PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
						mPullToRefreshListener.onLoadMore(mRefreshContainer);
					}
				}
			}
		});
	}

	private void initPopupWindowView() {
		View contentView = View.inflate(CustomerSearchActivity.this, R.layout.layout_popup_select, null);
		// 74 by 70 dp. The focusable flag given here is overridden to false below, and outside
		// touches are not set to close it, so it is closed by picking an option or tapping the
		// selector again.
		mPopupWindow = new PopupWindow(contentView, DisplayUtils.dip2px(CustomerSearchActivity.this, 74), DisplayUtils.dip2px(CustomerSearchActivity.this, 70), true);
		mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(false);
		mPopupWindow.setOutsideTouchable(false);
		tvNameSelect = contentView.findViewById(R.id.tv_name_select);
		tvPhoneSelect = contentView.findViewById(R.id.tv_phone_select);
		// On the first call from initView typeSelect is still 0, so the name option is shown
		// selected.
		if (typeSelect == 0) {
			tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_gray);
			tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_white);
		} else {
			tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_white);
			tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_gray);
		}
		tvNameSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Changing the mode keeps the current text and sends no request; the next search
				// uses the new typeSelect.
				typeSelect = 0;
				tvSelectText.setText("姓名");
				Drawable nav_up = getResources().getDrawable(R.drawable.icon_arrow_white_down);
				tvSelectText.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
				mEtSearch.setHint("请输入顾客姓名");
				// Name mode takes free text, while phone mode below switches to a phone keypad.
				mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
				tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_gray);
				tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_white);
				mPopupWindow.dismiss();
			}
		});
		tvPhoneSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				typeSelect = 1;
				tvSelectText.setText("手机号");
				Drawable nav_up = getResources().getDrawable(R.drawable.icon_arrow_white_down);
				tvSelectText.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
				mEtSearch.setHint("请输入全部手机号或后四位");
				mEtSearch.setInputType(InputType.TYPE_CLASS_PHONE);
				tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_white);
				tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_gray);
				mPopupWindow.dismiss();
			}
		});
	}


	@Override
	public void onClick(View v) {
		// Rapid repeated taps are ignored for back, clear and the mode selector alike.
		if (StringUtils.isDoubleClick()) {
			return;
		}
		switch (v.getId()) {
			case R.id.ll_ac_customer_unit_come_back:
				finish();
				break;
			case R.id.iv_ac_customer_unit_across:
				// setText fires the watcher, which stores an empty string; it is then set to null,
				// and both count as empty for the search checks.
				mEtSearch.setText("");
				mSelectEditText = null;
				break;
			case R.id.tv_select_type:
				// Toggles the popup. The label is rewritten from typeSelect, and the arrow points
				// down when closed and up when open.
				if (mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
					if (typeSelect == 0) {
						tvSelectText.setText("姓名");
					} else {
						tvSelectText.setText("手机号");
					}
					Drawable nav_up = getResources().getDrawable(R.drawable.icon_arrow_white_down);
					tvSelectText.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
				} else {
					// Anchored under the selector with a 2 dp gap.
					mPopupWindow.showAsDropDown(llSelectText, 0, DisplayUtils.dip2px(CustomerSearchActivity.this, 2));
					if (typeSelect == 0) {
						tvSelectText.setText("姓名");
					} else {
						tvSelectText.setText("手机号");
					}
					Drawable nav_up = getResources().getDrawable(R.drawable.icon_arrow_white_up);
					tvSelectText.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
				}
				break;
		}
	}

	@Override
	public void onGetCustomerListByPlanActivity(BaseBean<CustomerListBean> baseBean) {
		// Handles the results of every search path in this screen, with pullToRefresh choosing the
		// branch.
		stopProgressDialog();
		if (baseBean == null) {
			LogUtils.getInstance().error("CustomerSearchActivity获取顾客列表详情请求baseBean为空!!!");
			// A null response undoes the page step of a load-more; the list is left as it was.
			if (Boolean.FALSE.equals(pullToRefresh)) {
				pageNo = pageNo - 1;
			}
			return;
		}
		if (baseBean.getStatus() == 200) {
			if (pullToRefresh == null) {
				mList = baseBean.getData().data;
				mAdapter.addData(mList, "" + baseBean.getData().totalCount);
				// Fewer than 5 rows means the last page. With 12 matches the pages hold 5, 5 and
				// 2, so the third sets noMoreData.
				if (baseBean.getData().data.size() < 5) {
					noMoreData = true;
				} else {
					noMoreData = false;
				}
			} else if (pullToRefresh) {
				mList = baseBean.getData().data;
				mAdapter.addData(mList, "" + baseBean.getData().totalCount);
				PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
				mPullToRefreshListener.onRefresh(mRefreshContainer);
				if (baseBean.getData().data.size() < 5) {
					noMoreData = true;
				} else {
					noMoreData = false;
				}
			} else if (!pullToRefresh) {
				// Appends to the kept list and passes the whole list plus totalCount, as text, to
				// the adapter.
				mList.addAll(baseBean.getData().data);
				mAdapter.addData(mList, "" + baseBean.getData().totalCount);
				PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
				mPullToRefreshListener.onLoadMore(mRefreshContainer);
				if (baseBean.getData().data.size() < 5) {
					noMoreData = true;
				} else {
					noMoreData = false;
				}
			}
			// The empty view follows the accumulated list, not only the latest page.
			if (mList == null || mList.size() == 0) {
				mLlSearchNoData.setVisibility(View.VISIBLE);
			} else {
				mLlSearchNoData.setVisibility(View.GONE);
			}
		} else if (baseBean.getStatus() == 401) { //没有登录权限
			LogUtils.getInstance().error("从CustomerSearchActivity的onGetCustomerListByPlanActivity方法进入LoginActivity的401状态码");
			startActivity(new Intent(CustomerSearchActivity.this, LoginActivity.class));
			ToastUtils.showToast(CustomerSearchActivity.this, baseBean.getMsg());
		} else {
			ToastUtils.showToast(CustomerSearchActivity.this, baseBean.getMsg());
			// A failed refresh or button search closes the pull-down as failed. Any other failure
			// rolls back a load-more page and closes the load as failed; for the first search,
			// pullToRefresh is null, so no rollback happens.
			if (pullToRefresh != null && pullToRefresh) {
				PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
				mPullToRefreshListener.onRefresh(mRefreshContainer);
			} else {
				if (Boolean.FALSE.equals(pullToRefresh)) {
					pageNo = pageNo - 1;
				}
				PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
				mPullToRefreshListener.onLoadMore(mRefreshContainer);
			}
		}
	}

	@Override
	public void onAddOrder(BaseBean<ShareUrlBean> baseBean) {
		stopProgressDialog();
		if (baseBean == null) {
			LogUtils.getInstance().error("CustomerSearchActivity获取请求baseBean为空!!!");
			return;
		}
		// Passes the service id, status and share link from the response, plus the customer name
		// saved in onMainEvent, then finishes this screen.
		if (baseBean.getStatus() == 200) {
			startActivity(new Intent(CustomerSearchActivity.this, SubscribeSuccessActivity.class)
					.putExtra("scheduleServiceId", baseBean.getData().getScheduleServiceId())
					.putExtra("serviceStatus", baseBean.getData().getServiceStatus())
					.putExtra("shareUrl", baseBean.getData().getShareUrl())
					.putExtra("customerName", customerName)
			);
			finish();
		} else if (baseBean.getStatus() == 401) { //没有登录权限
			LogUtils.getInstance().error("从CustomerSearchActivity的onGetCustomerListByPlanActivity方法进入LoginActivity的401状态码");
			startActivity(new Intent(CustomerSearchActivity.this, LoginActivity.class));
			ToastUtils.showToast(CustomerSearchActivity.this, baseBean.getMsg());
		} else {
			ToastUtils.showToast(CustomerSearchActivity.this, baseBean.getMsg());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in initView so this destroyed screen no longer receives
		// events.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}
