/*
 * Nests one listener interface with a single no-argument callback, onDismissBigPhoto.
 */
package com.valdatro.xibaojing.widget.photoview;

public interface UploadphotoInterface {
    interface OnSingleTapDismissBigPhotoListener {
        void onDismissBigPhoto();
    }
}
