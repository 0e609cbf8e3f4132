/*
 * Finishes the re-login started when a shop-list reply had status 999. Success reloads the same
 * tab with the original refresh flag; failure only hides the loading indicator.
 */
package com.torritor.mixture.activity;

import com.torritor.mixture.net.NetCallBack;

class RetryShopListCallBack implements NetCallBack {
        final ShopListCallBack owner;

        RetryShopListCallBack(ShopListCallBack owner) { this.owner = owner; }

        @Override
        public void onFail(Throwable error) {
            owner.activity.hideLoading();
        }

        @Override
        public void onSuccess(String content) {
            ShopSelectActivity.reloadShopList(owner.activity, owner.isRefresh);
        }
    }
