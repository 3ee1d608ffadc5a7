/*
 * Shows a feed of circle posts in a RecyclerView, with an optional header row at adapter position
 * 0 that reports an unread-message count while mUnReadMessage is above zero. getItemCount,
 * getItemViewType, getPosition and the notifyItemChanged calls all account for that header, so an
 * adapter position equals an mList index plus one while it shows. onBindViewHolder lets
 * initDiffLayout pick visible sections by post type, then wires the collect, like, delete and
 * long-press uncollect actions. Each of those sends a RetrofitManager request and, on status 200,
 * changes the shared JaguarListDetailBean or mList before refreshing. Comment and reply taps send
 * no request here; they post JaguarCommentConfigBus events on EventBus for the host screen, which
 * hands new comments back through addComment.
 */
package com.valdatro.xibaojing.adapter.jaguarbao;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean.JaguarListDetailBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean.JaguarListDetailBean.JaguarListDetailImageBean;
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

public class JaguarBaoCollectModuleRvAdapter extends RecyclerView.Adapter<JaguarBaoCollectModuleRvAdapter.ViewHolder> {
    /**
     * Both view types are layout resource IDs, so onCreateViewHolder can inflate viewType directly
     * and ViewHolder can compare against these constants to decide which child views to look up.
     */
    public static final int VIEW_NORMAL = R.layout.x_item_jaguar_bao_all_module;
    public static final int VIEW_UN_READ_MESSAGE = R.layout.x_item_jaguar_bao_all_un_read;
    /**
     * Replaced wholesale by addData. Only its list is copied into mList, and nothing in this
     * adapter reads the field after that assignment.
     */
    public JaguarListBean baseBean = new JaguarListBean();
    /**
     * The backing list of posts. Binding indexes into it through getPosition, and the delete and
     * uncollect callbacks remove entries from it directly. Positions captured by listeners in
     * earlier binds refer to the list as it was, so every removal is followed by
     * notifyDataSetChanged to rebind and recapture them.
     */
    public List<JaguarListDetailBean> mList = new ArrayList<>();
    public Activity mActivity;
    /**
     * Loaded once in the constructor. Its getId() string is compared against post, like and
     * comment user ids to decide ownership, and its token and id are sent with most requests.
     */
    public UserTable mUserTable;
    /**
     * A value of zero or below hides the header row, and a positive count adds it at position 0.
     * The constructor and a header tap both set -1, and addHeader sets any other value.
     */
    public int mUnReadMessage;
    /**
     * Copied into every JaguarCommentConfigBus and RefreshDataBus this adapter posts, so receivers
     * can tell which tab the event came from.
     */
    public int tabType;

