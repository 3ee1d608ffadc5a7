/*
 * Shows the people in an AnnualReportBean, passed in the launching Intent, as a vertical list with
 * one row per UserListBean, or an empty-state layout when there are none. initView reads the bean
 * and picks whether the list or the placeholder is visible. It then attaches BeautyListAdapter
 * with the user list and wires row taps to open AnnualWebActivity for that user's id. The
 * adapter's convert fills each row's name line and up to three prize labels split from a
 * comma-separated string. It colors the second and third labels by keywords found in the prize
 * text.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.ui.model.dynamic.AnnualReportBean;
import com.valdatro.xibaojing.ui.view.extra.AnnualWebActivity;
import com.valdatro.xibaojing.utils.StringUtils;

public class AnnualReportBeautyListActivity extends BaseActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Read once in initView from the Intent extra; the list visibility and the adapter data both
     * come from it.
     */
    private AnnualReportBean annualReportBean;
    /**
     * Created in initView and attached to recyclerView; convert below draws its rows.
     */
    private BeautyListAdapter beautyListAdapter;
    
    @Override
    protected int initContentView() {
        return R.layout.activity_annual_report_list;
    }

    @Override
    protected void initView() {
        super.initView();
        textHeadTitle.setText("年度报告");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The caller must put a Serializable AnnualReportBean under the key "AnnualReportBean";
        // the cast and the getUserList calls below assume it is present.
        annualReportBean=(AnnualReportBean)getIntent().getSerializableExtra("AnnualReportBean");

        // A null or empty user list hides the RecyclerView and shows ll_no_data; otherwise the
        // reverse. The adapter is still attached in both cases.
        if(annualReportBean.getUserList()!=null&&annualReportBean.getUserList().size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
        // A LinearLayoutManager lays the rows out in a single vertical column.
        recyclerView.setLayoutManager(new  LinearLayoutManager(this));
        beautyListAdapter=new BeautyListAdapter(this,R.layout.item_annual_beautician_list);
        recyclerView.setAdapter(beautyListAdapter);
        // The adapter receives the bean's list itself, and notifyDataSetChanged redraws the rows
        // from it.
        beautyListAdapter.setDatas(annualReportBean.getUserList());
        beautyListAdapter.notifyDataSetChanged();
        beautyListAdapter.setOnItemClickListener(new OnItemClickListener<AnnualReportBean.UserListBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, AnnualReportBean.UserListBean bean, int position) {
                // Taps for which StringUtils.isDoubleClick reports true are dropped, so a quick
                // repeat tap does not start a second AnnualWebActivity.
                if (StringUtils.isDoubleClick())
                    return;
                // The row's getId value travels as the "userId" extra.
                startActivity(new Intent(AnnualReportBeautyListActivity.this, AnnualWebActivity.class)
                        .putExtra("userId",bean.getId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, AnnualReportBean.UserListBean bean, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
    }


    /**
     * Row binder used only by this activity; all per-row drawing happens in convert.
     */
    private class BeautyListAdapter extends CommonAdapter<AnnualReportBean.UserListBean>{

        public BeautyListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, AnnualReportBean.UserListBean bean, int position) {
            if(bean!=null){
                ((TextView)holder.getView(R.id.tv_name)).setText((TextUtils.isEmpty(bean.getUsername()) ? "- -" : bean.getUsername()+" ")+
                        (TextUtils.isEmpty(bean.getXbroleName()) ? "(- -)" : "("+bean.getXbroleName()+")")
                );
                // Prizes arrive as one comma-separated string. A null or empty value hides the
                // label row.
                ((TextView) holder.getView(R.id.tv_name_one)).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tv_name_two)).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tv_name_three)).setVisibility(View.GONE);
                // The label container is shown whenever the string is non-empty, even if splitting
                // yields no entries: "," splits to an empty array, which leaves all three labels
                // hidden.
                if(!TextUtils.isEmpty(bean.getTotolPrize())){
                    ((LinearLayout) holder.getView(R.id.ll_root_label)).setVisibility(View.VISIBLE);
                    String[] prize=bean.getTotolPrize().split(",");
                    // Each pass rewrites every label up to index i, so the last index reached
                    // decides the final state, and entries past the third are ignored. For
                    // example, "P,Q,R,S" shows P, Q and R, while "P" shows only tv_name_one.
                    for(int i=0;i<prize.length;i++){
                        if(i==0){
                            ((TextView) holder.getView(R.id.tv_name_one)).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_name_one)).setText(prize[0]);
                        }else if(i==1){
                            ((TextView) holder.getView(R.id.tv_name_one)).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_name_two)).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_name_one)).setText(prize[0]);
                            ((TextView) holder.getView(R.id.tv_name_two)).setText(prize[1]);
                            // The second label is styled by the first keyword found in prize[1],
                            // checked in this order; the first label never gets this styling. When
                            // no keyword matches, its text color and background stay as they were.
                            if(prize[1].contains("追星人")){
                                ((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#FF675D"));
                                ((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_two);
                            }else if(prize[1].contains("极致匠心")){
                                ((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#FF5780"));
                                ((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_three);
                            }else if(prize[1].contains("技能大师")){
                                ((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#F553AE"));
                                ((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_four);
                            }else if(prize[1].contains("奋力前行")){
                                ((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#FF762E"));
                                ((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_five);
                            }
                        }
                        // With three or more entries all labels are shown, and the second is
                        // styled again by the same keyword chain as for two entries.
                        if(i==2){
                            ((TextView) holder.getView(R.id.tv_name_one)).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_name_two)).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_name_three)).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_name_one)).setText(prize[0]);
                            ((TextView) holder.getView(R.id.tv_name_two)).setText(prize[1]);
                            ((TextView) holder.getView(R.id.tv_name_three)).setText(prize[2]);
                            if(prize[1].contains("追星人")){
                                ((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#FF675D"));
                                ((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_two);
                            }else if(prize[1].contains("极致匠心")){
                                ((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#FF5780"));
                                ((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_three);
                            }else if(prize[1].contains("技能大师")){
                                ((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#F553AE"));
                                ((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_four);
                            }else if(prize[1].contains("奋力前行")){
                                ((TextView) holder.getView(R.id.tv_name_two)).setTextColor(Color.parseColor("#FF762E"));
                                ((TextView) holder.getView(R.id.tv_name_two)).setBackgroundResource(R.drawable.bg_annual_name_five);
                            }
                            // The third label uses the same keyword-to-color and background
                            // mapping, tested against prize[2].
                            if(prize[2].contains("追星人")){
                                ((TextView) holder.getView(R.id.tv_name_three)).setTextColor(Color.parseColor("#FF675D"));
                                ((TextView) holder.getView(R.id.tv_name_three)).setBackgroundResource(R.drawable.bg_annual_name_two);
                            }else if(prize[2].contains("极致匠心")){
                                ((TextView) holder.getView(R.id.tv_name_three)).setTextColor(Color.parseColor("#FF5780"));
                                ((TextView) holder.getView(R.id.tv_name_three)).setBackgroundResource(R.drawable.bg_annual_name_three);
                            }else if(prize[2].contains("技能大师")){
                                ((TextView) holder.getView(R.id.tv_name_three)).setTextColor(Color.parseColor("#F553AE"));
                                ((TextView) holder.getView(R.id.tv_name_three)).setBackgroundResource(R.drawable.bg_annual_name_four);
                            }else if(prize[2].contains("奋力前行")){
                                ((TextView) holder.getView(R.id.tv_name_three)).setTextColor(Color.parseColor("#FF762E"));
                                ((TextView) holder.getView(R.id.tv_name_three)).setBackgroundResource(R.drawable.bg_annual_name_five);
                            }
                        }
                    }
                }else {
                    ((LinearLayout) holder.getView(R.id.ll_root_label)).setVisibility(View.GONE);
                }
            }
        }
    }
}
