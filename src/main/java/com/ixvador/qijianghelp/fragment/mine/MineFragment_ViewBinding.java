/*
 * Connects a MineFragment to its layout. The constructor finds each required view by id and
 * assigns it to the fragment's field of the same name. It also attaches a debounced click listener
 * on editInfo_tv that calls onViewClicked. unbind reverses all of this once: it clears every view
 * field and that listener, and it drops the reference to the fragment.
 */
package com.ixvador.qijianghelp.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and unbind uses that to detect a second call.
   */
  private MineFragment target;

  /**
   * The view is kept only so unbind can remove its click listener.
   */
  private View editInfoTvView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view is not of the requested type.
    target.proshopll = Utils.findRequiredViewAsType(source, R.id.propshopll, "field 'proshopll'", LinearLayout.class);
    target.realNamell = Utils.findRequiredViewAsType(source, R.id.readlNamell, "field 'realNamell'", LinearLayout.class);
    target.setUpll = Utils.findRequiredViewAsType(source, R.id.mine_set_up_ll, "field 'setUpll'", LinearLayout.class);
    target.yijianfankuill = Utils.findRequiredViewAsType(source, R.id.mine_yijianfankuill, "field 'yijianfankuill'", LinearLayout.class);
    target.walltell = Utils.findRequiredViewAsType(source, R.id.mine_walletll, "field 'walltell'", LinearLayout.class);
    target.attentionll = Utils.findRequiredViewAsType(source, R.id.mine_attentionll, "field 'attentionll'", LinearLayout.class);
    target.fansll = Utils.findRequiredViewAsType(source, R.id.mine_fansll, "field 'fansll'", LinearLayout.class);
    target.invite_ll = Utils.findRequiredViewAsType(source, R.id.mine_invite_ll, "field 'invite_ll'", LinearLayout.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.mIvHeader, "field 'headerIv'", QMUIRadiusImageView.class);
    target.attention_num = Utils.findRequiredViewAsType(source, R.id.attention_num, "field 'attention_num'", TextView.class);
    target.fans_num = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fans_num'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'userNameTv'", TextView.class);
    target.userMiNum = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userMiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editInfo_tv, "method 'onViewClicked'");
    editInfoTvView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, so onViewClicked does not open EditProfileActivity twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proshopll = null;
    target.realNamell = null;
    target.setUpll = null;
    target.yijianfankuill = null;
    target.walltell = null;
    target.attentionll = null;
    target.fansll = null;
    target.invite_ll = null;
    target.headerIv = null;
    target.attention_num = null;
    target.fans_num = null;
    target.userNameTv = null;
    target.userMiNum = null;

    // Removing the listener breaks the link from the view back to the fragment through target.
    editInfoTvView.setOnClickListener(null);
    editInfoTvView = null;
  }
}
