/*
 * Shows the WeChat accounts bound to the logged-in user and lets the user unbind them or bind
 * another. initView loads the user table and asks the presenter for the list. The presenter
 * answers through onGetBindWxList, which replaces wxListBeanList and refreshes MyAdapter, and
 * through onUnBindWx, which removes the row at deletePosition. Each row slides to reveal a delete
 * action, and that action asks for confirmation before calling the presenter. Binding starts from
 * WxBindingPopupWindow: if the popup is showing when the activity resumes, onResume posts the
 * stored login response to customer/bindWx and reloads the list on success.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.extra.WxListBean;
import com.valdatro.xibaojing.ui.presenter.setting.WxBindingPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.setting.WxBindingImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.setting.WxBindingView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ScreenUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.cornerImageView.RoundImageView;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.popupWindow.WxBindingPopupWindow;
import com.valdatro.xibaojing.widget.scrollview.SlidingDeleteView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WxBindingActivity extends BaseActivity implements WxBindingView{

    @BindView(R.id.imageBack)
    ImageView imageBack;

    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;

    @BindView(R.id.rcl_list)
    SwipeMenuRecyclerView rclList;

    @BindView(R.id.rl_add_root)
    RelativeLayout rlAddRoot;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Local user record; its token goes with every list, unbind and bind request, so it must be
     * loaded in initView before any of them.
     */
    private UserTable mUserTable;
    private WxBindingPresenter mPresenter;

    private MyAdapter myAdapter;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Backing list for MyAdapter. onGetBindWxList replaces it and onUnBindWx shrinks it. It starts
     * empty, so getItemCount is 0 until the first response arrives.
     */
    private List<WxListBean> wxListBeanList = new ArrayList<>();

    /**
     * Adapter position of the row whose unbind was confirmed. It is set just before the request so
     * onUnBindWx knows which entry to remove.
     */
    private int deletePosition;

    /**
     * Held in a field so onResume can check whether the bind popup is showing and dismiss it after
     * the bind request.
     */
    private WxBindingPopupWindow wxBindingPopupWindow;

    @Override
    protected int initContentView() {
        return R.layout.activity_wx_binding;
    }

    @Override
    protected void initView() {
        super.initView();

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textHeadTitle.setText("微信绑定");

        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mPresenter = new WxBindingImpl(this);

        myAdapter = new MyAdapter();

        // Vertical scrolling is turned off on the list so the enclosing NestedScrollView does all
        // the scrolling.
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rclList.setLayoutManager(linearLayoutManager);

        rclList.setAdapter(myAdapter);



        // View.setOnScrollChangeListener exists only from API 23, so below that, scrolling does
        // not collapse open delete views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Only a change in vertical offset collapses rows; a purely horizontal change
                    // leaves them as they are.
                    if (oldScrollY!=scrollY){
                        //滚动时收起所有条目的删除按钮
                        SlidingDeleteView delete_view;

                        if (wxListBeanList!=null&&wxListBeanList.size()>0){
                            // Child view i is taken to be the row at list position i, so every
                            // row's delete view is closed.
                            for (int i=0;i<wxListBeanList.size();i++){
                                delete_view = rclList.getChildAt(i).findViewById(R.id.slidingview);
                                delete_view.setDeleteViewGone();
                            }
                        }
                    }
                }
            });
        }

        // Each tap builds a new bind popup and keeps it in wxBindingPopupWindow for onResume to
        // inspect.
        rlAddRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxBindingPopupWindow = new WxBindingPopupWindow(WxBindingActivity.this,true);
                if (wxBindingPopupWindow.isShowing()) {
                    wxBindingPopupWindow.dismiss();
                } else {
                    wxBindingPopupWindow.showAtLocation(wxBindingPopupWindow.mView, Gravity.CENTER, 0, 0);
                }
            }
        });


        // Initial load; the result comes back in onGetBindWxList.
        mPresenter.getBindWxList(mUserTable.getToken());
    }

    /**
     * Presenter callback for unBindWx. It first hides the progress dialog that the delete
     * confirmation started.
     */
    @Override
    public void onUnBindWx(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean==null){
            LogUtils.getInstance().error("WxBindingActivity获取列表请求baseBean为空!!!");
            return;
        }
        // 200 is success; 401 opens LoginActivity and shows the server message; any other status
        // only shows the message.
        if (baseBean.getStatus()==200){
            // Removes the entry confirmed in the dialog; for example, confirming row 1 of three
            // leaves two rows.
            wxListBeanList.remove(deletePosition);
            myAdapter.notifyDataSetChanged();
            // Removing the last binding opens LoginActivity, as the one-row dialog text warns.
            if (wxListBeanList.size()==0){
                startActivity(new Intent(WxBindingActivity.this, LoginActivity.class));
            }
        }else if(baseBean.getStatus()==401){//强制退出
            LogUtils.getInstance().error("从WxBindingActivity的onGetFileProjectInfoList方法进入LoginActivity的401状态码");
            startActivity(new Intent(WxBindingActivity.this, LoginActivity.class));
            ToastUtils.showToast(WxBindingActivity.this, baseBean.getMsg());
        }else {
            ToastUtils.showToast(WxBindingActivity.this, baseBean.getMsg());
        }
    }

    /**
     * No action is taken here; the bind response in this document is handled by the subscriber in
     * onResume.
     */
    @Override
    public void onBindWx(BaseBean baseBean) {

    }

    /**
     * Presenter callback for getBindWxList, reached from initView and after a successful bind in
     * onResume.
     */
    @Override
    public void onGetBindWxList(BaseBean<List<WxListBean>> baseBean) {
        if (baseBean==null){
            LogUtils.getInstance().error("WxBindingActivity获取列表请求baseBean为空!!!");
            return;
        }

        if (baseBean.getStatus()==200){
            // A null or empty data list leaves the current list and the list's visibility
            // unchanged. Only a non-empty list replaces wxListBeanList and shows rclList.
            if (baseBean.getData()!=null&&baseBean.getData().size()>0){
                rclList.setVisibility(View.VISIBLE);
                // The reference is replaced, not copied, so later removals act on the list the
                // presenter returned.
                wxListBeanList = baseBean.getData();
                myAdapter.notifyDataSetChanged();
            }

        }else if(baseBean.getStatus()==401){//强制退出
            LogUtils.getInstance().error("从WxBindingActivity的onGetFileProjectInfoList方法进入LoginActivity的401状态码");
            startActivity(new Intent(WxBindingActivity.this, LoginActivity.class));
            ToastUtils.showToast(WxBindingActivity.this, baseBean.getMsg());
        }else {
            ToastUtils.showToast(WxBindingActivity.this, baseBean.getMsg());
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyViewHolder>{

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView adds the row itself.
            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_wx_binding, parent, false);
            return new            MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            LinearLayout layout = holder.slidingDeleteView.findViewById(R.id.lay_container);
            // Row content is sized to the full screen width. Holders are recycled, so each bind
            // also closes the delete view and re-enables sliding.
            layout.getLayoutParams().width = ScreenUtils.getScreenWidth(getBaseContext());
            holder.slidingDeleteView.setDeleteViewGone();
            holder.slidingDeleteView.setEnable(true);
            // When this row's delete view opens, its menu icon hides and every other row's delete
            // view closes, so at most one stays open. Closing it brings the icon back.
            holder.slidingDeleteView.setOnDeleteViewStateChangedListener(new SlidingDeleteView.OnDeleteViewStateChangedListener() {
                @Override
                public void onVisibile() {
                    holder.imgDeleteMenu.setVisibility(View.GONE);
                    for (int i=0;i<wxListBeanList.size();i++){
                        if (i!=position){
                            SlidingDeleteView delete_view;
                            delete_view = rclList.getChildAt(i).findViewById(R.id.slidingview);
                            delete_view.setDeleteViewGone();
                        }
                    }
                }

                @Override
                public void onGone() {
                    holder.imgDeleteMenu.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDownOrMove() {

                }
            });
            holder.tvContent.setText(wxListBeanList.get(position).getNickName());

            // An empty thumb URL shows the default avatar instead of loading an image. Setting the
            // resource also replaces any image left over from a recycled holder.
            if (!TextUtils.isEmpty(wxListBeanList.get(position).getThumb())){
                Glide.with(WxBindingActivity.this)
                        .asBitmap()
                        .load(wxListBeanList.get(position).getThumb())
                        .into(holder.roundImageView);
            }else {
                holder.roundImageView.setImageResource(R.drawable.x_new_x_b_default_avatar);
            }

            // Tapping the menu icon opens this row's delete view and closes the others, the same
            // result as a swipe.
            holder.imgDeleteMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.slidingDeleteView.setDeleteViewVisibile();
                    for (int i=0;i<wxListBeanList.size();i++){
                        if (i!=position){
                            SlidingDeleteView delete_view;
                            delete_view = rclList.getChildAt(i).findViewById(R.id.slidingview);
                            delete_view.setDeleteViewGone();
                        }
                    }
                }
            });

            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final TextViewDialog dialog = new TextViewDialog(WxBindingActivity.this);
                    // The message depends on the count: with one binding left, it warns that
                    // unbinding also logs out of the account.
                    if (wxListBeanList.size()==1){
                        dialog.setContent("删除之后，解绑成功，且退出喜报账号，确认删除吗？");
                    }else {
                        dialog.setContent("删除之后，微信账号和喜报账号将会解绑，确认删除吗？");
                    }
                    dialog.setTitle("操作");
                    dialog.mBtnSure.setTextColor(getResources().getColor(R.color.red_del));
                    dialog.show();
                    dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean isClick) {
                            if (isClick){
                                // position is captured when the row is bound and stored before the
                                // request, for onUnBindWx to use.
                                deletePosition = position ;
                                startProgressDialog();
                                // Sends this entry's id; the response arrives in onUnBindWx.
                                mPresenter.unBindWx(mUserTable.getToken(),wxListBeanList.get(position).getId());
                            }
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the current field, so the count follows the list after it is replaced.
            return wxListBeanList.size();
        }
    }

    /**
     * Caches a row's child views once per inflated item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        SlidingDeleteView slidingDeleteView;
        TextView tvContent;
        ImageView imgDeleteMenu;
        RoundImageView roundImageView;
        TextView tvDelete;
        public MyViewHolder(View itemView) {
            super(itemView);
            slidingDeleteView= itemView.findViewById(R.id.slidingview);
            tvContent = itemView.findViewById(R.id.tv_content);
            imgDeleteMenu = itemView.findViewById(R.id.img_delete_menu);
            roundImageView = itemView.findViewById(R.id.round_imageView);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * The bind check runs only when the popup exists and is showing. It reads the login response
     * saved under "responseInfo" and sends it to customer/bindWx.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (wxBindingPopupWindow!=null){
            if (wxBindingPopupWindow.isShowing()){
                SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance();
                String LoginInfo = sharedPrefUtils.getStringValue("responseInfo", "");
                String headimgurl = "";
                String nickname = "";
                String openid = "";
                String unionid = "";
                // If nothing is stored, no request is made.
                if (!TextUtils.isEmpty(LoginInfo)) {
                    // A missing key throws JSONException, which is printed. Fields read before it
                    // keep their values, and the rest stay empty.
                    try {
                        JSONObject json = new JSONObject(LoginInfo);
                        nickname = json.getString("nickname");
                        headimgurl = json.getString("headimgurl");
                        openid = json.getString("openid");
                        unionid = json.getString("unionid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //作二次绑定检测
                    if (TextUtils.isEmpty(openid)|TextUtils.isEmpty(unionid))return;
                    // Calls the API directly instead of going through the presenter, posting the
                    // token, unionId, openId, nickName and thumb.
                    RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                            .put("token", mUserTable.getToken())
                            .put("unionId", unionid)
                            .put("openId", openid)
                            .put("nickName", nickname)
                            .put("thumb", headimgurl)
                            .decryptJsonObject()
                            .goBindingWx("customer/bindWx"
                                    , RetrofitManager.sKey
                                    , RetrofitManager.phoneType)
                            .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    if (baseBean==null){
                                        LogUtils.getInstance().error("WxBindingPopupWindow请求baseBean为空!!!");
                                        return;
                                    }
                                    if (baseBean.getStatus()==200){
                                        // Data "y" means the server reports this WeChat account as
                                        // already bound. The popup closes with a message, and the
                                        // list is not reloaded.
                                        if ("y".equals(baseBean.getData())){
                                            wxBindingPopupWindow.dismiss();
                                            ToastUtils.showToast(WxBindingActivity.this,"该微信已绑定，请更换微信绑定");
                                            return;
                                        }
                                        // On any other success the popup closes, the server
                                        // message shows, and the list reloads through the
                                        // presenter into onGetBindWxList.
                                        wxBindingPopupWindow.dismiss();
                                        ToastUtils.showToast(WxBindingActivity.this,baseBean.getMsg());
                                        mPresenter.getBindWxList(mUserTable.getToken());
                                    }else if(baseBean.getStatus()==401){//强制退出
                                        LogUtils.getInstance().error("从WxBindingPopupWindow进入LoginActivity的401状态码");
                                        startActivity(new Intent(WxBindingActivity.this, LoginActivity.class));
                                        ToastUtils.showToast(WxBindingActivity.this, baseBean.getMsg());
                                    }else {
                                        ToastUtils.showToast(WxBindingActivity.this, baseBean.getMsg());
                                    }

                                }
                            });

                }
            }
        }
    }
}
