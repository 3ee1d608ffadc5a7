/*
 * Page of customer records with total, size and current counters.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.io.Serializable;
import java.util.List;

public class BodyConstitutionCenterResp implements Serializable {

    private List<BodyConstitutionCenterBean> records;
    public int total;
    public int size;
    public int current;

    /**
     * getBeans and setBeans read and write the private records field, which has no accessor under
     * its own name.
     */
    public List<BodyConstitutionCenterBean> getBeans() {
        return records;
    }

    public void setBeans(List<BodyConstitutionCenterBean> records) {
        this.records = records;
    }
}
