/*
 * Appends the saved session and the chosen language to a request address as path segments. Both
 * are read from AppPrefs on each call. For example, "/api/list" with session "abc", no saved name
 * and language "en" becomes "/api/list/session_id/abc/lang_type/en".
 */
package com.torritor.mixture.common;

import android.text.TextUtils;

import com.torritor.mixture.application.AppPrefs;

/**
 * 请求地址拼接会话参数。OkHttp 未设置 cookie，会话只能放在地址里：
 * 登录后保存的 session_id 以路径参数 /{var_session_id}/{session_id} 追加（var_session_id 为空时参数名为 session_id），
 * 已选择语言（lang_type 不为 SYS）时再追加 /lang_type/{语言}
 */
public class UrlBuilder {

    private static final String DEFAULT_SESSION_NAME = "session_id";
    private static final String SYSTEM_LANGUAGE = "SYS";

    public static String buildUrl(String url) {
        // A null or empty address is returned unchanged, with nothing appended.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        String sessionId = AppPrefs.getSessionId();
        if (!TextUtils.isEmpty(sessionId)) {
            // The saved parameter name replaces the default only when it is not empty.
            String sessionName = AppPrefs.getUserInfoPrefs().getString("varSessionId", "");
            if (TextUtils.isEmpty(sessionName)) {
                sessionName = DEFAULT_SESSION_NAME;
            }
            builder.append("/").append(sessionName).append("/").append(sessionId);
        }
        String langType = AppPrefs.getLangType();
        // Nothing is appended for SYS, which leaves the language to the server.
        if (!TextUtils.isEmpty(langType) && !SYSTEM_LANGUAGE.equals(langType)) {
            builder.append("/lang_type/").append(langType);
        }
        return builder.toString();
    }
}
