package com.valdatro.xibaojing.widget.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The simplest adapter for wheel
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Get a View that displays the data at the specified position in the data
     * set. You can either create a View manually or inflate it from an XML
     * layout file. When the View is inflated, the parent View (GridView,
     * ListView...) will apply layout parameters defined in the cell's XML
     * layout file. You can make use of the Adapter.getItemViewType(int) method
     * to either create a View or inflate it from an XML layout file, depending
     * on whether the View is already available or not. Important: The position
     * parameter (analog with AdapterView.getFirstVisiblePosition()) should
     * provide < 0 to specify that view is empty or running a preparation work
     *
     * @param index       the position of the item within the adapter's data set of the
     *                    item whose view we want.
     * @param cachedView  a view to be reused, or null if this is the first time that the
     *                    view is being requested.
     * @param parentView  the parent that this view will eventually be attached to
     * @return the view corresponding to the data at the specified position
     */
    public View getItem(int index, View cachedView, ViewGroup parentView);

    /**
     * Get a View that displays an empty wheel view item placed above the first
     * real item and below the last real item. When the wheel view is scrolled
     * up or down, some of real items may be displayed at the bottom or at the
     * top. So mirror content are displayed for preventing empty gaps. The
     * empty item must have the same size, as real items have. You can either
     * create a View manually or inflate it from an XML layout file.
     *
     * @param cachedView  a view to be reused, or null if this is the first time that the
     *                    view is being requested.
     * @param parentView  the parent that this view will eventually be attached to
     * @return the empty view item corresponding to the data at the specified
     * position
     */
    public View getEmptyItem(View cachedView, ViewGroup parentView);

    /**
     * Register an observer that is called when changes happen to the data used
     * by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via registerDataSetObserver.
     *
     * @param observer the object to unregister.
     */
    public void unregisterDataSetObserver(DataSetObserver observer);

}
