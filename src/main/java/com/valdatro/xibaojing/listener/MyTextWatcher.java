/*
 * Lets a caller subclass TextWatcher by overriding just one of the three callbacks, with the rest
 * doing nothing.
 */
package com.valdatro.xibaojing.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher的空实现，使用时只重写需要的方法
 */
public class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
