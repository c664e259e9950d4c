/*
 * Connects ValidateInfoActivity to its layout. It stores the top bar, the name and ID-number
 * inputs and four image views in the activity's fields. The four images also send clicks through
 * one debounced listener to onViewClicked, which tells them apart by the clicked view. unbind
 * clears all of this and may run only once.
 */
package com.ixvador.qijianghelp.activity.mine.validate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class ValidateInfoActivity_ViewBinding implements Unbinder {
  private ValidateInfoActivity target;

  private View[] clickViews;

  public ValidateInfoActivity_ViewBinding(ValidateInfoActivity target) {
    // The lookups start from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ValidateInfoActivity_ViewBinding(final ValidateInfoActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    // The name input is the view with id et_name, and the ID-number input mEtIdCard is the view
    // with id et_id.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtIdCard'", EditText.class);
    // The four images use the ids img_front, img_back, img_hand_front and img_hand_back; each must
    // be an ImageView in the layout or the lookup throws.
    target.imgFront = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'imgFront'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgHandFront = Utils.findRequiredViewAsType(source, R.id.img_hand_front, "field 'imgHandFront'", ImageView.class);
    target.imgHandBack = Utils.findRequiredViewAsType(source, R.id.img_hand_back, "field 'imgHandBack'", ImageView.class);
    // With one debounced listener for all four images, a second tap on any image is ignored until
    // the first is handled.
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The image views are looked up again as click targets; they are the same objects as in the
    // fields above.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.img_front, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.img_hand_front, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.img_hand_back, "method 'onViewClicked'")
    };
    // The bound 4 matches the length of clickViews and must change with it.
    for (int i = 0; i < 4; i++) clickViews[i].setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    ValidateInfoActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.imgFront = null;
    target.imgBack = null;
    target.imgHandFront = null;
    target.imgHandBack = null;
    // Clearing the listeners drops their hold on the activity after unbind.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
