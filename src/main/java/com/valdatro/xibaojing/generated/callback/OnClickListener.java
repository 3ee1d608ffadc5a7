/*
 * Forwards each View click to a Listener along with the fixed sourceId given at construction, so
 * one Listener can serve several clickable expressions and tell them apart by that number.
 */
package com.valdatro.xibaojing.generated.callback;

/**
 * 数据绑定的点击回调：把点击转给绑定类，并带上布局中该点击表达式的编号
 */
public final class OnClickListener implements android.view.View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
