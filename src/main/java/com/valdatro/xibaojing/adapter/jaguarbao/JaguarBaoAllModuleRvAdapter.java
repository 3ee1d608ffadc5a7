/*
 * Drives a RecyclerView feed of posts kept in mList, with an optional unread-message header row at
 * position 0 while mUnReadMessage is above zero; getPosition and the +1 offsets passed to
 * notifyItemChanged convert between adapter positions and mList indexes. Each bind runs
 * onBindViewHolder, which calls initDiffLayout to set sections by post type (0 plain, 1 notice, 3
 * day report) and then fills the avatar, time, content, collect, like and comment areas, with
 * showCommentLayout inflating the comment rows. Collect, like, delete and acknowledge taps call
 * the server through RetrofitManager and, on status 200, edit the bean in place and redraw. New
 * comments and replies are not sent from here; they go out as JaguarCommentConfigBus events
 * carrying the mList index, the same index addComment takes.
 */
package com.valdatro.xibaojing.adapter.jaguarbao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JaguarCommentConfigBus;
import com.valdatro.xibaojing.eventbus.RefreshDataBus;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.MessageTypeEnum;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportInfoActivity;
import com.valdatro.xibaojing.ui.view.extra.AccountInfoActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.ImagePagerActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoMessageListXActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.viewholder.HttpHolder;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;
import com.valdatro.xibaojing.widget.friendview.ExContentTextView;
import com.valdatro.xibaojing.widget.goodview.GoodListView;
import com.valdatro.xibaojing.widget.newdialog.ReceiptDialog;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.ninegridview.NineGridAdapter;
import com.valdatro.xibaojing.widget.ninegridview.NineGridlayout;
import com.valdatro.xibaojing.widget.spannabke.CircleMovementMethod;
import com.valdatro.xibaojing.widget.spannabke.JaguarUtil;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Layout resource ids double as view types, so getItemViewType returns one of the two constants
 * below and onCreateViewHolder can inflate the viewType value directly.
 */
public class JaguarBaoAllModuleRvAdapter extends RecyclerView.Adapter<JaguarBaoAllModuleRvAdapter.ViewHolder> {
    //正常展示的布局
    public static final int VIEW_NORMAL = R.layout.x_item_jaguar_bao_all_module;
    //未读消息提醒栏
    public static final int VIEW_UN_READ_MESSAGE = R.layout.x_item_jaguar_bao_all_un_read;
    /**
     * Serves as the Context for inflation, Glide loads, dialogs and the startActivity calls made
     * from click handlers.
     */
    public Activity mActivity;
    //初始化数据
    public JaguarListBean baseBean = new JaguarListBean();
    /**
     * Rows bound to the feed; while the header row shows, an index here equals the adapter
     * position minus one.
     */
    public List<JaguarListBean.JaguarListDetailBean> mList = new ArrayList<>();
    //用户桌面宝成长列表类型
    public int tabType;
    //未读消息数量
    public int mUnReadMessage;
    /**
     * Read once in the constructor. Its id decides which posts and comments show delete actions
     * and whether a notice shows the author's receipt lists, and its token goes with most
     * requests.
     */
    public UserTable mUserTable;

    /**
     * One holder class serves both layouts: the constructor looks up only the views of the
     * matching viewType, so the other group of fields stays null and must not be used for that
     * row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        //头像信息区域
        public CircleImageView mUserAvatar;
        public TextView mUserName;
        public TextView mCommitTime;
        public ImageView mDelete;
        //内容文字区域
        public ExContentTextView mJaguarBaoContent;
        //日报日志显示区域
        public LinearLayout mDayReportRoot;
        public ImageView mDayReportPhoto;
        public TextView mDayReportUserName;
        public TextView mDayReportStoreName;
        public TextView mDayReportDate;
        public TextView mDayReportTime;
        //照片显示区域
        public NineGridlayout mNgvPhotos;
        //工作通知时间显示区域
        public LinearLayout mCommitNoticeTimeRoot;
        public TextView mCommitNoticeTime;
        public TextView mRemindReceiver;
        //是否提醒接收者布局
        public LinearLayout mRemindReceiverComment;
        //显示图标区域
        public ImageView mRemindReceiverCommentPhoto;
        //显示内容区域
        public TextView mRemindReceiverCommentContent;
        //已回执、未回执名单显示区域
        public LinearLayout mReceiptAndUnReceiptRoot;
        //已回执名单全部区域
        public LinearLayout mReceiptRoot;
        public TextView mReceiptListName;
        //未回执名单全部区域
        public LinearLayout mUnReceiptRoot;
        public TextView mUnReceiptListName;
        //收藏，评论、点赞按钮区域
        public LinearLayout mCollectCommentNiceRoot;
        public LinearLayout mLlCollectButton;
        public ImageView mIvCollectButton;
        public LinearLayout mLlCommentButton;
        public ImageView mIvCommentButton;
        public LinearLayout mLlNiceButton;
        public TextView mTvNiceNumber;
        public ImageView mIvNiceButton;
        public GoodListView mLlNiceNameList;
        public TextView mTvNiceNameToBottom;
        public LinearLayout mLlCommentContainer;
        //未读消息
        public LinearLayout mllUnReadNumber;
        public TextView mTvUnReadNumber;


        /**
         * viewType is stored so onBindViewHolder can branch on the layout of the holder it
         * receives.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == VIEW_NORMAL) {
                //头像信息区域
                mUserAvatar = itemView.findViewById(R.id.ci_jaguar_bao_list_user_avatar);
                mUserName = itemView.findViewById(R.id.tv_jaguar_bao_list_user_name);
                mCommitTime = itemView.findViewById(R.id.tv_jaguar_bao_list_commit_time);
                mDelete = itemView.findViewById(R.id.iv_jaguar_bao_list_delete_button);
                mJaguarBaoContent = itemView.findViewById(R.id.etv_jaguar_bao_list_content);

                mDayReportRoot = itemView.findViewById(R.id.ll_jaguar_bao_list_report_root);
                mDayReportPhoto = itemView.findViewById(R.id.jaguar_bao_list_report_photo);
                mDayReportUserName = itemView.findViewById(R.id.jaguar_bao_list_report_user_name);
                mDayReportStoreName = itemView.findViewById(R.id.jaguar_bao_list_report_store_name);
                mDayReportDate = itemView.findViewById(R.id.jaguar_bao_list_report_date);
                mDayReportTime = itemView.findViewById(R.id.jaguar_bao_list_report_time);

                mNgvPhotos = itemView.findViewById(R.id.ngv_jaguar_bao_list_photo);

                mCommitNoticeTimeRoot = itemView.findViewById(R.id.ll_jaguar_bao_notice_time_root);
                mCommitNoticeTime = itemView.findViewById(R.id.tv_jaguar_bao_notice_date_time);
                mRemindReceiverComment = itemView.findViewById(R.id.jaguar_bao_notice_comment_get_remind);
                mRemindReceiverCommentPhoto = itemView.findViewById(R.id.iv_jaguar_bao_comment_get_remind);
                mRemindReceiverCommentContent = itemView.findViewById(R.id.tv_jaguar_bao_comment_get_remind);
                mRemindReceiver = itemView.findViewById(R.id.tv_jaguar_bao_news_receiver);

                //有关已回执和未回执名单区域
                mReceiptAndUnReceiptRoot = itemView.findViewById(R.id.ll_jaguar_bao_receipt_un_receipt_root);
                mReceiptRoot = itemView.findViewById(R.id.ll_jaguar_bao_list_receipt_root);
                mReceiptRoot = itemView.findViewById(R.id.ll_jaguar_bao_list_receipt_root);
                mReceiptListName = itemView.findViewById(R.id.tv_jaguar_bao_list_receipt);
                mUnReceiptRoot = itemView.findViewById(R.id.ll_jaguar_bao_list_un_receipt_root);
                mUnReceiptListName = itemView.findViewById(R.id.tv_jaguar_bao_list_un_receipt);

                //点赞类型底部按钮栏
                mCollectCommentNiceRoot = itemView.findViewById(R.id.tv_jaguar_bao_list_function_root);
                mLlCollectButton = itemView.findViewById(R.id.ll_jaguar_bao_list_collect);
                mIvCollectButton = itemView.findViewById(R.id.iv_jaguar_bao_list_collect);
                mLlCommentButton = itemView.findViewById(R.id.ll_jaguar_bao_list_comment);
                mIvCommentButton = itemView.findViewById(R.id.iv_jaguar_bao_list_comment);
                mLlNiceButton = itemView.findViewById(R.id.ll_jaguar_bao_list_nice);
                mTvNiceNumber = itemView.findViewById(R.id.iv_jaguar_bao_list_nice_number);
                mIvNiceButton = itemView.findViewById(R.id.iv_jaguar_bao_list_nice);
                //点赞姓名
                mLlNiceNameList = itemView.findViewById(R.id.jaguar_bao_list_nice_name_root);
                //收藏、点赞和评论，上下隔断
                mTvNiceNameToBottom = itemView.findViewById(R.id.tv_jaguar_bao_list_nice_name_bottom);
                //评论集合
                mLlCommentContainer = itemView.findViewById(R.id.ll_jaguar_bao_list_comment_container);
            } else {
                mllUnReadNumber = itemView.findViewById(R.id.ll_jaguar_bao_un_read_message);
                mTvUnReadNumber = itemView.findViewById(R.id.tv_jaguar_bao_un_read_message);
            }
        }
    }

    /**
     * Starts with no header and an empty list; addData and addHeader fill these later, each
     * followed by a full refresh.
     */
    public JaguarBaoAllModuleRvAdapter(Activity mActivity, int tabType) {

        this.mActivity = mActivity;
        this.tabType = tabType;
        this.mUnReadMessage = -1;
        this.mUserTable = UserTableDao.getInstance(mActivity).getUserTable();

    }

