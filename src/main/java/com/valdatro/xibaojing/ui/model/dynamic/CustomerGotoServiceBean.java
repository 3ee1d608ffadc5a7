/*
 * One page of service entries, with paging totals, an AI tag and a list of planned items for each
 * entry. pageNo is a String while the totals are Longs, so page arithmetic needs a parse first.
 * The nested entry and plan types repeat the fields of CustomerGotoServiceInfoBean, which holds a
 * single entry on its own.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CustomerGotoServiceBean implements Serializable {

    public String pageNo;
    public Long totalCount;//共有多少条
    public Long totalPage;//共有多少页
    public Long pageSize;//每页多少条

    /**
     * Starts empty, so a page with no data iterates zero times.
     */
    public List<CustomerGotoServiceDetailBean> data = new ArrayList<>();
    public String aiType;//ai标签

    public static class CustomerGotoServiceDetailBean implements Serializable{

        public String id;
        public Long createtime;
        public String content;
        //开始
        public String username;
        public String position_name;
        public String type; //服务类型
        public List<CustomerGotoServicePlanDetailBean> planList = new ArrayList<>();
        //结束

        public static class CustomerGotoServicePlanDetailBean implements Serializable{

            public String name;// 计划名称
            public String content;// 计划内容
            public Long  quantity; //计划数量
            public BigDecimal amount; //计划金额
            public Long goods_id;
            public Long goods_type;// 类型（0=无，1=项目/2=商品)
            public String goods_type_desc;
            public Long dealtime;
        }
    }
}
