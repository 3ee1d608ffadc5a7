package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * 对于进行中，待服务，服务的打分
 */

public class OrderFormInfoToServiceBean implements Serializable {
    /**
     * 总分
     */
    public String score;

    /**
     * 积分
     */
    public String integral;

    /**
     * 包房名字
     */
    public String room_name;

    /**
     * 点评
     */
    public String evaluate;

    /**
     * 备注
     */
    public String remark;

    /**
     * 预约服务日程开始时间
     */
    public Long service_start_time;

    /**
     * 预约服务日程结束时间
     */
    public Long service_end_time;
}
