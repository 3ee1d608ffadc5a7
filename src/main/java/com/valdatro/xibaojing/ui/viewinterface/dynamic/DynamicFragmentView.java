/*
 * Five methods each receive a BaseBean wrapping a different model bean, so an implementer handles
 * each result type in its own method.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardCardBean;
import com.valdatro.xibaojing.ui.model.dynamic.DynamicArticleBean;
import com.valdatro.xibaojing.ui.model.dynamic.FunctionControlBean;
import com.valdatro.xibaojing.ui.model.dynamic.MainCustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderAndAssistantIndexBean;

public interface DynamicFragmentView {

    public void onGetStaticArticle(BaseBean<DynamicArticleBean> data);

    public void onGetOrderAndAssistantIndex(BaseBean<OrderAndAssistantIndexBean> data);

    public void onLoadCompanyPriparams(BaseBean<FunctionControlBean> data);

    /**
     * DataBoardView declares this name with DataBoardContentBean; a class implementing both gets
     * two overloads, picked by the argument's static type.
     */
    public void onDataBoardShowData(BaseBean<DataBoardCardBean> data);

    public void onGetDynamicCustomerInfo(BaseBean<MainCustomerInfoBean> data);
}
