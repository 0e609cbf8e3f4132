/*
 * Continues a search after the re-login that a status-999 search reply starts.
 */
package com.torritor.mixture.activity;

import com.torritor.mixture.net.NetCallBack;

class RetrySearchCallback implements NetCallBack {
    final SearchResultCallback resultCallback;

    RetrySearchCallback(SearchResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFail(Throwable ex) {
        resultCallback.activity.hideLoading();
    }

    @Override
    public void onSuccess(String result) {
        // requestProducts increments pageNo before sending, so stepping back first makes it ask
        // for the same page again.
        resultCallback.activity.pageNo--;
        resultCallback.activity.requestProducts(resultCallback.keyword, resultCallback.shouldSaveHistory);
    }
}
