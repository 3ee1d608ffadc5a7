/*
 * Pops up a menu over a dimmed backdrop: on open, icon buttons slide from offset spots to raised
 * ones while a background image grows from nothing; on close the moves run backwards, then the
 * view hides. setNotifyLayout chooses four buttons or the appointment button alone and stores the
 * choice in isJing, which open and close both read, so it belongs before toggle. toggle keeps
 * isOpen and ignores requests for the current state. Taps on the content area close the menu;
 * button taps, like each open and close, go to one OnMenuToggleListener.
 */
package com.valdatro.xibaojing.widget.intelligent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.UserManager;

public class IntelligentCoachMenuView extends FrameLayout implements View.OnClickListener {
    private ConstraintLayout content;
    private ImageView ivAppointment, ivBodyConstitutionCenter, ivGiveCustomer, ivAIJing;
    private CustomizedImageView ivMenuBg;
    /**
     * Holds only the opening animation; close builds a separate local set, so this field keeps
     * pointing at the last opening.
     */
    private AnimatorSet animatorSet;
    /**
     * The most recently requested state; the end callback in close reads it to skip hiding when
     * the menu was reopened meanwhile.
     */
    private boolean isOpen = false;
    /**
     * True when all four buttons are shown; it picks which animation set open and close play, and
     * stays true until setNotifyLayout says otherwise.
     */
    private boolean isJing = true;
    private OnMenuToggleListener listener;


    public IntelligentCoachMenuView(@NonNull Context context) {
        this(context, null);
    }

