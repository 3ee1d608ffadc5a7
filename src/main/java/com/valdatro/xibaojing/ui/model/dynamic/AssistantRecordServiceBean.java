/*
 * Summary figures for a customer's service records; the counts arrive as strings and the
 * completeness as an exact BigDecimal.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;

public class AssistantRecordServiceBean implements Serializable {
    public String archive ;//	服务记录
    public String records;	//跟进记录数
    public String tabs;//	标签数量
    public String archiveFinish ;//	完成服务量
    public BigDecimal customerInfo ;//	完整度

}
