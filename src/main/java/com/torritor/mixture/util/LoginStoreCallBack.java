/*
 * Handles the reply to loginStore and mirrors LoginCallBack. The difference is that status 1 is
 * saved through saveLoginSession, which keeps the user or store and the buyer command that
 * loginWithStoredCredentials needs later. The same version gate can turn status 1 into a failure.
 * Status 999 logs in again and posts the original params again; other statuses show a toast and
 * fail.
 */
package com.torritor.mixture.util;

import android.content.Context;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.entity.BaseEntity;
import com.torritor.mixture.entity.LoginInfo;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;

import java.util.Map;

class LoginStoreCallBack implements NetCallBack {
    final Context context;
    /**
     * The original request map is kept so a retry posts exactly the same values.
     */
    final Map params;
    final NetCallBack callback;

    LoginStoreCallBack(Context context, Map params, NetCallBack callback) {
        this.context = context;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json) {
        BaseEntity<LoginInfo> loginEntity = JsonParser.parserJson(json, LoginInfo.class);
        if (loginEntity == null) {
            callback.onFail(null);
        } else if (loginEntity.getStatus() == 999) {
            AppActivityUtils.loginWithStoredCredentials(context, false, new LoginStoreRetryCallBack(this));
        } else if (loginEntity.getStatus() == 1) {
            if (AppPrefs.isStoredVersionNewer() && !AppPrefs.isLaterUpdate() && !AppPrefs.isBackstageUpdate()) {
                callback.onFail(null);
                return;
            }
            AppActivityUtils.saveLoginSession(context, loginEntity);
            callback.onSuccess(json);
        } else {
            ToastUtils.showToast(loginEntity.getInfo());
            callback.onFail(null);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        callback.onFail(ex);
    }
}
