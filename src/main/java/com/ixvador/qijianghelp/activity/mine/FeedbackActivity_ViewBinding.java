/*
 * Binds FeedbackActivity's top bar, phone field, content field and RecyclerView from a layout
 * root, and sends taps on mCommit to target.onViewClicked. That method takes no argument, because
 * only one view is clickable. unbind nulls the four fields, detaches the listener and throws if it
 * is called twice.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View[] clickViews;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mPhoneNumEv = Utils.findRequiredViewAsType(source, R.id.mPhoneNumEv, "field 'mPhoneNumEv'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, so onViewClicked cannot distinguish sources; any new clickable view
        // would need a different handler.
        target.onViewClicked();
      }
    };
    // mCommit is looked up only to get a listener and has no field on the activity.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.mCommit, "method 'onViewClicked'")
    };
    clickViews[0].setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mPhoneNumEv = null;
    target.mContent = null;
    target.mRecyclerView = null;
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
