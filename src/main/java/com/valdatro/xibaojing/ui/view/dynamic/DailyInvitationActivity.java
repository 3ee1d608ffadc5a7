/*
 * Shows the signed-in user's daily invitation customer list, with a header line of today's contact
 * counts. initView builds the row adapter and loads the user record into a UserManager, and
 * onResume uses that record's id and department id to ask the presenter for customers. The
 * presenter answers through getInviteCustomerList, which replaces the list data and the header
 * text. The listeners send a row tap to customer details, send the contact and record buttons to
 * the edit or completion screens, and open a label dialog from the label icon. The tips icon shows
 * a popup that dims the window until it is dismissed.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.newBase.mvp.BaseMvpActivity;
import com.valdatro.xibaojing.databinding.ActivityDailyInvitationBinding;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerCountBean;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DailyInvitationPresenterImpl;
import com.valdatro.xibaojing.ui.view.five.widget.InvitationRobotView;
import com.valdatro.xibaojing.ui.view.intelligent.IntelligentCustomerListActivity;
import com.valdatro.xibaojing.ui.view.plan.SelectManageScopeActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DailyInvitationView;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.dialog.IntelligentCustomerLabelDialog;
import com.valdatro.xibaojing.widget.popupWindow.DailyInvitationWindow;
import com.valdatro.xibaojing.widget.wheelview.ListEmptyView1;

public class DailyInvitationActivity extends BaseMvpActivity<DailyInvitationPresenterImpl, ActivityDailyInvitationBinding> implements DailyInvitationView {

    /**
     * Created in initView, and listener() attaches its click handlers to it, so listener() has to
     * run after initView or the adapter is still null there.
     */
    private BaseQuickAdapter<InviteCustomerBean, BaseViewHolder> adapter;

    /**
     * Created lazily on the first tap of the tips icon and then reused for every later showing.
     */
    private DailyInvitationWindow window;

    /**
     * Read once in initView; userManager wraps it and supplies the user id, the department id and
     * the role check used by the fetch and by the robot shortcut.
     */
    private UserTable mUserTable;
    private UserManager userManager;

    @Override
    protected void initView() {
        mBinding.textHeadTitle.setText("每日邀约");
        mBinding.ivWxShare.setImageResource(R.drawable.icon_invitation_tips);
        mBinding.ivWxShare.setVisibility(View.VISIBLE);
        adapter = new BaseQuickAdapter<InviteCustomerBean, BaseViewHolder>(R.layout.item_intelligent_customer_list_new) {

            @Override
            protected void convert(BaseViewHolder helper, InviteCustomerBean item) {
                helper.setText(R.id.tv_customer_name, item.getThirdCustomerName());
                // The icon is shown only for a non-null, non-empty name list, and the same test
                // guards the image change, so a recycled row with no names keeps its old image but
                // hides it.
                helper.setVisible(R.id.iv_customer_label, item.getAppointmentNameList() != null && item.getAppointmentNameList().size() > 0);
                if (item.getAppointmentNameList() != null && item.getAppointmentNameList().size() > 0) {
                    // The image depends on the list size, for example 3 names gives
                    // label_count_three.
                    int labelImage = getLabelCountImage(item.getAppointmentNameList().size());
                    helper.setImageResource(R.id.iv_customer_label, labelImage);
                }
                TextView tvContactedWithinSevenDaysHeat = helper.getView(R.id.tv_contacted_within_seven_days);
                // Status 0 shows the days since the last visit, so day 12 gives "上次到店距今12天"; any
                // other status shows the contacted-within-7-days text.
                if (item.getContactStatus() == 0) {
                    tvContactedWithinSevenDaysHeat.setText("上次到店距今" + item.getDay() + "天");
                } else {
                    tvContactedWithinSevenDaysHeat.setText("7天内已联络");
                }
                helper.setText(R.id.tv_customer_mobile, StringUtils.formatMobile(item.getThirdMobile()));
                // INVISIBLE rather than GONE keeps the row layout the same width when there is no
                // result; non-zero types show the text from getContactResult, which is empty for
                // values outside 1 to 6.
                if (item.getContactType() == 0) {
                    helper.getView(R.id.tv_go_shop_last).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.tv_go_shop_last).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_go_shop_last, getContactResult(item.getContactType()));
                }
                // These ids route taps to onItemChildClick, so a new tappable view must be added
                // here and handled there.
                helper.addOnClickListener(R.id.connectLL, R.id.recordLL, R.id.iv_customer_label);
            }

            // Counts 1 to 11 each have their own drawable; any other count, such as 12 or more,
            // falls through and keeps the label_count_one default.
            int getLabelCountImage(int count) {
                int labelImage = R.drawable.label_count_one;
                switch (count) {
                    case 1:
                        labelImage = R.drawable.label_count_one;
                        break;
                    case 2:
                        labelImage = R.drawable.label_count_two;
                        break;
                    case 3:
                        labelImage = R.drawable.label_count_three;
                        break;
                    case 4:
                        labelImage = R.drawable.label_count_four;
                        break;
                    case 5:
                        labelImage = R.drawable.label_count_five;
                        break;
                    case 6:
                        labelImage = R.drawable.label_count_six;
                        break;
                    case 7:
                        labelImage = R.drawable.label_count_seven;
                        break;
                    case 8:
                        labelImage = R.drawable.label_count_eight;
                        break;
                    case 9:
                        labelImage = R.drawable.label_count_nine;
                        break;
                    case 10:
                        labelImage = R.drawable.label_count_ten;
                        break;
                    case 11:
                        labelImage = R.drawable.label_count_eleven;
                        break;
                }
                return labelImage;
            }
        };
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvList.setAdapter(adapter);
        // Shown by the adapter in place of rows when the loaded list is empty.
        ListEmptyView1 empty = new ListEmptyView1(this);
        empty.setContentTv("点击右下方，去反预约看看吧～");
        adapter.setEmptyView(empty);

        // Blank 100dp footer placed after the last row, giving extra space at the end of the list.
        View emptyView = new View(this);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dip2px(this, 100)));
        adapter.setFooterView(emptyView);
        // Must be set before onResume, which reads userManager to build the request.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        userManager = UserManager.getInstance(mUserTable);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means returning from the edit or completion screens shows the
        // updated list and counts.
        mPresenter.getInviteCustomer(userManager.getId(), userManager.getDepartId());
    }


    @Override
    protected void listener() {
        mBinding.imageBack.setOnClickListener(v -> finish());
        mBinding.ivWxShare.setOnClickListener(v -> {
            if (window == null) {
                window = new DailyInvitationWindow(this);
            }
            // Set on every showing so each dismissal restores the window from the dimmed state set
            // just below.
            window.setOnDismissListener(new poponDismissListener());
            // The popup opens under the icon, aligned to its start edge and 25 pixels lower.
            window.showAsDropDown(mBinding.ivWxShare, 0, 25, Gravity.START);
            // Halves the activity window's alpha while the popup is open; the dismiss listener
            // sets it back to 1.
            setBackgroundAlpha(0.5f);
        });
        mBinding.ivRobot.setOnRobotClickListener(new InvitationRobotView.OnRobotClickListener() {
            @Override
            public void onRobotClick() {
                toIntelligentCustomer();
            }
        });
        //adapter条目点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the outer adapter field by position; no header is added, so the
                // position is the data index. The customer id is passed as a String extra.
                InviteCustomerBean inviteCustomerBean = DailyInvitationActivity.this.adapter.getData().get(position);
                startActivity(new Intent(DailyInvitationActivity.this, CustomerInfoActivity.class)
                        .putExtra("CustomerIdGoToCustomerInfo",
                                String.valueOf((inviteCustomerBean.getThirdCustomerId()))));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InviteCustomerBean item = (InviteCustomerBean) adapter.getItem(position);

                // The clicked child's id picks the action among the three ids registered in
                // convert.
                if (view.getId() == R.id.connectLL) {
                    gotoInvitationContact(item);
                } else if (view.getId() == R.id.recordLL) {
                    gotoContactResult(item);
                } else if (view.getId() == R.id.iv_customer_label) {
                    IntelligentCustomerLabelDialog dialog = new IntelligentCustomerLabelDialog(DailyInvitationActivity.this);
                    // The dialog receives the row's full name list, the same list whose size chose
                    // the icon image.
                    dialog.setData(item.getAppointmentNameList());
                    dialog.show();
                }


            }
        });
    }

    /**
     * A null mobile and an empty mobile both become "" in the extra; the other extras are copied
     * from the bean as they are.
     */
    private void gotoInvitationContact(InviteCustomerBean bean) {
        Intent intent = new Intent(this, DailyInvitationEditActivity.class);
        if (bean.getThirdMobile() == null || StringUtils.isEmpty(bean.getThirdMobile())) {
            intent.putExtra("CustomerMobile", "");
        } else {
            intent.putExtra("CustomerMobile", bean.getThirdMobile());
        }
        intent.putExtra("CustomerId", bean.getThirdCustomerId());
        intent.putExtra("CustomerName", bean.getThirdCustomerName());
        intent.putExtra("CustomerCode", bean.getThirdCustomerCode());
        intent.putExtra("appointmentId", bean.getAppointmentId());
        startActivity(intent);
    }

    /**
     * Sends exactly the same extras as gotoInvitationContact and differs only in the target
     * screen.
     */
    private void gotoContactResult(InviteCustomerBean bean) {
        Intent intent = new Intent(this, CompleteInvitationActivity.class);
        if (bean.getThirdMobile() == null || StringUtils.isEmpty(bean.getThirdMobile())) {
            intent.putExtra("CustomerMobile", "");
        } else {
            intent.putExtra("CustomerMobile", bean.getThirdMobile());
        }
        intent.putExtra("CustomerId", bean.getThirdCustomerId());
        intent.putExtra("CustomerName", bean.getThirdCustomerName());
        intent.putExtra("CustomerCode", bean.getThirdCustomerCode());
        intent.putExtra("appointmentId", bean.getAppointmentId());
        startActivity(intent);
    }


    /**
     * 去智能跟客(美容师直接进入列表，其他角色先选择管理范围)
     */
    private void toIntelligentCustomer() {
        // The direct path passes flag "1" with the current user's id and department id; the other
        // path passes the intelligent-coach jump type and dataType 1 to the scope picker.
        if (userManager.isCosmetologist()) {
            //直接跳至智能跟客列表
            startActivity(new Intent(this, IntelligentCustomerListActivity.class)
                    .putExtra("flag", "1")
                    .putExtra("userId", userManager.getId())
                    .putExtra("departId", userManager.getDepartId())
            );
        } else {
            startActivity(new Intent(DailyInvitationActivity.this, SelectManageScopeActivity.class).putExtra("type", SelectManageScopeActivity.JUMP_TYPE_INTELLIGENT_COACH).putExtra("dataType", 1));
        }
    }


    @Override
    public void getInviteCustomerList(InviteCustomerCountBean inviteCustomerCountBean) {
        // A null response leaves the current list and header text unchanged.
        if (inviteCustomerCountBean == null) {
            return;
        }
        // Replaces the whole list; an empty or null list brings up the empty view set in initView.
        adapter.setNewData(inviteCustomerCountBean.getInviteCustomerVOList());
        mBinding.tvInvitationTitle.setVisibility(View.VISIBLE);
        // With a contact count of 5 and an effective count of 3 this reads "今日你已联络5位，有效联络3位".
        mBinding.tvInvitationTitle.setText("今日你已联络" + inviteCustomerCountBean.getConcatCount() + "位，有效联络" + inviteCustomerCountBean.getEffectiveConcatCount() + "位");
    }

    /**
     * Changes the activity window itself, not the popup: the alpha is applied together with the
     * dim-behind flag.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Undoes the dimming done when the popup was shown, restoring full opacity and clearing the
     * dim-behind flag.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Turns a contact result code from 1 to 6 into its label; any other code gives an empty
     * string.
     */
    private String getContactResult(int type) {
        String result = "";
        switch (type) {
            case 1:
                result = "当日可到店";
                break;
            case 2:
                result = "非当日可到店";
                break;
            case 3:
                result = "近日无到店计划";
                break;
            case 4:
                result = "近日已到过店";
                break;
            case 5:
                result = "联络不上";
                break;
            case 6:
                result = "其他";
                break;
        }
        return result;
    }


    @Override
    protected int getLayoutId() {
        // Inflated by the base class; the binding fields used above come from this layout.
        return R.layout.activity_daily_invitation;
    }

}
