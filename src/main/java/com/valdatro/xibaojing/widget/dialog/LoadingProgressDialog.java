/*
 * Builds a loading dialog with no title and a transparent background from a layout, and lets
 * callers set its message text. Only the createDialog factory sets up the content and the message
 * view, so setMessage needs a dialog obtained from it. Key presses go to an optional listener
 * before the default handling runs.
 */
package com.valdatro.xibaojing.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import com.valdatro.xibaojing.R;

/**
 * 网络请求时的加载框：转圈加提示文字。
 * 自身不响应返回键取消，按键交给OnProgressKeyDownListener，由页面决定是否关闭。
 */
public class LoadingProgressDialog extends Dialog {

    private TextView mMessageView;
    private OnProgressKeyDownListener onProgressKeyDownListener;

    /**
     * Private, so instances come only from createDialog, which does the setup that setMessage
     * depends on.
     */
    private LoadingProgressDialog(Context context) {
        super(context);
    }

    public static LoadingProgressDialog createDialog(Context context) {
        LoadingProgressDialog dialog = new LoadingProgressDialog(context);
        // Must run before setContentView, because the platform rejects window feature requests
        // once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loading_progress_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is not cancelable, so back does not dismiss it by itself. Closing is left to
        // whoever handles the listener callback.
        dialog.setCancelable(false);
        dialog.mMessageView = dialog.findViewById(R.id.tv_loading_progress_message);
        return dialog;
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
    }

    public void setOnProgressKeyDownListener(OnProgressKeyDownListener onProgressKeyDownListener) {
        this.onProgressKeyDownListener = onProgressKeyDownListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The listener hears every key, not only back, and the default handling still runs
        // afterwards.
        if (onProgressKeyDownListener != null) {
            onProgressKeyDownListener.progressKeyDown();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载框显示时的按键回调
     */
    public interface OnProgressKeyDownListener {
        void progressKeyDown();
    }
}
