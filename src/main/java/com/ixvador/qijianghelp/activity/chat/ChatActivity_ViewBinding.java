/*
 * Fills ChatActivity's top bar, list and input fields from the view tree. It routes taps on the
 * send view to send() through a debouncing listener, which drops a click that follows another too
 * closely. unbind nulls the fields and detaches that listener, and a second call throws.
 */
package com.ixvador.qijianghelp.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View[] clickViews;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.mInputEt, "field 'mInputEt'", EditText.class);
    View.OnClickListener send = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    };
    // mSendTv has no field, so it is looked up by id only to attach the click, and it is kept here
    // so unbind can remove it.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.mSendTv, "method 'send'")
    };
    clickViews[0].setOnClickListener(send);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mListView = null;
    target.mInputEt = null;
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
