/*
 * Static switches and helpers used across the app: two flags held in static fields for the life of
 * the process, checks built on them, on the build's debuggable flag and on the chosen language,
 * the version name, and status bar styling. setStatusBarMode replaces the window's UI flags, so a
 * later setLightStatusBar call overrides its icon shade, not the other way round.
 */
package com.torritor.mixture.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torritor.mixture.application.UserApplication;

/**
 * App-wide settings and facts: debug server switch, debug build, request log, language, version,
 * and the status bar look.
 */
public class AppInfo {

    /** When true, AppUrl uses its debug bases (AppUrl.setDebugUserUrl / setDebugAppUrl). */
    private static boolean debug = false;
    /** When true, NetManager stores each request in the RequestData table (UrlRequestActivity). */
    private static boolean logEnabled = false;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        AppInfo.debug = debug;
    }

    /** Debug server in use or a debuggable build: analytics stay off. */
    public static boolean isDebugMode() {
        // Bitwise test of the manifest's debuggable flag; true if either source says debug.
        return debug || (UserApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setLogEnabled(boolean logEnabled) {
        AppInfo.logEnabled = logEnabled;
    }

    /** The chosen language (prefs lang_type, or the system's when SYS) is English. */
    public static boolean isEnglish() {
        // getLanguage always returns CN, EN or IT, so this exact match is enough.
        return "EN".equals(LanguageUtils.getLanguage());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // "" instead of throwing, so callers can show it without a check.
            return "";
        }
    }

    /** Dark status bar icons (for a light bar) when true, light icons when false. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first so that only the light-status-bar bit changes;
        // LAYOUT_FULLSCREEN set earlier survives.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Same as setLightStatusBar: the icon colour follows the bar behind them. */
    public static void setStatusBarColorMode(Activity activity, boolean dark) {
        // The dark argument is passed as light: true still asks for dark icons.
        setLightStatusBar(activity, dark);
    }

    /**
     * Transparent status bar with the screen drawn beneath it (each screen's top_view takes its
     * height), dark icons when dark is true.
     */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // The translucent flag must be off and drawing of system bar backgrounds on, otherwise
        // setStatusBarColor below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces every earlier UI flag, which is why the icon bit is set again on the next line.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setLightStatusBar(activity, dark);
    }
}
