/*
 * Connects GetCodeActivity's label, four digit boxes and resend link to the layout views, and
 * routes clicks on the link through a debouncing listener to onViewClicked. Only the link keeps an
 * extra View reference, because its listener is the only one unbind must remove. unbind may be
 * called once and nulls every field.
 */
package com.ixvador.qijianghelp.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class GetCodeActivity_ViewBinding implements Unbinder {
  private GetCodeActivity target;

  private View getCodeTvView;

  public GetCodeActivity_ViewBinding(GetCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetCodeActivity_ViewBinding(final GetCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
    // fails during binding rather than later.
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.login_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.num_in1_et = Utils.findRequiredViewAsType(source, R.id.num_in1_et, "field 'num_in1_et'", EditText.class);
    target.num_in2_et = Utils.findRequiredViewAsType(source, R.id.num_in2_et, "field 'num_in2_et'", EditText.class);
    target.num_in3_et = Utils.findRequiredViewAsType(source, R.id.num_in3_et, "field 'num_in3_et'", EditText.class);
    target.num_in4_et = Utils.findRequiredViewAsType(source, R.id.num_in4_et, "field 'num_in4_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_code_tv, "field 'getCode_tv' and method 'onViewClicked'");
    target.getCode_tv = Utils.castView(view, R.id.login_get_code_tv, "field 'getCode_tv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetCodeActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTv = null;
    target.num_in1_et = null;
    target.num_in2_et = null;
    target.num_in3_et = null;
    target.num_in4_et = null;
    target.getCode_tv = null;

    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
  }
}
