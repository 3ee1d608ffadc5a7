/*
 * Lets the user pick a customer card grade as a filter. Card grades load through a presenter, and
 * choosing one selects that grade and every grade after it in the returned order. The chosen ids
 * are kept comma-joined under the shared-preferences key "CUSTOMER_CARD_TAG", which both the click
 * handler and the adapter read to decide what is checked. The filter entries live in the host
 * CustomerSelectNewActivity's selectBeanList, which this fragment edits before asking the host to
 * redraw. Clicking the grade whose id is first in the stored list clears the selection instead.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CardGradeBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerCardRankPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerCardRankImpl;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSelectNewActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerCardRankView;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CustomerSelectCardFragment extends BaseFragment implements CustomerCardRankView {

    @BindView(R.id.rlv_card)
    RecyclerView rlvCard;
    private LinearLayoutManager mManager;
    private CardListAdapter mAdapter;
    /**
     * Replaced by the server list on success. Its order decides which grades count as "and above"
     * a clicked one.
     */
    private List<CardGradeBean> mCardList = new ArrayList<>();
    private CustomerCardRankPresenter mPresenter;
    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer_select_card;
    }

    @Override
    protected void initView() {
        super.initView();
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        mPresenter = new CustomerCardRankImpl(this);
        // The dialog opened here is closed in findCardRank.
        startProgressDialog();
        mPresenter.findCardRank(mUserTable.getToken());

        // Seeds the stored tag from the host's existing filter. The first entry with a non-empty
        // card id is written and the loop stops; each empty entry before it writes an empty value.
        // With an empty selectBeanList nothing is written, and the earlier stored tag remains.
        for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
            if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCardId())) {
                SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", ((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCardId());
                break;
            } else {
                SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", "");
            }
        }
        mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvCard.setLayoutManager(mManager);
        mAdapter = new CardListAdapter(getActivity(), R.layout.item_card_list_new);
        rlvCard.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<CardGradeBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CardGradeBean bean, int position) {
                String SP_CARD = SharedPrefUtils.getInstance().getStringValue("CUSTOMER_CARD_TAG", "");//sp中存储的卡种id
                String[] SP_CARDS = SP_CARD.split(",");
                // The stored first id is the clicked grade of the current selection, so clicking
                // that grade again deselects.
                if (SP_CARDS.length > 0 && bean.getId().equals(SP_CARDS[0])) {//SP中可能存储多个ID，取第一个id判断
                    // Removes each entry with a non-empty name. Decrementing i re-checks the index
                    // that the next element shifted into; without it, two named entries in a row
                    // would leave the second.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getName())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                            i--;
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", "");
                } else {
                    CustomerSelectBean selectBean = new CustomerSelectBean();
                    selectBean.setBalance(bean.getBalance());
                    int mPosition = 0;//记录当前选择的卡种所在位置,判断选择的分组
                    StringBuilder sb = new StringBuilder();
                    // Records the last index whose id equals the clicked bean's id. mPosition
                    // stays 0 if none matches.
                    for (int i = 0; i < mCardList.size(); i++) {//遍历当前的客户卡种级别，记录点击位置
                        if (mCardList.get(i).getId().equals(bean.getId())) {
                            mPosition = i;
                        }
                    }

                    // Example: with ids [a, b, c], clicking b gives position 1, name "b及以上" and
                    // cardId "b,c". Clicking c, the last grade, gives the plain name and cardId
                    // "c".
                    if (mPosition == mCardList.size() - 1) {
                        selectBean.setName(bean.getName());
                    } else {
                        selectBean.setName(bean.getName() + "及以上");
                    }
                    for (int i = mPosition; i < mCardList.size(); i++) {
                        sb.append(mCardList.get(i).getId());
                        sb.append(",");
                    }
                    // Drops the trailing comma. When the clicked bean comes from mCardList,
                    // mPosition lies inside it, so at least one id has been appended.
                    String cardId = sb.substring(0, sb.length() - 1);
                    selectBean.setCardId(cardId);
                    SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", cardId);

                    // Clears earlier named entries so the new selection replaces them rather than
                    // adding to them.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getName())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                            i--;
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(selectBean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                }
                // Rebinds rows so the checkmarks follow the updated tag.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CardGradeBean item, int position) {
                return false;
            }
        });


    }

    /**
     * Redraws rows from the stored tag without reloading data.
     */
    public void updateUI() {
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void findCardRank(BaseBean<List<CardGradeBean>> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerCardGradeActivity获取消费记录列表详情请求baseBean为空!!!");
        } else if (baseBean.getStatus() == 200) {//正常状态码
            // The server list becomes both mCardList and the adapter data, so clicked beans match
            // mCardList when positions are searched.
            mCardList = baseBean.getData();
            mAdapter.setDatas(mCardList);
            mAdapter.notifyDataSetChanged();
        } else if (baseBean.getStatus() == 401) {
            // On 401 and on other failures only the message is shown; the grade list is unchanged.
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }

    }

    /**
     * Shows each grade's name and balance, and marks the row checked when its id appears in the
     * stored tag.
     */
    private class CardListAdapter extends CommonAdapter<CardGradeBean> {

        public CardListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, CardGradeBean bean, int position) {
            if (bean != null) {
                SpannableString spannableString_balance;
                // Balances of 10000 or more are shown in units of 万. For example, "25000" becomes
                // 2.5 before FormatNumberUtils formats it. Smaller balances are formatted as they
                // are, with 元. A non-numeric balance throws NumberFormatException.
                if (Double.valueOf(bean.getBalance()) >= 10000) {
                    BigDecimal bigDecimal = new BigDecimal(bean.getBalance());
                    // Division by 10000 always has a finite decimal result, so BigDecimal.divide
                    // without a rounding mode does not throw here.
                    bigDecimal = bigDecimal.divide(new BigDecimal("10000"));
                    String st = FormatNumberUtils.NewFormatNumberFor1(bigDecimal);
                    spannableString_balance = new SpannableString("(" + st + "万)");
                } else {
                    BigDecimal bigDecimal = new BigDecimal(bean.getBalance());
                    String st = FormatNumberUtils.NewFormatNumberFor1(bigDecimal);
                    spannableString_balance = new SpannableString("(" + st + "元)");
                }
                SpannableString spannableString_name = new SpannableString(bean.getName());
                String SP_CARD = SharedPrefUtils.getInstance().getStringValue("CUSTOMER_CARD_TAG", "");
                String[] SP_CARDS = SP_CARD.split(",");
                // Walks the stored ids. A match paints both texts in the highlight colour, shows
                // the checked icon and returns, so later ids cannot repaint the row. Each
                // non-matching id applies the muted colours and unchecked icon, which a later
                // match in the same row overrides.
                for (String mss : SP_CARDS) {
                    if (mss.equals(bean.getId())) {
                        spannableString_balance.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9800")),
                                0, spannableString_balance.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString_name.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9800")),
                                0, spannableString_name.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((TextView) holder.getView(R.id.tv_card_name)).setText(spannableString_name);
                        ((TextView) holder.getView(R.id.tv_card_balance)).setText(spannableString_balance);
                        ((ImageView) holder.getView(R.id.img_check)).setImageResource(R.drawable.icon_checkbox_checked_customer);
                        return;
                    } else {
                        spannableString_balance.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                                0, spannableString_balance.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString_name.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),
                                0, spannableString_name.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((TextView) holder.getView(R.id.tv_card_name)).setText(spannableString_name);
                        ((TextView) holder.getView(R.id.tv_card_balance)).setText(spannableString_balance);
                        ((ImageView) holder.getView(R.id.img_check)).setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                    }
                }

            }
        }
    }
}
