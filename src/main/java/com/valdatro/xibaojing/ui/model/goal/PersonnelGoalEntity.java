/*
 * Mutable model of per-person goal results: a summary block of six string figures and a list of
 * person rows. Each row also extends GoalSelAdminister and answers getItemName and getItemId with
 * its user name and user id. A list of rows can therefore be handed straight to code that works
 * with that base type. No figure is parsed or totaled here, and fields stay null until set.
 */
package com.valdatro.xibaojing.ui.model.goal;

import java.util.List;

public class PersonnelGoalEntity {

    /**
     * Summary figures, set independently of the rows and never recomputed from them.
     */
    private GroupSummaryDTO groupSummary;
    /**
     * Rows as set, returned by the same reference; null until setList is called.
     */
    private List<ListDTO> list;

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
     * Same six string fields as the summary in AdministerShopGoalEntity but a distinct class, so
     * objects of one cannot be assigned to the other.
     */
    public static class GroupSummaryDTO {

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
     * One person's row: identity strings plus the six target figures held directly rather than in
     * a nested block.
     */
    public static class ListDTO extends GoalSelAdminister {

        /**
         * Also returned by getItemName; a null name gives a null item name.
         */
        private String userName;
        private String userRoleName;
        /**
         * Also returned by getItemId, so changing it changes what selection code sees as this
         * row's id.
         */
        private String userId;
        private String smAdvanceAmount;
        private String emAdvanceAmount;
        private String projectSaleAmount;
        private String goodsSaleAmount;
        private String projectdoAmount;
        private String traffic;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserRoleName() {
            return userRoleName;
        }

        public void setUserRoleName(String userRoleName) {
            this.userRoleName = userRoleName;
        }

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

        /**
         * Delegates to getUserName rather than reading the field, so an override of getUserName in
         * a subclass would also change this result.
         */
        @Override
        public String getItemName() {
            return getUserName();
        }

        /**
         * The base type's id comes from userId; two rows with the same userId look identical
         * through getItemId.
         */
        @Override
        public String getItemId() {
            return getUserId();
        }
    }
}
