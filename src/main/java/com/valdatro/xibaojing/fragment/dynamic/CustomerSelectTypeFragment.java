/*
 * Shows two checkbox rows for choosing a customer type and keeps them in step with the selection
 * list held by the hosting CustomerSelectNewActivity. initView wires the clicks and restores the
 * checked state from that list. A click goes through onClick to switchType, which unchecks the
 * other row, edits the activity's selectBeanList, asks the activity to refresh, and then flips its
 * own row. belongType and serviceType mirror which row is drawn checked, and updateUI resets both
 * rows without touching the list.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSelectNewActivity;
import com.valdatro.xibaojing.utils.StringUtils;

/**
 * Every cast of getActivity() assumes the host is CustomerSelectNewActivity. Hosting this fragment
 * anywhere else makes initView and any click throw ClassCastException.
 */
public class CustomerSelectTypeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_belong)
    TextView tvBelong;
    @BindView(R.id.img_belong)
    ImageView imgBelong;
    @BindView(R.id.rl_belong)
    RelativeLayout rlBelong;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;

    /**
     * These flags record which row is drawn checked, and switchType reads them to choose between
     * selecting and deselecting. switchType clears the other flag before it sets its own.
     */
    private boolean belongType = false,serviceType = false;

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer_select_type;
    }

    @Override
    protected void initView() {
        super.initView();
        // Listeners are attached before the state is restored. The restore below only paints views
        // and sets flags, so it fires no clicks.
        initEvent();

        // A null list leaves both rows unchecked. Otherwise every entry is checked against the two
        // labels, so a list that holds both labels shows both rows checked.
        if (((CustomerSelectNewActivity) getActivity()).selectBeanList != null){
            for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++){
                if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerType())){
                    // Labels are compared exactly. An entry with any other non-empty customer type
                    // checks neither row.
                    if ("所属顾客".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerType())){
                        tvBelong.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgBelong.setImageResource(R.drawable.icon_checkbox_checked_customer);

                        belongType = true;
                    }else if ("服务过的顾客".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerType())){
                        tvService.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgService.setImageResource(R.drawable.icon_checkbox_checked_customer);

                        serviceType = true;
                    }
                }
            }
        }

    }

    /**
     * Resets only the visuals and the flags. The entries in the activity's selectBeanList stay in
     * place, so a later initView over the same list would check the rows again.
     */
    public void updateUI(){
        tvBelong.setTextColor(getResources().getColor(R.color.color_gray6));
        imgBelong.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvService.setTextColor(getResources().getColor(R.color.color_gray6));
        imgService.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

        belongType = false;
        serviceType = false;
    }


    private void initEvent(){
        rlBelong.setOnClickListener(this);
        rlService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When StringUtils.isDoubleClickNew() returns true, the click is dropped before any state
        // changes.
        if (StringUtils.isDoubleClickNew()) {
            return;
        }

        switch (v.getId()){
            case R.id.rl_belong:
                switchType(0);
                break;
            case R.id.rl_service:
                switchType(1);
                break;

        }

    }

    /**
     * type 0 is the belong row and 1 is the service row. Any other value matches no case and
     * changes nothing.
     */
    private void switchType(int type){
        switch (type){
            case 0:
                // The other row is cleared first, in both its flag and its look, so a click never
                // leaves both rows checked.
                serviceType = false;
                tvService.setTextColor(getResources().getColor(R.color.color_gray6));
                imgService.setImageResource(R.drawable.icon_checkbox_no_checked_customer);


                // Selecting walks the shared list calling remove on entries that carry a customer
                // type, appends the new label, and refreshes the activity before painting this row
                // checked. Unlike initView, this path does not null-check selectBeanList.
                if (!belongType){ //未选中状态，选中状态，取消其他所有选中

                    // The bean is built before the removal loop but added after it, so the loop
                    // never sees this new entry.
                    CustomerSelectBean selectBean = new CustomerSelectBean();
                    selectBean.setCustomerType("所属顾客");
                    for (int k = 0; k < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); k++){
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(k).getCustomerType())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(k);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(selectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();

                    belongType = true;
                    tvBelong.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgBelong.setImageResource(R.drawable.icon_checkbox_checked_customer);
                }else { //选中状态，转为未选中状态
                    // Deselecting walks the list with the same remove loop but appends nothing
                    // afterwards. The activity is then refreshed with whatever remains.
                    for (int k = 0; k < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); k++){
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(k).getCustomerType())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(k);
                        }
                    }
                    // The flag is cleared before the activity refresh, and the row's colors change
                    // only after it.
                    belongType = false;
                    ((CustomerSelectNewActivity) getActivity()).updateUI();

                    tvBelong.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgBelong.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }

                break;
            case 1:
                // Mirrors case 0 with the roles swapped: the belong row is cleared before the
                // service row is toggled.
                belongType = false;
                tvBelong.setTextColor(getResources().getColor(R.color.color_gray6));
                imgBelong.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                if (!serviceType){ //未选中状态，选中状态，取消其他所有选中

                    // Uses the same label that initView matches for the service row, so a restored
                    // screen shows this row checked again.
                    CustomerSelectBean selectBean = new CustomerSelectBean();
                    selectBean.setCustomerType("服务过的顾客");
                    for (int k = 0; k < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); k++){
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(k).getCustomerType())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(k);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(selectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();

                    serviceType = true;
                    tvService.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgService.setImageResource(R.drawable.icon_checkbox_checked_customer);
                }else { //选中状态，转为未选中状态
                    // Same removal loop as the other branches, and no entry is appended after it.
                    for (int k = 0; k < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); k++){
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(k).getCustomerType())){
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(k);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();

                    serviceType = false;
                    tvService.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgService.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }

                break;

        }
    }
}
