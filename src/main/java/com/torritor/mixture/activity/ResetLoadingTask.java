/*
 * Clears isLoading 200 ms after a parsed, non-999 shop-list reply, so tab switches work again.
 */
package com.torritor.mixture.activity;

class ResetLoadingTask implements Runnable {
        final ShopListCallBack owner;

        ResetLoadingTask(ShopListCallBack owner) { this.owner = owner; }

        @Override
        public void run() {
            owner.activity.isLoading = false;
        }
    }
