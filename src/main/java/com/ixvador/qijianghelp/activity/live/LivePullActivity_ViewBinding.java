/*
 * Routes taps on ten views of LivePullActivity to its single onClick(View), through one shared
 * debouncing listener. That method has to tell the views apart from the View it receives. No
 * fields are bound; the views sit in clickViews only so unbind can remove their listeners. unbind
 * works once and throws on a second call.
 */
package com.ixvador.qijianghelp.activity.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class LivePullActivity_ViewBinding implements Unbinder {
  private LivePullActivity target;

  private View[] clickViews;

  public LivePullActivity_ViewBinding(LivePullActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivePullActivity_ViewBinding(final LivePullActivity target, View source) {
    this.target = target;

    View.OnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.avatar, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.et_content, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ivLike, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.sendInput, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tvFollow, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.rlsentimenttime, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ivGift, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.btnRab, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.btnOrder, "method 'onClick'")
    };
    // The bound 10 equals the array length. A view added to the array without raising it would get
    // no listener.
    for (int i = 0; i < 10; i++) clickViews[i].setOnClickListener(onClick);
  }

  @Override
  public void unbind() {
    LivePullActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
