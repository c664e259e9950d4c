/*
 * One vlayout section that inflates a single item layout for each element of its own list and
 * hands each element to bindData. refresh replaces the list and loadMore appends to it; both
 * redraw the whole section. The LayoutHelper given to the constructor places the section.
 */
package com.ixvador.qijianghelp.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/** One item layout over a list, as a vlayout section; subclasses fill each item. */
public abstract class SimpleDelegateAdapter<T> extends DelegateAdapter.Adapter<RecyclerViewHolder> {
    private final int layoutId;
    private final LayoutHelper layoutHelper;
    /**
     * Items are copied into this list, so later changes to a list passed in do not affect the
     * adapter.
     */
    private final List<T> data = new ArrayList<>();

    public SimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper) {
        this.layoutId = layoutId;
        this.layoutHelper = layoutHelper;
    }

    /**
     * Subclasses fill a row here; position indexes the list and item is the element at it.
     */
    protected abstract void bindData(RecyclerViewHolder holder, int position, T item);

    /** Replaces the items. */
    public void refresh(List<T> items) {
        data.clear();
        // Replacing is a clear followed by an append, so the section is redrawn only once.
        loadMore(items);
    }

    /** Appends the items. */
    public void loadMore(List<T> items) {
        data.addAll(items);
        // The whole section is redrawn, not just the appended range.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The same helper instance is returned on each call, so a helper must not be shared
        // between adapters.
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindData(holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
