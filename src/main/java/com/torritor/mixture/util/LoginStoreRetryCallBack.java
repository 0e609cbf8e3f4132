/*
 * Continues a LoginStoreCallBack after the silent login. Success calls loginStore again with the
 * same params and callback; a failed login is forwarded with its cause.
 */
package com.torritor.mixture.util;

import com.torritor.mixture.net.NetCallBack;

class LoginStoreRetryCallBack implements NetCallBack {
    final LoginStoreCallBack outer;

    LoginStoreRetryCallBack(LoginStoreCallBack outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String json) {
        AppActivityUtils.loginStore(outer.context, outer.params, outer.callback);
    }

    @Override
    public void onFail(Throwable ex) {
        outer.callback.onFail(ex);
    }
}
