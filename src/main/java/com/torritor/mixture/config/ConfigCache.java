/*
 * Parses the saved store config once and serves it from a static field until clear() drops it;
 * both methods are synchronized on the class, so a parse never overlaps a clear.
 */
package com.torritor.mixture.config;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.UserApplication;
import com.torritor.mixture.entity.Config;
import com.torritor.mixture.net.JsonParser;

/**
 * 店铺配置缓存：保存的 config 解析一次后留在内存，AppPrefs.setConfig 保存新配置前调用 clear()
 */
public class ConfigCache {

    private static Config config;

    /**
     * 当前店铺配置；未保存过配置时返回 UserApplication.config（可能为 null）
     */
    public static synchronized Config getConfig() {
        if (config == null) {
            config = JsonParser.parserJson(AppPrefs.getConfig(), Config.class);
            // Nothing is cached when the parse fails, so each later call tries the parse again.
            if (config == null) {
                return UserApplication.config;
            }
        }
        return config;
    }

    /**
     * 清除缓存，下次 getConfig() 重新读取保存的配置
     */
    public static synchronized void clear() {
        config = null;
    }
}
