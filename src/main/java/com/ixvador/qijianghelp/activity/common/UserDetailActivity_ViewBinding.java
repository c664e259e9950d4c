/*
 * Binds UserDetailActivity's top bar, avatar, name and info fields, each looked up by id with a
 * type check. The check throws with the field name if the view is absent or of another type. The
 * info field is filled from the view whose id is user_id, not one named after the field. unbind
 * nulls all four fields once, and a second call throws.
 */
package com.ixvador.qijianghelp.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.mIvHeader, "field 'mIvHeader'", QMUIRadiusImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mInfoTv = null;
  }
}
