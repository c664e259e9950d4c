/*
 * Binds four views of the room screen to fields and routes taps on the manage and gift controls to
 * onViewClicked through one shared debouncing listener. The clicked views are kept in clickViews
 * so unbind can detach the listener from exactly those views after clearing the fields.
 */
package com.ixvador.qijianghelp.trtcvoiceroom.ui.room;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class VoiceRoomAudienceActivity_ViewBinding implements Unbinder {
  private VoiceRoomAudienceActivity target;

  private View[] clickViews;

  public VoiceRoomAudienceActivity_ViewBinding(VoiceRoomAudienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceRoomAudienceActivity_ViewBinding(final VoiceRoomAudienceActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.mIvHeader, "field 'mIvHeader'", QMUIRadiusImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mManageTv = Utils.findRequiredViewAsType(source, R.id.mManageTv, "field 'mManageTv'", TextView.class);
    // DebouncingOnClickListener ignores a tap that follows another one at once, so a quick double
    // tap calls onViewClicked only once.
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.mManageTv, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.mGiftTv, "method 'onViewClicked'")
    };
    // The bound 2 must match the array's length.
    for (int i = 0; i < 2; i++) clickViews[i].setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    VoiceRoomAudienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mManageTv = null;
    // Listeners are removed before the array is dropped, so the views no longer call into the old
    // activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
