/*
 * Holds one service entry on its own, with who served, the service type and its planned items; the
 * plan list starts empty.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CustomerGotoServiceInfoBean implements Serializable {


    public String id;
    public Long createtime;
    public String content;
    public String username;
    public String position_name;
    public String type; //服务类型
    public List<CustomerGotoServiceInfoPlanDetailBean> planList = new ArrayList<>();


    /**
     * Holds one planned item. amount is a BigDecimal so money stays exact, and dealtime is a Long
     * time value.
     */
    public static class CustomerGotoServiceInfoPlanDetailBean implements Serializable{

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
