package com.torritor.mixture.activity;

import com.torritor.mixture.net.NetCallBack;

class RetryDeleteCallBack implements NetCallBack {
        final DeleteShopCallBack owner;

        RetryDeleteCallBack(DeleteShopCallBack owner) { this.owner = owner; }

        @Override
        public void onFail(Throwable error) {
            owner.activity.hideLoading();
        }

        @Override
        public void onSuccess(String content) {
            ShopSelectActivity.requestDeleteShop(owner.activity, owner.shop);
        }
    }
