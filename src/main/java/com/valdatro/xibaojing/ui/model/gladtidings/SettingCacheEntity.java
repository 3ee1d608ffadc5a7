/*
 * Serializable holder of three boolean settings and a string list; the two group flags default to
 * true and the voice flag to false.
 */
package com.valdatro.xibaojing.ui.model.gladtidings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SettingCacheEntity implements Serializable {

    private boolean isVoice;

    private List<String> isTop;

    private boolean isGroupInvite = true;
    private boolean isGroup = true;

    public boolean isVoice() {
        return isVoice;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }

    public List<String> getIsTop() {
        // A null list, whether never set or set to null, becomes a stored empty list, so items
        // added to the returned list persist.
        if (isTop == null){
            isTop = new ArrayList<>();
        }
        return isTop;
    }

    public void setIsTop(List<String> isTop) {
        this.isTop = isTop;
    }

    public boolean isGroupInvite() {
        return isGroupInvite;
    }

    public void setGroupInvite(boolean groupInvite) {
        isGroupInvite = groupInvite;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }
}
