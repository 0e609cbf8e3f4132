/*
 * The application object starts the database, the logger and Fresco before any screen runs. It
 * keeps itself in a static field so code without a context can reach it. The analytics pre-init
 * waits for a separate call from the privacy-policy flow.
 */
package com.torritor.mixture.application;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torritor.mixture.entity.Config;
import com.torritor.mixture.util.LogUtils;
import com.torritor.topbuy.R;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

/**
 * The application: opens the LitePal database, the logger and Fresco, and holds the state
 * shared by every screen.
 */
public class UserApplication extends Application {

    /**
     * Null until onCreate runs; getContext and getInstance return this field.
     */
    private static UserApplication instance;

    /** version_key of the last fixed_config taken (AppPrefs.saveFixedConfig, UpdateActivity). */
    public static String baseUrl;

    /** Store settings of the last fixed_config. */
    public static Config config;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // LitePal must be initialized before any database query, such as the cart's product
        // lookups.
        LitePal.initialize(this);
        LogUtils.initLogger();
        // The product pictures in the lists are SimpleDraweeViews, which need Fresco set up first.
        Fresco.initialize(this);
    }

    public static Context getContext() {
        return instance;
    }

    public static UserApplication getInstance() {
        return instance;
    }

    /**
     * Called once the user accepts the privacy policy: registers the Umeng app key of this build
     * without collecting anything (UMConfigure.init runs after login).
     */
    public void preInitUmeng() {
        // The Umeng key depends on the app_name resource: two known names get their own keys, and
        // every other name uses the third.
        String appName = getString(R.string.app_name);
        String appKey = "Route 28".equals(appName) ? "YOUR_UMENG_APP_KEY_1"
                : "TonyMoro".equals(appName) ? "YOUR_UMENG_APP_KEY_2" : "YOUR_UMENG_APP_KEY_3";
        UMConfigure.preInit(this, appKey, "Umeng");
    }
}
