// Stand-in for chanven CommonPullToRefresh (com.chanven.lib:cptr): not served by any registry.
package com.chanven.lib.cptr.loadmore;

/**
 * Told when the list end is reached (or the footer is tapped) with load-more on.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
