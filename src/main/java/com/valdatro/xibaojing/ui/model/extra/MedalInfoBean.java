/*
 * Groups medal data: a MedalBean of per-category levels, a count, rank, beat and thumbs-up values,
 * and a list of MedalVOS entries, with MedalName as a separate name and status pair. All accessors
 * store and return values directly. None of these classes implement Serializable, so writing one
 * with ObjectOutputStream throws NotSerializableException.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.util.List;

public class MedalInfoBean {

    /**
     * Null until setMedal runs, so calling one of its getters before then throws
     * NullPointerException.
     */
    private MedalBean medal;
    /**
     * Count, rank, beat and the thumbs-up values are Strings, so numeric use needs parsing, which
     * throws NumberFormatException on null or non-numeric text.
     */
    private String medalCount;
    private String rank;
    private String beat;
    private String thumbsUp;
    private String thumbsUpStatus;
    /**
     * Each entry carries its own name, rank, type and status, and nothing here ties an entry to a
     * MedalBean field.
     */
    private List<MedalVOS> medalVOS;

    public MedalBean getMedal() {
        return medal;
    }

    public void setMedal(MedalBean medal) {
        this.medal = medal;
    }

    public String getMedalCount() {
        return medalCount;
    }

    public void setMedalCount(String medalCount) {
        this.medalCount = medalCount;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getThumbsUp() {
        return thumbsUp;
    }

    public void setThumbsUp(String thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public String getThumbsUpStatus() {
        return thumbsUpStatus;
    }

    public void setThumbsUpStatus(String thumbsUpStatus) {
        this.thumbsUpStatus = thumbsUpStatus;
    }


    public List<MedalVOS> getMedalVOS() {
        return medalVOS;
    }

    public void setMedalVOS(List<MedalVOS> medalVOS) {
        this.medalVOS = medalVOS;
    }

    /**
     * Plain name and int status pair, with status defaulting to 0 when unset.
     */
    public static class MedalName {
        private String name;
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Every level is a primitive int, so a MedalBean created without setters has all eight at 0,
     * which the field comments mark as not displayed. Nothing here rejects values outside 0 to 3.
     */
    public static class MedalBean {

        private int serviceExpert;//服务专家（0：不显示，1：铜牌，2：银牌，3：金牌）
        private int rechargeAmountStaff;//充值客人数（0：不显示，1：铜牌，2：银牌，3：金牌）
        private int newcustomerStaff;//开卡客人数（0：不显示，1：铜牌，2：银牌，3：金牌）
        private int introduceAmountStaff;//介绍客人数（0：不显示，1：铜牌，2：银牌，3：金牌）
        private int workaholicStaff;//工作狂（0：不显示，1：铜牌，2：银牌，3：金牌）
        private int addprojectStaff;//加项（0：不显示，1：铜牌，2：银牌，3：金牌）
        private int highopinionStaff;//高评价（0：不显示，1：铜牌，2：银牌，3：金牌）
        private int contacttimesStaff;//联系次数（0：不显示，1：铜牌，2：银牌，3：金牌）

        public int getServiceExpert() {
            return serviceExpert;
        }

        public void setServiceExpert(int serviceExpert) {
            this.serviceExpert = serviceExpert;
        }

        public int getRechargeAmountStaff() {
            return rechargeAmountStaff;
        }

        public void setRechargeAmountStaff(int rechargeAmountStaff) {
            this.rechargeAmountStaff = rechargeAmountStaff;
        }

        public int getNewcustomerStaff() {
            return newcustomerStaff;
        }

        public void setNewcustomerStaff(int newcustomerStaff) {
            this.newcustomerStaff = newcustomerStaff;
        }

        public int getIntroduceAmountStaff() {
            return introduceAmountStaff;
        }

        public void setIntroduceAmountStaff(int introduceAmountStaff) {
            this.introduceAmountStaff = introduceAmountStaff;
        }

        public int getWorkaholicStaff() {
            return workaholicStaff;
        }

        public void setWorkaholicStaff(int workaholicStaff) {
            this.workaholicStaff = workaholicStaff;
        }

        public int getAddprojectStaff() {
            return addprojectStaff;
        }

        public void setAddprojectStaff(int addprojectStaff) {
            this.addprojectStaff = addprojectStaff;
        }

        public int getHighopinionStaff() {
            return highopinionStaff;
        }

        public void setHighopinionStaff(int highopinionStaff) {
            this.highopinionStaff = highopinionStaff;
        }

        public int getContacttimesStaff() {
            return contacttimesStaff;
        }

        public void setContacttimesStaff(int contacttimesStaff) {
            this.contacttimesStaff = contacttimesStaff;
        }
    }

    /**
     * One medal entry, where medalType and medalStatus default to 0 while name and rank stay null
     * until set.
     */
    public static class MedalVOS {
        private String name;
        private String rank;
        private int medalType;
        private int medalStatus;

        /**
         * No range is checked for type or status, so any int is stored as given.
         */
        public int getMedalType() {
            return medalType;
        }

        public void setMedalType(int medalType) {
            this.medalType = medalType;
        }

        public int getMedalStatus() {
            return medalStatus;
        }

        public void setMedalStatus(int medalStatus) {
            this.medalStatus = medalStatus;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }
}
