/*
 * Applies the reply to one page request onto SearchActivity's shared state. Status 999 starts a
 * re-login whose RetrySearchCallback repeats the request. Status 1 merges the page into the
 * products list and updates the paging flags. A reply that does not parse hides the loading
 * indicator and shows a no-data toast if nothing is listed.
 */
package com.torritor.mixture.activity;

import com.torritor.mixture.entity.product.ProductListItem;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.topbuy.R;

class SearchResultCallback implements NetCallBack {
    final SearchActivity activity;
    final String keyword;
    final boolean shouldSaveHistory;

    SearchResultCallback(SearchActivity activity, String keyword, boolean shouldSaveHistory) {
        this.activity = activity;
        this.keyword = keyword;
        this.shouldSaveHistory = shouldSaveHistory;
    }

    @Override
    public void onFail(Throwable ex) {
        activity.hideLoading();
        if (activity.refresh_layout != null) activity.refresh_layout.finishRefresh();
        if (activity.refresh_layout_pic != null) activity.refresh_layout_pic.finishRefresh();
        // Only a later page is rolled back. If page 3 fails, pageNo goes from 3 to 2 and
        // canLoadMore reopens, so the next scroll asks for page 3 again. A failed first page
        // leaves pageNo at 1 and canLoadMore false.
        if (activity.pageNo > 1) {
            activity.pageNo--;
            activity.canLoadMore = true;
        }
    }

    @Override
    public void onSuccess(String result) {
        activity.setHistoryMode(false);
        if (activity.refresh_layout != null) activity.refresh_layout.finishRefresh();
        if (activity.refresh_layout_pic != null) activity.refresh_layout_pic.finishRefresh();
        ProductListItem product = JsonParser.parserJson(result, ProductListItem.class);
        if (product != null) {
            if (product.getStatus() == 999) {
                AppActivityUtils.loginWithStoredCredentials(activity.activityContext, false,
                        new RetrySearchCallback(this));
            } else {
                if (product.getStatus() == 1) {
                    // Page 1 means a fresh search, so earlier results are dropped before this page
                    // is added.
                    if (activity.pageNo == 1) {
                        activity.products.clear();
                        activity.updateProducts(activity.products);
                    }
                    if (product.getRs() != null && product.getRs().getList() != null) {
                        activity.products.addAll(product.getRs().getList());
                        activity.updateProducts(activity.products);
                        // History and lastKeyword are only updated when the reply carries a list.
                        if (shouldSaveHistory) activity.saveHistory(keyword);
                        activity.lastKeyword = keyword;
                    }

                    activity.canLoadMore = true;
                    // totalPages arrives as text. Paging stops once it is no more than the page
                    // just fetched; for example, totalPages "3" with pageNo 3 sets noMoreData.
                    if (product.getPageInfo() != null && (NumberParser.parseInt(product.getPageInfo().getTotalPages()) <= activity.pageNo)) {
                        activity.noMoreData = true;
                        if (activity.picAdapter != null) {
                            activity.refresh_layout_pic.setLoadMoreEnable(false);
                            activity.recycler_view_pic.scrollBy(0, -1);
                        }
                        if (activity.listAdapter != null) {
                            activity.refresh_layout.setLoadMoreEnable(false);
                            activity.recycler_view.scrollBy(0, -1);
                        }
                    }
                }
                if (activity.products.isEmpty() && activity.pageNo > 2) {
                    ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data","No data", R.string.no_data));
                }
                // For status 999 the indicator stays shown while the re-login and the retried
                // request run.
                activity.hideLoading();
            }
        } else {
            activity.hideLoading();
            if (activity.products.isEmpty()) {
                ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_data","No data", R.string.no_data));
            }
        }
    }
}
