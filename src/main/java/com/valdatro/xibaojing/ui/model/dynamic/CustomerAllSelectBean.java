/*
 * Collects customer filter criteria as mutable fields: single-choice options as strings,
 * multi-choice options as lists of integer codes, and four nested value objects for arrival,
 * consumption, recharge and per-project consumption criteria. Every field starts null, so an unset
 * criterion stays distinguishable from an empty list. Setters store the given reference and
 * getters return it unchanged, so modifying a list obtained from a getter also changes this bean.
 * Java serialization of the whole set works only if each assigned list is itself a serializable
 * implementation such as ArrayList.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class CustomerAllSelectBean implements Serializable {
    private String ageArrage;
    private String aiType;
    private String annualIncome;
    /**
     * Stored as given, with no copy, no deduplication and no null filtering, so duplicates or a
     * null element pass through untouched.
     */
    private List<Integer> cardRankIdList;
    private String children;
    /**
     * Null means the arrival criterion is absent; setting it replaces the whole object rather than
     * merging into an existing one.
     */
    private ComeTimesVO comeTimesVO;
    private CumulativeConsumeVO cumulativeConsumeVO;
    private CumulativeRechargeVO cumulativeRechargeVO;
    /**
     * These are integer codes, not the letter grades held as strings in CustomerInfoBean, and no
     * mapping between the two exists in this class.
     */
    private List<Integer> customerLevels;
    /**
     * Plain strings with no validation here; a reader gets back exactly whatever code the caller
     * wrote, including null.
     */
    private String gregorianBirthdayType;
    private String isMemberCustomer;
    private String isNewCustomer;
    private String lastServiceTimeType;
    private String lunarBirthdayType;
    private String married;
    /**
     * Like the other integer lists, an empty list and null are both allowed and are kept distinct.
     */
    private List<Integer> obversionAmountTypes;
    private String preference;
    private ProjectCumulativeConsumeVO projectCumulativeConsumeVO;
    private String sex;

    public String getAgeArrage() {
        return ageArrage;
    }

    public void setAgeArrage(String ageArrage) {
        this.ageArrage = ageArrage;
    }

    public String getAiType() {
        return aiType;
    }

    public void setAiType(String aiType) {
        this.aiType = aiType;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public List<Integer> getCardRankIdList() {
        return cardRankIdList;
    }

    public void setCardRankIdList(List<Integer> cardRankIdList) {
        this.cardRankIdList = cardRankIdList;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public ComeTimesVO getComeTimesVO() {
        return comeTimesVO;
    }

    public void setComeTimesVO(ComeTimesVO comeTimesVO) {
        this.comeTimesVO = comeTimesVO;
    }

    public CumulativeConsumeVO getCumulativeConsumeVO() {
        return cumulativeConsumeVO;
    }

    public void setCumulativeConsumeVO(CumulativeConsumeVO cumulativeConsumeVO) {
        this.cumulativeConsumeVO = cumulativeConsumeVO;
    }

    public CumulativeRechargeVO getCumulativeRechargeVO() {
        return cumulativeRechargeVO;
    }

    public void setCumulativeRechargeVO(CumulativeRechargeVO cumulativeRechargeVO) {
        this.cumulativeRechargeVO = cumulativeRechargeVO;
    }

    public List<Integer> getCustomerLevels() {
        return customerLevels;
    }

    public void setCustomerLevels(List<Integer> customerLevels) {
        this.customerLevels = customerLevels;
    }

    public String getGregorianBirthdayType() {
        return gregorianBirthdayType;
    }

    public void setGregorianBirthdayType(String gregorianBirthdayType) {
        this.gregorianBirthdayType = gregorianBirthdayType;
    }

    public String getIsMemberCustomer() {
        return isMemberCustomer;
    }

    public void setIsMemberCustomer(String isMemberCustomer) {
        this.isMemberCustomer = isMemberCustomer;
    }

    public String getIsNewCustomer() {
        return isNewCustomer;
    }

    public void setIsNewCustomer(String isNewCustomer) {
        this.isNewCustomer = isNewCustomer;
    }

    public String getLastServiceTimeType() {
        return lastServiceTimeType;
    }

    public void setLastServiceTimeType(String lastServiceTimeType) {
        this.lastServiceTimeType = lastServiceTimeType;
    }

    public String getLunarBirthdayType() {
        return lunarBirthdayType;
    }

    public void setLunarBirthdayType(String lunarBirthdayType) {
        this.lunarBirthdayType = lunarBirthdayType;
    }

    public String getMarried() {
        return married;
    }

    public void setMarried(String married) {
        this.married = married;
    }

    public List<Integer> getObversionAmountTypes() {
        return obversionAmountTypes;
    }

    public void setObversionAmountTypes(List<Integer> obversionAmountTypes) {
        this.obversionAmountTypes = obversionAmountTypes;
    }

    public String getPreference() {
        return preference;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public ProjectCumulativeConsumeVO getProjectCumulativeConsumeVO() {
        return projectCumulativeConsumeVO;
    }

    public void setProjectCumulativeConsumeVO(ProjectCumulativeConsumeVO projectCumulativeConsumeVO) {
        this.projectCumulativeConsumeVO = projectCumulativeConsumeVO;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Pairs an arrival date string with a list of arrival-count codes; nothing here checks that
     * the date parses or that the list is non-empty.
     */
    public static class ComeTimesVO implements Serializable {
        private String arriveDate;
        private List<Integer> arriveTimesList;

        public String getArriveDate() {
            return arriveDate;
        }

        public void setArriveDate(String arriveDate) {
            this.arriveDate = arriveDate;
        }

        public List<Integer> getArriveTimesList() {
            return arriveTimesList;
        }

        public void setArriveTimesList(List<Integer> arriveTimesList) {
            this.arriveTimesList = arriveTimesList;
        }
    }

    /**
     * Holds a start date and an end date as strings plus type codes; the order of the two dates is
     * not checked, so an end before the start is stored as it is.
     */
    public static class CumulativeConsumeVO implements Serializable {
        private String endDate;
        private String startDate;
        private List<Integer> typeList;

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public List<Integer> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<Integer> typeList) {
            this.typeList = typeList;
        }
    }

    /**
     * Has the same three fields as CumulativeConsumeVO but is a separate type, so a consumption
     * criterion cannot be passed where a recharge criterion is expected without copying field by
     * field.
     */
    public static class CumulativeRechargeVO implements Serializable {
        private String endDate;
        private String startDate;
        private List<Integer> typeList;

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public List<Integer> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<Integer> typeList) {
            this.typeList = typeList;
        }
    }

    /**
     * Keeps both the project id and its name; the setters are independent, so changing one does
     * not update the other and the two can drift apart.
     */
    public static class ProjectCumulativeConsumeVO implements Serializable {
        private String projectId;
        private String projectName;
        private List<Integer> typeList;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public List<Integer> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<Integer> typeList) {
            this.typeList = typeList;
        }
    }
}
