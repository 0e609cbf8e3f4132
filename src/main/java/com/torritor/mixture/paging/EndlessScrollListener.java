/*
 * Detects when a list is scrolled near its end, asks the subclass to load the next page, and
 * reports the first visible position on every scroll. loading starts true and clears once the item
 * count grows past the last recorded total. While loading is clear, coming within visibleThreshold
 * items of the end calls onLoadMore once and sets loading again until more items arrive.
 * resetState lets the owner set both counters to restart paging from a given total.
 */
package com.torritor.mixture.paging;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView的滚动监听，当前用于做分页滚动处理
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The total at the last completed load; growth beyond it marks the end of a pending load.
     */
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    private int firstVisibleItem;
    private int visibleItemCount;
    private int totalItemCount;

    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    public EndlessScrollListener(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    public void resetState(int previousTotalItemCount, boolean loading) {
        this.previousTotalItemCount = previousTotalItemCount;
        this.loading = loading;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // The child count covers attached rows, which can include rows that are only partly on
        // screen.
        visibleItemCount = view.getChildCount();
        if (linearLayoutManager != null) {
            totalItemCount = linearLayoutManager.getItemCount();
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        } else if (gridLayoutManager != null) {
            totalItemCount = gridLayoutManager.getItemCount();
            firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
        }
        if (loading) {
            // Example: with 20 items recorded, a page arrives and the total becomes 40; loading
            // clears and 40 becomes the new baseline.
            if (totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
        }
        // Example: with 40 items, 8 visible children and a threshold of 5, onLoadMore fires once
        // firstVisibleItem reaches 27, since 40 - 8 <= 27 + 5.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore();
            loading = true;
        }
        onListScrolled(firstVisibleItem, dx, dy);
    }

    public abstract void onLoadMore();//上拉加载

    public abstract void onListScrolled(int visibleItem, int dx, int dy);
}
