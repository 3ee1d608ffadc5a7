/*
 * A search bar that inflates its own layout and wires an edit field, a cancel label and a clear
 * icon. Focus on the field shows the cancel label. Cancel empties the text, drops focus and then
 * calls the stored cancel callback. The clear icon only empties the text. The text listener is
 * attached on the first setOnTextWatcher call, so until then typing does not update the clear
 * icon. Both callbacks sit in fields that are read when each event fires, so they can be replaced
 * at any time.
 */
package com.valdatro.xibaojing.ui.view.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valdatro.xibaojing.R
import com.valdatro.xibaojing.utils.ColorUtils
import com.valdatro.xibaojing.utils.addTextWatcher

/**
 * The one-argument constructor passes null attrs to the two-argument one, so all setup happens in
 * one place.
 */
class SearchView : FrameLayout {

    private lateinit var etSearch: EditText
    private lateinit var tvCancel: TextView
    private lateinit var ivClear: ImageView
    private lateinit var llLayout: LinearLayout
    private var onCancelClick: (() -> Unit)? = null
    private var afterTextChanged: ((s: String?) -> Unit)? = null
    /**
     * Guards etSearch so it gets at most one watcher, however often setOnTextWatcher is called.
     */
    private var textWatcherAdded = false

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // Must run before the findViewById calls, because those views exist only once this layout
        // is attached to the frame.
        inflate(context, R.layout.view_search_view, this)
        // 设置背景色
        setBackgroundColor(ColorUtils.getColor(R.color.color_FFF2F2F2))
        // 是关联前面的声明
        etSearch = findViewById(R.id.et_search)
        tvCancel = findViewById(R.id.tv_cancel)
        ivClear = findViewById(R.id.iv_clear)
        llLayout = findViewById(R.id.ll_et_background)

        // 获取焦点的处理
        etSearch.setOnFocusChangeListener { _, hasFocus ->
            tvCancel.visibility = if (hasFocus) VISIBLE else GONE
        }

        // 取消按钮点击
        tvCancel.setOnClickListener {
            // 清空文本，释放焦点
            etSearch.setText("")
            // Dropping focus lets the focus listener hide the cancel label.
            etSearch.clearFocus()
            // If a watcher is installed, setText("") has already passed an empty string to
            // afterTextChanged before this callback runs.
            onCancelClick?.invoke()
        }
        // 清空文本
        ivClear.setOnClickListener {
            // The installed watcher sees the empty text and hides this icon; without a watcher the
            // icon keeps its current visibility.
            etSearch.setText("")
        }
    }

    /**
     * 设置文本变化监听
     */
    fun setOnTextWatcher(watcher: ((s: String?) -> Unit)?) {
        // 创建一个变量，持有上面的listener
        this.afterTextChanged = watcher
        if (textWatcherAdded) return
        textWatcherAdded = true
        // 文本处理
        etSearch.addTextWatcher { editable ->
            val content = editable?.toString()
            // 无内容的时候隐藏右侧清空按钮
            ivClear.visibility = if (content.isNullOrEmpty()) GONE else VISIBLE
            // Reads the field at call time, so a later call swaps the callback; the watcher is
            // added to etSearch only once.
            afterTextChanged?.invoke(content)
        }
    }

    /**
     * 设置取消按钮点击回调
     */
    fun setOnCancelClick(clickWatcher: (() -> Unit)?) {
        // Passing null removes the callback, so cancel only clears the text and focus.
        onCancelClick = clickWatcher
    }

    /**
     * 获取EditText对象
     */
    fun getEditText() = etSearch

    /**
     * 设置hint
     */
    fun setHintText(hintText: String = "请输入门店名称") {
        // Called with no argument, this applies the default hint.
        this.etSearch.hint = hintText
    }

    /**
     * 设置样式：背景、圆角、背景色、背景shap等等
     */
    fun initStyle(
        wholeBlock: ((view: View) -> Unit)? = null,
        etBlock: ((view: View) -> Unit)? = null
    ) {
        // wholeBlock receives the whole search view.
        wholeBlock?.let {
            it(this)
        }
        // etBlock receives llLayout, the container around the field, not etSearch itself.
        etBlock?.let {
            it(llLayout)
        }
    }
}
