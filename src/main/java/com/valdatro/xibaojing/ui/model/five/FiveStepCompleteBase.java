package com.valdatro.xibaojing.ui.model.five;

/**
 * 五步完成度的基础信息
 */
public abstract class FiveStepCompleteBase {
}
