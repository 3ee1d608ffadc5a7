/*
 * Composes and posts a message whose kind comes from the launching intent's "type" extra, and
 * whose text, images, topics, @ targets and share or notice range are gathered on one screen.
 * TYPE_1 shows the notice-time section and hides @, while other types show @ and a share range.
 * Pickers return @ and range choices through a ShareOrAtOrNoticeBus event, and images and topics
 * through onActivityResult; these replace the list fields that getMessageDate later reads. Send
 * runs onClick validation, then addFriend, then luBanImage compresses images one at a time, then
 * loadImageMap uploads them all at once, and submitMessage posts the fields to "friend/add".
 * Without images, addFriend goes straight to submitMessage.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.jaguarbao.ComposeImageAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.eventbus.SendMessageCommitBus;
import com.valdatro.xibaojing.eventbus.ShareOrAtOrNoticeBus;
import com.valdatro.xibaojing.global.KeyBoardHelper;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarAddJaguarMessageBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarTopicBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.MessageEnum;
import com.valdatro.xibaojing.ui.model.jaguarbao.PostShareOrAtMessageEntity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.FileUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.banslidinggridview.MyGridView;
import com.valdatro.xibaojing.widget.imageSelector.ImgSelActivity;
import com.valdatro.xibaojing.widget.imageSelector.utils.ConfigUtils;
import com.valdatro.xibaojing.widget.newdialog.ShareOrNoticeListDialog;
import com.valdatro.xibaojing.widget.newdialog.ShareOrNoticeReturnDialog;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.spannabke.JaguarAtAndTopicUtil;
import com.valdatro.xibaojing.widget.wheelview.dialog.NoticeRemindSelectDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the date callback for mDialogAll and as the single click handler that initEvent
 * attaches to every tappable row, so a new clickable view needs both a registration there and a
 * case in onClick.
 */
public class SendMessageXActivity extends BaseActivity implements OnDateSetListener, View.OnClickListener   {

    @BindView(R.id.x_send_message_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.x_send_message_title_bar_send)
    RelativeLayout mSendButton;
    @BindView(R.id.tv_send_message_title_bar_send)
    TextView mSendButtonText;
    @BindView(R.id.et_send_message_content)
    EditText mSendMessageContent;
    @BindView(R.id.ll_send_message_select_time)
    LinearLayout mSelectTime;
    @BindView(R.id.ll_send_message_select_remind)
    LinearLayout mSelectRemind;
    @BindView(R.id._send_message_select_remind_content)
    TextView mSelectRemindContent;
    @BindView(R.id.tv_send_message_select_time)
    TextView mSelectTimeContent;
    @BindView(R.id.rl_send_message_calc_number)
    TextView mCalcNumber;
    @BindView(R.id.rl_send_message_select_topic)
    LinearLayout mSelectTopic;
    @BindView(R.id.rl_send_message_select_at)
    LinearLayout mSelectAt;
    @BindView(R.id.mgv_send_message_phone_and_camera)
    MyGridView mMyGridView;
    @BindView(R.id.rl_send_message_share_range)
    LinearLayout mShareOrNoticeRange;
    @BindView(R.id.tv_send_message_share_range)
    TextView mShareOrNoticeContent;
    @BindView(R.id.tv_send_message_share_notice_name)
    TextView mShareOrNoticeName;
    @BindView(R.id.send_message_notice_type_use)
    LinearLayout mNoticeTypeUse;
    @BindView(R.id.rl_send_message_share_range_root)
    LinearLayout mShareOrNoticeRangeRoot;
    @BindView(R.id.ll_send_message_title_come_back)
    LinearLayout mReturn;

    /**
     * Holds the picked image paths for the grid; a "MORE_PIC" entry in its list is the tile that
     * opens the image selector rather than a real image.
     */
    public ComposeImageAdapter mAdapter;
    /**
     * Tracks the @ mentions and topics typed into mSendMessageContent; getMessageDate reads its
     * state, branch, person and topic lists to build the @ and topic id fields.
     */
    public JaguarAtAndTopicUtil mJaguarAtAndTopicUtil;
    /**
     * Extras of the launching intent; initView and onClick dereference it and its "type" string
     * without null checks, so the caller must always supply "type".
     */
    private Bundle bundle;
	/**
	 * Shared by the @ picker and the share/notice range picker, both of which open
	 * ShareOrAtRangeXActivity and report back through ShareOrAtOrNoticeBus rather than through the
	 * result.
	 */
	public static final int REQUEST_AT_SHARE_NOTICE = 4;
    /**
     * Topic results are recognised in onActivityResult by the returned result code equal to this
     * value, so the topic screen has to use 5 as its result code.
     */
    public static final int REQUEST_TOPIC = 5;
    public TimePickerDialog mDialogAll;

    /**
     * @ selections replaced wholesale by each "at" bus event; JaguarAtAndTopicUtil receives the
     * original list objects when initView builds it.
     */
    private List<WorkMateTable> atWorkMateList = new ArrayList<>();
    private List<GroupTable> atGroupList = new ArrayList<>();
    private List<DepartmentTable> atDepartmentList = new ArrayList<>();
    private List<JaguarTopicBean> topicList = new ArrayList<>();
    public UserTable mUserTable;

    /**
     * Share or notice range, replaced by "share"/"notice" bus events and turned into shareUserIds,
     * shareGroupIds and shareDepartmentIds when sending.
     */
    private List<WorkMateTable> shareOrNoticeWorkMateList = new ArrayList<>();
    private List<GroupTable> shareOrNoticeGroupList = new ArrayList<>();
    private List<DepartmentTable> shareOrNoticeDepartmentList = new ArrayList<>();