    public IntelligentCoachMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntelligentCoachMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come before initView, because the findViewById lookups search the children this
        // inflation adds.
        inflate(getContext(), R.layout.view_intelligent_coach_menu, this);
        initView(context);
    }

    public void initView(Context context) {
        ivAppointment = findViewById(R.id.iv_appointment);
        ivMenuBg = findViewById(R.id.iv_menu_bg);
        content = findViewById(R.id.content);
        ivBodyConstitutionCenter = findViewById(R.id.iv_body_constitution_center);
        ivGiveCustomer = findViewById(R.id.iv_giveCustomer);
        ivAIJing = findViewById(R.id.iv_ai_jing);
        // A tap on the content view closes the menu; see onClick.
        content.setOnClickListener(this);
        ivAppointment.setOnClickListener(this);
        ivBodyConstitutionCenter.setOnClickListener(this);
        ivGiveCustomer.setOnClickListener(this);
        ivAIJing.setOnClickListener(this);


    }

    /**
     * Only the UserManager check decides the result; the userTable argument is not read here.
     */
    public void setNotifyLayout(UserTable userTable) {
        if (UserManager.isCompanyValdaTroAndExperience()) {
            isJing = true;
            ivBodyConstitutionCenter.setVisibility(View.VISIBLE);
            ivGiveCustomer.setVisibility(View.VISIBLE);
            ivAIJing.setVisibility(View.VISIBLE);
        } else {
            isJing = false;
            ivBodyConstitutionCenter.setVisibility(View.GONE);
            ivGiveCustomer.setVisibility(View.GONE);
            ivAIJing.setVisibility(View.GONE);
        }
    }

    /**
     * isOpen changes only after open or close has started its animation, so the end callback of a
     * later close sees the newest request.
     */
    public void toggle(boolean open) {
        if (isOpen == open) return;
        if (open) {
            open();
        } else {
            close();
        }
        isOpen = open;
    }

    /**
     * In the four-button layout, appointment moves horizontally from 41dp to 0 while rising from 0
     * to -108dp, body center mirrors it from -41dp, and the two other buttons come in from ±111dp
     * while rising 66dp. The background grows from 0 to 264 by 150dp, and all of it runs together
     * for 300 ms. The "width" and "height" animators find setWidth and setHeight on
     * CustomizedImageView by name, since ObjectAnimator resolves properties that way.
     */
    private void open() {
        animatorSet = new AnimatorSet();
        if (isJing) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(ivAppointment, "translationY", 0, -DisplayUtils.dip2px(getContext(), 108)),
                    ObjectAnimator.ofFloat(ivAppointment, "translationX", DisplayUtils.dip2px(getContext(), 41), 0),
                    ObjectAnimator.ofFloat(ivBodyConstitutionCenter, "translationY", 0, -DisplayUtils.dip2px(getContext(), 108)),
                    ObjectAnimator.ofFloat(ivBodyConstitutionCenter, "translationX", -DisplayUtils.dip2px(getContext(), 41), 0),
                    ObjectAnimator.ofFloat(ivGiveCustomer, "translationY", 0, -DisplayUtils.dip2px(getContext(), 66)),
                    ObjectAnimator.ofFloat(ivGiveCustomer, "translationX", DisplayUtils.dip2px(getContext(), 111), 0),
                    ObjectAnimator.ofFloat(ivAIJing, "translationY", 0, -DisplayUtils.dip2px(getContext(), 66)),
                    ObjectAnimator.ofFloat(ivAIJing, "translationX", -DisplayUtils.dip2px(getContext(), 111), 0),
                    ObjectAnimator.ofInt(ivMenuBg, "width", 0, DisplayUtils.dip2px(getContext(), 264)),
                    ObjectAnimator.ofInt(ivMenuBg, "height", 0, DisplayUtils.dip2px(getContext(), 150))
            );
        } else {
            // With only the appointment button, it rises 111dp, and its horizontal offset stays
            // fixed at 41dp from start to end.
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(ivAppointment, "translationY", 0, -DisplayUtils.dip2px(getContext(), 111)),
                    ObjectAnimator.ofFloat(ivAppointment, "translationX", DisplayUtils.dip2px(getContext(), 41), DisplayUtils.dip2px(getContext(), 41)),
                    ObjectAnimator.ofInt(ivMenuBg, "width", 0, DisplayUtils.dip2px(getContext(), 264)),
                    ObjectAnimator.ofInt(ivMenuBg, "height", 0, DisplayUtils.dip2px(getContext(), 150))
            );
        }
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility and the 30% black backdrop (alpha 0x4D of 0xFF) are applied when the
                // animation starts, and the listener hears open right away.
                setVisibility(VISIBLE);
                setBackgroundColor(Color.parseColor("#4D000000"));
                if (listener != null) listener.onMenuToggle(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removes this listener once the opening is finished.
                animatorSet.removeAllListeners();
            }
        });
        animatorSet.start();
        // Asks ancestor views not to intercept touch events while the menu is open; close releases
        // this when its animation begins.
        requestDisallowInterceptTouchEvent(true);
    }

    private void close() {
        // Runs the moves of open in reverse: the buttons drop back to 0 and return to the
        // horizontal offsets open started from, and the background shrinks to 0.
        AnimatorSet animatorSet = new AnimatorSet();
        if (isJing) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(ivAppointment, "translationY", -DisplayUtils.dip2px(getContext(), 108), 0),
                    ObjectAnimator.ofFloat(ivAppointment, "translationX", 0, DisplayUtils.dip2px(getContext(), 41)),
                    ObjectAnimator.ofFloat(ivBodyConstitutionCenter, "translationY", -DisplayUtils.dip2px(getContext(), 108), 0),
                    ObjectAnimator.ofFloat(ivBodyConstitutionCenter, "translationX", 0, -DisplayUtils.dip2px(getContext(), 41)),
                    ObjectAnimator.ofFloat(ivGiveCustomer, "translationY", -DisplayUtils.dip2px(getContext(), 66), 0),
                    ObjectAnimator.ofFloat(ivGiveCustomer, "translationX", 0, DisplayUtils.dip2px(getContext(), 111)),
                    ObjectAnimator.ofFloat(ivAIJing, "translationY", -DisplayUtils.dip2px(getContext(), 66), 0),
                    ObjectAnimator.ofFloat(ivAIJing, "translationX", 0, -DisplayUtils.dip2px(getContext(), 111)),
                    ObjectAnimator.ofInt(ivMenuBg, "width", DisplayUtils.dip2px(getContext(), 264), 0),
                    ObjectAnimator.ofInt(ivMenuBg, "height", DisplayUtils.dip2px(getContext(), 150), 0)
            );
        } else {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(ivAppointment, "translationY", -DisplayUtils.dip2px(getContext(), 111), 0),
                    ObjectAnimator.ofFloat(ivAppointment, "translationX", DisplayUtils.dip2px(getContext(), 41), DisplayUtils.dip2px(getContext(), 41)),
                    ObjectAnimator.ofInt(ivMenuBg, "width", DisplayUtils.dip2px(getContext(), 264), 0),
                    ObjectAnimator.ofInt(ivMenuBg, "height", DisplayUtils.dip2px(getContext(), 150), 0)
            );
        }
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden and cleared only after the collapse has played, otherwise the menu would
                // vanish at once; skipped if the menu was reopened meanwhile.
                if (isOpen) return;
                setVisibility(GONE);
                animatorSet.removeAllListeners();
                setBackgroundColor(Color.TRANSPARENT);
                // Unlike open, which reports at the start, close reports only after the collapse
                // has finished.
                if (listener != null) listener.onMenuToggle(false);
            }
        });
        animatorSet.start();
        requestDisallowInterceptTouchEvent(false);
    }


    @Override
    public void onClick(View v) {
        // Button taps only forward to the listener and never close the menu themselves; with no
        // listener set, they do nothing.
        int i = v.getId();
        if (i == R.id.content) {
            toggle(false);
        } else if (i == R.id.iv_appointment) {
            if (listener != null) listener.onAppointmentClick();
        } else if (i == R.id.iv_body_constitution_center) {
            if (listener != null) listener.onBodyConstitutionCenterClick();
        } else if (i == R.id.iv_giveCustomer) {
            if (listener != null) listener.onGiveCustomerClick();
        } else if (i == R.id.iv_ai_jing) {
            if (listener != null) listener.onAiJingChat();
        }
    }


    /**
     * onMenuToggle(true) fires when the opening starts and onMenuToggle(false) after a finished
     * close; each of the other methods matches one button.
     */
    public interface OnMenuToggleListener {
        void onMenuToggle(boolean open);

        void onAppointmentClick();

        void onBodyConstitutionCenterClick();

        void onGiveCustomerClick();

        void onAiJingChat();
    }

    /**
     * Holds one listener; a new call replaces the old one, and null silences callbacks, because
     * every call site checks for null.
     */
    public void setOnMenuToggleListener(OnMenuToggleListener listener) {
        this.listener = listener;
    }
}
