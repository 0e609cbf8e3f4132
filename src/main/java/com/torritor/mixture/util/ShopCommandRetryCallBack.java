/*
 * Continues a ShopCommandCallBack after the silent login. Success calls enterShopBySysId again
 * with the stored sys id and callback; a failed login is forwarded with its cause.
 */
package com.torritor.mixture.util;

import com.torritor.mixture.net.NetCallBack;

class ShopCommandRetryCallBack implements NetCallBack {
    final ShopCommandCallBack outer;

    ShopCommandRetryCallBack(ShopCommandCallBack outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String json) {
        AppActivityUtils.enterShopBySysId(outer.context, outer.command, outer.callback);
    }

    @Override
    public void onFail(Throwable ex) {
        outer.callback.onFail(ex);
    }
}
