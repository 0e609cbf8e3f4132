/*
 * A ScrollView that passes every change of scroll offset to one optional listener.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll position, so a screen can fade its title bar in as the
 * content scrolls.
 */
public class DiscolorScrollView extends ScrollView {

    public interface ScrollListener {
        /**
         * x and y are the new horizontal and vertical scroll offsets.
         */
        void onScroll(int x, int y);
    }

    /**
     * There is at most one listener: setting another replaces it, and setting null stops the
     * callbacks.
     */
    private ScrollListener scrollListener;

    public DiscolorScrollView(Context context) {
        super(context);
    }

    public DiscolorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscolorScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollistener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // This is called for every offset change, whether from a drag, a fling or a
            // programmatic scroll; only the new offsets are passed on, not the old ones.
            scrollListener.onScroll(l, t);
        }
    }
}
