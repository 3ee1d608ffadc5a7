package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * 跟进记录
 */

public class JsAssistantFollowRecord implements Serializable {
    /**
     * Codes arrive as strings, so compare with equals("1") rather than as ints.
     */
    public String goods_type;//1 意向、2 项目、3 商品 跟进记录的类型
    public String content;//内容
    public String goods_id;//项目或商品id 关联的项目、商品
    public String plan_detail_id;//计划id
}
