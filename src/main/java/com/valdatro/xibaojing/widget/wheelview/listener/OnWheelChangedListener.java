package com.valdatro.xibaojing.widget.wheelview.listener;

import com.valdatro.xibaojing.widget.wheelview.view.WheelView;

/**
 * Wheel changed listener interface. The onChanged() method is called whenever
 * current wheel positions is changed: oldValue and newValue represent old and new
 * wheel values
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed
	 * @param wheel the wheel view whose state has changed
	 * @param oldValue the old value of current item
	 * @param newValue the new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
