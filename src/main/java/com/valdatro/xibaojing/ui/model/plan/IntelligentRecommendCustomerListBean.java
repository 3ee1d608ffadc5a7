/*
 * Carries one page of recommended customer rows along with the paging counters that place that
 * page within the full result. The outer class keeps totalPage, pageNo, pageSize and totalCount
 * beside the row list, and each row is an IntelligentRecommendCustomerBean with identity, contact,
 * purchase and tag fields. Both classes only store and return values, so callers do any paging
 * arithmetic or row filtering.
 */
package com.valdatro.xibaojing.ui.model.plan;

import java.io.Serializable;
import java.util.List;

public class IntelligentRecommendCustomerListBean implements Serializable {


    /**
     * Setters store the counters as given, and nothing checks that totalPage agrees with
     * totalCount and pageSize; for example, 45 rows at 20 per page implies 3 pages.
     */
    private int totalPage;

    private int pageNo;

    private int pageSize;

    private int totalCount;
    /**
     * Stays null until setRows is called; getRows returns this same list, so edits made through it
     * change the bean's contents.
     */
    private List< IntelligentRecommendCustomerBean > rows;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List< IntelligentRecommendCustomerBean > getRows() {
        return rows;
    }

    public void setRows(List< IntelligentRecommendCustomerBean > rows) {
        this.rows = rows;
    }

    /**
     * Declared static nested, so a row holds no reference to an outer page object and can be
     * created or serialized on its own.
     */
    public static class IntelligentRecommendCustomerBean implements Serializable {

        /**
         * Ids are primitive ints, so an id that was never set reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int thirdUserId;
        private String thirdUserName;
        private int thirdCompanyId;
        private String thirdUserRole;
        private int buyNum;
        /**
         * Stored as text rather than a number, so summing or comparing balances means parsing
         * first; the same holds for totalBalance.
         */
        private String oneYearBalance;
        /**
         * Like buyNum and storeNumber, this defaults to 0 when never set.
         */
        private int lastDay;
        private int storeNumber;
        private String totalBalance;
        /**
         * Kept as a String, which preserves leading zeros or a plus sign that an integer type
         * would drop.
         */
        private String thirdMobile;
        private int thirdStoreId;
        private String thirdStoreName;
        private String thirdCustomerName;
        private int thirdCustomerId;
        /**
         * thirdCustomerCode is a String while thirdCustomerId is an int, so this code does not
         * derive one from the other.
         */
        private String thirdCustomerCode;
        /**
         * Exposed through isPlan rather than getPlan, following the JavaBeans boolean convention;
         * it is false unless set.
         */
        private boolean plan;

        /**
         * Three independent tag slots; any of them may be null, and nothing orders or deduplicates
         * them.
         */
        private String tag;
        private String tag1;
        private String tag2;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag1() {
            return tag1;
        }

        public void setTag1(String tag1) {
            this.tag1 = tag1;
        }

        public String getTag2() {
            return tag2;
        }

        public void setTag2(String tag2) {
            this.tag2 = tag2;
        }

        public int getThirdUserId() {
            return thirdUserId;
        }

        public void setThirdUserId(int thirdUserId) {
            this.thirdUserId = thirdUserId;
        }

        public String getThirdUserName() {
            return thirdUserName;
        }

        public void setThirdUserName(String thirdUserName) {
            this.thirdUserName = thirdUserName;
        }

        public int getThirdCompanyId() {
            return thirdCompanyId;
        }

        public void setThirdCompanyId(int thirdCompanyId) {
            this.thirdCompanyId = thirdCompanyId;
        }

        public String getThirdUserRole() {
            return thirdUserRole;
        }

        public void setThirdUserRole(String thirdUserRole) {
            this.thirdUserRole = thirdUserRole;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getOneYearBalance() {
            return oneYearBalance;
        }

        public void setOneYearBalance(String oneYearBalance) {
            this.oneYearBalance = oneYearBalance;
        }

        public int getLastDay() {
            return lastDay;
        }

        public void setLastDay(int lastDay) {
            this.lastDay = lastDay;
        }

        public int getStoreNumber() {
            return storeNumber;
        }

        public void setStoreNumber(int storeNumber) {
            this.storeNumber = storeNumber;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        public void setTotalBalance(String totalBalance) {
            this.totalBalance = totalBalance;
        }

        public String getThirdMobile() {
            return thirdMobile;
        }

        public void setThirdMobile(String thirdMobile) {
            this.thirdMobile = thirdMobile;
        }

        public int getThirdStoreId() {
            return thirdStoreId;
        }

        public void setThirdStoreId(int thirdStoreId) {
            this.thirdStoreId = thirdStoreId;
        }

        public String getThirdStoreName() {
            return thirdStoreName;
        }

        public void setThirdStoreName(String thirdStoreName) {
            this.thirdStoreName = thirdStoreName;
        }

        public String getThirdCustomerName() {
            return thirdCustomerName;
        }

        public void setThirdCustomerName(String thirdCustomerName) {
            this.thirdCustomerName = thirdCustomerName;
        }

        public int getThirdCustomerId() {
            return thirdCustomerId;
        }

        public void setThirdCustomerId(int thirdCustomerId) {
            this.thirdCustomerId = thirdCustomerId;
        }

        public String getThirdCustomerCode() {
            return thirdCustomerCode;
        }

        public void setThirdCustomerCode(String thirdCustomerCode) {
            this.thirdCustomerCode = thirdCustomerCode;
        }

        public boolean isPlan() {
            return plan;
        }

        public void setPlan(boolean plan) {
            this.plan = plan;
        }
    }
}
