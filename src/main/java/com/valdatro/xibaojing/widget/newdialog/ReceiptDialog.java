/*
 * A goods-receipt confirmation dialog that inflates its layout, looks up a title, a message, a
 * confirm button and two container views, and sends every click through one onClick. The confirm
 * button reports true to the listener and then closes the dialog. A tap on the inner body is
 * ignored, so the dialog stays open. A tap on the outer container closes it without notifying
 * anyone. Title, message and button text are set after construction through the setters.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;

/**
 * @Description 收货弹框
 */
public class ReceiptDialog extends SimpleDialog implements View.OnClickListener {
    public View mView;
    public LinearLayout mDialog, mDialogChild;
    public TextView mTitle, mContent, mBtnSure;

    /**
     * Optional; when it is null, the confirm button still closes the dialog but nothing is
     * notified.
     */
    public OnReceiptDialogListener onReceiptDialogListener;

    public void setOnReceiptDialogListener(OnReceiptDialogListener onReceiptDialogListener) {
        this.onReceiptDialogListener = onReceiptDialogListener;
    }

    public interface OnReceiptDialogListener {
        void onClick(boolean isOK);
    }

    public ReceiptDialog(Context context) {
        super(context);
        // Inflated with no parent, so the layout's root view becomes the dialog content; initView
        // must run after this because it reads mView.
        View view = LayoutInflater.from(context).inflate(R.layout.x_dialog_receipt, null);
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

    public void setBtnText(String text) {
        mBtnSure.setText(text);
    }

    private void initView() {
        mDialog = mView.findViewById(R.id.receipt_dialog_text_view);
        mDialogChild = mView.findViewById(R.id.receipt_dialog_text_view_child);
        mTitle = mView.findViewById(R.id.receipt_dialog_text_view_title);
        mContent = mView.findViewById(R.id.receipt_dialog_text_view_content);
        mBtnSure = mView.findViewById(R.id.receipt_dialog_text_view_sure);

        initEvent();
    }

    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button reaches the listener, and it always passes true; no path here
        // passes false.
        if (view == mBtnSure) {
            if (onReceiptDialogListener != null) {
                onReceiptDialogListener.onClick(true);
            }
        } else if (view == mDialogChild) {
            // clicks inside the dialog body keep it open
            return;
        } else {
            dismiss();
        }
        dismiss();
    }
}
