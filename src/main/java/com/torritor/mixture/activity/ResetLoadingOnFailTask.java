/*
 * Clears isLoading 200 ms after a failed shop-list request, so tab switches work again.
 */
package com.torritor.mixture.activity;

class ResetLoadingOnFailTask implements Runnable {
        final ShopListCallBack owner;

        ResetLoadingOnFailTask(ShopListCallBack owner) { this.owner = owner; }

        @Override
        public void run() {
            owner.activity.isLoading = false;
        }
    }
