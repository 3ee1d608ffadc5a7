/*
 * Shows a full-screen comment editor as a DialogFragment with a transparent window background, and
 * on API 21 and above a status bar tinted color_status_bar. A touch that ends above the top of the
 * scroll view dismisses it, as does the Back key while the input has focus. The send label checks
 * the text for emptiness and for a 500-character limit and shows a toast in either case.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.ImmerseManager;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

/**
 * 每日战况评论弹框
 */
public class DayReportCommentDialog extends DialogFragment{
    public View mView;
    public LinearLayout mRoot;
    public LinearLayout mDialogChild;
    public EditText mContent;
    public TextView mSend;
    /**
     * Set in onCreate from getActivity().
     */
    private Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=getActivity();
        // Applies a normal style with a Holo light DialogWhenLarge theme that has no action bar;
        // setStyle has to come before the dialog is created, which calling it in onCreate ensures.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.x_dialog_day_report_edit_text,null);

        mRoot = mView.findViewById(R.id.dialog_day_report_edit_text_root);
        mDialogChild = mView.findViewById(R.id.dialog_day_report_edit_text_child);
        mContent = mView.findViewById(R.id.et_dialog_day_report_info_comment);
        mSend = mView.findViewById(R.id.tv_dialog_day_report_info_comment);
        // The transparent window background leaves the layout's own colors to decide what shows
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mView.getContext(),R.color.transparent)));
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){

            getDialog().getWindow().setStatusBarColor(getActivity().getResources().getColor(R.color.color_status_bar));
        }
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The scroll view's top is read on every event, so layout changes are picked up.
                // For example, with that top at 600 px, a release at y 400 dismisses and one at y
                // 700 does not. Returning true consumes every touch on the root, including the
                // DOWN that the UP depends on.
                int height = mView.findViewById(R.id.scroll_view_dialog_day_report_edit_text).getTop();
                int y=(int)event.getY();
                if (event.getAction()==MotionEvent.ACTION_UP){
                    if (y<height){
                        dismiss();
                    }
                }

                return true;
            }
        });
        mContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back sends both a down and an up event, and each one reaches this branch, calls
                // dismiss and is consumed.
                if (keyCode==KeyEvent.KEYCODE_BACK){
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text, as judged by StringUtils.isEmpty, and text over 500 characters each
                // show their own toast; length counts UTF-16 chars, so 500 passes and 501 fails.
                if(StringUtils.isEmpty(mContent.getText().toString())){
                    ToastUtils.showToast(getActivity(),"内容不能为空");
                }else if (mContent.getText().toString().length()>500){
                    ToastUtils.showToast(getActivity(),"内容需在500字以内");
                }

            }
        });
        return mView;
    }

    private void initImmerse() {
        Window window = getDialog().getWindow();
        int color = getActivity().getResources().getColor(R.color.color_status_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上版本使用转换颜色为实体颜色的方法
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            //当前页面显示键盘时改变某控件位置或高度
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            View childAt = contentView.getChildAt(0);
            if (childAt != null) {
                childAt.setFitsSystemWindows(true);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 5.0以下版本使用虚拟一条状态栏的方法
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //当前页面显示键盘时改变某控件位置或高度
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            View childAt = contentView.getChildAt(0);
            if (childAt != null) {
                childAt.setFitsSystemWindows(true);
            }
            // 创建一条虚拟状态条
            View view = new View(activity);
            //设置虚拟状态栏宽、高
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmerseManager.getStatusBarHeight(activity)));
            //设置状态栏颜色
            view.setBackgroundColor(color);
            //将虚拟状态栏添加到布局中
            contentView.addView(view);
        }
    }
}
