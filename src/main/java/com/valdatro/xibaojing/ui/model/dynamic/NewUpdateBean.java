/*
 * Holds update information in public fields with no accessors, no Serializable marker, and an int
 * flag.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

public class NewUpdateBean {

    public String client;
    public String downloadUrl;
    public String introduce;
    /**
     * An int rather than a boolean, so any int value can be held here without a check.
     */
    public int isForcedUpdating;
    public String version;
}
