/*
 * Customer record with contact, visit, physique and remaining-amount fields, all public with no
 * accessors.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.io.Serializable;

public class BodyConstitutionCenterBean implements Serializable {

    public String id;
    public String custId;
    public String custName;
    public String custMobile;
    /**
     * Starts as empty text rather than null.
     */
    public String lastVisitDate = "";
    public String physiqueName;
    public String lastVisitTagDesc;
    public double remainToAmount;
    public String remainTagDesc;

}
