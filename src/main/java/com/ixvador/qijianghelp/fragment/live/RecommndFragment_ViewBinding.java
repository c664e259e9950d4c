/*
 * Connects three views in a RecommndFragment's layout to its fields. The constructor looks each
 * one up by id in the given root view and casts it, and unbind() clears all three.
 */
package com.ixvador.qijianghelp.fragment.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.utils.banner.ChangeBanner;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class RecommndFragment_ViewBinding implements Unbinder {
  private RecommndFragment target;

  public RecommndFragment_ViewBinding(final RecommndFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or names a view of another
    // class, so the layout must hold all three.
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.qm_view_pager, "field 'mContentViewPager'", QMUIViewPager.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabSegment'", QMUITabSegment.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ChangeBanner.class);
  }

  @Override
  public void unbind() {
    RecommndFragment target = this.target;
    // A second unbind() throws, since the target reference was dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentViewPager = null;
    target.mTabSegment = null;
    target.banner = null;
  }
}
