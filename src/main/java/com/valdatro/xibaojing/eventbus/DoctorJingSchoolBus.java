/*
 * Event that pairs a DoctorJingSchoolBean with an int position; the bean is held by reference and
 * not copied.
 */
package com.valdatro.xibaojing.eventbus;

import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSchoolBean;

public class DoctorJingSchoolBus {
    public DoctorJingSchoolBean mBeen;
    public int position;

    public DoctorJingSchoolBus(DoctorJingSchoolBean mBeen, int position) {
        this.mBeen = mBeen;
        this.position = position;
    }
}
