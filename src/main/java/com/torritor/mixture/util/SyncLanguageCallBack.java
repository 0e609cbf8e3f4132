/*
 * Handles one page of the language-string sync and drives the paging loop. Each status-1 page is
 * appended to the shared list, which is cleared first on page 1. The next page is requested with
 * the same list until the page number equals totalPages or totalRows is "0". Only then are all
 * rows written to the local store by lang_key and the server time saved for the next sync. Status
 * 999 logs in again and restarts from page 1.
 */
package com.torritor.mixture.util;

import android.content.Context;

import com.torritor.mixture.entity.language.Data;
import com.torritor.mixture.entity.language.MultiLanguage;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;

import java.util.List;

class SyncLanguageCallBack implements NetCallBack {
    final Context context;
    /**
     * The same list instance travels through every page request, so it holds all rows fetched so
     * far.
     */
    final List list;
    final NetCallBack callback;
    final int page;

    SyncLanguageCallBack(Context context, List list, NetCallBack callback, int page) {
        this.context = context;
        this.list = list;
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void onSuccess(String json) {
        MultiLanguage multiLanguage = JsonParser.parserJson(json, MultiLanguage.class);
        if (multiLanguage == null) {
            callback.onFail(null);

        } else if (multiLanguage.getStatus() == 999) {
            AppActivityUtils.loginWithStoredCredentials(context, false, new SyncLanguageRetryCallBack(this));

        } else if (multiLanguage.getStatus() == 1) {
            if (page == 1) {
                // Clearing on page 1 means a restart after the silent login discards the rows
                // already fetched.
                list.clear();
            }
            if (multiLanguage.getData() == null) {
                // A page with no data ends the sync at once, without saving rows or the update
                // time.
                callback.onSuccess(json);
            } else {
                list.addAll(multiLanguage.getData());
                // Example: with totalPages 3, pages 1 and 2 each request the next page and page 3
                // saves. With totalRows "0", the first page saves straight away.
                if (multiLanguage.getTotalPages() != page && !multiLanguage.getTotalRows().equals("0")) {
                    AppActivityUtils.syncMultiLanguage(context, list, page + 1, callback);
                } else {
                    for (Data data : (List<Data>) list) {
                        // The lang_key condition updates the row that has this key or inserts a
                        // new one, so a repeated sync does not duplicate keys.
                        data.saveOrUpdate("lang_key = ?", data.getLang_key());
                    }
                    // The server time is saved only after every row is written; syncMultiLanguage
                    // uses it as the next change filter.
                    AppPrefs.setUpdateTime(multiLanguage.getServer_time());
                    callback.onSuccess(json);
                }

            }
        } else {
            ToastUtils.showToast(multiLanguage.getInfo());
            callback.onFail(null);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        callback.onFail(ex);
    }
}
