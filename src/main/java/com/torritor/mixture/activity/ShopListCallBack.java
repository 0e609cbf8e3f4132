/*
 * Applies a shop-list reply to ShopSelectActivity, stopping the refresh spinner first. A parsed
 * reply with status 1 replaces shopList and hands it to the adapter. Status 999 defers everything
 * to a re-login and RetryShopListCallBack, so isLoading and the loading indicator stay set until
 * that retry ends.
 */
package com.torritor.mixture.activity;

import com.torritor.mixture.entity.BaseEntity;
import com.torritor.mixture.entity.ShopInfo;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.util.AppActivityUtils;

class ShopListCallBack implements NetCallBack {
        final ShopSelectActivity activity;
        final boolean isRefresh;

        ShopListCallBack(ShopSelectActivity activity, boolean isRefresh) {
            this.activity = activity;
            this.isRefresh = isRefresh;
        }

        @Override
        public void onFail(Throwable error) {
            // Posting through a view runs the reset on the UI thread, and the 200 ms delay keeps
            // tab taps ignored for a moment after the reply.
            activity.tv_merchant_list.postDelayed(new ResetLoadingOnFailTask(this), 200);
            activity.hideLoading();
            activity.refresh_layout.finishRefresh();
        }

        @Override
        public void onSuccess(String content) {
            activity.refresh_layout.finishRefresh();
            BaseEntity entity = JsonParser.parserJson(content, ShopInfo.class);
            if (null != entity) {
                if (entity.getStatus() == 999) {
                    AppActivityUtils.loginWithStoredCredentials(activity.activityContext, false, new RetryShopListCallBack(this));
                } else {
                    if (entity.getStatus() == 1) {
                        activity.shopList = entity.getList();
                        // An empty result gets the null placeholder. Only a non-empty one has its
                        // saved order re-applied, since restoreShopOrder expects no null entry.
                        if (activity.shopList.size() == 0) {
                            activity.shopList.add(null);
                        } else {
                            activity.restoreShopOrder();
                        }
                        activity.adapter.setItems(activity.shopList);
                    }
                    activity.tv_merchant_list.postDelayed(new ResetLoadingTask(this), 200);
                    activity.hideLoading();
                }
            } else {
                activity.tv_merchant_list.postDelayed(new ResetLoadingOnEmptyTask(this), 200);
                activity.hideLoading();
            }
        }
    }
