/*
 * Continues a ShopConfigCallBack after the silent login. Success calls intoShop again for the same
 * shop and callback; a failed login is forwarded with its cause.
 */
package com.torritor.mixture.util;

import com.torritor.mixture.net.NetCallBack;

class ShopConfigRetryCallBack implements NetCallBack {
    final ShopConfigCallBack outer;

    ShopConfigRetryCallBack(ShopConfigCallBack outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String json) {
        AppActivityUtils.intoShop(outer.context, outer.shopInfo, outer.callback);
    }

    @Override
    public void onFail(Throwable ex) {
        outer.callback.onFail(ex);
    }
}
