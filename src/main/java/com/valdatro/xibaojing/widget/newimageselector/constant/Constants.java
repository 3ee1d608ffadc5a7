package com.valdatro.xibaojing.widget.newimageselector.constant;

/**
 * Shared key names and a result code for the image selector; the string keys name values passed
 * between its screens.
 */
public interface Constants {
    /**
     * if select count is one
     */
    String IS_SINGLE = "is_single";
    /**
     * preview position
     */
    String POSITION = "position";
    /**
     * preview undelete pic  is review
     */
    String IS_CONFIRM = "is_confirm";
    /**
     * result code
     */
    int RESULT_CODE = 18;
    /**
     * max count
     */
    String MAX_SELECT_COUNT = "max_select_count";
}
