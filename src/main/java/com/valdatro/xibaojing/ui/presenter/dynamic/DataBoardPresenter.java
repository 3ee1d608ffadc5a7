/*
 * One void call; dateFlag, storeId and beManId are boxed Integers, startTime and endTime boxed
 * Longs.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 数据面板显示的接口
 */
public interface DataBoardPresenter{

   void dataBoardShowData(
           String token,
           Integer dateFlag,
           Long startTime,
           Long endTime,
           Integer storeId,
           Integer beManId,
           String storeTypeCode);

}
