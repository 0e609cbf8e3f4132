/*
 * Reports a request outcome: result text on success, otherwise the Throwable.
 */
package com.torritor.mixture.net;

public interface NetCallBack {
    void onSuccess(String json);
    void onFail(Throwable throwable);
}
