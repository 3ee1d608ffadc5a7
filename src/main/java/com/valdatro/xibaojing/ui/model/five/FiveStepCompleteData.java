/*
 * Completion summary made of two overall counts, an int radio and a per-item list of ListDTO
 * entries, all read through getters.
 */
package com.valdatro.xibaojing.ui.model.five;

import java.io.Serializable;
import java.util.List;

public class FiveStepCompleteData implements Serializable {
    private String allNum;
    private String completedNum;
    private List<ListDTO> list;
    private int radio;

    public String getAllNum() {
        return allNum;
    }

    public String getCompletedNum() {
        return completedNum;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public int getRadio() {
        return radio;
    }

    /**
     * Types swap between the levels: the outer bean holds allNum and completedNum as Strings and
     * radio as an int, while ListDTO holds int counts and a String radio, so code moving values
     * between them must convert.
     */
    public static class ListDTO implements Serializable {
        private int allNum;
        private int completedNum;
        private String id;
        private int isFlish;
        private String name;
        private String radio;

        public int getAllNum() {
            return allNum;
        }

        public int getCompletedNum() {
            return completedNum;
        }

        public String getId() {
            return id;
        }

        public int getIsFlish() {
            return isFlish;
        }

        public String getName() {
            return name;
        }

        public String getRadio() {
            return radio;
        }
    }
}
