/*
 * Models stores and their staff for a manage-scope picker. Both classes implement
 * ManageScopeProxyBean by mapping their boxed id to getProxyId and their name to getProxyName. A
 * store holds a public userList of staff. Both classes also keep list-display state next to the
 * data values. Each class has a header constructor taking a title and an index, and an item
 * constructor taking an id and a name.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

/**
 * 管理范围里的一个门店（分组），下面是门店员工 userList。
 * 也用作可展开列表的分组头：标题放在 storeName，index 为分组位置。
 */
public class JurisdictionLimitBean implements ManageScopeProxyBean, Serializable {
    private Integer storeId;
    private String storeName;
    //区域名称
    private String areaname;
    /**
     * A separate int from storeId; it starts at 0 and changes only through setId.
     */
    private int id;
    //门店员工
    public List<JurisdictionLimitStaffBean> userList;

    //以下为列表状态，不来自接口
    public int index;
    /**
     * Public display flags for the expandable list; both start false.
     */
    public boolean isExpanded;
    public boolean isCloseAnim;

    /**
     * 分组头：标题和位置
     */
    public JurisdictionLimitBean(String storeName, int index) {
        // storeId stays null here, so getProxyId on a header returns null, the same as for the
        // all-stores item.
        this.storeName = storeName;
        this.index = index;
    }

    /**
     * 选择项；storeId 为 null 表示“全部门店”
     */
    public JurisdictionLimitBean(Integer storeId, String storeName) {
        this.storeId = storeId;
        this.storeName = storeName;
    }

    @Override
    public String getProxyId() {
        // Checks for null first because String.valueOf on a null Integer resolves to the Object
        // overload and returns the text "null"; storeId 12 gives "12".
        return storeId == null ? null : String.valueOf(storeId);
    }

    @Override
    public String getProxyName() {
        return storeName;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 门店里的一位员工。也用作“全部员工”行（id 为 null 或 0）。
     */
    public static class JurisdictionLimitStaffBean implements ManageScopeProxyBean, Serializable {
        private Integer id;
        private String username;
        //角色
        private String xbrole;
        /**
         * Has only a getter, so it stays 0 unless the field is written from outside this class.
         */
        private int departmentId;
        //“全部员工”行对应的门店名
        private String staffStoreName;

        //以下为列表状态，不来自接口
        private int index;
        private boolean longUnderline;

        public JurisdictionLimitStaffBean(String username, int index) {
            // id stays null, so getProxyId on this header row returns null.
            this.username = username;
            this.index = index;
        }

        /**
         * 选择项；id 为 null 表示“全部员工”
         */
        public JurisdictionLimitStaffBean(Integer id, String username) {
            this.id = id;
            this.username = username;
        }

        @Override
        public String getProxyId() {
            // Uses the same null handling as the store: a null id gives null, and id 5 gives "5".
            return id == null ? null : String.valueOf(id);
        }

        @Override
        public String getProxyName() {
            return username;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public String getXbrole() {
            return xbrole;
        }

        public void setXbrole(String xbrole) {
            this.xbrole = xbrole;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public String getStaffStoreName() {
            return staffStoreName;
        }

        public void setStaffStoreName(String staffStoreName) {
            this.staffStoreName = staffStoreName;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public boolean isLongUnderline() {
            return longUnderline;
        }

        public void setLongUnderline(boolean longUnderline) {
            this.longUnderline = longUnderline;
        }
    }
}
