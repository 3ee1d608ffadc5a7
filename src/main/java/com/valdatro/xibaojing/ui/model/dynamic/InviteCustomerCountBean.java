/*
 * Pairs two call totals with the invitation records they cover, all private behind plain
 * accessors. Nothing derives the totals from inviteCustomerVOList, and the list stays null until
 * set.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class InviteCustomerCountBean implements Serializable {
    private int concatCount;

    public int getConcatCount() {
        return concatCount;
    }

    public void setConcatCount(int concatCount) {
        this.concatCount = concatCount;
    }

    public int getEffectiveConcatCount() {
        return effectiveConcatCount;
    }

    public void setEffectiveConcatCount(int effectiveConcatCount) {
        this.effectiveConcatCount = effectiveConcatCount;
    }

    private int effectiveConcatCount;

    public List<InviteCustomerBean> getInviteCustomerVOList() {
        return inviteCustomerVOList;
    }

    public void setInviteCustomerVOList(List<InviteCustomerBean> inviteCustomerVOList) {
        this.inviteCustomerVOList = inviteCustomerVOList;
    }

    private List<InviteCustomerBean> inviteCustomerVOList;

}
