/*
 * Continues a SyncLanguageCallBack after the silent login. It restarts the sync at page 1 with the
 * same list, which page 1 clears; a failed login is forwarded with its cause.
 */
package com.torritor.mixture.util;

import com.torritor.mixture.net.NetCallBack;

class SyncLanguageRetryCallBack implements NetCallBack {
    final SyncLanguageCallBack outer;

    SyncLanguageRetryCallBack(SyncLanguageCallBack outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String json) {
        AppActivityUtils.syncMultiLanguage(outer.context, outer.list, 1, outer.callback);
    }

    @Override
    public void onFail(Throwable ex) {
        outer.callback.onFail(ex);
    }
}
