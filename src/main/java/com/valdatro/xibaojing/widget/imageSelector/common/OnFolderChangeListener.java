/*
 * Reports the position and Folder picked from a folder list.
 */
package com.valdatro.xibaojing.widget.imageSelector.common;

import com.valdatro.xibaojing.widget.imageSelector.bean.Folder;

public interface OnFolderChangeListener {
    void onChange(int pos, Folder folder);
}
