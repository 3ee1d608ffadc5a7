/*
 * A Serializable holder of three public strings for a card's name, number and type.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class OrderDetailCardActivationBean implements Serializable {

    public String card_name;//卡名称
    public String card_no;//卡号
    public String type_name;//卡类型
}
