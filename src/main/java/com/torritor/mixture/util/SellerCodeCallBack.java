/*
 * Interprets the reply to verifySellerCode. A status-1 reply with no command sends the raw JSON to
 * ApplyCodeActivity and reports "to_apply_code". A status-1 reply with a command hands that
 * command to enterShop, so the callback receives the result of shop entry. Status 0 with is_expire
 * "1" offers a retry by sys id. Status 999 logs in again and verifies the code again. An
 * unparseable reply, a network error or any other status ends in the fail dialog.
 */
package com.torritor.mixture.util;

import android.content.Context;
import android.content.Intent;

import com.torritor.mixture.activity.ApplyCodeActivity;
import com.torritor.mixture.entity.SellerCode;
import com.torritor.mixture.entity.SellerCodeData;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.topbuy.R;

class SellerCodeCallBack implements NetCallBack {
    final Context context;
    /**
     * Holds the code that was posted; SellerCodeRetryCallBack sends it again unchanged.
     */
    final String qrCode;
    final NetCallBack callback;

    SellerCodeCallBack(Context context, String qrCode, NetCallBack callback) {
        this.context = context;
        this.qrCode = qrCode;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json) {
        SellerCode sellerCodeBaseEntity = JsonParser.parserJson(json, SellerCode.class);
        if (sellerCodeBaseEntity == null) {
            AppActivityUtils.showFailDialog(context, LanguageUtils.getLocalizedTextOrDefault("no_valid_qr_code_scanned", "No valid QR code scanned", R.string.no_valid_qr_code_scanned), null, callback);

        } else {
            int status = sellerCodeBaseEntity.getStatus();
            SellerCodeData sellerCodeData = sellerCodeBaseEntity.getData();
            if (status == 999) {
                AppActivityUtils.loginWithStoredCredentials(context, false, new SellerCodeRetryCallBack(this));
            } else if (status == 1) {
                if (sellerCodeData != null) {
                    // An empty command, as judged by StringUtils.isEmpty, decides between the
                    // apply-code screen and entering the shop.
                    if (StringUtils.isEmpty(sellerCodeData.getCommand())) {
                        Intent intent = new Intent(context, ApplyCodeActivity.class);
                        intent.putExtra("json", json);

                        context.startActivity(intent);
                        callback.onSuccess("to_apply_code");
                    } else {
                        String command = sellerCodeData.getCommand();
                        AppActivityUtils.enterShop(context, command, callback);
                    }
                }
            } else if (status == 0 && sellerCodeData != null && "1".equals(sellerCodeData.getIs_expire())) {
                AppActivityUtils.showRetryDialog(context, sellerCodeBaseEntity.getInfo(), sellerCodeData.getSys_id(), callback);
            } else {
                AppActivityUtils.showFailDialog(context, sellerCodeBaseEntity.getInfo(), null, callback);
            }
        }
    }

    @Override
    public void onFail(Throwable ex) {
        // Unlike the parse-failure branch, this passes the network throwable on, so the dialog
        // forwards it to callback.onFail.
        AppActivityUtils.showFailDialog(context, LanguageUtils.getLocalizedTextOrDefault("no_valid_qr_code_scanned", "No valid QR code scanned", R.string.no_valid_qr_code_scanned), ex, callback);
    }
}
