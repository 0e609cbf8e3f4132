/*
 * Holds a content child and, to its right beyond its own bounds, menu children. The menus appear
 * by scrolling the layout itself, so getScrollX() is how far the menu is open, from 0 (closed) to
 * menuWidth (fully open). Interception decides whether a gesture is a horizontal swipe, a tap that
 * closes an open menu, or something for the children. onTouchEvent then drags the scroll and, on
 * release, animates it open or closed. menuWidth comes from onMeasure, so measuring must happen
 * before touches are handled.
 */
package com.torritor.mixture.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Row with a swipe menu: the first child is the content and fills the row; the other children are
 * menu buttons laid out to its right, as high as the content. Swiping left reveals them; a swipe
 * back, or a tap on the content while open, hides them again.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * The distance in pixels a finger must move before a move counts as a swipe.
     */
    private final int touchSlop;
    /**
     * The total width of the visible menus, set on every measure; it is also the largest scroll
     * offset.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * True from the moment a move passes the slop horizontally until the finger lifts.
     */
    private boolean swiping;
    /**
     * Set when a down lands on the visible content while the menu is open; the matching up then
     * closes the menu.
     */
    private boolean closeOnUp;
    private ValueAnimator scrollAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            // The content is measured against the parent's spec, so content set to match_parent
            // fills the row.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        menuWidth = 0;
        // Menus get exactly the content's height.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            // A fixed layout width stays exact; wrap_content and match_parent are both measured
            // without a limit, so a match_parent menu takes its natural width.
            int menuWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    menu.getLayoutParams().width);
            menu.measure(menuWidthSpec, menuHeightSpec);
            menuWidth += menu.getMeasuredWidth();
        }
        // The row is sized by the content alone; the menus lie beyond its right edge and show only
        // through scrolling.
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        int left = content.getMeasuredWidth();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            // Menus are placed one after another from the content's right edge: with content 1080
            // px wide, two 120 px menus span 1080 to 1320.
            menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
            left += menu.getMeasuredWidth();
        }
        // If the menus shrank while open, for example because one became GONE, the scroll is
        // pulled back so no empty space shows.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                swiping = false;
                // While open, a touch on the content only closes the menu.
                closeOnUp = getScrollX() > 0 && downX < getWidth() - getScrollX();
                // For example, with width 1080 and scroll 240 the content shows over x 0 to 840: a
                // down at x 500 is intercepted and kept from the content, while a down at x 900
                // lands on a menu and passes through to it.
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // A row nested inside (a spec row of a product row) swipes itself.
                if (menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                        && !hasSwipeMenuAt(this, downX + getScrollX(), downY)) {
                    // The swipe starts from the current x, so the slop distance already covered
                    // does not cause a jump.
                    startSwipe(event.getX());
                    // Intercepting sends this event and the later ones to onTouchEvent, and sends
                    // a cancel to the child that had them.
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                // Consuming the down keeps later events coming here when no child took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && menuWidth > 0 && Math.abs(event.getX() - downX) > touchSlop
                        && Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    startSwipe(event.getX());
                }
                if (swiping) {
                    // The scroll moves opposite to the finger: a finger moving 30 px left from
                    // scroll 100 gives 130, which is then clamped to 0..menuWidth.
                    int scrollX = Math.round(getScrollX() - (event.getX() - lastX));
                    scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Snaps to whichever end is nearer: with menuWidth 240, a release at 130 opens
                    // the menu fully and a release at 110 closes it.
                    smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                } else if (closeOnUp) {
                    // A tap on the content of an open row closes the row, and the content never
                    // receives that touch.
                    smoothScrollTo(0);
                }
                closeOnUp = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Whether a SwipeMenuLayout below group lies under the point (in group's content coordinates).
     */
    private static boolean hasSwipeMenuAt(ViewGroup group, float x, float y) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only visible children whose bounds contain the point are searched, with the point in
            // the parent's coordinates.
            if (child.getVisibility() != VISIBLE || x < child.getLeft() || x >= child.getRight()
                    || y < child.getTop() || y >= child.getBottom()) {
                continue;
            }
            if (child instanceof SwipeMenuLayout) {
                return true;
            }
            // Before searching deeper, the point is moved into the child's own content
            // coordinates, including its scroll.
            if (child instanceof ViewGroup && hasSwipeMenuAt((ViewGroup) child,
                    x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY())) {
                return true;
            }
        }
        return false;
    }

    private void startSwipe(float x) {
        swiping = true;
        lastX = x;
        if (getParent() != null) {
            // Stops an enclosing list from intercepting this gesture until it ends, for example to
            // scroll vertically.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Hides the menu at once, e.g. when the row is bound to other data.
     */
    public void quickClose() {
        if (scrollAnimator != null) {
            // A running snap animation is stopped first, or its next update would scroll the row
            // away from 0 again.
            scrollAnimator.cancel();
        }
        scrollTo(0, 0);
    }

    private void smoothScrollTo(int x) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // Each call starts from the current offset and cancels any earlier animation, so two
        // animations never compete for the scroll.
        scrollAnimator = ValueAnimator.ofInt(getScrollX(), x);
        scrollAnimator.setDuration(200);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        scrollAnimator.start();
    }
}
