/*
 * Shows picked pictures in a grid, plus a trailing add cell that calls the listener while fewer
 * than 9 are picked. setList swaps in a new list and redraws the whole grid. The cell count and
 * the add-cell check both depend on the list size, which keeps the add cell always at index
 * list.size().
 */
package com.ixvador.qijianghelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.miaoyin.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** The picked pictures in a grid, with an "add" cell after them while fewer than 9 are picked. */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * The upper limit on cells, and so on pictures shown.
     */
    private static final int MAX = 9;
    private final Context context;
    private final onAddPicClickListener listener;
    private List<LocalMedia> list = new ArrayList<>();

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For 3 pictures this gives 4 cells, the last being the add cell; for 9 it gives 9 cells
        // with no add cell; for more than 9 only the first 9 are shown.
        return list.size() < MAX ? list.size() + 1 : MAX;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add cell is the one just past the pictures; once 9 are picked the highest position
        // is 8, so this is never true.
        boolean add = position == list.size();
        holder.addTv.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.image.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddPicClick();
                }
            });
        } else {
            // A recycled holder may still carry the add cell's listener, so it is cleared on
            // picture cells.
            holder.itemView.setOnClickListener(null);
            LocalMedia media = list.get(position);
            // The compressed file is preferred; the original path is used only when no compressed
            // path is set.
            Glide.with(context).load(media.getCompressPath() != null ? media.getCompressPath() : media.getPath()).into(holder.image);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView addTv;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            addTv = view.findViewById(R.id.tv_add);
        }
    }
}
