/*
 * Assigns VideoDetailListActivity's top bar and recyclerView fields from the view tree by id. It
 * checks each view's type and throws with the field name when a view is absent or mismatched. The
 * lookups search the decor view, so they need the content view to be set first. unbind clears both
 * fields once.
 */
package com.ixvador.qijianghelp.activity.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class VideoDetailListActivity_ViewBinding implements Unbinder {
  private VideoDetailListActivity target;

  public VideoDetailListActivity_ViewBinding(VideoDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailListActivity_ViewBinding(final VideoDetailListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.recyclerView = null;
  }
}
