/*
 * Handles the server reply to a shop deletion for ShopSelectActivity. A reply with status 999 logs
 * in again with stored credentials and hands this callback to RetryDeleteCallBack. Status 1
 * removes the shop from the activity's list, saves the new order and redraws. Every other outcome,
 * including an unparseable reply, only hides the loading indicator.
 */
package com.torritor.mixture.activity;

import com.torritor.mixture.entity.BaseEntity;
import com.torritor.mixture.entity.NoData;
import com.torritor.mixture.entity.ShopInfo;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.util.AppActivityUtils;

class DeleteShopCallBack implements NetCallBack {
        final ShopSelectActivity activity;
        final ShopInfo shop;

        DeleteShopCallBack(ShopSelectActivity activity, ShopInfo shop) {
            this.activity = activity;
            this.shop = shop;
        }

        @Override
        public void onFail(Throwable error) {
            activity.hideLoading();
        }

        @Override
        public void onSuccess(String content) {
            BaseEntity entity = JsonParser.parserJson(content, NoData.class);
            if (null != entity) {
                if (entity.getStatus() == 999) {
                    AppActivityUtils.loginWithStoredCredentials(activity.activityContext, false, new RetryDeleteCallBack(this));
                } else {
                    if (entity.getStatus() == 1) {
                        activity.shopList.remove(shop);
                        // An emptied list gets its single null placeholder back, which the
                        // activity's click handler and saveShopList both skip.
                        if (activity.shopList.isEmpty()) {
                            activity.shopList.add(null);
                        }
                        activity.saveShopList();
                        activity.adapter.notifyDataSetChanged();
                    }
                    activity.hideLoading();
                }
            } else {
                activity.hideLoading();
            }
        }
    }
