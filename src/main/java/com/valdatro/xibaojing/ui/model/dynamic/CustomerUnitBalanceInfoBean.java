package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * description ：客户单位详情下
 */
public class CustomerUnitBalanceInfoBean implements Serializable {


    public String em;	//美肤余额
    /**
     * The amounts are text, so parse them with BigDecimal to keep cents exact. For example, 1000
     * principal plus 200 bonus gives 1200 here.
     */
    public String em_recharge_amount;	//美肤金额	: 总储值，包含本金与赠送金
    public String sm;	//调理余额
    public String sm_recharge_amount;	//调理金额	: 总储值，包含本金与赠送金
    public String arrears_amount;	//欠款金额
    public String liaocheng_give_amount;	//疗程赠送金
    public String liaocheng_obversion_amount;	//疗程折算金
    public String prom_give_amount;	//促销赠送金
    public String prom_obversion_amount;	//促销折算金
    public String goods_give_amount;	//商品赠送金
    public String goods_obversion_amount;	//商品折算金
    public String project_give_amount;	//项目赠送金
    public String project_obversion_amount;	//项目折算金
    public String sm_give_amount;	//调理赠送金
    public String em_give_amount;	//美肤赠送金
}
