/*
 * Lets the user create or edit a saved customer filter list made of a name and a set of conditions
 * picked on a separate selection screen. The conditions live in a CustomerAllSelectBean that is
 * handed to CustomerAllSelectActivity and comes back through onActivityResult, after which
 * updateConditionText rebuilds a readable summary in tvCondition. On save, empty condition fields
 * are set to null and the bean is turned into JSON with Gson, then sent with the name and summary
 * to the presenter's add or edit, chosen by whether conditionId is set. When started with a
 * conditionId, the screen first loads the stored list through findDetail and onFindDetail fills
 * the form. On status 200 the presenter callbacks post a sticky UpdateCustomerListBus event and
 * close the screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.UpdateCustomerListBus;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerAllSelectBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerStayFocusedBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerStayFocusedPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerSatyFocusedImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerStayFocusedView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

/**
 * 待关注新增列表
 */
public class StayFocusedCustomerAddActivity extends BaseActivity implements View.OnClickListener, CustomerStayFocusedView {

    /**
     * Header button relabeled "完成" in initView; tapping it runs validation and the save path in
     * onClick.
     */
    @BindView(R.id.btnRight)
    TextView btnRight;//保存
    @BindView(R.id.imageBack)
    ImageView imageBack;//返回箭头
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;//标题

    /**
     * List name; it must not be empty for save to proceed, and its text is sent as the list name
     * to both add and edit.
     */
    @BindView(R.id.edit_name)
    EditText editName;
    /**
     * Holds the generated condition summary and opens the selection screen when tapped; its text
     * is both the non-empty check before saving and the summary string sent to the presenter.
     */
    @BindView(R.id.tv_condition)
    TextView tvCondition;

    /**
     * Created in initView with this activity as the view, so results come back through onAdd,
     * onEdit and onFindDetail.
     */
    private CustomerStayFocusedPresenter mPresenter;
    /**
     * Read once in initView; its token is passed to every presenter call.
     */
    private UserTable mUserTable;

    /**
     * Taken from the "departId" intent extra and used only when creating a new list.
     */
    private String departId;
    /**
     * Empty or null means save creates a list; a value from the intent or from onFindDetail makes
     * save edit that list instead.
     */
    private String conditionId;

    /**
     * Replaced by the loaded detail in onFindDetail; its content JSON seeds customerAllSelectBean.
     */
    private CustomerStayFocusedBean customerStayFocusedBean=new CustomerStayFocusedBean();

    /**
     * Current condition set; starts empty, is replaced by the selection screen result or by the
     * parsed detail content, and is modified in place on save when empty fields are set to null.
     */
    private CustomerAllSelectBean customerAllSelectBean=new CustomerAllSelectBean();


    /**
     * onActivityResult acts only on this request code combined with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1;


    /**
     * 卡等级显示文字
     */
    private String cardText;
    @Override
    protected int initContentView() {
        return R.layout.activity_stay_focused_customer_add;
    }


    @Override
    protected void initView() {
        super.initView();

        // Token source for every presenter request below.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        textHeadTitle.setText("添加列表");
        btnRight.setText("完成");
        mPresenter = new CustomerSatyFocusedImpl(this);


        departId=getIntent().getStringExtra("departId");
        // A non-empty conditionId extra switches to edit mode: the title changes and the detail
        // request starts under a progress dialog that onFindDetail stops.
        if(!StringUtils.isEmpty(getIntent().getStringExtra("conditionId"))){
            conditionId=getIntent().getStringExtra("conditionId");
            startProgressDialog();
            mPresenter.findDetail(mUserTable.getToken(), conditionId);
            textHeadTitle.setText("编辑列表");
        }


        // Listeners are attached only after the edit-mode check, so they do not depend on the
        // detail load.
        initEvent();
    }


