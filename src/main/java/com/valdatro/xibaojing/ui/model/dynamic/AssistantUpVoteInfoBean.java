/*
 * Gathers like information as two lists: creator entries and the users who liked, each entry
 * holding a name, position and time. Both lists start empty, so an absent list reads as no
 * entries.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssistantUpVoteInfoBean implements Serializable {

    public List<AssistantUpVoteCreatorBean> creater = new ArrayList<>();
    public List<AssistantUpVoteClickerBean> likes = new ArrayList<>();



    public static class AssistantUpVoteCreatorBean implements Serializable {
        public Long createtime;// 时间
        public String liked_user; //名字
        public String position;  //岗位
    }

    /**
     * Differs from the creator entry only by carrying an id.
     */
    public static class AssistantUpVoteClickerBean implements Serializable{

        public Long  id; //id
        public String  liked_user;  //名字
        public Long createtime; // 时间
        public String position; //岗位
    }
}
