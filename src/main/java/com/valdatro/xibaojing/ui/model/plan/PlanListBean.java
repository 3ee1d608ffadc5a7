/*
 * Carries one page of daily plan entries with paging counters; each PlanBean holds a customer, the
 * people involved, planned amounts and a nested PlanContentBean of selected item lists. PlanBean
 * mixes primitive double amounts, which default to 0.0, with boxed Double advance amounts, which
 * can be null. Its clone is shallow, and isEdited reports whether the user fields are filled in.
 * Beyond that the beans compute nothing; paging and totals are read as stored.
 */
package com.valdatro.xibaojing.ui.model.plan;

import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;

import java.io.Serializable;
import java.util.List;

public class PlanListBean implements Serializable {


    /**
     * The counters are stored as supplied and not cross-checked; each defaults to 0 when never
     * set.
     */
    private int totalCount;

    private int pageNo;

    private int totalPage;

    private int pageSize;

    /**
     * Stays null until setRows is called; getRows hands back this same list, not a copy.
     */
    private List< PlanBean > rows;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List< PlanBean > getRows() {
        return rows;
    }

    public void setRows(List< PlanBean > rows) {
        this.rows = rows;
    }

    /**
     * Implements Cloneable so that super.clone() in clone() succeeds instead of throwing
     * CloneNotSupportedException.
     */
    public static class PlanBean implements Serializable ,Cloneable{

        /**
         * The planTime accessors sit above the field declarations; the value is a raw long with no
         * conversion applied here.
         */
        public long getPlanTime() {
            return planTime;
        }

        public void setPlanTime(long planTime) {
            this.planTime = planTime;
        }

        /**
         * 日报id
         */
        private int id;
        /**
         * 客户名称
         */
        private String customerName;
        /**
         * 建议人名字
         */
        private String smAccountName;
        /**
         * 业务员名字
         */
        private String emAccountName;

        /**
         * 客户ID
         */
        private int customerId;
        /**
         * 部门ID
         */
        private int departId;
        /**
         * 业务员ID
         */
        private long userId;
        /**
         * 业务员名字
         */
        private String userName;
        /**
         * 项目销售金额
         */
        private double projectSaleAmount;
        /**
         * 商品销售金额
         */
        private double goodsSaleAmount;
        /**
         * 交通费
         */
        private double traffic;

        /**
         * 建设人预计哪一天的计划
         */
        private long planTime;
        /**
         * 备注
         */
        private String remark;

        public PlanContentBean getContent() {
            return content;
        }

        public void setContent(PlanContentBean content) {
            this.content = content;
        }

        public double getProjectSaleAmount() {
            return projectSaleAmount;
        }

        /**
         * Stored apart from content's projectSaleList; setting one does not update the other.
         */
        public void setProjectSaleAmount(double projectSaleAmount) {
            this.projectSaleAmount = projectSaleAmount;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * 建议人计划汇款金额
         */
        private Double smAdvanceAmount;

        /**
         * 业务员计划汇款金额
         */
        private Double emAdvanceAmount;

        /**
         * 维护推进
         */
        private double projectdoAmount;

        /**
         * Created eagerly so getContent returns an object rather than null unless setContent(null)
         * is called, though the three lists inside it start as null.
         */
        private PlanContentBean content = new PlanContentBean();

        public String getEmAccountName() {
            return emAccountName;
        }

        public void setEmAccountName(String emAccountName) {
            this.emAccountName = emAccountName;
        }

        public String getSmAccountName() {
            return smAccountName;
        }

        public void setSmAccountName(String smAccountName) {
            this.smAccountName = smAccountName;
        }

        /**
         * Returns a boxed Double that is null when never set; assigning that to a double unboxes
         * it and throws NullPointerException, unlike traffic or goodsSaleAmount, which read 0.0.
         */
        public Double getEmAdvanceAmount() {
            return emAdvanceAmount;
        }

        public void setEmAdvanceAmount(Double emAdvanceAmount) {
            this.emAdvanceAmount = emAdvanceAmount;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public double getGoodsSaleAmount() {
            return goodsSaleAmount;
        }

        public void setGoodsSaleAmount(double goodsSaleAmount) {
            this.goodsSaleAmount = goodsSaleAmount;
        }

        public int getDepartId() {
            return departId;
        }

        public void setDepartId(int departId) {
            this.departId = departId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Double getSmAdvanceAmount() {
            return smAdvanceAmount;
        }

        public void setSmAdvanceAmount(Double smAdvanceAmount) {
            this.smAdvanceAmount = smAdvanceAmount;
        }

        public double getTraffic() {
            return traffic;
        }

        public void setTraffic(double traffic) {
            this.traffic = traffic;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public double getProjectdoAmount() {
            return projectdoAmount;
        }

        /**
         * projectdoAmount is a separate total; nothing here sums it from the entries in content's
         * projectdoList.
         */
        public void setProjectdoAmount(double projectdoAmount) {
            this.projectdoAmount = projectdoAmount;
        }

        /**
         * Object.clone makes a shallow copy: primitives and the String and Double references are
         * copied, but content still points to the same PlanContentBean. So
         * copy.getContent().setProjectSaleList(x) also changes the source object's content.
         */
        @Override
            public PlanBean clone() {
                try {
                    return (PlanBean) super.clone();
                } catch (CloneNotSupportedException e) {
                    // This cannot be reached while PlanBean implements Cloneable, so the checked
                    // exception is rethrown as an error instead of being declared.
                    throw new AssertionError();
                }
            }

        /**
         * Returns true only when userId is nonzero and userName is non-null: userId 8 with a null
         * userName gives false, and userId 0 with any name gives false.
         */
        public boolean isEdited() {
            return (userId != 0) && (userName != null);
        }

        /**
         * Declared static nested, so it needs no PlanBean instance; it holds three independent
         * lists of SelProjectBean.ProjectInfo, all null until set.
         */
        public static class PlanContentBean implements Serializable {
            private List<SelProjectBean.ProjectInfo> projectSaleList;
            private List<SelProjectBean.ProjectInfo> goodsSaleList;
            private List<SelProjectBean.ProjectInfo> projectdoList;

            public List< SelProjectBean.ProjectInfo > getProjectSaleList() {
                return projectSaleList;
            }

            /**
             * Stores the caller's list reference, so later changes the caller makes to that list
             * show through this bean and through every PlanBean clone that shares it.
             */
            public void setProjectSaleList(List< SelProjectBean.ProjectInfo > projectSaleList) {
                this.projectSaleList = projectSaleList;
            }

            public List< SelProjectBean.ProjectInfo > getGoodsSaleList() {
                return goodsSaleList;
            }

            public void setGoodsSaleList(List< SelProjectBean.ProjectInfo > goodsSaleList) {
                this.goodsSaleList = goodsSaleList;
            }

            public List< SelProjectBean.ProjectInfo > getProjectdoList() {
                return projectdoList;
            }

            public void setProjectdoList(List< SelProjectBean.ProjectInfo > projectdoList) {
                this.projectdoList = projectdoList;
            }
        }
    }
}
