/*
 * Holds a project's id, name and a nullable Integer count of times; name is public but also has a
 * getter.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class CustomerUnitProjectFileBean implements Serializable {
    private String id;
    public String name;
    public Integer times;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
