/*
 * Carries the pair of strings emName and smName; the fields are package-private, so code in this
 * package can skip the setters.
 */
package com.valdatro.xibaojing.ui.model.plan;

import java.io.Serializable;

public class CustomizedAccountNameBean implements Serializable {

    String emName;
    String smName;

    public String getEmName() {
        return emName;
    }

    public void setEmName(String emName) {
        this.emName = emName;
    }

    public String getSmName() {
        return smName;
    }

    public void setSmName(String smName) {
        this.smName = smName;
    }
}
