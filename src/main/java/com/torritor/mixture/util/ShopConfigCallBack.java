/*
 * Handles the reply to intoShop, the shop-config request that carries no shop parameters. On
 * status 1 it attaches the known shopInfo to the parsed config, stores the currency setting and
 * the shop, then syncs language strings. The caller receives the config serialised back to JSON
 * whether or not the sync succeeds. Status 999 logs in again and repeats intoShop through
 * ShopConfigRetryCallBack; other statuses show the fail dialog with the server message.
 */
package com.torritor.mixture.util;

import android.content.Context;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.entity.ShopConfig;
import com.torritor.mixture.entity.ShopInfo;
import com.torritor.mixture.entity.language.Data;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.topbuy.R;

import java.util.ArrayList;
import java.util.List;

class ShopConfigCallBack implements NetCallBack {
    final Context context;
    final ShopInfo shopInfo;
    final NetCallBack callback;

    ShopConfigCallBack(Context context, ShopInfo shopInfo, NetCallBack callback) {
        this.context = context;
        this.shopInfo = shopInfo;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json) {
        ShopConfig shopConfig = JsonParser.parserJson(json, ShopConfig.class);
        if (shopConfig == null) {
            callback.onFail(null);

        } else if (shopConfig.getStatus() == 999) {
            AppActivityUtils.loginWithStoredCredentials(context, false, new ShopConfigRetryCallBack(this));
        } else if (shopConfig.getStatus() == 1) {
            // Must run before createJson, so the JSON sent to the caller includes the shop.
            shopConfig.setShopInfo(shopInfo);
            AppPrefs.setCurrencySymbol(shopConfig.getFixed_config());
            AppPrefs.saveShopInfo(shopInfo);
            List<Data> serverLanguageList = new ArrayList<>();
            AppActivityUtils.syncMultiLanguage(context, serverLanguageList, 1, new NetCallBack() {
                @Override
                public void onSuccess(String json) {
                    callback.onSuccess(JsonParser.createJson(shopConfig));
                }

                @Override
                public void onFail(Throwable ex) {
                    // A failed sync only shows a toast asking the user to sync by hand. The config
                    // is still reported as success, because the shop was already saved.
                    ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("synchronization_failed", "Failure; Pls To Synchronize In Manual. ", R.string.synchronization_failed));
                    callback.onSuccess(JsonParser.createJson(shopConfig));
                }
            });

        } else {
            AppActivityUtils.showFailDialog(context, shopConfig.getInfo(), null, callback);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        callback.onFail(null);
    }
}
