/*
 * Holds one user's day report as a plain serializable data record: ids, a calendar day, daily
 * BigDecimal figures each paired with a running "_total" counterpart, text and status strings,
 * display names, and two lists for viewer entries and comments. No method computes or checks
 * anything; each getter returns its field and each setter overwrites it. Every field is also
 * public, so direct field access and the accessors read and write the same state. The nested
 * DayReportInfoSeeUserBean is the element type of the viewer list.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and copies serialized before the change will no longer
 * deserialize.
 */
public class DayReportInfoBean implements Serializable {
    public Long id;
    public Long circleId;
    public Long user_id;
    /**
     * The day is a Long and updatetime a String. Nothing here converts or validates either, so
     * their format is whatever the producer supplies.
     */
    public Long calendar_day;
    /**
     * Every BigDecimal field starts as null, not zero, so arithmetic on an unset figure throws
     * NullPointerException. Counts such as customer_num are also BigDecimal, so a fractional value
     * is stored without complaint.
     */
    public BigDecimal member_customer;
    public BigDecimal consumer_project_amount;
    public BigDecimal consumer_project_num;
    public BigDecimal project_sale_amount;
    public BigDecimal goods_pick_amount;
    public BigDecimal goods_sale_amount;
    public BigDecimal ym_advance_amount;
    public BigDecimal sm_advance_amount;
    public BigDecimal sm_pro_amount;
    public BigDecimal customer_num;
    public BigDecimal customer_num_new;
    /**
     * Each daily figure has a "_total" sibling, but they are independent fields. Setting
     * member_customer leaves member_customer_total untouched, so keeping a total in step is up to
     * the caller.
     */
    public BigDecimal member_customer_total;//累计会员客户
    public BigDecimal consumer_project_amount_total;//累计消耗（项目）
    public BigDecimal consumer_project_num_total;//累计项目消耗(次)
    public BigDecimal project_sale_amount_total;//累计销售
    public BigDecimal goods_pick_amount_total;//累计领用
    public BigDecimal goods_sale_amount_total;//累计销售（商品）
    public BigDecimal ym_advance_amount_total;
    public BigDecimal sm_advance_amount_total;
    public BigDecimal sm_pro_amount_total;//累计销售量（项目）
    public BigDecimal customer_num_new_total;//累计新增客户
    public BigDecimal customer_num_total;//累计接待
    public BigDecimal customer_flow_total;//累计接待
    public BigDecimal customer_flow;//流量
    public String content;
    /**
     * The finish flag is kept as text, with no conversion to boolean, so readers must compare the
     * string itself.
     */
    public String isfinish;
    public String roleName;
    public String updatetime;
    /**
     * Held as a Long here, while DayReportUserDaily keeps its xbrole as a String, so moving the
     * value between the two beans needs a conversion.
     */
    public Long xbrole;
    public String username;//用户名
    public String positionName;//职位名称
    public String emName;
    public String smName;
    /**
     * Starts as an empty ArrayList, so a new instance can be appended to without a null check.
     * There is no setter, but the field is public and can still be replaced, including with null.
     */
    public List<DayReportInfoBean.DayReportInfoSeeUserBean> seeUserList = new ArrayList<>();//自定义谁可以看
    /**
     * Unlike seeUserList, this starts as null and has no accessor at all, so readers must check
     * for null before iterating.
     */
    public List<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean> commentList;//评论列表

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public Long getCircleId() {
        return circleId;
    }

    public void setCircleId(Long circleId) {
        this.circleId = circleId;
    }

    public Long getXbrole() {
        return xbrole;
    }

    public void setXbrole(Long xbrole) {
        this.xbrole = xbrole;
    }

    public BigDecimal getCustomer_num_new() {
        return customer_num_new;
    }

    public void setCustomer_num_new(BigDecimal customer_num_new) {
        this.customer_num_new = customer_num_new;
    }

    /**
     * BigDecimal is immutable, so returning the stored instance lets no caller change this record
     * through it; only the setter replaces the value.
     */
    public BigDecimal getSm_pro_amount_total() {
        return sm_pro_amount_total;
    }

    public void setSm_pro_amount_total(BigDecimal sm_pro_amount_total) {
        this.sm_pro_amount_total = sm_pro_amount_total;
    }

    public Long getCalendar_day() {
        return calendar_day;
    }

    public void setCalendar_day(Long calendar_day) {
        this.calendar_day = calendar_day;
    }

    public BigDecimal getCustomer_num_total() {
        return customer_num_total;
    }

    public void setCustomer_num_total(BigDecimal customer_num_total) {
        this.customer_num_total = customer_num_total;
    }

    public BigDecimal getSm_advance_amount() {
        return sm_advance_amount;
    }

    public void setSm_advance_amount(BigDecimal sm_advance_amount) {
        this.sm_advance_amount = sm_advance_amount;
    }

    public BigDecimal getCustomer_flow_total() {
        return customer_flow_total;
    }

    public void setCustomer_flow_total(BigDecimal customer_flow_total) {
        this.customer_flow_total = customer_flow_total;
    }

    public BigDecimal getSm_pro_amount() {
        return sm_pro_amount;
    }

