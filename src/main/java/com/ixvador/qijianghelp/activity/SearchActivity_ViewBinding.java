/*
 * Binds SearchActivity's annotated views and clicks by finding each required view by id in a
 * source view and storing it in the activity's fields. The one-argument constructor uses the
 * activity window's decor view as that source. The back and search views both send clicks to
 * clickView through debouncing listeners. unbind clears the fields and listeners, and it can run
 * only once, because a second call throws IllegalStateException.
 */
package com.ixvador.qijianghelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These are kept so unbind can detach their click listeners later.
   */
  private View imgBackView;
  private View searchImageView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.searchEdt, "field 'searchEdt'", EditText.class);
    target.llPlaceholder = Utils.findRequiredViewAsType(source, R.id.llPlaceholder, "field 'llPlaceholder'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'clickView'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_image, "method 'clickView'");
    searchImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so a repeat call fails the null check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.searchEdt = null;
    target.llPlaceholder = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    searchImageView.setOnClickListener(null);
    searchImageView = null;
  }
}
