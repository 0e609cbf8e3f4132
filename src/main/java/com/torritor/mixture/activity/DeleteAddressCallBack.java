/*
 * Handles the server's reply to an address delete for AddressListActivity. Status 1 shows a
 * localized success toast and reloads the list, status 999 logs in with stored credentials and
 * then, through RetryDeleteCallBack, calls deleteAddress again with the same id; any other reply,
 * an unparsable one or a network failure only ends the loading view.
 */
package com.torritor.mixture.activity;

import com.torritor.mixture.entity.SubmitResult;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.topbuy.R;

class DeleteAddressCallBack implements NetCallBack {
    /**
     * Read by RetryDeleteCallBack, so this field and addressId stay package-visible.
     */
    final AddressListActivity activity;
    final String addressId;

    DeleteAddressCallBack(AddressListActivity activity, String addressId) {
        this.activity = activity;
        this.addressId = addressId;
    }

    @Override
    public void onFail(Throwable t) {
        activity.hideLoading();
    }

    @Override
    public void onSuccess(String result) {
        SubmitResult submitResult = JsonParser.parserJson(result, SubmitResult.class);
        if (submitResult != null) {
            // 999: log in again, then retry the delete
            if (submitResult.getStatus() == 999) {
                // The retry callback is handed this object so it can reach both the activity and
                // the id of the address being deleted.
                AppActivityUtils.loginWithStoredCredentials(activity.activityContext, false, new RetryDeleteCallBack(this));
            } else if (submitResult.getStatus() == 1) {
                ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("delete_success", "Delete success", R.string.delete_success));
                activity.loadAddresses();
                activity.hideLoading();
            } else {
                activity.hideLoading();
            }
        } else {
            activity.hideLoading();
        }
    }
}
