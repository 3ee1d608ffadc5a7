package com.valdatro.xibaojing.fragment.dynamic;

/**
 * 动态-------数据统计--------客户老客
 */

public class DataStatisticsOldCustomerFragment extends VisitingBaseFragment {
}
