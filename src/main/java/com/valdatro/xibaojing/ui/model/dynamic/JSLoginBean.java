/*
 * Holds a single token string that can only be read, never set, through this class.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class JSLoginBean implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
