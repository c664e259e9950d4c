/*
 * Connects WalletBankAddActivity to its layout. It finds the top bar, six text inputs, the
 * get-code text and the submit button by id and stores them in the activity's fields. unbind nulls
 * each field and may run only once. No click listeners are set here.
 */
package com.ixvador.qijianghelp.activity.mine.minewallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class WalletBankAddActivity_ViewBinding implements Unbinder {
  private WalletBankAddActivity target;

  public WalletBankAddActivity_ViewBinding(WalletBankAddActivity target) {
    // The lookups start from the window's decor view, so the activity must have set its content
    // view first.
    this(target, target.getWindow().getDecorView());
  }

  public WalletBankAddActivity_ViewBinding(final WalletBankAddActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'toolbar'", TopBar.class);
    // bankPhone and bankCode are the inputs with ids bankPhone and bankCode; getcodetv is the text
    // view with id getcodetv that sits between them.
    target.bankPhone = Utils.findRequiredViewAsType(source, R.id.bankPhone, "field 'bankPhone'", EditText.class);
    target.getcodetv = Utils.findRequiredViewAsType(source, R.id.getcodetv, "field 'getcodetv'", TextView.class);
    target.bankCode = Utils.findRequiredViewAsType(source, R.id.bankCode, "field 'bankCode'", EditText.class);
    // The four inputs bankUserName, cardNum, bankCardNum and bankName each use the id of the same
    // name; a view missing from the layout throws here.
    target.bankUserName = Utils.findRequiredViewAsType(source, R.id.bankUserName, "field 'bankUserName'", EditText.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.cardNum, "field 'cardNum'", EditText.class);
    target.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bankCardNum, "field 'bankCardNum'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", EditText.class);
    // The submit button field subMitBtn is bound to the view with id mPhoneNextButton, not to an
    // id named after it.
    target.subMitBtn = Utils.findRequiredViewAsType(source, R.id.mPhoneNextButton, "field 'subMitBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletBankAddActivity target = this.target;
    // A second call throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bankPhone = null;
    target.getcodetv = null;
    target.bankCode = null;
    target.bankUserName = null;
    target.cardNum = null;
    target.bankCardNum = null;
    target.bankName = null;
    target.subMitBtn = null;
  }
}
