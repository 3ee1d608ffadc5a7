/*
 * A general two-button prompt with a title, a message that may be plain or styled text, and
 * customizable confirm and cancel labels. All clicks go through one handler. Confirm notifies the
 * listener with true and then closes. Cancel, or a tap on the outer root, closes without
 * notifying, and a tap on the inner body is ignored. The listener therefore never receives false;
 * a caller can tell a cancel only by the missing callback.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;

/**
 * @Description 公共切换弹框
 */
public class TextViewDialog extends SimpleDialog implements View.OnClickListener {
    public View mView;
    public LinearLayout mDialog, mDialogChild;
    public TextView mTitle, mContent, mBtnSure, mBtnCancel;

    public OnTextViewDialogListener onTextViewDialogListener;

    public void setOnTextViewDialogListener(OnTextViewDialogListener onTextViewDialogListener) {
        this.onTextViewDialogListener = onTextViewDialogListener;
    }

    public interface OnTextViewDialogListener {
        void onClick(boolean isOK);
    }

    public TextViewDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.x_dialog_text_view, null);
        setContentView(view);
        mView = view;
        initView();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    /**
     * Overload for text that carries spans, such as coloured or bold parts, which a plain String
     * cannot hold.
     */
    public void setContent(SpannableStringBuilder content) {
        mContent.setText(content);
    }

    private void initView() {
        mDialog = mView.findViewById(R.id.dialog_text_view);
        mDialogChild = mView.findViewById(R.id.dialog_text_view_child);
        mTitle = mView.findViewById(R.id.dialog_text_view_title);
        mContent = mView.findViewById(R.id.dialog_text_view_content);
        mBtnSure = mView.findViewById(R.id.dialog_text_view_sure);
        mBtnCancel = mView.findViewById(R.id.dialog_text_view_cancel);

        initEvent();
    }

    /**
     * Changes only the label; the button's behaviour in onClick stays the same.
     */
    public void setConfirmText(String content) {
        mBtnSure.setText(content);
    }

    public void setCancelText(String content) {
        mBtnCancel.setText(content);
    }

    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Confirm calls the listener before the final dismiss, so the callback runs while the
        // dialog is still showing.
        if (view == mBtnSure) {
            if (onTextViewDialogListener != null) {
                onTextViewDialogListener.onClick(true);
            }
        } else if (view == mBtnCancel) {
            dismiss();
        } else if (view == mDialogChild) {
            // clicks inside the dialog body keep it open
            return;
        } else {
            dismiss();
        }
        dismiss();
    }
}
