/*
 * Customer-selection screen for adding a plan, offering only a back icon and a search icon. Search
 * opens CustomerSearchActivity with the extra goToCustomerSearchActivityType set to
 * PlanAddActivity. Back, from either the icon or the hardware key, finishes the activity through
 * goBack.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.utils.StringUtils;

public class PlanAddActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_ac_plan_add_come_back)
    ImageView mReturn;
    @BindView(R.id.iv_ac_plan_add_search)
    ImageView mSearch;
    @BindView(R.id.tv_ac_plan_add_title)
    TextView mTitle;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_plan_add;
    }

    @Override
    protected void initView() {

        mTitle.setText("选择顾客");
        initEvent();
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mSearch.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Clicks that StringUtils reports as double clicks are dropped, so a fast second tap does
        // not start the search page twice.
        if (StringUtils .isDoubleClick()) {
            return;
        }

        switch (v.getId()) {

            case R.id.iv_ac_plan_add_come_back : goBack();

                break;
            case R.id.iv_ac_plan_add_search : {

                Intent intent = new Intent(this, CustomerSearchActivity.class);
                intent.putExtra("goToCustomerSearchActivityType", "PlanAddActivity");
                startActivity(intent);
            }

                break;

            default:break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down is handled here. Auto-repeat events from a held key fall through
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)){ //返回键关闭当前页面
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        finish();
    }
}
