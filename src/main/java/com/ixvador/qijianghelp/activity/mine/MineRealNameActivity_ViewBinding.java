/*
 * Connects MineRealNameActivity to its layout by resolving each annotated field by id, and
 * attaches click listeners to the three card images that forward to clickView. The card views are
 * also kept here, so unbind can clear the activity's fields and detach those listeners.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.view.TopBar;

public class MineRealNameActivity_ViewBinding implements Unbinder {
  private MineRealNameActivity target;

  private View card1View;

  private View card2View;

  private View card3View;

  public MineRealNameActivity_ViewBinding(MineRealNameActivity target) {
    // The decor view roots the whole window, so every id below is searched across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MineRealNameActivity_ViewBinding(final MineRealNameActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'toolbar'", TopBar.class);
    // The untyped view is kept in card1View for unbind and also gets the listener. All three cards
    // call clickView, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.card1, "field 'card1' and method 'clickView'");
    target.card1 = Utils.castView(view, R.id.card1, "field 'card1'", ImageView.class);
    card1View = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card2, "field 'card2' and method 'clickView'");
    target.card2 = Utils.castView(view, R.id.card2, "field 'card2'", ImageView.class);
    card2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card3, "field 'card3' and method 'clickView'");
    target.card3 = Utils.castView(view, R.id.card3, "field 'card3'", ImageView.class);
    card3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", EditText.class);
    // The field cardNoEv is bound to the layout id signTv; the binding follows the @BindView id,
    // not the field name.
    target.cardNoEv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'cardNoEv'", EditText.class);
  }

  @Override
  public void unbind() {
    MineRealNameActivity target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.card1 = null;
    target.card2 = null;
    target.card3 = null;
    target.nameTv = null;
    target.cardNoEv = null;

    // Detaching the listeners drops the anonymous classes that reference the activity, so the card
    // views stop keeping it reachable.
    card1View.setOnClickListener(null);
    card1View = null;
    card2View.setOnClickListener(null);
    card2View = null;
    card3View.setOnClickListener(null);
    card3View = null;
  }
}
