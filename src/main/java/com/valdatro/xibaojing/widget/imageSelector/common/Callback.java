/*
 * Events an image picker reports: single or multiple selection changes, a photo taken with the
 * camera, preview paging with visibility, and the original-size toggle.
 */
package com.valdatro.xibaojing.widget.imageSelector.common;

import java.io.File;
import java.io.Serializable;

public interface Callback extends Serializable {

    void onSingleImageSelected(String path);

    void onImageSelected(String path);

    void onImageUnselected(String path);

    void onCameraShot(File imageFile);

    void onPreviewChanged(int pos,int all,boolean isVisible);

    void isSelectOriginal(boolean isOriginal);

    }
