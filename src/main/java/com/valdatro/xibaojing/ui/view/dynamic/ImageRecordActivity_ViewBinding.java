/*
 * Connects ImageRecordActivity to its layout. The constructor finds each annotated view by id in
 * the source view and stores it in the matching field of the activity, and unbind clears those
 * fields again. The one-argument form uses the window's decor view as the source, so it must run
 * after the content view is set.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class ImageRecordActivity_ViewBinding implements Unbinder {
    private ImageRecordActivity target;

    public ImageRecordActivity_ViewBinding(ImageRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageRecordActivity_ViewBinding(ImageRecordActivity target, View source) {
        this.target = target;

        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
        target.mReturn = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'mReturn'", ImageView.class);
        // The pull container and the list must be PullToRefreshScrollLayout and PulledRecyclerView
        // under these ids; otherwise findRequiredViewAsType throws an error naming the quoted
        // field.
        target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PulledRecyclerView.class);
        target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
        target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ImageRecordActivity target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared first, so that check
        // catches the next call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.mTitleName = null;
        target.mReturn = null;
        target.mRefreshContainer = null;
        target.recyclerView = null;
        target.pullUpToHeadView = null;
        target.pullUpToLoadView = null;
    }
}
