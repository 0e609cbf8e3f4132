/*
 * Continues an IntoShopCallBack after the silent login. Success repeats enterShopWithCommand for
 * the same shop and callback; a failed login is forwarded with its cause.
 */
package com.torritor.mixture.util;

import com.torritor.mixture.net.NetCallBack;

class IntoShopRetryCallBack implements NetCallBack {
    final IntoShopCallBack outer;

    IntoShopRetryCallBack(IntoShopCallBack outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String json) {
        AppActivityUtils.enterShopWithCommand(outer.context, outer.shopInfo, outer.callback);
    }

    @Override
    public void onFail(Throwable ex) {
        outer.callback.onFail(ex);
    }
}
