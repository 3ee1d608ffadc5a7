/*
 * A bottom sheet dialog, styled with a fixed theme, that forces its sheet to the fully expanded
 * state every time it starts. The content view given to the constructor must be the same view
 * later passed to setContentView, because onStart reads that view's parent, the sheet container,
 * to get its BottomSheetBehavior.
 */
package com.valdatro.xibaojing.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * describ：底部弹窗基类
 */
public class BaseBottomDialog extends BottomSheetDialog {

    private Context mContext;
    private View mContentView;

    public BaseBottomDialog(Context context, View contentView ) {
        super(context, R.style.BottomSheetDialogBg);
        this.mContext = context;
        this.mContentView = contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ViewParent parent = mContentView.getParent();
        LogUtils.getInstance().info("bottom dialog show !!!");
        // BottomSheetBehavior.from throws IllegalArgumentException when the parent's layout params
        // carry no BottomSheetBehavior, so show must come after setContentView with this same
        // view.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) parent);
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
