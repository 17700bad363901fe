package com.tm.rentpomelo.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter that inflates one row layout for every item and hands each row to onBindData.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected final Context context;
    protected final List<T> items;
    private final int layoutId;

    /**
     * items is held by reference, so later changes to the list show only after a notify call.
     */
    public BaseRecyclerViewAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent but not attached, so the row takes the parent's layout params
        // and RecyclerView attaches it.
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        onBindData(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return items == null ? 0 : items.size();
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T item, int position);
}
