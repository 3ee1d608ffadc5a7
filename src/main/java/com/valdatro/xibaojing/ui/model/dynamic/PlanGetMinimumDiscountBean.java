/*
 * Holds four discount values as BigDecimal, with get/set pairs over public fields, and each is
 * null until set.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanGetMinimumDiscountBean implements Serializable{
    /**
     * Compare these with compareTo, not equals. BigDecimal.equals also checks scale, so 0.8 and
     * 0.80 are unequal even though compareTo returns 0.
     */
    public BigDecimal liaochengDiscount;  //疗程折扣
    public BigDecimal projectDiscount;  //单项折扣
    public BigDecimal goodsDiscount;  //产品折扣
    public BigDecimal promDiscount;  //推广产品折扣

    public BigDecimal getLiaochengDiscount() {
        return liaochengDiscount;
    }

    public void setLiaochengDiscount(BigDecimal liaochengDiscount) {
        this.liaochengDiscount = liaochengDiscount;
    }

    public BigDecimal getProjectDiscount() {
        return projectDiscount;
    }

    public void setProjectDiscount(BigDecimal projectDiscount) {
        this.projectDiscount = projectDiscount;
    }

    public BigDecimal getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(BigDecimal goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    public BigDecimal getPromDiscount() {
        return promDiscount;
    }

    public void setPromDiscount(BigDecimal promDiscount) {
        this.promDiscount = promDiscount;
    }
}
