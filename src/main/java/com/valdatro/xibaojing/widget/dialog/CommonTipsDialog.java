/*
 * A confirm-style tips dialog with an optional title, description, checkbox line and one or two
 * buttons, assembled by the nested Builder. create inflates the layout, hides each piece whose
 * text is empty, and sizes the right button by whether the left one stays visible. show then
 * builds the dialog if needed, positions it and displays it. The checkbox state is mirrored into
 * the builder so getCheckStatus can be read after the user acts, and the dialog shows only for a
 * live Activity, letting just the first key press of each showing reach the default key handling.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.DisplayUtils;

public class CommonTipsDialog extends Dialog {

    private View contentView;
    private Context mContext;
    /**
     * True after the first key-down of a showing; show resets it.
     */
    private boolean mIsCanceled = false;

    public CommonTipsDialog(Context context) {
        super(context, R.style.PluginDialog);
        mContext = context;
    }

    @Override
    public void show() {
        try {
            // Shows nothing for a non-Activity or finishing Activity context; exceptions from
            // showing are printed, not thrown.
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
        // Makes a second dismiss, like the one that follows the cancel in onBackPressed, a no-op.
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
        // Every key-down after the first in one showing is consumed without effect.
        if (mIsCanceled) {
            return true;
        }
        mIsCanceled = true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The builder always sets the dialog cancelable, so super cancels it, firing any
        // OnCancelListener, before this dismiss.
        super.onBackPressed();
        dismiss();
    }

    /**
     * Holds the settings and the one built dialog; the view fields are looked up anew by each
     * create.
     */
    public static class Builder {
        private Context mContext;
        private CommonTipsDialog mDialog;
        private String mTitle;
        private String mDescription;
        private String mCheckTip;
        private String mLeftText;
        private int mLeftButtonBgResourceId;
        private String mRightText;
        private int mRightButtonBgResourceId;
        /**
         * The initial checkbox state used by create and the value getCheckStatus returns; updated
         * by taps on the check line.
         */
        private boolean mIsChecked = false;
        private View.OnClickListener mLeftOnClickListener;
        private View.OnClickListener mRightOnClickListener;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private boolean mIsCanceledOnTouchOutside = true;
        private TextView mDesView;
        private TextView mLeftView;
        private TextView mRightView;
        private LinearLayout mButtonLayout;
        private LinearLayout mCheckLayout;
        private CheckBox mCheckBox;
        private TextView mCheckView;
        private TextView mTitleView;

        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setDescription(String description) {
            mDescription = description;
            return this;
        }

        public Builder setCheckTip(String checkTip) {
            mCheckTip = checkTip;
            return this;
        }

        public Builder setLeftButton(String text, int buttonBgResId, View.OnClickListener onClickListener) {
            mLeftText = text;
            mLeftButtonBgResourceId = buttonBgResId;
            mLeftOnClickListener = onClickListener;
            return this;
        }

        public Builder setRightButton(String text, int buttonBgResId, View.OnClickListener onClickListener) {
            mRightText = text;
            mRightButtonBgResourceId = buttonBgResId;
            mRightOnClickListener = onClickListener;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setIsCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
            mIsCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        /**
         * Builds a new dialog on every call and stores it in mDialog, replacing any earlier one.
         */
        public CommonTipsDialog create() {
            mDialog = new CommonTipsDialog(mContext);
            LinearLayout linearLayout;
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            linearLayout = (LinearLayout) inflater.inflate(R.layout.dialog_common_tips_layout,
                    null);

            mTitleView = linearLayout.findViewById(R.id.dialog_title);
            mDesView = linearLayout.findViewById(R.id.dialog_content);
            mCheckLayout = linearLayout.findViewById(R.id.dialog_check_layout);
            mCheckBox = linearLayout.findViewById(R.id.dialog_check);
            mCheckView = linearLayout.findViewById(R.id.dialog_check_tip);
            mButtonLayout = linearLayout.findViewById(R.id.button_layout);
            mRightView = linearLayout.findViewById(R.id.dialog_right);
            mLeftView = linearLayout.findViewById(R.id.dialog_left);
            // The title and description are set to GONE when empty, so no blank row takes up
            // space.
            if (!TextUtils.isEmpty(mTitle)) {
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(mTitle);
            } else {
                mTitleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mDescription)) {
                mDesView.setVisibility(View.VISIBLE);
                mDesView.setText(mDescription);
            } else {
                mDesView.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mButtonLayout.getLayoutParams();

            // With no check tip the check line is hidden and the buttons get a 25 dp top margin in
            // its place; with a tip the margin drops to 0 and the check line sits directly above
            // them.
            if (TextUtils.isEmpty(mCheckTip)) {
                mCheckLayout.setVisibility(View.GONE);
                layoutParams.topMargin = DisplayUtils.dip2px(mContext, 25);
            } else {
                mCheckLayout.setVisibility(View.VISIBLE);
                layoutParams.topMargin = 0;
                mCheckView.setText(mCheckTip);
                mCheckBox.setChecked(mIsChecked);
                // A tap anywhere on the line toggles the box, and the new state is copied to
                // mIsChecked so getCheckStatus sees it; a later dialog from this builder starts
                // with that last state.
                mCheckLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCheckBox.setChecked(!mCheckBox.isChecked());
                        mIsChecked = mCheckBox.isChecked();
                    }
                });
            }
            // Reassigns the edited params so the margin change takes effect.
            mButtonLayout.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(mRightText)) {
                mRightView.setVisibility(View.VISIBLE);
                mRightView.setText(mRightText);
            } else {
                mRightView.setVisibility(View.GONE);
            }
            // Zero background ids leave the layout's own button backgrounds.
            if (mLeftButtonBgResourceId != 0) {
                mLeftView.setBackgroundResource(mLeftButtonBgResourceId);
            }
            if (mRightButtonBgResourceId != 0) {
                mRightView.setBackgroundResource(mRightButtonBgResourceId);
            }
            // A null listener is accepted and leaves the button without a click handler; this code
            // adds no dismiss to button clicks, so the listeners must close the dialog themselves
            // if that is wanted.
            mRightView.setOnClickListener(mRightOnClickListener);
            // The left button is only ever hidden here, never made visible, so when text is given
            // it keeps the visibility from the layout.
            if (!TextUtils.isEmpty(mLeftText)) {
                mLeftView.setText(mLeftText);
            } else {
                mLeftView.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams) mRightView.getLayoutParams();
            // With two buttons the right one gets a 118 dp minimum width and a 19 dp gap; alone it
            // gets 255 dp, which equals 118 + 19 + 118, so it spans the space the pair would take.
            if (mLeftView.getVisibility() == View.VISIBLE) {
                mRightView.setMinWidth(DisplayUtils.dip2px(mContext, 118));
                rightLayoutParams.leftMargin = DisplayUtils.dip2px(mContext, 19);
            } else {
                mRightView.setMinWidth(DisplayUtils.dip2px(mContext, 255));
                rightLayoutParams.leftMargin = 0;
            }
            mRightView.setLayoutParams(rightLayoutParams);
            mLeftView.setOnClickListener(mLeftOnClickListener);

            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            mDialog.setContentView(linearLayout, contentParams);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(mIsCanceledOnTouchOutside);
            if (null != mOnCancelListener) {
                mDialog.setOnCancelListener(mOnCancelListener);
            }
            return mDialog;
        }

        /**
         * Builds only when no dialog is held; if the dialog is already showing or has no window,
         * it is just returned.
         */
        public CommonTipsDialog show(int style, int x, int y) {
            if (mDialog == null) {
                mDialog = create();
            }
            Window window = mDialog.getWindow();
            if (!mDialog.isShowing() && window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Style 0 means centred; otherwise the value is the window gravity, with x and y
                // as offsets, and the width is fixed at 303 dp.
                if (style == 0) {
                    params.gravity = Gravity.CENTER;
                } else {
                    params.gravity = style;
                }

                params.width = DisplayUtils
                        .dip2px(mContext, 303);
                params.x = x;
                params.y = y;

                mDialog.show();
            }
            return mDialog;
        }

        /**
         * Reflects the state set by the last tap on the check line, or the false default if the
         * user never tapped it.
         */
        public boolean getCheckStatus() {
            return mIsChecked;
        }

        public void dismiss() {
            if (null != mDialog) {
                mDialog.dismiss();
            }
        }

        /**
         * Returns false before any dialog is built, without throwing.
         */
        public boolean isDialogShowing() {
            return mDialog != null && mDialog.isShowing();
        }
    }
}
