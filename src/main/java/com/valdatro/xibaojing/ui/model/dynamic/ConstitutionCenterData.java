package com.valdatro.xibaojing.ui.model.dynamic;

/**
 * 体质管理数据
 */
public class ConstitutionCenterData {
    public String storeId;
    public String lastVisitTagDesc;//体质标签1
    public String remainTagDesc;//体质标签2
    public String physiqueName;//体质完全匹配
    public String custId;//客户id
    public String userId;//用户唯一标识
    /**
     * These are primitive ints, so both read 0 until set.
     */
    public int pageSize;//页码显示数量
    public int currPage;//当前第几页
}
