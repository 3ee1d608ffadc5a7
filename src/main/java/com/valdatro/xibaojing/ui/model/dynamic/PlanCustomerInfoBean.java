/*
 * Builds a three-level tree: a list of date entries, each with a date string and a list of
 * projects, and each project with a name, an amount, one person liable and a list of related
 * persons of the shared Person type. Every level exposes both public fields and get/set pairs over
 * the same fields. The getters return the stored lists themselves, so changes made through a
 * returned list show in the bean. Every list is null until a setter or a direct assignment
 * supplies one, and the toString methods nest to print the whole tree from the root down.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;

public class PlanCustomerInfoBean implements Serializable {

    /**
     * The field is public and also reachable through getDateArrayList and setDateArrayList, and
     * both paths touch the same field.
     */
    public ArrayList<PlanCustomerInfoDateEntity> mDateArrayList;

    public ArrayList<PlanCustomerInfoDateEntity> getDateArrayList() {
        return mDateArrayList;
    }

    public void setDateArrayList(ArrayList<PlanCustomerInfoDateEntity> dateArrayList) {
        mDateArrayList = dateArrayList;
    }

    @Override
    public String toString() {
        // ArrayList.toString calls each element's toString, so this prints every date, project and
        // person, and a null list prints as "null". For example, one date "d" with no projects set
        // gives PlanCustomerInfoBean{mDateArrayList=[PlanCustomerInfoDateEntity{date='d',
        // mProjectArrayList=null}]}.
        return "PlanCustomerInfoBean{" +
                "mDateArrayList=" + mDateArrayList +
                '}';
    }

    public static class PlanCustomerInfoDateEntity implements Serializable{

        public String date;
        public ArrayList<PlanCustomerInfoProjectEntity> mProjectArrayList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public ArrayList<PlanCustomerInfoProjectEntity> getProjectArrayList() {
            return mProjectArrayList;
        }

        public void setProjectArrayList(ArrayList<PlanCustomerInfoProjectEntity> projectArrayList) {
            mProjectArrayList = projectArrayList;
        }

        @Override
        public String toString() {
            return "PlanCustomerInfoDateEntity{" +
                    "date='" + date + '\'' +
                    ", mProjectArrayList=" + mProjectArrayList +
                    '}';
        }
    }

    //项目详情
    public static class PlanCustomerInfoProjectEntity implements Serializable{

        public String projectName;
        /**
         * This is a boxed Double that is null until set, so unboxing it for arithmetic while it is
         * null throws NullPointerException.
         */
        public Double money;
        public Person personLiable;
        /**
         * These default to false and true. Their setters drop the "is" prefix, so they are set
         * through setShowLongUnderLine and setFirstUnit.
         */
        public boolean isShowLongUnderLine = false;
        public boolean isFirstUnit = true;
        public ArrayList<Person> relevantPersonArrayList;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public Double getMoney() {
            return money;
        }

        public void setMoney(Double money) {
            this.money = money;
        }

        public Person getPersonLiable() {
            return personLiable;
        }

        public void setPersonLiable(Person personLiable) {
            this.personLiable = personLiable;
        }

        public boolean isShowLongUnderLine() {
            return isShowLongUnderLine;
        }

        public void setShowLongUnderLine(boolean showLongUnderLine) {
            isShowLongUnderLine = showLongUnderLine;
        }

        public boolean isFirstUnit() {
            return isFirstUnit;
        }

        public void setFirstUnit(boolean firstUnit) {
            isFirstUnit = firstUnit;
        }

        public ArrayList<Person> getRelevantPersonArrayList() {
            return relevantPersonArrayList;
        }

        public void setRelevantPersonArrayList(ArrayList<Person> relevantPersonArrayList) {
            this.relevantPersonArrayList = relevantPersonArrayList;
        }

        @Override
        public String toString() {
            return "PlanCustomerInfoProjectEntity{" +
                    "projectName='" + projectName + '\'' +
                    ", money=" + money +
                    ", personLiable=" + personLiable +
                    ", isShowLongUnderLine=" + isShowLongUnderLine +
                    ", isFirstUnit=" + isFirstUnit +
                    ", relevantPersonArrayList=" + relevantPersonArrayList +
                    '}';
        }
    }

    //负责人和相关人员共用实体
    public static class Person implements Serializable{

        /**
         * Both fields are plain text and null until set.
         */
        public String person;
        public String personJob;

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getPersonJob() {
            return personJob;
        }

        public void setPersonJob(String personJob) {
            this.personJob = personJob;
        }

        @Override
        public String toString() {
            return "Person{" +
                    "person='" + person + '\'' +
                    ", personJob='" + personJob + '\'' +
                    '}';
        }
    }
}
