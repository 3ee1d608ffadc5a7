/*
 * Shows article search results in a RecyclerView, with an optional header view at adapter position
 * 0 that shifts every row down by one. addData swaps in a new result list and keyword, and the
 * keyword is highlighted in each title. getRealPosition turns holder positions back into list
 * indexes. Tapping a row sends an article click-count request and opens WXEntryWebActivity with
 * the article's details without waiting for that request.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSearchBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.HighLightKeyWordUtil;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.wxapi.WXEntryWebActivity;

import java.util.ArrayList;
import java.util.List;

public class ValdatroSchoolSearchRvAdapter extends RecyclerView.Adapter<ValdatroSchoolSearchRvAdapter.ViewHolder> {
	
	/**
	 * Highlighted in each bound title; addData sets it together with the list.
	 */
	public String keyword;
	
	public ArrayList<DoctorJingSearchBean> list = new ArrayList<DoctorJingSearchBean>();
	public Activity mActivity ;
	public static final int TYPE_HEADER = 0;  //说明是带有Header的
	public static final int TYPE_NORMAL = 1;  //说明是不带有header和footer的
	/**
	 * Null means no header; when it is set, the item count and all positions include one extra
	 * leading slot.
	 */
	private View mHeaderView;
	public ValdatroSchoolSearchRvAdapter(Activity activity) {
		mActivity = activity;
	}
	
	
	/**
	 * Replaces the earlier results with this search's rows, highlighted with its keyword.
	 */
	public void addData(List<DoctorJingSearchBean> list,String keyword){
		this.list.clear();
		this.list.addAll(list);
		this.keyword = keyword;
		notifyDataSetChanged();
	}
	
	public void setHeaderView(View headerView) {
		mHeaderView = headerView;

		// The header occupies adapter position 0, so the change is announced as an insertion
		// there.
		notifyItemInserted(0);
	}
	
	public View getHeaderView() {
		return mHeaderView;
	}


	@Override
	public int getItemViewType(int position) {
		// Without a header, every position is a normal row.
		if(mHeaderView == null) return TYPE_NORMAL;

		if(position == 0){
			return TYPE_HEADER;

		}else {

			return TYPE_NORMAL;
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The header holder wraps the given view instead of inflating a row layout.
		if(mHeaderView != null && viewType == TYPE_HEADER) {
			return new ViewHolder(mHeaderView);
		}
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_item_valdatro_search_rv, parent,false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Header holders have no row views, so binding must stop here.
		if (getItemViewType(position) == TYPE_HEADER) return;
		// List index of this row; e.g. with a header, layout position 3 maps to index 2.
		final int pos = getRealPosition(holder);
		if(holder instanceof ViewHolder){
			// The underline is hidden on the first result row and shown on the rest, set both ways
			// because recycled holders may carry either state.
			if (pos == 0) {
				holder.mUnderLine.setVisibility(View.GONE);
			} else {
				holder.mUnderLine.setVisibility(View.VISIBLE);

			}
			// The highlight colour comes from a resource through the application context, and
			// HighLightKeyWordUtil receives the title and the keyword.
			SpannableString matcherSearchTitle = HighLightKeyWordUtil.getHighLightKeyWord(MyApplication.getContext().getResources().getColor(R.color.color_status_bar), list.get(pos).getTitle(), keyword);
			holder.mTitle.setText(matcherSearchTitle);
			holder.mSchool.setText(list.get(pos).getCategary_name());
			// The same creation time fills both the date view and the time view through two
			// different formatters.
			holder.mDate.setText(DateTimeUtils.formatDateTime2(list.get(pos).getCreatetime()));
			holder.mTime.setText(DateTimeUtils.formatDateTime3(list.get(pos).getCreatetime()));
			/*跳转webview的点击监听*/
			holder.mRoot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Bundle bundle = new Bundle();

					// Turns the holder's current position into a list index through
					// getRealPosition.
					int clickPosition = getRealPosition(holder);
					bundle.putString("is_share", list.get(clickPosition).is_share);
					bundle.putString("url",list.get(clickPosition).getOther_url());
					bundle.putString("article_title", list.get(clickPosition).getCategary_name());
					bundle.putString("urls_title",list.get(clickPosition).getTitle());
					bundle.putString("urls_photo",list.get(clickPosition).getUrl());
					// The count request sends the user token, the article id, and a type of "0"
					// when the category name equals 喜报助手 or "1" otherwise.
					RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
							.put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
							.put("id",list.get(clickPosition).getArticle_id()+"")
							.put("type", list.get(clickPosition).getCategary_name().equals("喜报助手")?"0":"1")
							.decryptJsonObject()
							.goCountArticleClick("static/article/countArticleClick", RetrofitManager.sKey, RetrofitManager.phoneType)
							.compose(RetrofitManager.schedulersTransformer())
							.subscribe(new BaseSubscriber<BaseBean>() {
								@Override
								public void onNext(BaseBean baseBean) {
									// A 200 reply refreshes the list, a 401 opens the login screen
									// and shows the message, and a 400 only shows the message;
									// other replies and a null bean are ignored.
									if (baseBean != null && baseBean.getStatus() == 200) {
										LogUtils.getInstance().error("静学堂文章统计成功！！！");
										notifyDataSetChanged();
									} else if (baseBean != null && baseBean.getStatus() == 401) {
										mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
										ToastUtils.showToast(mActivity, baseBean.getMsg());
									} else if (baseBean != null && baseBean.getStatus() == 400) {
										ToastUtils.showToast(mActivity, baseBean.getMsg());
									}
								}
							});
					// The web screen starts right away, not after the count reply.
					Intent intent = new Intent(mActivity, WXEntryWebActivity.class);
					intent.putExtras(bundle);
					mActivity.startActivity(intent);
				}
			});
		}
	}

	public int getRealPosition(RecyclerView.ViewHolder holder) {
		// Layout position is read at call time, so a click handler set during an earlier bind
		// still resolves the holder's current row.
		int position = holder.getLayoutPosition();
		return mHeaderView == null ? position : position-1;
	}

	
	@Override
	public int getItemCount() {
		// One more than the list size when a header is present, e.g. 5 results plus a header give
		// 6.
		return mHeaderView == null ? list.size() : list.size()+1;

	}

	/**
	 * Inner rather than static so the constructor can compare against the adapter's header view.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		
		/*跳转webview的点击区域*/
		public LinearLayout mRoot;
		public TextView mTitle;
		public TextView mSchool;
		public TextView mDate;
		public TextView mTime;
		public TextView mUnderLine;

		
		public ViewHolder(View itemView) {
			super(itemView);

			
			// For the header view the row fields stay null, and onBindViewHolder returns before
			// using them.
			if (itemView != mHeaderView) {
				mRoot = itemView.findViewById(R.id.item_rv_valdatro_search_root);

				mTitle =  itemView.findViewById(R.id.item_rv_valdatro_search_title);
				mSchool = itemView.findViewById(R.id.item_rv_valdatro_search_school);
				mDate = itemView.findViewById(R.id.item_rv_valdatro_search_date);
				mTime = itemView.findViewById(R.id.item_rv_valdatro_search_time);
				mUnderLine = itemView.findViewById(R.id.item_rv_valdatro_search_underline);
			}
		}
		
	}

}
