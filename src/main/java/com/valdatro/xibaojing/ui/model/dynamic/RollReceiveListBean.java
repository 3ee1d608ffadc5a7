/*
 * Wraps a list of entries, each with a creation time, id and name as strings. ListBean must stay
 * Serializable for the list to serialize.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class RollReceiveListBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String createtime;
        private String id;
        private String name;

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