    public void setSm_pro_amount(BigDecimal sm_pro_amount) {
        this.sm_pro_amount = sm_pro_amount;
    }

    public BigDecimal getCustomer_num() {
        return customer_num;
    }

    public void setCustomer_num(BigDecimal customer_num) {
        this.customer_num = customer_num;
    }

    public BigDecimal getSm_advance_amount_total() {
        return sm_advance_amount_total;
    }

    public void setSm_advance_amount_total(BigDecimal sm_advance_amount_total) {
        this.sm_advance_amount_total = sm_advance_amount_total;
    }

    public String getIsfinish() {
        return isfinish;
    }

    public void setIsfinish(String isfinish) {
        this.isfinish = isfinish;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public BigDecimal getGoods_sale_amount_total() {
        return goods_sale_amount_total;
    }

    public void setGoods_sale_amount_total(BigDecimal goods_sale_amount_total) {
        this.goods_sale_amount_total = goods_sale_amount_total;
    }

    public BigDecimal getGoods_sale_amount() {
        return goods_sale_amount;
    }

    public void setGoods_sale_amount(BigDecimal goods_sale_amount) {
        this.goods_sale_amount = goods_sale_amount;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public BigDecimal getYm_advance_amount() {
        return ym_advance_amount;
    }

    public void setYm_advance_amount(BigDecimal ym_advance_amount) {
        this.ym_advance_amount = ym_advance_amount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getCustomer_flow() {
        return customer_flow;
    }

    public void setCustomer_flow(BigDecimal customer_flow) {
        this.customer_flow = customer_flow;
    }

    public BigDecimal getYm_advance_amount_total() {
        return ym_advance_amount_total;
    }

    public void setYm_advance_amount_total(BigDecimal ym_advance_amount_total) {
        this.ym_advance_amount_total = ym_advance_amount_total;
    }

    public BigDecimal getCustomer_num_new_total() {
        return customer_num_new_total;
    }

    public void setCustomer_num_new_total(BigDecimal customer_num_new_total) {
        this.customer_num_new_total = customer_num_new_total;
    }

    public BigDecimal getGoods_pick_amount_total() {
        return goods_pick_amount_total;
    }

    public void setGoods_pick_amount_total(BigDecimal goods_pick_amount_total) {
        this.goods_pick_amount_total = goods_pick_amount_total;
    }

    public BigDecimal getGoods_pick_amount() {
        return goods_pick_amount;
    }

    public void setGoods_pick_amount(BigDecimal goods_pick_amount) {
        this.goods_pick_amount = goods_pick_amount;
    }

    public BigDecimal getProject_sale_amount_total() {
        return project_sale_amount_total;
    }

    public void setProject_sale_amount_total(BigDecimal project_sale_amount_total) {
        this.project_sale_amount_total = project_sale_amount_total;
    }

    public BigDecimal getProject_sale_amount() {
        return project_sale_amount;
    }

    public void setProject_sale_amount(BigDecimal project_sale_amount) {
        this.project_sale_amount = project_sale_amount;
    }

    public BigDecimal getConsumer_project_num_total() {
        return consumer_project_num_total;
    }

    public void setConsumer_project_num_total(BigDecimal consumer_project_num_total) {
        this.consumer_project_num_total = consumer_project_num_total;
    }

    public BigDecimal getConsumer_project_num() {
        return consumer_project_num;
    }

    public void setConsumer_project_num(BigDecimal consumer_project_num) {
        this.consumer_project_num = consumer_project_num;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmName() {
        return emName;
    }

    public void setEmName(String emName) {
        this.emName = emName;
    }

    public String getSmName() {
        return smName;
    }

    public void setSmName(String smName) {
        this.smName = smName;
    }

    public BigDecimal getConsumer_project_amount() {
        return consumer_project_amount;
    }

    public void setConsumer_project_amount(BigDecimal consumer_project_amount) {
        this.consumer_project_amount = consumer_project_amount;
    }

    public BigDecimal getMember_customer() {
        return member_customer;
    }

    public void setMember_customer(BigDecimal member_customer) {
        this.member_customer = member_customer;
    }

    public BigDecimal getConsumer_project_amount_total() {
        return consumer_project_amount_total;
    }

    public void setConsumer_project_amount_total(BigDecimal consumer_project_amount_total) {
        this.consumer_project_amount_total = consumer_project_amount_total;
    }

    public BigDecimal getMember_customer_total() {
        return member_customer_total;
    }

    public void setMember_customer_total(BigDecimal member_customer_total) {
        this.member_customer_total = member_customer_total;
    }

    /**
     * Static, so it needs no enclosing DayReportInfoBean instance. It must stay Serializable
     * because its instances travel inside seeUserList whenever the outer bean is serialized.
     */
    public static class DayReportInfoSeeUserBean implements Serializable {
        public String positionName;
        public String username;
        public String is;
        /**
         * Spelled avatarApp here but avatarapp in DayReportUserDaily, so code copying between the
         * two cannot rely on one shared name.
         */
        public String avatarApp;

        public String getIs() {
            return is;
        }

        public void setIs(String is) {
            this.is = is;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatarApp() {
            return avatarApp;
        }

        public void setAvatarApp(String avatarApp) {
            this.avatarApp = avatarApp;
        }
    }
}
