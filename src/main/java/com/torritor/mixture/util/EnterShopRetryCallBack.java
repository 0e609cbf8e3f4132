/*
 * Continues an EnterShopCallBack after the silent login. Success repeats fetchShopInfo with the
 * same context, command and final callback; a failed login reaches that callback with its cause.
 */
package com.torritor.mixture.util;

import com.torritor.mixture.net.NetCallBack;

class EnterShopRetryCallBack implements NetCallBack {
    final EnterShopCallBack outer;

    EnterShopRetryCallBack(EnterShopCallBack outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String json) {
        AppActivityUtils.fetchShopInfo(outer.context, outer.command, outer.callback);
    }

    @Override
    public void onFail(Throwable ex) {
        outer.callback.onFail(ex);
    }
}
