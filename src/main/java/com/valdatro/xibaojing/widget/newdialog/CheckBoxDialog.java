/*
 * Shows a confirm dialog with a title, content, Sure and Cancel buttons, and a remind row that
 * switches between a yes pair and a no pair of icon and text. Every click goes to onClick. A tap
 * on the remind row swaps which pair is visible and flips isRemind without closing. Sure calls the
 * listener and, when isRemind is true, commits checkBoxDialogRemind as true through
 * SharedPrefUtils. Taps on the white child area are ignored, and any other tap dismisses.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.SharedPrefUtils;

/**
 * 自定义CheckBox类型提示框(及单确定按钮)，回调用
 */
public class CheckBoxDialog extends SimpleDialog implements View.OnClickListener{
    /**
     * 根布局LL
     */
    public LinearLayout mDialog;
    /**
     * 白色部分布局LL
     */
    public LinearLayout mDialogChild;
    /**
     * 提示框content
     */
    public TextView mContent;
    /**
     * 提示框标题
     */
    public TextView mTitle;
    /**
     * 取消Tv
     */
    public TextView mBtnCancel;
    /**
     * 确定Tv
     */
    public TextView mBtnSure;
    /**
     * tv_是否提醒type是
     */
    public TextView mCheckBoxContentYes;
    /**
     * tv_是否提醒type否
     */
    public TextView mCheckBoxContentNo;
    /**
     * iv_是否提醒type否
     */
    public ImageView mCheckBoxButtonNo;
    /**
     * iv_是否提醒type是
     */
    public ImageView mCheckBoxButtonYes;
    /**
     * ll是否提醒Row布局块
     */
    public LinearLayout mCheckBoxRoot;
    /**
     * 是否提醒true
     */
    public boolean isRemind = false;
    /**
     * xml布局view
     */
    public View mView;
    /**
     * 自定义回调
     */
    public OnCheckBoxDialogListener onCheckBoxDialogListener;

    public CheckBoxDialog(Context context) {
        super(context);

        // 根布局
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.x_dialog_check_box, null);

        this.setContentView(view);

        mView = view;

        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Both mDialog and mDialogChild get click handlers, so onClick can tell a tap on the root,
        // which dismisses, from a tap on the white panel, which is ignored.
        mDialog = mView.findViewById(R.id.dialog_check_box);

        mDialogChild = mView.findViewById(R.id.dialog_check_box_child);
        mTitle = mView.findViewById(R.id.dialog_check_box_title);
        mContent = mView.findViewById(R.id.dialog_check_box_content);

        mCheckBoxRoot = mView.findViewById(R.id.ll_dialog_check_box_remind);

        mCheckBoxButtonNo = mView.findViewById(R.id.iv_dialog_check_box_remind_no);
        mCheckBoxButtonYes = mView.findViewById(R.id.iv_dialog_check_box_remind_yes);

        mCheckBoxContentNo = mView.findViewById(R.id.tv_dialog_check_box_remind_no);
        mCheckBoxContentYes = mView.findViewById(R.id.tv_dialog_check_box_remind_yes);

        mBtnSure = mView.findViewById(R.id.dialog_check_box_sure);
        mBtnCancel = mView.findViewById(R.id.dialog_check_box_cancel);

        // Runs only after every view field is set, because initEvent attaches listeners to those
        // fields.
        initEvent();
    }

    /**
     * 设置提示框内容
     */
    public void setContent(String content) {
        mContent.setText(content);
    }


    /**
     * 初始化自定义点击回调
     */
    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mCheckBoxRoot.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSure) {
            if (onCheckBoxDialogListener != null) {
                // The preference write sits inside the listener check and runs after the callback
                // returns; the commit variant writes synchronously.
                onCheckBoxDialogListener.onClick(true);
                if (isRemind) {
                    SharedPrefUtils.getInstance().putBooleanValueCommit("checkBoxDialogRemind", true);
                }
            }
        } else if (v == mCheckBoxRoot) {//点击提醒布局状态变更
            // For example, with isRemind false, a tap hides the no pair, shows the yes pair and
            // sets isRemind to true; a second tap restores the no pair and sets it back to false.
            // The return keeps the dialog open.
            if (isRemind) {
                mCheckBoxButtonNo.setVisibility(View.VISIBLE);
                mCheckBoxButtonYes.setVisibility(View.GONE);
                mCheckBoxContentNo.setVisibility(View.VISIBLE);
                mCheckBoxContentYes.setVisibility(View.GONE);
            } else {
                mCheckBoxButtonNo.setVisibility(View.GONE);
                mCheckBoxButtonYes.setVisibility(View.VISIBLE);
                mCheckBoxContentNo.setVisibility(View.GONE);
                mCheckBoxContentYes.setVisibility(View.VISIBLE);
            }
            isRemind = !isRemind;
            return;
        } else if (v == mBtnCancel) {
            dismiss();
        } else if (v == mDialogChild) {
            // Taps on the white panel return early so they never reach dismiss.
            return;
        } else {
            dismiss();
        }
        // Reached after the Sure branch, so Sure closes the dialog even when no listener is set.
        dismiss();
    }

    /**
     * 提示框点击事件监听接口
     *
     * @param isClose 关闭true
     */
    public interface OnCheckBoxDialogListener {
        public void onClick(boolean isClose);
    }

    /**
     * 自定义确定按钮
     *
     * @param onCheckBoxDialogListener 自定义确定按钮
     */
    public void setOnCheckBoxDialogListener(OnCheckBoxDialogListener onCheckBoxDialogListener) {
        this.onCheckBoxDialogListener = onCheckBoxDialogListener;
    }

}
