/*
 * Binds FanFragment's recyclerView by id on construction, throwing if the view is missing or is
 * not a RecyclerView. unbind nulls the field and its own target, and a second unbind throws.
 */
package com.ixvador.qijianghelp.fragment.fan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class FanFragment_ViewBinding implements Unbinder {
  private FanFragment target;

  public FanFragment_ViewBinding(final FanFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FanFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
