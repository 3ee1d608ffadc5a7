/*
 * Renders a list of comment beans as child rows of a LinearLayout, inflating a new row per entry
 * on every refresh instead of recycling views. setData stores the list and chooses between a full
 * render and a folded render of only the first DEFAULT_HINT_SIZE rows plus a footer. The footer's
 * label and tap handler both read getChildCount() to tell which mode is showing and switch to the
 * other. Each row has clickable commenter and reply-target names that open an account screen, a
 * formatted time and the content, and forwards taps and long presses by position to the optional
 * listeners.
 */
package com.valdatro.xibaojing.widget.goodview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;
import com.valdatro.xibaojing.ui.view.extra.AccountInfoActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.spannabke.CircleMovementMethod;
import com.valdatro.xibaojing.widget.spannabke.JaguarUtil;
import com.valdatro.xibaojing.widget.spannabke.SpannableClickable;

import java.util.ArrayList;
import java.util.List;

/**
 * 此控件可嵌入到ScrollView中
 */

public class CommentListView extends LinearLayout {

    /**
     * Static and non-final, so it is shared by every instance. It serves both as the fold
     * threshold and as the number of rows kept when folded.
     */
    private static int DEFAULT_HINT_SIZE = 20;     //回复列表折叠状态阈值

    /**
     * Created lazily on first use and then shared by getView and getlastView.
     */
    private LayoutInflater layoutInflater;

    private int itemColor;              //名字点击文字颜色
    private int itemSelectorColor;      //点击背景色

    /**
     * Never null once setData has run. Row listeners capture an index into this list, so it must
     * not change without a re-render.
     */
    private List<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean> mDatas;
    private OnItemClickListener onItemClickListener;                //回复点击事件
    private OnItemLongClickListener onItemLongClickListener;        //回复长按事件


    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * This constructor skips initAttrs, so itemColor and itemSelectorColor stay 0 for views built
     * this way.
     */
    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * 初始化参数
     */
    protected void initAttrs(AttributeSet attrs) {
        // Reads the two colors from the XML attributes. The resource colors on the next lines are
        // used when an attribute is absent.
        TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.GoodListView, 0, 0);
        try {
            itemColor = typedArray.getColor(R.styleable.GoodListView_goodlist_item_color, getResources().getColor(R.color.grid_state_pressed));
            itemSelectorColor = typedArray.getColor(R.styleable.GoodListView_goodlist_item_selector_color, getResources().getColor(R.color.default_clickable_color));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally returns the TypedArray even if reading a color throws.
            typedArray.recycle();
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean> datas) {
        // A null list becomes an empty list, so the render methods clear the view and add nothing.
        this.mDatas = datas == null ? new ArrayList<JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean>() : datas;
        // Example: 25 comments is over 20, so rows 0 to 19 are shown plus a footer. 20 or fewer
        // are all shown with no footer.
        if (mDatas.size() > DEFAULT_HINT_SIZE) { //超过DEFAULT_HINT_SIZE条折叠
            notifyDataSetlastChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 显示全部回复
     */
    public void notifyDataSetChanged() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        this.removeAllViews();
        if (mDatas == null || mDatas.size() == 0) return;
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mDatas.size(); i++) {
            final int index = i;
            View view = getView(index);
            if (view == null)
                throw new NullPointerException("listview item layout is null, please check getView()...");
            // The explicit index places row i at child position i, so child order follows list
            // order.
            this.addView(view, index, layoutParams);
        }
        // With more than the threshold, the footer is added after all rows, so getChildCount()
        // exceeds DEFAULT_HINT_SIZE and it shows the collapse label.
        if (mDatas.size() > DEFAULT_HINT_SIZE) {
            this.addView(getlastView(), mDatas.size(), layoutParams);
        }
    }

    /**
     * 折叠显示部分回复
     */
    public void notifyDataSetlastChanged() {
        this.removeAllViews();
        if (mDatas == null || mDatas.size() == 0) return;
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Precondition: mDatas must hold at least DEFAULT_HINT_SIZE entries, since the loop reads
        // that many without checking size. setData calls this only when the list is longer.
        for (int i = 0; i < DEFAULT_HINT_SIZE; i++) {
            final int index = i;
            View view = getView(index);
            if (view == null)
                throw new NullPointerException("listview item layout is null, please check getView()...");
            this.addView(view, index, layoutParams);
        }
        this.addView(getlastView(), DEFAULT_HINT_SIZE, layoutParams);
    }

