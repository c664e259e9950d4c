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

  private View iv_left_backView;

  public QRCodeCardActivity_ViewBinding(QRCodeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeCardActivity_ViewBinding(final QRCodeCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    iv_left_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", QMUIRadiusImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.icSex = Utils.findRequiredViewAsType(source, R.id.icSex, "field 'icSex'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", QMUIRadiusImageView.class);
  }

  @Override
  public void unbind() {
    QRCodeCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.ivHeader = null;
    target.tvNickname = null;
    target.mTvAge = null;
    target.icSex = null;
    target.tvAddress = null;
    target.ivQrCode = null;

    iv_left_backView.setOnClickListener(null);
    iv_left_backView = null;
  }
}
