/*
 * Shows a full-window editor for commenting on, or replying within, one circle post, and prefills
 * it from the newest local draft that matches the post and either the reply target or the current
 * user. The host passes a JaguarCommentConfigBus and an optional adapter; the config also goes
 * into the arguments so onCreate can reload it after the framework rebuilds the fragment. When
 * JaguarAtAndTopicUtil reports an "at" request, ShareOrAtRangeXActivity opens, and its selection
 * returns as a ShareOrAtOrNoticeBus event that is merged into the text. Sending posts to
 * friend/comment, and on success adds the result to the adapter row or hands it to
 * OnCommentListListener, then closes. dismiss stores the text and mentions as a draft if the text
 * changed after the view was built.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.CommentDao;
import com.valdatro.xibaojing.db.dao.DepartmentTableDao;
import com.valdatro.xibaojing.db.dao.GroupTableDao;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.dao.WorkMateTableDao;
import com.valdatro.xibaojing.db.table.CommentTable;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.eventbus.JaguarCommentConfigBus;
import com.valdatro.xibaojing.eventbus.ShareOrAtOrNoticeBus;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarTopicBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.ShareOrAtRangeXActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.spannabke.JaguarAtAndTopicUtil;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description： 评论的弹出框
 */
public class CommentDialogFragment extends DialogFragment {

    /**
     * Root of the inflated dialog layout; the touch listener measures each release against its
     * child sl_comm_bot.
     */
    public View mLayout;
    public EditText ed;
    public TextView send_comment_message;
    /**
     * Mentioned colleagues, filled from a draft in the constructor and replaced wholesale by "at"
     * events; their ids are joined with commas for drafts and requests.
     */
    public List<WorkMateTable> personList = new ArrayList<>();
    //存储选择的部门列表数据
    public List<GroupTable> branchList = new ArrayList<>();
    //存储选择的品牌列表数据
    public List<DepartmentTable> stateList = new ArrayList<>();
    //存储选择的话题列表数据
    public List<JaguarTopicBean> topicList = new ArrayList<>();
    /**
     * Draft text loaded by the constructor; it stays "" when there is no draft or when the
     * no-argument constructor built this instance.
     */
    private String mTemplateContent = "";
    /**
     * Null until the text watcher first fires, and dismiss persists a draft only when it is
     * non-null, so opening and closing without typing writes nothing.
     */
    private String mSaveTemplateContent = null;
    /**
     * Created in onCreateView; getCommentListBean, dismiss and the send callback read the mention
     * lists from it rather than from the fields, so they depend on the view having been built.
     */
    public JaguarAtAndTopicUtil mJaguarAtAndTopicUtil;
    private UserTable mUserTable;
    public Context context;

    //对评论进行回调接口
    public OnCommentListListener onCommentListListener;
    /**
     * Supplies circleId, replyId, replyName, commentId, account and circlePosition to every later
     * step.
     */
    private JaguarCommentConfigBus config;
    /**
     * When null, a sent comment goes to onCommentListListener instead of into an adapter row.
     */
    public RecyclerArrayAdapter<JaguarListBean.JaguarListDetailBean> adapter;

    // The framework restores the dialog through this one; the config comes back from the arguments.
    public CommentDialogFragment() {
    }

    /**
     * The context is cast to Activity, so it must be one. A reply draft is looked up by circle
     * plus replyId and any other draft by circle plus the current user id, the same keys dismiss
     * writes. The last row returned is treated as the newest, and its stored id strings such as
     * "12,34" are split on commas and resolved back to table rows.
     */
    public CommentDialogFragment(Context context,
                                 JaguarCommentConfigBus config,
                                 RecyclerArrayAdapter<JaguarListBean.JaguarListDetailBean> adapter) {
        //初始化主体身份
        mUserTable = UserTableDao.getInstance((Activity) context).getUserTable();
        this.context = context;
        this.config = config;
        this.adapter = adapter;
        // Only the config survives recreation through the arguments; the adapter and the loaded
        // draft do not.
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", config);
        setArguments(bundle);
        if (config.circleId != null) {
            List<CommentTable> commentList;
            if (this.config.replyId != null) {
                commentList = CommentDao.getInstance(context).queryCommentListByCircleIdAndReplyId("" + this.config.circleId, this.config.replyId);
            } else {
                commentList = CommentDao.getInstance(context).queryCommentListByCircleIdAndUserId("" + this.config.circleId, mUserTable.getId());
            }
            // An empty or null result leaves the editor blank and the mention lists empty.
            if (commentList != null && commentList.size() > 0) {
                int templatePosition = commentList.size() - 1;
                mTemplateContent = commentList.get(templatePosition).getContent();
                if (commentList.get(templatePosition).getWorkMateIds() != null) {
                    String[] ids = commentList.get(templatePosition).getWorkMateIds().split(",");
                    personList = WorkMateTableDao.getInstance(context).queryFriendWorkMateListForIds(ids);
                }
                if (commentList.get(templatePosition).getGroupIds() != null) {
                    String[] ids = commentList.get(templatePosition).getGroupIds().split(",");
                    branchList = GroupTableDao.getInstance(context).queryGroupListForIds(ids);
                }
                if (commentList.get(templatePosition).getDepartmentIds() != null) {
                    String[] ids = commentList.get(templatePosition).getDepartmentIds().split(",");
                    stateList = DepartmentTableDao.getInstance(context).queryDepartmentListForIds(ids);
                }
            } else {
                mTemplateContent = "";
            }
        } else {
            mTemplateContent = "";
        }
    }

