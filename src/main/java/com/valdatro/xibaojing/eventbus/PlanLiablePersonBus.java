/*
 * Event that carries a list of plan liable person beans, shared by reference with the sender.
 */
package com.valdatro.xibaojing.eventbus;

import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;

import java.util.List;

public class PlanLiablePersonBus {
    public List<PlanLiablePersonBean> list;

    public PlanLiablePersonBus(List<PlanLiablePersonBean> list) {
        this.list = list;
    }
}
