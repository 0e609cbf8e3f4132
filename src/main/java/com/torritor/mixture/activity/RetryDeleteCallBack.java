package com.torritor.mixture.activity;

import com.torritor.mixture.net.NetCallBack;

/**
 * Once the stored-credential login succeeds, it repeats the delete for the same address id, or
 * for the same shop when it was made by DeleteShopCallBack. A failed login ends the loading view.
 */
class RetryDeleteCallBack implements NetCallBack {
    final DeleteAddressCallBack callBack;
    final DeleteShopCallBack owner;

    RetryDeleteCallBack(DeleteAddressCallBack callBack) {
        this.callBack = callBack;
        this.owner = null;
    }

    RetryDeleteCallBack(DeleteShopCallBack owner) { this.owner = owner; this.callBack = null; }

    @Override
    public void onFail(Throwable t) {
        if (owner != null) {
            owner.activity.hideLoading();
            return;
        }
        callBack.activity.hideLoading();
    }

    @Override
    public void onSuccess(String result) {
        if (owner != null) {
            ShopSelectActivity.requestDeleteShop(owner.activity, owner.shop);
            return;
        }
        // This retry goes through deleteAddress again, so a second 999 response loops through
        // another login.
        callBack.activity.deleteAddress(callBack.addressId);
    }
}
