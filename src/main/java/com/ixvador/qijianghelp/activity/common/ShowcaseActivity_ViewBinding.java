/*
 * Binds ShowcaseActivity's top bar and list fields to the views with the same ids, under the decor
 * view or a given root. A missing or wrongly typed view throws with the field's name. unbind nulls
 * both fields and the target, so a second unbind throws.
 */
package com.ixvador.qijianghelp.activity.common;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class ShowcaseActivity_ViewBinding implements Unbinder {
  private ShowcaseActivity target;

  public ShowcaseActivity_ViewBinding(ShowcaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowcaseActivity_ViewBinding(final ShowcaseActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ShowcaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mListView = null;
  }
}
