/*
 * Binds the search box, back and clear icons, recycler list and pull layout of a
 * QuerySportActivity to views found by id, and nulls those five fields on unbind. Construction
 * throws if any id is missing or has another type, and a second unbind throws because the target
 * is already cleared.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class QuerySportActivity_ViewBinding implements Unbinder {
  private QuerySportActivity target;

  public QuerySportActivity_ViewBinding(QuerySportActivity target) {
    // Defaults the root to the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public QuerySportActivity_ViewBinding(QuerySportActivity target, View source) {
    this.target = target;

    target.editFood = Utils.findRequiredViewAsType(source, R.id.edit_food, "field 'editFood'", EditText.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.imageDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imageDelete'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PulledRecyclerView.class);
    target.prl = Utils.findRequiredViewAsType(source, R.id.prl, "field 'prl'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    QuerySportActivity target = this.target;
    // A null target means unbind already ran. The target field is cleared before the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFood = null;
    target.imageBack = null;
    target.imageDelete = null;
    target.rvList = null;
    target.prl = null;
  }
}
