/*
 * Shows a summary of the recipients chosen for sharing, in up to three sections (work partners,
 * groups, departments), and asks the user to confirm before submitting. setContent shows or hides
 * each header together with its text, depending on whether that section's string is empty. The
 * confirm button notifies the listener with true and closes the dialog. A tap on the body is
 * ignored, and a tap on the outer root closes the dialog without a callback, so the listener hears
 * only about the confirm button.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.StringUtils;

/**
 * @Description 共享提交的 列表信息 必须是点击确定 才可以 进行提交
 */
public class ShareOrNoticeListDialog extends SimpleDialog implements View.OnClickListener {
    public View mView;
    public LinearLayout mDialog, mDialogChild;
    public TextView mTitle, mWorkMateHeader, mWorkMateContent, mGroupHeader, mGroupContent, mDepartmentHeader, mDepartmentContent, mBtnSure;

    /**
     * When this is left null, confirming simply closes the dialog.
     */
    public OnShareOrNoticeListDialogListener onShareOrNoticeListDialogListener;

    public void setOnShareOrNoticeListDialogListener(OnShareOrNoticeListDialogListener onShareOrNoticeListDialogListener) {
        this.onShareOrNoticeListDialogListener = onShareOrNoticeListDialogListener;
    }

    public interface OnShareOrNoticeListDialogListener {
        void onClick(boolean isOK);
    }

    public ShareOrNoticeListDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.x_dialog_share_notice_list, null);
        setContentView(view);
        mView = view;
        initView();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Each argument controls one section on its own. For example, workContent "A, B" with the
     * other two empty leaves only the work-partner header and text visible. Visibility is set in
     * both branches, so a later call with different input reveals or hides sections left over from
     * an earlier call.
     */
    public void setContent(String workContent, String groupContent, String departmentContent) {

        //工作伙伴
        if (StringUtils.isEmpty(workContent)) {
            mWorkMateHeader.setVisibility(View.GONE);
            mWorkMateContent.setVisibility(View.GONE);
        } else {
            mWorkMateHeader.setVisibility(View.VISIBLE);
            mWorkMateContent.setVisibility(View.VISIBLE);
            mWorkMateContent.setText(workContent);
        }

        //分组
        if (StringUtils.isEmpty(groupContent)) {
            mGroupHeader.setVisibility(View.GONE);
            mGroupContent.setVisibility(View.GONE);
        } else {
            mGroupHeader.setVisibility(View.VISIBLE);
            mGroupContent.setVisibility(View.VISIBLE);
            mGroupContent.setText(groupContent);
        }

        //部门
        if (StringUtils.isEmpty(departmentContent)) {
            mDepartmentHeader.setVisibility(View.GONE);
            mDepartmentContent.setVisibility(View.GONE);
        } else {
            mDepartmentHeader.setVisibility(View.VISIBLE);
            mDepartmentContent.setVisibility(View.VISIBLE);
            mDepartmentContent.setText(departmentContent);
        }
    }

    /**
     * Headers are looked up separately from their contents so that setContent can hide a whole
     * section, label included.
     */
    private void initView() {
        mDialog = mView.findViewById(R.id.dialog_share_notice_list_root);
        mDialogChild = mView.findViewById(R.id.dialog_share_notice_list_child);
        mTitle = mView.findViewById(R.id.dialog_share_notice_list_title);

        mWorkMateHeader = mView.findViewById(R.id.dialog_share_notice_list_mate_header);
        mWorkMateContent = mView.findViewById(R.id.dialog_share_notice_list_mate_content);

        mGroupHeader = mView.findViewById(R.id.dialog_share_notice_list_group_header);
        mGroupContent = mView.findViewById(R.id.dialog_share_notice_list_group_content);

        mDepartmentHeader = mView.findViewById(R.id.dialog_share_notice_list_department_header);
        mDepartmentContent = mView.findViewById(R.id.dialog_share_notice_list_department_content);
        mBtnSure = mView.findViewById(R.id.dialog_share_notice_list_sure_commit);

        initEvent();
    }

    private void initEvent() {
        mDialog.setOnClickListener(this);
        mDialogChild.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener always receives true; closing without confirming never calls it.
        if (view == mBtnSure) {
            if (onShareOrNoticeListDialogListener != null) {
                onShareOrNoticeListDialogListener.onClick(true);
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
