/*
 * Page of item records with total and current counters.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.io.Serializable;
import java.util.List;

public class BodyConstitutionCenterItemResp implements Serializable {

    private List<BodyConstitutionCenterItemBean> records;
    public int total;
    public int current;

    /**
     * getBeans and setBeans read and write the private records field, which has no accessor under
     * its own name.
     */
    public List<BodyConstitutionCenterItemBean> getBeans() {
        return records;
    }

    public void setBeans(List<BodyConstitutionCenterItemBean> records) {
        this.records = records;
    }
}
