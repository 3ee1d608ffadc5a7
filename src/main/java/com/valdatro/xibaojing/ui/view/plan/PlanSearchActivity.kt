/*
 * Shows a searchable, paged list of plan records for either staff or customers, picked by the
 * dataType extra. initIntent reads the extras, initView builds the list and its adapter, and
 * initData asks the presenter for page one. Refresh, load-more and every change to the search text
 * call requestList again with the current pageNo and keyword. The presenter answers through the
 * CheckPlanView callbacks: the plain result methods replace mList, the "More" methods append to
 * it, and errorRequest undoes a page advance that failed.
 */
package com.valdatro.xibaojing.ui.view.plan

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdatro.xibaojing.R
import com.valdatro.xibaojing.adapter.plan.consume.CheckPlanAdapter
import com.valdatro.xibaojing.base.BaseActivity
import com.valdatro.xibaojing.base.BaseBean
import com.valdatro.xibaojing.ui.model.plan.consume.CheckPlanBean
import com.valdatro.xibaojing.ui.presenter.plan.consume.CheckPlanPresenter
import com.valdatro.xibaojing.ui.presenterimpl.plan.consume.CheckPlanImpl
import com.valdatro.xibaojing.ui.view.plan.consume.CheckCustomerActivity
import com.valdatro.xibaojing.ui.view.plan.view.SearchView
import com.valdatro.xibaojing.ui.viewinterface.plan.consume.CheckPlanView
import com.valdatro.xibaojing.utils.ColorUtils
import com.valdatro.xibaojing.utils.DateTimeUtils
import com.valdatro.xibaojing.utils.KeyBoardUtils
import com.valdatro.xibaojing.utils.UserManager
import com.valdatro.xibaojing.widget.refresh.AwSmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 搜索 界面 （搜索客户或者员工）
 *
 * 进入此活动需要 departId、currentDate、userId (客户数据需要 如果为null不用传) 和 dataType (0是员工 1是客户)
 */
class PlanSearchActivity : BaseActivity<CheckPlanPresenter>(), CheckPlanView {
    private lateinit var searchView: SearchView
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: AwSmartRefreshLayout
    private lateinit var checkPlanAdapter: CheckPlanAdapter

    /**
     * 0 是员工  1是客户
     */
    private var dataType = 0
    private lateinit var departId: String
    private lateinit var currentDate: String
    private var userId: String? = null
    /**
     * The date as a timestamp string; this is what the queries send, while currentDate is only
     * passed on to the next screens.
     */
    private lateinit var currentDateTimeStamp: String

    /**
     * Starts at 1; refresh and text changes reset it to 1, load-more raises it before the request,
     * and errorRequest lowers it again.
     */
    private var pageNo = 1
    private val pageSize = 20

    /**
     * Null means no filter; it is set by the text watcher and cleared on cancel.
     */
    private var keyword: String? = null

    /**
     * The same list object backs the adapter, so it is changed in place and each change is
     * followed by a notify call.
     */
    private val mList: MutableList<CheckPlanBean.RowsDTO> = arrayListOf()

    override fun initView() {
        setWhiteTheme()
        searchView = findViewById(R.id.view_search)
        recyclerView = findViewById(R.id.rv_plan_list)
        refreshLayout = findViewById(R.id.layout_refresh)

        searchView.initStyle({ it.setBackgroundColor(ColorUtils.getColor(R.color.white)) },
            { it.setBackgroundResource(R.drawable.bg_fff7f7f7_round_corner_4) })
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The adapter and the hint below read dataType once, so it must already hold the intent
        // value; a later change would not reach them.
        checkPlanAdapter = CheckPlanAdapter(mList, this, dataType) {
            // 点击列表中的item时 按数据类型跳转到不同的页面
            if (dataType == 0) {
                startActivity(Intent(mContext, CheckCustomerActivity::class.java)
                    .putExtra("userId", it.userId)
                    .putExtra("userName", it.userName)
                    .putExtra("departId", departId)
                    .putExtra("currentDate", currentDate))
            } else {
                startActivity(Intent(mContext, PlanCheckActivity::class.java)
                    .putExtra("customerId", it.customerId)
                    .putExtra("userId", it.userId)
                    .putExtra("userName", it.userName)
                    .putExtra("departId", departId)
                    .putExtra("currentDate", currentDate)
                    .putExtra("customerMobile", it.customerMobile)
                    .putExtra("customerName", it.customerName))
            }
        }



        // 按照不同的数据内容 变化不同的提示内容
        searchView.setHintText(if (dataType == 0) "请输入员工名称" else "请输入顾客名称")

        recyclerView.adapter = checkPlanAdapter
    }

