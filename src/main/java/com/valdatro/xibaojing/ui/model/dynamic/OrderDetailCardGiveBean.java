/*
 * A Serializable holder of four public strings for the available amount, the recharge or gift
 * amount, the card name, and the coupon number.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class OrderDetailCardGiveBean implements Serializable {

    public String account;//可用金额
    public String amount;//充值/赠送金额
    public String type_name;//卡名称
    public String discountcode;//优惠券抵用券编号
}
