/*
 * Holds one customer invitation contact record with its appointment details, call counts, contact
 * status and third-party ids and names. All state is private and is reached only through getters
 * and setters that store and return values unchanged. The block comment lists a sample record that
 * these fields mirror. Two string lists carry appointment codes and names alongside the single
 * appointmentCode and appointmentName.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public  class InviteCustomerBean  implements Serializable{


        /**
         * appointmentCode : SM01213
         * appointmentId : 123
         * appointmentName : 未知
         * concatCount : 3 电话量
         * contactResultContent : 客户有意向
         * contactStatus : 1 邀约状态
         * contactTime : 2019-11-06 18:50:06
         * contactType : 1
         * createDate : 2019-11-06 18:50:06
         * day : 6
         * effectiveConcatCount : 2
         * id : 8
         * thirdCompanyId : 24644
         * thirdCustomerCode : B00100371
         * thirdCustomerId : 31506
         * thirdUserId : 5359829
         */

        private String appointmentCode;
        /**
         * The int fields default to 0, so an unset value cannot be told apart from a real zero.
         * For example, a record built without effectiveConcatCount still returns 0 from
         * getEffectiveConcatCount().
         */
        private int appointmentId;
        private String appointmentName;
        /**
         * concatCount and effectiveConcatCount are independent fields, and nothing here keeps the
         * effective count at or below the total. In the sample they are 3 and 2.
         */
        private int concatCount;
        private String contactResultContent;
        private int contactStatus;
        /**
         * contactTime and createDate stay as text in the sample's "yyyy-MM-dd HH:mm:ss" shape.
         * Nothing here parses them, so sorting them as strings is only correct while that shape
         * holds.
         */
        private String contactTime;
        private int contactType;
        private String createDate;
        private int day;
        private int effectiveConcatCount;
        private int id;
        private int thirdCompanyId;
        private String thirdCustomerCode;
        /**
         * thirdCustomerId is a String while thirdCompanyId and thirdUserId are ints, so comparing
         * it with a number needs a conversion.
         */
        private String thirdCustomerId;
        /**
         * thirdCustomerName and thirdMobile have no entry in the sample block above.
         */
        private String thirdCustomerName;
        private String thirdMobile;
        private int thirdUserId;
        /**
         * Both lists are null until set. Their setters store the caller's list reference as is, so
         * later changes to that list show through this bean.
         */
        private List<String> appointmentCodeList;
        private List<String> appointmentNameList;

        public String getAppointmentCode() {
            return appointmentCode;
        }

        public void setAppointmentCode(String appointmentCode) {
            this.appointmentCode = appointmentCode;
        }

        public int getAppointmentId() {
            return appointmentId;
        }

        public void setAppointmentId(int appointmentId) {
            this.appointmentId = appointmentId;
        }

        public String getAppointmentName() {
            return appointmentName;
        }

        public void setAppointmentName(String appointmentName) {
            this.appointmentName = appointmentName;
        }

        public int getConcatCount() {
            return concatCount;
        }

        public void setConcatCount(int concatCount) {
            this.concatCount = concatCount;
        }

        public String getContactResultContent() {
            return contactResultContent;
        }

        public void setContactResultContent(String contactResultContent) {
            this.contactResultContent = contactResultContent;
        }

        public int getContactStatus() {
            return contactStatus;
        }

        public void setContactStatus(int contactStatus) {
            this.contactStatus = contactStatus;
        }

        public String getContactTime() {
            return contactTime;
        }

        public void setContactTime(String contactTime) {
            this.contactTime = contactTime;
        }

        public int getContactType() {
            return contactType;
        }

        public void setContactType(int contactType) {
            this.contactType = contactType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getEffectiveConcatCount() {
            return effectiveConcatCount;
        }

        public void setEffectiveConcatCount(int effectiveConcatCount) {
            this.effectiveConcatCount = effectiveConcatCount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getThirdCompanyId() {
            return thirdCompanyId;
        }

        public void setThirdCompanyId(int thirdCompanyId) {
            this.thirdCompanyId = thirdCompanyId;
        }

        public String getThirdCustomerCode() {
            return thirdCustomerCode;
        }

        public void setThirdCustomerCode(String thirdCustomerCode) {
            this.thirdCustomerCode = thirdCustomerCode;
        }

        public String getThirdCustomerId() {
            return thirdCustomerId;
        }

        public void setThirdCustomerId(String thirdCustomerId) {
            this.thirdCustomerId = thirdCustomerId;
        }

        public String getThirdCustomerName() {
            return thirdCustomerName;
        }

        public void setThirdCustomerName(String thirdCustomerName) {
            this.thirdCustomerName = thirdCustomerName;
        }

        public String getThirdMobile() {
            return thirdMobile;
        }

        public void setThirdMobile(String thirdMobile) {
            this.thirdMobile = thirdMobile;
        }

        public int getThirdUserId() {
            return thirdUserId;
        }

        public void setThirdUserId(int thirdUserId) {
            this.thirdUserId = thirdUserId;
        }

    public List<?> getAppointmentCodeList() {
        return appointmentCodeList;
    }

    public void setAppointmentCodeList(List<String> appointmentCodeList) {
        this.appointmentCodeList = appointmentCodeList;
    }

    public List<String> getAppointmentNameList() {
        return appointmentNameList;
    }

    public void setAppointmentNameList(List<String> appointmentNameList) {
        this.appointmentNameList = appointmentNameList;
    }
}
