/*
 * Shows an assistant's character tags as RecyclerView rows, each with a name, like count, date and
 * like icon, and turns a tap into a like or unlike request to helper/tabs/clickTabs. A successful
 * response updates the bean's liked flag and count, then refreshes the whole list. An unlike that
 * drops a tag's count to zero can remove that tag. A long press opens AssistantUpVoteInfoActivity
 * for the tag. addData replaces the content; the constructor's token goes with every request, and
 * the assistant id goes too when it is non-empty.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantCharacterTagBean;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantUpVoteInfoActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AssistantCharacterTagRvAdapter extends RecyclerView.Adapter<AssistantCharacterTagRvAdapter.ViewHolder> {

    /**
     * Rows in display order; addData replaces them and a successful unlike may remove entries.
     */
    public List<AssistantCharacterTagBean> mList = new ArrayList<>();
    public Activity mActivity;
    /**
     * Icons keyed by boolean: true gives the gray icon used for a tag that is not liked, and false
     * gives the yellow icon used for a liked tag, as the bind code reads them.
     */
    public Map<Boolean, Drawable> mMap = new HashMap<>();

    public String token;
    public String mAssistantId;

    /**
     * Both drawables are loaded once here, so binding only looks them up; the activity's resources
     * are read at once, so it cannot be null.
     */
    public AssistantCharacterTagRvAdapter(Activity activity, String token, String assistantId) {
        this.mActivity = activity;
        this.token = token;
        this.mAssistantId = assistantId;
        mMap.put(true, mActivity.getResources().getDrawable(R.drawable.x_character_tag_up_vote_gray));
        mMap.put(false, mActivity.getResources().getDrawable(R.drawable.x_character_tag_up_vote_yellow));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.x_adapter_assistant_character_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both listeners capture this bean object, so later responses change this same instance,
        // which is what the list holds.
        AssistantCharacterTagBean assistantCharacterTagBean = mList.get(position);
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that StringUtils.isDoubleClick rejects returns before anything else, so no
                // request is sent and isUpVote is not flipped.
                if (StringUtils.isDoubleClick()) {
                    return;
                }
                // A liked value of 0 means the tag is not yet liked, so the tap sends is_like=y;
                // any other value takes the unlike branch with is_like=n.
                if (0 == assistantCharacterTagBean.liked) {

                    RetrofitManager retrofitManager = RetrofitManager
                            .getInstance()
                            .createReturnManager(BaseApiServer.class)
                            .put("token", token)
                            .put("tabs_id", assistantCharacterTagBean.id + "")
                            .put("is_like", "y");
                    // service_id is added only when StringUtils.isEmpty reports the assistant id
                    // as non-empty; otherwise the request goes without it.
                    if (!StringUtils.isEmpty(mAssistantId)) {
                        retrofitManager.put("service_id", mAssistantId);
                    }
                    // The call goes through schedulersTransformer, and only onNext is overridden
                    // here, so an error does not change the row.
                    retrofitManager.decryptJsonObject()
                            .goAssistantImmediatelyRecordClickCharacter("helper/tabs/clickTabs", RetrofitManager.sKey, RetrofitManager.phoneType)
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    // A null body is only logged; the bean keeps its liked flag
                                    // and count.
                                    if (baseBean == null) {
                                        LogUtils.getInstance().error("AssistantCharacterTagRvAdapter点赞请求baseBean为空!!!");
                                        return;
                                    }
                                    // A null likedCount is counted from zero.
                                    if (baseBean.getStatus() == 200) {
                                        holder.mTypeName.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                                        holder.mNumber.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
                                        // This icon comes from the holder's isUpVote flag rather
                                        // than from liked; the notifyDataSetChanged below rebinds
                                        // the row, and the bind code picks the icon again from
                                        // liked.
                                        holder.upVote.setImageDrawable(mMap.get(holder.isUpVote));
                                        // For example, a count of 4 becomes 5 and liked becomes 1,
                                        // so the rebind shows the status-bar color and the yellow
                                        // icon.
                                        assistantCharacterTagBean.likedCount = (assistantCharacterTagBean.likedCount == null ? 0L : assistantCharacterTagBean.likedCount) + 1;
                                        assistantCharacterTagBean.liked = 1L;
                                        notifyDataSetChanged();
                                    } else if (baseBean.getStatus() == 401) {
                                        // Status 401 opens LoginActivity and still shows the
                                        // server message; the bean is not changed. Any other
                                        // status only shows the message.
                                        LogUtils.getInstance().error("从AssistantCharacterTagRvAdapter的onBindViewHolder方法进入LoginActivity的401状态码");
                                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                        ToastUtils.showToast(mActivity, baseBean.getMsg());
                                    } else {
                                        ToastUtils.showToast(mActivity, baseBean.getMsg());
                                    }
                                }
                            });
                } else {
                    // Unlike request with the same parameters as the like branch, except
                    // is_like=n.
                    RetrofitManager retrofitManager = RetrofitManager
                            .getInstance()
                            .createReturnManager(BaseApiServer.class)
                            .put("token", token)
                            .put("tabs_id", assistantCharacterTagBean.id + "")
                            .put("is_like", "n");
                    if (!StringUtils.isEmpty(mAssistantId)) {
                        retrofitManager.put("service_id", mAssistantId);
                    }
                    retrofitManager.decryptJsonObject()
                            .goAssistantImmediatelyRecordClickCharacter("helper/tabs/clickTabs", RetrofitManager.sKey, RetrofitManager.phoneType)
                            .compose(RetrofitManager.schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    if (baseBean == null) {
                                        LogUtils.getInstance().error("AssistantCharacterTagRvAdapter点赞请求baseBean为空!!!");
                                        return;
                                    }
                                    if (baseBean.getStatus() == 200) {
                                        holder.mTypeName.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                                        holder.mNumber.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
                                        // The count is lowered only while it is above zero, so a
                                        // count of 0 stays 0 instead of going to -1.
                                        if (assistantCharacterTagBean.likedCount > 0) {
                                            assistantCharacterTagBean.likedCount -= 1;
                                        }
                                        assistantCharacterTagBean.liked = 0L;
                                        holder.upVote.setImageDrawable(mMap.get(holder.isUpVote));
                                       // A tag whose count drops to zero is removed from the list,
                                       // except the row at position 0, which always stays.
                                       // The bean's current index in the list is used.
                                       int index = mList.indexOf(assistantCharacterTagBean);
                                       // For example, with three rows, unliking the tag at index 2
                                       // whose count goes from 1 to 0 removes it and leaves two
                                       // rows. The same change at index 0 keeps the row, now
                                       // showing 0. An index of -1, from a bean no longer in the
                                       // list, removes nothing.
                                       if (assistantCharacterTagBean.likedCount <= 0 && mList.size()>0 && index > 0) {
                                           mList.remove(index);
                                       }
                                       notifyDataSetChanged();
                                    } else if (baseBean.getStatus() == 401) {
                                        LogUtils.getInstance().error("从AssistantCharacterTagRvAdapter的onBindViewHolder方法进入LoginActivity的401状态码");
                                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                                        ToastUtils.showToast(mActivity, baseBean.getMsg());
                                    } else {
                                        ToastUtils.showToast(mActivity, baseBean.getMsg());
                                    }
                                }
                            });
                }
                // The holder's flag flips on every accepted tap, whichever branch ran and whatever
                // the response turns out to be.
                holder.isUpVote = !holder.isUpVote;
            }
        });
        holder.mRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press even when it is rejected as a double
                // click, so no click follows it.
                if (StringUtils.isDoubleClick()) {
                    return true;
                }
                // The row at position 0 is sent with isSystemAdd "yes" and every other row with
                // "no"; position is the value captured when this row was bound.
                if (position == 0) {
                    Intent intent = new Intent(mActivity, AssistantUpVoteInfoActivity.class);
                    intent.putExtra("TabId", assistantCharacterTagBean.id + "");
                    intent.putExtra("isSystemAdd", "yes");
                    mActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, AssistantUpVoteInfoActivity.class);
                    intent.putExtra("TabId", assistantCharacterTagBean.id + "");
                    intent.putExtra("isSystemAdd", "no");
                    mActivity.startActivity(intent);
                }
                return true;
            }
        });
        // Colors and icon follow liked: a value of 1 gives the status-bar color and the yellow
        // icon, and any other value gives color_gray6 and the gray icon.
        if (1 == assistantCharacterTagBean.liked) {
            holder.mTypeName.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
            holder.mNumber.setTextColor(mActivity.getResources().getColor(R.color.color_status_bar));
            holder.upVote.setImageDrawable(mMap.get(false));
        } else {
            holder.mTypeName.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
            holder.mNumber.setTextColor(mActivity.getResources().getColor(R.color.color_gray6));
            holder.upVote.setImageDrawable(mMap.get(true));
        }
        // An empty name, or a null likedCount or createtime, leaves whatever text the view already
        // holds; createtime is formatted by CalendarUtils.getTimeDotInTimeStamp.
        if (!StringUtils.isEmpty(assistantCharacterTagBean.name)) {
            holder.mTypeName.setText(assistantCharacterTagBean.name);
        }
        if (assistantCharacterTagBean.likedCount != null) {
            holder.mNumber.setText(assistantCharacterTagBean.likedCount+"");
        }
        if (assistantCharacterTagBean.createtime != null) {
            holder.mDate.setText(CalendarUtils.getTimeDotInTimeStamp(assistantCharacterTagBean.createtime));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's views once per inflation. isUpVote belongs to the holder, not the bean, and
     * bind never resets it, so it stays with the view when the holder is reused for another tag.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mRoot;
        public TextView mTypeName;
        public TextView mNumber;
        public ImageView upVote;
        public TextView mDate;
        public boolean isUpVote = false;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mRoot = itemView.findViewById(R.id.ll_adapter_assistant_character_tag_root);
            this.mTypeName = itemView.findViewById(R.id.ll_adapter_assistant_character_tag_type);
            this.mNumber = itemView.findViewById(R.id.ll_adapter_assistant_character_tag_number);
            this.upVote = itemView.findViewById(R.id.ll_adapter_assistant_character_tag_button);
            this.mDate = itemView.findViewById(R.id.tv_adapter_assistant_character_tag_date);
        }
    }

    /**
     * 刷新数据
     *
     * @param characterTagBeans 数据集
     */
    public void addData(List<AssistantCharacterTagBean> characterTagBeans) {
        // Clearing first means the call replaces the shown rows rather than appending to them.
        if (mList.size() > 0) {
            mList.clear();
        }
        // The filter removes entries from the caller's list through its iterator, so that list
        // must support removal and is left filtered afterwards.
        Iterator<AssistantCharacterTagBean> iterator = characterTagBeans.iterator();
        while (iterator.hasNext()) {
            AssistantCharacterTagBean bean = iterator.next();
            // A tag is kept when its name equals "暂无了解", whatever its count, or when its
            // likedCount is non-null and not zero. For example, a tag with another name and count
            // 0 is dropped, and one with count 3 stays.
            if (!bean.name.equals("暂无了解") && (bean.likedCount == null || bean.likedCount == 0)) {
                iterator.remove();
            }
        }
        // The remaining tags are added in their original order and the whole list is redrawn.
        mList.addAll(characterTagBeans);
        notifyDataSetChanged();
    }
}
