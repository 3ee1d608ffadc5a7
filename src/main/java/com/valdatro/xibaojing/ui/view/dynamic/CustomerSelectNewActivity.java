/*
 * Runs a customer filter screen with nine criteria tabs: sleep, birth, card, balance, store
 * frequency, type, AI, level and project. All nine share one fragment container, show one lazily
 * created fragment at a time, and remember the open tab index in shared preferences under
 * "CUSTOMER_TAG". The selection arrives as an intent extra and is held in selectBeanList, which
 * updateUI reads to show a marker image beside each tab that holds a criterion. Every tab click
 * runs hideFragment, switchFragment and switchColor, in that order, on one fresh transaction.
 * Reset empties the list and refreshes every created fragment. Confirm merges and checks the
 * store-frequency values, then saves the tab, posts the list on the EventBus and closes, while
 * back restores the tab index read at startup and closes without posting.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.eventbus.SleepCustomerFilterBus;
import com.valdatro.xibaojing.fragment.dynamic.CustomerSelectAIFragment;
import com.valdatro.xibaojing.fragment.dynamic.CustomerSelectBalanceFragment;
import com.valdatro.xibaojing.fragment.dynamic.CustomerSelectBirthFragment;
import com.valdatro.xibaojing.fragment.dynamic.CustomerSelectCardFragment;
import com.valdatro.xibaojing.fragment.dynamic.CustomerSelectLevelFragment;
import com.valdatro.xibaojing.fragment.dynamic.CustomerSelectProjectFragment;
import com.valdatro.xibaojing.fragment.dynamic.CustomerSelectSleepFragment;
import com.valdatro.xibaojing.fragment.dynamic.CustomerSelectStoreFragment;
import com.valdatro.xibaojing.fragment.dynamic.CustomerSelectTypeFragment;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerSelectNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index (0 to 8) of the tab currently shown, in the order sleep, birth, card, balance, store
     * frequency, type, AI, level, project. It is written to preferences only by reset and confirm,
     * so tab switches stay unsaved until one of those runs.
     */
    private int CUSTOMER_TAG;
    /**
     * Tab index stored in preferences when the screen opened. The back button writes it back, so a
     * tab switched to and then abandoned by going back is not remembered the next time the screen
     * opens.
     */
    private int CUSTOMER_TAG_OLD;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;//标题
    @BindView(R.id.imageBack)
    ImageView imageBack;//返回
    @BindView(R.id.tv_clear)
    TextView tvClear;//重置
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;//确定
    /**
     * Each filter tab is bound as a triplet: a row that takes the click and gets the white or grey
     * background, a label whose text colour marks the selected tab, and an image that updateUI
     * shows or hides to mark that tab as holding a criterion.
     */
    @BindView(R.id.rl_sleep)
    LinearLayout rlSleep;//睡眠时间
    @BindView(R.id.tv_sleep_time)
    TextView tvSleepTime;//睡眠时间
    @BindView(R.id.img_sleep)
    ImageView imgSleep;//睡眠时间
    @BindView(R.id.rl_birth)
    LinearLayout rlBirth;//生日
    @BindView(R.id.tv_birth)
    TextView tvBirth;//生日
    @BindView(R.id.img_birth)
    ImageView imgBirth;//生日
    @BindView(R.id.rl_card)
    LinearLayout rlCard;//持卡情况
    @BindView(R.id.tv_card)
    TextView tvCard;//持卡情况
    @BindView(R.id.img_card)
    ImageView imgCard;//持卡情况
    @BindView(R.id.rl_balance)
    LinearLayout rlBalance;//卡内余额
    @BindView(R.id.tv_balance)
    TextView tvBalance;//卡内余额
    @BindView(R.id.img_balance)
    ImageView imgBalance;//卡内余额
    @BindView(R.id.rl_store_frequency)
    LinearLayout rlStoreFrequency;//到店频率
    @BindView(R.id.tv_store_frequency)
    TextView tvStoreFrequency;//到店频率
    @BindView(R.id.img_store_frequency)
    ImageView imgStoreFrequency;//到店频率
    @BindView(R.id.rl_type)
    LinearLayout rlType;//顾客分类
    @BindView(R.id.tv_type)
    TextView tvType;//顾客分类
    @BindView(R.id.img_type)
    ImageView imgType;//顾客分类
    @BindView(R.id.rl_AI)
    LinearLayout rlAI;//顾客标签
    @BindView(R.id.tv_AI)
    TextView tvAI;//顾客标签
    @BindView(R.id.img_AI)
    ImageView imgAI;//顾客标签
    @BindView(R.id.rl_level)
    LinearLayout rlLevel;//顾客等级
    @BindView(R.id.tv_level)
    TextView tvLevel;//顾客等级
    @BindView(R.id.img_level)
    ImageView imgLevel;//顾客等级
    @BindView(R.id.rl_project)
    LinearLayout rlProject;//偏好项目
    @BindView(R.id.tv_project)
    TextView tvProject;//偏好项目
    @BindView(R.id.img_project)
    ImageView imgProject;//偏好项目
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;//fragment_container

    /**
     * The list of chosen criteria, where each bean may carry fields for several tabs. initView
     * replaces it with the intent extra, reset clears it in place so the same object stays
     * referenced, confirm rewrites its store-frequency entries, and the same object is what gets
     * posted on the EventBus.
     */
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();//选择结果
    /**
     * Each fragment field stays null until its tab is first opened, and from then on it is reused.
     * The null checks in hideFragment, reset and updateUI depend on this lazy creation.
     */
    CustomerSelectSleepFragment customerSelectSleepFragment;
    CustomerSelectBalanceFragment customerSelectBalanceFragment;
    CustomerSelectBirthFragment customerSelectBirthFragment;
    CustomerSelectCardFragment customerSelectCardFragment;
    CustomerSelectTypeFragment customerSelectTypeFragment;
    CustomerSelectStoreFragment customerSelectStoreFragment;
    CustomerSelectAIFragment customerSelectAIFragment;
    CustomerSelectLevelFragment customerSelectLevelFragment;
    CustomerSelectProjectFragment customerSelectProjectFragment;
    /**
     * Obtained once when the activity object is constructed and shared by every transaction this
     * class begins.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();


    @Override
    protected int initContentView() {
        return R.layout.activity_customer_select_new;
    }

    /**
     * Restores the screen state in four steps: load the incoming list, read the saved tab index,
     * attach the click listeners, then add that tab's fragment and highlight its row before
     * refreshing the markers.
     */
    @Override
    protected void initView() {
        // The incoming selection replaces the empty default list. Without the extra the field
        // becomes a new empty list, which updateUI treats as nothing selected.
        selectBeanList = (List<CustomerSelectBean>) getIntent().getSerializableExtra("selectBeanList");
        if (selectBeanList == null) {
            selectBeanList = new ArrayList<>();
        }
        // 10000 is the fallback when the preference is absent. It lies outside 0 to 8, so a first
        // visit lands on the sleep tab through the final else branch below. Both fields start from
        // the same stored value.
        CUSTOMER_TAG = SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000);
        CUSTOMER_TAG_OLD = SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000);

        textHeadTitle.setText("筛选");
        initEvent();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The branch chain reads the preference again instead of using CUSTOMER_TAG, and gets the
        // same value. Each branch highlights only its own row and leaves the other rows as the
        // layout defines them, because switchColor is not called here.
        if (0 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {//默认选中0号位置
            tvSleepTime.setTextColor(getResources().getColor(R.color.color_status_bar));
            rlSleep.setBackgroundResource(R.color.white);
            // On the first pass the fragment fields are still null, so this hide is skipped and
            // the add branch below runs. The else/show path only matters if a fragment already
            // exists.
            if (customerSelectSleepFragment != null) {
                transaction.hide(customerSelectSleepFragment);
            }

            if (customerSelectSleepFragment == null) {
                customerSelectSleepFragment = new CustomerSelectSleepFragment();
                transaction.add(R.id.fragment_container, customerSelectSleepFragment);
            } else {
                transaction.show(customerSelectSleepFragment);
            }
            // Each branch commits the shared transaction exactly once. Committing a transaction a
            // second time is rejected by the fragment library, so a branch must not fall through
            // into another.
            transaction.commit();

        } else if (1 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {//1号位置
            tvBirth.setTextColor(getResources().getColor(R.color.color_status_bar));
            rlBirth.setBackgroundResource(R.color.white);
            if (customerSelectBirthFragment != null) {
                transaction.hide(customerSelectBirthFragment);
            }

            if (customerSelectBirthFragment == null) {
                customerSelectBirthFragment = new CustomerSelectBirthFragment();
                transaction.add(R.id.fragment_container, customerSelectBirthFragment);
            } else {
                transaction.show(customerSelectBirthFragment);
            }
            transaction.commit();

        } else if (2 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {//2号位置
            tvCard.setTextColor(getResources().getColor(R.color.color_status_bar));
            rlCard.setBackgroundResource(R.color.white);
            if (customerSelectCardFragment != null) {
                transaction.hide(customerSelectCardFragment);
            }

            if (customerSelectCardFragment == null) {
                customerSelectCardFragment = new CustomerSelectCardFragment();
                transaction.add(R.id.fragment_container, customerSelectCardFragment);
            } else {
                transaction.show(customerSelectCardFragment);
            }
            transaction.commit();

        } else if (3 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {//3号位置
            tvBalance.setTextColor(getResources().getColor(R.color.color_status_bar));
            rlBalance.setBackgroundResource(R.color.white);
            if (customerSelectBalanceFragment != null) {
                transaction.hide(customerSelectBalanceFragment);
            }
            if (customerSelectBalanceFragment == null) {
                customerSelectBalanceFragment = new CustomerSelectBalanceFragment();
                transaction.add(R.id.fragment_container, customerSelectBalanceFragment);
            } else {
                transaction.show(customerSelectBalanceFragment);
            }
            transaction.commit();
        } else if (4 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {//4号位置
            tvStoreFrequency.setTextColor(getResources().getColor(R.color.color_status_bar));
            rlStoreFrequency.setBackgroundResource(R.color.white);
            if (customerSelectStoreFragment != null) {
                transaction.hide(customerSelectStoreFragment);
            }
            if (customerSelectStoreFragment == null) {
                customerSelectStoreFragment = new CustomerSelectStoreFragment();
                transaction.add(R.id.fragment_container, customerSelectStoreFragment);
            } else {
                transaction.show(customerSelectStoreFragment);
            }
            transaction.commit();
        } else if (5 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {//5号位置
            tvType.setTextColor(getResources().getColor(R.color.color_status_bar));
            rlType.setBackgroundResource(R.color.white);
            if (customerSelectTypeFragment != null) {
                transaction.hide(customerSelectTypeFragment);
            }
            if (customerSelectTypeFragment == null) {
                customerSelectTypeFragment = new CustomerSelectTypeFragment();
                transaction.add(R.id.fragment_container, customerSelectTypeFragment);
            } else {
                transaction.show(customerSelectTypeFragment);
            }
            transaction.commit();
        } else if (6 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {//6号位置
            tvAI.setTextColor(getResources().getColor(R.color.color_status_bar));
            rlAI.setBackgroundResource(R.color.white);
            if (customerSelectAIFragment != null) {
                transaction.hide(customerSelectAIFragment);
            }
            if (customerSelectAIFragment == null) {
                customerSelectAIFragment = new CustomerSelectAIFragment();
                transaction.add(R.id.fragment_container, customerSelectAIFragment);
            } else {
                transaction.show(customerSelectAIFragment);
            }
            transaction.commit();
        } else if (7 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {//7号位置
            tvLevel.setTextColor(getResources().getColor(R.color.color_status_bar));
            rlLevel.setBackgroundResource(R.color.white);
            if (customerSelectLevelFragment != null) {
                transaction.hide(customerSelectLevelFragment);
            }
            if (customerSelectLevelFragment == null) {
                customerSelectLevelFragment = new CustomerSelectLevelFragment();
                transaction.add(R.id.fragment_container, customerSelectLevelFragment);
            } else {
                transaction.show(customerSelectLevelFragment);
            }
            transaction.commit();
        } else if (8 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {//8号位置
            tvProject.setTextColor(getResources().getColor(R.color.color_status_bar));
            rlProject.setBackgroundResource(R.color.white);
            if (customerSelectProjectFragment != null) {
                transaction.hide(customerSelectProjectFragment);
            }
            if (customerSelectProjectFragment == null) {
                customerSelectProjectFragment = new CustomerSelectProjectFragment();
                transaction.add(R.id.fragment_container, customerSelectProjectFragment);
            } else {
                transaction.show(customerSelectProjectFragment);
            }
            transaction.commit();
        } else {//否则选中0号位置
            tvSleepTime.setTextColor(getResources().getColor(R.color.color_status_bar));
            rlSleep.setBackgroundResource(R.color.white);
            if (customerSelectSleepFragment != null) {
                transaction.hide(customerSelectSleepFragment);
            }

            if (customerSelectSleepFragment == null) {
                customerSelectSleepFragment = new CustomerSelectSleepFragment();
                transaction.add(R.id.fragment_container, customerSelectSleepFragment);
            } else {
                transaction.show(customerSelectSleepFragment);
            }
            transaction.commit();
        }
        // Runs after the fragment is set up so the markers reflect the incoming list. An empty or
        // missing extra hides all nine markers.
        updateUI();
    }

    /**
     * Routes the nine tab rows and the back, reset and confirm controls to onClick. It must run
     * after the views are bound, which is why initView calls it only after the fields are usable.
     */
    private void initEvent() {
        rlSleep.setOnClickListener(this);
        rlBirth.setOnClickListener(this);
        rlCard.setOnClickListener(this);
        rlBalance.setOnClickListener(this);
        rlStoreFrequency.setOnClickListener(this);
        rlType.setOnClickListener(this);
        rlAI.setOnClickListener(this);
        rlLevel.setOnClickListener(this);
        rlProject.setOnClickListener(this);

        imageBack.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When StringUtils.isDoubleClickNew reports true, the whole click is dropped, including
        // tab switches, reset and confirm.
        if (StringUtils.isDoubleClickNew()) {
            return;
        }
        // A fresh transaction per click. In the tab cases, hideFragment queues hides on it and
        // switchFragment queues the show or add and then commits it.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            // Leaves without posting anything. Restoring CUSTOMER_TAG_OLD discards any tab
            // switches made on this screen, and the in-memory list changes are simply dropped with
            // the activity.
            case R.id.imageBack://返回
                SharedPrefUtils.getInstance().putIntValueCommit("CUSTOMER_TAG", CUSTOMER_TAG_OLD);
                finish();
                break;
            // Every tab case follows the same order. First it records the index, then hides all
            // existing fragments, creates this tab's fragment only if it is missing, shows or adds
            // it and commits, and finally recolours the rows. Doing the hide first is what leaves
            // exactly one fragment visible in the container.
            case R.id.rl_sleep://0号位置
                CUSTOMER_TAG = 0;
                hideFragment(transaction);
                if (customerSelectSleepFragment == null) {
                    customerSelectSleepFragment = new CustomerSelectSleepFragment();
                }
                switchFragment(customerSelectSleepFragment, transaction);
                switchColor(0);
                break;
            case R.id.rl_birth://1号位置
                CUSTOMER_TAG = 1;
                hideFragment(transaction);
                if (customerSelectBirthFragment == null) {
                    customerSelectBirthFragment = new CustomerSelectBirthFragment();
                }
                switchFragment(customerSelectBirthFragment, transaction);
                switchColor(1);
                break;
            case R.id.rl_card://2号位置
                CUSTOMER_TAG = 2;
                hideFragment(transaction);
                if (customerSelectCardFragment == null) {
                    customerSelectCardFragment = new CustomerSelectCardFragment();
                }
                switchFragment(customerSelectCardFragment, transaction);
                switchColor(2);
                break;
            case R.id.rl_balance://3号位置
                CUSTOMER_TAG = 3;
                hideFragment(transaction);
                if (customerSelectBalanceFragment == null) {
                    customerSelectBalanceFragment = new CustomerSelectBalanceFragment();
                }
                switchFragment(customerSelectBalanceFragment, transaction);
                switchColor(3);
                break;
            // This fragment's arriveMonth, arriveTimes, arriveStoreName and arriveStoreId fields
            // are read directly by confirm and updateUI. Its pending values therefore count even
            // when they have not been copied into the list.
            case R.id.rl_store_frequency://4号位置
                CUSTOMER_TAG = 4;
                hideFragment(transaction);
                if (customerSelectStoreFragment == null) {
                    customerSelectStoreFragment = new CustomerSelectStoreFragment();
                }
                switchFragment(customerSelectStoreFragment, transaction);
                switchColor(4);
                break;
            case R.id.rl_type://5号位置
                CUSTOMER_TAG = 5;
                hideFragment(transaction);
                if (customerSelectTypeFragment == null) {
                    customerSelectTypeFragment = new CustomerSelectTypeFragment();
                }
                switchFragment(customerSelectTypeFragment, transaction);
                switchColor(5);
                break;
            case R.id.rl_AI://6号位置
                CUSTOMER_TAG = 6;
                hideFragment(transaction);
                if (customerSelectAIFragment == null) {
                    customerSelectAIFragment = new CustomerSelectAIFragment();
                }
                switchFragment(customerSelectAIFragment, transaction);
                switchColor(6);
                break;
            case R.id.rl_level://7号位置
                CUSTOMER_TAG = 7;
                hideFragment(transaction);
                if (customerSelectLevelFragment == null) {
                    customerSelectLevelFragment = new CustomerSelectLevelFragment();
                }
                switchFragment(customerSelectLevelFragment, transaction);
                switchColor(7);
                break;
            case R.id.rl_project://8号位置
                CUSTOMER_TAG = 8;
                hideFragment(transaction);
                if (customerSelectProjectFragment == null) {
                    customerSelectProjectFragment = new CustomerSelectProjectFragment();
                }
                switchFragment(customerSelectProjectFragment, transaction);
                switchColor(8);
                break;
            // Clears the list in place rather than replacing it, then blanks the
            // "CUSTOMER_CARD_TAG" preference. It saves the current tab so reopening lands on it,
            // and the screen stays open.
            case R.id.tv_clear:
                selectBeanList.clear();
                SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", "");
                SharedPrefUtils.getInstance().putIntValueCommit("CUSTOMER_TAG", CUSTOMER_TAG);

                // Only fragments that were created get refreshed; tabs never opened have no
                // fragment to update.
                if (customerSelectSleepFragment != null) {
                    customerSelectSleepFragment.updateUI();
                }
                if (customerSelectBirthFragment != null) {
                    customerSelectBirthFragment.updateUI();
                }
                if (customerSelectCardFragment != null) {
                    customerSelectCardFragment.updateUI();
                }
                if (customerSelectBalanceFragment != null) {
                    customerSelectBalanceFragment.updateUI();
                }
                if (customerSelectTypeFragment != null) {
                    customerSelectTypeFragment.updateUI();
                }
                if (customerSelectStoreFragment != null) {
                    customerSelectStoreFragment.updateUI();
                }
                if (customerSelectAIFragment != null) {
                    customerSelectAIFragment.updateUI();
                }
                if (customerSelectLevelFragment != null) {
                    customerSelectLevelFragment.updateUI();
                }
                if (customerSelectProjectFragment != null) {
                    customerSelectProjectFragment.updateUI();
                }
                // With the list now empty, updateUI takes its early return and hides all nine
                // markers.
                updateUI();
                break;
            case R.id.tv_confirm:
                // Cleared by any failed store-frequency check below. It gates saving, posting and
                // finishing, so a failed check keeps the screen open showing its toast.
                boolean click = true;
                // The merge and its checks run only when the store fragment exists and holds at
                // least one of month, times or store name. Otherwise store-frequency entries
                // already in the list are neither replaced nor checked.
                if (customerSelectStoreFragment != null && (!TextUtils.isEmpty(customerSelectStoreFragment.arriveMonth) || !TextUtils.isEmpty(customerSelectStoreFragment.arriveTimes) || !TextUtils.isEmpty(customerSelectStoreFragment.arriveStoreName))) {
                    // Removes every existing bean that carries store-frequency data, so only the
                    // fragment's current values survive. The i-- keeps the index on the element
                    // that shifted into the removed slot. For [A(store), B(store), C(level)], i=0
                    // removes A, i goes back to 0 and removes B, then C at index 0 is kept, giving
                    // [C].
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes()) || !TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth()) || !TextUtils.isEmpty(selectBeanList.get(i).getArriveStore())) {
                            selectBeanList.remove(i);
                            i--;
                        }
                    }
                    // One new bean carries all four store-frequency values together, including the
                    // store id, and is appended at the end of the list.
                    CustomerSelectBean bean = new CustomerSelectBean();
                    bean.setArriveMonth(customerSelectStoreFragment.arriveMonth);
                    bean.setArriveTimes(customerSelectStoreFragment.arriveTimes);
                    bean.setArriveStore(customerSelectStoreFragment.arriveStoreName);
                    bean.setStoreId(customerSelectStoreFragment.arriveStoreId);
                    selectBeanList.add(bean);

                    // Scans the whole list, and the first broken rule shows its toast, clears
                    // click and stops the scan. The rules are: a store needs both times and month,
                    // a month needs times, and times need a month. For example, a bean with store
                    // and month set but times empty fails the first check with the times message.
                    for (int i = 0; i < selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore()) && TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())) {
                            showToast("到店频率 - 到店次数 未选择");
                            click = false;
                            break;
                        }
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveStore()) && TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                            showToast("到店频率 - 到店月份 未选择");
                            click = false;
                            break;
                        }
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth()) && TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())) {
                            showToast("到店频率 - 到店次数 未选择");
                            click = false;
                            break;
                        }
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes()) && TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                            showToast("到店频率 - 到店月份 未选择");
                            click = false;
                            break;
                        }
                    }
                }
                // Only the first bean with a non-empty AI type sends a request, because of the
                // break, so each confirm sends at most one. It runs before the click check, so it
                // is sent even when validation failed, and its response is ignored.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerAIType())) {
                        RetrofitManager.getInstance()
                                .createReturnManager(BaseApiServer.class)
                                .put("token", UserTableDao.getInstance(this).getUserTable().getToken())
                                .put("aiType", selectBeanList.get(i).getCustomerAIType())
                                .put("clickType", "3")
                                .decryptJsonObject().customerAiClick("customerAiClick/save", RetrofitManager.sKey, RetrofitManager.phoneType)
                                .compose(RetrofitManager.schedulersTransformer())
                                .subscribe(new BaseSubscriber<BaseBean>() {
                                    @Override
                                    public void onNext(BaseBean response) {
                                    }
                                });
                        break;
                    }
                }
                // On success it saves the current tab index, posts the same list object wrapped in
                // SleepCustomerFilterBus, and closes the screen.
                if (click) {
                    SharedPrefUtils.getInstance().putIntValueCommit("CUSTOMER_TAG", CUSTOMER_TAG);
                    EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                    finish();
                }
                break;
        }
    }

    /**
     * Sets each tab's marker image from selectBeanList and, for store frequency, from the store
     * fragment's pending fields. It is public and changes only the visibility of the nine images.
     */
    public void updateUI() {
        // An empty or null list hides every marker and returns early. This happens even when the
        // store fragment holds pending values, since the store check below sits inside a loop over
        // the list.
        if (selectBeanList == null || selectBeanList.size() == 0) {
            imgSleep.setVisibility(View.INVISIBLE);
            imgBalance.setVisibility(View.INVISIBLE);
            imgCard.setVisibility(View.INVISIBLE);
            imgBirth.setVisibility(View.INVISIBLE);
            imgStoreFrequency.setVisibility(View.INVISIBLE);
            imgType.setVisibility(View.INVISIBLE);
            imgAI.setVisibility(View.INVISIBLE);
            imgLevel.setVisibility(View.INVISIBLE);
            imgProject.setVisibility(View.INVISIBLE);
            return;
        }
        // Each loop sets the marker invisible for beans without the field and stops at the first
        // bean that has it, making it visible. The net result is visible exactly when any bean has
        // the field. For example, with [X(no sleep data), Y(sleepName set)], X sets it invisible,
        // then Y sets it visible and the loop ends.
        for (int i = 0; i < selectBeanList.size(); i++) {
            // The sleep marker counts either a sleep name or a start-last-service-time.
            if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName()) || !TextUtils.isEmpty(selectBeanList.get(i).getStartLastServiceTime())) {
                imgSleep.setVisibility(View.VISIBLE);
                break;
            } else {
                imgSleep.setVisibility(View.INVISIBLE);
            }
        }
        for (int i = 0; i < selectBeanList.size(); i++) {
            if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                imgBalance.setVisibility(View.VISIBLE);
                break;
            } else {
                imgBalance.setVisibility(View.INVISIBLE);
            }
        }

        for (int i = 0; i < selectBeanList.size(); i++) {
            if (!TextUtils.isEmpty(selectBeanList.get(i).getCardId())) {
                imgCard.setVisibility(View.VISIBLE);
                break;
            } else {
                imgCard.setVisibility(View.INVISIBLE);
            }
        }

        for (int i = 0; i < selectBeanList.size(); i++) {
            if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                imgBirth.setVisibility(View.VISIBLE);
                break;
            } else {
                imgBirth.setVisibility(View.INVISIBLE);
            }
        }

        // Only arriveTimes in a bean ends the scan. Otherwise pending month, times or store id in
        // the store fragment make the marker visible. Because that fragment state is the same on
        // every pass, the marker ends visible when any bean has arriveTimes or when the fragment
        // holds pending values, provided the list is not empty.
        for (int i = 0; i < selectBeanList.size(); i++) {
            if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())) {
                imgStoreFrequency.setVisibility(View.VISIBLE);
                break;
            } else if (customerSelectStoreFragment != null && (!TextUtils.isEmpty(customerSelectStoreFragment.arriveMonth)
                    || !TextUtils.isEmpty(customerSelectStoreFragment.arriveTimes) || !TextUtils.isEmpty(customerSelectStoreFragment.arriveStoreId))) {
                imgStoreFrequency.setVisibility(View.VISIBLE);
            } else {
                imgStoreFrequency.setVisibility(View.INVISIBLE);
            }
        }

        for (int i = 0; i < selectBeanList.size(); i++) {
            if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerType())) {
                imgType.setVisibility(View.VISIBLE);
                break;
            } else {
                imgType.setVisibility(View.INVISIBLE);
            }
        }

        for (int i = 0; i < selectBeanList.size(); i++) {
            if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerAIType())) {
                imgAI.setVisibility(View.VISIBLE);
                break;
            } else {
                imgAI.setVisibility(View.INVISIBLE);
            }
        }

        for (int i = 0; i < selectBeanList.size(); i++) {
            if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerLevel())) {
                imgLevel.setVisibility(View.VISIBLE);
                break;
            } else {
                imgLevel.setVisibility(View.INVISIBLE);
            }
        }

        for (int i = 0; i < selectBeanList.size(); i++) {
            if (!TextUtils.isEmpty(selectBeanList.get(i).getPreference())) {
                imgProject.setVisibility(View.VISIBLE);
                break;
            } else {
                imgProject.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Queues a hide for every fragment created so far without committing. The caller then shows
     * one fragment on the same transaction and commits, so only that one stays visible.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (customerSelectSleepFragment != null) {
            transaction.hide(customerSelectSleepFragment);
        }
        if (customerSelectBirthFragment != null) {
            transaction.hide(customerSelectBirthFragment);
        }
        if (customerSelectCardFragment != null) {
            transaction.hide(customerSelectCardFragment);
        }
        if (customerSelectBalanceFragment != null) {
            transaction.hide(customerSelectBalanceFragment);
        }
        if (customerSelectStoreFragment != null) {
            transaction.hide(customerSelectStoreFragment);
        }
        if (customerSelectTypeFragment != null) {
            transaction.hide(customerSelectTypeFragment);
        }
        if (customerSelectAIFragment != null) {
            transaction.hide(customerSelectAIFragment);
        }
        if (customerSelectLevelFragment != null) {
            transaction.hide(customerSelectLevelFragment);
        }
        if (customerSelectProjectFragment != null) {
            transaction.hide(customerSelectProjectFragment);
        }

    }

    /**
     * Adds the fragment to the container the first time and only shows it afterwards, so each
     * fragment is added at most once and keeps its state. It commits the transaction it was given,
     * so the caller must pass a fresh, uncommitted one.
     */
    private void switchFragment(Fragment fragment, FragmentTransaction transaction) {
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment);
        }
        transaction.commit();
    }

    /**
     * Highlights the row at index i and greys all the others. The index maps to tabs in the order
     * sleep, birth, card, balance, store frequency, type, AI, level, project. The selected row
     * gets the status-bar text colour on white, and the others get gray 66 text on grey f2. Any
     * value outside 0 to 8 changes nothing.
     */
    private void switchColor(int i) {
        switch (i) {
            // Unlike initView, each case sets all nine rows, which clears the highlight left on
            // the previously selected row.
            case 0:
                tvSleepTime.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlSleep.setBackgroundResource(R.color.white);
                tvBirth.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.color_grey_f2);
                tvCard.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.color_grey_f2);
                tvBalance.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.color_grey_f2);
                tvStoreFrequency.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.color_grey_f2);
                tvType.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.color_grey_f2);
                tvAI.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.color_grey_f2);
                tvLevel.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.color_grey_f2);
                tvProject.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.color_grey_f2);
                break;
            case 1:
                tvSleepTime.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.color_grey_f2);
                tvBirth.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlBirth.setBackgroundResource(R.color.white);
                tvCard.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.color_grey_f2);
                tvBalance.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.color_grey_f2);
                tvStoreFrequency.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.color_grey_f2);
                tvType.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.color_grey_f2);
                tvAI.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.color_grey_f2);
                tvLevel.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.color_grey_f2);
                tvProject.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.color_grey_f2);
                break;
            case 2:
                tvSleepTime.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.color_grey_f2);
                tvBirth.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.color_grey_f2);
                tvCard.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlCard.setBackgroundResource(R.color.white);
                tvBalance.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.color_grey_f2);
                tvStoreFrequency.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.color_grey_f2);
                tvType.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.color_grey_f2);
                tvAI.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.color_grey_f2);
                tvLevel.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.color_grey_f2);
                tvProject.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.color_grey_f2);
                break;
            case 3:
                tvSleepTime.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.color_grey_f2);
                tvBirth.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.color_grey_f2);
                tvCard.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.color_grey_f2);
                tvBalance.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlBalance.setBackgroundResource(R.color.white);
                tvStoreFrequency.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.color_grey_f2);
                tvType.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.color_grey_f2);
                tvAI.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.color_grey_f2);
                tvLevel.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.color_grey_f2);
                tvProject.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.color_grey_f2);
                break;
            case 4:
                tvSleepTime.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.color_grey_f2);
                tvBirth.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.color_grey_f2);
                tvCard.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.color_grey_f2);
                tvBalance.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.color_grey_f2);
                tvStoreFrequency.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlStoreFrequency.setBackgroundResource(R.color.white);
                tvType.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.color_grey_f2);
                tvAI.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.color_grey_f2);
                tvLevel.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.color_grey_f2);
                tvProject.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.color_grey_f2);
                break;
            case 5:
                tvSleepTime.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.color_grey_f2);
                tvBirth.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.color_grey_f2);
                tvCard.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.color_grey_f2);
                tvBalance.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.color_grey_f2);
                tvStoreFrequency.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.color_grey_f2);
                tvType.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlType.setBackgroundResource(R.color.white);
                tvAI.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.color_grey_f2);
                tvLevel.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.color_grey_f2);
                tvProject.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.color_grey_f2);
                break;
            case 6:
                tvSleepTime.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.color_grey_f2);
                tvBirth.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.color_grey_f2);
                tvCard.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.color_grey_f2);
                tvBalance.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.color_grey_f2);
                tvStoreFrequency.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.color_grey_f2);
                tvType.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.color_grey_f2);
                tvAI.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlAI.setBackgroundResource(R.color.white);
                tvLevel.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.color_grey_f2);
                tvProject.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.color_grey_f2);
                break;
            case 7:
                tvSleepTime.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.color_grey_f2);
                tvBirth.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.color_grey_f2);
                tvCard.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.color_grey_f2);
                tvBalance.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.color_grey_f2);
                tvStoreFrequency.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.color_grey_f2);
                tvType.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.color_grey_f2);
                tvAI.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.color_grey_f2);
                tvLevel.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlLevel.setBackgroundResource(R.color.white);
                tvProject.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlProject.setBackgroundResource(R.color.color_grey_f2);
                break;
            // The last index, the project tab, matching CUSTOMER_TAG 8 set in onClick and branch 8
            // in initView.
            case 8:
                tvSleepTime.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlSleep.setBackgroundResource(R.color.color_grey_f2);
                tvBirth.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBirth.setBackgroundResource(R.color.color_grey_f2);
                tvCard.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlCard.setBackgroundResource(R.color.color_grey_f2);
                tvBalance.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlBalance.setBackgroundResource(R.color.color_grey_f2);
                tvStoreFrequency.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlStoreFrequency.setBackgroundResource(R.color.color_grey_f2);
                tvType.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlType.setBackgroundResource(R.color.color_grey_f2);
                tvAI.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlAI.setBackgroundResource(R.color.color_grey_f2);
                tvLevel.setTextColor(getResources().getColor(R.color.color_gray_66));
                rlLevel.setBackgroundResource(R.color.color_grey_f2);
                tvProject.setTextColor(getResources().getColor(R.color.color_status_bar));
                rlProject.setBackgroundResource(R.color.white);
                break;
        }
    }
}
