/*
 * Serializable record of one character tag on a customer, with its like flag and like count.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class AssistantCharacterTagBean implements Serializable {


    public Long id;

    public Long customer_id;

    public String name;

    public Long liked;//点赞值(0/1)点赞

    public Long likedCount;//点赞数

    public Long createtime;


}
