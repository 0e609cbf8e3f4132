/*
 * Builds RecyclerView layout managers: a vertical linear one, or a grid with a given span count in
 * the grid's default vertical orientation, where the spans are columns.
 */
package com.torritor.mixture.base2;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 获取LayoutManager的工具类
 */
public class LayoutManagerFactory {
    /**
     * @param context 上下文
     * @return 垂直线性布局LayoutManager
     */
    public static LinearLayoutManager createLinearLayoutManager(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Setting the orientation explicitly makes the returned manager vertical, whatever default
        // it has.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    /**
     * @param context context   上下文
     * @param count   spanCount 网格布局列数
     * @return GridLayoutManager
     */
    public static GridLayoutManager createGridLayoutManager(Context context, int count) {
        // count becomes the span count, so with the default vertical orientation it is the number
        // of columns.
        GridLayoutManager manager = new GridLayoutManager(context, count);
        return manager;
    }

}
