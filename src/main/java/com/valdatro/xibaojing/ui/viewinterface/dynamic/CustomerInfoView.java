/*
 * Six methods deliver results to an implementer; five take a BaseBean, while onRequestAuthToken
 * receives a bare String. The last two methods repeat CustomerListView's signatures exactly, so
 * one class can implement both interfaces with a single body for each.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.FileProjectInfoBean;
import com.valdatro.xibaojing.widget.wheelview.model.SelectAllocateCustomerBean;

import java.util.List;

public interface CustomerInfoView {

    public void onGetCustomerInfo(BaseBean<CustomerInfoBean> data);

    public void onRequestAuthToken(String token);

    public void onGetFileProjectInfoList(BaseBean<List<FileProjectInfoBean>> data);

    public void onSaveRemark(BaseBean blankBean);

    public void onGetBeauticianAdviserList(BaseBean<SelectAllocateCustomerBean> data);

    public void onCommitBeauticianAdviser(BaseBean blankBean);
}
