/*
 * Holds a single content string, readable only through getContent.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.io.Serializable;

public class ExperiencePassSecretBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
