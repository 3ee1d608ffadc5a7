package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class NewPlanTeacherBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
