/*
 * Extension helpers. addTextWatcher turns a MyTextWatcher subclass into a lambda that runs after
 * each text change. launch and launch2 build an explicit Intent for an Activity class, let the
 * caller configure it, then start it.
 */
package com.valdatro.xibaojing.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.widget.TextView
import com.valdatro.xibaojing.listener.MyTextWatcher

/**
 * 通过kotlin的一个特性，可以给类增加扩展函数和属性，将以前的一些代码规范一下
 * 使用高阶函数，返回一个参数，带参数的函数，前置带出TextView，扩展addTextWatcher
 */
fun TextView.addTextWatcher(afterTextChanged: ((text: Editable?) -> Unit)?) {
    // Each call adds a separate listener, so repeated calls stack watchers on the view.
    this.addTextChangedListener(object : MyTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            afterTextChanged?.let {
                it(s)
            }
        }
    })
}

/**
 * 简化activity跳转
 */
inline fun <reified T : Activity> Context.launch(
    block: Intent.() -> Unit
) {
    // The reified T lets the inline function read T::class.java at the call site.
    val intent = Intent(this, T::class.java)
    // The block runs before startActivity, so extras and flags set in it go with the launch.
    block.invoke(intent)
    startActivity(intent)
}

/**
 * 带限制的泛型T，继承Activity，带有Class类型参数，带有以Intent为接收者的代码块参数
 */
fun <T : Activity> Context.launch2(
    clazz: Class<T>, block: Intent.() -> Unit
) {
    // This form takes the Class explicitly, so callers that cannot use a reified type can use it.
    val intent = Intent(this, clazz)
    block.invoke(intent)
    startActivity(intent)
}
