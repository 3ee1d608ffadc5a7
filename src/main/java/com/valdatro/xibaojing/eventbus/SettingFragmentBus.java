/*
 * Event that carries one Bitmap by reference; receivers share the sender's bitmap.
 */
package com.valdatro.xibaojing.eventbus;

import android.graphics.Bitmap;

public class SettingFragmentBus {
    public Bitmap mBitmap;

    public SettingFragmentBus(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }
}
