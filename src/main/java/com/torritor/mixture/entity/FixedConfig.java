/*
 * Parsed holder with getters only; FixedRequest carries it both at the top level and inside its
 * data object, so either copy may be the one present.
 */
package com.torritor.mixture.entity;

/**
 * Settings the server attaches to replies: the store's config, the logged-in user with the
 * store info, the app version and the keys that tell when these change. Any part may be null.
 */
public class FixedConfig {

    /**
     * Same Config type that ConfigCache parses from the saved prefs.
     */
    private Config config;
    private LoginUser login_user;
    private Version version;
    private String config_key;
    private String version_key;

    public Config getConfig() {
        return config;
    }

    public LoginUser getLogin_user() {
        return login_user;
    }

    public Version getVersion() {
        return version;
    }

    public String getConfig_key() {
        return config_key;
    }

    public String getVersion_key() {
        return version_key;
    }
}