    /**
     * Reloads the user, context and config here so that both constructors end in the same state.
     * setStyle has to run before the dialog is created, and onCreate comes early enough for that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化主体身份
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        context = getActivity();
        config = (JaguarCommentConfigBus) getArguments().getSerializable("config");
        // The check prevents a second registration if onCreate runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    /**
     * Handles only "at" events. It replaces all three mention lists, shows the keyboard on the
     * host window and lets resolveResultByEnter insert the selection, passing the event's flag
     * through. It uses ed, so the view must already exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ShareOrAtOrNoticeBus shareOrAtOrNoticeBus) {
        if (shareOrAtOrNoticeBus != null && shareOrAtOrNoticeBus.shareOrAtOrNotice.equals("at")) {
            personList = shareOrAtOrNoticeBus.mWorkMateTableList;
            branchList = shareOrAtOrNoticeBus.mGroupTableList;
            stateList = shareOrAtOrNoticeBus.mDepartmentTableList;
            //设置焦点在文本上
            autoFocus();
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            JaguarAtAndTopicUtil.resolveResultByEnter(ed, mJaguarAtAndTopicUtil, "#ff9800", personList,
                    branchList, stateList, shareOrAtOrNoticeBus.flag);
        }
    }

    //设置焦点在文本上
    private void autoFocus() {
        ed.requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container passed in is ignored.
        mLayout = LayoutInflater.from(getActivity()).inflate(R.layout.comment_dialog, null);
        ed = mLayout.findViewById(R.id.text_content);
        send_comment_message = mLayout.findViewById(R.id.send_comment_message);
        //设置透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(
                mLayout.getContext(), R.color.transparent)));
        // Prefills when the draft has text or any mention. setText runs before the watcher is
        // attached, so prefilling alone does not mark the draft as changed.
        if (personList.size() > 0 || branchList.size() > 0 || stateList.size() > 0 ||
                !StringUtils.isEmpty(mTemplateContent)) {
            ed.setText(mTemplateContent);
            JaguarAtAndTopicUtil.resolveResultByHighLight(ed, mJaguarAtAndTopicUtil, "#ff9800", personList,
                    branchList, stateList);
        } else {
            // A reply with no draft shows "回复" plus the target name as a hint instead of text.
            if (!StringUtils.isEmpty(config.replyId)) {
                ed.setHint("回复" + config.replyName);
            }
        }
        // The util receives the list instances held at this moment.
        mJaguarAtAndTopicUtil = new JaguarAtAndTopicUtil(ed, personList, branchList, stateList, topicList);
        //设置指针在文本上
        autoFocus();
        // Opens the range picker in "at" mode with flag true; the picked targets come back through
        // onMainEventBus.
        mJaguarAtAndTopicUtil.setJaguarAtAndTopicJumpListener(new JaguarAtAndTopicUtil.JaguarAtAndTopicJumpListener() {
            @Override
            public void notifyAt(String shareOrNoticeOrAt) {
                if (shareOrNoticeOrAt.equals("at")) {
                    Intent intent = new Intent(getActivity(), ShareOrAtRangeXActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("shareOrNoticeOrAt", "at");
                    mBundle.putBoolean("flag", true);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
            }
        });

        // A release above the top of sl_comm_bot closes the dialog; for example, with top 900,
        // lifting at y 400 dismisses and lifting at y 950 does not. Returning true consumes every
        // touch on the root.
        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = mLayout.findViewById(R.id.sl_comm_bot).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // The back key on the editor routes through the overridden dismiss, so a changed draft is
        // still saved.
        ed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int i, KeyEvent event) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        ed.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Emptied text records "" as the draft, greys the send button and restores the
                // reply hint, which falls back to plain "回复" when there is no name.
                if (StringUtils.isEmpty(charSequence.toString())) {
                    mSaveTemplateContent = "";
                    send_comment_message.setTextColor(Color.parseColor("#646464"));
                    if (config.replyId != null) {
                        if (config.replyName != null) {
                            ed.setHint("回复" + config.replyName);
                        } else {
                            ed.setHint("回复");
                        }
                    }
                } else {
                    mSaveTemplateContent = charSequence.toString();
                    send_comment_message.setTextColor(Color.parseColor("#ff9800"));
                }
            }
        });
        send_comment_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, and empty text or text over 1000 characters stops
                // the send with a toast.
                if (StringUtils.isDoubleClick()) {
                    return;
                }
                if (StringUtils.isEmpty(ed.getText().toString())) {
                    ToastUtils.showToast(getActivity(), "内容不能为空");
                    return;
                }
                if (ed.getText().toString().length() > 1000) {
                    ToastUtils.showToast(getActivity(), "内容需在1000字以内");
                    return;
                }
                submitFriendComment(getCommentListBean());
            }
        });
        return mLayout;
    }


    /**
     * description： 组装评论数据
     */
    public JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean getCommentListBean() {
        // Builds the request bean from the config, the editor text and the util's mention lists;
        // fields with no value are left unset.
        JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean commentBean = new JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean();
        //circle不能为空
        String circle = String.valueOf(config.circleId);
        // circleId is copied as is; if it is null, submitFriendComment shows the missing-parameter
        // toast instead of sending.
        if (!StringUtils.isEmpty(circle + "")) {
            commentBean.setCircleId(config.circleId);
        }
        // Department ids from stateList are stored in the atStoreIds field, and group ids from
        // branchList in atDepartmentIds; submitFriendComment sends them as atDepartmentIds and
        // atGroupIds.
        if (mJaguarAtAndTopicUtil.getStateList() != null && mJaguarAtAndTopicUtil.getStateList().size() > 0) {
            StringBuilder toAtDepartMents = new StringBuilder();
            for (DepartmentTable table : mJaguarAtAndTopicUtil.getStateList()) {
                toAtDepartMents.append(table.getId()).append(",");
            }
            if (!StringUtils.isEmpty(toAtDepartMents.toString())) {
                // Drops the trailing comma, so ids 5 and 8 give "5,8," and then "5,8".
                String departments = toAtDepartMents.toString().substring(0,
                        toAtDepartMents.length() - 1);
                commentBean.setAtStoreIds(departments);
            }
        }
        if (mJaguarAtAndTopicUtil.getBranchList() != null && mJaguarAtAndTopicUtil.getBranchList().size() > 0) {
            StringBuilder toAtGroups = new StringBuilder();
            for (GroupTable table : mJaguarAtAndTopicUtil.getBranchList()) {
                toAtGroups.append(table.getId()).append(",");
            }
            if (!StringUtils.isEmpty(toAtGroups.toString())) {
                String groups = toAtGroups.toString().substring(0,
                        toAtGroups.length() - 1);
                commentBean.setAtDepartmentIds(groups);
            }
        }
        if (mJaguarAtAndTopicUtil.getPersonList() != null && mJaguarAtAndTopicUtil.getPersonList().size() > 0) {
            StringBuilder toAtAccounts = new StringBuilder();
            for (WorkMateTable table : mJaguarAtAndTopicUtil.getPersonList()) {
                toAtAccounts.append(table.getId()).append(",");
            }
            if (!StringUtils.isEmpty(toAtAccounts.toString())) {
                String users = toAtAccounts.toString().substring(0,
                        toAtAccounts.length() - 1);
                commentBean.setAtaccounts(users);
            }
        }
        // Type 0 is the only value this dialog sends.
        commentBean.setType(0L);
        if (!StringUtils.isEmpty(ed.getText().toString())) {
            commentBean.setContent(ed.getText().toString());
        }
        // account and replyId are parsed as longs, so a non-numeric value throws
        // NumberFormatException here.
        if (!StringUtils.isEmpty(config.account)) {
            commentBean.setUserId(Long.parseLong(config.account));
        }
        if (config.commentId != null) {
            commentBean.setCommentId(config.commentId);
        }
        if (!StringUtils.isEmpty(config.replyName)) {
            commentBean.setReplyName(config.replyName);
        }
        if (!StringUtils.isEmpty(config.replyId)) {
            commentBean.setReplyId(Long.parseLong(config.replyId));
        }
        return commentBean;
    }

