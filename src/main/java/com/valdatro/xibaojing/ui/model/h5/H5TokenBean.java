/*
 * Carries one token string, readable only through getToken and null until filled.
 */
package com.valdatro.xibaojing.ui.model.h5;

import java.io.Serializable;

public class H5TokenBean implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
