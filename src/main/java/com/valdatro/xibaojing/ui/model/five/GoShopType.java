/*
 * Immutable pair of a display title and an int type code; both values are fixed by the
 * constructor, since there are no setters.
 */
package com.valdatro.xibaojing.ui.model.five;

/**
 * 邀约结果选项：显示文字和结果类型。
 */
public class GoShopType {
    private String typeTitle;
    private int type;

    public GoShopType(String typeTitle, int type) {
        this.typeTitle = typeTitle;
        this.type = type;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public int getType() {
        return type;
    }
}
