/*
 * Serializable record of one titled text entry offered when connecting with a customer, carrying
 * its category and thirty-day click count.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * 微助手--服务记录--服务记录详情--连接客户
 */
public class AssistantConnectCustomerBean implements Serializable {


    public Long id;
    public String title;
    public String content;
    public Long createtime;
    public Long nearly_thirty_days_click_count;//三十日内点击量
    public String shortmessage_categary;//分类
}
