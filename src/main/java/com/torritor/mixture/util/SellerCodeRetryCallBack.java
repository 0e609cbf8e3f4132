/*
 * Continues a SellerCodeCallBack after the silent login. Success calls verifySellerCode again with
 * the same code and callback; a failed login is forwarded with its cause.
 */
package com.torritor.mixture.util;

import com.torritor.mixture.net.NetCallBack;

class SellerCodeRetryCallBack implements NetCallBack {
    final SellerCodeCallBack outer;

    SellerCodeRetryCallBack(SellerCodeCallBack outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String json) {
        AppActivityUtils.verifySellerCode(outer.context, outer.qrCode, outer.callback);
    }

    @Override
    public void onFail(Throwable ex) {
        outer.callback.onFail(ex);
    }
}
