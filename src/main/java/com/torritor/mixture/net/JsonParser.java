/*
 * Converts between JSON text and model objects with Gson, turning parse errors into log lines and
 * null results. The Class-based parserJson is the main entry: it rewrites a data:false field,
 * parses the text, and on failure hands it to CheckParserError. That method tries to read the same
 * text as an ErrorInfo and shows its name:value pairs in a toast. parserJsonList reuses that entry
 * for each element, so a bad element becomes a null entry and may raise a toast.
 */
package com.torritor.mixture.net;

import android.util.Log;

import com.torritor.mixture.entity.ErrorInfo;
import com.torritor.mixture.entity.LoginError;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonParser {
    /**
     * 解析JSON
     */
    public static <T> T parserJson(String json, Class<T> classMolde) {
        // Empty input returns null before any Gson work, so callers get null for both empty and
        // malformed text.
        if (StringUtils.isEmpty(json)) return null;
        Gson gson = new GsonBuilder().serializeNulls().create();
        // Turns the literal "data":false into null, so a data field typed as an object or list
        // parses instead of failing; only this exact spacing matches.
        json = json.replaceAll("\"data\":false", "\"data\":null");
        try {
            T t = gson.fromJson(json, classMolde);
            return t;
        } catch (Exception e) {
            // Runs before the log line, so the server's error details reach the user even when the
            // expected model does not match.
            CheckParserError(json);
            Log.i("JSON 解析错误!", "exception:" + e.getMessage());
            return null;
        }
    }

    private static void CheckParserError(String json) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        String errStr = "";
        ErrorInfo softInfo = null;
        try {
            softInfo = gson.fromJson(json, ErrorInfo.class);
        } catch (Exception e) {
            Log.i("JSON 解析错误!", "exception:" + e.getMessage());
            return;
        }
        if (softInfo == null) {
            return;
        }
        if (softInfo.getInfo() == null) {
            return;
        }
        // Each entry becomes name:value with HTML stripped, one per line; entries (a,1) and (b,2)
        // give "a:1\nb:2", and trim drops the final newline.
        for (int i = 0; i < softInfo.getInfo().size(); i++) {
            String key = softInfo.getInfo().get(i).getName() + ":" + softInfo.getInfo().get(i).getValue();
            errStr += StringUtils.stripHtml(key) + "\n";
        }
        ToastUtils.showToast(errStr.trim());
    }

    private static boolean checkLogin(String json) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        try {
            LoginError errInfo = gson.fromJson(json, LoginError.class);
            return true;
        } catch (Exception e) {
            Log.i("JSON 解析错误!", "exception:" + e.getMessage());
            return true;
        }
    }

    /**
     * 解析JSON
     */
    public static <T> T parserJson(String json, Type type) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        try {
            // Unlike the Class overload, this applies no empty check, no data:false rewrite and no
            // error toast; any failure only logs and returns null.
            return gson.fromJson(json, type);
        } catch (Exception e) {
            Log.i("JSON 解析错误!", "exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * 转换成JSON
     */
    public static String createJson(Object t) {
        // Null input gives an empty string, while a serialization failure gives null, so callers
        // can see two different empty results.
        if (t == null) return "";
        Gson gson = new Gson();
        try {
            return gson.toJson(t);
        } catch (Exception e) {
            Log.i("转换成JSON错误!", "exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * 把json解析为List
     */
    public static <T> ArrayList<T> parserJsonList(String json, Class<T> cls) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        ArrayList<T> tList = new ArrayList<>();
        try {
            // T is erased here, so Gson builds generic elements; each one is written back to JSON
            // and parsed into cls through parserJson.
            ArrayList<Object> JsonDatas = gson.fromJson(json, new TypeToken<List<T>>() {
            }.getType());

            if (JsonDatas != null && !JsonDatas.isEmpty()) {
                for (int i = 0; i < JsonDatas.size(); i++) {
                    T t = parserJson(gson.toJson(JsonDatas.get(i)), cls);
                    tList.add(t);
                }
            }
            return tList;
        } catch (Exception e) {
            Log.i("JSON 解析错误!", "exception:" + e.getMessage());
            // If the outer list parse fails, the result is null rather than an empty list.
            return null;
        }
    }
}
