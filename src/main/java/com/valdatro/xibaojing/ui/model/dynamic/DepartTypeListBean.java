/*
 * Holds one department type with its name, target and total amounts, plus a list of categories
 * that each carry their own amount and target. Every amount is a string, so comparing or summing
 * amounts requires parsing first.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class DepartTypeListBean implements Serializable {
    /**
     * Has no initializer, so it is null until something fills it.
     */
    private List<ListBean> list;
    private String name;
    private String targetAmount;
    private String totalAmount;
    private String type;

    public List<ListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getTargetAmount() {
        return targetAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getType() {
        return type;
    }

    /**
     * 一个分类：完成额与目标额
     */
    public static class ListBean implements Serializable {
        private String type;
        private String name;
        private String amount;
        private String targetAmount;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getTargetAmount() {
            return targetAmount;
        }
    }
}
