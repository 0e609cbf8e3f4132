/*
 * Handles the reply to the command-delay request sent by enterShopBySysId. Status 1 clears the
 * shop prefs and shows the server message in a dialog with only a confirm button. Confirming
 * returns to shop selection for the matching app name. Otherwise it logs out and finishes the
 * activity, unless already on LoginActivity2, and the callback is told the flow failed. Status 999
 * logs in again and repeats the request; any other outcome reports onFail(null) at once.
 */
package com.torritor.mixture.util;

import android.content.Context;
import android.view.View;

import com.torritor.mixture.activity.LoginActivity2;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.entity.BaseEntity;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.view.HintDialog;

import com.torritor.topbuy.R;

class ShopCommandCallBack implements NetCallBack {
    final Context context;
    /**
     * This field holds the sys_id passed to enterShopBySysId, and ShopCommandRetryCallBack passes
     * it back there unchanged.
     */
    final String command;
    final NetCallBack callback;

    ShopCommandCallBack(Context context, String command, NetCallBack callback) {
        this.context = context;
        this.command = command;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json) {
        BaseEntity baseEntity = JsonParser.parserJson(json, BaseEntity.class);
        if (baseEntity == null) {
            callback.onFail(null);

        } else if (baseEntity.getStatus() == 999) {
            AppActivityUtils.loginWithStoredCredentials(context, false, new ShopCommandRetryCallBack(this));
        } else if (baseEntity.getStatus() == 1) {
            // The shop prefs are cleared again so no shop stays current while the dialog sends the
            // user elsewhere.
            AppPrefs.setShopCommand("");
            AppPrefs.setShopSysId("");
            HintDialog hintDialog = new HintDialog(context);
            hintDialog.setHint(baseEntity.getInfo());
            hintDialog.hideCancelButton();
            hintDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String app_name = context.getResources().getString(R.string.app_name);
                    if ("Top Buy".equals(app_name)) {
                        AppActivityUtils.returnToShopSelect(context);
                        callback.onFail(null);
                    } else if (!LoginActivity2.class.getSimpleName().equals(context.getClass().getSimpleName())) {
                        AppActivityUtils.logout(context);
                        ((BaseActivity) context).finish();
                    }
                    callback.onFail(null);
                }
            });
            hintDialog.show();
        } else {
            callback.onFail(null);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        callback.onFail(null);
    }
}
