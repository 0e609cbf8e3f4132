/*
 * Clears isLoading 200 ms after an unparseable shop-list reply, so tab switches work again.
 */
package com.torritor.mixture.activity;

class ResetLoadingOnEmptyTask implements Runnable {
        final ShopListCallBack owner;

        ResetLoadingOnEmptyTask(ShopListCallBack owner) { this.owner = owner; }

        @Override
        public void run() {
            owner.activity.isLoading = false;
        }
    }
