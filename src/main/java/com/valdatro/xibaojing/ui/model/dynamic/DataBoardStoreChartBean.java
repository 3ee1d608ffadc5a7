/*
 * Holds one chart entry in public fields; the primitive rate reads 0.0 when never assigned.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class DataBoardStoreChartBean implements Serializable {

    public String beUserId;
    public String name;
    public String target;//指标金额
    public String num;//金额
    public double rate;
    public String name1;
    public String storeId;
}
