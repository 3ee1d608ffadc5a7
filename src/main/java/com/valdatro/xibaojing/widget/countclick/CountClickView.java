/*
 * A purchase-count stepper: an editable number field between a minus image button and a plus image
 * button, inflated into this horizontal LinearLayout. The constructor reads styled sizes first,
 * then init inflates the layout, applies those sizes and wires every listener. Button clicks parse
 * the field, step the count within getMinCount and getMaxCount, refresh the button images through
 * judgeTheViews and report to the OnClickAfterListener. Typed input is clamped in onTextChanged
 * only while the field has focus, and when focus leaves, the text is normalised and onAfter may
 * fire.
 */
package com.valdatro.xibaojing.widget.countclick;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.IconToastUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

/*
 * 购买数量选择控制器
 * 读取res/value style中modular_mall_CountClickView，通过xml设置
 */

public class CountClickView extends LinearLayout implements TextWatcher {
    public static final int INIT_COUNT = 0;
    /**
     * getMaxCount caps every maximum at this value, so setMaxCount(200000) still yields 99999.
     */
    public static final int MAX_COUNT = 99999;//上限
    /**
     * getMinCount never returns a value below this floor.
     */
    public static final int MIN_COUNT = 0;//下限
    private Context mContext;
    EditText countEt;
    ImageView ivPlus;
    ImageView ivMinus;
    /**
     * Mirrors the field's focus state and gates the clamping in onTextChanged.
     */
    Boolean isClickTextChange = false;
    /**
     * Raw limit: most code reads it through getMaxCount, but onTextChanged compares against this
     * field directly.
     */
    private int maxCount = 99999;
    private int minCount = 0;
    /**
     * When true, the field losing focus sends onAfter with the typed count.
     */
    private boolean clickEditChange = false;
    /**
     * These four drawable ids are chosen by judgeTheViews and can be replaced through
     * setButtonRes.
     */
    private int minusCan = R.drawable.plan_consume_min_enable;
    private int minusNot = R.drawable.plan_consume_min_disable;
    private int addCan = R.drawable.plan_consume_max_enable;
    private int addNot = R.drawable.plan_consume_max_disable;
    private String maxTips = "剩余数量不足";
    private String minTips = "宝贝数量不能再减少了";

    // attr类型
    private int operationImageSize = 0;
    private float editTextSize = 0;
    /**
     * A value of 0 leaves the field's max width untouched.
     */
    private float editMaxWidth = 0;
    private float marginLeft = 0;
    private float marginRight = 0;

    /**
     * onAfter receives the count after each button click; onClick fires when the field is tapped;
     * onMin fires after a click that leaves the count equal to the minimum.
     */
    public interface OnClickAfterListener {
        void onAfter(int count);

        void onClick();

        void onMin();
    }

    /**
     * While this is null, clicks and focus changes update the view but notify no one.
     */
    public OnClickAfterListener afterClickListener = null;

    // 无参控制器
    public CountClickView(Context context) {
        // Delegates so the attribute defaults in the two-argument constructor apply.
        this(context, null);
    }

