/*
 * One template entry's content. Its six fields match AssistantConnectCustomerBean, so the two
 * carry the same data under different types.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class AssistantTemplateSelectInfoBean implements Serializable {


    public Long id;
    public String title;
    public String content;
    public String shortmessage_categary;
    public Long nearly_thirty_days_click_count;
    public Long createtime;

}
