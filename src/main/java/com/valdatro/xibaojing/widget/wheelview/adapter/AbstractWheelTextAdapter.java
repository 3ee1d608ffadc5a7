/*
 * Base wheel adapter that inflates or reuses an item view, finds its TextView, and fills it from
 * getItemText. It uses the large size for the index chosen at construction and the small size for
 * all others. Each distinct TextView it fills is added to a list that callers can walk to restyle
 * items later, and that list is never cleared. Subclasses supply the item count and the text, and
 * observers are kept in a list created on the first registration.
 */
package com.valdatro.xibaojing.widget.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 文字滚轮的适配器基类：条目布局为itemResourceId，文字显示在itemTextResourceId的TextView中
 * （NO_RESOURCE表示条目布局本身就是TextView）。初始选中项用大字号，其余用小字号；
 * 创建过的TextView都记录在getTestViews()里，供调用方按文字重新设置选中样式。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    /** 没有资源 */
    protected static final int NO_RESOURCE = 0;

    protected Context context;
    protected LayoutInflater inflater;
    // 条目布局
    protected int itemResourceId;
    // 条目布局中显示文字的TextView
    protected int itemTextResourceId;
    // 初始选中项
    protected int currentIndex;
    /**
     * Both sizes go to setTextSize, so they are read as sp.
     */
    private int maxsize;
    private int minsize;
    // 创建过的条目TextView
    private ArrayList<View> arrayList = new ArrayList<>();
    private List<DataSetObserver> datasetObservers;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex,
                                       int maxsize, int minsize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 创建过的条目TextView
     */
    public ArrayList<View> getTestViews() {
        return arrayList;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * 第index项的文字
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index out of range returns null instead of a view.
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                convertView = inflater.inflate(itemResourceId, parent, false);
            }
            TextView textView = getTextView(convertView, itemTextResourceId);
            // A reused convertView gives back the same TextView, so the contains check keeps one
            // entry per TextView.
            if (!arrayList.contains(textView)) {
                arrayList.add(textView);
            }
            CharSequence text = getItemText(index);
            if (text == null) {
                // A null text is shown as empty.
                text = "";
            }
            textView.setText(text);
            // Only the currentIndex passed at construction gets the large size. Later wheel
            // movement does not change it here.
            if (index == currentIndex) {
                textView.setTextSize(maxsize);
            } else {
                textView.setTextSize(minsize);
            }
            return convertView;
        }
        return null;
    }

    /**
     * 没有空白条目
     */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    private TextView getTextView(View view, int textResource) {
        // Either branch has to yield a TextView, because getItem calls setText on the result.
        if (textResource == NO_RESOURCE && view instanceof TextView) {
            return (TextView) view;
        }
        return view.findViewById(textResource);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            // The list is created lazily on the first registration. Unregistering before that does
            // nothing.
            datasetObservers = new LinkedList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }
}
