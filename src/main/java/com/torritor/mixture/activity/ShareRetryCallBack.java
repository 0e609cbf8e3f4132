/*
 * Repeats an order fetch after the stored-credential login, reusing the original callback's
 * activity and share flags; a failed login just hides loading.
 */
package com.torritor.mixture.activity;

import com.torritor.mixture.net.NetCallBack;

class ShareRetryCallBack implements NetCallBack {
    final ShareCallBack shareCallBack;

    ShareRetryCallBack(ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    @Override
    public void onFail(Throwable ex) {
        shareCallBack.activity.hideLoading();
    }

    @Override
    public void onSuccess(final String resultJson) {
        shareCallBack.activity.shareOrder(shareCallBack.isShare, shareCallBack.isWeChat);
    }
}
