/*
 * Lists article cards, and on a tap reports the click to the server and opens the article in a web
 * page. setData supplies the list and refreshes; until it is called the count is 0 and nothing
 * binds. Each bind loads the cover with Glide and fills in the title, the formatted creation time
 * and a reader count. A tap builds the page extras, fires the count request asynchronously with
 * the stored token, and starts WXEntryWebActivity at once without waiting for the reply.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSchoolBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.wxapi.WXEntryWebActivity;

import java.util.List;

public class ValdatroSchoolRvAdapter extends RecyclerView.Adapter<ValdatroSchoolRvAdapter.ViewHolder> {

    public Activity mActivity;
    /**
     * Sent with every click-count request; it is set only by the constructor.
     */
    public String token;
    private List<DoctorJingSchoolBean.ArticlesBean> articles;

    public ValdatroSchoolRvAdapter(Activity activity, String s) {
        this.mActivity = activity;
        this.token = s;
    }

    @Override
    public ValdatroSchoolRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.x_item_recycler_view_valdatro_school, parent, false));
    }

    @Override
    public void onBindViewHolder(final ValdatroSchoolRvAdapter.ViewHolder holder, final int position) {
        // DiskCacheStrategy.ALL caches both the source and the decoded image; a failed load shows
        // avatar_errorbg.
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(articles.get(position).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.avatar_errorbg)
                .into(holder.mIvPhoto);
        holder.mTvTitle.setText(articles.get(position).getTitle());
        holder.mTvDate.setText(DateTimeUtils.formatDateTimeNew(articles.get(position).getCreatetime()));
        // The count number followed by 人 as plain text.
        holder.mTvPeople.setText(articles.get(position).getCount() + "人");
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计文章点击后打开文章页面
                Bundle bundle = new Bundle();
                // Extras read by the web page: share flag, target URL, category name as the page
                // title, and the article title and cover URL.
                bundle.putString("is_share", articles.get(position).getIs_share());
                bundle.putString("url", articles.get(position).getOther_url());
                bundle.putString("article_title", articles.get(position).getCategary_name());
                bundle.putString("urls_title", articles.get(position).getTitle());
                bundle.putString("urls_photo", articles.get(position).getUrl());
                // type is "0" when the category name equals "喜报助手" and "1" otherwise. A null
                // category name throws here, so neither the request nor the page opening happens.
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", token)
                        .put("id", articles.get(position).getArticle_id() + "")
                        .put("type", articles.get(position).getCategary_name().equals("喜报助手") ? "0" : "1")
                        .decryptJsonObject()
                        .goCountArticleClick("static/article/countArticleClick", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                // Status 200 logs and rebinds every row from the current list. 401
                                // opens the login screen and shows the server message, and 400
                                // only shows the message. Other statuses and a null body are
                                // ignored.
                                if (baseBean != null && baseBean.getStatus() == 200) {
                                    LogUtils.getInstance().error("静学堂文章统计成功！！！");
                                    notifyDataSetChanged();
                                } else if (baseBean != null && 401 == baseBean.getStatus()) {
                                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                    ToastUtils.showToast(mActivity, baseBean.getMsg());
                                }else if (baseBean != null && 400 == baseBean.getStatus()) {
                                    ToastUtils.showToast(mActivity, baseBean.getMsg());
                                }
                            }
                        });
                // Runs right after subscribe, so the page opens whether or not the count request
                // later succeeds.
                Intent intent = new Intent(mActivity, WXEntryWebActivity.class);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);


            }
        });

    }

    @Override
    public int getItemCount() {
        return articles != null ? articles.size() : 0;
    }

    /**
     * Keeps the caller's list reference and redraws all rows; passing null empties the view.
     */
    public void setData(List<DoctorJingSchoolBean.ArticlesBean> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPhoto;
        TextView mTvTitle;
        TextView mTvDate;
        TextView mTvPeople;
        CardView mRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.item_valdatro_school_recycler_root);
            mIvPhoto = itemView.findViewById(R.id.iv_valdatro_school_photo);
            mTvTitle = itemView.findViewById(R.id.tv_valdatro_school_title);
            mTvDate = itemView.findViewById(R.id.tv_valdatro_school_date);
            mTvPeople = itemView.findViewById(R.id.tv_valdatro_school_people);
        }
    }
}
