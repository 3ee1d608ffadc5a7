/*
 * Describes one application with a name, a description and a list of stores. Each store entry has
 * an id, name and status. Status is the only value with a setter, so a store's status can be
 * changed in place on the list element.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class RollApplyDetailBean implements Serializable {
    private String description;
    private String name;
    private List<StoreVOSBean> storeVOS;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public List<StoreVOSBean> getStoreVOS() {
        return storeVOS;
    }

    public static class StoreVOSBean implements Serializable {
        private String id;
        private String name;
        private String status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
