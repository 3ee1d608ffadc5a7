/*
 * Wraps a list of projects, each with an id, a name, a BigDecimal sale price and an isDiscount
 * value.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SaleAnalysisProjectBean implements Serializable {
    public List<SaleAnalysisProjectDetailBean> list;

    public static class SaleAnalysisProjectDetailBean implements Serializable {
        private String id;
        private String name;
        private BigDecimal salePrice;
        /**
         * A String, not a boolean, so its value must be compared as text.
         */
        public String isDiscount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public BigDecimal getSalePrice() {
            return salePrice;
        }
    }
}
