/*
 * A centred, fixed-width success popup with a title, description, image and close icon, built
 * through the nested Builder. Builder.create inflates the layout, fills in only the fields that
 * were set, and wires the close icon. Builder.show builds the dialog only if none is held,
 * positions its window by gravity and offsets, then calls the dialog's own show. That show runs
 * only for a live Activity context and resets the flag that lets onKeyDown pass through just the
 * first key press of each showing.
 */
package com.valdatro.xibaojing.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.DisplayUtils;

public class CommitSuccessDialog extends Dialog {

    private View contentView;
    private Context mContext;
    /**
     * Set by the first key-down after each show and cleared by show; while it is set, onKeyDown
     * swallows keys.
     */
    private boolean mIsCanceled = false;

    public CommitSuccessDialog(Context context) {
        super(context, R.style.PluginDialog);
        mContext = context;
    }

    @Override
    public void show() {
        try {
            // A non-Activity context or a finishing Activity makes this a silent no-op; any
            // exception thrown while showing is printed and swallowed rather than propagated.
            if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                super.show();
                mIsCanceled = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        // The guard makes repeated dismiss calls harmless, such as the one onBackPressed makes
        // after super has already cancelled the dialog.
        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentView = view;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once one key-down has reached the default handling, later ones are consumed here and do
        // nothing until the next show clears the flag.
        if (mIsCanceled) {
            return true;
        }
        mIsCanceled = true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The builder always sets the dialog cancelable, so super cancels and dismisses it; the
        // extra dismiss then stops at the isShowing guard.
        super.onBackPressed();
        dismiss();
    }

    /**
     * Collects optional content and listeners, then builds and holds one dialog in mDialog; show,
     * dismiss and isDialogShowing all act on that held instance.
     */
    public static class Builder {
        private Context mContext;
        private CommitSuccessDialog mDialog;
        private String mTitle;
        private String mDescContent;
        private View.OnClickListener mXOnClickListener;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private boolean mIsCanceledOnTouchOutside = true;
        private TextView mDescView;
        private ImageView mCloseIv;
        private TextView mTitleView;
        private int mContentImage;
        private ImageView mContentIv;

        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        public CommitSuccessDialog.Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public CommitSuccessDialog.Builder setDescContent(String content) {
            mDescContent = content;
            return this;
        }

        public CommitSuccessDialog.Builder setXOnClickListener(View.OnClickListener onClickListener) {
            mXOnClickListener = onClickListener;
            return this;
        }

        public CommitSuccessDialog.Builder setContentImage(int resId){
            mContentImage = resId;
            return this;
        }

        public CommitSuccessDialog.Builder setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public CommitSuccessDialog.Builder setIsCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
            mIsCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        /**
         * Each call builds a fresh dialog and replaces mDialog, so a builder reused after create
         * or show drives only the newest one.
         */
        public CommitSuccessDialog create() {
            mDialog = new CommitSuccessDialog(mContext);
            LinearLayout linearLayout;
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            linearLayout = (LinearLayout) inflater.inflate(R.layout.dialog_commit_success_layout,
                    null);

            mTitleView = linearLayout.findViewById(R.id.titleTv);
            mDescView = linearLayout.findViewById(R.id.descContentTv);
            mContentIv = linearLayout.findViewById(R.id.contentIv);
            mCloseIv = linearLayout.findViewById(R.id.closeDialog);
            // An empty or null title or description leaves the layout's own text in place instead
            // of clearing it.
            if (!TextUtils.isEmpty(mTitle)) {
                mTitleView.setText(mTitle);
            }

            if (!TextUtils.isEmpty(mDescContent)) {
                mDescView.setText(mDescContent);
            }

            // Zero means no image was set, since Android resource ids are never 0; the layout's
            // default image then stays.
            if (mContentImage != 0) {
                mContentIv.setImageDrawable(mContext.getResources().getDrawable(mContentImage));
            }

            if (mXOnClickListener == null) {
                mCloseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This resolves to Builder.dismiss, which closes the held dialog if one
                        // exists.
                        dismiss();
                    }
                });
            } else {
                mCloseIv.setOnClickListener(mXOnClickListener);
            }


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            mDialog.setContentView(linearLayout, layoutParams);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(mIsCanceledOnTouchOutside);
            if (null != mOnCancelListener) {
                mDialog.setOnCancelListener(mOnCancelListener);
            }
            return mDialog;
        }

        public CommitSuccessDialog show(int style, int x, int y) {
            // Reuses a dialog already built by create, so setter changes made after that are not
            // applied here.
            if (mDialog == null) {
                mDialog = create();
            }
            Window window = mDialog.getWindow();
            if (!mDialog.isShowing() && window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // A style of 0 means centred; any other value is used directly as Gravity flags,
                // for example Gravity.BOTTOM, with x and y as offsets from that placement.
                if (style == 0) {
                    params.gravity = Gravity.CENTER;
                } else {
                    params.gravity = style;
                }

                // The width is 303 dp converted to pixels, written into the window's attribute
                // object before the dialog is shown.
                params.width = DisplayUtils
                        .dip2px(mContext, 303);
                params.x = x;
                params.y = y;

                mDialog.show();
            }
            return mDialog;
        }

        public void dismiss() {
            if (null != mDialog) {
                mDialog.dismiss();
            }
        }

        public boolean isDialogShowing() {
            return mDialog != null && mDialog.isShowing();
        }
    }
}
