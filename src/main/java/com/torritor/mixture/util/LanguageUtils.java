/*
 * Every lookup goes through getLangValue, which queries the Data table by lang_key and reads the
 * column for getLanguage's code. The many getters and setters are thin wrappers that differ only
 * in what they fall back to and whether they set the text or the hint of a TextView. Each call
 * runs its own database query; nothing is cached.
 */
package com.torritor.mixture.util;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.UserApplication;
import com.torritor.mixture.entity.RequestData;
import com.torritor.mixture.entity.language.Data;

import org.litepal.LitePal;

import java.util.List;
import java.util.Locale;

/**
 * Texts by key from the LitePal language table (Data rows), in the language chosen in
 * SetLangActivity (prefs lang_type SYS / CN / EN / IT). A key with no stored text falls back to
 * the string resource given, then to the English default given.
 */
public class LanguageUtils {

    /** "CN", "EN" or "IT": the chosen language, SYS resolved from the system locale. */
    static String getLanguage() {
        // Substring checks, so a value containing SYS anywhere counts as the system language.
        String type = AppPrefs.getLangType();
        if (type.contains("SYS")) {
            String system = Locale.getDefault().getLanguage();
            // System language zh gives CN, it gives IT, and any other, e.g. fr, gives EN.
            return "zh".equals(system) ? "CN" : "it".equals(system) ? "IT" : "EN";
        }
        // Checked before IT, so a value containing both CN and IT reads as CN; ZH must match
        // exactly.
        if (type.contains("CN") || "ZH".equals(type)) {
            return "CN";
        }
        // Anything unmatched, an empty type included, falls back to EN.
        return type.contains("IT") ? "IT" : "EN";
    }

    /** The stored text of key in the chosen language, "" when there is none. */
    public static String getLangValue(String key) {
        // lang_key is unique in Data, so at most one row comes back and rows.get(0) is that row.
        List<Data> rows = LitePal.where("lang_key = ?", key).find(Data.class);
        if (rows.isEmpty()) {
            return "";
        }
        Data row = rows.get(0);
        String language = getLanguage();
        String value = "CN".equals(language) ? row.getLang_value_cn()
                : "IT".equals(language) ? row.getLang_value_it() : row.getLang_value_en();
        // A null column for this language counts as missing, so the callers fall back.
        return value == null ? "" : value;
    }

    public static String getLocalizedTextOrDefault(String key, String defaultText, int resId) {
        String value = getLangValue(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            // resId 0 or an unknown id throws NotFoundException, and defaultText is returned
            // instead.
            return UserApplication.getContext().getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            return defaultText;
        }
    }

    public static String getLocalizedText(String key, String defaultText, int resId) {
        return getLocalizedTextOrDefault(key, defaultText, resId);
    }

    /**
     * Does the same as getLocalizedTextOrDefault, as getLocalizedText does.
     */
    public static String getString(String key, String defaultText, int resId) {
        return getLocalizedTextOrDefault(key, defaultText, resId);
    }

    /** The stored text of key, or fallback when there is none. */
    public static String getLocalizedTextOrFallback(String key, String fallback) {
        String value = getLangValue(key);
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    public static void setLocalizedTextOrResource(String key, String defaultText, int resId, TextView view) {
        view.setText(getLocalizedTextOrDefault(key, defaultText, resId));
    }

    public static void setLocalizedText(String key, String defaultText, int resId, TextView view) {
        view.setText(getLocalizedTextOrDefault(key, defaultText, resId));
    }

    public static void setText(String key, String defaultText, int resId, TextView view) {
        view.setText(getLocalizedTextOrDefault(key, defaultText, resId));
    }

    /** Sets the stored text of key; with none stored the view keeps its text. */
    public static void setLocalizedText(String key, TextView view) {
        String value = getLangValue(key);
        if (!TextUtils.isEmpty(value)) {
            view.setText(value);
        }
    }

    public static void setLocalizedTextFallback(String key, String fallback, TextView view) {
        // Unlike the two-argument setLocalizedText, this always sets the text; a null fallback
        // leaves the view empty.
        view.setText(getLocalizedTextOrFallback(key, fallback));
    }

    public static void setUpperCaseLocalizedText(String key, String defaultText, int resId, TextView view) {
        // Upper-cases with the default locale, so the result depends on the device language.
        view.setText(getLocalizedTextOrDefault(key, defaultText, resId).toUpperCase());
    }

    public static void setLocalizedHintOrResource(String key, String defaultText, int resId, TextView view) {
        // Sets only the hint; the view's text is left as it was.
        view.setHint(getLocalizedTextOrDefault(key, defaultText, resId));
    }

    public static void setHint(String key, String defaultText, int resId, TextView view) {
        view.setHint(getLocalizedTextOrDefault(key, defaultText, resId));
    }

    public static void setLocalizedHint(String key, String fallback, TextView view) {
        view.setHint(getLocalizedTextOrFallback(key, fallback));
    }

    /** Clears the request log (RequestData rows) of one screen. */
    public static void deleteRequestData(String activityName) {
        // Deletes every RequestData row whose activity column equals the name; an unknown name
        // deletes nothing.
        LitePal.deleteAll(RequestData.class, "activity = ?", activityName);
    }
}
