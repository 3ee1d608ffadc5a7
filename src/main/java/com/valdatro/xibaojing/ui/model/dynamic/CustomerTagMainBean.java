/*
 * Summarises customer tags for a date: counts of followed, keynote and potential customers as
 * strings, plus a list of top projects with name, count and project id.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class CustomerTagMainBean implements Serializable {
    private String date;
    public String followNum;
    public String keynoteNum;
    public String potenialNum;
    /**
     * Nothing here limits the list to three entries; its length is whatever was assigned, and it
     * may be null.
     */
    private List<ListBean> topThreeProject;

    public String getDate() {
        return date;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getKeynoteNum() {
        return keynoteNum;
    }

    public String getPotenialNum() {
        return potenialNum;
    }

    public List<ListBean> getTopThreeProject() {
        return topThreeProject;
    }

    public static class ListBean implements Serializable {
        private String name;
        private String num;
        private String project_id;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getProject_id() {
            return project_id;
        }
    }
}
