/*
 * Shows a dropdown popup with four contact buttons for a customer, each calling a LinkUtil method.
 * The SMS and phone buttons pass the stored customer mobile. The content sits inside a
 * TriangleIndicatorWrapperView. The five-argument showAsDropDown sets the triangle, sizing and
 * touch flags, shows the popup, then dims the activity window. The dismiss listener set in init
 * undoes that dim. The activity is held only through a weak reference.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.LinkUtil;
import com.valdatro.xibaojing.utils.ScreenUtils;
import com.valdatro.xibaojing.utils.SizeUtil;

import java.lang.ref.WeakReference;

public class MakeAppointmentPopUpWindow extends PopupWindow {

    /**
     * A weak reference, so this popup alone does not keep the activity from being garbage
     * collected; every use reads it through get().
     */
    private WeakReference<Activity> activityRef;
    private TriangleIndicatorWrapperView rootWrapperView;
    private LinearLayout llQWChat, llSendSms, llWeChat, llCallPhone;
    private String customerMobile;

    public MakeAppointmentPopUpWindow(Activity activity) {
        super(activity);
        this.activityRef = new WeakReference<>(activity);
        init(activity);
    }

    public static MakeAppointmentPopUpWindow getInstance(Activity activity) {
        return new MakeAppointmentPopUpWindow(activity);
    }

    public void init(Context context) {
        rootWrapperView = new TriangleIndicatorWrapperView(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_make_appointment_pop_window, null);
        // The content fills the wrapper's width at a fixed 80dp height.
        rootWrapperView.setContentView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dp2px(80));
        llQWChat = contentView.findViewById(R.id.ll_qwchat);
        llSendSms = contentView.findViewById(R.id.ll_sms);
        llWeChat = contentView.findViewById(R.id.ll_wechat);
        llCallPhone = contentView.findViewById(R.id.ll_call_phone);

        llQWChat.setOnClickListener(v -> LinkUtil.sendWeWorkChat(activityRef.get()));
        // customerMobile is read at click time, so setCustomerMobile may be called at any point
        // before the user taps.
        llSendSms.setOnClickListener(v -> LinkUtil.sendSMS(activityRef.get(), customerMobile));
        llWeChat.setOnClickListener(v -> LinkUtil.sendWeChat(activityRef.get()));
        llCallPhone.setOnClickListener(v -> LinkUtil.callPhone(activityRef.get(), customerMobile));
        
        // Restores full alpha and clears the dim flag that showAsDropDown set, whatever closed the
        // popup.
        setOnDismissListener(() -> {
            // 确保activity仍然存在
            Activity activity = activityRef.get();
            if (activity != null) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
        setContentView(rootWrapperView);
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff, boolean isAnchorTop, int triangleOffset) {
        rootWrapperView.setTriangleOrientation(isAnchorTop, triangleOffset, true);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        Activity activity = activityRef.get();
        // The width is the screen width less 32dp; for example, a 360dp-wide screen gives a 328dp
        // popup.
        setWidth(ScreenUtils.getScreenWidth(activity) - SizeUtil.dp2px(32));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Calls PopupWindow's own three-argument overload, not this method.
        showAsDropDown(anchor, xoff, yoff);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dimming is applied only after the popup is shown, and the dismiss listener reverses it.
        lp.alpha = .7f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