    /**
     * Request code for the image selector; its result list is handed to mAdapter.setList.
     */
    public static final int REQUEST_CODE = 6;

    //存储权限的请求码
    private static final int STORAGE_REQUEST_CODE = 1;
    /**
     * Same text as Manifest.permission.WRITE_EXTERNAL_STORAGE.
     */
    private static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    //拍照请求码
    private static final int REQUEST_CAMERA = 2;
    /**
     * Directory prepared by initFile under external storage; initFile empties it on every open.
     */
    public String fileSavePath;// 图片保存的路径
    /**
     * Camera output read in onActivityResult; its path is added only when the file exists.
     */
    public File tempFile;

    /***
     * 申请存储权限
     */
    @PermissionFail(requestCode = STORAGE_REQUEST_CODE)
    private void fail() {
        // Marked as the denial handler for STORAGE_REQUEST_CODE and asks again for write access
        // alone, so a user who keeps refusing is prompted again each time.
        PermissionHelper.with(this)
                .requestCode(STORAGE_REQUEST_CODE)
                .requestPermission(WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * Hands every permission result to PermissionHelper under STORAGE_REQUEST_CODE, whatever
     * requestCode arrived, together with a description of the storage permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.requestPermissionsResult(this, STORAGE_REQUEST_CODE, permissions, "储存（读和写）的权限");

    }

    /**
     * Runs on the main thread because it edits views. An "at" event replaces the @ lists and
     * inserts the mentions into the text with resolveResultByEnter, passing on the event's flag. A
     * "share" or "notice" event replaces the range lists and refreshes the summary. Events with a
     * null payload or any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ShareOrAtOrNoticeBus mShareOrAtOrNoticeBus) {

        if (mShareOrAtOrNoticeBus == null) {
            return;
        }

        if (mShareOrAtOrNoticeBus.shareOrAtOrNotice == null) {
            return;
        }

        if (mShareOrAtOrNoticeBus.shareOrAtOrNotice.equals("at")) {
            atWorkMateList = mShareOrAtOrNoticeBus.mWorkMateTableList;
            atGroupList = mShareOrAtOrNoticeBus.mGroupTableList;
            atDepartmentList = mShareOrAtOrNoticeBus.mDepartmentTableList;
            JaguarAtAndTopicUtil.resolveResultByEnter(mSendMessageContent, mJaguarAtAndTopicUtil, "#ff9800", atWorkMateList, atGroupList, atDepartmentList, mShareOrAtOrNoticeBus.flag);
        } else if (mShareOrAtOrNoticeBus.shareOrAtOrNotice.equals("share") || mShareOrAtOrNoticeBus.shareOrAtOrNotice.equals("notice")) {
            shareOrNoticeWorkMateList = mShareOrAtOrNoticeBus.mWorkMateTableList;
            shareOrNoticeGroupList = mShareOrAtOrNoticeBus.mGroupTableList;
            shareOrNoticeDepartmentList = mShareOrAtOrNoticeBus.mDepartmentTableList;
            // Example: two workmates and one department give "2个同事1个部门", shown in orange; nothing
            // selected gives "", shown in grey.
            String size = sendList();
            if (!StringUtils.isEmpty(size) && size.length() > 0) {
                mShareOrNoticeContent.setTextColor(Color.parseColor("#ff8900"));
            } else {
                mShareOrNoticeContent.setTextColor(Color.parseColor("#b1b1b1"));
            }
            mShareOrNoticeContent.setText(sendList());
        }


    }

    /**
     * Watches the soft keyboard so the range row can hide while typing.
     */
    private KeyBoardHelper boardHelper;

    /**
     * Registration, permission request, user lookup and the type-dependent layout all happen here,
     * before the helpers that depend on mAdapter and mUserTable are built.
     */
    @Override
    protected void initView() {
        super.initView();
        // EventBus throws on a second registration of the same subscriber, so it registers only if
        // not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Asks for storage and camera up front, on every open, under the same request code that
        // fail() and onRequestPermissionsResult use.
        PermissionHelper.with(SendMessageXActivity.this)
                .requestCode(STORAGE_REQUEST_CODE)
                .requestPermission(WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
        // Logged-in user supplying companyId for topics and the token for every request; later
        // code assumes it is not null.
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        bundle = getIntent().getExtras();
        // The title is looked up from the type code; TYPE_1 then turns on the notice time and
        // remind rows, hides @ and labels the range as a notice range.
        mTitleName.setText(MessageEnum.getMsgByCode(bundle.getString("type")));
        mSendButtonText.setText("发送");
        if (bundle.getString("type").equals(MessageEnum.TYPE_1.getCode())) {
            mNoticeTypeUse.setVisibility(View.VISIBLE);
            mSelectAt.setVisibility(View.GONE);
            mShareOrNoticeName.setText("通知范围");
        } else {
            mNoticeTypeUse.setVisibility(View.GONE);
            mSelectAt.setVisibility(View.VISIBLE);
            mShareOrNoticeName.setText("分享范围");
        }

        // onCreate must come before the listener is attached.
        boardHelper = new KeyBoardHelper(this);
        boardHelper.onCreate();
        boardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);
        // Starts with no list; images arrive later through setList.
        mAdapter = new ComposeImageAdapter(this, null);

        mMyGridView.setAdapter(mAdapter);
        // Receives the @ lists and topicList as they are at this moment; the character counter is
        // bound to mCalcNumber and capped at 1000, the same limit the send check enforces.
        mJaguarAtAndTopicUtil = new JaguarAtAndTopicUtil(mSendMessageContent, atWorkMateList, atGroupList, atDepartmentList, topicList);
        mJaguarAtAndTopicUtil.setTextVIew(mCalcNumber);
        mJaguarAtAndTopicUtil.setShowLength(1000);
        // Callback with item "at" opens the @ picker, for TYPE_0 only; any other item opens the
        // topic list. Both pass flag true, whereas row clicks in onClick pass false. On a topic's
        // typed-name result, true makes onActivityResult append only the closing "#".
        mJaguarAtAndTopicUtil.setJaguarAtAndTopicJumpListener(new JaguarAtAndTopicUtil.JaguarAtAndTopicJumpListener() {
            @Override
            public void notifyAt(String item) {
                if (item.equals("at")) {
                    if (bundle.getString("type").equals(MessageEnum.TYPE_0.getCode())) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("shareOrNoticeOrAt", "at");
                        mBundle.putBoolean("flag", true);
                        Intent intent = new Intent(getApplicationContext(), ShareOrAtRangeXActivity.class);
                        intent.putExtras(mBundle);
                        startActivityForResult(intent, REQUEST_AT_SHARE_NOTICE);
                    }
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("companyId", mUserTable.getCompanyId());
                    mBundle.putBoolean("flag", true);
                    Intent intent = new Intent(getApplicationContext(), TopicListXActivity.class);
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, REQUEST_TOPIC);
                }
            }
        });

