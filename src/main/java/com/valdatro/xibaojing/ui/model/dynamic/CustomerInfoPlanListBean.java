/*
 * Describes one customer plan: the goods name and type, the amount, the deal time, operator
 * details and the list of responsible users.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CustomerInfoPlanListBean implements Serializable {
    public String customerId;
    public String goodsName;
    /**
     * These are primitive ints, so a missing operator id or plan id reads as 0 rather than null.
     */
    private int operatorId;
    private String operatorName;
    private String operatorPosition;
    private int planId;
    /**
     * BigDecimal keeps the amount exact in decimal; equals also compares scale, so 1.0 and 1.00
     * differ, whereas compareTo treats them as equal.
     */
    public BigDecimal amount;
    public Long dealtime;
    public String goodsType;
    public List<UserEntityVOsBean> userEntityVOs;

    public String getCustomerId() {
        return customerId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorPosition() {
        return operatorPosition;
    }

    public int getPlanId() {
        return planId;
    }

    /**
     * 计划责任人
     */
    public static class UserEntityVOsBean implements Serializable {
        private String username;
        private String positionName;

        public String getUsername() {
            return username;
        }

        public String getPositionName() {
            return positionName;
        }
    }
}
