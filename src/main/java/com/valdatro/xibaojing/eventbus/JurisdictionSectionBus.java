/*
 * Event that carries a name, an Integer id, a job or area name, an int type, and a store type code
 * and name.
 */
package com.valdatro.xibaojing.eventbus;

public class JurisdictionSectionBus {
    public String name;
    public Integer id;
    public String jobOrAreaName;
    public int type;
    public String storetypeName;
    public String storetypeCode;

    /**
     * The constructor takes storetypeCode before storetypeName, the reverse of the field order, so
     * arguments must follow this signature.
     */
    public JurisdictionSectionBus(String name, Integer id, String jobOrAreaName, int type, String storetypeCode, String storetypeName) {
        this.name = name;
        this.id = id;
        this.jobOrAreaName = jobOrAreaName;
        this.type = type;

        this.storetypeCode = storetypeCode;
        this.storetypeName = storetypeName;
    }
}
