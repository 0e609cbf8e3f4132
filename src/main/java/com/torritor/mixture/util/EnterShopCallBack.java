/*
 * Handles the reply to the shop lookup posted by fetchShopInfo. Status 999 triggers a silent login
 * and then repeats the lookup through EnterShopRetryCallBack. Status 1 with data records the
 * command and the shop's sys id in AppPrefs. Every other parsed reply is passed on as raw JSON for
 * enterShop to interpret, whatever its status.
 */
package com.torritor.mixture.util;

import android.content.Context;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.entity.BaseEntity;
import com.torritor.mixture.entity.ShopInfo;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;

class EnterShopCallBack implements NetCallBack {
    final Context context;
    final String command;
    final NetCallBack callback;

    EnterShopCallBack(Context context, String command, NetCallBack callback) {
        this.context = context;
        this.command = command;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json) {
        BaseEntity<ShopInfo> shopInfo = JsonParser.parserJson(json, ShopInfo.class);
        if (shopInfo == null) {
            callback.onFail(null);

        } else if (shopInfo.getStatus() == 999) {
            AppActivityUtils.loginWithStoredCredentials(context, false, new EnterShopRetryCallBack(this));
        } else {
            if (shopInfo.getStatus() == 1 && shopInfo.getData() != null) {
                AppPrefs.setShopCommand(command);
                AppPrefs.setShopSysId(shopInfo.getData().getSys_id());
            }
            callback.onSuccess(json);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        // A network error is reported without its throwable.
        callback.onFail(null);
    }
}
