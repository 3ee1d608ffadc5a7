/*
 * Carries two lists of schedule records, project and instrument, both holding ProjectBean
 * elements, and defines InstrumentBean with the same five String fields. The outer class only
 * stores and returns references, and no list is created, copied or checked. Each getter returns
 * null until its setter runs, and changes made to a returned list show up in the bean.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class ScheduleProListBean implements Serializable {
    private List<ProjectBean> project;
    /**
     * Typed with ProjectBean, not InstrumentBean, so both lists hold records of one shape and code
     * reading either list uses the same getters.
     */
    private List<ProjectBean> instrument;

    public List<ProjectBean> getProject() {
        return project;
    }

    public void setProject(List<ProjectBean> project) {
        this.project = project;
    }

    public List<ProjectBean> getInstrument() {
        return instrument;
    }

    public void setInstrument(List<ProjectBean> instrument) {
        this.instrument = instrument;
    }

    /**
     * Implements Serializable because Java serialization of the outer bean also writes each list
     * element, and an element that is not Serializable makes that write fail with
     * NotSerializableException.
     */
    public static class ProjectBean implements Serializable {

        /**
         * Ids and the type are kept as Strings and nothing here parses or validates them, so any
         * text, empty or null value passes through unchanged.
         */
        private String schedule_id;
        private String instrument_project_name;
        private String instrument_project_id;
        private String schedule_type;
        private String department_name;

        public String getSchedule_id() {
            return schedule_id;
        }

        public void setSchedule_id(String schedule_id) {
            this.schedule_id = schedule_id;
        }

        public String getInstrument_project_name() {
            return instrument_project_name;
        }

        public void setInstrument_project_name(String instrument_project_name) {
            this.instrument_project_name = instrument_project_name;
        }

        public String getInstrument_project_id() {
            return instrument_project_id;
        }

        public void setInstrument_project_id(String instrument_project_id) {
            this.instrument_project_id = instrument_project_id;
        }

        public String getSchedule_type() {
            return schedule_type;
        }

        public void setSchedule_type(String schedule_type) {
            this.schedule_type = schedule_type;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }
    }

    /**
     * Has the same field names and accessors as ProjectBean, so a record can be moved between the
     * two by copying each of the five fields through matching getter and setter pairs.
     */
    public static class InstrumentBean {

        private String schedule_id;
        private String instrument_project_name;
        private String instrument_project_id;
        private String schedule_type;
        private String department_name;

        public String getSchedule_id() {
            return schedule_id;
        }

        public void setSchedule_id(String schedule_id) {
            this.schedule_id = schedule_id;
        }

        public String getInstrument_project_name() {
            return instrument_project_name;
        }

        public void setInstrument_project_name(String instrument_project_name) {
            this.instrument_project_name = instrument_project_name;
        }

        public String getInstrument_project_id() {
            return instrument_project_id;
        }

        public void setInstrument_project_id(String instrument_project_id) {
            this.instrument_project_id = instrument_project_id;
        }

        public String getSchedule_type() {
            return schedule_type;
        }

        public void setSchedule_type(String schedule_type) {
            this.schedule_type = schedule_type;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }
    }
}
