/*
 * Binds QRCodeCardActivity's seven display fields from a layout root: back image, header image,
 * nickname, age, sex icon, address and QR image. Only iv_left_back gets a click listener, and it
 * calls target.onViewClicked with no argument. unbind nulls the seven fields, detaches that one
 * listener and throws on a second call.
 */
package com.ixvador.qijianghelp.activity.mine.chang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class QRCodeCardActivity_ViewBinding implements Unbinder {
  private QRCodeCardActivity target;

  private View[] clickViews;

  public QRCodeCardActivity_ViewBinding(QRCodeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeCardActivity_ViewBinding(final QRCodeCardActivity target, View source) {
    this.target = target;

    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", QMUIRadiusImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.icSex = Utils.findRequiredViewAsType(source, R.id.icSex, "field 'icSex'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The QR image is bound as a QMUIRadiusImageView, so the layout must use that class for
    // iv_qrCode.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", QMUIRadiusImageView.class);
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is not passed, which fits a handler that serves only the back image.
        target.onViewClicked();
      }
    };
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.iv_left_back, "method 'onViewClicked'")
    };
    // With a single entry, the listener is set directly instead of in a loop.
    clickViews[0].setOnClickListener(onViewClicked);
  }

  @Override
  public void unbind() {
    QRCodeCardActivity target = this.target;
    // A null target means unbind already ran, and the call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.ivHeader = null;
    target.tvNickname = null;
    target.mTvAge = null;
    target.icSex = null;
    target.tvAddress = null;
    target.ivQrCode = null;
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