    private void initEvent() {

        imageBack.setOnClickListener(this);
        tvCondition.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns before any branch when StringUtils.isDoubleClick() reports true.
        if (StringUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;

            case R.id.btnRight:
                // Name is checked before conditions, so with both empty only the name message is
                // shown.
                if(TextUtils.isEmpty(editName.getText().toString())){
                   showToast("请输入列表名称，最多50个字哦！");
                    return;
                }else if(TextUtils.isEmpty(tvCondition.getText().toString())){
                    showToast("请至少选择一个条件！");
                    return;
                }

                // The dialog starts only after validation passes and is stopped in onAdd or
                // onEdit.
                startProgressDialog();

                // Each empty list or empty string is set to null. With a default Gson instance
                // null fields are left out of the JSON, so an unset condition is omitted instead
                // of sent as an empty list or an empty string.
                if(customerAllSelectBean.getCustomerLevels()==null||customerAllSelectBean.getCustomerLevels().size()==0){
                    customerAllSelectBean.setCustomerLevels(null);
                }

                if(customerAllSelectBean.getObversionAmountTypes()==null||customerAllSelectBean.getObversionAmountTypes().size()==0){
                    customerAllSelectBean.setObversionAmountTypes(null);
                }

                if(TextUtils.isEmpty(customerAllSelectBean.getLastServiceTimeType())){
                    customerAllSelectBean.setLastServiceTimeType(null);
                }

                // A nested condition object is dropped as a whole when its list is empty, even if
                // its date fields are set; for example a visit frequency with a month but no
                // counts is not sent.
                if(customerAllSelectBean.getComeTimesVO()==null||customerAllSelectBean.getComeTimesVO().getArriveTimesList()==null||
                        customerAllSelectBean.getComeTimesVO().getArriveTimesList().size()==0){
                    customerAllSelectBean.setComeTimesVO(null);
                }

                if(customerAllSelectBean.getCumulativeRechargeVO()==null||customerAllSelectBean.getCumulativeRechargeVO().getTypeList()==null||
                        customerAllSelectBean.getCumulativeRechargeVO().getTypeList().size()==0){
                    customerAllSelectBean.setCumulativeRechargeVO(null);
                }

                if(customerAllSelectBean.getCumulativeConsumeVO()==null||customerAllSelectBean.getCumulativeConsumeVO().getTypeList()==null||
                        customerAllSelectBean.getCumulativeConsumeVO().getTypeList().size()==0){
                    customerAllSelectBean.setCumulativeConsumeVO(null);
                }

                if(customerAllSelectBean.getProjectCumulativeConsumeVO()==null||customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList()==null||
                        customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList().size()==0){
                    customerAllSelectBean.setProjectCumulativeConsumeVO(null);
                }

                if(TextUtils.isEmpty(customerAllSelectBean.getIsNewCustomer())){
                    customerAllSelectBean.setIsNewCustomer(null);
                }

                if(TextUtils.isEmpty(customerAllSelectBean.getIsMemberCustomer())){
                    customerAllSelectBean.setIsMemberCustomer(null);
                }

                if(TextUtils.isEmpty(customerAllSelectBean.getAiType())){
                    customerAllSelectBean.setAiType(null);
                }

                if(customerAllSelectBean.getCardRankIdList()==null||customerAllSelectBean.getCardRankIdList().size()==0){
                    customerAllSelectBean.setCardRankIdList(null);
                }


                if(TextUtils.isEmpty(customerAllSelectBean.getPreference())){
                    customerAllSelectBean.setPreference(null);
                }

                if(TextUtils.isEmpty(customerAllSelectBean.getSex())){
                    customerAllSelectBean.setSex(null);
                }

                if(TextUtils.isEmpty(customerAllSelectBean.getAnnualIncome())){
                    customerAllSelectBean.setAnnualIncome(null);
                }

                if(TextUtils.isEmpty(customerAllSelectBean.getGregorianBirthdayType())){
                    customerAllSelectBean.setGregorianBirthdayType(null);
                }

                if(TextUtils.isEmpty(customerAllSelectBean.getLunarBirthdayType())){
                    customerAllSelectBean.setLunarBirthdayType(null);
                }

                if(TextUtils.isEmpty(customerAllSelectBean.getAgeArrage())){
                    customerAllSelectBean.setAgeArrage(null);
                }

                if(TextUtils.isEmpty(customerAllSelectBean.getChildren())){
                    customerAllSelectBean.setChildren(null);
                }

                if(TextUtils.isEmpty(customerAllSelectBean.getMarried())){
                    customerAllSelectBean.setMarried(null);
                }

                // Because the nulling above changes the shared bean, a later trip to the selection
                // screen receives nulls where it sent empty values.
                String content=new Gson().toJson(customerAllSelectBean);

                // Add sends departId and edit sends conditionId; both send the name, the JSON
                // content and the summary text.
                if(TextUtils.isEmpty(conditionId)){
                    mPresenter.add(mUserTable.getToken(),departId,editName.getText().toString(),content,tvCondition.getText().toString());
                }else{
                    mPresenter.edit(mUserTable.getToken(),conditionId,editName.getText().toString(),content,tvCondition.getText().toString());
                }

                break;

            case R.id.tv_condition:
                Intent intent = new Intent(StayFocusedCustomerAddActivity.this, CustomerAllSelectActivity.class);
                // The current bean is passed as a Serializable extra so the selection screen
                // starts from the conditions already chosen.
                intent.putExtra("customerAllSelectBean",customerAllSelectBean);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result leaves the bean and summary untouched, so cancelling the selection
        // screen keeps the earlier conditions.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            customerAllSelectBean=(CustomerAllSelectBean)data.getSerializableExtra("customerAllSelectBean");
            // cardText is replaced only when the result carries a non-empty value; otherwise the
            // previous text stays.
            if(!TextUtils.isEmpty(data.getStringExtra("cardText"))){
                cardText=data.getStringExtra("cardText");
            }
            updateConditionText();
        }
    }


