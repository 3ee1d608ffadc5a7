/*
 * Binds a list of customer preferences into swipe-menu rows, each showing the preference name and
 * a delete icon. The host passes data with setDatas and a callback with setClickListener. Tapping
 * a row's icon reports that row's bound position to the callback and then hides the icon. setDatas
 * only stores the list reference and triggers no refresh, so the caller decides when rows rebind.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class PreferencesCustomerInfoAdapter extends SwipeMenuAdapter<PreferencesCustomerInfoAdapter.PreferencesHolder> {

    private LayoutInflater mInflater;
    /**
     * Kept by reference, not copied; a null list makes getItemCount return 0, so no row is bound.
     */
    private List<CustomerInfoBean.Preference> lists;
    private Context context;
    private OnListener onListener;

    public PreferencesCustomerInfoAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<CustomerInfoBean.Preference> lists) {
        this.lists = lists;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView attaches each row view
        // itself.
        return mInflater.inflate(R.layout.item_preferences_list, parent, false);
    }

    @Override
    public PreferencesHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new PreferencesHolder(realContentView, viewType);
    }

    @Override
    public void onBindViewHolder(PreferencesHolder holder, final int position) {
        // The name is shown when it is non-empty; otherwise the text is cleared.
        if (!TextUtils.isEmpty(lists.get(position).getName())) {
            holder.tvName.setText(lists.get(position).getName());
        } else {
            holder.tvName.setText("");
        }
        // Reset to VISIBLE on every bind, since a recycled holder may still carry GONE from an
        // earlier tap on another row.
        holder.imgDeleteMenu.setVisibility(View.VISIBLE);
        holder.imgDeleteMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound; if rows shift without
                // a rebind, the callback receives that earlier index.
                onListener.click(position);
                holder.imgDeleteMenu.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    class PreferencesHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView tvName;
        public int viewType;
        private ImageView imgDeleteMenu;

        public PreferencesHolder(View itemView, int viewType) {
            super(itemView);
            this.itemView = itemView;
            this.viewType = viewType;
            findViews();
        }

        private void findViews() {
            tvName = itemView.findViewById(R.id.tv_preferences_name);
            imgDeleteMenu = itemView.findViewById(R.id.img_delete_menu);

        }

    }

    public void setClickListener(OnListener listener) {
        onListener = listener;
    }

    //菜单点击事件的监听
    public interface OnListener {
        /**
         * Receives the adapter position of the row whose delete icon was tapped.
         */
        void click(int pos);
    }

}
