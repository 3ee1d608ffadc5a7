/*
 * A labelled single text field for the plan editor. Tapping anywhere on its row focuses the field,
 * gaining focus opens the keyboard, and edits are reported, trimmed, to an
 * OnContentChangeListener. One text watcher is tracked in defaultTextWatcher: it is the built-in
 * reporter until setTextWatcher replaces it, and it is removed on detach and added again on
 * attach. Callers configure the view by chaining init, setContent and the setters.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.utils.KeyBoardUtils;
import com.valdatro.xibaojing.utils.StringUtils;

public class PlanEditInputView extends LinearLayout {

    private TextView tvTitle;

    private EditText editText;

    private LinearLayout llInputRoot;

    /**
     * Holds whichever watcher is currently registered, so it can be removed when replaced and on
     * detach.
     */
    private TextWatcher defaultTextWatcher;

    private OnContentChangeListener onContentChangeListener;

    public PlanEditInputView(Context context) {
        this(context, null);
    }

    public PlanEditInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanEditInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_plan_edit_input, this);
        tvTitle = findViewById(R.id.tv_title);
        editText = findViewById(R.id.et_person_responsible);
        llInputRoot = findViewById(R.id.ll_input_root);

        // Draws the typed text in synthetic bold through the field's paint.
        editText.getPaint().setFakeBoldText(true);

        llInputRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.requestFocus();
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    KeyBoardUtils.openKeyboard(editText, getContext());
                }
            }
        });
        // The listener is read on every change, so setting it later still works. setContent also
        // fires this watcher, so programmatically set text reaches the listener too.
        editText.addTextChangedListener(defaultTextWatcher = new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (onContentChangeListener != null) {
                    onContentChangeListener.onContentChange(editable.toString().trim());
                }
            }
        });
    }

    public PlanEditInputView init(String title, int inputType, int gravity) {
        tvTitle.setText(title);
        editText.setInputType(inputType);
        editText.setGravity(gravity);
        // The input type must match exactly: only number-with-decimal input gets the numeric hint,
        // while TYPE_CLASS_NUMBER alone gets the generic one.
        if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            editText.setHint(StringUtils.getString(R.string.hint_input_num));
        } else {
            editText.setHint(StringUtils.getString(R.string.hint_input));
        }
        return this;
    }

    public PlanEditInputView setContent(String text) {
        editText.setText(text);
        return this;
    }

    /**
     * The new watcher replaces the built-in one, so OnContentChangeListener stops being called
     * unless the new watcher calls it itself.
     */
    public PlanEditInputView setTextWatcher(TextWatcher textWatcher) {
        editText.removeTextChangedListener(defaultTextWatcher);
        defaultTextWatcher = textWatcher;
        editText.addTextChangedListener(defaultTextWatcher);
        return this;
    }

    public PlanEditInputView setContentChangeListener(OnContentChangeListener onContentChangeListener) {
        this.onContentChangeListener = onContentChangeListener;
        return this;
    }

    /**
     * Returns untrimmed text, unlike the text given to the listener: "  12 " comes back as is here
     * but arrives as "12" there.
     */
    public String getContent() {
        return editText.getText().toString();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the watcher before adding it keeps it from being registered twice, which would
        // make it run twice per change after a reattach.
        if (defaultTextWatcher != null) {
            editText.removeTextChangedListener(defaultTextWatcher);
            editText.addTextChangedListener(defaultTextWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (defaultTextWatcher != null) {
            editText.removeTextChangedListener(defaultTextWatcher);
        }
        editText.removeCallbacks(null);
    }

    public EditText getEditText() {
        return this.editText;
    }

    public interface OnContentChangeListener {
        void onContentChange(String text);
    }

}
