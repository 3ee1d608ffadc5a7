/*
 * Event that carries a name, an Integer id, a job or area name, an int type, and a store type code
 * and name.
 */
package com.valdatro.xibaojing.eventbus;

public class JurisdictionSectionOperatingBus {
    public String name;
    public Integer id;
    public String jobOrAreaName;
    public int type;

    public String storetypeCode;
    public String storetypeName;

    /**
     * As in the other jurisdiction section events, the code comes before the name here; in this
     * class that also matches the field order.
     */
    public JurisdictionSectionOperatingBus(String name, Integer id, String jobOrAreaName, int type, String storetypeCode, String storetypeName) {
        this.name = name;
        this.id = id;
        this.jobOrAreaName = jobOrAreaName;
        this.type = type;

        this.storetypeCode = storetypeCode;
        this.storetypeName = storetypeName;
    }
}
