/*
 * Binds an OutLinkActivity's top bar and WebView to its fields by id and nulls both on unbind.
 */
package com.ixvador.qijianghelp.outlink;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class OutLinkActivity_ViewBinding implements Unbinder {
  private OutLinkActivity target;

  public OutLinkActivity_ViewBinding(OutLinkActivity target) {
    // The one-argument form searches the whole window, through its decor view, for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public OutLinkActivity_ViewBinding(final OutLinkActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    OutLinkActivity target = this.target;
    // Unbinding twice throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mWebView = null;
  }
}
