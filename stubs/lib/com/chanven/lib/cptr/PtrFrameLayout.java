// Stand-in for chanven CommonPullToRefresh (com.chanven.lib:cptr): not served by any registry.
package com.chanven.lib.cptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

/**
 * Pull-to-refresh frame around one content view. Dragging the content down while it is at its top
 * pulls a header into view; releasing past the header's height starts a refresh (PtrHandler) that
 * lasts until refreshComplete(). With a RecyclerView content whose adapter is a
 * RecyclerAdapterWithHF, load-more adds a footer from the factory and tells the listener when the
 * list is scrolled to its end or the footer is tapped.
 */
public abstract class PtrFrameLayout extends ViewGroup {

    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PULL = 1;
    protected static final int STATE_RELEASE_TO_REFRESH = 2;
    protected static final int STATE_REFRESHING = 3;
    protected static final int STATE_COMPLETE = 4;

    /** The content moves by the finger's distance divided by this. */
    private static final float RESISTANCE = 2f;
    private static final int DEFAULT_HEADER_HEIGHT_DP = 60;
    private static final int ANIMATION_DURATION = 200;

    private View headerView;
    private View contentView;
    private PtrHandler ptrHandler;
    private int state = STATE_IDLE;
    private int offset;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator offsetAnimator;

    private ILoadMoreViewFactory loadMoreViewFactory;
    private ILoadMoreViewFactory.ILoadMoreView loadMoreView;
    private RecyclerAdapterWithHF footerAdapter;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnable;
    private boolean loadingMore;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // No custom XML attributes are read here, unlike the library, which takes resistance,
        // durations and header and content ids from attrs.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Told whenever the pull state changes, to update the header.
     */
    protected abstract void onStateChanged(int state);

    protected void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child that is not the header becomes the content, and any further children are
        // ignored. The library throws when it hosts more than two children.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) {
                contentView = getChildAt(i);
                break;
            }
        }
        if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && loadMoreEnable && isAtListEnd(recyclerView)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        if (contentView != null) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            width = contentView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = contentView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        }
        if (contentView != null) {
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (contentView == null || headerView == null || !isEnabled()) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && state == STATE_IDLE && y - downY > touchSlop && canPull()) {
                    dragging = true;
                    lastY = y;
                    // The content stops handling this gesture once the pull takes it.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    pullBy((y - lastY) / RESISTANCE);
                    lastY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Here a refresh starts once the offset reaches the header's height. The
                    // library by default needs 1.2 times that height.
                    if (offset >= getHeaderHeight()) {
                        startRefresh();
                    } else {
                        animateOffsetTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canPull() {
        return ptrHandler != null && ptrHandler.checkCanDoRefresh(this, contentView, headerView);
    }

    private void pullBy(float dy) {
        int maxOffset = Math.max(getHeight() / 2, getHeaderHeight());
        setOffset(Math.max(0, Math.min(maxOffset, offset + Math.round(dy))));
        setState(offset >= getHeaderHeight() ? STATE_RELEASE_TO_REFRESH : STATE_PULL);
    }

    /**
     * Starts a refresh as if the header had been pulled down and released.
     */
    public void autoRefresh() {
        if (state != STATE_REFRESHING) {
            startRefresh();
        }
    }

    private void startRefresh() {
        setState(STATE_REFRESHING);
        animateOffsetTo(getHeaderHeight());
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    /**
     * Ends a running refresh and hides the header.
     */
    public void refreshComplete() {
        if (state == STATE_REFRESHING) {
            setState(STATE_COMPLETE);
            animateOffsetTo(0);
        }
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    private int getHeaderHeight() {
        if (headerView != null && headerView.getMeasuredHeight() > 0) {
            return headerView.getMeasuredHeight();
        }
        return Math.round(DEFAULT_HEADER_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            onStateChanged(newState);
        }
    }

    private void setOffset(int newOffset) {
        int delta = newOffset - offset;
        offset = newOffset;
        if (headerView != null) {
            headerView.offsetTopAndBottom(delta);
        }
        if (contentView != null) {
            contentView.offsetTopAndBottom(delta);
        }
        invalidate();
    }

    private void animateOffsetTo(final int target) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        offsetAnimator = ValueAnimator.ofInt(offset, target);
        offsetAnimator.setDuration(ANIMATION_DURATION);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        offsetAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && target == 0 && state != STATE_REFRESHING) {
                    setState(STATE_IDLE);
                }
            }
        });
        offsetAnimator.start();
    }

    public void setFooterView(ILoadMoreViewFactory factory) {
        loadMoreViewFactory = factory;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * On: the footer is shown ready to load. Off: no more loading, and a footer shows the end.
     */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        loadingMore = false;
        if (enable) {
            if (ensureLoadMoreView()) {
                loadMoreView.showNormal();
            }
        } else if (loadMoreView != null) {
            loadMoreView.showNomore();
        }
    }

    /**
     * Ends a running load-more; the footer shows ready again, or the end when there is no more.
     */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        if (loadMoreView != null) {
            if (hasMore && loadMoreEnable) {
                loadMoreView.showNormal();
            } else {
                loadMoreView.showNomore();
            }
        }
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    private boolean isAtListEnd(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return layoutManager instanceof LinearLayoutManager && adapter != null
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
    }

    private void startLoadMore() {
        if (!loadMoreEnable || loadingMore || state == STATE_REFRESHING || !ensureLoadMoreView()) {
            return;
        }
        loadingMore = true;
        loadMoreView.showLoading();
        if (onLoadMoreListener != null) {
            onLoadMoreListener.loadMore();
        }
    }

    /**
     * Adds the footer to the list's current adapter once; false when the content has no
     * RecyclerAdapterWithHF (yet) or no factory is set.
     */
    private boolean ensureLoadMoreView() {
        if (!(contentView instanceof RecyclerView) || loadMoreViewFactory == null) {
            return false;
        }
        final RecyclerView recyclerView = (RecyclerView) contentView;
        if (!(recyclerView.getAdapter() instanceof RecyclerAdapterWithHF)) {
            return false;
        }
        if (recyclerView.getAdapter() == footerAdapter) {
            return true;
        }
        footerAdapter = (RecyclerAdapterWithHF) recyclerView.getAdapter();
        loadMoreView = loadMoreViewFactory.madeLoadMoreView();
        loadMoreView.init(new ILoadMoreViewFactory.FootViewAdder() {
            @Override
            public View addFootView(int layoutId) {
                View footer = LayoutInflater.from(getContext()).inflate(layoutId, recyclerView, false);
                footerAdapter.addFooter(footer);
                return footer;
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        return true;
    }
}
