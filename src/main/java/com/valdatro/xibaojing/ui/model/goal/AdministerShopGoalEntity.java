/*
 * Mutable model of a goals query result: one summary block plus a list of per-department entries,
 * each carrying two target blocks. Each of the three target classes holds the same six figures as
 * strings, and nothing here parses, totals or compares them, so any arithmetic or formatting
 * happens in the code that reads these objects. Fields stay null until set. The nested classes are
 * static, so each can be built on its own and then attached through the setters.
 */
package com.valdatro.xibaojing.ui.model.goal;

import java.util.List;

/**
 * 查詢店員工的目標
 */
public class AdministerShopGoalEntity {

    /**
     * Summary figures for the whole result; null until setGroupSummary is called, and never
     * derived from the list entries.
     */
    private GroupSummaryDTO groupSummary;
    /**
     * Per-department rows in the order they were set; the list is stored and returned as the same
     * reference, so a caller's later edits to it show through getList.
     */
    private List<ListDTO> list;

    /**
     * Returns null, not an empty list, when no list has been set, so loops over it need a null
     * check.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public GroupSummaryDTO getGroupSummary() {
        return groupSummary;
    }

    public void setGroupSummary(GroupSummaryDTO groupSummary) {
        this.groupSummary = groupSummary;
    }


    /**
     * Six summary figures, kept as strings exactly as set, so empty or non-numeric values pass
     * through unchanged.
     */
    public static class GroupSummaryDTO {

        private String smAdvanceAmount;
        private String emAdvanceAmount;
        private String projectSaleAmount;
        private String goodsSaleAmount;
        private String projectdoAmount;
        /**
         * Stored as a string like the amounts; callers convert it themselves if they need a
         * number.
         */
        private String traffic;

        public String getSmAdvanceAmount() {
            return smAdvanceAmount;
        }

        public void setSmAdvanceAmount(String smAdvanceAmount) {
            this.smAdvanceAmount = smAdvanceAmount;
        }

        public String getEmAdvanceAmount() {
            return emAdvanceAmount;
        }

        public void setEmAdvanceAmount(String emAdvanceAmount) {
            this.emAdvanceAmount = emAdvanceAmount;
        }

        public String getProjectSaleAmount() {
            return projectSaleAmount;
        }

        public void setProjectSaleAmount(String projectSaleAmount) {
            this.projectSaleAmount = projectSaleAmount;
        }

        public String getGoodsSaleAmount() {
            return goodsSaleAmount;
        }

        public void setGoodsSaleAmount(String goodsSaleAmount) {
            this.goodsSaleAmount = goodsSaleAmount;
        }

        public String getProjectdoAmount() {
            return projectdoAmount;
        }

        public void setProjectdoAmount(String projectdoAmount) {
            this.projectdoAmount = projectdoAmount;
        }

        public String getTraffic() {
            return traffic;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }
    }

    /**
     * One department's row: its id and name, a flag string, and two target blocks that share the
     * same six fields.
     */
    public static class ListDTO{

        /**
         * A string, not a boolean, so callers compare its text; no value is checked or converted
         * here.
         */
        private String isAdviser;
        private GroupTargetDTO groupTarget;
        private CompanyTargetDTO companyTarget;
        private String departName;
        /**
         * Identifier kept as a string; nothing here ties it to the name or enforces uniqueness
         * across rows, so duplicate ids in the list are kept as given.
         */
        private String departId;

        public String getDepartId() {
            return departId;
        }

        public void setDepartId(String departId) {
            this.departId = departId;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getIsAdviser() {
            return isAdviser;
        }

        public void setIsAdviser(String isAdviser) {
            this.isAdviser = isAdviser;
        }

        /**
         * Either target block may be null independently of the other, so check each before using
         * its figures.
         */
        public GroupTargetDTO getGroupTarget() {
            return groupTarget;
        }

        public void setGroupTarget(GroupTargetDTO groupTarget) {
            this.groupTarget = groupTarget;
        }

        public CompanyTargetDTO getCompanyTarget() {
            return companyTarget;
        }

        public void setCompanyTarget(CompanyTargetDTO companyTarget) {
            this.companyTarget = companyTarget;
        }

        /**
         * Group-level target figures for this row, with the same six string fields as the
         * top-level summary but a separate type, so values must be copied field by field between
         * them.
         */
        public static class GroupTargetDTO {

            private String smAdvanceAmount;
            private String emAdvanceAmount;
            private String projectSaleAmount;
            private String goodsSaleAmount;
            private String projectdoAmount;
            private String traffic;

            public String getSmAdvanceAmount() {
                return smAdvanceAmount;
            }

            public void setSmAdvanceAmount(String smAdvanceAmount) {
                this.smAdvanceAmount = smAdvanceAmount;
            }

            public String getEmAdvanceAmount() {
                return emAdvanceAmount;
            }

            public void setEmAdvanceAmount(String emAdvanceAmount) {
                this.emAdvanceAmount = emAdvanceAmount;
            }

            public String getProjectSaleAmount() {
                return projectSaleAmount;
            }

            public void setProjectSaleAmount(String projectSaleAmount) {
                this.projectSaleAmount = projectSaleAmount;
            }

            public String getGoodsSaleAmount() {
                return goodsSaleAmount;
            }

            public void setGoodsSaleAmount(String goodsSaleAmount) {
                this.goodsSaleAmount = goodsSaleAmount;
            }

            public String getProjectdoAmount() {
                return projectdoAmount;
            }

            public void setProjectdoAmount(String projectdoAmount) {
                this.projectdoAmount = projectdoAmount;
            }

            public String getTraffic() {
                return traffic;
            }

            public void setTraffic(String traffic) {
                this.traffic = traffic;
            }
        }

        /**
         * Company-level target figures for this row; same six string fields as GroupTargetDTO but
         * no shared base type, so the two are not interchangeable.
         */
        public static class CompanyTargetDTO {

            private String smAdvanceAmount;
            private String emAdvanceAmount;
            private String projectSaleAmount;
            private String goodsSaleAmount;
            private String projectdoAmount;
            private String traffic;

            public String getSmAdvanceAmount() {
                return smAdvanceAmount;
            }

            public void setSmAdvanceAmount(String smAdvanceAmount) {
                this.smAdvanceAmount = smAdvanceAmount;
            }

            public String getEmAdvanceAmount() {
                return emAdvanceAmount;
            }

            public void setEmAdvanceAmount(String emAdvanceAmount) {
                this.emAdvanceAmount = emAdvanceAmount;
            }

            public String getProjectSaleAmount() {
                return projectSaleAmount;
            }

            public void setProjectSaleAmount(String projectSaleAmount) {
                this.projectSaleAmount = projectSaleAmount;
            }

            public String getGoodsSaleAmount() {
                return goodsSaleAmount;
            }

            public void setGoodsSaleAmount(String goodsSaleAmount) {
                this.goodsSaleAmount = goodsSaleAmount;
            }

            public String getProjectdoAmount() {
                return projectdoAmount;
            }

            public void setProjectdoAmount(String projectdoAmount) {
                this.projectdoAmount = projectdoAmount;
            }

            public String getTraffic() {
                return traffic;
            }

            public void setTraffic(String traffic) {
                this.traffic = traffic;
            }
        }
    }


}
