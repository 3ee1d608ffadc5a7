/*
 * Carries one title string, readable through getTitle and null until filled.
 */
package com.valdatro.xibaojing.ui.model.plan;

import java.io.Serializable;

public class CreatePlanErrorBean implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
