/*
 * Wraps the pull-to-refresh frame. A PtrHandler lets a pull start only when refresh is enabled, a
 * listener is set and the list is at its top; it then hands the frame to OnRefreshListener.
 * Load-more calls arrive through the library's own listener type and are passed to this class's
 * OnLoadMoreListener.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;

/**
 * Pull-to-refresh frame around one list, with the app's load-more footer (LoadMoreViewFactory).
 * Pull-to-refresh works once it is enabled and has a listener; refreshComplete() (or
 * finishRefresh()) ends both a refresh and a running load-more.
 */
public class RefreshLayout extends PtrClassicFrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PtrFrameLayout frame);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Refresh is off by default, so a screen gets pull-to-refresh only after calling
     * setRefreshEnable(true).
     */
    private boolean refreshEnable = false;
    private OnRefreshListener refreshListener;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFooterView(new LoadMoreViewFactory());
        // checkCanDoRefresh runs as the user pulls; canScrollVertically(-1) is true while the
        // content can still scroll up, so a pull in the middle of the list scrolls it instead.
        setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Only from the top of the list.
                return refreshEnable && refreshListener != null && !content.canScrollVertically(-1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (refreshListener != null) {
                    refreshListener.onRefresh(frame);
                }
            }
        });
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setLoadMoreListener(final OnLoadMoreListener listener) {
        setOnLoadMoreListener(new com.chanven.lib.cptr.loadmore.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The listener passed in is called without a null check on each load-more, so it
                // must not be null.
                listener.onLoadMore();
            }
        });
    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();
        // The finished request may have been a load-more rather than a refresh, so a running
        // load-more footer is also ended.
        if (isLoadingMore()) {
            loadMoreComplete(true);
        }
    }

    public void finishRefresh() {
        // Same as refreshComplete.
        refreshComplete();
    }
}
