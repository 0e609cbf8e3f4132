package com.torritor.mixture.activity;

import com.torritor.mixture.net.NetCallBack;

/**
 * Once the stored-credential login succeeds, it repeats the delete for the same address id. A
 * failed login ends the loading view.
 */
class RetryDeleteCallBack implements NetCallBack {
    final DeleteAddressCallBack callBack;

    RetryDeleteCallBack(DeleteAddressCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onFail(Throwable t) {
        callBack.activity.hideLoading();
    }

    @Override
    public void onSuccess(String result) {
        // This retry goes through deleteAddress again, so a second 999 response loops through
        // another login.
        callBack.activity.deleteAddress(callBack.addressId);
    }
}
