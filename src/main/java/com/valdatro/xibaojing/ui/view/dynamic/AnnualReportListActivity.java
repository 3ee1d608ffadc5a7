/*
 * Loads the signed-in user's annual-report scope from the server and shows it as either a list of
 * stores or a list of staff. The request uses the token from the user record read in initView, and
 * its single reply decides which of the two RecyclerViews is visible, or shows the no-data layout
 * instead. When there is more than one scope entry, tapping a store opens
 * AnnualReportBeautyListActivity with that store's bean. When there is exactly one entry, that
 * store's staff are listed directly, and tapping a person opens AnnualWebActivity with their id.
 * Both inner adapters inflate the same item layout and each fills its own fields.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AnnualReportBean;
import com.valdatro.xibaojing.ui.view.extra.AnnualWebActivity;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.List;

//年度报告的列表

public class AnnualReportListActivity extends BaseActivity {
	@BindView(R.id.imageBack)
	ImageView imageBack;
	@BindView(R.id.textHeadTitle)
	TextView textHeadTitle;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.recyclerView_beauty)
	RecyclerView recyclerViewBeauty;
	@BindView(R.id.ll_no_data)
	LinearLayout llNoData;

	/**
	 * User record from UserTableDao, read once in initView; its token is put on the scope request,
	 * so it must be loaded before that request is built.
	 */
	private UserTable mUserTable;
	/**
	 * Backs recyclerView, which is shown only when the scope holds more than one store.
	 */
	private StoreListAdapter storeListAdapter;//门店的adapter
	/**
	 * Backs recyclerViewBeauty, which is shown only when the scope holds exactly one store; its
	 * rows are that store's user list.
	 */
	private BeautyListAdapter beautyListAdapter;//美容师的adapter


	@Override
	protected int initContentView() {
		return R.layout.activity_annual_report_list;
	}


	@Override
	protected void initView() {
		super.initView();
		textHeadTitle.setText("年度报告");

		imageBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// Read before the request below, which calls mUserTable.getToken().
		mUserTable = UserTableDao.getInstance(AnnualReportListActivity.this).getUserTable();

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Both adapters use item_annual_beautician_list, so the store rows and the staff rows
		// share tv_name; only the staff adapter touches the label views.
		storeListAdapter = new StoreListAdapter(AnnualReportListActivity.this, R.layout.item_annual_beautician_list);
		recyclerView.setAdapter(storeListAdapter);
		storeListAdapter.setOnItemClickListener(new OnItemClickListener<AnnualReportBean>() {
			@Override
			public void onItemClick(ViewGroup parent, View view, AnnualReportBean item, int position) {
				// Returns early when StringUtils.isDoubleClick reports a repeated tap, so that one
				// tap does not open two screens.
				if (StringUtils.isDoubleClick()) {
					return;
				}
				// Passes the whole store bean under the key "AnnualReportBean", so the next screen
				// gets the store without another lookup here.
				startActivity(new Intent(AnnualReportListActivity.this, AnnualReportBeautyListActivity.class).putExtra("AnnualReportBean", item));
			}

			@Override
			public boolean onItemLongClick(ViewGroup parent, View view, AnnualReportBean item, int position) {
				return false;
			}
		});


		recyclerViewBeauty.setLayoutManager(new LinearLayoutManager(this));
		beautyListAdapter = new BeautyListAdapter(AnnualReportListActivity.this, R.layout.item_annual_beautician_list);
		recyclerViewBeauty.setAdapter(beautyListAdapter);
		beautyListAdapter.setOnItemClickListener(new OnItemClickListener<AnnualReportBean.UserListBean>() {
			@Override
			public void onItemClick(ViewGroup parent, View view, AnnualReportBean.UserListBean item, int position) {
				if (StringUtils.isDoubleClick()) {
					return;
				}
				// Only the staff member's id is passed, under the key "userId".
				startActivity(new Intent(AnnualReportListActivity.this, AnnualWebActivity.class).putExtra("userId", item.getId()));
			}

			@Override
			public boolean onItemLongClick(ViewGroup parent, View view, AnnualReportBean.UserListBean item, int position) {
				return false;
			}
		});

		//管理范围
		startProgressDialog();
		// The progress dialog started just above is stopped in onNext; the visible list is chosen
		// only after this reply arrives.
		RetrofitManager.getInstance().
				createReturnManager(BaseApiServer.class).
				put("token", mUserTable.getToken()).
				decryptJsonObject().
				getManageScope("yearReport/manageScope", RetrofitManager.sKey, RetrofitManager.phoneType)
				.compose(RetrofitManager.schedulersTransformer())
				.subscribe(new BaseSubscriber<BaseBean<List<AnnualReportBean>>>() {
					@Override
					public void onNext(BaseBean<List<AnnualReportBean>> listBaseBean) {
						stopProgressDialog();
						// Picks the view by entry count: null or empty shows llNoData, more than
						// one shows the stores, and exactly one skips the store level. For
						// example, 3 entries list 3 stores, while 1 entry lists that store's
						// getUserList() as staff rows.
						if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
							if (listBaseBean.getData().size() > 1) {
								storeListAdapter.setDatas(listBaseBean.getData());
								storeListAdapter.notifyDataSetChanged();

								recyclerView.setVisibility(View.VISIBLE);
								recyclerViewBeauty.setVisibility(View.GONE);
							} else {
								// getUserList() of the only entry is handed to the staff adapter
								// as-is.
								beautyListAdapter.setDatas(listBaseBean.getData().get(0).getUserList());
								beautyListAdapter.notifyDataSetChanged();

								recyclerView.setVisibility(View.GONE);
								recyclerViewBeauty.setVisibility(View.VISIBLE);
							}

						} else {
							// Both lists are hidden so that only the no-data layout remains.
							recyclerView.setVisibility(View.GONE);
							recyclerViewBeauty.setVisibility(View.GONE);
							llNoData.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	/**
	 * Binds one store per row; a null entity leaves the recycled row unchanged, and an empty store
	 * name shows "--".
	 */
	private class StoreListAdapter extends CommonAdapter<AnnualReportBean> {

		public StoreListAdapter(Context context, int layoutId) {
			super(context, layoutId);
		}

		@Override
		public void convert(ViewHolder holder, AnnualReportBean entity, int position) {
			if (entity != null) {
				if (!TextUtils.isEmpty(entity.getStoreName())) {
					((TextView) holder.getView(R.id.tv_name)).setText(entity.getStoreName());
				} else {
					((TextView) holder.getView(R.id.tv_name)).setText("--");
				}
			}
		}
	}

	/**
	 * Binds one staff member per row: a "name (role)" line plus up to three prize labels taken
	 * from the comma-separated getTotolPrize() string.
	 */
	private class BeautyListAdapter extends CommonAdapter<AnnualReportBean.UserListBean> {

		public BeautyListAdapter(Context context, int layoutId) {
			super(context, layoutId);
		}

		@Override
		public void convert(ViewHolder holder, AnnualReportBean.UserListBean entity, int position) {
			// The name line is built as username plus a space, then the role in parentheses. For
			// example, username "Li" with role "Lead" gives "Li (Lead)". An empty username gives
			// "- -(Lead)", and an empty role gives "Li (- -)". All three labels are hidden first,
			// so a recycled row does not keep the labels from an earlier item.
			if (entity != null) {
				((TextView) holder.getView(R.id.tv_name)).setText((TextUtils.isEmpty(entity.getUsername()) ? "- -" : entity.getUsername() + " ") + (TextUtils.isEmpty(entity.getXbroleName()) ? "(- -)" : "(" + entity.getXbroleName() + ")"));
				// When the prize string is null or empty, the label row is hidden.
				((TextView) holder.getView(R.id.tv_name_one)).setVisibility(View.GONE);
				((TextView) holder.getView(R.id.tv_name_two)).setVisibility(View.GONE);
				((TextView) holder.getView(R.id.tv_name_three)).setVisibility(View.GONE);
				// A non-empty prize string shows the label row, and the loop below then reveals up
				// to three labels.
				if (!TextUtils.isEmpty(entity.getTotolPrize())) {
					((LinearLayout) holder.getView(R.id.ll_root_label)).setVisibility(View.VISIBLE);
					// The loop runs once for each comma-separated part. Each pass re-sets all
					// labels up to its index, so the last pass, at index 2 or lower, decides what
					// is shown. For "A,B,C,D", tv_name_one gets A, tv_name_two gets B and
					// tv_name_three gets C; D is never shown.
					if (entity.getTotolPrize().split(",").length > 0) {
						for (int i = 0; i < entity.getTotolPrize().split(",").length; i++) {
							// With a single part, only tv_name_one is shown, and its color and
							// background stay as the layout or earlier binding left them.
							if (i == 0) {
								((TextView) holder.getView(R.id.tv_name_one)).setVisibility(View.VISIBLE);
								((TextView) holder.getView(R.id.tv_name_one)).setText(entity.getTotolPrize().split(",")[0]);
							} else if (i == 1) {
								((TextView) holder.getView(R.id.tv_name_one)).setVisibility(View.VISIBLE);
								((TextView) holder.getView(R.id.tv_name_two)).setVisibility(View.VISIBLE);
								((TextView) holder.getView(R.id.tv_name_one)).setText(entity.getTotolPrize().split(",")[0]);
								((TextView) holder.getView(R.id.tv_name_two)).setText(entity.getTotolPrize().split(",")[1]);
								// The second label's text color and background follow the first
								// keyword that its text contains, checked in this fixed order. If
								// no keyword matches, the color and background are left as they
								// were.
								if(entity.getTotolPrize().split(",")[1].contains("追星人")){
									((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#FF675D"));
									((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_two);
								} else if(entity.getTotolPrize().split(",")[1].contains("极致匠心")) {
									((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#FF5780"));
									((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_three);
								} else if(entity.getTotolPrize().split(",")[1].contains("技能大师")) {
									((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#F553AE"));
									((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_four);
								} else if(entity.getTotolPrize().split(",")[1].contains("奋力前行")) {
									((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#FF762E"));
									((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_five);
								}
							} else if (i == 2) {
								((TextView) holder.getView(R.id.tv_name_one)).setVisibility(View.VISIBLE);
								((TextView) holder.getView(R.id.tv_name_two)).setVisibility(View.VISIBLE);
								((TextView) holder.getView(R.id.tv_name_three)).setVisibility(View.VISIBLE);
								((TextView) holder.getView(R.id.tv_name_one)).setText(entity.getTotolPrize().split(",")[0]);
								((TextView) holder.getView(R.id.tv_name_two)).setText(entity.getTotolPrize().split(",")[1]);
								((TextView) holder.getView(R.id.tv_name_three)).setText(entity.getTotolPrize().split(",")[2]);
								// With three parts, the second label gets the same
								// keyword-to-style mapping as in the two-part case.
								if(entity.getTotolPrize().split(",")[1].contains("追星人")){
									((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#FF675D"));
									((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_two);
								} else if(entity.getTotolPrize().split(",")[1].contains("极致匠心")) {
									((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#FF5780"));
									((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_three);
								} else if(entity.getTotolPrize().split(",")[1].contains("技能大师")) {
									((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#F553AE"));
									((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_four);
								} else if(entity.getTotolPrize().split(",")[1].contains("奋力前行")) {
									((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#FF762E"));
									((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_five);
								}

								// The third label is styled by the same keyword order and colors
								// as the second label.
								if(entity.getTotolPrize().split(",")[2].contains("追星人")){
									((TextView) holder.getView(R.id.tv_name_three)).setTextColor(Color.parseColor("#FF675D"));
									((TextView) holder.getView(R.id.tv_name_three)).setBackgroundResource(R.drawable.bg_annual_name_two);
								} else if(entity.getTotolPrize().split(",")[2].contains("极致匠心")) {
									((TextView) holder.getView(R.id.tv_name_three)).setTextColor(Color.parseColor("#FF5780"));
									((TextView) holder.getView(R.id.tv_name_three)).setBackgroundResource(R.drawable.bg_annual_name_three);
								} else if(entity.getTotolPrize().split(",")[2].contains("技能大师")) {
									((TextView) holder.getView(R.id.tv_name_three)).setTextColor(Color.parseColor("#F553AE"));
									((TextView) holder.getView(R.id.tv_name_three)).setBackgroundResource(R.drawable.bg_annual_name_four);
								} else if(entity.getTotolPrize().split(",")[2].contains("奋力前行")) {
									((TextView) holder.getView(R.id.tv_name_three)).setTextColor(Color.parseColor("#FF762E"));
									((TextView) holder.getView(R.id.tv_name_three)).setBackgroundResource(R.drawable.bg_annual_name_five);
								}
							}
						}
					}
				} else {
					((LinearLayout) holder.getView(R.id.ll_root_label)).setVisibility(View.GONE);
				}

			}
		}
	}
}
