/*
 * Holds a score summary: two lists of type/score pairs, a department name and a creation time
 * string. ScoreBean is the element type of both lists, and no method parses or changes the values.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class PhysiqueInfoBean implements Serializable {
    private List<ScoreBean> defHabitusList;
    private String deparmentName;
    private List<ScoreBean> habitusList;
    public String createtime;

    public List<ScoreBean> getDefHabitusList() {
        return defHabitusList;
    }

    public String getDeparmentName() {
        return deparmentName;
    }

    public List<ScoreBean> getHabitusList() {
        return habitusList;
    }

    /**
     * Must stay Serializable, since both lists of the Serializable outer class hold it.
     */
    public static class ScoreBean implements Serializable {
        public String score;
        private String type;

        public String getScore() {
            return score;
        }

        public String getType() {
            return type;
        }
    }
}
