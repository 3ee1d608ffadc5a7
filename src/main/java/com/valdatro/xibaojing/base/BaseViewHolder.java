/*
 * Plain RecyclerView holder that keeps the item view and adds no behaviour.
 */
package com.valdatro.xibaojing.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder{
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
