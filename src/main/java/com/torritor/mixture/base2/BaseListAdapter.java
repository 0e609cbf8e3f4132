/*
 * Base for the list adapters. It holds the context and the item list, reports the list size as the
 * item count (0 while no list is set), and hands the item at each position to the subclass's
 * bindItem. setItems replaces the whole list and triggers a full refresh.
 */
package com.torritor.mixture.base2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerAdapter基类
 */
public abstract class BaseListAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<H> {
    protected Context context;
    protected List<T> items;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(H holder, final int position) {
        // The position is passed as well so that subclasses can report it from their click
        // handlers.
        bindItem(holder, items.get(position), position);
    }

    /**
     * 在Adapter类中每次View绑定数据都会调用该方法
     */
    protected abstract void bindItem(H holder, T item, int position);

}
