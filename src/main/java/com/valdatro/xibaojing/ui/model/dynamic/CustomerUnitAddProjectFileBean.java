/*
 * Records an entry's creator and creation time as public strings; only username also has a getter.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class CustomerUnitAddProjectFileBean implements Serializable {
    public String username;
    public String createtime;
    public String id;
    public String position_name;
    public String user_id;

    public String getUsername() {
        return username;
    }
}
