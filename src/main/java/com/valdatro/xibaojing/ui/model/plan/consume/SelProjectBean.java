/*
 * A page of project rows with a total count.
 */
package com.valdatro.xibaojing.ui.model.plan.consume;

import java.io.Serializable;
import java.util.List;

public class SelProjectBean implements Serializable {
    private List<ProjectInfo> rows;
    private int totalCount;

    public List<ProjectInfo> getRows() {
        return rows;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Only count has a setter, so a caller can change the count on a loaded row while every other
     * value stays as filled.
     */
    public static class ProjectInfo implements Serializable {
        /**
         * The three int surplus values default to 0 when unset, and no relation among them is
         * enforced here.
         */
        private int buySurplus;
        private String code;
        private int count;
        private int giveSurplus;
        private String id;
        /**
         * isTime is a String, not a boolean, and this class does not interpret it.
         */
        private String isTime;
        private String name;
        private String orderId;
        /**
         * price is a primitive double that defaults to 0.0, while totalPrice below is a boxed
         * Double that can be null and throws NullPointerException when unboxed.
         */
        private double price;
        private String remark;
        private int surplusCount;
        private String time;
        private Double totalPrice;
        private int type;

        public int getBuySurplus() {
            return buySurplus;
        }

        public String getCode() {
            return code;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getGiveSurplus() {
            return giveSurplus;
        }

        public String getId() {
            return id;
        }

        public String getIsTime() {
            return isTime;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public double getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public int getSurplusCount() {
            return surplusCount;
        }

        public String getTime() {
            return time;
        }

        public Double getTotalPrice() {
            return totalPrice;
        }

        public int getType() {
            return type;
        }
    }
}
