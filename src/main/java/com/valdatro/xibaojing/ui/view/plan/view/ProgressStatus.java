package com.valdatro.xibaojing.ui.view.plan.view;

/**
 * 进度条状态
 */
enum ProgressStatus {
    //普通状态
    NORMAL,
    //空状态
    EMPTY,
    /**
     * onDraw only special-cases EMPTY, so this value is drawn like NORMAL.
     */
    FAKE_EMPTY,
}
