/*
 * Holds one customer row of a statistics list: four is_ flags, a rank, and display text such as
 * name, thumb and mobile, all private behind plain accessors.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class DataStatisticsCustomerListBean implements Serializable {

    /**
     * The flags are Strings, not booleans; nothing here converts or validates them, so callers
     * compare the raw text and must allow for null.
     */
    private String is_to_store;
    private String is_receive;
    private String is_login;
    private String is_relay;
    /**
     * This is a primitive int, so an instance whose rank was never set reports 0, which looks the
     * same as a real rank of 0.
     */
    private int rank;
    private String name;
    private String thumb;
    private String mobile;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getIs_login() {
        return is_login;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public String getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(String is_receive) {
        this.is_receive = is_receive;
    }

    public String getIs_relay() {
        return is_relay;
    }

    public void setIs_relay(String is_relay) {
        this.is_relay = is_relay;
    }

    public String getIs_to_store() {
        return is_to_store;
    }

    public void setIs_to_store(String is_to_store) {
        this.is_to_store = is_to_store;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