    private void init(Context context) {
        mContext = context;

        // Because the layout is attached to this view, the returned view is this LinearLayout, and
        // findViewById searches its children.
        View view = View.inflate(context, R.layout.modular_mall_layout_count_click_view, this);
        countEt = view.findViewById(R.id.tv_count);
        ivPlus = view.findViewById(R.id.iv_plus);
        ivMinus = view.findViewById(R.id.iv_minus);

        // This sizes both buttons as squares of operationImageSize pixels.
        ivPlus.setLayoutParams(new LayoutParams(operationImageSize, operationImageSize));
        ivMinus.setLayoutParams(new LayoutParams(operationImageSize, operationImageSize));

        // The view registers itself as the field's TextWatcher.
        countEt.addTextChangedListener(this);
        // editTextSize already holds pixels from getDimensionPixelSize, so the size is applied in
        // px rather than sp.
        countEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        if (editMaxWidth != 0) {
            countEt.setMaxWidth((int) editMaxWidth);
        }
        // These margins replace whatever horizontal margins the layout XML gave the field.
        LayoutParams margin = (LayoutParams) countEt.getLayoutParams();
        margin.leftMargin = (int) marginLeft;
        margin.rightMargin = (int) marginRight;
        countEt.setLayoutParams(margin);

        countEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Typed counts are clamped in onTextChanged only while the field has the focus.
                isClickTextChange = b;
                String val = countEt.getText().toString().trim();
                if (!b) {
                    if (TextUtils.isEmpty(val)) {
                        // 输入框内容为空时，内容变为1
                        countEt.setText("1");
                    } else {
                        // isClickTextChange is already false here, so this setText is not clamped;
                        // re-rendering the parsed int turns "007" into "7".
                        int curCount = Integer.parseInt(val);
                        countEt.setText("" + curCount);

                        // A minimum of 0 skips this step; with min 2, a typed 1 becomes "2".
                        if (curCount < minCount && minCount != 0) {
                            countEt.setText("" + minCount);
                        }

                    }
                    // 输入直接修改输入框变化，不经过铺货触发onAfter时
                    // 执行此方法
                    if (clickEditChange && afterClickListener != null) {
                        afterClickListener.onAfter(getCount());
                    }
                } else {
                    // 键入时，焦点自动挑找到键入框的最后字符，让用户体验更好
                    if (!TextUtils.isEmpty(val)) {
                        // Puts the caret after the last digit so typing appends.
                        countEt.setSelection(countEt.length());
                    }
                }
            }
        });

        countEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.getInstance().info("这里弹出输入框");
                if (afterClickListener != null) {
                    afterClickListener.onClick();
                }
            }
        });

        ivPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // hasFocus is true when this view or a child has focus, so button taps are ignored
                // while the field is being edited.
                if (hasFocus()) {
                    return;
                }

                String countText = countEt.getText().toString().trim();

                int currentCount = Integer.parseInt(countText);

                // At the maximum the count stays put and a toast shows, yet the images refresh and
                // onAfter still fires with the unchanged count.
                if (currentCount < getMaxCount()) {
                    ++currentCount;
                    countEt.setText(String.valueOf(currentCount));
                } else {
                    IconToastUtils.show(CountClickView.this.mContext, maxTips);
                }
                judgeTheViews(currentCount);
                if (afterClickListener != null) {
                    afterClickListener.onAfter(getCount());
                    // This only matches when the maximum equals the minimum, for example both 0.
                    if (getCount() == getMinCount()) {
                        afterClickListener.onMin();
                    }
                }
            }
        });

        ivMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasFocus()) {
                    return;
                }

                String countText = countEt.getText().toString().trim();

                int currentCount = Integer.parseInt(countText);

                // At the minimum nothing changes and no toast shows; with min 1 and count 1, the
                // listener still gets onAfter(1) and then onMin.
                if (currentCount > getMinCount()) {
                    --currentCount;
                    countEt.setText(String.valueOf(currentCount));
                }
                judgeTheViews(currentCount);
                if (afterClickListener != null) {
                    afterClickListener.onAfter(getCount());
                    if (getCount() == getMinCount()) {
                        afterClickListener.onMin();
                    }
                }
            }
        });

        // This sets the starting images: an empty field counts as 0, which disables minus when the
        // minimum is 0.
        judgeTheViews(getCount());
    }

    // 带攻构造控制器
    public CountClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取自定义以及系统属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.modular_mall_CountClickView, 0, 0);
        // Attributes are read before init because init applies these sizes.
        operationImageSize = (int) typedArray.getDimension(R.styleable.modular_mall_CountClickView_countclick_size_operation_image, DisplayUtils.dip2px(getContext(), 30));
        editTextSize = typedArray.getDimensionPixelSize(R.styleable.modular_mall_CountClickView_countclick_text_size, DisplayUtils.sp2px(getContext(), 16));
        editMaxWidth = typedArray.getDimension(R.styleable.modular_mall_CountClickView_countclick_text_max_width, DisplayUtils.dip2px(getContext(), 0));
        marginLeft = typedArray.getDimension(R.styleable.modular_mall_CountClickView_countclick_left_margin, DisplayUtils.dip2px(getContext(), 8));
        marginRight = typedArray.getDimension(R.styleable.modular_mall_CountClickView_countclick_right_margin, DisplayUtils.dip2px(getContext(), 8));
        // The TypedArray is recycled once every attribute has been read.
        typedArray.recycle();

        init(context);
    }

    /**
     * Returns 0 for blank text; otherwise the field's parsed integer.
     */
    public int getCount() {
        String countText = countEt.getText().toString().trim();

        if (TextUtils.isEmpty(countText)) {
            return 0;
        }

        return Integer.parseInt(countText);
    }

    /**
     * 判断加减号是否可以用
     *
     * @param currentCount 当前值
     */
    private void judgeTheViews(int currentCount) {
        // With min 1, max 5 and count 5, minus shows enabled and plus disabled.
        ivMinus.setImageResource(currentCount > getMinCount() ? minusCan : minusNot);
        ivPlus.setImageResource(currentCount < getMaxCount() ? addCan : addNot);
    }

    /**
     * 扩展控制器图片
     */
    public void setButtonRes(int minusCan, int minusNot, int addCan, int addNot) {
        // The stored ids drive later judgeTheViews calls, but both buttons show their enabled
        // image until the next refresh.
        this.minusCan = minusCan;
        this.minusNot = minusNot;
        this.addCan = addCan;
        this.addNot = addNot;
        ivMinus.setImageResource(minusCan);
        ivPlus.setImageResource(addCan);
    }

    /**
     * 输入框失去焦点时是否触发onAfter
     *
     * @param clickEditChange true 触发监听
     */
    public void setClickEditChange(boolean clickEditChange) {
        this.clickEditChange = clickEditChange;
    }

    /**
     * 扩展布局
     *
     * @param bgColor       背景色
     * @param textColor     字体颜色
     * @param countMarginDL 扩展边距
     * @param countMarginDR 扩展边距
     */
    public void setCountViewAttr(int bgColor, int textColor, int countMarginDL, int countMarginDR) {
        // The margins are given in dp and converted to px; bgColor and textColor are color
        // resource ids, and a textColor of 0 keeps the current color.
        LayoutParams countEtMargin = (LayoutParams) countEt.getLayoutParams();
        countEtMargin.setMargins(DisplayUtils.dip2px(mContext, countMarginDL), 0, DisplayUtils.dip2px(mContext, countMarginDR), 0);
        countEt.setBackgroundColor(getResources().getColor(bgColor));
        if (textColor != 0) {
            countEt.setTextColor(getResources().getColor(textColor));
        }
    }

    /**
     * 控制中间文本尺寸
     *
     * @param textSize  文本尺寸
     * @param absoluteW 文本占提框尺寸
     */
    public void setCountViewSize(int textSize, int absoluteW) {
        // Unlike the constructor, this takes the text size in sp and the max width in dp.
        countEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        countEt.setMaxWidth(DisplayUtils.dip2px(mContext, absoluteW));
    }

    /**
     * 直接设置当前值
     *
     * @param currCount 直接指定当前值
     */
    public void setCurrCount(int currCount) {
        // The value is not clamped here; only when the field has focus does onTextChanged pull it
        // back into range.
        countEt.setText(String.valueOf(currCount));
        judgeTheViews(currCount);
    }

    /**
     * 改变最大值
     *
     * @param maxCount 最大值
     */
    public void setMaxCount(int maxCount) {
        // With min 3, setMaxCount(2) stores 0, so getMaxCount becomes 0 and plus is disabled.
        if (maxCount < getMinCount()) {
            //如果最大值小于最小值，防御默认为0
            maxCount = 0;
        }

        this.maxCount = maxCount;

        // Re-evaluates both images against the current text under the new limit.
        judgeTheViews(getCount());
    }

    /**
     * 改变最小值
     *
     * @param minCount 最小值
     */
    public void setMinCount(int minCount) {
        // With max 5, setMinCount(8) stores 0.
        if (minCount > getMaxCount()) {
            //如果最小值大于最大值，防御默认为0
            minCount = 0;
        }

        this.minCount = minCount;

        judgeTheViews(getCount());
    }

    /**
     * 获取最大值
     */
    public int getMaxCount() {
        // The effective maximum is the smaller of the stored limit and MAX_COUNT.
        return Math.min(maxCount, MAX_COUNT);
    }

    /**
     * 获取最小值
     */
    private int getMinCount() {
        // The effective minimum never drops below MIN_COUNT.
        return Math.max(minCount, MIN_COUNT);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This only runs while isClickTextChange is true, that is while the field has the focus.
        // setText inside this method calls it again, but the new value is already in range, so
        // the second pass changes nothing.
        if (countEt != null && isClickTextChange) {
            if (!TextUtils.isEmpty(s)) {
                int countTemp = Integer.parseInt(s.toString());
                // 大于最大值时，输入值变为最大值
                if (countTemp > maxCount && maxCount != 0) {
                    countEt.setText("" + maxCount);
                    countEt.setFocusable(false);
                    ToastUtils.showToast(mContext, maxTips);
                    judgeTheViews(getCount());
                    // 小于最小值时，输入值变为最小值
                } else if (countTemp < minCount) {
                    countEt.setText("" + minCount);
                    judgeTheViews(minCount);
                }
            } else {
                // Clearing every digit while focused shows the minimum, for example "0" when the
                // minimum is 0.
                countEt.setText("" + minCount);
                judgeTheViews(minCount);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setAfterClickListener(OnClickAfterListener afterClickListener) {
        this.afterClickListener = afterClickListener;
    }

    /**
     * This text is the toast shown when plus is tapped at the maximum and when a typed value
     * exceeds maxCount.
     */
    public void setMaxTips(String string) {
        maxTips = string;
    }

    public String getMaxTips() {
        return maxTips;
    }

    public void setMinTips(String string) {
        minTips = string;
    }

    public String getMinTips() {
        return minTips;
    }

}
