/*
 * A preference item with a string id and name, both read only through getters.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class ProjectPreferenceBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
