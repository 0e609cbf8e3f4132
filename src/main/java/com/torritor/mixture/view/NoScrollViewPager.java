/*
 * Adds setNoScroll as an inverted alias for the parent's setScanScroll.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The product screen's name for CustomViewPager: swiping can be switched off, setCurrentItem still
 * changes the page.
 */
public class NoScrollViewPager extends CustomViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        // Passing noScroll as true sends false to setScanScroll.
        setScanScroll(!noScroll);
    }
}
