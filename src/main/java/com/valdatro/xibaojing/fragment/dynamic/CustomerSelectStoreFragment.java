/*
 * Runs a three-tab filter panel where the user picks how many times a customer arrived, one of the
 * last three months, and one store. changeType swaps which tab's content is visible, switchType
 * toggles one count or month option, and the store list's click listener toggles one store. Each
 * toggle first strips from the host activity's selectBeanList every bean that carries a count,
 * month or store, then records the new choice in the public arrive* fields and calls the
 * activity's updateUI. initView rebuilds the checked state from that list, and initData fills the
 * store list from the server. The fragment works only inside CustomerSelectNewActivity, because
 * initView, the store click listener and switchType all cast getActivity() to it.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSelectNewActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectArriveStoreDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own click listener for the three tab headers and the six option rows, all registered
 * in initEvent.
 */
public class CustomerSelectStoreFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_month_one)
    TextView tvMonthOne;
    @BindView(R.id.tv_count_one)
    TextView tvCountOne;
    @BindView(R.id.tv_count_two)
    TextView tvCountTwo;
    @BindView(R.id.tv_count_three)
    TextView tvCountThree;
    @BindView(R.id.tv_month_two)
    TextView tvMonthTwo;
    @BindView(R.id.tv_month_three)
    TextView tvMonthThree;
    @BindView(R.id.img_count_one)
    ImageView imgCountOne;
    @BindView(R.id.img_count_two)
    ImageView imgCountTwo;
    @BindView(R.id.img_count_three)
    ImageView imgCountThree;
    @BindView(R.id.img_month_one)
    ImageView imgMonthOne;
    @BindView(R.id.img_month_two)
    ImageView imgMonthTwo;
    @BindView(R.id.img_month_three)
    ImageView imgMonthThree;
    @BindView(R.id.rl_month_one)
    RelativeLayout rlMonthOne;
    @BindView(R.id.rl_month_two)
    RelativeLayout rlMonthTwo;
    @BindView(R.id.rl_month_three)
    RelativeLayout rlMonthThree;
    @BindView(R.id.rl_count_one)
    RelativeLayout rlCountOne;
    @BindView(R.id.rl_count_two)
    RelativeLayout rlCountTwo;
    @BindView(R.id.rl_count_three)
    RelativeLayout rlCountThree;
    @BindView(R.id.rl_month)
    LinearLayout rlMonth;
    @BindView(R.id.rl_count)
    LinearLayout rlCount;
    @BindView(R.id.rl_store)
    LinearLayout rlStore;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.img_count)
    ImageView imgCount;
    @BindView(R.id.img_month)
    ImageView imgMonth;
    /**
     * Store list, visible only while the store tab is active (changeType case 2).
     */
    @BindView(R.id.rlc_list)
    RecyclerView rlcList;


    /**
     * Starts empty and is replaced as a whole by the server's list on a 200 reply, then handed to
     * the adapter through setDatas.
     */
    private List<SelectArriveStoreDialog.StoreBean> mStoreList = new ArrayList<>();
    private StoreListAdapter mAdapter;
    private LinearLayoutManager mManager;
    /**
     * Current choices, held as display text or store id. An empty string means that group has no
     * choice; updateUI restores this state, and convert and the toggle branches test for it.
     */
    public String arriveStoreId = "";
    public String arriveStoreName = "";
    public String arriveTimes = "";
    public String arriveMonth = "";
    /**
     * Labels for the current month and the two months before it. initView fills them and compares
     * them with saved arriveMonth values when restoring.
     */
    public String mOneMonth;
    public String mTwoMonth;
    public String mThreeMonth;
    /**
     * Calendar.MONTH is zero-based, so adding one gives 1 to 12. The value is read once, when the
     * fragment object is constructed, not on each initView.
     */
    public int mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;


    /**
     * Requests the store list for the logged-in user and feeds it to the adapter. The callback
     * uses mAdapter, which is created only in initView, so the adapter must exist before the reply
     * arrives.
     */
    @Override
    public void initData() {
        // Opened here and closed at the top of onNext, so it closes for a null bean and for every
        // status code.
        startProgressDialog();
        // Sends the token from the local user table, together with sKey and phoneType, to
        // customer/getStore.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", UserTableDao.getInstance(getActivity()).getUserTable().getToken())
                .decryptJsonObject()//对返回结果解密并转化成json
                .getStore("customer/getStore", RetrofitManager.sKey, RetrofitManager
                        .phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<SelectArriveStoreDialog.StoreBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<SelectArriveStoreDialog.StoreBean>> bean) {
                        stopProgressDialog();
                        // A null bean only logs an error; the store list stays as it was.
                        if (bean == null) {
                            LogUtils.getInstance().error("AssistantBaseInfoActivity获取马上记录获取用户基本信息请求baseBean为空!!!");
                            return;
                        }
                        // On 200 the server list replaces mStoreList, and every row is redrawn,
                        // with arriveStoreId picking each row's check icon.
                        if (bean.getStatus() == 200) {
                            mStoreList = bean.getData();
                            mAdapter.setDatas(mStoreList);
                            mAdapter.notifyDataSetChanged();
                        } else if (bean.getStatus() == 401) {
                            ToastUtils.showToast(getActivity(), bean.getMsg());
                        } else {
                            ToastUtils.showToast(getActivity(), bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer_select_store;
    }

    /**
     * Builds the month labels, restores checks from the activity's selectBeanList, sets up the
     * store list and its click handling, and only then registers the tab and option listeners.
     */
    @Override
    protected void initView() {
        super.initView();
        mOneMonth = mCurrentMonth + "月";
        // Wraps into the previous year. In January, 1 - 1 is 0, so the label becomes 1 + 11 = 12月
        // instead of 0月.
        if (mCurrentMonth - 1 <= 0) {
            mTwoMonth = mCurrentMonth + 11 + "月";
        } else {
            mTwoMonth = (mCurrentMonth - 1) + "月";
        }
        // Same wrap for two months back. In February, 2 - 2 is 0 and the label becomes 2 + 10 =
        // 12月; in January it becomes 1 + 10 = 11月.
        if (mCurrentMonth - 2 <= 0) {
            mThreeMonth = mCurrentMonth + 10 + "月";
        } else {
            mThreeMonth = (mCurrentMonth - 2) + "月";
        }
        // The month option texts are exactly these labels, so switchType later stores the same
        // strings in arriveMonth that the restore loop below compares against.
        tvMonthOne.setText(mOneMonth);
        tvMonthTwo.setText(mTwoMonth);
        tvMonthThree.setText(mThreeMonth);
        // Every bean in the list is visited, so the last bean decides each indicator's visibility.
        // A later bean with no arrive times hides imgCount even if an earlier bean made it
        // visible.
        if (((CustomerSelectNewActivity) getActivity()).selectBeanList != null) {
            for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveTimes())) {
                    // Count options are matched against these fixed strings. A saved value that
                    // matches none still becomes arriveTimes and shows imgCount, but checks no
                    // option.
                    if ("1次".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveTimes())) {
                        tvCountOne.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgCountOne.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        oneTypeCount = true;
                    } else if ("2次".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveTimes())) {
                        tvCountTwo.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgCountTwo.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        twoTypeCount = true;
                    } else if ("3次及以上".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveTimes())) {
                        tvCountThree.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgCountThree.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        threeTypeCount = true;
                    }
                    arriveTimes = ((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveTimes();
                    // imgCount marks the count tab as having a choice.
                    imgCount.setVisibility(View.VISIBLE);
                } else {
                    imgCount.setVisibility(View.INVISIBLE);
                }

                // Months are matched against the labels computed above. A saved month outside the
                // current three-month window is still kept in arriveMonth, but no option gets
                // checked.
                if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveMonth())) {
                    if (mOneMonth.equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveMonth())) {
                        tvMonthOne.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgMonthOne.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        oneTypeMonth = true;
                    } else if (mTwoMonth.equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveMonth())) {
                        tvMonthTwo.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgMonthTwo.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        twoTypeMonth = true;
                    } else if (mThreeMonth.equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveMonth())) {
                        tvMonthThree.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgMonthThree.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        threeTypeMonth = true;
                    }
                    arriveMonth = ((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveMonth();
                    imgMonth.setVisibility(View.VISIBLE);
                } else {
                    imgMonth.setVisibility(View.INVISIBLE);
                }

                // A saved store restores both its id and its name. The rows compare against
                // arriveStoreId in convert once the adapter has data.
                if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveStore())) {
                    arriveStoreId = ((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getStoreId();
                    arriveStoreName = ((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveStore();
                    imgStore.setVisibility(View.VISIBLE);
                } else {
                    imgStore.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Vertical store list; its rows appear once the reply in initData calls setDatas.
        mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlcList.setLayoutManager(mManager);
        // Each row uses item_store_list_new, and StoreListAdapter reads arriveStoreId to draw the
        // row's check icon.
        mAdapter = new StoreListAdapter(getActivity(), R.layout.item_store_list_new);
        rlcList.setAdapter(mAdapter);
        // Tapping a store toggles it as the single chosen store.
        mAdapter.setOnItemClickListener(new OnItemClickListener<SelectArriveStoreDialog.StoreBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, SelectArriveStoreDialog.StoreBean item, int position) {
                // Removes every bean holding a count, month or store. remove(i--) steps the index
                // back so the element that slides into slot i is also tested. Example: with filled
                // beans A and B, i=0 removes A, i becomes -1 and then 0, and B is tested and
                // removed.
                for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveTimes()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveMonth()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getArriveStore())) {
                        ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i--);
                    }
                }
                // Tapping the store that is already chosen clears it, so a second tap deselects.
                if (arriveStoreId.equals(item.getId())) {
                    arriveStoreId = "";
                    arriveStoreName = "";
                    imgStore.setVisibility(View.INVISIBLE);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                } else {
                    // Otherwise the tapped store replaces any earlier one. Only one id is held,
                    // and convert checks only rows whose id equals it.
                    arriveStoreId = item.getId();
                    arriveStoreName = item.getName();
                    imgStore.setVisibility(View.VISIBLE);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                }

                // Redraws all rows so the previous store's icon unchecks and the new one checks.
                mAdapter.notifyDataSetChanged();
            }

            // Long presses are not consumed.
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, SelectArriveStoreDialog.StoreBean item, int position) {
                return false;
            }
        });
        initEvent();
    }

    /**
     * Clears every choice in all three groups: the flags, the option colours and icons, the
     * arrive* fields and the three tab indicators. It then redraws the store list so no row is
     * checked. The activity's selectBeanList is not touched.
     */
    public void updateUI() {
        oneTypeCount = false;
        twoTypeCount = false;
        threeTypeCount = false;
        oneTypeMonth = false;
        twoTypeMonth = false;
        threeTypeMonth = false;
        tvCountOne.setTextColor(getResources().getColor(R.color.color_gray6));
        imgCountOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvCountTwo.setTextColor(getResources().getColor(R.color.color_gray6));
        imgCountTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvCountThree.setTextColor(getResources().getColor(R.color.color_gray6));
        imgCountThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvMonthOne.setTextColor(getResources().getColor(R.color.color_gray6));
        imgMonthOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvMonthTwo.setTextColor(getResources().getColor(R.color.color_gray6));
        imgMonthTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvMonthThree.setTextColor(getResources().getColor(R.color.color_gray6));
        imgMonthThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        // Empty fields mean no choice, which is the state that convert and the toggle branches
        // expect.
        arriveStoreId = "";
        arriveStoreName = "";
        arriveTimes = "";
        arriveMonth = "";
        imgStore.setVisibility(View.INVISIBLE);
        imgMonth.setVisibility(View.INVISIBLE);
        imgCount.setVisibility(View.INVISIBLE);
        // Needed so rows drop their check now that arriveStoreId is empty.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Renders one store row with its name and a check icon that is checked only for the row whose
     * id equals arriveStoreId.
     */
    private class StoreListAdapter extends CommonAdapter<SelectArriveStoreDialog.StoreBean> {

        public StoreListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, SelectArriveStoreDialog.StoreBean storeBean, int position) {
            ((TextView) holder.getView(R.id.tv_store_name)).setText(storeBean.getName());
            // With no store chosen, every row shows unchecked. The explicit else branches reset
            // icons on reused holders that an earlier row may have left checked.
            if (!TextUtils.isEmpty(arriveStoreId)) {
                if (storeBean.getId().equals(arriveStoreId)) {
                    ((ImageView) holder.getView(R.id.img_check)).setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    ((ImageView) holder.getView(R.id.img_check)).setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
            } else {
                ((ImageView) holder.getView(R.id.img_check)).setImageResource(R.drawable.icon_checkbox_no_checked_customer);
            }
        }
    }

    /**
     * Must run after the views are bound. It routes clicks on the three headers and the six option
     * rows to onClick.
     */
    private void initEvent() {
        rlMonth.setOnClickListener(this);
        rlCount.setOnClickListener(this);
        rlStore.setOnClickListener(this);
        rlCountOne.setOnClickListener(this);
        rlCountTwo.setOnClickListener(this);
        rlCountThree.setOnClickListener(this);
        rlMonthOne.setOnClickListener(this);
        rlMonthTwo.setOnClickListener(this);
        rlMonthThree.setOnClickListener(this);
    }

    /**
     * Maps header rows to changeType (count 0, month 1, store 2) and option rows to switchType
     * (counts 0 to 2, months 3 to 5). Ids not listed fall through and nothing happens.
     */
    @Override
    public void onClick(View v) {
        // A tap is dropped whenever StringUtils.isDoubleClickNew() returns true, so a quick repeat
        // does not toggle the same option twice.
        if (StringUtils.isDoubleClickNew()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_month:
                changeType(1);
                break;
            case R.id.rl_count:
                changeType(0);
                break;
            case R.id.rl_store:
                changeType(2);
                break;
            case R.id.rl_count_one:
                switchType(0);
                break;
            case R.id.rl_count_two:
                switchType(1);
                break;
            case R.id.rl_count_three:
                switchType(2);
                break;
            case R.id.rl_month_one:
                switchType(3);
                break;
            case R.id.rl_month_two:
                switchType(4);
                break;
            case R.id.rl_month_three:
                switchType(5);
                break;
        }
    }

    /**
     * Whether each count option and each month option is checked. switchType clears the other two
     * flags of a group before toggling one, so after a tap at most one flag per group is set.
     */
    private boolean oneTypeCount = false;
    private boolean twoTypeCount = false;
    private boolean threeTypeCount = false;
    private boolean oneTypeMonth = false;
    private boolean twoTypeMonth = false;
    private boolean threeTypeMonth = false;


    /**
     * Toggles one option: 0 to 2 are the count options and 3 to 5 are the month options. Every
     * case unchecks the group's other two options, purges the activity's selectBeanList of beans
     * holding any choice, then flips this option's flag, field, colour and icon, sets the group's
     * indicator, and calls the activity's updateUI. The groups are independent, so a count choice
     * survives picking a month.
     */
    private void switchType(int i) {
        switch (i) {
            // First count option: the text shown by tvCountOne becomes arriveTimes.
            case 0:
                twoTypeCount = false;
                threeTypeCount = false;
                tvCountTwo.setTextColor(getResources().getColor(R.color.color_gray6));
                imgCountTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvCountThree.setTextColor(getResources().getColor(R.color.color_gray6));
                imgCountThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                // Same purge as the store click: remove(j--) keeps the index on the element that
                // shifted into place.
                for (int j = 0; j < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); j++) {
                    if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveTimes()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveMonth()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveStore())) {
                        ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(j--);
                    }
                }
                // An unchecked option becomes checked and the group indicator shows. A second tap
                // on the same option clears arriveTimes and hides the indicator.
                if (!oneTypeCount) {
                    arriveTimes = tvCountOne.getText().toString();
                    oneTypeCount = true;
                    tvCountOne.setTextColor(getResources().getColor(R.color.color_status_bar));
                    imgCountOne.setImageResource(R.drawable.icon_checkbox_checked_customer);
                    imgCount.setVisibility(View.VISIBLE);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                } else {
                    arriveTimes = "";
                    oneTypeCount = false;
                    tvCountOne.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgCountOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                    imgCount.setVisibility(View.INVISIBLE);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                }
                break;
            // Second count option, mirroring case 0 with tvCountTwo.
            case 1:
                oneTypeCount = false;
                threeTypeCount = false;
                tvCountOne.setTextColor(getResources().getColor(R.color.color_gray6));
                imgCountOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvCountThree.setTextColor(getResources().getColor(R.color.color_gray6));
                imgCountThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                for (int j = 0; j < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); j++) {
                    if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveTimes()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveMonth()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveStore())) {
                        ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(j--);
                    }
                }
                if (!twoTypeCount) {
                    arriveTimes = tvCountTwo.getText().toString();
                    twoTypeCount = true;
                    tvCountTwo.setTextColor(getResources().getColor(R.color.color_status_bar));
                    imgCountTwo.setImageResource(R.drawable.icon_checkbox_checked_customer);
                    imgCount.setVisibility(View.VISIBLE);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                } else {
                    arriveTimes = "";
                    twoTypeCount = false;
                    tvCountTwo.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgCountTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                    imgCount.setVisibility(View.INVISIBLE);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                }
                break;
            // Third count option. Here the activity's updateUI runs before imgCount's visibility
            // is set, unlike cases 0 and 1.
            case 2:
                oneTypeCount = false;
                twoTypeCount = false;
                tvCountOne.setTextColor(getResources().getColor(R.color.color_gray6));
                imgCountOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvCountTwo.setTextColor(getResources().getColor(R.color.color_gray6));
                imgCountTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                for (int j = 0; j < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); j++) {
                    if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveTimes()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveMonth()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveStore())) {
                        ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(j--);
                    }
                }
                if (!threeTypeCount) {
                    arriveTimes = tvCountThree.getText().toString();
                    threeTypeCount = true;
                    tvCountThree.setTextColor(getResources().getColor(R.color.color_status_bar));
                    imgCountThree.setImageResource(R.drawable.icon_checkbox_checked_customer);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    imgCount.setVisibility(View.VISIBLE);
                } else {
                    arriveTimes = "";
                    threeTypeCount = false;
                    tvCountThree.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgCountThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    imgCount.setVisibility(View.INVISIBLE);
                }
                break;
            // First month option. arriveMonth takes tvMonthOne's text, which initView set to
            // mOneMonth.
            case 3:
                twoTypeMonth = false;
                threeTypeMonth = false;
                tvMonthTwo.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonthTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonthThree.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonthThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                for (int j = 0; j < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); j++) {
                    if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveTimes()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveMonth()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveStore())) {
                        ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(j--);
                    }
                }
                if (!oneTypeMonth) {
                    // Example: in March this stores 3月, the same string initView compares against
                    // when restoring.
                    arriveMonth = tvMonthOne.getText().toString();
                    oneTypeMonth = true;
                    tvMonthOne.setTextColor(getResources().getColor(R.color.color_status_bar));
                    imgMonthOne.setImageResource(R.drawable.icon_checkbox_checked_customer);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    imgMonth.setVisibility(View.VISIBLE);
                } else {
                    arriveMonth = "";
                    oneTypeMonth = false;
                    tvMonthOne.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgMonthOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    imgMonth.setVisibility(View.INVISIBLE);
                }
                break;
            // Second month option. In January its text is 12月, from the wrap in initView.
            case 4:
                oneTypeMonth = false;
                threeTypeMonth = false;
                tvMonthOne.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonthOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonthThree.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonthThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                for (int j = 0; j < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); j++) {
                    if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveTimes()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveMonth()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveStore())) {
                        ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(j--);
                    }
                }
                if (!twoTypeMonth) {
                    arriveMonth = tvMonthTwo.getText().toString();
                    twoTypeMonth = true;
                    tvMonthTwo.setTextColor(getResources().getColor(R.color.color_status_bar));
                    imgMonthTwo.setImageResource(R.drawable.icon_checkbox_checked_customer);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    imgMonth.setVisibility(View.VISIBLE);
                } else {
                    arriveMonth = "";
                    twoTypeMonth = false;
                    tvMonthTwo.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgMonthTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    imgMonth.setVisibility(View.INVISIBLE);
                }
                break;
            // Third month option, mirroring case 3 with tvMonthThree.
            case 5:
                oneTypeMonth = false;
                twoTypeMonth = false;
                tvMonthOne.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonthOne.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                tvMonthTwo.setTextColor(getResources().getColor(R.color.color_gray6));
                imgMonthTwo.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                for (int j = 0; j < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); j++) {
                    if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveTimes()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveMonth()) ||
                            !TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(j).getArriveStore())) {
                        ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(j--);
                    }
                }
                if (!threeTypeMonth) {
                    arriveMonth = tvMonthThree.getText().toString();
                    threeTypeMonth = true;
                    tvMonthThree.setTextColor(getResources().getColor(R.color.color_status_bar));
                    imgMonthThree.setImageResource(R.drawable.icon_checkbox_checked_customer);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    imgMonth.setVisibility(View.VISIBLE);
                } else {
                    arriveMonth = "";
                    threeTypeMonth = false;
                    tvMonthThree.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgMonthThree.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    imgMonth.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Shows one tab's content. The chosen header gets the highlight text colour and a white
     * background, and the other two get grey. Only the chosen group's rows, or the store list,
     * stay visible. 0 is count, 1 is month, 2 is store; hidden rows use GONE, which frees their
     * space.
     */
    private void changeType(int i) {
        switch (i) {
            case 0:
                tvCount.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlCount.setBackgroundResource(R.color.white);

                tvMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                rlMonth.setBackgroundResource(R.color.color_grey_fb);

                tvStore.setTextColor(getResources().getColor(R.color.color_gray6));
                rlStore.setBackgroundResource(R.color.color_grey_fb);

                rlCountOne.setVisibility(View.VISIBLE);
                rlCountTwo.setVisibility(View.VISIBLE);
                rlCountThree.setVisibility(View.VISIBLE);

                rlMonthOne.setVisibility(View.GONE);
                rlMonthTwo.setVisibility(View.GONE);
                rlMonthThree.setVisibility(View.GONE);

                // The store list is hidden on the count and month tabs.
                rlcList.setVisibility(View.GONE);

                break;
            case 1:
                tvCount.setTextColor(getResources().getColor(R.color.color_gray6));
                rlCount.setBackgroundResource(R.color.color_grey_fb);

                tvMonth.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlMonth.setBackgroundResource(R.color.white);

                tvStore.setTextColor(getResources().getColor(R.color.color_gray6));
                rlStore.setBackgroundResource(R.color.color_grey_fb);

                rlCountOne.setVisibility(View.GONE);
                rlCountTwo.setVisibility(View.GONE);
                rlCountThree.setVisibility(View.GONE);

                rlMonthOne.setVisibility(View.VISIBLE);
                rlMonthTwo.setVisibility(View.VISIBLE);
                rlMonthThree.setVisibility(View.VISIBLE);

                rlcList.setVisibility(View.GONE);
                break;
            case 2:
                tvCount.setTextColor(getResources().getColor(R.color.color_gray6));
                rlCount.setBackgroundResource(R.color.color_grey_fb);

                tvMonth.setTextColor(getResources().getColor(R.color.color_gray6));
                rlMonth.setBackgroundResource(R.color.color_grey_fb);

                tvStore.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlStore.setBackgroundResource(R.color.white);

                rlCountOne.setVisibility(View.GONE);
                rlCountTwo.setVisibility(View.GONE);
                rlCountThree.setVisibility(View.GONE);

                rlMonthOne.setVisibility(View.GONE);
                rlMonthTwo.setVisibility(View.GONE);
                rlMonthThree.setVisibility(View.GONE);

                // Only the store tab shows the list; all count and month rows are GONE.
                rlcList.setVisibility(View.VISIBLE);
                break;
        }
    }
}
