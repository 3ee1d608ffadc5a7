/*
 * Fragment with no code besides initContentView, which returns 0 as its layout id.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import com.valdatro.xibaojing.base.BaseFragment;

/**
 * 新增客户-新增记录
 */
public class CustomerNewAddRecordOneFragment extends BaseFragment {

    @Override
    protected int initContentView() {
        return 0;
    }


}