    @Override
    public JaguarBaoAllModuleRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is a layout resource id, so it is inflated as is; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);

    }

    @Override
    public void onBindViewHolder(JaguarBaoAllModuleRvAdapter.ViewHolder holder, int position) {

        if (holder.viewType == VIEW_UN_READ_MESSAGE) {

            // The header shows the stored count followed by a fixed suffix; it is only bound while
            // the count is above zero.
            holder.mTvUnReadNumber.setText(mUnReadMessage + "条新信息");

            holder.mllUnReadNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // isDoubleClick returning true marks a repeated tap, which is dropped; most
                    // click handlers in this adapter open with the same guard.
                    if(StringUtils.isDoubleClick()){
                        return;
                    }

                    // Setting -1 removes the header from getItemCount and getPosition, so the
                    // adapter is notified here.
                    mUnReadMessage = -1;
                    notifyDataSetChanged();

                    // The message list opens after the header has already been removed from the
                    // feed.
                    mActivity.startActivity(new Intent(mActivity, JaguarBaoMessageListXActivity.class));

                }
            });

        } else {

            // Converts the adapter position into an mList index by removing the header offset;
            // this index is what comment events carry as circlePosition.
            int pos = getPosition(position);

            final JaguarListBean.JaguarListDetailBean listBean = mList.get(pos);

            // Per-type visibility is settled first; the content block further down may then hide
            // the shared content view again when a post has no text.
            initDiffLayout(listBean, holder, pos);

            //设置用户头像
            Glide.with(mActivity)
                    .asBitmap()
                    .load(listBean.getAvatarApp())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.x_new_x_b_default_avatar)
                    .error(R.drawable.x_new_x_b_default_avatar)
                    .into(holder.mUserAvatar);

            // The avatar listener is reset on every bind, so a recycled row opens the profile of
            // the post it now shows.
            holder.mUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(StringUtils.isDoubleClick()){
                        return;
                    }

                    Intent intent = new Intent(mActivity, AccountInfoActivity.class);
                    // AccountInfoActivity gets the author id as a String under AccountInfoUserId;
                    // the like-name and comment-name handlers use the same key.
                    intent.putExtra("AccountInfoUserId", "" + listBean.getUserId());
                    mActivity.startActivity(intent);

                }
            });

            //设置用户姓名
            holder.mUserName.setText(listBean.getUserName());

            //设置提交信息的时间
            if (DateTimeUtils.getCurrentMonthforDay().equals(DateTimeUtils.formatDateByMill(listBean.getCreatetime(), "yyyy/MM/dd"))) {

                // The creation time formatted as yyyy/MM/dd is compared with
                // DateTimeUtils.getCurrentMonthforDay(); on a match only hour and minute are shown
                // here, otherwise the fuller dotted format below.
                holder.mCommitTime.setText(CalendarUtils.getHourMinuteInTimeStamp(listBean.getCreatetime()));

            } else {

                holder.mCommitTime.setText(CalendarUtils.getTimeDotInTimeStamp(listBean.getCreatetime()));

            }

            //删除自己的item
            if (mUserTable.getId().equals("" + listBean.getUserId()) && listBean.getType() != 3) {

                // The delete icon shows only when the post's userId equals the viewer's id and the
                // type is not 3; the else branch hides it again because holders are recycled
                // between posts.
                holder.mDelete.setVisibility(View.VISIBLE);

                holder.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(StringUtils.isDoubleClick()){
                            return;
                        }

                        // Nothing is sent until the dialog returns isOK true; cancelling leaves
                        // the post untouched.
                        TextViewDialog textViewDialog = new TextViewDialog(mActivity);
                        textViewDialog.setContent("确认删除吗？");
                        textViewDialog.show();
                        textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                            @Override
                            public void onClick(boolean isOK) {

                                // This request reads the token fresh from UserTableDao rather than
                                // from the cached mUserTable, and sends the post id as circleId.
                                if (isOK) {
                                    //删除桌面宝成长列表消息
                                    RetrofitManager.getInstance()
                                            .createReturnManager(BaseApiServer.class)
                                            .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                                            .put("circleId", "" + listBean.getId())
                                            .decryptJsonObject()
                                            .goJaguarDeleteJaguarMessage("friend/delCircle", RetrofitManager.sKey, RetrofitManager.phoneType)
                                            .compose(RetrofitManager.schedulersTransformer())
                                            .subscribe(
                                                    new BaseSubscriber<BaseBean>() {
                                                        @Override
                                                        public void onNext(BaseBean baseBean) {

                                                            // Responses: null is only logged; 200 succeeds; 401
                                                            // opens LoginActivity and toasts the message; 400
                                                            // toasts; any other status does nothing. The
                                                            // collect, like, acknowledge and comment-delete
                                                            // handlers follow the same pattern.
                                                            if (baseBean == null) {

                                                                LogUtils.getInstance().error("在删除朋友圈列表请求baseBean为空!!!");

                                                            } else if (baseBean != null && baseBean.getStatus() == 200) {

                                                                ToastUtils.showToast(mActivity, baseBean.getMsg());

                                                                //删除某个item数据，并刷新列表
                                                                mList.remove(listBean);

                                                                // mList.remove is given the bean object rather than
                                                                // an index, so the tapped post is removed even if
                                                                // positions shifted since the bind; the full refresh
                                                                // then recomputes every position.
                                                                notifyDataSetChanged();

                                                            } else if (baseBean != null && baseBean.getStatus() == 401) {

                                                                //跳转登录页面
                                                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));

                                                                ToastUtils.showToast(mActivity, baseBean.getMsg());

                                                            } else if (baseBean != null && baseBean.getStatus() == 400) {

                                                                ToastUtils.showToast(mActivity, baseBean.getMsg());

                                                            }

                                                        }
                                                    });
                                }
                            }
                        });
                    }
                });
            } else {
                holder.mDelete.setVisibility(View.GONE);
            }

            //设置桌面宝成长列表数据
            if (!("" + listBean.getType()).equals(MessageTypeEnum.STATIC_SCHOOL.getType())) {
                //设置桌面宝成长列表数据内容
                if (!StringUtils.isEmpty(listBean.getContent())) {
                    // Empty content hides the view. For STATIC_SCHOOL-type items this block is
                    // skipped, and the content view keeps whatever state initDiffLayout or an
                    // earlier bind left on it.
                    holder.mJaguarBaoContent.setVisibility(View.VISIBLE);
                    // The raw text is styled by JaguarUtil.formatUrlString, which also receives
                    // the post's at-list, topic list and its type as a string.
                    holder.mJaguarBaoContent.setText(JaguarUtil.formatUrlString(mActivity, listBean.getContent(), listBean.circleAtList, listBean.topicList, "" + listBean.getType()));
                } else {
                    holder.mJaguarBaoContent.setVisibility(View.GONE);
                }
            }

            //设置列表样式
            if (listBean.getIsCollect() != null && listBean.getIsCollect() != 0) {
                // Any non-null, non-zero isCollect counts as collected.
                holder.mIvCollectButton.setImageResource(R.drawable.x_jaguar_bao_list_collect_yellow);
            } else {
                holder.mIvCollectButton.setImageResource(R.drawable.x_jaguar_bao_list_collect_gray);
            }

            //设置收藏点击按钮
            holder.mLlCollectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(StringUtils.isDoubleClick()){
                        return;
                    }

                    if (listBean.getIsCollect() == null) {

                        // A null flag is set to 0 before the request because both the endpoint
                        // choice and the success toggle unbox it, which would throw a
                        // NullPointerException on null.
                        listBean.isCollect = 0L;

                    }

                    // The endpoint follows the current flag: 0 picks the collect path, anything
                    // else the cancel path. Example: isCollect 0 sends a collect, and on success
                    // the flag becomes 1 and the icon turns yellow after the refresh.
                    RetrofitManager.getInstance()
                            .createReturnManager(BaseApiServer.class)
                            .put("token", mUserTable.getToken())
                            .put("circleId", "" + listBean.getId())
                            .put("userId", mUserTable.getId())
                            .decryptJsonObject()
                            .goJaguarCollect(listBean.getIsCollect() == 0 ? "friend/collect" : "friend/cancleCollect", RetrofitManager.sKey, RetrofitManager.phoneType)
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {

                                    if (baseBean == null) {

                                        LogUtils.getInstance().error("在请求收藏朋友圈消息baseBean为空!!!");

                                    } else if (baseBean != null && baseBean.getStatus() == 200) {
                                        //改变本地收藏状态
                                        Long isCollect = listBean.getIsCollect() == 0 ? 1L : 0L;
                                        // The local flag flips only after the server confirms, so
                                        // a failed request leaves the icon as it was.
                                        listBean.setIsCollect(isCollect);

                                        notifyDataSetChanged();

                                    } else if (baseBean != null && baseBean.getStatus() == 401) {

                                        //跳转登录页面
                                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));

                                        ToastUtils.showToast(mActivity, baseBean.getMsg());

                                    } else if (baseBean != null && baseBean.getStatus() == 400) {

                                        ToastUtils.showToast(mActivity, baseBean.getMsg());

                                    }

                                }
                            });
                }
            });

            //设置评论列表
            if (listBean.commentList != null && listBean.commentList.size() > 0) {

                // With comments present the comment container shows and the spacer below the like
                // names is hidden; with no comments the spacer shows instead.
                holder.mLlCommentContainer.setVisibility(View.VISIBLE);
                holder.mTvNiceNameToBottom.setVisibility(View.GONE);
                List<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean> dayReportInfoCommentBeanList = listBean.commentList;

                // pos is the mList index; reply events built inside showCommentLayout carry it on
                // as circlePosition.
                showCommentLayout(listBean, holder.mLlCommentContainer, pos);

            } else {
                holder.mLlCommentContainer.setVisibility(View.GONE);
                holder.mTvNiceNameToBottom.setVisibility(View.VISIBLE);
            }

            //设置公共评论的回调
            holder.mLlCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(StringUtils.isDoubleClick()){
                        return;
                    }

                    // The comment text is not entered or sent here; the event carries the viewer's
                    // id, the post id, the mList index, the PUBLIC type and tabType to whichever
                    // subscriber handles it.
                    JaguarCommentConfigBus jaguarCommentConfigBus = new JaguarCommentConfigBus();
                    jaguarCommentConfigBus.account = mUserTable.getId();
                    jaguarCommentConfigBus.circleId = listBean.getId();
                    jaguarCommentConfigBus.circlePosition = pos;
                    jaguarCommentConfigBus.commentType = JaguarCommentConfigBus.Type.PUBLIC;
                    jaguarCommentConfigBus.tabType = tabType;
                    EventBus.getDefault().post(jaguarCommentConfigBus);

                }
            });

            //设置点赞按钮的样式
            if (listBean.getIsGood() == null || listBean.getIsGood() == 0) {

                // A null or 0 isGood gives the grey icon and grey count; any other value gives the
                // yellow liked style.
                holder.mIvNiceButton.setImageResource(R.drawable.x_jaguar_bao_list_nice_gray);

                holder.mTvNiceNumber.setTextColor(Color.parseColor("#999999"));

            } else {

                holder.mIvNiceButton.setImageResource(R.drawable.x_jaguar_bao_list_solid_yellow);

                holder.mTvNiceNumber.setTextColor(Color.parseColor("#ff9800"));
            }

            // Counts of zero or below display as 0.
            holder.mTvNiceNumber.setText(listBean.getGoodCount() > 0 ? String.valueOf(listBean.getGoodCount()) : "0");

            //点赞的名单列表
            if (listBean.goodList != null && listBean.goodList.size() > 0) {

                holder.mLlNiceNameList.setVisibility(View.VISIBLE);
                // The view receives the bean's own goodList; the like handler below edits that
                // same list in place before redrawing.
                holder.mLlNiceNameList.setDatas(listBean.goodList);
                holder.mLlNiceNameList.setOnItemClickListener(new GoodListView.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {

                        if(StringUtils.isDoubleClick()){
                            return;
                        }

                        Intent intent = new Intent(mActivity, AccountInfoActivity.class);
                        // position here is the index inside goodList reported by GoodListView, not
                        // the adapter position.
                        intent.putExtra("AccountInfoUserId", listBean.goodList.get(position).getUserId());
                        mActivity.startActivity(intent);

                    }
                });

            } else {

                holder.mLlNiceNameList.setVisibility(View.GONE);

            }

            holder.mLlNiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(StringUtils.isDoubleClick()){
                        return;
                    }

                    if (listBean.getIsGood() == null) {

                        // Same null normalisation as for collect: the type choice and the success
                        // branch both unbox isGood.
                        listBean.isGood = 0L;

                    }

                    // A single endpoint handles both directions: type "0" undoes an existing like
                    // (isGood 1), any other state sends "1" to like.
                    RetrofitManager.getInstance()
                            .createReturnManager(BaseApiServer.class)
                            .put("token", mUserTable.getToken())
                            .put("circleId", "" + listBean.getId())
                            .put("userId", mUserTable.getId())
                            .put("type", listBean.getIsGood() == 1 ? "0" : "1")
                            .decryptJsonObject()
                            .goJaguarGood("friend/good", RetrofitManager.sKey, RetrofitManager.phoneType)
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {

                                    if (baseBean == null) {

                                        LogUtils.getInstance().error("在点赞朋友圈消息baseBean为空!!!");

                                    } else if (200 == baseBean.getStatus()) {

                                        // The direction is chosen by re-reading isGood when the
                                        // response arrives, not from the type that was sent.
                                        if (listBean.getIsGood() == 1) {

                                            //点赞状态改变为未点赞
                                            listBean.setIsGood(0L);
                                            //点赞数量展示改变
                                            if (listBean.getGoodCount() > 0) {
                                                // The guard keeps the count from going below 0.
                                                listBean.setGoodCount(listBean.getGoodCount() - 1);
                                            }

                                            //点赞列表中去除自己选项
                                            for (int i = 0; i < listBean.goodList.size(); i++) {
                                                // Entries whose user id equals the viewer's id are
                                                // removed; goodList must be non-null on this path.
                                                if (listBean.goodList.get(i).getUserId().equals(mUserTable.getId())) {
                                                    listBean.goodList.remove(i);
                                                }
                                            }

                                        } else {

                                            //点赞状态改变为已经点赞
                                            listBean.setIsGood(1L);
                                            //点赞数量展示改变
                                            listBean.setGoodCount(listBean.getGoodCount() + 1);

                                            //点赞列表中添加自己选项
                                            JaguarListBean.JaguarListDetailBean.JaguarListDetailGoodBean dayReportInfoGoodBean = new JaguarListBean.JaguarListDetailBean.JaguarListDetailGoodBean();
                                            // A new entry with the viewer's id and username is
                                            // appended, creating goodList first when the server
                                            // sent none.
                                            dayReportInfoGoodBean.setUserId(mUserTable.getId());
                                            dayReportInfoGoodBean.setName(mUserTable.getUsername());
                                            if (listBean.goodList == null) {
                                                listBean.goodList = new ArrayList<>();
                                            }
                                            listBean.goodList.add(dayReportInfoGoodBean);

                                        }

                                        // A full refresh redraws the icon, count and name list
                                        // from the updated bean.
                                        notifyDataSetChanged();

                                    } else if (baseBean != null && baseBean.getStatus() == 401) {

                                        //跳转登录页面
                                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));

                                        ToastUtils.showToast(mActivity, baseBean.getMsg());

                                    } else if (baseBean != null && baseBean.getStatus() == 400) {

                                        ToastUtils.showToast(mActivity, baseBean.getMsg());

                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * @param position
     * @param holder
     * @description:处理不同类型的item布局
     */
    private void initDiffLayout(JaguarListBean.JaguarListDetailBean listBean, ViewHolder holder, final int position) {

        // Each case sets the content, day report, notice time, receipt, collect/comment/like and
        // read-status sections explicitly because rows are recycled across types; any other type
        // falls to default and keeps the visibilities of the last bind.
        int type = listBean.getType();

        switch (type) {

            //普通文本和图片
            case 0: {

                holder.mJaguarBaoContent.setVisibility(View.VISIBLE);

                //隐藏日报日志栏目
                holder.mDayReportRoot.setVisibility(View.GONE);
                //隐藏提交工作通知时间栏目
                holder.mCommitNoticeTimeRoot.setVisibility(View.GONE);
                //隐藏已回执和未回执名单区域
                holder.mReceiptAndUnReceiptRoot.setVisibility(View.GONE);
                //显示收藏，评论，点赞区域
                holder.mCollectCommentNiceRoot.setVisibility(View.VISIBLE);
                //隐藏已读未读消息
                holder.mRemindReceiver.setVisibility(View.GONE);


                //普通文字和图片展示
                setNineGridImage(listBean, holder);

                // setNineGridImage decides the photo grid visibility for type 0 from the image
                // list.
                break;
            }

            //工作通知
            case 1: {

                // Notices also show the notice time, computed as noticeTime multiplied by 1000L
                // while createtime elsewhere is passed unscaled; initIsReceipt then runs and may
                // hide the receipt area and read line again for viewers who are not the author.
                holder.mJaguarBaoContent.setVisibility(View.VISIBLE);

                //隐藏日报日志栏目
                holder.mDayReportRoot.setVisibility(View.GONE);
                //显示提交工作通知时间栏目
                holder.mCommitNoticeTimeRoot.setVisibility(View.VISIBLE);
                //显示已回执和未回执名单区域
                holder.mReceiptAndUnReceiptRoot.setVisibility(View.VISIBLE);
                //隐藏收藏，评论，点赞区域
                holder.mCollectCommentNiceRoot.setVisibility(View.GONE);
                //显示已读未读消息
                holder.mRemindReceiver.setVisibility(View.VISIBLE);


                //设置提交工作通知时间
                holder.mCommitNoticeTime.setText(CalendarUtils.getTimeDotInTimeStamp(listBean.getNoticeTime() * 1000L));

                //设置是否回执
                initIsReceipt(listBean, holder, position);

                //工作通知展示照片
                setNineGridImage(listBean, holder);

                break;
            }

            //日报日志
            case 3: {

                // Day reports replace the photo grid with a single thumbnail and a summary card,
                // and keep the collect, comment and like bar.
                holder.mJaguarBaoContent.setVisibility(View.VISIBLE);

                //显示日报日志栏目
                holder.mDayReportRoot.setVisibility(View.VISIBLE);
                //隐藏提交工作通知时间栏目
                holder.mCommitNoticeTimeRoot.setVisibility(View.GONE);
                //隐藏已回执和未回执名单区域
                holder.mReceiptAndUnReceiptRoot.setVisibility(View.GONE);
                //显示收藏，评论，点赞区域
                holder.mCollectCommentNiceRoot.setVisibility(View.VISIBLE);
                //隐藏图片
                holder.mNgvPhotos.setVisibility(View.GONE);
                //隐藏已读未读消息
                holder.mRemindReceiver.setVisibility(View.GONE);

                //显示日报日志栏目
                if (listBean.getType() == 3) {
                    // Only the first image's compressed URL is used as the thumbnail. Without one,
                    // Glide.clear cancels any load still pending on this recycled view before the
                    // default image is set, so a late load cannot overwrite it.
                    if (listBean.imageList != null && listBean.imageList.size() > 0
                            && !StringUtils.isEmpty(listBean.imageList.get(0).getImageUrlCompress())) {
                        //设置日报图片
                        Glide.with(mActivity)
                                .load(listBean.imageList.get(0).getImageUrlCompress())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.default_image)
                                .error(R.drawable.default_image)
                                .into(holder.mDayReportPhoto);
                    } else {
                        Glide.with(mActivity).clear(holder.mDayReportPhoto);
                        holder.mDayReportPhoto.setImageResource(R.drawable.default_image);
                    }

                    //设置用户姓名
                    holder.mDayReportUserName.setText(listBean.getUserName());

                    if (!StringUtils.isEmpty(listBean.getDepartmentName())) {
                        //设置用户门店的信息
                        holder.mDayReportStoreName.setText(listBean.getDepartmentName());
                    } else {
                        // Cleared explicitly so a recycled row does not keep another post's
                        // department name.
                        holder.mDayReportStoreName.setText("");
                    }

                    //设置日报日志的时间
                    holder.mDayReportDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(listBean.getCreatetime()));
                    // Date and time come from the same createtime, split into a day part and an
                    // hour-minute part.
                    holder.mDayReportTime.setText(CalendarUtils.getHourMinuteInTimeStamp(listBean.getCreatetime()));

                }

                //设置日报日志的点击
                holder.mDayReportRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(StringUtils.isDoubleClick()){
                            return;
                        }

                        // The report screen receives the author's id and role as strings; name and
                        // job are added only when present.
                        Intent intent = new Intent(mActivity, DayReportInfoActivity.class);
                        intent.putExtra("UserId", "" + listBean.getUserId());
                        intent.putExtra("UserRole", "" + listBean.getXbRole());
                        if (!StringUtils.isEmpty(listBean.getUserName())) {
                            intent.putExtra("UserName", listBean.getUserName());
                        }
                        if (!StringUtils.isEmpty(listBean.getRoleName())) {
                            intent.putExtra("UserJob", listBean.getRoleName());
                        }

                        // The formatted date is split on "-" into year, month and day; the month
                        // is sent one lower, zero-based, so a month part "05" becomes "4". The
                        // string must yield three parts or the index reads throw.
                        String[] time = CalendarUtils.getYearMonthDayInTimeStampForDayReport(listBean.createtime).split("-");
                        intent.putExtra("UserSelectYear", time[0]);
                        intent.putExtra("UserSelectMonth", "" + (Integer.valueOf(time[1]) - 1));
                        intent.putExtra("UserSelectDay", time[2]);

                        mActivity.startActivity(intent);

                    }
                });

                break;
            }

            //其他类型直接不处理
            default:
                break;

        }
    }

    //设置普通类型以及工作通知的图片显示
    private void setNineGridImage(final JaguarListBean.JaguarListDetailBean listBean, final ViewHolder holder) {

        // The grid is shown first and hidden again below when the post has no images.
        holder.mNgvPhotos.setVisibility(View.VISIBLE);

        if (holder.mNgvPhotos != null) {

            // The grid adapter receives the bean list and reads getImageUrl per cell, while the
            // pager receives a separate list holding the same URLs.
            final List<JaguarListBean.JaguarListDetailBean.JaguarListDetailImageBean> list = listBean.imageList;


            if (list != null && list.size() > 0) {

                // A new list on each bind, captured by the click listener, so each row's pager
                // opens that row's own images.
                final List<String> imageListCopy = new ArrayList<String>();
                imageListCopy.clear();
                for (JaguarListBean.JaguarListDetailBean.JaguarListDetailImageBean bean : list) {
                    imageListCopy.add(bean.getImageUrl());
                }

                MyNineGridAdapter adapter = new MyNineGridAdapter(mActivity, list);

                holder.mNgvPhotos.setVisibility(View.VISIBLE);

                holder.mNgvPhotos.setAdapter(adapter);

                holder.mNgvPhotos.setOnItemClickListener(new NineGridlayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {

                        // The tapped cell's measured size is handed to the pager along with the
                        // tapped index.
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());

                        ImagePagerActivity.startImagePagerActivity(holder.mNgvPhotos.getContext(), imageListCopy, position, imageSize);
                        // overridePendingTransition(0, 0) turns off the activity transition
                        // animation for the pager.
                        mActivity.overridePendingTransition(0, 0);

                    }
                });
            } else {

                holder.mNgvPhotos.setVisibility(View.GONE);

            }
        }
    }

    class MyNineGridAdapter extends NineGridAdapter {

        public MyNineGridAdapter(Context context, List list) {
            super(context, list);
        }

        @Override
        public int getCount() {
            // A null list counts as zero cells, and getItem returns null for it.
            return list == null ? 0 : list.size();
        }

        @Override
        public String getUrl(int position) {

            // Cast to the image bean type; the list handed in by setNineGridImage holds only these
            // beans.
            JaguarListBean.JaguarListDetailBean.JaguarListDetailImageBean dayReportInfoImageBean = (JaguarListBean.JaguarListDetailBean.JaguarListDetailImageBean) getItem(position);
            return dayReportInfoImageBean.getImageUrl();

        }

        @Override
        public Object getItem(int position) {
            return list == null ? null : list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView) {


            ImageView iv;
            // convertView is reused only when it is already an ImageView; scale type, background
            // and image are set again on each call because a reused view may carry another cell's
            // state.
            if (convertView != null && convertView instanceof ImageView) {
                iv = (ImageView) convertView;
            } else {
                iv = new ImageView(context);
            }
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            String url = getUrl(position);
            // The memory cache is skipped and the disk cache uses Glide's AUTOMATIC strategy; a
            // failed or empty URL shows the grid default image.
            Glide.with(context)
                    .load(getUrl(position))
                    .placeholder(R.drawable.x_jaguar_bao_nine_grid_default)
                    .error(R.drawable.x_jaguar_bao_nine_grid_default)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(iv);


            if (!TextUtils.isEmpty(url)) {

                // The tag is set only for a non-empty URL, so a reused view given an empty URL
                // keeps its earlier tag.
                iv.setTag(url);

            }

            return iv;
        }

    }

    //设置是否回执
    private void initIsReceipt(final JaguarListBean.JaguarListDetailBean listBean, final ViewHolder holder, final int position) {

        final String userId = mUserTable.getId();

        final String receiveUserId = "" + listBean.userId;

        final int finalPosition = position;

        // isSelf means the viewer wrote the notice. Authors see both name lists and a remind
        // action; other viewers see either a comment or an acknowledge action.
        boolean isSelf = userId.equals(receiveUserId);

        // One builder is reused: it first collects the receipt names, is then cleared and refilled
        // with the unreceipted names.
        final StringBuilder isReceipt = new StringBuilder();

        // Both are final and captured by the listener at the end, so every branch must assign
        // them; the non-author branch sets both to null.
        final String sReceiveId;

        final String sUnReceiveId;

        if (isSelf) {

            holder.mReceiptAndUnReceiptRoot.setVisibility(View.VISIBLE);

            //获取回执列表
            if (listBean.receiveList != null && listBean.receiveList.size() > 0) {

                for (int i = 0; i < listBean.receiveList.size(); i++) {
                    // Names are joined with "、" and no trailing separator. Example: names A, B, C
                    // give "A、B、C" and the label "（3） :A、B、C"; an empty list shows just "（0）".
                    if (i == listBean.receiveList.size() - 1) {
                        isReceipt.append(listBean.receiveList.get(i).getName());
                    } else {
                        isReceipt.append(listBean.receiveList.get(i).getName());
                        isReceipt.append("、");
                    }
                }

                holder.mReceiptListName.setText("（" + listBean.receiveList.size() + "）" + " :" + isReceipt.toString());

            } else {

                holder.mReceiptListName.setText("（" + 0 + "）");

            }

            // Captured now, before the builder is cleared for the second list.
            final String finalReceipt = isReceipt.toString();

            holder.mReceiptRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(StringUtils.isDoubleClick()){
                        return;
                    }

                    // An empty receipt list opens no dialog.
                    if (StringUtils.isEmpty(finalReceipt)) {
                        return;
                    }

                    ReceiptDialog receiptDialog = new ReceiptDialog(mActivity);
                    receiptDialog.setTitle("已回执名单");
                    receiptDialog.setContent(finalReceipt);
                    receiptDialog.show();
                    receiptDialog.setOnReceiptDialogListener(new ReceiptDialog.OnReceiptDialogListener() {
                        @Override
                        public void onClick(boolean isOK) {

                            if (isOK) {

                                // The dialog closes only when its button returns isOK true.
                                receiptDialog.dismiss();

                            }
                        }
                    });

                }
            });

            //获取未回执列表
            isReceipt.delete(0, isReceipt.length());
            // Each id is wrapped in single quotes and joined by commas. Example: ids 7 and 9 give
            // '7','9'. This string is what the remind request sends.
            StringBuilder notReceiveUserId = new StringBuilder();
            if (listBean.notReceiveList != null && listBean.notReceiveList.size() > 0) {

                for (int i = 0; i < listBean.notReceiveList.size(); i++) {
                    if (i == listBean.notReceiveList.size() - 1) {
                        isReceipt.append(listBean.notReceiveList.get(i).getInformName());

                        notReceiveUserId.append("'" + listBean.notReceiveList.get(i).getInformUserId());
                        notReceiveUserId.append("'");

                    } else {
                        isReceipt.append(listBean.notReceiveList.get(i).getInformName());
                        isReceipt.append("、");

                        notReceiveUserId.append("'" + listBean.notReceiveList.get(i).getInformUserId());
                        notReceiveUserId.append("',");
                    }
                }

                // This label uses a space and no colon before the names, unlike the receipt label.
                holder.mUnReceiptListName.setText("（" + listBean.notReceiveList.size() + "）" + " " + isReceipt.toString());

            } else {

                holder.mUnReceiptListName.setText("（" + 0 + "）");

            }

            final String notReceipt = isReceipt.toString();

            // sReceiveId holds the unreceipted names, which the remind dialog shows as its
            // content.
            sReceiveId = isReceipt.toString();

            holder.mUnReceiptRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(StringUtils.isDoubleClick()){
                        return;
                    }

                    if (StringUtils.isEmpty(notReceipt)) {
                        return;
                    }

                    ReceiptDialog receiptDialog = new ReceiptDialog(mActivity);
                    receiptDialog.setTitle("未回执名单");
                    receiptDialog.setContent(notReceipt);
                    receiptDialog.show();
                    receiptDialog.setOnReceiptDialogListener(new ReceiptDialog.OnReceiptDialogListener() {
                        @Override
                        public void onClick(boolean isOK) {

                            if (isOK) {

                                receiptDialog.dismiss();

                            }
                        }
                    });

                }
            });

            // sUnReceiveId stays empty when every recipient has responded, which makes the remind
            // tap show a toast instead of a dialog.
            sUnReceiveId = notReceiveUserId.toString();

            //决定是否显示评论或提醒回执
            holder.mRemindReceiver.setVisibility(View.GONE);
            holder.mRemindReceiverCommentPhoto.setVisibility(View.GONE);
            // The listener below branches on this exact label text, so the strings here and in its
            // comparisons must stay identical.
            holder.mRemindReceiverCommentContent.setText("提醒未回执");

        } else {

            //隐藏回执和未回执名单区域
            holder.mReceiptAndUnReceiptRoot.setVisibility(View.GONE);

            //根据是否已回执决定显示评论或收到
            if (listBean.getIsComment() == null || listBean.getIsComment() == 1) {

                // A null or 1 isComment is treated as already acknowledged: the receipt line shows
                // and the action becomes commenting. Any other value hides the line and makes the
                // action an acknowledgement.
                holder.mRemindReceiver.setVisibility(View.VISIBLE);
                holder.mRemindReceiverCommentPhoto.setVisibility(View.VISIBLE);
                holder.mRemindReceiverCommentPhoto.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.x_jaguar_bao_list_comment_yellow));
                holder.mRemindReceiverCommentContent.setText("评论");
                holder.mRemindReceiver.setText("消息已回执");

            } else {

                holder.mRemindReceiver.setVisibility(View.GONE);
                holder.mRemindReceiverCommentPhoto.setVisibility(View.VISIBLE);
                holder.mRemindReceiverCommentPhoto.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.x_jaguar_bao_list_receiver_yellow));
                holder.mRemindReceiverCommentContent.setText("收到");

            }

            // Non-authors never reach the remind branch, since their label is never the remind
            // text.
            sReceiveId = null;

            sUnReceiveId = null;

        }

        // Set on every notice bind, after the label text has been chosen above.
        holder.mRemindReceiverComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(StringUtils.isDoubleClick()){
                    return;
                }

                // The branch is picked from the label text currently on screen rather than from
                // isSelf.
                if ("提醒未回执".equals(holder.mRemindReceiverCommentContent.getText().toString())) {

                    // No quoted ids means nobody is left to remind.
                    if (StringUtils.isEmpty(sUnReceiveId)) {

                        ToastUtils.showToast(mActivity, "没有要回执的名单");
                        return;

                    }

                    // The dialog lists the unreceipted names and relabels its button for sending a
                    // reminder.
                    ReceiptDialog receiptDialog = new ReceiptDialog(mActivity);
                    receiptDialog.setTitle("未回执名单");
                    receiptDialog.setContent(sReceiveId);
                    receiptDialog.setBtnText("再次提醒");
                    receiptDialog.show();
                    receiptDialog.setOnReceiptDialogListener(new ReceiptDialog.OnReceiptDialogListener() {
                        @Override
                        public void onClick(boolean isOK) {

                            // Confirming passes the quoted id string, the post content and the
                            // post id to HttpHolder.setRemindNotReceive.
                            if (isOK) {

                                //提醒未回执名单
                                HttpHolder.setRemindNotReceive(mActivity, sUnReceiveId, listBean.getContent(), listBean.getId());

                            }
                        }
                    });


                } else if ("评论".equals(holder.mRemindReceiverCommentContent.getText().toString())) {

                    // Same event as the public comment button, using the position captured when
                    // this row was bound.
                    JaguarCommentConfigBus jaguarCommentConfigBus = new JaguarCommentConfigBus();
                    jaguarCommentConfigBus.account = mUserTable.getId();
                    jaguarCommentConfigBus.circleId = listBean.getId();
                    jaguarCommentConfigBus.circlePosition = finalPosition;
                    jaguarCommentConfigBus.commentType = JaguarCommentConfigBus.Type.PUBLIC;
                    jaguarCommentConfigBus.tabType = tabType;
                    EventBus.getDefault().post(jaguarCommentConfigBus);


                } else if ("收到".equals(holder.mRemindReceiverCommentContent.getText().toString())) {

                    // Acknowledging posts a type 1 comment with a fixed content string and the
                    // viewer's id.
                    RetrofitManager.getInstance()
                            .createReturnManager(BaseApiServer.class)
                            .put("token", mUserTable.getToken())
                            .put("circleId", "" + listBean.getId())
                            .put("type", "1")
                            .put("content", "确认收到")
                            .put("userId", mUserTable.getId())
                            .decryptJsonObject()
                            .goJaguarCommitComment("friend/comment", RetrofitManager.sKey, RetrofitManager.phoneType)
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean>>() {
                                @Override
                                public void onNext(BaseBean<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean> dayReportInfoCommentBeanBaseBean) {

                                    if (dayReportInfoCommentBeanBaseBean == null) {
                                        LogUtils.getInstance().error("在JaguarBaoAllModuleRvAdapter确认收到按钮请求baseBean为空!!!");

                                    } else if (dayReportInfoCommentBeanBaseBean != null && dayReportInfoCommentBeanBaseBean.getStatus() == 200) {

                                        // isComment 1 switches this row to comment mode on the
                                        // next bind.
                                        listBean.setIsComment(1L);
                                        if (listBean.receiveList == null) {

                                            listBean.receiveList = new ArrayList<>();

                                        }

                                        //获取桌面宝成长列表的评论数据
                                        JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean dayReportInfoCommentBean = new JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean();
                                        dayReportInfoCommentBean.setCircleId(listBean.getId());
                                        // Long.parseLong needs a numeric user id, and getData()
                                        // must be non-null on status 200 for its createtime to be
                                        // read.
                                        dayReportInfoCommentBean.setUserId(Long.parseLong(mUserTable.getId()));
                                        dayReportInfoCommentBean.setType(1L);
                                        dayReportInfoCommentBean.setContent("确认收到");
                                        dayReportInfoCommentBean.setName(mUserTable.getUsername());
                                        dayReportInfoCommentBean.setCreatetime(dayReportInfoCommentBeanBaseBean.getData().getCreatetime());
                                        // The locally built comment goes into receiveList, not
                                        // commentList, so it is counted in the author's receipt
                                        // list and does not appear among the comments.
                                        listBean.receiveList.add(dayReportInfoCommentBean);
                                        // finalPosition is the mList index; one is added while the
                                        // header shows. Example: index 2 with 5 unread becomes
                                        // adapter position 3.
                                        notifyItemChanged(mUnReadMessage > 0 ? finalPosition + 1 : finalPosition);

                                        // Posted as a sticky event, so a subscriber that registers
                                        // afterwards still receives the latest one for this tab.
                                        EventBus.getDefault().postSticky(new RefreshDataBus(tabType));

                                    } else if (dayReportInfoCommentBeanBaseBean != null && dayReportInfoCommentBeanBaseBean.getStatus() == 401) {

                                        LogUtils.getInstance().error("从JaguarBaoAllModuleRvAdapter的确认收到按钮点击事件进入LoginActivity的401状态码");

                                        //跳转登录页面
                                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));

                                        ToastUtils.showToast(mActivity, dayReportInfoCommentBeanBaseBean.getMsg());
                                    } else if (dayReportInfoCommentBeanBaseBean != null && dayReportInfoCommentBeanBaseBean.getStatus() == 400) {

                                        ToastUtils.showToast(mActivity, dayReportInfoCommentBeanBaseBean.getMsg());
                                    }
                                }
                            });
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // The extra row is the unread header, present only for a count above zero.
        if (mUnReadMessage > 0) {
            return mList.size() + 1;
        }

        return mList.size();

    }

    @Override
    public int getItemViewType(int position) {


        // Only position 0 can be the header, and only while the count is above zero; every other
        // position is a post row.
        if(mUnReadMessage>0 && position==0){

            return R.layout.x_item_jaguar_bao_all_un_read;

        }

        return R.layout.x_item_jaguar_bao_all_module;

    }

    private int getPosition(int position) {

        // Example: with 4 unread, adapter position 1 maps to mList index 0; with no header the two
        // are equal.
        return mUnReadMessage > 0 ? position - 1 : position;

    }

    //初始数据
    public void addData(JaguarListBean baseBean) {

        // Replaces rather than appends: the list is cleared, then baseBean.list is copied in, so
        // baseBean.list must be non-null because addAll(null) throws.
        if (mList.size() > 0) {

            mList.clear();

        }

        this.baseBean = baseBean;

        mList.addAll(baseBean.list);

        notifyDataSetChanged();

    }

    public void addComment(int position, JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean dayReportInfoCommentBean) {

        // position is an mList index, and that item's commentList must already exist; the header
        // offset is added back for notifyItemChanged.
        this.mList.get(position).commentList.add(dayReportInfoCommentBean);

        notifyItemChanged(mUnReadMessage > 0 ? position + 1 : position);

    }

    //添加未读消息
    public void addHeader(int unReadMessageNumber) {

        // A count above zero shows the header; zero or a negative value hides it. The full refresh
        // covers the shift of every row.
        this.mUnReadMessage = unReadMessageNumber;

        notifyDataSetChanged();

    }

    //设置评论列表
    private void showCommentLayout(final JaguarListBean.JaguarListDetailBean listBean, final LinearLayout mCommentContainer, final int position) {

        // The container is rebuilt from scratch on each call, so it must hold only views this
        // method adds.
        if (mCommentContainer.getChildCount() > 0) {

            mCommentContainer.removeAllViews();

        }

        // All comments are shown unless there are more than five and isShowFive is true. Example:
        // 8 comments show 5 with isShowFive true and all 8 with it false.
        int showFiveItems = listBean.commentList.size();

        //显示前五条评论
        if (listBean.commentList.size() > 5 && listBean.isShowFive) {

            showFiveItems = 5;

        }

        for (int i = 0; i < showFiveItems; i++) {

            final JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean dayReportInfoCommentBean = listBean.commentList.get(i);

            // Each row is inflated without a parent and added to the container at the end of the
            // loop iteration.
            View view = View.inflate(mActivity, R.layout.x_item_jaguar_bao_comment_person, null);

            LinearLayout commentRoot = view.findViewById(R.id.tv_jaguar_bao_comment_root_go);

            TextView tvCommentName = view.findViewById(R.id.tv_jaguar_bao_comment_name_go);

            TextView tvReply = view.findViewById(R.id.tv_jaguar_bao_reply_go);

            TextView tvReplyName = view.findViewById(R.id.tv_jaguar_bao_reply_name_go);

            TextView tvCommentContent = view.findViewById(R.id.tv_jaguar_bao_comment_content_go);

            TextView tvCommentTime = view.findViewById(R.id.tv_jaguar_bao_comment_time_go);

            // sb builds a prefix matching the visible name and reply labels: "A:" for a plain
            // comment by A, and "A 回复 B:" for A's reply to B.
            StringBuilder sb = new StringBuilder();
            //设置评论人姓名
            if (!StringUtils.isEmpty(dayReportInfoCommentBean.name)) {

                sb.append(dayReportInfoCommentBean.name);
                //回复状态
                if (dayReportInfoCommentBean.replyId != null && dayReportInfoCommentBean.replyId != 0) {

                    tvCommentName.setText(dayReportInfoCommentBean.name);

                } else {
                    //非回复状态
                    tvCommentName.setText(dayReportInfoCommentBean.name + ":");

                }

                //设置评论人员的详情跳转
                tvCommentName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mActivity, AccountInfoActivity.class);
                        // Comment author ids are sent as strings under the same extra as the
                        // avatar click.
                        intent.putExtra("AccountInfoUserId", "" + dayReportInfoCommentBean.userId);
                        mActivity.startActivity(intent);

                    }
                });

            }

            // The reply word is added to sb in both cases of replyName; the target's name is added
            // only when non-empty.
            if (dayReportInfoCommentBean.replyId != null && dayReportInfoCommentBean.replyId != 0) {

                sb.append(" ");
                sb.append("回复");
                sb.append(" ");
                //回复状态属性
                tvReply.setVisibility(View.VISIBLE);

                if (!StringUtils.isEmpty(dayReportInfoCommentBean.replyName)) {

                    // The reply target's name ends with the colon, and tapping it opens that
                    // user's profile using replyId.
                    tvReplyName.setText(dayReportInfoCommentBean.replyName + ":");

                    //设置回复人员的详情跳转
                    tvReplyName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(mActivity, AccountInfoActivity.class);
                            intent.putExtra("AccountInfoUserId", "" + dayReportInfoCommentBean.replyId);
                            mActivity.startActivity(intent);

                        }
                    });

                    sb.append(dayReportInfoCommentBean.replyName);

                }

            } else {
                //非回复状态隐藏
                tvReply.setVisibility(View.GONE);
                tvReplyName.setVisibility(View.GONE);
            }

            // Every prefix ends with a colon, whether or not a name was added.
            sb.append(":");

            //设置评论人员的评论文字
            if (!StringUtils.isEmpty(dayReportInfoCommentBean.content)) {

                CircleMovementMethod circleMovementMethod = new CircleMovementMethod();

                SpannableStringBuilder fullConStr = new SpannableStringBuilder(sb);

                //姓名前缀设为透明，仅占位
                fullConStr.setSpan(new ForegroundColorSpan(0x00000000), 0, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // The styled comment text from JaguarUtil.formatEdString, with the comment's
                // at-list, is appended after the prefix, so the visible text begins after the name
                // area.
                SpannableStringBuilder contentText = fullConStr.append(JaguarUtil.formatEdString(
                        mActivity,
                        dayReportInfoCommentBean.content,
                        dayReportInfoCommentBean.friendAtList));

                tvCommentContent.setText(contentText);
                tvCommentContent.setMovementMethod(circleMovementMethod);

            }

            if (dayReportInfoCommentBean.createtime != null) {

                // The time label is left empty when the comment has no createtime.
                tvCommentTime.setText(CalendarUtils.getTimeDotInTimeStamp(dayReportInfoCommentBean.createtime));
            }

            //点击评论回复体
            tvCommentContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap on the comment text starts a reply: replyId is the commenter's user id
                    // and commentId identifies the comment, posted with the mList index and the
                    // REPLY type.
                    JaguarCommentConfigBus jaguarCommentConfigBus = new JaguarCommentConfigBus();
                    jaguarCommentConfigBus.account = mUserTable.getId();
                    jaguarCommentConfigBus.circleId = listBean.id;
                    jaguarCommentConfigBus.commentId = dayReportInfoCommentBean.commentId;
                    jaguarCommentConfigBus.replyId = dayReportInfoCommentBean.userId + "";
                    jaguarCommentConfigBus.replyName = dayReportInfoCommentBean.name;
                    jaguarCommentConfigBus.circlePosition = position;
                    jaguarCommentConfigBus.commentType = JaguarCommentConfigBus.Type.REPLY;
                    jaguarCommentConfigBus.tabType = tabType;
                    EventBus.getDefault().post(jaguarCommentConfigBus);

                }
            });

            //删除评论
            commentRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    //删除自己评论
                    if (dayReportInfoCommentBean.getUserId().equals(Long.parseLong(mUserTable.getId()))) {

                        TextViewDialog textViewDialog = new TextViewDialog(mActivity);
                        textViewDialog.setContent("确认删除吗？");
                        textViewDialog.show();
                        textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                            @Override
                            public void onClick(boolean isOK) {

                                if (isOK) {

                                    // The request identifies the comment by its id field, while
                                    // reply events use commentId.
                                    RetrofitManager.getInstance()
                                            .createReturnManager(BaseApiServer.class)
                                            .put("token", mUserTable.getToken())
                                            .put("commentId", dayReportInfoCommentBean.id)
                                            .decryptJsonObject()
                                            .goJaguarDeleteComment("friend/delComment", RetrofitManager.sKey, RetrofitManager.phoneType)
                                            .compose(RetrofitManager.schedulersTransformer())
                                            .subscribe(new BaseSubscriber<BaseBean>() {
                                                @Override
                                                public void onNext(BaseBean baseBean) {

                                                    if (baseBean == null) {

                                                        LogUtils.getInstance().error("在DayReportInfoActivity删除评论请求baseBean为空!!!");

                                                    } else if (baseBean != null && baseBean.getStatus() == 200) {

                                                        // The first comment with the same id is removed,
                                                        // then only this container is rebuilt, without
                                                        // notifying the adapter.
                                                        Iterator<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean> it = listBean.commentList.iterator();

                                                        while (it.hasNext()) {
                                                            JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean next = it.next();

                                                            if (next.id.equals(dayReportInfoCommentBean.id)) {
                                                                it.remove();
                                                                break;
                                                            }
                                                        }
                                                        showCommentLayout(listBean, mCommentContainer, position);

                                                    } else if (baseBean != null && baseBean.getStatus() == 401) {

                                                        LogUtils.getInstance().error("从DayReportInfoActivity的onDeleteCommentInDayReportInfo方法进入LoginActivity的401状态码");

                                                        //跳转登录页面
                                                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));

                                                        ToastUtils.showToast(mActivity, baseBean.getMsg());
                                                    } else if (baseBean != null && baseBean.getStatus() == 400) {

                                                        ToastUtils.showToast(mActivity, baseBean.getMsg());
                                                    }

                                                }
                                            });

                                }

                            }
                        });

                        // Returning true consumes the long press once the dialog is shown.
                        return true;

                    }

                    return false;
                }
            });

            mCommentContainer.addView(view);

        }

        //超过五条评论加在显示布局
        if (listBean.commentList.size() > 5) {

            // With more than five comments a toggle row is appended below them; its icon reflects
            // the current isShowFive state.
            View view = View.inflate(mActivity, R.layout.x_item_jaguar_bao_show_comment, null);

            LinearLayout showAll = view.findViewById(R.id.ll_jaguar_bao_comment_show_all);

            ImageView mIvShowAllImage = view.findViewById(R.id.iv_jaguar_bao_comment_show_all);

            if (listBean.isShowFive) {

                mIvShowAllImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.x_jaguar_bao_list_comment_show_all));

            } else {

                mIvShowAllImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.x_jaguar_bao_list_comment_back_all));
            }

            mCommentContainer.addView(view);

            showAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flag lives on the bean, so the choice survives rebinding and recycling;
                    // the rebuild applies it at once.
                    listBean.isShowFive = !listBean.isShowFive;

                    showCommentLayout(listBean, mCommentContainer, position);

                }
            });

        }

    }
}
