/*
 * Shows a full-width popup built from a data-binding layout, in which one tappable row shows or
 * hides a second row and swaps an arrow icon to match. The constructor binds the layout, sizes the
 * window and then calls initView, which reads the binding.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.databinding.LayoutPopDailyInvitationBinding;

public class DailyInvitationWindow extends PopupWindow {
    public View mView;
    protected LayoutPopDailyInvitationBinding mBinding;
    public Context context;
    /**
     * Starts false, so the first tap shows llView3 with the up icon, and each later tap flips the
     * state.
     */
    private boolean expand = false;

    public DailyInvitationWindow(Context context) {
        super(context);
        this.context = context;
        mBinding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.layout_pop_daily_invitation, null, false));
        if (mBinding != null) {
            setContentView(mBinding.getRoot());
            mView = mBinding.getRoot();
        }
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        // A fully transparent background together with setOutsideTouchable lets a tap outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        // The listener reads and writes the expand field, so the icon and the visibility of
        // llView3 stay in step across taps.
        mBinding.llView4.setOnClickListener(view -> {
            expand = !expand;
            if (expand) {
                mBinding.ivView1.setImageResource(R.mipmap.icon_triangle_up_selected);
                mBinding.llView3.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivView1.setImageResource(R.mipmap.icon_triangle_down_selected);
                // INVISIBLE keeps the space of llView3 in the layout, so the popup does not shrink
                // when the row is hidden.
                mBinding.llView3.setVisibility(View.INVISIBLE);
            }
        });
    }
}
