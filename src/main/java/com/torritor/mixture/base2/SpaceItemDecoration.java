/*
 * Adds space around RecyclerView items: edge values at the outer borders and gaps between
 * neighbours, chosen from each item's adapter position, the item count and the layout manager.
 * Linear managers, and grids with one span, use the single-line rules. Grids with more spans use
 * the row and column rules, and staggered grids get no offsets. The horizontal gap is split in
 * half between neighbours, while the vertical gap goes whole on the top of each item that has
 * another item above it.
 */
package com.torritor.mixture.base2;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * RecyclerView External Items Spacing Decoration
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gaps between neighbours; horizontalSpacing is applied as horizontalSpacing / 2 on each side,
     * so an odd value loses one pixel.
     */
    private int horizontalSpacing;
    private int verticalSpacing;

    /**
     * Outer padding applied at the borders of the whole list.
     */
    private int leftEdge;
    private int rightEdge;
    private int topEdge;
    private int bottomEdge;

    public SpaceItemDecoration(int horizontalSpacing, int verticalSpacing, int leftEdge, int topEdge, int rightEdge, int bottomEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;

        this.leftEdge = leftEdge;
        this.topEdge = topEdge;
        this.rightEdge = rightEdge;
        this.bottomEdge = bottomEdge;
    }

    private void setHorizontalOffsets(Rect outRect, int position, int itemCount) {
        // In a single row every item gets the top and bottom edges, the first item gets leftEdge
        // and the last gets rightEdge. With only one item the first branch applies, so its right
        // side gets half the spacing instead of rightEdge.
        if (position == 0) outRect.set(leftEdge, topEdge, horizontalSpacing / 2, bottomEdge);
        else if (position == itemCount - 1)
            outRect.set(horizontalSpacing / 2, topEdge, rightEdge, bottomEdge);
        else
            outRect.set(horizontalSpacing / 2, topEdge, horizontalSpacing / 2, bottomEdge);
    }

    private void setVerticalOffsets(Rect outRect, int position, int itemCount) {
        // In a single column every item gets the left and right edges, the first item gets
        // topEdge, the last gets bottomEdge, and every other item gets verticalSpacing above it.
        if (position == 0) outRect.set(leftEdge, topEdge, rightEdge, 0);
        else if (position == itemCount - 1)
            outRect.set(leftEdge, verticalSpacing, rightEdge, bottomEdge);
        else outRect.set(leftEdge, verticalSpacing, rightEdge, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // super clears outRect to zero, so when no branch below applies the item gets no offsets.
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it;
        // in the reverse order, grids would get the linear rules.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {//列表使用GridLayoutManager

            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();

            if (GridLayoutManager.VERTICAL == layoutManager.getOrientation()) {//垂直方向

                // One span goes to the single-line rules because (position + 1) % 1 is always 0,
                // which would treat every item as the last column.
                if (spanCount == 1) setVerticalOffsets(outRect, itemPosition, itemCount);
                else setGridVerticalOffsets(outRect, itemPosition, itemCount, spanCount);

            } else if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {//水平方向
                if (spanCount == 1) setHorizontalOffsets(outRect, itemPosition, itemCount);
                else setGridHorizontalOffsets(outRect, itemPosition, itemCount, spanCount);
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {//列表使用LinearLayoutManager

            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (LinearLayoutManager.VERTICAL == layoutManager.getOrientation()) {//垂直方向
                setVerticalOffsets(outRect, itemPosition, itemCount);
            } else if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {//水平方向
                setHorizontalOffsets(outRect, itemPosition, itemCount);
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {//列表使用StaggeredGridLayoutManager

        }

    }

    private void setGridHorizontalOffsets(Rect outRect, int itemPosition, int itemCount, int spanCount) {
        // rowCount is the number of lines rounded up; for example, 7 items in 3 spans give 2 + 1 =
        // 3.
        int rowCount = itemCount / spanCount + (itemCount % spanCount == 0 ? 0 : 1);

        int row = itemPosition / spanCount;
        // column counts from 1, with the last column mapped to 0. With 3 spans, positions 0, 1 and
        // 2 give columns 1, 2 and 0.
        int column = (itemPosition + 1) % spanCount;

        // In a horizontal grid, column 1 is the top line and gets topEdge, column 0 is the bottom
        // line and gets bottomEdge, and row 0 and the last row get leftEdge and rightEdge.
        if (column == 1) {
            outRect.set(row == 0 ? leftEdge : horizontalSpacing / 2, topEdge, row == rowCount - 1 ? rightEdge : horizontalSpacing / 2, 0);
        } else if (column == 0) {
            outRect.set(row == 0 ? leftEdge : horizontalSpacing / 2, verticalSpacing, row == rowCount - 1 ? rightEdge : horizontalSpacing / 2, bottomEdge);
        } else outRect.set(row == 0 ? leftEdge : horizontalSpacing / 2, verticalSpacing, row == rowCount - 1 ? rightEdge : horizontalSpacing / 2, 0);
    }

    private void setGridVerticalOffsets(Rect outRect, int itemPosition, int itemCount, int spanCount) {
        int rowCount = itemCount / spanCount + (itemCount % spanCount == 0 ? 0 : 1);

        int row = itemPosition / spanCount;
        int column = (itemPosition + 1) % spanCount;

        // Example with 3 spans and 7 items: position 6 is in row 2, the last row, and in column 1,
        // so it gets leftEdge, verticalSpacing on top, half the spacing on the right and
        // bottomEdge.
        if (column == 1) {
            outRect.set(leftEdge, row == 0 ? topEdge : verticalSpacing, horizontalSpacing / 2, row == rowCount - 1 ? bottomEdge : 0);
        } else if (column == 0) {
            outRect.set(horizontalSpacing / 2, row == 0 ? topEdge : verticalSpacing, rightEdge, row == rowCount - 1 ? bottomEdge : 0);
        } else outRect.set(horizontalSpacing / 2, row == 0 ? topEdge : verticalSpacing, horizontalSpacing / 2, row == rowCount - 1 ? bottomEdge : 0);
    }
}
