/*
 * Serializable goal record holding ids, a target time and six figures, all as strings. copyData
 * overwrites this record's six figures and its id from another record, reading the source's
 * targetId into id. toString prints most fields but leaves out targetId and userName.
 */
package com.valdatro.xibaojing.ui.model.goal;

import java.io.Serializable;

public class SettingGoalEntity implements Serializable {

    /**
     * "targetId":"回传的，修改的时候必须传",
     * "targetTime":"目标时间",
     * "userId":"用户ID-设置个人的时候必传 门店主管可以不传",
     * "departId":"公司主管设置的时候必传门店ID 其他身份不传",
     * "smAdvanceAmount":"sm可赋金额",
     * "emAdvanceAmount":"em可赋金额",
     * "projectSaleAmount":"项目销售金额",
     * "goodsSaleAmount":"产品销售金额",
     * "projectdoAmount":"项目执行金额",
     * "traffic":"到店客流数量"
     */

    private String id;
    /**
     * Distinct from id: copyData reads the source's targetId and writes it to this object's id,
     * leaving this object's own targetId untouched.
     */
    private String targetId;
    private String targetTime;
    private String userId;
    /**
     * Not printed by toString, unlike userId.
     */
    private String userName;
    private String departId;
    private String smAdvanceAmount;
    private String emAdvanceAmount;
    private String projectSaleAmount;
    private String goodsSaleAmount;
    private String projectdoAmount;
    private String traffic;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(String targetTime) {
        this.targetTime = targetTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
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
     * Overwrites the six figures and id with the source's values, null ones included, so fields
     * absent in the source are cleared here; targetTime, userId, userName, departId and targetId
     * keep their current values. For example, a source with targetId "7" and traffic null leaves
     * this.id as "7" and this.traffic null. A null entity throws NullPointerException on the first
     * getter call.
     */
    public void copyData(SettingGoalEntity entity){
        this.setSmAdvanceAmount(entity.getSmAdvanceAmount());
        this.setEmAdvanceAmount(entity.getEmAdvanceAmount());
        this.setProjectdoAmount(entity.getProjectdoAmount());
        this.setGoodsSaleAmount(entity.getGoodsSaleAmount());
        this.setProjectSaleAmount(entity.getProjectSaleAmount());
        this.setTraffic(entity.getTraffic());
        // id takes the source's targetId, not its id, so copying between two records never carries
        // the source id over.
        this.setId(entity.getTargetId());
    }

    @Override
    public String toString() {
        // Null fields print as null inside the quotes, e.g. id='null', so an unset value and the
        // text null look the same.
        return "SettingGoalEntity{" +
                "id='" + id + '\'' +
                ", targetTime='" + targetTime + '\'' +
                ", userId='" + userId + '\'' +
                ", departId='" + departId + '\'' +
                ", smAdvanceAmount='" + smAdvanceAmount + '\'' +
                ", emAdvanceAmount='" + emAdvanceAmount + '\'' +
                ", projectSaleAmount='" + projectSaleAmount + '\'' +
                ", goodsSaleAmount='" + goodsSaleAmount + '\'' +
                ", projectdoAmount='" + projectdoAmount + '\'' +
                ", traffic='" + traffic + '\'' +
                '}';
    }
}
