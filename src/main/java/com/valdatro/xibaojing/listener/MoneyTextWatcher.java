/*
 * Normalizes money text in afterTextChanged. Each pass makes at most one edit and returns. Because
 * editing the Editable re-enters the watcher, only the final clean pass moves the cursor to the
 * end and reports the amount.
 */
package com.valdatro.xibaojing.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入框的监听：最多两位小数，以"."开头时补0，去掉整数部分多余的前导0；
 * 每次变化后把解析出的金额交给afterChanged，输入为空时为null
 */
public abstract class MoneyTextWatcher implements TextWatcher {

    private static final int DECIMAL_DIGITS = 2;

    private final EditText mEditText;

    public MoneyTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf(".");
        if (dot == 0) {
            s.insert(0, "0");
            return;
        }
        // For example, "12.345" has its dot at index 2 and three decimals, so everything from
        // index 5 onward is cut, leaving "12.34".
        if (dot > 0 && text.length() - dot - 1 > DECIMAL_DIGITS) {
            s.delete(dot + DECIMAL_DIGITS + 1, text.length());
            return;
        }
        // "05" loses its leading zero, while "0.5" is kept because its dot sits at index 1.
        if (text.length() > 1 && text.startsWith("0") && dot != 1) {
            s.delete(0, 1);
            return;
        }
        mEditText.setSelection(s.length());
        afterChanged(text.isEmpty() ? null : Double.valueOf(text));
    }

    /**
     * 金额变化后回调
     *
     * @param money 解析出的金额，输入为空时为null
     */
    public abstract void afterChanged(Double money);
}