    /**
     * Builds one "label:value;" segment per set condition in a fixed order. Multi-value codes are
     * mapped and joined with "、", and the trailing separator is removed with substring. Example:
     * customerLevels [7,5] gives "A+、B+、", trimmed to "A+、B+", appended as "消费级别:A+、B+;". An empty
     * bean yields an empty summary, which save then rejects.
     */
    private void updateConditionText() {
        if(customerAllSelectBean!=null){
            StringBuffer conditionText=new StringBuffer();

            //消费级别
            if(customerAllSelectBean.getCustomerLevels()!=null&&customerAllSelectBean.getCustomerLevels().size()>0){
                StringBuffer sb=new StringBuffer();
                for (Integer code:customerAllSelectBean.getCustomerLevels()){
                    // A code the mapper does not know becomes an empty entry, so the list can hold
                    // blanks between separators.
                    sb.append(rclConsumeLevelStr(String.valueOf(code))+"、");
                }
                String result=sb.substring(0,sb.length()-1).toString();
                conditionText.append("消费级别:"+result+";");
            }
            //折算余额
            if(customerAllSelectBean.getObversionAmountTypes()!=null&&customerAllSelectBean.getObversionAmountTypes().size()>0){
                StringBuffer sbB=new StringBuffer();
                for (Integer code:customerAllSelectBean.getObversionAmountTypes()){
                    sbB.append(rclBalanceStr(String.valueOf(code))+"、");
                }
                String resultB=sbB.substring(0,sbB.length()-1).toString();
                conditionText.append("折算余额:"+resultB+";");
            }
            //睡眠
            if(!TextUtils.isEmpty(customerAllSelectBean.getLastServiceTimeType())){
                conditionText.append("睡眠时长:"+rclSleepStr(customerAllSelectBean.getLastServiceTimeType())+";");
            }
            //到店频率
            if(customerAllSelectBean.getComeTimesVO()!=null&&customerAllSelectBean.getComeTimesVO().getArriveTimesList()!=null&&customerAllSelectBean.getComeTimesVO().getArriveTimesList().size()>0){
                StringBuffer sbC=new StringBuffer();
                for (Integer code:customerAllSelectBean.getComeTimesVO().getArriveTimesList()){
                    sbC.append(rclToStoreStr(String.valueOf(code))+"、");
                }
                String resultS=sbC.substring(0,sbC.length()-1).toString();
                // The visit month is read with Long.valueOf and formatted as year/month.
                String date=DateTimeUtils.formatDateTime(Long.valueOf(customerAllSelectBean.getComeTimesVO().getArriveDate()),"yyyy/MM");
                conditionText.append("到店频率:"+date+" "+resultS+";");
            }
            //累计充值
            if(customerAllSelectBean.getCumulativeRechargeVO()!=null&&customerAllSelectBean.getCumulativeRechargeVO().getTypeList()!=null&&customerAllSelectBean.getCumulativeRechargeVO().getTypeList().size()>0){
                StringBuffer sbC=new StringBuffer();
                for (Integer code:customerAllSelectBean.getCumulativeRechargeVO().getTypeList()){
                    sbC.append(rclRechargeStr(String.valueOf(code))+"、");
                }
                String resultS=sbC.substring(0,sbC.length()-1).toString();
                // Start and end are formatted as year/month/day and shown as a range before the
                // mapped amount bands.
                String dateStart=DateTimeUtils.formatDateTime(Long.valueOf(customerAllSelectBean.getCumulativeRechargeVO().getStartDate()),"yyyy/MM/dd");
                String dateEnd=DateTimeUtils.formatDateTime(Long.valueOf(customerAllSelectBean.getCumulativeRechargeVO().getEndDate()),"yyyy/MM/dd");
                conditionText.append("累计充值:"+dateStart+"-"+dateEnd+" "+resultS+";");
            }
            //累计消费
            if(customerAllSelectBean.getCumulativeConsumeVO()!=null&&customerAllSelectBean.getCumulativeConsumeVO().getTypeList()!=null&&customerAllSelectBean.getCumulativeConsumeVO().getTypeList().size()>0){
                StringBuffer sbC=new StringBuffer();
                for (Integer code:customerAllSelectBean.getCumulativeConsumeVO().getTypeList()){
                    sbC.append(rclConsumeStr(String.valueOf(code))+"、");
                }
                String resultS=sbC.substring(0,sbC.length()-1).toString();
                String dateStart=DateTimeUtils.formatDateTime(Long.valueOf(customerAllSelectBean.getCumulativeConsumeVO().getStartDate()),"yyyy/MM/dd");
                String dateEnd=DateTimeUtils.formatDateTime(Long.valueOf(customerAllSelectBean.getCumulativeConsumeVO().getEndDate()),"yyyy/MM/dd");
                conditionText.append("累计消费:"+dateStart+"-"+dateEnd+" "+resultS+";");
            }
            //项目累计消费
            if(customerAllSelectBean.getProjectCumulativeConsumeVO()!=null&&customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList()!=null&&customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList().size()>0){
                StringBuffer sbD=new StringBuffer();
                for (Integer code:customerAllSelectBean.getProjectCumulativeConsumeVO().getTypeList()){
                    sbD.append(rclProjectConsumeStr(String.valueOf(code))+"、");
                }
                String resultS=sbD.substring(0,sbD.length()-1).toString();
                // The project name is shown before its amount bands.
                conditionText.append("项目累计消费:"+customerAllSelectBean.getProjectCumulativeConsumeVO().getProjectName()+" "+resultS+";");
            }
            //是否新客
            if(!TextUtils.isEmpty(customerAllSelectBean.getIsNewCustomer())){
                conditionText.append("是否新客:"+rclNewCustomerStr(customerAllSelectBean.getIsNewCustomer())+";");
            }
            //是否会员客
            if(!TextUtils.isEmpty(customerAllSelectBean.getIsMemberCustomer())){
                conditionText.append("是否会员客:"+rclVipCustomerStr(customerAllSelectBean.getIsMemberCustomer())+";");
            }
            //智能小AI
            if(!TextUtils.isEmpty(customerAllSelectBean.getAiType())){
                conditionText.append("智能小AI:"+rclSmartStr(customerAllSelectBean.getAiType())+";");
            }
            //卡等级
            if(customerAllSelectBean.getCardRankIdList()!=null&&customerAllSelectBean.getCardRankIdList().size()>0){
                // The bean holds only card rank IDs, so the label text comes from cardText, which
                // the selection screen returns.
                conditionText.append("卡等级:"+cardText+";");
            }
            //品项偏好
            if(!TextUtils.isEmpty(customerAllSelectBean.getPreference())){
                // Preference, annual income, children and marriage values are shown as stored,
                // with no code mapping.
                conditionText.append("品项偏好:"+customerAllSelectBean.getPreference()+";");
            }
            //性别
            if(!TextUtils.isEmpty(customerAllSelectBean.getSex())){
                conditionText.append("性别:"+rclGenderStr(customerAllSelectBean.getSex())+";");
            }
            //年收入
            if(!TextUtils.isEmpty(customerAllSelectBean.getAnnualIncome())){
                conditionText.append("年收入:"+customerAllSelectBean.getAnnualIncome()+";");
            }

            //阳历生日
            if(!TextUtils.isEmpty(customerAllSelectBean.getGregorianBirthdayType())){
                conditionText.append("阳历生日:"+rclSolarStr(customerAllSelectBean.getGregorianBirthdayType())+";");
            }

            //阴历生日
            if(!TextUtils.isEmpty(customerAllSelectBean.getLunarBirthdayType())){
                conditionText.append("阴历生日:"+rclLunarStr(customerAllSelectBean.getLunarBirthdayType())+";");
            }

            //年龄
            if(!TextUtils.isEmpty(customerAllSelectBean.getAgeArrage())){
                conditionText.append("年龄:"+rclAgeStr(customerAllSelectBean.getAgeArrage())+";");
            }

            //生育情况
            if(!TextUtils.isEmpty(customerAllSelectBean.getChildren())){
                conditionText.append("生育情况:"+customerAllSelectBean.getChildren()+";");
            }

            //婚姻情况
            if(!TextUtils.isEmpty(customerAllSelectBean.getMarried())){
                conditionText.append("婚姻状况:"+customerAllSelectBean.getMarried()+";");
            }
            // Replaces the whole summary, so conditions removed on the selection screen disappear
            // from the text.
            tvCondition.setText(conditionText.toString());
        }
    }

