/*
 * Continues a LoginCallBack after the silent login. Success repeats login with the same user name,
 * password and callback; a failed login is forwarded with its cause.
 */
package com.torritor.mixture.util;

import com.torritor.mixture.net.NetCallBack;

class LoginRetryCallBack implements NetCallBack {
    final LoginCallBack outer;

    LoginRetryCallBack(LoginCallBack outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String json) {
        AppActivityUtils.login(outer.context, outer.user_name, outer.password, outer.callback);
    }

    @Override
    public void onFail(Throwable ex) {
        outer.callback.onFail(ex);
    }
}
