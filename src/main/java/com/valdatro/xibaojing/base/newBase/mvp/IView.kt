/*
 * Declares a view contract whose only member is the hosting Activity.
 */
package com.valdatro.xibaojing.base.newBase.mvp

import android.app.Activity

interface IView {
    val activity: Activity

}
