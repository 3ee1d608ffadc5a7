/*
 * A confirm dialog that needs no typed input: the title and message come from setters, and only
 * the confirm button does anything. Its click handler never dismisses, so closing the dialog after
 * the listener fires is up to whoever holds it.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;

/**
 * @Description 共享信息必 须无需输入文本 只需要点击确定即可执行方法
 */
public class ShareOrNoticeReturnDialog extends SimpleDialog implements View.OnClickListener {
    public View mView;
    public LinearLayout mDialog, mDialogChild;
    public TextView mTitle, mContent, mBtnSure;

    /**
     * May stay null, in which case the confirm button has no effect at all.
     */
    public OnShareOrNoticeReturnDialogListener onShareOrNoticeReturnDialogListener;

    public void setOnShareOrNoticeReturnDialogListener(OnShareOrNoticeReturnDialogListener onShareOrNoticeReturnDialogListener) {
        this.onShareOrNoticeReturnDialogListener = onShareOrNoticeReturnDialogListener;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    public interface OnShareOrNoticeReturnDialogListener {
        void onClick(boolean isOK);
    }

    public ShareOrNoticeReturnDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.x_dialog_share_notice_return, null);
        setContentView(view);
        mView = view;
        initView();
    }

    private void initView() {
        mDialog = mView.findViewById(R.id.share_notice_dialog_return);
        mDialogChild = mView.findViewById(R.id.share_notice_dialog_text_view_child);
        mTitle = mView.findViewById(R.id.share_notice_dialog_text_view_title);
        mContent = mView.findViewById(R.id.share_notice_dialog_text_view_content);
        mBtnSure = mView.findViewById(R.id.share_notice_dialog_text_view_sure);
        initEvent();
    }


    /**
     * The root and body are registered as well, but onClick takes no action on their taps.
     */
    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Only the confirm button is acted on, and it reports true. Every other tap, including one
        // on the outer root, leaves the dialog showing.
        if (view == mBtnSure) {
            if (onShareOrNoticeReturnDialogListener != null) {
                onShareOrNoticeReturnDialogListener.onClick(true);
            }
        }
    }
}
