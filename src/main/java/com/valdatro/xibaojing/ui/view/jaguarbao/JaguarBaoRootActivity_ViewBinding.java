/*
 * Butter Knife binding for the 捷报 host screen: it looks up the back icon, title, right-hand icon
 * and fragment container by id into the activity's fields and clears them on unbind.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class JaguarBaoRootActivity_ViewBinding implements Unbinder {
  private JaguarBaoRootActivity target;

  public JaguarBaoRootActivity_ViewBinding(JaguarBaoRootActivity target) {
    // Searches the window's decor view, so this needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public JaguarBaoRootActivity_ViewBinding(JaguarBaoRootActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the required lookup fail at bind time.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.imageRight, "field 'imageRight'", ImageView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JaguarBaoRootActivity target = this.target;
    // The stored target doubles as a bound flag; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.imageRight = null;
    target.fragmentContainer = null;
  }
}
