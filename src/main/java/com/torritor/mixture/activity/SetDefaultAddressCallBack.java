/*
 * Handles the server's reply to marking an address as default. Status 1 reloads the list so the
 * new default shows, status 999 logs in with stored credentials and lets RetrySetDefaultCallBack
 * send the update again, and any other status, an unparsable reply or a network failure only ends
 * the loading view.
 */
package com.torritor.mixture.activity;

import com.torritor.mixture.entity.SubmitResult;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.util.AppActivityUtils;

class SetDefaultAddressCallBack implements NetCallBack {
    final AddressListActivity activity;
    /**
     * A list index rather than an address id, kept so a retry can rebuild the full request from
     * addressList.
     */
    final int position;

    SetDefaultAddressCallBack(AddressListActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFail(Throwable t) {
        activity.hideLoading();
    }

    @Override
    public void onSuccess(String result) {
        SubmitResult submitResult = JsonParser.parserJson(result, SubmitResult.class);
        if(submitResult!=null){
            // 999: log in again, then retry the update
            if(submitResult.getStatus() == 999){
                // The loading view stays up during the re-login; the retry callback or the retried
                // request's own callback hides it.
                AppActivityUtils.loginWithStoredCredentials(activity.activityContext, false, new RetrySetDefaultCallBack(this));
            }else if (submitResult.getStatus() == 1){
                activity.loadAddresses();
                activity.hideLoading();
            }else{
                activity.hideLoading();
            }
        }else{
            activity.hideLoading();
        }
    }
}
