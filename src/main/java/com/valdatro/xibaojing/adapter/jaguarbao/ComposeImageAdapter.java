/*
 * Backs a grid of picked images for composing a message, holding image paths plus a trailing
 * URL_MORE marker that renders as the add-photo tile. setList appends new paths by removing the
 * marker, adding the paths, then putting the marker back at the end while the total stays under
 * the cap, so the marker stays last and is gone once the grid is full. getView draws either the
 * add tile or an image with a delete button, and delete taps are handed to BtnDeleteListener along
 * with the live list. listDate returns the paths without the marker.
 */
package com.valdatro.xibaojing.adapter.jaguarbao;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选中图片显示适配器
 */

public class ComposeImageAdapter extends BaseAdapter {

    /**
     * Marker entry for the add tile; it is stored in the list like a path and filtered out by
     * listDate.
     */
    public static final String URL_MORE = "MORE_PIC";

    private ArrayList<String> list;
    private Context context;
    private BtnDeleteListener btnDeleteListener;


    public ComposeImageAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        setList(list);
    }

    public void setBtnDeleteListener(BtnDeleteListener btnDeleteListener) {
        this.btnDeleteListener = btnDeleteListener;
    }

    /**
     * Replaces the entry at index in place and redraws; index must fall within the current list,
     * marker included.
     */
    public void setIndexDate(int index, String path) {
        list.set(index, path);
        notifyDataSetChanged();
    }


    /**
     * On the first call the list is created holding just the marker. On later calls the marker is
     * removed, the paths appended, and the marker put back only if fewer than 9 entries remain.
     * Example: [a, MORE] plus [b, c] becomes [a, b, c, MORE]; 8 images plus 1 gives 9 entries and
     * no marker. The cap does not trim paths beyond 9.
     */
    public void setList(ArrayList<String> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
            this.list.add(URL_MORE);

        } else {
            this.list.remove(URL_MORE);
            if (list != null && list.size() > 0) {
                this.list.addAll(list);
            }
            if (this.list.size() < 9) {
                this.list.add(this.list.size(), URL_MORE);
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Same steps as setList(list), with the cap given as marPic instead of 9.
     */
    public void setList(ArrayList<String> list, int marPic) {
        if (this.list == null) {
            this.list = new ArrayList<>();
            this.list.add(URL_MORE);
        } else {
            this.list.remove(URL_MORE);
            if (list != null && list.size() > 0) {
                this.list.addAll(list);
            }
            if (this.list.size() < marPic) {
                this.list.add(this.list.size(), URL_MORE);
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Copies every entry except the exact marker string, so callers get only real paths; the log
     * line prints the last entry, which is the marker while the grid has room.
     */
    public List<String> listDate() {
        List<String> list_url = new ArrayList<>();
        list_url.clear();
        if (!list.isEmpty()) {
            Log.e("list.length---->", list.get(list.size() - 1) + "");
        }
        for (int a = 0; a < list.size(); a++) {
            if (!list.get(a).equals(URL_MORE)) {
                list_url.add(list.get(a));
            }
        }
        return list_url;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selected_photo,
                    null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Views are looked up again on every call, not only when the holder is first made.
        holder.iv = convertView.findViewById(R.id.iv);
        holder.btnDelete = convertView.findViewById(R.id.btn_delete);
        // A row counts as the add tile when its text contains the marker; it gets the add icon,
        // fit-centered, and no delete button. Both branches size images to a quarter of the screen
        // width.
        if (getItem(position).contains(URL_MORE)) {
            Glide.with(context)
                    .load(R.drawable.x_jaguar_bao_message_type_add_photo)
                    .error(R.drawable.default_image)
                    .override(AppConfig.SCREEN_WIDTH / 4, AppConfig.SCREEN_WIDTH / 4)
                    .fitCenter()
                    .into(holder.iv);
            holder.btnDelete.setVisibility(View.GONE);
        } else {
            holder.btnDelete.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(getItem(position))
                    .error(R.drawable.default_image)
                    .override(AppConfig.SCREEN_WIDTH / 4, AppConfig.SCREEN_WIDTH / 4)
                    .centerCrop()
                    .into(holder.iv);
        }
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the backing list itself and the position, then redraws so any change the
                // listener made to that list appears; a listener must be set before a delete tap.
                btnDeleteListener.deleteImageListener(list, position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * 描述：删除某项item.
     *
     * @param position
     */
    private void delete(int position) {
        // 删除item
        list.remove(position);
        // 将+图标+到list后面
        if (list.size() < 9) {
            // Strips the marker before re-adding one at the end, so the add tile ends up last
            // while under 9 entries.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains(URL_MORE)) {
                    list.remove(URL_MORE);
                }
            }
            list.add(URL_MORE);
        } else {
            // At 9 or more entries the marker is dropped and none is added back.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains(URL_MORE)) {
                    list.remove(URL_MORE);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * 删除图片监听接口
     */
    public interface BtnDeleteListener {
        void deleteImageListener(List<String> list, int position);
    }


    /**
     * Stored on the row view with setTag so recycled rows reuse the same holder.
     */
    class ViewHolder {
        ImageView iv;
        ImageView btnDelete;
    }

}
