/*
 * Declares five callbacks: the list and search-list callbacks both receive a list of
 * RollIssueListBean inside BaseBean, while the delete, change and delivery callbacks take an
 * untyped BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollIssueListBean;

import java.util.List;

/**
 * 分配/追回记录
 */

public interface RollIssueTaskView {
    void onRollIssueList(BaseBean<List<RollIssueListBean>> baseBean);
    void onRollIssueSearchList(BaseBean<List<RollIssueListBean>> baseBean);

    void onRollIssueListDelete(BaseBean baseBean);
    void onRollIssueListChange(BaseBean baseBean);
    void onRollIssueListDelivery(BaseBean baseBean);
}
