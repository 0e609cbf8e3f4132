/*
 * After a re-login, re-issues the product-detail request with the original dialog flag; if the
 * login fails, it hides the loading indicator instead.
 */
package com.torritor.mixture.activity;

import com.torritor.mixture.net.NetCallBack;

class RetryCallback
implements NetCallBack {
    final InfoCallback infoCallback;

    RetryCallback(InfoCallback infoCallback) {
        this.infoCallback = infoCallback;
    }

    public void onFail(Throwable th) {
        this.infoCallback.activity.hideLoading();
    }

    public void onSuccess(String result) {
        this.infoCallback.activity.loadProductInfo(this.infoCallback.showDialog);
    }
}