        initSelectTimeView();
        initEvent();
        initFile();
        setSwipeBackEnable(false);
    }


    /**
     * Keyboard heights under 200 are ignored, so a small height change, for example 150, leaves
     * the range row as it is.
     */
    private KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {
        @Override
        public void OnKeyBoardPop(int keyBoardheight) {
            if (keyBoardheight < 200) {
                return;
            }
            mShareOrNoticeRangeRoot.setVisibility(View.GONE);
        }

        @Override
        public void OnKeyBoardClose(int oldKeyBoardheight) {
            if (oldKeyBoardheight < 200) {
                return;
            }
            mShareOrNoticeRangeRoot.setVisibility(View.VISIBLE);
        }
    };


    /**
     * Attaches the activity's onClick to each row and sets up the grid and edit-text handlers;
     * initView calls it after mAdapter exists.
     */
    private  void initEvent() {
        mReturn.setOnClickListener(this);
        mSendButton.setOnClickListener(this);
        mSelectTime.setOnClickListener(this);
        mSelectRemind.setOnClickListener(this);
        mSelectTopic.setOnClickListener(this);
        mSelectAt.setOnClickListener(this);
        mShareOrNoticeRange.setOnClickListener(this);
        mShareOrNoticeContent.setOnClickListener(this);

        //选择或预览图片
        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Tapping the "MORE_PIC" tile opens the selector; tapping any other tile previews the
            // images starting at that position.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if (parent.getAdapter().getItem(position).equals("MORE_PIC")) {
                    // The count includes the "MORE_PIC" tile, so the selector limit is nine minus
                    // the real images: a count of 4 (three images) allows 6 more. A count of 1
                    // gives 0 and falls to the full nine.
                    if (mAdapter.getCount() - 1 > 0) {
                        ImgSelActivity.startActivity(SendMessageXActivity.this,
                                ConfigUtils.getImageConfig(true, true, 9 - (mAdapter.getCount() - 1)),
                                REQUEST_CODE);
                    } else {
                        ImgSelActivity.startActivity(SendMessageXActivity.this,
                                ConfigUtils.getImageConfig(true, true, 9),
                                REQUEST_CODE);
                    }

                } else {
                    // Passes the tapped cell's measured size along with the list and position.
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(SendMessageXActivity.this, mAdapter.listDate(), position, imageSize);
                }
            }
        });

        // Keeps "MORE_PIC" as the last entry while the list is short: after the tapped entry is
        // removed, any "MORE_PIC" is dropped and, below nine entries, appended again. At nine or
        // more it stays out.
        mAdapter.setBtnDeleteListener(new ComposeImageAdapter.BtnDeleteListener() {

            @Override
            public void deleteImageListener(List<String> list, int position) {
                // Example: [a, b, MORE_PIC], deleting position 1, becomes [a, MORE_PIC] of size 2;
                // the tile is removed and appended, ending as [a, MORE_PIC].
                list.remove(position);
                if (list.size() < 9) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).contains("MORE_PIC")) {
                            list.remove("MORE_PIC");
                        }
                    }
                    list.add("MORE_PIC");
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).contains("MORE_PIC")) {
                            list.remove("MORE_PIC");
                        }
                    }
                }
            }
        });

        // Lets the parent intercept touches on the text box again, and returns false so the
        // EditText still handles the event itself.
        mSendMessageContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.et_send_message_content) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }

                return false;
            }
        });
    }

    /**
     * Clears Luban's cache and empties or creates the photo directory, so no compressed or saved
     * images from an earlier session remain.
     */
    private void initFile() {
        clearCacheDir(this);
        fileSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xibao/cache/photoes/";
        File file = new File(fileSavePath);
        if (!file.exists()) {
            file.mkdirs();
        } else {
            FileUtils.deleteAllFiles(file);
        }
    }

    /**
     * Deletes only the files directly inside the "luban_disk_cache" folder of the app cache; any
     * subfolders are left in place.
     */
    public static void clearCacheDir(Context context) {
        File dir = context.getCacheDir();
        if (dir != null) {
            File cacheDir = new File(dir, "luban_disk_cache");
            if (cacheDir.exists()) {
                File[] files = cacheDir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Each case handles one row registered in initEvent.
     */
    @Override
    public void onClick(View v) {
        // Taps that StringUtils treats as a double click are dropped, so one press cannot send
        // twice or open two pickers.
        if (StringUtils.isDoubleClick()) {
            return;
        }

       // The back row and the back key show the same confirmation, and finish only on confirm.
       switch (v.getId()) {
            //界面返回
            case R.id.ll_send_message_title_come_back:
                TextViewDialog mTextViewDialog = new TextViewDialog(this);
                mTextViewDialog.setContent("你的内容还未发送，退出后提醒内容将丢失，是否继续推出退出?");
                mTextViewDialog.show();
                mTextViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isSure) {
                        if (isSure) {
                            finish();
                        }
                    }
                });
                break;
            //发送说说
            case R.id.x_send_message_title_bar_send:
                /*发送文字最大1000字*/
                if (!StringUtils.isEmpty(mSendMessageContent.getText().toString()) && mSendMessageContent.getText().length() > 1000) {
                    // Text over 1000 characters is refused before any other check runs.
                    showDialog("内容不能超过1000字");
                    return;
                }
                // Needs text or at least one image. TYPE_1 also needs a notice time, more than
                // nine images are refused, and a TYPE_1 message with an empty range asks for
                // confirmation to notify the whole company before addFriend runs.
                if (!StringUtils.isEmpty(mSendMessageContent.getText().toString()) || mAdapter.listDate().size() != 0) {
                    if ((bundle.getString("type").equals(MessageEnum.TYPE_1.getCode())) && (StringUtils.isEmpty(mSelectTimeContent.getText().toString()))) {
                        showDialog("请选择通知时间哦！");
                        return;
                    }
                    //提交图文说说，图片最多九张
                    if (mAdapter.listDate().size() > 9) {
                        ToastUtils.showToast(this, "图片不能超过9张");
                        return;
                    }
                    if (bundle.getString("type").equals(MessageEnum.TYPE_1.getCode())) {
                        if (StringUtils.isEmpty(mShareOrNoticeContent.getText().toString())) {
                            TextViewDialog mTextViewDialogs = new TextViewDialog(this);
                            mTextViewDialogs.setContent("您当前的通知范围为全公司\n继续发布通知 ");
                            mTextViewDialogs.show();
                            mTextViewDialogs.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                                @Override
                                public void onClick(boolean isSure) {
                                    if (isSure) {
                                        addFriend();
                                    }
                                }
                            });
                        }else {
                            addFriend();
                        }
                    }else {
                        addFriend();
                    }

                } else {
                    showDialog("内容不能为空哦！");
                }
                break;
            //选择通知时间
            case R.id.ll_send_message_select_time:
                // Dialog built by initSelectTimeView; the chosen time arrives in onDateSet.
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            //选择通知提醒
            case R.id.ll_send_message_select_remind:
                // The picked remind text is parsed into minutes by getMessageDate.
                showNoticeRemindDialog(mSelectRemindContent);
                break;
            //选择@
            case R.id.rl_send_message_select_at:
                // @ is offered only for TYPE_0; flag false marks the row as the source.
                if (bundle.getString("type").equals(MessageEnum.TYPE_0.getCode())) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("shareOrNoticeOrAt", "at");
                    mBundle.putBoolean("flag", false);
                    Intent intent = new Intent(getApplicationContext(), ShareOrAtRangeXActivity.class);
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, REQUEST_AT_SHARE_NOTICE);
                } else {
                    Toast.makeText(this, "通知不支持@功能", Toast.LENGTH_SHORT).show();
                }
                break;
            //选择话题
            case R.id.rl_send_message_select_topic:
                // Opens the topic list for the user's company; flag false marks the row as the
                // source, so a typed-name result is wrapped in "#" on both sides.
                Bundle mBundle = new Bundle();
                mBundle.putString("companyId", mUserTable.getCompanyId());
                mBundle.putBoolean("flag", false);
                Intent intent = new Intent(getApplicationContext(), TopicListXActivity.class);
                intent.putExtras(mBundle);
                startActivityForResult(intent, REQUEST_TOPIC);
                break;

            // 分享范围
            case R.id.rl_send_message_share_range:
                // The tag decides whether the picker reports a "share" or a "notice" event back
                // through the bus.
                final Bundle shareBundle = new Bundle();
                if (bundle.getString("type").equals(MessageEnum.TYPE_0.getCode())) {
                    shareBundle.putString("shareOrNoticeOrAt", "share");
                } else {
                    shareBundle.putString("shareOrNoticeOrAt", "notice");
                }

                // Hands the current selection to the picker through static fields of
                // PostShareOrAtMessageEntity, not through the intent; a null list leaves whatever
                // the static field already held.
                if (shareOrNoticeWorkMateList != null) {
                    PostShareOrAtMessageEntity.tWorkMateTables = this.shareOrNoticeWorkMateList;
                }
                if (shareOrNoticeGroupList != null) {
                    PostShareOrAtMessageEntity.tGroupTables = this.shareOrNoticeGroupList;
                }
                if (shareOrNoticeDepartmentList != null) {
                    PostShareOrAtMessageEntity.tDepartmentTables = this.shareOrNoticeDepartmentList;
                }
                final Intent shareIntent = new Intent(getApplicationContext(), ShareOrAtRangeXActivity.class);
                shareIntent.putExtras(shareBundle);
                startActivityForResult(shareIntent, REQUEST_AT_SHARE_NOTICE);
                break;

            case R.id.tv_send_message_share_range:
                // Builds a read-only list of the chosen names, titled by type.
                final ShareOrNoticeListDialog mShareOrNoticeListDialog = new ShareOrNoticeListDialog(this);
                if (bundle.getString("type").equals(MessageEnum.TYPE_0.getCode())) {
                    mShareOrNoticeListDialog.setTitle("分享范围");
                } else {
                    mShareOrNoticeListDialog.setTitle("通知范围");
                }

                // Names are joined with "、": ["A", "B"] gives "A、B", and an empty or null list
                // gives "". Workmates use getUsername, while groups and departments use getName.
                StringBuilder workMates = new StringBuilder();
                if (shareOrNoticeWorkMateList != null && shareOrNoticeWorkMateList.size() > 0) {
                    for (int i = 0; i < shareOrNoticeWorkMateList.size(); i++) {
                        workMates.append(shareOrNoticeWorkMateList.get(i).getUsername());

                        if (i < shareOrNoticeWorkMateList.size() - 1) {
                            workMates.append("、");
                        }
                    }
                }

                StringBuilder groups = new StringBuilder();
                if (shareOrNoticeGroupList != null && shareOrNoticeGroupList.size() > 0) {
                    for (int i = 0; i < shareOrNoticeGroupList.size(); i++) {
                        groups.append(shareOrNoticeGroupList.get(i).getName());

                        if (i < shareOrNoticeGroupList.size() - 1) {
                            groups.append("、");
                        }
                    }
                }

                StringBuilder departments = new StringBuilder();
                if (shareOrNoticeDepartmentList != null) {
                    for (int i = 0; i < shareOrNoticeDepartmentList.size(); i++) {
                        departments.append(shareOrNoticeDepartmentList.get(i).getName());

                        if (i < shareOrNoticeDepartmentList.size() - 1) {
                            departments.append("、");
                        }
                    }
                }
                // Passes the three joined strings separately, in the order workmates, groups,
                // departments.
                mShareOrNoticeListDialog.setContent(workMates.toString(), groups.toString(), departments.toString());
                mShareOrNoticeListDialog.show();
                break;

        }
    }

    /**
     * Hardware back goes through the same confirmation as the back row.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is consumed and confirmed; repeats from a held key go to
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            TextViewDialog mTextViewDialog = new TextViewDialog(this);
            mTextViewDialog.setContent("你的内容还未发送，退出后提醒内容将丢失，是否继续推出退出?");
            mTextViewDialog.show();
            mTextViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                @Override
                public void onClick(boolean isSure) {
                    if (isSure) {
                        finish();
                    }
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Unregisters so events no longer reach this destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The @ lists may be the very objects delivered by the last "at" event, so clearing them
        // also empties those objects for anyone else holding them.
        if (atWorkMateList != null) {
            atWorkMateList.clear();
        }

        if (atGroupList != null) {
            atGroupList.clear();
        }

        if (atDepartmentList != null) {
            atDepartmentList.clear();
        }
    }

    /**
     * Year-to-minute picker from now to 3650 days ahead; its bounds are fixed when initView runs.
     */
    private void initSelectTimeView() {
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365 * 10))
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_status_bar))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_status_bar))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // getMessageDate appends ":00" to this text for noticeTime, so the format produced here
        // has to end at the minutes.
        String text = DateTimeUtils.formatDateTime1(millseconds);
        mSelectTimeContent.setText(text);
    }

    /**
     * Counts only, concatenated without separators: three workmates and two groups give
     * "3个同事2个小组"; nothing selected gives "". The else branches append nothing.
     */
    public String sendList() {
        StringBuffer reString = new StringBuffer("");
        if (shareOrNoticeWorkMateList != null && shareOrNoticeWorkMateList.size() > 0) {
            reString.append(shareOrNoticeWorkMateList.size() + "个同事");
        } else {
            reString.append("");
        }

        if (shareOrNoticeGroupList != null && shareOrNoticeGroupList.size() > 0) {
            reString.append(shareOrNoticeGroupList.size() + "个小组");
        } else {
            reString.append("");
        }


        if (shareOrNoticeDepartmentList != null && shareOrNoticeDepartmentList.size() > 0) {
            reString.append(shareOrNoticeDepartmentList.size() + "个部门");
        } else {
            reString.append("");
        }

        return reString.toString();
    }



    //返回图片或话题
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three cases: the selector result, a camera shot, and a topic recognised by its result
        // code. Cancelled results and null data are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            mAdapter.setList(data.getStringArrayListExtra("result"));
        }else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // Only a camera file that exists is handed to the adapter.
            ArrayList<String> cameraList = new ArrayList<String>();
            if (tempFile.exists()) {
                cameraList.add(tempFile.getAbsolutePath());
                mAdapter.setList(cameraList);
            }
        }else if (resultCode == REQUEST_TOPIC && data != null) {
            // This local bundle shadows the field; it is the topic screen's result.
            Bundle bundle = data.getExtras();
            // A missing "topic" key counts as "send_topic", meaning a chosen topic entity is
            // inserted through resolveResultByTopic. Any other value appends a topic name as plain
            // text.
            if (bundle.getString("topic", "send_topic").equals("send_topic")) {
                JaguarTopicBean topicEntity = (JaguarTopicBean)bundle.getSerializable("topicEntity");
                JaguarAtAndTopicUtil.resolveResultByTopic(mSendMessageContent, mJaguarAtAndTopicUtil, "#ff9800", topicEntity, bundle.getBoolean("flag"));
            }else {
                String content = mSendMessageContent.getText().toString();
                // With flag true only the closing "#" is added after the name; with false the name
                // is wrapped, so "abc" becomes "#abc#".
                if(bundle.getBoolean("flag")) {
                    mSendMessageContent.setText(content + bundle.getString("content") + "#");
                }else {
                    mSendMessageContent.setText(content + "#" + bundle.getString("content") + "#");
                }
            }
        }
    }

    /**
     * Shows a message dialog that closes when confirmed; used for validation errors.
     */
    private void showDialog(String dec) {
        final ShareOrNoticeReturnDialog dialog = new ShareOrNoticeReturnDialog(this);
        dialog.setContent(dec);
        dialog.show();
        dialog.setOnShareOrNoticeReturnDialogListener(new ShareOrNoticeReturnDialog.OnShareOrNoticeReturnDialogListener() {
            @Override
            public void onClick(boolean isSure) {
                if (isSure) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Writes the chosen remind option into tv; getMessageDate parses that text back into minutes.
     */
    public void showNoticeRemindDialog(final TextView tv) {
        final NoticeRemindSelectDialog dialog = new NoticeRemindSelectDialog(this);
        dialog.show();
        dialog.setOnCarBrandDialogListener(new NoticeRemindSelectDialog.OnCarBrandDialogListener() {
            @Override
            public void onClick(String carNum) {
                tv.setText(carNum);
                dialog.dismiss();
            }
        });
    }


    /**
     * Shows progress before any work starts; with images, listImage is cleared so results from an
     * earlier attempt cannot mix in.
     */
    private void addFriend() {
        startProgressDialogNoFinish();
        // luBanImage removes entries from the list it receives as it goes.
        List<String> images = mAdapter.listDate();
        if (images != null && images.size() > 0) {
            listImage.clear();
            luBanImage(images);
        }else {
            submitMessage(null);
        }
    }
    /**
     * Puts the token first, then getMessageDate adds the form fields; picUrl is the comma-joined
     * upload URLs, or null for text only.
     */
    public void submitMessage(String picUrl) {

        RetrofitManager mRetrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", mUserTable.getToken());

        mRetrofitManager = getMessageDate(mRetrofitManager, picUrl);
        mRetrofitManager.decryptJsonObject().goJaguarAddJaguarMessage("friend/add", RetrofitManager.sKey, RetrofitManager.phoneType).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<JaguarAddJaguarMessageBean>>() {
            @Override
            public void onNext(BaseBean<JaguarAddJaguarMessageBean> baseBean) {

                if (baseBean == null) {
                    LogUtils.getInstance().error("上传头像请求baseBean为空!!!");
                    return;
                }

                // On 200 a sticky SendMessageCommitBus is posted so a subscriber that registers
                // later still receives it, then the screen closes. On 401 the login screen opens
                // and the server message is shown.
                if (baseBean.getStatus() == 200) {
                    stopProgressDialog();
                    EventBus.getDefault().postSticky(new SendMessageCommitBus(true));
                    finish();
                }else if (baseBean.getStatus() == 401) {
                    LogUtils.getInstance().error("从SendMessageActivity的submitMessage方法进入LoginActivity的401状态码");
                    stopProgressDialog();
                    startActivity(LoginActivity.class, false);
                    ToastUtils.showToast(SendMessageXActivity.this, baseBean.getMsg());
                } else {
                    // Any other status keeps the screen open with the server's message, so the
                    // user can retry.
                    stopProgressDialog();
                    ToastUtils.showToast(SendMessageXActivity.this, baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Paths of compressed images in selection order; loadImageMap takes them once the whole input
     * list is used up.
     */
    private List<String> listImage = new ArrayList<>();
    //鲁班压缩
    private void luBanImage(final List<String> images) {
        // Works through the list head first: empty paths and paths naming no existing file are
        // removed and skipped, and each remaining image is compressed before the next is started
        // from onSuccess.
        if (images.size() <= 0) {
            return;
        }

        String imagePath = images.get(0);
        if (StringUtils.isEmpty(imagePath)) {
            images.remove(0);
            luBanImage(images);
            return;
        }

        if (!new File(imagePath).exists()) {
            images.remove(0);
            luBanImage(images);
            return;
        }

       File file = new File(imagePath);
        // Logs size in whole kilobytes, so a 1500-byte file shows as 1kb.
        LogUtils.getInstance().error("鲁班压缩前的大小:" + file.length()/1024 + "kb");
        // Compresses at gear 3 and names each output after the current time in milliseconds.
        Luban.with(this)
                .load(new File(imagePath))
                .putGear(3)
                .setRenameListener(filePath -> System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        LogUtils.getInstance().error("鲁班压缩后的大小:" + file.length()/1024 + "kb");
                        LogUtils.getInstance().error("LuBan压缩后图片路径-------------->" + file.getAbsolutePath());
                        // The compressed path is stored before the head is removed and the
                        // recursion continues.
                        listImage.add(file.getAbsolutePath());
                        images.remove(0);
                        luBanImage(images);


                        // Checked after the recursive call returns: once nothing is left, upload
                        // starts. For [a, missing], a's success removes a, the recursion drops
                        // "missing" and returns, and the list is then empty.
                        if (images.size() <= 0) {
                            loadImageMap(listImage);
                        }
                    }
                    // A compression failure shows a toast and stops progress; the images still
                    // queued are not processed and nothing is submitted.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(SendMessageXActivity.this, "压缩出问题了");
                        stopProgressDialog();
                    }
                }).launch();

        // Blocks the calling thread for 100 ms after every launch, including the ones started from
        // onSuccess.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts one upload per file at once. Replies can arrive in any order, so each URL is stored
     * under its index, with a trailing comma on every entry but the last, and the message is
     * submitted only once every upload has succeeded.
     */
    public void loadImageMap(final List<String> lists) {
        final Map<String, String> taskMap = new HashMap<>();
        for (int i = 0; i < lists.size(); i++) {
            final int position = i;
            File file = new File(lists.get(i));
            // The whole file is sent as the request body, with the token and a millisecond
            // timestamp passed alongside.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            RetrofitManager.getInstance().create(BaseApiServer.class).uploadImage(requestBody, mUserTable.getToken(), System.currentTimeMillis()).compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<String>>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean == null) {
                        LogUtils.getInstance().error("SendMessageActivity上传头像请求baseBean为空!!！");
                        return;
                    }
                    // A 200 reply whose data converts to an empty string is not counted, so the
                    // map never fills and no submission follows.
                    if (baseBean.getStatus() == 200) {
                        if (!StringUtils.isEmpty(baseBean.getData().toString())) {
                            LogUtils.getInstance().error("接收上传图片的路径 position" + position + "-----" + baseBean.getData().toString());
                            // Example: three files answered in the order 2, 0, 1 produce {"2":
                            // "u2", "0": "u0,", "1": "u1,"}, which joins by index to "u0,u1,u2".
                            if (position == lists.size() - 1) {
                                taskMap.put("" + position, baseBean.getData().toString());
                            }else {
                                taskMap.put("" + position, baseBean.getData().toString() + ",");
                            }
                            if (taskMap.size() == lists.size()) {
                                StringBuilder returnData = new StringBuilder();
                                for (int i = 0; i < taskMap.size(); i++) {
                                    returnData.append(taskMap.get("" + i));
                                }
                                submitMessage(returnData.toString());
                                LogUtils.getInstance().error("接收上传图片的全部路径 用逗号拼接的!!!returnData.toString() == " + returnData.toString());
                            }

                        }

                    }else  if (baseBean.getStatus() == 401) {
                        // A 401 on any upload opens the login screen; the other uploads still
                        // complete on their own.
                        LogUtils.getInstance().error("从SendMessageActivity的loadImageMap方法进入LoginActivity的401状态码");
                        startActivity(LoginActivity.class, false);
                        ToastUtils.showToast(SendMessageXActivity.this, baseBean.getMsg());
                    }else {
                        ToastUtils.showToast(SendMessageXActivity.this, baseBean.getMsg());
                    }
                }
            });
        }
    }
    /**
     * Adds every message field to the request and returns the same manager. Lists of ids are
     * joined with commas and the trailing comma is cut off, so department ids 3 and 7 become
     * "3,7"; an empty list adds no field.
     */
    private RetrofitManager getMessageDate(RetrofitManager mRetrofitManager, String picUrl) {
        //userId发表朋友Id
        mRetrofitManager.put("userId", mUserTable.getId());
        //发表内容
        if (mSendMessageContent.getText().toString().contains("\t")) {
            // Tab characters in the text are sent as "#".
            mRetrofitManager.put("content", mSendMessageContent.getText().toString().replaceAll("\t", "#"));
        }else {
            mRetrofitManager.put("content", mSendMessageContent.getText().toString());
        }
        LogUtils.getInstance().info("content========" + mSendMessageContent.getText().toString());
        //话题
        if (!StringUtils.isEmpty(getTopic())) {
            mRetrofitManager.put("topic", getTopic());
        }
        //说说类别
        mRetrofitManager.put("type",  bundle.getString("type"));
        //通知时间
        if (!StringUtils.isEmpty(mSelectTimeContent.getText().toString()) && !mSelectTimeContent.getText().toString().equals("请选择")) {
            // Skipped when the time text is empty or still reads "请选择"; otherwise seconds are
            // appended to the picked minute.
            mRetrofitManager.put("noticeTime", mSelectTimeContent.getText().toString() + ":00");
        }
        //提前时间
        if (!StringUtils.isEmpty(mSelectRemindContent.getText().toString()) && !mSelectRemindContent.getText().toString().equals("请选择")) {
            // advanceTime is in minutes: "2小时" gives 120, "1天" gives 1440, "1周" gives 10080 and
            // "30分钟" gives 30. Hours, days and weeks read only the first character, so they assume
            // a single-digit count.
            if (mSelectRemindContent.getText().toString().contains("小时")) {
                mRetrofitManager.put("advanceTime", "" + Integer.parseInt(mSelectRemindContent.getText().toString().substring(0, 1)) * 60);
            }else if (mSelectRemindContent.getText().toString().contains("天")) {
                mRetrofitManager.put("advanceTime", "" + Integer.parseInt(mSelectRemindContent.getText().toString().substring(0, 1)) * 60 * 24);
            }else if (mSelectRemindContent.getText().toString().contains("周")) {
                mRetrofitManager.put("advanceTime", "" + Integer.parseInt(mSelectRemindContent.getText().toString().substring(0, 1)) * 60 * 24 * 7);
            }else if (mSelectRemindContent.getText().toString().contains("分钟")) {
                mRetrofitManager.put("advanceTime", "" + Integer.parseInt(mSelectRemindContent.getText().toString().replace("分钟", "")));
            }else {
                // Unrecognised remind text and an empty selection both send 0.
                mRetrofitManager.put("advanceTime", "0");
            }
        }else {
            mRetrofitManager.put("advanceTime", "0");
        }

        //添加日报参数
        mRetrofitManager.put("dailyId", "0");

        //说说图片地址
        if (!StringUtils.isEmpty(picUrl)) {
            // Only sent when images were uploaded.
            mRetrofitManager.put("imageUrls", picUrl);
        }


        //选择分享部门
        String shareDepartmentIdsStr = "";
        // Range ids come from the lists set by "share"/"notice" bus events.
        if (shareOrNoticeDepartmentList != null && shareOrNoticeDepartmentList.size() > 0) {
            for (DepartmentTable departmentTable : shareOrNoticeDepartmentList) {
                shareDepartmentIdsStr = shareDepartmentIdsStr + departmentTable.getId() + ",";
            }
        }
        if (!StringUtils.isEmpty(shareDepartmentIdsStr)) {
            mRetrofitManager.put("shareDepartmentIds", shareDepartmentIdsStr.substring(0, shareDepartmentIdsStr.length() - 1));
        }

        //选择分享小组
        String shareGroupIdsStr = "";
        if (shareOrNoticeGroupList != null && shareOrNoticeGroupList.size() > 0) {
            for (GroupTable groupTable : shareOrNoticeGroupList) {
                shareGroupIdsStr = shareGroupIdsStr + groupTable.getId() + ",";
            }
        }
        if (!StringUtils.isEmpty(shareGroupIdsStr)) {
            mRetrofitManager.put("shareGroupIds", shareGroupIdsStr.substring(0, shareGroupIdsStr.length() - 1));
        }


        //选择分享个人
        String shareWorkmateIdsStr = "";
        if (shareOrNoticeWorkMateList != null && shareOrNoticeWorkMateList.size() > 0) {
            for (WorkMateTable workMateTable : shareOrNoticeWorkMateList) {
                shareWorkmateIdsStr = shareWorkmateIdsStr + workMateTable.getId() + ",";
            }
        }
        if (!StringUtils.isEmpty(shareWorkmateIdsStr)) {
            mRetrofitManager.put("shareUserIds", shareWorkmateIdsStr.substring(0, shareWorkmateIdsStr.length() - 1));
        }


        //是否全公司，固定为0
        mRetrofitManager.put("isShareAllStaff", "0");
        // The "all staff" flags are always 0; the selected ranges are the only targets sent.
        mRetrofitManager.put("isAtAllStaff", "0");

        //选择@部门
        String atDepartmentIdsStr = "";
        // @ ids come from the helper, not from the at lists: departments from getStateList, groups
        // from getBranchList and workmates from getPersonList, as the loop types show.
        if (mJaguarAtAndTopicUtil.getStateList() != null && mJaguarAtAndTopicUtil.getStateList().size() > 0) {
            for (DepartmentTable departmentTable : mJaguarAtAndTopicUtil.getStateList()) {
                atDepartmentIdsStr = atDepartmentIdsStr + departmentTable.getId() + ",";
            }
        }
        if (!StringUtils.isEmpty(atDepartmentIdsStr)) {
            mRetrofitManager.put("atDepartmentIds", atDepartmentIdsStr.substring(0, atDepartmentIdsStr.length() - 1));
        }

        //选择@小组
        String atGroupIdsStr = "";

        if (mJaguarAtAndTopicUtil.getBranchList() != null && mJaguarAtAndTopicUtil.getBranchList().size() > 0) {
            for (GroupTable groupTable : mJaguarAtAndTopicUtil.getBranchList()) {
                atGroupIdsStr = atGroupIdsStr + groupTable.getId() + ",";
            }
        }

        if (!StringUtils.isEmpty(atGroupIdsStr)) {
            mRetrofitManager.put("atGroupIds", atGroupIdsStr.substring(0, atGroupIdsStr.length() - 1));
        }

        //选择@个人
        String atWorkmateIdsStr = "";
        if (mJaguarAtAndTopicUtil.getPersonList() != null && mJaguarAtAndTopicUtil.getPersonList().size() > 0) {
            for (WorkMateTable workMateTable : mJaguarAtAndTopicUtil.getPersonList()) {
                atWorkmateIdsStr = atWorkmateIdsStr + workMateTable.getId() + ",";
            }
        }
        if (!StringUtils.isEmpty(atWorkmateIdsStr)) {
            mRetrofitManager.put("atUserIds", atWorkmateIdsStr.substring(0, atWorkmateIdsStr.length() - 1));
        }

        //话题
        String topicStr = "";
        // Both sides of the single & are evaluated, so getTopicList is called for its size even
        // when the null test fails.
        if (mJaguarAtAndTopicUtil.getTopicList() != null & mJaguarAtAndTopicUtil.getTopicList().size() > 0) {
            for (JaguarTopicBean jaguarTopicBean : mJaguarAtAndTopicUtil.getTopicList()) {
                // Each id is wrapped on both sides and the results are concatenated: ids 4 and 9
                // give "#4##9#".
                topicStr = topicStr + "#" + jaguarTopicBean.getId() + "#";
            }
        }
        if (!StringUtils.isEmpty(topicStr)) {
            mRetrofitManager.put("topicIds", topicStr);
        }
        return mRetrofitManager;

    }

    /**
     * Collects every "#…#" span made of CJK characters or word characters from the text, joined
     * without separators: "hi #abc# and #x#" gives "#abc##x#". Empty text gives "".
     */
    private String getTopic() {
        StringBuffer reString = new StringBuffer();
        if (!StringUtils.isEmpty(mSendMessageContent.getText().toString())) {
            Pattern p = Pattern.compile("#[\u4e00-\u9fa5\\w]+#");
            Matcher m = p.matcher(mSendMessageContent.getText().toString());
            while (m.find()) {
                reString.append(m.group());
            }

        }
        return reString.toString();
    }


    /***
     * 申请成功
     */
    @PermissionSucceed(requestCode = STORAGE_REQUEST_CODE)
    private void success() {

    }
    /**
     * Supplies the layout inflated for this screen; BaseActivity binds the fields above to it.
     */
    @Override
    protected int initContentView() {
        return R.layout.x_ac_send_message;
    }
}
