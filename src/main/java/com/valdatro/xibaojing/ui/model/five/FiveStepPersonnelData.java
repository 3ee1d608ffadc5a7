package com.valdatro.xibaojing.ui.model.five;

/**
 * 针对员工的
 */
class FiveStepPersonnelData{
}
