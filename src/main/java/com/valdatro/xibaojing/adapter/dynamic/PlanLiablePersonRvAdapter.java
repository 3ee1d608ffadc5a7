/*
 * Lists candidate liable persons with avatar, name and position, and lets the user tick at most
 * three of them. Selection is kept in two places: the isSelect flag on each bean in mData, and
 * mMap, which is keyed by adapter position. A row click updates both places and the row's icons,
 * then passes the whole map to the listener. The listener must be set before any row is clicked,
 * because the click handler calls it directly.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.cornerImageView.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlanLiablePersonRvAdapter extends RecyclerView.Adapter<PlanLiablePersonRvAdapter.ViewHolder> {
    public Activity mActivity;
    public List<PlanLiablePersonBean> mData = new ArrayList();
    /**
     * Holds the currently ticked beans, keyed by their row position at click time. setData does
     * not clear it, so entries can outlive the list they came from.
     */
    public HashMap<Integer, PlanLiablePersonBean> mMap = new HashMap();
    private OnPlanLiablePersonItemClickListener onPlanLiablePersonItemClickListener;

    public interface OnPlanLiablePersonItemClickListener {
        /**
         * Receives the adapter's own mMap instance, so any change the receiver makes also changes
         * the adapter's selection.
         */
        void onclick(HashMap<Integer, PlanLiablePersonBean> map);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public LinearLayout root;
        public TextView personJob;
        public TextView personName;
        public ImageView selectNo;
        public ImageView selectYes;

        public ViewHolder(View convertView) {
            super(convertView);
            this.root = convertView.findViewById(R.id.ll_adapter_liable_person_root);
            this.avatar = convertView.findViewById(R.id.aiv_adapter_liable_person_avatar);
            this.personName = convertView.findViewById(R.id.tv_adapter_liable_person_name);
            this.personJob = convertView.findViewById(R.id.tv_adapter_liable_person_job);
            this.selectNo = convertView.findViewById(R.id.iv_adapter_liable_person_select_no);
            this.selectYes = convertView.findViewById(R.id.iv_adapter_liable_person_select_yes);
        }
    }

    public PlanLiablePersonRvAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }


    public PlanLiablePersonRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanLiablePersonRvAdapter.ViewHolder(LayoutInflater.from(this.mActivity).inflate(R.layout.x_adapter_plan_liable_person, parent, false));
    }


    public void onBindViewHolder(final PlanLiablePersonRvAdapter.ViewHolder holder, final int position) {
        final PlanLiablePersonBean mPlanLiablePersonBean = this.mData.get(position);


        // Loads the avatar as a bitmap into the row's image view, showing the default avatar while
        // it loads and if it fails. Targeting the recycled view lets Glide replace the request
        // from the row's previous binding.
        Glide.with(this.mActivity).asBitmap()
                .load(mPlanLiablePersonBean.getAvatarapp())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache( false)
                .placeholder(R.drawable.x_new_x_b_default_avatar)
                .error(R.drawable.x_new_x_b_default_avatar)
                .into(holder.avatar);


        if (!StringUtils.isEmpty(mPlanLiablePersonBean.getUsername())) {
            holder.personName.setText(mPlanLiablePersonBean.getUsername());
        } else {
            holder.personName.setText("");
        }
        if (!StringUtils.isEmpty(mPlanLiablePersonBean.getPositionName())) {
            // The position name is wrapped in parentheses, so "Manager" is shown as "(Manager)".
            holder.personJob.setText("(" + mPlanLiablePersonBean.getPositionName() + ")");
        } else {
            holder.personJob.setText("");
        }
        // Exactly one of the two check icons is visible.
        if (this.mData.get(position).isSelect) {
            holder.selectNo.setVisibility(View.GONE);
            holder.selectYes.setVisibility(View.VISIBLE);
        } else {
            holder.selectNo.setVisibility(View.VISIBLE);
            holder.selectYes.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and captures this holder and position. It changes
        // the icons directly rather than calling notifyItemChanged.
        holder.root.setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View v) {
                // Deselect path: clears the flag, removes the position key from the map, shows the
                // empty icon, then reports the updated map.
                if (PlanLiablePersonRvAdapter.this.mData.get(position).isSelect) {
                    PlanLiablePersonRvAdapter.this.mData.get(position).setSelect(false);
                    PlanLiablePersonRvAdapter.this.mMap.remove(Integer.valueOf(position));
                    holder.selectNo.setVisibility(View.VISIBLE);
                    holder.selectYes.setVisibility(View.GONE);
                    if (PlanLiablePersonRvAdapter.this.mMap != null) {
                        PlanLiablePersonRvAdapter.this.onPlanLiablePersonItemClickListener.onclick(PlanLiablePersonRvAdapter.this.mMap);
                    }
                } else if (PlanLiablePersonRvAdapter.this.mMap.size() >= 3 || PlanLiablePersonRvAdapter.this.mMap.size() < 0) {
                    ToastUtils.showToast(PlanLiablePersonRvAdapter.this.mActivity, "最多选择三个");
                } else {
                    // Select path: sets the flag and stores the bean under its position, so
                    // tapping row 4 adds key 4, then the selected icon is shown and the map is
                    // reported.
                    PlanLiablePersonRvAdapter.this.mData.get(position).setSelect(true);
                    PlanLiablePersonRvAdapter.this.mMap.put(Integer.valueOf(position), PlanLiablePersonRvAdapter.this.mData.get(position));
                    holder.selectNo.setVisibility(View.GONE);
                    holder.selectYes.setVisibility(View.VISIBLE);
                    if (PlanLiablePersonRvAdapter.this.mMap != null) {
                        PlanLiablePersonRvAdapter.this.onPlanLiablePersonItemClickListener.onclick(PlanLiablePersonRvAdapter.this.mMap);
                    }
                }
            }
        });
    }


    public int getItemCount() {
        return this.mData.size();
    }

    public void setData(List<PlanLiablePersonBean> mData) {
        this.mData = mData;
        // Icons for the new rows come from each bean's isSelect flag, while mMap keeps whatever
        // keys it already held.
        notifyDataSetChanged();
    }

    public void setOnPlanLiablePersonItemClickListener(OnPlanLiablePersonItemClickListener onPlanLiablePersonItemClickListener) {
        // This must be set before the first row click, because the click handler calls the
        // listener without checking for null.
        this.onPlanLiablePersonItemClickListener = onPlanLiablePersonItemClickListener;
    }
}
