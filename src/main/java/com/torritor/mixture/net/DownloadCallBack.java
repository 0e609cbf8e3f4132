/*
 * Reports a download outcome: the raw body, or the failure's Throwable.
 */
package com.torritor.mixture.net;

import okhttp3.ResponseBody;

public interface DownloadCallBack {
    void onSuccess(ResponseBody json);
    void onFail(Throwable throwable);
}
