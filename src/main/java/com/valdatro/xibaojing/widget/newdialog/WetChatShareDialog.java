/*
 * A share sheet offering two targets, contacts and the friend circle, each with its own listener
 * interface that takes no arguments. Choosing either target calls its listener, if one is set, and
 * then closes the sheet. The cancel text or a tap on the outer root closes the sheet without a
 * callback, and a tap on the inner body is ignored, so the sheet stays open.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;

/**
 * @Description 微信分享界面
 */
public class WetChatShareDialog extends SimpleDialog implements View.OnClickListener {
    public View mView;
    public LinearLayout mContacts, mFriendCircle, mChild;
    public RelativeLayout mRoot;
    public TextView tvCancel;

    /**
     * Both listeners are optional and independent; if one is null, that choice just closes the
     * sheet with no further action.
     */
    public OnShareContactsDialogListener onShareContactsDialogListener;
    public OnShareFriendCircleDialogListener onShareFriendCircleDialogListener;

    public void setOnShareContactsDialogListener(OnShareContactsDialogListener onShareContactsDialogListener) {
        this.onShareContactsDialogListener = onShareContactsDialogListener;
    }

    public interface OnShareContactsDialogListener {
        void onClick();
    }

    public void setOnShareFriendCircleDialogListener(OnShareFriendCircleDialogListener onShareFriendCircleDialogListener) {
        this.onShareFriendCircleDialogListener = onShareFriendCircleDialogListener;
    }

    public interface OnShareFriendCircleDialogListener {
        void onClick();
    }

    public WetChatShareDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.x_dialog_wetchat_share, null);
        setContentView(view);
        mView = view;
        initView();
    }

    private void initView() {
        mRoot = mView.findViewById(R.id.ll_ac_wx_share_root);
        mChild = mView.findViewById(R.id.ll_ac_wx_share_child);
        mContacts = mView.findViewById(R.id.ll_ac_wx_share_contacts);
        mFriendCircle = mView.findViewById(R.id.ll_ac_wx_share_friend_circle);
        tvCancel = mView.findViewById(R.id.tv_cancel);

        mContacts.setOnClickListener(this);
        mFriendCircle.setOnClickListener(this);
        // Registering the body makes it clickable, so its taps stop there and are ignored in
        // onClick instead of reaching the root, which would close the sheet.
        mChild.setOnClickListener(this);
        mRoot.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The listener runs before dismiss, so it is called while the sheet is still showing.
        if (view == mContacts) {
            if (onShareContactsDialogListener != null) {
                onShareContactsDialogListener.onClick();
            }
        } else if (view == mFriendCircle) {
            if (onShareFriendCircleDialogListener != null) {
                onShareFriendCircleDialogListener.onClick();
            }
        } else if (view == tvCancel) {
            dismiss();
        } else if (view == mChild) {
            // clicks inside the dialog body keep it open
            return;
        } else {
            dismiss();
        }
        dismiss();
    }


}
