/*
 * Carries one plan's editable values: goods id and name, quantity, amount, type, deal time and the
 * responsible users. Each user is an id and name pair in UserEntityVOsBean.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PlanEditBean implements Serializable {
    public BigDecimal amount;
    private Long dealtime;
    private String goodsName;
    /**
     * The Integer fields are boxed, so each can be null and must be checked before unboxing.
     */
    private Integer quantity;
    public Integer goodsId;
    public Integer type;
    public List<UserEntityVOsBean> userEntityVOs;

    public BigDecimal getAmount() {
        return amount;
    }

    public Long getDealtime() {
        return dealtime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public static class UserEntityVOsBean implements Serializable {
        private String id;
        private String username;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }
    }
}
