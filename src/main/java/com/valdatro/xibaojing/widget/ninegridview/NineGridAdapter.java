package com.valdatro.xibaojing.widget.ninegridview;

import android.content.Context;
import android.view.View;

import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;

import java.util.List;

/**
 * Data source for the nine-grid image view. The list is held by reference as given, so later
 * changes to it show up in getCount and getUrl.
 */
public abstract class NineGridAdapter {

    protected Context context;
    protected List<JaguarListBean.JaguarListDetailBean.JaguarListDetailImageBean> list;

    /**
     * @param context context
     * @param list    data list
     */
    public NineGridAdapter(Context context, List<JaguarListBean.JaguarListDetailBean.JaguarListDetailImageBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * @return the nine-square lattice shows image number
     */
    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    /**
     * @param position position
     * @param convertView convertView
     * @return convertView view
     */
    public abstract View getView(int position, View convertView);

    /**
     * @param index the position of the queue image
     * @return the image path
     */
    public abstract String getUrl(int index);
}
