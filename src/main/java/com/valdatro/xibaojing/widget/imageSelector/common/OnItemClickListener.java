/*
 * Two click events on an Image at a position; the checkbox click returns an int to the caller.
 */
package com.valdatro.xibaojing.widget.imageSelector.common;

import com.valdatro.xibaojing.widget.imageSelector.bean.Image;

public interface OnItemClickListener {
    int onCheckedClick(int pos, Image image);

    void onImageClick(int pos, Image image);
}