    /**
     * Closes first, then saves a draft if the text changed and the post is known, and finally
     * hides the keyboard on the host window.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mSaveTemplateContent != null && config.circleId != null) {
            CommentTable commentTable = new CommentTable();
            commentTable.setCircleId("" + config.circleId);
            commentTable.setContent(mSaveTemplateContent);
            // A reply draft uses userId "0" and a top-level draft uses replyId "0", matching the
            // two lookups in the constructor.
            if (config.replyId != null) {
                commentTable.setReplyId(config.replyId);
                commentTable.setReplyName(config.replyName);
                if (config.commentId != null) {
                    commentTable.setCommentId("" + config.commentId);
                }
                commentTable.setUserId("0");
            } else {
                commentTable.setUserId(mUserTable.getId());
                commentTable.setReplyId("0");
            }
            // Mention ids are joined the same way as in getCommentListBean, so the constructor's
            // comma split restores them.
            StringBuilder atPersonsBuilder = new StringBuilder();
            if (mJaguarAtAndTopicUtil.getPersonList() != null && mJaguarAtAndTopicUtil.getPersonList().size() > 0) {
                for (WorkMateTable table : mJaguarAtAndTopicUtil.getPersonList()) {
                    atPersonsBuilder.append(table.getId()).append(",");
                }
                if (!StringUtils.isEmpty(atPersonsBuilder.toString())) {
                    commentTable.setWorkMateIds(atPersonsBuilder.substring(0, atPersonsBuilder.length() - 1));
                }
            }
            StringBuilder atBranchBuilder = new StringBuilder();
            if (mJaguarAtAndTopicUtil.getBranchList() != null && mJaguarAtAndTopicUtil.getBranchList().size() > 0) {
                for (GroupTable table : mJaguarAtAndTopicUtil.getBranchList()) {
                    atBranchBuilder.append(table.getId()).append(",");
                }
                if (!StringUtils.isEmpty(atBranchBuilder.toString())) {
                    commentTable.setGroupIds(atBranchBuilder.substring(0, atBranchBuilder.length() - 1));
                }
            }
            StringBuilder atStateBuilder = new StringBuilder();
            if (mJaguarAtAndTopicUtil.getStateList() != null && mJaguarAtAndTopicUtil.getStateList().size() > 0) {
                for (DepartmentTable table : mJaguarAtAndTopicUtil.getStateList()) {
                    atStateBuilder.append(table.getId()).append(",");
                }
                if (!StringUtils.isEmpty(atStateBuilder.toString())) {
                    commentTable.setDepartmentIds(atStateBuilder.substring(0, atStateBuilder.length() - 1));
                }
            }
            // Each qualifying dismiss adds a row, and the constructor later reads only the last
            // matching one.
            CommentDao.getInstance(context).add(commentTable);
        }
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Sends token, user id, circle, content and type every time; commentId, replyId, replyName and
     * the three mention lists are added only when present.
     */
    public void submitFriendComment(JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean commentBean) {
        if (commentBean.getCircleId() != null) {
            RetrofitManager manager = RetrofitManager.getInstance()
                    .createReturnManager(BaseApiServer.class)
                    .put("token", mUserTable.getToken())
                    .put("userId", mUserTable.getId())
                    .put("circleId", commentBean.getCircleId() + "")
                    .put("content", commentBean.getContent())
                    .put("type", commentBean.getType() + "");
            if (commentBean.getCommentId() != null) {
                manager.put("commentId", commentBean.getCommentId() + "");
            }
            if (commentBean.getReplyId() != null) {
                manager.put("replyId", commentBean.getReplyId() + "");
            }
            if (!StringUtils.isEmpty(commentBean.getReplyName())) {
                manager.put("replyName", commentBean.getReplyName());
            }
            if (!StringUtils.isEmpty(commentBean.getAtStoreIds())) {
                manager.put("atDepartmentIds", commentBean.getAtStoreIds());
            }
            if (!StringUtils.isEmpty(commentBean.getAtDepartmentIds())) {
                manager.put("atGroupIds", commentBean.getAtDepartmentIds());
            }
            if (!StringUtils.isEmpty(commentBean.getAtaccounts())) {
                manager.put("atUserIds", commentBean.getAtaccounts());
            }
            // The result is delivered through RetrofitManager's scheduler transformer, so onNext
            // can update views.
            manager.decryptJsonObject()
                    .goJaguarCommitComment("friend/comment",
                            RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean>>() {
                        @Override
                        public void onNext(BaseBean<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean> baseBean) {
                            // A null response is only logged, and the dialog stays open.
                            if (baseBean == null) {
                                LogUtils.getInstance().error("在CommentDialogFragment提交评论请求baseBean为空!!!");
                                return;
                            }
                            // On status 200 the returned comment gets local mention entries so it
                            // can be displayed without a reload.
                            if (baseBean != null && baseBean.getStatus() == 200) {
                                JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean data = baseBean.getData();
                                if (data.friendAtList == null) {
                                    data.friendAtList = new ArrayList<>();
                                }
                                if (mJaguarAtAndTopicUtil.getPersonList() != null && mJaguarAtAndTopicUtil.getPersonList().size() > 0) {
                                    for (WorkMateTable table : mJaguarAtAndTopicUtil.getPersonList()) {
                                        JaguarListBean.JaguarListDetailBean.JaguarListDetailCircleAtBean atBean = new JaguarListBean.JaguarListDetailBean.JaguarListDetailCircleAtBean();
                                        atBean.setUserId(Long.parseLong(table.getId()));
                                        // Backspace characters are removed from each name before
                                        // it is shown.
                                        atBean.setName(table.getUsername().replace("\b", ""));
                                        atBean.setDepartmentId(0L);
                                        atBean.setGroupId(0L);
                                        data.friendAtList.add(atBean);
                                    }
                                }
                                if (mJaguarAtAndTopicUtil.getBranchList() != null && mJaguarAtAndTopicUtil.getBranchList().size() > 0) {
                                    for (GroupTable table : mJaguarAtAndTopicUtil.getBranchList()) {
                                        JaguarListBean.JaguarListDetailBean.JaguarListDetailCircleAtBean atBean = new JaguarListBean.JaguarListDetailBean.JaguarListDetailCircleAtBean();
                                        // Group and department entries set every unused id to 0
                                        // and the name to "0", leaving only their own name and id
                                        // filled.
                                        atBean.setUserId(0L);
                                        atBean.setDepartmentId(0L);
                                        atBean.setName("0");
                                        atBean.setGroupName(table.getName().replace("\b", ""));
                                        atBean.setGroupId(Long.parseLong(table.getId()));
                                        data.friendAtList.add(atBean);
                                    }
                                }
                                if (mJaguarAtAndTopicUtil.getStateList() != null && mJaguarAtAndTopicUtil.getStateList().size() > 0) {
                                    for (DepartmentTable table : mJaguarAtAndTopicUtil.getStateList()) {
                                        JaguarListBean.JaguarListDetailBean.JaguarListDetailCircleAtBean atBean = new JaguarListBean.JaguarListDetailBean.JaguarListDetailCircleAtBean();
                                        atBean.setUserId(0L);
                                        atBean.setGroupId(0L);
                                        atBean.setName("0");
                                        atBean.setDepartmentName(table.getName().replace("\b", ""));
                                        atBean.setDepartmentId(Long.parseLong(table.getId()));
                                        data.friendAtList.add(atBean);
                                    }
                                }

                                // The new comment goes to the adapter row at
                                // config.circlePosition, or to the listener when no adapter was
                                // given.
                                if (adapter == null) {
                                    if (onCommentListListener != null) {
                                        onCommentListListener.showCommentListData(data);
                                    }
                                } else {
                                    adapter.getItem(config.circlePosition).commentList.add(data);
                                    adapter.notifyDataSetChanged();
                                }
                                // Clearing the text makes the watcher set the draft to "", so the
                                // dismiss that follows stores an empty draft for this post.
                                ed.setText("");
                                dismiss();
                            } else if (baseBean != null && baseBean.getStatus() == 401) {
                                LogUtils.getInstance().error("从CommentDialogFragment的submitFriendComment方法进入LoginActivity的401状态码");
                                context.startActivity(new Intent(context, LoginActivity.class));
                                ToastUtils.showToast(context, baseBean.getMsg());
                            } else if (baseBean != null && baseBean.getStatus() == 400) {
                                ToastUtils.showToast(context, baseBean.getMsg());
                            }
                        }
                    });
        } else {
            ToastUtils.showToast(getActivity(), "缺少朋友圈参数");
        }

    }

    /**
     * Unregisters so that "at" events stop reaching a destroyed dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setOnCommentListListener(OnCommentListListener onCommentListListener) {
        this.onCommentListListener = onCommentListListener;
    }

    /**
     * Receives a successfully posted comment when the dialog was created without an adapter.
     */
    public interface OnCommentListListener {
        void showCommentListData(JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean commentBean);

    }

}
