package com.valdatro.xibaojing.widget.progress;

/**
 * Receives progress, long-press and click events from a CircularMusicProgressBar. Each callback
 * passes the bar itself, so one listener can tell several bars apart.
 */
public interface OnCircularSeekBarChangeListener {
	/**
	 * Notification that the progress level has changed. Clients can use the
	 * fromUser parameter to distinguish user-initiated changes from those that
	 * occurred programmatically.
	 * 
	 * @param circularMusicProgressBar
	 *            The progress bar whose progress has changed
	 * @param progress
	 *            The current progress level.
	 * @param fromUser
	 *            True if the progress change was initiated by the user.
	 */
	void onProgressChanged(CircularMusicProgressBar circularMusicProgressBar, int progress, boolean fromUser);

	/**
	 * Notification that the user has long-pressed the progress bar.
	 * @param circularMusicProgressBar
	 *            The progress bar that was long-pressed
	 */
	void onLongPress(CircularMusicProgressBar circularMusicProgressBar);


	/**
	 * Notification that the user has clicked the progress bar.
	 * @param circularMusicProgressBar
	 *            The progress bar that was clicked
	 */
	void onClick(CircularMusicProgressBar circularMusicProgressBar);


}
