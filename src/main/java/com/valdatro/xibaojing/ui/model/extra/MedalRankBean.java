/*
 * One ranking entry with a head, name, rank, store name, user id, and a thumbs-up count and
 * status. Only thumbsUp and thumbsUpStatus have setters, so only those two can be updated in
 * place. rank and userId are boxed Integers and may be null.
 */
package com.valdatro.xibaojing.ui.model.extra;

import java.io.Serializable;

public class MedalRankBean implements Serializable {
    private String head;
    private String name;
    private Integer rank;
    private String storeName;
    private String thumbsUp;
    private Integer thumbsUpStatus;
    private Integer userId;

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public Integer getRank() {
        return rank;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getThumbsUp() {
        return thumbsUp;
    }

    public void setThumbsUp(String thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public Integer getThumbsUpStatus() {
        return thumbsUpStatus;
    }

    public void setThumbsUpStatus(Integer thumbsUpStatus) {
        this.thumbsUpStatus = thumbsUpStatus;
    }

    public Integer getUserId() {
        return userId;
    }
}
