/*
 * Base type exposing a display name and an id for selectable items.
 */
package com.valdatro.xibaojing.ui.model.goal;

public abstract class GoalSelAdminister {


    public abstract String getItemName();

    public abstract String getItemId();
}