    /**
     * The dialog is stopped before any check. A null bean is only logged, and the screen stays
     * open. A sticky post lets a list screen that registers later still receive the refresh. On
     * 401 the login screen is started without finishing this one, and the server message is shown.
     * Any other status only shows the message.
     */
    @Override
    public void onAdd(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("Customer获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            EventBus.getDefault().postSticky(new UpdateCustomerListBus());
            finish();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从Customer的onGetBeauticianAdviserList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }

    }

    /**
     * Handles the edit result the same way onAdd handles the create result: refresh event and
     * close on 200, login on 401, message otherwise.
     */
    @Override
    public void onEdit(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("Customer获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            EventBus.getDefault().postSticky(new UpdateCustomerListBus());
            finish();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从Customer的onGetBeauticianAdviserList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }

    }

    @Override
    public void onDel(BaseBean baseBean) {

    }

    /**
     * On 200 the name and the stored summary text are shown as the server sent them, not
     * regenerated. The content JSON is parsed back into the condition bean so the selection screen
     * reopens with the saved conditions. conditionId is reset from the response, and cardText
     * stays unset until the selection screen returns one.
     */
    @Override
    public void onFindDetail(BaseBean<CustomerStayFocusedBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("Customer获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            customerStayFocusedBean=baseBean.getData();
            conditionId=customerStayFocusedBean.getId();
            editName.setText(customerStayFocusedBean.getName());
            tvCondition.setText(customerStayFocusedBean.getContentText());
            Gson gson = new Gson();
            customerAllSelectBean=gson.fromJson(customerStayFocusedBean.getContent(),CustomerAllSelectBean.class);

        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从Customer的onGetBeauticianAdviserList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * Maps consumption level codes "1" to "7" onto D, C, C+, B, B+, A, A+, so a higher code is a
     * higher grade; any other code gives "".
     */
    private String rclConsumeLevelStr(String str){
        if("7".equals(str)){
            return "A+";
        }else if("6".equals(str)){
            return "A";
        }else if("5".equals(str)){
            return "B+";
        }else if("4".equals(str)){
            return "B";
        }else if("3".equals(str)){
            return "C+";
        }else if("2".equals(str)){
            return "C";
        }else if("1".equals(str)){
            return "D";
        }

        return "";
    }

    /**
     * 折算余额
     * @param str
     * @return
     */
    private String rclBalanceStr(String str){
        if("1".equals(str)){
            return "100-500";
        }else if("2".equals(str)){
            return "500-3000";
        }else if("3".equals(str)){
            return "3000-1万";
        }else if("4".equals(str)){
            return "1万-5万";
        }else if("5".equals(str)){
            return "5万-10万";
        }else if("6".equals(str)){
            return "10万及以上";
        }

        return "";
    }

    /**
     * Only "1", "2", "3" and "6" months are mapped; for example "4" gives "".
     */
    private String rclSleepStr(String str){
        if("1".equals(str)){
            return "1个月未到店";
        }else if("2".equals(str)){
            return "2个月未到店";
        }else if("3".equals(str)){
            return "3个月未到店";
        }else if("6".equals(str)){
            return "6个月未到店";
        }

        return "";
    }

    /**
     * 到店频率
     * @param str
     * @return
     */
    private String rclToStoreStr(String str){
        if("0".equals(str)){
            return "0次";
        }else if("1".equals(str)){
            return "1次";
        }else if("2".equals(str)){
            return "2次";
        }else if("3".equals(str)){
            return "3次";
        }else if("4".equals(str)){
            return "4次";
        }else if("5".equals(str)){
            return "5次";
        }else if("6".equals(str)){
            return "5次以上";
        }

        return "";
    }

    /**
     * 累计充值
     * @param str
     * @return
     */
    private String rclRechargeStr(String str){
        if("1".equals(str)){
            return "100以下";
        }else if("2".equals(str)){
            return "100-500";
        }else if("3".equals(str)){
            return "500-3000";
        }else if("4".equals(str)){
            return "3000-1万";
        }else if("5".equals(str)){
            return "1万-5万";
        }else if("6".equals(str)){
            return "5万-10万";
        }else if("7".equals(str)){
            return "10万及以上";
        }

        return "";
    }

    /**
     * 累计消费
     * @param str
     * @return
     */
    private String rclConsumeStr(String str){
        if("1".equals(str)){
            return "100以下";
        }else if("2".equals(str)){
            return "100-500";
        }else if("3".equals(str)){
            return "500-3000";
        }else if("4".equals(str)){
            return "3000-1万";
        }else if("5".equals(str)){
            return "1万-5万";
        }else if("6".equals(str)){
            return "5万-10万";
        }else if("7".equals(str)){
            return "10万及以上";
        }

        return "";
    }

    /**
     * 项目累计消费
     * @param str
     * @return
     */
    private String rclProjectConsumeStr(String str){
        if("1".equals(str)){
            return "100以下";
        }else if("2".equals(str)){
            return "100-500";
        }else if("3".equals(str)){
            return "500-3000";
        }else if("4".equals(str)){
            return "3000-1万";
        }else if("5".equals(str)){
            return "1万-5万";
        }else if("6".equals(str)){
            return "5万-10万";
        }else if("7".equals(str)){
            return "10万及以上";
        }

        return "";
    }

    /**
     * 是否新客
     * @param str
     * @return
     */
    private String rclNewCustomerStr(String str){
        if("y".equals(str)){
            return "新客";
        }else if("n".equals(str)){
            return "非新客";
        }

        return "";
    }

    /**
     * 是否会员客
     * @param str
     * @return
     */
    private String rclVipCustomerStr(String str){
        if("y".equals(str)){
            return "会员客";
        }else if("n".equals(str)){
            return "非会员客";
        }

        return "";
    }

    /**
     * 智能小AI
     * @param str
     * @return
     */
    private String rclSmartStr(String str){
        if("1".equals(str)){
            return "近期可能充值";
        }else if("2".equals(str)){
            return "近期可能消费";
        }
        return "";
    }

    /**
     * 性别
     * @param str
     * @return
     */
    private String rclGenderStr(String str){
        if("2".equals(str)){
            return "女";
        }else if("1".equals(str)){
            return "男";
        }
        return "";
    }

    /**
     * 阳历生日
     * @param str
     * @return
     */
    private String rclSolarStr(String str){
        if("1".equals(str)){
            return "近7天生日";
        }else if("2".equals(str)){
            return "近30天生日";
        }else if("3".equals(str)){
            return "本月生日";
        }else if("4".equals(str)){
            return "下月生日";
        }
        return "";
    }


    /**
     * The lunar mapping has no 7-day option, so its codes shift: "1" here means the 30-day window,
     * while "1" in the solar mapping means 7 days.
     */
    private String rclLunarStr(String str){
        if("1".equals(str)){
            return "近30天生日";
        }else if("2".equals(str)){
            return "本月生日";
        }else if("3".equals(str)){
            return "下月生日";
        }
        return "";
    }



    /**
     * Codes are compared as strings, so "10" matches only exactly. The bands are five years wide
     * up to 50, then ten years wide, with "10" meaning 71 and over.
     */
    private String rclAgeStr(String str){
        if("1".equals(str)){
            return "20岁以内";
        }else if("2".equals(str)){
            return "21-25岁";
        }else if("3".equals(str)){
            return "26-30岁";
        }else if("4".equals(str)){
            return "31-35岁";
        }else if("5".equals(str)){
            return "36-40岁";
        }else if("6".equals(str)){
            return "41-45岁";
        }else if("7".equals(str)){
            return "46-50岁";
        }else if("8".equals(str)){
            return "51-60岁";
        }else if("9".equals(str)){
            return "61-70岁";
        }else if("10".equals(str)){
            return "71岁及以上";
        }

        return "";
    }



}
