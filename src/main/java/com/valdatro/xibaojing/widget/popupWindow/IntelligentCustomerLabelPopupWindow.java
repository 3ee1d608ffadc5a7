/*
 * Passes the context to PopupWindow and adds no content, sizing or behavior of its own.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.content.Context;
import android.widget.PopupWindow;

public class IntelligentCustomerLabelPopupWindow extends PopupWindow {


    public IntelligentCustomerLabelPopupWindow(Context context) {
        super(context);
    }
}
