/*
 * Searches for a home address and returns it with coordinates to the caller. The search button
 * sends the trimmed text to the Baidu map suggestion search, fixed to the city "杭州".
 * onGetSuggestionResult turns the suggestions into AssistantHouseSearchBean rows for the adapter.
 * Tapping a row with coordinates stores them in latLng and starts a reverse geocode.
 * onGetReverseGeoCodeResult puts the address and the truncated coordinates in the result Intent
 * and finishes. Both SDK search objects live from initView to onDestroy.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AssistantHouseSearchRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.global.Constants;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.retrofit.NetworkUtil;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantHouseSearchBean;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AssistantHouseSearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.et_ac_assistant_house_search)
    EditText mEditText;
    @BindView(R.id.iv_ac_assistant_house_search_cross)
    ImageView mCross;
    @BindView(R.id.tv_ac_assistant_house_search_button)
    TextView mSearchButton;
    @BindView(R.id.rv_ac_assistant_house_search)
    RecyclerView mRecyclerView;

    /**
     * Created in initView and destroyed in onDestroy. Any use outside that span would touch a
     * released SDK object.
     */
    private SuggestionSearch mSuggestionSearch;
    private GeoCoder mSearch;
    public AssistantHouseSearchRvAdapter mAdapter;

    /**
     * One list is reused for every search. It is cleared and refilled, then handed to the adapter
     * again.
     */
    private List<AssistantHouseSearchBean> mAddressList = null;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_house_search;
    }

    @Override
    protected void initView() {
        mTitleName.setText("住宅地址");
        // The listener and latLngListener fields are set by their initializers when the activity
        // is constructed, so they are already non-null here.
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(latLngListener);

        mAddressList = new ArrayList<>();

        LinearLayoutManager mGridLayoutManager = new LinearLayoutManager(this);
        mGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mAdapter = new AssistantHouseSearchRvAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        initEvent();
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mSearchButton.setOnClickListener(this);
        mCross.setOnClickListener(this);
        // The clear icon starts hidden, and the text watcher below shows it only while the field
        // has text.
        mCross.setVisibility(View.GONE);

        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    mCross.setVisibility(View.GONE);
                } else {
                    mCross.setVisibility(View.VISIBLE);
                }
            }
        });

        if (mAdapter != null) {
            mAdapter.setOnItemListener(new AssistantHouseSearchRvAdapter.OnItemListener() {
                @Override
                public void click(LatLng latLng) {
                    if (latLng != null) {
                        // The reverse geocode is asynchronous. latLng is kept so the result
                        // handler can write these coordinates into the result Intent.
                        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                        AssistantHouseSearchActivity.this.latLng = latLng;
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "地址不存在");
                        AssistantHouseSearchActivity.this.latLng = null;
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.iv_ac_assistant_house_search_cross://imageView叉号清空输入框数据
                mEditText.setText("");
                break;
            case R.id.tv_ac_assistant_house_search_button://搜索
                // Without a network, only a toast is shown and no request is made.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    // 网络不可用
                    ToastUtils.showToast(this, "网络不可用");
                } else {
                    // Blank or whitespace-only input sends nothing.
                    if (!StringUtils.isEmpty(mEditText.getText().toString().trim())) {
                        //百度地图搜索建议
                        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(mEditText.getText().toString().trim()).city("杭州"));
                    }
                }
                break;
        }
    }

    /**
     * Shared by the item click handler and the reverse geocode callback. It holds the coordinates
     * of the last tapped row.
     */
    public LatLng latLng = null;

    public OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // A null result or suggestion list is ignored, so the rows already shown stay in
            // place.
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                return;
            }
            List<SuggestionResult.SuggestionInfo> list = suggestionResult.getAllSuggestions();

            if (mAddressList.size() > 0) {
                mAddressList.clear();
            }

            for (int i = 0; i < list.size(); i++) {
                LogUtils.getInstance().error("在线建议 district" + list.get(i).district);
                LogUtils.getInstance().error("在线建议 city" + list.get(i).city);

                LogUtils.getInstance().error("在线建议 uid" + list.get(i).uid);
                LogUtils.getInstance().error("在线建议 pt" + list.get(i).pt);
                LogUtils.getInstance().error("在线建议 key" + list.get(i).key);

                AssistantHouseSearchBean bean = new AssistantHouseSearchBean();

                bean.name = list.get(i).key;
                // The description joins city and district with no separator. For example, "杭州市"
                // and "西湖区" give "杭州市西湖区".
                bean.describe = list.get(i).city + list.get(i).district;
                // When a suggestion has no point, mLatLng is left unset.
                if (list.get(i).pt != null) {
                    bean.mLatLng = list.get(i).pt;
                }
                mAddressList.add(bean);
            }

            if (mAdapter != null) {
                mAdapter.addData(mAddressList);
            }
        }
    };

    public OnGetGeoCoderResultListener latLngListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {

            }
            // The forward geocode result is only logged and leads to no navigation.
            LogUtils.getInstance().error("获取地理编码结果" + geoCodeResult.getAddress());
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // On a failed lookup, the user sees a toast and stays on the screen to choose again.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.showToast(getApplicationContext(), "地址不存在");
                return;
            }

            LogUtils.getInstance().error("获取地理反向 反向" + reverseGeoCodeResult.getAddress());

            Intent intent = new Intent(AssistantHouseSearchActivity.this, AssistantBaseInfoActivity.class);

            intent.putExtra("DetailAddress", reverseGeoCodeResult.getAddress());

            // The pattern keeps six decimals and rounds toward zero. For example, 120.1234567
            // becomes "120.123456" and 30.25 becomes "30.250000".
            DecimalFormat df = new DecimalFormat("#0.000000");
            df.setRoundingMode(RoundingMode.DOWN);
            intent.putExtra("longitude", df.format(latLng.longitude));
            intent.putExtra("latitude", df.format(latLng.latitude));
            // The caller tells this result apart by RESULT_CODE_TO_ASSISTANT_HOUSE_SEARCH. The
            // extras are named "DetailAddress", "longitude" and "latitude".
            AssistantHouseSearchActivity.this.setResult(Constants.RESULT_CODE_TO_ASSISTANT_HOUSE_SEARCH, intent);
            AssistantHouseSearchActivity.this.finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Both SDK search objects are released here so their callbacks stop after the activity is
        // gone.
        super.onDestroy();
        mSuggestionSearch.destroy();
        mSearch.destroy();
    }
}
