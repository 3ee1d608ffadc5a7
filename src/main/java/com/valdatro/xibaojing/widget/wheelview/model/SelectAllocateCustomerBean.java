/*
 * Serializable holder for the people offered when assigning staff: two public lists, guwen and
 * meirongshi, each holding entries with a numeric id and a username read through getters.
 */
package com.valdatro.xibaojing.widget.wheelview.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分配顾问、美容师时可选的人员：guwen 为顾问，meirongshi 为美容师
 */
public class SelectAllocateCustomerBean implements Serializable {

    public List<SelectAdviserOrBeauticianBean> guwen;
    public List<SelectAdviserOrBeauticianBean> meirongshi;

    public static class SelectAdviserOrBeauticianBean implements Serializable {

        public long id;
        public String username;

        public long getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }
    }
}