    private View getlastView() {
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(getContext());

        // Inflated with no parent, so the layout params passed to addView decide the size.
        View convertView = layoutInflater.inflate(R.layout.item_comment_last, null, false);
        TextView textView = convertView.findViewById(R.id.last_text);
        // The label is chosen at creation from the rows already added: exactly 20 means folded
        // ("view all"), more means expanded ("collapse"), fewer hides it.
        if (getChildCount() == DEFAULT_HINT_SIZE) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("查看全部");
        } else if (getChildCount() > DEFAULT_HINT_SIZE) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("收起全部");
        } else {
            textView.setVisibility(View.GONE);
        }

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count now includes the footer. Example: folded shows 20 rows plus footer,
                // which is 21 and expands; 25 rows plus footer is 26 and folds back.
                if (getChildCount() == DEFAULT_HINT_SIZE + 1) { //展开
                    notifyDataSetChanged();
                } else if (getChildCount() > DEFAULT_HINT_SIZE + 1) { //恢复
                    notifyDataSetlastChanged();
                }
            }
        });

        return convertView;
    }


    private View getView(final int position) {
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(getContext());

        // Each call inflates a fresh row. Callbacks capture position rather than a row object.
        View convertView = layoutInflater.inflate(R.layout.item_comment, null, false);
        LinearLayout layout = convertView.findViewById(R.id.layout);
        TextView commentName = convertView.findViewById(R.id.comment_name);
        TextView commentTime = convertView.findViewById(R.id.comment_time);
        TextView commentTv = convertView.findViewById(R.id.commentTv);
        TextView view1 = convertView.findViewById(R.id.view1);

        // The separator is hidden only for the last entry of the whole list, so in folded mode row
        // 19 still shows its separator.
        if (position == mDatas.size() - 1) {
            view1.setVisibility(GONE);
        } else {
            view1.setVisibility(VISIBLE);
        }
        // One instance is set on both text views so their clickable spans get touch handling.
        CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);

        JaguarListBean.JaguarListDetailBean.JaguarListDetailCommentBean entity = mDatas.get(position);
        String name = entity.getName();
        Long account = entity.getUserId();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The commenter's name becomes a clickable link only when both the name and the user ID
        // are present.
        if (name != null && account != null) { //评论人
            builder.append(setClickableSpan(name, account + ""));
        }
        // A reply adds " 回复 ", then the target's clickable name, then a colon separator after the
        // commenter.
        if (!StringUtils.isEmpty(entity.getReplyName())) {
            builder.append(" 回复 ");
            builder.append(setClickableSpan(entity.getReplyName(), entity.getReplyId() + ""));
            builder.append("  :  ");
        }
        commentName.setText(builder);
        commentName.setMovementMethod(circleMovementMethod);

        commentTime.setText(DateTimeUtils.formatDateByMill(entity.getCreatetime(), "yyyy-MM-dd HH:mm"));

        commentTv.setText(JaguarUtil.formatEdString(getContext(), entity.getContent(),entity.friendAtList));
        commentTv.setMovementMethod(circleMovementMethod);

        // Taps on the content and taps on the row both report the same position.
        commentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });

        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });

        layout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                    // Returning true consumes the long press only when a listener exists.
                    // Otherwise false lets the view's normal handling continue.
                    return true;
                }
                return false;
            }
        });

        return convertView;
    }

    @NonNull
    private SpannableString setClickableSpan(String textStr,final String account) {
        SpannableString subjectSpanText = new SpannableString(textStr);
        // The span covers the whole name, and its exclusive flags keep text appended on either
        // side outside the link. An empty account string makes the click do nothing.
        subjectSpanText.setSpan(new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
                //触发点击事件
                if (!StringUtils.isEmpty(account)) {
                    Intent intent = new Intent(widget.getContext(), AccountInfoActivity.class);
                    // The account is passed as a string extra under the key "AccountInfoUserId".
                    intent.putExtra("AccountInfoUserId", account);
                    widget.getContext().startActivity(intent);
                }
            }
        }, 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return subjectSpanText;
    }


    public interface OnItemClickListener {  //回复点击事件
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {  //长按事件
        void onItemLongClick(int position);
    }

}
