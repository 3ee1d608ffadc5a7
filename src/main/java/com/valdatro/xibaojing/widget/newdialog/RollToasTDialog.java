/*
 * Shows a full-screen dialog with an optional title, content text and a confirm button, inflated
 * from its layout on construction. Clicks on the outer root and on the button dismiss it. Clicks
 * on the inner content container are swallowed, so a touch inside the card keeps the dialog open.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;

/**
 * 说明提示框：标题（为空时不显示）、说明文字和一个“我知道了”按钮，点击按钮或内容以外区域关闭。
 */
public class RollToasTDialog extends SimpleDialog implements View.OnClickListener {
    public View mView;
    public LinearLayout mDialog, mDialogChild;
    public TextView mTitle, mContent, mBtnSure;

    public RollToasTDialog(Context context) {
        super(context);
        // Inflated with no parent. setContentView, as overridden in SimpleDialog, then stretches
        // the window to full screen.
        View view = LayoutInflater.from(context).inflate(R.layout.x_dialog_roll_toast, null);
        setContentView(view);
        mView = view;
        // initView looks up children through mView, so mView must be assigned first.
        initView();
    }

    private void initView() {
        mDialog = mView.findViewById(R.id.dialog_roll_toast);
        mDialogChild = mView.findViewById(R.id.dialog_roll_toast_child);
        mTitle = mView.findViewById(R.id.dialog_roll_toast_title);
        mContent = mView.findViewById(R.id.dialog_roll_toast_content);
        mBtnSure = mView.findViewById(R.id.dialog_roll_toast_sure);

        mDialog.setOnClickListener(this);
        // Giving the inner container a listener makes it clickable and consume its own clicks, so
        // they do not fall through to the root and dismiss.
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
        // A null or empty title uses GONE rather than INVISIBLE, so the title takes no space.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        if (v == mDialogChild) {
            // 点击内容区域不关闭
            return;
        }
        dismiss();
    }
}
