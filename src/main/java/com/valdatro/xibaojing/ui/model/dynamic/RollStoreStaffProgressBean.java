/*
 * A progress row with id, name, area or role, connection, not-suitable, rate and total values. All
 * are strings, so a rate or total is shown as given, and any arithmetic needs parsing first.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class RollStoreStaffProgressBean implements Serializable {
    private String areaOrRole;
    private String connection;
    private String id;
    private String name;
    private String notSuitable;
    private String rate;
    private String total;

    public String getAreaOrRole() {
        return areaOrRole;
    }

    public String getConnection() {
        return connection;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNotSuitable() {
        return notSuitable;
    }

    public String getRate() {
        return rate;
    }

    public String getTotal() {
        return total;
    }
}
