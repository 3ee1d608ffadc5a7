/*
 * Lets the user pick a plan label from a vertical list and reopen PlanActivity filtered by it.
 * initView sets the title, click handlers and adapter, and initData then attaches the item
 * listener to that adapter, so it depends on initView having run first. Choosing a label starts
 * PlanActivity with the label under the "labelName" extra and finishes this screen, so Back from
 * PlanActivity does not return here. The header's sort icon opens PlanSortDialog.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.PlanScreeningAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.dialog.PlanSortDialog;

/**
 * 计划筛选界面
 */
public class PlanScreeningActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_ac_plan_screening_come_back)
    ImageView mReturn;
    @BindView(R.id.tv_ac_plan_screening_title)
    TextView mTvTitle;
    @BindView(R.id.iv_ac_plan_screening_right)
    ImageView mIvSort;
    @BindView(R.id.rv_ac_plan_screening)
    RecyclerView mRecyclerView;
    /**
     * Created in initView and read in initData; it is null until initView has run.
     */
    public PlanScreeningAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_plan_screening;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("筛选");
        initEvent();
        mAdapter = new PlanScreeningAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mAdapter.setItemClickListener(new PlanScreeningAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String labelName, int position) {
                Intent intent = new Intent();
                intent.putExtra("labelName",labelName);
                intent.setClass(PlanScreeningActivity.this,PlanActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mIvSort.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // When StringUtils.isDoubleClick reports a repeat tap, the click is dropped before any
        // finish or dialog is started.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_ac_plan_screening_come_back:
                finish();
                break;
            case R.id.iv_ac_plan_screening_right:
                PlanSortDialog planSortDialog = new PlanSortDialog(PlanScreeningActivity.this);
                planSortDialog.show();
                // The listener is set after show() but only reacts to later clicks inside the
                // dialog; whatever rank it passes, the callback just shows a "sort" toast and the
                // list is not reordered here.
                planSortDialog.setOnPlanSortDialogListener(new PlanSortDialog.OnPlanSortDialogListener() {
                    @Override
                    public void onClick(String rank) {
                        ToastUtils.showToast(PlanScreeningActivity.this,"sort");
                    }
                });
                break;
            default:
                break;
        }
    }
}
