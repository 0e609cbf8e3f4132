/*
 * Handles the reply to an explicit login with user name and password. Status 1 saves the session
 * through applyLoginSession with the entered credentials. The exception is a newer stored version
 * with neither later nor background update set, in which case the login is reported as failed.
 * Status 999 logs in with stored credentials and repeats this login; other statuses show the
 * server message as a toast and fail.
 */
package com.torritor.mixture.util;

import android.content.Context;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.entity.BaseEntity;
import com.torritor.mixture.entity.LoginInfo;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;

class LoginCallBack implements NetCallBack {
    final Context context;
    final String user_name;
    final String password;
    final NetCallBack callback;

    LoginCallBack(Context context, String user_name, String password, NetCallBack callback) {
        this.context = context;
        this.user_name = user_name;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json) {
        BaseEntity<LoginInfo> loginInfo = JsonParser.parserJson(json, LoginInfo.class);

        if (loginInfo == null) {
            callback.onFail(null);

        } else if (loginInfo.getStatus() == 999) {
            AppActivityUtils.loginWithStoredCredentials(context, false, new LoginRetryCallBack(this));

        } else if (loginInfo.getStatus() == 1) {
            // This gate runs before any pref is written, so a blocked login leaves the stored
            // session unchanged.
            if (AppPrefs.isStoredVersionNewer() && !AppPrefs.isLaterUpdate() && !AppPrefs.isBackstageUpdate()) {
                callback.onFail(null);
                return;
            }
            AppActivityUtils.applyLoginSession(context, loginInfo, user_name, password);
            callback.onSuccess(json);

        } else {
            ToastUtils.showToast(loginInfo.getInfo());
            callback.onFail(null);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        callback.onFail(ex);
    }
}
