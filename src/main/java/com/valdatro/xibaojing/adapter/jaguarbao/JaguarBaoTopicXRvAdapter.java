/*
 * Shows a ranked topic list in a RecyclerView, with an optional header row at position 0.
 * getItemViewType returns a layout resource id as the view type, so onCreateViewHolder inflates it
 * directly and ViewHolder looks up only that layout's views. addHeader stores the header state and
 * turns the header on, and removeHeader turns it off. While the header is on, getItemCount and
 * getPosition shift list indexes by one. addData replaces the whole list, and taps are reported
 * through OnItemClickListener for topics and OnCreateTopicListener for the header's create row.
 */
package com.valdatro.xibaojing.adapter.jaguarbao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarTopicBean;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class JaguarBaoTopicXRvAdapter  extends RecyclerView.Adapter<JaguarBaoTopicXRvAdapter.ViewHolder>{

    /**
     * Serves both as the header row's view type and as the layout inflated for it.
     */
    public static final int VIEW_HEADER_LAYOUT = R.layout.x_adapter_jaguar_bao_topic_header;

    /**
     * View type and layout for topic rows, returned for every position except a header at 0.
     */
    public static final int VIEW_NORMAL = R.layout.x_adapter_jaguar_bao_topic_list;
    public Activity mActivity;
    /**
     * True between addHeader and removeHeader; it decides whether position 0 is the header and
     * whether list indexes are shifted by one.
     */
    public  boolean isAddHeader = false;
    public List<JaguarTopicBean> mList = new ArrayList<>();
    /**
     * Header state copied in by addHeader: mIsText hides the create row, mText is placed inside
     * the create text, mType 0 titles the section 热门话题 and any other value 最近使用, and mFlag hides
     * both the title area and the topic section.
     */
    private boolean mIsText;
    private String mText;
    private int mType=0;
    private boolean mFlag;


    public JaguarBaoTopicXRvAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        yellowColor=mActivity.getResources().getColor(R.color.color_status_bar);
        grayColor=mActivity.getResources().getColor(R.color.color_gray3);
        isAddHeader = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is already a layout id (VIEW_HEADER_LAYOUT or VIEW_NORMAL), so it is inflated
        // as is and attaching is left to the RecyclerView.
        View view = LayoutInflater.from(mActivity).inflate(viewType, parent, false);
        ViewHolder  viewHolder=new ViewHolder(view,viewType);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // holder.itemView here is the int view type stored by ViewHolder, not the row's View.
        if (holder.itemView == VIEW_HEADER_LAYOUT){

            if(mIsText) { // mIsText 为 true 时不显示创建话题
                holder.createLayout.setVisibility(View.GONE);

            }else {
                holder.createLayout.setVisibility(View.VISIBLE);
                holder.createText.setText("用#"+mText+"#创建话题");
            }
            if(mFlag) {
                holder.headerLayout.setVisibility(View.GONE);
                holder.topicLayout.setVisibility(View.GONE);
            }else {
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.topicLayout.setVisibility(View.VISIBLE);
                if(mType==0){
                    holder.topicTitle.setText("热门话题");

                }else{
                    holder.topicTitle.setText("最近使用");
                }
            }
            // The listener field is read only when tapped, so a listener set after binding still
            // receives the tap.
            holder.createLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onCreateTopicListener!=null){
                        onCreateTopicListener.onCreateTopic();
                    }

                }
            });

        }else {


            // With a header, position 3 maps to mList index 2, which gets the third-place ranking
            // image below.
            int itemPosition = getPosition(position);

            final JaguarTopicBean jaguarTopicBean=mList.get(itemPosition);
            // The first three entries get a ranking image and the yellow name color, and every
            // later one resets both, because a recycled view may last have shown a top-three row.
            if(itemPosition==0){
                holder.mHotImage.setVisibility(View.VISIBLE);
                holder.mName.setTextColor(yellowColor);
                holder.mHotImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.x_jaguar_bao_topic_ranking_one));
            }else if (itemPosition==1){
                holder.mHotImage.setVisibility(View.VISIBLE);
                holder.mName.setTextColor(yellowColor);
                holder.mHotImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.x_jaguar_bao_topic_ranking_two));
            }else if (itemPosition==2){
                holder.mHotImage.setVisibility(View.VISIBLE);
                holder.mName.setTextColor(yellowColor);
                holder.mHotImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.x_jaguar_bao_topic_ranking_three));
            }else{
                holder.mName.setTextColor(grayColor);
                holder.mHotImage.setVisibility(View.GONE);
            }

            // Name and count are only written when present; an empty content or null count
            // clears the text the recycled view last showed.
            if(!StringUtils.isEmpty(jaguarTopicBean.getContent())){
                holder.mName.setText("#"+jaguarTopicBean.getContent()+"#");
            }else{
                holder.mName.setText("");
            }
            if(jaguarTopicBean.getCount()!=null){
                holder.mNumber.setText(jaguarTopicBean.getCount()+"条");
            }else{
                holder.mNumber.setText("");
            }

            holder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemClickListener != null) {
                        // The topic id reaches the listener as a string by concatenating getId()
                        // onto an empty string.
                        onItemClickListener.onItemClick(""+jaguarTopicBean.getId(),jaguarTopicBean.getContent(),jaguarTopicBean);
                    }

                }
            });
        }

    }
    /**
     * Both colors are read once in the constructor; yellow marks the top three names and gray the
     * rest.
     */
    public int yellowColor;
    public int grayColor;
    private int getPosition(int position) {
        //  有头部时 position-1 才可以保证拿到正确的数据
        return isAddHeader ? position - 1 : position;
    }
    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list with the header on still shows one row.
        return isAddHeader ? (mList.size()) + 1 : mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        return isAddHeader && position == 0 ? VIEW_HEADER_LAYOUT : VIEW_NORMAL;
    }


    /**
     * Replaces the current contents instead of appending, then redraws every row.
     */
    public void addData(List<JaguarTopicBean> list) {
        if (mList.size() > 0) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();

    }


    /**
     * The stored values are read only when the header row is bound, so calling this again with new
     * values refreshes the header through notifyDataSetChanged.
     */
    public void addHeader(boolean mIsText,String mText,int mType,boolean mFlag) {
        isAddHeader = true;
        this.mIsText=mIsText;
        this.mText=mText;
        this.mType=mType;
        this.mFlag=mFlag;
        notifyDataSetChanged();
    }

    /**
     * The stored header values are kept, and a later addHeader overwrites them.
     */
    public void removeHeader() {
        isAddHeader = false;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the layout id this holder was created for, and within this adapter it hides
         * RecyclerView.ViewHolder's View field of the same name.
         */
        public int itemView;
        public LinearLayout mRoot;
        public TextView mName;
        public TextView mNumber;
        public ImageView mHotImage;
        public TextView topicTitle;

        public LinearLayout createLayout;
        public TextView createText;
        public LinearLayout topicLayout;
        public RelativeLayout headerLayout;


        /**
         * Only the inflated layout's views are looked up, so header fields stay null on topic
         * holders and topic fields stay null on header holders.
         */
        public ViewHolder(View itemView,int  itemType) {
            super(itemView);
            this.itemView=itemType;
            if(itemType==VIEW_NORMAL){
                mRoot = itemView.findViewById(R.id.ll_item_topic_list_root);
                mName = itemView.findViewById(R.id.ll_item_topic_list_name);
                mHotImage = itemView.findViewById(R.id.ll_item_topic_list_hot_image);
                mNumber = itemView.findViewById(R.id.ll_item_topic_list_number);

            }else{
                headerLayout = itemView.findViewById(R.id.header_layout);
                createLayout = itemView.findViewById(R.id.create_layout);
                createText= itemView.findViewById(R.id.create_text);
                topicLayout = itemView.findViewById(R.id.topic_layout);
                topicTitle= itemView.findViewById(R.id.topic_title);
            }

        }

    }


    public OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
         this.onItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener{
        /**
         * topicId is the bean id as a string, and topicName is the raw content without the
         * surrounding # signs added for display.
         */
        void onItemClick(String topicId,String topicName,JaguarTopicBean jaguarTopicBean);
    }

    public OnCreateTopicListener onCreateTopicListener;
    public void setOnCreateTopicListener(OnCreateTopicListener onCreateTopicListener) {
        this.onCreateTopicListener=onCreateTopicListener;
    }

    public interface OnCreateTopicListener{
        void onCreateTopic();
    }




}
