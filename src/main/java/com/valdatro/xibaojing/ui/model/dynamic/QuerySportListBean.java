/*
 * Wraps a list of sport entries. Each holds an image URL, a name and a property as strings, with
 * getters only. Serializing the outer class also serializes every QuerySportBean in the list.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class QuerySportListBean implements Serializable {
    private List<QuerySportBean> list;

    public List<QuerySportBean> getList() {
        return list;
    }

    public static class QuerySportBean implements Serializable {
        private String imageUrl;
        private String sportName;
        private String sportProperty;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSportName() {
            return sportName;
        }

        public String getSportProperty() {
            return sportProperty;
        }
    }
}
