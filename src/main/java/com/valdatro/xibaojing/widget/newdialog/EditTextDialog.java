/*
 * Shows an input dialog with a title, an EditText and Sure and Cancel buttons. Clicks on the root,
 * the white panel and both buttons go to onClick. Sure calls the listener with true and then
 * dismisses, a tap on the panel is ignored, and Cancel or a tap on the root dismisses.
 * setDatePickListener installs the listener, and because the interface is package-private only
 * code in this package can name it.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;

/**
 * 自定义输入信息提示框
 */
public class EditTextDialog extends SimpleDialog implements View.OnClickListener{
    /**
     * 根布局LL
     */
    public LinearLayout mDialog;
    /**
     * 白色部分布局LL
     */
    public LinearLayout mDialogChild;
    /**
     * 内容部分（输入框）ET
     */
    public EditText mContent;
    /**
     * 确定Tv
     */
    public TextView mBtnSure;
    /**
     * 取消Tv
     */
    public TextView mBtnCancel;
    /**
     * 提示框标题
     */
    public TextView mTitle;
    /**
     * xml布局view
     */
    public View mView;
    /**
     * 自定义回调
     */
    public OnEditTextDialogListener onEditTextDialogListener;

    public EditTextDialog(Context context){
        super(context);

        // 根布局
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.x_dialog_edit_text, null);

        this.setContentView(view);

        mView = view;

        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mDialog = mView.findViewById(R.id.dialog_edit_text);

        mDialogChild = mView.findViewById(R.id.dialog_edit_text_child);
        mTitle = mView.findViewById(R.id.dialog_edit_text_title);
        mContent = mView.findViewById(R.id.dialog_edit_text_content);

        mBtnSure = mView.findViewById(R.id.dialog_edit_text_sure);
        mBtnCancel = mView.findViewById(R.id.dialog_edit_text_cancel);

        initEvent();
    }

    /**
     * 初始化自定义点击回调
     */
    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, so the listener can still read mContent while the
        // dialog is showing.
        if (v == mBtnSure) {
            if(onEditTextDialogListener!=null){
                onEditTextDialogListener.onClick(true);
            }
        }else if(v == mBtnCancel){
            dismiss();
        }else if(v == mDialogChild){
            // Panel taps return early so they skip the final dismiss; without this, tapping inside
            // the panel would close the dialog.
            return;
        }else{
            dismiss();
        }
        dismiss();
    }

    /**
     * 输入提示框点击事件监听接口
     * @param isClose 关闭true
     */
    interface OnEditTextDialogListener {
        public void onClick(boolean isClose);
    }

    /**
     * 自定义确定按钮
     *
     * @param onEditTextDialogListener 自定义确定按钮
     */
    public void setDatePickListener(OnEditTextDialogListener onEditTextDialogListener) {
        this.onEditTextDialogListener = onEditTextDialogListener;
    }

}
