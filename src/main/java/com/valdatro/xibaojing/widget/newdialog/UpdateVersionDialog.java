/*
 * Prompts the user to install a new app version, with an update button, an optional decline button
 * and a text area for release notes. The mCancelable flag, set through the overridden
 * setCancelable, turns on a forced-update mode: the decline button is hidden, key presses are
 * swallowed and only the update button responds. In normal mode, decline and the outer root close
 * the dialog, while the update button only notifies the listener and leaves closing to the caller.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.StringUtils;

public class UpdateVersionDialog extends SimpleDialog implements View.OnClickListener {
    public Button mBtUpdate;
    public TextView mBtUpdateNo;
    public LinearLayout mChild;
    public TextView mContent;
    public RelativeLayout mRoot;
    public View mView;

    // 是否强制更新
    public boolean mCancelable = false;

    public OnUpdateVersionDialogListener onUpdateVersionDialogListener;

    public void setOnUpdateVersionDialogListener(OnUpdateVersionDialogListener onUpdateVersionDialogListener) {
        this.onUpdateVersionDialogListener = onUpdateVersionDialogListener;
    }

    public interface OnUpdateVersionDialogListener {
        void onClick(boolean isOK);
    }

    public UpdateVersionDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.x_dialog_update_version, null);
        setContentView(view);
        mView = view;
        initView();
    }

    private void initView() {
        mBtUpdate = mView.findViewById(R.id.bt_update_version_yes);
        mBtUpdateNo = mView.findViewById(R.id.bt_update_version_no);
        mContent = mView.findViewById(R.id.bt_update_version_content_text);
        mChild = mView.findViewById(R.id.ll_ac_update_version_child);
        mRoot = mView.findViewById(R.id.ll_ac_update_version_root);

        mBtUpdate.setOnClickListener(this);
        mBtUpdateNo.setOnClickListener(this);
        mChild.setOnClickListener(this);
        mRoot.setOnClickListener(this);
    }

    public void setContent(String content) {
        // Content that StringUtils.isEmpty reports as empty is ignored, so the layout's default
        // text or the previous message stays.
        if (!StringUtils.isEmpty(content)) {
            mContent.setText(content);
        }
    }

    /**
     * Here true selects forced-update mode: setCancelable(true) hides the decline button and
     * setCancelable(false) shows it again. The value is kept in mCancelable for onClick and
     * onKeyDown to read.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (cancelable) {
            mBtUpdateNo.setVisibility(View.GONE);
        } else {
            mBtUpdateNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // In forced mode every tap except on the update button is dropped, so the dialog cannot be
        // closed from its own views.
        if (mCancelable) {
            if (view == mBtUpdate) {
                if (onUpdateVersionDialogListener != null) {
                    onUpdateVersionDialogListener.onClick(true);
                }
            }
            return;
        }

        // The update button does not dismiss, so the dialog stays up while the caller handles the
        // update.
        if (view == mBtUpdate) {
            if (onUpdateVersionDialogListener != null) {
                onUpdateVersionDialogListener.onClick(true);
            }
        } else if (view == mBtUpdateNo) {
            dismiss();
        } else if (view == mChild) {
        } else {
            dismiss();
        }
    }

    // 强制更新，屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key event while forced mode is on, not only the back key.
        if (mCancelable) {
            // 屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
