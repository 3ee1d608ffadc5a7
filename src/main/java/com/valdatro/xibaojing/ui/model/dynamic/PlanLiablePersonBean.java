/*
 * A selectable person entry with an avatar, a numeric id, a position name and a username.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class PlanLiablePersonBean implements Serializable {
    private String avatarapp;
    private long id;
    private String positionName;
    /**
     * Written only by setSelect. The public isSelect field is separate, and setSelect leaves it as
     * it is.
     */
    private boolean select;
    private String username;
    public boolean isSelect;

    public String getAvatarapp() {
        return avatarapp;
    }

    public long getId() {
        return id;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getUsername() {
        return username;
    }
}
