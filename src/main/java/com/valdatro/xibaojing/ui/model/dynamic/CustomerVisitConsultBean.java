/*
 * Holds one page of visit and consult entries plus its paging totals.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerVisitConsultBean implements Serializable {

    public Long totalCount;
    public Long totalPage;
    public String pageNo;
    public Long pageSize;
    /**
     * Starts as an empty list, so a fresh instance iterates zero entries instead of throwing;
     * assigning null replaces that.
     */
    public List<VisitConsultBean> data=new ArrayList<>();

    public static class VisitConsultBean  implements Serializable{

        public String id;
        public String username;
        public String content;
        public Long createtime;
        public String position_name;
        public String depart_name;
    }
}
