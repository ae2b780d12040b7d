/*
 * Keeps its own list of the items, and each change made through replaceItems, addItems or clear
 * redraws the whole data set.
 */
package com.ethanhua.androidbase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items; subclasses create and bind the view holders.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    /**
     * getItems returns this list itself, so edits made through it skip the change notification.
     */
    private final List<T> items = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list starts the adapter empty.
     */
    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * newItems must not be null, since ArrayList.addAll throws NullPointerException on null.
     */
    public void replaceItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void addItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
