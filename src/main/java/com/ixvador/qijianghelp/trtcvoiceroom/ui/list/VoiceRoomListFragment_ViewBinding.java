/*
 * Binds the fragment's RecyclerView field from the given root view by id and nulls it on unbind.
 */
package com.ixvador.qijianghelp.trtcvoiceroom.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyin.R;

public class VoiceRoomListFragment_ViewBinding implements Unbinder {
  private VoiceRoomListFragment target;

  public VoiceRoomListFragment_ViewBinding(final VoiceRoomListFragment target, View source) {
    this.target = target;

    // The lookup throws unless the layout holds a RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoiceRoomListFragment target = this.target;
    // A second unbind() throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
