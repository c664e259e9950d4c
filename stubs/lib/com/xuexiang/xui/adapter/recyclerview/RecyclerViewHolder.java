package com.xuexiang.xui.adapter.recyclerview;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/** Stand-in for XUI's RecyclerViewHolder: sets the text or image of a view in the item. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public RecyclerViewHolder text(int id, CharSequence text) {
        ((TextView) itemView.findViewById(id)).setText(text);
        return this;
    }

    public RecyclerViewHolder image(int id, Uri uri) {
        Glide.with(itemView).load(uri).into((ImageView) itemView.findViewById(id));
        return this;
    }
}
