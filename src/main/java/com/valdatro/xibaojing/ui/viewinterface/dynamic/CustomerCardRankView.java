/*
 * One method, named without the on prefix most sibling interfaces use, receives a list of
 * CardGradeBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CardGradeBean;

import java.util.List;

public interface CustomerCardRankView {

    public void findCardRank(BaseBean<List<CardGradeBean>> data);
}