    override fun initIntent() {
        intent.let {
            // Throws if departId is missing; launch always puts it.
            departId = it.getStringExtra("departId")!!
            val date = it.getStringExtra("currentDate")

            // The date is expected in yyyy-MM-dd form; it is converted before the non-null check
            // on the next line.
            currentDateTimeStamp =
                DateTimeUtils.getTimeStamp(date, "yyyy-MM-dd").toString()
            currentDate = date!!
            // A missing extra falls back to 0, the staff list.
            dataType = it.getIntExtra("dataType", 0)
            userId = it.getStringExtra("userId")
        }
    }


    /**
     * Staff queries carry no userId; customer queries pass userId, which stays null when the
     * launcher gave none.
     */
    fun requestList() {
        if (dataType == 0) {
            basePresenter.checkPersonnelPlan(
                departId,
                pageNo,
                pageSize,
                currentDateTimeStamp,
                keyword
            )
        } else {
            basePresenter.checkCustomerPlan(
                departId,
                pageNo,
                pageSize,
                currentDateTimeStamp,
                userId,
                keyword
            )
        }
    }


    override fun initData() {
        super.initData()
        requestList()
    }

    override fun initListener() {
        super.initListener()

        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                requestList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request so the next page is asked for; errorRequest steps it
                // back if the call fails.
                pageNo++
                requestList()
            }

        })

        // 取消 按钮 点击
        searchView.setOnCancelClick {
            // 关闭键盘
            KeyBoardUtils.closeKeyboard(searchView.getEditText(), this)
            keyword = null
            finish()
        }

        // 监听搜索文字变化
        searchView.setOnTextWatcher {
            // Each change restarts from page 1 with the new text.
            keyword = it
            pageNo = 1
            requestList()
        }

    }

    companion object {
        /**
         * 0 是员工跳转过来的  1是客户跳转过来的
         */
        @JvmStatic
        fun launch(
            context: Context,
            departId: String,
            currentDate: String,
            userId: String?,
            dataType: Int,
        ) {
            val intent = Intent(context, PlanSearchActivity::class.java)
            intent.putExtra("departId", departId)
            intent.putExtra("currentDate", currentDate)
            // Left out when null, so initIntent reads it back as null.
            if (userId != null) {
                intent.putExtra("userId", userId)
            }
            intent.putExtra("dataType", dataType)
            context.startActivity(intent)
        }
    }

    override fun initContentView() = R.layout.activity_plan_search

    /**
     * The user's token is set on the presenter as soon as it is created.
     */
    override fun initPresenter(): CheckPlanPresenter = CheckPlanImpl(this).apply { setToken(UserManager.getInstance(this@PlanSearchActivity).token) }

    override fun resultCheckPersonnel(baseBean: BaseBean<CheckPlanBean>?) {
        refreshLayout.finishRefresh()
        // Cleared first so a refresh or a new search replaces the rows instead of adding to them.
        mList.clear()
        val rows: List<CheckPlanBean.RowsDTO> = baseBean?.data?.rows ?: emptyList()
        mList.addAll(rows)
        checkPlanAdapter.notifyDataSetChanged()
    }

    override fun resultCheckPersonnelMore(baseBean: BaseBean<CheckPlanBean>?) {
        refreshLayout.finishLoadMore()
        val rows: List<CheckPlanBean.RowsDTO> = baseBean?.data?.rows ?: emptyList()
        mList.addAll(rows)
        // The inserted range starts at the old size, e.g. 20 rows held plus 20 new gives start 20,
        // count 20; an empty page gives count 0.
        checkPlanAdapter.notifyItemRangeInserted(mList.size - rows.size, rows.size)
    }

    override fun resultCheckCustomer(baseBean: BaseBean<CheckPlanBean>?) {
        refreshLayout.finishRefresh()
        mList.clear()
        val rows: List<CheckPlanBean.RowsDTO> = baseBean?.data?.rows ?: emptyList()
        mList.addAll(rows)
        checkPlanAdapter.notifyDataSetChanged()
    }

    override fun resultCheckCustomerMore(baseBean: BaseBean<CheckPlanBean>?) {
        refreshLayout.finishLoadMore()
        val rows: List<CheckPlanBean.RowsDTO> = baseBean?.data?.rows ?: emptyList()
        mList.addAll(rows)
        checkPlanAdapter.notifyItemRangeInserted(mList.size - rows.size, rows.size)
    }

    /**
     * Stops both refresh and load-more animations, since either may be running. For example, a
     * load-more that moved pageNo from 2 to 3 and then failed sets it back to 2, so the next try
     * asks for page 3 again; page 1 is never lowered.
     */
    override fun errorRequest() {
        stopProgressDialog()
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (pageNo > 1) {
            pageNo--
        }
    }
}