    public JaguarBaoCollectModuleRvAdapter(Activity activity, int tabType) {
        mActivity = activity;
        this.tabType = tabType;
        // Starts with no header, so the first addData shows posts from position 0 until addHeader
        // supplies a positive count.
        this.mUnReadMessage = -1;
        // Binding calls getId and getToken on this object without a null check, so a user row must
        // already exist when the adapter is built.
        mUserTable = UserTableDao.getInstance(activity).getUserTable();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. Passing parent
        // still lets the layout's root params be resolved against the list.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder.viewType == VIEW_UN_READ_MESSAGE) {
            // Shows the count followed by a fixed label, for example 3 becomes "3条新信息".
            holder.mTvUnReadNumber.setText(mUnReadMessage + "条新信息");
            holder.mllUnReadNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }
                    // Resetting to -1 before notifyDataSetChanged removes the header. getItemCount
                    // drops by one and every post moves back one adapter position, then the
                    // message list screen opens.
                    mUnReadMessage = -1;
                    notifyDataSetChanged();
                    mActivity.startActivity(new Intent(mActivity, JaguarBaoMessageListXActivity.class));
                }
            });
        } else {
            // Converts the adapter position to an mList index. With a header showing, position 1
            // maps to index 0, and without one it maps to index 1. position1 is what the listeners
            // and the comment bus capture, so it is always an mList index rather than an adapter
            // position.
            int position1 = getPosition(position);
            final JaguarListDetailBean listBean = mList.get(position1);
            //根据各种类别显得不同界面
            initDiffLayout(listBean, holder, position1);
            // skipMemoryCache(true) makes each bind reload the avatar from the disk cache. The
            // default avatar covers both the loading state and a failed or missing URL.
            Glide.with(mActivity).asBitmap().load(listBean.getAvatarApp()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).placeholder(R.drawable.x_new_x_b_default_avatar).error(R.drawable.x_new_x_b_default_avatar).into(holder.mUserAvatar);

            holder.mUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, AccountInfoActivity.class);
                    // Concatenating with "" turns the numeric user id into the String extra that
                    // AccountInfoActivity receives.
                    intent.putExtra("AccountInfoUserId", listBean.getUserId() + "");
                    mActivity.startActivity(intent);
                }
            });

            holder.mUserName.setText(listBean.getUserName());
            // Formats createtime as yyyy/MM/dd and compares it as a string with today's date. An
            // exact match shows hour and minute only, and anything else shows the dotted full
            // timestamp. The same helper receives createtime as is, while initDiffLayout
            // multiplies noticeTime by 1000.
            String month_day = DateTimeUtils.getCurrentMonthforDay();
            if (month_day.equals(DateTimeUtils.formatDateByMill(listBean.getCreatetime(), "yyyy/MM/dd"))) {
                holder.mCommitTime.setText(CalendarUtils.getHourMinuteInTimeStamp(listBean.getCreatetime()));
            } else {
                holder.mCommitTime.setText(CalendarUtils.getTimeDotInTimeStamp(listBean.getCreatetime()));
            }

            //对是否是自己的消息，以及消息类型为反馈消息做删除按钮显示与隐藏
            if (mUserTable.getId().equals(listBean.getUserId() + "") && 3 != listBean.getType()) {
                holder.mDelete.setVisibility(View.VISIBLE);
                holder.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isDoubleClick()) {
                            return;
                        }
                        // Deletion needs two steps: a double-click guard, then a confirm dialog.
                        // The request runs only when the dialog reports isSure.
                        final TextViewDialog dialog = new TextViewDialog(mActivity);
                        dialog.setContent("确认删除吗？");
                        dialog.show();
                        dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                            @Override
                            public void onClick(boolean isSure) {
                                if (isSure) {
                                    // Unlike the other actions, this request re-reads the token
                                    // from UserTableDao instead of using the cached mUserTable.
                                    RetrofitManager.getInstance()
                                            .createReturnManager(BaseApiServer.class)
                                            .put("token", UserTableDao.getInstance(mActivity).getUserTable().getToken())
                                            .put("circleId", listBean.getId() + "")
                                            .decryptJsonObject()
                                            .goJaguarDeleteJaguarMessage("friend/delCircle", RetrofitManager.sKey, RetrofitManager.phoneType)
                                            .compose(RetrofitManager.schedulersTransformer())
                                            .subscribe(new BaseSubscriber<BaseBean>() {
                                                @Override
                                                public void onNext(BaseBean baseBean) {
                                                    if (baseBean == null) {
                                                        LogUtils.getInstance().error("在删除朋友圈列表请求baseBean为空!!!");
                                                        return;
                                                    }
                                                    // On success the bean is removed from mList by
                                                    // object rather than by index, and the whole list is
                                                    // refreshed because every later row shifts up by
                                                    // one.
                                                    if (baseBean != null && baseBean.getStatus() == 200) {
                                                        ToastUtils.showToast(mActivity, baseBean.getMsg());
                                                        mList.remove(listBean);
                                                        notifyDataSetChanged();
                                                    } else if (baseBean != null && baseBean.getStatus() == 401) {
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
            // The type is turned into a string to compare with the enum's string type. Every other
            // type gets its content rendered through JaguarUtil.formatUrlString together with its
            // mention and topic lists, or has the content view hidden when the content is empty.
            if (!(listBean.getType() + "").equals(MessageTypeEnum.STATIC_SCHOOL.getType())) {
                if (!StringUtils.isEmpty(listBean.getContent())) {
                    holder.mJaguarBaoContent.setVisibility(View.VISIBLE);
                    holder.mJaguarBaoContent.setText(JaguarUtil.formatUrlString(mActivity, listBean.getContent(), listBean.circleAtList, listBean.topicList, listBean.getType() +""));
                } else {
                    holder.mJaguarBaoContent.setVisibility(View.GONE);
                }
            }
            // A null isCollect and a 0 both count as not collected. The click handler below
            // normalises null to 0 before it uses the value.
            if (listBean.getIsCollect() == null || listBean.getIsCollect() == 0) {
                holder.mIvCollectButton.setImageResource(R.drawable.x_jaguar_bao_list_collect_gray);
            } else {
                holder.mIvCollectButton.setImageResource(R.drawable.x_jaguar_bao_list_collect_yellow);
            }

            //长按可以取消收藏
            holder.llView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // This sends the uncollect request whatever isCollect currently is. On success
                    // the row is removed from mList rather than toggled, so the post leaves this
                    // list.
                    final TextViewDialog dialog = new TextViewDialog(mActivity);
                    dialog.setContent("确认取消收藏吗？");
                    dialog.show();
                    dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean isSure) {
                            if (!isSure) {
                                return;
                            }
                            RetrofitManager.getInstance()
                                    .createReturnManager(BaseApiServer.class)
                                    .put("token", mUserTable.getToken())
                                    .put("circleId", listBean.getId() + "")
                                    .put("userId", mUserTable.getId())
                                    .decryptJsonObject()
                                    .goJaguarCollect("friend/cancleCollect", RetrofitManager.sKey, RetrofitManager.phoneType)
                                    .compose(RetrofitManager.schedulersTransformer())
                                    .subscribe(new BaseSubscriber<BaseBean>() {
                                        @Override
                                        public void onNext(BaseBean baseBean) {
                                            if (baseBean == null) {
                                                LogUtils.getInstance().error("在请求收藏朋友圈消息baseBean为空!!!");
                                                return;
                                            }
                                            if (baseBean != null && baseBean.getStatus() == 200) {
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                                // Removes the post from mList and refreshes every
                                                // row, the same way a successful delete does.
                                                mList.remove(listBean);
                                                notifyDataSetChanged();
                                            } else if (baseBean != null && baseBean.getStatus() == 401) {
                                                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                            } else if (baseBean != null && baseBean.getStatus() == 400) {
                                                ToastUtils.showToast(mActivity, baseBean.getMsg());
                                            }
                                        }
                                    });
                        }
                    });
                    // Always consumes the long press, even when the dialog is later dismissed, so
                    // no click is delivered after it.
                    return true;
                }
            });

            //朋友圈收藏按钮功能实现
            holder.mLlCollectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }
                    // Normalising null to 0 before the request keeps both the endpoint choice and
                    // the toggle in onNext from unboxing null. For example, null becomes 0, which
                    // sends friend/collect, and a 200 response then sets 1.
                    if (listBean.getIsCollect() == null) {
                        listBean.setIsCollect(0L);
                    }
                    RetrofitManager.getInstance()
                            .createReturnManager(BaseApiServer.class)
                            .put("token", mUserTable.getToken())
                            .put("circleId", listBean.getId() + "")
                            .put("userId", mUserTable.getId())
                            .decryptJsonObject()
                            .goJaguarCollect(listBean.getIsCollect() == 0 ? "friend/collect" : "friend/cancleCollect", RetrofitManager.sKey, RetrofitManager.phoneType)
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    if (baseBean == null) {
                                        LogUtils.getInstance().error("在请求收藏朋友圈消息baseBean为空!!!");
                                        return;
                                    }
                                    if (baseBean != null && baseBean.getStatus() == 200) {
                                        // The toggle reads isCollect when the response arrives
                                        // rather than the value the request was chosen from. Only
                                        // a 200 response flips it, followed by a full refresh to
                                        // redraw the icon.
                                        if (listBean.getIsCollect() == 0) {
                                            listBean.setIsCollect(1L);
                                        } else {
                                            listBean.setIsCollect(0L);
                                        }
                                        notifyDataSetChanged();
                                    } else if (baseBean != null && baseBean.getStatus() == 401) {
                                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                        ToastUtils.showToast(mActivity, baseBean.getMsg());
                                    } else if (baseBean != null && baseBean.getStatus() == 400) {
                                        ToastUtils.showToast(mActivity, baseBean.getMsg());
                                    }
                                }
                            });
                }
            });

            //显示评论列表
            if (listBean.commentList != null && listBean.commentList.size()>0) {
                holder.mLlCommentContainer.setVisibility(View.VISIBLE);
                holder.mTvNiceNameToBottom.setVisibility(View.GONE);
                List<JaguarListDetailCommentBean> commentList = listBean.commentList;
                // showCommentLayout clears and refills the container each time, so recycled
                // holders never keep comment rows from another post.
                showCommentLayout(listBean, holder.mLlCommentContainer, position1);
            } else {
                holder.mLlCommentContainer.setVisibility(View.GONE);
                holder.mTvNiceNameToBottom.setVisibility(View.VISIBLE);
            }

            //评论按钮功能实现
            holder.mLlCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }
                    // Opens a top-level comment through the host: it posts a PUBLIC bus event
                    // carrying the circle id and the mList index. The host is expected to call
                    // addComment with that same index.
                    JaguarCommentConfigBus bus = new JaguarCommentConfigBus();
                    bus.account = mUserTable.getId();
                    bus.circleId = listBean.getId();
                    bus.circlePosition = position1;
                    bus.commentType = JaguarCommentConfigBus.Type.PUBLIC;
                    bus.tabType = tabType;
                    EventBus.getDefault().post(bus);
                }
            });

            //显示点赞按钮图片以及字体颜色
            if (listBean.getIsGood() == null || listBean.getIsGood() == 0) {
                holder.mIvNiceButton.setImageResource(R.drawable.x_jaguar_bao_list_nice_gray);
                // Grey text with the grey icon when not liked, orange with the filled icon when
                // liked. A null isGood counts as not liked.
                holder.mTvNiceNumber.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.mIvNiceButton.setImageResource(R.drawable.x_jaguar_bao_list_solid_yellow);
                holder.mTvNiceNumber.setTextColor(Color.parseColor("#ff9800"));
            }

            //显示点赞数量
            holder.mTvNiceNumber.setText(listBean.getGoodCount() > 0 ? String.valueOf(listBean.getGoodCount()) : "0");

            //点赞人名显示
            if (listBean.goodList != null && listBean.goodList.size() > 0) {
                holder.mLlNiceNameList.setVisibility(View.VISIBLE);
                // The click listener reads listBean.goodList, so location indexes the same list
                // passed to setDatas.
                holder.mLlNiceNameList.setDatas(listBean.goodList);
                holder.mLlNiceNameList.setOnItemClickListener(new GoodListView.OnItemClickListener() {
                    @Override
                    public void onClick(int location) {
                        if (StringUtils.isDoubleClick()) {
                            return;
                        }
                        Intent intent = new Intent(mActivity, AccountInfoActivity.class);
                        intent.putExtra("AccountInfoUserId", listBean.goodList.get(location).getUserId());
                        mActivity.startActivity(intent);
                    }
                });
            } else {
                holder.mLlNiceNameList.setVisibility(View.GONE);
            }

            //点赞按钮功能实现
            holder.mLlNiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }
                    // Null isGood is set to 0 first, so the comparisons in the request and in
                    // onNext never unbox null.
                    if (listBean.getIsGood() == null) {
                        listBean.setIsGood(0L);
                    }
                    RetrofitManager.getInstance()
                            .createReturnManager(BaseApiServer.class)
                            .put("token", mUserTable.getToken())
                            .put("circleId", listBean.getId() + "")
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
                                        return;
                                    }
                                    if (200 == baseBean.getStatus()) {
                                        // Decides from isGood at response time. An unlike sets 0,
                                        // lowers the count without going below zero, and drops the
                                        // current user's entries from goodList by comparing user
                                        // id strings.
                                        if (listBean.getIsGood() == 1) {
                                            listBean.setIsGood(0L);
                                            if (listBean.getGoodCount() > 0) {
                                                listBean.setGoodCount(listBean.getGoodCount() - 1);
                                            }
                                            for (int i = 0; i < listBean.goodList.size(); i++) {
                                                if (listBean.goodList.get(i).getUserId().equals(mUserTable.getId())) {
                                                    listBean.goodList.remove(i);
                                                }
                                            }
                                        } else {
                                            // A like sets 1, raises the count and appends a local
                                            // entry with the user's id and name. goodList is
                                            // created if it was null, so the name row can show
                                            // without reloading the feed.
                                            listBean.setIsGood(1L);
                                            listBean.setGoodCount(listBean.getGoodCount() + 1);
                                            JaguarListDetailBean.JaguarListDetailGoodBean goodBean = new JaguarListDetailBean.JaguarListDetailGoodBean();
                                            goodBean.setUserId(mUserTable.getId());
                                            goodBean.setName(mUserTable.getUsername());
                                            if (listBean.goodList == null) {
                                                listBean.goodList = new ArrayList<>();
                                            }
                                            listBean.goodList.add(goodBean);
                                        }
                                        // A full refresh redraws the icon, the count and the name
                                        // list together.
                                        notifyDataSetChanged();
                                    } else if (baseBean != null && baseBean.getStatus() == 401) {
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
     * Decides visible sections by post type. Type 0 shows content, images and the action bar. Type
     * 1 shows content, notice time, receipt sections and the remind button, with no action bar.
     * Type 3 shows a report card without the image grid. Any other type leaves every section as
     * the recycled view last had it.
     */
    @SuppressLint("SetTextI18n")
    private void initDiffLayout(JaguarListDetailBean bean, final ViewHolder holder, final int finalPosition) {
        switch (bean.getType()) {
            case 0:
                holder.mJaguarBaoContent.setVisibility(View.VISIBLE);
                holder.mDayReportRoot.setVisibility(View.GONE);
                holder.mCommitNoticeTimeRoot.setVisibility(View.GONE);
                holder.mReceiptAndUnReceiptRoot.setVisibility(View.GONE);
                holder.mCollectCommentNiceRoot.setVisibility(View.VISIBLE);
                holder.mRemindReceiver.setVisibility(View.GONE);
                setNineGridImage(bean, holder);
                break;
            case 1:
                holder.mJaguarBaoContent.setVisibility(View.VISIBLE);
                holder.mDayReportRoot.setVisibility(View.GONE);
                holder.mCommitNoticeTimeRoot.setVisibility(View.VISIBLE);
                holder.mReceiptAndUnReceiptRoot.setVisibility(View.VISIBLE);
                holder.mCollectCommentNiceRoot.setVisibility(View.GONE);
                holder.mRemindReceiver.setVisibility(View.VISIBLE);
                // noticeTime is multiplied by 1000 before formatting, while createtime goes to the
                // same helpers unscaled.
                holder.mCommitNoticeTime.setText(CalendarUtils.getTimeDotInTimeStamp(bean.getNoticeTime() * 1000));
                initIsReceipt(bean, holder, finalPosition);
                setNineGridImage(bean, holder);
                break;
            case 3:
                //反馈样式
                holder.mJaguarBaoContent.setVisibility(View.VISIBLE);
                holder.mDayReportRoot.setVisibility(View.VISIBLE);
                // Type 3 posts show their first image inside the report card instead of in the
                // nine-grid, so the grid is hidden.
                holder.mNgvPhotos.setVisibility(View.GONE);
                holder.mCommitNoticeTimeRoot.setVisibility(View.GONE);
                holder.mReceiptAndUnReceiptRoot.setVisibility(View.GONE);
                holder.mCollectCommentNiceRoot.setVisibility(View.VISIBLE);
                holder.mRemindReceiver.setVisibility(View.GONE);
                //根据消息类型填充头像图片，名字等信息
                if (bean.getType() == 3) {
                    // Uses the first image's compressed URL only when it is non-empty. Otherwise
                    // clear() cancels any load still pending on this recycled view, so an image
                    // from another post cannot land in it after the default image is set.
                    if (bean.imageList != null && bean.imageList.size() > 0 && !StringUtils.isEmpty(bean.imageList.get(0).getImageUrlCompress())) {
                        Glide.with(mActivity).load(bean.imageList.get(0).getImageUrlCompress()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(holder.mDayReportPhoto);
                    } else {
                        Glide.with(mActivity).clear(holder.mDayReportPhoto);
                        holder.mDayReportPhoto.setImageResource(R.drawable.default_image);
                    }
                    holder.mDayReportUserName.setText(bean.getUserName());
                    if (!StringUtils.isEmpty(bean.getDepartmentName())) {
                        holder.mDayReportStoreName.setText(bean.getDepartmentName());
                    } else {
                        // Sets an empty string rather than skipping, so a recycled holder does not
                        // keep another post's department name.
                        holder.mDayReportStoreName.setText("");
                    }
                    holder.mDayReportDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(bean.getCreatetime()));
                    holder.mDayReportTime.setText(CalendarUtils.getHourMinuteInTimeStamp(bean.getCreatetime()));
                }

                // Opens the report screen for the author and day of this post, passing user id,
                // role and optional name and job as String extras.
                holder.mDayReportRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isDoubleClick()) {
                            return;
                        }
                        Intent intent = new Intent(mActivity, DayReportInfoActivity.class);
                        intent.putExtra("UserId", bean.getUserId() + "");
                        intent.putExtra("UserRole", bean.getXbRole() + "");
                        if (!StringUtils.isEmpty(bean.getUserName())) {
                            intent.putExtra("UserName", bean.getUserName());
                        }
                        if (!StringUtils.isEmpty(bean.getRoleName())) {
                            intent.putExtra("UserJob", bean.getRoleName());
                        }
                        // The helper's result is split on '-', so it must yield year, month and
                        // day in that order. The month is parsed and decreased by one into the
                        // zero-based form, for example "07" becomes "6".
                        String[] y_m_d = CalendarUtils.getYearMonthDayInTimeStampForDayReport(bean.createtime).split("-");
                        intent.putExtra("UserSelectYear", y_m_d[0]);
                        intent.putExtra("UserSelectMonth", Integer.valueOf(y_m_d[1]) - 1 + "");
                        intent.putExtra("UserSelectDay", y_m_d[2]);
                        mActivity.startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    //填充九宫格信息
    private void setNineGridImage(JaguarListDetailBean bean, final ViewHolder holder) {
        // Shows the grid first, then hides it again below when the post has no images.
        holder.mNgvPhotos.setVisibility(View.VISIBLE);
        if (holder.mNgvPhotos != null) {
            final List<JaguarListDetailImageBean> imageList = bean.imageList;
            if (imageList != null && imageList.size() > 0) {
                // The string URL list is built only for the image pager. The grid adapter takes
                // the image beans themselves and reads getImageUrl from each.
                final List<String> imageListCopy = new ArrayList<>();
                imageListCopy.clear();
                for (JaguarListDetailImageBean imageBean : imageList) {
                    imageListCopy.add(imageBean.getImageUrl());
                }
                // A new adapter is set on each bind, so the grid always reflects this post's
                // images.
                MyNineGridAdapter adapter = new MyNineGridAdapter(mActivity, imageList);
                holder.mNgvPhotos.setVisibility(View.VISIBLE);
                holder.mNgvPhotos.setAdapter(adapter);
                holder.mNgvPhotos.setOnItemClickListener(new NineGridlayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int mPos) {
                        // The tapped cell's measured size goes to the pager.
                        // overridePendingTransition(0, 0) turns off the default activity animation
                        // for that transition.
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                        ImagePagerActivity.startImagePagerActivity(holder.mNgvPhotos.getContext(), imageListCopy, mPos, imageSize);
                        mActivity.overridePendingTransition(0, 0);
                    }
                });
            } else {
                holder.mNgvPhotos.setVisibility(View.GONE);
            }
        }
    }

    //填充回执名信息
    private void initIsReceipt(JaguarListDetailBean bean, final ViewHolder holder, final int finalPosition) {
        // Stays null unless the current user wrote the post. The final copy below is what the
        // remind click handler captures.
        String unRemindIds = null;
        final String unRemindIdsCopy;
        // Only the post's author sees the receipt and non-receipt lists, and only the author gets
        // the remind action.
        if (mUserTable.getId().equals(bean.userId + "")) {
            holder.mReceiptAndUnReceiptRoot.setVisibility(View.VISIBLE);
            StringBuilder builderReceipt = new StringBuilder();
            if (bean.receiveList != null && bean.receiveList.size() > 0) {
                // Joins names with "、" and no trailing separator. Three names A, B and C give
                // "A、B、C", shown as "（3） :A、B、C". An empty or null list shows "（0）".
                for (int i = 0; i < bean.receiveList.size(); i++) {
                    if (i == bean.receiveList.size() - 1) {
                        builderReceipt.append(bean.receiveList.get(i).getName());
                    } else {
                        builderReceipt.append(bean.receiveList.get(i).getName());
                        builderReceipt.append("、");
                    }
                }
                holder.mReceiptListName.setText("（" + bean.receiveList.size() + "） :" + builderReceipt.toString());
            } else {
                holder.mReceiptListName.setText("（0）");
            }
            // Captured for the click handler, which returns without a dialog when the joined
            // string is empty.
            final String finalReceipt = builderReceipt.toString();
            holder.mReceiptRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }
                    if (StringUtils.isEmpty(finalReceipt)) {
                        return;
                    }
                    final ReceiptDialog dialog = new ReceiptDialog(mActivity);
                    dialog.setTitle("已回执名单");
                    dialog.setContent(finalReceipt);
                    dialog.show();
                    dialog.setOnReceiptDialogListener(new ReceiptDialog.OnReceiptDialogListener() {
                        @Override
                        public void onClick(boolean isSure) {
                            if (isSure) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            });

            // Builds two strings in step: a display string of names, and a list of quoted ids
            // separated by commas. For example, ids 7 and 9 give "'7','9'", which is what the
            // remind request sends.
            StringBuilder builderUnReceipt = new StringBuilder();
            StringBuilder builderUnRemindIds = new StringBuilder();
            if (bean.notReceiveList != null && bean.notReceiveList.size() > 0) {
                for (int i = 0; i < bean.notReceiveList.size(); i++) {
                    if (i == bean.notReceiveList.size() - 1) {
                        builderUnReceipt.append(bean.notReceiveList.get(i).getInformName());
                        builderUnRemindIds.append("'" + bean.notReceiveList.get(i).getInformUserId());
                        builderUnRemindIds.append("'");
                    } else {
                        builderUnReceipt.append(bean.notReceiveList.get(i).getInformName());
                        builderUnReceipt.append("、");
                        builderUnRemindIds.append("'" + bean.notReceiveList.get(i).getInformUserId());
                        builderUnRemindIds.append("',");
                    }
                }
                holder.mUnReceiptListName.setText("（" + bean.notReceiveList.size() + "） " + builderUnReceipt.toString());
            } else {
                holder.mUnReceiptListName.setText("（0）");
            }
            final String finalUnReceipt = builderUnReceipt.toString();
            holder.mUnReceiptRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isDoubleClick()) {
                        return;
                    }
                    if (StringUtils.isEmpty(finalUnReceipt)) {
                        return;
                    }
                    final ReceiptDialog dialog = new ReceiptDialog(mActivity);
                    dialog.setTitle("未回执名单");
                    dialog.setContent(finalUnReceipt);
                    dialog.show();
                    dialog.setOnReceiptDialogListener(new ReceiptDialog.OnReceiptDialogListener() {
                        @Override
                        public void onClick(boolean isSure) {
                            if (isSure) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            });
            // For the author the status text is hidden, the icon is hidden, and the button label
            // is set to the remind text that the click handler below looks for.
            unRemindIds = builderUnRemindIds.toString();
            holder.mRemindReceiver.setVisibility(View.GONE);
            holder.mRemindReceiverCommentPhoto.setVisibility(View.GONE);
            holder.mRemindReceiverCommentContent.setText("提醒未回执");
        } else {
            holder.mReceiptAndUnReceiptRoot.setVisibility(View.GONE);
            // For everyone else, an isComment of null or 1 shows the received status and turns the
            // button into a comment button. Any other value shows the receive button instead.
            if (bean.getIsComment() == null || bean.getIsComment() == 1) {
                holder.mRemindReceiver.setVisibility(View.VISIBLE);
                holder.mRemindReceiver.setText("消息已回执");
                holder.mRemindReceiverCommentPhoto.setVisibility(View.VISIBLE);
                holder.mRemindReceiverCommentPhoto.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.x_jaguar_bao_list_comment_yellow));
                holder.mRemindReceiverCommentContent.setText("评论");
            } else {
                holder.mRemindReceiver.setVisibility(View.GONE);
                holder.mRemindReceiverCommentPhoto.setVisibility(View.VISIBLE);
                holder.mRemindReceiverCommentPhoto.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.x_jaguar_bao_list_receiver_yellow));
                holder.mRemindReceiverCommentContent.setText("收到");
            }
        }
        // Copied into a final local so the anonymous listener can capture it.
        unRemindIdsCopy = unRemindIds;

        //提醒未回执以及回复功能实现
        holder.mRemindReceiverComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isDoubleClick()) {
                    return;
                }
                // The button's behaviour comes from comparing its current label with three fixed
                // strings. The labels set in initIsReceipt must match these literals exactly, or a
                // tap does nothing.
                if ("提醒未回执".equals(holder.mRemindReceiverCommentContent.getText().toString())) {
                    // No non-receipt ids means nothing to remind, so the user gets a toast instead
                    // of the dialog.
                    if (StringUtils.isEmpty(unRemindIdsCopy)) {
                        ToastUtils.showToast(mActivity, "没有要回执的名单");
                        return;
                    }
                    final ReceiptDialog dialog = new ReceiptDialog(mActivity);
                    dialog.setTitle("未回执名单");
                    dialog.setContent("再次提醒");
                    dialog.show();
                    dialog.setOnReceiptDialogListener(new ReceiptDialog.OnReceiptDialogListener() {
                        @Override
                        public void onClick(boolean isSure) {
                            if (isSure) {
                                // Sends the quoted id list, the post content and the circle id
                                // through HttpHolder only after the user confirms.
                                HttpHolder.setRemindNotReceive(mActivity, unRemindIdsCopy, bean.getContent(), bean.getId());
                            }
                        }
                    });
                } else if ("评论".equals(holder.mRemindReceiverCommentContent.getText().toString())) {
                    // Same PUBLIC comment event as the action-bar comment button, carrying the
                    // mList index captured at bind time.
                    JaguarCommentConfigBus bus = new JaguarCommentConfigBus();
                    bus.account = mUserTable.getId();
                    bus.circleId = bean.getId();
                    bus.circlePosition = finalPosition;
                    bus.commentType = JaguarCommentConfigBus.Type.PUBLIC;
                    bus.tabType = tabType;
                    EventBus.getDefault().post(bus);
                } else if ("收到".equals(holder.mRemindReceiverCommentContent.getText().toString())) {
                    // Confirming receipt posts a comment of type "1" with fixed content, which
                    // moves the current user into the receipt list.
                    RetrofitManager.getInstance()
                            .createReturnManager(BaseApiServer.class)
                            .put("token", mUserTable.getToken())
                            .put("circleId", bean.getId() + "")
                            .put("type", "1")
                            .put("content", "确认收到")
                            .put("userId", mUserTable.getId())
                            .decryptJsonObject()
                            .goJaguarCommitComment("friend/comment", RetrofitManager.sKey, RetrofitManager.phoneType)
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean<JaguarListDetailCommentBean>>() {
                                @Override
                                public void onNext(BaseBean<JaguarListDetailCommentBean> baseBean) {
                                    if (baseBean == null) {
                                        LogUtils.getInstance().error("在JaguarBaoAllModuleRvAdapter确认收到按钮请求baseBean为空!!!");
                                        return;
                                    }
                                    if (baseBean != null && baseBean.getStatus() == 200) {
                                        // On success the post is marked as received, and a local
                                        // entry built from the server's createtime is appended to
                                        // receiveList. The list is created first if it was null.
                                        bean.setIsComment(1L);
                                        if (bean.receiveList == null) {
                                            bean.receiveList = new ArrayList<>();
                                        }
                                        JaguarListDetailCommentBean bean1 = new JaguarListDetailCommentBean();
                                        bean1.setCircleId(bean.getId());
                                        bean1.setUserId(Long.parseLong(mUserTable.getId()));
                                        bean1.setType(1L);
                                        bean1.setContent("确认收到");
                                        bean1.setName(mUserTable.getUsername());
                                        bean1.setCreatetime(baseBean.getData().getCreatetime());
                                        bean.receiveList.add(bean1);
                                        // Turns the mList index back into an adapter position:
                                        // with a header showing, index 2 becomes position 3.
                                        notifyItemChanged(mUnReadMessage > 0 ? finalPosition + 1 : finalPosition);
                                        // A sticky post keeps this RefreshDataBus in EventBus, so
                                        // a subscriber that registers later for this tab still
                                        // receives it.
                                        EventBus.getDefault().postSticky(new RefreshDataBus(tabType));
                                    } else if (baseBean != null && baseBean.getStatus() == 401) {
                                        LogUtils.getInstance().error("从JaguarBaoAllModuleRvAdapter的确认收到按钮点击事件进入LoginActivity的401状态码");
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

    @Override
    public int getItemCount() {
        // Adds one slot for the header only while the unread count is positive.
        if (mUnReadMessage > 0) {
            return mList.size() + 1;
        }
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header can only occupy position 0, and only when the count is positive.
        if (mUnReadMessage > 0 && position == 0) {
            return VIEW_UN_READ_MESSAGE;
        }
        return VIEW_NORMAL;
    }

    /**
     * Inverse of the +1 used in the notifyItemChanged calls. It assumes position 0 is never passed
     * while the header shows, because that position binds the header branch instead.
     */
    private int getPosition(int position) {
        return (mUnReadMessage > 0 ? position - 1 : position);
    }

    //更新列表
    public void addData(JaguarListBean bean) {
        // Replaces the list contents rather than appending, so each call shows exactly bean.list.
        if (mList.size() > 0) {
            mList.clear();
        }
        baseBean = bean;
        mList.addAll(bean.list);
        notifyDataSetChanged();
    }

    /**
     * position is an mList index, the circlePosition the host got from a comment bus event. It is
     * shifted by one for the header before notifying, and the post's commentList must already
     * exist.
     */
    public void addComment(int position, JaguarListDetailBean.JaguarListDetailCommentBean bean) {
        mList.get(position).commentList.add(bean);
        notifyItemChanged(mUnReadMessage > 0 ? position + 1 : position);
    }

    /**
     * Any positive value shows the header, and zero or below hides it. A full refresh is needed
     * because the item count and every position change.
     */
    public void addHeader(int unReadMessage) {
        this.mUnReadMessage = unReadMessage;
        notifyDataSetChanged();
    }

    /**
     * Feeds the nine-grid from the raw list of JaguarListDetailImageBean. getUrl casts each item
     * back to that type.
     */
    class MyNineGridAdapter extends NineGridAdapter {
        public MyNineGridAdapter(Context context, List list) {
            super(context, list);
        }

        @Override
        public int getCount() {
            // A null list counts as no cells.
            return list == null ? 0 : list.size();
        }

        @Override
        public String getUrl(int position) {
            // Reads the full-size image URL, the same field collected into the pager's URL list.
            return ((JaguarListDetailImageBean) getItem(position)).getImageUrl();
        }

        @Override
        public Object getItem(int postion) {
            return list == null ? null : list.get(postion);
        }

        @Override
        public long getItemId(int postion) {
            // The position doubles as the item id, so ids are stable only while the list order is
            // unchanged.
            return postion;
        }

        @Override
        public View getView(int position, View convertView) {
            ImageView iv;
            // A passed view is reused only when it is already an ImageView. Anything else is
            // replaced with a new one.
            if (null != convertView && (convertView instanceof ImageView)) {
                iv = (ImageView) convertView;
            } else {
                iv = new ImageView(context);
            }
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            String url = getUrl(position);
            // skipMemoryCache together with DiskCacheStrategy.DATA keeps only the downloaded
            // source on disk and decodes it again on every bind.
            Glide.with(context)
                    .load(getUrl(position))
                    .placeholder(R.drawable.x_jaguar_bao_nine_grid_default)
                    .error(R.drawable.x_jaguar_bao_nine_grid_default)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(iv);
            // The URL is stored as the view's tag only when it is non-empty.
            if (!TextUtils.isEmpty(url)) {
                iv.setTag(url);
            }
            return iv;
        }

    }

    /**
     * Holds the views for one of two layouts. In a header holder the post fields stay null, and in
     * a post holder the header fields stay null, so viewType decides which group is safe to use.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mUserAvatar;
        public TextView mUserName;
        public TextView mCommitTime;
        public ImageView mDelete;
        public ExContentTextView mJaguarBaoContent;
        public LinearLayout mDayReportRoot;
        public ImageView mDayReportPhoto;
        public TextView mDayReportUserName;
        public TextView mDayReportStoreName;
        public TextView mDayReportDate;
        public TextView mDayReportTime;
        public NineGridlayout mNgvPhotos;
        public LinearLayout mCommitNoticeTimeRoot;
        public TextView mCommitNoticeTime;
        public LinearLayout mRemindReceiverComment;
        public ImageView mRemindReceiverCommentPhoto;
        public TextView mRemindReceiverCommentContent;
        public TextView mRemindReceiver;
        public LinearLayout mReceiptAndUnReceiptRoot;
        public LinearLayout mReceiptRoot;
        public TextView mReceiptListName;
        public LinearLayout mUnReceiptRoot;
        public TextView mUnReceiptListName;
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
        public LinearLayout llView;
        public LinearLayout mllUnReadNumber;
        public TextView mTvUnReadNumber;
        public int viewType;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // Compared against the layout IDs passed in by onCreateViewHolder, so only the post
            // layout's IDs are looked up here.
            if (viewType == VIEW_NORMAL) {
                llView = itemView.findViewById(R.id.ll_view);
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
                mReceiptAndUnReceiptRoot = itemView.findViewById(R.id.ll_jaguar_bao_receipt_un_receipt_root);
                mReceiptRoot = itemView.findViewById(R.id.ll_jaguar_bao_list_receipt_root);
                mReceiptRoot = itemView.findViewById(R.id.ll_jaguar_bao_list_receipt_root);
                mReceiptListName = itemView.findViewById(R.id.tv_jaguar_bao_list_receipt);
                mUnReceiptRoot = itemView.findViewById(R.id.ll_jaguar_bao_list_un_receipt_root);
                mUnReceiptListName = itemView.findViewById(R.id.tv_jaguar_bao_list_un_receipt);
                mCollectCommentNiceRoot = itemView.findViewById(R.id.tv_jaguar_bao_list_function_root);
                mLlCollectButton = itemView.findViewById(R.id.ll_jaguar_bao_list_collect);
                mIvCollectButton = itemView.findViewById(R.id.iv_jaguar_bao_list_collect);
                mLlCommentButton = itemView.findViewById(R.id.ll_jaguar_bao_list_comment);
                mIvCommentButton = itemView.findViewById(R.id.iv_jaguar_bao_list_comment);
                mLlNiceButton = itemView.findViewById(R.id.ll_jaguar_bao_list_nice);
                mTvNiceNumber = itemView.findViewById(R.id.iv_jaguar_bao_list_nice_number);
                mIvNiceButton = itemView.findViewById(R.id.iv_jaguar_bao_list_nice);
                mLlNiceNameList = itemView.findViewById(R.id.jaguar_bao_list_nice_name_root);
                mTvNiceNameToBottom = itemView.findViewById(R.id.tv_jaguar_bao_list_nice_name_bottom);
                mLlCommentContainer = itemView.findViewById(R.id.ll_jaguar_bao_list_comment_container);
            } else {
                // The header layout needs only the clickable row and its count text.
                mllUnReadNumber = itemView.findViewById(R.id.ll_jaguar_bao_un_read_message);
                mTvUnReadNumber = itemView.findViewById(R.id.tv_jaguar_bao_un_read_message);
            }
        }
    }

    /**
     * 显示评论列表
     */
    private void showCommentLayout(final JaguarListDetailBean listBean, final LinearLayout mCommentContainer, final int position) {
        // Clears the container on every call, so rebinding, deleting a comment and toggling
        // show-all each rebuild the rows from commentList.
        if (mCommentContainer.getChildCount() > 0) {
            mCommentContainer.removeAllViews();
        }

        //评论有条数限制（这里限制5条）
        int MAX_LINE_COUNT = 5;
        // With more than five comments, isShowFive caps the rows at five. For example, 8 comments
        // show 5 rows plus the toggle when isShowFive is true, and 8 rows plus the toggle when it
        // is false.
        int size = listBean.commentList.size();
        if (size > MAX_LINE_COUNT) {
            if (listBean.isShowFive) {
                //显示5条
                size = MAX_LINE_COUNT;
            }
        }
        for (int i = 0; i < size; i++) {
            final JaguarListDetailCommentBean dayReportInfoCommentBean = listBean.commentList.get(i);
            View view = View.inflate(mActivity, R.layout.x_item_jaguar_bao_comment_person, null);
            LinearLayout tv_jaguar_bao_comment_root_go = view.findViewById(R.id.tv_jaguar_bao_comment_root_go);
            TextView tv_jaguar_bao_comment_name_go = view.findViewById(R.id.tv_jaguar_bao_comment_name_go);
            TextView tv_jaguar_bao_reply_go = view.findViewById(R.id.tv_jaguar_bao_reply_go);
            TextView tv_jaguar_bao_reply_name_go = view.findViewById(R.id.tv_jaguar_bao_reply_name_go);
            TextView tv_jaguar_bao_comment_content_go = view.findViewById(R.id.tv_jaguar_bao_comment_content_go);
            TextView tv_jaguar_bao_comment_time_go = view.findViewById(R.id.tv_jaguar_bao_comment_time_go);
            //内容设置

            StringBuilder sb = new StringBuilder();
            // A plain comment puts the colon after the commenter's name. A reply leaves it off
            // here and puts it after the reply name instead.
            if (!StringUtils.isEmpty(dayReportInfoCommentBean.name)) {
                sb.append(dayReportInfoCommentBean.name);
                if (dayReportInfoCommentBean.replyId == null || dayReportInfoCommentBean.replyId == 0) {
                    tv_jaguar_bao_comment_name_go.setText(dayReportInfoCommentBean.name + ":");
                } else {
                    tv_jaguar_bao_comment_name_go.setText(dayReportInfoCommentBean.name);
                }
                tv_jaguar_bao_comment_name_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, AccountInfoActivity.class);
                        intent.putExtra("AccountInfoUserId", dayReportInfoCommentBean.userId + "");
                        mActivity.startActivity(intent);
                    }
                });
            }
            if (dayReportInfoCommentBean.replyId == null || dayReportInfoCommentBean.replyId == 0) {
                tv_jaguar_bao_reply_go.setVisibility(View.GONE);
                tv_jaguar_bao_reply_name_go.setVisibility(View.GONE);
            } else {
                // The text built in sb mirrors the visible name, "回复" and reply-name labels, so
                // its width matches what those views show.
                sb.append(" ");
                sb.append("回复");
                sb.append(" ");
                tv_jaguar_bao_reply_go.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(dayReportInfoCommentBean.replyName)) {
                    tv_jaguar_bao_reply_name_go.setText(dayReportInfoCommentBean.replyName + ":");
                    tv_jaguar_bao_reply_name_go.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, AccountInfoActivity.class);
                            intent.putExtra("AccountInfoUserId", dayReportInfoCommentBean.replyId + "");
                            mActivity.startActivity(intent);
                        }
                    });
                    sb.append(dayReportInfoCommentBean.replyName);
                }
            }
            // The prefix is always closed with ":", even when the name or reply name was empty.
            sb.append(":");
            if (!StringUtils.isEmpty(dayReportInfoCommentBean.content)) {
                CircleMovementMethod circleMovementMethod = new CircleMovementMethod();
                SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
                // The prefix is coloured transparent, so the content text starts after a blank
                // stretch the width of the name labels. The formatted content with its mentions is
                // then appended.
                ssb.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_jaguar_bao_comment_content_go.setText(ssb.append(JaguarUtil.formatEdString(mActivity, dayReportInfoCommentBean.content, dayReportInfoCommentBean.friendAtList)));
                tv_jaguar_bao_comment_content_go.setMovementMethod(circleMovementMethod);
            }

            // The time is filled only when createtime is present. Rows are freshly inflated, so a
            // missing time simply stays blank.
            if (dayReportInfoCommentBean.createtime != null) {
                tv_jaguar_bao_comment_time_go.setText(CalendarUtils.getTimeDotInTimeStamp(dayReportInfoCommentBean.createtime));
            }
            // item正文点击事件
            tv_jaguar_bao_comment_content_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the content starts a reply: the event carries the comment id and the
                    // commenter's id and name as the reply target, plus the mList index.
                    JaguarCommentConfigBus bus = new JaguarCommentConfigBus();
                    bus.account = mUserTable.getId();
                    bus.circleId = listBean.id;
                    bus.commentId = dayReportInfoCommentBean.commentId;
                    bus.replyId = dayReportInfoCommentBean.userId + "";
                    bus.replyName = dayReportInfoCommentBean.name;
                    bus.circlePosition = position;
                    bus.commentType = JaguarCommentConfigBus.Type.REPLY;
                    bus.tabType = tabType;
                    EventBus.getDefault().post(bus);
                }
            });
            //长按删除评论功能实现
            tv_jaguar_bao_comment_root_go.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only the comment's own author can delete it. The user's id string is parsed
                    // to Long to compare with the comment's userId, and for everyone else false is
                    // returned so the long press is not consumed.
                    if (dayReportInfoCommentBean.getUserId().equals(Long.parseLong(mUserTable.getId()))) {//是自己，在删除
                        final TextViewDialog dialog = new TextViewDialog(mActivity);
                        dialog.setContent("确认删除吗？");
                        dialog.show();
                        dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                            @Override
                            public void onClick(boolean isSure) {
                                if (isSure) {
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
                                                        return;
                                                    }
                                                    if (baseBean != null && baseBean.getStatus() == 200) {
                                                        // Removes only the first comment whose id matches.
                                                        // Then it rebuilds just this container instead of
                                                        // notifying the adapter, so other rows are not
                                                        // rebound.
                                                        Iterator<JaguarListDetailCommentBean> iterator = listBean.commentList.iterator();
                                                        while (iterator.hasNext()) {
                                                            if (iterator.next().id.equals(dayReportInfoCommentBean.id)) {
                                                                iterator.remove();
                                                                break;
                                                            }
                                                        }
                                                        showCommentLayout(listBean, mCommentContainer, position);
                                                    } else if (baseBean != null && baseBean.getStatus() == 401) {
                                                        LogUtils.getInstance().error("从DayReportInfoActivity的onDeleteCommentInDayReportInfo方法进入LoginActivity的401状态码");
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
                        return true;
                    }
                    return false;
                }
            });
            mCommentContainer.addView(view);
        }

        //将显示更多的布局内容打到界面上
        if (listBean.commentList.size() > MAX_LINE_COUNT) {
            View view = View.inflate(mActivity, R.layout.x_item_jaguar_bao_show_comment, null);
            LinearLayout layout = view.findViewById(R.id.ll_jaguar_bao_comment_show_all);
            ImageView showAllImage = view.findViewById(R.id.iv_jaguar_bao_comment_show_all);
            if (listBean.isShowFive) {
                showAllImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.x_jaguar_bao_list_comment_show_all));
            } else {
                showAllImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.x_jaguar_bao_list_comment_back_all));
            }
            mCommentContainer.addView(view);

            //显示更多操作
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored on the bean, so the expanded or collapsed choice survives
                    // later rebinds of this post.
                    listBean.isShowFive = !listBean.isShowFive;
                    showCommentLayout(listBean, mCommentContainer, position);
                }
            });
        }
    }

}
