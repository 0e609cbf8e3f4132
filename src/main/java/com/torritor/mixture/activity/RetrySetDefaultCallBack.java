/*
 * After a stored-credential login, repeats the set-default request by calling setDefaultAddress
 * with the position the original SetDefaultAddressCallBack held; a failed login only ends the
 * loading view.
 */
package com.torritor.mixture.activity;

import com.torritor.mixture.net.NetCallBack;

class RetrySetDefaultCallBack implements NetCallBack {
    final SetDefaultAddressCallBack callBack;

    RetrySetDefaultCallBack(SetDefaultAddressCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onFail(Throwable t) {
        callBack.activity.hideLoading();
    }

    @Override
    public void onSuccess(String result) {
        // setDefaultAddress rebuilds the request from addressList at this position, so the retried
        // update reads the list as it is now.
        callBack.activity.setDefaultAddress(callBack.position);
    }
}
