/*
 * Screen for adding or editing one customer's sales plan: the item, quantity, expected deal date,
 * amount and responsible people. initView reads the intent extras and registers with EventBus. In
 * edit mode it asks the presenter for the stored plan, and when a customer id is present it also
 * asks for that customer's discount rates. Answers arrive through the PlanEditView callbacks, the
 * picked item through onActivityResult, and the picked people through a PlanLiablePersonBus event.
 * calSubscriberDonePrice combines the shared price, quantity and discount fields into the amount.
 * isPlanEditEd marks unsaved changes; it gates both commit and the exit prompt, and
 * setCommitTextColor re-checks the commit button after each change.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.PlanLiablePersonBus;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.PlanEditBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanGetMinimumDiscountBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanEditPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.PlanEditImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanEditView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringFilterUtil;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectDayDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener and as the presenter's view. Every presenter answer comes back to
 * one of the three callbacks at the end of the class.
 */
public class PlanEditActivity extends BaseActivity implements View.OnClickListener, PlanEditView
{
    @BindView(R.id.x_title_bar_name)
    TextView mTitleBarName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.adapter_plan_edit_project_content)
    TextView mProjectContent;             //项目内容
    @BindView(R.id.adapter_plan_edit_project_arrow)
    RelativeLayout mProjectArrow;            //项目内容右箭头
    @BindView(R.id.tv_adapter_plan_edit_customer_name)
    TextView mCustomerNameAndJob;         //客户名称大标题
    @BindView(R.id.adapter_plan_edit_subscribe_date)
    TextView mSubscribeDate;              //预计成交时间
    @BindView(R.id.adapter_plan_edit_subscribe_date_arrow)
    RelativeLayout mSubscribeDateArrow;      //日期右箭头

    @BindView(R.id.adapter_plan_edit_subscribe_done_number)
    EditText mSubscribeDoneNumber;        //成交数量输入框
    @BindView(R.id.adapter_plan_edit_subscribe_done_arrow)
    RelativeLayout mSubscribeDoneArrow;      //成交数量右箭头
    @BindView(R.id.adapter_plan_edit_done_money_number)
    EditText mDoneMoneyNumber;            //成交金额输入框

    @BindView(R.id.adapter_plan_edit_person_liable_name)
    TextView mPersonLiableName;           //负责人名称
    @BindView(R.id.adapter_plan_edit_person_liable_arrow)
    RelativeLayout mPersonLiableArrow;       //负责人右箭头
    @BindView(R.id.tv_adapter_plan_edit_commit)
    TextView mCommit;                     //提交按钮
    /**
     * Loaded once in initView and read only for its token, which goes with every presenter
     * request.
     */
    private UserTable mUserTable;
    /**
     * Created in initView before any request is sent, so it must not be used earlier.
     */
    public PlanEditPresenter mPresenter;

    /**
     * Passed to startActivityForResult, but onActivityResult ignores the request code.
     */
    public static final int GO_SALE_ANALYSIS_PROJECT_REQUEST_CODE = 0;
    /**
     * The only result code onActivityResult reacts to; any other result leaves the picked item
     * unchanged.
     */
    public static final int GO_SALE_ANALYSIS_PROJECT_RESULT_CODE = 1;
    public String mIntentCustomerCode, mIntentCustomerName;
    private String mIntentCustomerId;            // read from the "projectId" extra, which carries the customer id
    private String mIntentCustomerPlanId;         //等于空表示添加计划
    private BigDecimal mSaleAnalysisTypePrice;   //项目单价
    /**
     * Set to true after an edited plan loads, because the price is then derived from the stored
     * amount and quantity and is already discounted. Picking a new item resets it to false.
     */
    private boolean isDiscountSaleAnalysisTypePrice = false;    //是否拿原价,true表示不打折,false表示要打折
    private Integer mSaleAnalysisId;             //从销售分析界面拿到的id
    private Integer mSaleAnalysisType;            //从销售分析界面拿到的type:1为产品,2为项目,3为疗程
    private String mSaleAnalysisIsDiscount;        //如果n,表示不打折
    /**
     * Null until onGetMinDiscountByCustomerId succeeds; until then calSubscriberDonePrice does
     * nothing.
     */
    public PlanGetMinimumDiscountBean mPlanGetMinimumDiscountBean;
    /**
     * Written by calSubscriberDonePrice, by the loaded plan, and by the amount watcher whenever
     * the amount text changes. Its latest value is what commit sends.
     */
    public BigDecimal mSaleSubscriberTotalMoney;   //计算后的预计总收入金额
    public String mEditProjectName; //编辑时-从销售信息里面得到的项目名称
    /**
     * Null until a valid quantity is typed or loaded. Once set, it multiplies the unit price in
     * calSubscriberDonePrice.
     */
    public Integer mEditDoneNumber;  //编辑时-手动输入的成交数量
    /**
     * Holds the value CalendarUtils returns for the picked day, in the same units dateArrow
     * compares with MyApplication.getCurrentTime().
     */
    public Long mEditDoneDate;       //编辑时-手动选择的成交时间
    public String mEditLiableName;   //编辑时-手动选择的计划负责人姓名
    /**
     * The trailing comma is stripped, e.g. "3,7". When this is empty, commit uses the presenter
     * overload without people ids.
     */
    public String mEditLiableIds;    //编辑时-选中的负责人id,逗号分隔
    private boolean mIsAddPlan;      //页面是否作为"添加计划"
    /**
     * True only while the loaded quantity is written by code, so the quantity watcher ignores that
     * write and does not mark the plan edited.
     */
    public boolean isSetText = false;
    /**
     * Set by every user change; it enables commit and makes leaving ask for confirmation. Loading
     * an existing plan leaves it false.
     */
    public boolean isPlanEditEd = false;


    /**
     * Receives the people chosen on the responsible-person screen on the main thread. A null or
     * empty list changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PlanLiablePersonBus planLiablePersonBus)
    {
        StringBuilder str = new StringBuilder();
        StringBuilder id = new StringBuilder();
        if (planLiablePersonBus.list != null && planLiablePersonBus.list.size() > 0)
        {
            List<PlanLiablePersonBean> list = planLiablePersonBus.list;
            for (int i = 0, j = planLiablePersonBus.list.size(); i < j; i++)
            {
                // Each person shows as "name (position)" followed by three spaces, and each id is
                // followed by a comma.
                str.append(list.get(i).getUsername() + " (" + list.get(i).getPositionName() + ")" + "   ");
                id.append(list.get(i).getId() + ",");
            }
            mPersonLiableName.setText(str);
            if (!StringUtils.isEmpty(mEditLiableName))
            {
                if (!mEditLiableName.equals(str))
                {
                    mEditLiableName = str.toString();
                    // Drops the last comma, e.g. "3,7," becomes "3,7". The id builder is never
                    // empty here because the list has at least one entry.
                    mEditLiableIds = id.toString().substring(0, id.length() - 1);
                    isPlanEditEd = true;
                    setCommitTextColor();
                }
            } else
            {
                mEditLiableName = str.toString();
                mEditLiableIds = id.toString().substring(0, id.length() - 1);
                isPlanEditEd = true;
                setCommitTextColor();
            }
        }
    }

    @Override
    protected void initView()
    {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new PlanEditImpl(this);

        //拿到传递过来的数据
        Intent intent = getIntent();
        // A missing flag means edit mode, which then needs a "planId" extra.
        mIsAddPlan = intent.getBooleanExtra("isAddPlan", false);
        mIntentCustomerName = intent.getStringExtra("projectName");
        mIntentCustomerCode = intent.getStringExtra("customerCode");
        mIntentCustomerId = intent.getStringExtra("projectId");
        if (mIsAddPlan)
        {
            mTitleBarName.setText("添加计划");
        } else
        {
            //网络请求数据
            mIntentCustomerPlanId = intent.getStringExtra("planId");
            mTitleBarName.setText("编辑计划");
            // The detail arrives later in onGetPlanEditDetailByPlanId, which fills the fields.
            mPresenter.getPlanEditDetailByPlanId(mUserTable.getToken(), mIntentCustomerPlanId);
        }
        if (!StringUtils.isEmpty(mIntentCustomerId))
        {
            // Integer.valueOf throws if the customer id is not numeric. The rates arrive in
            // onGetMinDiscountByCustomerId.
            mPresenter.getMinDiscountByCustomerId(mUserTable.getToken(), Integer.valueOf(mIntentCustomerId));
        }
        //设置提交按钮颜色
        setCommitTextColor();
        //设置监听
        initEvent();
    }

    /**
     * Fills the customer header, wires the click targets, and attaches the text watchers for
     * quantity and amount.
     */
    private void initEvent()
    {
        //设置标题
        mCustomerNameAndJob.setText(mIntentCustomerName + "  (" + mIntentCustomerCode + ")");
        //设置监听
        mReturn.setOnClickListener(this);
        mProjectArrow.setOnClickListener(this);
        mSubscribeDateArrow.setOnClickListener(this);
        mPersonLiableArrow.setOnClickListener(this);
        mCommit.setOnClickListener(this);

        // Validates the typed quantity, stores it when it changes, and recomputes the amount.
        mSubscribeDoneNumber.addTextChangedListener(new MyTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Skips writes made by onGetPlanEditDetailByPlanId so that loaded data does not
                // count as a user edit.
                if (isSetText)
                {
                    return;
                }
                if (!StringUtils.isEmpty(mSubscribeDoneNumber.getText().toString()))
                {
                    // Keeps the cursor at the end of the text after each change.
                    mSubscribeDoneNumber.setSelection(mSubscribeDoneNumber.getText().toString().length());
                    // Only digits pass, so "-1" or "1.5" shows the dialog and keeps the previous
                    // stored quantity.
                    if (!mSubscribeDoneNumber.getText().toString().matches("^[0-9]*$"))
                    {    //整数
                        TextViewDialog dialog = new TextViewDialog(PlanEditActivity.this);
                        dialog.setContent("成交数量只能为整数哦");
                        dialog.show();
                        return;
                    }
                    BigDecimal bigDecimal_a = new BigDecimal(mSubscribeDoneNumber.getText().toString());
                    BigDecimal bigDecimal_b = bigDecimal_a;
                    // Both bounds are exclusive: "0" and "2147483647" fall to the out-of-range
                    // toast, while "12" passes.
                    if (bigDecimal_b.compareTo(new BigDecimal(Integer.MAX_VALUE)) == -1 && bigDecimal_b.compareTo(new BigDecimal(0)) == 1)
                    {
                        // Only a quantity different from the stored one marks the plan edited.
                        if (mEditDoneNumber == null || (mEditDoneNumber != bigDecimal_b.intValue()))
                        {
                            mEditDoneNumber = bigDecimal_b.intValue();
                            isPlanEditEd = true;
                            setCommitTextColor();
                        }
                        setCommitTextColor();
                        //计算预计成交金额
                        calSubscriberDonePrice();
                    } else
                    {
                        // An out-of-range quantity greys out the commit button.
                        setCommitTextColor();
                        ToastUtils.showToast(getApplicationContext(), "成交数量超过取值范围");
                        return;
                    }
                } else
                {
                    setCommitTextColor();
                }
            }
        });

        // Normalises the typed amount, keeps at most two decimals, inserts thousands separators
        // and mirrors the value into mSaleSubscriberTotalMoney.
        mDoneMoneyNumber.addTextChangedListener(new MyTextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Fires only when the whole trimmed text is ".". It becomes "0." with the cursor
                // after the dot.
                if (s.toString().trim().substring(0).equals("."))
                {
                    s = "0" + s;
                    mDoneMoneyNumber.setText(s);
                    mDoneMoneyNumber.setSelection(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String text = s.toString();
                int posDot = text.indexOf(".");
                // A dot at index 0 is skipped here, but onTextChanged has already prefixed a 0.
                if (posDot > 0)
                {
                    if (text.length() - posDot - 1 > 2)
                    {
                        // Removes the third decimal as it is typed, e.g. "1.234" becomes "1.23".
                        // Editing the Editable calls this watcher again.
                        s.delete(posDot + 3, posDot + 4);
                    }
                }

                String formatInput = s.toString().trim();   //格式化之后的金额
                if (!formatInput.isEmpty())
                {
                    // Separators are removed before parsing, e.g. "1,234.5" becomes 1234.5; text
                    // that is still not numeric makes BigDecimal throw.
                    formatInput = formatInput.replaceAll(",", "");      //去除逗号
                    mSaleSubscriberTotalMoney = new BigDecimal(formatInput);
                } else
                {
                    // Empty text counts as zero.
                    mSaleSubscriberTotalMoney = new BigDecimal(0);
                }


                // Reformats with StringFilterUtil.addComma only when the comma-free text differs
                // from StringFilterUtil.touzi_ed_values22. The setText call runs this watcher
                // again.
                if (!StringFilterUtil.touzi_ed_values22.equals(mDoneMoneyNumber.getText().toString().trim().replaceAll(",", "")))
                {
                    // 带逗号的编辑框中输入内容
                    String current = StringFilterUtil.addComma(mDoneMoneyNumber.getText().toString().trim().replaceAll(",", ""), mDoneMoneyNumber);
                    mDoneMoneyNumber.setText(current);
                    mDoneMoneyNumber.setSelection(current.length());
                }
                // Only a change made while the field has focus marks an edit, so amounts written
                // by code into an unfocused field do not.
                if (mDoneMoneyNumber.hasFocus())
                {
                    isPlanEditEd = true;
                    setCommitTextColor();
                }
            }
        });

    }

    @Override
    public void onClick(View v)
    {
        // Ignores taps that StringUtils.isDoubleClick reports as a rapid repeat.
        if (StringUtils.isDoubleClick())
        {
            return;
        }
        Intent intent;
        switch (v.getId())
        {
            case R.id.ll_title_bar_come_back:
                goBack();
                break;
            case R.id.adapter_plan_edit_project_arrow:    //进入项目选择页面
                intent = new Intent(this, SaleAnalysisProjectActivity.class);
                // onActivityResult checks only the result code.
                startActivityForResult(intent, GO_SALE_ANALYSIS_PROJECT_REQUEST_CODE);
                break;
            case R.id.adapter_plan_edit_subscribe_date_arrow:  //预计成交日期
                dateArrow();
                break;
            case R.id.adapter_plan_edit_person_liable_arrow:   //进入负责人选择页面
                // The chosen people come back as a PlanLiablePersonBus event handled by
                // onMainEvent.
                startActivity(PlanLiablePersonActivity.class, false);
                break;
            case R.id.tv_adapter_plan_edit_commit:
                // Commit does nothing until the user has changed something.
                if (isPlanEditEd)
                {
                    // A null plan id means add mode. Both modes choose the presenter overload by
                    // whether any people ids were picked.
                    if (mIntentCustomerPlanId == null)
                    {
                        //添加计划
                        startProgressDialogNoFinish();
                        if (StringUtils.isEmpty(mEditLiableIds))
                        {
                            mPresenter.commitPlanEdit(mUserTable.getToken(), Integer.valueOf(mIntentCustomerId)
                                    , mSaleAnalysisType, mSaleAnalysisId, mEditDoneNumber
                                    , mSaleSubscriberTotalMoney, mEditDoneDate);
                        } else
                        {
                            mPresenter.commitPlanEdit(mUserTable.getToken(), Integer.valueOf(mIntentCustomerId)
                                    , mSaleAnalysisType, mSaleAnalysisId, mEditDoneNumber
                                    , mSaleSubscriberTotalMoney, mEditDoneDate, mEditLiableIds);
                        }
                    } else
                    {
                        //编辑计划
                        if (StringUtils.isEmpty(mEditLiableIds))
                        {
                            mPresenter.commitPlanEdit(mUserTable.getToken(), Integer.valueOf(mIntentCustomerPlanId), Integer.valueOf(mIntentCustomerId)
                                    , mSaleAnalysisType, mSaleAnalysisId, mEditDoneNumber
                                    , mSaleSubscriberTotalMoney, mEditDoneDate);
                        } else
                        {
                            mPresenter.commitPlanEdit(mUserTable.getToken(), Integer.valueOf(mIntentCustomerPlanId), Integer.valueOf(mIntentCustomerId)
                                    , mSaleAnalysisType, mSaleAnalysisId, mEditDoneNumber
                                    , mSaleSubscriberTotalMoney, mEditDoneDate, mEditLiableIds);
                        }
                    }
                }
                break;
        }
    }

    //日期右箭头
    private void dateArrow()
    {
        // The listener is attached after show(); the picked day is stored only if it falls inside
        // the allowed window.
        SelectDayDialog dialog = new SelectDayDialog(this);
        dialog.show();
        dialog.setOnDayDialogListener(new SelectDayDialog.OnDayDialogListener()
        {
            @Override
            public void onClick(String mYear, String mMonth, String mDay)
            {
                Long selectLongTime = CalendarUtils.getThisYearMonthDayTimeStampNew(Integer.valueOf(mYear), Integer.valueOf(mMonth), Integer.valueOf(mDay));
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, 2);
                calendar.set(Calendar.DATE, 1);
                // Calendar months start at 0, hence the +1. For a current date in March, adding
                // two months and setting day 1 gives May 1, so days up to April 30 pass.
                Long maxTime = CalendarUtils.getThisYearMonthDayTimeStampNew(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
                // The lower bound is one day before the current time, and the upper bound excludes
                // the first day of the month after next.
                if (selectLongTime > MyApplication.getCurrentTime() - (1000 * 60 * 60 * 24) && selectLongTime < maxTime)
                {
                    // Integer.valueOf strips a leading zero from the month, e.g. "03" is shown as
                    // "3".
                    mSubscribeDate.setText(mYear + "/" + Integer.valueOf(mMonth) + "/" + mDay);
                    if (mEditDoneDate == null || !mEditDoneDate.equals(selectLongTime))
                    {
                        mEditDoneDate = selectLongTime;
                        isPlanEditEd = true;
                        setCommitTextColor();
                    }
                } else
                {
                    ToastUtils.showToast(getApplicationContext(), "只能做本月未发生时间及下月计划");
                    return;
                }
            }
        });
    }

    //按了返回键或返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first back press of a held key is handled; it is consumed so the activity
        // closes only through goBack.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
        {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With unsaved changes, closes only after the user confirms; otherwise closes at once.
     */
    private void goBack()
    {
        if (isPlanEditEd)
        {
            //询问是否要放弃编辑
            TextViewDialog dialog = new TextViewDialog(PlanEditActivity.this);
            dialog.setContent("您编辑的内容还未提交，退出后不保存内容，是否继续退出？");
            dialog.show();
            dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener()
            {
                @Override
                public void onClick(boolean isConfirm)
                {
                    if (isConfirm)
                    {
                        finish();
                    }
                }
            });
        } else
        {
            finish();
        }
    }

    //判断字体颜色
    public void setCommitTextColor()
    {
        if (!isPlanEditEd)
        {
            mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
            mCommit.setClickable(false);
            return;
        } else if (StringUtils.isEmpty(mProjectContent.getText().toString().trim()))
        {
            mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
            mCommit.setClickable(false);
            return;
        } else if (StringUtils.isEmpty(mSubscribeDoneNumber.getText().toString().trim()))
        {
            mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
            mCommit.setClickable(false);
            return;
        } else
        {//此处加一层判断，预计成交数量到底是不是一个逻辑上正确的数字
            String num = mSubscribeDoneNumber.getText().toString().trim();
            // The range check applies only when the quantity is all digits.
            if (num.matches("^[0-9]*$"))
            {
                BigDecimal doneNum = new BigDecimal(num);
                // Mirrors the watcher's limits: values at or above Integer.MAX_VALUE, or at or
                // below 0, disable commit.
                if (doneNum.compareTo(new BigDecimal(Integer.MAX_VALUE)) > -1 || doneNum.compareTo(new BigDecimal(0)) < 1)
                {
                    mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
                    mCommit.setClickable(false);
                    return;
                }
            }
        }
        if (StringUtils.isEmpty(mDoneMoneyNumber.getText().toString().trim()))
        {
            mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
            mCommit.setClickable(false);
        } else if (StringUtils.isEmpty(mSubscribeDate.getText().toString().trim()))
        {
            mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
            mCommit.setClickable(false);
        } else
        {
            mCommit.setClickable(true);
            mCommit.setTextColor(getResources().getColor(R.color.color_status_bar));
        }
    }

    /**
     * 从添加计划的销售分析页面拿到信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Integer.valueOf and new BigDecimal throw if the page returns a missing or non-numeric
        // id or type, or a non-numeric price. A missing price leaves the amount uncomputed.
        if (resultCode == GO_SALE_ANALYSIS_PROJECT_RESULT_CODE)
        {
            // Only a name that differs from the current item marks the plan edited.
            if (!StringUtils.isEmpty(data.getStringExtra("saleAnalysisName")))
            {
                if (StringUtils.isEmpty(mEditProjectName) || (!mEditProjectName.equals(data.getStringExtra("saleAnalysisName"))))
                {
                    mProjectContent.setText(data.getStringExtra("saleAnalysisName"));
                    mEditProjectName = data.getStringExtra("saleAnalysisName");
                    isPlanEditEd = true;
                    setCommitTextColor();
                }
            }
            // Id, type, price and discount flag always replace the previous item's values, even
            // when the name is unchanged.
            mSaleAnalysisId = Integer.valueOf(data.getStringExtra("saleAnalysisId"));
            mSaleAnalysisType = Integer.valueOf(data.getStringExtra("saleAnalysisType"));
            mSaleAnalysisTypePrice = data.getStringExtra("saleAnalysisTypePrice") == null ? null : new BigDecimal(data.getStringExtra("saleAnalysisTypePrice"));
            mSaleAnalysisIsDiscount = data.getStringExtra("saleAnalysisIsDiscount");
            // The new item's price is a list price, so the discount rate applies again.
            isDiscountSaleAnalysisTypePrice = false;

            calSubscriberDonePrice();  //计算预计金额
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Matches the registration in initView so the destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Recomputes the amount from the unit price, the quantity and the customer's discount rate,
     * then shows it in the amount field.
     */
    private void calSubscriberDonePrice()
    {
        //计算预计成交金额
        if (mPlanGetMinimumDiscountBean != null && mSaleAnalysisType != null && mSaleAnalysisTypePrice != null)
        {
            // Discounting is skipped for a price derived from a loaded plan and for items flagged
            // "n".
            if (!isDiscountSaleAnalysisTypePrice && !"n".equals(mSaleAnalysisIsDiscount))
            { //要打折
                //根据type类型，算成交金额,目前网络返回的折扣率除以100就是实际折扣率
                mSaleSubscriberTotalMoney = (mSaleAnalysisType == 1 ? mPlanGetMinimumDiscountBean.getGoodsDiscount() :
                        (mSaleAnalysisType == 2 ? mPlanGetMinimumDiscountBean.getProjectDiscount() :
                                (mSaleAnalysisType == 3 ? mPlanGetMinimumDiscountBean.getLiaochengDiscount() : mPlanGetMinimumDiscountBean.getPromDiscount())))
                        .multiply(mSaleAnalysisTypePrice);
                if (mEditDoneNumber != null)
                {
                    mSaleSubscriberTotalMoney = mSaleSubscriberTotalMoney.multiply(new BigDecimal(mEditDoneNumber));
                }
                // Dividing by 100 always terminates, so exact BigDecimal division cannot throw
                // here.
                mSaleSubscriberTotalMoney = mSaleSubscriberTotalMoney.divide(new BigDecimal(100));
            } else
            {
                if (mEditDoneNumber != null)
                {
                    mSaleSubscriberTotalMoney = mSaleAnalysisTypePrice.multiply(new BigDecimal(mEditDoneNumber));
                } else
                {
                    // Without a quantity, the amount is one unit's price.
                    mSaleSubscriberTotalMoney = mSaleAnalysisTypePrice;
                }
            }
            // setText runs the amount watcher, which parses the formatted text back into
            // mSaleSubscriberTotalMoney.
            mDoneMoneyNumber.setText(FormatNumberUtils.FormatNumberFor2(mSaleSubscriberTotalMoney));
        }
    }


    @Override
    protected int initContentView()
    {
        return R.layout.x_activity_plan_edit;
    }


    //---------------------调用接口的回调--------------------------

    @Override
    public void onCommitPlanEdit(BaseBean baseBean)
    {
        // The progress dialog is closed first, for every outcome including a null response.
        stopProgressDialog();
        if (baseBean == null)
        {
            LogUtils.getInstance().error("在编辑计划页面(PlanEditActivity)调用的 用于提交编辑计划请求baseBean为空!!!");
            return;
        }
        // Status 200 closes the screen, 401 opens login and shows the message, 400 shows the
        // message, and any other status gives no feedback.
        if (baseBean != null && 200 == baseBean.getStatus())
        {
            finish();
        } else if (baseBean != null && baseBean.getStatus() == 401)
        {
            LogUtils.getInstance().error("从PlanEditActivity的onCommitPlanEdit方法进入的原因401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else if (baseBean != null && baseBean.getStatus() == 400)
        {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onGetPlanEditDetailByPlanId(BaseBean<PlanEditBean> planEditBeanBaseBean)
    {
        if (planEditBeanBaseBean == null)
        {
            LogUtils.getInstance().error("在编辑计划页面(PlanEditActivity)调用的 用于获取计划编辑详情请求baseBean为空!!!");
            return;
        }
        if (planEditBeanBaseBean != null && 200 == planEditBeanBaseBean.getStatus())
        {
            PlanEditBean planEditBean = planEditBeanBaseBean.getData();
            if (!StringUtils.isEmpty(planEditBean.getGoodsName()))
            {
                mProjectContent.setText(planEditBean.getGoodsName());
                mEditProjectName = planEditBean.getGoodsName();
                // Type and id are restored only with a non-empty name, so a commit without a new
                // pick resends the stored item.
                mSaleAnalysisType = planEditBean.type;
                mSaleAnalysisId = planEditBean.goodsId;
            }
            // Concatenating with "" never yields an empty string, so this branch always runs.
            if (!StringUtils.isEmpty(planEditBean.getQuantity() + ""))
            {
                mEditDoneNumber = planEditBean.getQuantity();
                // Brackets the write so the quantity watcher ignores it.
                isSetText = true;
                mSubscribeDoneNumber.setText(planEditBean.getQuantity() + "");
                isSetText = false;
                mSubscribeDoneNumber.setSelection((planEditBean.getQuantity() + "").length());
            }
            // getAmount() must be non-null here, or toString() throws.
            if (!StringUtils.isEmpty(planEditBean.getAmount().toString()))
            {
                mSaleSubscriberTotalMoney = planEditBean.amount;
                mDoneMoneyNumber.setText(FormatNumberUtils.FormatNumberFor2(planEditBean.getAmount()));
            }
            if (!StringUtils.isEmpty(planEditBean.getQuantity() + "") && !StringUtils.isEmpty(planEditBean.getAmount().toString()) && planEditBean.getQuantity() != 0)
            {
                isDiscountSaleAnalysisTypePrice = true;
                // Derives the unit price from the amount and quantity just stored above, so those
                // two steps must come first. DECIMAL64 keeps 16 significant digits for results
                // that do not terminate, e.g. 100 / 3.
                mSaleAnalysisTypePrice = mSaleSubscriberTotalMoney.divide(new BigDecimal(mEditDoneNumber), MathContext.DECIMAL64);
            }
            if (planEditBean.getDealtime() != null)
            {
                mEditDoneDate = planEditBean.getDealtime();
                mSubscribeDate.setText(DateTimeUtils.formatDateTimeZeroSubscriber(planEditBean.getDealtime()));
            }
            // Loaded people show by name only, separated by two spaces, unlike the "name
            // (position)" form used in onMainEvent.
            if (planEditBean.userEntityVOs != null && planEditBean.userEntityVOs.size() > 0)
            {
                StringBuilder str = new StringBuilder();
                StringBuilder id = new StringBuilder();
                List userEntityVOs = planEditBean.userEntityVOs;
                for (int i = 0, j = planEditBean.userEntityVOs.size(); i < j; i++)
                {
                    str.append(((PlanEditBean.UserEntityVOsBean) userEntityVOs.get(i)).getUsername() + "  ");
                    id.append(((PlanEditBean.UserEntityVOsBean) userEntityVOs.get(i)).getId() + "");
                    id.append(",");
                }
                mPersonLiableName.setText(str);
                mEditLiableIds = id.toString().substring(0, id.length() - 1);
                mEditLiableName = str.toString();
            }
        } else if (planEditBeanBaseBean != null && planEditBeanBaseBean.getStatus() == 401)
        {
            LogUtils.getInstance().error("从PlanEditActivity的onGetPlanEditDetailByPlanId方法进入的原因401状态码");
            // Status 401 opens the login screen and shows the server message; 400 only shows the
            // message.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, planEditBeanBaseBean.getMsg());
        } else if (planEditBeanBaseBean != null && planEditBeanBaseBean.getStatus() == 400)
        {
            ToastUtils.showToast(this, planEditBeanBaseBean.getMsg());
        }
    }

    @Override
    public void onGetMinDiscountByCustomerId(BaseBean<PlanGetMinimumDiscountBean> planGetMinimumDiscountBean)
    {
        if (planGetMinimumDiscountBean == null)
        {
            LogUtils.getInstance().error("在编辑计划页面(PlanEditActivity)调用的 用于计算预计成交金额请求baseBean为空!!!");
            return;
        }
        if (planGetMinimumDiscountBean != null && 200 == planGetMinimumDiscountBean.getStatus())
        {
            // Stores the rates and recomputes. In edit mode the loaded price is already
            // discounted, so no rate is applied again.
            mPlanGetMinimumDiscountBean = planGetMinimumDiscountBean.getData();
            //计算并显示预计成交金额
            calSubscriberDonePrice();
        } else if (planGetMinimumDiscountBean != null && planGetMinimumDiscountBean.getStatus() == 401)
        {
            LogUtils.getInstance().error("从PlanEditActivity的onGetMinDiscountByCustomerId方法进入的原因401状态码");
            // Status 401 opens the login screen; both 401 and 400 show the server message.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, planGetMinimumDiscountBean.getMsg());
        } else if (planGetMinimumDiscountBean != null && planGetMinimumDiscountBean.getStatus() == 400)
        {
            ToastUtils.showToast(this, planGetMinimumDiscountBean.getMsg());
        }
    }
}
