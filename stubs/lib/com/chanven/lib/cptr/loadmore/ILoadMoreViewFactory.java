// Stand-in for chanven CommonPullToRefresh (com.chanven.lib:cptr): not served by any registry.
package com.chanven.lib.cptr.loadmore;

import android.view.View;

/**
 * Makes the load-more footer of a list; the frame switches it between its three states.
 */
public interface ILoadMoreViewFactory {

    ILoadMoreView madeLoadMoreView();

    interface ILoadMoreView {
        /**
         * Builds the footer through the adder; a tap on it in the normal state runs the listener.
         */
        void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener);

        void showNormal();

        void showLoading();

        void showNomore();
    }

    interface FootViewAdder {
        /**
         * Inflates the layout and appends it to the list as a footer; returns the footer view.
         */
        View addFootView(int layoutId);
    }
}
