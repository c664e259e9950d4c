/*
 * Connects WallectTixianApplyActivity to its layout by looking up eight views by id and storing
 * them in the activity's fields. unbind nulls the same fields and may run only once. This class
 * registers no click listeners, so none of these views get a handler from it.
 */
package com.ixvador.qijianghelp.activity.mine.minewallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class WallectTixianApplyActivity_ViewBinding implements Unbinder {
  private WallectTixianApplyActivity target;

  /**
   * The lookups start from the window's decor view, so the content view must be set before this
   * constructor runs.
   */
  public WallectTixianApplyActivity_ViewBinding(WallectTixianApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WallectTixianApplyActivity_ViewBinding(final WallectTixianApplyActivity target, View source) {
    this.target = target;

    // Field names differ from the layout ids here: the toolbar field takes the view with id
    // mTopBar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'toolbar'", TopBar.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_bank, "field 'selectTv'", TextView.class);
    target.exchangeBtn = Utils.findRequiredViewAsType(source, R.id.mExchangeButton, "field 'exchangeBtn'", TextView.class);
    // The balance text field yue_tv is the view with id tixian_yue, and the amount input
    // amountEdit is the view with id tixianshu.
    target.yue_tv = Utils.findRequiredViewAsType(source, R.id.tixian_yue, "field 'yue_tv'", TextView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.tixianshu, "field 'amountEdit'", EditText.class);
    target.getcode = Utils.findRequiredViewAsType(source, R.id.getcode, "field 'getcode'", TextView.class);
    target.code_edit = Utils.findRequiredViewAsType(source, R.id.code, "field 'code_edit'", EditText.class);
    // tixian_tv is bound to the view with id mPhoneNextButton; a change to that id in the layout
    // breaks this lookup.
    target.tixian_tv = Utils.findRequiredViewAsType(source, R.id.mPhoneNextButton, "field 'tixian_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    WallectTixianApplyActivity target = this.target;
    // A second call throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.selectTv = null;
    target.exchangeBtn = null;
    target.yue_tv = null;
    target.amountEdit = null;
    target.getcode = null;
    target.code_edit = null;
    target.tixian_tv = null;
  }
}
