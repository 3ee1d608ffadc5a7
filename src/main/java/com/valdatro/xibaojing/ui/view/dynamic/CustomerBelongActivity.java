/*
 * Shows a list of store types fetched from the server and turns the user's choice into a filter
 * selection for another screen. The selection list arrives as a serialized intent extra, is edited
 * in place when a row or the confirm button is tapped, and is then posted as a
 * SleepCustomerFilterBus event before the activity registered as "CustomerSelectActivity" is
 * closed and this one finishes. initView must run before onResume, since the request reads the
 * stored user token and the response goes to the adapter created there. The inner adapter reads
 * and changes the outer selectBeanList directly, so both paths share one list.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.SleepCustomerFilterBus;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.model.dynamic.StoreTypeBean;
import com.valdatro.xibaojing.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerBelongActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_ac_sleep_customer_cross)
    ImageView ivAcSleepCustomerCross;
    @BindView(R.id.checkbox_sm)
    CheckBox checkboxSm;
    @BindView(R.id.rl_sm)
    RelativeLayout rlSm;
    @BindView(R.id.checkbox_ym)
    CheckBox checkboxYm;
    @BindView(R.id.rl_ym)
    RelativeLayout rlYm;
    @BindView(R.id.checkbox_gyg)
    CheckBox checkboxGyg;
    @BindView(R.id.rl_gyg)
    RelativeLayout rlGyg;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rlc_list)
    RecyclerView rlcList;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Store-type entries for the confirm button; when non-empty they are wrapped into one new
     * selection bean, otherwise confirm only removes earlier entries that carry a store-type list.
     */
    private List<StoreTypeBean> codeList = new ArrayList<>();
    /**
     * Current filter selection shared with the adapter; replaced by the intent extra in initView
     * and posted as it stands on every exit except the close icon.
     */
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();
    public List<StoreTypeBean> storeTypeBeanList = new ArrayList<>();
    private BelongListAdapter mAdapter;
    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.activity_customer_belong;
    }

    @Override
    protected void initView() {
        super.initView();
        initEvent();
        // The logged-in user record; its token is sent with each store-type request in onResume.
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        // Unchecked cast of the extra; a missing extra yields null, which is replaced by an empty
        // list so the loops in onClick and the adapter never dereference null.
        selectBeanList = (List<CustomerSelectBean>) getIntent().getSerializableExtra("selectBeanList");
        if (selectBeanList == null) selectBeanList = new ArrayList<>();
        rlcList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BelongListAdapter(this,R.layout.item_customer_belong);
        rlcList.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",mUserTable.getToken())
                .decryptJsonObject()
                .getStoreType("customer/getStoreType", RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<StoreTypeBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<StoreTypeBean>> baseBean) {
                        if(baseBean==null){
                            LogUtils.getInstance().error("获取管辖范围的数据请求baseBean为空!!!");
                            return;
                        }
                        if(baseBean.getStatus() == 200){
                            // The adapter is refreshed only when the list holds at least two
                            // entries; a null, empty or single-entry list leaves the previous rows
                            // in place and shows no message.
                            if(baseBean.getData()!=null&&baseBean.getData().size()>1){
                                storeTypeBeanList = baseBean.getData();
                                mAdapter.setDatas(storeTypeBeanList);
                            }
                        }else{
                            // Any status other than 200 shows the server's message as a toast and
                            // leaves the rows unchanged.
                            showToast(baseBean.getMsg());
                        }
                    }
                });
    }

    private void initEvent() {
        ivAcSleepCustomerCross.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The close icon finishes without posting anything, so the other screen keeps its
            // previous selection.
            case R.id.iv_ac_sleep_customer_cross:
                finish();
                break;
            case R.id.tv_confirm:
                if(codeList.size()>0){
                    CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                    customerSelectBean.setStoreTypeBeans(codeList);
                    LogUtils.getInstance().info("codeList========="+codeList.toString());
                    // Removes entries that carry a non-empty store-type list; stepping i back
                    // after remove keeps the next element from being skipped. For [A, B] with both
                    // matching, removing A at i=0 shifts B to index 0, i becomes -1, and the
                    // increment checks index 0 again, so only the entry added below remains of
                    // that kind.
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if(selectBeanList.get(i).getStoreTypeBeans()!=null&&selectBeanList.get(i).getStoreTypeBeans().size()>0){
                            selectBeanList.remove(i);
                            i--;
                        }
                    }
                    selectBeanList.add(customerSelectBean);
                }else{
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if(selectBeanList.get(i).getStoreTypeBeans()!=null&&selectBeanList.get(i).getStoreTypeBeans().size()>0){
                            selectBeanList.remove(i);
                            i--;
                        }
                    }
                }
                //发送广播
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                // Closes the screen registered under that name as well, so both are gone when the
                // posted event is handled.
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
        }
    }
    private class BelongListAdapter extends CommonAdapter<StoreTypeBean> {
        public BelongListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, StoreTypeBean storeTypeBean, int position) {
            if(storeTypeBean==null){
                return;
            }
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView imgArrow = holder.getView(R.id.img_arrow);
            RelativeLayout rlRoot = holder.getView(R.id.rl_root);
            tvName.setText(storeTypeBean.getName());
            // A row is highlighted when any selected entry has the same store-type code; entries
            // with an empty code are skipped so they cannot match.
            if(selectBeanList!=null){
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if(!TextUtils.isEmpty(selectBeanList.get(i).getStoretypeCode())){
                        if(selectBeanList.get(i).getStoretypeCode().equals(storeTypeBean.getStoretype_code())){
                            imgArrow.setImageResource(R.drawable.right_arrow_yellow);
                            tvName.setTextColor(getResources().getColor(R.color.color_status_bar));
                        }
                    }
                }
            }
            // Tapping a row applies that store type at once, without the confirm button.
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CustomerSelectBean bean = new CustomerSelectBean();
                    bean.setStoretypeCode(storeTypeBean.getStoretype_code());
                    bean.setStoretypeCodeName(storeTypeBean.getName());

                    // Drops each entry with a non-empty store-type code, using the same
                    // remove-and-step-back pattern as onClick, so the selection ends with exactly
                    // one code entry: the tapped row.
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if(!TextUtils.isEmpty(selectBeanList.get(i).getStoretypeCode())){
                            selectBeanList.remove(i);
                            i--;
                        }
                    }
                    selectBeanList.add(bean);
                    //发送广播
                    EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                    MyApplication.destoryActivity("CustomerSelectActivity");
                    finish();
                }
            });
        }
    }


}
