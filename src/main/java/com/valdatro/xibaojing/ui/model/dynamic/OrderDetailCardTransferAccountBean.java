package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * Transfer record with only flat String fields. amount and count must be parsed before any
 * arithmetic.
 */
public class OrderDetailCardTransferAccountBean implements Serializable{
    public String name;  //产品（卡项）名称
    public String code;
    public String to_card_no;  //充值到--卡号（转账到空）
    public String type_name;  //次
    public String type;  //转账类型: 1-卡项转账 2-产品
    public String count;  //转入、出份数
    public String unit;
    public String size;
    public String amount;  //转入、出金额
    public String customer_name;  //客户名称
    public String projectCount;  //转出项目
    public String goodCount;  //转出产品
    public String accountIn;  //转入帐户
    public String accountOut;  //转出帐户

}
