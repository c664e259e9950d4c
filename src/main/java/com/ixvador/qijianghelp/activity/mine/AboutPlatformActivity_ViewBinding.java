/*
 * Connects AboutPlatformActivity to its layout by looking up each annotated view by id, casting it
 * to the field's type and assigning it. Both list items get click listeners that forward to
 * onViewClicked. unbind later undoes all of this in one pass.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.SelectItemView;
import com.ixvador.qijianghelp.view.TopBar;

/**
 * Binds the activity's annotated fields and the onViewClicked handler to the views with matching
 * ids. The clicked views are kept so unbind can detach their click listeners later.
 */
public class AboutPlatformActivity_ViewBinding implements Unbinder {
  private AboutPlatformActivity target;

  private View item2View;

  private View item1View;

  public AboutPlatformActivity_ViewBinding(AboutPlatformActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id below is
    // searched across the full screen.
    this(target, target.getWindow().getDecorView());
  }

  public AboutPlatformActivity_ViewBinding(final AboutPlatformActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'appName'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    // The plain lookup followed by castView keeps the untyped view, so the same object can take
    // the click listener. The description names both the field and the method, so a missing id
    // produces an error that points at both.
    view = Utils.findRequiredView(source, R.id.item1, "field 'item1' and method 'onViewClicked'");
    target.item1 = Utils.castView(view, R.id.item1, "field 'item1'", SelectItemView.class);
    item1View = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so one quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "field 'item2' and method 'onViewClicked'");
    target.item2 = Utils.castView(view, R.id.item2, "field 'item2'", SelectItemView.class);
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCopyrightTv = Utils.findRequiredViewAsType(source, R.id.mCopyrightTv, "field 'mCopyrightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutPlatformActivity target = this.target;
    // unbind can run only once; clearing target first makes a second call fail here instead of
    // hitting views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.appName = null;
    target.versionName = null;
    target.item1 = null;
    target.item2 = null;
    target.mCopyrightTv = null;

    // Removing the listeners drops the anonymous classes that still hold the activity, so the
    // views no longer keep it reachable.
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
  }
}
