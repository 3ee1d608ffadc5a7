/*
 * Binds the main screen's fragment container, bottom navigation bar and menu view to the
 * activity's fields, and clears them on unbind. The two custom widget types are checked by class
 * at lookup. The layout must therefore use these exact classes, or subclasses of them, for those
 * ids.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.intelligent.IntelligentCoachMenuView;
import com.valdatro.xibaojing.widget.navigation.CustomizedBottomNavigationBar;

/**
 * 主页面
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Kept so unbind can reach the same activity; null marks a finished unbind.
    this.target = target;

    //框架
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    //最下面的导航
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", CustomizedBottomNavigationBar.class);
    //智能菜单

    target.coachMenuView = Utils.findRequiredViewAsType(source, R.id.intelligent_menu, "field 'coachMenuView'", IntelligentCoachMenuView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentContainer = null;
    target.bottomNavigationBar = null;
    // All three fields set in the constructor are cleared here. A newly bound field needs a
    // matching line in both places.
    target.coachMenuView=null;
  }
}
