/*
 * Item number, name and remaining times and amount, as public fields.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.io.Serializable;

public class BodyConstitutionCenterItemBean implements Serializable {

    public String itemNo;
    public String itemName;
    public double remainTimes;
    public double remainAmount;

}
