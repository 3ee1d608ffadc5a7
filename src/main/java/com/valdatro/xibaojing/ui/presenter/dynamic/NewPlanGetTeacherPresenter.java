package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface NewPlanGetTeacherPresenter {
    /**
     * Also takes time as long, unlike the String form elsewhere.
     */
    void getTeacher(String token, long time);
}
